package unnamed;

/** InvalidProtocolBufferException of the parsers; a is the message parsed so far. */
public class mm0 extends InvalidProtoException {
    public Object a;

    public mm0(String message) {
        super(message);
    }
}
