package unnamed;

import java.util.ArrayList;
import java.util.List;
import kotlin.jvm.functions.Function2;

/** A coroutine context: a set of elements, at most one per key. */
public interface CoContext {
    Object fold(Object initial, Function2 operation);

    ContextElement get(Object key);

    /** Elements of context replace those of this with the same key. */
    default CoContext plus(CoContext context) {
        Elements all = new Elements();
        fold(all, Elements.ADD);
        context.fold(all, Elements.ADD);
        return all.items.size() == 1 ? all.items.get(0) : all;
    }

    /** A context of several elements, in the order they were added. */
    final class Elements implements CoContext {
        static final Function2 ADD = (acc, element) -> {
            List<ContextElement> items = ((Elements) acc).items;
            items.removeIf(e -> e.getKey().equals(((ContextElement) element).getKey()));
            items.add((ContextElement) element);
            return acc;
        };
        final List<ContextElement> items = new ArrayList<>();

        @Override
        public Object fold(Object initial, Function2 operation) {
            Object acc = initial;
            for (ContextElement e : items) {
                acc = operation.invoke(acc, e);
            }
            return acc;
        }

        @Override
        public ContextElement get(Object key) {
            for (ContextElement e : items) {
                if (e.getKey().equals(key)) {
                    return e;
                }
            }
            return null;
        }

        @Override
        public String toString() {
            return items.toString();
        }
    }
}
