package unnamed

import android.animation.Animator
import android.animation.AnimatorSet
import android.content.Context
import android.content.Intent
import android.content.pm.LabeledIntent
import android.content.pm.PackageManager
import android.content.pm.Signature
import android.graphics.Bitmap
import android.graphics.BitmapShader
import android.graphics.Shader
import android.graphics.drawable.AnimationDrawable
import android.graphics.drawable.BitmapDrawable
import android.graphics.drawable.ClipDrawable
import android.graphics.drawable.Drawable
import android.graphics.drawable.LayerDrawable
import android.graphics.drawable.ShapeDrawable
import android.graphics.drawable.shapes.RoundRectShape
import android.net.Uri
import android.os.Build
import android.os.Bundle
import android.os.Parcelable
import android.provider.Settings
import android.text.Spannable
import android.text.SpannableString
import android.text.method.KeyListener
import android.text.method.NumberKeyListener
import android.util.AttributeSet
import android.util.Base64
import android.util.Log
import android.view.ActionMode
import android.view.Menu
import android.view.animation.Animation
import android.view.inputmethod.EditorInfo
import android.view.inputmethod.InputConnection
import android.widget.AbsSeekBar
import android.widget.EditText

import com.google.android.gms.tasks.Task
import com.google.android.gms.tasks.Tasks

import java.io.File
import java.io.IOException
import java.io.RandomAccessFile
import java.lang.reflect.AccessibleObject
import java.lang.reflect.ParameterizedType
import java.lang.reflect.Type
import java.nio.ByteBuffer
import java.nio.channels.FileChannel
import java.nio.channels.FileLock
import java.nio.channels.OverlappingFileLockException
import java.security.MessageDigest
import java.security.NoSuchAlgorithmException
import java.util.Collections
import java.util.EnumSet
import java.util.Locale
import java.util.Objects
import java.util.Queue
import java.util.SortedMap
import java.util.SortedSet
import java.util.concurrent.ConcurrentHashMap
import java.util.concurrent.ConcurrentMap
import java.util.concurrent.ConcurrentNavigableMap
import java.util.concurrent.CopyOnWriteArrayList
import java.util.concurrent.Executor
import java.util.concurrent.locks.ReentrantLock
import java.util.regex.Pattern
import kotlin.coroutines.coroutineContext
import com.google.gson.reflect.TypeToken
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.FlowCollector

/**
 * Shared implementation whose behaviour is selected by [kind]; [target] and [delegate]
 * hold the objects that the selected role works on.
 */
class ResourceHelper : AnnotationSource, RawMessageHandler, ReplySink, HelperRole, CallTypeAdapter,
    ResponseCallback, EmojiSpanCallback, Flow<Any?> {

    @JvmField
    val kind: Int

    @JvmField
    var target: Any? = null

    @JvmField
    var delegate: Any? = null

    constructor(b: EditText, i: Int) {
        kind = i
        when (i) {
            21 -> {
                target = b
                val watcher = EmojiWatcher(b)
                delegate = watcher
                b.addTextChangedListener(watcher)
                if (EmojiEditableFactory.instance == null) {
                    synchronized(EmojiEditableFactory.INSTANCE_LOCK) {
                        if (EmojiEditableFactory.instance == null) {
                            val factory = EmojiEditableFactory()
                            try {
                                EmojiEditableFactory.watcherClass = Class.forName(
                                    "android.text.DynamicLayout\$ChangeWatcher", false,
                                    EmojiEditableFactory::class.java.classLoader
                                )
                            } catch (e: Throwable) {
                                // the watcher class is optional
                            }
                            EmojiEditableFactory.instance = factory
                        }
                    }
                }
                b.setEditableFactory(EmojiEditableFactory.instance)
            }
            else -> {
                target = b
                delegate = EmojiEditHelper(b)
            }
        }
    }

    constructor(i: Int, z: Boolean) {
        kind = i
    }

    constructor(o: Any?, o1: Any?, i: Int, z: Boolean) {
        kind = i
        target = o
        delegate = o1
    }

    constructor(c: String, b: WakefulLock, fg1: ContainerFactory) {
        kind = 5
        delegate = c
        target = b
    }

    constructor(b: CacheOwner) {
        kind = 15
        target = b
        delegate = ConcurrentHashMap<Any?, Any?>()
    }

    constructor(b: FragmentManagerNode) {
        kind = 28
        target = b
        delegate = CopyOnWriteArrayList<Any?>()
    }

    constructor(q: ModuleInfo, ru: RecordHolder, b: ProtocolExtensions) {
        kind = 3
        target = b
        delegate = ResourceHelper(q, ru)
    }

    constructor(i: Int) {
        kind = i
        when (i) {
            16 -> {
                val map = Collections.EMPTY_MAP
                delegate = AccessHelper.INSTANCE
                target = map
            }
            else -> {
                target = ReentrantLock()
                delegate = LinkedHashMap<Any?, Any?>()
            }
        }
    }

    constructor(b: ModuleInfo, c: RecordHolder) {
        kind = 4
        target = b
        delegate = c
    }

    constructor(b: AbsSeekBar) {
        kind = 0
        target = b
    }

    constructor(i: Int, o: Any?, o1: Any?) {
        kind = i
        delegate = o
        target = o1
    }

    constructor(b: Context, i: Int) {
        kind = i
        when (i) {
            14 -> target = b
            else -> {
                target = b
                delegate = TaskExecutor()
            }
        }
    }

    constructor(b: StateRegistry, c: HashMap<*, *>, map: HashMap<*, *>) {
        kind = 2
        target = b
        delegate = c
    }

    constructor(b: Animation) {
        kind = 27
        target = b
        delegate = null
    }

    constructor(animator: Animator) {
        kind = 27
        target = null
        val set = AnimatorSet()
        delegate = set
        set.play(animator)
    }

    constructor(nf: ExtendableMessage) {
        kind = 29
        val extensions = nf.extensions
        val iterator = (extensions.fields.entries as SortedEntrySet).iterator()
        target = iterator
        if (iterator.hasNext()) {
            delegate = iterator.next() as Map.Entry<*, *>
        }
    }

    fun dispatchActivityCreated(mc: FragmentNode, z: Boolean) {
        val parent = (target as FragmentManagerNode).parent
        if (parent != null) {
            parent.parentManager().lifecycleDispatcher.dispatchActivityCreated(mc, true)
        }
        val iterator = (delegate as CopyOnWriteArrayList<*>).iterator()
        if (iterator.hasNext()) {
            if (iterator.next() == null) {
                if (z) {
                    throw NullPointerException()
                }
                throw NullPointerException()
            }
            CastFailures.raise()
        }
    }

    fun dispatchActivityStarted(mc: FragmentNode, z: Boolean) {
        val parent = (target as FragmentManagerNode).parent
        if (parent != null) {
            parent.parentManager().lifecycleDispatcher.dispatchActivityStarted(mc, true)
        }
        val iterator = (delegate as CopyOnWriteArrayList<*>).iterator()
        if (iterator.hasNext()) {
            if (iterator.next() == null) {
                if (z) {
                    throw NullPointerException()
                }
                throw NullPointerException()
            }
            CastFailures.raise()
        }
    }

    fun dispatchActivityResumed(mc: FragmentNode, z: Boolean) {
        val parent = (target as FragmentManagerNode).parent
        if (parent != null) {
            parent.parentManager().lifecycleDispatcher.dispatchActivityResumed(mc, true)
        }
        val iterator = (delegate as CopyOnWriteArrayList<*>).iterator()
        if (iterator.hasNext()) {
            if (iterator.next() == null) {
                if (z) {
                    throw NullPointerException()
                }
                throw NullPointerException()
            }
            CastFailures.raise()
        }
    }

    fun dispatchActivityPaused(mc: FragmentNode, z: Boolean) {
        val manager = target as FragmentManagerNode
        val environment = manager.host.environment
        val parent = manager.parent
        if (parent != null) {
            parent.parentManager().lifecycleDispatcher.dispatchActivityPaused(mc, true)
        }
        val iterator = (delegate as CopyOnWriteArrayList<*>).iterator()
        if (iterator.hasNext()) {
            if (iterator.next() == null) {
                if (z) {
                    throw NullPointerException()
                }
                throw NullPointerException()
            }
            CastFailures.raise()
        }
    }

    fun dispatchActivityStopped(mc: FragmentNode, z: Boolean) {
        val parent = (target as FragmentManagerNode).parent
        if (parent != null) {
            parent.parentManager().lifecycleDispatcher.dispatchActivityStopped(mc, true)
        }
        val iterator = (delegate as CopyOnWriteArrayList<*>).iterator()
        if (iterator.hasNext()) {
            if (iterator.next() == null) {
                if (z) {
                    throw NullPointerException()
                }
                throw NullPointerException()
            }
            CastFailures.raise()
        }
    }

    fun dispatchActivitySaveState(mc: FragmentNode, z: Boolean) {
        val parent = (target as FragmentManagerNode).parent
        if (parent != null) {
            parent.parentManager().lifecycleDispatcher.dispatchActivitySaveState(mc, true)
        }
        val iterator = (delegate as CopyOnWriteArrayList<*>).iterator()
        if (iterator.hasNext()) {
            if (iterator.next() == null) {
                if (z) {
                    throw NullPointerException()
                }
                throw NullPointerException()
            }
            CastFailures.raise()
        }
    }

    fun dispatchActivityDestroyed(mc: FragmentNode, bundle: Bundle?, z: Boolean) {
        val parent = (target as FragmentManagerNode).parent
        if (parent != null) {
            parent.parentManager().lifecycleDispatcher.dispatchActivityDestroyed(mc, bundle, true)
        }
        val iterator = (delegate as CopyOnWriteArrayList<*>).iterator()
        if (iterator.hasNext()) {
            if (iterator.next() == null) {
                if (z) {
                    throw NullPointerException()
                }
                throw NullPointerException()
            }
            CastFailures.raise()
        }
    }

    fun dispatchFragmentAttached(mc: FragmentNode, z: Boolean) {
        val parent = (target as FragmentManagerNode).parent
        if (parent != null) {
            parent.parentManager().lifecycleDispatcher.dispatchFragmentAttached(mc, true)
        }
        val iterator = (delegate as CopyOnWriteArrayList<*>).iterator()
        if (iterator.hasNext()) {
            if (iterator.next() == null) {
                if (z) {
                    throw NullPointerException()
                }
                throw NullPointerException()
            }
            CastFailures.raise()
        }
    }

    fun dispatchFragmentStarted(mc: FragmentNode, z: Boolean) {
        val parent = (target as FragmentManagerNode).parent
        if (parent != null) {
            parent.parentManager().lifecycleDispatcher.dispatchFragmentStarted(mc, true)
        }
        val iterator = (delegate as CopyOnWriteArrayList<*>).iterator()
        if (iterator.hasNext()) {
            if (iterator.next() == null) {
                if (z) {
                    throw NullPointerException()
                }
                throw NullPointerException()
            }
            CastFailures.raise()
        }
    }

    fun dispatchFragmentResumed(mc: FragmentNode, z: Boolean) {
        val parent = (target as FragmentManagerNode).parent
        if (parent != null) {
            parent.parentManager().lifecycleDispatcher.dispatchFragmentResumed(mc, true)
        }
        val iterator = (delegate as CopyOnWriteArrayList<*>).iterator()
        if (iterator.hasNext()) {
            if (iterator.next() == null) {
                if (z) {
                    throw NullPointerException()
                }
                throw NullPointerException()
            }
            CastFailures.raise()
        }
    }

    fun isValidArrayValue(oo1: ConstValue, bw: KotlinTypeRef, kj: ArgumentProto): Boolean {
        val module = target as ModuleInfo
        when (kj.type) {
            ArgumentType.CLASS -> {
                val classInfo = bw.constructor.declaration as? ClassInfo ?: return true
                return BuiltInChecks.isClassOf(classInfo, BuiltInNames.CLASS_REFERENCE)
            }
            ArgumentType.ARRAY -> {
                if (oo1 is ArrayConstant) {
                    val elements = oo1.elements as List<*>
                    if (elements.size == kj.arrayElements.size) {
                        val elementType = module.builtIns().arrayElementTypeOf(bw)
                        return CollectionIndices.indicesOf(elements).all { index ->
                            val element = elements[index] as ConstValue
                            val argument = kj.arrayElements[index] as ArgumentProto
                            isValidArrayValue(element, elementType, argument)
                        }
                    }
                }
                ErrorHelper.throwWithValue(
                    oo1,
                    "Deserialized ArrayValue should have the same number of elements as the original array value: "
                )
                return false
            }
            else -> return TypeChecks.isSubtype(oo1.typeIn(module), bw)
        }
    }

    fun createInstanceCreator(l: TypeToken<*>): ObjectFactory? {
        val type = l.type
        val rawType = l.rawType
        @Suppress("UNCHECKED_CAST")
        val creators = target as Map<Any?, Any?>
        if (creators[type] == null) {
            if (creators[rawType] == null) {
                var defaultConstructor: ConstructorFactory? = null
                try {
                    val declaredConstructor: AccessibleObject = rawType.getDeclaredConstructor()
                    if (!declaredConstructor.isAccessible) {
                        (delegate as AccessHelper).makeAccessible(declaredConstructor)
                    }
                    defaultConstructor = ConstructorFactory(declaredConstructor, 7)
                } catch (e: NoSuchMethodException) {
                    // no default constructor, fall back to the container factories
                }
                if (defaultConstructor != null) {
                    return defaultConstructor
                }
                var creator: ObjectFactory? = null
                if (Collection::class.java.isAssignableFrom(rawType)) {
                    if (SortedSet::class.java.isAssignableFrom(rawType)) {
                        creator = ContainerFactory(24)
                    } else if (EnumSet::class.java.isAssignableFrom(rawType)) {
                        creator = EnumSetFactory(type)
                    } else if (Set::class.java.isAssignableFrom(rawType)) {
                        creator = TypeOperations(24)
                    } else if (Queue::class.java.isAssignableFrom(rawType)) {
                        creator = QueueMapFactory(24)
                    } else {
                        creator = ListMapFactory(24)
                    }
                } else if (Map::class.java.isAssignableFrom(rawType)) {
                    if (ConcurrentNavigableMap::class.java.isAssignableFrom(rawType)) {
                        creator = ContainerFactory(25)
                    } else if (ConcurrentMap::class.java.isAssignableFrom(rawType)) {
                        creator = ContainerFactory(23)
                    } else if (SortedMap::class.java.isAssignableFrom(rawType)) {
                        creator = TypeOperations(23)
                    } else {
                        if (type is ParameterizedType) {
                            val keyType = CommonUtils.canonicalize(type.actualTypeArguments[0])
                            val keyClass = CommonUtils.rawTypeOf(keyType)
                            keyType.hashCode()
                            if (!String::class.java.isAssignableFrom(keyClass)) {
                                creator = QueueMapFactory(23)
                            }
                        }
                        if (creator == null) {
                            creator = ListMapFactory(23)
                        }
                    }
                }
                if (creator != null) {
                    return creator
                }
                return AllocatingFactory(rawType, type)
            }
            CastFailures.raise()
            return null
        }
        CastFailures.raise()
        return null
    }

    fun wrapKeyListener(listener: KeyListener?): KeyListener? {
        if (listener !is NumberKeyListener) {
            if (listener is EmojiKeyWrapper) {
                return listener
            }
            if (listener == null) {
                return null
            }
            if (listener is NumberKeyListener) {
                return listener
            }
            return EmojiKeyWrapper(listener)
        }
        return listener
    }

    @Throws(PackageManager.NameNotFoundException::class, NoSuchAlgorithmException::class, AppInfoException::class)
    fun buildUserAgentInfo(): ClientIdentity {
        val context = target as Context
        val androidId: String = Settings.Secure.getString(context.contentResolver, "android_id")
        val strippedId = Pattern.compile("[0\\s]").matcher(androidId).replaceAll("")
        val digest = MessageDigest.getInstance("SHA-256")
        digest.reset()
        digest.update("SDK-".plus(strippedId).toByteArray())
        val deviceHash = digest.digest()
        val appSignature = getAppSignature(context)
        val sdkInt = Build.VERSION.SDK_INT
        val language = Locale.getDefault().language.lowercase(Locale.ROOT)
        val country = Locale.getDefault().country.uppercase(Locale.ROOT)
        val origin = getAppSignature(context)
        val asciiModel = Pattern.compile("[^\\p{ASCII}]").matcher(Build.MODEL).replaceAll("*")
        val device = Pattern.compile("\\s").matcher(asciiModel).replaceAll("-").uppercase(Locale.ROOT)
        val userAgent = String.format(
            "%s/android-%s %s/%s-%s %s/%s %s/%s %s/%s",
            "os", sdkInt, "lang", language, country, "origin", origin, "device", device,
            "android_pkg", context.packageName
        )
        val versionName = if (sdkInt >= Build.VERSION_CODES.TIRAMISU) {
            context.packageManager.getPackageInfo(context.packageName, PackageFlagsCompat.defaultFlags()).versionName
        } else {
            context.packageManager.getPackageInfo(context.packageName, 0).versionName
        }
        if (versionName == null) {
            throw AppInfoException("Failed to get app version", null, null)
        }
        val packageName: String = context.packageName
        return ClientIdentity(deviceHash, appSignature, userAgent, versionName, packageName)
    }

    fun openUrlOrKakaoTalk(s: String?): Boolean {
        val intent: Intent = if (s != null) {
            Intent("android.intent.action.VIEW", Objects.requireNonNull(Uri.parse(s)))
        } else {
            Intent("com.kakao.talk.intent.action.CAPRI_LOGGED_IN_ACTIVITY")
                .addCategory("android.intent.category.DEFAULT")
        }
        val context = target as Context
        val packageManager = context.packageManager
        val intents = ArrayList<Intent>()
        val labeledIntents = ArrayList<LabeledIntent>()
        val packages = CommonUtils.APP_PACKAGES
        for (i in 0 until 3) {
            val candidate = intent.clone() as Intent
            candidate.setPackage(packages[i])
            val sdkInt = Build.VERSION.SDK_INT
            val info = if (sdkInt >= Build.VERSION_CODES.TIRAMISU) {
                packageManager.resolveActivity(candidate, Api33Flags.resolveFlags())
            } else {
                packageManager.resolveActivity(candidate, PackageManager.MATCH_DEFAULT_ONLY)
            }
            if (info != null) {
                val packageName = info.activityInfo.applicationInfo.packageName
                val packageInfo = runCatching {
                    if (sdkInt >= Build.VERSION_CODES.TIRAMISU) {
                        packageManager.getPackageInfo(packageName, Api33Flags.packageFlags())
                    } else {
                        packageManager.getPackageInfo(packageName, if (sdkInt >= Build.VERSION_CODES.P) PackageManager.GET_SIGNING_CERTIFICATES else PackageManager.GET_SIGNATURES)
                    }
                }.getOrNull()
                if (packageInfo != null) {
                    val signatures: Array<Signature>? = if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.P) {
                        packageInfo.signingInfo?.apkContentsSigners
                    } else {
                        packageInfo.signatures
                    }
                    if (signatures != null) {
                        for (signature in signatures) {
                            if (SignatureMatcher.matchesAny(signature.toCharsString(), CommonUtils.SIGNATURE_HASHES)) {
                                intents.add(candidate)
                                val applicationInfo = info.activityInfo.applicationInfo
                                labeledIntents.add(
                                    LabeledIntent(
                                        candidate, applicationInfo.packageName,
                                        applicationInfo.labelRes, applicationInfo.icon
                                    )
                                )
                                break
                            }
                        }
                    }
                }
            }
        }
        var result: Intent? = null
        if (!intents.isEmpty()) {
            if (intents.size == 1) {
                result = intents.first()
            } else {
                val chooser = Intent.createChooser(
                    labeledIntents.removeAt(0),
                    "Which version of KakaoTalk would you like to use?"
                )
                result = chooser
                if (!labeledIntents.isEmpty()) {
                    @Suppress("UNCHECKED_CAST")
                    chooser.putExtra(
                        "android.intent.extra.INITIAL_INTENTS",
                        labeledIntents.toTypedArray() as Array<Parcelable>
                    )
                }
            }
        }
        if (result != null) {
            context.startActivity(result)
        }
        return result != null
    }

    fun launchUri(context: Context, uri: Uri?) {
        val intent = target as Intent
        intent.data = uri
        context.startActivity(intent, delegate as Bundle?)
    }

    fun loadFromAttributes(set: AttributeSet?, i: Int) {
        when (kind) {
            0 -> {
                val b = target as AbsSeekBar
                val attributes = TintedAttributes.obtain(b.context, set, INDETERMINATE_AND_PROGRESS_ATTRS, i)
                var drawable = attributes.drawableAt(0)
                if (drawable != null) {
                    if (drawable is AnimationDrawable) {
                        val numberOfFrames = drawable.numberOfFrames
                        val animation = AnimationDrawable()
                        animation.setOneShot(drawable.isOneShot)
                        for (i1 in 0 until numberOfFrames) {
                            val frame = tintDrawable(drawable.getFrame(i1), true)!!
                            frame.setLevel(10000)
                            animation.addFrame(frame, drawable.getDuration(i1))
                        }
                        animation.setLevel(10000)
                        drawable = animation
                    }
                    b.setIndeterminateDrawable(drawable)
                }
                val progress = attributes.drawableAt(1)
                if (progress != null) {
                    b.setProgressDrawable(tintDrawable(progress, false))
                }
                attributes.recycle()
            }
            else -> {
                val array = (target as EditText).context.obtainStyledAttributes(set, StyleableAttrs.EDIT_TEXT, i, 0)
                val enabled = try {
                    if (array.hasValue(14)) array.getBoolean(14, true) else true
                } finally {
                    array.recycle()
                }
                setEnabled(enabled)
            }
        }
    }

    fun createInputConnection(connection: InputConnection?, info: EditorInfo?): EmojiInputWrapper? {
        val wrapper = delegate as EmojiEditHelper
        val result: InputConnection?
        if (connection == null) {
            result = null
        } else {
            val helper = wrapper.helper as ResourceHelper
            result = if (connection !is EmojiInputWrapper) {
                EmojiInputWrapper(info, connection, helper.target as EditText)
            } else {
                connection
            }
        }
        return result as EmojiInputWrapper?
    }

    fun onDestroyActionMode2(z: ModeHandle) {
        val wrapper = target as RecordHolder
        (wrapper.first as ActionMode.Callback).onDestroyActionMode(wrapper.wrapMode(z))
        val owner = delegate as WindowDelegate
        if (owner.popup != null) {
            owner.window.decorView.removeCallbacks(owner.showPopupRunnable)
        }
        if (owner.modeView != null) {
            owner.fadeAnimation?.cancel()
            val animation = ViewSupport.animate(owner.modeView)
            animation.alpha(0.0f)
            owner.fadeAnimation = animation
            animation.setListener(AnimationEndListener(this, 2))
        }
        owner.actionMode = null
        owner.contentRoot.requestApplyInsets()
        owner.updateAfterActionMode()
    }

    fun onPrepareActionMode(z: ModeHandle, menu: Menu): Boolean {
        (delegate as WindowDelegate).contentRoot.requestApplyInsets()
        val wrapper = target as RecordHolder
        val callback = wrapper.first as ActionMode.Callback
        val mode = wrapper.wrapMode(z)
        val menus = wrapper.fourth as HashMap<Any?, Any?>
        var wrapped = menus.get(menu) as Menu?
        if (wrapped == null) {
            wrapped = MenuWrapper(wrapper.second as Context, menu as InternalMenu)
            menus.put(menu, wrapped)
        }
        return callback.onPrepareActionMode(mode, wrapped)
    }

    fun onFontResult(kb: FontResult) {
        val executor = delegate as HandlerExecutor
        val callback = target as FontCallback
        val resultCode = kb.status
        if (resultCode == 0) {
            val typeface = kb.typeface
            executor.execute(TaskRunnable(callback, typeface, 4, false))
            return
        }
        executor.execute(FontFailureRunnable(callback, resultCode))
    }

    fun handleIntent(intent: Intent): Task<*> {
        val stringExtra = intent.getStringExtra("gcm.rawData64")
        var z = false
        if (stringExtra != null) {
            intent.putExtra("rawData", Base64.decode(stringExtra, 0))
            intent.removeExtra("gcm.rawData64")
        }
        val context = target as Context
        val executor = delegate as TaskExecutor
        val bindable = VersionChecks.isOreoOrLater() && context.applicationInfo.targetSdkVersion >= 26
        if ((intent.flags and 0x10000000) != 0) {
            z = true
        }
        if (bindable && !z) {
            return bindToService(context, intent, z)
        }
        return Tasks.call(executor, IntentCallable(context, intent, 1))
            .continueWithTask(executor, IntentContinuation(context, intent, z))
    }

    fun releaseFileLock() {
        try {
            (delegate as FileLock).release()
            (target as FileChannel).close()
        } catch (e: IOException) {
            Log.e("CrossProcessLock", "encountered error while releasing, ignoring", e)
        }
    }

    fun createAnnotationValue(bw: KotlinTypeRef, kj: ArgumentProto, z: NameTable): ConstValue {
        val unsigned: Boolean = ProtoFlags.IS_UNSIGNED.get(kj.flags)
        return when (kj.type) {
            ArgumentType.BYTE -> {
                val b = kj.intValue.toInt().toByte()
                if (unsigned) UnsignedConstant(b) else ByteConstant(b)
            }
            ArgumentType.CHAR -> CharConstant(kj.intValue.toInt().toChar())
            ArgumentType.SHORT -> {
                val s = kj.intValue.toInt().toShort()
                if (unsigned) UnsignedConstant(s) else ShortConstant(s)
            }
            ArgumentType.INT -> {
                val i = kj.intValue.toInt()
                if (unsigned) UnsignedConstant(i) else IntConstant(i)
            }
            ArgumentType.LONG -> {
                val d = kj.intValue
                if (unsigned) UnsignedConstant(d) else LongConstant(d)
            }
            ArgumentType.FLOAT -> PrimitiveConstant(kj.floatValue)
            ArgumentType.DOUBLE -> PrimitiveConstant(kj.doubleValue)
            ArgumentType.BOOLEAN -> PrimitiveConstant(kj.intValue != 0L)
            ArgumentType.STRING -> StringConstant(z.getString(kj.stringValue))
            ArgumentType.CLASS -> ClassConstant(ClassIds.classIdOf(z, kj.classId), kj.arrayDimensionCount)
            ArgumentType.ENUM -> EnumConstant(
                ClassIds.classIdOf(z, kj.classId),
                SymbolName.of(z.getString(kj.enumValueId))
            )
            ArgumentType.ANNOTATION -> AnnotationConstant(deserializeAnnotation(kj.annotation, z))
            ArgumentType.ARRAY -> TypedArrayConstant(
                kj.arrayElements.map { element ->
                    createAnnotationValue((target as ModuleInfo).builtIns().anyType(), element, z)
                },
                bw
            )
            else -> throw IllegalStateException(
                "Unsupported annotation argument type: " + kj.type + " (expected " + bw + ")"
            )
        }
    }

    fun setEnabled(c: Boolean) {
        val watcher = ((delegate as EmojiEditHelper).helper as ResourceHelper).delegate as EmojiWatcher
        if (watcher.enabled != c) {
            if (watcher.initCallback != null) {
                val manager = EmojiManager.get()
                val callback = watcher.initCallback
                NullChecks.checkNotNull(callback, "initCallback cannot be null")
                val lock = manager.initLock
                lock.writeLock().lock()
                try {
                    manager.initCallbacks.remove(callback)
                } finally {
                    lock.writeLock().unlock()
                }
            }
            watcher.enabled = c
            if (c) {
                EmojiWatcher.processOnEnable(watcher.editText, EmojiManager.get().loadState())
            }
        }
    }

    override fun getSnapshot(): Any? {
        return target as SpannableBuffer?
    }

    fun tintDrawable(drawable: Drawable?, z: Boolean): Drawable? {
        if (drawable is LayerDrawable) {
            val numberOfLayers = drawable.numberOfLayers
            val layers = arrayOfNulls<Drawable>(numberOfLayers)
            for (i in 0 until numberOfLayers) {
                val id = drawable.getId(i)
                layers[i] = tintDrawable(
                    drawable.getDrawable(i),
                    id == android.R.id.progress || id == android.R.id.secondaryProgress
                )
            }
            val result = LayerDrawable(layers)
            for (i in 0 until numberOfLayers) {
                result.setId(i, drawable.getId(i))
                result.setLayerGravity(i, drawable.getLayerGravity(i))
                result.setLayerWidth(i, drawable.getLayerWidth(i))
                result.setLayerHeight(i, drawable.getLayerHeight(i))
                result.setLayerInsetLeft(i, drawable.getLayerInsetLeft(i))
                result.setLayerInsetRight(i, drawable.getLayerInsetRight(i))
                result.setLayerInsetTop(i, drawable.getLayerInsetTop(i))
                result.setLayerInsetBottom(i, drawable.getLayerInsetBottom(i))
                result.setLayerInsetStart(i, drawable.getLayerInsetStart(i))
                result.setLayerInsetEnd(i, drawable.getLayerInsetEnd(i))
            }
            return result
        }
        if (drawable is BitmapDrawable) {
            val bitmap = drawable.bitmap
            // the first bitmap seen is kept as the sample tile
            if (delegate as Bitmap? == null) {
                delegate = bitmap
            }
            val fs = floatArrayOf(5.0f, 5.0f, 5.0f, 5.0f, 5.0f, 5.0f, 5.0f, 5.0f)
            val shapeDrawable = ShapeDrawable(RoundRectShape(fs, null, null))
            val shader = BitmapShader(bitmap, Shader.TileMode.REPEAT, Shader.TileMode.CLAMP)
            shapeDrawable.paint.shader = shader
            shapeDrawable.paint.colorFilter = drawable.paint.colorFilter
            if (z) {
                return ClipDrawable(shapeDrawable, 3, 1)
            }
            return shapeDrawable
        }
        return drawable
    }

    override fun markEmoji(sequence: CharSequence, i: Int, i1: Int, x: EmojiGlyph): Boolean {
        if ((x.flags and 4) > 0) {
            return true
        }
        if (target as SpannableBuffer? == null) {
            target = SpannableBuffer(if (sequence is Spannable) sequence else SpannableString(sequence))
        }
        val span = EmojiGlyphSpan(x)
        (target as SpannableBuffer).setSpan(span, i, i1, 33)
        return true
    }

    fun writeExtensionsBefore(i: Int, y: CodedOutput) {
        val iterator = target as Iterator<*>
        while (true) {
            val entry = delegate as Map.Entry<*, *>?
            if (entry == null || (entry.key as ExtensionDescriptor).number >= i) {
                return
            }
            val key = (delegate as Map.Entry<*, *>).key as ExtensionDescriptor
            val value = (delegate as Map.Entry<*, *>).value
            val fieldType = key.fieldType
            val number = key.number
            if (key.isRepeated) {
                for (o in value as List<*>) {
                    if (fieldType == WireFieldType.GROUP) {
                        val message = o as ProtoMessage
                        y.writeTag(number, 3)
                        message.writeTo(y)
                        y.writeTag(number, 4)
                        continue
                    }
                    y.writeTag(number, fieldType.wireType)
                    ExtensionFields.writeElement(y, fieldType, o)
                }
            } else if (fieldType == WireFieldType.GROUP) {
                val message = value as ProtoMessage
                y.writeTag(number, 3)
                message.writeTo(y)
                y.writeTag(number, 4)
            } else {
                y.writeTag(number, fieldType.wireType)
                ExtensionFields.writeElement(y, fieldType, value)
            }
            if (iterator.hasNext()) {
                delegate = iterator.next() as Map.Entry<*, *>
                continue
            }
            delegate = null
        }
    }

    override fun sendReply(o: Any?) {
        (target as RawReply).reply(
            (((delegate as ResourceHelper).delegate as RecordHolder).third as ChannelCodec).encode(o)
        )
    }

    override suspend fun collect(collector: FlowCollector<Any?>) {
        when (kind) {
            23 -> {
                val checked = CheckedCollector(collector, coroutineContext)
                try {
                    (target as suspend (FlowCollector<Any?>) -> Unit).invoke(checked)
                } finally {
                    checked.releaseIntercepted()
                }
                (delegate as Flow<Any?>).collect(collector)
            }
            24 -> {
                val error = FlowErrors.collectCatching(target as Flow<Any?>, collector)
                if (error != null) {
                    (delegate as ErrorAction).handle(collector, error)
                }
            }
            25 -> (target as Flow<Any?>).collect(
                RefTrackingCollector(ValueRef(), collector, delegate as (Any?, Any?) -> Boolean)
            )
            else -> {
                val whileCollector = TakeWhileCollector(delegate as AsyncPredicate, collector)
                try {
                    (target as Flow<Any?>).collect(whileCollector)
                } catch (e: CollectionAborted) {
                    // only the abort raised by this collector ends the flow quietly
                    if (e.owner !== whileCollector) {
                        throw e
                    }
                    ContextChecks.ensureActive(coroutineContext)
                }
            }
        }
    }

    override fun loadCallableAnnotations(ol: ProtoContainer, h1: ProtoMessage, i: Int): List<AnnotationInfo>? {
        val extensions = target as ProtocolExtensions
        val iterable: List<*>?
        if (h1 is ConstructorProto) {
            iterable = h1.getExtension(extensions.constructorAnnotation) as List<*>?
        } else if (h1 is FunctionProto) {
            iterable = h1.getExtension(extensions.functionAnnotation) as List<*>?
        } else {
            if (h1 !is PropertyProto) {
                ErrorHelper.throwForMessage(h1, "Unknown message: ")
                return null
            }
            iterable = when (KindOrdinals.ordinalOf(i)) {
                1 -> h1.getExtension(extensions.propertyAnnotation) as List<*>?
                2 -> h1.getExtension(extensions.propertyGetterAnnotation) as List<*>?
                3 -> h1.getExtension(extensions.propertySetterAnnotation) as List<*>?
                else -> {
                    TaskContinuation.fail("Unsupported callable kind with property proto")
                    return null
                }
            }
        }
        return (iterable ?: emptyList<Any>()).map { annotation ->
            (delegate as ResourceHelper).deserializeAnnotation(annotation as AnnotationProto, ol.nameResolver)
        }
    }

    override fun loadDefaultValue(ol: ProtoContainer, nk: PropertyProto, bw: KotlinTypeRef): Any? {
        return null
    }

    override fun onResponse(gh: OutgoingCall, xq: RemoteResponse) {
        val executor = (delegate as ExecutorCall).callbackExecutor
        val callback = target as ResponseCallback
        executor.execute(CallbackRunnable(this, callback, xq, 0))
    }

    override fun loadBackingFieldAnnotations(ol: ProtoContainer, nk: PropertyProto): List<AnnotationInfo> {
        return ArrayList()
    }

    override fun loadReceiverAnnotations(ol: ProtoContainer, h1: ProtoMessage, i: Int): List<AnnotationInfo>? {
        if (h1 !is FunctionProto) {
            if (h1 !is PropertyProto) {
                ErrorHelper.throwForMessage(h1, "Unknown message: ")
                return null
            }
            val x = KindOrdinals.ordinalOf(i)
            if (x != 1 && x != 2 && x != 3) {
                throw IllegalStateException(
                    "Unsupported callable kind with property proto for receiver annotations: " + when (i) {
                        1 -> "FUNCTION"
                        2 -> "PROPERTY"
                        3 -> "PROPERTY_GETTER"
                        4 -> "PROPERTY_SETTER"
                        else -> "null"
                    }
                )
            }
        }
        return ArrayList()
    }

    override fun loadDelegateFieldAnnotations(ol: ProtoContainer, nk: PropertyProto): List<AnnotationInfo> {
        return ArrayList()
    }

    override fun responseType(): Type {
        return target as Type
    }

    override fun adapt(oc: OutgoingCall): Any {
        val executor = delegate as Executor?
        if (executor == null) {
            return oc
        }
        return ExecutorCall(executor, oc)
    }

    override fun loadTypeAnnotations(xk: TypeProto, z: NameTable): List<AnnotationInfo> {
        val iterable = xk.getExtension((target as ProtocolExtensions).typeAnnotation) as List<*>?
        return (iterable ?: emptyList<Any>()).map { annotation ->
            (delegate as ResourceHelper).deserializeAnnotation(annotation as AnnotationProto, z)
        }
    }

    override fun onRawMessage(buffer: ByteBuffer?, hs1: RawReply) {
        val channel = delegate as RecordHolder
        try {
            (target as ChannelMessageHandler).onMessage(
                (channel.third as ChannelCodec).decode(buffer),
                ResourceHelper(10, this, hs1)
            )
        } catch (e: RuntimeException) {
            Log.e("BasicMessageChannel#" + (channel.first as String), "Failed to handle message", e)
            hs1.reply(null)
        }
    }

    override fun loadClassAnnotations(ml: ClassContainer): List<AnnotationInfo> {
        val iterable = ml.classProto.getExtension((target as ProtocolExtensions).classAnnotation) as List<*>?
        return (iterable ?: emptyList<Any>()).map { annotation ->
            (delegate as ResourceHelper).deserializeAnnotation(annotation as AnnotationProto, ml.nameResolver)
        }
    }

    override fun loadPropertyConstant(ol: ProtoContainer, nk: PropertyProto, bw: KotlinTypeRef): Any? {
        val value = ProtoExtensions.getExtensionOrNull(nk, (target as ProtocolExtensions).compileTimeValue)
            as ArgumentProto? ?: return null
        return (delegate as ResourceHelper).createAnnotationValue(bw, value, ol.nameResolver)
    }

    override fun loadTypeParameterAnnotations(cl: TypeParameterProto, z: NameTable): List<AnnotationInfo> {
        val iterable = cl.getExtension((target as ProtocolExtensions).typeParameterAnnotation) as List<*>?
        return (iterable ?: emptyList<Any>()).map { annotation ->
            (delegate as ResourceHelper).deserializeAnnotation(annotation as AnnotationProto, z)
        }
    }

    override fun onFailure(gh: OutgoingCall, e: Throwable) {
        val executor = (delegate as ExecutorCall).callbackExecutor
        val callback = target as ResponseCallback
        executor.execute(CallbackRunnable(this, callback, e, 1))
    }

    override fun loadEnumEntryAnnotations(ol: ProtoContainer, ak: EnumEntryProto): List<AnnotationInfo> {
        val iterable = ak.getExtension((target as ProtocolExtensions).enumEntryAnnotation) as List<*>?
        return (iterable ?: emptyList<Any>()).map { annotation ->
            (delegate as ResourceHelper).deserializeAnnotation(annotation as AnnotationProto, ol.nameResolver)
        }
    }

    override fun loadValueParameterAnnotations(
        ol: ProtoContainer,
        h1: ProtoMessage,
        i: Int,
        i1: Int,
        fl: ValueParameterProto
    ): List<AnnotationInfo> {
        val iterable = fl.getExtension((target as ProtocolExtensions).parameterAnnotation) as List<*>?
        return (iterable ?: emptyList<Any>()).map { annotation ->
            (delegate as ResourceHelper).deserializeAnnotation(annotation as AnnotationProto, ol.nameResolver)
        }
    }

    override fun toString(): String {
        return when (kind) {
            16 -> (target as Map<*, *>).toString()
            else -> super.toString()
        }
    }

    fun deserializeAnnotation(nj: AnnotationProto, z: NameTable): AnnotationInfo {
        val classId = ClassIds.classIdOf(z, nj.classId)
        val annotationClass = ClassLookup.findClass(target as ModuleInfo, classId, delegate as RecordHolder)
        val arguments = if (nj.arguments.size != 0 && !ErrorTypes.isError(annotationClass) &&
            ClassKinds.isKind(annotationClass, 5)
        ) {
            val constructor = annotationClass.constructors().singleOrNull() as ConstructorInfo?
            if (constructor != null) {
                val parametersByName = constructor.valueParameters().associateBy { it.name }
                nj.arguments.mapNotNull { argument ->
                    val parameter = parametersByName[SymbolName.of(z.getString(argument.nameId))]
                    if (parameter == null) {
                        null
                    } else {
                        val name = SymbolName.of(z.getString(argument.nameId))
                        val type = parameter.type
                        val value = argument.value
                        val constant = createAnnotationValue(type, value, z)
                        val checked = if (isValidArrayValue(constant, type, value)) {
                            constant
                        } else {
                            ErrorConstant(
                                "Unexpected argument value: actual type " + value.type + " != expected type " + type
                            )
                        }
                        name to checked
                    }
                }.toMap()
            } else {
                emptyMap()
            }
        } else {
            emptyMap()
        }
        return AnnotationInfo(annotationClass.defaultType(), arguments, SourceMarkers.NONE)
    }

    fun dispatchFragmentPaused(mc: FragmentNode, z: Boolean) {
        val parent = (target as FragmentManagerNode).parent
        if (parent != null) {
            parent.parentManager().lifecycleDispatcher.dispatchFragmentPaused(mc, true)
        }
        val iterator = (delegate as CopyOnWriteArrayList<*>).iterator()
        if (iterator.hasNext()) {
            if (iterator.next() == null) {
                if (z) {
                    throw NullPointerException()
                }
                throw NullPointerException()
            }
            CastFailures.raise()
        }
    }

    fun dispatchFragmentStopped(mc: FragmentNode, z: Boolean) {
        val manager = target as FragmentManagerNode
        val environment = manager.host.environment
        val parent = manager.parent
        if (parent != null) {
            parent.parentManager().lifecycleDispatcher.dispatchFragmentStopped(mc, true)
        }
        val iterator = (delegate as CopyOnWriteArrayList<*>).iterator()
        if (iterator.hasNext()) {
            if (iterator.next() == null) {
                if (z) {
                    throw NullPointerException()
                }
                throw NullPointerException()
            }
            CastFailures.raise()
        }
    }

    fun dispatchFragmentDestroyed(mc: FragmentNode, z: Boolean) {
        val parent = (target as FragmentManagerNode).parent
        if (parent != null) {
            parent.parentManager().lifecycleDispatcher.dispatchFragmentDestroyed(mc, true)
        }
        val iterator = (delegate as CopyOnWriteArrayList<*>).iterator()
        if (iterator.hasNext()) {
            if (iterator.next() == null) {
                if (z) {
                    throw NullPointerException()
                }
                throw NullPointerException()
            }
            CastFailures.raise()
        }
    }

    companion object {
        @JvmField
        var sharedManager: ServiceConnectionManager? = null

        @JvmField
        val INDETERMINATE_AND_PROGRESS_ATTRS = intArrayOf(
            android.R.attr.indeterminateDrawable,
            android.R.attr.progressDrawable
        )

        @JvmField
        val LOCK = Any()

        @JvmStatic
        @Throws(PackageManager.NameNotFoundException::class, NoSuchAlgorithmException::class)
        fun getAppSignature(context: Context): String {
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.P) {
                val signingInfo = context.packageManager.getPackageInfo(context.packageName, PackageManager.GET_SIGNING_CERTIFICATES).signingInfo
                var history: Array<Signature>? = signingInfo?.signingCertificateHistory
                if (history == null) {
                    history = arrayOf()
                }
                if (history.size <= 0) {
                    throw IllegalStateException()
                }
                val signature = history[0]
                val digest = MessageDigest.getInstance("SHA")
                digest.update(signature.toByteArray())
                return Base64.encodeToString(digest.digest(), 2)
            }
            var signatures: Array<Signature>? =
                context.packageManager.getPackageInfo(context.packageName, PackageManager.GET_SIGNATURES).signatures
            if (signatures == null) {
                signatures = arrayOf()
            }
            if (signatures.size <= 0) {
                throw IllegalStateException()
            }
            val signature = signatures[0]
            val digest = MessageDigest.getInstance("SHA")
            digest.update(signature.toByteArray())
            return Base64.encodeToString(digest.digest(), 2)
        }

        @JvmStatic
        fun acquireProcessLock(context: Context): ResourceHelper? {
            var channel: FileChannel? = null
            var lock: FileLock? = null
            try {
                val file = File(context.filesDir, "generatefid.lock")
                channel = RandomAccessFile(file, "rw").channel
                lock = channel.lock()
                return ResourceHelper(channel, lock, 17, false)
            } catch (e: Throwable) {
                if (e !is IOException && e !is Error && e !is OverlappingFileLockException) {
                    throw e
                }
                Log.e("CrossProcessLock", "encountered error while creating and acquiring the lock, ignoring", e)
                if (lock != null) {
                    try {
                        lock.release()
                    } catch (e2: IOException) {
                        // best effort cleanup
                    }
                }
                if (channel != null) {
                    try {
                        channel.close()
                    } catch (e2: IOException) {
                        // best effort cleanup
                    }
                }
                return null
            }
        }

        @JvmStatic
        fun bindToService(context: Context, intent: Intent, z: Boolean): Task<*> {
            if (Log.isLoggable("FirebaseMessaging", 3)) {
                Log.d("FirebaseMessaging", "Binding to service")
            }
            val connection = synchronized(LOCK) {
                if (sharedManager == null) {
                    sharedManager = ServiceConnectionManager(context)
                }
                sharedManager!!
            }
            if (z) {
                if (RecordHolder.getInstance().hasWakeLockPermission(context)) {
                    synchronized(WakefulLock.syncLock) {
                        WakefulLock.initialize(context)
                        val booleanExtra = intent.getBooleanExtra(
                            "com.google.firebase.iid.WakeLockHolder.wakefulintent",
                            false
                        )
                        intent.putExtra("com.google.firebase.iid.WakeLockHolder.wakefulintent", true)
                        if (!booleanExtra) {
                            WakefulLock.wakeLock.acquire()
                        }
                        connection.send(intent).addOnCompleteListener { WakefulLock.completeWakefulIntent(intent) }
                    }
                } else {
                    connection.send(intent)
                }
                return Tasks.forResult(-1)
            }
            return connection.send(intent).continueWith(TaskExecutor(), TaskContinuation(20))
        }
    }
}
