package unnamed;

import kotlin.jvm.internal.Intrinsics;

/** Descriptor tests. */
public final class qw {
    public static int a;

    /** A local declaration: some container up the chain is a callable. */
    public static boolean o(jh declaration) {
        rt container = declaration.h_2();
        while (container != null) {
            if (container instanceof ye0) {
                return true;
            }
            container = container instanceof jh ? ((jh) container).h_2() : null;
        }
        return false;
    }

    /** The type's classifier is the declaration cls (compared as originals). */
    public static boolean p(bw0 type, rt cls) {
        zk declaration = type.getDeclaration();
        return declaration != null && Intrinsics.areEqual(declaration.h0_2(), cls);
    }
}
