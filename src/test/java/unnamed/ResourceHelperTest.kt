package unnamed

import com.google.gson.reflect.TypeToken
import kotlinx.coroutines.flow.*
import kotlinx.coroutines.runBlocking
import org.junit.Assert.*
import org.junit.Test
import unnamed.ResourceHelper as RH
import java.io.ByteArrayOutputStream
import java.io.IOException
import java.lang.reflect.InvocationTargetException
import java.util.*
import unnamed.ArgumentType.*
import unnamed.WireFieldType.*
import java.util.concurrent.*

class ResourceHelperTest {
  fun run(k: Int, t: Any?, d: Any?) = runBlocking { RH(t, d, k, false).toList() }

  @Test fun flows() {
    val up = flowOf(1, 1, 2, 2, 3, 1)
    val s: suspend (FlowCollector<Any?>) -> Unit = { it.emit(0) }
    assertEquals(listOf(0, 1, 2), run(23, s, flowOf(1, 2)))
    assertEquals(listOf(1, 2, 3, 1), run(25, up, { a: Any?, b: Any? -> a == b }))
    assertEquals(listOf(1, 1, 2, 2), run(26, up, object : AsyncPredicate { override suspend fun invoke(v: Any?) = (v as Int) < 3 }))
    val fix = object : ErrorAction { override suspend fun handle(c: FlowCollector<Any?>, e: Throwable) = c.emit(e.message) }
    assertEquals(listOf(1, "x"), run(24, flow { emit(1); throw IOException("x") }, fix))
    assertEquals(listOf(1, 2), run(24, flowOf(1, 2), fix))
  }

  inline fun <reified T> mk() = RH(16).createInstanceCreator(object : TypeToken<T>() {})!!.createCollection().javaClass.simpleName

  class NoCtor(val x: Int)

  @Test fun gsonCreators() {
    assertEquals("ArrayList TreeSet LinkedHashSet ArrayDeque LinkedTreeMap LinkedHashMap TreeMap ConcurrentHashMap ConcurrentSkipListMap RegularEnumSet NoCtor StringBuilder",
      listOf(mk<List<String>>(), mk<SortedSet<Int>>(), mk<Set<Int>>(), mk<Queue<Int>>(), mk<Map<String, Int>>(),
        mk<Map<Int, Int>>(), mk<SortedMap<Int, Int>>(), mk<ConcurrentMap<Int, Int>>(),
        mk<ConcurrentNavigableMap<Int, Int>>(), mk<EnumSet<TimeUnit>>(), mk<NoCtor>(), mk<StringBuilder>()).joinToString(" "))
  }

  fun msg(vararg e: Pair<ExtensionDescriptor, Any?>) = ExtendableMessage().apply { e.forEach { setExtension(it.first, it.second) } }
  fun ext(n: Int, t: WireFieldType, r: Boolean = false) = ExtensionDescriptor(n, t, r)

  @Test fun protoExtensionWriter() {
    val inner = msg(ext(1, BOOL) to true)
    val m = msg(ext(5, INT32) to 7, ext(3, INT32) to 150, ext(2, GROUP) to inner,
      ext(1, GROUP, true) to listOf(inner), ext(4, SINT32, true) to listOf(1, -1))
    val o = ByteArrayOutputStream()
    RH(m).writeExtensionsBefore(5, CodedOutput(o))
    assertEquals("0b08010c1308011418960120022001", o.toByteArray().joinToString("") { "%02x".format(it) })
  }

  @Test fun fragmentDispatchGoesToParents() {
    val h = FragmentManagerNode.Host(null)
    val root = FragmentManagerNode(null, h)
    val f = FragmentNode(root)
    val child = FragmentManagerNode(f, h)
    val l = root.lifecycleDispatcher.delegate as MutableList<Any?>
    val ms = RH::class.java.methods.filter { it.name.startsWith("dispatch") }
    assertEquals(13, ms.size)
    for (x in listOf(null, 1)) {
      l.clear(); l.add(x)
      for (m in ms) {
        val a = if (m.parameterCount == 3) arrayOf(f, null, false) else arrayOf(f, false)
        val e = assertThrows(InvocationTargetException::class.java) { m.invoke(child.lifecycleDispatcher, *a) }
        assertEquals(x == null, e.cause is NullPointerException)
        assertEquals(x != null, e.cause is ClassCastException)
      }
    }
  }

  val module = ModuleInfo()
  fun nf() = RecordHolder(0, HashMap<String, ClassInfo>(), null, null, null)
  val names = NameTable(listOf("x", "s", "zz"), listOf("a/Ann", "a/Plain"))
  fun arg(n: Int, t: ArgumentType, v: Long) = AnnotationProto.Argument(n, ArgumentProto(t).apply { intValue = v })
  val ann = AnnotationProto(0, listOf(arg(0, INT, 42), arg(1, INT, 1), arg(2, INT, 3)))

  init {
    module.classes["a/Ann"] = ClassInfo("a/Ann", ClassKinds.ANNOTATION_CLASS).apply {
      constructorList.add(ConstructorInfo(listOf("x" to "Int", "s" to "String").map { ConstructorInfo.Parameter(SymbolName(it.first), module.typeOf("kotlin/" + it.second)) }))
    }
  }

  @Test fun ktAnnotations() {
    val d = RH(module, nf())
    val a = d.deserializeAnnotation(ann, names).allValueArguments
    assertEquals(listOf(2, IntConstant(42), true, 0), listOf(a.size, a[SymbolName("x")], a[SymbolName("s")] is ErrorConstant,
      d.deserializeAnnotation(AnnotationProto(1, ann.arguments), names).allValueArguments.size))
    val ds = (1..11).map { ext(it, MESSAGE, true) }
    val l = RH(module, nf(),
      ProtocolExtensions(ds[0], ds[1], ds[2], ds[3], ds[4], ds[5], ext(7, MESSAGE), ds[7], ds[8], ds[9], ds[10]))
    val c = ProtoContainer(names)
    val f = FunctionProto().apply { setExtension(ds[2], listOf(ann)) }
    assertEquals(IntConstant(42), l.loadCallableAnnotations(c, f, 1)!![0].allValueArguments[SymbolName("x")])
    val p = PropertyProto().apply { setExtension(ds[4], listOf(ann, ann)) }
    assertEquals(listOf(0, 2, 0), (2..4).map { l.loadCallableAnnotations(c, p, it)!!.size })
    assertThrows(IllegalStateException::class.java) { l.loadCallableAnnotations(c, p, 1) }
    assertThrows(UnsupportedOperationException::class.java) { l.loadCallableAnnotations(c, ExtendableMessage(), 1) }
    assertNull(l.loadPropertyConstant(c, p, module.anyType()))
    p.setExtension(ext(7, MESSAGE), ArgumentProto(INT).apply { intValue = 42 })
    assertEquals(IntConstant(42), l.loadPropertyConstant(c, p, module.anyType()))
  }

  @Test fun retrofitAdapterAndCallback() {
    val got = ArrayList<Any?>()
    var canceled = false
    val raw = object : OutgoingCall {
      override fun enqueue(c: ResponseCallback) { c.onResponse(this, RemoteResponse(200, "b")); c.onFailure(this, IOException("e")) }
      override fun isCanceled() = canceled
      override fun cancel() {}
    }
    val a = RH(0, Executor { got.add("x"); it.run() }, null)
    assertSame(raw, RH(0, null, null).adapt(raw))
    val call = a.adapt(raw) as ExecutorCall
    val cb = object : ResponseCallback {
      override fun onResponse(c: OutgoingCall, r: RemoteResponse) { got.add(r.body) }
      override fun onFailure(c: OutgoingCall, e: Throwable) { got.add(e.message) }
    }
    call.enqueue(cb); canceled = true; call.enqueue(cb)
    assertEquals(listOf("x", "b", "x", "e", "x", "Canceled", "x", "e"), got)
  }
}
