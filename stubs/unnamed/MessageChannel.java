// Stands in for the Flutter embedding's BasicMessageChannel: plain values over a messenger,
// encoded by a codec. The fourth constructor argument (a task queue) is not used in-process.
package unnamed;

import android.util.Log;

public class MessageChannel {
    public interface MessageHandler {
        void onMessage(Object message, Reply reply);
    }

    public interface Reply {
        void reply(Object reply);
    }

    public final MessengerRef messenger;
    public final String name;
    public final ChannelCodec codec;

    public MessageChannel(MessengerRef messenger, String name, ChannelCodec codec, Object taskQueue) {
        this.messenger = messenger;
        this.name = name;
        this.codec = codec;
    }

    public void send(Object message) {
        send(message, null);
    }

    public void send(Object message, Reply callback) {
        messenger.send(name, codec.encode(message), callback == null ? null : reply -> callback.reply(codec.decode(reply)));
    }

    public void setMessageHandler(MessageHandler handler) {
        messenger.setMessageHandler(name, handler == null ? null : (message, reply) -> {
            try {
                handler.onMessage(codec.decode(message), value -> reply.reply(codec.encode(value)));
            } catch (RuntimeException e) {
                Log.e("BasicMessageChannel#" + name, "Failed to handle message", e);
                reply.reply(null);
            }
        });
    }
}
