package unnamed;

/** The Kakao auth host API implementation that the login handlers act for. */
public interface AuthPlugin {
}
