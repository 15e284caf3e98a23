// Stands for androidx's API 33+ typed parcelable getters.
package unnamed;

import android.content.Intent;
import android.os.Bundle;

public final class l2 {
    public static Object b(Bundle bundle, String key, Class clazz) {
        return bundle.getParcelable(key, clazz);
    }

    public static Object c(Intent intent, String key, Class clazz) {
        return intent.getParcelableExtra(key, clazz);
    }
}
