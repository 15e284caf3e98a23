/*
 * Each call takes the accumulator so far and one context element, and returns the next
 * accumulator. Kind 7 expects an Integer accumulator, kind 8 one that starts as null, and every
 * other kind expects a ThreadState that it fills.
 */
package unnamed;

import kotlin.jvm.functions.Function2;

/** Folds over context elements: 7 counts thread-context elements, 8 finds the first, 9 installs each into a ThreadState. */
public final class ThreadContextFold implements Function2 {
    public final int kind;

    public ThreadContextFold(int kind) {
        this.kind = kind;
    }

    @Override
    public Object invoke(Object acc, Object element) {
        switch (kind) {
            case 7:
                return element instanceof ThreadContextElement ? (Integer) acc + 1 : acc;
            case 8:
                // Once acc is non-null it is returned unchanged, so the first thread-context
                // element seen is kept.
                return acc != null || !(element instanceof ThreadContextElement) ? acc : element;
            default:
                // Every kind other than 7 and 8 lands here. updateThreadContext installs the
                // element's state, and the state it replaced is stored next to the element.
                if (element instanceof ThreadContextElement) {
                    ThreadState state = (ThreadState) acc;
                    state.append((ThreadContextElement) element, ((ThreadContextElement) element).updateThreadContext(state.context));
                }
                return acc;
        }
    }
}
