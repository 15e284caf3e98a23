// Stands in for the Flutter embedding's MethodChannel.MethodCallHandler, in the form whose result is
// a ChannelResult. The channel always passes a ChannelReply, which is one.
package unnamed;

public interface MethodCallHandler extends MethodChannel.MethodCallHandler {
    void onMethodCall(MethodCall call, ChannelResult result);

    @Override
    default void onMethodCall(MethodCall call, MethodChannel.Result result) {
        onMethodCall(call, (ChannelResult) result);
    }
}
