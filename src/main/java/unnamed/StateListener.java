package unnamed;

/** Told when the app moves between foreground and background (true = background). */
public interface StateListener {
    void onStateChanged(boolean state);
}
