/*
 * Registered on a scene root as both an attach-state listener and a pre-draw listener. On pre-draw
 * it unregisters itself, claims the root's pending entry, adds the transition to the root's
 * running list until it ends, captures end values and plays it.
 */
package app.transition;

import android.view.View;
import android.view.ViewGroup;
import android.view.ViewTreeObserver;

import java.util.ArrayList;

/**
 * Waits for the next frame of a scene root given to TransitionManager.beginDelayedTransition,
 * then captures the end values and plays the transition. If the root leaves the window first,
 * the transition is dropped.
 */
public final class TransitionAttachListener implements View.OnAttachStateChangeListener, ViewTreeObserver.OnPreDrawListener {
    public Transition transition;
    public ViewGroup sceneRoot;

    private void removeListeners() {
        sceneRoot.getViewTreeObserver().removeOnPreDrawListener(this);
        sceneRoot.removeOnAttachStateChangeListener(this);
    }

    @Override
    public boolean onPreDraw() {
        removeListeners();
        // If the root is no longer in pendingTransitions, nothing is played; returning true lets
        // the frame draw.
        if (!TransitionManager.pendingTransitions.remove(sceneRoot)) {
            return true;
        }
        final ArrayList running = runningOnRoot();
        running.add(transition);
        // The listener removes the transition from the running list and then removes itself, so
        // each play cleans up after a single end.
        transition.addListener(new TransitionListener() {
            @Override
            public void onTransitionEnd(Transition ended) {
                running.remove(ended);
                ended.removeListener(this);
            }
        });
        transition.captureValues(sceneRoot, false);
        transition.playTransition(sceneRoot);
        return true;
    }

    private ArrayList runningOnRoot() {
        ArrayList running = (ArrayList) TransitionManager.getRunningTransitions().get(sceneRoot);
        // Creates and stores the list the first time this root needs one.
        if (running == null) {
            running = new ArrayList();
            TransitionManager.getRunningTransitions().put(sceneRoot, running);
        }
        return running;
    }

    @Override
    public void onViewAttachedToWindow(View view) {
    }

    @Override
    public void onViewDetachedFromWindow(View view) {
        removeListeners();
        TransitionManager.pendingTransitions.remove(sceneRoot);
    }
}
