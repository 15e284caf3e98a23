// Stands in for the Naver login SDK's Custom Tab activity: opens the authorize page in the browser
// with the extras it was started with; when the redirect comes back (onNewIntent with a URI) it
// returns the code, state or error as oauth_* extras to the bridge activity and finishes.
package com.navercorp.nid.oauth.activity

import android.app.Activity
import android.content.Intent
import android.net.Uri
import android.os.Bundle
import unnamed.NaverLoginSettings

class NidOAuthCustomTabActivity : Activity() {
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        if (savedInstanceState != null) return
        val url = Uri.parse(NaverLoginSettings.tokenBaseUrl + "oauth2.0/authorize").buildUpon()
            .appendQueryParameter("response_type", "code")
            .appendQueryParameter("client_id", intent.getStringExtra("ClientId"))
            .appendQueryParameter("redirect_uri", intent.getStringExtra("ClientCallbackUrl"))
            .appendQueryParameter("state", intent.getStringExtra("state"))
        intent.getStringExtra("auth_type")?.let { url.appendQueryParameter("auth_type", it) }
        startActivity(Intent(Intent.ACTION_VIEW, url.build()))
    }

    override fun onNewIntent(intent: Intent) {
        super.onNewIntent(intent)
        val uri = intent.data ?: return
        val result = Intent()
        result.putExtra("oauth_code", uri.getQueryParameter("code"))
        result.putExtra("oauth_state", uri.getQueryParameter("state"))
        result.putExtra("oauth_error_code", uri.getQueryParameter("error"))
        result.putExtra("oauth_error_desc", uri.getQueryParameter("error_description"))
        setResult(RESULT_OK, result)
        finish()
    }
}
