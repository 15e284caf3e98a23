package unnamed;

/** A coroutine scope: b() is its context. */
public interface dq {
    CoContext b();
}
