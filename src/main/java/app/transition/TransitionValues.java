/*
 * Holds a view together with a map of captured property values and the transitions that target it;
 * equality and hashing depend only on the view's identity and the values map.
 */
package app.transition;

import android.view.View;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.Set;

import util.TextUtil;

public final class TransitionValues {
    public final ArrayList targetedTransitions;
    public final View view;
    public final HashMap values = new HashMap();

    public TransitionValues(View view) {
        targetedTransitions = new ArrayList();
        this.view = view;
    }

    /**
     * The view is compared by reference and targetedTransitions is ignored, which keeps equals
     * consistent with hashCode.
     */
    @Override
    public final boolean equals(Object other) {
        if (other instanceof TransitionValues) {
            TransitionValues tv = (TransitionValues) other;
            return view == tv.view && values.equals(tv.values);
        } else {
            return false;
        }
    }

    @Override
    public final int hashCode() {
        return 31 * view.hashCode() + values.hashCode();
    }

    /**
     * After a header with the hex hash and the view, each map entry is appended as an indented
     * key: value line.
     */
    @Override
    public final String toString() {
        String out = "TransitionValues@" + Integer.toHexString(hashCode()) + ":\n" + "    view = " + view + "\n";
        String result = TextUtil.concat(out, "    values:");
        for (String key : (Set<String>) values.keySet()) {
            result = result + "    " + key + ": " + values.get(key) + "\n";
        }
        return result;
    }
}
