package app.screens;

import android.content.Context;
import android.content.IntentSender;
import android.util.Log;

import com.google.android.gms.tasks.OnCompleteListener;
import com.google.android.gms.tasks.OnSuccessListener;
import com.google.android.gms.tasks.Task;
import com.google.android.play.core.appupdate.AppUpdateInfo;
import com.google.android.play.core.appupdate.AppUpdateOptions;
import com.google.android.play.core.install.model.AppUpdateType;
import com.google.android.play.core.install.model.UpdateAvailability;
import com.google.android.play.core.review.ReviewInfo;
import com.jaltazo.siltignadictionary.activity.MainActivity;

/**
 * In onComplete, index 2 handles the review-info request and any other index records that the
 * prompt was shown. In onSuccess, index 0 and the other values apply different update checks.
 */
public final class ReviewFlowListener implements OnCompleteListener, OnSuccessListener {
    public final int index;
    public final MainActivity activity;

    public ReviewFlowListener(MainActivity activity, int index) {
        this.index = index;
        this.activity = activity;
    }

    @Override
    public void onComplete(Task task) {
        switch (this.index) {
            case 2:
                MainActivity screen = this.activity;
                // A failed request does nothing: no flow starts and review_prompt_shown is not
                // set.
                if (task.isSuccessful()) {
                    ReviewInfo reviewInfo = (ReviewInfo) task.getResult();
                    // The review manager shows the flow, or completes the task at once when there
                    // is nothing to show.
                    Task flowTask = screen.reviewManager.launchReviewFlow(screen, reviewInfo);

                    // Listener 3 marks the prompt as shown in app_prefs, whether the flow was
                    // skipped or shown.
                    flowTask.addOnCompleteListener(new ReviewFlowListener(screen, 3));
                }
                break;
            default:
                Context context = this.activity;
                // apply() writes the preference asynchronously.
                context.getSharedPreferences("app_prefs", Context.MODE_PRIVATE).edit().putBoolean("review_prompt_shown", true).apply();
        }

    }

    /**
     * Mode 0 starts an update only when one is available and the immediate type is allowed. Other
     * modes start it when an update the app triggered is already in progress, with no type check.
     * The immediate flow reports to MainActivity.onActivityResult with request code 27.
     */
    @Override
    public void onSuccess(Object result) {
        int mode = this.index;
        MainActivity screen = this.activity;
        AppUpdateInfo info = (AppUpdateInfo) result;
        switch (mode) {
            case 0:
                if (info.updateAvailability() == UpdateAvailability.UPDATE_AVAILABLE) {
                    if (info.isUpdateTypeAllowed(AppUpdateType.IMMEDIATE)) {
                        AppUpdateOptions options = AppUpdateOptions.newBuilder(AppUpdateType.IMMEDIATE).build();
                        startUpdateFlow(screen, info, options);
                    }
                }
                break;
            default:
                if (info.updateAvailability() == UpdateAvailability.DEVELOPER_TRIGGERED_UPDATE_IN_PROGRESS) {
                    AppUpdateOptions options = AppUpdateOptions.newBuilder(AppUpdateType.IMMEDIATE).build();
                    startUpdateFlow(screen, info, options);
                }
        }

    }

    private static void startUpdateFlow(MainActivity screen, AppUpdateInfo info, AppUpdateOptions options) {
        try {
            screen.appUpdateManager.startUpdateFlowForResult(info, screen, options, 27);
        } catch (IntentSender.SendIntentException e) {
            Log.e("Update", "Could not start the update flow", e);
        }
    }
}
