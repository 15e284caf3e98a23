// Stand-in for Flutter's API 33 view setup: Flutter starts stylus handwriting itself, not the view.
package unnamed;

import android.view.View;

public final class ViewCompatHelper {
    private ViewCompatHelper() {
    }

    public static void prepareForApi33(View view) {
        view.setAutoHandwritingEnabled(false);
    }
}
