// Stands for the firebase_core plugin's shared state: custom auth domains by app name, and its thread pool.
package io.flutter.plugins.firebase.core;

import java.util.HashMap;
import java.util.Map;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;

public class FlutterFirebasePlugin {
    public static final Map<String, String> customAuthDomain = new HashMap<>();
    public static final ExecutorService cachedThreadPool = Executors.newCachedThreadPool();
}
