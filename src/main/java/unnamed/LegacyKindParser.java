/*
 * Parses a ListMessage of the older runtime, either from a reader or from a whole byte array.
 */
package unnamed;

/** Parser of the older runtime; kind 20 parses a ListMessage. */
public final class LegacyKindParser {
    public final int kind;

    public LegacyKindParser(int kind) {
        this.kind = kind;
    }

    public LegacyMessage parsePartialFrom(ProtoReader input) throws MessageParseException {
        return new ListMessage(input);
    }

    public LegacyMessage parseFrom(byte[] data) throws MessageParseException {
        ProtoReader input = new ProtoReader(data);
        LegacyMessage message = parsePartialFrom(input);
        // parsePartialFrom alone skips this check. parseFrom also requires the last tag read to be
        // 0.
        input.checkLastTagWas(0);
        return message;
    }
}
