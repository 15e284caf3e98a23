/*
 * Maps fully qualified Kotlin built-in names to their JVM forms by exact string match:
 * primitiveDescriptor gives a one-letter descriptor and javaClassName gives a Java class name.
 */
package unnamed;

/** Built-in class names and their JVM forms. */
public final class BuiltInClassNames {
    /**
     * UNIT is the FqName of kotlin.Unit, which has no entry in either mapping.
     */
    public static final FqName UNIT = new FqName("kotlin.Unit");

    /** The primitive descriptor of a built-in class, or null. */
    static String primitiveDescriptor(String fqName) {
        // Only the eight primitive types have descriptors; kotlin.Unit, kotlin.String and every
        // other name give null.
        switch (fqName) {
            case "kotlin.Boolean": return "Z";
            case "kotlin.Char": return "C";
            case "kotlin.Byte": return "B";
            case "kotlin.Short": return "S";
            case "kotlin.Int": return "I";
            case "kotlin.Float": return "F";
            case "kotlin.Long": return "J";
            case "kotlin.Double": return "D";
            default: return null;
        }
    }

    /** The Java class a Kotlin class compiles to. */
    static String javaClassName(String fqName) {
        // Primitives map to their boxed classes here, e.g. kotlin.Int gives java.lang.Integer
        // where primitiveDescriptor gives "I"; unlisted names come back unchanged, so kotlin.Unit
        // stays kotlin.Unit.
        switch (fqName) {
            case "kotlin.Any": return "java.lang.Object";
            case "kotlin.String": return "java.lang.String";
            case "kotlin.CharSequence": return "java.lang.CharSequence";
            case "kotlin.Throwable": return "java.lang.Throwable";
            case "kotlin.Boolean": return "java.lang.Boolean";
            case "kotlin.Char": return "java.lang.Character";
            case "kotlin.Byte": return "java.lang.Byte";
            case "kotlin.Short": return "java.lang.Short";
            case "kotlin.Int": return "java.lang.Integer";
            case "kotlin.Float": return "java.lang.Float";
            case "kotlin.Long": return "java.lang.Long";
            case "kotlin.Double": return "java.lang.Double";
            case "kotlin.collections.List": return "java.util.List";
            case "kotlin.collections.Collection": return "java.util.Collection";
            case "kotlin.collections.Set": return "java.util.Set";
            case "kotlin.collections.Map": return "java.util.Map";
            default: return fqName;
        }
    }
}
