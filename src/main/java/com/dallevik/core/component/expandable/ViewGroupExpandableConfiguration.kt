/*
 * Mutable settings read by ExpandableLinearViewGroup; all fields start at zero or null, so an
 * unset threshold collapses any group taller than 0.
 */
package com.dallevik.core.component.expandable

import android.view.animation.AccelerateInterpolator

class ViewGroupExpandableConfiguration : ExpandableConfiguration {
    var collapseThreshold: Int = 0
    var minVisibleItems: Int = 0
    var animationDuration: Long = 0
    var expandInterpolator: AccelerateInterpolator? = null
    var collapseInterpolator: AccelerateInterpolator? = null
}
