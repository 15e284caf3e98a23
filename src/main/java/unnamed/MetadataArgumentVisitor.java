package unnamed;

/** Reads the arguments of a class-file annotation (as Kotlin's @Metadata), one callback per argument kind. */
public interface MetadataArgumentVisitor {
    /** A plain value: int[], String, ... */
    void readMetadataField(DeclName name, Object value);

    /** An array argument; null to skip it. */
    MetadataArrayVisitor createKotlinVisitor(DeclName name);

    /** An enum entry value. */
    void onAnnotation(DeclName name, ClassReference enumClass, DeclName entryName);

    /** A class literal value. */
    void onUnused(DeclName name, ClassLiteralValue value);

    /** A nested annotation; null to skip it. */
    MetadataArgumentVisitor findBinding(ClassReference annotationClass, DeclName name);

    /** All arguments read. */
    void onDetach();
}
