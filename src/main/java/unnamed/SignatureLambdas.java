package unnamed;

import kotlin.jvm.functions.Function1;

public final class SignatureLambdas {
    private SignatureLambdas() {
    }

    // a class name becomes "Lname;", a one-letter primitive descriptor stays
    public static final Function1 DESCRIPTOR_TRANSFORM = new Function1() {
        @Override
        public Object invoke(Object o) {
            String name = (String) o;
            return name.length() > 1 ? "L" + name + ";" : name;
        }
    };
}
