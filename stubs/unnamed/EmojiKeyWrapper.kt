// Stands in for emoji2's EmojiKeyListener: passes keys to the wrapped listener; DEL next to an
// emoji span deletes the whole emoji.
package unnamed

import android.text.Editable
import android.text.Selection
import android.text.method.KeyListener
import android.view.KeyEvent
import android.view.View

class EmojiKeyWrapper(@JvmField val listener: KeyListener) : KeyListener by listener {
    override fun onKeyDown(view: View?, text: Editable, keyCode: Int, event: KeyEvent?): Boolean {
        if (keyCode == KeyEvent.KEYCODE_DEL) {
            val cursor = Selection.getSelectionStart(text)
            if (cursor == Selection.getSelectionEnd(text) && cursor > 0) {
                val span = text.getSpans(cursor, cursor, EmojiGlyphSpan::class.java).firstOrNull { text.getSpanEnd(it) == cursor }
                if (span != null) {
                    text.delete(text.getSpanStart(span), cursor)
                    return true
                }
            }
        }
        return listener.onKeyDown(view, text, keyCode, event)
    }
}
