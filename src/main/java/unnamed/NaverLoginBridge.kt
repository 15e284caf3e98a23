/*
 * Holds seven untyped fields whose meaning depends on which constructor built the instance, and
 * each method casts them to the types its own constructor stored, so a method should only run on
 * an instance from its matching constructor. As an annotation argument visitor, the visit methods
 * fill the argument map by name, and visitEnd then appends one descriptor to the result list. As
 * the login bridge, getLoginIntent validates the configuration under a mutex and hands off to the
 * app or custom-tab intent builder. As a lookup callback, onSuccess patches the first user found
 * and passes it to the updater, while failures go to the stored callback.
 */
package unnamed

import android.content.Context
import android.content.Intent
import android.content.pm.PackageManager
import android.graphics.PixelFormat
import android.graphics.Rect
import android.net.Uri
import android.os.Build
import android.provider.Settings
import android.text.TextUtils
import android.view.LayoutInflater
import android.view.View
import android.view.WindowManager
import android.widget.TextView
import com.masil.masil_app.R
import com.navercorp.nid.oauth.activity.NidOAuthBridgeActivity
import com.navercorp.nid.oauth.activity.NidOAuthCustomTabActivity
import kotlinx.coroutines.sync.Mutex

// One class serves several unrelated roles; each constructor decides what the shared fields hold
// (tooltip window, annotation argument collection, Naver login intents, account lookup callback).
class NaverLoginBridge : ArgumentVisitor, LookupCallback {

    /**
     * layoutParams and rect below it hold, by role: the tooltip's window params and a Rect; the
     * annotation class and its ClassRef; the bridge activity and the login type; the user's flag
     * and extra.
     */
    @JvmField
    val layoutParams: Any?

    @JvmField
    var rect: Any? = null

    /**
     * locationBuffer is a two-int array for the tooltip, the result list for annotations, the auth
     * type string for login, and the AccountUpdater for lookup.
     */
    @JvmField
    var locationBuffer: Any? = null

    /**
     * positionBuffer is a two-int array, the SourceInfo, the Mutex guarding getLoginIntent, or the
     * AccountRequest; context, valueMap and messageView below vary the same way, as each
     * constructor sets them.
     */
    @JvmField
    val positionBuffer: Any?

    @JvmField
    val context: Any?

    @JvmField
    val valueMap: Any?

    @JvmField
    val messageView: Any?

    constructor(context: Context) {
        layoutParams = WindowManager.LayoutParams()
        rect = Rect()
        locationBuffer = IntArray(2)
        positionBuffer = IntArray(2)
        this.context = context
        // valueMap keeps the inflated tooltip root, and messageView is the message TextView found
        // inside it.
        valueMap = LayoutInflater.from(context).inflate(R.layout.abc_tooltip, null)
        messageView = (valueMap as View).findViewById<TextView>(R.id.message) as TextView
        val params = layoutParams as WindowManager.LayoutParams
        params.title = NaverLoginBridge::class.java.simpleName
        params.packageName = context.packageName
        // A sub panel: the tooltip window needs an existing app window token.
        params.type = WindowManager.LayoutParams.TYPE_APPLICATION_SUB_PANEL
        // The window sizes to the message text.
        params.width = WindowManager.LayoutParams.WRAP_CONTENT
        params.height = WindowManager.LayoutParams.WRAP_CONTENT
        // The tooltip background's transparent areas stay see-through.
        params.format = PixelFormat.TRANSLUCENT
        params.windowAnimations = R.style.Animation_AppCompat_Tooltip
        // The tooltip never takes focus or touch events.
        params.flags = WindowManager.LayoutParams.FLAG_NOT_FOCUSABLE or WindowManager.LayoutParams.FLAG_NOT_TOUCHABLE
    }

    /**
     * Runs once, after all arguments are visited. Example: for a repeatable container whose value
     * argument is the class literal X, nothing is added if the loader ignores X, even when the
     * container itself is not ignored.
     */
    override fun visitEnd() {
        val loader = messageView as AnnotationLoader
        val classRef = rect as ClassRef
        val arguments = valueMap as HashMap<SymbolName?, ArgumentValue>
        var ignoredContainer = false
        if (classRef == KnownAnnotations.repeatable) {
            val argument: ArgumentValue? = arguments[SymbolName.of("value")]
            // A value argument that is missing, not a class, or not a normal class leaves
            // ignoredContainer false, so only classRef itself is checked below.
            val classArgument: ClassArgument? = argument as? ClassArgument
            if (classArgument != null) {
                val normalClass: NormalClassArgument? = classArgument.value as? NormalClassArgument
                if (normalClass != null) {
                    ignoredContainer = loader.isIgnored(normalClass.classLiteral.classId)
                }
            }
        }
        if (ignoredContainer || loader.isIgnored(classRef)) {
            return
        }
        (locationBuffer as MutableList<AnnotationDescriptor>).add(
            AnnotationDescriptor((layoutParams as AnnotationClass).defaultType(), arguments, positionBuffer as SourceInfo)
        )
    }

    /**
     * Holds the mutex for the whole check, so concurrent callers run one at a time. Returns null
     * if the login type is unset, if the client id, callback URL or freshly generated state is
     * null or empty, or, for NAVER_APP only, if the manifest CLIENT_NAME is empty.
     */
    suspend fun getLoginIntent(): Intent? {
        val mutex = positionBuffer as Mutex
        mutex.lock()
        try {
            if ((rect as NaverLoginType?) == null) {
                return null
            }
            val clientId: String? = config().client.clientId()
            if (clientId == null || clientId.length == 0) {
                return null
            }
            if ((rect as NaverLoginType?) == NaverLoginType.NAVER_APP) {
                val clientName: String? = ManifestReader.getString("CLIENT_NAME")
                if (clientName == null || clientName.length == 0) {
                    return null
                }
            }
            val callbackUrl: String? = config().callbackUrl()
            if (callbackUrl == null || callbackUrl.length == 0) {
                return null
            }
            val state: String? = ((valueMap as Lazy<*>).value as OAuthStateHolder).generator.generateState()
            if (state == null || state.length == 0) {
                return null
            }
            return when (rect as NaverLoginType?) {
                NaverLoginType.NAVER_APP -> buildNaverAppIntent()
                NaverLoginType.CUSTOM_TABS -> buildCustomTabIntent()
                else -> null
            }
        } finally {
            // Unlocking in finally releases the lock on every early return and on exceptions,
            // cancellation included; the null owner matches the ownerless lock().
            mutex.unlock(null)
        }
    }

    /**
     * Returns null when the global always_finish_activities setting is 1 or DeviceChecks reports
     * the activity as restricted. Otherwise it targets NidOAuthCustomTabActivity with the client
     * id, callback URL, a newly generated state and the SDK version; auth_type is added only when
     * locationBuffer is set.
     */
    suspend fun buildCustomTabIntent(): Intent? {
        val activity = layoutParams as NidOAuthBridgeActivity
        if (Settings.Global.getInt(activity.contentResolver, "always_finish_activities", 0) == 1 || DeviceChecks.isRestricted(activity)) {
            return null
        }
        val intent = Intent(activity, NidOAuthCustomTabActivity::class.java)
        intent.putExtra("ClientId", config().client.clientId())
        intent.putExtra("ClientCallbackUrl", config().callbackUrl())
        val state = ((valueMap as Lazy<*>).value as OAuthStateHolder).generator.generateState() as String?
        intent.putExtra("state", state)
        intent.putExtra("oauth_sdk_version", "5.12.0")
        val authType = locationBuffer as String?
        if (authType != null) {
            intent.putExtra("auth_type", authType)
        }
        intent.addFlags(Intent.FLAG_ACTIVITY_NO_ANIMATION)
        return intent
    }

    /**
     * In the login role messageView holds a lazy config, so the first call here initializes it
     * through the BridgeLazyInit given by the activity constructor.
     */
    fun config(): NaverLoginConfig {
        return (messageView as Lazy<*>).value as NaverLoginConfig
    }

    /**
     * Returns null unless some activity from package com.nhn.android.search resolves the
     * OAUTH2_LOGIN action; the loop skips matches from other packages.
     */
    suspend fun buildNaverAppIntent(): Intent? {
        val activity: Context = layoutParams as NidOAuthBridgeActivity
        val iterator = activity.packageManager
            .queryIntentActivities(Intent("com.nhn.android.search.action.OAUTH2_LOGIN"), 128).iterator()
        // Only continue when the Naver app can handle the login action.
        do {
            if (!iterator.hasNext()) {
                return null
            }
        } while (!StringUtil.equalsText(iterator.next().activityInfo.packageName, "com.nhn.android.search"))
        val intent = Intent()
        intent.putExtra("ClientId", config().client.clientId())
        intent.putExtra("ClientCallbackUrl", config().callbackUrl())
        intent.putExtra("app_name", ManifestReader.getString("CLIENT_NAME"))
        val state = ((valueMap as Lazy<*>).value as OAuthStateHolder).generator.generateState() as String?
        intent.putExtra("state", state)
        intent.putExtra("oauth_sdk_version", "5.12.0")
        val authType = locationBuffer as String?
        if (authType != null) {
            // Only read when an auth type is set. A missing package yields -1, which is below the
            // threshold, so the store intent is returned. API 28 and up read longVersionCode.
            val versionCode: Long = try {
                val packageInfo = activity.packageManager.getPackageInfo("com.nhn.android.search", 0)
                if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.P) packageInfo.longVersionCode else packageInfo.versionCode.toLong()
            } catch (e: PackageManager.NameNotFoundException) {
                e.localizedMessage
                -1L
            }
            // Installed Naver app is too old for this auth type: send the user to the store instead.
            if (versionCode < 11160000L) {
                return Intent("android.intent.action.VIEW", Uri.parse("market://details?id=com.nhn.android.search"))
            }
            intent.putExtra("auth_type", authType)
        }
        // -1 means no extra flags; any other value is OR-ed into the intent's flags.
        val flags = NaverLoginSettings.intentFlags
        if (flags != -1) {
            intent.addFlags(flags)
        }
        // Setting both the package and the action makes the intent resolve only to that package's
        // handler for the login action.
        intent.setPackage("com.nhn.android.search")
        intent.action = "com.nhn.android.search.action.OAUTH2_LOGIN"
        return intent
    }

    /**
     * The visit methods all write into valueMap keyed by argument name, so a name visited twice
     * keeps only its last value.
     */
    override fun visitClassLiteral(name: SymbolName, value: ClassLiteral) {
        (valueMap as HashMap<SymbolName?, ArgumentValue>)[name] = ClassArgument(NormalClassArgument(value))
    }

    /**
     * The array collector receives the loader from context, the argument name and this bridge.
     */
    override fun visitArray(name: SymbolName): ArgumentArrayVisitor {
        return ArrayArgumentCollector(context as AnnotationLoader, name, this)
    }

    override fun visitEnum(name: SymbolName, enumClass: ClassRef, entryName: SymbolName) {
        (valueMap as HashMap<SymbolName?, ArgumentValue>)[name] = EnumArgument(enumClass, entryName)
    }

    /**
     * Only the first user is used. The profile value goes to the provider whose id equals
     * providerId, or to the first provider when providerId is empty; no match changes nothing.
     */
    override fun onSuccess(result: LookupResult) {
        // Empty or null users report "No users." to the callback. Example: with providers [a, b],
        // providerId b gives b the profile value; providerId c changes none, yet the user is still
        // delivered.
        val profileValue = messageView as String?
        val providerId = valueMap as String?
        val users = (result as AccountInfoResponse).userList.users as List<*>?
        if (users != null && !users.isEmpty()) {
            var i = 0
            val user = users[0] as AccountUser
            val providerInfo = user.providerInfo
            val providers: List<*>? = if (providerInfo != null) {
                providerInfo.entries as List<*>?
            } else {
                null
            }
            if (providers != null && !providers.isEmpty()) {
                if (!TextUtils.isEmpty(providerId)) {
                    while (i < providers.size) {
                        if ((providers[i] as ProviderEntry).providerId.equals(providerId)) {
                            (providers[i] as ProviderEntry).profileValue = profileValue
                            break
                        }
                        i++
                    }
                } else {
                    (providers[0] as ProviderEntry).profileValue = profileValue
                }
            }
            // flag and extra always overwrite the user's values, null included, before the updater
            // receives the user along with the original request.
            user.flag = layoutParams as Boolean?
            user.extra = rect as AccountExtra?
            (locationBuffer as AccountUpdater).onUserLoaded(positionBuffer as AccountRequest, user)
            // Returning here keeps a successful lookup from also reporting failure.
            return
        }
        (context as LookupCallback).onFailure("No users.")
    }

    override fun visit(name: SymbolName?, value: Any?) {
        // Unconvertible values are stored as an ErrorArgument naming the argument, so the key is
        // never left out of the map.
        val argument = ArgumentValues.fromValue((context as AnnotationLoader).module as ModuleContext, value)
            ?: ErrorArgument("Unsupported annotation argument: " + name)
        (valueMap as HashMap<SymbolName?, ArgumentValue>)[name] = argument
    }

    override fun visitAnnotation(classRef: ClassRef, name: SymbolName): ArgumentVisitor {
        val list = ArrayList<AnnotationDescriptor>()
        // The nested annotation gets its own collector writing into a fresh list, and
        // NestedAnnotationVisitor links it to this bridge under name.
        val visitor: NaverLoginBridge = (context as AnnotationLoader).loadAnnotation(classRef, SourceInfo.NONE, list)
        return NestedAnnotationVisitor(visitor, this, name, list)
    }

    override fun onFailure(message: String) {
        (context as LookupCallback).onFailure(message)
    }

    /**
     * Lookup role: callback receives failures; flag and extra are copied onto the found user.
     */
    constructor(authApi: AuthApi, callback: LookupCallback, providerId: String?, profileValue: String?, flag: Boolean?,
                extra: AccountExtra?, updater: AccountUpdater, request: AccountRequest) {
        // In the lookup role valueMap gets providerId, messageView profileValue, locationBuffer
        // the updater and positionBuffer the request, and onSuccess reads all of them back.
        context = callback
        valueMap = providerId
        messageView = profileValue
        layoutParams = flag
        rect = extra
        locationBuffer = updater
        positionBuffer = request
    }

    /**
     * rect and locationBuffer stay null here. getLoginIntent returns null until rect is set to a
     * login type, and auth_type is only sent once locationBuffer holds a string.
     */
    constructor(activity: NidOAuthBridgeActivity) {
        context = lazy(IndexedFactory(22))
        // The state holder and the config are both built lazily through BridgeLazyInit with this
        // bridge, on first use in the login methods.
        valueMap = lazy(BridgeLazyInit(this, 0))
        messageView = lazy(BridgeLazyInit(this, 1))
        positionBuffer = Mutex()
        layoutParams = activity
    }

    /**
     * loader is stored twice: visitEnd reads it from messageView, the argument visitors from context.
     */
    constructor(loader: AnnotationLoader, annotationClass: AnnotationClass, classRef: ClassRef, result: MutableList<AnnotationDescriptor>, source: SourceInfo) {
        messageView = loader
        layoutParams = annotationClass
        rect = classRef
        locationBuffer = result
        positionBuffer = source
        context = loader
        // Each annotation gets a fresh map: the visit methods fill it, and visitEnd hands it to
        // the descriptor.
        valueMap = HashMap<SymbolName?, ArgumentValue>()
    }
}
