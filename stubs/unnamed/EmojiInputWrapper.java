// Stands in for emoji2's EmojiInputConnection: passes calls to the wrapped connection; a delete
// that ends inside an emoji span takes the whole emoji.
package unnamed;

import android.text.Editable;
import android.view.inputmethod.EditorInfo;
import android.view.inputmethod.InputConnection;
import android.view.inputmethod.InputConnectionWrapper;
import android.widget.EditText;

public final class EmojiInputWrapper extends InputConnectionWrapper {
    public final EditText editText;
    public final EditorInfo info;

    public EmojiInputWrapper(EditorInfo info, InputConnection connection, EditText editText) {
        super(connection, false);
        this.info = info;
        this.editText = editText;
    }

    @Override
    public boolean deleteSurroundingText(int beforeLength, int afterLength) {
        Editable text = editText.getEditableText();
        int start = editText.getSelectionStart();
        int end = editText.getSelectionEnd();
        // A selection that is not collapsed is widened here too; emoji2 widens the delete only for
        // a collapsed cursor.
        if (text != null && start >= 0) {
            int from = Math.max(0, start - beforeLength);
            int to = Math.min(text.length(), end + afterLength);
            for (EmojiGlyphSpan span : text.getSpans(from, to, EmojiGlyphSpan.class)) {
                from = Math.min(from, text.getSpanStart(span));
                to = Math.max(to, text.getSpanEnd(span));
            }
            beforeLength = start - from;
            afterLength = to - end;
        }
        return super.deleteSurroundingText(beforeLength, afterLength);
    }
}
