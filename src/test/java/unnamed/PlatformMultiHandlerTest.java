/*
 * Plain JVM tests for PlatformMultiHandler's non-Android modes, where the int passed to its
 * constructor selects what payload and methods the instance serves: list spreading, a
 * byte-sequence stack that merges ropes, Kotlin declaration rendering, metadata header reading,
 * superclass collection, sign-in result callbacks, current-user tasks and HTTP continuations. The
 * static helpers here (rec, pmh, cls, type, bs) are also used by PlatformMultiHandlerAndroidTest.
 */
package unnamed;

import static org.junit.Assert.*;
import static unnamed.PlatformMultiHandler.runWithCurrentUser;

import com.google.android.gms.tasks.Tasks;
import java.lang.reflect.Proxy;
import java.util.*;
import org.junit.Test;

public class PlatformMultiHandlerTest {
  final List<String> log = new ArrayList<>();
  final List<Object> got = new ArrayList<>();

  /**
   * Dynamic proxy for interface c that appends each call to log as "name" or "name[args]" and
   * returns true for boolean methods and null otherwise, so it only fits interfaces whose other
   * methods return objects or void. Object methods are answered without logging: equals by
   * identity, hashCode 0, toString "@".
   */
  static <T> T rec(Class<T> c, List<String> log) {
    return (T) Proxy.newProxyInstance(c.getClassLoader(), new Class[] {c}, (p, m, a) -> {
      String n = m.getName();
      if (m.getDeclaringClass() == Object.class) return n.equals("equals") ? p == a[0] : n.equals("hashCode") ? 0 : "@";
      log.add(a == null ? n : n + Arrays.asList(a));
      return m.getReturnType() == boolean.class ? true : null;
    });
  }
  static DeclarationNode PKG = new PackageFragmentDeclaration("p", null);
  static DeclName n(String s) { return new DeclName(s); }
  /**
   * Public ClassDeclaration in package p; the render test shows kind 1 with mod 3 as "open class",
   * kind 2 with mod 4 as "interface", and kind 7 unsupported.
   */
  static ClassDeclaration cls(String s, int kind, int mod) { return new ClassDeclaration(n(s), PKG, kind, mod, DeclarationVisibility.PUBLIC); }
  static TypeReference type(ClassifierDeclaration c) { return new TypeReference(c, List.of(), false); }
  static PlatformMultiHandler pmh(Object o) { return new PlatformMultiHandler(o, 0); }
  /**
   * k bytes each of value k, so bs(8) prints as "88888888" and lengths are readable in the
   * expected strings.
   */
  static ByteSequence bs(int k) { byte[] b = new byte[k]; Arrays.fill(b, (byte) k); return new ByteSequence(b); }
  /**
   * Pushes the sequences onto a fresh mode-22 stack and prints each stack element's bytes without
   * separators, bottom first, e.g. "[88888888][55555] ", with a trailing space for concatenation.
   */
  static String push(ByteSequence... s) {
    var p = new PlatformMultiHandler(22, (byte) 0);
    for (var b : s) p.pushByteString(b);
    String r = "";
    for (Object o : (Stack<?>) p.payload) r += Arrays.toString(((ByteSequence) o).toBytes()).replace(", ", "");
    return r + " ";
  }
  @Test public void spreadList() {
    var p = new PlatformMultiHandler(3);
    p.addItem("a");
    // Arrays, lists, Iterables, Iterators and null (which adds nothing) are all accepted and
    // spread in order after "a".
    for (var o : new Object[] {new Object[] {"b"}, List.of("c"), (Iterable<String>) () -> List.of("d").iterator(), List.of("e").iterator(), null}) p.addAllItems(o);
    assertEquals(List.of("a", "b", "c", "d", "e"), p.payload);
    // An input that is none of those kinds, such as an Integer, throws
    // UnsupportedOperationException.
    assertThrows(UnsupportedOperationException.class, () -> p.addAllItems(5));
  }
  @Test public void ropeBalance() {
    ByteSequence r = bs(1);
    // Left-leaning rope of six one-byte leaves, each step wrapping the previous rope on the left.
    for (int i = 0; i < 5; i++) r = new RopeSequence(r, bs(1));
    // Traces: 8 then 5 stay separate; 8,1,5 keep the 8 and merge 1 with 5; 2,1,5 and 6,1,5 merge
    // into one element; the six-leaf rope ends as five bytes and one byte.
    assertEquals("[88888888][55555] [88888888][155555] [22155555] [666666155555] [11111][1] ",
        push(bs(8), bs(5)) + push(bs(8), bs(1), bs(5)) + push(bs(2), bs(1), bs(5)) + push(bs(6), bs(1), bs(5)) + push(r));
    // A sequence that reports itself unbalanced is rejected with IllegalArgumentException.
    assertThrows(IllegalArgumentException.class, () -> push(new ByteSequence(null) { public boolean isBalanced() { return false; } }));
  }
  @Test public void render() {
    var o = new RendererOptions();
    var r = new DeclarationRenderer(o);
    var f = new FunctionDeclaration(n("f"), PKG);
    f.returnType = type(new ClassDeclaration(n("Unit"), new PackageFragmentDeclaration("kotlin", null), 1, 1, null));
    var g = new PropertyGetterDeclaration(new PropertyDeclaration(n("x"), PKG, f.returnType));
    var c = cls("C", 1, 3);
    c.supertypes.add(type(cls("I", 2, 4)));
    String s = r.render(f) + "|" + r.render(cls("I", 2, 4)) + "|" + r.render(c) + "|";
    // Options are read on each render, so changes after building r affect later output.
    o.unitReturnType.value = false;
    s += r.render(f) + "|" + r.render(g) + "|";
    f.returnType = null;
    o.propertyAccessorRenderingPolicy.value = AccessorRenderingPolicy.PRETTY;
    // With unitReturnType off, the Unit return disappears; a null return type renders "[NULL]";
    // PRETTY turns "<get-x>" into "getter for public val x: kotlin.Unit".
    assertEquals("public fun f(): kotlin.Unit|public interface I|public open class C : p.I|public fun f()|public fun <get-x>()|"
        + "public fun f(): [NULL]|getter for public val x: kotlin.Unit", s + r.render(f) + "|" + r.render(g));
    // Kind 7 matches no when branch in the renderer.
    assertThrows(kotlin.NoWhenBranchMatchedException.class, () -> r.render(cls("X", 7, 1)));
  }
  @Test public void metadataHeader() {
    var h = new MetadataHeaderBuilder();
    var p = pmh(h);
    p.readMetadataField(n("version"), new int[] {1, 9});
    p.readMetadataField(n("multifileClassName"), "M");
    // data and strings get visitors that collect the visited value into an array on the builder.
    for (var s : List.of("data", "strings")) { var v = p.createKotlinVisitor(n(s)); v.visit(s); v.visitEnd(); }
    // d2 gets no visitor.
    assertNull(p.createKotlinVisitor(n("d2")));
    assertEquals("[[1, 9], M, [data], [strings]]", Arrays.deepToString(new Object[] {h.version, h.multifileClassName, h.data, h.strings}));
  }
  @Test public void supertypes() {
    var res = new SuperclassResolver();
    var a = cls("A", 1, 3);
    var ra = new ResolvedClass(n("RA"), PKG, a);
    res.register(a, ra);
    var c = cls("C", 1, 1);
    // Supertypes: A, registered to RA; B, not registered; and the type parameter T of C.
    c.supertypes.addAll(List.of(type(a), type(cls("B", 2, 4)), type(new TypeParameterDeclaration(n("T"), c, 0, false, ""))));
    // Only the registered resolution comes back.
    assertEquals(List.of(ra), pmh(res).collectSuperclassMembers(c));
  }
  @Test public void refreshCallback() {
    var vm = new SignInViewModel();
    vm.inProgress.update(true);
    // On the view model, onSuccess sets inProgress false and succeeded true; setMessage later sets
    // succeeded back to false.
    pmh(vm).onSuccess();
    String s = vm.inProgress.getValue() + " " + vm.succeeded.getValue();
    pmh(vm).setMessage("c", "d");
    // Mode 15 forwards the same calls to a channel result: success(null) and error(code, message,
    // null).
    var reply = new PlatformMultiHandler(rec(ChannelResult.class, log), 15);
    reply.onSuccess();
    reply.setMessage("invalid_grant", "expired");
    assertEquals("false true false[success[null], error[invalid_grant, expired, null]]", s + " " + vm.succeeded.getValue() + log);
  }
  @Test public void currentUser() {
    var u = new AuthUser("u");
    // With a user, the consumer gets an OutcomeResult holding that user.
    runWithCurrentUser(u, got::add, x -> Tasks.forResult(null));
    // Without a user, the task function may be null; the consumer gets a wrapped FailureResult
    // whose CodedException has code NO_CURRENT_USER.
    runWithCurrentUser(null, got::add, null);
    assertSame(u, ((OutcomeResult) got.get(0)).value);
    assertEquals("NO_CURRENT_USER", ((CodedException) ((FailureResult) ((OutcomeResult) got.get(1)).value).exception).code);
  }
  @Test public void httpResume() {
    var p = pmh((SuspendedContinuation) got::add);
    var r = new HttpResponse(null);
    var t = new Exception();
    p.onResponse(null, r);
    p.onCallFailure(null, t);
    // A response resumes the continuation with the response itself; a failure resumes with a
    // FailureResult equal to one built from the same throwable.
    assertEquals(List.of(r, new FailureResult(t)), got);
  }
}
