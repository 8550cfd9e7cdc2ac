/*
 * Counts down on the license screen in one-second ticks, writing the remaining time into the
 * activity's delayMs and showing it as mm:ss in titleView, then hiding titleView when time runs
 * out.
 */
package app.screens;

import android.graphics.Color;
import android.os.CountDownTimer;
import android.view.View;

import com.jaltazo.siltignadictionary.activity.LicenseActivity;

import java.util.Locale;

public final class LicenseCountdownTimer extends CountDownTimer {
   public final LicenseActivity activity;

   public LicenseCountdownTimer(LicenseActivity activity,
    long millisInFuture) {
      super(millisInFuture, 1000L);
      this.activity = activity;
   }

   @Override
   public final void onFinish() {
      this.activity.titleView.setVisibility(View.GONE);
   }

   @Override
   public final void onTick(long millisUntilFinished) {
      LicenseActivity screen = this.activity;
      screen.delayMs = millisUntilFinished;
      long totalSeconds = millisUntilFinished / 1000L;
      int minutes = (int) totalSeconds / 60;
      int seconds = (int) (totalSeconds % 60L);
      // Example: 125500 ms gives 125 whole seconds, so minutes 2 and seconds 5 show as "02:05".
      String timeText = String.format(Locale.getDefault(), "%02d:%02d", Integer.valueOf(minutes), Integer.valueOf(seconds));
      screen.titleView.setTextColor(Color.rgb(47, 0, 255));
      // -1 as an ARGB int is opaque white.
      screen.titleView.setBackgroundColor(-1);
      screen.titleView.setText(timeText);
   }
}
