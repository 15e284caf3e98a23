package unnamed;

import java.util.ArrayList;

/** Collects the strings of an array argument; at the end, kind 0 stores them as the header's data, kind 1 as its strings. */
public final class MetadataArrayCollector implements MetadataArrayVisitor {
    public final PlatformMultiHandler owner;
    public final int kind;
    public final ArrayList<String> values = new ArrayList<>();

    public MetadataArrayCollector(PlatformMultiHandler owner, int kind) {
        this.owner = owner;
        this.kind = kind;
    }

    @Override
    public void visit(Object value) {
        if (value instanceof String) {
            values.add((String) value);
        }
    }

    @Override
    public void visitEnd() {
        MetadataHeaderBuilder header = (MetadataHeaderBuilder) owner.payload;
        String[] result = values.toArray(new String[0]);
        if (kind == 0) {
            header.data = result;
        } else {
            header.strings = result;
        }
    }
}
