/*
 * WebViewClient that closes a screen's loading dialog once a page finishes loading: index 0
 * dismisses Intro's progressDialog, any other value dismisses LicenseActivity's loadingDialog.
 */
package app.screens;

import android.webkit.WebView;
import android.webkit.WebViewClient;

import app.base.ActivityHost;
import com.jaltazo.siltignadictionary.activity.Intro;
import com.jaltazo.siltignadictionary.activity.LicenseActivity;

public final class IntroPageClient extends WebViewClient {
   public final int index;
   public final ActivityHost host;

   public IntroPageClient(ActivityHost host, int index) {
      super();
      this.index = index;
      this.host = host;
   }

   @Override
   public final void onPageFinished(WebView view, String url) {
      switch (this.index) {
         case 0:
            // Dismissal errors, such as a null dialog reference, are printed and swallowed rather
            // than thrown from the WebView callback.
            try {
               ((Intro)this.host).progressDialog.dismiss();
            } catch (Exception e) {
               e.printStackTrace();
            }
            break;
         default:
            try {
               ((LicenseActivity)this.host).loadingDialog.dismiss();
            } catch (Exception e) {
               e.printStackTrace();
            }
      }

   }
}
