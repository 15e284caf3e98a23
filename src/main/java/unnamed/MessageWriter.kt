package unnamed

import java.io.IOException

// Writes the fields of a message into an output (protobuf-javalite Writer); a group is framed by
// start and end tags.
interface MessageWriter {
    @Throws(IOException::class)
    fun writeGroup(fieldNumber: Int, value: Any?, schema: ProtoSchema)
}
