// Stands in for the Kakao SDK's client error about the app's own package information.
package unnamed

class AppInfoException(message: String?, cause: Throwable?, @JvmField val reason: Any?) : Exception(message, cause)
