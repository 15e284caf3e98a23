// Stand-in for the Flutter embedding's TextInputChannel as its method handler sees it: the host of
// the "flutter/textinput" channel (TaskBridge kind 10 registers that channel). A TextInput call
// arriving there is answered by ChannelHandler2's text-input job (payload: this host), which hands
// it to `handler`, the TextInputHandler a TextInputPlugin sets; while null, calls get no reply.
package unnamed;

public class TextInputChannelHost extends ChannelHost {}
