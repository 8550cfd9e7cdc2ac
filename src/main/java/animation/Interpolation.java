package animation;

public final class Interpolation {
    private Interpolation() {
    }

    /**
     * The int between start (fraction 0) and end (fraction 1), rounded.
     */
    public static int lerp(int start, float fraction, int end) {
        return start + Math.round(fraction * (end - start));
    }
}
