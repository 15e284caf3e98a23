// Ends the action-mode fade-out (AppCompat, kind 2): hides the mode view, dismisses the popup,
// clears the mode view and drops the animation. owner's delegate is the WindowDelegate.
package unnamed;

import android.animation.Animator;
import android.animation.AnimatorListenerAdapter;
import android.view.View;

public final class AnimationEndListener extends AnimatorListenerAdapter {
    public final ResourceHelper owner;
    public final int kind;

    public AnimationEndListener(ResourceHelper owner, int kind) {
        this.owner = owner;
        this.kind = kind;
    }

    @Override
    public void onAnimationEnd(Animator animation) {
        WindowDelegate window = (WindowDelegate) owner.delegate;
        window.modeView.setVisibility(View.GONE);
        window.modeView.setAlpha(1.0f);
        if (window.popup != null) {
            window.popup.dismiss();
        }
        window.modeView.removeAllViews();
        if (window.fadeAnimation != null) {
            window.fadeAnimation.setListener(null);
        }
        window.fadeAnimation = null;
    }
}
