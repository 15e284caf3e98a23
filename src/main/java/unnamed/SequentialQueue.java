package unnamed;

// The queue a Firebase executor keeps its tasks in order with; `kind` labels it.
public final class SequentialQueue {
    public final int kind;

    public SequentialQueue(int kind) {
        this.kind = kind;
    }
}
