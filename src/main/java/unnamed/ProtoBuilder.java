package unnamed;

/** Message builder; copyOnWrite makes instance editable. */
public class ProtoBuilder extends MessageBuilder {
    public ProtoBuilder(Message defaultInstance) {
        super(defaultInstance);
    }

    public final void copyOnWrite() {
        ensureMutable();
    }
}
