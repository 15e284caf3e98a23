package unnamed;

import java.util.List;

/** A callable: its extension receiver (or null), value parameters (ValueParameter) and return type. */
public interface CallableDescriptor extends NamedDeclaration {
    ReceiverParameter getExtensionReceiverParameter();

    List getValueParameters();

    KotlinType getReturnType();
}
