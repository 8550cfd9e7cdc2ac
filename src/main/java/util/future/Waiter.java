package util.future;

public final class Waiter {
    /**
     * Built with the no-op constructor, so it holds no thread and does not need
     * FutureState.atomicHelper.
     */
    public static final Waiter sentinel = new Waiter(0);
    public volatile Thread thread;
    public volatile Waiter next;

    public Waiter() {
        FutureState.atomicHelper.lazySetThread(this, Thread.currentThread());
    }

    // Creates a waiter without a thread, used for the sentinel
    public Waiter(int i) {
    }
}
