// Stands in for the Flutter embedding's codec singletons under the name TaskBridge uses.
package unnamed;

public final class Codecs {
    // JSONMethodCodec: text-input arguments arrive as org.json objects
    public static final ChannelCodec METHOD_CODEC = JsonCodec.INSTANCE;

    private Codecs() {
    }
}
