// Replacement for BasePopup (razerdp) 2.x API, written from the app's calls.
package razerdp.util.animation;

import android.view.animation.Animation;
import android.view.animation.AnimationSet;
import android.view.animation.DecelerateInterpolator;

import java.util.ArrayList;
import java.util.List;

/** Builds the android.view.animation animations a popup shows and dismisses its content with. */
public final class AnimationHelper {

    static final long DEFAULT_DURATION = 300;

    private AnimationHelper() {
    }

    public static AnimationBuilder asAnimation() {
        return new AnimationBuilder();
    }

    public static class AnimationBuilder {
        private final List<BaseAnimationConfig> configs = new ArrayList<>();

        public AnimationBuilder withTranslation(TranslationConfig config) {
            configs.add(config);
            return this;
        }

        public AnimationBuilder withScale(ScaleConfig config) {
            configs.add(config);
            return this;
        }

        public Animation toShow() {
            return build(true);
        }

        public Animation toDismiss() {
            return build(false);
        }

        private Animation build(boolean show) {
            AnimationSet set = new AnimationSet(true);
            set.setInterpolator(new DecelerateInterpolator());
            for (BaseAnimationConfig config : configs) {
                set.addAnimation(config.build(show));
            }
            set.setDuration(DEFAULT_DURATION);
            set.setFillAfter(!show);
            return set;
        }
    }
}
