package unnamed;

/** Continuation and JVM type helpers. */
public final class fm0 {
    /** The continuation as its dispatcher would run it; contexts here resume in place. */
    public static CoContinuation B(CoContinuation continuation) {
        return continuation;
    }

    /** The JVM type of a Kotlin type, by its class name; other classifiers erase to Object. */
    public static Object G(bw0 type, z62 mode, ef0 factory) {
        zk declaration = type.getDeclaration();
        if (!(declaration instanceof o61)) {
            return factory.b("Ljava/lang/Object;");
        }
        String name = ((o61) declaration).getFqName().b();
        if (!type.isMarkedNullable() && !mode.a) {
            String primitive = l02.primitiveDescriptor(name);
            if (primitive != null) {
                return factory.b(primitive);
            }
        }
        String mapped = l02.javaClassName(name);
        return factory.b("L" + mapped.replace('.', '/') + ";");
    }
}
