// Stand-in for the Flutter embedding's ProcessTextPlugin: lists the activities that process text
// and runs one on a text; the processed text answers the framework when the activity returns.
package unnamed;

import android.app.Activity;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.content.pm.ResolveInfo;
import java.util.HashMap;
import java.util.Map;

public final class ProcessTextHandler {
  public final PackageManager packageManager;
  /** The activity the plugin is bound to; null while detached. */
  public Activity activity;
  public final Map<Integer, ChannelReply> pendingResults = new HashMap<>();
  private Map<String, ResolveInfo> resolveInfos;

  public ProcessTextHandler(SystemChannel channel, PackageManager packageManager) {
    this.packageManager = packageManager;
    channel.handler = this;
  }

  private Map<String, ResolveInfo> textActivities() {
    if (resolveInfos == null) {
      resolveInfos = new HashMap<>();
      Intent intent = new Intent(Intent.ACTION_PROCESS_TEXT).setType("text/plain");
      for (ResolveInfo info : packageManager.queryIntentActivities(intent, 0)) {
        resolveInfos.put(info.activityInfo.name, info);
      }
    }
    return resolveInfos;
  }

  /** Activity class name to label. */
  public Map<String, String> queryTextActions() {
    Map<String, String> actions = new HashMap<>();
    for (Map.Entry<String, ResolveInfo> entry : textActivities().entrySet()) {
      actions.put(entry.getKey(), entry.getValue().loadLabel(packageManager).toString());
    }
    return actions;
  }

  public void processTextAction(String id, String text, boolean readOnly, ChannelReply result) {
    if (activity == null) {
      result.error("error", "Plugin not bound to an Activity", null);
      return;
    }
    ResolveInfo info = textActivities().get(id);
    if (info == null) {
      result.error("error", "Text processing activity not found", null);
      return;
    }
    int requestCode = result.hashCode();
    pendingResults.put(requestCode, result);
    Intent intent =
        new Intent(Intent.ACTION_PROCESS_TEXT)
            .setClassName(info.activityInfo.packageName, info.activityInfo.name)
            .setType("text/plain")
            .putExtra(Intent.EXTRA_PROCESS_TEXT, text)
            .putExtra(Intent.EXTRA_PROCESS_TEXT_READONLY, readOnly);
    activity.startActivityForResult(intent, requestCode);
  }

  /** Answers the pending call of the request: the processed text, or null when cancelled. */
  public boolean onActivityResult(int requestCode, int resultCode, Intent data) {
    ChannelReply result = pendingResults.remove(requestCode);
    if (result == null) {
      return false;
    }
    result.success(resultCode == Activity.RESULT_OK && data != null ? data.getStringExtra(Intent.EXTRA_PROCESS_TEXT) : null);
    return true;
  }
}
