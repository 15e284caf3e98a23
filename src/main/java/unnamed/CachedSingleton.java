package unnamed;

/** The type of SharedHelpers.cachedInstance, a lazily set singleton slot; nothing sets it yet. */
public final class CachedSingleton {
}
