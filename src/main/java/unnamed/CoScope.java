package unnamed;

/** A coroutine scope, over its context. */
public interface CoScope {
    CoContext getCoroutineContext();
}
