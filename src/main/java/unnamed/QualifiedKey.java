/*
 * Map key that pairs a qualifier annotation class with a type. Two keys are equal only when both
 * classes are equal, and the hash matches that rule. It prints as "@" plus the qualifier name and
 * the type name, for example "@a.Named java.lang.String".
 */
package unnamed;

import java.util.Objects;

/** A component type with its qualifier annotation. */
public final class QualifiedKey {
    public final Class qualifier;
    public final Class type;

    public QualifiedKey(Class qualifier, Class type) {
        this.qualifier = qualifier;
        this.type = type;
    }

    @Override
    public boolean equals(Object o) {
        return o instanceof QualifiedKey && qualifier.equals(((QualifiedKey) o).qualifier) && type.equals(((QualifiedKey) o).type);
    }

    @Override
    public int hashCode() {
        return Objects.hash(qualifier, type);
    }

    @Override
    public String toString() {
        return "@" + qualifier.getName() + " " + type.getName();
    }
}
