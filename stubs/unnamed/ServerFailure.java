// Stand-in for Firebase Auth's backend error: an exception carrying the server's error code.
package unnamed;

public class ServerFailure extends Exception {
  public final String errorCode;

  public ServerFailure(String errorCode, String message) {
    super(message);
    this.errorCode = errorCode;
  }
}
