/*
 * Encodes extension values in protobuf wire format straight onto output.out: writeField writes the
 * tag from number and wire type, then writeElement picks the encoding by field type. Integers go
 * as base-128 varints, fixed types as little-endian bytes, and strings, bytes and nested messages
 * as a varint length followed by the bytes.
 */
package unnamed

import java.io.ByteArrayOutputStream
import java.io.IOException

// Writes one extension value without its tag (protobuf FieldSet.writeElementNoTag).
object ExtensionFields {
    @JvmStatic
    @Throws(IOException::class)
    fun writeElement(output: CodedOutput, type: WireFieldType, value: Any?) {
        when (type) {
            WireFieldType.DOUBLE -> writeFixed(output, java.lang.Double.doubleToRawLongBits(value as Double), 8)
            WireFieldType.FLOAT -> writeFixed(output, java.lang.Float.floatToRawIntBits(value as Float).toLong(), 4)
            WireFieldType.INT64, WireFieldType.UINT64 -> writeVarint(output, value as Long)
            // toLong sign-extends, so a negative INT32 or ENUM takes ten varint bytes: -1 becomes
            // nine 0xFF bytes then 0x01.
            WireFieldType.INT32, WireFieldType.ENUM -> writeVarint(output, (value as Number).toInt().toLong())
            // Masking keeps UINT32 unsigned: -1 writes as 4294967295, five bytes.
            WireFieldType.UINT32 -> writeVarint(output, (value as Int).toLong() and 0xFFFFFFFFL)
            WireFieldType.FIXED64, WireFieldType.SFIXED64 -> writeFixed(output, value as Long, 8)
            WireFieldType.FIXED32, WireFieldType.SFIXED32 -> writeFixed(output, (value as Int).toLong(), 4)
            WireFieldType.BOOL -> output.out.write(if (value as Boolean) 1 else 0)
            // Zigzag maps small magnitudes to small varints: 0 to 0, -1 to 1, 1 to 2, -2 to 3.
            WireFieldType.SINT32 -> writeVarint(output, (((value as Int) shl 1) xor (value shr 31)).toLong() and 0xFFFFFFFFL)
            WireFieldType.SINT64 -> writeVarint(output, ((value as Long) shl 1) xor (value shr 63))
            WireFieldType.STRING -> writeBytes(output, (value as String).toByteArray(Charsets.UTF_8))
            WireFieldType.BYTES -> writeBytes(output, value as ByteArray)
            WireFieldType.GROUP -> (value as ProtoMessage).writeTo(output)
            WireFieldType.MESSAGE -> {
                // The nested message is first encoded into a buffer because its length has to
                // precede its bytes.
                val bytes = ByteArrayOutputStream()
                (value as ProtoMessage).writeTo(CodedOutput(bytes))
                writeBytes(output, bytes.toByteArray())
            }
        }
    }

    // Tag and value of one field.
    @JvmStatic
    @Throws(IOException::class)
    fun writeField(output: CodedOutput, number: Int, type: WireFieldType, value: Any?) {
        output.writeTag(number, type.wireType)
        writeElement(output, type, value)
    }

    private fun writeVarint(output: CodedOutput, value: Long) {
        var rest = value
        // Emits the low 7 bits with the continuation bit while higher bits remain; 300 writes 0xAC
        // then 0x02. ushr lets a negative value end after ten bytes.
        while (rest and 0x7FL.inv() != 0L) {
            output.out.write(((rest and 0x7F) or 0x80).toInt())
            rest = rest ushr 7
        }
        output.out.write(rest.toInt())
    }

    // Little-endian, `size` bytes.
    private fun writeFixed(output: CodedOutput, value: Long, size: Int) {
        // Byte i holds bits 8i to 8i+7, so FLOAT 1.0f (0x3F800000) writes 00 00 80 3F.
        for (i in 0 until size) {
            output.out.write((value ushr (8 * i)).toInt() and 0xFF)
        }
    }

    private fun writeBytes(output: CodedOutput, bytes: ByteArray) {
        writeVarint(output, bytes.size.toLong())
        output.out.write(bytes)
    }
}
