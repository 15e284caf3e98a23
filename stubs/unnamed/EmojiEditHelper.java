// Stands in for emoji2's EmojiEditTextHelper: helper is the role that hooks emoji processing into
// the EditText (a ResourceHelper of kind 21).
package unnamed;

import android.widget.EditText;

public final class EmojiEditHelper {
    public final Object helper;

    public EmojiEditHelper(EditText editText) {
        this.helper = new ResourceHelper(editText, 21);
    }
}
