package unnamed

import com.google.gson.internal.LinkedTreeMap
import com.google.gson.reflect.TypeToken
import kotlinx.coroutines.flow.*
import kotlinx.coroutines.runBlocking
import org.junit.Assert.*
import org.junit.Test
import java.io.ByteArrayOutputStream
import java.io.IOException
import java.lang.reflect.InvocationTargetException
import java.util.*
import java.util.concurrent.*

class ResourceHelperTest {
  fun run(k: Int, t: Any?, d: Any?) = runBlocking { ResourceHelper(t, d, k, false).toList() }

  @Test fun flows() {
    val up = flowOf(1, 1, 2, 2, 3, 1)
    val start: StartAction = { it.emit(0) }
    assertEquals(listOf(0, 1, 2), run(23, start, flowOf(1, 2)))
    assertEquals(listOf(1, 2, 3, 1), run(25, up, { a: Any?, b: Any? -> a == b }))
    val lt3 = object : AsyncPredicate { override suspend fun invoke(value: Any?) = (value as Int) < 3 }
    assertEquals(listOf(1, 1, 2, 2), run(26, up, lt3))
    val fix = object : ErrorAction { override suspend fun handle(collector: ValueCollector, error: Throwable) = collector.emit(error.message) }
    assertEquals(listOf(1, "x"), run(24, flow { emit(1); throw IOException("x") }, fix))
    assertEquals(listOf(1, 2), run(24, flowOf(1, 2), fix))
  }

  inline fun <reified T> mk() = ResourceHelper(16).createInstanceCreator(object : TypeToken<T>() {})!!.createCollection().javaClass

  class NoCtor(val x: Int)

  @Test fun gsonCreators() {
    assertEquals(listOf(ArrayList::class.java, TreeSet::class.java, LinkedHashSet::class.java, java.util.ArrayDeque::class.java,
      LinkedTreeMap::class.java, LinkedHashMap::class.java, TreeMap::class.java, ConcurrentHashMap::class.java,
      ConcurrentSkipListMap::class.java, NoCtor::class.java, StringBuilder::class.java),
      listOf(mk<List<String>>(), mk<SortedSet<Int>>(), mk<Set<Int>>(), mk<Queue<Int>>(), mk<Map<String, Int>>(),
        mk<Map<Int, Int>>(), mk<SortedMap<Int, Int>>(), mk<ConcurrentMap<Int, Int>>(),
        mk<ConcurrentNavigableMap<Int, Int>>(), mk<NoCtor>(), mk<StringBuilder>()))
    assertTrue(EnumSet::class.java.isAssignableFrom(mk<EnumSet<TimeUnit>>()))
  }

  fun msg(vararg e: Pair<ExtensionDescriptor, Any?>) = ExtendableMessage().apply { e.forEach { setExtension(it.first, it.second) } }
  fun ext(n: Int, t: WireFieldType, r: Boolean = false) = ExtensionDescriptor(n, t, r)

  @Test fun protoExtensionWriter() {
    val inner = msg(ext(1, WireFieldType.BOOL) to true)
    val m = msg(ext(7, WireFieldType.INT32) to 7, ext(3, WireFieldType.INT32) to 150, ext(2, WireFieldType.GROUP) to inner,
      ext(1, WireFieldType.GROUP, true) to listOf(inner), ext(4, WireFieldType.SINT32, true) to listOf(1, -1))
    val out = ByteArrayOutputStream()
    ResourceHelper(m).writeExtensionsBefore(5, CodedOutput(out))
    assertEquals("0b08010c1308011418960120022001", out.toByteArray().joinToString("") { "%02x".format(it) })
  }

  @Test fun fragmentDispatchGoesToParents() {
    val h = FragmentManagerNode.Host(null)
    val root = FragmentManagerNode(null, h)
    val f = FragmentNode(root)
    val child = FragmentManagerNode(f, h)
    val list = root.lifecycleDispatcher.delegate as MutableList<Any?>
    val ms = ResourceHelper::class.java.methods.filter { it.name.startsWith("dispatch") }
    assertEquals(13, ms.size)
    for (x in listOf(null, 1)) {
      list.clear(); list.add(x)
      for (m in ms) {
        val args = if (m.parameterCount == 3) arrayOf(f, null, false) else arrayOf(f, false)
        val e = assertThrows(InvocationTargetException::class.java) { m.invoke(child.lifecycleDispatcher, *args) }
        assertEquals(if (x == null) NullPointerException::class.java else ClassCastException::class.java, e.cause!!.javaClass)
      }
    }
  }

  val module = ModuleInfo()
  val names = NameTable(listOf("x", "s", "zz"), listOf("a/Ann", "a/Plain"))
  fun arg(n: Int, t: ArgumentType, v: Long) = AnnotationProto.Argument(n, ArgumentProto(t).apply { intValue = v })
  val ann = AnnotationProto(0, listOf(arg(0, ArgumentType.INT, 42), arg(1, ArgumentType.INT, 1), arg(2, ArgumentType.INT, 3)))

  init {
    module.classes["a/Ann"] = ClassInfo("a/Ann", ClassKinds.ANNOTATION_CLASS).apply {
      constructorList.add(ConstructorInfo(listOf(ConstructorInfo.Parameter(Identifier("x"), module.typeOf("kotlin/Int")),
        ConstructorInfo.Parameter(Identifier("s"), module.typeOf("kotlin/String")))))
    }
  }

  @Test fun ktAnnotationDeserializer() {
    val d = ResourceHelper(module, RecordHolder(0, HashMap<String, ClassInfo>(), null, null, null))
    val a = d.deserializeAnnotation(ann, names).allValueArguments
    assertEquals(setOf("x", "s"), a.keys.map { it.name }.toSet())
    assertEquals(IntConstant(42), a[Identifier("x")])
    assertTrue(a[Identifier("s")] is ErrorConstant)
    assertEquals(0, d.deserializeAnnotation(AnnotationProto(1, ann.arguments), names).allValueArguments.size)
    val arr = ArgumentProto(ArgumentType.ARRAY).apply { arrayElements = listOf(ArgumentProto(ArgumentType.STRING)) }
    assertEquals(StringConstant("x"), (d.createAnnotationValue(module.anyType(), arr, names).value as List<*>)[0])
  }

  @Test fun ktAnnotationLoader() {
    val ds = (1..11).map { ext(it, WireFieldType.MESSAGE, true) }
    val l = ResourceHelper(module, RecordHolder(0, HashMap<String, ClassInfo>(), null, null, null),
      ProtocolExtensions(ds[0], ds[1], ds[2], ds[3], ds[4], ds[5], ext(7, WireFieldType.MESSAGE), ds[7], ds[8], ds[9], ds[10]))
    val c = ProtoContainer(names)
    val f = FunctionProto().apply { setExtension(ds[2], listOf(ann)) }
    assertEquals(IntConstant(42), l.loadCallableAnnotations(c, f, 1)!![0].allValueArguments[Identifier("x")])
    val p = PropertyProto().apply { setExtension(ds[4], listOf(ann, ann)) }
    assertEquals(listOf(0, 2, 0), (2..4).map { l.loadCallableAnnotations(c, p, it)!!.size })
    assertThrows(IllegalStateException::class.java) { l.loadCallableAnnotations(c, p, 1) }
    assertThrows(UnsupportedOperationException::class.java) { l.loadCallableAnnotations(c, ExtendableMessage(), 1) }
    assertNull(l.loadPropertyConstant(c, p, module.anyType()))
    p.setExtension(ext(7, WireFieldType.MESSAGE), ArgumentProto(ArgumentType.INT).apply { intValue = 42 })
    assertEquals(IntConstant(42), l.loadPropertyConstant(c, p, module.anyType()))
  }

  @Test fun retrofitAdapterAndCallback() {
    val got = ArrayList<Any?>()
    var canceled = false
    val raw = object : OutgoingCall {
      override fun enqueue(callback: ResponseCallback) { callback.onResponse(this, RemoteResponse(200, "b")); callback.onFailure(this, IOException("e")) }
      override fun isCanceled() = canceled
      override fun cancel() {}
    }
    val a = ResourceHelper(0, Executor { got.add("exec"); it.run() }, String::class.java)
    assertEquals(String::class.java, a.responseType())
    assertSame(raw, ResourceHelper(0, null, null).adapt(raw))
    val call = a.adapt(raw) as ExecutorCall
    val cb = object : ResponseCallback {
      override fun onResponse(gh: RemoteCall, xq: RemoteResponse) { got.add(xq.body) }
      override fun onFailure(gh: RemoteCall, e: Throwable) { got.add(e.message) }
    }
    call.enqueue(cb); canceled = true; call.enqueue(cb)
    assertEquals(listOf("exec", "b", "exec", "e", "exec", "Canceled", "exec", "e"), got)
  }
}
