package unnamed;

/** Receives the outcome of an HTTP call. */
public interface HttpCallback {
    void onResponse(HttpCall call, HttpResponse response);

    void onCallFailure(HttpCall call, Throwable error);
}
