package unnamed;

/** A simple (not flexible) type. */
public interface SimpleTypeModel extends KotlinTypeModel, TypeArgumentListModel {
}
