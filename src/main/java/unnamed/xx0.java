package unnamed;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

/** ArrayList-backed yx0; b is the shared empty (immutable) list. */
public final class xx0 implements yx0 {
    public static final xx0 b = new xx0(Collections.emptyList());
    private final List list;

    public xx0() {
        this(new ArrayList());
    }

    private xx0(List list) {
        this.list = list;
    }

    @Override
    public int size() {
        return list.size();
    }

    @Override
    public ProtoBytes e(int index) {
        return (ProtoBytes) list.get(index);
    }

    @Override
    public void g(Object element) {
        list.add((ProtoBytes) element);
    }

    @Override
    public yx0 f() {
        return new xx0(Collections.unmodifiableList(new ArrayList(list)));
    }
}
