/*
 * Iterates ListNode objects from a start node up to and including an end node, following next or
 * previous links by direction. It keeps its position valid when nodes are removed during the walk,
 * through the onNodeRemoved callback, so current and end always point at live nodes or are null.
 */
package unnamed;

import java.util.Iterator;

public final class TreeNodeIterator extends RemovalSupport implements Iterator {
    // 0 walks along next links, any other value along previous links
    public final int direction;
    public ListNode current;
    public ListNode end;

    public TreeNodeIterator(ListNode startNode, ListNode endNode, int direction) {
        super();
        this.direction = direction;
        this.end = endNode;
        this.current = startNode;
    }

    /**
     * Gives the neighbour in the walking direction, without checking against end.
     */
    public final ListNode successor(ListNode node) {
        switch (direction) {
            case 0:
                return node.next;
            default:
                return node.previous;
        }
    }

    @Override
    public final void onNodeRemoved(ListNode child) {
        // Removing the only node left, which is both current and end, ends iteration at once.
        if (this.end == child && child == this.current) {
            this.current = null;
            this.end = null;
        }
        // A removed end moves one step back toward the start, so the bound stays on a live node.
        if (this.end == child) {
            ListNode replacement;
            switch (direction) {
                case 0:
                    replacement = this.end.previous;
                    break;
                default:
                    replacement = this.end.next;
                    break;
            }
            this.end = replacement;
        }
        if (this.current == child) {
            // A removed current node moves to its successor, unless it was the last node to visit.
            this.current = (child == this.end || this.end == null) ? null : successor(child);
        }
    }

    @Override
    public final boolean hasNext() {
        return this.current != null;
    }

    @Override
    public final Object next() {
        ListNode node = this.current;
        // End is inclusive: the node equal to end is returned, and current becomes null so hasNext
        // turns false.
        ListNode next = (node == this.end || this.end == null) ? null : successor(node);
        this.current = next;
        return node;
    }
}
