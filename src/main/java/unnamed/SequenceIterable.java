package unnamed;

/** A sequence seen as an Iterable. */
public final class SequenceIterable extends IterableAdapter {
    public SequenceIterable(Iterable sequence, int kind) {
        super(sequence, kind);
    }
}
