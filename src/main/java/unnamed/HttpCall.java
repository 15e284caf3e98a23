package unnamed;

import okhttp3.Call;

/** An HTTP call in flight (wraps the OkHttp call). */
public final class HttpCall {
    public final Call call;

    public HttpCall(Call call) {
        this.call = call;
    }
}
