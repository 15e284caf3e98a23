/*
 * Ties one ZightPlugin to the Flutter engine and activity lifecycles. Engine attach creates the
 * plugin and registers it on the binary messenger under PluginApi.registrar, and engine detach
 * registers null there and drops the plugin. Activity attach and reattach give the plugin the
 * binding's activity, and both detach callbacks clear it. With no plugin, the activity callbacks
 * do nothing.
 */
package unnamed

import android.app.Activity
import unnamed.FlutterPlugin.FlutterPluginBinding

class ActivityAwarePlugin : FlutterPlugin, ActivityAware {
    @JvmField
    var plugin: ZightPlugin? = null

    override fun onAttachedToActivity(activityPluginBinding: ActivityPluginBinding) {
        plugin?.activity = (activityPluginBinding as ActivityBindingHolder).activity as Activity
    }

    override fun onAttachedToEngine(flutterPluginBinding: FlutterPluginBinding) {
        plugin = ZightPlugin(4, false)
        ApiRegistrar.register(PluginApi.registrar, flutterPluginBinding.binaryMessenger, plugin)
    }

    override fun onDetachedFromActivity() {
        plugin?.activity = null
    }

    override fun onDetachedFromActivityForConfigChanges() {
        plugin?.activity = null
    }

    override fun onDetachedFromEngine(flutterPluginBinding: FlutterPluginBinding) {
        ApiRegistrar.register(PluginApi.registrar, flutterPluginBinding.binaryMessenger, null)
        plugin = null
    }

    override fun onReattachedToActivityForConfigChanges(activityPluginBinding: ActivityPluginBinding) {
        plugin?.activity = (activityPluginBinding as ActivityBindingHolder).activity as Activity
    }
}
