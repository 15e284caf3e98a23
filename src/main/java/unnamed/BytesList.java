package unnamed;

/** Protobuf list of ProtoBytes. */
public interface BytesList {
    int size();

    ProtoBytes get(int index);

    void add(Object element);

    BytesList immutableCopy();
}
