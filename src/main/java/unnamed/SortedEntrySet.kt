package unnamed

// The entries of a message's extension map (protobuf SmallSortedMap entry set), in field-number order.
class SortedEntrySet(base: MutableSet<MutableMap.MutableEntry<ExtensionDescriptor, Any?>>) :
    MutableSet<MutableMap.MutableEntry<ExtensionDescriptor, Any?>> by base
