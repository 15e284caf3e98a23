/*
 * Margin layout params with two extra int fields. Only the copy constructor from another
 * GridLayoutParams carries anything over, and it copies just flags. Every other constructor leaves
 * flags at 0.
 */
package unnamed;

import android.content.Context;
import android.util.AttributeSet;
import android.view.ViewGroup;

public final class GridLayoutParams extends ViewGroup.MarginLayoutParams {
   public int flags = 0;
   public int extra;

   public GridLayoutParams(Context context, AttributeSet attrs) {
      super(context, attrs);
   }

   public GridLayoutParams(GridLayoutParams source) {
      super(source);
      this.flags = source.flags;
   }

   public GridLayoutParams(ViewGroup.LayoutParams source) {
      super(source);
   }

   public GridLayoutParams(int width, int height) {
      super(width, height);
   }
}
