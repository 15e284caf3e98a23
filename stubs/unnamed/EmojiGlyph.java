// Stands in for emoji2's TypefaceEmojiRasterizer: one emoji sequence with its flags (4: the system
// font should render it, so it gets no span).
package unnamed;

public final class EmojiGlyph {
    public final String sequence;
    public final int flags;

    public EmojiGlyph(String sequence, int flags) {
        this.sequence = sequence;
        this.flags = flags;
    }
}
