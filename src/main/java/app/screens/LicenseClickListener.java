/*
 * Handles the two buttons of the license screen. Index 0 accepts: it restyles the agree button,
 * saves the accepted flag in shared preferences and closes the screen. Any other value declines:
 * it restyles the disagree button, sets the static LicenseAgreement.exitApp flag and closes the
 * screen.
 */
package app.screens;

import android.content.SharedPreferences;
import android.view.View;

import model.LicenseAgreement;
import com.jaltazo.siltignadictionary.R;
import com.jaltazo.siltignadictionary.activity.LicenseActivity;

public final class LicenseClickListener implements View.OnClickListener {
   public final int index;
   public final LicenseActivity activity;

   public LicenseClickListener(LicenseActivity activity, int index) {
      this.index = index;
      this.activity = activity;
   }

   @Override
   public final void onClick(View view) {
      switch (this.index) {
         case 0:
            LicenseActivity screen = this.activity;
            screen.agreeButton.setBackgroundResource(R.drawable.roundbutton);
            // Preferences come from a file named USER_READ_AGREED_LICENSE opened in mode 0,
            // MODE_PRIVATE, through the context of a LicenseActivity built from the screen's
            // context.
            SharedPreferences preferences = new LicenseActivity(screen.context).context
                    .getSharedPreferences("USER_READ_AGREED_LICENSE", 0);
            // Remember the agreement only once
            if (!preferences.getBoolean("USER_READ_AGREED_LICENSE", false)) {
               SharedPreferences.Editor editor = preferences.edit();
               editor.putBoolean("USER_READ_AGREED_LICENSE", true);
               editor.apply();
            }

            screen.finish();
            break;
         default:
            LicenseActivity current = this.activity;
            current.disagreeButton.setBackgroundResource(R.drawable.roundbuttton);
            LicenseAgreement.exitApp = true;
            current.finish();
      }

   }
}
