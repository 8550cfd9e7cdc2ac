/*
 * Gives the future's atomic field updates by locking on the future itself, so each compare of
 * value, waiters or listeners and the write after it happen as one step under that monitor.
 */
package util.future;

import atomic.AtomicHelper;

public final class SynchronizedHelper extends AtomicHelper {
    @Override
    public final void lazySetNext(Waiter waiter, Waiter next) {
        // Waiter.next and Waiter.thread are volatile, so these plain writes need no lock to be
        // seen by other threads.
        waiter.next = next;
    }

    @Override
    public final boolean casListeners(FutureState future, Listener expect) {
        // Whatever listener list was expected, a successful swap always leaves the tombstone in
        // listeners, never a caller-supplied value.
        Listener tombstone = Listener.tombstone;
        synchronized (future) {
            if (future.listeners != expect) {
                return false;
            }
            future.listeners = tombstone;
            return true;
        }
    }

    @Override
    public final void lazySetThread(Waiter waiter, Thread newValue) {
        waiter.thread = newValue;
    }

    @Override
    public final boolean casValue(FutureState future, Object expect, Object update) {
        synchronized (future) {
            if (future.value != expect) {
                return false;
            }
            future.value = update;
            return true;
        }
    }

    @Override
    public final boolean casWaiters(FutureState future, Waiter expect, Waiter update) {
        synchronized (future) {
            if (future.waiters != expect) {
                return false;
            }
            future.waiters = update;
            return true;
        }
    }
}
