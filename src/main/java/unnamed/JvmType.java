package unnamed;

/** A JVM type; toString gives its descriptor. */
public final class JvmType {
    public final String a;

    public JvmType(String a) {
        this.a = a;
    }

    @Override
    public String toString() {
        return a;
    }
}
