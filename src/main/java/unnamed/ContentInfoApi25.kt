package unnamed

import android.content.ClipDescription
import android.net.Uri
import android.view.inputmethod.InputContentInfo

// Input content info on API 25 and up (InputContentInfoCompat): the platform InputContentInfo.
class ContentInfoApi25(uri: Uri, description: ClipDescription?, linkUri: Uri?) {
    @JvmField
    val info = InputContentInfo(uri, description!!, linkUri)
}
