package unnamed;

/** The binding a plugin dispatches through. */
public interface PluginBinding {
}
