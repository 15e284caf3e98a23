/*
 * Holds the mutable parts of a callable declaration as public fields, which the getters return
 * directly. The lists are created empty and final, so builders fill them in place, and the getters
 * hand out those same live lists, not copies. The scalar fields start as public visibility, final
 * modality and kind "declaration", with the return type and extension receiver unset.
 */
package unnamed;

import java.util.ArrayList;
import java.util.List;

/** A function, constructor or property: parameters, return type, receivers and overridden members. */
public abstract class CallableDeclaration extends DeclarationNode {
    public DeclarationVisibility visibility = DeclarationVisibility.PUBLIC;
    /**
     * Modality is an int taken from ClassDeclaration's constants, FINAL unless changed.
     */
    public int modality = ClassDeclaration.FINAL;
    public final List<TypeParameterDeclaration> typeParameters = new ArrayList<>();
    public final List<ValueParameterDeclaration> valueParameters = new ArrayList<>();
    public final List<ReceiverParameterDeclaration> contextReceivers = new ArrayList<>();
    public final List<CallableDeclaration> overridden = new ArrayList<>();
    /**
     * Null until set; getReturnType then gives null.
     */
    public TypeReference returnType;
    /**
     * Left null unless assigned; getExtensionReceiverParameter returns it as is.
     */
    public ReceiverParameterDeclaration extensionReceiver;
    /** "declaration", "fake_override", "delegation" or "synthesized". */
    public String memberKind = "declaration";
    public boolean synthesizedParameterNames;

    /**
     * The name and container go to DeclarationNode.
     */
    public CallableDeclaration(DeclName name, DeclarationNode container) {
        super(name, container);
    }

    public DeclarationVisibility getVisibility() {
        return visibility;
    }

    public int getModality() {
        return modality;
    }

    public List<TypeParameterDeclaration> getTypeParameters() {
        return typeParameters;
    }

    public List<ValueParameterDeclaration> getValueParameters() {
        return valueParameters;
    }

    public List<ReceiverParameterDeclaration> getContextReceiverParameters() {
        return contextReceivers;
    }

    public List<CallableDeclaration> getOverriddenDescriptors() {
        return overridden;
    }

    public TypeReference getReturnType() {
        return returnType;
    }

    public ReceiverParameterDeclaration getExtensionReceiverParameter() {
        return extensionReceiver;
    }

    public boolean hasSynthesizedParameterNames() {
        return synthesizedParameterNames;
    }
}
