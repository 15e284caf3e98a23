package unnamed;

import java.util.HashMap;
import java.util.Map;

/** Maps Kotlin classes to their Java analogues by fully qualified name; a class with none resolves to null. */
public final class SuperclassResolver {
    public final Map<String, ResolvedClass> analogues = new HashMap<>();

    public void register(ClassDeclaration kotlinClass, ResolvedClass javaClass) {
        analogues.put(DeclarationUtils.fqName(kotlinClass), javaClass);
    }

    public ResolvedClass resolve(ClassDeclaration kotlinClass) {
        return analogues.get(DeclarationUtils.fqName(kotlinClass));
    }
}
