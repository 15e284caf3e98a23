// Stands in for the Flutter embedding's FlutterActivity: the host activity that builds the engine
// (g80), lets the app configure it, and attaches itself to the engine's ActivityAware plugins.
package io.flutter.embedding.android;

import android.app.Activity;
import android.os.Bundle;

import unnamed.ActivityAware;
import unnamed.ActivityBindingHolder;
import unnamed.FlutterPlugin;
import unnamed.SharedHelpers;
import unnamed.g80;

public class FlutterActivity extends Activity {
    public g80 engine;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        engine = new g80(this);
        configureFlutterEngine(engine);
        ActivityBindingHolder binding = new ActivityBindingHolder(this);
        for (FlutterPlugin plugin : engine.c) {
            if (plugin instanceof ActivityAware) {
                ((ActivityAware) plugin).onAttachedToActivity(binding);
            }
        }
    }

    /** As in Flutter: the generated registrant adds the app's plugins to the engine. */
    public void configureFlutterEngine(g80 engine) {
        SharedHelpers.registerGeneratedPlugins(engine);
    }

    @Override
    protected void onDestroy() {
        for (FlutterPlugin plugin : engine.c) {
            if (plugin instanceof ActivityAware) {
                ((ActivityAware) plugin).onDetachedFromActivity();
            }
        }
        super.onDestroy();
    }
}
