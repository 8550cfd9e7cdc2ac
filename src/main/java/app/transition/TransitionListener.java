package app.transition;

/**
 * Told when a transition starts and when it ends; both do nothing unless overridden.
 */
public abstract class TransitionListener {
    public void onTransitionStart(Transition transition) {
    }

    public void onTransitionEnd(Transition transition) {
    }
}
