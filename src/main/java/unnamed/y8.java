package unnamed;

import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.io.OutputStream;

/** CodedOutputStream: writes the protobuf wire format; bytes are buffered until m() (flush). */
public final class y8 {
    private final OutputStream out;
    private final ByteArrayOutputStream buffer = new ByteArrayOutputStream();

    private y8(OutputStream out) {
        this.out = out;
    }

    // The buffer grows as needed, so the size is only a hint.
    public static y8 k(OutputStream out, int bufferSize) {
        return new y8(out);
    }

    /** Size of value as an unsigned varint. */
    public static int g(int value) {
        int size = 1;
        while ((value & ~0x7F) != 0) {
            size++;
            value >>>= 7;
        }
        return size;
    }

    public void z(int fieldNumber, int wireType) {
        x((fieldNumber << 3) | wireType);
    }

    public void x(int value) {
        writeVarint(value & 0xFFFFFFFFL);
    }

    public void writeVarint(long value) {
        while ((value & ~0x7FL) != 0) {
            buffer.write((int) (value & 0x7F) | 0x80);
            value >>>= 7;
        }
        buffer.write((int) value);
    }

    public void t(ProtoBytes bytes) {
        writeRaw(bytes.bytes);
    }

    public void writeRaw(byte[] bytes) {
        buffer.write(bytes, 0, bytes.length);
    }

    public void m() throws IOException {
        buffer.writeTo(out);
        buffer.reset();
        out.flush();
    }
}
