package unnamed;

/** Firebase app options as the Dart side sends them to initializeApp. */
public final class FirebaseOptionsData {
    public String apiKey;
    public String appId;
    public String messagingSenderId;
    public String projectId;
    public String authDomain;
    public String databaseUrl;
    public String storageBucket;
    public String trackingId;
}
