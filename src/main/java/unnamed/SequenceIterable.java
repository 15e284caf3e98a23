package unnamed;

import java.util.Iterator;

/** A sequence seen as an Iterable. */
public final class SequenceIterable implements Iterable<Object> {
    public final Iterable sequence;
    public final int kind;

    public SequenceIterable(Iterable sequence, int kind) {
        this.sequence = sequence;
        this.kind = kind;
    }

    @Override
    public Iterator<Object> iterator() {
        return sequence.iterator();
    }
}
