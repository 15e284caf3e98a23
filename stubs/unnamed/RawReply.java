// Stands in for the Flutter embedding's BinaryMessenger.BinaryReply.
package unnamed;

import java.nio.ByteBuffer;

public interface RawReply {
    void reply(ByteBuffer reply);
}
