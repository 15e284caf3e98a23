// Stands in for the Flutter embedding's StandardMessageCodec/StandardMethodCodec: a small binary
// encoding (one type byte, then the value, little-endian) of null, booleans, numbers, strings,
// typed arrays, lists and maps. Subclasses add their own types through writeValue/readValueOfType.
package unnamed;

import java.io.ByteArrayOutputStream;
import java.nio.ByteBuffer;
import java.nio.ByteOrder;
import java.nio.charset.StandardCharsets;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

/**
 * Encodes each value as a type byte followed by its payload, with lengths in writeSize's variable
 * form. Decoding reads the parts in the same order and rejects any bytes left over. Unlike
 * Flutter's StandardMessageCodec, it neither writes nor skips alignment padding before doubles and
 * typed arrays, so its bytes for those values differ from Flutter's.
 */
public class StandardCodec implements ChannelCodec {
    public static final StandardCodec INSTANCE = new StandardCodec();

    static final byte NULL = 0, TRUE = 1, FALSE = 2, INT = 3, LONG = 4, DOUBLE = 6, STRING = 7,
            BYTES = 8, INTS = 9, LONGS = 10, DOUBLES = 11, LIST = 12, MAP = 13, FLOATS = 14;

    public StandardCodec() {
    }

    private static ByteBuffer toBuffer(ByteArrayOutputStream out) {
        return ByteBuffer.wrap(out.toByteArray()).order(ByteOrder.LITTLE_ENDIAN);
    }

    @Override
    public ByteBuffer encode(Object message) {
        if (message == null) return null;
        ByteArrayOutputStream out = new ByteArrayOutputStream();
        writeValue(out, message);
        return toBuffer(out);
    }

    @Override
    public Object decode(ByteBuffer message) {
        if (message == null) return null;
        message.order(ByteOrder.LITTLE_ENDIAN);
        Object value = readValue(message);
        if (message.hasRemaining()) throw new IllegalArgumentException("Message corrupted");
        return value;
    }

    @Override
    public ByteBuffer encodeMethodCall(MethodCall call) {
        ByteArrayOutputStream out = new ByteArrayOutputStream();
        writeValue(out, call.method);
        writeValue(out, call.arguments);
        return toBuffer(out);
    }

    @Override
    public MethodCall decodeMethodCall(ByteBuffer message) {
        message.order(ByteOrder.LITTLE_ENDIAN);
        Object method = readValue(message);
        Object arguments = readValue(message);
        if (method instanceof String && !message.hasRemaining()) return new MethodCall((String) method, arguments);
        throw new IllegalArgumentException("Method call corrupted");
    }

    @Override
    public ByteBuffer encodeSuccessEnvelope(Object result) {
        ByteArrayOutputStream out = new ByteArrayOutputStream();
        out.write(0);
        writeValue(out, result);
        return toBuffer(out);
    }

    @Override
    public ByteBuffer encodeErrorEnvelope(String code, String message, Object details) {
        ByteArrayOutputStream out = new ByteArrayOutputStream();
        out.write(1);
        writeValue(out, code);
        writeValue(out, message);
        // Flutter's method codec writes a Throwable's stack-trace string as the details. Here a
        // Throwable reaches writeValue and fails as an unsupported value.
        writeValue(out, details);
        return toBuffer(out);
    }

    @Override
    public Object decodeEnvelope(ByteBuffer envelope) {
        envelope.order(ByteOrder.LITTLE_ENDIAN);
        byte flag = envelope.get();
        if (flag == 0) {
            Object result = readValue(envelope);
            if (!envelope.hasRemaining()) return result;
        } else if (flag == 1) {
            Object code = readValue(envelope);
            Object message = readValue(envelope);
            Object details = readValue(envelope);
            if (code instanceof String && (message == null || message instanceof String) && !envelope.hasRemaining()) {
                throw new MethodChannel.FlutterException((String) code, (String) message, details);
            }
        }
        throw new IllegalArgumentException("Envelope corrupted");
    }

    // Sizes below 254 take one byte; 254 marks a two-byte size, 255 a four-byte one.
    protected static void writeSize(ByteArrayOutputStream out, int size) {
        if (size < 254) {
            out.write(size);
        } else if (size <= 0xffff) {
            out.write(254);
            out.write(size);
            out.write(size >>> 8);
        } else {
            out.write(255);
            writeInt(out, size);
        }
    }

    protected static void writeInt(ByteArrayOutputStream out, int v) {
        for (int i = 0; i < 4; i++) out.write(v >>> (8 * i));
    }

    protected static void writeLong(ByteArrayOutputStream out, long v) {
        for (int i = 0; i < 8; i++) out.write((int) (v >>> (8 * i)));
    }

    protected static void writeBytes(ByteArrayOutputStream out, byte[] bytes) {
        writeSize(out, bytes.length);
        out.write(bytes, 0, bytes.length);
    }

    protected static int readSize(ByteBuffer buffer) {
        int b = buffer.get() & 0xff;
        if (b < 254) return b;
        if (b == 254) return buffer.getChar();
        return buffer.getInt();
    }

    protected void writeValue(ByteArrayOutputStream out, Object value) {
        if (value == null) {
            out.write(NULL);
        } else if (value instanceof Boolean) {
            out.write((Boolean) value ? TRUE : FALSE);
        } else if (value instanceof Integer || value instanceof Short || value instanceof Byte) {
            out.write(INT);
            writeInt(out, ((Number) value).intValue());
        } else if (value instanceof Long) {
            out.write(LONG);
            writeLong(out, (Long) value);
        } else if (value instanceof Float || value instanceof Double) {
            // Flutter pads the stream to a multiple of 8 before a double. This stub writes the
            // eight bytes straight after the type byte.
            out.write(DOUBLE);
            writeLong(out, Double.doubleToLongBits(((Number) value).doubleValue()));
        } else if (value instanceof CharSequence) {
            out.write(STRING);
            writeBytes(out, value.toString().getBytes(StandardCharsets.UTF_8));
        } else if (value instanceof byte[]) {
            out.write(BYTES);
            writeBytes(out, (byte[]) value);
        } else if (value instanceof int[]) {
            // Flutter also pads before typed arrays: to 4 for int and float arrays, and to 8 for
            // long and double arrays. This stub writes no padding, and readValueOfType reads these
            // arrays unpadded.
            out.write(INTS);
            int[] a = (int[]) value;
            writeSize(out, a.length);
            for (int v : a) writeInt(out, v);
        } else if (value instanceof long[]) {
            out.write(LONGS);
            long[] a = (long[]) value;
            writeSize(out, a.length);
            for (long v : a) writeLong(out, v);
        } else if (value instanceof double[]) {
            out.write(DOUBLES);
            double[] a = (double[]) value;
            writeSize(out, a.length);
            for (double v : a) writeLong(out, Double.doubleToLongBits(v));
        } else if (value instanceof float[]) {
            out.write(FLOATS);
            float[] a = (float[]) value;
            writeSize(out, a.length);
            for (float v : a) writeInt(out, Float.floatToIntBits(v));
        } else if (value instanceof List) {
            out.write(LIST);
            List<?> list = (List<?>) value;
            writeSize(out, list.size());
            for (Object o : list) writeValue(out, o);
        } else if (value instanceof Map) {
            out.write(MAP);
            Map<?, ?> map = (Map<?, ?>) value;
            writeSize(out, map.size());
            for (Map.Entry<?, ?> e : map.entrySet()) {
                writeValue(out, e.getKey());
                writeValue(out, e.getValue());
            }
        } else {
            throw new IllegalArgumentException("Unsupported value: '" + value + "' of type '" + value.getClass() + "'");
        }
    }

    protected final Object readValue(ByteBuffer buffer) {
        if (!buffer.hasRemaining()) throw new IllegalArgumentException("Message corrupted");
        return readValueOfType(buffer.get(), buffer);
    }

    protected Object readValueOfType(byte type, ByteBuffer buffer) {
        switch (type) {
            case NULL:
                return null;
            case TRUE:
                return true;
            case FALSE:
                return false;
            case INT:
                return buffer.getInt();
            case LONG:
                return buffer.getLong();
            case DOUBLE:
                return buffer.getDouble();
            case STRING:
            case BYTES: {
                byte[] bytes = new byte[readSize(buffer)];
                buffer.get(bytes);
                return type == STRING ? new String(bytes, StandardCharsets.UTF_8) : bytes;
            }
            case INTS: {
                int[] a = new int[readSize(buffer)];
                for (int i = 0; i < a.length; i++) a[i] = buffer.getInt();
                return a;
            }
            case LONGS: {
                long[] a = new long[readSize(buffer)];
                for (int i = 0; i < a.length; i++) a[i] = buffer.getLong();
                return a;
            }
            case DOUBLES: {
                double[] a = new double[readSize(buffer)];
                for (int i = 0; i < a.length; i++) a[i] = buffer.getDouble();
                return a;
            }
            case FLOATS: {
                float[] a = new float[readSize(buffer)];
                for (int i = 0; i < a.length; i++) a[i] = buffer.getFloat();
                return a;
            }
            case LIST: {
                int size = readSize(buffer);
                List<Object> list = new ArrayList<>(size);
                for (int i = 0; i < size; i++) list.add(readValue(buffer));
                return list;
            }
            case MAP: {
                int size = readSize(buffer);
                Map<Object, Object> map = new HashMap<>();
                for (int i = 0; i < size; i++) map.put(readValue(buffer), readValue(buffer));
                return map;
            }
            // Type 5, which Flutter's codec reads as a BigInteger from a hex string, ends up here
            // and throws.
            default:
                throw new IllegalArgumentException("Message corrupted");
        }
    }
}
