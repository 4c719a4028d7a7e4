/*
 * Routes every frame of a ValueAnimator to one handler picked by the integer kind fixed at
 * construction, casting the single shared target to the type that branch expects. Nothing is
 * checked ahead of time, so a target of the wrong type for its kind only fails, with a
 * ClassCastException, on the first animation frame.
 */
package com.pushwoosh.s

import android.animation.ValueAnimator
import android.view.ViewGroup
import com.dallevik.core.component.expandable.ExpandableLinearViewGroup

// Dispatches animator updates by kind: kinds 0-5 drive in-app views, any other kind resizes an expandable group.
class c(@JvmField val b: Any, @JvmField val a: Int) : ValueAnimator.AnimatorUpdateListener {
    override fun onAnimationUpdate(animation: ValueAnimator) {
        if (a == 0) {
            a_2.m(b as com.pushwoosh.inapp.view.c, animation)
        }
        else if (a == 1) {
            a_2.n(b as com.pushwoosh.inapp.view.c, animation)
        }
        else if (a == 2) {
            a_2.l(b as com.pushwoosh.inapp.view.c, animation)
        }
        else if (a == 3) {
            a_2.g(b as com.pushwoosh.inapp.view.c, animation)
        }
        else if (a == 4) {
            a_2.k(b as com.pushwoosh.inapp.view.c, animation)
        }
        else if (a == 5) {
            a_2.i(b as com.pushwoosh.inapp.view.c, animation)
        }
        else {
            val expandableLayout: ExpandableLinearViewGroup = b as ExpandableLinearViewGroup
            val collapsedHeight: Int = ExpandableLinearViewGroup.DEFAULT_STATE
            val layoutParams: ViewGroup.LayoutParams = expandableLayout.layoutParams
            // The cast needs an Int animator, for example one from ValueAnimator.ofInt; a float
            // animator throws ClassCastException here. The height is written into the view's
            // existing params object.
            layoutParams.height = animation.animatedValue as Int
            // Changing layoutParams.height alone does not re-measure the view; requestLayout
            // schedules the pass that makes each frame's height visible.
            expandableLayout.requestLayout()
        }
    }
}
