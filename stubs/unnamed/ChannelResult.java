// Stands in for the Flutter embedding's MethodChannel.Result under the name MethodCallHandler uses.
package unnamed;

public interface ChannelResult extends MethodChannel.Result {
}
