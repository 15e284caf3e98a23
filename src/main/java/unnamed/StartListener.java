package unnamed;

/** Told when something starts. */
public interface StartListener {
    void onStart();
}
