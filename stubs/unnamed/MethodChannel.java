// Stands in for the Flutter embedding's MethodChannel: method calls over a messenger, encoded by a
// codec (the standard binary codec unless given). setMethodCallHandler answers incoming calls;
// invokeMethod sends a call and decodes the reply into the given Result.
package unnamed;

import android.util.Log;

import java.io.PrintWriter;
import java.io.StringWriter;
import java.nio.ByteBuffer;

public class MethodChannel {
    public interface MethodCallHandler {
        void onMethodCall(MethodCall call, Result result);
    }

    public interface Result {
        void success(Object result);

        void error(String errorCode, String errorMessage, Object errorDetails);

        void notImplemented();
    }

    /** An error reply: its code, message and details. */
    public static class FlutterException extends RuntimeException {
        public final String code;
        public final Object details;

        public FlutterException(String code, String message, Object details) {
            super(message);
            this.code = code;
            this.details = details;
        }
    }

    public final MessengerRef messenger;
    public final String name;
    public final ChannelCodec codec;

    public MethodChannel(MessengerRef messenger, String name) {
        this(messenger, name, StandardCodec.INSTANCE);
    }

    public MethodChannel(MessengerRef messenger, String name, ChannelCodec codec) {
        this.messenger = messenger;
        this.name = name;
        this.codec = codec;
    }

    public void setMethodCallHandler(MethodCallHandler handler) {
        messenger.setMessageHandler(name, handler == null ? null : (message, reply) -> {
            ChannelReply result = new ChannelReply(codec, reply);
            try {
                handler.onMethodCall(codec.decodeMethodCall(message), result);
            } catch (RuntimeException e) {
                Log.e("MethodChannel#" + name, "Failed to handle method call", e);
                StringWriter trace = new StringWriter();
                e.printStackTrace(new PrintWriter(trace));
                // Unlike Flutter's MethodChannel, which sends the trace as a separate stacktrace
                // field with null details, this stub puts the trace in the details.
                reply.reply(codec.encodeErrorEnvelope("error", e.getMessage(), trace.toString()));
            }
        });
    }

    public void invokeMethod(String method, Object arguments) {
        invokeMethod(method, arguments, null);
    }

    public void invokeMethod(String method, Object arguments, Result callback) {
        // Unlike Flutter, an exception thrown by the callback is not caught and logged here.
        messenger.send(name, codec.encodeMethodCall(new MethodCall(method, arguments)), callback == null ? null : reply -> {
            if (reply == null) {
                callback.notImplemented();
                return;
            }
            Object value;
            try {
                value = codec.decodeEnvelope(reply);
            } catch (FlutterException e) {
                callback.error(e.code, e.getMessage(), e.details);
                return;
            }
            callback.success(value);
        });
    }
}
