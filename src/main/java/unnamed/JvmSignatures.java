package unnamed;

/** JVM signature helpers. */
public final class JvmSignatures {
    /** "a/b/C.name(desc)": the class's internal name, a dot and the method's descriptor. */
    public static String signature(ClassDescriptor cls, String signature) {
        return BuiltInClassNames.javaClassName(cls.getFqName().asString()).replace('.', '/') + "." + signature;
    }
}
