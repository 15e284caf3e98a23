package unnamed;

import java.util.Objects;

// Memo key of the upper-bound eraser: a type parameter with the attributes it is erased under.
public final class ErasureKey {
    public final TypeParameterRef parameter;
    public final ErasureAttributes attributes;

    public ErasureKey(TypeParameterRef parameter, ErasureAttributes attributes) {
        this.parameter = parameter;
        this.attributes = attributes;
    }

    @Override
    public boolean equals(Object o) {
        return o instanceof ErasureKey && ((ErasureKey) o).parameter.equals(parameter) && ((ErasureKey) o).attributes.equals(attributes);
    }

    @Override
    public int hashCode() {
        return Objects.hash(parameter, attributes);
    }
}
