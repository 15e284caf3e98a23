package unnamed;

import java.util.ArrayDeque;
import java.util.Collection;
import java.util.Deque;
import java.util.HashSet;
import java.util.LinkedHashSet;
import java.util.Set;

/** The type-system operations over SimpleTypeRef, FlexibleTypeModel and TypeConstructorEntry. */
public final class TypeSystemHelpers {
    private static SimpleTypeRef simple(Object type) {
        if (!(type instanceof SimpleTypeRef)) {
            throw new IllegalArgumentException("Not a simple type: " + type);
        }
        return (SimpleTypeRef) type;
    }

    private static TypeConstructorEntry entry(Object constructor) {
        return (TypeConstructorEntry) constructor;
    }

    private static String fqNameOf(Object constructor) {
        ClassifierDescriptorRef d = entry(constructor).getDeclaration();
        return d instanceof ClassDescriptorRef ? ((ClassDescriptorRef) d).fqName : null;
    }

    /** Checks that the type belongs to this type system. */
    public static void release(SimpleTypeModel type) {
        simple(type);
    }

    /** Checks that the type belongs to this type system; this model keeps no annotations. */
    public static void dropAnnotations(SimpleTypeModel type) {
        simple(type);
    }

    public static NotNullTypeModel asNotNullType(KotlinTypeModel type) {
        return type instanceof NotNullTypeModel ? (NotNullTypeModel) type : null;
    }

    public static SimpleTypeRef asSimpleType(KotlinTypeModel type) {
        return type instanceof SimpleTypeRef ? (SimpleTypeRef) type : null;
    }

    public static FlexibleTypeModel asFlexibleType(KotlinTypeModel type) {
        return type instanceof FlexibleTypeModel ? (FlexibleTypeModel) type : null;
    }

    public static CapturedTypeModel asCapturedType(TypeSystemOps context, SimpleTypeModel type) {
        return type instanceof CapturedTypeImpl ? (CapturedTypeImpl) type : null;
    }

    public static boolean isCaptured(SimpleTypeModel type) {
        return type instanceof CapturedTypeImpl;
    }

    public static CaptureMode captureStatus(TypeSystemOps context, SimpleTypeModel type) {
        return type instanceof CapturedTypeImpl ? ((CapturedTypeImpl) type).status : null;
    }

    public static CapturedParameterRef classifierOf(CapturedTypeModel type) {
        return ((CapturedTypeImpl) type).parameter;
    }

    public static UnwrappedTypeModel typeOfCaptured(CapturedTypeModel type) {
        return ((CapturedTypeImpl) type).lowerType;
    }

    public static boolean isSpecial(CapturedTypeModel type) {
        return ((CapturedTypeImpl) type).status == CaptureMode.FOR_INCORPORATION;
    }

    public static SimpleTypeRef lowerBoundOf(FlexibleTypeModel type) {
        return type.lower;
    }

    public static SimpleTypeRef upperBoundOf(FlexibleTypeModel type) {
        return type.upper;
    }

    public static int argumentsSize(KotlinTypeModel type) {
        return ((KotlinTypeRef) type).getArguments().size();
    }

    public static int argumentCount(CapturedTypeModel type) {
        return argumentsSize(type);
    }

    public static TypeArgumentModel argumentAt(KotlinTypeModel type, int index) {
        return (TypeArgumentModel) ((KotlinTypeRef) type).getArguments().get(index);
    }

    public static TypeArgumentListModel argumentsOf(SimpleTypeModel type) {
        return new TypeArgumentList(simple(type).arguments);
    }

    public static int projectionKind(TypeArgumentModel argument) {
        return argument.kind;
    }

    public static boolean isTypeVariable(TypeArgumentModel argument) {
        return argument.type != null && argument.type.getConstructor().getDeclaration() instanceof TypeParameterModel;
    }

    public static UnwrappedTypeModel createTypeProjection(TypeArgumentModel argument) {
        return argument.type;
    }

    public static TypeArgumentModel projectionOf(CapturedTypeConstructorModel constructor) {
        return constructor.getProjection();
    }

    public static UnwrappedTypeModel createSimpleType(KotlinTypeModel type) {
        return (UnwrappedTypeModel) ((KotlinTypeRef) type).unwrap();
    }

    public static TypeConstructorEntry constructorOf(SimpleTypeModel type) {
        return simple(type).constructor;
    }

    public static TypeConstructorEntry getTypeConstructor(KotlinTypeModel type) {
        return ((UnwrappedTypeModel) type).getConstructor();
    }

    public static int parameterCount(TypeConstructorModel constructor) {
        return entry(constructor).getParameters().size();
    }

    public static TypeParameterModel getParameter(TypeConstructorModel constructor, int index) {
        return (TypeParameterModel) entry(constructor).getParameters().get(index);
    }

    public static Collection supertypesOf(TypeConstructorModel constructor) {
        return entry(constructor).getSupertypes();
    }

    public static boolean areEqual(TypeConstructorModel a, TypeConstructorModel b) {
        return gm0.f(a, b);
    }

    public static boolean isSameParameter(TypeParameterModel parameter, TypeConstructorModel constructor) {
        return gm0.f(entry(constructor).getDeclaration(), parameter);
    }

    /** Takes a TypeConstructorEntry: not an intersection nor a captured type's constructor. */
    public static boolean isDenotable(Object constructor) {
        return !entry(constructor).intersection && !(constructor instanceof CapturedTypeConstructorModel);
    }

    public static boolean isIntersection(TypeConstructorModel constructor) {
        return entry(constructor).intersection;
    }

    public static boolean isClassConstructor(TypeConstructorModel constructor) {
        return entry(constructor).getDeclaration() instanceof ClassDescriptorRef;
    }

    /** A type-parameter constructor: types made of it may be nullable by their bounds. */
    public static boolean isMarkedNullable(TypeConstructorModel constructor) {
        return entry(constructor).getDeclaration() instanceof TypeParameterModel;
    }

    public static boolean isInlineClass(TypeConstructorModel constructor) {
        ClassifierDescriptorRef d = entry(constructor).getDeclaration();
        return d instanceof ClassDescriptorRef && ((ClassDescriptorRef) d).inline;
    }

    public static boolean isNothingConstructor(TypeConstructorModel constructor) {
        return "kotlin.Nothing".equals(fqNameOf(constructor));
    }

    /** The constructor of Any, whose nullable type a star projection stands for. */
    public static boolean isStarProjection(TypeConstructorModel constructor) {
        return "kotlin.Any".equals(fqNameOf(constructor));
    }

    public static boolean isPrimitive(SimpleTypeModel type) {
        SimpleTypeRef t = simple(type);
        return !t.nullable && BuiltInClassNames.primitiveDescriptor(String.valueOf(fqNameOf(t.constructor))) != null;
    }

    public static boolean isNullableType(SimpleTypeModel type) {
        return NullabilityUtils.isNullableType((UnwrappedTypeModel) type);
    }

    public static SimpleTypeRef withNullability(SimpleTypeModel type, boolean nullable) {
        return simple(type).makeNullableAsSpecified(nullable);
    }

    /** The flexible type lower..upper. */
    public static UnwrappedTypeModel createCapturedType(TypeSystemOps context, SimpleTypeModel lower, SimpleTypeModel upper) {
        return TypeFactory.flexibleType(simple(lower), simple(upper));
    }

    public static KotlinTypeModel makeNullable(TypeSystemOps context, KotlinTypeModel type) {
        if (type instanceof FlexibleTypeModel) {
            FlexibleTypeModel f = (FlexibleTypeModel) type;
            return TypeFactory.flexibleType(f.lower.makeNullableAsSpecified(true), f.upper.makeNullableAsSpecified(true));
        }
        return simple(type).makeNullableAsSpecified(true);
    }

    /** The class type with its arguments dropped; a type parameter gives its first bound's erasure. */
    public static SimpleTypeRef erasedUpperBound(SimpleTypeModel type) {
        SimpleTypeRef t = simple(type);
        ClassifierDescriptorRef d = t.constructor.getDeclaration();
        if (d instanceof TypeParameterDescriptorRef && !((TypeParameterDescriptorRef) d).upperBounds.isEmpty()) {
            return erasedUpperBound(((TypeParameterDescriptorRef) d).upperBounds.get(0));
        }
        return new SimpleTypeRef(t.constructor, EmptyCollection.INSTANCE, t.nullable);
    }

    /** The direct supertypes of the type's constructor. */
    public static Set possibleSupertypes(TypeSystemOps context, SimpleTypeModel type) {
        return new LinkedHashSet(simple(type).constructor.getSupertypes());
    }

    /** Whether sub's constructor reaches super's through supertypes, and nullability allows it. */
    public static boolean isSubtypeOf(SimpleTypeModel subType, SimpleTypeModel superType) {
        SimpleTypeRef sub = simple(subType);
        SimpleTypeRef sup = simple(superType);
        if (isNothingConstructor(sub.constructor) && (!sub.nullable || sup.nullable)) {
            return true;
        }
        if (sub.nullable && !sup.nullable) {
            return false;
        }
        Set<Object> seen = new HashSet<>();
        Deque<TypeConstructorEntry> queue = new ArrayDeque<>();
        queue.add(sub.constructor);
        while (!queue.isEmpty()) {
            TypeConstructorEntry c = queue.poll();
            if (c.equals(sup.constructor)) {
                return true;
            }
            if (seen.add(c)) {
                for (Object s : c.getSupertypes()) {
                    queue.add((TypeConstructorEntry) ((KotlinTypeRef) s).getConstructor());
                }
            }
        }
        return false;
    }
}
