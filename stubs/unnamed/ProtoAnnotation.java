// Stand-in for Firebase encoders' @Protobuf annotation: a field's proto tag.
package unnamed;

public interface ProtoAnnotation {
    int tag();
}
