package unnamed;

import android.view.MenuItem;

import androidx.appcompat.widget.Toolbar;

import java.util.concurrent.CopyOnWriteArrayList;

/**
 * A callback bound to a target. Kind 24: the "flutter/scribe" method handler of a PlatformMultiHandler (whose
 * listener is the scribe handler, null until set). Otherwise by target: a PlatformViewRegistry's platform-views
 * handler (disposeView), or a Toolbar's menu-item listener (its menu providers decide).
 */
public final class CallbackHolder implements MethodCallHandler, MenuItemClickListener {
    /** What the scribe channel calls (stylus handwriting). */
    public interface ScribeHandler {
        boolean isFeatureAvailable();

        boolean isStylusHandwritingAvailable();

        void startStylusHandwriting();
    }

    public final Object target;
    public final int kind;

    public CallbackHolder(Object target, int kind) {
        this.target = target;
        this.kind = kind;
    }

    /** Scribe calls; with no scribe handler set the call gets no reply. */
    @Override
    public void onMethodCall(MethodCall call, ChannelResult result) {
        ScribeHandler scribe = (ScribeHandler) ((PlatformMultiHandler) target).listener;
        if (scribe == null) {
            return;
        }
        try {
            switch (call.method) {
                case "Scribe.isFeatureAvailable":
                    result.success(scribe.isFeatureAvailable());
                    break;
                case "Scribe.isStylusHandwritingAvailable":
                    result.success(scribe.isStylusHandwritingAvailable());
                    break;
                case "Scribe.startStylusHandwriting":
                    scribe.startStylusHandwriting();
                    result.success(null);
                    break;
                default:
                    result.notImplemented();
            }
        } catch (IllegalStateException e) {
            result.error("error", e.getMessage(), null);
        }
    }

    public void disposeView(int viewId) {
        ((PlatformViewRegistry) target).dispose(viewId);
    }

    /** True at the first menu provider of the toolbar that handles the selection. */
    @Override
    public boolean onMenuItemClick(MenuItem item) {
        for (Object entry : (CopyOnWriteArrayList<?>) ((Toolbar) target).c0.b) {
            if (((MenuProviderEntry) entry).owner.onItemSelected()) {
                return true;
            }
        }
        return false;
    }
}
