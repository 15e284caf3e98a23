// Stands in for AppCompat's TintTypedArray: styled attributes read through a TypedArray.
package unnamed;

import android.content.Context;
import android.content.res.TypedArray;
import android.graphics.drawable.Drawable;
import android.util.AttributeSet;

public final class TintedAttributes {
    public final Context context;
    public final TypedArray array;

    public TintedAttributes(Context context, TypedArray array) {
        this.context = context;
        this.array = array;
    }

    public static TintedAttributes obtain(Context context, AttributeSet set, int[] attrs, int defStyleAttr) {
        return new TintedAttributes(context, context.obtainStyledAttributes(set, attrs, defStyleAttr, 0));
    }

    // The drawable at that index, or null if the attribute is not set.
    public Drawable drawableAt(int index) {
        return array.hasValue(index) ? array.getDrawable(index) : null;
    }

    public void recycle() {
        array.recycle();
    }
}
