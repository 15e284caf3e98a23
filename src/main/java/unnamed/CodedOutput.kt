package unnamed

import java.io.IOException
import java.io.OutputStream

// A protobuf output stream (CodedOutputStream): tags go out as varints; `writer` is the message
// writer that nested messages are written through.
class CodedOutput(@JvmField val out: OutputStream) {
    @JvmField
    var writer: MessageWriter? = null

    // A tag is (field number << 3) | wire type, as an unsigned varint.
    @Throws(IOException::class)
    fun writeTag(fieldNumber: Int, wireType: Int) {
        var value = (fieldNumber shl 3) or wireType
        while (value and 0x7F.inv() != 0) {
            out.write((value and 0x7F) or 0x80)
            value = value ushr 7
        }
        out.write(value)
    }
}
