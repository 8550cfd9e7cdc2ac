/*
 * Records how a future was cancelled: a flag for whether it was an interrupt and an optional
 * cause, plus two shared cause-free instances built once when the class loads.
 */
package util.future;

public final class Cancellation {
    public static Cancellation causelessCancelled;
    public static Cancellation causelessInterrupted;
    public final boolean wasInterrupted;
    public final Throwable cause;

    static {
        // With cause generation on, both shared instances stay null, so there is nothing
        // cause-free to reuse.
        if (FutureState.generateCancellationCauses) {
            causelessCancelled = null;
            causelessInterrupted = null;
        } else {
            causelessCancelled = new Cancellation(false, null);
            causelessInterrupted = new Cancellation(true, null);
        }
    }

    public Cancellation(boolean wasInterrupted, Throwable cause) {
        this.wasInterrupted = wasInterrupted;
        this.cause = cause;
    }
}
