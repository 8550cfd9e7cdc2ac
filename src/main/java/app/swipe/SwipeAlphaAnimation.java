package app.swipe;

import android.view.animation.Animation;
import android.view.animation.Transformation;

import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

/**
 * Fades the refresh indicator's alpha linearly from startAlpha to endAlpha as the animation runs.
 */
public final class SwipeAlphaAnimation extends Animation {
    public final SwipeRefreshLayout swipeRefreshLayout;
    public final int startAlpha;
    public final int endAlpha;

    public SwipeAlphaAnimation(
            SwipeRefreshLayout SwipeRefreshLayout,
            int startAlpha,
            int endAlpha) {
        super();
        this.swipeRefreshLayout = SwipeRefreshLayout;
        this.startAlpha = startAlpha;
        this.endAlpha = endAlpha;
    }

    @Override
    public final void applyTransformation(
            float interpolatedTime,
            Transformation transformation) {

        final RefreshIndicator circleView =
                this.swipeRefreshLayout.z;

        // The cast truncates toward zero. For example, start 76 and end 255 at time 0.5 gives 179
        // * 0.5 + 76 = 165.5, which is set as 165.
        final int newAlpha =
                (int)
                        (
                                (this.endAlpha - this.startAlpha)
                                        * interpolatedTime
                                        + this.startAlpha);

        circleView.setAlpha(newAlpha);
    }
}
