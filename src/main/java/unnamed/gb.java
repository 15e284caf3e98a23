package unnamed;

import kotlin.jvm.functions.Function2;

/** Folds over context elements: 7 counts thread-context elements, 8 finds the first, 9 installs each into an s32. */
public final class gb implements Function2 {
    public final int a;

    public gb(int a) {
        this.a = a;
    }

    @Override
    public Object invoke(Object acc, Object element) {
        switch (a) {
            case 7:
                return element instanceof pp ? (Integer) acc + 1 : acc;
            case 8:
                return acc != null || !(element instanceof pp) ? acc : element;
            default:
                if (element instanceof pp) {
                    s32 state = (s32) acc;
                    state.e((pp) element, ((pp) element).updateThreadContext(state.c));
                }
                return acc;
        }
    }
}
