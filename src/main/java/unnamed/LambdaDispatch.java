/*
 * Picks its behaviour by kind. Kind 22 computes the erased upper bound of a type parameter through
 * the owning TaskBridge's resolveType, substitute and resolveBounds. Any other kind hands out ids
 * from the owner's secondary counter. All shared state lives in the owner.
 */
package unnamed;

import java.util.HashMap;
import java.util.concurrent.atomic.AtomicInteger;

import kotlin.jvm.functions.Function1;

// A one-argument lambda of a TaskBridge, told apart by kind.
public final class LambdaDispatch implements Function1 {
    public final TaskBridge owner;
    public final int kind;

    public LambdaDispatch(TaskBridge owner, int kind) {
        this.owner = owner;
        this.kind = kind;
    }

    @Override
    public Object invoke(Object arg) {
        switch (kind) {
            case 22: {
                // erased upper bound of a type parameter: its bounds, each type parameter they use replaced by its own
                // erased bound; visited ones (and other arguments) become stars
                ErasureKey key = (ErasureKey) arg;
                TypeParameterRef parameter = key.parameter;
                ErasureAttributes attributes = key.attributes;
                // A parameter already on the visited path would make the erasure recurse forever,
                // so it falls back to owner.resolveType instead.
                if (attributes.visitedParameters != null && attributes.visitedParameters.contains(parameter)) {
                    return owner.resolveType(attributes);
                }
                // The parameter is marked visited before its bounds are walked, so bounds that
                // refer back to it stop at the check above.
                ErasureAttributes visited = attributes.withVisited(parameter);
                HashMap erased = new HashMap();
                for (Object bound : parameter.getUpperBounds()) {
                    for (Object argument : ((KotlinTypeRef) bound).getArguments()) {
                        KotlinTypeRef type = ((TypeProjection) argument).getType();
                        Object used = ((TypeProjection) argument).isStarProjection() ? null : type.getConstructor().getDeclaration();
                        // Only type parameters not yet visited get an erased substitute. Star
                        // projections give null here and are skipped.
                        if (used instanceof TypeParameterRef && !visited.visitedParameters.contains(used)) {
                            erased.put(type.getConstructor(), new TypeProjection(0, owner.substitute((TypeParameterRef) used, visited)));
                        }
                    }
                }
                // The collected replacements become a substitutor that resolveBounds applies to
                // every upper bound.
                TypeSubstitutorRef substitutor = new TypeSubstitutorRef(new TypeSubstitutionRef(erased));
                SetCollector bounds = owner.resolveBounds(substitutor, parameter.getUpperBounds(), visited);
                // The first resolved bound wins; with none, the same fallback as the visited case
                // is returned.
                return bounds.isEmpty() ? owner.resolveType(attributes) : bounds.iterator().next();
            }
            // Any kind other than 22 lands here. getAndIncrement returns the value from before the
            // increment, so the first id is the counter's starting value.
            default:
                // kind 23: the next free type id
                return ((AtomicInteger) owner.secondary).getAndIncrement();
        }
    }
}
