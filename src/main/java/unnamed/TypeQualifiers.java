package unnamed;

// Nullability ("NULLABLE"/"NOT_NULL") and mutability ("READ_ONLY"/"MUTABLE") a type is known to have.
public final class TypeQualifiers {
    public final String nullability;
    public final String mutability;
    public final boolean definitelyNotNull;

    public TypeQualifiers(String nullability, String mutability, boolean definitelyNotNull) {
        this.nullability = nullability;
        this.mutability = mutability;
        this.definitelyNotNull = definitelyNotNull;
    }
}
