package unnamed;

/** Protobuf list of ByteStrings: e get, g add, f immutable copy. */
public interface yx0 {
    int size();

    ProtoBytes e(int index);

    void g(Object element);

    yx0 f();
}
