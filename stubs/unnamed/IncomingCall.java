// Stands in for the Flutter embedding's MethodCall under the name MethodHandler uses.
package unnamed;

public class IncomingCall extends MethodCall {
    public IncomingCall(String method, Object arguments) {
        super(method, arguments);
    }
}
