package unnamed;

/** A named marker value. */
public final class ti0 {
    public final String a;
    public final int b;

    public ti0(String a, int b) {
        this.a = a;
        this.b = b;
    }

    @Override
    public String toString() {
        return "<" + a + ">";
    }
}
