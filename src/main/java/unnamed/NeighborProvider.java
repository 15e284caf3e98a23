package unnamed;

/** The neighbours of a node in a graph walk, e.g. the direct superclasses of a class. */
public interface NeighborProvider {
    Iterable collectSuperclassMembers(Object node);
}
