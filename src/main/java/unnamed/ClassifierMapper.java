package unnamed;

import java.util.function.Function;

/** Maps a supertype (KotlinTypeRef) to its class, or null when it is no class. */
public final class ClassifierMapper implements Function<Object, Object> {
    public static final ClassifierMapper INSTANCE = new ClassifierMapper();

    @Override
    public Object apply(Object type) {
        ClassifierRef d = ((KotlinTypeRef) type).getConstructor().getDeclaration();
        return d instanceof ClassDescriptorRef ? d : null;
    }
}
