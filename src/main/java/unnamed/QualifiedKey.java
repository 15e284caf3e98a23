package unnamed;

import java.util.Objects;

/** A component type (b) with its qualifier annotation (a). */
public final class QualifiedKey {
    public final Class a;
    public final Class b;

    public QualifiedKey(Class a, Class b) {
        this.a = a;
        this.b = b;
    }

    @Override
    public boolean equals(Object o) {
        return o instanceof QualifiedKey && a.equals(((QualifiedKey) o).a) && b.equals(((QualifiedKey) o).b);
    }

    @Override
    public int hashCode() {
        return Objects.hash(a, b);
    }

    @Override
    public String toString() {
        return "@" + a.getName() + " " + b.getName();
    }
}
