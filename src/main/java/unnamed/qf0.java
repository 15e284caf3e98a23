package unnamed;

/** Message base of the older lite runtime. */
public abstract class qf0 {
    /** Serialized size. */
    public abstract int b();

    /** A new builder. */
    public abstract jf0 c();

    /** Whether all required fields are set. */
    public abstract boolean d();

    /** A builder holding this message. */
    public abstract jf0 e();

    /** Writes the fields. */
    public abstract void f(ProtoWriter out);
}
