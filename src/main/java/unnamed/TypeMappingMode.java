package unnamed;

/** How Kotlin types map to JVM types; boxPrimitives says so. DEFAULT is the default. */
public final class TypeMappingMode {
    public static final TypeMappingMode DEFAULT = new TypeMappingMode(false);
    public final boolean boxPrimitives;

    public TypeMappingMode(boolean boxPrimitives) {
        this.boxPrimitives = boxPrimitives;
    }
}
