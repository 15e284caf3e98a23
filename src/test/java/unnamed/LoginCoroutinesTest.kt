/*
 * Tests for SuspendCallbackContinuation, whose behaviour is picked by the case number given to its
 * constructor, and for CoroutineAction, the preference update helpers and AnnotationLoader. body
 * builds a continuation from a subject and a case. go invokes it with one argument inside
 * runBlocking and hands over the caller's own continuation, so the call may finish at once or
 * suspend. recv nests a case-11 emitter inside a FlowScope whose counter bounds how many elements
 * the case-10 receive loop takes. Done records how a suspended coroutine finally completed.
 */
package unnamed

import java.io.IOException
import java.util.concurrent.atomic.*
import kotlin.coroutines.*
import kotlin.coroutines.intrinsics.*
import kotlinx.coroutines.*
import kotlinx.coroutines.channels.*
import org.junit.Assert.*
import org.junit.Test

@OptIn(InternalCoroutinesApi::class, ExperimentalCoroutinesApi::class)
class LoginCoroutinesTest {
  /**
   * Keeps every emitted value in arrival order.
   */
  class Sink : EmitHandler { val got = ArrayList<Any?>(); override suspend fun emit(value: Any?) { got.add(value) } }
  object Scope : ChannelSource { override val coroutineContext = EmptyCoroutineContext }
  /**
   * Stores the final Result so a test can check completion after the coroutine suspended and later
   * resumed.
   */
  class Done : Continuation<Any?> { var r: Any? = null; override val context = EmptyCoroutineContext
    override fun resumeWith(result: Result<Any?>) { r = result } }
  /**
   * Constructor order is extra parameter, subject, null, then the case number.
   */
  fun body(src: Any?, case: Int, p: Any? = null) = SuspendCallbackContinuation(p, src, null, case)
  fun SuspendCallbackContinuation.go(p1: Any?): Any? = runBlocking { suspendCoroutineUninterceptedOrReturn { invoke(p1, it) } }
  /**
   * Each element received from ch is passed to the case-11 body, which emits it into sink.
   */
  fun recv(n: Int, ch: ChannelCore, sink: Sink, done: Any? = Done()) =
    SuspendCallbackContinuation(FlowScope(Counter(AtomicInteger(n)), Scope, body(sink, 11), ch), null, 10).invoke(Scope, done)

  @Test fun case0ProducerSendsToChannel() {
    val ch = Channel<Any?>(9)
    // The channel buffers up to 9 elements, so the producer's emit of 1 completes without
    // suspending, and tryReceive finds it.
    body(ch, 0, object : Producer { override suspend fun invokeSuspending(collector: EmitHandler) = collector.emit(1) }).go(Scope)
    assertEquals(1, ch.tryReceive().getOrNull())
  }

  @Test fun case1ChannelFlowCollectsToScope() = runBlocking {
    val flow = object : ChannelFlow<Any?>(EmptyCoroutineContext, 9, BufferOverflow.SUSPEND) {
      override fun create(context: CoroutineContext, capacity: Int, onBufferOverflow: BufferOverflow) = this
      override suspend fun collectTo(scope: ProducerScope<Any?>) = scope.send("f")
    }
    // Case 1 collects the flow into the ProducerScope passed as invoke's receiver, and that scope
    // is what produce reads from.
    assertEquals("f", produce<Any?> { suspendCoroutineUninterceptedOrReturn<Any?> { body(flow, 1).invoke(this, it) } }.receive())
  }

  @Test fun case1CollectsCallbackFlow() = runBlocking {
    val flow = CallbackFlowBuilder<Any?>({ send("c"); channel.close() }, EmptyCoroutineContext, 9, BufferOverflow.SUSPEND)
    assertEquals("c", produce<Any?> { suspendCoroutineUninterceptedOrReturn<Any?> { body(flow, 1).invoke(this, it) } }.receive())
  }

  @Test fun cases2_3_5_11EmitToCollector() {
    val sink = Sink()
    body(Processor { it.emit("p") }, 2).go(sink)
    // Case 3 emits each list element in order, then returns Unit instead of suspending.
    assertEquals(Unit, body(listOf(1, 2), 3).go(sink))
    // Case 5 emits the value carried inside the Signal it is invoked with.
    body(Collector(sink), 5).go(Signal("s"))
    body(sink, 11).go("v")
    assertEquals(listOf("p", 1, 2, "s", "v"), sink.got)
    // Resuming at a state label before any invoke fails with this message instead of running the
    // body.
    val e = assertThrows(IllegalStateException::class.java) { body(sink, 11).apply { label = 3 }.invokeSuspend(Unit) }
    assertEquals("call to 'resume' before 'invoke' with coroutine", e.message)
  }

  @Test fun case4AppliesValueHeldAtStart() {
    val holder = ValueSlot("old")
    // Case 4 reads the holder when it runs, not when it is built. The value set after construction
    // is the one passed to the function.
    val c = body(holder, 4, { v: Any?, _: Any? -> "got $v" })
    holder.value = "new"
    assertEquals("got new", c.go(Scope))
  }

  @Test fun case6EditClearsFlagOnEveryExit() {
    val editing = AtomicBoolean(false)
    val prefs = PreferenceMap(LinkedHashMap(), false)
    // Case 6 holds the editing flag only while the callback runs, and the callback asserts that it
    // is set.
    fun edit(r: () -> Any?) = body(CallbackInterface { _, _ -> assertTrue(editing.get()); r() }, 6, Transaction(editing, Dispatchers.Default)).go(Scope)
    assertSame(prefs, edit { prefs })
    assertThrows(IOException::class.java) { edit { throw IOException() } }
    // A result that is not a PreferenceMap fails the cast, yet the flag is still cleared, as after
    // the IOException.
    assertThrows(ClassCastException::class.java) { edit { "not prefs" } }
    assertFalse(editing.get())
    editing.set(true)
    // A nested edit is refused up front, and the flag set by the outer owner stays set.
    assertTrue(assertThrows(IllegalStateException::class.java) { edit { prefs } }.message!!.startsWith("Don't call JavaDataStorage.edit()"))
    assertTrue(editing.get())
  }

  @Test fun case10ReceivesCountedElements() {
    val sink = Sink()
    val ch = ChannelCore()
    repeat(35) { ch.trySend(it) }
    val done = Done()
    // The counter allows 36 elements but only 35 are buffered, so the loop takes all 35 and then
    // suspends.
    assertSame(COROUTINE_SUSPENDED, recv(36, ch, sink, done))
    assertEquals(35, sink.got.size)
    ch.trySend("last"); ch.trySend("extra")
    // The 36th send resumes the loop, and once the count reaches zero the coroutine completes with
    // Unit. "extra" is never received.
    assertEquals("last", sink.got.last())
    assertEquals(Result.success(Unit), done.r)
    assertThrows(ClosedReceiveChannelException::class.java) { recv(1, ChannelCore().apply { close(null) }, sink) }
    // A zero count fails a check before anything is received.
    assertEquals("Check failed.", assertThrows(IllegalStateException::class.java) { recv(0, ch, sink) }.message)
  }

  @Test fun coroutineActionWritesPreference() {
    val p = PreferenceMap(LinkedHashMap(), false)
    val k = PreferenceKey("k")
    CoroutineAction(k, "v", null, 0).invoke(p, Done())
    assertEquals("v", p.get(k))
    // Case 2 stores a Long under the same key, replacing the string written by case 0.
    CoroutineAction(k, 5L, null, 2).invoke(p, Done())
    assertEquals(5L, p.get(k))
    val resumed = CoroutineAction(k, "w", null, 0).create(p, Done()) as CoroutineAction
    // A coroutine resumed with a failure rethrows it without writing, so the key keeps 5L.
    assertThrows(IOException::class.java) { resumed.invokeSuspend(FailureResult(IOException())) }
    assertEquals(5L, p.get(k))
  }

  @Test fun coroutineActionTakesRealContinuation() = runBlocking {
    val k = PreferenceKey("k")
    @Suppress("UNCHECKED_CAST") val write = CoroutineAction(k, "v", null, 0) as suspend (PreferenceMap) -> Any?
    assertEquals("v", editingUpdate(write)(PreferenceMap(LinkedHashMap(), false)).get(k))
  }

  @Test fun preferenceUpdates() = runBlocking {
    val k = PreferenceKey("k")
    val current = PreferenceMap(linkedMapOf<PreferenceKey, Any>(k to 1), false)
    val copy = editingUpdate { it.set(k, 2) }(current)
    // editingUpdate writes to a copy, so the map passed in still holds 1.
    assertEquals(listOf(1, 2), listOf(current.get(k), copy.get(k)))
    assertFalse(copy.frozenState.flag.get())
    // freezingUpdate sets the frozen flag on the map the update returns.
    assertTrue(freezingUpdate { copy }(current).frozenState.flag.get())
  }

  @Test fun annotationArgumentsAndEnd() {
    val ign = ClassRef("Ign")
    val loader = AnnotationLoader(ModuleContext("m"), setOf(ign))
    val out = ArrayList<AnnotationDescriptor>()
    fun n(s: String) = SymbolName.of(s)
    loader.loadAnnotation(ClassRef("A"), SourceInfo.NONE, out).apply {
      // A repeated name keeps the last value (i ends as 2), and an unsupported value type becomes
      // an ErrorArgument naming the argument.
      visit(n("i"), 1); visit(n("i"), 2); visit(n("o"), Any())
      visitEnum(n("e"), ClassRef("E"), n("X"))
      visitClassLiteral(n("c"), ClassLiteral(ClassRef("K"), 0))
      visitArray(n("arr")).apply { visit(1); visitEnd() }
      visitAnnotation(ClassRef("N"), n("nested")).visitEnd()
      visitEnd()
    }
    val a = out.single().arguments
    assertEquals(listOf(ArgumentValue(2), ErrorArgument("Unsupported annotation argument: o"), EnumArgument(ClassRef("E"), n("X")),
      ClassArgument(NormalClassArgument(ClassLiteral(ClassRef("K"), 0))), ArgumentValue(listOf(ArgumentValue(1)))),
      listOf("i", "o", "e", "c", "arr").map { a[n(it)] })
    assertEquals(ClassRef("N"), (a[n("nested")]!!.value as AnnotationDescriptor).type)
    // Annotations whose class is in the ignore set add nothing to out.
    loader.loadAnnotation(ign, SourceInfo.NONE, out).visitEnd()
    // A repeatable container whose value names an ignored class is also dropped, so only A
    // remains.
    loader.loadAnnotation(KnownAnnotations.repeatable, SourceInfo.NONE, out).apply {
      visitClassLiteral(n("value"), ClassLiteral(ign, 0)); visitEnd() }
    assertEquals(listOf(ClassRef("A")), out.map { it.type })
  }
}
