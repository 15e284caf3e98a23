// Stand-in for Firebase Auth's app-verification result sent to the backend; all null means
// "no app verification".
package unnamed;

public final class VerificationToken {
  public final String captchaResponse;
  public final String recaptchaVersion;
  public final String clientType;

  public VerificationToken(String captchaResponse, String recaptchaVersion, String clientType) {
    this.captchaResponse = captchaResponse;
    this.recaptchaVersion = recaptchaVersion;
    this.clientType = clientType;
  }
}
