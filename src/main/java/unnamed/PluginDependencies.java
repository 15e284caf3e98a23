/*
 * An immutable bundle of the Android context, plugin settings, plugin binding and service
 * registry, set once in the constructor.
 */
package unnamed;

import android.content.Context;

public final class PluginDependencies {
    public final Context context;
    /**
     * The field names do not match what they hold: registry holds the PluginSettings, dispatcher
     * the PluginBinding and options the ServiceRegistry.
     */
    public final PluginSettings registry;
    public final PluginBinding dispatcher;
    public final ServiceRegistry options;

    public PluginDependencies(Context context, PluginSettings pluginSettings, PluginBinding pluginBinding, ServiceRegistry serviceRegistry) {
        this.context = context;
        this.registry = pluginSettings;
        this.dispatcher = pluginBinding;
        this.options = serviceRegistry;
    }
}
