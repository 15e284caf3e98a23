/*
 * A two-argument suspend lambda that writes one preference entry into the PreferenceMap it
 * receives as its first argument. invoke calls create to get a fresh copy bound to that map and to
 * the completion, then runs invokeSuspend on the copy once. The kind fixed at construction picks
 * the write: kinds 0 and 1 pass path to handleString, and any other kind passes it to handleLong.
 */
package unnamed;

import kotlin.Unit;
import kotlin.coroutines.Continuation;
import kotlin.jvm.functions.Function2;

public final class CoroutineAction extends SuspendBlock implements Function2<Object, Object, Object> {
    public final int kind;
    /**
     * Null on an instance built by the constructor and set only on the copies that create returns,
     * so invokeSuspend must run on such a copy or the PreferenceMap call fails with a
     * NullPointerException.
     */
    public Object handler;
    public final PreferenceKey channel;
    public final Object path;

    public CoroutineAction(PreferenceKey channel, Object path, Continuation completion, int kind) {
        super(2, completion);
        this.kind = kind;
        this.channel = channel;
        this.path = path;
    }

    @Override
    public final Continuation create(Object handler, Continuation completion) {
        // The copy keeps channel and path; the default branch rebuilds it with kind 2, so any kind
        // other than 0 or 1 becomes 2 and still writes a Long.
        switch (this.kind) {
            case 0: {
                CoroutineAction action = new CoroutineAction(this.channel, (String) this.path, completion, 0);
                action.handler = handler;
                return action;
            }
            case 1: {
                CoroutineAction action = new CoroutineAction(this.channel, (String) this.path, completion, 1);
                action.handler = handler;
                return action;
            }
            default: {
                CoroutineAction action = new CoroutineAction(this.channel, (Long) this.path, completion, 2);
                action.handler = handler;
                return action;
            }
        }
    }

    @Override
    public final Object invoke(Object handler, Object completion) {
        // The value returned by invokeSuspend is dropped and Unit is returned; a handler that is
        // not a PreferenceMap fails the cast with a ClassCastException before anything is written.
        switch (this.kind) {
            case 0:
                ((CoroutineAction) create((PreferenceMap) handler, (Continuation) completion)).invokeSuspend(Unit.INSTANCE);
                return Unit.INSTANCE;
            case 1:
                ((CoroutineAction) create((PreferenceMap) handler, (Continuation) completion)).invokeSuspend(Unit.INSTANCE);
                return Unit.INSTANCE;
            default:
                ((CoroutineAction) create((PreferenceMap) handler, (Continuation) completion)).invokeSuspend(Unit.INSTANCE);
                return Unit.INSTANCE;
        }
    }

    @Override
    public final Object invokeSuspend(Object result) {
        switch (this.kind) {
            case 0:
                // A failed result is rethrown here, before the map is touched.
                Checks.throwOnFailure(result);
                ((PreferenceMap) this.handler).handleString(this.channel, (String) this.path);
                return Unit.INSTANCE;
            case 1:
                Checks.throwOnFailure(result);
                ((PreferenceMap) this.handler).handleString(this.channel, (String) this.path);
                return Unit.INSTANCE;
            default:
                Checks.throwOnFailure(result);
                ((PreferenceMap) this.handler).handleLong(this.channel, (Long) this.path);
                return Unit.INSTANCE;
        }
    }
}
