// Replacement for BasePopup (razerdp) 2.x API, written from the app's calls.
package razerdp.util.animation;

import android.view.animation.Animation;

/** A part of a popup animation: from one side to another. */
abstract class BaseAnimationConfig<T extends BaseAnimationConfig> {
    Direction from;
    Direction to;

    @SuppressWarnings("unchecked")
    public T from(Direction direction) {
        this.from = direction;
        return (T) this;
    }

    @SuppressWarnings("unchecked")
    public T to(Direction direction) {
        this.to = direction;
        return (T) this;
    }

    /** The animation that shows the view (dismissing = the same played backwards). */
    abstract Animation build(boolean show);
}
