package unnamed

// A package fragment of the node tree, filed under its package key.
open class TreeNode(@JvmField val key: String)
