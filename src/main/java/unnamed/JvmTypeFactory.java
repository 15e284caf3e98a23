package unnamed;

/** Makes JVM types from descriptors. */
public final class JvmTypeFactory {
    public static final JvmTypeFactory INSTANCE = new JvmTypeFactory();

    public JvmType fromDescriptor(String descriptor) {
        return new JvmType(descriptor);
    }
}
