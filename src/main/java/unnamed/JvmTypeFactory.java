package unnamed;

/** Makes JVM types from descriptors. */
public final class JvmTypeFactory {
    public static final JvmTypeFactory a = new JvmTypeFactory();

    public JvmType b(String descriptor) {
        return new JvmType(descriptor);
    }
}
