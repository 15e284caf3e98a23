package unnamed

import java.util.ArrayDeque

// The fragment manager as the activity-result callback sees it (androidx FragmentManager): besides
// the host's fragment store, the requests fragments launched for a result, newest last.
class FragmentRegistry : FragmentHost() {
    @JvmField
    val launchedFragments = ArrayDeque<LaunchedFragmentInfo>()
}
