package unnamed

import android.content.ClipDescription
import android.net.Uri

// Input content info below API 25 (InputContentInfoCompat's base impl): the uri, description and link kept as given.
class ContentHolder(
    @JvmField val contentUri: Uri,
    @JvmField val description: ClipDescription?,
    @JvmField val linkUri: Uri?,
    @JvmField val kind: Int,
)
