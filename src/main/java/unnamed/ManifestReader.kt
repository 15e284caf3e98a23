package unnamed

import android.content.Context
import android.content.SharedPreferences
import android.util.Base64
import java.util.concurrent.ConcurrentHashMap

/**
 * The Naver login preference store (client id/secret/name, callback URL, tokens, last error).
 * Values live in memory and, once attach(context) has run, also in the app's shared preferences.
 */
object ManifestReader {
    private val values = ConcurrentHashMap<String, String>()
    private var prefs: SharedPreferences? = null

    @JvmStatic
    fun attach(context: Context) {
        val p = context.getSharedPreferences("NaverOAuthLoginPreferenceData", Context.MODE_PRIVATE)
        for ((k, v) in p.all) if (v is String && !values.containsKey(k)) values[k] = v
        prefs = p
    }

    @JvmStatic
    fun read(key: String): String? = values[key]

    @JvmStatic
    fun getString(key: String): String? = read(key)

    /** A null value removes the key. */
    @JvmStatic
    fun write(key: String, value: String?) {
        if (value == null) values.remove(key) else values[key] = value
        prefs?.edit()?.apply { if (value == null) remove(key) else putString(key, value) }?.apply()
    }

    @JvmStatic
    fun writeBytes(key: String, value: ByteArray) = write(key, Base64.encodeToString(value, Base64.NO_WRAP))

    @JvmStatic
    fun readBytes(key: String): ByteArray? = read(key)?.let { Base64.decode(it, Base64.NO_WRAP) }
}
