package unnamed;

/** A JVM type; toString gives its descriptor. */
public final class JvmType {
    public final String descriptor;

    public JvmType(String descriptor) {
        this.descriptor = descriptor;
    }

    @Override
    public String toString() {
        return descriptor;
    }
}
