package unnamed;

/** Builder of the older runtime; kind 3 builds a ListMessage. a holds unknown fields, d the items. */
public final class tj1 implements jf0 {
    public final int kind;
    public ProtoBytes a = ProtoBytes.EMPTY;
    public BytesList d;

    public tj1(int kind) {
        this.kind = kind;
    }

    /** mergeFrom: appends the other message's items and unknown fields. */
    public void p(ListMessage other) {
        if (other.items.size() != 0) {
            ArrayBytesList merged = new ArrayBytesList();
            for (int i = 0; i < d.size(); i++) {
                merged.add(d.get(i));
            }
            for (int i = 0; i < other.items.size(); i++) {
                merged.add(other.items.get(i));
            }
            d = merged;
        }
        byte[] joined = new byte[a.size() + other.unknownFields.size()];
        a.copyTo(joined, 0);
        other.unknownFields.copyTo(joined, a.size());
        a = new CopiedBytes(joined);
    }

    @Override
    public qf0 build() {
        ListMessage message = new ListMessage(this);
        message.items = d.immutableCopy();
        return message;
    }
}
