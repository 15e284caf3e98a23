/*
 * Robolectric tests for TaskBridge, which is built in many constructor shapes, often with a
 * leading int that the tests vary; each shape brings a different behaviour that one test checks.
 * The behaviours covered are identity service calls, building an account from account-info
 * responses, credential linking, sign-in API callbacks, MFA enrollment, cached service
 * availability, string resources, the saved-state registry and auto-recreate, type ids, signature
 * enhancement, upper-bound erasure and small factories. Other tests cover TaskTracker,
 * LockedTaskTracker, RequestHolder's settings queue and the scribe channel. Static helpers at the
 * top supply the context, completion sources, callbacks and GMS clients that these tests share.
 */
package unnamed;

import static java.util.Arrays.asList;
import static java.util.Collections.emptyList;
import static org.junit.Assert.*;

import android.os.*;
import com.google.android.gms.common.api.ApiException;
import com.google.android.gms.common.internal.BaseGmsClient;
import com.google.android.gms.tasks.*;
import java.util.*;
import java.util.concurrent.*;
import org.junit.Test;
import org.junit.function.ThrowingRunnable;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowLog;

@RunWith(RobolectricTestRunner.class)
public class TaskBridgeTest {
  /**
   * KEY is the bundle key under which the saved-state tests find the registry's entries; H is the
   * provider key that findSavedStateHandles returns once it is registered.
   */
  static final String KEY = "androidx.lifecycle.BundlableSavedStateRegistry.key", H = "androidx.lifecycle.internal.SavedStateHandlesProvider";
  static android.content.Context ctx() { return RuntimeEnvironment.getApplication(); }
  static TaskCompletionSource tcs() { return new TaskCompletionSource(); }
  static AuthCallbacks cb(TaskCompletionSource s) { return new AuthCallbacks(s); }
  /**
   * Casts the task's exception to ApiException, so it only fits failed tasks; on a successful task
   * getException is null and the call throws.
   */
  static int code(Task t) { return ((ApiException) t.getException()).getStatusCode(); }
  static String err(Class<? extends Throwable> c, ThrowingRunnable r) { return assertThrows(c, r).getMessage(); }
  /**
   * Builds a GMS client whose only chosen trait is its minimum APK version v, the value the
   * availability tests vary; createServiceInterface returns null since no binder is used.
   */
  static BaseGmsClient<Object> client(int v) { return new BaseGmsClient<Object>() { public int getMinApkVersion() { return v; } protected Object createServiceInterface(IBinder b) { return null; } }; }

  @Test public void identityCalls() {
    // Kinds below 21 get an AuthorizationServiceClient and the rest a SignInServiceClient; kinds
    // 18 and 19 must succeed with a null result, while 20 to 22 must fail with status 4.
    for (int k : new int[]{18, 19, 20, 21, 22}) {
      var s = tcs();
      new TaskBridge(k, new IdentityApiClient(ctx()), null).accept(k < 21 ? new AuthorizationServiceClient() : new SignInServiceClient(), s);
      if (k < 20) assertTrue(s.getTask().isSuccessful() && s.getTask().getResult() == null);
      else assertEquals(4, code(s.getTask()));
    }
  }

  @Test public void userFromAccountInfo() {
    var r = new AccountInfoResponse();
    // lastSignInAt 5 and createdAt 2 differ, so the metadata check can tell which field each one
    // lands in.
    r.localId = "u1"; r.email = "a@b.c"; r.photoUrl = "http://x/p.png"; r.lastSignInAt = 5; r.createdAt = 2;
    var p = new ProviderInfoEntry(); p.providerId = "g.com"; p.rawId = "g1";
    r.providerInfo.items = asList(p);
    var app = new AuthApp("[DEFAULT]", "key");
    AccountRef u = TaskBridge.buildFirebaseUser(app, r);
    // The first user info is built from the response itself with provider firebase; the second is
    // built from the provider entry.
    UserInfoEntry f = (UserInfoEntry) u.userInfos.get(0), g = (UserInfoEntry) u.userInfos.get(1);
    assertEquals(asList("u1", "firebase", "a@b.c", "http://x/p.png"), asList(f.uid, f.providerId, f.email, f.photoUri.toString()));
    // The provider entry has no photo, so its photoUri must be null.
    assertEquals(asList("g1", "g.com", null), asList(g.uid, g.providerId, g.photoUri));
    assertEquals(asList(5L, 2L, emptyList()), asList(u.metadata.lastSignInTimestamp, u.metadata.creationTimestamp, u.passkeys));
    // An empty provider id, and after that an empty local id, must each be rejected with
    // IllegalArgumentException.
    p.providerId = "";
    assertThrows(IllegalArgumentException.class, () -> TaskBridge.buildFirebaseUser(app, r));
    r.localId = "";
    assertThrows(IllegalArgumentException.class, () -> TaskBridge.buildFirebaseUser(app, r));
  }

  @Test public void linkCredential() throws Exception {
    // Reset first, so the later assertion proves that linking loaded the feature flags.
    FeatureFlags.loaded = false;
    var ex = Executors.newSingleThreadExecutor();
    var b = new TaskBridge(ex);
    var app = new AuthApp("a", "k");
    var upd = new ArrayList<>();
    for (AuthCredentialRef c : new AuthCredentialRef[]{new AuthCredentialRef("gh"), new EmailCredential("e", "pw", null), new PhoneCredential("v", "1", "+1"), new EmailCredential("e", null, "l")}) {
      var x = new AccountRef(app, new ArrayList());
      Task t = b.startRequest(app, x, c, null, upd::add);
      // Submitting an empty task and waiting for it drains the single-thread executor, so any work
      // startRequest queued earlier on it has run before getResult.
      ex.submit(() -> {}).get();
      assertSame(x, t.getResult());
      assertEquals(asList(c.getProvider()), x.providerIds);
    }
    // Each of the four links, including an email credential carrying a link instead of a password,
    // called the update callback once.
    assertEquals(4, upd.size());
    var u = new AccountRef(app, new ArrayList());
    u.providerIds.add("gh");
    assertTrue(FeatureFlags.loaded);
    // Linking a provider the account already has must fail with status 17015, and at once, since
    // no executor drain precedes the check.
    assertEquals(17015, code(b.startRequest(app, u, new AuthCredentialRef("gh"), null, upd::add)));
    ex.shutdown();
  }

  @Test public void apiCallbacks() {
    TaskCompletionSource s = tcs(), s2 = tcs(), s3 = tcs(), s4 = tcs();
    var jwt = "h.eyJleHAiOjM2MDAsImlhdCI6MH0.s";
    // expiresIn is derived from the access token rather than passed separately; the test expects
    // 3600 and token type Bearer.
    new TaskBridge(25, cb(s), new AuthFlow(new AuthRequestDispatcher())).onSuccess(new SignInResponse(jwt, "r"));
    var st = (SecureTokenState) s.getTask().getResult();
    assertEquals(asList("r", jwt, 3600L, "Bearer"), asList(st.refreshToken, st.accessToken, st.expiresIn, st.tokenType));
    // An empty access token makes the callback fail with status 17091 instead.
    new TaskBridge(25, cb(s2), null).onSuccess(new SignInResponse("", "r"));
    assertEquals(17091, code(s2.getTask()));
    new TaskBridge(27, cb(s3), new RequestHolder(new AuthRequestDispatcher())).onSuccess(new TokenResponse(jwt, "r2"));
    assertEquals("r2", ((SecureTokenState) s3.getTask().getResult()).refreshToken);
    // Kind 28 completes successfully even on a null response.
    new TaskBridge(28, cb(s4), null).onSuccess(null);
    assertTrue(s4.getTask().isSuccessful());
    // For kinds 25 to 27, USER_DISABLED maps to status 17005; kind 26 takes the callback as its
    // third constructor argument instead of its second.
    for (int k : new int[]{25, 26, 27}) {
      var f = tcs();
      (k == 26 ? new TaskBridge(k, null, cb(f)) : new TaskBridge(k, cb(f), null)).failWithMessage("USER_DISABLED");
      assertEquals(17005, code(f.getTask()));
    }
    var got = new ArrayList<String>();
    // For kind 28, the third argument is a FailureSink that receives the raw message unchanged.
    new TaskBridge(28, null, (FailureSink) got::add).failWithMessage("m");
    assertEquals(asList("m"), got);
  }

  @Test public void mfaEnroll() {
    TaskCompletionSource s = tcs(), s2 = tcs();
    var resp = new EnrollmentResponse("sess", "key");
    // With a phone enrollment request the result is the session string; with a TOTP request it is
    // the whole response.
    new TaskBridge(26, new PhoneEnrollmentRequest("t", "+1"), cb(s)).onSuccess(resp);
    new TaskBridge(26, new TotpEnrollmentRequest("t"), cb(s2)).onSuccess(resp);
    assertEquals(asList("sess", resp), asList(s.getTask().getResult(), s2.getTask().getResult()));
    // A plain EnrollmentRequest, neither subtype, is rejected with a message that names its class.
    assertEquals("startMfaEnrollmentRequest must be an instance of either StartPhoneMfaEnrollmentRequest or StartTotpMfaEnrollmentRequest but was unnamed.EnrollmentRequest.",
        err(IllegalArgumentException.class, () -> new TaskBridge(26, new EnrollmentRequest("t"), cb(tcs())).onSuccess(resp)));
  }

  @Test public void availabilityCache() {
    int v = BaseGmsClient.GOOGLE_PLAY_SERVICES_VERSION_CODE;
    var c = new TaskBridge(16);
    // primary is the availability cache, read here as a SparseIntArray keyed by minimum APK
    // version.
    var cache = (android.util.SparseIntArray) c.primary;
    assertEquals(0, c.resolveAvailability(ctx(), new AuthorizationServiceClient()));
    // A client that needs one version above the installed code resolves to 2.
    assertEquals(2, c.resolveAvailability(ctx(), client(v + 1)));
    cache.put(v + 1, 7);
    // Once the cache holds 7 for v+1, the same lookup returns 7 rather than recomputing.
    assertEquals(7, c.resolveAvailability(ctx(), client(v + 1)));
    cache.put(v + 9, 0);
    // A cached 0 at the higher version v+9 lets a client needing v+2 resolve to 0 without an entry
    // of its own.
    assertEquals(0, c.resolveAvailability(ctx(), client(v + 2)));
  }

  @Test public void stringResource() {
    var b = new TaskBridge(ctx());
    assertEquals("Not set", b.getStringResource("not_set"));
    // An unknown resource name yields null rather than throwing.
    assertNull(b.getStringResource("no_such"));
  }

  @Test public void taskTrackers() {
    var t = new TaskTracker();
    var lt = new LockedTaskTracker();
    TaskCompletionSource s = tcs(), s2 = tcs();
    t.track(s); lt.track(s2);
    s.setResult(1); s2.setException(new Exception());
    // Completing a source, whether with a result or with an exception, removes it from its
    // tracker's pending set.
    assertEquals(asList(0, 0), asList(t.pendingSources.size(), lt.pendingSources.size()));
  }

  @Test public void savedState() {
    var lc = new LifecycleHost.Lifecycle();
    var store = new SavedStateStore(() -> lc);
    // ctl drives save and restore, and its secondary is the registry that the tests call directly.
    TaskBridge ctl = new TaskBridge(store, 3), reg = (TaskBridge) ctl.secondary;
    assertEquals("You can 'consumeRestoredStateForKey' only after the corresponding component has moved to the 'CREATED' state",
        err(IllegalStateException.class, () -> reg.consumeRestoredState("k")));
    Bundle out = new Bundle(), in = new Bundle(), inner = new Bundle(), sub = new Bundle();
    ctl.saveState(out);
    // With no providers and nothing restored, saving writes nothing into the bundle.
    assertTrue(out.isEmpty());
    // The incoming state nests entries k and k2 under KEY, the same place a save writes them.
    sub.putInt("x", 5); inner.putBundle("k", sub); inner.putBundle("k2", new Bundle()); in.putBundle(KEY, inner);
    ctl.attachRegistry();
    ctl.restoreState(in);
    // Restore is one-shot: a second call is refused.
    assertEquals("SavedStateRegistry was already restored.", err(IllegalStateException.class, () -> ctl.restoreState(in)));
    assertEquals(5, reg.consumeRestoredState("k").getInt("x"));
    StateSupplier p = () -> sub;
    assertNull(reg.findSavedStateHandles());
    reg.registerProvider(H, p);
    assertSame(p, reg.findSavedStateHandles());
    // Registering a second provider under a key already in use is refused.
    assertEquals("SavedStateProvider with the given key is already registered", err(IllegalArgumentException.class, () -> reg.registerProvider(H, Bundle::new)));
    ctl.saveState(out);
    var saved = out.getBundle(KEY);
    // The save merges restored entries not yet consumed (k2) with the live providers (H); k was
    // consumed, so it is gone.
    assertEquals(new HashSet<>(asList("k2", H)), saved.keySet());
    assertEquals(5, saved.getBundle(H).getInt("x"));
    reg.consumeRestoredState("k2");
    // Consuming the last restored entry clears restoredState to null.
    assertNull(store.restoredState);
    lc.setState(LifecycleState.STARTED);
    // Restore is also refused once the lifecycle is STARTED, and the message names that state.
    assertEquals("performRestore cannot be called when owner is STARTED", err(IllegalStateException.class, () -> ctl.restoreState(in)));
  }

  @Test public void autoRecreate() {
    var lc = new LifecycleHost.Lifecycle();
    TaskBridge ctl = new TaskBridge(new SavedStateStore(() -> lc), 3), reg = (TaskBridge) ctl.secondary;
    ctl.restoreState(null);
    // Right after restore, with the lifecycle not yet started, scheduling is refused.
    assertEquals("Can not perform this action after onSaveInstanceState", err(IllegalStateException.class, reg::scheduleAutoRecreate));
    lc.setState(LifecycleState.STARTED);
    reg.scheduleAutoRecreate();
    // Scheduling twice still records the hook class only once, as the saved list below holds a
    // single name.
    reg.scheduleAutoRecreate();
    var out = new Bundle();
    ctl.saveState(out);
    assertEquals(asList(RecreationHook.class.getName()), out.getBundle(KEY).getBundle("androidx.savedstate.Restarter").getStringArrayList("classes_to_restore"));
  }

  @Test public void settingsReply() {
    ShadowLog.clear();
    var h = new RequestHolder(null);
    ReplyHandler r1 = h.enqueue("c1"), r2 = h.enqueue("c2");
    r1.removeFromQueue(null);
    // Each enqueue returns a handle for its own entry; removing them in order empties the queue.
    assertEquals(1, ((Queue) h.pending).size());
    r2.removeFromQueue(null);
    assertTrue(((Queue) h.pending).isEmpty());
    var l = ShadowLog.getLogsForTag("SettingsChannel");
    assertEquals(asList(1, "The queue becomes empty after removing config generation 0"), asList(l.size(), l.get(0).msg));
  }

  @Test public void scribe() {
    var act = org.robolectric.Robolectric.buildActivity(MainActivity.class).setup().get();
    var l = new ArrayList<String>();
    // Each Scribe method is sent in turn and the Result calls are recorded in order; the unknown x
    // must come back notImplemented.
    for (String m : asList("isFeatureAvailable", "isStylusHandwritingAvailable", "startStylusHandwriting", "x"))
      new MethodChannel(act.engine.messenger, "flutter/scribe").invokeMethod("Scribe." + m, null, PlatformMultiHandlerTest.rec(MethodChannel.Result.class, l));
    assertEquals("[success[false], success[false], success[null], notImplemented]", l.toString());
    // The content root's first child must have auto handwriting turned off.
    assertFalse(((android.view.ViewGroup) act.findViewById(android.R.id.content)).getChildAt(0).isAutoHandwritingEnabled());
  }

  @Test public void typeIds() {
    var r = new TaskBridge(0);
    // Ids are handed out from 0 in first-seen order, and a repeated key gets its old id back.
    assertEquals(asList(0, 1, 0), asList(r.getOrComputeId(new ClassKey(String.class)), r.getOrComputeId(new ClassKey(Integer.class)), r.getOrComputeId(new ClassKey(String.class))));
  }

  @Test public void signatureEnhancement() {
    var h = new DispatchHandler(null, 0);
    String S = "java/lang/String", k = S + ".indexOf(Ljava/lang/String;I)I";
    // Each registerFunction adds one entry, keyed by class, name and a JVM descriptor built from
    // the declared parameter and return types.
    var b = new TaskBridge(1, S, h);
    TypeQualifiers q1 = new TypeQualifiers("NOT_NULL", null, false), q2 = new TypeQualifiers(null, null, false);
    b.registerFunction("indexOf", f -> { f.parameter(S, q1); f.parameter("I", q2); f.returns("I", q2); });
    b.registerFunction("trim", f -> f.returns(S, q1));
    // The test expects the keys in registration order.
    assertEquals(asList(k, S + ".trim()Ljava/lang/String;"), new ArrayList<>(h.entries.keySet()));
    var i = (EnhancementInfo) h.entries.get(k);
    // returnTypeInfo holds the return qualifiers, and parametersInfo holds the parameter
    // qualifiers in declaration order.
    assertEquals(asList(q2, asList(q1, q2)), asList(i.returnTypeInfo, i.parametersInfo));
  }

  static TypeParameterRef tp(String n) { return new TypeParameterRef(n, 0); }
  /**
   * Builds a non-null simple type named n, whose constructor has the parameters ps and which is
   * applied to the arguments args.
   */
  static SimpleKotlinType type(String n, List ps, List args) {
    return new SimpleKotlinType(new TypeConstructorRef(new ClassDeclaration(null, null, 1, 1, null), ps, n), args, false);
  }

  @Test public void upperBoundEraser() {
    var e = new TaskBridge(new ErasureSettings(false, false));
    TypeParameterRef el = tp("E"), t = tp("T"), u = tp("U"), w = tp("W");
    // list is L<S>, with L declaring one parameter E.
    SimpleKotlinType str = type("S", emptyList(), emptyList()), list = type("L", asList(el), asList(new TypeProjection(0, str)));
    t.upperBounds.add(list);
    u.upperBounds.add(t.getDefaultType());
    // W is bounded by itself, so its bound chain never ends.
    w.upperBounds.add(w.getDefaultType());
    var at = new ErasureAttributes(null, false, null, null);
    // T's bound L<S> erases to the star projection L<*>, and U, bounded by T, follows the chain to
    // the same result.
    assertEquals(asList("L<*>", "L<*>"), asList(e.substitute(t, at).toString(), e.substitute(u, at).toString()));
    assertTrue(e.substitute(w, at) instanceof ErrorKotlinType);
    // A self-bounded parameter and one with no bounds at all both erase to an error type.
    assertTrue(e.substitute(tp("X"), at) instanceof ErrorKotlinType);
    // When the attributes carry a default type, that type is returned as it is instead of an error
    // type.
    assertSame(str, e.substitute(w, new ErasureAttributes(null, false, null, str)));
    t.upperBounds.set(0, new FlexibleKotlinType(list, type("M", asList(el), asList(new TypeProjection(0, str)))));
    // With a flexible bound, each end is erased separately, giving (L<*>..M<*>).
    assertEquals("(L<*>..M<*>)", e.substitute(t, new ErasureAttributes(1, false, null, null)).toString());
  }

  @Test public void upperBoundEraserErasesUsedParameters() {
    var e = new TaskBridge(new ErasureSettings(false, false));
    TypeParameterRef el = tp("E"), t = tp("T"), u = tp("U"), v = tp("V");
    t.upperBounds.add(type("L", asList(el), asList(new TypeProjection(0, u.getDefaultType()))));
    u.upperBounds.add(type("N", emptyList(), emptyList()));
    v.upperBounds.add(type("L", asList(el), asList(new TypeProjection(0, v.getDefaultType()))));
    var at = new ErasureAttributes(null, false, null, null);
    // T's bound uses U, whose own bound N is kept (L<N>), while V's bound uses V itself and is
    // starred (L<*>).
    assertEquals(asList("L<N>", "L<*>"), asList(e.substitute(t, at).toString(), e.substitute(v, at).toString()));
  }

  @Test public void smallJobs() throws Exception {
    // ofList returns the shared EMPTY instance for an empty list rather than a new one.
    assertSame(AttributeList.EMPTY, TaskBridge.ofList(emptyList()));
    assertEquals(asList("x"), TaskBridge.ofList(asList("x")).attributes);
    EventStore es = new EventStore() {};
    ComponentProvider pkg = () -> "pkg";
    var c = (ComponentBundle) new TaskBridge(5, (ComponentProvider) () -> es, pkg).get();
    assertEquals(asList(16, 15, ConfigDefaults.DEFAULT, es, pkg), asList(((IndexedSupplier) c.wallClock).index, ((IndexedSupplier) c.monotonicClock).index, c.config, c.store, c.packageNameProvider));
    var prf = new TaskBridge(1, (SmallInputPrf) (in, n) -> new byte[]{1}, (LargeInputPrf) (in, n) -> new byte[]{2});
    // 64 bytes of input go to the small-input PRF (byte 1) and 65 bytes to the large-input one
    // (byte 2), so the split lies between these sizes.
    assertArrayEquals(new byte[]{1, 2}, new byte[]{prf.doFinal(new byte[64], 4)[0], prf.doFinal(new byte[65], 4)[0]});
  }
}
