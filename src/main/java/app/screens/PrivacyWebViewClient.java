package app.screens;

import android.content.Intent;
import android.net.Uri;
import android.os.Build;
import android.util.Log;
import android.view.View;
import android.webkit.WebResourceError;
import android.webkit.WebResourceRequest;
import android.webkit.WebView;
import android.webkit.WebViewClient;
import android.widget.Toast;

import com.jaltazo.siltignadictionary.activity.Privacy;

/**
 * Routes navigation for the privacy page: tel: links go to the dialer, mailto: links to a mail
 * client, and other URLs stay in this WebView. Without a network, the offline asset page is shown
 * instead.
 */
public final class PrivacyWebViewClient extends WebViewClient {
    public final Privacy activity; // Reference to the Privacy activity
    public String lastFailedUrl; // A URL is reloaded once; failing again, it gets the offline page

    // Constructor to initialize the Privacy activity reference
    public PrivacyWebViewClient(Privacy activity) {
        this.activity = activity;
    }

    // Override onReceivedError for compatibility with older API versions
    @Override
    public void onReceivedError(WebView view, int errorCode, String description, String failingUrl) {
        // The legacy callback shares the same handling as the request-based one.
        showLoadError(view, errorCode, failingUrl, description);
    }

    // Override onReceivedError for newer API versions
    @Override
    public void onReceivedError(WebView view, WebResourceRequest request, WebResourceError error) {
        // A failed image or script leaves the page in place; only the page itself gets the handling.
        if (!request.isForMainFrame()) return;
        // getErrorCode and getDescription on WebResourceError need API 23. Older devices get a
        // code of -1 and a generic message instead.
        if (Build.VERSION.SDK_INT >= 23) {
            // For API 23+ get detailed error information
            String url = request.getUrl().toString();
            String errorDescription = error.getDescription().toString();
            showLoadError(view, error.getErrorCode(), url, errorDescription);
        } else {
            super.onReceivedError(view, request, error);
            // -1 means no error code is available.
            showLoadError(view, -1, request.getUrl().toString(), "An error occurred");
        }
    }

    // Reloads the URL or shows the offline page, then logs and reports the error
    public final void showLoadError(WebView view, int errorCode, String url, String errorDescription) {

        // Check if the network is available
        if (activity.isNetworkAvailable() && !url.equals(lastFailedUrl)) {
            lastFailedUrl = url;
            // Load the failing URL normally if the network is available
            view.loadUrl(url);
        } else {
            // Load the offline page from assets if no network
            // (or when this URL already failed once, see lastFailedUrl)
            view.loadUrl("file:///android_asset/offline.html");
        }

        // Log the error details
        Log.e("WebViewError", "Error code: " + errorCode + ", Description: " + errorDescription);

        // Show a toast message with the error
        Toast.makeText(activity, "Error loading page: " + errorDescription, Toast.LENGTH_SHORT).show();
    }

    // Handle URL loading
    @Override
    public boolean shouldOverrideUrlLoading(WebView view, WebResourceRequest request) {
        String url = request.getUrl().toString(); // Get the URL as a string

        // Check for network availability
        if (activity.isNetworkAvailable()) {
            // contains matches the scheme text anywhere in the URL, not only at its start.
            if (url.contains("tel:")) {
                // Handle phone number click by starting a dialer
                Intent intent = new Intent(Intent.ACTION_DIAL, Uri.parse(url));
                activity.startActivity(intent);
            } else if (url.contains("mailto:")) {
                // Handle email click by starting a mail client
                Intent intent = new Intent(Intent.ACTION_VIEW, Uri.parse(url));
                activity.webView.getContext().startActivity(intent);
            } else {
                // Load the URL in the WebView and hide the progress bar
                activity.webView.loadUrl(url);
                activity.progressBar.setVisibility(View.GONE);
            }
            // Returning true tells the WebView the app handled this navigation, so it does not
            // load the URL itself. The normal branch therefore loads it explicitly.
            return true;
        } else {
            // Load offline.html if there's no network
            view.loadUrl("file:///android_asset/offline.html");
            // The offline page replaces the requested URL, which is not loaded.
            return true;
        }
    }

    // Handle page finish event
    @Override
    public void onPageFinished(WebView view, String url) {
        // Hide the progress bar once the page is fully loaded
        activity.progressBar.setVisibility(View.GONE);
        super.onPageFinished(view, url);
    }
}
