// Stands in for emoji2's EmojiTextWatcher: marks emoji in text typed into the EditText while enabled.
package unnamed;

import android.text.Editable;
import android.text.Spannable;
import android.text.TextWatcher;
import android.widget.EditText;

public final class EmojiWatcher implements TextWatcher {
    public final EditText editText;
    public boolean enabled = true;
    // The callback registered with EmojiManager while it still loads (none here: it loads at once).
    public Object initCallback;

    public EmojiWatcher(EditText editText) {
        this.editText = editText;
    }

    // Marks the emoji of the whole text once emoji are loaded.
    public static void processOnEnable(EditText editText, int loadState) {
        if (loadState == EmojiManager.LOAD_STATE_SUCCEEDED && editText != null) {
            Editable text = editText.getEditableText();
            EmojiManager.get().process(text, 0, text.length());
        }
    }

    @Override
    public void onTextChanged(CharSequence s, int start, int before, int count) {
        if (enabled && count > 0 && s instanceof Spannable
                && EmojiManager.get().loadState() == EmojiManager.LOAD_STATE_SUCCEEDED) {
            EmojiManager.get().process(s, start, start + count);
        }
    }

    @Override
    public void beforeTextChanged(CharSequence s, int start, int count, int after) {
        // the library's watcher acts on onTextChanged only
    }

    @Override
    public void afterTextChanged(Editable s) {
        // the library's watcher acts on onTextChanged only
    }
}
