package unnamed;

/** A captured type. */
public interface CapturedTypeModel extends SimpleTypeModel {
}
