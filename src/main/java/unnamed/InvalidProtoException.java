package unnamed;

import java.io.IOException;

/** InvalidProtocolBufferException: the input is not a valid message. */
public class InvalidProtoException extends IOException {
    public InvalidProtoException(String message) {
        super(message);
    }
}
