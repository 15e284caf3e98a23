package unnamed;

/** Continuation and JVM type helpers. */
public final class JvmHelpers {
    /** The continuation as its dispatcher would run it; contexts here resume in place. */
    public static CoContinuation intercepted(CoContinuation continuation) {
        return continuation;
    }

    /** The JVM type of a Kotlin type, by its class name; other classifiers erase to Object. */
    public static Object mapType(KotlinType type, TypeMappingMode mode, JvmTypeFactory factory) {
        ClassifierDescriptor declaration = type.getDeclaration();
        if (!(declaration instanceof ClassDescriptor)) {
            return factory.fromDescriptor("Ljava/lang/Object;");
        }
        String name = ((ClassDescriptor) declaration).getFqName().asString();
        if (!type.isMarkedNullable() && !mode.boxPrimitives) {
            String primitive = BuiltInClassNames.primitiveDescriptor(name);
            if (primitive != null) {
                return factory.fromDescriptor(primitive);
            }
        }
        String mapped = BuiltInClassNames.javaClassName(name);
        return factory.fromDescriptor("L" + mapped.replace('.', '/') + ";");
    }
}
