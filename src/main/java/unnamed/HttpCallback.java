package unnamed;

import java.io.IOException;

import okhttp3.Call;
import okhttp3.Callback;
import okhttp3.Response;

/** Receives the outcome of an HTTP call; usable directly as an OkHttp callback. */
public interface HttpCallback extends Callback {
    void resumeWith2(HttpCall call, HttpResponse response);

    void onCallFailure(HttpCall call, Throwable error);

    @Override
    default void onResponse(Call call, Response response) {
        resumeWith2(new HttpCall(call), new HttpResponse(response));
    }

    @Override
    default void onFailure(Call call, IOException error) {
        onCallFailure(new HttpCall(call), error);
    }
}
