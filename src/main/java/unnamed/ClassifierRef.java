package unnamed;

// A declaration a type constructor stands for: a class (ClassDeclaration) or a type parameter (TypeParameterRef).
public interface ClassifierRef {
}
