/*
 * Schedules delayed transitions on a scene root. beginDelayedTransition captures the root's
 * current values with a clone of the given or default transition, then hands the clone to a
 * TransitionAttachListener registered for attach-state and pre-draw events. A static list of
 * pending roots keeps a root from being scheduled twice. A per-thread map from
 * getRunningTransitions supplies the transitions already running on a root so they can be paused
 * first.
 */
package app.transition;

import android.view.ViewGroup;
import android.widget.FrameLayout;

import java.lang.ref.WeakReference;
import java.util.ArrayList;
import java.util.Iterator;

import androidx.collection.ArrayMap;

import com.jaltazo.siltignadictionary.R;

public abstract class TransitionManager
{
    /**
     * Shared default used when no transition is given: Fade(2), ChangeBounds and Fade(1), added in
     * that order.
     */
    public static final TransitionSet defaultTransition;
    public static final ThreadLocal runningTransitions;
    /**
     * A root in this list is skipped by later beginDelayedTransition calls while it remains here.
     */
    public static final ArrayList<ViewGroup> pendingTransitions;
    
    static {
        final TransitionSet set = new TransitionSet();
        set.transitions = new ArrayList();
        set.started = false;
        set.flags = 0;
        set.playTogether = false;
        set.addTransition(new Fade(2));
        set.addTransition(new ChangeBounds());
        set.addTransition(new Fade(1));
        defaultTransition = set;
        runningTransitions = new ThreadLocal();
        pendingTransitions = new ArrayList<ViewGroup>();
    }
    
    public static void beginDelayedTransition(final FrameLayout frameLayout, Transition transition) {
        final ArrayList<ViewGroup> pendingTransitions = TransitionManager.pendingTransitions;
        // A root that is already pending, or not yet laid out, is left alone and nothing is
        // scheduled.
        if (!pendingTransitions.contains(frameLayout)) {
            if (frameLayout.isLaidOut()) {
                pendingTransitions.add(frameLayout);
                if (transition == null) {
                    transition = TransitionManager.defaultTransition;
                }
                // The clone, not the shared default, is captured and handed to the listener.
                final Transition clone = transition.clone();
                final ArrayList list = (ArrayList)getRunningTransitions().get(frameLayout);
                if (list != null && list.size() > 0) {
                    final Iterator iterator = list.iterator();
                    while (iterator.hasNext()) {
                        ((Transition)iterator.next()).pause(frameLayout);
                    }
                }
                clone.captureValues(frameLayout, true);
                // The root must not carry a value in this tag slot yet
                if (frameLayout.getTag(R.id.transition_scene) == null) {
                    frameLayout.setTag(R.id.transition_scene, null);
                    final TransitionAttachListener onAttachStateChangeListener = new TransitionAttachListener();
                    onAttachStateChangeListener.transition = clone;
                    onAttachStateChangeListener.sceneRoot = frameLayout;
                    frameLayout.addOnAttachStateChangeListener(onAttachStateChangeListener);
                    frameLayout.getViewTreeObserver().addOnPreDrawListener(onAttachStateChangeListener);
                    return;
                }
                // A root whose tag slot already holds a value ends here in ClassCastException
                // instead of being scheduled.
                throw new ClassCastException();
            }
        }
    }
    
    /**
     * Each thread gets its own map, held only through a WeakReference; if there is none or it was
     * collected, a new empty map is stored and returned, so callers never receive null.
     */
    public static ArrayMap getRunningTransitions() {
        final ThreadLocal threadLocal = TransitionManager.runningTransitions;
        final WeakReference weakReference = (WeakReference)threadLocal.get();
        if (weakReference != null) {
            final ArrayMap arrayMap = (ArrayMap)weakReference.get();
            if (arrayMap != null) {
                return arrayMap;
            }
        }
        final ArrayMap newMap = new ArrayMap(0);
        threadLocal.set(new WeakReference<>(newMap));
        return newMap;
    }
}
