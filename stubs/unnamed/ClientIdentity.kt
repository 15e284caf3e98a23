// Stands in for the Kakao SDK's client information: device hash, app key hash, user agent
// ("KA" header), app version and package.
package unnamed

class ClientIdentity(
    @JvmField val deviceHash: ByteArray,
    @JvmField val appKeyHash: String,
    @JvmField val userAgent: String,
    @JvmField val versionName: String,
    @JvmField val packageName: String,
)
