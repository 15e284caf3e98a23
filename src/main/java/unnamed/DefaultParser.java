/*
 * Parses bytes into a message shaped by the default instance, passing the empty extension registry
 * to Message.parse.
 */
package unnamed;

/** Parses through the message's schema. */
public final class DefaultParser implements MessageParser {
    @Override
    public Message parseFrom(Message defaultInstance, Bytes data) throws InvalidProtoException {
        return Message.parse(defaultInstance, data, ProtoExtensions.EMPTY);
    }
}
