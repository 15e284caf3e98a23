/*
 * Removes duplicate types, keeping their first order, then drops every type that some other
 * distinct type is a subtype of; a single survivor is returned as it is, and several make a new
 * named intersection type.
 */
package unnamed;

import java.util.ArrayList;
import java.util.LinkedHashSet;
import java.util.List;

/** Intersects simple types: duplicates and supertypes of other members drop out; two or more left make {A & B}. */
public final class IntersectionBuilder {
    public static final IntersectionBuilder INSTANCE = new IntersectionBuilder();

    public SimpleTypeRef intersect(List types) {
        // The list must not be empty: an empty one makes distinct.get(0) throw.
        List<SimpleTypeRef> distinct = new ArrayList<>(new LinkedHashSet<SimpleTypeRef>(types));
        List<SimpleTypeRef> kept = new ArrayList<>();
        for (SimpleTypeRef t : distinct) {
            boolean redundant = false;
            for (SimpleTypeRef other : distinct) {
                if (other != t && TypeSystemHelpers.isSubtypeOf(other, t)) {
                    redundant = true;
                    break;
                }
            }
            if (!redundant) {
                kept.add(t);
            }
        }
        // Reached when every type has another type as its subtype, as when A and B are each a
        // subtype of the other; the first distinct type then stands for them all.
        if (kept.isEmpty()) {
            kept.add(distinct.get(0));
        }
        if (kept.size() == 1) {
            return kept.get(0);
        }
        StringBuilder name = new StringBuilder("{");
        boolean nullable = true;
        for (SimpleTypeRef t : kept) {
            name.append(name.length() > 1 ? " & " : "").append(t);
            // The intersection is nullable only if every member is.
            nullable &= t.nullable;
        }
        TypeConstructorEntry constructor = new TypeConstructorEntry(null, EmptyCollection.INSTANCE, name.append('}').toString(), kept, true);
        return new SimpleTypeRef(constructor, EmptyCollection.INSTANCE, nullable);
    }
}
