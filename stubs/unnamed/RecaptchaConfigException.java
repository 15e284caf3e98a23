// Stand-in for Firebase Auth's error raised when the reCAPTCHA configuration cannot be fetched.
package unnamed;

public class RecaptchaConfigException extends Exception {
  public RecaptchaConfigException(String message) {
    super(message);
  }
}
