/*
 * Rebuilds a type with the substitution applied. A flexible type has each bound substituted
 * separately. A type whose constructor has a replacement becomes that replacement. Any other type
 * has each argument substituted recursively, keeping its constructor and nullability.
 */
package unnamed;

import java.util.ArrayList;
import java.util.List;

// Applies a TypeSubstitutionRef to a type, through its arguments and flexible bounds.
public class TypeSubstitutorRef {
    public final TypeSubstitutionRef substitution;

    public TypeSubstitutorRef(TypeSubstitutionRef substitution) {
        this.substitution = substitution;
    }

    public UnwrappedKotlinType safeSubstitute(int variance, KotlinTypeRef type) {
        UnwrappedKotlinType unwrapped = type.unwrap();
        if (unwrapped instanceof FlexibleKotlinType) {
            FlexibleKotlinType flexible = (FlexibleKotlinType) unwrapped;
            // Each substituted bound is cast back to SimpleKotlinType, so a replacement used for a
            // bound must itself be simple.
            return new FlexibleKotlinType((SimpleKotlinType) safeSubstitute(variance, flexible.lowerBound),
                    (SimpleKotlinType) safeSubstitute(variance, flexible.upperBound));
        }
        // The lookup key is the type's constructor, so List<A> and List<B> share one entry.
        TypeProjection replacement = substitution.lookup(unwrapped);
        if (replacement != null && replacement.getType() != null) {
            return replacement.getType().unwrap();
        }
        SimpleKotlinType simple = (SimpleKotlinType) unwrapped;
        // A type with no arguments has nothing to substitute, so the same instance is returned.
        if (simple.arguments.isEmpty()) {
            return simple;
        }
        List arguments = new ArrayList(simple.arguments.size());
        for (Object o : simple.arguments) {
            TypeProjection argument = (TypeProjection) o;
            // Star projections are kept as they are. Each argument is substituted with its own
            // variance, not the outer one, which is only passed on.
            arguments.add(argument.isStarProjection() ? argument
                    : new TypeProjection(argument.variance, safeSubstitute(argument.variance, argument.getType())));
        }
        return new SimpleKotlinType(simple.constructor, arguments, simple.nullable);
    }
}
