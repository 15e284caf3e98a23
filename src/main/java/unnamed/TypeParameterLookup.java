package unnamed;

/** Resolves a type variable to a type parameter, or null. */
public interface TypeParameterLookup {
    TypeParameterModel getDefaultType(TypeVariableRef variable);
}
