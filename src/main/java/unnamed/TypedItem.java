/*
 * Element that also reports its ItemType through getType.
 */
package unnamed;

public interface TypedItem extends Element {
  ItemType getType();
}
