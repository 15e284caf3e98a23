package unnamed;

/** A simple function. */
public interface SimpleFunctionDescriptor extends CallableDescriptor, ContainedDeclaration {
}
