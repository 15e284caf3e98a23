/*
 * Joins two byte sequences without copying; its depth is one above the deeper child. MIN_LENGTHS
 * holds Fibonacci numbers, and isBalanced checks that the length reaches the entry at its depth,
 * e.g. depth 4 needs at least 5 bytes, since the table starts 1, 1, 2, 3, 5.
 */
package unnamed;

import java.util.ArrayList;

/** Two byte sequences joined without copying; balanced when its length reaches MIN_LENGTHS[depth]. */
public final class RopeSequence extends ByteSequence {
    /** Fibonacci lengths: the least length of a balanced rope of each depth. */
    public static final int[] MIN_LENGTHS;

    static {
        ArrayList<Integer> lengths = new ArrayList<>();
        int first = 1;
        int second = 1;
        // Stops once the next term overflows int and turns negative.
        while (second > 0) {
            lengths.add(first);
            int next = first + second;
            first = second;
            second = next;
        }
        // Adds the last positive term, which the loop left unadded, then Integer.MAX_VALUE as a
        // final bound.
        lengths.add(first);
        lengths.add(Integer.MAX_VALUE);
        MIN_LENGTHS = new int[lengths.size()];
        for (int i = 0; i < MIN_LENGTHS.length; i++) {
            MIN_LENGTHS[i] = lengths.get(i);
        }
    }

    public final ByteSequence left;
    public final ByteSequence right;
    public final int length;
    public final int treeDepth;

    public RopeSequence(ByteSequence left, ByteSequence right) {
        super(null);
        this.left = left;
        this.right = right;
        this.length = left.size() + right.size();
        this.treeDepth = Math.max(left.getTreeDepth(), right.getTreeDepth()) + 1;
    }

    @Override
    public int size() {
        return length;
    }

    @Override
    public int getTreeDepth() {
        return treeDepth;
    }

    @Override
    public boolean isBalanced() {
        // The depth check keeps the index inside the table.
        return treeDepth < MIN_LENGTHS.length && length >= MIN_LENGTHS[treeDepth];
    }

    @Override
    public void copyTo(byte[] target, int offset) {
        left.copyTo(target, offset);
        // The right bytes start just after the left ones, so target needs size() bytes from
        // offset.
        right.copyTo(target, offset + left.size());
    }
}
