package unnamed;

import static org.junit.Assert.*;
import static unnamed.SharedHelpers.*;

import java.lang.reflect.Proxy;
import java.util.*;
import java.util.concurrent.CancellationException;
import org.junit.Test;

public class SharedHelpersTest {
    @SuppressWarnings("unchecked")
    static <T> T px(Class<T> c, Object... kv) {
        Map<String, Object> m = new HashMap<>();
        for (int i = 0; i < kv.length; i += 2) m.put((String) kv[i], kv[i + 1]);
        return (T) Proxy.newProxyInstance(c.getClassLoader(), new Class[]{c}, (p, f, a) -> m.get(f.getName()));
    }

    static bw0 ty(String fq, boolean nullable) {
        return px(bw0.class, "getDeclaration", px(o61.class, "getFqName", new hc0(fq)), "isMarkedNullable", nullable);
    }

    static Throwable err(Class<? extends Throwable> c, Runnable r) {
        try { r.run(); } catch (Throwable t) { assertEquals(c, t.getClass()); return t; }
        throw new AssertionError("no " + c);
    }

    static class El implements pp {
        public Object getKey() { return "el"; }
        public Object updateThreadContext(up c) { return "old"; }
        public void restoreThreadContext(up c, Object o) { }
    }

    static class Delay implements kv {
        long ms = -1; boolean now;
        public Object getKey() { return hs2.d; }
        public void c(long t, ri r) { ms = t; if (now) r.resumeWith(k82.a); }
    }

    @Test public void lazyModesRunInitOnce() {
        int[] n = {0};
        Class<?>[] kinds = {s22.class, ts1.class, x82.class};
        for (ay0 m : ay0.values()) {
            ow0 lazy = createDispatcher(m, () -> ++n[0]);
            assertSame(kinds[m.ordinal()], lazy.getClass());
            assertEquals(m.ordinal() + 1, lazy.getValue());
            assertEquals(m.ordinal() + 1, lazy.getValue());
        }
        assertEquals(1, wrapDispatcher(() -> "v").getValue());
    }

    @Test public void hexSearchAndRangeChecks() {
        assertEquals(12, hexDigitValue('c'));
        assertEquals(15, hexDigitValue('F'));
        assertEquals(9, hexDigitValue('9'));
        assertEquals("Unexpected hex digit: x", err(IllegalArgumentException.class, () -> hexDigitValue('x')).getMessage());
        int[] ints = {1, 3, 5, 99};
        assertEquals(-3, binarySearchInts(3, 4, ints));
        assertEquals(2, binarySearchInts(3, 5, ints));
        assertEquals(-4, binarySearchInts(3, 99, ints));
        assertEquals(1, binarySearchLongs(new long[]{1, 3, 5}, 3, 3));
        assertEquals(-1, binarySearchLongs(new long[]{1, 3, 5}, 3, 0));
        checkRangeBounds(0, 5, 5);
        assertEquals("fromIndex: 3 > toIndex: 2", err(IllegalArgumentException.class, () -> checkRangeBounds(3, 2, 5)).getMessage());
        assertEquals("fromIndex: 0, toIndex: 6, size: 5", err(IndexOutOfBoundsException.class, () -> checkRangeBounds(0, 6, 5)).getMessage());
        err(IndexOutOfBoundsException.class, () -> checkRangeBounds(-1, 2, 5));
    }

    @Test public void arraySetIndexScansEqualHashRun() {
        ha set = new ha();
        assertEquals(-1, indexOfKeyValue(set, "w", 5));
        set.a = new int[]{5, 5, 5, 7};
        set.b = new Object[]{"w", "x", "y", "z"};
        set.c = 4;
        assertEquals(0, indexOfKeyValue(set, "w", 5));
        assertEquals(2, indexOfKeyValue(set, "y", 5));
        assertEquals(-4, indexOfKeyValue(set, "q", 5));
        assertEquals(-5, indexOfKeyValue(set, "q", 9));
        set.c = 5;
        err(ConcurrentModificationException.class, () -> indexOfKeyValue(set, "q", 8));
    }

    @Test public void relativeClassNameStripsPackage() {
        assertEquals(new hc0("C"), relativeClassName(new hc0("a.b.C"), new hc0("a.b")));
        assertSame(hc0.c, relativeClassName(new hc0("a.b"), new hc0("a.b")));
        hc0 other = new hc0("a.bc.D");
        assertSame(other, relativeClassName(other, new hc0("a.b")));
        assertSame(other, relativeClassName(other, hc0.c));
    }

    @Test public void jvmSignatures() {
        bw0 unit = ty("kotlin.Unit", false);
        List<ra2> params = List.of(px(ra2.class, "getType", ty("kotlin.Int", false)), px(ra2.class, "getType", ty("kotlin.String", false)));
        o61 cls = px(o61.class, "getFqName", new hc0("a.Foo"), "getName", new y71("Foo"));
        Object[] fn = {"getName", new y71("bar"), "d0", params, "getReturnType", unit, "h_2", cls, "a", null};
        dy1 bar = px(dy1.class, fn);
        fn[9] = bar;
        assertEquals("a/Foo.bar(ILjava/lang/String;)V", getJvmSignature(px(dy1.class, fn)));
        assertEquals("bar(ILjava/lang/String;)", renderSignature(bar, 2));
        assertEquals("(Ljava/lang/Integer;)Lkotlin/Unit;", renderSignature(px(ye0.class, "v", px(qw0.class, "getType", ty("kotlin.Int", true)), "d0", List.of(), "getReturnType", ty("kotlin.Unit", true)), 1));
        assertEquals("()Lkotlin/Unit;", renderSignature(px(dj1.class, "d0", List.of(), "getReturnType", unit), 1));
        assertEquals("<init>()V", renderSignature(px(qo.class, "d0", List.of()), 3));
        fn[7] = px(dy1.class);
        assertNull(getJvmSignature(px(dy1.class, fn)));
        fn[7] = px(o61.class, "getName", new y71("<anon>"));
        assertNull(getJvmSignature(px(dy1.class, fn)));
        fn[7] = cls;
        fn[9] = px(jh.class);
        assertNull(getJvmSignature(px(dy1.class, fn)));
    }

    @Test public void threadContextState() {
        lo0 job = new lo0();
        assertSame(noThreadElementsKey, updateThreadContextState(job, null));
        checkThreadContextElement(job, noThreadElementsKey);
        El el = new El();
        s32 state = (s32) updateThreadContextState(el, null);
        assertSame(el, state.b[0]);
        assertEquals("old", state.a[0]);
        assertEquals(1, computeThreadContextState(job.plus(el)));
    }

    @Test public void jobsAndScopes() {
        up empty = new up.Elements();
        ensureActive(empty);
        assertTrue(isActiveContext(new ip(empty)));
        assertTrue(newCoroutineContext(empty).b().get(zi0.B) instanceof lo0);
        lo0 job = new lo0();
        assertSame(job, newCoroutineContext(job).b());
        ensureActive(job);
        job.cancel(null);
        assertFalse(isActiveContext(new ip(job)));
        err(CancellationException.class, () -> ensureActive(job));
        Throwable[] got = {null};
        uo0 h = new uo0() { public void invoke(Throwable c) { got[0] = c; } };
        invokeOnCompletionHandle(job, false, h);
        assertNull(got[0]);
        invokeOnCompletionHandle(job, true, h);
        assertTrue(got[0] instanceof CancellationException);
        Exception e = new Exception();
        assertSame(e, jh1.exceptionOf(unwrapCompletionValue(new an(e))));
        assertEquals("s", unwrapCompletionValue("s"));
        assertEquals("v", runBlockingSuspend((r, c) -> "v", px(kp.class, "getContext", empty)));
    }

    @Test public void delayUsesContextDelay() {
        Delay d = new Delay();
        lp cont = px(lp.class, "getContext", d);
        assertSame(k82.a, delayCoroutine(0, cont));
        assertEquals(-1, d.ms);
        assertSame(eq.COROUTINE_SUSPENDED, delayCoroutine(5, cont));
        assertEquals(5, d.ms);
        d.now = true;
        assertSame(k82.a, delayCoroutine(7, cont));
        assertSame(eq.COROUTINE_SUSPENDED, delayCoroutine(Long.MAX_VALUE, cont));
        assertEquals(7, d.ms);
        assertSame(hu.a, getDispatcherOrDefault(new up.Elements()));
    }

    @Test public void namedParametersRenderEscaped() {
        NamedParameters p = new NamedParameters("<init>", 0) { };
        assertEquals("&lt;init&gt;", p.render(new RenderContext(1)));
        assertEquals("<init>", p.render(new RenderContext(0)));
        assertTrue(equalsNullable(null, null) && !equalsNullable(null, "a") && equalsNullable("a", "a"));
    }

    static final TypeOperations OPS = TypeOperations.KIND_ONE;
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
        assertEquals("Expected some types", err(IllegalArgumentException.class, () -> meet()).getMessage());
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
        NotNullTypeModel nn = TypeOperations.makeDefinitelyNotNull(t, true);
        assertEquals("T & Any", nn.toString());
        assertSame(nn, TypeOperations.makeDefinitelyNotNull(nn, true));
        assertNull(TypeOperations.makeDefinitelyNotNull(a, false));
        tp.initialized = true;
        assertNull(TypeOperations.makeDefinitelyNotNull(t, true));
        assertFalse(TypeOperations.makeDefinitelyNotNull(tq, false).original.nullable);
        err(AssertionError.class, () -> TypeOperations.makeDefinitelyNotNull(new FlexibleTypeModel(tq, a), false));
        err(NullPointerException.class, () -> OPS.getVariance(tp));
        assertEquals(1, OPS.getVariance(new TypeParameterDescriptorRef("U", 3)));
        assertNull(OPS.getTypeArgument(a, 0));
    }

    @Test public void typeOperationsMisc() {
        BuiltInsHelpers bi = new BuiltInsHelpers();
        ClassDescriptorRef list = new ClassDescriptorRef("kotlin.collections.List", bi);
        bi.classes.put(list.fqName, list);
        assertSame(list, TypeOperations.getReadOnlyClassMapping(new ClassDescriptorRef("kotlin.collections.MutableList", bi)));
        assertEquals("Given class kotlin.String is not a mutable collection",
                err(IllegalArgumentException.class, () -> TypeOperations.getReadOnlyClassMapping(new ClassDescriptorRef("kotlin.String", bi))).getMessage());
        assertArrayEquals(new byte[]{2, 3}, OPS.copyRange(new byte[]{1, 2, 3, 4}, 1, 2));
        err(ArrayIndexOutOfBoundsException.class, () -> OPS.copyRange(new byte[2], 1, 2));
        assertTrue(OPS.createCollection() instanceof LinkedHashSet);
        assertTrue(new TypeOperations(23).createCollection() instanceof TreeMap);
        err(IllegalStateException.class, OPS::getType);
        rb r = new rb();
        r.a = "t10";
        r.b = "tenant";
        io.flutter.plugins.firebase.core.FlutterFirebasePlugin.customAuthDomain.put("t10", "d1");
        assertEquals("tenant d1", buildFirebaseAuth(r).b + " " + buildFirebaseAuth(r).c);
        r.c = "d2";
        assertEquals("d2", buildFirebaseAuth(r).c);
    }
}
