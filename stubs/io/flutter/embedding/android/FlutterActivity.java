// Stands in for the Flutter embedding's FlutterActivity: the host activity that builds the engine
// (FlutterEngine), gives its system channels their hosts over a content view (FlutterView's place), lets
// the app configure the engine, and attaches itself to the engine's ActivityAware plugins.
package io.flutter.embedding.android;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.view.inputmethod.InputMethodManager;

import io.flutter.plugin.editing.TextInputPlugin;
import unnamed.ActivityAware;
import unnamed.ActivityBindingHolder;
import unnamed.CallbackHolder;
import unnamed.CursorController;
import unnamed.FlutterPlugin;
import unnamed.PlatformViewRegistry;
import unnamed.ProcessTextHandler;
import unnamed.SharedHelpers;
import unnamed.SystemUiController;
import unnamed.TaskBridge;
import unnamed.TextInputChannelHost;
import unnamed.FlutterEngine;

public class FlutterActivity extends Activity {
    public FlutterEngine engine;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        engine = new FlutterEngine(this);
        View view = new View(this);
        setContentView(view);
        new SystemUiController(this, engine.platform, null);
        new ProcessTextHandler(engine.processText, getPackageManager()).activity = this;
        new TextInputPlugin(view, (TextInputChannelHost) engine.textInput.secondary);
        engine.mouseCursor.handler = new CursorController(view);
        engine.platformViews.handler = new CallbackHolder(new PlatformViewRegistry(this, null), 0);
        new TaskBridge(view, (InputMethodManager) getSystemService(INPUT_METHOD_SERVICE), engine.scribe);
        configureFlutterEngine(engine);
        ActivityBindingHolder binding = new ActivityBindingHolder(this);
        for (FlutterPlugin plugin : engine.plugins) {
            if (plugin instanceof ActivityAware) {
                ((ActivityAware) plugin).onAttachedToActivity(binding);
            }
        }
    }

    /** As in Flutter: the generated registrant adds the app's plugins to the engine. */
    public void configureFlutterEngine(FlutterEngine engine) {
        SharedHelpers.registerGeneratedPlugins(engine);
    }

    /** Answers the process-text call whose activity returned. */
    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        ((ProcessTextHandler) engine.processText.handler).onActivityResult(requestCode, resultCode, data);
    }

    @Override
    protected void onDestroy() {
        for (FlutterPlugin plugin : engine.plugins) {
            if (plugin instanceof ActivityAware) {
                ((ActivityAware) plugin).onDetachedFromActivity();
            }
        }
        super.onDestroy();
    }
}
