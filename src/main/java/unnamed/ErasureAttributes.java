package unnamed;

import java.util.LinkedHashSet;
import java.util.Objects;
import java.util.Set;

// How a Java type is used while its type parameters are erased: usage (its flexibility), raw-ness,
// the type parameters already being erased (to stop cycles) and the type to fall back to.
public class ErasureAttributes {
    public final Object usage;
    public final boolean raw;
    public final Set visitedParameters;
    public final SimpleKotlinType defaultType;

    public ErasureAttributes(Object usage, boolean raw, Set visitedParameters, SimpleKotlinType defaultType) {
        this.usage = usage;
        this.raw = raw;
        this.visitedParameters = visitedParameters;
        this.defaultType = defaultType;
    }

    // mask bit set = keep the old value: 2 usage, 4 raw, 16 visitedParameters, 32 defaultType
    public static ErasureAttributes copy(ErasureAttributes from, Object usage, boolean raw, Set visitedParameters, SimpleKotlinType defaultType, int mask) {
        return new ErasureAttributes((mask & 2) != 0 ? from.usage : usage, (mask & 4) != 0 ? from.raw : raw,
                (mask & 16) != 0 ? from.visitedParameters : visitedParameters, (mask & 32) != 0 ? from.defaultType : defaultType);
    }

    public ErasureAttributes withVisited(TypeParameterRef parameter) {
        Set visited = visitedParameters == null ? new LinkedHashSet() : new LinkedHashSet(visitedParameters);
        visited.add(parameter);
        return copy(this, 0, false, visited, null, 38);
    }

    @Override
    public boolean equals(Object o) {
        if (!(o instanceof ErasureAttributes)) {
            return false;
        }
        ErasureAttributes other = (ErasureAttributes) o;
        return Objects.equals(usage, other.usage) && raw == other.raw
                && Objects.equals(visitedParameters, other.visitedParameters) && Objects.equals(defaultType, other.defaultType);
    }

    @Override
    public int hashCode() {
        return Objects.hash(usage, raw, visitedParameters, defaultType);
    }
}
