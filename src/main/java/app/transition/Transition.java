package app.transition;

import android.animation.Animator;
import android.animation.AnimatorListenerAdapter;
import android.view.View;
import android.view.ViewGroup;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.LinkedHashSet;

/**
 * Animates the change between the values captured from a scene root before a layout change
 * (start) and after it (end). Subclasses capture their values and make one animator per view.
 * Listeners hear onTransitionStart when the first animator of a run starts and onTransitionEnd
 * when the last one ends.
 */
public class Transition implements Cloneable {
    public ArrayList<TransitionListener> listeners = new ArrayList<>();
    public HashMap<View, TransitionValues> startValues = new HashMap<>();
    public HashMap<View, TransitionValues> endValues = new HashMap<>();
    public ArrayList<Animator> animators = new ArrayList<>();
    public ArrayList<Animator> runningAnimators = new ArrayList<>();
    public long duration = 300;
    public int numInstances;

    public void captureStartValues(TransitionValues values) {
    }

    public void captureEndValues(TransitionValues values) {
    }

    /**
     * The animator for one view, or null when the view did not change in a way this transition
     * animates. start or end is null for a view that was not under the root then.
     */
    public Animator createAnimator(ViewGroup sceneRoot, TransitionValues start, TransitionValues end) {
        return null;
    }

    public Transition addListener(TransitionListener listener) {
        listeners.add(listener);
        return this;
    }

    public Transition removeListener(TransitionListener listener) {
        listeners.remove(listener);
        return this;
    }

    /**
     * Captures the start or end values of the scene root and of every view under it.
     */
    public void captureValues(ViewGroup sceneRoot, boolean start) {
        (start ? startValues : endValues).clear();
        captureHierarchy(sceneRoot, start);
    }

    private void captureHierarchy(View view, boolean start) {
        TransitionValues values = new TransitionValues(view);
        if (start) {
            captureStartValues(values);
        } else {
            captureEndValues(values);
        }
        values.targetedTransitions.add(this);
        (start ? startValues : endValues).put(view, values);
        if (view instanceof ViewGroup) {
            ViewGroup group = (ViewGroup) view;
            for (int i = 0; i < group.getChildCount(); i++) {
                captureHierarchy(group.getChildAt(i), start);
            }
        }
    }

    /**
     * Makes the animators from the captured values and runs them.
     */
    public void playTransition(ViewGroup sceneRoot) {
        createAnimators(sceneRoot);
        runAnimators();
    }

    public void createAnimators(ViewGroup sceneRoot) {
        animators.clear();
        LinkedHashSet<View> views = new LinkedHashSet<>(startValues.keySet());
        views.addAll(endValues.keySet());
        for (View view : views) {
            Animator animator = createAnimator(sceneRoot, startValues.get(view), endValues.get(view));
            if (animator != null) {
                animators.add(animator);
            }
        }
    }

    /**
     * Starts the animators made by createAnimators. A transition without animators starts and
     * ends at once.
     */
    public void runAnimators() {
        start();
        for (Animator animator : animators) {
            animator.setDuration(duration);
            animator.addListener(new AnimatorListenerAdapter() {
                @Override
                public void onAnimationStart(Animator animation) {
                    runningAnimators.add(animation);
                    start();
                }

                @Override
                public void onAnimationEnd(Animator animation) {
                    runningAnimators.remove(animation);
                    animation.removeListener(this);
                    end();
                }
            });
            animator.start();
        }
        animators.clear();
        end();
    }

    public void start() {
        if (numInstances == 0) {
            for (TransitionListener listener : new ArrayList<>(listeners)) {
                listener.onTransitionStart(this);
            }
        }
        numInstances++;
    }

    public void end() {
        numInstances--;
        if (numInstances == 0) {
            for (TransitionListener listener : new ArrayList<>(listeners)) {
                listener.onTransitionEnd(this);
            }
        }
    }

    /**
     * Pauses the running animators, as when another transition begins on the same root.
     */
    public void pause(View sceneRoot) {
        for (Animator animator : new ArrayList<>(runningAnimators)) {
            animator.pause();
        }
    }

    /**
     * A copy with the same settings and listeners and no captured values or animators.
     */
    @Override
    public Transition clone() {
        try {
            Transition clone = (Transition) super.clone();
            clone.listeners = new ArrayList<>(listeners);
            clone.startValues = new HashMap<>();
            clone.endValues = new HashMap<>();
            clone.animators = new ArrayList<>();
            clone.runningAnimators = new ArrayList<>();
            clone.numInstances = 0;
            return clone;
        } catch (CloneNotSupportedException e) {
            throw new AssertionError(e);
        }
    }
}
