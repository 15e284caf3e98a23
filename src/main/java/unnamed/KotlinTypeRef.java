package unnamed;

import java.util.List;

// A Kotlin type of the reflection type model: constructor, arguments, and its unwrapped form.
public abstract class KotlinTypeRef {
    public abstract TypeConstructorRef getConstructor();

    public abstract List getArguments();

    public abstract UnwrappedKotlinType unwrap();
}
