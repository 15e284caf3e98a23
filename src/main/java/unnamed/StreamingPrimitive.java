package unnamed;

/** The primitive of kind-1 wrappers (same calls as EntryPrimitive). */
public interface StreamingPrimitive extends EntryPrimitive {
}
