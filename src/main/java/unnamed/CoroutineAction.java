package unnamed;

import kotlin.Unit;
import kotlin.coroutines.Continuation;
import kotlin.jvm.functions.Function2;

/**
 * Two-argument suspend block. Kinds 0 and 1 pass a String path to handleString, and kind 2 passes
 * a Long to handleLong.
 */
public final class CoroutineAction extends SuspendBlock implements Function2<Object, Object, Object> {
    public final int kind;
    /**
     * Assigned only by create, so invokeSuspend must run on an instance produced there.
     */
    public Object handler;
    public final PreferenceKey channel;
    public final Object path;

    public CoroutineAction(PreferenceKey methodChannelRef, Object obj, Continuation continuationRef, int i) {
        super(2, continuationRef);
        this.kind = i;
        this.channel = methodChannelRef;
        this.path = obj;
    }

    @Override
    public final Continuation create(Object obj, Continuation continuationRef) {
        switch (this.kind) {
            case 0:
                CoroutineAction coroutineAction = new CoroutineAction(this.channel, (String) this.path, continuationRef, 0);
                coroutineAction.handler = obj;
                return coroutineAction;
            case 1:
                CoroutineAction coroutineAction2 = new CoroutineAction(this.channel, (String) this.path, continuationRef, 1);
                coroutineAction2.handler = obj;
                return coroutineAction2;
            default:
                CoroutineAction coroutineAction3 = new CoroutineAction(this.channel, (Long) this.path, continuationRef, 2);
                coroutineAction3.handler = obj;
                return coroutineAction3;
        }
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        switch (this.kind) {
            case 0:
                Unit unitValue = Unit.INSTANCE;
                ((CoroutineAction) create((PreferenceMap) obj, (Continuation) obj2)).invokeSuspend(unitValue);
                return unitValue;
            case 1:
                Unit unitValue2 = Unit.INSTANCE;
                ((CoroutineAction) create((PreferenceMap) obj, (Continuation) obj2)).invokeSuspend(unitValue2);
                return unitValue2;
            default:
                Unit unitValue3 = Unit.INSTANCE;
                ((CoroutineAction) create((PreferenceMap) obj, (Continuation) obj2)).invokeSuspend(unitValue3);
                return unitValue3;
        }
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        switch (this.kind) {
            case 0:
                Unit unitValue = Unit.INSTANCE;
                // Rethrows if resumed with a failure result, so the handler is never called in
                // that case.
                Checks.throwOnFailure(obj);
                PreferenceMap channelHandler = (PreferenceMap) this.handler;
                String str = (String) this.path;
                channelHandler.handleString(this.channel, str);
                return unitValue;
            case 1:
                Unit unitValue2 = Unit.INSTANCE;
                Checks.throwOnFailure(obj);
                PreferenceMap channelHandler2 = (PreferenceMap) this.handler;
                String str2 = (String) this.path;
                channelHandler2.handleString(this.channel, str2);
                return unitValue2;
            default:
                Unit unitValue3 = Unit.INSTANCE;
                Checks.throwOnFailure(obj);
                ((PreferenceMap) this.handler).handleLong(this.channel, (Long) this.path);
                return unitValue3;
        }
    }
}
