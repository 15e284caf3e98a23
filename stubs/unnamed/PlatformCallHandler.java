// Stand-in for the Flutter embedding's MethodChannel.MethodCallHandler under the name PlatformMultiHandler uses.
package unnamed;

public interface PlatformCallHandler extends MethodCallHandler {
}
