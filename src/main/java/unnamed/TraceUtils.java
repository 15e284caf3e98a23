package unnamed;

/** Trace section labels: android.os.Trace refuses names longer than 127 characters. */
public final class TraceUtils {
    public static final int MAX_SECTION_NAME = 127;

    public static String sectionName(String name) {
        return name.length() <= MAX_SECTION_NAME ? name : name.substring(0, MAX_SECTION_NAME);
    }
}
