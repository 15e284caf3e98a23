/*
 * Parameters for AES-EAX; builder() returns a fresh MultiBuilder constructed with the selector 2.
 */
package unnamed;

/** AES-EAX parameters. */
public class EaxParameters extends ParametersBase {
    public static MultiBuilder builder() {
        return new MultiBuilder(2);
    }
}
