package unnamed;

/** A dispatcher that can resume a continuation after a delay. */
public interface kv extends ContextElement {
    void c(long timeMillis, ri continuation);
}
