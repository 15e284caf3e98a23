package unnamed;

/** A dispatcher that can resume a continuation after a delay. */
public interface DelayDispatcher extends ContextElement {
    void scheduleResumeAfterDelay(long timeMillis, CancellableContinuation continuation);
}
