// Stands for androidx ArraySet's storage: the sorted hashes, the keys and the size.
package unnamed;

public final class ArraySetStorage {
    public int[] hashes = new int[0];
    public Object[] keys = new Object[0];
    public int size;
}
