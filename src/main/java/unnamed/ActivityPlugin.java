package unnamed;

import android.app.Activity;

/** A host API implementation that knows the current activity (null while detached). */
public abstract class ActivityPlugin implements AuthPlugin {
    public Activity activity;
}
