package app.screens;

import app.tabs.ActivityCallback;
import com.jaltazo.siltignadictionary.activity.MainActivity;

/**
 * Only holds the MainActivity it was created with.
 */
public final class MainActivityCallback implements ActivityCallback {
   public final MainActivity activity;

   public MainActivityCallback(MainActivity activity) {
      this.activity = activity;
   }
}
