package unnamed;

/** Auth arguments from Dart: a the app name, b the tenant id, c the custom auth domain. */
public final class rb {
    public String a;
    public String b;
    public String c;
}
