package unnamed;

/** Parser of the older runtime; kind 20 parses a ListMessage. */
public final class cr0 {
    public final int kind;

    public cr0(int kind) {
        this.kind = kind;
    }

    public qf0 parsePartialFrom(tl input) throws mm0 {
        return new ListMessage(input);
    }

    public qf0 parseFrom(byte[] data) throws mm0 {
        tl input = new tl(data);
        qf0 message = parsePartialFrom(input);
        input.checkLastTagWas(0);
        return message;
    }
}
