package unnamed;

/** A type argument computed for an erased (raw) type parameter. */
public interface Projection {
}
