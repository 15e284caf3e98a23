// Stand-in for handler objects of two hosts, told apart by kind: 22 is Flutter's text-input
// channel handler (calls on flutter/textinput go to ChannelHandler2 with the owner's
// TextInputChannelHost); other kinds hold Kotlin-reflect signature enhancement `entries`.
package unnamed;

import java.util.LinkedHashMap;

public final class DispatchHandler implements MethodCallHandler {
    public final Object owner;
    public final int kind;
    public final LinkedHashMap entries = new LinkedHashMap();
    private final ChannelHandler2 textInput;

    public DispatchHandler(Object owner, int kind) {
        this.owner = owner;
        this.kind = kind;
        textInput = kind == 22 ? new ChannelHandler2(((TaskBridge) owner).secondary, 22) : null;
    }

    @Override
    public void onMethodCall(MethodCall call, ChannelResult result) {
        if (textInput == null) {
            result.notImplemented();
            return;
        }
        textInput.onMethodCall(call, result);
    }
}
