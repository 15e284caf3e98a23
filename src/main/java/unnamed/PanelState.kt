package unnamed

// One window panel of the compat delegate (AppCompat PanelFeatureState): its feature id, menu and open state.
class PanelState(@JvmField val featureId: Int) {
    @JvmField
    var menu: MenuModel? = null

    @JvmField
    var isOpen = false
}
