package unnamed;

/** Thread-context state of n elements: the elements (b) and the states they replaced (a). */
public final class s32 {
    public final Object[] a;
    public final pp[] b;
    public final CoContext c;
    public int d;

    public s32(int n, CoContext c) {
        this.a = new Object[n];
        this.b = new pp[n];
        this.c = c;
    }

    public void e(pp element, Object oldState) {
        a[d] = oldState;
        b[d++] = element;
    }
}
