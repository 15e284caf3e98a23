/*
 * Hands out Kotlin KClass references for Java classes through one shared factory instance.
 */
package unnamed;

import kotlin.jvm.internal.Reflection;
import kotlin.reflect.KClass;

/** Makes Kotlin class references. */
public final class ClassRefs {
    public static final ClassRefs factory = new ClassRefs();

    public KClass classOf(Class cls) {
        return Reflection.getOrCreateKotlinClass(cls);
    }
}
