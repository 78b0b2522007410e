package anim;

import android.animation.ValueAnimator;

/** An animator and the view states (attribute ids) it runs for. */
public final class AnimatorEntry {
    public final int[] targetIds;
    public final ValueAnimator animator;

    public AnimatorEntry(int[] targetIds, ValueAnimator animator) {
        this.targetIds = targetIds;
        this.animator = animator;
    }
}
