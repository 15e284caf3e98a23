// Stand-in for the Flutter embedding's task-description helper (API 28 and up: no icon resource).
package unnamed;

import android.app.ActivityManager;

public final class TaskDescriptions {
  private TaskDescriptions() {}

  public static ActivityManager.TaskDescription create(int primaryColor, String label) {
    return new ActivityManager.TaskDescription(label, 0, primaryColor);
  }
}
