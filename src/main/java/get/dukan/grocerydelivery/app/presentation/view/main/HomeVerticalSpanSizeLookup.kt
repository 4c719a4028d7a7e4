package get.dukan.grocerydelivery.app.presentation.view.main

import androidx.recyclerview.widget.GridLayoutManager

// The first two positions take a wider span than the rest.
class HomeVerticalSpanSizeLookup : GridLayoutManager.SpanSizeLookup() {

    /**
     * With a span count of 6, items 0 and 1 share the first row and later rows hold three items.
     */
    override fun getSpanSize(position: Int) = when (position) {
        0, 1 -> 3
        else -> 2
    }
}
