package unnamed;

/** Creates a component from the components it looks up. */
public interface InstanceFactory {
    Object createExecutorHolder(ComponentLookup lookup);
}
