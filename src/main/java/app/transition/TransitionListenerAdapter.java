/*
 * Listens to transitions on behalf of an owning transition: it either starts the owner's animators
 * when another transition finishes, or keeps a TransitionSet's started flag and running child
 * count in step with its children.
 */
package app.transition;

// Mode 0 runs the owner once the observed transition ends; mode 1 tracks a whole TransitionSet.
public final class TransitionListenerAdapter extends TransitionListener {
    public final int mode;
    /**
     * The no-argument constructor leaves this null, so mode 1 callers must set it before any
     * callback fires.
     */
    public Transition owner;

    public TransitionListenerAdapter(Transition owner) {
        mode = 0;
        this.owner = owner;
    }

    @Override
    public final void onTransitionEnd(Transition transition) {
        switch (mode) {
            case 0:
                owner.runAnimators();
                transition.removeListener(this);
                return;

            default:
                TransitionSet transitionSet = (TransitionSet) owner;
                // With runningCount at 3, the third end brings it to 0, and only then is started
                // cleared and the set ended.
                transitionSet.runningCount--;
                if (transitionSet.runningCount == 0) {
                    transitionSet.started = false;
                    transitionSet.end();
                }
                transition.removeListener(this);
                return;
        }
    }

    /**
     * Only the first child to start starts the set; the started flag blocks the rest.
     */
    @Override
    public void onTransitionStart(Transition transition) {
        switch (mode) {
            default:
                return;

            case 1:
                TransitionSet transitionSet = (TransitionSet) owner;
                if (!transitionSet.started) {
                    transitionSet.start();
                    transitionSet.started = true;
                }
        }
    }

    public TransitionListenerAdapter() {
        mode = 1;
    }
}
