package unnamed;

/** A provider of one fixed instance (dagger InstanceFactory). */
public final class InstanceHolder implements ValueFactory {
    public final Object value;

    public InstanceHolder(Object value) {
        this.value = value;
    }

    @Override
    public Object get() {
        return value;
    }
}
