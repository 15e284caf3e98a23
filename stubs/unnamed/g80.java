// Stands for the Flutter engine (FlutterEngine): its context (a), the in-process messenger its
// channels use (b) and the plugins attached to it (c).
package unnamed;

import android.content.Context;

import java.util.ArrayList;
import java.util.List;

public class g80 {
    public final Context a;
    public final Messenger b = new Messenger();
    public final List<FlutterPlugin> c = new ArrayList<>();

    public g80(Context a) {
        this.a = a;
    }

    /** Attaches plugin to this engine: it gets the application context and the messenger. */
    public void add(FlutterPlugin plugin) {
        c.add(plugin);
        plugin.onAttachedToEngine(new FlutterPlugin.FlutterPluginBinding(a.getApplicationContext(), b));
    }

    @Override
    public String toString() {
        return "FlutterEngine" + c;
    }
}
