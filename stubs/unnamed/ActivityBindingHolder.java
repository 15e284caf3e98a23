// Stands in for the Flutter embedding's ActivityPluginBinding implementation: holds the activity.
package unnamed;

import android.app.Activity;

public class ActivityBindingHolder implements ActivityPluginBinding {
    private final Activity activity;

    public ActivityBindingHolder(Activity activity) {
        this.activity = activity;
    }

    @Override
    public Activity getActivity() {
        return activity;
    }
}
