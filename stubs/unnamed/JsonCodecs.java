// Stand-in for the Flutter embedding's JSONMessageCodec.INSTANCE under the name PlatformMultiHandler uses.
package unnamed;

public final class JsonCodecs {
    public static final ChannelCodec INSTANCE = JsonCodec.INSTANCE;
}
