package unnamed;

import android.os.Bundle;
import android.os.Parcel;
import android.os.Parcelable;

import com.google.android.gms.common.api.Status;

import java.util.ArrayList;
import java.util.function.Function;

/**
 * Reads the field-tagged parcel layout: an object header (id 0x4F45, size) and then fields whose
 * header int has the field id in the low 16 bits and the size in the high 16 bits, or 0xFFFF there
 * and the size in the next int.
 */
public final class ParcelReader {
    public static final int OBJECT_HEADER = 0x4F45;

    private ParcelReader() {
    }

    /** Thrown for a parcel that does not follow the layout. */
    public static final class ParseException extends RuntimeException {
        public ParseException(String message, Parcel parcel) {
            super(message + " Parcel: pos=" + parcel.dataPosition() + " size=" + parcel.dataSize());
        }
    }

    public static int readSize(Parcel parcel, int header) {
        if ((header & 0xFFFF0000) != 0xFFFF0000) {
            return (header >> 16) & 0xFFFF;
        }
        return parcel.readInt();
    }

    /** Reads the object header and returns the position where the object ends. */
    public static int readHeader(Parcel parcel) {
        int header = parcel.readInt();
        int size = readSize(parcel, header);
        int start = parcel.dataPosition();
        if ((char) header != OBJECT_HEADER) {
            throw new ParseException("Expected object header. Got 0x" + Integer.toHexString(header), parcel);
        }
        int end = start + size;
        if (end < start || end > parcel.dataSize()) {
            throw new ParseException("Size read is invalid start=" + start + " end=" + end, parcel);
        }
        return end;
    }

    public static void skipUnknown(Parcel parcel, int header) {
        int size = readSize(parcel, header);
        parcel.setDataPosition(parcel.dataPosition() + size);
    }

    public static void assertSize(Parcel parcel, int size, int expected) {
        if (size != expected) {
            throw new ParseException("Expected size " + expected + " got " + size + " (0x" + Integer.toHexString(size) + ")", parcel);
        }
    }

    public static void checkEnd(Parcel parcel, int end) {
        if (parcel.dataPosition() != end) {
            throw new ParseException("Overread allowed size end=" + end, parcel);
        }
    }

    public static int readInt(Parcel parcel, int header) {
        assertSize(parcel, readSize(parcel, header), 4);
        return parcel.readInt();
    }

    public static long readLong(Parcel parcel, int header) {
        assertSize(parcel, readSize(parcel, header), 8);
        return parcel.readLong();
    }

    public static boolean readBoolean(Parcel parcel, int header) {
        assertSize(parcel, readSize(parcel, header), 4);
        return parcel.readInt() != 0;
    }

    // A variable-size field: null when its size is 0, else read by fn and the position set past it.
    private static <T> T readField(Parcel parcel, int header, Function<Parcel, T> fn) {
        int size = readSize(parcel, header);
        int pos = parcel.dataPosition();
        if (size == 0) {
            return null;
        }
        T value = fn.apply(parcel);
        parcel.setDataPosition(pos + size);
        return value;
    }

    public static String readString(Parcel parcel, int header) {
        return readField(parcel, header, Parcel::readString);
    }

    public static Bundle readBundle(Parcel parcel, int header) {
        return readField(parcel, header, Parcel::readBundle);
    }

    public static byte[] readByteArray(Parcel parcel, int header) {
        return readField(parcel, header, Parcel::createByteArray);
    }

    public static ArrayList<String> readStringList(Parcel parcel, int header) {
        return readField(parcel, header, Parcel::createStringArrayList);
    }

    public static Object readParcelable(Parcel parcel, int header, Parcelable.Creator creator) {
        return readField(parcel, header, creator::createFromParcel);
    }

    public static ArrayList readTypedList(Parcel parcel, int header, Parcelable.Creator creator) {
        return readField(parcel, header, p -> p.createTypedArrayList(creator));
    }

    /**
     * The status of an auth service error "CODE" or "CODE:detail": known codes get their error
     * number, others the internal-error number; the detail (or the whole text) is the message.
     */
    public static Status toStatus(String error) {
        if (error == null || error.isEmpty()) {
            return new Status(17499, null, null, null);
        }
        String[] parts = error.split(":", 2);
        String code = parts[0].trim();
        String detail = parts.length > 1 ? parts[1].trim() : null;
        Integer number = ERROR_CODES.get(code);
        if (number == null) {
            return new Status(17499, error, null, null);
        }
        return new Status(number, detail != null ? detail : code, null, null);
    }

    private static final java.util.Map<String, Integer> ERROR_CODES = new java.util.HashMap<>();

    static {
        String[] names = {"INVALID_CUSTOM_TOKEN", "CREDENTIAL_MISMATCH", "INVALID_IDP_RESPONSE", "USER_DISABLED",
                "OPERATION_NOT_ALLOWED", "EMAIL_EXISTS", "INVALID_EMAIL", "INVALID_PASSWORD", "TOO_MANY_ATTEMPTS_TRY_LATER",
                "EMAIL_NOT_FOUND", "FEDERATED_USER_ID_ALREADY_LINKED", "CREDENTIAL_TOO_OLD_LOGIN_AGAIN",
                "PROVIDER_ALREADY_LINKED", "NO_SUCH_PROVIDER", "INVALID_ID_TOKEN", "TOKEN_EXPIRED", "INVALID_API_KEY",
                "USER_MISMATCH", "WEAK_PASSWORD", "USER_NOT_FOUND", "INTERNAL_SUCCESS_SIGN_OUT"};
        int[] numbers = {17000, 17002, 17004, 17005, 17006, 17007, 17008, 17009, 17010, 17011, 17025, 17014, 17015,
                17016, 17017, 17021, 17023, 17024, 17026, 17011, 17091};
        for (int i = 0; i < names.length; i++) {
            ERROR_CODES.put(names[i], numbers[i]);
        }
    }
}
