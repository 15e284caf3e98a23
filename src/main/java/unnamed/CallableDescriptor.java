package unnamed;

import java.util.List;

/** A callable: v() the extension receiver (or null), d0() the value parameters (ra2). */
public interface CallableDescriptor extends NamedDeclaration {
    qw0 v();

    List d0();

    bw0 getReturnType();
}
