// Stand-in for the Flutter embedding's PlatformPlugin: applies the framework's system UI requests
// to its activity's window and answers the "flutter/platform" channel through a PlatformDelegate.
package unnamed;

import android.app.Activity;
import android.os.Build;
import android.view.View;
import android.view.Window;
import java.util.List;

/**
 * Keeps the decor view's visibility flags in enabledOverlays and the last overlay style in
 * currentStyle. restoreSystemUiOverlays applies both, so each mode or overlay change also
 * reapplies the saved style on top of the new flags.
 */
public final class SystemUiController {
  /** The host's back handling (PlatformPluginDelegate). */
  public interface BackCallback {
    void setFrameworkHandlesBack(boolean frameworkHandlesBack);
  }

  private static final int DEFAULT_SYSTEM_UI = View.SYSTEM_UI_FLAG_LAYOUT_STABLE
      | View.SYSTEM_UI_FLAG_LAYOUT_HIDE_NAVIGATION | View.SYSTEM_UI_FLAG_LAYOUT_FULLSCREEN;

  public final Activity activity;
  public final SystemChannel channel;
  public final BackCallback backCallback;
  public int enabledOverlays = DEFAULT_SYSTEM_UI;
  public OverlayStyle currentStyle;

  public SystemUiController(Activity activity, SystemChannel channel, BackCallback backCallback) {
    this.activity = activity;
    this.channel = channel;
    this.backCallback = backCallback;
    channel.handler = new PlatformDelegate(this);
  }

  /** mode: ChannelEnums.UI_MODES position (1 lean back, 2 immersive, 3 sticky, 4 edge to edge). */
  public void setSystemUiMode(int mode) {
    int hideBars = View.SYSTEM_UI_FLAG_HIDE_NAVIGATION | View.SYSTEM_UI_FLAG_FULLSCREEN;
    if (mode == 1) {
      enabledOverlays = DEFAULT_SYSTEM_UI | hideBars;
    } else if (mode == 2) {
      enabledOverlays = View.SYSTEM_UI_FLAG_IMMERSIVE | DEFAULT_SYSTEM_UI | hideBars;
    } else if (mode == 3) {
      enabledOverlays = View.SYSTEM_UI_FLAG_IMMERSIVE_STICKY | DEFAULT_SYSTEM_UI | hideBars;
    } else if (mode == 4 && Build.VERSION.SDK_INT >= Build.VERSION_CODES.Q) {
      enabledOverlays = DEFAULT_SYSTEM_UI;
    } else {
      return;
    }
    restoreSystemUiOverlays();
  }

  /** overlays: ChannelEnums.UI_OVERLAYS positions (1 top, 2 bottom) that stay shown; none means sticky immersive. */
  public void setSystemUiOverlays(List<Integer> overlays) {
    int flags = DEFAULT_SYSTEM_UI | View.SYSTEM_UI_FLAG_HIDE_NAVIGATION | View.SYSTEM_UI_FLAG_FULLSCREEN;
    if (overlays.isEmpty()) {
      flags |= View.SYSTEM_UI_FLAG_IMMERSIVE_STICKY;
    }
    for (int overlay : overlays) {
      if (overlay == 1) {
        flags &= ~View.SYSTEM_UI_FLAG_FULLSCREEN;
      } else if (overlay == 2) {
        flags &= ~View.SYSTEM_UI_FLAG_HIDE_NAVIGATION & ~View.SYSTEM_UI_FLAG_LAYOUT_HIDE_NAVIGATION;
      }
    }
    enabledOverlays = flags;
    restoreSystemUiOverlays();
  }

  public void restoreSystemUiOverlays() {
    activity.getWindow().getDecorView().setSystemUiVisibility(enabledOverlays);
    if (currentStyle != null) {
      setSystemUiOverlayStyle(currentStyle);
    }
  }

  /**
   * Flutter's PlatformPlugin, below API 30, first adds FLAG_DRAWS_SYSTEM_BAR_BACKGROUNDS and
   * clears the translucent status and navigation flags. This stub changes no window flags, so
   * whether the bar colours set here take effect depends on the flags the window already has.
   */
  public void setSystemUiOverlayStyle(OverlayStyle style) {
    Window window = activity.getWindow();
    View view = window.getDecorView();
    int flags = view.getSystemUiVisibility();
    if (style.statusBarIconBrightness != null) {
      // Dark icons need the light status bar flag.
      flags = style.statusBarIconBrightness == 2
          ? flags | View.SYSTEM_UI_FLAG_LIGHT_STATUS_BAR : flags & ~View.SYSTEM_UI_FLAG_LIGHT_STATUS_BAR;
    }
    if (style.statusBarColor != null) {
      window.setStatusBarColor(style.statusBarColor);
    }
    if (style.systemStatusBarContrastEnforced != null && Build.VERSION.SDK_INT >= Build.VERSION_CODES.Q) {
      window.setStatusBarContrastEnforced(style.systemStatusBarContrastEnforced);
    }
    if (style.systemNavigationBarIconBrightness != null && Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
      flags = style.systemNavigationBarIconBrightness == 2
          ? flags | View.SYSTEM_UI_FLAG_LIGHT_NAVIGATION_BAR : flags & ~View.SYSTEM_UI_FLAG_LIGHT_NAVIGATION_BAR;
    }
    if (style.systemNavigationBarColor != null) {
      window.setNavigationBarColor(style.systemNavigationBarColor);
    }
    if (style.systemNavigationBarDividerColor != null && Build.VERSION.SDK_INT >= Build.VERSION_CODES.P) {
      window.setNavigationBarDividerColor(style.systemNavigationBarDividerColor);
    }
    if (style.systemNavigationBarContrastEnforced != null && Build.VERSION.SDK_INT >= Build.VERSION_CODES.Q) {
      window.setNavigationBarContrastEnforced(style.systemNavigationBarContrastEnforced);
    }
    view.setSystemUiVisibility(flags);
    currentStyle = style;
  }

  public void systemChromeChanged(boolean overlaysAreVisible) {
    channel.systemChromeChanged(overlaysAreVisible);
  }
}
