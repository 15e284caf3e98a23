package unnamed;

/** Keyset checks. */
public final class KeysetChecks {
    /** The keyset names a primary that it holds and that is enabled. */
    public static boolean hasValidPrimary(ValueHolder keyset) {
        KeyEntry primary = keyset.getPrimary();
        return primary != null && primary.status == KeyOption.ENABLED;
    }
}
