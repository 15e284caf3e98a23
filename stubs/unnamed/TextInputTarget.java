// Stand-in for the Flutter embedding's TextInputPlugin.InputTarget: what the keyboard types into.
// Types: 1 none, 2 a framework client, 3 a platform view on a virtual display, 4 a platform view on
// the physical display; `id` is the client or platform view id.
package unnamed;

public final class TextInputTarget {
  public final int type;
  public final int id;

  public TextInputTarget(int type, int id) {
    this.type = type;
    this.id = id;
  }
}
