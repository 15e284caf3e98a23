// Stands in for emoji2's EmojiSpan: marks the range of one emoji with its glyph.
package unnamed;

public final class EmojiGlyphSpan {
    public final EmojiGlyph glyph;

    public EmojiGlyphSpan(EmojiGlyph glyph) {
        this.glyph = glyph;
    }
}
