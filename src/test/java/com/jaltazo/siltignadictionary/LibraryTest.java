/*
 * Robolectric tests of helper classes in the app: array binary search, the two atomic helpers
 * behind a future's state, parcel creators and sectioned parcels, side-sheet geometry and margin
 * animation, the default delayed transition, and the pager callback dispatchers. Most tests build
 * their objects directly and set public fields to reach a given state. The asserted numbers follow
 * from the inputs, so they also serve as worked examples of each helper's arithmetic.
 */
package com.jaltazo.siltignadictionary;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertThrows;
import static org.junit.Assert.assertTrue;

import android.app.Activity;
import android.content.Intent;
import android.os.Parcel;
import android.view.AbsSavedState;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import androidx.fragment.app.Fragment;
import androidx.lifecycle.Lifecycle;
import androidx.viewpager2.widget.ViewPager2;

import com.google.android.material.sidesheet.SideSheetBehavior;
import com.jaltazo.siltignadictionary.activity.MainActivity;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowLooper;

import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.TimeUnit;

import app.adapter.SlidingPanelController;
import app.collections.ArraySearchKt;
import app.parcel.SectionedParcel;
import app.result.ActivityResult;
import app.review.ReviewErrorMessages;
import app.screens.PagerCallbackDispatcher;
import app.sidesheet.MarginAnimationListener;
import app.sidesheet.SideSheetEdgeDelegate;
import app.sidesheet.SideSheetSavedState;
import app.sidesheet.StateChangeListener;
import app.swipe.CheckedSavedState;
import app.transition.Transition;
import app.transition.TransitionListener;
import app.transition.TransitionManager;
import app.transition.TransitionSet;
import app.transition.TransitionValues;
import search.SecondaryWordFragment;
import search.TertiaryWordFragment;
import util.future.FutureState;
import util.future.Listener;
import util.future.SynchronizedHelper;
import util.future.Waiter;

@RunWith(RobolectricTestRunner.class)
public class LibraryTest {
    /**
     * Writes the value, then rewinds to position 0 so a creator reads it back from the start.
     */
    private static Parcel written(android.os.Parcelable value) {
        Parcel parcel = Parcel.obtain();
        value.writeToParcel(parcel, 0);
        parcel.setDataPosition(0);
        return parcel;
    }

    @Test
    public void binarySearchFindsOrGivesTheInsertionPoint() {
        // binarySearchInt takes a length, a key and the array. With {1, 3, 7, 9}, key 7 is found
        // at 2. Key 5 would go in at 2, giving ~2 = -3. Over the first 3 elements only, key 9
        // would go in at 3, giving ~3.
        int[] ints = {1, 3, 7, 9};
        assertEquals(2, ArraySearchKt.binarySearchInt(4, 7, ints));
        assertEquals(~2, ArraySearchKt.binarySearchInt(4, 5, ints));
        assertEquals(~3, ArraySearchKt.binarySearchInt(3, 9, ints));
        // binarySearchLong takes the array first. In {4}, key 2 would go in at 0, giving ~0 = -1,
        // and key 4 is found at 0.
        assertEquals(~0, ArraySearchKt.binarySearchLong(new long[] {4L}, 1, 2L));
        assertEquals(0, ArraySearchKt.binarySearchLong(new long[] {4L}, 1, 4L));
        assertThrows(NullPointerException.class, () -> ArraySearchKt.binarySearchInt(0, 1, null));
    }

    @Test
    public void bothAtomicHelpersCompareAndSetAFuturesState() {
        // A new Waiter records the thread that built it, while the shared sentinel holds none.
        Waiter waiter = new Waiter();
        assertSame(Thread.currentThread(), waiter.thread);
        assertNull(Waiter.sentinel.thread);
        // Runs the same checks on the helper FutureState chose and on a SynchronizedHelper, so
        // both ways of updating must behave alike.
        for (atomic.AtomicHelper helper : new atomic.AtomicHelper[] {FutureState.atomicHelper, new SynchronizedHelper()}) {
            FutureState future = new FutureState();
            // casValue succeeds only from the expected value. Null to "done" works once, the next
            // attempt from null fails, and value stays "done".
            assertTrue(helper.casValue(future, null, "done"));
            assertFalse(helper.casValue(future, null, "again"));
            assertEquals("done", future.value);
            assertTrue(helper.casWaiters(future, null, waiter));
            assertFalse(helper.casWaiters(future, null, Waiter.sentinel));
            // Comparing from null succeeds once and leaves tombstone in listeners. A second
            // attempt from null then fails because the field is no longer null.
            assertTrue(helper.casListeners(future, null));
            assertSame(Listener.tombstone, future.listeners);
            assertFalse(helper.casListeners(future, null));
            // lazySetNext is read back on the same thread, so the write is already visible.
            helper.lazySetNext(waiter, Waiter.sentinel);
            assertSame(Waiter.sentinel, waiter.next);
        }
        // Field updaters can be created here, so FutureState's static block kept UpdaterHelper and
        // did not fall back to the monitor.
        assertTrue(FutureState.atomicHelper instanceof util.future.UpdaterHelper);
        assertNull(util.future.Cancellation.causelessCancelled.cause);
    }

    @Test
    public void parcelsRoundTripThroughTheirCreators() {
        Intent data = new Intent("pick").putExtra("word", "ሰላም");
        ActivityResult result = ActivityResult.CREATOR.createFromParcel(written(new ActivityResult(Activity.RESULT_OK, data)));
        assertEquals(Activity.RESULT_OK, result.resultCode);
        assertEquals("ሰላም", result.data.getStringExtra("word"));
        // A result with no Intent comes back with null data.
        ActivityResult empty = ActivityResult.CREATOR.createFromParcel(written(new ActivityResult(5, null)));
        assertNull(empty.data);
        // toString prints unknown codes as numbers and 0 by its name, RESULT_CANCELED.
        assertEquals("ActivityResult{resultCode=5, data=null}", empty.toString());
        assertEquals("ActivityResult{resultCode=RESULT_CANCELED, data=null}", new ActivityResult(0, null).toString());

        assertTrue(CheckedSavedState.CREATOR.createFromParcel(written(new CheckedSavedState(AbsSavedState.EMPTY_STATE, true))).checked);

        SideSheetBehavior behavior = new SideSheetBehavior();
        behavior.w(3);
        // The ClassLoaderCreator form is called so the saved state is read with this test's class
        // loader. State 3, set through w, must come back as state.
        SideSheetSavedState sheet = (SideSheetSavedState) ((android.os.Parcelable.ClassLoaderCreator) SideSheetSavedState.CREATOR)
                .createFromParcel(written(new SideSheetSavedState(behavior)), getClass().getClassLoader());
        assertEquals(3, sheet.state);
    }

    @Test
    public void sectionsAreFoundAgainInAChildAndAMissingOneIsNot() {
        Parcel parcel = Parcel.obtain();
        SectionedParcel writer = new SectionedParcel(parcel);
        // Sections 1, 3 and 5 are started in turn, each followed by its data. Section 5 has none.
        writer.beginSection(1);
        parcel.writeString("first");
        writer.beginSection(3);
        parcel.writeString("third");
        writer.beginSection(5);
        parcel.setDataPosition(0);

        SectionedParcel reader = new SectionedParcel(parcel);
        // Seeking key 3 passes over section 1 and lands where "third" was written, so the child
        // parcel reads that string first.
        assertTrue(reader.seekToKey(3));
        assertEquals("third", reader.createChild().parcel.readString());
        SectionedParcel again = new SectionedParcel(Parcel.obtain());
        parcel.setDataPosition(0);
        reader = new SectionedParcel(parcel);
        // Key 2 was never written, so seeking it on a fresh reader from position 0 fails.
        assertFalse(reader.seekToKey(2));
        // A child built from a wrapper over an empty parcel carries an indent of two spaces.
        assertTrue(again.createChild().indent.equals("  "));
    }

    @Test
    public void sideSheetGeometryForBothEdges() {
        // With l 300, m 1080 and o 16, the left minimum is -316 = -(300 + 16) and the left maximum
        // is 16. The right maximum and collapsed offsets are both 764 = 1080 - 300 - 16. On the
        // left edge, offset 16 gives fraction 1.
        SideSheetBehavior behavior = new SideSheetBehavior();
        behavior.l = 300;
        behavior.m = 1080;
        behavior.o = 16;
        SideSheetEdgeDelegate left = new SideSheetEdgeDelegate(behavior, 0);
        SideSheetEdgeDelegate right = new SideSheetEdgeDelegate(behavior, 1);
        assertEquals(-316, left.getMinOffset());
        assertEquals(16, left.getMaxOffset());
        assertEquals(764, right.getMaxOffset());
        assertEquals(764, right.getCollapsedOffset());
        assertEquals(1f, left.getOffsetFraction(16), 0f);
        assertTrue(right.isFlingTowardEdge(-1f));
        // Equal x and y speeds, 600 and 600, do not count as a dominant fling for the left edge.
        assertFalse(left.isFlingDominant(600f, 600f));

        ViewGroup.MarginLayoutParams params = new ViewGroup.MarginLayoutParams(300, 100);
        behavior.a = right;
        android.animation.ValueAnimator animator = android.animation.ValueAnimator.ofFloat(0f, 1f);
        View content = new View(Robolectric.buildActivity(Activity.class).setup().get());
        // With the right-edge delegate in place, halfway through an animation toward 40 the
        // listener sets rightMargin to 40 × 0.5 = 20 and leaves leftMargin at 0.
        animator.addUpdateListener(new MarginAnimationListener(behavior, params, 40, content));
        animator.setCurrentFraction(0.5f);
        assertEquals(20, params.rightMargin);
        assertEquals(0, params.leftMargin);

        // Tapping through a StateChangeListener of state 3 reports the action handled and moves
        // the behavior's field h to 3.
        assertTrue(new StateChangeListener(behavior, 3).onTapped(content));
        assertEquals(3, behavior.h);
    }

    @Test
    public void delayedTransitionFadesOutMovesThenFadesIn() {
        Activity activity = Robolectric.buildActivity(Activity.class).setup().get();
        FrameLayout root = new FrameLayout(activity);
        View leaving = new View(activity);
        View arriving = new View(activity);
        arriving.setVisibility(View.GONE);
        View moving = new View(activity);
        root.addView(leaving, new FrameLayout.LayoutParams(50, 50));
        root.addView(arriving, new FrameLayout.LayoutParams(50, 50));
        root.addView(moving, new FrameLayout.LayoutParams(50, 50));
        activity.setContentView(root);
        // Lays the views out first so the moving view has bounds for ChangeBounds to start from.
        Screens.idle();

        List<String> events = new ArrayList<>();
        TransitionListener recorder = new TransitionListener() {
            @Override public void onTransitionStart(Transition transition) {
                events.add("start " + transition.getClass().getSimpleName() + " " + arriving.getTransitionAlpha());
            }
            @Override public void onTransitionEnd(Transition transition) {
                events.add("end " + transition.getClass().getSimpleName() + " " + leaving.getVisibility());
            }
        };
        TransitionSet defaults = TransitionManager.defaultTransition;
        // Listens on the set and on each child so one list records the whole sequence in order.
        defaults.addListener(recorder);
        for (Object child : defaults.transitions) {
            ((Transition) child).addListener(recorder);
        }
        // defaultTransition is a static shared set, so the finally block takes the recorder off
        // again even when the transition fails.
        try {
            TransitionManager.beginDelayedTransition(root, null);
            leaving.setVisibility(View.GONE);
            arriving.setVisibility(View.VISIBLE);
            moving.setLayoutParams(new FrameLayout.LayoutParams(100, 50));
            // Two seconds of looper time lets the fade-out, the move and the fade-in all run to
            // their end.
            ShadowLooper.idleMainLooper(2, TimeUnit.SECONDS);
        } finally {
            defaults.removeListener(recorder);
            for (Object child : defaults.transitions) {
                ((Transition) child).removeListener(recorder);
            }
        }
        // The arriving view starts every part at transition alpha 0.0, and the leaving view is
        // GONE (8) from the end of the first fade. The set's own start is recorded after the first
        // Fade's start.
        assertEquals(List.of("start Fade 0.0", "start TransitionSet 0.0", "end Fade 8", "start ChangeBounds 0.0", "end ChangeBounds 8",
                "start Fade 0.0", "end Fade 8", "end TransitionSet 8"), events);
        assertEquals(1f, arriving.getTransitionAlpha(), 0f);
        assertEquals(100, moving.getWidth());
        // Once the set has finished, the root's list of running transitions is empty again.
        assertTrue(((List) TransitionManager.getRunningTransitions().get(root)).isEmpty());

        TransitionValues values = new TransitionValues(moving);
        values.values.put("width", 100);
        // toString ends with the values map, one indented "key: value" line per entry.
        assertTrue(values.toString().endsWith("    values:    width: 100\n"));
    }

    @Test
    public void pagerDispatchersForwardEventsAndKeepTheCurrentPageResumed() {
        // Built with no arguments, the dispatcher forwards each call unchanged to the callbacks in
        // its target list, in the order the calls arrive.
        PagerCallbackDispatcher list = new PagerCallbackDispatcher();
        List<String> events = new ArrayList<>();
        ((ArrayList) list.target).add(new ViewPager2.OnPageChangeCallback() {
            @Override public void onPageSelected(int position) { events.add("selected " + position); }
            @Override public void onPageScrolled(int position, float offset, int pixels) { events.add("scrolled " + position); }
            @Override public void onPageScrollStateChanged(int state) { events.add("state " + state); }
        });
        list.onPageScrollStateChanged(1);
        list.onPageScrolled(2, 0.5f, 10);
        list.onPageSelected(2);
        assertEquals(List.of("state 1", "scrolled 2", "selected 2"), events);

        MainActivity main = Screens.startAgreed();
        main.viewPager.setCurrentItem(2, false);
        Screens.idle();
        // Selecting page 2 through the panel controller resumes the English fragment at that
        // position. The Siltigna one at position 0 is held at STARTED, which matches the order
        // TabsPagerAdapter gives its pages.
        PagerCallbackDispatcher panel = new PagerCallbackDispatcher(1, new SlidingPanelController(main.viewPager, main.getSupportFragmentManager()));
        panel.onPageSelected(2);
        Fragment english = Screens.fragment(main, SecondaryWordFragment.class);
        Fragment siltigna = Screens.fragment(main, TertiaryWordFragment.class);
        assertEquals(Lifecycle.State.RESUMED, english.getLifecycle().getCurrentState());
        assertEquals(Lifecycle.State.STARTED, siltigna.getLifecycle().getCurrentState());

        // Review error codes map to names and messages. For example, -1 is PLAY_STORE_NOT_FOUND
        // and -2 is the request-the-flow-first message.
        assertEquals("PLAY_STORE_NOT_FOUND", ReviewErrorMessages.codes.get(-1));
        assertEquals("Call first requestReviewFlow to get the ReviewInfo.", ReviewErrorMessages.messages.get(-2));
    }
}
