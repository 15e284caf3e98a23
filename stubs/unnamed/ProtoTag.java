// Stand-in for Firebase encoders' AtProtobuf value: the proto tag of a field.
package unnamed;

public final class ProtoTag implements ProtoAnnotation {
    private final int tag;

    public ProtoTag(int tag) {
        this.tag = tag;
    }

    @Override
    public int tag() {
        return tag;
    }
}
