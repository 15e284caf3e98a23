// Stands in for AppCompat's R.styleable.AppCompatTextView: text attributes, with the app's
// emojiCompatEnabled at index 14 (attribute arrays must be sorted; app attributes sort last).
package unnamed;

import java.util.Arrays;

public final class StyleableAttrs {
    public static final int[] EDIT_TEXT;

    static {
        int[] attrs = {
            android.R.attr.textAppearance, android.R.attr.drawableTop, android.R.attr.drawableBottom,
            android.R.attr.drawableLeft, android.R.attr.drawableRight, android.R.attr.drawableStart,
            android.R.attr.drawableEnd, android.R.attr.drawableTint, android.R.attr.drawableTintMode,
            android.R.attr.fontFamily, android.R.attr.lineHeight, android.R.attr.firstBaselineToTopHeight,
            android.R.attr.lastBaselineToBottomHeight, android.R.attr.textAllCaps, 0
        };
        Arrays.sort(attrs, 0, 14);
        attrs[14] = com.masil.masil_app.R.attr.emojiCompatEnabled;
        EDIT_TEXT = attrs;
    }
}
