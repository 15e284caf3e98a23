// Stands in for the Flutter embedding's MethodChannel.MethodCallHandler in the form taking an IncomingCall.
package unnamed;

public interface MethodHandler extends MethodCallHandler {
    void onMethodCall(IncomingCall call, ChannelResult result);

    @Override
    default void onMethodCall(MethodCall call, ChannelResult result) {
        onMethodCall(call instanceof IncomingCall ? (IncomingCall) call : new IncomingCall(call.method, call.arguments), result);
    }
}
