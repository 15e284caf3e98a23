// Stands in for emoji2's EmojiProcessor.EmojiProcessCallback: told of each emoji found in a text.
package unnamed

interface EmojiSpanCallback {
    fun markEmoji(sequence: CharSequence, start: Int, end: Int, glyph: EmojiGlyph): Boolean

    // The text with its emoji marked so far (null if none was marked).
    fun getSnapshot(): Any?
}
