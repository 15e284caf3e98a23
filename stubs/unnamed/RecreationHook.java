// Stand-in for the androidx class built again (by its no-argument constructor) after the owner is recreated.
package unnamed;

public final class RecreationHook {
    public RecreationHook() {
    }
}
