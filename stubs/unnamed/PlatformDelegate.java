// Stand-in for the Flutter embedding's platform message handler (PlatformPlugin's handler of
// "flutter/platform"): clipboard reads, haptics and system UI modes, done on its controller.
package unnamed;

import android.content.ClipData;
import android.content.ClipboardManager;
import android.content.Context;
import android.view.View;
import java.util.List;

public final class PlatformDelegate {
  public final SystemUiController controller;

  public PlatformDelegate(SystemUiController controller) {
    this.controller = controller;
  }

  /** The first clip item as text, or null when the clipboard is empty, unreadable or holds another format. */
  public CharSequence getClipboardData(ClipboardFormat format) {
    ClipboardManager clipboard = (ClipboardManager) controller.activity.getSystemService(Context.CLIPBOARD_SERVICE);
    if (!clipboard.hasPrimaryClip()) {
      return null;
    }
    try {
      ClipData clip = clipboard.getPrimaryClip();
      if (clip == null || clip.getItemCount() == 0 || (format != null && format != ClipboardFormat.PLAIN_TEXT)) {
        return null;
      }
      return clip.getItemAt(0).coerceToText(controller.activity);
    } catch (SecurityException e) {
      return null;
    }
  }

  /** type: ChannelEnums.HAPTIC_TYPES position (1 standard ... 5 selection click). */
  public void vibrate(int type) {
    View view = controller.activity.getWindow().getDecorView();
    int[] feedback = {0, 1, 3, 6, 4};
    view.performHapticFeedback(feedback[type - 1]);
  }

  public void setSystemUiMode(int mode) {
    controller.setSystemUiMode(mode);
  }

  public void setSystemUiOverlays(List<Integer> overlays) {
    controller.setSystemUiOverlays(overlays);
  }
}
