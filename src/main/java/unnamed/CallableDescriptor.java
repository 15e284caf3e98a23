package unnamed;

import java.util.List;

/** A callable: v() the extension receiver (or null), d0() the value parameters (ValueParameter). */
public interface CallableDescriptor extends NamedDeclaration {
    ReceiverParameter v();

    List d0();

    KotlinType getReturnType();
}
