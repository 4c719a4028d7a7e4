/*
 * Reveals a view with a circular animation that grows from its centre until it covers the whole
 * view. The view and duration are captured at construction, and `run` does the work later, so it
 * can be posted to run once the view has been laid out.
 */
package app.animation;

import android.animation.Animator;
import android.view.View;
import android.view.ViewAnimationUtils;

public final class CircularRevealRunnable
        implements Runnable {

    public final View view;

    public final long duration;

    public CircularRevealRunnable(final View view, final long duration) {

        this.view = view;
        this.duration = duration;

    }

    @Override // java.lang.Runnable
    public final void run() {

        final View view = this.view;

        // A view that is not attached to a window is skipped rather than animated, because a
        // reveal animator cannot be started on a detached view.
        if (!(view.isAttachedToWindow())) return;

        // The view is made visible before the reveal starts, so the growing circle has something
        // to show.
        view.setVisibility(View.VISIBLE);

        final int centerX = view.getWidth() / 2;
        final int centerY = view.getHeight() / 2;
        final float startRadius = 0F;
        // The radius from the centre to the farthest corner is always shorter than the larger
        // side, so the circle fully covers the view. For example, with a width of 200 and a height
        // of 100, the corner is about 112 away and the radius is 200.
        final float endRadius = Math.max(view.getWidth(), view.getHeight());
        final Animator animator = ViewAnimationUtils.createCircularReveal(view, centerX, centerY, startRadius, endRadius);

        animator.setDuration(duration);
        animator.start();

    }

}
