package unnamed;

/** Told by the owning list before a node is unlinked, so a walk in progress stays valid. */
public abstract class RemovalSupport {
    public abstract void onNodeRemoved(ListNode node);
}
