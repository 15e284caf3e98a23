// Stands in for the Flutter embedding's MethodChannel under the name TaskBridge uses.
package unnamed;

public class ChannelRef extends MethodChannel {
    public ChannelRef(MessengerRef messenger, String name, ChannelCodec codec) {
        super(messenger, name, codec);
    }

    public void setHandler(MethodChannel.MethodCallHandler handler) {
        setMethodCallHandler(handler);
    }
}
