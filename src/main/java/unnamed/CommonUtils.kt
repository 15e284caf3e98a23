package unnamed

import com.google.gson.internal.`$Gson$Types`
import java.lang.reflect.Type

// Two helper sets: gson type helpers (canonicalize, rawTypeOf), and the Kakao SDK's KakaoTalk
// packages and the signatures a KakaoTalk install must be signed with (filled by the host).
object CommonUtils {
    @JvmField
    val APP_PACKAGES = listOf("com.kakao.talk", "com.kakao.onetalk", "com.kakao.talk.sandbox")

    @JvmField
    val SIGNATURE_HASHES: MutableList<String> = ArrayList()

    @JvmStatic
    fun canonicalize(type: Type): Type = `$Gson$Types`.canonicalize(type)

    @JvmStatic
    fun rawTypeOf(type: Type): Class<*> = `$Gson$Types`.getRawType(type)
}
