package unnamed;

import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.io.OutputStream;

/** CodedOutputStream: writes the protobuf wire format; bytes are buffered until flush(). */
public final class ProtoWriter {
    private final OutputStream out;
    private final ByteArrayOutputStream buffer = new ByteArrayOutputStream();

    private ProtoWriter(OutputStream out) {
        this.out = out;
    }

    // The buffer grows as needed, so the size is only a hint.
    public static ProtoWriter newInstance(OutputStream out, int bufferSize) {
        return new ProtoWriter(out);
    }

    /** Size of value as an unsigned varint. */
    public static int varintSize(int value) {
        int size = 1;
        while ((value & ~0x7F) != 0) {
            size++;
            value >>>= 7;
        }
        return size;
    }

    public void writeTag(int fieldNumber, int wireType) {
        writeUInt32((fieldNumber << 3) | wireType);
    }

    public void writeUInt32(int value) {
        writeVarint(value & 0xFFFFFFFFL);
    }

    public void writeVarint(long value) {
        while ((value & ~0x7FL) != 0) {
            buffer.write((int) (value & 0x7F) | 0x80);
            value >>>= 7;
        }
        buffer.write((int) value);
    }

    public void writeRaw(ProtoBytes bytes) {
        writeRaw(bytes.bytes);
    }

    public void writeRaw(byte[] bytes) {
        buffer.write(bytes, 0, bytes.length);
    }

    public void flush() throws IOException {
        buffer.writeTo(out);
        buffer.reset();
        out.flush();
    }
}
