package unnamed

// The package fragment provider: hands out the nodes filed under a package key, in their order.
class NodeTree(@JvmField val nodes: List<TreeNode>) {
    fun collectNodes(key: String, out: MutableCollection<TreeNode?>) {
        for (node in nodes) {
            if (node.key == key) {
                out.add(node)
            }
        }
    }
}
