package unnamed;

import okhttp3.Response;

/** An HTTP response (wraps the OkHttp response). */
public final class HttpResponse {
    public final Response response;

    public HttpResponse(Response response) {
        this.response = response;
    }
}
