// Stand-in for the Firebase Auth reCAPTCHA configuration source an execute call is made for.
package unnamed;

public interface RecaptchaSource {}
