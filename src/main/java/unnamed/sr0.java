package unnamed;

/** A JVM type; toString gives its descriptor. */
public final class sr0 {
    public final String a;

    public sr0(String a) {
        this.a = a;
    }

    @Override
    public String toString() {
        return a;
    }
}
