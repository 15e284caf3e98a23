/*
 * Bundles many unrelated callbacks behind one class: the kind chosen at construction decides which
 * interface method does real work, and each method casts payload to the type that kind's
 * constructor stored, so a method called on an instance whose payload has another type throws on
 * that cast. Flutter channel calls flow from onMethodCall into per-method branches for the
 * platform, text-input and process-text channels, each answering through ChannelReply. Service
 * binding shares one ConcurrentHashMap, created for kind 1 and reached through
 * getVolatileInstance, between bindTracked and its counterpart unbindQuietly. Credential lookup,
 * reCAPTCHA token handling and raw binder transactions complete TaskCompletionSource objects,
 * while smaller kinds adapt menus, path trimming, protobuf groups and flows.
 */
package unnamed

import android.app.Activity
import android.app.ActivityManager
import android.content.ClipData
import android.content.ClipDescription
import android.content.ClipboardManager
import android.content.Context
import android.content.Intent
import android.content.ServiceConnection
import android.content.pm.ApplicationInfo
import android.content.pm.PackageManager
import android.content.pm.ServiceInfo
import android.graphics.Path
import android.graphics.Rect
import android.net.Uri
import android.os.BaseBundle
import android.os.Build
import android.os.Bundle
import android.os.Parcel
import android.util.Log
import android.view.Window
import android.view.autofill.AutofillManager
import com.google.android.gms.common.internal.BaseGmsClient
import com.google.android.gms.identitycredentials.GetCredentialRequest
import com.google.android.gms.tasks.Continuation
import com.google.android.gms.tasks.OnFailureListener
import com.google.android.gms.tasks.Task
import com.google.android.gms.tasks.TaskCompletionSource
import com.google.android.gms.tasks.Tasks
import com.google.android.recaptcha.RecaptchaAction
import com.google.android.recaptcha.RecaptchaTasksClient
import io.flutter.plugin.editing.TextInputPlugin
import java.io.IOException
import java.util.ArrayList
import java.util.LinkedHashMap
import java.util.NoSuchElementException
import java.util.Objects
import java.util.concurrent.ConcurrentHashMap
import java.util.concurrent.Executor
import kotlin.coroutines.coroutineContext
import org.json.JSONArray
import org.json.JSONException
import org.json.JSONObject

// `kind` selects which of the combined behaviours an instance provides; `payload` holds its target.
class ChannelHandler2 private constructor(
    val kind: Int,
    var payload: Any?,
) :
    ChannelHost(), MenuPresenterCallback, Producer, TargetResolver, ResultCallback, ClientCall, MethodCallHandler, MessageWriter,
    PathModifier, Continuation<Any?, Any?>,
    OnFailureListener {
    /**
     * Kind 6 keeps the Context as payload; findCredentialProvider and chooseProvider cast the
     * payload back to Context, so they need an instance built here.
     */
    constructor(context: Context) : this(6, context)

    /**
     * Builds a handler with a null payload whose kind equals channelHandlerId, then registers a
     * PlatformMultiHandler wrapping this instance on a StandardCodec method channel; which channel
     * is chosen depends on the id.
     */
    constructor(messenger: Messenger, channelHandlerId: Int) : this(
        channelHandlerId,
        null
    ) {
        when (channelHandlerId) {
            // Id 18 serves the platform-views channel and hands the wrapper the number 19; every
            // other id, including unexpected ones, falls to the mouse-cursor branch below, which
            // hands it 16.
            18 -> {
                val callback =
                    PlatformMultiHandler(
                        this,
                        19
                    )
                MethodChannel(
                    messenger,
                    "flutter/platform_views_2",
                    StandardCodec.INSTANCE
                ).setMethodCallHandler(callback)
            }

            else -> {
                val callback =
                    PlatformMultiHandler(
                        this,
                        16
                    )
                MethodChannel(
                    messenger,
                    "flutter/mousecursor",
                    StandardCodec.INSTANCE
                ).setMethodCallHandler(
                    callback
                )
            }
        }
    }

    /**
     * The helper argument is not stored; the TaskCompletionSource becomes the payload that
     * onFailure later completes, either with the exception or with an empty VerificationToken.
     */
    constructor(helper: RecaptchaTokenHelper?, completionSource: TaskCompletionSource<*>) : this(27, completionSource)

    /**
     * Kind 4 stores the CodedOutput and installs this instance as its writer; writeGroup later
     * passes output.writer to the schema, so nested groups are written back through this same
     * object.
     */
    constructor(output: CodedOutput) : this(4, output) {
        ProtoChecks.checkNotNull(output, "output")
        output.writer = this
    }

    /**
     * Kind 26 keeps the RecaptchaAction that then() passes to executeTask; source is checked but
     * not kept, and a null source makes requireNonNull throw before construction finishes.
     */
    constructor(source: RecaptchaSource?, recaptchaAction: RecaptchaAction) : this(
        26,
        recaptchaAction
    ) {
        Objects.requireNonNull(source)
    }

    constructor(target: RemoteCallbackTarget) : this(23, target) {
        ParcelUtil.marker
    }

    /**
     * Kind 12 wraps the messenger in a MessageChannel named flutter/keyevent that uses the JSON
     * codec, and keeps that channel as payload.
     */
    constructor(messenger: ExecutorMessenger) : this(
        12,
        MessageChannel(messenger, "flutter/keyevent", JsonCodec.INSTANCE, null)
    )

    constructor(source: ConfigSource) : this(16, source)

    /**
     * Allocates the container a kind needs: 1 gets a ConcurrentHashMap, which bindTracked and
     * unbindQuietly use as their connection registry, 5 an ArrayList and 21 a LinkedHashMap; any
     * other kind keeps a null payload, as getInstance's kind 0 does.
     */
    constructor(kind: Int) : this(kind, null as Any?) {
        when (kind) {
            1 -> {
                payload = ConcurrentHashMap<Any?, Any?>()
            }

            5 -> {
                payload = ArrayList<Any?>()
            }

            21 -> {
                payload = LinkedHashMap<Any?, Any?>()
            }
        }
    }

    /**
     * Generic form for kinds whose payload needs no setup; the payload comes first, the reverse of
     * the private primary constructor, and create() uses it with kind 25.
     */
    constructor(payload: Any?, kind: Int) : this(kind, payload)

    /**
     * Kind 11 chooses its content holder by platform level: from API 25 (N_MR1) upward a
     * ContentInfoApi25, below that a ContentHolder; both receive the same uri, description and
     * link.
     */
    constructor(uri: Uri, clipDescription: ClipDescription?, linkUri: Uri?) : this(11, null) {
        payload = if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.N_MR1) {
            ContentInfoApi25(uri, clipDescription, linkUri)
        } else {
            ContentHolder(uri, clipDescription, linkUri, 16)
        }
    }

    /**
     * Only the root menu, and only when the delegate has an action bar, a window callback exists
     * and the delegate is not destroyed, is reported through onMenuOpened; submenus and every
     * other case do nothing. The method returns true on every path.
     */
    override fun openOverflowMenu(menu: MenuModel): Boolean {
        val delegate = payload as CompatDelegate
        if (menu === menu.getRootMenu() && delegate.hasActionBar) {
            val callback: Window.Callback? = delegate.window.callback
            if (callback != null && !delegate.destroyed) {
                callback.onMenuOpened(108, menu)
            }
        }
        return true
    }

    /**
     * Collects every node stored under the request's key, in the order collectNodes adds them, and
     * asks each DelegatingNode's delegate in turn; the first non-null target wins, other node
     * types are skipped, and an empty or unmatched list yields null.
     */
    override fun resolve(request: ResolveRequest): ResolvedTarget? {
        val tree = payload as NodeTree
        val key = request.getKey()
        val nodes = ArrayList<TreeNode?>()
        tree.collectNodes(key, nodes)
        for (node in nodes) {
            if (node is DelegatingNode) {
                val target = node.delegate.resolve(request)
                if (target != null) {
                    return target
                }
            }
        }
        return null
    }

    /**
     * Walks the trim segments from last to first, skipping null and hidden ones, and applies each
     * to the same path. Start and end are held as percentages and offset as degrees, so start 25,
     * end 75, offset 90 reach PathUtils.applyTrim as 0.25, 0.75 and 0.25.
     */
    override fun applyToPath(path: Path) {
        val list = payload as ArrayList<TrimSegment?>
        var i = list.size - 1
        while (i >= 0) {
            val segment = list[i]
            if (segment != null && !segment.hidden) {
                PathUtils.applyTrim(
                    path,
                    segment.start.floatValue() / 100.0f,
                    segment.end.floatValue() / 100.0f,
                    segment.offset.floatValue() / 360.0f
                )
            }
            i--
        }
    }

    /**
     * Completes a Task through a binder call chosen by kind: kind 24 sends the ServiceRequest
     * payload and finishes the task itself, while every other kind sends the GetCredentialRequest
     * payload together with a callback that holds the completion source.
     */
    override fun accept(client: Any?, completion: Any?) {
        val taskCompletionSource = completion as TaskCompletionSource<Any?>
        when (kind) {
            24 -> {
                val
                        proxy: RemoteProxy =
                    (client as ServiceClient).getService() as ServiceProxy
                val
                        request =
                    payload as ServiceRequest
                val
                        parcel =
                    Parcel.obtain()
                // The parcel carries the proxy's interface descriptor, then the integer 1, then
                // the request; the remote side reads in this order, and no reply parcel is
                // requested.
                parcel.writeInterfaceToken(proxy.descriptor)
                ParcelUtil.marker
                parcel.writeInt(1)
                request.writeToParcel(parcel, 0)
                // transact uses code 1 and flag 1; the parcel is recycled in finally, so a throw
                // from transact still returns it to the pool, and in that case the exception
                // propagates and setResult below is never reached.
                try {
                    proxy.remote.transact(
                        1,
                        parcel,
                        null as Parcel?,
                        1
                    )
                } finally {
                    parcel.recycle()
                }
                // The task succeeds with null as soon as transact returns; no answer from the
                // service is read.
                taskCompletionSource.setResult(null)
            }

            else -> {
                val
                        getCredentialRequest =
                    payload as GetCredentialRequest
                val
                        gmsClient: BaseGmsClient<*> =
                    client as IdentityCredentialClient
                val
                        callback =
                    CredentialCallback(taskCompletionSource, 1)
                val
                        service =
                    gmsClient.getService() as IdentityCredentialService
                val
                        requestConfig =
                    RequestConfig(-1, -1, 0, true)
                val
                        requestExtras =
                    RequestExtras(requestConfig, false)
                requestExtras.enabled = false
                val
                        serviceProxy =
                    service as IdentityCredentialServiceProxy
                val
                        parcel =
                    Parcel.obtain()
                // The parcel order is interface token, callback binder, request, then extras. This
                // method never completes the task itself: the completion source lives in
                // CredentialCallback, whose binder is what the service receives.
                parcel.writeInterfaceToken("com.google.android.gms.identitycredentials.internal.IIdentityCredentialService")
                ParcelUtil.marker
                parcel.writeStrongBinder(
                    callback
                )
                ParcelUtil.writeTyped(parcel, getCredentialRequest)
                ParcelUtil.writeTyped(parcel, requestExtras)
                serviceProxy.transactOneWay(parcel, 1)
            }
        }
    }

    /**
     * Finds the panel that owns the closing menu's root and closes it. For a submenu the panel is
     * first reported closed for its feature id and then closed with true; for a root menu it is
     * closed with the caller's allMenusAreClosing flag. No matching panel, or a null panels array,
     * does nothing.
     */
    override fun onMenuClosed(menu: MenuModel, allMenusAreClosing: Boolean) {
        val delegate = payload as CompatDelegate
        var target: MenuModel = menu.getRootMenu()
        val isSubMenu = target !== menu
        if (isSubMenu) {
            target = target
        } else {
            target = menu
        }
        val panels = delegate.panels
        val length = panels?.size ?: 0
        var i = 0
        var panel: PanelState? = null
        // Linear search; panel is reset to null after each miss so that leaving the loop without a
        // break yields null rather than the last panel checked.
        while (i < length) {
            panel = panels!![i]
            if (panel?.menu === target) {
                break
            }
            i++
            panel = null
        }
        if (panel != null) {
            if (isSubMenu) {
                delegate.callOnPanelClosed(panel.featureId, panel, target)
                delegate.closePanel(panel, true)
            } else {
                delegate.closePanel(panel, allMenusAreClosing)
            }
        }
    }

    /**
     * Kind 7 forwards the ResourceHelper's values into the collector through a
     * ForwardingCollector; every other kind runs the SuspendInvoker payload against a
     * CheckedCollector bound to the current coroutine context.
     */
    override suspend fun invokeSuspending(collector: EmitHandler) {
        when (kind) {
            7 -> {
                (payload as ResourceHelper).collect(
                    ForwardingCollector(
                        collector,
                        0
                    )
                )
            }

            else -> {
                val checkedCollector = CheckedCollector(collector, coroutineContext)
                try {
                    (payload as SuspendInvoker).invoke(checkedCollector)
                } finally {
                    // releaseIntercepted runs in finally, so it happens on normal completion, on
                    // an exception thrown by invoke and on cancellation.
                    checkedCollector.releaseIntercepted()
                }
            }
        }
    }

    /**
     * Pairs an activity result with the most recent launch record: pollLast removes the newest
     * entry, so results are matched last in, first out. An empty queue, or a fragment that can no
     * longer be found by its who key, only logs a warning, and in the second case the polled
     * record is dropped as well.
     */
    override fun onResult(result: Any?) {
        val resultPayload = result as ResultPayload
        val registry = payload as FragmentRegistry
        val record = registry.launchedFragments.pollLast()
        if (record == null) {
            Log.w("FragmentManager", "No Activities were started for result for " + this)
            return
        }
        val who = record.who
        val requestCode = record.requestCode
        val fragment = registry.fragmentStore.findFragmentByWho(who)
        if (fragment == null) {
            Log.w("FragmentManager", "Activity result delivered for unknown Fragment $who")
            return
        }
        fragment.onActivityResult(requestCode, resultPayload.resultCode, resultPayload.data)
    }

    /**
     * Passes a TokenRequestTask built from this handler and the given strings to Scopes.runScoped
     * and returns ResultMapper.unwrap of what that yields; the trailing null fills the task's last
     * constructor argument.
     */
    suspend fun fetchTokenAsync(
        language: String?,
        token: String?,
        siteKey: String?,
        buildType: String?,
        logTag: String?
    ): Any? {
        return ResultMapper.unwrap(
            Scopes.runScoped(
                TokenRequestTask(
                    this,
                    language,
                    token,
                    siteKey,
                    buildType,
                    logTag,
                    null
                )
            )
        )
    }

    /**
     * Same shape as fetchTokenAsync, with an AttestationRequestTask and no language or token
     * arguments.
     */
    suspend fun fetchAttestationToken(
        siteKey: String?,
        apiKey: String?,
        buildType: String?,
        logTag: String?
    ): Any? {
        return ResultMapper.unwrap(
            Scopes.runScoped(
                AttestationRequestTask(
                    this,
                    siteKey,
                    apiKey,
                    buildType,
                    logTag,
                    null
                )
            )
        )
    }

    /**
     * Reads this app's own manifest services, collects the class names stored under the
     * credential-provider meta-data key, and instantiates each through its Context constructor. It
     * returns the single provider that reports itself available; none gives null, and a second
     * available provider makes the whole search return null.
     */
    fun findCredentialProvider(): CredProvider? {
        val context = payload as Context
        val packageInfo =
            context.packageManager.getPackageInfo(context.packageName, PackageManager.GET_SERVICES or PackageManager.GET_META_DATA)
        val providerClassNames = ArrayList<String>()
        // A null services array leaves the list empty; services without meta-data, or whose
        // meta-data lacks the key, add nothing.
        val services: Array<ServiceInfo>? = packageInfo.services
        if (services != null) {
            for (serviceInfo in services) {
                val bundle: BaseBundle? = serviceInfo.metaData
                if (bundle != null) {
                    val className: String? =
                        bundle.getString("androidx.credentials.CREDENTIAL_PROVIDER_KEY")
                    if (className != null) {
                        providerClassNames.add(className)
                    }
                }
            }
        }
        val classNames: List<String> = CollectionUtils.toList(providerClassNames)
        if (classNames.isEmpty()) {
            return null
        }
        var provider: CredProvider? = null
        // An unavailable candidate, or any Throwable from loading, constructing or casting, moves
        // to the next name; the first available candidate is remembered. Example: names A
        // (available), B (throws), C (available) keep A, skip B, then log at C and return null.
        for (className in classNames) {
            try {
                val candidate =
                    Class.forName(className).getConstructor(
                        Context::class.java
                    ).newInstance(context) as CredProvider
                if (!candidate.isAvailableOnDevice()) {
                    continue
                }
                if (provider == null) {
                    provider = candidate
                    continue
                }
                Log.i(
                    "CredProviderFactory",
                    "Only one active OEM CredentialProvider allowed"
                )
            } catch (th: Throwable) {
                continue
            }
            // Reached only after the log above, so two available providers yield null rather than
            // either one.
            return null
        }
        return provider
    }

    /**
     * Undoes bindTracked. A plain connection that the registry holds is unbound through the stored
     * value and always removed from the map in finally; SupervisedConnection instances and
     * untracked ones are unbound directly. Both paths swallow IllegalArgumentException,
     * IllegalStateException and NoSuchElementException, so those failures from unbindService never
     * reach the caller.
     */
    fun unbindQuietly(context: Context, serviceConnection: ServiceConnection) {
        val connections = payload as ConcurrentHashMap<ServiceConnection, ServiceConnection>
        if (serviceConnection !is SupervisedConnection && connections.containsKey(serviceConnection)) {
            try {
                val trackedConnection = connections.get(serviceConnection) as ServiceConnection
                try {
                    context.unbindService(trackedConnection)
                } catch (e: IllegalArgumentException) {
                } catch (e: IllegalStateException) {
                } catch (e: NoSuchElementException) {
                }
            } finally {
                connections.remove(serviceConnection)
            }
            return
        }
        try {
            context.unbindService(serviceConnection)
        } catch (e: IllegalArgumentException) {
        } catch (e: IllegalStateException) {
        } catch (e: NoSuchElementException) {
        }
    }

    /**
     * Encodes a message as a protobuf group: a start-group tag (wire type 3) for fieldNumber, the
     * body written by the schema through output.writer, then an end-group tag (wire type 4) with
     * the same field number; omitting either tag would leave a reader unable to find the group's
     * bounds.
     */
    @Throws(IOException::class)
    override fun writeGroup(fieldNumber: Int, value: Any?, schema: ProtoSchema) {
        val output = payload as CodedOutput
        val message = value as ProtoMessage
        output.writeTag(fieldNumber, 3)
        schema.writeTo(output.writer, message)
        output.writeTag(fieldNumber, 4)
    }

    /**
     * Fallback when reCAPTCHA token retrieval fails. Only a ServerFailure whose code ends in
     * UNAUTHORIZED_DOMAIN fails the task; any other exception, including a ServerFailure with
     * another code, completes it with a VerificationToken of three nulls, so the caller proceeds
     * without a token.
     */
    override fun onFailure(exc: Exception) {
        val taskCompletionSource = payload as TaskCompletionSource<VerificationToken?>
        RecaptchaTokenHelper.instance
        Log.e(
            "gj2",
            "Failed to get reCAPTCHA token with error [" + exc.message + "]- calling backend without app verification"
        )
        if (exc is ServerFailure && exc.errorCode.endsWith("UNAUTHORIZED_DOMAIN")) {
            taskCompletionSource.setException(exc)
        } else {
            taskCompletionSource.setResult(
                VerificationToken(
                    null,
                    null,
                    null
                )
            )
        }
    }

    /**
     * Dispatches by kind: 17 is the platform channel, 19 the process-text channel and every other
     * kind the text-input channel; each branch casts payload to its channel type and replies
     * through ChannelReply.
     */
    override fun onMethodCall(methodCall: MethodCall, result: ChannelResult) {
        when (kind) {
            17 -> {
                val channel = payload as SystemChannel
                // With no handler attached the call returns without sending any reply. The outer
                // JSONException catch covers branches that have no catch of their own, such as
                // Clipboard.setData with a missing text key, and reports them with a JSON error
                // prefix.
                if (channel.handler as PlatformDelegate? != null) {
                    val method: String = methodCall.method
                    val arguments: Any? = methodCall.arguments
                    try {
                        when (method) {
                            "Clipboard.hasStrings" -> {
                                val clipboardManager =
                                    ((channel.handler as PlatformDelegate).controller as SystemUiController).activity
                                        .getSystemService("clipboard") as ClipboardManager
                                var hasStrings = false
                                if (clipboardManager.hasPrimaryClip()) {
                                    val clipDescription: ClipDescription? =
                                        clipboardManager.primaryClipDescription
                                    if (clipDescription != null) {
                                        hasStrings = clipDescription.hasMimeType("text/*")
                                    }
                                }
                                val json = JSONObject()
                                json.put("value", hasStrings)
                                (result as ChannelReply).success(json)
                            }

                            "Clipboard.getData" -> {
                                // A null format leaves clipboardFormat null for getClipboardData;
                                // a name ClipboardFormat cannot map is answered with an error and
                                // returns before the clipboard is read.
                                val format: String? = arguments as String?
                                var clipboardFormat: ClipboardFormat? = null
                                if (format != null) {
                                    try {
                                        clipboardFormat =
                                            ClipboardFormat.fromValue(format)
                                    } catch (e: NoSuchFieldException) {
                                        (result as ChannelReply).error(
                                            "error",
                                            "No such clipboard content format: " + format,
                                            null
                                        )
                                        return
                                    }
                                }
                                val clipboardText = (channel.handler as PlatformDelegate).getClipboardData(clipboardFormat)
                                // Text comes back wrapped in a JSON object under "text"; no
                                // clipboard text gives a successful null reply, not an error.
                                if (clipboardText != null) {
                                    val json = JSONObject()
                                    json.put("text", clipboardText)
                                    (result as ChannelReply).success(json)
                                } else {
                                    (result as ChannelReply).success(null)
                                }
                            }

                            "Clipboard.setData" -> {
                                val text: String = (arguments as JSONObject).getString("text")
                                (((channel.handler as PlatformDelegate).controller as SystemUiController).activity
                                    .getSystemService("clipboard") as ClipboardManager).setPrimaryClip(
                                    ClipData.newPlainText("text label?", text)
                                )
                                (result as ChannelReply).success(null)
                            }

                            "HapticFeedback.vibrate" -> try {
                                (channel.handler as PlatformDelegate).vibrate(
                                    ChannelEnums.parseHapticType(arguments as String?)
                                )
                                (result as ChannelReply).success(null)
                            } catch (e: NoSuchFieldException) {
                                (result as ChannelReply).error("error", e.message, null)
                            }

                            "Share.invoke" -> {
                                // Opens the system chooser over a plain-text ACTION_SEND intent
                                // whose extra text is the raw argument; the chooser has no title,
                                // and success is replied as soon as startActivity returns.
                                val controller = (channel.handler as PlatformDelegate).controller as SystemUiController
                                val intent = Intent()
                                intent.setAction("android.intent.action.SEND")
                                intent.setType("text/plain")
                                intent.putExtra("android.intent.extra.TEXT", arguments as String?)
                                controller.activity.startActivity(Intent.createChooser(intent, null as CharSequence?))
                                (result as ChannelReply).success(null)
                            }

                            "SystemChrome.setApplicationSwitcherDescription" -> try {
                                val description = arguments as JSONObject
                                var primaryColor = description.getInt("primaryColor")
                                // A non-zero colour gets its top byte set to all ones, making it
                                // fully opaque as ARGB: 0x2196F3 becomes 0xFF2196F3. Zero stays
                                // zero.
                                if (primaryColor != 0) {
                                    primaryColor =
                                        primaryColor or -16777216
                                }
                                val label: String = description.getString("label")
                                val activity =
                                    ((channel.handler as PlatformDelegate).controller as SystemUiController).activity
                                // Below API 28 the three-argument TaskDescription constructor with
                                // a null icon is used; from API 28 TaskDescriptions.create builds
                                // it from the same colour and label.
                                if (Build.VERSION.SDK_INT < Build.VERSION_CODES.P) {
                                    activity.setTaskDescription(
                                        ActivityManager.TaskDescription(
                                            label,
                                            null,
                                            primaryColor
                                        )
                                    )
                                } else {
                                    activity.setTaskDescription(TaskDescriptions.create(primaryColor, label))
                                }
                                (result as ChannelReply).success(null)
                            } catch (e: JSONException) {
                                (result as ChannelReply).error("error", e.message, null)
                            }

                            "SystemChrome.restoreSystemUIOverlays" -> {
                                ((channel.handler as PlatformDelegate).controller as SystemUiController).restoreSystemUiOverlays()
                                (result as ChannelReply).success(null)
                            }

                            "SystemChrome.setSystemUIChangeListener" -> {
                                val controller =
                                    (channel.handler as PlatformDelegate).controller as SystemUiController
                                // The listener receives both the controller and the decor view it
                                // is installed on, and replaces any visibility listener already
                                // set on that view.
                                val decorView = controller.activity.window.decorView
                                decorView.setOnSystemUiVisibilityChangeListener(
                                    UiVisibilityListener(
                                        controller,
                                        decorView
                                    )
                                )
                                (result as ChannelReply).success(null)
                            }

                            "SystemChrome.setEnabledSystemUIMode" -> try {
                                val uiMode =
                                    SystemChannel.decodeUiMode(
                                        channel,
                                        arguments as String?
                                    )
                                (channel.handler as PlatformDelegate).setSystemUiMode(uiMode)
                                (result as ChannelReply).success(null)
                            } catch (e: JSONException) {
                                (result as ChannelReply).error("error", e.message, null)
                            } catch (e: NoSuchFieldException) {
                                (result as ChannelReply).error("error", e.message, null)
                            }

                            "SystemChrome.setSystemUIOverlayStyle" -> try {
                                val overlayStyle: OverlayStyle =
                                    SystemChannel.decodeOverlayStyle(
                                        channel,
                                        arguments as JSONObject?
                                    )
                                ((channel.handler as PlatformDelegate).controller as SystemUiController).setSystemUiOverlayStyle(
                                    overlayStyle
                                )
                                (result as ChannelReply).success(null)
                            } catch (e: JSONException) {
                                (result as ChannelReply).error("error", e.message, null)
                            } catch (e: NoSuchFieldException) {
                                (result as ChannelReply).error("error", e.message, null)
                            }

                            "SystemChrome.setEnabledSystemUIOverlays" -> try {
                                val list =
                                    SystemChannel.decodeOverlays(
                                        channel,
                                        arguments as JSONArray?
                                    )
                                (channel.handler as PlatformDelegate).setSystemUiOverlays(list)
                                (result as ChannelReply).success(null)
                            } catch (e: JSONException) {
                                (result as ChannelReply).error("error", e.message, null)
                            } catch (e: NoSuchFieldException) {
                                (result as ChannelReply).error("error", e.message, null)
                            }

                            "SystemChrome.setPreferredOrientations" -> try {
                                // decodeOrientations reduces the JSON array to one Activity
                                // orientation value, applied at once; decoding errors become error
                                // replies.
                                val orientation =
                                    SystemChannel.decodeOrientations(
                                        channel,
                                        arguments as JSONArray?
                                    )
                                ((channel.handler as PlatformDelegate).controller as SystemUiController).activity.requestedOrientation =
                                    orientation
                                (result as ChannelReply).success(null)
                            } catch (e: JSONException) {
                                (result as ChannelReply).error("error", e.message, null)
                            } catch (e: NoSuchFieldException) {
                                (result as ChannelReply).error("error", e.message, null)
                            }

                            "SystemNavigator.setFrameworkHandlesBack" -> {
                                // The argument must be a Boolean; when the controller has no back
                                // callback the flag is dropped and the call still succeeds.
                                val handlesBack = arguments as Boolean
                                val backCallback =
                                    ((channel.handler as PlatformDelegate).controller as SystemUiController).backCallback
                                backCallback?.setFrameworkHandlesBack(handlesBack)
                                (result as ChannelReply).success(null)
                            }

                            "SystemNavigator.pop" -> {
                                val activity: Activity =
                                    ((channel.handler as PlatformDelegate).controller as SystemUiController).activity
                                // Activities that provide a back dispatcher get the back press
                                // routed through it, so their registered back handlers run; any
                                // other activity is finished.
                                if (activity is BackPressOwner) {
                                    activity.getBackDispatcher().onBackPressed()
                                } else {
                                    activity.finish()
                                }
                                (result as ChannelReply).success(null)
                            }

                            "SystemSound.play" -> try {
                                val soundType = ChannelEnums.parseSoundType(arguments as String)
                                val controller =
                                    (channel.handler as PlatformDelegate).controller as SystemUiController
                                // Only sound type 1 plays a sound effect through the decor view;
                                // other parsed types succeed silently, and an unknown name becomes
                                // an error reply.
                                if (soundType == 1) {
                                    controller.activity.window.decorView.playSoundEffect(0)
                                }
                                (result as ChannelReply).success(null)
                            } catch (e: NoSuchFieldException) {
                                (result as ChannelReply).error("error", e.message, null)
                            }

                            else -> (result as ChannelReply).notImplemented()
                        }
                    } catch (e: JSONException) {
                        (result as ChannelReply).error(
                            "error",
                            "JSON error: " + e.message,
                            null
                        )
                    }
                }
            }

            19 -> {
                handleProcessText(methodCall, result)
            }

            else -> {
                // Text-input branch; as on the platform branch, no attached handler means no
                // reply. Most cases read and write TextInputPlugin fields directly, so their
                // effect depends on the plugin's current inputTarget and configuration.
                val inputChannel = payload as TextInputChannelHost
                if (inputChannel.handler as TextInputHandler? != null) {
                    val method: String = methodCall.method
                    val arguments: Any? = methodCall.arguments
                    when (method) {
                        "TextInput.setEditingState" -> try {
                            (inputChannel.handler as TextInputHandler).setEditingState(EditingState.fromJson(arguments as JSONObject))
                            (result as ChannelReply).success(null)
                        } catch (e: JSONException) {
                            (result as ChannelReply).error("error", e.message, null)
                        }

                        "TextInput.show" -> {
                            val plugin =
                                (inputChannel.handler as TextInputHandler).plugin as TextInputPlugin
                            val inputMethodManager = plugin.mImm
                            val view = plugin.mView
                            val configuration = plugin.configuration
                            // An input type of 11 in the current configuration ends autofill and
                            // hides the keyboard instead of showing it; any other type, or no
                            // configuration, focuses the view and requests the soft input.
                            if (configuration != null && configuration.inputType.type == 11) {
                                plugin.notifyViewExited()
                                inputMethodManager.hideSoftInputFromWindow(
                                    view.applicationWindowToken,
                                    0
                                )
                            } else {
                                view.requestFocus()
                                inputMethodManager.showSoftInput(view, 0)
                            }
                            (result as ChannelReply).success(null)
                        }

                        "TextInput.sendAppPrivateCommand" -> try {
                            val command = arguments as JSONObject
                            val action: String = command.getString("action")
                            // getString throws JSONException when data is absent, which becomes an
                            // error reply; an empty string sends the command with a null bundle.
                            val data: String? = command.getString("data")
                            var bundle: Bundle? = null
                            if (data != null && !data.isEmpty()) {
                                val dataBundle = Bundle()
                                dataBundle.putString("data", data)
                                bundle = dataBundle
                            }
                            val plugin =
                                (inputChannel.handler as TextInputHandler).plugin as TextInputPlugin
                            plugin.mImm.sendAppPrivateCommand(plugin.mView, action, bundle)
                            (result as ChannelReply).success(null)
                        } catch (e: JSONException) {
                            (result as ChannelReply).error("error", e.message, null)
                        }

                        "TextInput.clearClient" -> {
                            val plugin =
                                (inputChannel.handler as TextInputHandler).plugin as TextInputPlugin
                            val view = plugin.mView
                            // Nothing is cleared while inputTarget.type is 3. Otherwise the
                            // editable stops notifying the plugin, autofill is told the view
                            // exited, configuration, autofill setup and client rect are dropped,
                            // and the target resets to type 1 with id 0; success is replied either
                            // way.
                            if (plugin.inputTarget.type != 3) {
                                plugin.mEditable.removeEditingStateListener(plugin)
                                plugin.notifyViewExited()
                                plugin.configuration = null
                                plugin.updateAutofillConfigurationIfNeeded(null)
                                plugin.inputTarget = TextInputTarget(1, 0)
                                plugin.lastClientRect = null
                                // Input is restarted only when root window insets can be read and
                                // isVisible(8) reports false; with no insets nothing is restarted.
                                val insets = ViewInsetsSupport.rootWindowInsets(view)
                                if (insets != null) {
                                    if (!insets.impl.isVisible(8)) {
                                        plugin.mImm.restartInput(view)
                                    }
                                }
                            }
                            (result as ChannelReply).success(null)
                        }

                        "TextInput.setClient" -> try {
                            val clientArgs =
                                arguments as JSONArray
                            (inputChannel.handler as TextInputHandler).setClient(
                                clientArgs.getInt(0),
                                InputConfig.fromJson(clientArgs.getJSONObject(1))
                            )
                            (result as ChannelReply).success(null)
                        } catch (e: JSONException) {
                            (result as ChannelReply).error("error", e.message, null)
                        } catch (e: NoSuchFieldException) {
                            (result as ChannelReply).error("error", e.message, null)
                        }

                        "TextInput.setEditableSizeAndTransform" -> try {
                            val sizeAndTransform = arguments as JSONObject
                            val width = sizeAndTransform.getDouble("width")
                            val height = sizeAndTransform.getDouble("height")
                            val transformArray = sizeAndTransform.getJSONArray("transform")
                            // The transform must supply 16 doubles, copied in array order; fewer
                            // entries make getDouble throw, which becomes an error reply, and
                            // extra entries are ignored.
                            val transform = DoubleArray(16)
                            for (i in 0..15) {
                                transform[i] = transformArray.getDouble(i)
                            }
                            (inputChannel.handler as TextInputHandler).setEditableSizeAndTransform(width, height, transform)
                            (result as ChannelReply).success(null)
                        } catch (e: JSONException) {
                            (result as ChannelReply).error("error", e.message, null)
                        }

                        "TextInput.finishAutofillContext" -> {
                            val handler =
                                inputChannel.handler as TextInputHandler
                            val shouldCommit = arguments as Boolean
                            // AutofillManager exists only from API 26; below that, or when the
                            // plugin has none, the call is a successful no-op. True commits the
                            // autofill context, false cancels it.
                            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
                                val autofillManager: AutofillManager? =
                                    (handler.plugin as TextInputPlugin).afm
                                if (autofillManager != null) {
                                    if (shouldCommit) {
                                        autofillManager.commit()
                                    } else {
                                        autofillManager.cancel()
                                    }
                                }
                            }
                            (result as ChannelReply).success(null)
                        }

                        "TextInput.requestAutofill" -> {
                            val handler =
                                inputChannel.handler as TextInputHandler
                            val plugin =
                                handler.plugin as TextInputPlugin
                            val view = plugin.mView
                            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
                                val
                                        autofillManager: AutofillManager? =
                                    plugin.afm
                                if (autofillManager != null && plugin.autofillConfiguration != null) {
                                    val triggerIdentifier: String = plugin.configuration.autofill.uniqueIdentifier as String
                                    // Converts the last client rectangle from view coordinates to
                                    // screen coordinates before notifying autofill, using the hash
                                    // of the field's unique identifier as the virtual view id.
                                    // Example: rect (10, 20, 110, 60) with the view at screen (0,
                                    // 300) becomes (10, 320, 110, 360); a copy is offset, so
                                    // lastClientRect keeps view coordinates.
                                    val location =
                                        IntArray(2)
                                    view.getLocationOnScreen(location)
                                    val
                                            lastRect: Rect =
                                        plugin.lastClientRect
                                    val
                                            rect =
                                        Rect(lastRect)
                                    rect.offset(location[0], location[1])
                                    plugin.afm.notifyViewEntered(view, triggerIdentifier.hashCode(), rect)
                                }
                            }
                            (result as ChannelReply).success(null)
                        }

                        "TextInput.hide" -> {
                            val plugin =
                                (inputChannel.handler as TextInputHandler).plugin as TextInputPlugin
                            // For target type 4 only autofill is notified; every other target also
                            // hides the soft keyboard from the view's window.
                            if (plugin.inputTarget.type == 4) {
                                plugin.notifyViewExited()
                            } else {
                                val view = plugin.mView
                                plugin.notifyViewExited()
                                plugin.mImm.hideSoftInputFromWindow(view.applicationWindowToken, 0)
                            }
                            (result as ChannelReply).success(null)
                        }

                        "TextInput.setPlatformViewClient" -> try {
                            val clientArgs =
                                arguments as JSONObject
                            val platformViewId = clientArgs.getInt("platformViewId")
                            // usesVirtualDisplay defaults to false when absent. True focuses the
                            // view, sets target type 3 with the view id and restarts input at
                            // once, clearing the pending-restart flag; false sets type 4 and drops
                            // the last input connection without restarting.
                            val usesVirtualDisplay = clientArgs.optBoolean("usesVirtualDisplay", false)
                            val plugin =
                                (inputChannel.handler as TextInputHandler).plugin as TextInputPlugin
                            val view = plugin.mView
                            if (usesVirtualDisplay) {
                                view.requestFocus()
                                plugin.inputTarget = TextInputTarget(
                                    3,
                                    platformViewId
                                )
                                plugin.mImm.restartInput(view)
                                plugin.mRestartInputPending = false
                            } else {
                                plugin.inputTarget = TextInputTarget(
                                    4,
                                    platformViewId
                                )
                                plugin.lastInputConnection = null
                            }
                            (result as ChannelReply).success(null)
                        } catch (e: JSONException) {
                            (result as ChannelReply).error("error", e.message, null)
                        }

                        else -> (result as ChannelReply).notImplemented()
                    }
                }
            }
        }
    }

    /**
     * Binds a service while recording plain connections in the kind-1 registry so unbindQuietly
     * can find them later. A target package whose FLAG_STOPPED bit is set is refused up front with
     * false, and an unknown package counts as not stopped. From API 29 a non-null executor selects
     * the executor overload of bindService.
     */
    fun bindTracked(
        context: Context,
        callerName: String,
        intent: Intent,
        serviceConnection: ServiceConnection,
        flags: Int,
        executor: Executor?
    ): Boolean {
        val connections = payload as ConcurrentHashMap<ServiceConnection, ServiceConnection>
        val componentName = intent.component
        if (componentName != null) {
            val packageName: String = componentName.packageName
            "com.google.android.gms".equals(packageName)
            val stopped = try {
                ((ContextWrappers.forContext(context).context as Context).packageManager.getApplicationInfo(
                        packageName,
                        0
                    ).flags and ApplicationInfo.FLAG_STOPPED) != 0
            } catch (e: PackageManager.NameNotFoundException) {
                false
            }
            if (stopped) {
                Log.w(
                    "ConnectionTracker",
                    "Attempted to bind to a service in a STOPPED package."
                )
                return false
            }
        }
        var bound: Boolean
        if (serviceConnection !is SupervisedConnection) {
            // putIfAbsent keeps the first registration; a warning is logged only when an equal key
            // already maps to a different connection object, and binding proceeds anyway.
            val existing = connections.putIfAbsent(serviceConnection, serviceConnection)
            if (existing != null && serviceConnection !== existing) {
                Log.w(
                    "ConnectionTracker",
                    String.format(
                        "Duplicate binding with the same ServiceConnection: %s, %s, %s.", serviceConnection, callerName,
                        intent.action
                    )
                )
            }
            try {
                bound = if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.Q && executor != null) {
                    context.bindService(intent, flags, executor, serviceConnection)
                } else {
                    context.bindService(intent, serviceConnection, flags)
                }
            } catch (e: Throwable) {
                // On a throw or a false result the entry is removed only while it still maps to a
                // connection equal to this one, so a registration made by another caller under an
                // equal key survives; the exception is rethrown unchanged.
                connections.remove(serviceConnection, serviceConnection)
                throw e
            }
            if (!bound) {
                connections.remove(serviceConnection, serviceConnection)
                return false
            }
        } else {
            // SupervisedConnection instances are never recorded, so unbindQuietly unbinds them
            // directly.
            bound = if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.Q && executor != null) {
                context.bindService(intent, flags, executor, serviceConnection)
            } else {
                context.bindService(intent, serviceConnection, flags)
            }
        }
        return bound
    }

    /**
     * Serves the process-text channel: processTextAction receives a three-element list of two
     * nullable strings and a Boolean, plus the reply, which it answers itself; queryTextActions
     * replies with the handler's result. An IllegalStateException from either becomes an error
     * reply, and no handler means no reply.
     */
    private fun handleProcessText(methodCall: MethodCall, result: ChannelResult) {
        val channel = payload as SystemChannel
        if (channel.handler as ProcessTextHandler? != null) {
            val method: String = methodCall.method
            val arguments: Any? = methodCall.arguments
            when (method) {
                "ProcessText.processTextAction" -> try {
                    val args = arguments as ArrayList<*>
                    (channel.handler as ProcessTextHandler).processTextAction(
                        args.get(0) as String?,
                        args.get(1) as String?,
                        args.get(2) as Boolean,
                        result as ChannelReply
                    )
                } catch (e: IllegalStateException) {
                    (result as ChannelReply).error("error", e.message, null)
                }

                "ProcessText.queryTextActions" -> try {
                    (result as ChannelReply).success((channel.handler as ProcessTextHandler).queryTextActions())
                } catch (e: IllegalStateException) {
                    (result as ChannelReply).error("error", e.message, null)
                }

                else -> (result as ChannelReply).notImplemented()
            }
        }
    }

    /**
     * Continuation run after the reCAPTCHA client task. A failure caused by
     * RecaptchaConfigException is logged when the tag allows and replaced by a successful task, so
     * config problems do not stop the chain; any other failure passes on as a failed task. On
     * success the client runs executeTask with the stored RecaptchaAction, so this needs kind 26's
     * payload.
     */
    override fun then(task: Task<Any?>): Any? {
        if (!task.isSuccessful) {
            val exception = task.exception
            Checks.notNull(exception)
            return if (exception is RecaptchaConfigException) {
                if (Log.isLoggable("RecaptchaHandler", 4)) {
                    Log.i(
                        "RecaptchaHandler",
                        "Ignoring error related to fetching recaptcha config - " + exception.message
                    )
                }
                Tasks.forResult("")
            } else {
                Tasks.forException<Any?>(exception!!)
            }
        }
        return (task.result as RecaptchaTasksClient).executeTask(payload as RecaptchaAction)
    }

    /**
     * Kind 13 prints the registry followed by the key set of its delegated entries map; every
     * other kind uses the inherited form.
     */
    override fun toString(): String {
        if (kind == 13) {
            val registry = payload as StateRegistry
            return "" + registry + ": " + (DelegateAccess.getValue(
                registry.entriesDelegate,
                StateRegistry.delegatedProperties[0]
            ) as Map<*, *>).keys
        }
        return super.toString()
    }

    /**
     * Holds two lazily created singletons: instance (kind 0, null payload) built by the
     * synchronized getInstance, and volatileInstance (kind 1, connection registry) built by
     * double-checked locking on lock.
     */
    companion object {
        @JvmField
        var instance: ChannelHandler2? = null

        @JvmField
        val emptyState: StateSnapshot = StateSnapshot(0, 0, 0, false, false)

        @JvmField
        val lock: Any = Any()

        @Volatile
        @JvmField
        var volatileInstance: ChannelHandler2? = null

        @Synchronized
        @JvmStatic
        fun getInstance(): ChannelHandler2 {
            if (instance == null) {
                instance =
                    ChannelHandler2(
                        0
                    )
            }
            return instance!!
        }

        @JvmStatic
        fun getVolatileInstance(): ChannelHandler2? {
            if (volatileInstance == null) {
                synchronized(lock) {
                    if (volatileInstance == null) {
                        volatileInstance =
                            ChannelHandler2(1)
                    }
                }
            }
            // Read once into a local so the check and the return use the same reference.
            val current = volatileInstance
            Checks.notNull(current)
            return current
        }

        /**
         * Builds a kind-25 handler whose payload is the id passed through IdMapper.map and then
         * IdWrapper.wrap.
         */
        @JvmStatic
        fun create(id: Int): ChannelHandler2 {
            return ChannelHandler2(IdWrapper.wrap(IdMapper.map(id)), 25)
        }

        /**
         * Chooses a credential provider for a request; handler must be a kind-6 instance, since
         * its payload is cast to Context. The clear-restore-credential request, leanback and
         * automotive devices, and API 33 and below use the manifest-declared provider; from API 34
         * the framework provider is returned when available.
         */
        @JvmStatic
        fun chooseProvider(handler: ChannelHandler2, request: Any): CredProvider? {
            if (request == "androidx.credentials.TYPE_CLEAR_RESTORE_CREDENTIAL") {
                return handler.findCredentialProvider()
            }
            if (request is CredentialQuery) {
                for (option in request.options as List<RequestOption>) {
                }
            }
            val context: Context =
                handler.payload as Context
            return if (context.packageManager.hasSystemFeature("android.software.leanback") || context.packageManager.hasSystemFeature(
                    "android.hardware.type.automotive"
                )
            ) {
                handler.findCredentialProvider()
            } else if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.UPSIDE_DOWN_CAKE) {
                val frameworkProvider = FrameworkCredProvider(
                    context
                )
                // The elvis belongs to the else branch: an unavailable framework provider falls
                // back to findCredentialProvider, which may itself return null.
                if (frameworkProvider.isAvailableOnDevice()) frameworkProvider else null
                    ?: handler.findCredentialProvider()
            } else if (Build.VERSION.SDK_INT <= Build.VERSION_CODES.TIRAMISU) {
                handler.findCredentialProvider()
            } else {
                null
            }
        }
    }
}
