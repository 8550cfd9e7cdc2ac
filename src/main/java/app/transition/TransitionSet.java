/*
 * Forwards value capture, animator creation and pausing to every child in turn. It drives the
 * children's runAnimators either all at once or chained, so that each child starts when the
 * previous one ends. A shared TransitionListenerAdapter owned by this set is added to every child,
 * and runningCount starts at the number of children.
 */
package app.transition;

import android.view.View;
import android.view.ViewGroup;

import java.util.ArrayList;

/**
 * Runs its child transitions together, or one after another in the order they were added when
 * playTogether is false. The set starts with its first child and ends with its last.
 */
public final class TransitionSet extends Transition {
    public ArrayList transitions = new ArrayList();
    public boolean started;
    public int flags;
    public boolean playTogether = true;
    public int runningCount;

    public TransitionSet addTransition(Transition transition) {
        transitions.add(transition);
        return this;
    }

    @Override
    public void captureValues(ViewGroup sceneRoot, boolean start) {
        for (Object transition : transitions) {
            ((Transition) transition).captureValues(sceneRoot, start);
        }
    }

    @Override
    public void createAnimators(ViewGroup sceneRoot) {
        for (Object transition : transitions) {
            ((Transition) transition).createAnimators(sceneRoot);
        }
    }

    @Override
    public void runAnimators() {
        // An empty set still reports start and end to its listeners through the inherited
        // counters.
        if (transitions.isEmpty()) {
            start();
            end();
            return;
        }
        TransitionListenerAdapter setListener = new TransitionListenerAdapter();
        setListener.owner = this;
        for (Object transition : transitions) {
            ((Transition) transition).addListener(setListener);
        }
        runningCount = transitions.size();
        if (playTogether) {
            // Iterates over a copy, so a change to transitions during a child's run does not
            // disturb this loop.
            for (Object transition : new ArrayList(transitions)) {
                ((Transition) transition).runAnimators();
            }
        } else {
            // Links the children pairwise: with A, B and C, A gets an adapter holding B, and B
            // gets one holding C; only A is started here.
            for (int i = 1; i < transitions.size(); i++) {
                ((Transition) transitions.get(i - 1)).addListener(new TransitionListenerAdapter((Transition) transitions.get(i)));
            }
            ((Transition) transitions.get(0)).runAnimators();
        }
    }

    @Override
    public void pause(View sceneRoot) {
        for (Object transition : transitions) {
            ((Transition) transition).pause(sceneRoot);
        }
    }

    @Override
    public TransitionSet clone() {
        // The children are cloned one by one, so the copy shares no child transition with this
        // set.
        TransitionSet clone = (TransitionSet) super.clone();
        clone.transitions = new ArrayList();
        for (Object transition : transitions) {
            clone.addTransition(((Transition) transition).clone());
        }
        clone.started = false;
        clone.runningCount = 0;
        return clone;
    }
}
