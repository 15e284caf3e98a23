package unnamed;

/** The primitive type of SharedHelpers.classPairBinding. */
public interface BindingPrimitive {
}
