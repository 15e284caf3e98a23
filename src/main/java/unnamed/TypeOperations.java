/*
 * Bundles many callback implementations behind one class. Most methods answer type-system queries
 * on Kotlin type models, largely by null-checking the argument and delegating to
 * TypeSystemHelpers. Others read JSON values into colors, numbers and points, summarize a text
 * preference, build collections, copy byte ranges, look up an executor and manage
 * SharedPreferences. The int kind, fixed per instance, is read only by readValue and
 * createCollection, where it picks the branch; every other method ignores it.
 */
package unnamed;

import android.content.Context;
import android.content.SharedPreferences;
import android.graphics.Color;
import android.graphics.PointF;
import android.text.TextUtils;

import androidx.preference.EditTextPreference;
import androidx.preference.Preference;

import com.masil.masil_app.R;

import java.util.ArrayList;
import java.util.Collection;
import java.util.Iterator;
import java.util.LinkedHashSet;
import java.util.Set;
import java.util.TreeMap;
import java.util.concurrent.Executor;

import okhttp3.RequestBody;

public final class TypeOperations implements ObjectFactory, JsonValueParser, ClassPartsProvider, PreferenceSummaryProvider, FlexibleTypeFactory, BodyConverter, NeighborProvider, TypeSystemOps, InstanceFactory, ByteRangeCopier, TypedValue, TypeParameterLookup {
    /**
     * Kinds 3, 7 and 12 select special branches in readValue, and kind 23 selects a TreeMap in
     * createCollection; no constant below has kind 23.
     */
    public final int kind;
    public static final TypeOperations KIND_ONE = new TypeOperations(1);
    public static final TypeOperations KIND_TWO = new TypeOperations(2);
    public static final TypeOperations KIND_THREE = new TypeOperations(3);
    public static final TypeOperations KIND_FOUR = new TypeOperations(4);
    public static final TypeOperations KIND_FIVE = new TypeOperations(5);
    public static final TypeOperations KIND_SIX = new TypeOperations(6);
    public static final TypeOperations KIND_SEVEN = new TypeOperations(7);
    public static final TypeOperations KIND_EIGHT = new TypeOperations(8);
    public static final TypeOperations KIND_TEN = new TypeOperations(10);
    public static final TypeOperations KIND_ELEVEN = new TypeOperations(11);
    public static final TypeOperations KIND_TWELVE = new TypeOperations(12);
    public static final TypeOperations KIND_THIRTEEN = new TypeOperations(13);
    public static final TypeOperations KIND_FOURTEEN = new TypeOperations(14);
    public static final TypeOperations KIND_FIFTEEN = new TypeOperations(15);
    public static final TypeOperations KIND_SIXTEEN = new TypeOperations(16);
    public static final TypeOperations KIND_SEVENTEEN = new TypeOperations(17);
    public static final TypeOperations KIND_EIGHTEEN = new TypeOperations(18);
    public static TypeOperations current;

    public TypeOperations(int kind) {
        this.kind = kind;
    }

    @Override
    public void releaseType(SimpleTypeModel receiver) {
        TypeSystemHelpers.release(receiver);
    }

    @Override
    public SimpleTypeModel getUnwrappedType(SimpleTypeModel type) {
        // getClass() throws NullPointerException on a null argument, so it works as the null check
        // before any lookup; later methods use the same pattern.
        type.getClass();
        NotNullTypeModel notNullType = TypeSystemHelpers.asNotNullType(type);
        // Only a not-null wrapper that records an original type is unwrapped; any other type, or a
        // wrapper whose original is null, comes back unchanged.
        if (notNullType != null) {
            SimpleTypeRef original = notNullType.original;
            return original != null ? original : type;
        }
        return type;
    }

    @Override
    public Collection getNestedClasses(ClassDescriptorRef descriptor) {
        descriptor.getClass();
        // Returns the shared empty collection whatever the descriptor; getTypesForArgument,
        // getFunctionTypes and getSubclassList do the same.
        return EmptyCollection.INSTANCE;
    }

    @Override
    public CapturedParameterRef getClassifierDescriptor(CapturedTypeModel type) {
        return TypeSystemHelpers.classifierOf(type);
    }

    @Override
    public void recordNothing(SimpleTypeModel type, TypeConstructorModel constructor) {
    }

    @Override
    public boolean isInlineClassType(TypeConstructorModel constructor) {
        return TypeSystemHelpers.isInlineClass(constructor);
    }

    @Override
    public int getParameterCount(TypeConstructorModel type) {
        return TypeSystemHelpers.parameterCount(type);
    }

    @Override
    public FlexibleTypeModel asCapturedTypeOrNull(KotlinTypeModel typeProjection) {
        return TypeSystemHelpers.asFlexibleType(typeProjection);
    }

    @Override
    public int getVariance(TypeParameterModel parameter) {
        parameter.getClass();
        int code = parameter.getVarianceCode();
        // A variance code of 0 throws NullPointerException through throw null; any other code is
        // mapped to an ordinal by VarianceOrdinals.
        if (code == 0) {
            throw null;
        }
        return VarianceOrdinals.ordinalOf(code);
    }

    @Override
    public Collection getTypesForArgument(NameRef argument, ClassDescriptorRef classDescriptor) {
        argument.getClass();
        classDescriptor.getClass();
        return EmptyCollection.INSTANCE;
    }

    @Override
    public int getSizeOf(KotlinTypeModel type) {
        return TypeSystemHelpers.argumentsSize(type);
    }

    @Override
    public int countTypeArguments(TypeArgumentListModel arguments) {
        arguments.getClass();
        // A simple type counts its own arguments and a TypeArgumentList reports its size; any
        // other list type builds a message with its class and reports failure through Logger, then
        // returns 0.
        if (arguments instanceof SimpleTypeModel) {
            return TypeSystemHelpers.argumentsSize((KotlinTypeModel) arguments);
        }
        if (arguments instanceof TypeArgumentList) {
            return ((TypeArgumentList) arguments).size();
        }
        StringBuilder sb = new StringBuilder("unknown type argument list type: ");
        sb.append(arguments);
        Class<?> argumentsClass = arguments.getClass();
        Logger.failWithDetails(sb, ", ", ClassRefs.factory.classOf(argumentsClass));
        return 0;
    }

    @Override
    public SimpleTypeRef getFlexibleBounds(KotlinTypeModel type) {
        return TypeSystemHelpers.asSimpleType(type);
    }

    @Override
    public SimpleTypeRef getFlexibleUpperBoundOrNull(KotlinTypeModel flexible) {
        flexible.getClass();
        // Prefers the upper bound of a flexible type; if there is none, the simple view of the
        // type is used, and getClass() throws if that is null too.
        FlexibleTypeModel flexibleType = TypeSystemHelpers.asFlexibleType(flexible);
        if (flexibleType != null) {
            SimpleTypeRef upperBound = TypeSystemHelpers.upperBoundOf(flexibleType);
            if (upperBound != null) {
                return upperBound;
            }
        }
        SimpleTypeRef baseFlexibleBounds = TypeSystemHelpers.asSimpleType(flexible);
        baseFlexibleBounds.getClass();
        return baseFlexibleBounds;
    }

    @Override
    public CaptureMode getCaptureStatus(SimpleTypeModel type) {
        return TypeSystemHelpers.captureStatus(this, type);
    }

    @Override
    public SimpleTypeRef getLowerBoundIfFlexible(KotlinTypeModel type) {
        type.getClass();
        // Mirrors getFlexibleUpperBoundOrNull, using the lower bound instead of the upper.
        FlexibleTypeModel flexibleType = TypeSystemHelpers.asFlexibleType(type);
        if (flexibleType != null) {
            SimpleTypeRef lowerBound = TypeSystemHelpers.lowerBoundOf(flexibleType);
            if (lowerBound != null) {
                return lowerBound;
            }
        }
        SimpleTypeRef baseFlexibleBounds = TypeSystemHelpers.asSimpleType(type);
        baseFlexibleBounds.getClass();
        return baseFlexibleBounds;
    }

    @Override
    public Iterable collectSuperclassMembers(Object object) {
        // The argument must be a ClassDescriptorRef, otherwise the cast throws ClassCastException.
        ClassifierDescriptorRef classHierarchySearchParams = (ClassDescriptorRef) object;
        int flag = SupertypeWalker.flag;
        Collection supertypes = classHierarchySearchParams.getTypeConstructor().getSupertypes();
        supertypes.getClass();
        // Supertypes are wrapped as a sequence, mapped to classifiers by ClassifierMapper, passed
        // through FilteredSequence with SwitchLambda(6), and wrapped back as an Iterable.
        IterableAdapter adapter = new IterableAdapter(supertypes, 1);
        ClassifierMapper mapper = ClassifierMapper.INSTANCE;
        MappedSequence mapped = new MappedSequence(adapter, mapper);
        SwitchLambda filter = new SwitchLambda(6);
        FilteredSequence filtered = new FilteredSequence(mapped, false, filter);
        return new IterableAdapter(filtered, 2);
    }

    @Override
    public UnwrappedTypeModel intersectTypes(ArrayList list) {
        int size = list.size();
        // An empty list reports failure and returns null, a single type is returned as it is, and
        // longer lists are intersected by their bounds.
        switch (size) {
            case 0:
                Logger.fail("Expected some types");
                return null;
            case 1:
                return (UnwrappedTypeModel) ListHelpers.single(list);
            default:
                ArrayList arrayList = new ArrayList(CollectionHelpers.sizeOrDefault(list));
                Iterator it = list.iterator();
                boolean isError = false;
                boolean hasFlexible = false;
                while (it.hasNext()) {
                    UnwrappedTypeModel type = (UnwrappedTypeModel) it.next();
                    // Once any member is an error type, isError stays true, but the loop still
                    // runs to the end.
                    if (isError || ContextKt.isErrorType(type)) {
                        isError = true;
                    }
                    SimpleTypeRef lowerBound;
                    // A simple type is its own lower bound; a flexible type gives its lower bound
                    // and sets hasFlexible; any other kind raises an internal error and returns
                    // null.
                    if (type instanceof SimpleTypeRef) {
                        lowerBound = (SimpleTypeRef) type;
                    } else if (type instanceof FlexibleTypeModel) {
                        lowerBound = ((FlexibleTypeModel) type).lower;
                        hasFlexible = true;
                    } else {
                        RegistrationContinuation.throwInternalError();
                        return null;
                    }
                    arrayList.add(lowerBound);
                }
                // A single error member turns the whole result into an error type that carries the
                // list's string form.
                if (isError) {
                    String types = list.toString();
                    return ErrorTypes.createErrorType(ErrorKind.INTERSECTION_OF_ERROR_TYPES, new String[]{types});
                }
                IntersectionBuilder typeFactory = IntersectionBuilder.INSTANCE;
                if (!hasFlexible) {
                    return typeFactory.intersect(arrayList);
                }
                // flexible members need a second intersection over their upper bounds
                ArrayList arrayList2 = new ArrayList(CollectionHelpers.sizeOrDefault(list));
                for (UnwrappedTypeModel type : (ArrayList<UnwrappedTypeModel>) list) {
                    arrayList2.add(ContextKt.upperIfFlexible(type));
                }
                // The lower intersection uses each member's lower bound and the upper intersection
                // uses upperIfFlexible of each member, so for [A, flexible B] the result is
                // flexible(intersect(A, lower B), intersect(upperIfFlexible A, upper B)).
                return TypeFactory.flexibleType(typeFactory.intersect(arrayList), typeFactory.intersect(arrayList2));
        }
    }

    @Override
    public boolean isPureTypeParameter(SimpleTypeModel type) {
        type.getClass();
        // True only when the type's constructor is denotable and the type itself is not nullable.
        return TypeSystemHelpers.isDenotable(getTypeConstructorOf(type)) && !TypeSystemHelpers.isNullableType(type);
    }

    @Override
    public void dropAnnotations(SimpleTypeModel type) {
        TypeSystemHelpers.dropAnnotations(type);
    }

    @Override
    public TypeParameterModel getDefaultType(TypeVariableRef typeParameterDescriptor) {
        typeParameterDescriptor.getClass();
        // Always null; the descriptor is only null-checked.
        return null;
    }

    @Override
    public CapturedTypeModel getTypeCompatibility(SimpleTypeModel type) {
        return TypeSystemHelpers.asCapturedType(this, type);
    }

    @Override
    public boolean isDynamicType(UnwrappedTypeModel simpleType) {
        simpleType.getClass();
        // True when exactly one of the lower and upper views is a captured type, and false when
        // both are or neither is.
        return TypeSystemHelpers.isCaptured(getLowerBoundIfFlexible(simpleType)) != TypeSystemHelpers.isCaptured(getFlexibleUpperBoundOrNull(simpleType));
    }

    @Override
    public void checkTypeIsValid(KotlinTypeModel type) {
        type.getClass();
        TypeSystemHelpers.asFlexibleType(type);
    }

    @Override
    public UnwrappedTypeModel getTypeOfAnnotation(CapturedTypeModel type) {
        return TypeSystemHelpers.typeOfCaptured(type);
    }

    @Override
    public TypeArgumentModel getTypeArgument(SimpleTypeModel type, int position) {
        type.getClass();
        // Positions out of range, negatives included, give null instead of throwing; with 2
        // arguments, position 2 returns null.
        if (position >= 0 && position < TypeSystemHelpers.argumentsSize(type)) {
            return TypeSystemHelpers.argumentAt(type, position);
        }
        return null;
    }

    @Override
    public Collection getSupertypes(TypeConstructorModel type) {
        return TypeSystemHelpers.supertypesOf(type);
    }

    @Override
    public byte[] copyRange(byte[] array, int fromIndex, int toIndex) {
        // toIndex is the number of bytes copied from fromIndex
        byte[] dest = new byte[toIndex];
        // Throws if a bound is negative or fromIndex + toIndex runs past the array; for an array
        // of 10, fromIndex 4 and toIndex 3 copy bytes 4 to 6 into a new array of 3.
        System.arraycopy(array, fromIndex, dest, 0, toIndex);
        return dest;
    }

    @Override
    public boolean isPrimitiveType(SimpleTypeModel type) {
        return TypeSystemHelpers.isPrimitive(type);
    }

    @Override
    public Set getPossibleSupertypes(SimpleTypeModel type) {
        return TypeSystemHelpers.possibleSupertypes(this, type);
    }

    @Override
    public SimpleTypeRef makeNullableIfNeeded(SimpleTypeModel type, boolean nullable) {
        return TypeSystemHelpers.withNullability(type, nullable);
    }

    @Override
    public boolean isStarProjection(TypeConstructorModel typeConstructor) {
        return TypeSystemHelpers.isStarProjection(typeConstructor);
    }

    @Override
    public boolean isStarProjectionType(SimpleTypeModel type) {
        type.getClass();
        return TypeSystemHelpers.isStarProjection(TypeSystemHelpers.constructorOf(type));
    }

    @Override
    public boolean isSubtypeOf(SimpleTypeModel subType, SimpleTypeModel superType) {
        return TypeSystemHelpers.isSubtypeOf(subType, superType);
    }

    @Override
    public TypeArgumentListModel getArgumentsOf(SimpleTypeModel type) {
        return TypeSystemHelpers.argumentsOf(type);
    }

    public KotlinTypeModel approximateDefinitelyNotNull(KotlinTypeModel type) {
        type.getClass();
        SimpleTypeRef simpleType = TypeSystemHelpers.asSimpleType(type);
        // Types with no simple view, and a null result from withNullability, return the input
        // unchanged.
        if (simpleType != null) {
            SimpleTypeRef notNull = TypeSystemHelpers.withNullability(simpleType, true);
            return notNull != null ? notNull : type;
        }
        return type;
    }

    @Override
    public boolean isMarkedNullable(TypeConstructorModel type) {
        return TypeSystemHelpers.isMarkedNullable(type);
    }

    @Override
    public Collection getFunctionTypes(ClassDescriptorRef testClass) {
        return EmptyCollection.INSTANCE;
    }

    @Override
    public boolean isSpecialAnnotation(CapturedTypeModel function) {
        return TypeSystemHelpers.isSpecial(function);
    }

    public static SimpleTypeWrapper wrapAsSimpleType(TypeSource runnableFuture) {
        // The argument must be a SimpleTypeBase, otherwise the cast throws.
        runnableFuture.getClass();
        return new SimpleTypeWrapper((SimpleTypeBase) runnableFuture);
    }

    public static NotNullTypeModel makeDefinitelyNotNull(UnwrappedTypeModel type, boolean useCorrectedNullability) {
        type.getClass();
        // A type that is already not-null is returned as it is, so wrappers are never nested.
        if (type instanceof NotNullTypeModel) {
            return (NotNullTypeModel) type;
        }
        type.getConstructor();
        boolean canBeNotNull;
        // Only a type whose declaration is a TypeParameterModel, or a stub type, can qualify; any
        // other type ends with null.
        if (!(type.getConstructor().getDeclaration() instanceof TypeParameterModel) && !(type instanceof StubTypeRef)) {
            canBeNotNull = false;
        } else {
            ClassifierDescriptorRef classifier = type.getConstructor().getDeclaration();
            TypeParameterDescriptorRef parameter;
            if (classifier instanceof TypeParameterDescriptorRef) {
                parameter = (TypeParameterDescriptorRef) classifier;
            } else {
                parameter = null;
            }
            canBeNotNull = true;
            // A TypeParameterDescriptorRef that is not yet initialized qualifies directly.
            // Otherwise, with corrected nullability and a type-parameter declaration,
            // isNullableType decides; in every other case the type qualifies only if its lower
            // bound fails isSubtypeOfAny under a fresh checker state.
            if (parameter == null || parameter.initialized) {
                canBeNotNull = useCorrectedNullability && type.getConstructor().getDeclaration() instanceof TypeParameterModel
                        ? NullabilityUtils.isNullableType(type)
                        : !NullabilityChecks.isSubtypeOfAny(CheckerStates.create(false, null, 24), ContextKt.lowerIfFlexible(type), SupertypePolicy.LOWER_IF_FLEXIBLE);
            }
        }
        if (canBeNotNull) {
            if (type instanceof FlexibleTypeModel) {
                FlexibleTypeModel flexibleType = (FlexibleTypeModel) type;
                // Both bounds of a flexible type must share one constructor, checked before the
                // lower bound is taken.
                AssertHelpers.checkSame(flexibleType.lower.getConstructor(), flexibleType.upper.getConstructor());
            }
            // Wraps the lower bound made non-nullable, keeping the useCorrectedNullability flag.
            return new NotNullTypeModel(ContextKt.lowerIfFlexible(type).makeNullableAsSpecified(false), useCorrectedNullability);
        }
        return null;
    }

    @Override
    public UnwrappedTypeModel createTypeProjection(TypeArgumentModel type) {
        return TypeSystemHelpers.createTypeProjection(type);
    }

    @Override
    public SimpleTypeRef getErasedUpperBound(SimpleTypeModel type) {
        return TypeSystemHelpers.erasedUpperBound(type);
    }

    @Override
    public KotlinTypeRef createFlexibleType(ProtoTypeMessage proto, String type, SimpleTypeRef lowerBound, SimpleTypeRef upperBound) {
        proto.getClass();
        type.getClass();
        lowerBound.getClass();
        upperBound.getClass();
        // Only the platform-type id is accepted; any other id becomes an error type that names the
        // id and both bounds.
        if (!type.equals("kotlin.jvm.PlatformType")) {
            return ErrorTypes.createErrorType(ErrorKind.ERROR_FLEXIBLE_TYPE, new String[]{type, lowerBound.toString(), upperBound.toString()});
        }
        // Protos that carry the isRaw extension become raw types, and all others become plain
        // flexible types.
        if (proto.hasExtension(JvmExtensions.isRaw)) {
            return new RawTypeRef(lowerBound, upperBound);
        }
        return TypeFactory.flexibleType(lowerBound, upperBound);
    }

    @Override
    public NotNullTypeModel getSimpleTypeOf(SimpleTypeModel type) {
        return TypeSystemHelpers.asNotNullType(type);
    }

    @Override
    public boolean isErrorType(KotlinTypeModel type) {
        type.getClass();
        // Only ErrorTypeRef instances count; no wrapper is looked through.
        return type instanceof ErrorTypeRef;
    }

    @Override
    public UnwrappedTypeModel createCapturedType(SimpleTypeModel lowerType, SimpleTypeModel upperType) {
        return TypeSystemHelpers.createCapturedType(this, lowerType, upperType);
    }

    @Override
    public int getArgumentCount(CapturedTypeModel type) {
        return TypeSystemHelpers.argumentCount(type);
    }

    @Override
    public boolean isDenotable(TypeConstructorModel typeConstructor) {
        return TypeSystemHelpers.isDenotable(typeConstructor);
    }

    @Override
    public int getProjectionKind(TypeArgumentModel typeProjection) {
        return TypeSystemHelpers.projectionKind(typeProjection);
    }

    @Override
    public boolean isNothingType(SimpleTypeModel type) {
        type.getClass();
        return TypeSystemHelpers.isNothingConstructor(TypeSystemHelpers.constructorOf(type));
    }

    @Override
    public boolean isIntersection(TypeConstructorModel typeConstructor) {
        return TypeSystemHelpers.isIntersection(typeConstructor);
    }

    @Override
    public UnwrappedTypeModel createSimpleType(KotlinTypeModel type) {
        return TypeSystemHelpers.createSimpleType(type);
    }

    @Override
    public KotlinTypeRef getType() {
        // Always throws, so this instance cannot serve as a typed value.
        throw new IllegalStateException("This method should not be called");
    }

    @Override
    public boolean hasNullableBound(KotlinTypeModel simpleType) {
        simpleType.getClass();
        SimpleTypeRef asSimple = TypeSystemHelpers.asSimpleType(simpleType);
        // True only when the type has a simple view and that view has a not-null form.
        return asSimple != null && TypeSystemHelpers.asNotNullType(asSimple) != null;
    }

    @Override
    public boolean hasMutableVariant(SimpleTypeModel type) {
        type.getClass();
        SimpleTypeRef asSimple = TypeSystemHelpers.asSimpleType(type);
        // True when the simple view can be seen as a captured type; a type with no simple view
        // gives false.
        return (asSimple != null ? TypeSystemHelpers.asCapturedType(this, asSimple) : null) != null;
    }

    @Override
    public SimpleTypeRef getLowerBound(FlexibleTypeModel flexibleType) {
        return TypeSystemHelpers.lowerBoundOf(flexibleType);
    }

    @Override
    public SimpleTypeRef getUpperBound(FlexibleTypeModel flexibleType) {
        return TypeSystemHelpers.upperBoundOf(flexibleType);
    }

    @Override
    public TypeConstructorRef getTypeConstructorOf(KotlinTypeModel type) {
        type.getClass();
        SimpleTypeRef asSimple = TypeSystemHelpers.asSimpleType(type);
        // A type with no simple view falls back to its lower bound, so a constructor is still
        // found.
        return TypeSystemHelpers.constructorOf(asSimple == null ? getLowerBoundIfFlexible(type) : asSimple);
    }

    @Override
    public Collection getSubclassList(ClassDescriptorRef descriptor) {
        return EmptyCollection.INSTANCE;
    }

    @Override
    public CharSequence getSummaryText(Preference itemSelection) {
        // The preference must be an EditTextPreference, otherwise the cast throws.
        EditTextPreference editTextPreference = (EditTextPreference) itemSelection;
        // TextUtils.isEmpty is true for both null and empty text, and either case shows the
        // not_set string resource.
        if (TextUtils.isEmpty(editTextPreference.getText())) {
            return editTextPreference.a.getString(R.string.not_set);
        }
        return editTextPreference.getText();
    }

    @Override
    public Object readValue(JsonTokenReader reader, float scale) {
        int mode = this.kind;
        switch (mode) {
            case 3: {
                // When peek returns 1, the four components are read inside an array that is opened
                // before the reads and closed after them; otherwise they are read directly.
                boolean isArray = reader.peek() == 1;
                if (isArray) {
                    reader.beginArray();
                }
                double red = reader.nextDouble();
                double green = reader.nextDouble();
                double blue = reader.nextDouble();
                double alpha = reader.nextDouble();
                if (isArray) {
                    reader.endArray();
                }
                // components given as fractions are scaled up to 0..255
                if (red <= 1.0 && green <= 1.0 && blue <= 1.0 && alpha <= 1.0) {
                    red *= 255.0;
                    green *= 255.0;
                    blue *= 255.0;
                    alpha *= 255.0;
                }
                // Components are read in red, green, blue, alpha order but passed alpha first, and
                // the casts truncate: [1.0, 0.5, 0, 1] gives argb(255, 127, 0, 255), while [2,
                // 0.5, 0, 1] is not scaled because 2 is above 1.
                return Color.argb((int) alpha, (int) red, (int) green, (int) blue);
            }
            case 7:
                // The float is scaled, then rounded: 1.5 with scale 2 gives 3.
                return Integer.valueOf(Math.round(JsonValues.readFloat(reader) * scale));
            case 12:
                return JsonValues.readPoint(reader, scale);
            default: {
                int token = reader.peek();
                Object obj = null;
                switch (token) {
                    // Tokens 1 and 3 both go to readPoint.
                    case 1:
                        obj = JsonValues.readPoint(reader, scale);
                        break;
                    case 3:
                        obj = JsonValues.readPoint(reader, scale);
                        break;
                    case 7:
                        // Token 7 reads the first two numbers as x and y, each multiplied by
                        // scale, then skips whatever values follow in the current container.
                        obj = new PointF(((float) reader.nextDouble()) * scale, ((float) reader.nextDouble()) * scale);
                        while (reader.hasNext()) {
                            reader.skipValue();
                        }
                        break;
                    default:
                        // Any other token reports failure with the token name and yields null.
                        Logger.failWithMessage("Cannot convert json to point. Next token is ".concat(JsonTokens.tokenName(token)));
                        obj = null;
                        break;
                }
                return obj;
            }
        }
    }

    @Override
    public boolean isTypeVariable(TypeArgumentModel projection) {
        return TypeSystemHelpers.isTypeVariable(projection);
    }

    @Override
    public TypeConstructorRef getDefaultBound(SimpleTypeModel projection) {
        return TypeSystemHelpers.constructorOf(projection);
    }

    @Override
    public Object createCollection() {
        Object mutableMap;
        int i = this.kind;
        switch (i) {
            // Kind 23 builds a TreeMap; every other kind builds a LinkedHashSet, which keeps
            // insertion order and drops duplicates.
            case 23:
                mutableMap = new TreeMap();
                break;
            default:
                mutableMap = new LinkedHashSet();
                break;
        }
        return mutableMap;
    }

    @Override
    public Object wrapRequestBody(Object obj) {
        // Only casts; input that is not a RequestBody throws ClassCastException.
        return (RequestBody) obj;
    }

    @Override
    public boolean isClassType(TypeConstructorModel typeConstructor) {
        return TypeSystemHelpers.isClassConstructor(typeConstructor);
    }

    @Override
    public TypeArgumentModel getArgumentProjection(KotlinTypeModel type, int position) {
        return TypeSystemHelpers.argumentAt(type, position);
    }

    @Override
    public TypeArgumentModel getTypeArgumentAt(TypeArgumentListModel arguments, int index) {
        arguments.getClass();
        if (arguments instanceof SimpleTypeModel) {
            return TypeSystemHelpers.argumentAt((KotlinTypeModel) arguments, index);
        }
        if (arguments instanceof TypeArgumentList) {
            Object argument = ((TypeArgumentList) arguments).get(index);
            // A null element makes getClass() throw; otherwise the element is cast to
            // TypeArgumentModel.
            argument.getClass();
            return (TypeArgumentModel) argument;
        }
        // Same failure path as countTypeArguments, returning null instead of 0.
        StringBuilder sb = new StringBuilder("unknown type argument list type: ");
        sb.append(arguments);
        Class<?> argumentsClass = arguments.getClass();
        Logger.failWithDetails(sb, ", ", ClassRefs.factory.classOf(argumentsClass));
        return null;
    }

    @Override
    public boolean isTypeVariableOrNothing(TypeConstructorModel type) {
        return TypeSystemHelpers.isNothingConstructor(type);
    }

    @Override
    public Object createExecutorHolder(ComponentLookup builtins) {
        // Looks up the Executor registered under ExecutorQualifier; a missing entry makes
        // getClass() throw NullPointerException.
        Object i = builtins.get(new QualifiedKey(ExecutorQualifier.class, Executor.class));
        i.getClass();
        Executor executor = (Executor) i;
        return new ExecutorWrapper(executor);
    }

    public static SharedPreferences browserSignInPrefs(Context context, String appName) {
        // Each appName gets its own store.
        return context.getSharedPreferences("com.google.firebase.auth.internal.browserSignInSessionStore." + appName, Context.MODE_PRIVATE);
    }

    public static ClassDescriptorRef getReadOnlyClassMapping(ClassDescriptorRef mutable) {
        UnsafeQualifiedName fqNameUnsafe = DescriptorHelpers.fqNameOf(mutable);
        String label = CollectionClassMap.label;
        // Only names present in mutableToReadOnly map to a read-only class from the same
        // built-ins; any other class reports failure and yields null.
        QualifiedName readOnlyName = CollectionClassMap.mutableToReadOnly.get(fqNameUnsafe);
        if (readOnlyName != null) {
            return BuiltInsHelpers.builtInsOf(mutable).getClassByName(readOnlyName);
        }
        Logger.failWithObject(mutable, " is not a mutable collection", "Given class ");
        return null;
    }

    public static void clearPreferences(SharedPreferences sharedPreferences) {
        SharedPreferences.Editor edit = sharedPreferences.edit();
        // Removals wait in the editor until apply runs, so iterating the keys from getAll is not
        // disturbed; apply then writes them all in one batch.
        for (String key : sharedPreferences.getAll().keySet()) {
            edit.remove(key);
        }
        edit.apply();
    }

    @Override
    public boolean isSameTypeParameter(TypeParameterModel parameter, TypeConstructorModel constructor) {
        return TypeSystemHelpers.isSameParameter(parameter, constructor);
    }

    @Override
    public TypeArgumentModel getProjection(CapturedTypeConstructorModel constructor) {
        return TypeSystemHelpers.projectionOf(constructor);
    }

    @Override
    public boolean isCapturedType(SimpleTypeModel type) {
        return TypeSystemHelpers.isCaptured(type);
    }

    @Override
    public TypeParameterModel getArgumentAt(TypeConstructorModel constructor, int index) {
        return TypeSystemHelpers.getParameter(constructor, index);
    }

    @Override
    public TypeConstructorEntry getTypeConstructor(KotlinTypeModel type) {
        return TypeSystemHelpers.getTypeConstructor(type);
    }

    @Override
    public KotlinTypeModel makeNullable(KotlinTypeModel capturedType) {
        return TypeSystemHelpers.makeNullable(this, capturedType);
    }

    @Override
    public boolean equalTypes(TypeConstructorModel first, TypeConstructorModel second) {
        return TypeSystemHelpers.areEqual(first, second);
    }

    @Override
    public boolean isKnownCapturedType(CapturedTypeModel type) {
        // Only CapturedTypeImpl instances qualify.
        return type instanceof CapturedTypeImpl;
    }

    @Override
    public SimpleTypeRef getOriginalType(NotNullTypeModel notNullType) {
        // May be null; getUnwrappedType treats null as having no original and returns the wrapper
        // itself.
        return notNullType.original;
    }
}
