// Stand-in for the Flutter embedding's system-UI visibility listener: tells the framework whether
// the system overlays are shown (the status bar is not hidden), after the change settles.
package unnamed;

import android.view.View;

public final class UiVisibilityListener implements View.OnSystemUiVisibilityChangeListener {
  public final SystemUiController controller;
  public final View decorView;

  public UiVisibilityListener(SystemUiController controller, View decorView) {
    this.controller = controller;
    this.decorView = decorView;
  }

  @Override
  public void onSystemUiVisibilityChange(int visibility) {
    decorView.post(() -> controller.systemChromeChanged((visibility & View.SYSTEM_UI_FLAG_FULLSCREEN) == 0));
  }
}
