// Replacement for BasePopup (razerdp) 2.x API, written from the app's calls.
package razerdp.util.animation;

import android.view.animation.Animation;
import android.view.animation.ScaleAnimation;

/** Grows the view out of its from-side (centre: both ways) when shown, shrinks it back when dismissed. */
public class ScaleConfig extends BaseAnimationConfig<ScaleConfig> {

    public static final ScaleConfig CENTER = new ScaleConfig().from(Direction.CENTER);

    @Override
    Animation build(boolean show) {
        Direction d = from != null ? from : Direction.CENTER;
        boolean scaleX = d != Direction.TOP && d != Direction.BOTTOM;
        boolean scaleY = d != Direction.LEFT && d != Direction.RIGHT;
        float pivotX = d == Direction.LEFT ? 0f : d == Direction.RIGHT ? 1f : 0.5f;
        float pivotY = d == Direction.TOP ? 0f : d == Direction.BOTTOM ? 1f : 0.5f;
        float start = show ? 0f : 1f;
        float end = show ? 1f : 0f;
        return new ScaleAnimation(scaleX ? start : 1f, scaleX ? end : 1f, scaleY ? start : 1f, scaleY ? end : 1f,
                Animation.RELATIVE_TO_SELF, pivotX, Animation.RELATIVE_TO_SELF, pivotY);
    }
}
