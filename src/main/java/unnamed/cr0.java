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
        return parsePartialFrom(new tl(data));
    }
}
