package unnamed

import android.view.Window

// The AppCompat activity delegate (ActivityDelegate: its window and state): whether it has an action
// bar, and its panels (indexed by feature id).
class CompatDelegate(window: Window, @JvmField val hasActionBar: Boolean) : ActivityDelegate(window) {
    @JvmField
    var panels: Array<PanelState?>? = null

    // Tells the window callback that a panel closed, with the given menu or else the panel's own.
    // A panel that is not open, or a destroyed delegate, tells nothing.
    fun callOnPanelClosed(featureId: Int, panel: PanelState?, menu: MenuModel?) {
        val closedMenu = menu ?: panel?.menu
        if (panel != null && !panel.isOpen) {
            return
        }
        if (!destroyed && closedMenu != null) {
            window.callback?.onPanelClosed(featureId, closedMenu)
        }
    }

    fun closePanel(panel: PanelState, doCallback: Boolean) {
        if (panel.isOpen && doCallback) {
            callOnPanelClosed(panel.featureId, panel, null)
        }
        panel.isOpen = false
    }
}
