/*
 * Declares a shared PRIVATE mode named "private" with its flag false.
 */
package unnamed;

public final class PrivateVisibility extends ModeBase {
  public static final PrivateVisibility PRIVATE = new PrivateVisibility("private", false);

  public PrivateVisibility(String name, boolean modo) {
    super(name, modo);
  }
}
