/*
 * Packs many unrelated roles into one class: the constructor picks a role by setting kind and
 * stores that role's objects in target and delegate. Each method then casts those fields back to
 * the types its role needs. The roles include emoji support for an EditText, forwarding fragment
 * lifecycle events to a parent manager, reading annotations and constants from serialized Kotlin
 * metadata protos, choosing object factories for a reflected type, building a client identity,
 * launching apps by intent, handling push intents, a cross-process file lock, and several Flow
 * operators that collect selects by kind. A method called on an instance built by a constructor
 * that did not fill its fields fails at its first cast. Some roles change the fields after
 * construction: markEmoji creates its buffer in target, tintDrawable keeps the first bitmap in
 * delegate, and writeExtensionsBefore advances an iterator in target while holding the current
 * entry in delegate.
 */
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
import kotlinx.coroutines.ensureActive
import kotlinx.coroutines.flow.FlowCollector

/**
 * Shared implementation whose behaviour is selected by [kind]; [target] and [delegate]
 * hold the objects that the selected role works on.
 */
class ResourceHelper : AnnotationSource, RawMessageHandler, ReplySink, HelperRole, CallTypeAdapter,
    ResponseCallback, EmojiSpanCallback, Flow<Any?> {

    /**
     * Set once by the constructor and never changed. collect, loadFromAttributes and toString
     * branch on it, and so do the EditText, Int and Context constructors.
     */
    @JvmField
    val kind: Int

    /**
     * Main object of the current role. Most methods cast it to one fixed type, and markEmoji
     * replaces it while it is still null.
     */
    @JvmField
    var target: Any? = null

    /**
     * Second object of the role. tintDrawable and writeExtensionsBefore reassign it as they run;
     * the other methods only read it.
     */
    @JvmField
    var delegate: Any? = null

    /**
     * Kind 21 attaches a watcher to the field and installs a shared editable factory. Any other
     * kind only wraps the field in an EmojiEditHelper, which setEnabled and createInputConnection
     * later read through delegate.
     */
    constructor(editText: EditText, kind: Int) {
        this.kind = kind
        when (kind) {
            21 -> {
                target = editText
                val watcher = EmojiWatcher(editText)
                delegate = watcher
                // Registering the watcher as a text listener is what sends later edits of the
                // field to it.
                editText.addTextChangedListener(watcher)
                // Double-checked creation: the outer test skips the lock once the factory exists,
                // and the inner test under INSTANCE_LOCK makes sure that racing threads build only
                // one factory.
                if (EmojiEditableFactory.instance == null) {
                    synchronized(EmojiEditableFactory.INSTANCE_LOCK) {
                        if (EmojiEditableFactory.instance == null) {
                            val factory = EmojiEditableFactory()
                            try {
                                // The class lookup may fail. The failure is swallowed and the
                                // factory is still published, so a missing class never stops the
                                // EditText setup.
                                EmojiEditableFactory.watcherClass = Class.forName(
                                    "android.text.DynamicLayout\$ChangeWatcher", false,
                                    EmojiEditableFactory::class.java.classLoader
                                )
                            } catch (e: Throwable) {
                                // the watcher class is optional
                            }
                            // The factory is published only after the lookup has run, and the
                            // lookup never runs again once instance is non-null.
                            EmojiEditableFactory.instance = factory
                        }
                    }
                }
                // Every EditText built with kind 21 gets the same process-wide factory instance.
                editText.setEditableFactory(EmojiEditableFactory.instance)
            }
            else -> {
                // This branch leaves no watcher in delegate. setEnabled therefore reaches the
                // watcher through EmojiEditHelper.helper, which it casts to a ResourceHelper whose
                // delegate must be an EmojiWatcher.
                target = editText
                delegate = EmojiEditHelper(editText)
            }
        }
    }

    /**
     * Leaves both fields null. markEmoji and tintDrawable are the methods that fill a null field
     * themselves.
     */
    constructor(kind: Int, unused: Boolean) {
        this.kind = kind
    }

    /**
     * Stores both objects as given. acquireProcessLock uses this constructor with kind 17, putting
     * the FileChannel in target and the FileLock in delegate for releaseFileLock.
     */
    constructor(target: Any?, delegate: Any?, kind: Int, unused: Boolean) {
        this.kind = kind
        this.target = target
        this.delegate = delegate
    }

    /**
     * The factory argument is not stored; only the name (in delegate) and the lock (in target) are
     * kept.
     */
    constructor(name: String, lock: WakefulLock, factory: ContainerFactory) {
        kind = 5
        delegate = name
        target = lock
    }

    /**
     * Pairs the owner with a new ConcurrentHashMap, so threads can read and write the map without
     * an outer lock.
     */
    constructor(owner: CacheOwner) {
        kind = 15
        target = owner
        delegate = ConcurrentHashMap<Any?, Any?>()
    }

    /**
     * Role for the fragment dispatch methods. The copy-on-write list lets them iterate a snapshot
     * while other threads change the list.
     */
    constructor(manager: FragmentManagerNode) {
        kind = 28
        target = manager
        delegate = CopyOnWriteArrayList<Any?>()
    }

    /**
     * Annotation loader role: the load* methods read the extension descriptors from target and
     * hand the decoding to the kind 4 helper built here in delegate.
     */
    constructor(module: ModuleInfo, notFoundClasses: RecordHolder, extensions: ProtocolExtensions) {
        kind = 3
        target = extensions
        delegate = ResourceHelper(module, notFoundClasses)
    }

    /**
     * Kind 16 serves createInstanceCreator and toString: target starts as an empty creator map and
     * delegate holds AccessHelper.INSTANCE. Any other kind gets a ReentrantLock and an
     * insertion-ordered LinkedHashMap.
     */
    constructor(kind: Int) {
        this.kind = kind
        when (kind) {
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

    /**
     * Kind 4 decoder role: deserializeAnnotation, createAnnotationValue and isValidArrayValue read
     * the module from target, and ClassLookup.findClass receives the RecordHolder in delegate.
     */
    constructor(module: ModuleInfo, notFoundClasses: RecordHolder) {
        kind = 4
        target = module
        delegate = notFoundClasses
    }

    /**
     * Only loadFromAttributes branch 0 reads this SeekBar; delegate stays null until tintDrawable
     * stores a bitmap there.
     */
    constructor(seekBar: AbsSeekBar) {
        kind = 0
        target = seekBar
    }

    /**
     * The parameter order here is delegate before target. onRawMessage builds kind 10 reply
     * helpers with this constructor, and sendReply relies on that layout.
     */
    constructor(kind: Int, delegate: Any?, target: Any?) {
        this.kind = kind
        this.delegate = delegate
        this.target = target
    }

    /**
     * Kind 14 keeps only the context. Other kinds also create the TaskExecutor that handleIntent
     * runs its tasks on.
     */
    constructor(context: Context, kind: Int) {
        this.kind = kind
        when (kind) {
            14 -> target = context
            else -> {
                target = context
                delegate = TaskExecutor()
            }
        }
    }

    /**
     * The second map argument is ignored; only the registry and the values map are stored.
     */
    constructor(registry: StateRegistry, values: HashMap<*, *>, map: HashMap<*, *>) {
        kind = 2
        target = registry
        delegate = values
    }

    constructor(animation: Animation) {
        kind = 27
        target = animation
        delegate = null
    }

    /**
     * The animator is wrapped in a new AnimatorSet, so delegate always holds a set even for a
     * single animator, while target stays null.
     */
    constructor(animator: Animator) {
        kind = 27
        target = null
        val set = AnimatorSet()
        delegate = set
        set.play(animator)
    }

    /**
     * Extension writer role: target holds the iterator over the message's extension entries, and
     * delegate holds the first entry.
     */
    constructor(message: ExtendableMessage) {
        kind = 29
        val extensions = message.extensions
        val iterator = (extensions.fields.entries as SortedEntrySet).iterator()
        target = iterator
        // When there are no extensions, delegate stays null, and writeExtensionsBefore then
        // returns at once without writing anything.
        if (iterator.hasNext()) {
            delegate = iterator.next() as Map.Entry<*, *>
        }
    }

    /**
     * Forwards the event to the parent fragment's lifecycle dispatcher first, always passing true
     * whatever onlyRecursive is. Without a parent, the forwarding is skipped. The same pattern
     * repeats in every dispatch method below.
     */
    fun dispatchActivityCreated(fragment: FragmentNode, onlyRecursive: Boolean) {
        val parent = (target as FragmentManagerNode).parent
        if (parent != null) {
            parent.parentManager().lifecycleDispatcher.dispatchActivityCreated(fragment, true)
        }
        val iterator = (delegate as CopyOnWriteArrayList<*>).iterator()
        if (iterator.hasNext()) {
            if (iterator.next() == null) {
                if (onlyRecursive) {
                    throw NullPointerException()
                }
                throw NullPointerException()
            }
            CastFailures.raise()
        }
    }

    fun dispatchActivityStarted(fragment: FragmentNode, onlyRecursive: Boolean) {
        val parent = (target as FragmentManagerNode).parent
        if (parent != null) {
            parent.parentManager().lifecycleDispatcher.dispatchActivityStarted(fragment, true)
        }
        val iterator = (delegate as CopyOnWriteArrayList<*>).iterator()
        if (iterator.hasNext()) {
            if (iterator.next() == null) {
                if (onlyRecursive) {
                    throw NullPointerException()
                }
                throw NullPointerException()
            }
            CastFailures.raise()
        }
    }

    fun dispatchActivityResumed(fragment: FragmentNode, onlyRecursive: Boolean) {
        val parent = (target as FragmentManagerNode).parent
        if (parent != null) {
            parent.parentManager().lifecycleDispatcher.dispatchActivityResumed(fragment, true)
        }
        val iterator = (delegate as CopyOnWriteArrayList<*>).iterator()
        if (iterator.hasNext()) {
            if (iterator.next() == null) {
                if (onlyRecursive) {
                    throw NullPointerException()
                }
                throw NullPointerException()
            }
            CastFailures.raise()
        }
    }

    fun dispatchActivityPaused(fragment: FragmentNode, onlyRecursive: Boolean) {
        val manager = target as FragmentManagerNode
        val environment = manager.host.environment
        val parent = manager.parent
        if (parent != null) {
            parent.parentManager().lifecycleDispatcher.dispatchActivityPaused(fragment, true)
        }
        val iterator = (delegate as CopyOnWriteArrayList<*>).iterator()
        if (iterator.hasNext()) {
            if (iterator.next() == null) {
                if (onlyRecursive) {
                    throw NullPointerException()
                }
                throw NullPointerException()
            }
            CastFailures.raise()
        }
    }

    fun dispatchActivityStopped(fragment: FragmentNode, onlyRecursive: Boolean) {
        val parent = (target as FragmentManagerNode).parent
        if (parent != null) {
            parent.parentManager().lifecycleDispatcher.dispatchActivityStopped(fragment, true)
        }
        val iterator = (delegate as CopyOnWriteArrayList<*>).iterator()
        if (iterator.hasNext()) {
            if (iterator.next() == null) {
                if (onlyRecursive) {
                    throw NullPointerException()
                }
                throw NullPointerException()
            }
            CastFailures.raise()
        }
    }

    fun dispatchActivitySaveState(fragment: FragmentNode, onlyRecursive: Boolean) {
        val parent = (target as FragmentManagerNode).parent
        if (parent != null) {
            parent.parentManager().lifecycleDispatcher.dispatchActivitySaveState(fragment, true)
        }
        val iterator = (delegate as CopyOnWriteArrayList<*>).iterator()
        if (iterator.hasNext()) {
            if (iterator.next() == null) {
                if (onlyRecursive) {
                    throw NullPointerException()
                }
                throw NullPointerException()
            }
            CastFailures.raise()
        }
    }

    /**
     * Unlike the other dispatch methods, this one also passes the saved Bundle (possibly null) on
     * to the parent dispatcher.
     */
    fun dispatchActivityDestroyed(fragment: FragmentNode, bundle: Bundle?, onlyRecursive: Boolean) {
        val parent = (target as FragmentManagerNode).parent
        if (parent != null) {
            parent.parentManager().lifecycleDispatcher.dispatchActivityDestroyed(fragment, bundle, true)
        }
        val iterator = (delegate as CopyOnWriteArrayList<*>).iterator()
        if (iterator.hasNext()) {
            if (iterator.next() == null) {
                if (onlyRecursive) {
                    throw NullPointerException()
                }
                throw NullPointerException()
            }
            CastFailures.raise()
        }
    }

    fun dispatchFragmentAttached(fragment: FragmentNode, onlyRecursive: Boolean) {
        val parent = (target as FragmentManagerNode).parent
        if (parent != null) {
            parent.parentManager().lifecycleDispatcher.dispatchFragmentAttached(fragment, true)
        }
        val iterator = (delegate as CopyOnWriteArrayList<*>).iterator()
        if (iterator.hasNext()) {
            if (iterator.next() == null) {
                if (onlyRecursive) {
                    throw NullPointerException()
                }
                throw NullPointerException()
            }
            CastFailures.raise()
        }
    }

    fun dispatchFragmentStarted(fragment: FragmentNode, onlyRecursive: Boolean) {
        val parent = (target as FragmentManagerNode).parent
        if (parent != null) {
            parent.parentManager().lifecycleDispatcher.dispatchFragmentStarted(fragment, true)
        }
        val iterator = (delegate as CopyOnWriteArrayList<*>).iterator()
        if (iterator.hasNext()) {
            if (iterator.next() == null) {
                if (onlyRecursive) {
                    throw NullPointerException()
                }
                throw NullPointerException()
            }
            CastFailures.raise()
        }
    }

    fun dispatchFragmentResumed(fragment: FragmentNode, onlyRecursive: Boolean) {
        val parent = (target as FragmentManagerNode).parent
        if (parent != null) {
            parent.parentManager().lifecycleDispatcher.dispatchFragmentResumed(fragment, true)
        }
        val iterator = (delegate as CopyOnWriteArrayList<*>).iterator()
        if (iterator.hasNext()) {
            if (iterator.next() == null) {
                if (onlyRecursive) {
                    throw NullPointerException()
                }
                throw NullPointerException()
            }
            CastFailures.raise()
        }
    }

    /**
     * Checks a decoded constant against the type it is meant for. CLASS arguments are checked
     * against the class-reference built-in, ARRAY arguments are checked element by element against
     * the array's element type, and every other kind uses a subtype test of the constant's type in
     * the module.
     */
    fun isValidArrayValue(constant: ConstValue, expectedType: KotlinTypeRef, value: ArgumentProto): Boolean {
        val module = target as ModuleInfo
        when (value.type) {
            ArgumentType.CLASS -> {
                // If the expected type's declaration is not a ClassInfo, the check passes without
                // looking further.
                val classInfo = expectedType.constructor.declaration as? ClassInfo ?: return true
                return BuiltInChecks.isClassOf(classInfo, BuiltInNames.CLASS_REFERENCE)
            }
            ArgumentType.ARRAY -> {
                if (constant is ArrayConstant) {
                    val elements = constant.elements as List<*>
                    // Element counts must match. all stops at the first element that fails, so a
                    // two-element IntArray whose second element is not a subtype of Int returns
                    // false without another recursion.
                    if (elements.size == value.arrayElements.size) {
                        val elementType = module.builtIns().arrayElementTypeOf(expectedType)
                        return elements.indices.all { index ->
                            val element = elements[index] as ConstValue
                            val argument = value.arrayElements[index] as ArgumentProto
                            isValidArrayValue(element, elementType, argument)
                        }
                    }
                }
                // Reached when the constant is not an ArrayConstant or the counts differ. The
                // false result only applies if ErrorHelper.throwWithValue returns normally.
                ErrorHelper.throwWithValue(
                    constant,
                    "Deserialized ArrayValue should have the same number of elements as the original array value: "
                )
                return false
            }
            else -> return TypeChecks.isSubtype(constant.typeIn(module), expectedType)
        }
    }

    /**
     * Picks an object factory for a reflected type, Gson style. It tries a zero-argument declared
     * constructor first, then a container factory chosen by the collection or map interface the
     * raw type implements, and finally AllocatingFactory. For example, an interface List has no
     * constructor and ends in ListMapFactory(24), while LinkedList has a public no-arg constructor
     * and ends in ConstructorFactory.
     */
    fun createInstanceCreator(typeToken: TypeToken<*>): ObjectFactory? {
        val type = typeToken.type
        val rawType = typeToken.rawType
        @Suppress("UNCHECKED_CAST")
        val creators = target as Map<Any?, Any?>
        // Lookup order: the exact generic type first, then the raw class. A factory is built here
        // only when neither key is present in the creator map.
        if (creators[type] == null) {
            if (creators[rawType] == null) {
                var defaultConstructor: ConstructorFactory? = null
                try {
                    // getDeclaredConstructor() with no arguments finds a no-arg constructor of any
                    // visibility and throws NoSuchMethodException when there is none, for example
                    // on interfaces.
                    val declaredConstructor: AccessibleObject = rawType.getDeclaredConstructor()
                    // A constructor that is not accessible is passed to
                    // AccessHelper.makeAccessible before it is wrapped.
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
                // The order of the checks matters: SortedSet and EnumSet are tested before Set
                // because both also implement Set, so moving the Set test up would hide them.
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
                    // ConcurrentNavigableMap must come first because it extends both ConcurrentMap
                    // and SortedMap.
                    if (ConcurrentNavigableMap::class.java.isAssignableFrom(rawType)) {
                        creator = ContainerFactory(25)
                    } else if (ConcurrentMap::class.java.isAssignableFrom(rawType)) {
                        creator = ContainerFactory(23)
                    } else if (SortedMap::class.java.isAssignableFrom(rawType)) {
                        creator = TypeOperations(23)
                    } else {
                        // Only parameterized maps get a key check. Map<Integer, V> gets
                        // QueueMapFactory(23), while Map<String, V>, or a raw Map with no type
                        // arguments, falls to ListMapFactory(23).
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
                // The last fallback, for types that are neither collections nor maps and have no
                // usable no-arg constructor.
                return AllocatingFactory(rawType, type)
            }
            CastFailures.raise()
            return null
        }
        CastFailures.raise()
        return null
    }

    /**
     * Returns null for null, and returns NumberKeyListener instances and existing EmojiKeyWrapper
     * instances unchanged, so calling it again never stacks a second wrapper; every other listener
     * is wrapped once.
     */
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

    /**
     * Collects the device hash, app signature, user-agent string, version name and package name
     * into one ClientIdentity. It throws if the package lookup fails, if the digest algorithm is
     * missing, or if the version name is null.
     */
    @Throws(PackageManager.NameNotFoundException::class, NoSuchAlgorithmException::class, AppInfoException::class)
    fun buildUserAgentInfo(): ClientIdentity {
        val context = target as Context
        val androidId: String = Settings.Secure.getString(context.contentResolver, "android_id")
        // Removes every '0' character and all whitespace before hashing: an id "0a 1b0" becomes
        // "a1b", and the SHA-256 input is then "SDK-a1b".
        val strippedId = Pattern.compile("[0\\s]").matcher(androidId).replaceAll("")
        val digest = MessageDigest.getInstance("SHA-256")
        digest.reset()
        digest.update("SDK-".plus(strippedId).toByteArray())
        val deviceHash = digest.digest()
        val appSignature = getAppSignature(context)
        val sdkInt = Build.VERSION.SDK_INT
        // Case is changed under Locale.ROOT, so the result does not depend on locale-specific case
        // rules such as the Turkish dotted and dotless i.
        val language = Locale.getDefault().language.lowercase(Locale.ROOT)
        val country = Locale.getDefault().country.uppercase(Locale.ROOT)
        val origin = getAppSignature(context)
        // Non-ASCII characters become '*', whitespace becomes '-', and the result is upper-cased:
        // a model "Pixel 7a" turns into "PIXEL-7A".
        val asciiModel = Pattern.compile("[^\\p{ASCII}]").matcher(Build.MODEL).replaceAll("*")
        val device = Pattern.compile("\\s").matcher(asciiModel).replaceAll("-").uppercase(Locale.ROOT)
        // Produces space-separated key/value pairs such as "os/android-33 lang/en-US
        // origin/<signature> device/PIXEL-7A android_pkg/<package>".
        val userAgent = String.format(
            "%s/android-%s %s/%s-%s %s/%s %s/%s %s/%s",
            "os", sdkInt, "lang", language, country, "origin", origin, "device", device,
            "android_pkg", context.packageName
        )
        // On API 33 and later the flags come from PackageFlagsCompat; older releases pass 0. Both
        // paths read only versionName.
        val versionName = if (sdkInt >= Build.VERSION_CODES.TIRAMISU) {
            context.packageManager.getPackageInfo(context.packageName, PackageFlagsCompat.defaultFlags()).versionName
        } else {
            context.packageManager.getPackageInfo(context.packageName, 0).versionName
        }
        // A null version name raises AppInfoException, so no partial identity is ever returned.
        if (versionName == null) {
            throw AppInfoException("Failed to get app version", null, null)
        }
        val packageName: String = context.packageName
        return ClientIdentity(deviceHash, appSignature, userAgent, versionName, packageName)
    }

    /**
     * With a URL this builds a VIEW intent; with null it builds a custom action intent in the
     * DEFAULT category. Each candidate package must resolve an activity and carry a signing
     * certificate listed in CommonUtils.SIGNATURE_HASHES. One match is started directly, several
     * go through a chooser, and no match starts nothing and returns false.
     */
    fun openUrlOrKakaoTalk(url: String?): Boolean {
        val intent: Intent = if (url != null) {
            Intent("android.intent.action.VIEW", Objects.requireNonNull(Uri.parse(url)))
        } else {
            Intent("com.kakao.talk.intent.action.CAPRI_LOGGED_IN_ACTIVITY")
                .addCategory("android.intent.category.DEFAULT")
        }
        val context = target as Context
        val packageManager = context.packageManager
        val intents = ArrayList<Intent>()
        val labeledIntents = ArrayList<LabeledIntent>()
        val packages = CommonUtils.APP_PACKAGES
        // The loop count is fixed at three, so APP_PACKAGES must hold at least three entries or
        // the indexing throws.
        for (i in 0 until 3) {
            // Each candidate is a clone, so setPackage never changes the base intent or the
            // candidates already collected.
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
                // runCatching turns any failure of the package lookup into null, and that
                // candidate is simply skipped.
                val packageInfo = runCatching {
                    if (sdkInt >= Build.VERSION_CODES.TIRAMISU) {
                        packageManager.getPackageInfo(packageName, Api33Flags.packageFlags())
                    } else {
                        packageManager.getPackageInfo(packageName, if (sdkInt >= Build.VERSION_CODES.P) PackageManager.GET_SIGNING_CERTIFICATES else PackageManager.GET_SIGNATURES)
                    }
                }.getOrNull()
                if (packageInfo != null) {
                    // Signers come from signingInfo on API 28 and later and from the legacy
                    // signatures array on older releases.
                    val signatures: Array<Signature>? = if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.P) {
                        packageInfo.signingInfo?.apkContentsSigners
                    } else {
                        packageInfo.signatures
                    }
                    if (signatures != null) {
                        // The loop stops at the first matching certificate, so each package is
                        // added at most once.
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
                // The first labeled intent is taken out and becomes the chooser's main target, and
                // the rest go into INITIAL_INTENTS. With three matches, one becomes the target and
                // two are offered as initial intents.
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

    /**
     * Reuses the stored Intent object and overwrites its data on every call, starting it with the
     * options Bundle from delegate, which may be null.
     */
    fun launchUri(context: Context, uri: Uri?) {
        val intent = target as Intent
        intent.data = uri
        context.startActivity(intent, delegate as Bundle?)
    }

    /**
     * Kind 0 replaces a SeekBar's indeterminate and progress drawables with tiled versions built
     * by tintDrawable. Every other kind reads the EditText's enabled attribute and applies it
     * through setEnabled.
     */
    fun loadFromAttributes(attrs: AttributeSet?, defStyleAttr: Int) {
        when (kind) {
            0 -> {
                val seekBar = target as AbsSeekBar
                val attributes = TintedAttributes.obtain(seekBar.context, attrs, INDETERMINATE_AND_PROGRESS_ATTRS, defStyleAttr)
                var drawable = attributes.drawableAt(0)
                if (drawable != null) {
                    // An AnimationDrawable is rebuilt frame by frame so that each frame goes
                    // through tintDrawable with clip=true. The one-shot flag and each frame's
                    // duration are kept, and level 10000 is set on every frame and on the new
                    // animation.
                    if (drawable is AnimationDrawable) {
                        val numberOfFrames = drawable.numberOfFrames
                        val animation = AnimationDrawable()
                        animation.setOneShot(drawable.isOneShot)
                        for (i in 0 until numberOfFrames) {
                            // The !! cannot fail for a non-null frame, because tintDrawable
                            // returns a non-null drawable whenever its input is non-null.
                            val frame = tintDrawable(drawable.getFrame(i), true)!!
                            frame.setLevel(10000)
                            animation.addFrame(frame, drawable.getDuration(i))
                        }
                        animation.setLevel(10000)
                        drawable = animation
                    }
                    seekBar.setIndeterminateDrawable(drawable)
                }
                val progress = attributes.drawableAt(1)
                if (progress != null) {
                    seekBar.setProgressDrawable(tintDrawable(progress, false))
                }
                // Recycled only after both drawables have been read, because drawableAt reads from
                // this attribute set.
                attributes.recycle()
            }
            else -> {
                // When the attribute at index 14 is absent, the field counts as enabled. The array
                // is recycled in finally, even if reading it throws.
                val array = (target as EditText).context.obtainStyledAttributes(attrs, StyleableAttrs.EDIT_TEXT, defStyleAttr, 0)
                val enabled = try {
                    if (array.hasValue(14)) array.getBoolean(14, true) else true
                } finally {
                    array.recycle()
                }
                setEnabled(enabled)
            }
        }
    }

    /**
     * Returns null when there is no connection. An existing EmojiInputWrapper is returned as it
     * is; any other connection is wrapped together with the EditText held by the inner helper's
     * target.
     */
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

    /**
     * Forwards the destroy event to the wrapped callback first, then clears this window's
     * action-mode state. It cancels a pending popup show, fades the mode view out, drops the
     * actionMode reference, and requests new insets before the final update.
     */
    fun onDestroyActionMode2(mode: ModeHandle) {
        val wrapper = target as RecordHolder
        (wrapper.first as ActionMode.Callback).onDestroyActionMode(wrapper.wrapMode(mode))
        val owner = delegate as WindowDelegate
        // The popup's show runnable is removed only when a popup exists, so a hide that comes
        // before the show never brings the popup up afterwards.
        if (owner.popup != null) {
            owner.window.decorView.removeCallbacks(owner.showPopupRunnable)
        }
        if (owner.modeView != null) {
            // Any running fade is cancelled before a new fade to alpha 0 starts, so two animations
            // never fight over the view's alpha.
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

    /**
     * Insets are requested before the callback runs. The framework menu is then handed to the
     * callback as a cached wrapper.
     */
    fun onPrepareActionMode(mode: ModeHandle, menu: Menu): Boolean {
        (delegate as WindowDelegate).contentRoot.requestApplyInsets()
        val wrapper = target as RecordHolder
        val callback = wrapper.first as ActionMode.Callback
        val wrappedMode = wrapper.wrapMode(mode)
        // Wrappers are cached per framework menu in wrapper.fourth, so repeated prepare calls pass
        // the callback the same MenuWrapper instead of creating a new one each time.
        val menus = wrapper.fourth as HashMap<Any?, Any?>
        var wrapped = menus.get(menu) as Menu?
        if (wrapped == null) {
            wrapped = MenuWrapper(wrapper.second as Context, menu as InternalMenu)
            menus.put(menu, wrapped)
        }
        return callback.onPrepareActionMode(wrappedMode, wrapped)
    }

    /**
     * Status 0 sends the typeface to the callback; any other status sends the code to the failure
     * runnable. Both are posted through the executor, so the callback never runs inline on the
     * caller's thread.
     */
    fun onFontResult(result: FontResult) {
        val executor = delegate as HandlerExecutor
        val callback = target as FontCallback
        val resultCode = result.status
        if (resultCode == 0) {
            executor.execute(TaskRunnable(callback, result.typeface, 4, false))
            return
        }
        executor.execute(FontFailureRunnable(callback, resultCode))
    }

    /**
     * Handles a push intent. It moves a Base64 payload into a byte-array extra, then either binds
     * to the service or runs IntentCallable on the executor and chains IntentContinuation with the
     * foreground flag.
     */
    fun handleIntent(intent: Intent): Task<*> {
        val rawData = intent.getStringExtra("gcm.rawData64")
        var foreground = false
        // The decoded bytes replace the string extra under the key "rawData", so later steps only
        // ever see the byte form.
        if (rawData != null) {
            intent.putExtra("rawData", Base64.decode(rawData, 0))
            intent.removeExtra("gcm.rawData64")
        }
        val context = target as Context
        val executor = delegate as TaskExecutor
        // Binding is possible only when the OS check passes and the app targets SDK 26 or higher.
        val bindable = VersionChecks.isOreoOrLater() && context.applicationInfo.targetSdkVersion >= 26
        if ((intent.flags and 0x10000000) != 0) {
            foreground = true
        }
        // Intents without the 0x10000000 flag bit on such apps go to bindToService, which here
        // always receives foreground as false.
        if (bindable && !foreground) {
            return bindToService(context, intent, foreground)
        }
        // The continuation runs on the same TaskExecutor once the callable finishes, and it
        // receives the foreground flag computed above.
        return Tasks.call(executor, IntentCallable(context, intent, 1))
            .continueWithTask(executor, IntentContinuation(context, intent, foreground))
    }

    /**
     * Counterpart to acquireProcessLock. The lock is released before the channel is closed,
     * because release() on a closed channel throws ClosedChannelException. Any IOException is
     * logged and ignored.
     */
    fun releaseFileLock() {
        try {
            (delegate as FileLock).release()
            (target as FileChannel).close()
        } catch (e: IOException) {
            Log.e("CrossProcessLock", "encountered error while releasing, ignoring", e)
        }
    }

    /**
     * Turns one serialized argument into a constant. Integral kinds are stored as a long in
     * intValue and narrowed: a BYTE with intValue 300 becomes 300.toByte() = 44. The unsigned flag
     * selects UnsignedConstant in place of the signed constant.
     */
    fun createAnnotationValue(expectedType: KotlinTypeRef, value: ArgumentProto, nameResolver: NameTable): ConstValue {
        val unsigned: Boolean = ProtoFlags.IS_UNSIGNED.get(value.flags)
        return when (value.type) {
            ArgumentType.BYTE -> {
                val number = value.intValue.toInt().toByte()
                if (unsigned) UnsignedConstant(number) else ByteConstant(number)
            }
            ArgumentType.CHAR -> CharConstant(value.intValue.toInt().toChar())
            ArgumentType.SHORT -> {
                val number = value.intValue.toInt().toShort()
                if (unsigned) UnsignedConstant(number) else ShortConstant(number)
            }
            ArgumentType.INT -> {
                val number = value.intValue.toInt()
                if (unsigned) UnsignedConstant(number) else IntConstant(number)
            }
            ArgumentType.LONG -> {
                val number = value.intValue
                if (unsigned) UnsignedConstant(number) else LongConstant(number)
            }
            ArgumentType.FLOAT -> PrimitiveConstant(value.floatValue)
            ArgumentType.DOUBLE -> PrimitiveConstant(value.doubleValue)
            // A boolean is read from intValue: any value other than 0 means true.
            ArgumentType.BOOLEAN -> PrimitiveConstant(value.intValue != 0L)
            ArgumentType.STRING -> StringConstant(nameResolver.getString(value.stringValue))
            ArgumentType.CLASS -> ClassConstant(ClassIds.classIdOf(nameResolver, value.classId), value.arrayDimensionCount)
            ArgumentType.ENUM -> EnumConstant(
                ClassIds.classIdOf(nameResolver, value.classId),
                SymbolName.of(nameResolver.getString(value.enumValueId))
            )
            ArgumentType.ANNOTATION -> AnnotationConstant(deserializeAnnotation(value.annotation, nameResolver))
            // Array elements are decoded with the builtIns Any type as their expected type, and
            // the resulting array constant carries the expected type the caller passed in.
            ArgumentType.ARRAY -> TypedArrayConstant(
                value.arrayElements.map { element ->
                    createAnnotationValue((target as ModuleInfo).builtIns().anyType(), element, nameResolver)
                },
                expectedType
            )
            else -> throw IllegalStateException(
                "Unsupported annotation argument type: " + value.type + " (expected " + expectedType + ")"
            )
        }
    }

    /**
     * Does nothing when the watcher is already in the requested state. Otherwise it unregisters
     * any pending init callback under the manager's write lock before flipping the flag. Enabling
     * then reprocesses the current text using the manager's load state.
     */
    fun setEnabled(enabled: Boolean) {
        val watcher = ((delegate as EmojiEditHelper).helper as ResourceHelper).delegate as EmojiWatcher
        if (watcher.enabled != enabled) {
            // The remove runs under the write lock, so it cannot overlap with code that holds the
            // read lock on the callback list.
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
            watcher.enabled = enabled
            if (enabled) {
                EmojiWatcher.processOnEnable(watcher.editText, EmojiManager.get().loadState())
            }
        }
    }

    /**
     * Returns the buffer that markEmoji created, or null when no span has been marked yet.
     */
    override fun getSnapshot(): Any? {
        return target as SpannableBuffer?
    }

    /**
     * LayerDrawables are rebuilt layer by layer, with only the progress and secondaryProgress
     * layers clipped. Bitmaps become rounded ShapeDrawables tiled from the bitmap. Any other
     * drawable, and null, is returned unchanged.
     */
    fun tintDrawable(drawable: Drawable?, clip: Boolean): Drawable? {
        if (drawable is LayerDrawable) {
            val numberOfLayers = drawable.numberOfLayers
            val layers = arrayOfNulls<Drawable>(numberOfLayers)
            for (i in 0 until numberOfLayers) {
                val id = drawable.getId(i)
                // Each layer is converted recursively, so nested LayerDrawables and bitmaps inside
                // them are handled too.
                layers[i] = tintDrawable(
                    drawable.getDrawable(i),
                    id == android.R.id.progress || id == android.R.id.secondaryProgress
                )
            }
            // The id, gravity, size and all insets of each layer are copied, so the rebuilt stack
            // lays out the same way as the original.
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
            // The eight radii are x/y pairs for the four corners, all set to 5.
            val shapeDrawable = ShapeDrawable(RoundRectShape(floatArrayOf(5.0f, 5.0f, 5.0f, 5.0f, 5.0f, 5.0f, 5.0f, 5.0f), null, null))
            // The shader repeats the bitmap horizontally and clamps it vertically, and the
            // original paint's color filter is carried over.
            shapeDrawable.paint.shader = BitmapShader(bitmap, Shader.TileMode.REPEAT, Shader.TileMode.CLAMP)
            shapeDrawable.paint.colorFilter = drawable.paint.colorFilter
            // Only the progress layers and the animation frames get the ClipDrawable, whose level
            // then controls how much of the tile is visible.
            if (clip) {
                return ClipDrawable(shapeDrawable, 3, 1)
            }
            return shapeDrawable
        }
        return drawable
    }

    /**
     * Always returns true. Glyphs with flag bit 4 set get no span; every other glyph gets an
     * EmojiGlyphSpan over [start, end) in a buffer created on first use.
     */
    override fun markEmoji(sequence: CharSequence, start: Int, end: Int, glyph: EmojiGlyph): Boolean {
        if ((glyph.flags and 4) > 0) {
            return true
        }
        // The buffer wraps the sequence directly when it is already Spannable, and otherwise wraps
        // a SpannableString copy of it.
        if (target as SpannableBuffer? == null) {
            target = SpannableBuffer(if (sequence is Spannable) sequence else SpannableString(sequence))
        }
        val span = EmojiGlyphSpan(glyph)
        (target as SpannableBuffer).setSpan(span, start, end, 33)
        return true
    }

    /**
     * Writes the extension fields whose number is below end and stops at the first field at or
     * above it, leaving that entry in delegate for the next call. With entries 100, 105 and 200, a
     * call with end 150 writes 100 and 105, and a later call with end 201 writes 200 and sets
     * delegate to null.
     */
    fun writeExtensionsBefore(end: Int, output: CodedOutput) {
        val iterator = target as Iterator<*>
        // The early stop assumes that the iterator yields entries in ascending field-number order.
        while (true) {
            val entry = delegate as Map.Entry<*, *>?
            if (entry == null || (entry.key as ExtensionDescriptor).number >= end) {
                return
            }
            val key = (delegate as Map.Entry<*, *>).key as ExtensionDescriptor
            val value = (delegate as Map.Entry<*, *>).value
            val fieldType = key.fieldType
            val number = key.number
            if (key.isRepeated) {
                // Repeated fields are written element by element, each with its own tag; there is
                // no packed form.
                for (element in value as List<*>) {
                    // A group message is written between a tag with wire type 3 and a tag with
                    // wire type 4, both using the same field number.
                    if (fieldType == WireFieldType.GROUP) {
                        val message = element as ProtoMessage
                        output.writeTag(number, 3)
                        message.writeTo(output)
                        output.writeTag(number, 4)
                        continue
                    }
                    output.writeTag(number, fieldType.wireType)
                    ExtensionFields.writeElement(output, fieldType, element)
                }
            } else if (fieldType == WireFieldType.GROUP) {
                val message = value as ProtoMessage
                output.writeTag(number, 3)
                message.writeTo(output)
                output.writeTag(number, 4)
            } else {
                output.writeTag(number, fieldType.wireType)
                ExtensionFields.writeElement(output, fieldType, value)
            }
            // Advancing here, after the write, keeps the next unwritten entry in delegate for the
            // following call.
            if (iterator.hasNext()) {
                delegate = iterator.next() as Map.Entry<*, *>
                continue
            }
            // Once the iterator is exhausted, delegate becomes null, so every later call returns
            // at once.
            delegate = null
        }
    }

    /**
     * Encodes the reply with the codec in the third slot of the channel record held by the outer
     * helper, then sends the encoded bytes to the stored RawReply.
     */
    override fun sendReply(reply: Any?) {
        (target as RawReply).reply(
            (((delegate as ResourceHelper).delegate as RecordHolder).third as ChannelCodec).encode(reply)
        )
    }

    /**
     * Implements several Flow operators chosen by kind. Kind 23 runs the block in target on a
     * checked collector and then collects the flow in delegate. Kind 24 catches upstream errors
     * and hands them to an ErrorAction. Kind 25 passes each value through a comparison collector.
     * Any other kind collects only while an async predicate holds.
     */
    override suspend fun collect(collector: FlowCollector<Any?>) {
        when (kind) {
            // releaseIntercepted runs in finally, so the checked collector is released even when
            // the block throws, and the delegate flow is collected only if the block completes.
            23 -> {
                val checked = CheckedCollector(collector, coroutineContext)
                try {
                    (target as suspend (FlowCollector<Any?>) -> Unit).invoke(checked)
                } finally {
                    checked.releaseIntercepted()
                }
                (delegate as Flow<Any?>).collect(collector)
            }
            // Only an error returned by collectCatching reaches the handler, which can still emit
            // to the same collector.
            24 -> {
                val error = FlowErrors.collectCatching(target as Flow<Any?>, collector)
                if (error != null) {
                    (delegate as ErrorAction).handle(collector, error)
                }
            }
            // The collector gets a new ValueRef on each collect call, so state never carries over
            // between collections.
            25 -> (target as Flow<Any?>).collect(
                RefTrackingCollector(ValueRef(), collector, delegate as (Any?, Any?) -> Boolean)
            )
            else -> {
                // An abort is swallowed only when this call's own collector raised it; an abort
                // from another collector higher up is rethrown. ensureActive afterwards still
                // rethrows if the coroutine was cancelled in the meantime.
                val whileCollector = TakeWhileCollector(delegate as AsyncPredicate, collector)
                try {
                    (target as Flow<Any?>).collect(whileCollector)
                } catch (e: CollectionAborted) {
                    // only the abort raised by this collector ends the flow quietly
                    if (e.owner !== whileCollector) {
                        throw e
                    }
                    coroutineContext.ensureActive()
                }
            }
        }
    }

    /**
     * Picks the annotation extension by proto type: constructor, function, or a property selected
     * by the ordinal of callableKind (1 property, 2 getter, 3 setter). A missing extension gives
     * an empty list. Each annotation is decoded by the kind 4 helper in delegate.
     */
    override fun loadCallableAnnotations(container: ProtoContainer, proto: ProtoMessage, callableKind: Int): List<AnnotationInfo>? {
        val extensions = target as ProtocolExtensions
        val iterable: List<*>?
        if (proto is ConstructorProto) {
            iterable = proto.getExtension(extensions.constructorAnnotation) as List<*>?
        } else if (proto is FunctionProto) {
            iterable = proto.getExtension(extensions.functionAnnotation) as List<*>?
        } else {
            // Any other message type goes to ErrorHelper.throwForMessage, and null is returned
            // only if that call returns normally.
            if (proto !is PropertyProto) {
                ErrorHelper.throwForMessage(proto, "Unknown message: ")
                return null
            }
            iterable = when (KindOrdinals.ordinalOf(callableKind)) {
                1 -> proto.getExtension(extensions.propertyAnnotation) as List<*>?
                2 -> proto.getExtension(extensions.propertyGetterAnnotation) as List<*>?
                3 -> proto.getExtension(extensions.propertySetterAnnotation) as List<*>?
                else -> {
                    TaskContinuation.fail("Unsupported callable kind with property proto")
                    return null
                }
            }
        }
        return (iterable ?: emptyList<Any>()).map { annotation ->
            (delegate as ResourceHelper).deserializeAnnotation(annotation as AnnotationProto, container.nameResolver)
        }
    }

    /**
     * Always returns null in this role.
     */
    override fun loadDefaultValue(container: ProtoContainer, proto: PropertyProto, expectedType: KotlinTypeRef): Any? {
        return null
    }

    /**
     * Posts the result through the call's callback executor, so the callback never runs on the
     * network thread. The runnable receives tag 0 with the response, while onFailure passes 1 with
     * the throwable.
     */
    override fun onResponse(call: OutgoingCall, response: RemoteResponse) {
        val executor = (delegate as ExecutorCall).callbackExecutor
        val callback = target as ResponseCallback
        executor.execute(CallbackRunnable(this, callback, response, 0))
    }

    /**
     * Always an empty mutable list; the proto is not read.
     */
    override fun loadBackingFieldAnnotations(container: ProtoContainer, proto: PropertyProto): List<AnnotationInfo> {
        return ArrayList()
    }

    /**
     * Always returns an empty list once the proto passes validation. Properties must have a
     * callableKind ordinal of 1 to 3; anything else throws, and the message names the raw
     * callableKind value.
     */
    override fun loadReceiverAnnotations(container: ProtoContainer, proto: ProtoMessage, callableKind: Int): List<AnnotationInfo>? {
        if (proto !is FunctionProto) {
            if (proto !is PropertyProto) {
                ErrorHelper.throwForMessage(proto, "Unknown message: ")
                return null
            }
            val ordinal = KindOrdinals.ordinalOf(callableKind)
            if (ordinal != 1 && ordinal != 2 && ordinal != 3) {
                throw IllegalStateException(
                    "Unsupported callable kind with property proto for receiver annotations: " + when (callableKind) {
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

    override fun loadDelegateFieldAnnotations(container: ProtoContainer, proto: PropertyProto): List<AnnotationInfo> {
        return ArrayList()
    }

    /**
     * The response type is whatever Type this role stored in target.
     */
    override fun responseType(): Type {
        return target as Type
    }

    /**
     * Without an executor the call is returned unchanged. Otherwise it is wrapped in an
     * ExecutorCall, whose callbackExecutor onResponse and onFailure later read.
     */
    override fun adapt(call: OutgoingCall): Any {
        val executor = delegate as Executor?
        if (executor == null) {
            return call
        }
        return ExecutorCall(executor, call)
    }

    /**
     * Same pattern as the other annotation loaders: read the extension from the proto, treat a
     * missing one as empty, and decode each entry through deserializeAnnotation on the delegate
     * helper.
     */
    override fun loadTypeAnnotations(proto: TypeProto, nameResolver: NameTable): List<AnnotationInfo> {
        val iterable = proto.getExtension((target as ProtocolExtensions).typeAnnotation) as List<*>?
        return (iterable ?: emptyList<Any>()).map { annotation ->
            (delegate as ResourceHelper).deserializeAnnotation(annotation as AnnotationProto, nameResolver)
        }
    }

    /**
     * Decodes the message with the channel codec and passes the handler a kind 10 helper. That
     * helper's sendReply encodes the answer through this instance's channel record.
     */
    override fun onRawMessage(message: ByteBuffer?, reply: RawReply) {
        val channel = delegate as RecordHolder
        try {
            (target as ChannelMessageHandler).onMessage(
                (channel.third as ChannelCodec).decode(message),
                ResourceHelper(10, this, reply)
            )
        } catch (e: RuntimeException) {
            // A RuntimeException from decoding or handling is logged under the channel name in the
            // first slot, and then answered with null so the sender still gets a reply.
            Log.e("BasicMessageChannel#" + (channel.first as String), "Failed to handle message", e)
            reply.reply(null)
        }
    }

    override fun loadClassAnnotations(container: ClassContainer): List<AnnotationInfo> {
        val iterable = container.classProto.getExtension((target as ProtocolExtensions).classAnnotation) as List<*>?
        return (iterable ?: emptyList<Any>()).map { annotation ->
            (delegate as ResourceHelper).deserializeAnnotation(annotation as AnnotationProto, container.nameResolver)
        }
    }

    /**
     * When the property has no compile-time value, the result is null; otherwise the value is
     * decoded against the expected type.
     */
    override fun loadPropertyConstant(container: ProtoContainer, proto: PropertyProto, expectedType: KotlinTypeRef): Any? {
        val value = ProtoExtensions.getExtensionOrNull(proto, (target as ProtocolExtensions).compileTimeValue)
            as ArgumentProto? ?: return null
        return (delegate as ResourceHelper).createAnnotationValue(expectedType, value, container.nameResolver)
    }

    override fun loadTypeParameterAnnotations(proto: TypeParameterProto, nameResolver: NameTable): List<AnnotationInfo> {
        val iterable = proto.getExtension((target as ProtocolExtensions).typeParameterAnnotation) as List<*>?
        return (iterable ?: emptyList<Any>()).map { annotation ->
            (delegate as ResourceHelper).deserializeAnnotation(annotation as AnnotationProto, nameResolver)
        }
    }

    override fun onFailure(call: OutgoingCall, e: Throwable) {
        val executor = (delegate as ExecutorCall).callbackExecutor
        val callback = target as ResponseCallback
        executor.execute(CallbackRunnable(this, callback, e, 1))
    }

    override fun loadEnumEntryAnnotations(container: ProtoContainer, proto: EnumEntryProto): List<AnnotationInfo> {
        val iterable = proto.getExtension((target as ProtocolExtensions).enumEntryAnnotation) as List<*>?
        return (iterable ?: emptyList<Any>()).map { annotation ->
            (delegate as ResourceHelper).deserializeAnnotation(annotation as AnnotationProto, container.nameResolver)
        }
    }

    override fun loadValueParameterAnnotations(
        container: ProtoContainer,
        callableProto: ProtoMessage,
        callableKind: Int,
        parameterIndex: Int,
        proto: ValueParameterProto
    ): List<AnnotationInfo> {
        val iterable = proto.getExtension((target as ProtocolExtensions).parameterAnnotation) as List<*>?
        return (iterable ?: emptyList<Any>()).map { annotation ->
            (delegate as ResourceHelper).deserializeAnnotation(annotation as AnnotationProto, container.nameResolver)
        }
    }

    /**
     * Kind 16 prints its creator map; every other kind uses the default object text.
     */
    override fun toString(): String {
        return when (kind) {
            16 -> (target as Map<*, *>).toString()
            else -> super.toString()
        }
    }

    /**
     * Resolves the annotation class, then maps arguments by name onto the parameters of its single
     * constructor. Arguments are decoded only when the proto has any, the class is not an error
     * class, and the class kind check with 5 passes. Each value is checked with isValidArrayValue.
     */
    fun deserializeAnnotation(proto: AnnotationProto, nameResolver: NameTable): AnnotationInfo {
        val classId = ClassIds.classIdOf(nameResolver, proto.classId)
        val annotationClass = ClassLookup.findClass(target as ModuleInfo, classId, delegate as RecordHolder)
        val arguments = if (proto.arguments.size != 0 && !ErrorTypes.isError(annotationClass) &&
            ClassKinds.isKind(annotationClass, 5)
        ) {
            // singleOrNull gives null when there are zero or several constructors, and then no
            // arguments are kept.
            val constructor = annotationClass.constructors().singleOrNull() as ConstructorInfo?
            if (constructor != null) {
                val parametersByName = constructor.valueParameters().associateBy { it.name }
                proto.arguments.mapNotNull { argument ->
                    val parameter = parametersByName[SymbolName.of(nameResolver.getString(argument.nameId))]
                    // An argument whose name matches no constructor parameter is silently dropped
                    // by mapNotNull.
                    if (parameter == null) {
                        null
                    } else {
                        val name = SymbolName.of(nameResolver.getString(argument.nameId))
                        val type = parameter.type
                        val value = argument.value
                        val constant = createAnnotationValue(type, value, nameResolver)
                        // A value that fails the type check becomes an ErrorConstant. For example,
                        // an INT value for a String parameter gives an IntConstant, fails the
                        // subtype test, and is stored as an error constant under the same name.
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

    fun dispatchFragmentPaused(fragment: FragmentNode, onlyRecursive: Boolean) {
        val parent = (target as FragmentManagerNode).parent
        if (parent != null) {
            parent.parentManager().lifecycleDispatcher.dispatchFragmentPaused(fragment, true)
        }
        val iterator = (delegate as CopyOnWriteArrayList<*>).iterator()
        if (iterator.hasNext()) {
            if (iterator.next() == null) {
                if (onlyRecursive) {
                    throw NullPointerException()
                }
                throw NullPointerException()
            }
            CastFailures.raise()
        }
    }

    fun dispatchFragmentStopped(fragment: FragmentNode, onlyRecursive: Boolean) {
        val manager = target as FragmentManagerNode
        val environment = manager.host.environment
        val parent = manager.parent
        if (parent != null) {
            parent.parentManager().lifecycleDispatcher.dispatchFragmentStopped(fragment, true)
        }
        val iterator = (delegate as CopyOnWriteArrayList<*>).iterator()
        if (iterator.hasNext()) {
            if (iterator.next() == null) {
                if (onlyRecursive) {
                    throw NullPointerException()
                }
                throw NullPointerException()
            }
            CastFailures.raise()
        }
    }

    fun dispatchFragmentDestroyed(fragment: FragmentNode, onlyRecursive: Boolean) {
        val parent = (target as FragmentManagerNode).parent
        if (parent != null) {
            parent.parentManager().lifecycleDispatcher.dispatchFragmentDestroyed(fragment, true)
        }
        val iterator = (delegate as CopyOnWriteArrayList<*>).iterator()
        if (iterator.hasNext()) {
            if (iterator.next() == null) {
                if (onlyRecursive) {
                    throw NullPointerException()
                }
                throw NullPointerException()
            }
            CastFailures.raise()
        }
    }

    companion object {
        /**
         * Created on first use under LOCK and then shared by every bindToService call in the
         * process.
         */
        @JvmField
        var sharedManager: ServiceConnectionManager? = null

        /**
         * The order matters: loadFromAttributes reads index 0 as the indeterminate drawable and
         * index 1 as the progress drawable.
         */
        @JvmField
        val INDETERMINATE_AND_PROGRESS_ATTRS = intArrayOf(
            android.R.attr.indeterminateDrawable,
            android.R.attr.progressDrawable
        )

        /**
         * Guards only the lazy creation of sharedManager.
         */
        @JvmField
        val LOCK = Any()

        /**
         * Returns the Base64 form of the SHA digest ("SHA" names SHA-1 in standard Java) of the
         * app's first signing certificate. On API 28 and later the certificate comes from
         * signingCertificateHistory; earlier releases use the legacy signatures. An empty or
         * missing list throws IllegalStateException.
         */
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

        /**
         * Takes an exclusive lock on a file in filesDir to serialize work across processes;
         * channel.lock() blocks until the lock is free. On success the caller gets a kind 17
         * helper and must call releaseFileLock on it. Expected failures return null.
         */
        @JvmStatic
        fun acquireProcessLock(context: Context): ResourceHelper? {
            var channel: FileChannel? = null
            var lock: FileLock? = null
            try {
                val file = File(context.filesDir, "generatefid.lock")
                channel = RandomAccessFile(file, "rw").channel
                // OverlappingFileLockException means this JVM already holds the lock, and it is
                // handled like an IOException.
                lock = channel.lock()
                return ResourceHelper(channel, lock, 17, false)
            } catch (e: Throwable) {
                // Only IOException, Error and OverlappingFileLockException are logged and
                // swallowed; every other exception is rethrown before any cleanup.
                if (e !is IOException && e !is Error && e !is OverlappingFileLockException) {
                    throw e
                }
                Log.e("CrossProcessLock", "encountered error while creating and acquiring the lock, ignoring", e)
                // A lock or channel opened before the failure is released or closed on a
                // best-effort basis, so the file is not left locked.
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

        /**
         * Sends the intent through the shared connection manager. The foreground path returns a
         * task already completed with -1 and does not wait for the send. The background path
         * returns the send task continued with TaskContinuation(20).
         */
        @JvmStatic
        fun bindToService(context: Context, intent: Intent, foreground: Boolean): Task<*> {
            if (Log.isLoggable("FirebaseMessaging", 3)) {
                Log.d("FirebaseMessaging", "Binding to service")
            }
            val connection = synchronized(LOCK) {
                if (sharedManager == null) {
                    sharedManager = ServiceConnectionManager(context)
                }
                sharedManager!!
            }
            // Foreground sends with wake-lock permission keep the device awake until the send
            // completes; without the permission the intent is simply sent.
            if (foreground) {
                if (RecordHolder.getInstance().hasWakeLockPermission(context)) {
                    synchronized(WakefulLock.syncLock) {
                        WakefulLock.initialize(context)
                        val wakeful = intent.getBooleanExtra(
                            "com.google.firebase.iid.WakeLockHolder.wakefulintent",
                            false
                        )
                        // The wakeful marker is set before sending, so every later handler of this
                        // intent sees it.
                        intent.putExtra("com.google.firebase.iid.WakeLockHolder.wakefulintent", true)
                        // The wake lock is acquired only when the intent was not already marked,
                        // so an intent that already carries the marker does not acquire a second
                        // one.
                        if (!wakeful) {
                            WakefulLock.wakeLock.acquire()
                        }
                        // The completion listener calls completeWakefulIntent when the send
                        // finishes, whether it succeeded or failed.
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
