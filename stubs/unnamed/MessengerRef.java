// Stands in for the Flutter embedding's BinaryMessenger: sends raw messages on named channels and
// holds one handler per channel.
package unnamed;

import java.nio.ByteBuffer;

public interface MessengerRef {
    void send(String channel, ByteBuffer message, RawReply callback);

    void setMessageHandler(String channel, RawMessageHandler handler);
}
