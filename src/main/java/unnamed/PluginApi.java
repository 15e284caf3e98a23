package unnamed;

/** The Kakao auth host API: its registrar sets up the API's message channels. */
public final class PluginApi {
    public static final ApiRegistrar registrar = new ApiRegistrar("dev.flutter.pigeon.kakao_flutter_sdk_auth.AuthHostApi");

    private PluginApi() {
    }
}
