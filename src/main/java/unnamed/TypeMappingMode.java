package unnamed;

/** How Kotlin types map to JVM types: boxing primitives or not. */
public final class TypeMappingMode {
    public static final TypeMappingMode DEFAULT = new TypeMappingMode(false);
    public final boolean boxPrimitives;

    public TypeMappingMode(boolean boxPrimitives) {
        this.boxPrimitives = boxPrimitives;
    }
}
