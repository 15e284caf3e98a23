// Stand-in for the Flutter engine's PlatformViewsController2 (not served here): view factories, created views, the engine.
package unnamed;

import android.content.Context;
import android.util.Log;
import android.util.SparseArray;

import io.flutter.embedding.engine.FlutterJNI;

import java.util.HashMap;

public class PlatformViewRegistry {
    /** A platform view: an Android view shown inside Flutter. */
    public interface PlatformView {
        void dispose();
    }

    /** View factories by view type. */
    public static final class Factories {
        public final HashMap<String, Object> factories = new HashMap<>();
    }

    public final Context context;
    public final Factories registry = new Factories();
    public final SparseArray<PlatformView> views = new SparseArray<>();
    public FlutterJNI flutterJNI;

    public PlatformViewRegistry(Context context, FlutterJNI flutterJNI) {
        this.context = context;
        this.flutterJNI = flutterJNI;
    }

    public void dispose(int viewId) {
        PlatformView view = views.get(viewId);
        if (view == null) {
            Log.e("PlatformViewsController2", "Disposing unknown platform view with id: " + viewId);
            return;
        }
        views.remove(viewId);
        view.dispose();
    }
}
