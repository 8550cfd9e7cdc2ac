/*
 * Performs the future's atomic updates through reflective field updaters handed in by the
 * constructor, one each for a waiter's thread and next link and a future's waiters, listeners and
 * value. The lazy setters use lazySet, an ordered write without a full fence. Each compare-and-set
 * retries while the field still reads the expected value and reports failure only once another
 * thread has changed it.
 */
package util.future;

import atomic.AtomicHelper;

import java.util.concurrent.atomic.AtomicReferenceFieldUpdater;

public final class UpdaterHelper extends AtomicHelper {
    public final AtomicReferenceFieldUpdater threadUpdater;
    public final AtomicReferenceFieldUpdater nextUpdater;
    public final AtomicReferenceFieldUpdater waitersUpdater;
    public final AtomicReferenceFieldUpdater listenersUpdater;
    public final AtomicReferenceFieldUpdater valueUpdater;

    /**
     * Each updater has to target the field its parameter names, in the order thread, next,
     * waiters, listeners, value.
     */
    public UpdaterHelper(AtomicReferenceFieldUpdater threadUpdater, AtomicReferenceFieldUpdater nextUpdater, AtomicReferenceFieldUpdater waitersUpdater, AtomicReferenceFieldUpdater listenersUpdater, AtomicReferenceFieldUpdater valueUpdater) {
        this.threadUpdater = threadUpdater;
        this.nextUpdater = nextUpdater;
        this.waitersUpdater = waitersUpdater;
        this.listenersUpdater = listenersUpdater;
        this.valueUpdater = valueUpdater;
    }

    @Override
    public final void lazySetNext(Waiter waiter, Waiter next) {
        this.nextUpdater.lazySet(waiter, next);
    }

    @Override
    public final boolean casListeners(FutureState future, Listener expect) {
        AtomicReferenceFieldUpdater fieldUpdater;
        do {
            fieldUpdater = this.listenersUpdater;
            // Like the locking variant, success swaps in the tombstone rather than a new list.
            if (fieldUpdater.compareAndSet(future, expect, Listener.tombstone)) {
                return true;
            }
        } while (fieldUpdater.get(future) == expect);
        return false;
    }

    @Override
    public final void lazySetThread(Waiter waiter, Thread newValue) {
        this.threadUpdater.lazySet(waiter, newValue);
    }

    @Override
    public final boolean casValue(FutureState future, Object expect, Object update) {
        AtomicReferenceFieldUpdater fieldUpdater;
        // If value holds A and expect is A, compareAndSet succeeds and returns true; if value
        // holds B, the compare fails, get reads B, which is not A, and the loop returns false.
        do {
            fieldUpdater = this.valueUpdater;
            if (fieldUpdater.compareAndSet(future, expect, update)) {
                return true;
            }
        } while (fieldUpdater.get(future) == expect);
        return false;
    }

    @Override
    public final boolean casWaiters(FutureState future, Waiter expect, Waiter update) {
        AtomicReferenceFieldUpdater fieldUpdater;
        do {
            fieldUpdater = this.waitersUpdater;
            if (fieldUpdater.compareAndSet(future, expect, update)) {
                return true;
            }
        } while (fieldUpdater.get(future) == expect);
        return false;
    }
}
