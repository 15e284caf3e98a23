/*
 * Collects the items and unknown fields of a ListMessage for the older runtime. It merges other
 * messages in, then builds a message.
 */
package unnamed;

/** Builder of the older runtime; kind 3 builds a ListMessage. */
public final class LegacyKindBuilder implements LegacyBuilder {
    public final int kind;
    public ProtoBytes unknownFields = ProtoBytes.EMPTY;
    /**
     * Must be set before mergeFrom or build, because both read it.
     */
    public BytesList items;

    public LegacyKindBuilder(int kind) {
        this.kind = kind;
    }

    /** Appends the other message's items and unknown fields. */
    public void mergeFrom(ListMessage other) {
        // An empty other leaves items untouched. Otherwise a new list holds the current items
        // followed by other's, so [a,b] merged with [c] becomes [a,b,c].
        if (other.items.size() != 0) {
            ArrayBytesList merged = new ArrayBytesList();
            for (int i = 0; i < items.size(); i++) {
                merged.add(items.get(i));
            }
            for (int i = 0; i < other.items.size(); i++) {
                merged.add(other.items.get(i));
            }
            items = merged;
        }
        // Unknown fields are always concatenated, this builder's bytes first, even when either
        // side is empty.
        byte[] joined = new byte[unknownFields.size() + other.unknownFields.size()];
        unknownFields.copyTo(joined, 0);
        other.unknownFields.copyTo(joined, unknownFields.size());
        unknownFields = new CopiedBytes(joined);
    }

    @Override
    public LegacyMessage build() {
        ListMessage message = new ListMessage(this);
        // The message is built from this builder first, then its items are set to
        // items.immutableCopy().
        message.items = items.immutableCopy();
        return message;
    }
}
