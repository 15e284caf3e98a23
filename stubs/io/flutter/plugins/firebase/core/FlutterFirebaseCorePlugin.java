// Stands in for firebase_core's FlutterFirebaseCorePlugin, the engine's Firebase core plugin: its host call
// initializeApp ([app name, options map]) runs FirebaseInitRunnable on the plugin's thread pool and replies
// [the initialized app] or [error code, message, null], as a pigeon host API does.
package io.flutter.plugins.firebase.core;

import android.content.Context;

import com.google.android.gms.tasks.TaskCompletionSource;

import java.util.Arrays;
import java.util.Collections;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import unnamed.FirebaseInitRunnable;
import unnamed.FirebaseOptionsData;
import unnamed.FlutterPlugin;
import unnamed.MessageChannel;
import unnamed.StandardCodec;

public class FlutterFirebaseCorePlugin implements FlutterPlugin {
    public static final String INITIALIZE_APP = "dev.flutter.pigeon.firebase_core_platform_interface.FirebaseCoreHostApi.initializeApp";
    private MessageChannel channel;

    @Override
    public void onAttachedToEngine(FlutterPluginBinding binding) {
        Context context = binding.getApplicationContext();
        // In this stub only the initializeApp call of the core host API gets a handler; the real
        // firebase_core plugin also answers initializeCore and optionsFromResource on that API, so
        // those calls get no reply here.
        channel = new MessageChannel(binding.getBinaryMessenger(), INITIALIZE_APP, StandardCodec.INSTANCE, null);
        channel.setMessageHandler((message, reply) -> {
            List<?> args = (List<?>) message;
            Map<?, ?> map = (Map<?, ?>) args.get(1);
            FirebaseOptionsData options = new FirebaseOptionsData();
            options.apiKey = (String) map.get("apiKey");
            options.appId = (String) map.get("appId");
            options.messagingSenderId = (String) map.get("messagingSenderId");
            options.projectId = (String) map.get("projectId");
            options.authDomain = (String) map.get("authDomain");
            options.databaseUrl = (String) map.get("databaseURL");
            options.storageBucket = (String) map.get("storageBucket");
            options.trackingId = (String) map.get("trackingId");
            TaskCompletionSource<Object> result = new TaskCompletionSource<>();
            result.getTask().addOnCompleteListener(task -> {
                Exception e = task.getException();
                reply.reply(e == null ? Collections.singletonList(task.getResult())
                        : Arrays.asList(e.getClass().getSimpleName(), e.getMessage(), null));
            });
            FlutterFirebasePlugin.cachedThreadPool.execute(
                    new FirebaseInitRunnable(context, options, (String) args.get(0), result, app -> new HashMap<>()));
        });
    }

    @Override
    public void onDetachedFromEngine(FlutterPluginBinding binding) {
        channel.setMessageHandler(null);
    }
}
