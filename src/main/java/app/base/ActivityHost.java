package app.base;

import androidx.appcompat.app.AppCompatActivity;

/**
 * Base of every screen: an AppCompatActivity, so each screen has the support action bar, the
 * fragment manager and the lifecycle that the screens and InterstitialAdHandler rely on.
 */
public class ActivityHost extends AppCompatActivity {
}
