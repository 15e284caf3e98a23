package unnamed;

/** Parser of the older runtime; kind 20 parses a ListMessage. */
public final class cr0 {
    public final int kind;

    public cr0(int kind) {
        this.kind = kind;
    }

    public qf0 parsePartialFrom(ProtoReader input) throws MessageParseException {
        return new ListMessage(input);
    }

    public qf0 parseFrom(byte[] data) throws MessageParseException {
        ProtoReader input = new ProtoReader(data);
        qf0 message = parsePartialFrom(input);
        input.checkLastTagWas(0);
        return message;
    }
}
