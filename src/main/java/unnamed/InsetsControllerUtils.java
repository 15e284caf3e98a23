package unnamed;

import android.view.WindowInsetsController;

public final class InsetsControllerUtils {
    private InsetsControllerUtils() {
    }

    /** Clears only the given appearance bit (value 0 under that mask). */
    public static void clearAppearance(WindowInsetsController controller, int flag) {
        controller.setSystemBarsAppearance(0, flag);
    }
}
