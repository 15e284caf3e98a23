package unnamed;

/** Makes JVM types from descriptors. */
public final class ef0 {
    public static final ef0 a = new ef0();

    public sr0 b(String descriptor) {
        return new sr0(descriptor);
    }
}
