// Stands in for the Flutter embedding's BinaryMessenger.BinaryMessageHandler.
package unnamed;

import java.nio.ByteBuffer;

public interface RawMessageHandler {
    void onRawMessage(ByteBuffer message, RawReply reply);
}
