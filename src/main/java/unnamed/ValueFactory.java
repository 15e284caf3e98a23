package unnamed;

/** Makes a value on request (a dagger Factory). */
public interface ValueFactory extends InstanceProvider {
}
