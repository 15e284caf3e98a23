package unnamed;

import static org.junit.Assert.*;
import static unnamed.SharedHelpers.*;
import static unnamed.TypeOperations.*;

import java.lang.reflect.Proxy;
import java.util.*;
import java.util.concurrent.CancellationException;
import kotlin.Lazy;
import kotlin.LazyThreadSafetyMode;
import kotlin.Unit;
import kotlin.coroutines.intrinsics.CoroutineSingletons;
import org.junit.Test;

public class SharedHelpersTest {
  static <T> T px(Class<T> c, Object... kv) {
    Map<String, Object> m = new HashMap<>();
    for (int i = 0; i < kv.length; i += 2) m.put((String) kv[i], kv[i + 1]);
    return (T) Proxy.newProxyInstance(c.getClassLoader(), new Class[]{c}, (p, f, a) -> f.getName().equals("equals") ? p == a[0] : f.getName().equals("hashCode") ? 0 : m.get(f.getName()));
  }

  static KotlinType ty(String fq, boolean q) {
    return px(KotlinType.class, "getDeclaration", px(ClassDescriptor.class, "getFqName", new FqName("kotlin." + fq)), "isMarkedNullable", q);
  }

  static final Class<?> IAE = IllegalArgumentException.class;
  static String err(Class<?> c, Runnable r) {
    try { r.run(); } catch (Throwable t) { assertEquals(c, t.getClass()); return t.getMessage(); }
    throw new AssertionError();
  }

  static class El implements ThreadContextElement {
    public Object getKey() { return "el"; }
    public Object updateThreadContext(CoContext c) { return "old"; }
    public void restoreThreadContext(CoContext c, Object o) { }
  }

  static class Delay implements DelayDispatcher {
    long ms = -1; boolean now;
    public Object getKey() { return InterceptorKey.INSTANCE; }
    public void scheduleResumeAfterDelay(long t, CancellableContinuation r) { ms = t; if (now) r.resumeWith(Unit.INSTANCE); }
  }

  static ClassDescriptor cls(Object j, MemberScope in, KotlinType... sup) { return px(ClassDescriptor.class, "isExpect", j, "getMemberScope", in, "getTypeConstructor", px(ClassDescriptor.Supertypes.class, "getSupertypes", List.of(sup))); }
  static MemberScope sc(ClassifierDescriptor b, Object... ds) { return px(MemberScope.class, "getContributedClassifier", b, "getContributedDescriptors", List.of(ds)); }

  @Test public void sealedSubclasses() {
    DeclarationDescriptor s = new DeclarationDescriptor() { };
    KotlinType hit = px(KotlinType.class, "getDeclaration", px(ClassifierDescriptor.class, "getOriginalDeclaration", s)), miss = px(KotlinType.class);
    ClassDescriptor x = cls(true, null), e = cls(false, EmptyMemberScope.INSTANCE, hit), c = cls(false, sc(null, x), hit), m = cls(false, EmptyMemberScope.INSTANCE, miss);
    ClassDescriptor a = cls(false, sc(px(TypeAliasDescriptor.class, "getClassDescriptor", e), x), miss, hit);
    for (boolean r : new boolean[]{true, false}) {
      LinkedHashSet<Object> out = new LinkedHashSet<>();
      collectOverrides(px(ClassDescriptor.class, "getOriginalDeclaration", s), out, sc(c, m, a, x, px(TypeAliasDescriptor.class)), r);
      assertEquals(r ? List.of(a, e, c) : List.of(a, c), new ArrayList<>(out));
    }
  }

  @Test public void combinedScopes() {
    MemberScope p = sc(null), q = sc(null), t = sc(null);
    assertSame(EmptyMemberScope.INSTANCE, combineScopes("n", List.of(EmptyMemberScope.INSTANCE)));
    assertSame(p, combineScopes("n", List.of(EmptyMemberScope.INSTANCE, p)));
    ChainedMemberScope h = (ChainedMemberScope) combineScopes("n", List.of(p, new ChainedMemberScope("h", new MemberScope[]{q, t}), EmptyMemberScope.INSTANCE));
    assertEquals("n", h.debugName);
    assertArrayEquals(new MemberScope[]{p, q, t}, h.scopes);
  }

  @Test public void lazyModes() {
    int[] n = {0};
    for (LazyThreadSafetyMode m : LazyThreadSafetyMode.values()) {
      Lazy lazy = createLazy(m, () -> ++n[0]);
      assertSame(List.of(SynchronizedLazy.class, SafePublicationLazy.class, UnsafeLazy.class).get(m.ordinal()), lazy.getClass());
      assertEquals(List.of(n[0] + 1, n[0] + 1), List.of(lazy.getValue(), lazy.getValue()));
    }
    assertEquals("v", synchronizedLazy(() -> "v").getValue());
  }

  @Test public void hexSearchRange() {
    assertArrayEquals(new int[]{12, 15, 9}, new int[]{hexDigitValue('c'), hexDigitValue('F'), hexDigitValue('9')});
    assertEquals("Unexpected hex digit: x", err(IAE, () -> hexDigitValue('x')));
    int[] in = {1, 3, 5, 99};
    long[] ls = {1, 3, 5};
    assertArrayEquals(new int[]{-3, 2, -4, 1, -1}, new int[]{binarySearchInts(3, 4, in), binarySearchInts(3, 5, in),
        binarySearchInts(3, 99, in), binarySearchLongs(ls, 3, 3), binarySearchLongs(ls, 3, 0)});
    checkRangeBounds(0, 5, 5);
    assertEquals("fromIndex: 3 > toIndex: 2", err(IAE, () -> checkRangeBounds(3, 2, 5)));
    assertEquals("fromIndex: 0, toIndex: 6, size: 5", err(IndexOutOfBoundsException.class, () -> checkRangeBounds(0, 6, 5)));
    err(IndexOutOfBoundsException.class, () -> checkRangeBounds(-1, 2, 5));
  }

  @Test public void arraySetIndex() {
    ArraySetStorage set = new ArraySetStorage();
    assertEquals(-1, indexOfKeyValue(set, "w", 5));
    set.hashes = new int[]{5, 5, 5, 7};
    set.keys = new Object[]{"w", "x", "y", "z"};
    set.size = 4;
    assertArrayEquals(new int[]{0, 2, -4, -5}, new int[]{indexOfKeyValue(set, "w", 5), indexOfKeyValue(set, "y", 5),
        indexOfKeyValue(set, "q", 5), indexOfKeyValue(set, "q", 9)});
    set.size = 5;
    err(ConcurrentModificationException.class, () -> indexOfKeyValue(set, "q", 8));
  }

  @Test public void fqNameTail() {
    FqName ab = new FqName("a.b"), x = new FqName("a.bc.D");
    assertEquals(new FqName("C"), relativeClassName(new FqName("a.b.C"), ab));
    assertSame(FqName.ROOT, relativeClassName(new FqName("a.b"), ab));
    assertSame(x, relativeClassName(x, ab));
    assertSame(x, relativeClassName(x, FqName.ROOT));
  }

  @Test public void jvmSignatures() {
    KotlinType unit = ty("Unit", false);
    List<ValueParameter> params = List.of(px(ValueParameter.class, "getType", ty("Int", false)), px(ValueParameter.class, "getType", ty("String", false)));
    ClassDescriptor cls = px(ClassDescriptor.class, "getFqName", new FqName("a.Foo"), "getName", new DeclName("Foo"));
    Object[] fn = {"getName", new DeclName("bar"), "getValueParameters", params, "getReturnType", unit, "getContainingDeclaration", cls, "getOriginal", null};
    SimpleFunctionDescriptor bar = px(SimpleFunctionDescriptor.class, fn);
    fn[9] = bar;
    assertEquals("a/Foo.bar(ILjava/lang/String;)V", getJvmSignature(px(SimpleFunctionDescriptor.class, fn)));
    assertEquals("bar(ILjava/lang/String;)", renderSignature(bar, 2));
    assertEquals("(Ljava/lang/Integer;)Lkotlin/Unit;", renderSignature(px(PropertyGetterDescriptor.class, "getExtensionReceiverParameter", px(ReceiverParameter.class, "getType", ty("Int", true)), "getValueParameters", List.of(), "getReturnType", unit), 1));
    assertEquals("<init>()V", renderSignature(px(ConstructorDescriptor.class, "getValueParameters", List.of()), 3));
    fn[7] = px(SimpleFunctionDescriptor.class);
    assertNull(getJvmSignature(px(SimpleFunctionDescriptor.class, fn)));
    fn[7] = px(ClassDescriptor.class, "getName", new DeclName("<anon>"));
    assertNull(getJvmSignature(px(SimpleFunctionDescriptor.class, fn)));
    fn[7] = cls;
    fn[9] = px(ContainedDeclaration.class);
    assertNull(getJvmSignature(px(SimpleFunctionDescriptor.class, fn)));
  }

  @Test public void threadContextState() {
    PlainJob job = new PlainJob();
    assertSame(noThreadElementsKey, updateThreadContextState(job, null));
    checkThreadContextElement(job, noThreadElementsKey);
    El el = new El();
    ThreadState st = (ThreadState) updateThreadContextState(el, null);
    assertEquals(List.of(el, "old"), List.of(st.elements[0], st.values[0]));
    assertEquals(1, computeThreadContextState(job.plus(el)));
  }

  @Test public void jobsAndScopes() {
    CoContext empty = new CoContext.Elements();
    ensureActive(empty);
    assertTrue(isActiveContext(new ContextScope(empty)));
    assertTrue(newCoroutineContext(empty).getCoroutineContext().get(Symbol.JOB_KEY) instanceof PlainJob);
    PlainJob job = new PlainJob();
    assertSame(job, newCoroutineContext(job).getCoroutineContext());
    ensureActive(job);
    job.cancel(null);
    assertFalse(isActiveContext(new ContextScope(job)));
    err(CancellationException.class, () -> ensureActive(job));
    Throwable[] got = {null};
    CompletionHandler h = new CompletionHandler() { public void invoke(Throwable c) { got[0] = c; } };
    invokeOnCompletionHandle(job, false, h);
    assertNull(got[0]);
    invokeOnCompletionHandle(job, true, h);
    assertTrue(got[0] instanceof CancellationException);
    assertSame(got[0], ResultHelpers.exceptionOf(unwrapCompletionValue(new CompletedExceptionally(got[0]))));
    assertEquals("v", runBlockingSuspend((r, c) -> "v", px(CoContinuation.class, "getContext", empty)));
  }

  @Test public void delayCalls() {
    Delay d = new Delay();
    SuspendContinuation k = px(SuspendContinuation.class, "getContext", d);
    assertEquals(List.of(Unit.INSTANCE, -1L), List.of(delayCoroutine(0, k), d.ms));
    assertEquals(List.of(CoroutineSingletons.COROUTINE_SUSPENDED, 5L), List.of(delayCoroutine(5, k), d.ms));
    d.now = true;
    assertSame(Unit.INSTANCE, delayCoroutine(7, k));
    assertSame(CoroutineSingletons.COROUTINE_SUSPENDED, delayCoroutine(Long.MAX_VALUE, k));
    assertSame(DefaultDelay.INSTANCE, getDispatcherOrDefault(new CoContext.Elements()));
  }

  @Test public void namedParameters() {
    NamedParameters p = new NamedParameters("<init>", 0) { };
    assertEquals("&lt;init&gt;", p.render(new RenderContext(1)));
    assertTrue(equalsNullable(null, null) && !equalsNullable(null, "a") && equalsNullable("a", "a"));
  }

  static final TypeOperations OPS = KIND_ONE;
  static SimpleTypeRef st(ClassifierDescriptorRef d, String n, boolean q) {
    return new SimpleTypeRef(new TypeConstructorEntry(d, List.of(), n, List.of(), false), List.of(), q);
  }
  static UnwrappedTypeModel meet(UnwrappedTypeModel... ts) { return OPS.intersectTypes(new ArrayList<>(List.of(ts))); }

  @Test public void intersectTypes() {
    SimpleTypeRef a = st(null, "A", false), b = st(null, "B", false);
    assertSame(a, meet(a));
    assertEquals("{A & B}", meet(a, b).toString());
    assertEquals("({A & B}..{A? & B})", meet(new FlexibleTypeModel(a, a.makeNullableAsSpecified(true)), b).toString());
    assertEquals("Intersection of error types [A, e]", meet(a, new ErrorTypeRef(null, "e")).toString());
    assertEquals("Expected some types", err(IAE, () -> meet()));
    err(DataException.class, () -> meet(a, new UnwrappedTypeModel() {
      public TypeConstructorEntry getConstructor() { return null; }
      public List getArguments() { return null; } }));
  }

  @Test public void flexibleAndNotNullTypes() {
    SimpleTypeRef a = st(null, "A", false), aq = a.makeNullableAsSpecified(true);
    ProtoTypeMessage p = new ProtoTypeMessage();
    assertEquals("(A..A?)", OPS.createFlexibleType(p, "kotlin.jvm.PlatformType", a, aq).toString());
    assertEquals("Inconsistent type x (lower bound = A, upper bound = A?)", OPS.createFlexibleType(p, "x", a, aq).toString());
    p.extensions.put(JvmExtensions.isRaw, true);
    assertTrue(OPS.createFlexibleType(p, "kotlin.jvm.PlatformType", a, aq) instanceof RawTypeRef);
    TypeParameterDescriptorRef tp = new TypeParameterDescriptorRef("T", 0);
    SimpleTypeRef t = st(tp, "T", false), tq = t.makeNullableAsSpecified(true);
    NotNullTypeModel nn = makeDefinitelyNotNull(t, true);
    assertEquals("T & Any", nn.toString());
    assertSame(nn, makeDefinitelyNotNull(nn, true));
    assertNull(makeDefinitelyNotNull(a, false));
    tp.initialized = true;
    assertNull(makeDefinitelyNotNull(t, true));
    assertFalse(makeDefinitelyNotNull(tq, false).original.nullable);
    err(AssertionError.class, () -> makeDefinitelyNotNull(new FlexibleTypeModel(tq, a), false));
    err(NullPointerException.class, () -> OPS.getVariance(tp));
    assertEquals(1, OPS.getVariance(new TypeParameterDescriptorRef("U", 3)));
    assertNull(OPS.getTypeArgument(a, 0));
  }

  @Test public void typeOperationsMisc() {
    BuiltInsHelpers bi = new BuiltInsHelpers();
    ClassDescriptorRef list = new ClassDescriptorRef("kotlin.collections.List", bi);
    bi.classes.put(list.fqName, list);
    assertSame(list, getReadOnlyClassMapping(new ClassDescriptorRef("kotlin.collections.MutableList", bi)));
    assertEquals("Given class kotlin.String is not a mutable collection",
        err(IAE, () -> getReadOnlyClassMapping(new ClassDescriptorRef("kotlin.String", bi))));
    assertArrayEquals(new byte[]{2, 3}, OPS.copyRange(new byte[]{1, 2, 3, 4}, 1, 2));
    err(ArrayIndexOutOfBoundsException.class, () -> OPS.copyRange(new byte[2], 1, 2));
    assertTrue(OPS.createCollection() instanceof LinkedHashSet);
    assertTrue(new TypeOperations(23).createCollection() instanceof TreeMap);
    err(IllegalStateException.class, OPS::getType);
    AuthAppArgs r = new AuthAppArgs();
    r.appName = r.tenantId = "t10";
    io.flutter.plugins.firebase.core.FlutterFirebasePlugin.customAuthDomain.put("t10", "d1");
    assertEquals("t10d1", buildFirebaseAuth(r).tenantId + buildFirebaseAuth(r).customAuthDomain);
    r.customAuthDomain = "d2";
    assertEquals("d2", buildFirebaseAuth(r).customAuthDomain);
  }
}
