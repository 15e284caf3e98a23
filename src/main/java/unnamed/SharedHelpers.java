/*
 * Collects unrelated static helpers: Kotlin coroutine context and job utilities, Kotlin descriptor
 * signature rendering and member-scope merging, lazy-value creation, Lottie keyframe parsing,
 * Android compatibility shims for key dispatch, parcelables, rounded corners and image rotation,
 * sorted-array searches, Firebase auth setup and Flutter plugin registration. The key-dispatch
 * helpers keep their reflection results in static fields: each lookup runs once, and a done flag
 * records that it ran. The thread-context helpers work together through shared fold objects and
 * the noThreadElementsKey marker: computeThreadContextState counts the elements, and
 * updateThreadContextState turns that count into either the marker or a folded ThreadState.
 */
package unnamed;

import android.app.ActionBar;
import android.app.Activity;
import android.app.Dialog;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.media.MediaExtractor;
import android.media.MediaFormat;
import android.os.Build;
import android.os.Bundle;
import android.os.Parcelable;
import android.util.Log;
import android.util.SparseArray;
import android.view.Display;
import android.view.KeyEvent;
import android.view.RoundedCorner;
import android.view.View;
import android.view.Window;

import com.google.firebase.auth.FirebaseAuth;
import com.masil.masil_app.R;

import io.flutter.plugins.GeneratedPluginRegistrant;
import io.flutter.plugins.firebase.core.FlutterFirebasePlugin;

import java.lang.ref.Reference;
import java.lang.ref.WeakReference;
import java.lang.reflect.Field;
import java.lang.reflect.InvocationTargetException;
import java.lang.reflect.Method;
import java.util.ArrayList;
import java.util.Collection;
import java.util.Collections;
import java.util.ConcurrentModificationException;
import java.util.LinkedHashSet;
import java.util.List;
import java.util.WeakHashMap;

import kotlin.Lazy;
import kotlin.LazyThreadSafetyMode;
import kotlin.ResultKt;
import kotlin.Unit;
import kotlin.coroutines.intrinsics.CoroutineSingletons;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function2;
import kotlin.jvm.internal.Intrinsics;
import kotlinx.coroutines.DisposableHandle;

/**
 * Abstract and made up of static members only, so it serves as a namespace and is never
 * instantiated here.
 */
public abstract class SharedHelpers {
    public static volatile CachedSingleton cachedInstance;
    public static Field dialogOnKeyListenerField;
    /**
     * Set after the first onMenuKeyEvent lookup whether or not the method was found, so a missing
     * method is not searched for again and onMenuKeyEventMethod stays null.
     */
    public static boolean actionBarLookupDone;
    /**
     * Set after the first attempt to read Dialog's mOnKeyListener field, found or not, so the
     * reflective lookup runs at most once.
     */
    public static boolean dialogListenerLookupDone;
    public static Method onMenuKeyEventMethod;
    public static Context applicationContext;
    public static final Object lock = new Object();
    /**
     * Lower-case hex characters, indexed by nibble value 0 to 15.
     */
    public static final char[] HEX_DIGITS = "0123456789abcdef".toCharArray();
    public static final int[] EMPTY_INTS = new int[0];
    public static final long[] EMPTY_LONGS = new long[0];
    public static final Object[] EMPTY_OBJECTS = new Object[0];
    public static Boolean cachedBooleanFlag;
    public static final CapabilityKey kotlinTypeRefinerKey = new CapabilityKey("KotlinTypeRefiner", 4);
    public static final KindFunction defaultFactory = new KindFunction(8);
    public static final KindFunction defaultHandler = new KindFunction(7);
    public static final ClassPairBinding classPairBinding;
    public static final KindFunction defaultAdapter;

    static {
        Class<BindingKey> sourceClass = BindingKey.class;
        Class<BindingPrimitive> targetClass = BindingPrimitive.class;
        KindFunction converter = new KindFunction(25);
        classPairBinding = new ClassPairBinding(sourceClass, targetClass, converter);
        defaultAdapter = new KindFunction(7);
    }


    /**
     * Matches by canonical name while walking up the superclass chain, so subclasses are caught
     * and the named class never has to be loadable here. Classes with no canonical name compare as
     * null and simply fail that step.
     */
    public static final boolean isProcessCanceledException(Throwable throwable) {
        Class type = throwable.getClass();
        do {
            if (Intrinsics.areEqual(type.getCanonicalName(), "com.intellij.openapi.progress.ProcessCanceledException")) {
                return true;
            }
            type = type.getSuperclass();
        } while (type != null);
        return false;
    }


    /**
     * Chooses by ordinal, so reordering the constants of LazyThreadSafetyMode changes which lazy
     * class each mode gets.
     */
    public static Lazy createLazy(LazyThreadSafetyMode mode,
                                       Function0 initializer) {
        Symbol uninitialized = Symbol.UNINITIALIZED_VALUE;
        // Ordinal 0 gets SynchronizedLazy; ordinals 1 and 2 start with the UNINITIALIZED_VALUE
        // sentinel in value, so a computed null can be told apart from not yet computed; any other
        // ordinal goes to Failures.unexpectedBranch.
        switch (mode.ordinal()) {
            case 0:
                return new SynchronizedLazy(initializer);
            case 1:
                SafePublicationLazy publicationLazy = new SafePublicationLazy();
                publicationLazy.initializer = initializer;
                publicationLazy.value = uninitialized;
                return publicationLazy;
            case 2:
                UnsafeLazy unsafeLazy = new UnsafeLazy();
                unsafeLazy.initializer = initializer;
                unsafeLazy.value = uninitialized;
                return unsafeLazy;
            default:
                Failures.unexpectedBranch();
                return null;
        }
    }


    public static SynchronizedLazy synchronizedLazy(Function0 initializer) {
        return new SynchronizedLazy(initializer);
    }


    /**
     * Keyframes are parsed with scale 1 and the INTEGER value parser.
     */
    public static AnimatableValue createScaleAnimation(JsonTokenReader target,
                                          LottieComposition params) {
        return new AnimatableValue(KeyframesParser.parse(target, params, 1.0f, ValueParsers.INTEGER), 0);

    }

    /**
     * multiplyOpacity uses LottieUtils.dpScale() as the scale in place of 1.
     */
    public static AnimatableFloatValue createAlphaAnimation(JsonTokenReader target,
                                          LottieComposition params, boolean multiplyOpacity) {
        float scale = multiplyOpacity ? LottieUtils.dpScale() : 1.0f;
        return new AnimatableFloatValue(KeyframesParser.parse(target, params, scale, FloatParser.INSTANCE));
    }


    public static AnimatableValue createFadeAnimation(JsonTokenReader target,
                                         LottieComposition params) {
        // Keyframes are parsed with scale 1 and the COLOR value parser.
        return new AnimatableValue(KeyframesParser.parse(target, params, 1.0f, ValueParsers.COLOR), 2);
    }


    public static AnimatableValue createSlideAnimation(JsonTokenReader target,
                                          LottieComposition params) {
        // Unlike the other helpers, the POINT keyframes are parsed with LottieUtils.dpScale() as
        // the scale.
        return new AnimatableValue(KeyframesParser.parse(target, params, LottieUtils.dpScale(), ValueParsers.POINT), 3);
    }


    /**
     * Reads rotation from the first track whose mime starts with "image/" and stops there; later
     * tracks are ignored. Rotation is 0 when the key is missing. Width and height land swapped
     * unless the rotation is 90 or 270. Example: height 100, width 200 gives shownWidth 200,
     * shownHeight 100 at 0 degrees and shownWidth 100, shownHeight 200 at 90 degrees. Any failure is only logged, and metadata keeps the fields it
     * had.
     */
    public static void readImageRotation(ImageMetadata metadata,
                                         MediaExtractor extractor) {
        try {
            int trackCount = extractor.getTrackCount();
            int rotation = 0;
            for (int i = 0; i < trackCount; i++) {
                MediaFormat trackFormat = extractor.getTrackFormat(i);
                String string = trackFormat.getString("mime");
                if (string != null && string.startsWith("image/")) {
                    if (trackFormat.containsKey("rotation-degrees")) {
                        rotation = trackFormat.getInteger("rotation-degrees");
                    }
                    int first = metadata.height;
                    int second = metadata.width;
                    if (rotation != 90 && rotation != 270) {
                        int swap = second;
                        second = first;
                        first = swap;
                    }
                    metadata.shownWidth = first;
                    metadata.shownHeight = second;
                    metadata.rotation = rotation;
                    return;
                }
            }
        } catch (Exception e) {
            Log.e("MediaMetadataReader", "Failed to decode HEIF image using MediaExtractor", e);
        }
    }


    /**
     * Values wrapped in CompletedExceptionally are passed through ResultKt.createFailure; others are
     * returned as is.
     */
    public static final Object unwrapCompletionValue(Object state) {
        if (state instanceof CompletedExceptionally) {
            return ResultKt.createFailure(((CompletedExceptionally) state).cause);
        }
        return state;
    }


    /**
     * The registrant is reached by reflection as a static method (null receiver), so a missing
     * class member or a failing call is caught and logged, and the engine is simply left without
     * those plugins.
     */
    public static void registerGeneratedPlugins(FlutterEngine engine) {
        try {
            GeneratedPluginRegistrant.class.getDeclaredMethod("registerWith", FlutterEngine.class).invoke(null, engine);
        } catch (Exception e) {
            Log.e("GeneratedPluginsRegister", "Tried to automatically register plugins with FlutterEngine (" + engine + ") but could not find or invoke the GeneratedPluginRegistrant.");
            Log.e("GeneratedPluginsRegister", "Received exception while registering", e);
        }
    }


    public static final void checkThreadContextElement(CoContext context, Object state) {
        // A state equal to noThreadElementsKey, the value updateThreadContextState returns for a
        // zero count, returns here without touching the context.
        if (state != noThreadElementsKey) {
            if (!(state instanceof ThreadState)) {
                context.fold(null, findOne);
                ThrowHelpers.unexpectedState();
                return;
            }
            ThreadContextElement[] threadElementArr = ((ThreadState) state).elements;
            int last = threadElementArr.length - 1;
            if (last >= 0) {
                ThreadContextElement threadElement = threadElementArr[last];
                throw null;
            }
        }
    }

    /**
     * Marker meaning the context had no thread elements to update; updateThreadContextState
     * returns it for a zero count, and checkThreadContextElement returns early on it.
     */
    public static final NamedMarker noThreadElementsKey = new NamedMarker("NO_THREAD_ELEMENTS", 5);

    /**
     * countAll is folded from 0 by computeThreadContextState, updateState is folded from a new
     * ThreadState by updateThreadContextState, and findOne is folded by checkThreadContextElement.
     */
    public static final ThreadContextFold countAll = new ThreadContextFold(7);
    public static final ThreadContextFold findOne = new ThreadContextFold(8);
    public static final ThreadContextFold updateState = new ThreadContextFold(9);


    /**
     * Strips prefix plus its dot from fqName. Example: "a.b.C" under "a.b" gives "C". "a.bc.D"
     * under "a.b" comes back unchanged, because the character after the prefix must be '.'. An
     * fqName equal to prefix gives FqName.ROOT. When prefix.isRoot() holds, fqName is returned as is.
     */
    public static final FqName relativeClassName(FqName fqName,
                                              FqName prefix) {
        if (!fqName.equals(prefix) && !prefix.isRoot()) {
            String string = fqName.asString();
            String prefixString = prefix.asString();
            // startsWith alone would accept "a.bc.D" under "a.b", so the next character must also
            // be the '.' separator.
            if (!string.startsWith(prefixString) || string.charAt(prefixString.length()) != '.') {
                return fqName;
            }
        }
        if (!prefix.isRoot()) {
            if (fqName.equals(prefix)) {
                return FqName.ROOT;
            }
            // The + 1 skips the dot after the prefix.
            FqName sub = new FqName(fqName.asString().substring(prefix.asString().length() + 1));
            return sub;
        }
        return fqName;
    }


    /**
     * The fold starts at 0 and gives back a boxed count, which is what updateThreadContextState
     * expects.
     */
    public static final Object computeThreadContextState(CoContext context) {
        return context.fold(0, countAll);
    }


    /**
     * A null state is counted first. A count of zero gives the marker, any other Integer builds a
     * ThreadState of that size and folds updateState into it, and every other non-null state goes
     * to ThrowHelpers.unexpectedState.
     */
    public static final Object updateThreadContextState(CoContext context, Object state) {
        if (state == null) {
            state = computeThreadContextState(context);
        }
        // Compares by identity, which works because a zero boxed by autoboxing or Integer.valueOf
        // is always the one cached Integer instance; any other count goes to the updateState fold.
        if (state == Integer.valueOf(0)) {
            return noThreadElementsKey;
        } else if (state instanceof Integer) {
            return context.fold(new ThreadState(((Number) state).intValue(), context), updateState);
        } else {
            ThrowHelpers.unexpectedState();
            return null;
        }
    }


    /**
     * Adds a PlainJob when the context has no Symbol.JOB_KEY element, so the returned scope always carries one.
     */
    public static final ContextScope newCoroutineContext(CoContext context) {
        if (context.get(Symbol.JOB_KEY) == null) {
            context = context.plus(new PlainJob());
        }
        return new ContextScope(context);
    }


    /**
     * ':' is the character after '9', and 'g' and 'G' are the characters after 'f' and 'F', so
     * each test covers exactly one digit range. 'W' is 10 below 'a' and '7' is 10 below 'A'.
     * Example: 'c' gives 99 - 87 = 12 and 'F' gives 70 - 55 = 15.
     */
    public static final int hexDigitValue(char c) {
        if ('0' <= c && c < ':') {
            return c - '0';
        } else if ('a' <= c && c < 'g') {
            return c - 'W';
        } else if ('A' <= c && c < 'G') {
            return c - '7';
        } else {
            throw new IllegalArgumentException("Unexpected hex digit: " + c);
        }
    }


    /**
     * Searches only the first length entries, which must be sorted ascending. A hit returns its
     * index, and with duplicates any matching index. A miss returns ~insertionPoint, always
     * negative. Example: [1, 3, 5], value 4: mid 1 (3 < 4) gives low 2, mid 2 (5 > 4) gives high
     * 1, and the result is ~2 = -3. The unsigned shift keeps mid correct even if low + high
     * overflows int.
     */
    public static final int binarySearchInts(int length, int value, int[] array) {
        int low = 0;
        int high = length - 1;
        while (low <= high) {
            int mid = (low + high) >>> 1;
            if (array[mid] < value) {
                low = mid + 1;
            } else if (array[mid] > value) {
                high = mid - 1;
            } else {
                return mid;
            }
        }
        return ~low;
    }


    /**
     * Same search and return convention as binarySearchInts, but the parameters come in a
     * different order: array first, then length, then value.
     */
    public static final int binarySearchLongs(long[] array, int length, long value) {
        int low = 0;
        int high = length - 1;
        while (low <= high) {
            int mid = (low + high) >>> 1;
            if (array[mid] < value) {
                low = mid + 1;
            } else if (array[mid] > value) {
                high = mid - 1;
            } else {
                return mid;
            }
        }
        return ~low;
    }


    /**
     * Throws when startIndex is below 0 or endIndex is past listSize; startIndex > endIndex goes
     * to Checks.fail instead.
     */
    public static void checkRangeBounds(int startIndex,
                                        int endIndex,
                                        int listSize) {
        if (startIndex >= 0 && endIndex <= listSize) {
            if (startIndex > endIndex) {
                Checks.fail(StringHelpers.concat("fromIndex: ", startIndex, endIndex, " > toIndex: "));
                return;
            }
            return;
        } else {
            throw new IndexOutOfBoundsException("fromIndex: " + startIndex + ", toIndex: " + endIndex + ", size: " + listSize);
        }
    }


    /**
     * Bit value 2 of n prepends the name, "<init>" for a constructor. Bit value 1 appends the return type.
     * Receiver and parameter types go between the parentheses with no separators. A constructor always
     * returns "V". For a Unit return type "V" is written unless the type is marked nullable or the
     * descriptor is a property getter.
     */
    public static String renderSignature(CallableDescriptor callableDescriptor, int n) {
        boolean includeReturnType = (n & 1) != 0;
        boolean includeName = (n & 2) != 0;

        StringBuilder sb = new StringBuilder();
        if (includeName) {
            String simpleName;
            if (callableDescriptor instanceof ConstructorDescriptor) {
                simpleName = "<init>";
            } else {
                NamedDeclaration namedDecl = (NamedDeclaration) callableDescriptor;
                simpleName = namedDecl.getName().asString();
            }
            sb.append(simpleName);
        }

        sb.append("(");

        ReceiverParameter extensionReceiver = callableDescriptor.getExtensionReceiverParameter();
        JvmTypeFactory mapper = JvmTypeFactory.INSTANCE;

        if (extensionReceiver != null) {
            KotlinType receiverType = extensionReceiver.getType();
            // The extension receiver type is written before the value parameters, so it reads as
            // the first parameter in the signature.
            sb.append((JvmType) JvmHelpers.mapType(receiverType, TypeMappingMode.DEFAULT, mapper));
        }

        List<ValueParameter> valueParams = (List<ValueParameter>) callableDescriptor.getValueParameters();
        for (ValueParameter vp : valueParams) {
            KotlinType paramType = vp.getType();
            sb.append((JvmType) JvmHelpers.mapType(paramType, TypeMappingMode.DEFAULT, mapper));
        }

        sb.append(")");

        if (includeReturnType) {
            if (callableDescriptor instanceof ConstructorDescriptor) {
                sb.append("V");
            } else {
                KotlinType returnType = callableDescriptor.getReturnType();
                DeclName unitName = BuiltInTypeChecks.UNIT_NAME;

                if (BuiltInTypeChecks.isConstructedFrom(returnType, BuiltInClassNames.UNIT)) {
                    KotlinType rt2 = callableDescriptor.getReturnType();
                    if (TypeNullability.isMarkedNullable(rt2) || callableDescriptor instanceof PropertyGetterDescriptor) {
                        KotlinType rt3 = callableDescriptor.getReturnType();
                        sb.append((JvmType) JvmHelpers.mapType(rt3, TypeMappingMode.DEFAULT, mapper));
                    } else {
                        sb.append("V");
                    }
                } else {
                    KotlinType rt4 = callableDescriptor.getReturnType();
                    sb.append((JvmType) JvmHelpers.mapType(rt4, TypeMappingMode.DEFAULT, mapper));
                }
            }
        }

        String result = sb.toString();
        return result;
    }


    /**
     * Returns null for local declarations, for those whose container is not a class or has a
     * special name, and for those whose original is not a SimpleFunctionDescriptor. Otherwise the
     * flags value 3 sets both bits of renderSignature, giving name, parameters and return type,
     * and that string is joined with the containing class.
     */
    public static final String getJvmSignature(ContainedDeclaration declaration) {

        if (!DescriptorChecks.isLocal(declaration)) {
            DeclarationDescriptor containingDeclaration = declaration.getContainingDeclaration();
            ClassDescriptor containingClass = containingDeclaration instanceof ClassDescriptor ? (ClassDescriptor) containingDeclaration : null;
            if (containingClass != null && !containingClass.getName().isSpecial()) {
                ContainedDeclaration parent = declaration.getOriginal();
                SimpleFunctionDescriptor parentCtor = parent instanceof SimpleFunctionDescriptor ? (SimpleFunctionDescriptor) parent : null;
                if (parentCtor != null) {
                    String signature = renderSignature(parentCtor, 3);
                    return JvmSignatures.signature(containingClass, signature);
                }
            }
        }
        return null;
    }

    /**
     * Adds to linkedHashSet every classifier in memberScope with a supertype matching
     * classDescriptor (as originals), keeping first-found order without duplicates. With recursive
     * set, it descends into every candidate's scope, matched or not.
     */
    public static final void collectOverrides(ClassDescriptor classDescriptor, LinkedHashSet linkedHashSet, MemberScope memberScope, boolean recursive) {
        for (DeclarationDescriptor declarationDescriptor : (Collection<DeclarationDescriptor>) MemberScopes.getContributedDescriptors(memberScope, DescriptorKindFilter.CLASSIFIERS, 2)) {
            if (declarationDescriptor instanceof ClassDescriptor) {
                ClassDescriptor candidate = (ClassDescriptor) declarationDescriptor;
                // For isExpect() candidates the classifier is looked up again by name in the same scope;
                // a non-class result drops the candidate.
                if (candidate.isExpect()) {
                    DeclName name = candidate.getName();
                    ClassifierDescriptor classifier = memberScope.getContributedClassifier(name, 13);
                    if (classifier instanceof ClassDescriptor) {
                        candidate = (ClassDescriptor) classifier;
                    } else if (classifier instanceof TypeAliasDescriptor) {
                        candidate = ((TypeAliasDescriptor) classifier).getClassDescriptor();
                    } else {
                        candidate = null;
                    }
                }

                if (candidate == null) {
                    continue;
                }
                int unusedFlag = DescriptorChecks.unusedFlag;
                for (KotlinType kotlinType : (Collection<KotlinType>) candidate.getTypeConstructor().getSupertypes()) {
                    // The loop stops at the first matching supertype, so each candidate is added
                    // at most once per visit, and the LinkedHashSet drops repeats found through
                    // other scopes.
                    if (DescriptorChecks.hasClassifier(kotlinType, classDescriptor.getOriginalDeclaration())) {
                        linkedHashSet.add(candidate);
                        break;
                    }
                }
                if (recursive) {

                    collectOverrides(classDescriptor, linkedHashSet, candidate.getMemberScope(), recursive);
                }
            }
        }
    }


    public static final Object runBlockingSuspend(Function2 block,
                                                  CoContinuation completion) {
        // The wrapper is passed as both receiver and completion, and block starts on the calling
        // thread without a dispatch. Whatever startUndispatchedOrReturn yields is passed straight
        // back.
        ScopeCoroutine wrapper = new ScopeCoroutine(completion, completion.getContext());
        return Undispatched.startUndispatchedOrReturn(wrapper, wrapper, block);
    }

    /**
     * Drops empty scopes and flattens nested chained scopes. No scopes left gives the empty scope,
     * exactly one is returned itself, and more are wrapped in a new ChainedMemberScope named s.
     */
    public static MemberScope combineScopes(String s, List list) {
        CountingList scopeList = new CountingList();
        for (Object o : list) {
            MemberScope memberScope = (MemberScope) o;
            if (memberScope != EmptyMemberScope.INSTANCE) {
                if (memberScope instanceof ChainedMemberScope) {
                    // Scopes taken from a nested ChainedMemberScope are added as they are, with no
                    // empty check and no further flattening.
                    Collections.addAll(scopeList, ((ChainedMemberScope) memberScope).scopes);
                } else {
                    scopeList.add(memberScope);
                }
            }
        }
        int size = scopeList.count;
        if (size == 0) {
            return EmptyMemberScope.INSTANCE;
        } else if (size != 1) {
            return new ChainedMemberScope(s, (MemberScope[]) scopeList.toArray(new MemberScope[0]));
        } else {
            return (MemberScope) scopeList.get(0);
        }
    }


    /**
     * A delay of zero or less returns Unit at once without suspending. Long.MAX_VALUE is never
     * scheduled, so the continuation stays suspended until resumed some other way.
     */
    public static final Object delayCoroutine(long timeMillis,
                                              SuspendContinuation suspendLambda) {
        if (0 < timeMillis) {
            CancellableContinuation cancellableContinuation = new CancellableContinuation(1, JvmHelpers.intercepted(suspendLambda));
            cancellableContinuation.initCancellability();
            if (timeMillis < Long.MAX_VALUE)
                getDispatcherOrDefault(cancellableContinuation.context)
                        .scheduleResumeAfterDelay(timeMillis, cancellableContinuation);
            // Anything other than the suspension marker is dropped here, and Unit is returned
            // instead.
            Object result = cancellableContinuation.getResult();
            if (result == CoroutineSingletons.COROUTINE_SUSPENDED) {
                return result;
            }
        }
        return Unit.INSTANCE;
    }


    public static boolean preDispatchUnhandledKey(View view,
                                                  KeyEvent event) {
        WeakHashMap weakHashMap = ViewCompat.viewMap;
        // From API 28 on this pre-dispatch step always returns false.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.P) {
            return false;
        }
        ArrayList trackedViews = UnhandledKeyEventManager.viewsWithListeners;
        // The manager lives in a view tag and is created on first use, so its state persists
        // across calls for the same view.
        UnhandledKeyEventManager manager = (UnhandledKeyEventManager) view.getTag(R.id.tag_unhandled_key_event_manager);
        Reference lastViewReference = null;
        if (manager == null) {
            manager = new UnhandledKeyEventManager();
            manager.viewsContainingListeners = null;
            manager.capturedKeys = null;
            manager.lastKeyEvent = null;
            view.setTag(R.id.tag_unhandled_key_event_manager, manager);
        }
        Reference lastEvent = manager.lastKeyEvent;
        // The weak reference to the last event lets each KeyEvent be handled once; a second call
        // with the same event object skips to return false.
        if (lastEvent == null ||
                lastEvent.get() != event) {
            manager.lastKeyEvent = new WeakReference<>(event);
            if (manager.capturedKeys == null) {
                manager.capturedKeys = new SparseArray<>();
            }
            SparseArray s = manager.capturedKeys;
            int keyCode = event.getKeyCode();
            // On key up, the view recorded for that key code is taken and removed, so the record
            // does not outlive the key press.
            if (event.getAction() == KeyEvent.ACTION_UP) {
                int indexOfKey = s.indexOfKey(keyCode);
                if (indexOfKey >= 0) {
                    lastViewReference = (WeakReference) s.valueAt(indexOfKey);
                    s.removeAt(indexOfKey);
                }
            }
            if (lastViewReference == null) {
                lastViewReference = (WeakReference) s.get(keyCode);
            }
            if (lastViewReference != null) {
                View lastView = (View) lastViewReference.get();
                if (lastView != null && lastView.isAttachedToWindow()) {
                    ArrayList listeners = (ArrayList) lastView.getTag(R.id.tag_unhandled_key_listeners);
                    if (listeners != null) {
                        int last = listeners.size() - 1;
                        if (last >= 0) {
                            listeners.get(last);
                            ThrowHelpers.unexpectedState();
                            return false;
                        }
                    }
                }
                // Any recorded reference for the key code makes the call return true, even when
                // the view it held is gone or detached.
                return true;
            }
        }
        return false;
    }


    /**
     * Dispatch order matters. For an Activity: onUserInteraction, then the menu key to the action
     * bar, then the window, then ViewCompat.dispatchUnhandledKeyEventBeforeCallback on the decor
     * view, then KeyEvent.dispatch. A Dialog follows the same order with its own key listener first.
     * From API 28 on, everything goes straight to dispatcher.superDispatchKeyEvent.
     */
    public static boolean dispatchKeyEventCompat(
            KeyEventComponent dispatcher,
            View view,
            Window.Callback callback,
            KeyEvent keyEvent) {
        if (dispatcher == null) {
            return false;
        }

        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.P) {
            return dispatcher.superDispatchKeyEvent(keyEvent);
        }


        if (callback instanceof Activity) {
            Activity activity = (Activity) callback;
            activity.onUserInteraction();

            Window window = activity.getWindow();

            if (window.hasFeature(Window.FEATURE_ACTION_BAR)) {
                ActionBar actionBar = activity.getActionBar();
                if (keyEvent.getKeyCode() == KeyEvent.KEYCODE_MENU && actionBar != null) {
                    // onMenuKeyEvent is looked up by reflection on the action bar's class; the
                    // result is cached in a static field for all later calls.
                    if (!actionBarLookupDone) {
                        try {
                            onMenuKeyEventMethod = actionBar.getClass()
                                    .getMethod("onMenuKeyEvent", KeyEvent.class);
                        } catch (NoSuchMethodException ignored) {
                        }
                        actionBarLookupDone = true;
                    }

                    boolean handled = false;
                    if (onMenuKeyEventMethod != null) {
                        try {
                            Object result = onMenuKeyEventMethod.invoke(actionBar, keyEvent);
                            // A null result from the reflective call counts as not handled, and so
                            // does an access or invocation failure.
                            if (result != null) {
                                handled = (Boolean) result;
                            }
                        } catch (IllegalAccessException ignored) {
                        } catch (InvocationTargetException ignored) {
                        }
                    }

                    if (handled) {
                        return true;
                    }
                }
            }

            if (window.superDispatchKeyEvent(keyEvent)) {
                return true;
            }

            View decorView = window.getDecorView();
            return ViewCompat.dispatchUnhandledKeyEventBeforeCallback(decorView, keyEvent)
                    ? true
                    : keyEvent.dispatch(
                    activity,
                    decorView != null ? decorView.getKeyDispatcherState() : null,
                    activity);
        }


        if (callback instanceof Dialog) {
            Dialog dialog = (Dialog) callback;

            if (!dialogListenerLookupDone) {
                try {
                    // The dialog's listener is in the private mOnKeyListener field, so
                    // setAccessible is needed before it can be read.
                    dialogOnKeyListenerField = Dialog.class.getDeclaredField("mOnKeyListener");
                    dialogOnKeyListenerField.setAccessible(true);
                } catch (NoSuchFieldException ignored) {
                }
                dialogListenerLookupDone = true;
            }

            DialogInterface.OnKeyListener listener = null;
            if (dialogOnKeyListenerField != null) {
                try {
                    listener = (DialogInterface.OnKeyListener)
                            dialogOnKeyListenerField.get(dialog);
                } catch (IllegalAccessException ignored) {
                }
            }

            if (listener != null && listener.onKey(dialog, keyEvent.getKeyCode(), keyEvent)) {
                return true;
            }

            Window dialogWindow = dialog.getWindow();
            if (dialogWindow.superDispatchKeyEvent(keyEvent)) {
                return true;
            }

            View dialogDecor = dialogWindow.getDecorView();
            return ViewCompat.dispatchUnhandledKeyEventBeforeCallback(dialogDecor, keyEvent)
                    ? true
                    : keyEvent.dispatch(
                    dialog,
                    dialogDecor != null ? dialogDecor.getKeyDispatcherState() : null,
                    dialog);
        }
        // For a callback that is neither Activity nor Dialog, the view's unhandled-key step runs
        // first, then the dispatcher's own handling.
        if (view != null && ViewCompat.dispatchUnhandledKeyEventBeforeCallback(view, keyEvent)) {
            return true;
        }
        if (dispatcher.superDispatchKeyEvent(keyEvent)) {
            return true;
        }

        return false;
    }


    public static final void ensureActive(CoContext coroutineContext) {
        CoJob coroutineJob = (CoJob) coroutineContext.get(Symbol.JOB_KEY);
        // A context with no job passes; an inactive job throws its own cancellation exception.
        if (coroutineJob != null && !coroutineJob.isActive()) {
            throw coroutineJob.getCancellationException();
        }
    }


    /**
     * Two nulls compare equal; a null x against a non-null y gives false, and in every other case
     * x.equals(y) decides.
     */
    public static boolean equalsNullable(Object x, Object y) {
        if (x == y) {
            return true;
        } else return x != null && x.equals(y);
    }


    /**
     * args.customAuthDomain is applied after the per-app domain from FlutterFirebasePlugin, so a domain in args
     * is the last one set.
     */
    public static FirebaseAuth buildFirebaseAuth(AuthAppArgs args) {
        String appName = args.appName;
        FirebaseAuth auth = MiscHelpers.authFor(appName);

        String tenantId = args.tenantId;
        // A null tenantId leaves whatever tenant the FirebaseAuth instance returned by
        // MiscHelpers.authFor already has.
        if (tenantId != null) {
            auth.setTenantId(tenantId);
        }

        String customAuthDomainForApp = FlutterFirebasePlugin.customAuthDomain.get(appName);
        if (customAuthDomainForApp != null) {
            auth.setCustomAuthDomain(customAuthDomainForApp);
        }

        String customAuthDomain = args.customAuthDomain;
        if (customAuthDomain != null) {
            auth.setCustomAuthDomain(customAuthDomain);
        }


        return auth;
    }


    /**
     * Falls back to DefaultDelay.INSTANCE when the interceptor is not a DelayDispatcher.
     */
    public static final DelayDispatcher getDispatcherOrDefault(CoContext context) {
        ContextElement interceptor = context.get(InterceptorKey.INSTANCE);
        DelayDispatcher delay = interceptor instanceof DelayDispatcher ? (DelayDispatcher) interceptor : null;
        return delay == null ? DefaultDelay.INSTANCE : delay;
    }


    public static Object getParcelableCompat(Bundle bundle, String key, Class clazz) {
        Object parcelable;
        // UPSIDE_DOWN_CAKE is API 34, where the typed lookup is used. Earlier versions read the
        // value without a type and return null when it is not an instance of clazz, which covers a
        // missing key too, since isInstance(null) is false.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.UPSIDE_DOWN_CAKE) {
            parcelable = Api33Impl.getParcelable(bundle, key, clazz);
        } else {
            Parcelable bundleParcelable = bundle.getParcelable(key);
            parcelable = clazz.isInstance(bundleParcelable) ? bundleParcelable : null;
        }
        return parcelable;
    }

    public static Object getParcelableExtraCompat(
            Intent intent,
            String key,
            Class clazz) {
        // Same version split as getParcelableCompat: the typed lookup from API 34, otherwise an
        // untyped read filtered by clazz.isInstance.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.UPSIDE_DOWN_CAKE) {
            return Api33Impl.getParcelableExtra(
                    intent, key, clazz);
        }
        Parcelable parcelable = intent.getParcelableExtra(key);
        if (!clazz.isInstance(parcelable)) {
            return null;
        }
        return parcelable;
    }


    public static RoundedCornerCompat getRoundedCornerInfo(Display display, int preferredSide) {
        // Rounded corner data needs API 31 (S); older devices, and displays without a corner at
        // preferredSide, both give null.
        if (Build.VERSION.SDK_INT < Build.VERSION_CODES.S) {
            return null;
        }
        RoundedCorner roundedCorner = display.getRoundedCorner(preferredSide);
        if (roundedCorner == null) {
            return null;
        }
        int cornerPosition;
        int position = roundedCorner.getPosition();
        // Positions 0 to 3 are copied unchanged; any other value goes to Checks.fail, and null is
        // returned.
        if (position == 0) {
            cornerPosition = 0;
        } else if (position == 1) {
            cornerPosition = 1;
        } else if (position == 2) {
            cornerPosition = 2;
        } else if (position == 3) {
            cornerPosition = 3;
        } else {
            Checks.fail(MiscHelpers.messageWith(position, "Invalid position: "));
            return null;
        }

        return new RoundedCornerCompat(
                cornerPosition,
                roundedCorner.getRadius(),
                roundedCorner.getCenter());
    }


    /**
     * Finds the slot of key in a set whose hashes are sorted, with keys in the parallel array.
     * Equal hashes can repeat, so the run around the hit is scanned both ways. For a miss inside
     * the run it returns ~end, the slot just past the run. Example: hashes = [2, 5, 5, 7], hash 5
     * and key absent gives ~3 = -4.
     */
    public static final int indexOfKeyValue(ArraySetStorage set, Object key, int hash) {
        int size = set.size;
        if (size == 0) {
            // -1 equals ~0, meaning insertion at slot 0 of the empty set.
            return -1;
        }
        int index;
        try {
            index = binarySearchInts(size, hash, set.hashes);
        } catch (IndexOutOfBoundsException unused) {
            // An index out of range here means size and the hashes array disagree, so the set is
            // treated as changed while it was being read.
            throw new ConcurrentModificationException();
        }
        // A negative index is already the binary-search miss value, ~insertionPoint, and is
        // returned as is.
        if (index < 0 || Intrinsics.areEqual(key, set.keys[index])) {
            return index;
        }
        int end;
        for (end = index + 1; end < size && set.hashes[end] == hash; end++) {
            if (Intrinsics.areEqual(key, set.keys[end])) {
                return end;
            }
        }
        for (int currentIndex = index - 1; currentIndex >= 0 && set.hashes[currentIndex] == hash; currentIndex--) {
            if (Intrinsics.areEqual(key, set.keys[currentIndex])) {
                return currentIndex;
            }
        }
        return ~end;
    }


    /**
     * BaseJob jobs take the direct path; others get the handler through an adapter.
     */
    public static final DisposableHandle invokeOnCompletionHandle(
            CoJob coroutineJob,
            boolean invokeImmediately,
            CompletionHandler handler) {
        if (coroutineJob instanceof BaseJob) {
            return ((BaseJob) coroutineJob).invokeOnCompletion(invokeImmediately, handler);
        }
        // Other jobs get the handler wrapped in an InvokeHandlerRef that calls its invoke method,
        // with the onCancelling flag taken from the handler itself.
        return coroutineJob.invokeOnCompletion(handler.isOnCancelling(), invokeImmediately, new InvokeHandlerRef(1, handler, CompletionHandler.class, "invoke",
                                                                                 "invoke(Ljava/lang/Throwable;)V", 0));
    }

    /**
     * A scope whose context holds no job counts as active.
     */
    public static boolean isActiveContext(CoScope channelSource) {
        CoJob coroutineJob = (CoJob) channelSource.getCoroutineContext().get(Symbol.JOB_KEY);
        if (coroutineJob != null) {
            return coroutineJob.isActive();
        }
        return true;
    }

    /** A named item as the renderer shows it: its name, escaped. */
    public static String render(Describable item, RenderContext context) {
        return context.escape(item.getName());
    }

    /** The AES-GCM-SIV key variant of a proto output prefix type. */
    public static KeyOption toGcmSivVariant(OutputPrefix prefix) {
        return prefix.variant;
    }


}
