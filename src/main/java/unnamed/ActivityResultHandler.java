package unnamed;

/** Receives an activity result (ActivityResultCallback); here a map of permission to granted. */
public interface ActivityResultHandler {
    void onRequestPermissionsResult(Object result);
}
