package unnamed;

/** The JVM extensions of serialized types; isRaw marks a type read from a Java raw type. */
public final class JvmExtensions {
    public static final JvmExtensions isRaw = new JvmExtensions("is_raw");
    public final String name;

    private JvmExtensions(String name) {
        this.name = name;
    }

    @Override
    public String toString() {
        return name;
    }
}
