/*
 * Bundles many unrelated helpers into one class whose behaviour is picked by the final kind value,
 * with two untyped slots, primary and secondary, holding that role's state. Each constructor sets
 * kind and fills the slots, and each instance method casts the slots to the types its role
 * expects, so a method must be called only on an instance built for that role or a cast fails at
 * run time. Roles include saved-state registry access, Play services binder calls that complete a
 * TaskCompletionSource, auth token callbacks, an availability cache, Kotlin type-bound erasure and
 * a stylus handwriting handler, next to several static builders. Interface methods shared by
 * roles, such as accept, onComplete, onSuccess and failWithMessage, switch on kind to choose a
 * branch.
 */
package unnamed;

import android.content.Context;
import android.content.res.Resources;
import android.net.Uri;
import android.os.Build;
import android.os.Bundle;
import android.os.Parcel;
import android.text.TextUtils;
import android.util.Log;
import android.util.SparseIntArray;
import android.view.View;
import android.view.inputmethod.InputMethodManager;

import com.google.android.gms.auth.api.identity.AuthorizationRequest;
import com.google.android.gms.auth.api.identity.ClearTokenRequest;
import com.google.android.gms.auth.api.identity.RevokeAccessRequest;
import com.google.android.gms.common.api.Status;
import com.google.android.gms.common.internal.BaseGmsClient;
import com.google.android.gms.tasks.OnCompleteListener;
import com.google.android.gms.tasks.Task;
import com.google.android.gms.tasks.TaskCompletionSource;
import com.google.android.gms.tasks.Tasks;
import com.masil.masil_app.R;

import java.security.InvalidAlgorithmParameterException;
import java.security.InvalidKeyException;
import java.security.NoSuchAlgorithmException;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.HashMap;
import java.util.Iterator;
import java.util.LinkedHashMap;
import java.util.LinkedHashSet;
import java.util.List;
import java.util.Map;
import java.util.Objects;
import java.util.Set;
import java.util.concurrent.ConcurrentHashMap;
import java.util.concurrent.ConcurrentLinkedQueue;
import java.util.concurrent.Executor;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.atomic.AtomicInteger;

import javax.crypto.BadPaddingException;
import javax.crypto.IllegalBlockSizeException;
import javax.crypto.ShortBufferException;

import kotlin.Lazy;
import kotlin.LazyKt;

public final class TaskBridge implements CallbackHolder.ScribeHandler, RemoteCallHandler, ReplyHandler, OnCompleteListener, InstanceProvider, ByteFunction, ApiResultCallback {
    // selects which of the bundled roles this instance plays
    public final int kind;
    /**
     * Role-dependent state whose real types are fixed by the constructor that set kind; methods
     * cast them without checking, and some constructors leave one or both null.
     */
    public Object primary, secondary;

    /**
     * Kind 16 prepares the availability cache, an empty SparseIntArray keyed by minimum version
     * plus the shared ServicesAvailability instance consulted on a miss; every other kind gets a
     * ConcurrentHashMap, later used by getOrComputeId, and an AtomicInteger starting at zero.
     */
    public TaskBridge (int kind) {
        this.kind = kind;
        switch (kind) {
            case 16: {
                ServicesAvailability availability = ServicesAvailability.instance;
                primary = new SparseIntArray();
                secondary = availability;
                return;
            } default: {
                primary = new ConcurrentHashMap<>();
                secondary = new AtomicInteger(0);
                return;
            }
        }
    }

    /**
     * An empty list returns the shared EMPTY constant instead of allocating, so every empty input
     * yields the same instance; a non-empty list goes straight to the constructor.
     */
    public static AttributeList ofList(List list) {
        if (list.isEmpty()) {
            return AttributeList.EMPTY;
        }
        return new AttributeList(list);
    }

    /**
     * Packs the five editing values into a map under fixed keys; the offsets are stored exactly as
     * given, with no range check against the length of text.
     */
    public static HashMap toEditingStateMap(String text, int selectionBase, int selectionExtent, int composingBase, int composingExtent) {
        HashMap editingState = new HashMap();
        editingState.put("text", text);
        editingState.put("selectionBase", selectionBase);
        editingState.put("selectionExtent", selectionExtent);
        editingState.put("composingBase", composingBase);
        editingState.put("composingExtent", composingExtent);
        return editingState;
    }

    /**
     * The first entry in the info list always describes the main account under a fixed provider
     * id, followed by one entry per linked provider in the response's order. Sign-in metadata, the
     * new-user flag, the credential, multi-factor info and passkeys are copied onto the account
     * after it is built from that list.
     */
    public static AccountRef buildFirebaseUser(AuthApp app, AccountInfoResponse response) {
        CommonChecks.checkNotNull(app);
        CommonChecks.checkNotNull(response);

        ArrayList arrayList = new ArrayList();
        UserInfoEntry firebaseInfo = new UserInfoEntry();

        CommonChecks.checkNotEmpty("firebase");
        String localId = response.localId;
        // The local id becomes the uid of the main entry, so an empty one is rejected here before
        // any account is built.
        CommonChecks.checkNotEmpty(localId);
        firebaseInfo.uid = localId;
        firebaseInfo.providerId = "firebase";
        firebaseInfo.email = response.email;
        firebaseInfo.displayName = response.displayName;

        Uri parse;
        // A missing or empty photo URL leaves photoUrlString and photoUri unset rather than
        // storing an empty Uri; the same rule repeats for each provider entry.
        if (!TextUtils.isEmpty(response.photoUrl)) {
            parse = Uri.parse(response.photoUrl);
        } else {
            parse = null;
        }

        if (parse != null) {
            firebaseInfo.photoUrlString = parse.toString();
            firebaseInfo.photoUri = parse;
        }

        firebaseInfo.emailVerified = response.emailVerified;
        // The main entry carries no raw user info, while each provider entry copies its own from
        // the response.
        firebaseInfo.rawUserInfo = null;
        firebaseInfo.phoneNumber = response.phoneNumber;

        arrayList.add(firebaseInfo);

        // response.providerInfo itself is dereferenced, so it must be non-null even when it holds
        // nothing; a null or empty item list yields an account with only the main entry.
        List providerInfos = response.providerInfo.items;
        if (providerInfos != null && !providerInfos.isEmpty()) {
            for (int i = 0; i < providerInfos.size(); i++) {
                ProviderInfoEntry entry = (ProviderInfoEntry) providerInfos.get(i);
                UserInfoEntry info = new UserInfoEntry();

                CommonChecks.checkNotNull(entry);

                info.uid = entry.rawId;
                String providerId = entry.providerId;
                CommonChecks.checkNotEmpty(providerId);

                info.providerId = providerId;
                info.displayName = entry.displayName;

                String photoUrl = entry.photoUrl;
                Uri photoUri;
                if (!TextUtils.isEmpty(photoUrl)) {
                    photoUri = Uri.parse(photoUrl);
                } else {
                    photoUri = null;
                }

                if (photoUri != null) {
                    info.photoUrlString = photoUri.toString();
                    info.photoUri = photoUri;
                }

                info.email = entry.email;
                info.phoneNumber = entry.phoneNumber;
                // Provider entries are always marked unverified, whatever the response reports for
                // the main account.
                info.emailVerified = false;
                info.rawUserInfo = entry.rawUserInfo;
                arrayList.add(info);
            }
        }
        AccountRef firebaseUser = new AccountRef(app, arrayList);

        long lastSignInAt = response.lastSignInAt;
        long createdAt = response.createdAt;
        firebaseUser.metadata = new UserMetadata(lastSignInAt, createdAt);

        firebaseUser.newUser = response.newUser;
        firebaseUser.oauthCredential = response.oauthCredential;
        firebaseUser.setMultiFactorInfo(AuthHelpers.toMultiFactorInfoList(response.mfaEnrollments));
        List passkeys = response.passkeys;
        // A missing passkey list becomes an empty one, so the account never carries null here.
        if (passkeys == null) {
            passkeys = new ArrayList();
        }
        firebaseUser.passkeys = passkeys;
        return firebaseUser;
    }

    /**
     * Delegates to the helper in primary or secondary; the boundary is inclusive, so a 64-byte
     * input goes to primary and a 65-byte one to secondary, and the int argument is passed through
     * unchanged.
     */
    @Override
    public byte[] doFinal(byte[] bArr, int i) throws InvalidAlgorithmParameterException, InvalidKeyException,
            NoSuchAlgorithmException, BadPaddingException, IllegalBlockSizeException, ShortBufferException {
        // inputs up to 64 bytes go to the primary function, longer ones to the secondary
        if (bArr.length <= 64) {
            return ((SmallInputPrf) primary).compute(bArr, i);
        }
        return ((LargeInputPrf) secondary).compute(bArr, i);
    }

    /**
     * Runs the remote half of a Play services API call: o is the connected client and o2 the
     * TaskCompletionSource behind the caller's Task. Each branch wraps that source in a callback
     * stub, writes the stub binder, the request held in secondary and default API metadata into a
     * parcel, then transacts with a branch-specific code. The write order must match what the
     * service reads: binder, then request, then metadata.
     */
    @Override
    public void accept(Object o, Object o2) {
        switch (kind) {
            // Kind 18: revoke-access request on the authorization service, status callback variant
            // 1, transaction code 3.
            case 18: {
                IdentityApiClient apiClient = (IdentityApiClient) primary;
                TaskCompletionSource taskCompletionSource = (TaskCompletionSource) o2;
                BaseGmsClient client = (AuthorizationServiceClient) o;

                StatusCallbackStub callback = new StatusCallbackStub(apiClient, taskCompletionSource, 1);
                ServiceProxy proxy = (AuthorizationServiceProxy) client.getService();
                RevokeAccessRequest revokeAccessRequest = (RevokeAccessRequest) secondary;
                ApiMetadataInfo metadata = AuthHelpers.defaultApiMetadata();
                Parcel parcel = proxy.obtainData();
                int marker = ParcelUtil.marker;
                parcel.writeStrongBinder(callback);
                ParcelUtil.writeTyped(parcel, revokeAccessRequest);
                ParcelUtil.writeTyped(parcel, metadata);
                proxy.transact(parcel, 3);
                return;
            }
            // Kind 19: clear-token request on the authorization service, status callback variant
            // 2, transaction code 4.
            case 19: {
                IdentityApiClient apiClient = (IdentityApiClient) primary;
                TaskCompletionSource taskCompletionSource = (TaskCompletionSource) o2;
                BaseGmsClient client = (AuthorizationServiceClient) o;

                StatusCallbackStub callback = new StatusCallbackStub(apiClient, taskCompletionSource, 2);
                ServiceProxy proxy = (AuthorizationServiceProxy) client.getService();
                ClearTokenRequest clearTokenRequest = (ClearTokenRequest) secondary;
                ApiMetadataInfo metadata = AuthHelpers.defaultApiMetadata();
                Parcel parcel = proxy.obtainData();
                int marker = ParcelUtil.marker;
                parcel.writeStrongBinder(callback);
                ParcelUtil.writeTyped(parcel, clearTokenRequest);
                ParcelUtil.writeTyped(parcel, metadata);
                proxy.transact(parcel, 4);
                return;
            }
            // Kind 20: authorization request on the authorization service with a result callback,
            // transaction code 1.
            case 20: {
                IdentityApiClient apiClient = (IdentityApiClient) primary;
                TaskCompletionSource taskCompletionSource = (TaskCompletionSource) o2;
                BaseGmsClient client = (AuthorizationServiceClient) o;
                ResultCallbackStub callback = new ResultCallbackStub(apiClient, taskCompletionSource);
                ServiceProxy proxy = (AuthorizationServiceProxy) client.getService();
                AuthorizationRequest authorizationRequest = (AuthorizationRequest) secondary;
                ApiMetadataInfo metadata = AuthHelpers.defaultApiMetadata();
                Parcel parcel = proxy.obtainData();
                int marker = ParcelUtil.marker;
                parcel.writeStrongBinder(callback);
                ParcelUtil.writeTyped(parcel, authorizationRequest);
                ParcelUtil.writeTyped(parcel, metadata);
                proxy.transact(parcel, 1);
                return;
            }
            // Kind 21: request on the sign-in service proxy with result callback variant 1 and
            // code 3; equal codes in different branches go to different proxies and are not the
            // same operation.
            case 21: {
                IdentityApiClient apiClient = (IdentityApiClient) primary;
                TaskCompletionSource taskCompletionSource = (TaskCompletionSource) o2;
                BaseGmsClient client = (SignInServiceClient) o;

                ResultCallbackStub callback = new ResultCallbackStub(apiClient, taskCompletionSource, 1);
                ServiceProxy proxy = (SignInServiceProxy) client.getService();
                AuthRequestInfo authRequestInfo = (AuthRequestInfo) secondary;
                ApiMetadataInfo metadata = AuthHelpers.defaultApiMetadata();
                Parcel parcel = proxy.obtainData();
                int marker = ParcelUtil.marker;
                parcel.writeStrongBinder(callback);
                ParcelUtil.writeTyped(parcel, authRequestInfo);
                ParcelUtil.writeTyped(parcel, metadata);
                proxy.transact(parcel, 3);
                return;
            }
            // Every other kind is treated as the sign-in service call carrying a ComplexRequest,
            // result callback variant 0 and code 1, so an instance built for some other role that
            // reaches accept fails on one of these casts.
            default: {
                IdentityApiClient apiClient = (IdentityApiClient) primary;
                TaskCompletionSource taskCompletionSource = (TaskCompletionSource) o2;
                BaseGmsClient client = (SignInServiceClient) o;

                ResultCallbackStub callback = new ResultCallbackStub(apiClient, taskCompletionSource, 0);
                ServiceProxy proxy = (SignInServiceProxy) client.getService();
                ComplexRequest complexRequest = (ComplexRequest) secondary;
                ApiMetadataInfo metadata = AuthHelpers.defaultApiMetadata();
                Parcel parcel = proxy.obtainData();
                int marker = ParcelUtil.marker;
                parcel.writeStrongBinder(callback);
                ParcelUtil.writeTyped(parcel, complexRequest);
                ParcelUtil.writeTyped(parcel, metadata);
                proxy.transact(parcel, 1);
                return;
            }
        }
    }

    /**
     * Hands out the restored bundle stored under str only once: the key is removed after reading,
     * so a second call with the same key returns null. When the last key is taken the whole
     * restored bundle is dropped, and saveState then has nothing restored to merge. Calling before
     * restoreState has marked the store restored reports an illegal-state error.
     */
    public Bundle consumeRestoredState(String str) {
        SavedStateStore store = (SavedStateStore) primary;
        if (store.restored) {
            Bundle bundle = store.restoredState;
            // Null here means either nothing was restored or every restored key has already been
            // consumed.
            if (bundle == null) {
                return null;
            }
            Bundle bundle2 = bundle.containsKey(str) ? SharedUtils.getBundle(str, bundle) : null;
            bundle.remove(str);
            if (bundle.isEmpty()) {
                store.restoredState = (Bundle) null;
            }
            return bundle2;
        } else {
            Errors.illegalState("You can 'consumeRestoredStateForKey' only after the corresponding component has moved to the 'CREATED' state");
            return null;
        }
    }

    /**
     * Removes this entry from the holder's pending queue by equality; the log line runs when
     * entries remain in the queue after the removal.
     */
    @Override
    public void removeFromQueue(Object o) {
        RequestHolder holder = (RequestHolder) secondary;
        ConfigEntry entry = (ConfigEntry) primary;

        ((ConcurrentLinkedQueue) holder.pending).remove(entry);
        if (!((ConcurrentLinkedQueue) holder.pending).isEmpty()) {
            Log.e("SettingsChannel", "The queue becomes empty after removing config generation " + entry.generation);
        }
    }

    /**
     * Lets action fill a FunctionSignatureBuilder, then records it in the handler's entries map
     * under a signature key: the class name from primary, a dot, the function name, the parameter
     * descriptors joined with no separator inside parentheses, then the return descriptor. The
     * stored value pairs the return qualifiers with the parameter qualifiers in parameter order.
     * Registering the same signature again replaces the earlier info.
     */
    public void registerFunction(String str, BuilderAction action) {
        Map signatures = ((DispatchHandler) secondary).entries;
        FunctionSignatureBuilder builder = new FunctionSignatureBuilder(this, str);
        action.invoke(builder);
        String className = (String) primary;

        ArrayList arrayList = builder.parameters;
        ArrayList arrayList2 = new ArrayList(CollectionUtils.collectionSizeOrDefault(arrayList));
        Iterator it2 = arrayList.iterator();

        while (it2.hasNext()) {
            arrayList2.add((String) ((ValuePair) it2.next()).first);
        }

        String returnDescriptor = (String) builder.returnType.first;
        returnDescriptor.getClass();
        // A return descriptor longer than one character is wrapped as L...; while a one-character
        // one is kept, so a return of "Z" gives a key ending in ")Z" and "java/lang/Object" gives
        // one ending in ")Ljava/lang/Object;"; parameters go through DESCRIPTOR_TRANSFORM instead.
        String signature = className + "." + new StringBuilder().append(str).append('(')
                .append(ListUtils.joinToString(arrayList2, "", null, null, SignatureLambdas.DESCRIPTOR_TRANSFORM, 30))
                .append(')').append(returnDescriptor.length() > 1 ? "L" + returnDescriptor + ";" : returnDescriptor).toString();

        TypeQualifiers returnQualifiers = (TypeQualifiers) builder.returnType.second;

        ArrayList arrayList4 = new ArrayList(CollectionUtils.collectionSizeOrDefault(arrayList));
        Iterator it3 = arrayList.iterator();

        while (it3.hasNext()) {
            arrayList4.add((TypeQualifiers) ((ValuePair) it3.next()).second);
        }
        signatures.put(signature, new EnhancementInfo(returnQualifiers, arrayList4));
    }

    /**
     * Prefers the attributes' default type with its arguments replaced by star projections; with
     * no default type, or a null replacement, it falls back to the lazy error type in primary,
     * built on first access and reused afterwards.
     */
    public UnwrappedKotlinType resolveType(ErasureAttributes attributes) {
        UnwrappedKotlinType starProjected;
        SimpleKotlinType defaultType = attributes.defaultType;
        if (defaultType != null && (starProjected = CommonChecks.replaceArgumentsWithStarProjections(defaultType)) != null) {
            return starProjected;
        }

        return (ErrorKotlinType) ((Lazy) primary).getValue();
    }

    /**
     * Builds a ComponentBundle from two fresh IndexedSupplier instances, the default config, an
     * EventStore fetched from the provider in primary at call time, and the provider in secondary
     * passed along without being resolved.
     */
    @Override
    public Object get() {
        IndexedSupplier supplier = new IndexedSupplier(16);
        IndexedSupplier supplier2 = new IndexedSupplier(15);
        EventStore eventStore = (EventStore) ((ComponentProvider) primary).get();
        ComponentProvider provider = (ComponentProvider) secondary;
        ConfigDefaults defaults = ConfigDefaults.DEFAULT;
        return new ComponentBundle(supplier, supplier2, defaults, eventStore, provider);
    }

    /**
     * Both arguments are null-checked by getClass, then the pair is wrapped in an ErasureKey and
     * handed to the function that the kind-12 constructor built with createMemoizedFunction.
     */
    public KotlinTypeRef substitute(TypeParameterRef parameter, ErasureAttributes attributes) {
        parameter.getClass();
        attributes.getClass();
        return (KotlinTypeRef) ((MemoizedFunction) secondary).invoke(new ErasureKey(parameter, attributes));
    }

    /**
     * Returns the id cached under the key's qualified name, running the computation at most once
     * per name through this method. The first read takes no lock; on a miss the map is locked and
     * read again before computing, and the result is stored with putIfAbsent and returned.
     */
    public int getOrComputeId(ClassKey key) {
        key.getClass();
        ConcurrentHashMap concurrentHashMap = (ConcurrentHashMap) primary;
        String name = key.qualifiedName();
        name.getClass();
        LambdaDispatch compute = new LambdaDispatch(this, 23);
        concurrentHashMap.getClass();
        Integer num = (Integer) concurrentHashMap.get(name);
        if (num == null) {
            int intValue;
            // Second read under the lock: another thread may have stored the name between the
            // unlocked read and acquiring the lock, and its value is then reused instead of
            // computing again.
            synchronized (concurrentHashMap) {
                Number number = (Integer) concurrentHashMap.get(name);
                if (number == null) {
                    Object computed = compute.invoke(name);
                    concurrentHashMap.putIfAbsent(name, ((Number) computed).intValue());
                    number = (Integer) computed;
                }
                intValue = number.intValue();
            }
            return intValue;
        }
        return num;
    }

    /**
     * Scans the registered providers under the store lock for one under the SavedStateHandles
     * provider key and returns it; with no such provider, or a null value under that key, the
     * result is null.
     */
    public StateSupplier findSavedStateHandles() {
        SavedStateStore store = (SavedStateStore) primary;
        synchronized (store.lock) {
            Iterator it2 = store.providers.entrySet().iterator();
            while (it2.hasNext()) {
                Map.Entry entry = (Map.Entry) it2.next();
                String str = (String) entry.getKey();
                StateSupplier value = (StateSupplier) entry.getValue();
                if (Equality.areEqual(str, "androidx.lifecycle.internal.SavedStateHandlesProvider")) {
                    if (value != null) {
                        return value;
                    }
                }
            }
            return null;
        }
    }

    /**
     * Looks the name up as a string resource within the package captured by the Context
     * constructor; getIdentifier yields 0 for an unknown name, which becomes null rather than
     * reaching getString, which would throw.
     */
    public String getStringResource(String str) {
        Resources resources = (Resources) primary;
        int identifier = resources.getIdentifier(str, "string", (String) secondary);
        if (identifier == 0) {
            return null;
        }
        return resources.getString(identifier);
    }

    /**
     * Attaches the store directly; restoreState performs the same attach on its own when the store
     * is not attached yet.
     */
    public void attachRegistry() {
        ((SavedStateStore) primary).performAttach();
    }

    /**
     * Loads the registry's bundle from the one under the fixed registry key, and may run only once
     * and only before the owner's lifecycle reaches STARTED; the store is attached first if
     * needed. A null bundle, or one without the key, still marks the store restored with no state,
     * so later consumeRestoredState calls return null instead of failing. A second call or a late
     * call reports an illegal-state error.
     */
    public void restoreState(Bundle bundle) {
        SavedStateStore store = (SavedStateStore) primary;

        LifecycleHost owner = store.owner;
        if (!store.attached) {
            store.performAttach();
        }
        // compareTo below zero means the current state is ordered before STARTED, for example
        // CREATED.
        if (owner.getLifecycle().state.compareTo(LifecycleState.STARTED) < 0) {
            if (!store.restored) {
                store.restoredState = bundle != null && bundle.containsKey("androidx.lifecycle.BundlableSavedStateRegistry.key")
                        ? SharedUtils.getBundle("androidx.lifecycle.BundlableSavedStateRegistry.key", bundle) : null;
                store.restored = true;
                return;
            }
            Errors.illegalState("SavedStateRegistry was already restored.");
            return;
        }
        Failures.illegalStateWith(owner.getLifecycle().state, "performRestore cannot be called when owner is ");
    }

    /**
     * Copies any restored entries not yet consumed into a new bundle first, then adds each
     * registered provider's current bundle under its key, so a provider overrides an unconsumed
     * restored entry with the same name. The result goes into bundle under the fixed registry key
     * only when it holds at least one entry.
     */
    public void saveState(Bundle bundle) {
        SavedStateStore store = (SavedStateStore) primary;

        Bundle savedBundle = BundleUtils.bundleOf(Arrays.copyOf(new ValuePair[0], 0));
        Bundle bundle2 = store.restoredState;
        if (bundle2 != null) {
            savedBundle.putAll(bundle2);
        }
        // The providers map is iterated under the store lock, the same lock registerProvider
        // holds, so a registration through that method cannot change the map mid-iteration.
        synchronized (store.lock) {
            Iterator it2 = store.providers.entrySet().iterator();
            while (it2.hasNext()) {
                Map.Entry entry = (Map.Entry) it2.next();
                String str = (String) entry.getKey();
                Bundle bundle3 = ((StateSupplier) entry.getValue()).saveState();
                str.getClass();
                savedBundle.putBundle(str, bundle3);
            }
        }
        if (!savedBundle.isEmpty()) {
            bundle.putBundle("androidx.lifecycle.BundlableSavedStateRegistry.key", savedBundle);
        }
    }

    /**
     * Registers supplier under str while holding the store lock; a duplicate key throws
     * IllegalArgumentException and keeps the first registration, and a null supplier fails at
     * getClass before the lock is taken.
     */
    public void registerProvider(String str, StateSupplier supplier) {
        supplier.getClass();
        SavedStateStore store = (SavedStateStore) primary;
        synchronized (store.lock) {
            if (store.providers.containsKey(str)) {
                throw new IllegalArgumentException("SavedStateProvider with the given key is already registered");
            }
            store.providers.put(str, supplier);
        }
    }

    /**
     * Stops tracking a TaskCompletionSource once its task finishes. Kind 14 removes it under the
     * tracker's lock; every other kind removes it without locking, reading the tracker from
     * secondary and the source from primary, which is the layout the TaskTracker constructor
     * builds.
     */
    @Override
    public void onComplete(Task task) {
        switch (kind) {
            case 14: {
                LockedTaskTracker tracker = (LockedTaskTracker) primary;
                TaskCompletionSource source = (TaskCompletionSource) secondary;
                synchronized (tracker.lock) {
                    tracker.pendingSources.remove(source);
                    return;
                }
            }
            default: {
                TaskTracker tracker = (TaskTracker) secondary;

                tracker.pendingSources.remove((TaskCompletionSource) primary);
                return;
            }
        }
    }

    /**
     * Registers RecreationHook for recreation only while the store still allows saving state,
     * otherwise it reports an illegal-state error. A Recreator is created on first use and kept in
     * secondary, and the hook's class name goes into its LinkedHashSet, so repeated calls record
     * the name only once.
     */
    public void scheduleAutoRecreate() {
        SavedStateStore store = (SavedStateStore) primary;
        if (store.allowingSavingState) {
            Recreator recreator = (Recreator) secondary;
            secondary = recreator == null ? new Recreator(this) : recreator;

            try {
                // Only probes for a no-argument constructor and discards the result; a missing one
                // becomes IllegalArgumentException with the reflection failure attached as cause.
                RecreationHook.class.getDeclaredConstructor(new Class[0]);
            } catch (NoSuchMethodException e) {
                throw new IllegalArgumentException("Class " + RecreationHook.class.getSimpleName() + " must have default constructor in order to be automatically recreated", e);
            }

            Recreator current = (Recreator) secondary;
            if (current != null) {
                String name = RecreationHook.class.getName();

                LinkedHashSet foundClassNames = (LinkedHashSet) current.classNames;
                foundClassNames.add(name);
                return;
            }
            return;
        }
        Errors.illegalState("Can not perform this action after onSaveInstanceState");
    }

    /**
     * Computes the upper bounds used for a type parameter. For a class bound, each type argument
     * survives only if it exists, its parameter is not already being visited and its type is known
     * to the substitution; otherwise it becomes a star projection. A flexible type gets this on
     * both its lower and upper bound before being rebuilt. A bound that is itself a type parameter
     * recurses into that parameter's own bounds unless it is already visited, in which case
     * resolveType supplies the result.
     */
    public SetCollector resolveBounds(TypeSubstitutorRef substitutor, List list, ErasureAttributes attributes) {
        TypeSubstitutionRef substitution = substitutor.substitution;
        SetCollector result = new SetCollector();
        Iterator it2 = list.iterator();
        // only the first upper bound is taken into account
        if (it2.hasNext()) {
            KotlinTypeRef bound = (KotlinTypeRef) it2.next();
            ClassifierRef declaration = bound.getConstructor().getDeclaration();

            if (declaration instanceof ClassDeclaration) {
                Set set = attributes.visitedParameters;
                UnwrappedKotlinType unwrapped = bound.unwrap();
                UnwrappedKotlinType replaced;

                if (unwrapped instanceof FlexibleKotlinType) {
                    FlexibleKotlinType flexible = (FlexibleKotlinType) unwrapped;

                    SimpleKotlinType lower = flexible.lowerBound;
                    // A type without parameters, or whose constructor has no declaration, is left
                    // unchanged.
                    if (!lower.getConstructor().getParameters().isEmpty() && lower.getConstructor().getDeclaration() != null) {
                        Iterable parameters = lower.getConstructor().getParameters();
                        ArrayList arrayList = new ArrayList(CollectionUtils.collectionSizeOrDefault(parameters));

                        for (TypeParameterRef parameter : (Iterable<TypeParameterRef>) parameters) {
                            List arguments = bound.getArguments();

                            // getOrNull yields null when the bound has no argument at the
                            // parameter's index, and that missing argument is starred below.
                            TypeProjection projection = (TypeProjection) ListUtils.getOrNull(parameter.getIndex(), arguments);

                            // A parameter already in visitedParameters is starred, which cuts
                            // cycles through bounds that mention their own parameter, such as T :
                            // Comparable<T>.
                            boolean contains = set != null && set.contains(parameter);
                            if (projection == null || contains) {
                                projection = new StarTypeProjection(parameter);
                            } else {
                                KotlinTypeRef projected = projection.getType();
                                projected.getClass();
                                // An argument whose type has no entry in the substitution is
                                // starred as well, so only substitutable arguments are kept.
                                if (substitution.lookup(projected) == null) {
                                    projection = new StarTypeProjection(parameter);
                                }
                            }
                            arrayList.add(projection);
                        }
                        lower = SharedUtils.replaceArguments(lower, arrayList, null, 2);
                    }
                    SimpleKotlinType upper = flexible.upperBound;
                    if (!upper.getConstructor().getParameters().isEmpty() && upper.getConstructor().getDeclaration() != null) {
                        Iterable parameters2 = upper.getConstructor().getParameters();
                        ArrayList arrayList2 = new ArrayList(CollectionUtils.collectionSizeOrDefault(parameters2));

                        for (TypeParameterRef parameter2 : (Iterable<TypeParameterRef>) parameters2) {
                            List arguments2 = bound.getArguments();
                            TypeProjection projection2 = (TypeProjection) ListUtils.getOrNull(parameter2.getIndex(), arguments2);
                            boolean contains2 = set != null && set.contains(parameter2);

                            if (projection2 == null || contains2) {
                                projection2 = new StarTypeProjection(parameter2);
                            } else {
                                KotlinTypeRef projected2 = projection2.getType();
                                projected2.getClass();
                                if (substitution.lookup(projected2) == null) {
                                    projection2 = new StarTypeProjection(parameter2);
                                }
                            }
                            arrayList2.add(projection2);
                        }

                        upper = SharedUtils.replaceArguments(upper, arrayList2, null, 2);
                    }

                    replaced = TypeFactory.flexibleType(lower, upper);
                } else {
                    if (unwrapped instanceof SimpleKotlinType) {
                        SimpleKotlinType simple = (SimpleKotlinType) unwrapped;
                        if (!simple.getConstructor().getParameters().isEmpty() && simple.getConstructor().getDeclaration() != null) {
                            Iterable parameters3 = simple.getConstructor().getParameters();
                            ArrayList arrayList3 = new ArrayList(CollectionUtils.collectionSizeOrDefault(parameters3));

                            for (TypeParameterRef parameter3 : (Iterable<TypeParameterRef>) parameters3) {
                                List arguments3 = bound.getArguments();
                                TypeProjection projection3 = (TypeProjection) ListUtils.getOrNull(parameter3.getIndex(), arguments3);
                                boolean contains3 = set != null && set.contains(parameter3);

                                if (projection3 == null || contains3) {
                                    projection3 = new StarTypeProjection(parameter3);
                                } else {
                                    KotlinTypeRef projected3 = projection3.getType();
                                    projected3.getClass();
                                    if (substitution.lookup(projected3) == null) {
                                        projection3 = new StarTypeProjection(parameter3);
                                    }
                                }

                                arrayList3.add(projection3);
                            }

                            replaced = SharedUtils.replaceArguments(simple, arrayList3, null, 2);
                        } else {
                            replaced = simple;
                        }
                    } else {
                        // An unwrapped type that is neither flexible nor simple reaches the
                        // unexpected-branch failure.
                        Failures.unexpectedBranch();
                        return null;
                    }
                }
                // The rewritten type first inherits the enhancement of the original unwrapped
                // type, then is substituted with the mode value 3 before being collected.
                result.add(substitutor.safeSubstitute(3, TypeEnhancements.inheritEnhancement(replaced, unwrapped)));
            } else if (declaration instanceof TypeParameterRef) {
                Set set2 = attributes.visitedParameters;
                // A parameter bound is expanded only the first time it is met in this attribute
                // set; a revisited one yields the fallback type instead of recursing again.
                if (set2 == null || !set2.contains(declaration)) {
                    List upperBounds = ((TypeParameterRef) declaration).getUpperBounds();
                    upperBounds.getClass();
                    result.addAll(resolveBounds(substitutor, upperBounds, attributes));
                } else {
                    UnwrappedKotlinType type = resolveType(attributes);
                    result.add(type);
                }
            }
        }
        MapCollector backing = result.backing;
        backing.build();
        // After build() finalises the backing map, size 0 returns the shared EMPTY collector; that
        // happens for an empty list or a first bound whose declaration is neither a class nor a
        // type parameter.
        if (backing.size <= 0) {
            return SetCollector.EMPTY;
        }
        return result;
    }

    /**
     * Handles a successful response per kind; the token branches build a SecureTokenState of type
     * Bearer, with expiry read from the id token, and pass this instance along to the dispatcher
     * next to the callbacks.
     */
    @Override
    public void onSuccess(ApiResponse apiResponse) {
        switch (kind) {
            case 25: {
                AuthCallbacks callbacks = (AuthCallbacks) primary;
                SignInResponse response = (SignInResponse) apiResponse;
                // Kind 25 needs both an id token and a refresh token; a response missing either
                // fails the callbacks with a fixed status string instead of processing partial
                // tokens.
                if (!TextUtils.isEmpty(response.idToken) && !TextUtils.isEmpty(response.refreshToken)) {
                    long expiresIn = TokenUtils.expiresInSeconds(response.idToken);

                    SecureTokenState tokenState = new SecureTokenState(response.refreshToken, response.idToken, Long.valueOf(expiresIn), "Bearer");
                    ((AuthFlow) secondary).dispatcher.processTokens(tokenState, null, null, Boolean.FALSE, null, callbacks, this);
                } else {
                    callbacks.fail(ParcelReader.toStatus("INTERNAL_SUCCESS_SIGN_OUT"));
                }
                return;
            }
            // Kind 26 routes by the original request in primary: a PhoneEnrollmentRequest delivers
            // only the session info, a TotpEnrollmentRequest the whole response, and any other
            // request type reports an illegal-argument error.
            case 26: {
                AuthCallbacks callbacks = (AuthCallbacks) secondary;
                EnrollmentResponse response = (EnrollmentResponse) apiResponse;

                EnrollmentRequest enrollmentRequest = (EnrollmentRequest) primary;
                if (enrollmentRequest instanceof PhoneEnrollmentRequest) {
                    callbacks.deliverSessionInfo(response.getSessionInfo());
                } else if (enrollmentRequest instanceof TotpEnrollmentRequest) {
                    callbacks.deliverTotpEnrollment(response);
                } else {
                    Errors.illegalArgument(Texts.concat("startMfaEnrollmentRequest must be an instance of either StartPhoneMfaEnrollmentRequest or StartTotpMfaEnrollmentRequest but was ", enrollmentRequest.getClass().getName(), "."));
                }
                return;
            }
            // Kind 27 has no empty-token check, unlike kind 25, and processes whatever tokens came
            // back, with the dispatcher taken from the holder in secondary.
            case 27: {
                TokenResponse response = (TokenResponse) apiResponse;

                long expiresIn = TokenUtils.expiresInSeconds(response.idToken);

                SecureTokenState tokenState = new SecureTokenState(response.refreshToken, response.idToken, Long.valueOf(expiresIn), "Bearer");
                ((AuthRequestDispatcher) ((RequestHolder) secondary).dispatcher).processTokens(tokenState, null, null, Boolean.FALSE, null, (AuthCallbacks) primary, this);
                return;
            }
            // Any other kind only signals completion on the callbacks in primary.
            default: {
                ((AuthCallbacks) primary).complete();
                return;
            }
        }
    }

    /**
     * Caches the availability result per minimum APK version of the client. A cached entry is
     * returned at once; otherwise the cache is scanned under its lock, and either a higher version
     * stored as 0 lets 0 be stored for this version without consulting the services, or the
     * availability check runs and its result is stored.
     */
    public int resolveAvailability(Context context, BaseGmsClient client) {
        CommonChecks.checkNotNull(context);
        CommonChecks.checkNotNull(client);

        int minVersion = client.getMinApkVersion();
        SparseIntArray sparseIntArray = (SparseIntArray) primary;
        int cached;
        synchronized (sparseIntArray) {
            // -1 marks a missing entry, because SparseIntArray returns the supplied default for an
            // absent key.
            cached = sparseIntArray.get(minVersion, -1);
        }
        if (cached != -1) {
            return cached;
        }

        SparseIntArray cache = (SparseIntArray) primary;
        synchronized (cache) {
            int result = 0;
            int index = 0;
            // a higher cached version that was available means this one is too
            while (true) {
                if (index >= cache.size()) {
                    result = -1;
                    break;
                }
                int version = cache.keyAt(index);
                // For example, with 12000 cached as 0 and a minVersion of 9000, the scan breaks
                // with result still 0 and 9000 is stored as 0 without any check.
                if (version > minVersion && cache.get(version) == 0) {
                    break;
                }
                index++;
            }
            if (result == -1) {
                result = ((ServicesAvailability) secondary).checkAvailability(context, minVersion);
            }
            cache.put(minVersion, result);
            return result;
        }
    }

    /**
     * Starts linking credential to accountRef. If the account already lists the credential's
     * provider, a Task failed with a fixed status code comes back at once and nothing runs.
     * Otherwise an operation is chosen by credential type, given the app, user and callback, and
     * started through executeTask.
     */
    public Task startRequest(AuthApp app, final AccountRef accountRef, AuthCredentialRef credential, String str, UserUpdateCallback callback) {
        CommonChecks.checkNotNull(app);
        CommonChecks.checkNotNull(credential);
        CommonChecks.checkNotNull(accountRef);
        CommonChecks.checkNotNull(callback);

        List providerIds = accountRef.providerIds;
        if (providerIds != null && providerIds.contains(credential.getProvider())) {
            return Tasks.forException(ExceptionMapper.toException(new Status(17015, null, null, null)));
        }
        if (credential instanceof EmailCredential) {
            final EmailCredential emailCredential = (EmailCredential) credential;
            // An email credential without a sign-in link goes to the email-and-password operation,
            // the only path that receives str; one with a link uses the link operation.
            if (TextUtils.isEmpty(emailCredential.signInLink)) {
                AuthOperation operation = new EmailPasswordLinkOperation(emailCredential, str);
                operation.app = app;
                operation.user = accountRef;

                operation.callback = callback;
                operation.attachCallback(callback);
                return executeTask(operation);
            }
            AuthOperation operation2 = new EmailLinkOperation(emailCredential);
            operation2.app = app;
            operation2.user = accountRef;

            operation2.callback = callback;

            operation2.attachCallback(callback);
            return executeTask(operation2);
        } else if (credential instanceof PhoneCredential) {
            final PhoneCredential phoneCredential = (PhoneCredential) credential;
            FeatureFlags.check();
            AuthOperation operation3 = new PhoneLinkOperation(phoneCredential, 0);
            operation3.app = app;
            operation3.user = accountRef;

            operation3.callback = callback;
            operation3.attachCallback(callback);
            return executeTask(operation3);
        } else {
            AuthOperation operation4 = new CredentialLinkOperation(credential);
            operation4.app = app;

            operation4.user = accountRef;

            operation4.callback = callback;
            operation4.attachCallback(callback);
            return executeTask(operation4);
        }
    }

    /**
     * Runs the operation on the executor in primary and returns the Task of a fresh
     * TaskCompletionSource; only the runnable holds that source, so the returned Task completes
     * only when the runnable sets a result or an error.
     */
    public Task executeTask(AuthOperation operation) {
        TaskCompletionSource taskCompletionSource = new TaskCompletionSource();
        Executor executor = (Executor) primary;
        TaskRunnable runnable = new TaskRunnable(1);
        runnable.owner = this;
        runnable.operation = operation;
        runnable.completionSource = taskCompletionSource;
        executor.execute(runnable);
        return taskCompletionSource.getTask();
    }

    /**
     * Turns the message into a Status and fails the callbacks, which sit in primary for kinds 25
     * and 27 but in secondary for kind 26, matching where onSuccess reads them; every other kind
     * forwards the raw message to the FailureSink in secondary.
     */
    @Override
    public void failWithMessage(String str) {
        switch (kind) {
            case 27: {
                Status status = ParcelReader.toStatus(str);
                ((AuthCallbacks) primary).fail(status);
                return;
            }
            case 26: {
                Status status2 = ParcelReader.toStatus(str);

                ((AuthCallbacks) secondary).fail(status2);
                return;
            } case 25: {
                Status status3 = ParcelReader.toStatus(str);
                ((AuthCallbacks) primary).fail(status3);
                return;
            } default: {
                FailureSink sink = (FailureSink) secondary;
                sink.reportFailure(str);
            }
        }
    }

    /**
     * Leaves both slots null; the boolean only selects this overload.
     */
    public TaskBridge(int kind, boolean z) {
        this.kind = kind;
    }

    /**
     * The order is swapped here: the first object goes to secondary and the second to primary,
     * unlike the other constructors taking two objects.
     */
    public TaskBridge(Object o, Object o1, int kind, boolean z) {
        this.kind = kind;
        secondary = o;
        primary = o1;
    }

    /**
     * Only o1 and o2 are stored, into primary and secondary; the first argument is not kept.
     */
    public TaskBridge(Object o, Object o1, Object o2, int kind) {
        this.kind = kind;
        primary = o1;
        secondary = o2;
    }

    /**
     * Kind 9 for getStringResource: stores the app's Resources and the package name that owns a
     * known library string, which then scopes every identifier lookup to that package.
     */
    public TaskBridge(Context context) {
        kind = 9;
        CommonChecks.checkNotNull(context);
        Resources resources = context.getResources();
        primary = resources;
        secondary = resources.getResourcePackageName(R.string.common_google_play_services_unknown_issue);
    }

    /**
     * Kind 17, read by onComplete's default branch; a null tracker is rejected here rather than
     * when the task completes.
     */
    public TaskBridge(TaskTracker tracker, TaskCompletionSource source) {
        kind = 17;
        primary = source;
        Objects.requireNonNull(tracker);
        secondary = tracker;
    }

    /**
     * Kind 12 for bound erasure: primary lazily creates the fallback type used by resolveType, and
     * secondary is the memoized function keyed by ErasureKey that substitute calls. The settings
     * argument is not stored.
     */
    public TaskBridge(ErasureSettings settings) {
        kind = 12;
        StorageManager storageManager = new StorageManager("Type parameter upper bound erasure results");
        DeferredLambda fallback = new DeferredLambda(this, 27);
        primary = LazyKt.lazy(fallback);
        secondary = storageManager.createMemoizedFunction(new LambdaDispatch(this, 22));
    }

    /**
     * Kind 3 also keeps, in secondary, a second instance of kind 2 over the same store; any other
     * kind stores only the store.
     */
    public TaskBridge(SavedStateStore store, int kind) {
        this.kind = kind;
        switch (kind) {
            case 3:
                primary = store;
                secondary = new TaskBridge(store, 2);
                return;
            default:
                primary = store;
                return;
        }
    }

    /**
     * Kind 8 keeps the value together with the thread that ran this constructor.
     */
    public TaskBridge(Object value) {
        kind = 8;
        primary = value;
        secondary = Thread.currentThread();
    }

    /**
     * Kind 4: on API 33 and above the view is prepared first, and assigning this instance as
     * target's listener replaces whatever listener target held before.
     */
    public TaskBridge(View view, InputMethodManager inputMethodManager, ImeSyncTarget target) {
        kind = 4;
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU) {
            ViewCompatHelper.prepareForApi33(view);
        }
        secondary = view;
        primary = inputMethodManager;
        target.listener = this;
    }

    /**
     * Kind 13 pairs the handler in primary with a new NumberedEntry in secondary.
     */
    public TaskBridge(DispatchHandler handler) {
        kind = 13;
        NumberedEntry entry = new NumberedEntry(12);
        primary = handler;
        secondary = entry;
    }

    /**
     * Kind 0 pairs the executor service in primary with a new SequentialQueue in secondary.
     */
    public TaskBridge(ExecutorService executorService) {
        kind = 0;
        secondary = new SequentialQueue(0);
        primary = executorService;
    }

    /**
     * Generic form storing the two objects in order, first in primary and second in secondary,
     * with no checks.
     */
    public TaskBridge(int kind, Object o, Object o1) {
        this.kind = kind;
        primary = o;
        secondary = o1;
    }

    /**
     * Kind 10 opens a JSON-coded method channel named flutter/textinput on messenger, with primary
     * holding the channel and secondary a fresh TextInputChannelHost. The handler is attached
     * last, so incoming calls can only arrive once both slots are filled.
     */
    public TaskBridge(MessengerRef messenger) {
        kind = 10;
        secondary = new TextInputChannelHost();
        DispatchHandler handler = new DispatchHandler(this, 22);
        MethodChannel channel = new MethodChannel(messenger, "flutter/textinput", JsonCodec.INSTANCE);
        primary = channel;
        channel.setMethodCallHandler(handler);
    }

    // Kind 4, the scribe handler: stylus handwriting through the view's InputMethodManager.
    @Override
    public boolean isFeatureAvailable() {
        // The API check runs first, so on older versions the result is false and the exception in
        // isStylusHandwritingAvailable is never reached.
        return Build.VERSION.SDK_INT >= Build.VERSION_CODES.UPSIDE_DOWN_CAKE && isStylusHandwritingAvailable();
    }

    @Override
    public boolean isStylusHandwritingAvailable() {
        // Below API 34 this throws instead of returning false; isFeatureAvailable is the variant
        // that can be called on any level.
        if (Build.VERSION.SDK_INT < Build.VERSION_CODES.UPSIDE_DOWN_CAKE) {
            throw new IllegalStateException("Requires API level 34 or higher.");
        }
        return ((InputMethodManager) primary).isStylusHandwritingAvailable();
    }

    @Override
    public void startStylusHandwriting() {
        // Needs only API 33, one level below the availability check, and starts handwriting on the
        // view kept in secondary.
        if (Build.VERSION.SDK_INT < Build.VERSION_CODES.TIRAMISU) {
            throw new IllegalStateException("Requires API level 33 or higher.");
        }
        ((InputMethodManager) primary).startStylusHandwriting((View) secondary);
    }
}
