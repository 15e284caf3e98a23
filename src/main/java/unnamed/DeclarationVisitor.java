/*
 * Declares one visit method per declaration class, each taking the node plus a caller-chosen data
 * object and returning an Object, so one visitor can serve several operations.
 * DeclarationNode.accept is the entry point that receives a visitor together with that data; the
 * renderer's visitor uses it to append text.
 */
package unnamed;

/** Visits each kind of declaration with a data argument (here the StringBuilder being written). */
public interface DeclarationVisitor {
    Object renderPackageFragmentHeader(PackageFragmentDeclaration fragment, Object data);

    Object renderPackageDirective(PackageViewDeclaration packageView, Object data);

    Object renderClassifier(ModuleDeclaration module, Object data);

    Object renderClassifierHeader(ClassDeclaration classifier, Object data);

    Object renderTypeAlias(TypeAliasDeclaration typeAlias, Object data);

    Object renderTypeParameter(TypeParameterDeclaration typeParameter, Object data);

    Object renderConstructor(ConstructorDeclaration constructor, Object data);

    Object renderFunctionSignature(FunctionDeclaration function, Object data);

    Object renderTypeConstructor(PropertyDeclaration property, Object data);

    Object renderGetter(PropertyGetterDeclaration getter, Object data);

    Object renderPropertySetter(PropertySetterDeclaration setter, Object data);

    Object renderValueParameter(ValueParameterDeclaration parameter, Object data);

    Object renderName(ReceiverParameterDeclaration receiver, Object data);
}
