// Stands for Lottie's Utils: the screen density, by which dp values scale to pixels.
package unnamed;

import android.content.res.Resources;

public final class LottieUtils {
    public static float dpScale() {
        return Resources.getSystem().getDisplayMetrics().density;
    }
}
