// Hands a font request's failure code to the callback (androidx core).
package unnamed;

public final class FontFailureRunnable implements Runnable {
    public final FontCallback callback;
    public final int reason;

    public FontFailureRunnable(FontCallback callback, int reason) {
        this.callback = callback;
        this.reason = reason;
    }

    @Override
    public void run() {
        callback.onTypefaceRequestFailed(reason);
    }
}
