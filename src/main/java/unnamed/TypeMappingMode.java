package unnamed;

/** How Kotlin types map to JVM types; a = box primitives. k is the default. */
public final class TypeMappingMode {
    public static final TypeMappingMode k = new TypeMappingMode(false);
    public final boolean a;

    public TypeMappingMode(boolean a) {
        this.a = a;
    }
}
