package unnamed;

/** Auth arguments from Dart. */
public final class AuthAppArgs {
    public String appName;
    public String tenantId;
    public String customAuthDomain;
}
