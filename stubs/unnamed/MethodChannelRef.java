// Stand-in for the Flutter embedding's MethodChannel under the name PlatformMultiHandler and CoroutineAction use.
package unnamed;

public class MethodChannelRef extends MethodChannel {
    public MethodChannelRef(MessengerRef messenger, String name, ChannelCodec codec) {
        super(messenger, name, codec);
    }

    public void setHandler(MethodCallHandler handler) {
        setMethodCallHandler(handler);
    }
}
