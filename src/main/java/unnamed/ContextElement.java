package unnamed;

import kotlin.jvm.functions.Function2;

/** An element of a coroutine context; alone it is a context holding only itself. */
public interface ContextElement extends CoContext {
    Object getKey();

    @Override
    default Object fold(Object initial, Function2 operation) {
        return operation.invoke(initial, this);
    }

    @Override
    default ContextElement get(Object key) {
        return getKey().equals(key) ? this : null;
    }
}
