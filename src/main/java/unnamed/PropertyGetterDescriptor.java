package unnamed;

/** A property getter. */
public interface PropertyGetterDescriptor extends CallableDescriptor {
}
