package unnamed

import java.io.IOException

// Writes one message type's fields through a writer (protobuf-javalite Schema).
fun interface ProtoSchema {
    @Throws(IOException::class)
    fun writeTo(writer: MessageWriter?, message: ProtoMessage)
}
