package unnamed;

import java.util.Map;

/** Supplies the registered plugins' constants for a newly initialized app. */
public interface InitCallback {
    Map<String, Object> pluginConstants(FirebaseAppHandle app);
}
