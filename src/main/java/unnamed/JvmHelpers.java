package unnamed;

/** Continuation and JVM type helpers. */
public final class JvmHelpers {
    /** The continuation as its dispatcher would run it; contexts here resume in place. */
    public static kp B(kp continuation) {
        return continuation;
    }

    /** The JVM type of a Kotlin type, by its class name; other classifiers erase to Object. */
    public static Object G(KotlinType type, TypeMappingMode mode, JvmTypeFactory factory) {
        ClassifierDescriptor declaration = type.getDeclaration();
        if (!(declaration instanceof ClassDescriptor)) {
            return factory.b("Ljava/lang/Object;");
        }
        String name = ((ClassDescriptor) declaration).getFqName().asString();
        if (!type.isMarkedNullable() && !mode.a) {
            String primitive = BuiltInClassNames.primitiveDescriptor(name);
            if (primitive != null) {
                return factory.b(primitive);
            }
        }
        String mapped = BuiltInClassNames.javaClassName(name);
        return factory.b("L" + mapped.replace('.', '/') + ";");
    }
}
