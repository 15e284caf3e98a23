/*
 * Maps one message class onto the protobuf wire format by reflection, keeping a field array and a
 * parallel array of field numbers built once per class. writeTo emits each non-default field as a
 * varint or a length-delimited record; the stream mergeFrom reads tags, finds the field by number
 * and sets it, recursing into embedded messages through SchemaRegistry. The object mergeFrom
 * copies set fields between instances, and makeImmutable freezes embedded messages depth first.
 */
package unnamed;

import java.io.IOException;
import java.lang.reflect.Field;
import java.lang.reflect.Modifier;
import java.nio.charset.StandardCharsets;
import java.util.ArrayList;
import java.util.List;

/**
 * Reads, writes, merges and freezes one message class's fields by reflection. Fields are named in
 * the info's objects; where the names are blank, the declared fields (bitField words aside) are
 * taken in order. A field's number is its char in info, or its position from 1.
 * int/long/boolean are varints, String and ProtoBytes are length-delimited, Message fields are embedded.
 */
public final class MessageSchema {
    private final Field[] fields;
    private final int[] numbers;

    public MessageSchema(Class messageClass, MessageSchemaInfo info) {
        List<Field> list = new ArrayList<>();
        try {
            // Names are used only when the first object is a non-empty string; an empty array or a
            // leading "" falls back to the declared instance fields.
            if (info.objects.length > 0 && !"".equals(info.objects[0])) {
                for (Object name : info.objects) {
                    list.add(messageClass.getDeclaredField((String) name));
                }
            } else {
                for (Field field : messageClass.getDeclaredFields()) {
                    if (!Modifier.isStatic(field.getModifiers()) && !field.getName().startsWith("bitField")) {
                        list.add(field);
                    }
                }
            }
        } catch (NoSuchFieldException e) {
            throw new IllegalStateException(e);
        }
        fields = list.toArray(new Field[0]);
        numbers = new int[fields.length];
        for (int i = 0; i < fields.length; i++) {
            fields[i].setAccessible(true);
            // A field's number is the char code at its position in info; fields past the end of
            // info take position plus one, so with an empty info three fields get 1, 2 and 3.
            numbers[i] = i < info.info.length() ? info.info.charAt(i) : i + 1;
        }
    }

    private static Object get(Field field, Object message) {
        try {
            return field.get(message);
        } catch (IllegalAccessException e) {
            throw new IllegalStateException(e);
        }
    }

    private static void set(Field field, Object message, Object value) {
        try {
            field.set(message, value);
        } catch (IllegalAccessException e) {
            throw new IllegalStateException(e);
        }
    }

    /**
     * Both Integer and Long zero are checked because Integer 0 never equals Long 0; values
     * matching here are neither written nor copied by the object merge.
     */
    private static boolean isDefault(Object value) {
        return value == null || Integer.valueOf(0).equals(value) || Long.valueOf(0).equals(value) || Boolean.FALSE.equals(value)
                || "".equals(value) || (value instanceof ProtoBytes && ((ProtoBytes) value).size() == 0);
    }

    public void writeTo(Object message, ProtoWriter out) {
        for (int i = 0; i < fields.length; i++) {
            Object value = get(fields[i], message);
            if (isDefault(value)) {
                continue;
            }
            if (value instanceof Integer || value instanceof Long || value instanceof Boolean) {
                out.writeTag(numbers[i], 0);
                // A boolean reaching here is true and is written as 1; an int is masked to
                // unsigned 32 bits, so -1 goes out as the 5-byte varint of 4294967295 instead of a
                // sign-extended 64-bit value.
                out.writeVarint(value instanceof Boolean ? 1 : value instanceof Integer ? ((Integer) value) & 0xFFFFFFFFL : (Long) value);
                continue;
            }
            // The payload is UTF-8 for strings, the raw array for ProtoBytes, and the fully
            // serialized bytes of an embedded message.
            byte[] data = value instanceof String ? ((String) value).getBytes(StandardCharsets.UTF_8)
                    : value instanceof ProtoBytes ? ((ProtoBytes) value).bytes : ((Message) value).toBytes().bytes;
            // Wire type 2: tag, then the byte length as a varint, then the bytes.
            out.writeTag(numbers[i], 2);
            out.writeUInt32(data.length);
            out.writeRaw(data);
        }
    }

    /** Reads fields until the input ends; fields of other numbers or wire types are skipped. */
    public void mergeFrom(Object message, ProtoReader input) throws IOException {
        // Skipped fields are copied into this throwaway buffer and never read back.
        ProtoWriter skipped = ProtoWriter.newInstance(new BytesOutput(), 0);
        int tag;
        // A tag of 0 means the input is exhausted and ends the loop.
        while ((tag = input.readTag()) != 0) {
            int index = -1;
            // The scan does not stop at the first match, so if two fields share a number the later
            // one receives the value.
            for (int i = 0; i < fields.length; i++) {
                if (numbers[i] == tag >>> 3) {
                    index = i;
                }
            }
            Class type = index < 0 ? null : fields[index].getType();
            boolean varint = type == int.class || type == long.class || type == boolean.class;
            // Int, long and boolean fields accept only wire type 0 and all other fields only type
            // 2; an unknown number or a mismatched wire type is skipped, and the merge returns as
            // soon as skipField reports false.
            if (type == null || (tag & 7) != (varint ? 0 : 2)) {
                if (!input.skipField(tag, skipped)) {
                    return;
                }
                continue;
            }
            Field field = fields[index];
            if (type == int.class) {
                set(field, message, (int) input.readVarint());
            } else if (type == long.class) {
                set(field, message, input.readVarint());
            } else if (type == boolean.class) {
                set(field, message, input.readVarint() != 0);
            } else if (type == String.class) {
                set(field, message, input.readString());
            } else if (ProtoBytes.class.isAssignableFrom(type)) {
                set(field, message, input.readBytes());
            } else {
                // A repeated occurrence of an embedded field merges rather than replaces: the
                // current value's set fields are copied into a fresh instance, then the new bytes
                // are merged over them, and the fresh instance is stored.
                Message inner = Message.defaultFor(type).newMutableInstance();
                Object current = get(field, message);
                if (current != null) {
                    SchemaRegistry.INSTANCE.schemaFor(type).mergeFrom(inner, current);
                }
                SchemaRegistry.INSTANCE.schemaFor(type).mergeFrom(inner, new ProtoReader(input.readLengthDelimited()));
                set(field, message, inner);
            }
        }
    }

    /** Copies the fields set in source over target. */
    public void mergeFrom(Object target, Object source) {
        // Only values set in source are copied, so a default in source never clears a value
        // already in target.
        for (Field field : fields) {
            Object value = get(field, source);
            if (!isDefault(value)) {
                set(field, target, value);
            }
        }
    }

    /** Freezes the embedded messages. */
    public void makeImmutable(Object message) {
        for (Field field : fields) {
            Object value = get(field, message);
            // Already frozen messages are passed over, so subtrees frozen earlier are not walked
            // again.
            if (value instanceof Message && ((Message) value).isMutable()) {
                SchemaRegistry.INSTANCE.schemaFor(value.getClass()).makeImmutable(value);
                ((Message) value).markImmutable();
            }
        }
    }
}
