// Stands in for the Flutter embedding's MessageCodec and MethodCodec in one: values to bytes and
// back, method calls, and success/error reply envelopes.
package unnamed;

import java.nio.ByteBuffer;

public interface ChannelCodec {
    ByteBuffer encode(Object message);

    Object decode(ByteBuffer message);

    ByteBuffer encodeMethodCall(MethodCall call);

    MethodCall decodeMethodCall(ByteBuffer message);

    ByteBuffer encodeSuccessEnvelope(Object result);

    ByteBuffer encodeErrorEnvelope(String code, String message, Object details);

    /** Returns the result of a success envelope; throws MethodChannel.FlutterException for an error one. */
    Object decodeEnvelope(ByteBuffer envelope);
}
