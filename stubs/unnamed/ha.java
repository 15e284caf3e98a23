// Stands for androidx ArraySet's storage: a the sorted hashes, b the keys, c the size.
package unnamed;

public final class ha {
    public int[] a = new int[0];
    public Object[] b = new Object[0];
    public int c;
}
