// Stand-in for the Flutter embedding's StandardMethodCodec.INSTANCE under the name PlatformMultiHandler uses.
package unnamed;

public final class MethodCodecs {
    public static final ChannelCodec DEFAULT = StandardCodec.INSTANCE;
}
