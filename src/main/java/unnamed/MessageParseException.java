package unnamed;

/** InvalidProtocolBufferException of the parsers; unfinishedMessage is the message parsed so far. */
public class MessageParseException extends InvalidProtoException {
    public Object unfinishedMessage;

    public MessageParseException(String message) {
        super(message);
    }
}
