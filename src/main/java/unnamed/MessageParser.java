package unnamed;

/** Parser handed out by GET_PARSER. */
public interface MessageParser {
    Message parseFrom(Message defaultInstance, Bytes data) throws InvalidProtoException;
}
