package app.screens;

import android.app.PendingIntent;
import android.content.Context;
import android.content.Intent;
import android.os.Handler;

import app.reviewflow.ReviewHelper;
import app.reviewinfo.ReviewResultWithIntent;
import app.reviewinfo.ReviewTaskResult;
import app.tasks.CompletableTask;
import app.tasks.TaskListener;
import app.tasks.TaskSource;
import app.update.ResolutionInfo;
import app.update.ResultReceiverHandler;
import app.update.UpdateOptions;
import com.google.android.play.core.common.PlayCoreDialogWrapperActivity;
import com.jaltazo.siltignadictionary.activity.MainActivity;

/**
 * In onComplete, index 2 handles the review-info request and any other index records that the
 * prompt was shown. In onResult, index 0 and the other values apply different update checks.
 */
public final class ReviewFlowListener implements TaskListener {
    public final int index;
    public final MainActivity activity;

    public ReviewFlowListener(MainActivity activity, int index) {
        this.index = index;
        this.activity = activity;
    }

    @Override
    public void onComplete(CompletableTask task) {
        switch (this.index) {
            case 2:
                MainActivity screen = this.activity;
                int flags = MainActivity.DEFAULT_FLAGS;
                // A failed request does nothing: no flow starts and review_prompt_shown is not
                // set.
                if (task.isSuccessful()) {
                    ReviewTaskResult taskResult = (ReviewTaskResult) task.getResult();
                    ReviewHelper reviewHelper = screen.reviewManager;
                    ReviewResultWithIntent reviewResult = (ReviewResultWithIntent) taskResult;
                    CompletableTask flowTask;
                    // When the flow is skipped, a task is completed here under its lock with a
                    // null result, and its listeners are flushed. The same follow-up listener is
                    // then attached in both branches.
                    if (reviewResult.skipFlow) {
                        // Nothing to show: finish the flow task right away
                        flowTask = new CompletableTask();
                        synchronized (flowTask.lock) {
                            flowTask.ensureNotComplete();
                            flowTask.complete = true;
                            flowTask.result = null;
                        }

                        flowTask.listenerQueue.flush(flowTask);
                    } else {
                        // Opens Play Core's dialog wrapper with the confirmation intent and the
                        // current system UI flags. The result receiver posts on the review
                        // helper's handler and holds the TaskSource whose task is awaited.
                        Intent intent = new Intent(screen, PlayCoreDialogWrapperActivity.class);
                        intent.putExtra("confirmation_intent", reviewResult.confirmationIntent);
                        intent.putExtra("window_flags", screen.getWindow().getDecorView().getWindowSystemUiVisibility());
                        TaskSource source = new TaskSource();
                        Handler handler = (Handler) reviewHelper.handler;
                        intent.putExtra("result_receiver", new ResultReceiverHandler(handler, source, 1));
                        screen.startActivity(intent);
                        flowTask = source.task;
                    }

                    // Listener 3 marks the prompt as shown in app_prefs, whether the flow was
                    // skipped or shown.
                    flowTask.addListener(new ReviewFlowListener(screen, 3));
                }
                break;
            default:
                Context context = this.activity;
                int defaultFlags = MainActivity.DEFAULT_FLAGS;
                // apply() writes the preference asynchronously.
                context.getSharedPreferences("app_prefs", 0).edit().putBoolean("review_prompt_shown", true).apply();
        }

    }

    /**
     * Mode 0 starts an update only when status is 2 and a pending intent is present. Other modes
     * start it when status is 3, with no pending-intent check.
     */
    public void onResult(Object result) {
        int mode = this.index;
        MainActivity screen = this.activity;
        ResolutionInfo info = (ResolutionInfo) result;
        switch (mode) {
            case 0:
                int flags = MainActivity.DEFAULT_FLAGS;
                if (info.status == 2) {
                    UpdateOptions.newBuilder().build();
                    PendingIntent pendingIntent = info.pendingIntent;
                    if (pendingIntent != null) {
                        UpdateOptions options = UpdateOptions.newBuilder().build();
                        screen.reviewTask.startUpdateFlow(info, screen, options);
                    }
                }
                break;
            default:
                int defaultFlags = MainActivity.DEFAULT_FLAGS;
                if (info.status == 3) {
                    UpdateOptions options = UpdateOptions.newBuilder().build();
                    screen.reviewTask.startUpdateFlow(info, screen, options);
                }
        }

    }
}
