// Stand-in for the Flutter engine's FlutterJNI (not served here): no native engine runs; settings are plain fields.
package io.flutter.embedding.engine;

public class FlutterJNI {
    /** Whether the engine was started with SurfaceControl rendering (an engine setting). */
    public boolean surfaceControlEnabled;

    public boolean IsSurfaceControlEnabled() {
        return surfaceControlEnabled;
    }
}
