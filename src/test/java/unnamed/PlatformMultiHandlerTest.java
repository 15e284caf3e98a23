package unnamed;

import static org.junit.Assert.*;

import com.google.android.gms.tasks.Tasks;
import java.lang.reflect.Proxy;
import java.util.*;
import org.junit.Test;

public class PlatformMultiHandlerTest {
  /** Logs calls on an interface (name and arguments); answers true or null. */
  @SuppressWarnings("unchecked")
  static <T> T rec(Class<T> c, List<String> log) {
    return (T) Proxy.newProxyInstance(c.getClassLoader(), new Class[] {c}, (p, m, a) -> {
      String n = m.getName();
      if (m.getDeclaringClass() == Object.class) return n.equals("equals") ? p == a[0] : n.equals("hashCode") ? 0 : "@";
      log.add(a == null ? n : n + Arrays.asList(a));
      return m.getReturnType() == boolean.class ? true : null;
    });
  }

  static final DeclarationNode PKG = new PackageFragmentDeclaration("p", null);
  static DeclName n(String s) { return new DeclName(s); }
  static ClassDeclaration cls(String s, int kind, int mod) { return new ClassDeclaration(n(s), PKG, kind, mod, DeclarationVisibility.PUBLIC); }
  static TypeReference type(ClassifierDeclaration c) { return new TypeReference(c, List.of(), false); }
  static PlatformMultiHandler pmh(Object o) { return new PlatformMultiHandler(o, 0); }
  static ByteSequence bs(int k) { byte[] b = new byte[k]; Arrays.fill(b, (byte) k); return new ByteSequence(b); }
  static String push(ByteSequence... s) {
    var p = new PlatformMultiHandler(22, (byte) 0);
    for (var b : s) p.pushByteString(b);
    String r = "";
    for (Object o : (Stack<?>) p.payload) r += Arrays.toString(((ByteSequence) o).toBytes()).replace(", ", "");
    return r;
  }

  @Test public void spreadList() {
    var p = new PlatformMultiHandler(3);
    p.addItem("a");
    p.addAllItems(new Object[] {"b"});
    p.addAllItems(List.of("c"));
    p.addAllItems((Iterable<String>) () -> List.of("d").iterator());
    p.addAllItems(List.of("e").iterator());
    p.addAllItems(null);
    assertEquals(List.of("a", "b", "c", "d", "e"), p.payload);
    assertEquals("Don't know how to spread class java.lang.Integer", assertThrows(UnsupportedOperationException.class, () -> p.addAllItems(5)).getMessage());
  }

  @Test public void ropeBalance() {
    assertEquals("[999999999][155555]", push(bs(9), bs(1), bs(5)));
    assertEquals("[22155555]", push(bs(2), bs(1), bs(5)));
    assertEquals("[666666155555]", push(bs(6), bs(1), bs(5)));
  }

  // Unbalanced ropes are split; an unknown kind of sequence is refused.
  @Test public void ropeOtherInput() {
    ByteSequence r = bs(1);
    for (int i = 0; i < 5; i++) r = new RopeSequence(r, bs(1));
    assertEquals("[11111][1]", push(r));
    assertTrue(assertThrows(IllegalArgumentException.class, () -> push(new ByteSequence(null) {
      public boolean isBalanced() { return false; }
    })).getMessage().startsWith("Has a new type of ByteString been created? Found class unnamed."));
  }

  @Test public void renderFunction() {
    var o = new RendererOptions();
    var r = new DeclarationRenderer(o);
    var f = new FunctionDeclaration(n("f"), PKG);
    f.returnType = type(new ClassDeclaration(n("Unit"), new PackageFragmentDeclaration("kotlin", null), 1, 1, DeclarationVisibility.PUBLIC));
    var g = new PropertyGetterDeclaration(new PropertyDeclaration(n("x"), PKG, f.returnType));
    String s = r.render(f) + "|";
    o.unitReturnType.value = false;
    s += r.render(f) + "|" + r.render(g) + "|";
    f.returnType = null;
    o.propertyAccessorRenderingPolicy.value = AccessorRenderingPolicy.PRETTY;
    s += r.render(f) + "|" + r.render(g) + "|";
    o.propertyAccessorRenderingPolicy.value = AccessorRenderingPolicy.NONE;
    assertEquals("public fun f(): kotlin.Unit|public fun f()|public fun <get-x>()|public fun f(): [NULL]|"
        + "getter for public val x: kotlin.Unit|", s + r.render(g));
  }

  @Test public void renderClassHeader() {
    var r = new DeclarationRenderer(new RendererOptions());
    var i = cls("I", 2, 4);
    var c = cls("C", 1, 3);
    c.supertypes.add(type(i));
    assertEquals("public interface I|public open class C : p.I", r.render(i) + "|" + r.render(c));
    assertThrows(kotlin.NoWhenBranchMatchedException.class, () -> r.render(cls("X", 7, 1)));
  }

  @Test public void metadataHeader() {
    var h = new MetadataHeaderBuilder();
    var p = pmh(h);
    p.readMetadataField(n("version"), new int[] {1, 9});
    p.readMetadataField(n("version"), "2");
    p.readMetadataField(n("multifileClassName"), "M");
    for (String s : new String[] {"data", "strings"}) {
      var v = p.createKotlinVisitor(n(s));
      v.visit(s);
      v.visitEnd();
    }
    assertNull(p.createKotlinVisitor(n("d2")));
    assertEquals("[1, 9]M[data][strings]", Arrays.toString(h.version) + h.multifileClassName + Arrays.toString(h.data) + Arrays.toString(h.strings));
    p.readMetadataField(n("multifileClassName"), 5);
    assertNull(h.multifileClassName);
  }

  @Test public void supertypes() {
    var res = new SuperclassResolver();
    var a = cls("A", 1, 3);
    var ra = new ResolvedClass(n("RA"), PKG, a);
    res.register(a, ra);
    var c = cls("C", 1, 1);
    c.supertypes.addAll(List.of(type(a), type(cls("B", 2, 4)), type(new TypeParameterDeclaration(n("T"), c, 0, false, ""))));
    assertEquals(List.of(ra), pmh(res).collectSuperclassMembers(c));
  }

  @Test public void httpResume() {
    List<Object> got = new ArrayList<>();
    var p = pmh((SuspendedContinuation) got::add);
    var resp = new HttpResponse(null);
    var e = new Exception();
    p.resumeWith2(null, resp);
    p.onCallFailure(null, e);
    assertEquals(List.of(resp, new FailureResult(e)), got);
  }

  @Test public void refreshCallback() {
    var vm = new SignInViewModel();
    vm.inProgress.update(true);
    pmh(vm).onSuccess();
    assertEquals(List.of(false, true), List.of(vm.inProgress.getValue(), vm.succeeded.getValue()));
    pmh(vm).setMessage("c", "d");
    assertEquals(false, vm.succeeded.getValue());
    var log = new ArrayList<String>();
    new PlatformMultiHandler(rec(ReplyResult.class, log), 15).onSuccess();
    assertEquals("[success[null]]", log.toString());
  }

  @Test public void currentUser() {
    List<Object> got = new ArrayList<>();
    var u = new AuthUser("u");
    PlatformMultiHandler.runWithCurrentUser(u, got::add, x -> Tasks.forResult(null));
    PlatformMultiHandler.runWithCurrentUser(null, got::add, null);
    assertSame(u, ((OutcomeResult) got.get(0)).value);
    var e = (CodedException) ((FailureResult) ((OutcomeResult) got.get(1)).value).exception;
    assertEquals("NO_CURRENT_USER No user currently signed in.", e.code + " " + e.getMessage());
  }

  @Test public void scribeChannel() {
    var m = new Messenger();
    var p = new PlatformMultiHandler(m, 0);
    var log = new ArrayList<String>();
    var ch = new MethodChannel(m, "flutter/scribe");
    ch.invokeMethod("Scribe.isFeatureAvailable", null, rec(MethodChannel.Result.class, log));
    p.payload = rec(CallbackHolder.ScribeHandler.class, log);
    ch.invokeMethod("Scribe.isFeatureAvailable", null, rec(MethodChannel.Result.class, log));
    assertEquals("[isFeatureAvailable, success[true]]", log.toString());
  }

  @Test public void systemChannel() {
    var m = new Messenger();
    List<Object> got = new ArrayList<>();
    m.setMessageHandler("flutter/system", (msg, reply) -> got.add(JsonCodec.INSTANCE.decode(msg)));
    ((SystemChannel) new PlatformMultiHandler(m, 26).payload).messageChannel.send("hi");
    assertEquals(List.of("hi"), got);
  }
}
