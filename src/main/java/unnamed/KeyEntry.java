package unnamed;

/** A keyset entry: key, status and key id. */
public class KeyEntry {
    public final KeyBase key;
    public final KeyOption status;
    public final int id;

    public KeyEntry(KeyBase key, KeyOption status, int id) {
        this.key = key;
        this.status = status;
        this.id = id;
    }

    public KeyBase getKey() {
        return key;
    }
}
