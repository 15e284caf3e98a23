// Stands in for the Kakao Flutter auth plugin's TalkAuthCodeActivity: starts the KakaoTalk intent
// it carries ("key_talk_intent") and sends KakaoTalk's answer to the ResultReceiver
// ("key_result_receiver"): RESULT_OK with "key_return_url", or an error type and message.
package com.kakao.sdk.flutter.auth;

import android.app.Activity;
import android.content.ActivityNotFoundException;
import android.content.Intent;
import android.os.Bundle;
import android.os.ResultReceiver;

public class TalkAuthCodeActivity extends Activity {
    private ResultReceiver receiver;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        receiver = getIntent().getParcelableExtra("key_result_receiver");
        if (savedInstanceState != null) return;
        Intent talkIntent = getIntent().getParcelableExtra("key_talk_intent");
        try {
            startActivityForResult(talkIntent, 1);
        } catch (ActivityNotFoundException | NullPointerException e) {
            sendError("NOT_SUPPORTED", "KakaoTalk is not installed.");
        }
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        Bundle extras = data != null ? data.getExtras() : null;
        if (resultCode == RESULT_OK && extras != null && extras.getString("com.kakao.sdk.talk.redirectUrl") != null) {
            Bundle result = new Bundle();
            result.putString("key_return_url", extras.getString("com.kakao.sdk.talk.redirectUrl"));
            send(RESULT_OK, result);
        } else if (extras != null && extras.getString("com.kakao.sdk.talk.error.type") != null) {
            sendError(extras.getString("com.kakao.sdk.talk.error.type"), extras.getString("com.kakao.sdk.talk.error.description"));
        } else {
            sendError("CANCELED", "The login was cancelled.");
        }
    }

    private void sendError(String type, String message) {
        Bundle result = new Bundle();
        result.putString("key_error_type", type);
        result.putString("key_error_message", message);
        send(RESULT_CANCELED, result);
    }

    private void send(int code, Bundle result) {
        if (receiver != null) receiver.send(code, result);
        finish();
    }
}
