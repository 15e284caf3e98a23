/*
 * Parses the protobuf wire format from one byte array, with pos moving forward as each read
 * consumes bytes. readTag, readVarint and readRawBytes are the base reads, and the
 * length-delimited, bytes and string reads build on them. skipField copies an unknown field into a
 * ProtoWriter, including nested groups, by calling itself. lastTag keeps the latest tag so that a
 * group's end tag can be checked after the nested skip.
 */
package unnamed;

import java.io.IOException;
import java.nio.charset.StandardCharsets;
import java.util.Arrays;

/** CodedInputStream over a byte array: reads tags, varints and length-delimited values. */
public final class ProtoReader {
    private final byte[] buffer;
    private final int limit;
    private int pos;
    /**
     * Latest tag returned by readTag, or 0 after the input ended; checkLastTagWas compares against
     * it.
     */
    private int lastTag;

    public ProtoReader(byte[] buffer) {
        this.buffer = buffer;
        this.limit = buffer.length;
    }

    /** 0 at the end of the input. */
    public int readTag() throws IOException {
        if (pos == limit) {
            lastTag = 0;
            return 0;
        }
        // A tag is fieldNumber << 3 | wireType, so field number 0 is invalid; for example tag 0x07
        // has field 0 and is rejected.
        lastTag = (int) readVarint();
        if ((lastTag >>> 3) == 0) {
            throw new MessageParseException("Protocol message contained an invalid tag (zero).");
        }
        return lastTag;
    }

    /** Throws unless the last tag read was value (0: the input ended, not on an end-group tag). */
    public void checkLastTagWas(int value) throws MessageParseException {
        if (lastTag != value) {
            throw new MessageParseException("Protocol message end-group tag did not match expected tag.");
        }
    }

    public long readVarint() throws IOException {
        long result = 0;
        // At most ten bytes are read (shifts 0 to 63). For example, bytes 0xAC 0x02 give 0x2C | 2
        // << 7 = 300. A continuation bit on the tenth byte makes the varint malformed.
        for (int shift = 0; shift < 64; shift += 7) {
            byte b = readRawBytes(1)[0];
            result |= (long) (b & 0x7F) << shift;
            if ((b & 0x80) == 0) {
                return result;
            }
        }
        throw new MessageParseException("CodedInputStream encountered a malformed varint.");
    }

    public byte[] readRawBytes(int size) throws IOException {
        if (size < 0) {
            throw new MessageParseException("CodedInputStream encountered an embedded string or message which claimed to have negative size.");
        }
        // Written as size > limit - pos rather than pos + size > limit, so a very large size
        // cannot overflow int.
        if (size > limit - pos) {
            throw new MessageParseException("While parsing a protocol message, the input ended unexpectedly in the middle of a field.");
        }
        pos += size;
        return Arrays.copyOfRange(buffer, pos - size, pos);
    }

    public byte[] readLengthDelimited() throws IOException {
        // The length varint is cast to int; readRawBytes rejects a negative result.
        return readRawBytes((int) readVarint());
    }

    public CopiedBytes readBytes() throws IOException {
        return new CopiedBytes(readLengthDelimited());
    }

    public String readString() throws IOException {
        return new String(readLengthDelimited(), StandardCharsets.UTF_8);
    }

    /** Skips the field of tag and copies it to out; false for an end-group tag, which ends a group. */
    public boolean skipField(int tag, ProtoWriter out) throws IOException {
        // The low three bits are the wire type: 0 varint, 1 fixed64, 2 length-delimited, 3 start
        // group, 4 end group, 5 fixed32.
        switch (tag & 7) {
            case 0:
                long value = readVarint();
                out.writeUInt32(tag);
                out.writeVarint(value);
                return true;
            case 1:
                byte[] fixed64 = readRawBytes(8);
                out.writeUInt32(tag);
                out.writeRaw(fixed64);
                return true;
            case 2:
                byte[] data = readLengthDelimited();
                out.writeUInt32(tag);
                // The length is encoded again from the copied data, so it equals the length that
                // was read.
                out.writeUInt32(data.length);
                out.writeRaw(data);
                return true;
            case 3:
                out.writeUInt32(tag);
                int inner;
                // Skips nested fields until the input ends (tag 0) or a nested skipField meets an
                // end-group tag and returns false.
                do {
                    inner = readTag();
                } while (inner != 0 && skipField(inner, out));
                // Keeps the field number and sets the wire type to 4: start tag 43 (field 5, type
                // 3) ends with 44.
                int endTag = ((tag >>> 3) << 3) | 4;
                // Throws when the input ended inside the group (lastTag 0) or when the end tag
                // belongs to another field.
                checkLastTagWas(endTag);
                out.writeUInt32(endTag);
                return true;
            case 4:
                // Nothing is written here; the enclosing case 3 writes the matching end tag
                // itself.
                return false;
            case 5:
                byte[] fixed32 = readRawBytes(4);
                out.writeUInt32(tag);
                out.writeRaw(fixed32);
                return true;
            default:
                throw new MessageParseException("Protocol message tag had invalid wire type.");
        }
    }
}
