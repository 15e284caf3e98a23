package unnamed;

/** Settings handed to a plugin with its dependencies. */
public interface PluginSettings {
}
