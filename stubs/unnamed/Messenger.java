// Stands in for the Flutter engine's messenger: an in-process BinaryMessenger. A message sent on a
// channel goes straight to the handler set for that channel, on the sending thread, and the
// handler's reply is passed back to the sender's callback. With no handler the reply is null.
package unnamed;

import java.nio.ByteBuffer;
import java.util.concurrent.ConcurrentHashMap;

public class Messenger implements ExecutorMessenger {
    public final ConcurrentHashMap<String, RawMessageHandler> handlers = new ConcurrentHashMap<>();

    @Override
    public void send(String channel, ByteBuffer message, RawReply callback) {
        RawMessageHandler handler = handlers.get(channel);
        RawReply reply = callback != null ? callback : r -> { };
        if (handler == null) {
            reply.reply(null);
            return;
        }
        handler.onRawMessage(message == null ? null : message.duplicate(), reply);
    }

    @Override
    public void setMessageHandler(String channel, RawMessageHandler handler) {
        if (handler == null) {
            handlers.remove(channel);
        } else {
            handlers.put(channel, handler);
        }
    }
}
