package unnamed;

import java.util.Map;

// A substitution keyed by type constructor (a type parameter's constructor maps to its replacement).
public class TypeSubstitutionRef {
    public final Map map;

    public TypeSubstitutionRef(Map map) {
        this.map = map;
    }

    public TypeProjection lookup(KotlinTypeRef key) {
        return (TypeProjection) map.get(key.getConstructor());
    }
}
