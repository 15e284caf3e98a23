package unnamed;

/** Returned by a suspending call that has suspended and will resume its continuation later. */
public enum eq {
    COROUTINE_SUSPENDED
}
