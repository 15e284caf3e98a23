/*
 * Writes objects in the layout that ParcelReader parses: an object header, then tagged fields. A
 * fixed-size field (int, long or boolean) carries its size in the high 16 bits of its header.
 * Every other field, and the object itself, is written with a placeholder size that is patched
 * once the body is written. A caller brackets its fields between begin() and end(), passing along
 * the position that begin() returned. A null value writes nothing at all, so the reader's default
 * stands in for it.
 */
package unnamed;

import android.os.Bundle;
import android.os.IBinder;
import android.os.Parcel;
import android.os.Parcelable;

import java.util.List;
import java.util.function.Consumer;

/**
 * Writes the field-tagged parcel layout that ParcelReader reads. A field of unknown length is
 * written with a long-size header (0xFFFF in the high bits, then a size int patched in afterwards).
 * Null values are left out, so they read back as the reader's defaults.
 */
public final class ParcelWriter {
    private ParcelWriter() {
    }

    /**
     * Writes the header with 0xFFFF in the high bits, so the reader takes the size from the next
     * int, then a 0 placeholder for that size. It returns the position just after the placeholder,
     * where the body starts.
     */
    private static int beginField(Parcel parcel, int id) {
        parcel.writeInt(id | 0xFFFF0000);
        parcel.writeInt(0);
        return parcel.dataPosition();
    }

    private static void endField(Parcel parcel, int start) {
        int end = parcel.dataPosition();
        // Goes back to the placeholder, which sits 4 bytes before the body, and writes the body
        // length. For example, a body from 8 to 20 gets size 12. It then returns to the end so
        // later writes append.
        parcel.setDataPosition(start - 4);
        parcel.writeInt(end - start);
        parcel.setDataPosition(end);
    }

    /**
     * A null value writes neither a header nor a body.
     */
    private static void writeField(Parcel parcel, int id, Object value, Consumer<Parcel> body) {
        if (value != null) {
            int start = beginField(parcel, id);
            body.accept(parcel);
            endField(parcel, start);
        }
    }

    /** Starts an object; pass the result to end(). */
    public static int begin(Parcel parcel) {
        return beginField(parcel, ParcelReader.OBJECT_HEADER);
    }

    public static void end(Parcel parcel, int start) {
        endField(parcel, start);
    }

    public static void writeInt(Parcel parcel, int id, int value) {
        // Puts size 4 in the high half of the header, which ParcelReader.readInt and readBoolean
        // require. For id 2 the header is 0x00040002.
        parcel.writeInt(id | (4 << 16));
        parcel.writeInt(value);
    }

    public static void writeLong(Parcel parcel, int id, long value) {
        parcel.writeInt(id | (8 << 16));
        parcel.writeLong(value);
    }

    public static void writeBoolean(Parcel parcel, int id, boolean value) {
        writeInt(parcel, id, value ? 1 : 0);
    }

    public static void writeIntegerObject(Parcel parcel, int id, Integer value) {
        if (value != null) {
            writeInt(parcel, id, value);
        }
    }

    public static void writeString(Parcel parcel, int id, String value) {
        writeField(parcel, id, value, p -> p.writeString(value));
    }

    public static void writeBundle(Parcel parcel, int id, Bundle value) {
        writeField(parcel, id, value, p -> p.writeBundle(value));
    }

    public static void writeByteArray(Parcel parcel, int id, byte[] value) {
        writeField(parcel, id, value, p -> p.writeByteArray(value));
    }

    public static void writeStringList(Parcel parcel, int id, List<String> value) {
        writeField(parcel, id, value, p -> p.writeStringList(value));
    }

    public static void writeBinder(Parcel parcel, int id, IBinder value) {
        writeField(parcel, id, value, p -> p.writeStrongBinder(value));
    }

    public static void writeParcelable(Parcel parcel, int id, Parcelable value, int flags) {
        writeField(parcel, id, value, p -> value.writeToParcel(p, flags));
    }

    /** The count, then for each item 0 (null) or a non-zero size followed by the item. */
    public static void writeTypedList(Parcel parcel, int id, List<? extends Parcelable> value, int flags) {
        // Writes the item count first, then each item as its own size-prefixed record.
        writeField(parcel, id, value, p -> {
            p.writeInt(value.size());
            for (Parcelable item : value) {
                if (item == null) {
                    p.writeInt(0);
                } else {
                    // Writes 1 as a placeholder, so a non-null item is not taken for the 0 that
                    // marks a null item. It is then overwritten with the item's byte length.
                    int sizePos = p.dataPosition();
                    p.writeInt(1);
                    int itemStart = p.dataPosition();
                    item.writeToParcel(p, flags);
                    int itemEnd = p.dataPosition();
                    p.setDataPosition(sizePos);
                    p.writeInt(itemEnd - itemStart);
                    p.setDataPosition(itemEnd);
                }
            }
        });
    }
}
