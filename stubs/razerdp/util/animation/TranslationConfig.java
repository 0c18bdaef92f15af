// Replacement for BasePopup (razerdp) 2.x API, written from the app's calls.
package razerdp.util.animation;

import android.view.animation.Animation;
import android.view.animation.TranslateAnimation;

/** Slides the view in from a side of its parent (and out to it when dismissed). */
public class TranslationConfig extends BaseAnimationConfig<TranslationConfig> {

    private static float dx(Direction d) {
        if (d == Direction.LEFT) return -1f;
        if (d == Direction.RIGHT) return 1f;
        return 0f;
    }

    private static float dy(Direction d) {
        if (d == Direction.TOP) return -1f;
        if (d == Direction.BOTTOM) return 1f;
        return 0f;
    }

    @Override
    Animation build(boolean show) {
        float fx = dx(from), fy = dy(from), tx = dx(to), ty = dy(to);
        if (!show) {
            float x = fx, y = fy;
            fx = tx;
            fy = ty;
            tx = x;
            ty = y;
        }
        return new TranslateAnimation(Animation.RELATIVE_TO_PARENT, fx, Animation.RELATIVE_TO_PARENT, tx,
                Animation.RELATIVE_TO_PARENT, fy, Animation.RELATIVE_TO_PARENT, ty);
    }
}
