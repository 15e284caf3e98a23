// Stand-in for the Flutter embedding's MethodChannel.Result under the name PlatformMultiHandler uses; ChannelResult is one.
package unnamed;

public interface ReplyResult extends MethodChannel.Result {
}
