/*
 * Vertical container that, on its first measure, records its natural height as fullHeight. If that
 * height exceeds collapseThreshold, it shrinks to a collapsed height derived from how many views a
 * sole RecyclerView child holds. expand and collapse then animate layoutParams.height between the
 * two values, with animating true while a run is in progress. The measured flag limits that sizing
 * to one pass, and setConfiguration clears it so the next measure recomputes both heights.
 */
package com.dallevik.core.component.expandable

import android.animation.Animator
import android.animation.AnimatorListenerAdapter
import android.animation.ValueAnimator
import android.content.Context
import android.util.AttributeSet
import android.view.View
import android.view.animation.AccelerateInterpolator
import android.widget.LinearLayout
import androidx.recyclerview.widget.RecyclerView

class ExpandableLinearViewGroup @JvmOverloads constructor(
        context: Context?, attrs: AttributeSet?) : LinearLayout(context, attrs), ExpandableView {

    companion object {
        const val DEFAULT_STATE = 0
    }

    private var fullHeight: Int = DEFAULT_STATE
    private var collapsedSize: Int = 0
    /**
     * True from the animator's start callback until its end callback.
     */
    internal var animating: Boolean = false
    private var measured: Boolean = false
    /**
     * Invoked once per sizing pass, after fullHeight is stored and before any collapse is applied.
     */
    private var sizeComputedListener: () -> Unit = {}

    // Number of items shown by a single RecyclerView child, used to size the collapsed state
    private var itemCount = 1

    init {
        orientation = LinearLayout.VERTICAL
    }

    /**
     * Defaults used until setConfiguration supplies a ViewGroupExpandableConfiguration.
     */
    private var configuration: ViewGroupExpandableConfiguration = ViewGroupExpandableConfiguration().also {
        it.collapseThreshold = 200
        it.minVisibleItems = 1
        it.animationDuration = 100
        it.expandInterpolator = AccelerateInterpolator()
        it.collapseInterpolator = AccelerateInterpolator()
    }

    /**
     * Each animation frame writes the height into layoutParams and requests layout, so the view
     * must already have layout params.
     */
    private fun playAnimation(from: Int, to: Int, interpolator: AccelerateInterpolator) {
        val expandCollapseAnimator = ValueAnimator.ofInt(from, to).apply {
            duration = configuration.animationDuration
            this.interpolator = interpolator
            addUpdateListener { animation ->
                layoutParams.height = animation.animatedValue as Int
                requestLayout()
            }
        }
        expandCollapseAnimator.addListener(object : AnimatorListenerAdapter() {
            override fun onAnimationEnd(animation: Animator) {
                animating = false
            }

            override fun onAnimationStart(animation: Animator) {
                animating = true
            }
        })

        expandCollapseAnimator.start()
    }

    override fun onMeasure(widthMeasureSpec: Int, heightMeasureSpec: Int) {
        super.onMeasure(widthMeasureSpec, heightMeasureSpec)
        if (!measured) {
            if (childCount == 1) {
                val child = getChildAt(0)
                if (child is RecyclerView) {
                    // This counts the RecyclerView's current child views, not its adapter items,
                    // so it is only as large as what was laid out at that moment.
                    itemCount = child.childCount
                }
            }
            fullHeight = measuredHeight
            sizeComputedListener.invoke()

            // With a height of 600, 3 items and minVisibleItems 1, collapsedSize = 200. Integer
            // division floors, so 500 / 3 gives 166. When itemCount is at most minVisibleItems,
            // collapsedSize stays at 1 pixel.
            if (measuredHeight > configuration.collapseThreshold) {
                collapsedSize = 1

                if (itemCount > configuration.minVisibleItems) {
                    collapsedSize = (measuredHeight / itemCount) * configuration.minVisibleItems
                }
                val adjHeightMeasureSpec = View.MeasureSpec.makeMeasureSpec(collapsedSize,
                        View.MeasureSpec.EXACTLY)
                layoutParams.height = collapsedSize
                // This overrides the full height just measured by super, so the collapsed size
                // takes effect in this pass rather than the next.
                setMeasuredDimension(measuredWidth, View.MeasureSpec.getSize(adjHeightMeasureSpec))
                requestLayout()
            }
            measured = true
        }
    }

    fun setConfiguration(configuration: ExpandableConfiguration) {
        if (configuration is ViewGroupExpandableConfiguration) {
            this.configuration = configuration
            // Other configuration types are ignored. The reset only takes effect on the next
            // measure pass, since no layout is requested here.
            measured = false
        }
    }

    val config get() = configuration

    /** The uncollapsed height recorded on the first measure. */
    val expandedHeight get() = fullHeight

    /**
     * Negative heights are the match-parent and wrap-content constants, which are treated as
     * expanded.
     */
    val expanded get() = layoutParams.height == fullHeight || layoutParams.height < 0

    /**
     * Stores the duration in the configuration, so later expand and collapse calls reuse it. A
     * null interpolator falls back to a new AccelerateInterpolator.
     */
    fun animateHeight(from: Int, to: Int, duration: Long) {
        configuration.animationDuration = duration
        playAnimation(from, to, (if (to < from) configuration.collapseInterpolator
                else configuration.expandInterpolator) ?: AccelerateInterpolator())
    }

    fun expand() = animateHeight(layoutParams.height, fullHeight, configuration.animationDuration)

    /**
     * A still-negative layout height cannot be animated from, so the recorded fullHeight is used
     * as the starting value instead.
     */
    fun collapse() = animateHeight(if (layoutParams.height < 0 && measured) fullHeight else layoutParams.height,
            collapsedSize, configuration.animationDuration)

    fun setOnExpandSizeComputedListener(listener: () -> Unit) {
        sizeComputedListener = listener
    }
}
