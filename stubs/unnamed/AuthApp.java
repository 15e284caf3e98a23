// Stand-in for FirebaseApp: a named app with its API key.
package unnamed;

public final class AuthApp {
    public final String name;
    public final String apiKey;

    public AuthApp(String name, String apiKey) {
        this.name = name;
        this.apiKey = apiKey;
    }
}
