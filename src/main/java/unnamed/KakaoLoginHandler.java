/*
 * Answers channel calls for an auth plugin by starting activities, choosing one of three flows by
 * the mode fixed at construction. Each flow reads positional arguments from a list, wraps the
 * reply in a ReplyCallback, and replies with a NO_ACTIVITY error when the plugin has no attached
 * activity. Otherwise it builds an AuthResultReceiver from the wrapper, the plugin and a
 * main-looper handler, and passes it as an extra to the activity it starts. Mode 0 wraps an app
 * login intent inside TalkAuthCodeActivity; the other modes open a URL in CustomTabsActivity, and
 * only mode 1 adds a redirect URI.
 */
package unnamed;

import android.app.Activity;
import android.content.ComponentName;
import android.content.Intent;
import android.os.Bundle;
import android.os.Handler;
import android.os.Looper;

import com.kakao.sdk.flutter.auth.CustomTabsActivity;
import com.kakao.sdk.flutter.auth.TalkAuthCodeActivity;

import java.util.List;

public final class KakaoLoginHandler implements ChannelMessageHandler {
    /**
     * 0 selects the app login intent, 1 selects a URL with a redirect URI, and any other value
     * selects a URL alone.
     */
    public final int mode;
    public final  AuthPlugin plugin;

    public KakaoLoginHandler(AuthPlugin plugin, int mode) {
        this.mode = mode;
        this.plugin = plugin;
    }

    @Override
    public final void onMessage(Object arguments, ResourceHelper result) {
        switch (mode) {
            case 0: {
                List list = (List) arguments;
                // Mode 0 expects ten entries in fixed order: app key, redirect URI, header, code
                // challenge, nonce, two lists, package name and two more strings.
                String appKey = (String) list.get(0);
                String redirectUri = (String) list.get(1);
                String kaHeader = (String) list.get(2);
                CodeChallenge codeChallenge = (CodeChallenge) list.get(3);
                String nonce = (String) list.get(4);
                List channelPublicIds = (List) list.get(5);
                List serviceTerms = (List) list.get(6);
                String packageName = (String) list.get(7);
                String signKey = (String) list.get(8);
                String consumerKey = (String) list.get(9);

                // The NO_ACTIVITY error below goes through this wrapper, and the receiver built
                // later is given the same wrapper.
                ReplyCallback csb = new ReplyCallback(result, 1);

                AuthPlugin host = plugin;
                // The plugin must be an ActivityPlugin; otherwise this cast throws before any
                // reply is sent.
                ActivityPlugin pluginBinding = (ActivityPlugin) host;
                Activity activity = pluginBinding.activity;

                // With no activity nothing can be started, so the call is answered with an error
                // and no intent is built.
                if (activity == null) {
                    PluginError error = new PluginError("NO_ACTIVITY", "KakaoFlutterSdkAuthPlugin is not attached to an activity.");
                    ErrorOutcome failure = new ErrorOutcome(error);
                    csb.invoke(new Outcome(failure)); // Invoke the error callback
                } else {
                    Handler mainHandler = new Handler(Looper.getMainLooper());
                    AuthResultReceiver callback = new AuthResultReceiver(csb, pluginBinding, mainHandler);

                    Bundle extraParams = new Bundle();
                    if (channelPublicIds != null) {
                        // An empty list counts as absent, so no key is written for it; a list of
                        // "a" and "b" becomes "a,b".
                        List nonNullChannelPublicIds = channelPublicIds.isEmpty() ? null : channelPublicIds;
                        if (nonNullChannelPublicIds != null) {
                            extraParams.putString("channel_public_id", CollectionUtils.joinToString(nonNullChannelPublicIds, ",", null, null, null, 62));
                        }
                    }
                    if (serviceTerms != null) {
                        List nonNullServiceTerms = serviceTerms.isEmpty() ? null : serviceTerms;
                        if (nonNullServiceTerms != null) {
                            extraParams.putString("service_terms", CollectionUtils.joinToString(nonNullServiceTerms, ",", null, null, null, 62));
                        }
                    }
                    // The challenge and its method are added together, and only when a challenge
                    // was given.
                    if (codeChallenge != null) {
                        extraParams.putString("code_challenge", codeChallenge.challenge);
                        extraParams.putString("code_challenge_method", codeChallenge.method);
                    }

                    if (nonce != null) {
                        extraParams.putString("nonce", nonce);
                    }

                    // The inner intent is addressed by action, target package and default
                    // category, and it carries the app key, redirect URI and header as extras.
                    Intent intent = new Intent("com.kakao.talk.intent.action.CAPRI_LOGGED_IN_ACTIVITY");
                    intent.setPackage(packageName);
                    intent.addCategory("android.intent.category.DEFAULT");
                    intent.putExtra("com.kakao.sdk.talk.appKey", appKey);
                    intent.putExtra("com.kakao.sdk.talk.redirectUri", redirectUri);
                    intent.putExtra("com.kakao.sdk.talk.kaHeader", kaHeader);
                    intent.addFlags(Intent.FLAG_ACTIVITY_NO_ANIMATION);

                    // The bundle is attached only when at least one optional value was set, so a
                    // call with none of them carries no extraparams key.
                    if (!extraParams.isEmpty()) {
                        intent.putExtra("com.kakao.sdk.talk.extraparams", extraParams);
                    }

                    // An existing TalkAuthCodeActivity is brought forward instead of being stacked
                    // again.
                    Intent talkAuthCodeActivityIntent = new Intent(activity, TalkAuthCodeActivity.class).addFlags(Intent.FLAG_ACTIVITY_SINGLE_TOP | Intent.FLAG_ACTIVITY_CLEAR_TOP);
                    // The inner intent and the receiver both travel inside the outer intent, which
                    // is the only one started here.
                    talkAuthCodeActivityIntent.putExtra("key_talk_intent", intent);
                    talkAuthCodeActivityIntent.putExtra("key_result_receiver", callback);

                    activity.startActivity(talkAuthCodeActivityIntent);
                }
                return;
            }
            case 1: {
                List list = (List) arguments;
                // Mode 1 expects the URL at index 0 and the redirect URI at index 1.
                String url = (String) list.get(0);
                String redirectUri = (String) list.get(1);

                ReplyCallback csb = new ReplyCallback(result, 0);

                AuthPlugin host = plugin;
                ActivityPlugin pluginBinding = (ActivityPlugin) host;
                Activity activity = pluginBinding.activity;

                if (activity == null) {
                    PluginError error = new PluginError("NO_ACTIVITY", "KakaoFlutterSdkAuthPlugin is not attached to an activity.");
                    ErrorOutcome failure = new ErrorOutcome(error);
                    csb.invoke(new Outcome(failure));
                } else {
                    Handler handler = new Handler(Looper.getMainLooper());
                    AuthResultReceiver callback = new AuthResultReceiver(csb, pluginBinding, handler);

                    Intent intent = new Intent(activity, CustomTabsActivity.class);
                    intent.putExtra("key_url", url);
                    intent.putExtra("key_result_receiver", callback);
                    ComponentName componentName = activity.getComponentName();
                    // The caller's class name is added only when the activity reports a component
                    // name.
                    String className = componentName != null ? componentName.getClassName() : null;
                    if (className != null) {
                        intent.putExtra("key_activity_name", className);
                    }
                    intent.putExtra("key_redirect_uri", redirectUri);

                    activity.startActivity(intent);
                }
                return;
            }
            default: {
                // Other modes read only the URL, so no redirect URI extra is set, unlike mode 1.
                String url = (String) ((List) arguments).get(0);

                ReplyCallback csb = new ReplyCallback(result, 2);

                AuthPlugin host = plugin;
                ActivityPlugin pluginBinding = (ActivityPlugin) host;
                Activity activity = pluginBinding.activity;

                if (activity == null) {
                    PluginError error = new PluginError("NO_ACTIVITY", "KakaoFlutterSdkAuthPlugin is not attached to an activity.");
                    ErrorOutcome failure = new ErrorOutcome(error);
                    csb.invoke(new Outcome(failure));
                } else {
                    Handler handler = new Handler(Looper.getMainLooper());
                    AuthResultReceiver callback = new AuthResultReceiver(csb, pluginBinding, handler);

                    Intent intent = new Intent(activity, CustomTabsActivity.class);
                    intent.putExtra("key_url", url);
                    intent.putExtra("key_result_receiver", callback);
                    ComponentName componentName = activity.getComponentName();
                    String className = componentName != null ? componentName.getClassName() : null;
                    if (className != null) {
                        intent.putExtra("key_activity_name", className);
                    }
                    activity.startActivity(intent);
                }
                return;
            }
        }
    }
}
