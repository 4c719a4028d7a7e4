package com.dallevik.core.util

import android.animation.ObjectAnimator
import android.app.Activity
import android.content.Context
import android.util.DisplayMetrics
import android.view.View
import android.view.WindowManager
import android.view.inputmethod.InputMethodManager
import android.widget.EditText
import android.widget.ImageView
import androidx.annotation.DrawableRes
import androidx.core.view.WindowCompat
import androidx.core.widget.doAfterTextChanged
import androidx.fragment.app.Fragment
import coil.load
import com.airbnb.lottie.LottieAnimationView
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.StateFlow

/**
 * Loads an image URL into the view; the placeholder shows while loading and the error image when
 * the URL is empty or fails.
 */
fun ImageView.loadImage(url: String?, placeholderImg: Int? = null, errorImg: Int? = null) {
    load(url?.takeIf { it.isNotBlank() }) {
        placeholderImg?.let { placeholder(it) }
        errorImg?.let { error(it) }
    }
}

fun ImageView.loadImage(@DrawableRes drawableRes: Int) = setImageResource(drawableRes)

fun ImageView.load(url: String?, placeholderImg: Int?, errorImg: Int?) = loadImage(url, placeholderImg, errorImg)

fun ImageView.setDrawableRes(@DrawableRes drawableRes: Int) = setImageResource(drawableRes)

fun ImageView.setImage(@DrawableRes drawableRes: Int) = setImageResource(drawableRes)

fun ImageView.setDrawableResource(@DrawableRes drawableRes: Int) = setImageResource(drawableRes)

fun View.hide() {
    visibility = View.GONE
}

@JvmName("hideOf")
fun hide(view: View) = view.hide()

fun View.gone() = hide()

fun View.makeGone() = hide()

fun View.setGone() = hide()

fun View.hideView() = hide()

@JvmName("hideViewOf")
fun hideView(view: View) = view.hide()

fun View.showView() {
    visibility = View.VISIBLE
}

fun View.showIf(condition: Boolean) {
    visibility = if (condition) View.VISIBLE else View.GONE
}

/** Puts a view moved or faded by an animation back in place, fully visible. */
fun View.resetView() {
    animate().cancel()
    alpha = 1f
    translationX = 0f
    translationY = 0f
    scaleX = 1f
    scaleY = 1f
    visibility = View.VISIBLE
}

/** A disabled view is dimmed and takes no clicks. */
fun View.setViewEnabled(enabled: Boolean) {
    isEnabled = enabled
    isClickable = enabled
    alpha = if (enabled) 1f else 0.5f
}

@JvmName("setViewEnabledOf")
fun setViewEnabled(view: View, enabled: Boolean) = view.setViewEnabled(enabled)

/** Plays a Lottie animation from its start; any other view fades in. */
fun animateView(view: View) {
    view.visibility = View.VISIBLE
    if (view is LottieAnimationView) {
        view.progress = 0f
        view.playAnimation()
    } else {
        ObjectAnimator.ofFloat(view, View.ALPHA, 0f, 1f).setDuration(300).start()
    }
}

fun Fragment.hideKeyboard() {
    val view = view ?: activity?.currentFocus ?: return
    (requireContext().getSystemService(Context.INPUT_METHOD_SERVICE) as InputMethodManager)
        .hideSoftInputFromWindow(view.windowToken, 0)
}

@JvmName("hideKeyboardOf")
fun hideKeyboard(fragment: Fragment) = fragment.hideKeyboard()

fun Fragment.showKeyboard() {
    val view = activity?.currentFocus ?: view ?: return
    (requireContext().getSystemService(Context.INPUT_METHOD_SERVICE) as InputMethodManager)
        .showSoftInput(view, InputMethodManager.SHOW_IMPLICIT)
}

/** Lays the activity out behind the system bars, as the splash and onboarding screens are drawn. */
fun configureWindow(activity: Activity) {
    WindowCompat.setDecorFitsSystemWindows(activity.window, false)
}

fun setupWindow(activity: Activity) = configureWindow(activity)

/** Lets the screen shrink above the keyboard so the fragment's inputs stay in view. */
fun setupFragment(fragment: Fragment) {
    fragment.requireActivity().window.setSoftInputMode(WindowManager.LayoutParams.SOFT_INPUT_ADJUST_RESIZE)
}

/**
 * Width of one item in a horizontal list: as many items of about [itemSize] as fit the screen
 * less [paddingEnds] on each side, with [padding] between them, share the width.
 */
fun Activity.calculateItemWidth(paddingEnds: Int, padding: Int, itemSize: Float): Int {
    val metrics = DisplayMetrics()
    @Suppress("DEPRECATION")
    windowManager.defaultDisplay.getMetrics(metrics)
    val available = metrics.widthPixels - 2 * paddingEnds
    val count = ((available + padding) / (itemSize + padding)).toInt().coerceAtLeast(1)
    return (available - padding * (count - 1)) / count
}

fun calculateSpanWidth(activity: Activity, paddingEnds: Int, padding: Int, itemSize: Float) =
    activity.calculateItemWidth(paddingEnds, padding, itemSize)

/** The text of the field as it changes, starting with its current text. */
fun EditText.getQueryTextChangeStateFlow(): StateFlow<String> {
    val query = MutableStateFlow(text?.toString().orEmpty())
    doAfterTextChanged { query.value = it?.toString().orEmpty() }
    return query
}

/** A price without any discount, formatted for the store's country. */
fun asRegularPrice(countryCode: String?, price: Double): String = formatPrice(countryCode, price)
