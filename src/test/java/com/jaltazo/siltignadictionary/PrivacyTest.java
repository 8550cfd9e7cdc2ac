/*
 * Robolectric tests for the Privacy screen's WebView, which loads a remote page when a network is
 * active and a bundled offline page when not. The helpers drive the screen's WebViewClient
 * directly with hand-built requests and read the last loaded URL from the shadow WebView. Link
 * routing, error handling, the JavaScript bridge and swipe-to-refresh are each checked against
 * those two URLs or against the intents the screen starts.
 */
package com.jaltazo.siltignadictionary;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.robolectric.Shadows.shadowOf;

import android.content.Context;
import android.content.Intent;
import android.net.ConnectivityManager;
import android.net.Uri;
import android.view.View;
import android.webkit.WebResourceError;
import android.webkit.WebResourceRequest;
import android.webkit.WebViewClient;

import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import com.jaltazo.siltignadictionary.activity.Privacy;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowToast;
import org.robolectric.util.ReflectionHelpers;

import java.util.Map;

import app.screens.PrivacyJsBridge;

@RunWith(RobolectricTestRunner.class)
public class PrivacyTest {
    private static final String ONLINE = "https://example-studio.example/privacy";
    private static final String OFFLINE = "file:///android_asset/offline.html";

    /**
     * Clearing the active network info makes the connectivity service report no network; it must
     * run before the activity is built for the offline page to be chosen at start.
     */
    private static void goOffline() {
        ConnectivityManager connectivity = (ConnectivityManager) RuntimeEnvironment.getApplication().getSystemService(Context.CONNECTIVITY_SERVICE);
        shadowOf(connectivity).setActiveNetworkInfo(null);
    }

    private static String lastUrl(Privacy privacy) {
        return shadowOf(privacy.webView).getLastLoadedUrl();
    }

    /**
     * Minimal WebResourceRequest for the newer client callbacks; page sets isForMainFrame, which
     * separates page loads from sub-resources such as images.
     */
    private static WebResourceRequest request(String url, boolean page) {
        return new WebResourceRequest() {
            public Uri getUrl() { return Uri.parse(url); }
            public boolean isForMainFrame() { return page; }
            public boolean isRedirect() { return false; }
            public boolean hasGesture() { return true; }
            public String getMethod() { return "GET"; }
            public Map<String, String> getRequestHeaders() { return null; }
        };
    }

    /**
     * Always passes a main-frame request; callers ignore the returned override flag and check
     * loaded URLs or started intents instead.
     */
    private static boolean follow(Privacy privacy, String url) {
        return shadowOf(privacy.webView).getWebViewClient().shouldOverrideUrlLoading(privacy.webView, request(url, true));
    }

    @Test
    public void onlineLoadsThePageAndRoutesLinks() {
        Privacy privacy = Robolectric.buildActivity(Privacy.class).setup().get();
        assertEquals(ONLINE, lastUrl(privacy));
        assertEquals(View.VISIBLE, privacy.progressBar.getVisibility());

        // tel: links must open the dialler with ACTION_DIAL and mailto: links an intent carrying
        // the address, while https links stay inside the WebView and start nothing.
        follow(privacy, "tel:+251111");
        Intent dial = shadowOf(privacy).getNextStartedActivity();
        assertEquals(Intent.ACTION_DIAL, dial.getAction());
        follow(privacy, "mailto:dev@example.org");
        assertEquals("mailto:dev@example.org", shadowOf(privacy).getNextStartedActivity().getDataString());
        follow(privacy, "https://example.org/terms");
        assertEquals("https://example.org/terms", lastUrl(privacy));
        assertEquals(View.GONE, privacy.progressBar.getVisibility());
        assertNull(shadowOf(privacy).getNextStartedActivity());

        WebViewClient client = shadowOf(privacy.webView).getWebViewClient();
        // The legacy four-argument error callback reloads the failing URL once and shows the
        // description in a toast; a second error for the same URL loads the offline page instead
        // of retrying.
        client.onReceivedError(privacy.webView, -2, "host lookup failed", "https://example.org/missing");
        assertEquals("https://example.org/missing", lastUrl(privacy));
        assertEquals("Error loading page: host lookup failed", ShadowToast.getTextOfLatestToast());
        client.onReceivedError(privacy.webView, -2, "host lookup failed", "https://example.org/missing");
        assertEquals("failing again, it is not reloaded once more", OFFLINE, lastUrl(privacy));

        // Loading the online URL first lets the next assertion show that an error on a
        // non-main-frame request, here an image, leaves the loaded page alone.
        privacy.webView.loadUrl(ONLINE);
        client.onReceivedError(privacy.webView, request("https://example.org/logo.png", false), new WebResourceError() {
            public int getErrorCode() { return -2; }
            public CharSequence getDescription() { return "image failed"; }
        });
        assertEquals("a failed image leaves the page", ONLINE, lastUrl(privacy));
    }

    @Test
    public void offlineShowsTheBundledPageWhoseButtonAndSwipeReload() {
        goOffline();
        Privacy privacy = Robolectric.buildActivity(Privacy.class).setup().get();
        assertEquals(OFFLINE, lastUrl(privacy));
        assertEquals(View.GONE, privacy.progressBar.getVisibility());
        // While offline, both followed links and load errors keep the offline page showing.
        follow(privacy, "https://example.org/terms");
        assertEquals(OFFLINE, lastUrl(privacy));
        shadowOf(privacy.webView).getWebViewClient().onReceivedError(privacy.webView, -2, "offline", ONLINE);
        assertEquals(OFFLINE, lastUrl(privacy));

        // Loading about:blank first lets the following assertions prove that the bridge and the
        // swipe each load the offline page again.
        privacy.webView.loadUrl("about:blank");
        ((PrivacyJsBridge) shadowOf(privacy.webView).getJavascriptInterface("Android")).reloadPage();
        // The page's "Android" JavaScript interface triggers the reload; idling the main looper
        // lets whatever it posts run before the check.
        Screens.idle();
        assertEquals(OFFLINE, lastUrl(privacy));

        privacy.webView.loadUrl("about:blank");
        // The refresh listener is read from SwipeRefreshLayout's private mListener field, as the
        // view offers no getter; refreshing must reload and turn the spinner off.
        privacy.swipeRefreshLayout.setRefreshing(true);
        ((SwipeRefreshLayout.OnRefreshListener) ReflectionHelpers.getField(privacy.swipeRefreshLayout, "mListener")).onRefresh();
        assertEquals(OFFLINE, lastUrl(privacy));
        assertFalse(privacy.swipeRefreshLayout.isRefreshing());
    }
}
