package unnamed;

/** The key type of SharedHelpers.classPairBinding. */
public interface BindingKey {
}
