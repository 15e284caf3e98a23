/*
 * Each iterator call opens a new source iterator and wraps it: hasNext pulls source elements until
 * one whose predicate result equals sendWhen, caching it in next with ready set, and next hands it
 * out and clears ready.
 */
package unnamed;

import java.util.Iterator;
import java.util.NoSuchElementException;
import java.util.function.Function;

/** The elements of source for which predicate gives sendWhen, lazily. */
public final class FilteredSequence implements Iterable<Object> {
    public final Iterable source;
    public final boolean sendWhen;
    public final Function predicate;

    public FilteredSequence(Iterable source, boolean sendWhen, Function predicate) {
        this.source = source;
        this.sendWhen = sendWhen;
        this.predicate = predicate;
    }

    @Override
    public Iterator<Object> iterator() {
        Iterator it = source.iterator();
        return new Iterator<Object>() {
            private Object next;
            private boolean ready;

            @Override
            public boolean hasNext() {
                // While ready holds, repeated hasNext calls pull nothing more, so the predicate
                // runs at most once per source element.
                while (!ready && it.hasNext()) {
                    Object candidate = it.next();
                    // Comparing through Boolean.equals means a null or non-Boolean predicate
                    // result never matches; with sendWhen false, [1,2,3,4] and an is-even
                    // predicate yield 1 and 3.
                    if (Boolean.valueOf(sendWhen).equals(predicate.apply(candidate))) {
                        next = candidate;
                        ready = true;
                    }
                }
                return ready;
            }

            @Override
            public Object next() {
                if (!hasNext()) {
                    throw new NoSuchElementException();
                }
                ready = false;
                return next;
            }
        };
    }
}
