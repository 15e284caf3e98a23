package unnamed;

/** Told of coded events. */
public interface EventListener {
    void onEvent(int code, Object payload);
}
