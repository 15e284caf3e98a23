// Stands for Lottie's Utils: the screen density, by which dp values scale to pixels.
package unnamed;

import android.content.res.Resources;

public final class fa2 {
    public static float c() {
        return Resources.getSystem().getDisplayMetrics().density;
    }
}
