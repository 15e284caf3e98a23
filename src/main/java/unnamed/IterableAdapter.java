package unnamed;

import java.util.Iterator;

/** A collection seen as a lazy sequence, or a sequence seen as an Iterable. */
public class IterableAdapter implements Iterable<Object> {
    public final Iterable source;
    public final int kind;

    public IterableAdapter(Iterable source, int kind) {
        this.source = source;
        this.kind = kind;
    }

    @Override
    public Iterator<Object> iterator() {
        return source.iterator();
    }
}
