/*
 * Holds the declared shape of a class-like declaration: its kind and modality as int codes, its
 * visibility, its context receivers, its primary constructor and its modifier flags. Kind,
 * modality and visibility are fixed at construction. The receiver list starts empty and is filled
 * in place, and the constructor and flags are mutable fields set after construction. Visiting a
 * class calls the visitor's classifier-header renderer.
 */
package unnamed;

import java.util.ArrayList;
import java.util.List;

/** A class, interface, enum, enum entry, annotation class or object. */
public class ClassDeclaration extends ClassifierDeclaration {
    /** Kinds (ClassKind ordinal + 1). */
    public static final int CLASS = 1, INTERFACE = 2, ENUM_CLASS = 3, ENUM_ENTRY = 4, ANNOTATION_CLASS = 5, OBJECT = 6;
    /** Modalities. */
    public static final int FINAL = 1, SEALED = 2, OPEN = 3, ABSTRACT = 4;

    public final int kind;
    public final int modality;
    public final DeclarationVisibility visibility;
    /**
     * The getter returns this list itself, so a caller that adds to it changes the declaration.
     */
    public final List<ReceiverParameterDeclaration> contextReceivers = new ArrayList<>();
    public ConstructorDeclaration primaryConstructor;
    public boolean data;
    public boolean inline;
    public boolean value;
    public boolean fun;
    public boolean companionObject;

    public ClassDeclaration(DeclName name, DeclarationNode container, int kind, int modality,
            DeclarationVisibility visibility) {
        super(name, container);
        this.kind = kind;
        this.modality = modality;
        this.visibility = visibility;
    }

    public int getKind() {
        return kind;
    }

    public int getModality() {
        return modality;
    }

    public DeclarationVisibility getVisibility() {
        return visibility;
    }

    public List<ReceiverParameterDeclaration> getContextReceivers() {
        return contextReceivers;
    }

    public ConstructorDeclaration getPrimaryConstructor() {
        return primaryConstructor;
    }

    public boolean isCompanionObject() {
        return companionObject;
    }

    public boolean isData() {
        return data;
    }

    public boolean isInline() {
        return inline;
    }

    public boolean isValue() {
        return value;
    }

    public boolean isFun() {
        return fun;
    }

    @Override
    public Object accept(DeclarationVisitor visitor, Object data) {
        // Returns whatever the visitor renders, and passes the data argument through unchanged.
        return visitor.renderClassifierHeader(this, data);
    }
}
