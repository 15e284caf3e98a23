package unnamed;

/** Reads the elements of an array argument, then its end. */
public interface MetadataArrayVisitor {
    void visit(Object value);

    void visitEnd();
}
