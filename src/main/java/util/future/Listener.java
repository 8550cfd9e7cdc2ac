package util.future;

/**
 * A future's listener list; tombstone marks a list that has been taken for running, so that no
 * listener is added to it afterwards.
 */
public final class Listener {
    public static final Listener tombstone = new Listener();
}
