// Stands for androidx's API 33+ typed parcelable getters (BundleCompat's and IntentCompat's Api33Impl).
package unnamed;

import android.content.Intent;
import android.os.Bundle;

public final class Api33Impl {
    public static Object getParcelable(Bundle bundle, String key, Class clazz) {
        return bundle.getParcelable(key, clazz);
    }

    public static Object getParcelableExtra(Intent intent, String key, Class clazz) {
        return intent.getParcelableExtra(key, clazz);
    }
}
