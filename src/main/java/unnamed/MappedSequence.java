/*
 * Maps each element of source through transform, lazily, as it is iterated. Nothing is computed
 * until next is called.
 */
package unnamed;

import java.util.Iterator;
import java.util.function.Function;

/** A sequence of source's elements mapped by transform, lazily. */
public final class MappedSequence implements Iterable<Object> {
    public final Iterable source;
    public final Function transform;

    public MappedSequence(Iterable source, Function transform) {
        this.source = source;
        this.transform = transform;
    }

    @Override
    public Iterator<Object> iterator() {
        // Each iterator() call starts a fresh pass over source, so transform runs again on every
        // iteration.
        Iterator it = source.iterator();
        return new Iterator<Object>() {
            @Override
            public boolean hasNext() {
                return it.hasNext();
            }

            @Override
            public Object next() {
                // No remove is overridden, so remove on this iterator throws
                // UnsupportedOperationException through Iterator's default method.
                return transform.apply(it.next());
            }
        };
    }
}
