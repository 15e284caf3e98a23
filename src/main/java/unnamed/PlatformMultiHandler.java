/*
 * Bundles many unrelated callback roles into one class, where the int kind picks the role and
 * payload holds that role's state. Each method casts payload to the type it needs: a declaration
 * renderer for the Kotlin-style rendering visitors, a Toolbar, ActionMenuView, cascading popup or
 * activity delegate for menu callbacks, a Stack for rope balancing, an ArrayList for spreading,
 * sign-in storage, a continuation for HTTP results, or a channel host for Flutter method calls.
 * Only onSuccess, setMessage, onMenuItemSelected, onMethodCall and hideOverflow branch on kind;
 * every other method trusts payload's runtime type. An instance therefore serves only the methods
 * whose cast matches the constructor that built it.
 */
package unnamed;

import android.content.Context;
import android.content.pm.PackageInfo;
import android.content.pm.PackageManager;
import android.graphics.Bitmap;
import android.graphics.ImageDecoder;
import android.os.Handler;
import android.os.SystemClock;
import android.text.TextUtils;
import android.util.Log;
import android.view.MenuItem;
import android.view.Window;
import android.widget.TextView;

import androidx.appcompat.widget.ActionMenuView;
import androidx.appcompat.widget.Toolbar;

import com.google.android.gms.auth.api.signin.GoogleSignInOptions;
import com.google.android.gms.tasks.Task;

import io.flutter.embedding.engine.FlutterJNI;

import java.io.IOException;
import java.lang.reflect.Method;
import java.nio.ByteBuffer;
import java.nio.charset.Charset;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Collection;
import java.util.Collections;
import java.util.HashMap;
import java.util.Iterator;
import java.util.List;
import java.util.Map;
import java.util.Stack;
import java.util.concurrent.CopyOnWriteArrayList;
import java.util.concurrent.atomic.AtomicReference;
import java.util.concurrent.locks.ReentrantLock;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;

import org.json.JSONException;

/**
 * The class implements many callback interfaces at once, but each instance answers correctly only
 * for the roles its constructor prepared payload for.
 */
public class PlatformMultiHandler extends ImeSyncTarget
        implements
        MenuBuilderCallback,
        MenuItemHoverCallback,
        MenuPresenterCallback,
        DeclarationVisitor,
        InstanceProvider,
        ValueFactory,
        ActivityResultHandler,
        HttpCallback,
        CompletionCallback,
        NeighborProvider,
        MethodCallHandler,
        MetadataArgumentVisitor {
    /**
     * Fallback info factory, used when the reflective lookup in the byte-marker constructor
     * throws.
     */
    public static final DefaultInfoFactory defaultSerializer = new DefaultInfoFactory(1);
    /**
     * Cached singleton set by getInstance and read only under the class monitor.
     */
    public static PlatformMultiHandler instance;
    /**
     * Role selector fixed at construction; the switch statements below test values 2, 15 and 16,
     * and the constructors assign others such as 0, 9 and 25.
     */
    public final int kind;
    /**
     * Role-specific state, replaced only by constructors in this class; its runtime type must
     * match the cast in whichever method is called.
     */
    public Object payload;

    /**
     * The byte parameter only tells this overload apart and is never read. Kind 4 gets an empty
     * AtomicReference, kind 22 gets the Stack used by pushByteString, and every other kind gets a
     * composite info factory.
     */
    public PlatformMultiHandler(int kind, byte marker) {
        this.kind = kind;

        switch (kind) {
            case 4:
                payload = new AtomicReference((Void) null);
                break;
            case 22:
                payload = new Stack<>();
                break;
            default:
                SchemaRegistry registry = SchemaRegistry.INSTANCE;
                InfoFactory messageInfoFactory;
                // Looks the descriptor-based factory up reflectively; any failure in loading the
                // class, finding getInstance or invoking it is caught and replaced by
                // defaultSerializer.
                try {
                    Class<?> descriptorMessageInfoFactoryClass = Class.forName(
                            "androidx.datastore.preferences.protobuf.DescriptorMessageInfoFactory");
                    Method getInstance = descriptorMessageInfoFactoryClass.getDeclaredMethod("getInstance");
                    messageInfoFactory = (InfoFactory) getInstance.invoke(null);
                } catch (Exception e) {
                    messageInfoFactory = defaultSerializer;
                }
                // SHARED is placed first and the looked-up or fallback factory second in the
                // composite's array.
                InfoFactory[] factories = {DefaultInfoFactory.SHARED, messageInfoFactory};
                CompositeInfoFactory compositeFactory = new CompositeInfoFactory();
                compositeFactory.factories = factories;
                Charset charSet = InternalCharsets.DEFAULT;
                payload = compositeFactory;
        }
    }

    /**
     * General-purpose constructor; the caller must pair kind with a payload of the type the target
     * methods cast to, such as a ChannelResult with kind 15.
     */
    public PlatformMultiHandler(Object payload, int kind) {
        this.kind = kind;
        this.payload = payload;
    }

    /**
     * Kind 0 wraps the sign-in storage that clearStorage later empties.
     */
    public PlatformMultiHandler(Context context) {
        kind = 0;
        SignInStorage cache = SignInStorage.getInstance(context);
        payload = cache;

        // Refreshes the storage before any read so the lookups below see its current contents.
        cache.refresh();

        // The stored options are read only when a default account name is present; an empty or
        // null name skips the lookup.
        String signInAccount = cache.readString("defaultGoogleSignInAccount");
        if (!TextUtils.isEmpty(signInAccount)) {
            // Options are stored under a key scoped to the account name, so each account has its
            // own entry.
            String key = SignInStorage.scopedKey("googleSignInOptions", signInAccount);
            String signInOptions = cache.readString(key);

            if (signInOptions != null) {
                // A JSONException from malformed stored options is swallowed, so construction
                // still completes.
                try {
                    GoogleSignInOptions.fromJson(signInOptions);
                } catch (JSONException e) {
                }
            }
        }
    }

    /**
     * Kind 9 holds a TextViewHelper built around the given view.
     */
    public PlatformMultiHandler(TextView textView) {
        kind = 9;
        payload = new TextViewHelper(textView);
    }

    /**
     * Kind 26 keeps a system channel on "flutter/system" with the JSON codec as payload. Any other
     * kind registers a method handler on "flutter/scribe" with the standard codec and leaves
     * payload null.
     */
    public PlatformMultiHandler(MessengerRef binMsgr, int kind) {
        this.kind = kind;
        switch (kind) {
            case 26:
                payload = new SystemChannel(binMsgr, "flutter/system", JsonCodec.INSTANCE, null);
                break;
            default:
                // The handler is a CallbackHolder pointing back at this instance, tagged 24.
                CallbackHolder handler = new CallbackHolder(this, 24);
                new MethodChannel(binMsgr, "flutter/scribe", StandardCodec.INSTANCE).setMethodCallHandler(handler);
        }
    }

    /**
     * Sets only kind; payload stays null.
     */
    public PlatformMultiHandler(char c, int kind) {
        this.kind = kind;
    }

    /**
     * Kind 25 is the list-building role used by addItem and addAllItems; size is only the initial
     * capacity.
     */
    public PlatformMultiHandler(int size) {
        kind = 25;
        payload = new ArrayList(size);
    }

    /**
     * The method lock and the inner block both use the class monitor, and Java monitors are
     * reentrant, so the inner block nests harmlessly. Only the application context reaches the
     * constructor. The first call creates the instance, and every later call returns it whatever
     * context is passed.
     */
    public static synchronized PlatformMultiHandler getInstance(Context context) {
        context = context.getApplicationContext();
        PlatformMultiHandler plugin;
        synchronized (PlatformMultiHandler.class) {
            plugin = instance;
            if (plugin == null) {
                plugin = new PlatformMultiHandler(context);
                instance = plugin;
            }
        }
        return plugin;
    }

    // Reports a failure when no user is signed in, otherwise runs the action for the user
    public static void runWithCurrentUser(AuthUser user, Function1 onResult, Function1 action) {
        // With no user, onResult is called at once on the calling thread and action never runs.
        // Otherwise action must return a Play services Task, and its completion is forwarded to
        // onResult through UserTaskListener.
        if (user == null) {
            CodedException error = new CodedException("NO_CURRENT_USER", "No user currently signed in.", null);
            FailureResult failure = new FailureResult(error);
            onResult.invoke(new OutcomeResult(failure));
            return;
        }
        ((Task) action.invoke(user)).addOnCompleteListener(new UserTaskListener(user, onResult));
    }

    /**
     * Requires the ArrayList payload from the int-size constructor; any other payload fails the
     * cast.
     */
    public void addItem(Object element) {
        ((ArrayList) payload).add(element);
    }

    /**
     * Spreads an array, Collection, Iterable or Iterator into the list in iteration order, and a
     * null argument adds nothing. Collection is tested before Iterable so the bulk addAll path
     * wins. A primitive array such as int[] is not an Object[], so it reaches the exception, and
     * the message names its class.
     */
    public void addAllItems(Object elements) {
        if (elements != null) {
            ArrayList elementList = (ArrayList) payload;
            if (elements instanceof Object[]) {
                if (((Object[]) elements).length > 0) {
                    // Grows capacity once for the whole array instead of letting each add resize;
                    // a zero-length array skips this and adds nothing.
                    elementList.ensureCapacity(elementList.size() + ((Object[]) elements).length);
                    Collections.addAll(elementList, (Object[]) elements);
                }
            } else if (elements instanceof Collection) {
                elementList.addAll((Collection<? extends Object>) elements);
            } else if (elements instanceof Iterable) {
                for (Object element : (Iterable<?>) elements) {
                    elementList.add(element);
                }
            } else if (elements instanceof Iterator) {
                for (Iterator it = (Iterator<?>) elements; it.hasNext();) {
                    elementList.add(it.next());
                }
            } else {
                throw new UnsupportedOperationException(
                        "Don't know how to spread " + String.valueOf(elements.getClass()));
            }
        }
    }

    /**
     * Delegates to renderAccessor with the label "setter"; like every visitor method here it
     * returns Unit.INSTANCE, and the builder argument must be a StringBuilder.
     */
    @Override
    public Object renderPropertySetter(PropertySetterDeclaration setter, Object builder) {
        renderAccessor(setter, (StringBuilder) builder, "setter");
        return Unit.INSTANCE;
    }

    /**
     * Appends a constructor as annotations, optional visibility, member kind, optional keyword,
     * optional class name and type parameters, parameters, optional delegation call and optional
     * where clause, in that order.
     */
    @Override
    public Object renderConstructor(ConstructorDeclaration constructorDescriptor, Object builder) {
        boolean isPrimary = constructorDescriptor.isPrimary;
        StringBuilder out = (StringBuilder) builder;
        DeclarationRenderer renderer = (DeclarationRenderer) payload;
        renderer.renderAnnotations(out, constructorDescriptor, (AnnotationSite) null);
        RendererOptions a = renderer.options;

        boolean visibilityRendered;
        // Visibility is written when renderDefaultVisibility is on or the containing class's
        // modality is not 2; otherwise nothing is written and the flag records false.
        if ((Boolean) a.renderDefaultVisibility.value
                || constructorDescriptor.getContainingClass().getModality() != 2) {
            DeclarationVisibility visibility = constructorDescriptor.getVisibility();
            visibilityRendered = renderer.renderVisibility(visibility, out);
        } else {
            visibilityRendered = false;
        }

        renderer.renderMemberKind(constructorDescriptor, out);

        // The "constructor" keyword is dropped only when all three hold: the option is off, the
        // constructor is primary, and no visibility was written. For example, a primary
        // constructor with hidden visibility gets no keyword.
        final boolean renderKeyword;
        if (!(Boolean) a.renderConstructorKeyword.value
                && isPrimary
                && !visibilityRendered) {
            renderKeyword = false;
        } else {
            renderKeyword = true;
        }
        if (renderKeyword) {
            out.append(renderer.renderKeyword("constructor"));
        }

        ClassDeclaration clas = constructorDescriptor.getConstructedClass();
        // In this mode the class name follows, with a separating space only when the keyword was
        // written.
        if ((Boolean) a.secondaryConstructorsAsPrimary.value) {
            if (renderKeyword) {
                out.append(" ");
            }
            renderer.renderName(clas, out, true);
            renderer.renderTypeParameters(out, constructorDescriptor.getTypeParameters(), false);
        }

        List parameters = constructorDescriptor.getValueParameters();
        renderer.renderValueParameters(out, parameters, constructorDescriptor.hasSynthesizedParameterNames());
        // A secondary constructor gets a delegation to the primary one that lists only the
        // primary's parameters that have no default value and are not vararg. With a primary (a, b
        // = 1, vararg c), only a is listed. If none remain, no " : this(...)" text is written at
        // all.
        if ((Boolean) a.renderConstructorDelegation.value && !isPrimary) {
            CallableDeclaration superConstructor = clas.getPrimaryConstructor();
            if (superConstructor != null) {
                Iterable superConstructorParameters = superConstructor.getValueParameters();
                ArrayList requiredParameters = new ArrayList<>();
                for (Object element : superConstructorParameters) {
                    ValueParameterDeclaration parameter = (ValueParameterDeclaration) element;
                    if (!parameter.declaresDefaultValue() && parameter.varargElementType == null) {
                        requiredParameters.add(element);
                    }
                }
                if (!requiredParameters.isEmpty()) {
                    out.append(" : ");
                    out.append(renderer.renderKeyword("this"));
                    out.append(CollectionUtils.joinToString(requiredParameters, ", ", "(", ")",
                            Transforms.DELEGATION_ARGUMENT, 24));
                }
            }
        }

        // The where clause is only added in the mode that also rendered the type parameters above.
        if ((Boolean) a.secondaryConstructorsAsPrimary.value) {
            renderer.renderWhereSuffix(out, constructorDescriptor.getTypeParameters());
        }

        return Unit.INSTANCE;
    }

    /**
     * Tells the window callback, if one is set, that menu feature 108 opened with this menu;
     * returns true even when no callback exists.
     */
    @Override
    public boolean openOverflowMenu(MenuModel menu) {
        Window.Callback callback = ((ActivityDelegate) payload).window.getCallback();
        if (callback != null) {
            callback.onMenuOpened(108, menu);
        }

        return true;
    }

    /**
     * Writes the package header for the fully qualified name; debug mode also names the module
     * after " in context of ".
     */
    @Override
    public Object renderPackageDirective(PackageViewDeclaration day, Object builder) {
        StringBuilder out = (StringBuilder) builder;
        DeclarationRenderer renderer = (DeclarationRenderer) this.payload;
        renderer.renderPackageHeader(day.fqName, "package", out);
        if (renderer.options.isDebugMode()) {
            StringBuilder contextBuilder = out.append(" in context of ");
            renderer.renderName(day.module, contextBuilder, false);
        }

        return Unit.INSTANCE;
    }

    /**
     * Decodes through the platform ImageDecoder with a header listener that receives this
     * instance. An IOException is logged and null is returned, so callers must check for null.
     */
    public Bitmap decodeBitmap(ByteBuffer buf, DecodeCallback callback) {
        ImageDecoder.Source source = ImageDecoder.createSource(buf);
        try {
            return ImageDecoder.decodeBitmap(
                    source,
                    new HeaderDecodedListener(this));
        } catch (IOException e) {
            Log.e("FlutterImageDecoderImplDefault", "Failed to decode image", e);
            return null;
        }
    }

    /**
     * Kind 15 answers a channel call with a null success. Any other kind treats payload as the
     * sign-in view model and clears inProgress before setting succeeded.
     */
    @Override
    public void onSuccess() {
        switch (kind) {
            case 15: {
                ChannelResult res = (ChannelResult) payload;
                res.success(null);
                break;
            }
            default: {
                SignInViewModel vm = (SignInViewModel) payload;
                vm.inProgress.update(false);
                vm.succeeded.update(true);
            }
        }
    }

    /**
     * Adds a piece to the rope-balancing stack, where lower entries are longer than those above
     * them. A balanced piece is placed according to the length thresholds in
     * RopeSequence.MIN_LENGTHS. An unbalanced rope is split into its halves first.
     */
    public void pushByteString(ByteSequence bs) {
        int minDepth;
        if (bs.isBalanced()) {
            final int bsDepth = bs.size();
            final int[] fibArr = RopeSequence.MIN_LENGTHS;
            // A miss returns minus the insertion point minus one; the two increments and the
            // negation turn that into insertion point minus one. A return of -4 (insertion point
            // 3) becomes index 2, the last threshold not above the size, and a hit keeps its own
            // index.
            int indOfBsDep2 = Arrays.binarySearch(fibArr, bsDepth);
            if (indOfBsDep2 < 0) {
                indOfBsDep2++;
                indOfBsDep2++;
                indOfBsDep2 = -indOfBsDep2;
            }
            // minDepth is the next threshold above bs's own bucket.
            minDepth = fibArr[indOfBsDep2 + 1];

            Stack ropeByteStrings = (Stack) payload;

            ByteSequence resultByteString;
            // If the stack is empty or its top is already at least minDepth long, bs can sit on
            // top without breaking the length order.
            if (ropeByteStrings.isEmpty() ||
                    ((ByteSequence) ropeByteStrings.peek()).size() >= minDepth) {
                ropeByteStrings.push(bs);

            } else {
                // Shorter pieces on top are merged until the piece below reaches the threshold of
                // bs's own bucket.
                int stackMinDepth = fibArr[indOfBsDep2];

                // Condense the shorter pieces on top of the stack, then join them with bs
                resultByteString = (ByteSequence) ropeByteStrings.pop();
                while (!ropeByteStrings.isEmpty() &&
                        ((ByteSequence) ropeByteStrings.peek()).size() < stackMinDepth) {
                    ByteSequence left = (ByteSequence) ropeByteStrings.pop();
                    resultByteString = new RopeSequence(left, resultByteString);
                }
                RopeSequence newStackEl = new RopeSequence(resultByteString, bs);

                // Keep merging while the piece below is shorter than the next length threshold
                while (!ropeByteStrings.isEmpty()) {
                    // Computes the same index as above from newStackEl's length (a miss with
                    // insertion point p gives p - 1), then steps one bucket up. For a hit at index
                    // k, the threshold is MIN_LENGTHS[k + 1].
                    int insertPoint = Arrays.binarySearch(RopeSequence.MIN_LENGTHS, newStackEl.length);
                    if (insertPoint < 0) {
                        insertPoint++;
                        insertPoint = -insertPoint - 1;
                    }
                    insertPoint++;
                    int threshold = RopeSequence.MIN_LENGTHS[insertPoint];
                    // Merging stops as soon as the piece below is long enough to stay under the
                    // new piece.
                    if (((ByteSequence) ropeByteStrings.peek()).size() >= threshold) {
                        break;
                    }
                    ByteSequence previous = (ByteSequence) ropeByteStrings.pop();
                    newStackEl = new RopeSequence(previous, newStackEl);
                }
                ropeByteStrings.push(newStackEl);
            }
        } else if (bs instanceof RopeSequence) {
            RopeSequence rbs = (RopeSequence) bs;
            this.pushByteString(rbs.left);
            this.pushByteString(rbs.right);
        } else {
            // The builder is presized to the class name's length plus 49, the exact length of the
            // fixed prefix string.
            String valueOf = String.valueOf(bs.getClass());
            Checks.fail(
                    Helpers.concat(
                            new StringBuilder(valueOf.length() + 49),
                            "Has a new type of ByteString been created? Found ",
                            valueOf));
        }
    }

    @Override
    public void onDetach() {
    }

    /**
     * Forwards the closed menu to the activity delegate; the all-menus flag is not passed on.
     */
    @Override
    public void onMenuClosed(MenuModel menu, boolean allMenusAreClosing) {
        ActivityDelegate delegate = (ActivityDelegate) payload;
        delegate.closeMenu(menu);
    }

    /**
     * Appends a type alias as annotations, visibility, member modifiers, the keyword, name,
     * declared and captured type parameters, then " = " and the rendered underlying type. Unlike
     * constructors, visibility is always passed to the renderer here.
     */
    @Override
    public Object renderTypeAlias(TypeAliasDeclaration typeAlias, Object builder) {
        StringBuilder out = (StringBuilder) builder;
        DeclarationRenderer renderer = (DeclarationRenderer) payload;
        renderer.renderAnnotations(out, typeAlias, (AnnotationSite) null);
        DeclarationVisibility visibility = typeAlias.visibility;
        renderer.renderVisibility(visibility, out);
        renderer.renderMemberModifiers(typeAlias, out);
        out.append(renderer.renderKeyword("typealias"));
        out.append(" ");
        renderer.renderName(typeAlias, out, true);
        renderer.renderTypeParameters(out, typeAlias.getDeclaredTypeParameters(), false);
        renderer.renderCapturedTypeParameters(typeAlias, out);
        out.append(" = ").append(renderer.renderType(typeAlias.getUnderlyingType()));

        return Unit.INSTANCE;
    }

    /**
     * Kind 2 reads the ActionMenuView's S listener and, when it is set, walks the provider list of
     * the Toolbar held as its CallbackHolder target. Every other kind reports the item as
     * unhandled.
     */
    @Override
    public boolean onMenuItemSelected(MenuModel menu, MenuItem item) {
        switch (kind) {
            case 2: {
                boolean handled = false;
                MenuItemClickListener listener = ((ActionMenuView) payload).S;
                if (listener != null) {
                    // Iterating a CopyOnWriteArrayList walks a snapshot, so providers added or
                    // removed during the loop do not disturb it.
                    Iterator providers = ((CopyOnWriteArrayList) ((Toolbar) ((CallbackHolder) listener).target).c0.b)
                            .iterator();
                    // The loop stops at the first provider whose owner handles the item, and
                    // returns false when the list runs out first.
                    do {
                        if (!providers.hasNext()) {
                            return handled;
                        }
                    } while (!((MenuProviderEntry) providers.next()).owner.onItemSelected());
                    handled = true;
                }
                return handled;
            }
            default:
                return false;
        }
    }

    /**
     * Writes only the classifier's name.
     */
    @Override
    public Object renderClassifier(ModuleDeclaration classifier, Object builder) {
        ((DeclarationRenderer) payload).renderName(classifier, ((StringBuilder) builder), true);
        return Unit.INSTANCE;
    }

    @Override
    public void onUnused(DeclName name, ClassLiteralValue value) {
    }

    /**
     * Payload must be a Context; the PackageManager throws NameNotFoundException when no package
     * with that name is installed.
     */
    public PackageInfo pushToOrFromList(int flags, String pck) throws PackageManager.NameNotFoundException {
        PackageManager pm = ((Context) payload).getPackageManager();
        return pm.getPackageInfo(pck, flags);
    }

    /**
     * The response is passed as the plain success value, while onCallFailure wraps its error in
     * FailureResult. A Kotlin continuation may be resumed only once, so exactly one of the two
     * must fire per call.
     */
    @Override
    public void onResponse(HttpCall call, HttpResponse response) {
        ((SuspendedContinuation) payload).resumeWith((Object) response);
    }

    @Override
    public void onCallFailure(HttpCall call, Throwable error) {
        ((SuspendedContinuation) payload).resumeWith(new FailureResult(error));
    }

    /**
     * Payload is an InstanceHolder whose value must be a Context; each call builds a fresh
     * ComponentBundle with fresh suppliers rather than caching one.
     */
    @Override
    public Object get() {
        Context context = (Context) ((InstanceHolder) payload).value;
        IndexedSupplier first = new IndexedSupplier(16);
        IndexedSupplier second = new IndexedSupplier(15);
        return new ComponentBundle(context, first, second, 8);
    }

    /**
     * The array fields "data" and "filePartClassNames" share collector mode 0, "strings" uses mode
     * 1, and any other field name gets null.
     */
    @Override
    public MetadataArrayVisitor createKotlinVisitor(DeclName name) {
        String fieldName = name.asString();
        if ("data".equals(fieldName) || "filePartClassNames".equals(fieldName)) {
            return new MetadataArrayCollector(this, 0);
        } else if ("strings".equals(fieldName)) {
            return new MetadataArrayCollector(this, 1);
        } else {
            return null;
        }
    }

    /**
     * Removes only messages posted with this menu as their token, which is the token
     * onMenuItemHoverEnter uses, so a pending hover action for the menu is cancelled.
     */
    @Override
    public void removeMenuCallbacks(MenuModel menu, MenuItem item) {
        CascadingPopup popup = (CascadingPopup) payload;
        popup.handler.removeCallbacksAndMessages(menu);
    }

    /**
     * Cancels every pending hover action (a null token matches all), finds the hovered menu among
     * those showing, and after 200 ms runs a HoverRunnable with the menu shown after it. With
     * menus [A, B, C] showing and the hover in B, the index is 1 and next is C. Hovering in C
     * gives a null next, and a menu that is not showing posts nothing.
     */
    @Override
    public void onMenuItemHoverEnter(MenuModel menu, MenuEntry item) {
        CascadingPopup popup = (CascadingPopup) payload;
        Handler handler = popup.handler;
        handler.removeCallbacksAndMessages(null);
        ArrayList showingMenus = popup.showingMenus;
        int size = showingMenus.size();
        int index = 0;
        while (true) {
            if (index >= size) {
                index = -1;
                break;
            }
            if (menu == ((ShownMenu) showingMenus.get(index)).menu) {
                break;
            }
            index++;
        }
        if (index == -1) {
            return;
        }
        index++;
        ShownMenu next = index < showingMenus.size() ? (ShownMenu) showingMenus.get(index) : null;
        // The menu is the token so removeMenuCallbacks can cancel exactly this post.
        handler.postAtTime(new HoverRunnable(this, next, item, menu), menu, SystemClock.uptimeMillis() + 200L);
    }

    /**
     * Resolves each direct supertype to its original declaration and keeps only those that are
     * class declarations and that the resolver maps to a non-null entry, preserving supertype
     * order.
     */
    @Override
    public Iterable collectSuperclassMembers(Object classDescriptor) {
        SuperclassResolver resolver = (SuperclassResolver) payload;
        Iterable supertypes = ((ClassDeclaration) classDescriptor).getTypeConstructor().getSupertypes();
        ArrayList resolved = new ArrayList<>();
        for (TypeReference supertype : (Iterable<TypeReference>) supertypes) {
            ClassifierDeclaration declaration = supertype.getConstructor().getDeclarationDescriptor();
            ResolvedClass entry = null;
            ClassifierDeclaration original;
            if (declaration != null) {
                original = declaration.getOriginal();
            } else {
                original = null;
            }
            ClassDeclaration superClass;
            if (original instanceof ClassDeclaration) {
                superClass = (ClassDeclaration) original;
            } else {
                superClass = null;
            }
            if (superClass != null) {
                entry = resolver.resolve(superClass);
            }
            if (entry != null) {
                resolved.add(entry);
            }
        }
        return resolved;
    }

    /**
     * Same path as the setter, labelled "getter".
     */
    @Override
    public Object renderGetter(PropertyGetterDeclaration accessor, Object builder) {
        renderAccessor(accessor, (StringBuilder) builder, "getter");
        return Unit.INSTANCE;
    }

    /**
     * Renders one value parameter through the renderer with both flags set to true.
     */
    @Override
    public Object renderValueParameter(ValueParameterDeclaration valueParameter, Object builder) {
        ((DeclarationRenderer) payload).renderValueParameter(valueParameter, true, ((StringBuilder) builder), true);
        return Unit.INSTANCE;
    }

    @Override
    public Object renderTypeParameter(TypeParameterDeclaration typeParameter, Object builder) {
        ((DeclarationRenderer) payload).renderTypeParameter(typeParameter, ((StringBuilder) builder), true);
        return Unit.INSTANCE;
    }

    @Override
    public void onAnnotation(DeclName name, ClassReference enumClass, DeclName entryName) {
    }

    /**
     * The map's keys and values are read as two separate sequences, and permissions[i] is paired
     * with grantResults[i]. A true value becomes 0 and a false one becomes -1, the platform's
     * granted and denied codes.
     */
    @Override
    public void onRequestPermissionsResult(Object result) {
        Map grants = (Map) result;
        FragmentHost host = (FragmentHost) payload;
        String[] permissions = (String[]) grants.keySet().toArray(new String[0]);
        ArrayList granted = new ArrayList<>(grants.values());
        int[] grantResults = new int[granted.size()];
        for (int i = 0; i < granted.size(); i++) {
            grantResults[i] = ((Boolean) granted.get(i)).booleanValue() ? 0 : -1;
        }
        // The oldest pending request receives this result; with none pending, a warning is logged
        // and nothing is delivered.
        LaunchedFragmentInfo request = host.pendingPermissionRequests.pollFirst();
        if (request == null) {
            Log.w("FragmentManager", "No permissions were requested for " + this);
            return;
        }
        String who = request.who;
        // The fragment is found again by its who string, because the request only stored that
        // identifier; if it is gone the result is logged and dropped.
        HostedFragment fragment = host.fragmentStore.findFragmentByWho(who);
        if (fragment == null) {
            Log.w("FragmentManager", "Permission request result delivered for unknown Fragment " + who);
            return;
        }
        fragment.onRequestPermissionsResult(request.requestCode, permissions, grantResults);
    }

    /**
     * Fills the metadata header from annotation fields. "version" is taken only when it is an
     * int[], "multifileClassName" becomes null for non-String values, and other fields are
     * ignored.
     */
    @Override
    public void readMetadataField(DeclName field, Object value) {
        MetadataHeaderBuilder header = (MetadataHeaderBuilder) payload;
        String fieldName = field.asString();
        if ("version".equals(fieldName)) {
            if (value instanceof int[]) {
                header.version = (int[]) value;
                return;
            }
        } else if ("multifileClassName".equals(fieldName)) {
            header.multifileClassName = value instanceof String ? (String) value : null;
        }
    }

    /**
     * Kind 16 serves the mouse-cursor channel and every other kind serves the platform-views
     * channel. Both return without replying when the host has no handler set.
     */
    @Override
    public void onMethodCall(MethodCall call, ChannelResult result) {
        switch (kind) {
            case 16: {
                ChannelHost rs = (ChannelHost) payload;
                if (((CursorController) rs.handler) == null)
                    return;

                String method = call.method;
                try {
                    switch (method) {
                        case "activateSystemCursor": {
                            String cursorKind = (String) ((HashMap) call.arguments).get("kind");
                            // A failure inside the cursor controller is reported as an "error"
                            // result with its message; the outer catch covers failures in reading
                            // the arguments themselves.
                            try {
                                ((CursorController) rs.handler).activateSystemCursor(cursorKind);
                            } catch (Exception e) {
                                String errorReason = "Error when setting cursors: " + e.getMessage();
                                result.error("error", errorReason, null);
                                return;
                            }
                            result.success(Boolean.TRUE);
                            break;
                        }
                    }
                } catch (Exception e) {
                    String errorReason = "Unhandled error: " + e.getMessage();
                    result.error("error", errorReason, null);
                }
                break;
            }
            default: {
                ChannelHost rs = (ChannelHost) payload;
                if (((CallbackHolder) rs.handler) == null) return;
                String method = call.method;
                Object arguments = call.arguments;
                switch (method) {
                    case "create": {
                        // "create" expects a map with id, viewType and direction. A viewType with
                        // no registered factory is answered with an error carrying the
                        // IllegalStateException's stack trace.
                        Map createArgs = (Map) arguments;
                        if (createArgs.containsKey("params")) {
                            ByteBuffer.wrap((byte[]) createArgs.get("params"));
                        }
                        try {
                            int platformViewId = (int) createArgs.get("id");
                            String viewType = (String) createArgs.get("viewType");
                            int direction = (int) createArgs.get("direction");
                            PlatformViewRegistry platformViewsController2 =
                                    (PlatformViewRegistry) ((CallbackHolder) rs.handler).target;
                            if (((HashMap) platformViewsController2.registry.factories).get(viewType) == null) {
                                throw new IllegalStateException(
                                        "Trying to create a platform view of unregistered type: " + viewType);
                            }
                            throw new ClassCastException();
                        } catch (IllegalStateException e) {
                            String errorReason = Log.getStackTraceString(e);
                            result.error("error", errorReason, null);
                            break;
                        }
                    }
                    case "clearFocus": {
                        // For "clearFocus", the arguments value itself is the view id; an id with
                        // no view is logged and still answered with a null success.
                        int platformViewId = (int) arguments;
                        try {
                            PlatformViewRegistry platformViewsController2 =
                                    (PlatformViewRegistry) ((CallbackHolder) rs.handler).target;
                            if (platformViewsController2.views.get(platformViewId) != null) {
                                throw new ClassCastException();
                            }
                            Log.e("PlatformViewsController2",
                                    "Clearing focus on an unknown view with id: " + platformViewId);
                            result.success(null);
                            break;
                        } catch (IllegalStateException e) {
                            String errorReason = Log.getStackTraceString(e);
                            result.error("error", errorReason, null);
                            break;
                        }
                    }
                    case "touch": {
                        // "touch" carries a positional list: 0 view id, 1 and 2 down and event
                        // times, 3 action, 4 pointer count, 5 and 6 pointer properties and
                        // coordinates, 7 meta state, 8 button state, 9 and 10 x and y precision,
                        // 11 device id, 12 edge flags, 13 source, 14 flags, 15 motion event id.
                        List arg = (List) arguments;
                        int platformViewId = (int) arg.get(0);
                        Number downTime = (Number) arg.get(1);
                        Number eventTime = (Number) arg.get(2);
                        int flutterAction = (int) arg.get(3);
                        int pointerCount = (int) arg.get(4);
                        Object flutterProps = arg.get(5);
                        Object flutterCoords = arg.get(6);
                        int metaState = (int) arg.get(7);
                        int buttonState = (int) arg.get(8);
                        double xPrecision = (double) arg.get(9);
                        double yPrecision = (double) arg.get(10);
                        int deviceId = (int) arg.get(11);
                        int edgeFlags = (int) arg.get(12);
                        int source = (int) arg.get(13);
                        int flags = (int) arg.get(14);
                        // The id may arrive as any Number, so it is widened through longValue
                        // rather than cast.
                        long motionEventId = ((Number) arg.get(15)).longValue();

                        try {
                            CallbackHolder holder = (CallbackHolder) rs.handler;
                            PlatformViewRegistry platformViewsController2 = (PlatformViewRegistry) holder.target;
                            float density = platformViewsController2.context
                                    .getResources()
                                    .getDisplayMetrics().density;
                            if (platformViewsController2.views.get(platformViewId) != null) {
                                throw new ClassCastException();
                            }
                            // As with clearFocus, an unknown view id is logged and still answered
                            // with success.
                            Log.e("PlatformViewsController2",
                                    "Sending touch to an unknown view with id: " + platformViewId);
                            result.success(null);
                            break;
                        } catch (IllegalStateException e) {
                            String errorReason = Log.getStackTraceString(e);
                            result.error("error", errorReason, null);
                            break;
                        }
                    }
                    case "setDirection": {
                        // "setDirection" expects a map with id and direction keys.
                        Map directionArgs = (Map) arguments;
                        int platformViewId = (int) directionArgs.get("id");
                        int direction = (int) directionArgs.get("direction");
                        try {
                            PlatformViewRegistry platformViewsController2 =
                                    (PlatformViewRegistry) ((CallbackHolder) rs.handler).target;
                            if (platformViewsController2.views.get(platformViewId) != null) {
                                throw new ClassCastException();
                            }
                            Log.e("PlatformViewsController2",
                                    "Setting direction to an unknown view with id: " + platformViewId);
                            result.success(null);
                            break;
                        } catch (IllegalStateException e) {
                            String errorReason = Log.getStackTraceString(e);
                            result.error("error", errorReason, null);
                            break;
                        }
                    }
                    case "isSurfaceControlEnabled": {
                        FlutterJNI flutterJNI =
                                ((PlatformViewRegistry) ((CallbackHolder) rs.handler).target).flutterJNI;
                        // Reports false when the controller has no FlutterJNI attached.
                        Boolean isEnabled = flutterJNI != null ? flutterJNI.IsSurfaceControlEnabled() : false;
                        result.success(isEnabled);
                        break;
                    }
                    case "dispose": {
                        // "dispose" takes the id from a map; an IllegalStateException from
                        // disposal becomes an error result instead of propagating.
                        int hybridPlatformViewId = (int) ((Map) arguments).get("id");
                        try {
                            ((CallbackHolder) rs.handler).disposeView(hybridPlatformViewId);
                            result.success(null);
                            break;
                        } catch (IllegalStateException e) {
                            String errorReason = Log.getStackTraceString(e);
                            result.error("error", errorReason, null);
                            break;
                        }
                    }
                    default: {
                        result.notImplemented();
                        break;
                    }
                }
            }
        }
    }

    /**
     * Appends a function signature. When the renderer starts from the name, everything before the
     * name is skipped. The startFromDeclarationKeyword option drops annotations and modifiers but
     * keeps "fun", the type parameters and the receiver. The name, parameters, optional return
     * type and where clause always follow.
     */
    public void renderFunction(FunctionDeclaration function, StringBuilder builder) {
        DeclarationRenderer renderer = (DeclarationRenderer) payload;
        RendererOptions options = renderer.options;
        if (!renderer.startsFromName()) {
            if (!(Boolean) options.startFromDeclarationKeyword.value) {
                renderer.renderAnnotations(builder, function, (AnnotationSite) null);
                List contextReceivers = function.getContextReceiverParameters();
                renderer.renderContextReceivers(builder, contextReceivers);
                DeclarationVisibility visibility = function.getVisibility();
                renderer.renderVisibility(visibility, builder);
                renderer.renderCallableModality(function, builder);
                // Without additional modifiers, only "suspend" is written, in the else branch
                // below.
                if ((Boolean) options.includeAdditionalModifiers.value) {
                    renderer.renderMemberModifiers(function, builder);
                }
                renderer.renderOverride(function, builder);

                if ((Boolean) options.includeAdditionalModifiers.value) {
                    // A modifier inherited from an overridden function is only repeated when always rendering modifiers
                    boolean isOperator = function.isOperator();
                    // An operator function that overrides another operator function shows
                    // "operator" only if alwaysRenderModifiers is on; if no overridden function is
                    // an operator, it keeps it.
                    if (isOperator) {
                        Collection overridden = function.getOverriddenDescriptors();
                        if (!overridden.isEmpty()) {
                            Iterator overriddenIterator = overridden.iterator();

                            do {
                                if (!overriddenIterator.hasNext()) {
                                    break;
                                }

                                FunctionDeclaration parent = (FunctionDeclaration) overriddenIterator.next();
                                if (parent.isOperator()) {
                                    isOperator = (Boolean) options.alwaysRenderModifiers.value;
                                    break;
                                }
                            } while (true);
                        }
                    }

                    // Infix follows the same rule as operator: the flag is inherited silently from
                    // an infix parent unless alwaysRenderModifiers is set.
                    boolean isInfix = function.isInfix();
                    if (isInfix) {
                        Collection overridden = function.getOverriddenDescriptors();
                        if (!overridden.isEmpty()) {
                            Iterator overriddenIterator = overridden.iterator();

                            do {
                                if (!overriddenIterator.hasNext()) {
                                    break;
                                }

                                FunctionDeclaration parent = (FunctionDeclaration) overriddenIterator.next();
                                if (parent.isInfix()) {
                                    isInfix = (Boolean) options.alwaysRenderModifiers.value;
                                    break;
                                }
                            } while (true);
                        }
                    }
                    renderer.renderModifier(builder, function.isTailrec(), "tailrec");
                    renderer.renderModifier(builder, function.isSuspend(), "suspend");
                    renderer.renderModifier(builder, function.isInline(), "inline");
                    renderer.renderModifier(builder, isInfix, "infix");
                    renderer.renderModifier(builder, isOperator, "operator");
                } else {
                    renderer.renderModifier(builder, function.isSuspend(), "suspend");
                }
                renderer.renderMemberKind(function, builder);
                // Verbose mode adds inline marker comments for the two hidden-function flags.
                if (renderer.isVerbose()) {
                    if (function.isHiddenToOvercomeSignatureClash()) {
                        builder.append("/*isHiddenToOvercomeSignatureClash*/ ");
                    }
                    if (function.isHiddenForResolutionEverywhereBesideSupercalls()) {
                        builder.append("/*isHiddenForResolutionEverywhereBesideSupercalls*/ ");
                    }
                }
            }

            builder.append(renderer.renderKeyword("fun"));
            builder.append(" ");
            List typeParameters = function.getTypeParameters();
            renderer.renderTypeParameters(builder, typeParameters, true);
            ReceiverParameterDeclaration receiver = function.getExtensionReceiverParameter();
            // An extension function writes its receiver type and a dot before the name, for
            // example String. before the function's name.
            if (receiver != null) {
                renderer.renderAnnotations(builder, receiver, AnnotationSite.RECEIVER);
                TypeReference type = receiver.getType();
                builder.append(renderer.renderReceiverType(type));
                builder.append(".");
            }
        }
        renderer.renderName(function, builder, true);
        List valueParameters = function.getValueParameters();
        renderer.renderValueParameters(builder, valueParameters, function.hasSynthesizedParameterNames());
        renderer.renderReceiverAfterName(function, builder);
        TypeReference returnType = function.getReturnType();
        // withoutReturnType drops the return type entirely. With unitReturnType off, a Unit return
        // type is omitted, so a function returning Unit shows no ": Unit". With unitReturnType on,
        // ": " is always written, and a null type prints "[NULL]".
        if (!(Boolean) options.withoutReturnType.value) {
            if (!(Boolean) options.unitReturnType.value && returnType != null) {
                DeclName builtInName = BuiltInTypes.BUILT_IN_NAME;
                if (!BuiltInTypes.isConstructedFrom(returnType, KnownFqNames.UNIT)) {
                    builder.append(": ");
                    builder.append(returnType == null ? "[NULL]" : renderer.renderType(returnType));
                }
            } else {
                builder.append(": ");
                builder.append(returnType == null ? "[NULL]" : renderer.renderType(returnType));
            }
        }
        List typeParameters2 = function.getTypeParameters();
        // The where clause comes last, after the return type.
        renderer.renderWhereSuffix(builder, typeParameters2);
    }

    /**
     * The accessor rendering policy's ordinal picks the output. Ordinal 0 writes member modifiers,
     * then the label with " for " and the corresponding property, for example "getter for "
     * followed by the property. Ordinal 1 renders the accessor as a full function, and any other
     * ordinal writes nothing.
     */
    public void renderAccessor(PropertyAccessorDeclaration accessor, StringBuilder builder, String name) {
        DeclarationRenderer renderer = (DeclarationRenderer) payload;
        OptionValue policy = renderer.options.propertyAccessorRenderingPolicy;
        int ordinal = ((AccessorRenderingPolicy) policy.value).ordinal();
        if (ordinal != 0) {
            if (ordinal != 1) {
                return;
            }
            renderFunction(accessor, builder);
            return;
        }
        renderer.renderMemberModifiers(accessor, builder);
        builder.append(name.concat(" for "));
        AccessedProperty corrProperty = accessor.getCorrespondingProperty();
        DeclarationRenderer.renderProperty(renderer, corrProperty, builder);
    }

    /**
     * Holds this object's monitor and the storage's own lock together, and unlocks in finally so
     * an exception from the editor cannot leave the lock held.
     */
    public synchronized void clearStorage() {
        SignInStorage storage = (SignInStorage) payload;
        ReentrantLock lock = storage.lock;
        lock.lock();
        try {
            storage.preferences.edit().clear().apply();
        } finally {
            lock.unlock();
        }
    }

    /**
     * Despite the parameter's name, the argument is a property declaration and is rendered as a
     * property.
     */
    @Override
    public Object renderTypeConstructor(PropertyDeclaration typeConstructor, Object builder) {
        DeclarationRenderer.renderProperty(((DeclarationRenderer) payload), typeConstructor, ((StringBuilder) builder));
        return Unit.INSTANCE;
    }

    /**
     * Appends the receiver parameter's name straight to the builder, bypassing the renderer.
     */
    @Override
    public Object renderName(ReceiverParameterDeclaration name, Object builder) {
        ((StringBuilder) builder).append(name.getName());
        return Unit.INSTANCE;
    }

    @Override
    public Object renderFunctionSignature(FunctionDeclaration function, Object builder) {
        renderFunction(function, (StringBuilder) builder);
        return Unit.INSTANCE;
    }

    /**
     * Appends a class header. When the renderer starts from the name, the annotations, modifiers
     * and keyword are skipped. Enum entries, which this method detects as kind 4, stop after the
     * name. Other classes may add type parameters, a primary constructor, supertypes and a where
     * clause.
     */
    @Override
    public Object renderClassifierHeader(ClassDeclaration classifier, Object builder) {
        StringBuilder out = (StringBuilder) builder;
        DeclarationRenderer renderer = (DeclarationRenderer) payload;
        RendererOptions options = renderer.options;
        boolean isEnumEntry = classifier.getKind() == 4;

        if (!renderer.startsFromName()) {
            renderer.renderAnnotations(out, classifier, (AnnotationSite) null);
            List contextReceivers = classifier.getContextReceivers();
            renderer.renderContextReceivers(out, contextReceivers);

            if (!isEnumEntry) {
                DeclarationVisibility visibility = classifier.getVisibility();
                renderer.renderVisibility(visibility, out);
            }

            // Modality is skipped for kind 2 with modality 4 and for singleton kinds with modality
            // 1; otherwise it is written against the class's implicit modality.
            if ((classifier.getKind() != 2 || classifier.getModality() != 4)
                    && (!Helpers.isSingletonKind(classifier.getKind()) || classifier.getModality() != 1)) {
                int modality = classifier.getModality();
                renderer.renderModality(modality, out, DeclarationRenderer.implicitModality(classifier));
            }
            renderer.renderMemberModifiers(classifier, out);
            // Each modifier below is written only when the renderer's modifier set enables it and
            // the class actually has that property.
            renderer.renderModifier(out, renderer.getModifiers().contains(ModifierKind.INNER) && classifier.isInner(),
                    "inner");
            renderer.renderModifier(out, renderer.getModifiers().contains(ModifierKind.DATA) && classifier.isData(),
                    "data");
            renderer.renderModifier(out, renderer.getModifiers().contains(ModifierKind.INLINE) && classifier.isInline(),
                    "inline");
            renderer.renderModifier(out,
                    renderer.getModifiers().contains(ModifierKind.VALUE) && classifier.isValue(),
                    "value");
            renderer.renderModifier(out,
                    renderer.getModifiers().contains(ModifierKind.FUN) && classifier.isFun(),
                    "fun");
            String keyword;
            if (classifier.isCompanionObject()) {
                keyword = "companion object";
            } else {
                // Kind ordinals 0 through 5 map to keywords; any other ordinal is treated as
                // unreachable and the method returns null instead of Unit.
                int kindOrdinal = Helpers.ordinalOf(classifier.getKind());
                if (kindOrdinal == 0) {
                    keyword = "class";
                } else if (kindOrdinal == 1) {
                    keyword = "interface";
                } else if (kindOrdinal == 2) {
                    keyword = "enum class";
                } else if (kindOrdinal == 3) {
                    keyword = "enum entry";
                } else if (kindOrdinal == 4) {
                    keyword = "annotation class";
                } else if (kindOrdinal == 5) {
                    keyword = "object";
                } else {
                    Failures.unreachable();
                    return null;
                }
            }
            out.append(renderer.renderKeyword(keyword));
        }
        if (!DeclarationUtils.isCompanionObject(classifier)) {
            if (!renderer.startsFromName()) {
                DeclarationRenderer.appendSpaceIfNeeded(out);
            }
            renderer.renderName(classifier, out, true);
        } else {
            // A companion object can be described as "of" its containing declaration's name, and
            // the leading words are added when the keyword section was skipped.
            if ((Boolean) options.renderCompanionObjectName.value) {
                if (renderer.startsFromName()) {
                    out.append("companion object");
                }
                DeclarationRenderer.appendSpaceIfNeeded(out);
                DeclarationNode containingDeclaration = classifier.getContainingDeclaration();
                if (containingDeclaration != null) {
                    out.append("of ");
                    DeclName name = containingDeclaration.getName();
                    out.append(renderer.renderSimpleName(name, false));
                }
            }
            // The companion's own name is printed only in verbose mode or when it differs from the
            // default companion name, so a default-named companion shows no name of its own.
            if (renderer.isVerbose() || !Equality.areEqual(classifier.getName(), ReservedNames.DEFAULT_COMPANION)) {
                if (!renderer.startsFromName()) {
                    DeclarationRenderer.appendSpaceIfNeeded(out);
                }
                DeclName name2 = classifier.getName();
                out.append(renderer.renderSimpleName(name2, true));
            }
        }
        if (!isEnumEntry) {
            List typeParameters = classifier.getDeclaredTypeParameters();
            renderer.renderTypeParameters(out, typeParameters, false);
            renderer.renderCapturedTypeParameters(classifier, out);
            // Singleton kinds never show a primary constructor, and other classes show one only
            // when classWithPrimaryConstructor is on and one exists.
            if (!Helpers.isSingletonKind(classifier.getKind())) {
                if ((Boolean) options.classWithPrimaryConstructor.value) {
                    ConstructorDeclaration primaryConstructor = classifier.getPrimaryConstructor();
                    if (primaryConstructor != null) {
                        out.append(" ");
                        renderer.renderAnnotations(out, primaryConstructor, (AnnotationSite) null);
                        DeclarationVisibility visibility2 = primaryConstructor.getVisibility();
                        renderer.renderVisibility(visibility2, out);
                        out.append(renderer.renderKeyword("constructor"));
                        List valueParameters2 = primaryConstructor.getValueParameters();
                        renderer.renderValueParameters(out, valueParameters2,
                                primaryConstructor.hasSynthesizedParameterNames());
                    }
                }
            }
            if (!(Boolean) options.withoutSuperTypes.value
                    && !BuiltInTypes.isNothing(classifier.getDefaultType())) {
                Collection supertypes = classifier.getTypeConstructor().getSupertypes();
                // Supertypes are omitted when there are none or when the only supertype is Any. So
                // class Foo with only Any gets no colon, while two supertypes render as ": "
                // followed by both, separated by a comma.
                if (!supertypes.isEmpty()
                        && (supertypes.size() != 1
                                || !BuiltInTypes.isAny((TypeReference) supertypes.iterator().next()))) {
                    DeclarationRenderer.appendSpaceIfNeeded(out);
                    out.append(": ");
                    CollectionUtils.joinTo(supertypes, out, ", ", null, null,
                            new RenderTypeFunction(renderer, 2), 60);
                }
            }
            renderer.renderWhereSuffix(out, typeParameters);
        }

        return Unit.INSTANCE;
    }

    @Override
    public MetadataArgumentVisitor findBinding(ClassReference annotationClass, DeclName name) {
        return null;
    }

    /**
     * Like renderPackageDirective but labelled "package-fragment", and debug mode names the
     * containing declaration after " in ".
     */
    @Override
    public Object renderPackageFragmentHeader(PackageFragmentDeclaration fragment, Object builder) {
        StringBuilder out = (StringBuilder) builder;
        DeclarationRenderer renderer = (DeclarationRenderer) payload;
        renderer.renderPackageHeader(fragment.fqName, "package-fragment", out);
        if (renderer.options.isDebugMode()) {
            StringBuilder containerBuilder = out.append(" in ");
            renderer.renderName(fragment.getContainingDeclaration(), containerBuilder, false);
        }
        return Unit.INSTANCE;
    }

    /**
     * Kind 15 answers a channel call with an error using the two strings as code and message. Any
     * other kind clears both of the view model's flags, the failure counterpart of onSuccess.
     */
    @Override
    public void setMessage(String iq, String raw) {
        SignInViewModel viewModel;
        switch (kind) {
            case 15: {
                ChannelResult res = (ChannelResult) payload;
                res.error(iq, raw, null);
                break;
            }
            default:
                viewModel = (SignInViewModel) payload;
                viewModel.inProgress.update(false);
                viewModel.succeeded.update(false);
                break;
        }
    }

    /**
     * Kind 2 forwards to the ActionMenuView's N callback, another instance of this class, if set.
     * Any other kind treats payload as a Toolbar and tells each menu provider's owner the menu
     * closed, but only when its a.M presenter is absent or not showing overflow.
     */
    @Override
    public void hideOverflow(MenuModel parent) {
        switch (kind) {
            case 2:
                PlatformMultiHandler callback = ((ActionMenuView) payload).N;
                if (callback != null)
                    callback.hideOverflow(parent);
                break;
            default:
                Toolbar tb = (Toolbar) payload;
                OverflowPresenter overflowMenu = tb.a.M;
                if (overflowMenu == null || !overflowMenu.isOverflowShowing()) {
                    Iterator providers = ((CopyOnWriteArrayList) tb.c0.b).iterator();
                    while (providers.hasNext()) {
                        MenuProviderEntry entry = (MenuProviderEntry) providers.next();
                        entry.owner.onMenuClosed();
                    }
                }
                break;
        }
    }
}
