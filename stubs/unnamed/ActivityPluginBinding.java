// Stands in for the Flutter embedding's ActivityPluginBinding: the activity a plugin is attached to.
package unnamed;

import android.app.Activity;

public interface ActivityPluginBinding {
    Activity getActivity();
}
