package unnamed;

/** A constructor. */
public interface ConstructorDescriptor extends CallableDescriptor {
}
