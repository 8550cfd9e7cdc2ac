package atomic;

import util.future.FutureState;
import util.future.Listener;
import util.future.Waiter;

/**
 * The atomic operations on a future's state: UpdaterHelper does them with field updaters,
 * SynchronizedHelper under the future's monitor.
 */
public abstract class AtomicHelper {
    public abstract void lazySetNext(Waiter waiter, Waiter next);

    public abstract void lazySetThread(Waiter waiter, Thread newValue);

    public abstract boolean casListeners(FutureState future, Listener expect);

    public abstract boolean casValue(FutureState future, Object expect, Object update);

    public abstract boolean casWaiters(FutureState future, Waiter expect, Waiter update);
}
