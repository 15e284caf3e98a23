// Stands in for androidx Fragment: the fragment manager it is added to.
package unnamed;

public class FragmentNode {
    public final FragmentManagerNode manager;

    public FragmentNode(FragmentManagerNode manager) {
        this.manager = manager;
    }

    public FragmentManagerNode parentManager() {
        return manager;
    }
}
