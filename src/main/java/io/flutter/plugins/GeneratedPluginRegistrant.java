/*
 * Adds three plugins to the engine in a fixed order: Naver login, the activity-aware plugin, then
 * Firebase core. Each plugin sits in its own try block. If a constructor or engine.add throws, the
 * error is logged under TAG and that plugin is skipped. A failure in one plugin therefore does not
 * stop the later ones from being added.
 */
package io.flutter.plugins;

import android.util.Log;

import io.flutter.plugins.firebase.core.FlutterFirebaseCorePlugin;

import unnamed.ActivityAwarePlugin;
import unnamed.NaverLoginPlugin;
import unnamed.FlutterEngine;

/** Registers the app's Flutter plugins with an engine, as Flutter's tool generates it. */
public final class GeneratedPluginRegistrant {
    private static final String TAG = "GeneratedPluginRegistrant";

    public static void registerWith(FlutterEngine engine) {
        try {
            engine.add(new NaverLoginPlugin());
        } catch (Exception e) {
            Log.e(TAG, "Error registering plugin NaverLoginPlugin", e);
        }
        try {
            engine.add(new ActivityAwarePlugin());
        } catch (Exception e) {
            Log.e(TAG, "Error registering plugin ActivityAwarePlugin", e);
        }
        try {
            engine.add(new FlutterFirebaseCorePlugin());
        } catch (Exception e) {
            Log.e(TAG, "Error registering plugin firebase_core", e);
        }
    }
}
