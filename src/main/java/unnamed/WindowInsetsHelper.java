/*
 * Switches light status and navigation bar appearance on a window. Both setters route through
 * applyAppearance, which updates the decor view's system UI flags and the WindowInsetsController
 * appearance together, so both mechanisms stay in step.
 */
package unnamed;

import android.view.View;
import android.view.Window;
import android.view.WindowInsetsController;

public class WindowInsetsHelper extends InsetsControllerBase {

    public final Window window;

    public final WindowInsetsController insetsController;

    public WindowInsetsHelper(final Window window) {
        super(0);
        this.insetsController = window.getInsetsController();
        this.window = window;
    }

    @Override
    public void setLightNavigationBars(final boolean enabled) {
        this.applyAppearance(View.SYSTEM_UI_FLAG_LIGHT_NAVIGATION_BAR, WindowInsetsController.APPEARANCE_LIGHT_NAVIGATION_BARS, enabled);
    }

    @Override
    public void setLightStatusBars(final boolean enabled) {
        this.applyAppearance(View.SYSTEM_UI_FLAG_LIGHT_STATUS_BAR, WindowInsetsController.APPEARANCE_LIGHT_STATUS_BARS, enabled);
    }

    /**
     * sdkFlag is a View.SYSTEM_UI_FLAG bit for the decor view, and flag is the matching
     * WindowInsetsController appearance bit; both change. Only the bit that is passed in changes.
     */
    public final void applyAppearance(final int sdkFlag, final int flag, final boolean enabled) {
        if (this.window != null) {
            if (enabled) {
                final var view = this.window.getDecorView();
                // OR sets only the requested bit; for example, flags 0x10 with sdkFlag 0x2000
                // become 0x2010.
                view.setSystemUiVisibility(view.getSystemUiVisibility() | sdkFlag);
            }
            else {
                final var view = this.window.getDecorView();
                // AND with the complement clears only that bit and keeps every other flag.
                view.setSystemUiVisibility(view.getSystemUiVisibility() & ~sdkFlag);
            }
        }
        if (enabled) {
            // The second argument is the mask, so only this appearance bit is set and the others
            // are untouched.
            this.insetsController.setSystemBarsAppearance(flag, flag);
            return;
        }
        // Clearing is handed to InsetsControllerUtils with the same controller and bit.
        InsetsControllerUtils.clearAppearance(this.insetsController, flag);
    }
}
