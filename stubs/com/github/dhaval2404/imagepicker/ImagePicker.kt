// Stand-in for the ImagePicker library (not served here): its builder makes an intent for the system's
// image picker, carrying the crop, size and resolution asked for as extras. The picked image comes back
// as it is (nothing here crops or compresses it).
package com.github.dhaval2404.imagepicker

import android.app.Activity
import android.content.Intent
import androidx.fragment.app.Fragment

class ImagePicker {

    companion object {
        const val EXTRA_CROP = "extra.crop"
        const val EXTRA_MAX_SIZE_KB = "extra.max_size_kb"
        const val EXTRA_MAX_WIDTH = "extra.max_width"
        const val EXTRA_MAX_HEIGHT = "extra.max_height"

        @JvmStatic
        fun with(activity: Activity): Builder = Builder(activity)

        @JvmStatic
        fun with(fragment: Fragment): Builder = Builder(fragment)
    }

    class Builder private constructor(private val activity: Activity?, private val fragment: Fragment?) {

        private var crop = false
        private var maxSizeKb = 0
        private var maxWidth = 0
        private var maxHeight = 0

        constructor(activity: Activity) : this(activity, null)

        constructor(fragment: Fragment) : this(null, fragment)

        fun crop(): Builder = apply { crop = true }

        /** Largest size of the result, in KB. */
        fun compress(maxSize: Int): Builder = apply { maxSizeKb = maxSize }

        fun maxResultSize(width: Int, height: Int): Builder = apply {
            maxWidth = width
            maxHeight = height
        }

        fun createIntent(onResult: (Intent) -> Unit) {
            val intent = Intent(Intent.ACTION_GET_CONTENT)
                .setType("image/*")
                .addCategory(Intent.CATEGORY_OPENABLE)
                .putExtra(EXTRA_CROP, crop)
                .putExtra(EXTRA_MAX_SIZE_KB, maxSizeKb)
                .putExtra(EXTRA_MAX_WIDTH, maxWidth)
                .putExtra(EXTRA_MAX_HEIGHT, maxHeight)
            onResult(intent)
        }
    }
}
