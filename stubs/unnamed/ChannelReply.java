// Stands in for the Flutter embedding's reply to an incoming method call: encodes the answer as a
// success or error envelope and hands it back through the messenger. Answers once only.
package unnamed;

import java.util.concurrent.atomic.AtomicBoolean;

public class ChannelReply implements ChannelResult {
    public final ChannelCodec codec;
    public final RawReply reply;
    private final AtomicBoolean done = new AtomicBoolean(false);

    public ChannelReply(ChannelCodec codec, RawReply reply) {
        this.codec = codec;
        this.reply = reply;
    }

    @Override
    public void success(Object result) {
        if (done.getAndSet(true)) throw new IllegalStateException("Reply already submitted");
        reply.reply(codec.encodeSuccessEnvelope(result));
    }

    @Override
    public void error(String errorCode, String errorMessage, Object errorDetails) {
        if (done.getAndSet(true)) throw new IllegalStateException("Reply already submitted");
        reply.reply(codec.encodeErrorEnvelope(errorCode, errorMessage, errorDetails));
    }

    @Override
    public void notImplemented() {
        if (done.getAndSet(true)) throw new IllegalStateException("Reply already submitted");
        reply.reply(null);
    }
}
