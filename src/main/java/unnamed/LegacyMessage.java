package unnamed;

/** Message base of the older lite runtime. */
public abstract class LegacyMessage {
    /** Serialized size. */
    public abstract int getSerializedSize();

    /** A new builder. */
    public abstract LegacyBuilder newBuilderForType();

    /** Whether all required fields are set. */
    public abstract boolean isInitialized();

    /** A builder holding this message. */
    public abstract LegacyBuilder toBuilder();

    /** Writes the fields. */
    public abstract void writeTo(ProtoWriter out);
}
