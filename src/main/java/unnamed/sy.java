package unnamed;

/** A registration that can be undone. */
public interface sy {
    void dispose();
}
