package unnamed

import java.security.SecureRandom

private val random = SecureRandom()

/** A random 128-bit value as 32 hex digits, for OAuth state and nonce. */
fun generateNonce(): String {
    val bytes = ByteArray(16)
    random.nextBytes(bytes)
    return bytes.joinToString("") { "%02x".format(it) }
}
