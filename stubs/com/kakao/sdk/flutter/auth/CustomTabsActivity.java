// Stands in for the Kakao Flutter auth plugin's CustomTabsActivity: opens "key_url" in the browser;
// the redirect (onNewIntent with a URI) is sent to the ResultReceiver ("key_result_receiver") as
// "key_return_url". Coming back without a redirect cancels.
package com.kakao.sdk.flutter.auth;

import android.app.Activity;
import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.os.ResultReceiver;

public class CustomTabsActivity extends Activity {
    private ResultReceiver receiver;
    private boolean opened;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        receiver = getIntent().getParcelableExtra("key_result_receiver");
        opened = savedInstanceState != null;
    }

    @Override
    protected void onResume() {
        super.onResume();
        if (!opened) {
            opened = true;
            startActivity(new Intent(Intent.ACTION_VIEW, Uri.parse(getIntent().getStringExtra("key_url"))));
        } else {
            Bundle result = new Bundle();
            result.putString("key_error_type", "CANCELED");
            result.putString("key_error_message", "The login was cancelled.");
            send(RESULT_CANCELED, result);
        }
    }

    @Override
    protected void onNewIntent(Intent intent) {
        super.onNewIntent(intent);
        Uri uri = intent.getData();
        if (uri == null) return;
        Bundle result = new Bundle();
        result.putString("key_return_url", uri.toString());
        send(RESULT_OK, result);
    }

    private void send(int code, Bundle result) {
        if (receiver != null) receiver.send(code, result);
        receiver = null;
        finish();
    }
}
