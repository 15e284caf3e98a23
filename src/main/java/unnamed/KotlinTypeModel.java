package unnamed;

/** Any type of the type-system context. */
public interface KotlinTypeModel {
}
