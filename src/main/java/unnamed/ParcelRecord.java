/*
 * A base for parcelable records whose equality and hash come from reflection over their public
 * fields. Two records are equal only when they have the same runtime class and deepEquals finds
 * the same field values, so array fields compare by content. hashCode uses the same value list,
 * which keeps it consistent with equals.
 */
package unnamed;

import android.os.Parcelable;

import java.lang.reflect.Field;
import java.lang.reflect.Modifier;
import java.util.Arrays;

/** A parcel record: equal to another of its class whose public instance fields are equal. */
public abstract class ParcelRecord implements Parcelable {
    @Override
    public int describeContents() {
        // Reports no special contents, such as file descriptors, to the Parcelable machinery.
        return 0;
    }

    @Override
    public boolean equals(Object other) {
        return other != null && other.getClass() == getClass() && Arrays.deepEquals(fieldValues(this), fieldValues(other));
    }

    @Override
    public int hashCode() {
        return Arrays.deepHashCode(fieldValues(this));
    }

    private static Object[] fieldValues(Object record) {
        // getFields lists public fields only, including inherited ones, so private state never
        // affects equality.
        Field[] fields = record.getClass().getFields();
        Object[] values = new Object[fields.length];
        try {
            for (int i = 0; i < fields.length; i++) {
                // Static fields count as null, so shared class state cannot make two records
                // differ.
                values[i] = Modifier.isStatic(fields[i].getModifiers()) ? null : fields[i].get(record);
            }
        } catch (IllegalAccessException e) {
            throw new IllegalStateException(e);
        }
        return values;
    }
}
