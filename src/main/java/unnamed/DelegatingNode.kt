package unnamed

// A package fragment that finds its classes through a resolver of its own.
class DelegatingNode(key: String, @JvmField val delegate: TargetResolver) : TreeNode(key)
