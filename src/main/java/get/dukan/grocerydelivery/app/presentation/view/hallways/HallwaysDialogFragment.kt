/*
 * Shows every hallway from the navigation arguments in a three-column grid. A tap posts the chosen
 * index back on a channel and closes the dialog. The fragment also reports which tiles the user
 * has seen: once after the first layout, and again each time scrolling stops. On each pass, it
 * takes the grid's visible range, keeps only the positions not yet in `loggedPositions`, and turns
 * each new one into a bundle. That bundle carries the hallway's id and name, its row and column,
 * and the menu and store ids. The bundles go out in one `FirebaseLogger` view-item-list call.
 */
package get.dukan.grocerydelivery.app.presentation.view.hallways

import android.os.Bundle
import android.view.View

import androidx.navigation.fragment.navArgs
import androidx.recyclerview.widget.GridLayoutManager
import androidx.recyclerview.widget.RecyclerView

import get.cari.bestfooddelivery.app.R
import get.dukan.grocerydelivery.app.databinding.FragmentHallwaysDialogBinding
import get.dukan.grocerydelivery.app.domain.model.hallway.Hallway
import get.dukan.grocerydelivery.app.presentation.util.analytics.FirebaseLogger
import get.dukan.grocerydelivery.app.presentation.util.postEventAndNavigateBack
import get.dukan.grocerydelivery.app.presentation.view.base.BaseDialogFragment

import timber.log.Timber

class HallwaysDialogFragment : BaseDialogFragment(
    R.layout.fragment_hallways_dialog,
    isDraggable = false,
    skipCollapsed = true
) {

    private val args: HallwaysDialogFragmentArgs by navArgs()
    private lateinit var binding: FragmentHallwaysDialogBinding
    private lateinit var hallwayAdapter: AllHallwaysDialogAdapter
    /**
     * Used both for the grid's column count and for the row/column math in the impression log, so
     * the two stay aligned only while they share this value.
     */
    private val spanCount = 3
    /**
     * Holds adapter positions already reported for this fragment instance; `add` returning false
     * is what skips repeats.
     */
    private val loggedPositions = mutableSetOf<Int>()

    private fun logVisibleHallways(
        recyclerView: RecyclerView,
        adapter: AllHallwaysDialogAdapter
    ) {
        val layoutManager = recyclerView.layoutManager as? GridLayoutManager ?: return

        val first = layoutManager.findFirstVisibleItemPosition()
        val last = layoutManager.findLastVisibleItemPosition()

        // Before the grid has laid out any child, both lookups return `NO_POSITION`, and the pass
        // ends without logging.
        if (first == RecyclerView.NO_POSITION || last == RecyclerView.NO_POSITION) return

        // Any range outside the list, or an inverted one, yields no items instead of a failing
        // `subList`.
        val visibleItems = if (first >= 0 && last < adapter.hallways.size && first <= last) {
            adapter.hallways.subList(first, last + 1)
        } else {
            emptyList()
        }

        val uniqueNew = mutableListOf<Hallway>()

        // Each adapter position is reported only once
        visibleItems.forEachIndexed { index, item ->
            val absolutePosition = first + index
            if (loggedPositions.add(absolutePosition)) {
                // With three columns, position 7 gives row 7 / 3 = 2 and column 7 % 3 = 1, both
                // zero-based.
                val rowIndex = absolutePosition / spanCount
                val columnIndex = absolutePosition % spanCount

                uniqueNew.add(
                    Hallway(
                        id = item.id,
                        name = item.name,
                        icon = item.icon,
                        menuId = args.menuId,
                        storeId = args.storeId,
                        analyticsRowIndex = rowIndex,
                        analyticsColumnIndex = columnIndex
                    )
                )
            }
        }

        if (uniqueNew.isNotEmpty()) {
            // One bundle per newly seen hallway. When a pass finds nothing new, no event is sent
            // at all.
            val bundles = uniqueNew.map { hallway ->
                Bundle().apply {
                    putString("item_id", hallway.id)
                    putString("item_name", hallway.name)
                    putString("item_type", "product_category")
                    putInt("item_row_index", hallway.analyticsRowIndex)
                    putInt("item_column_index", hallway.analyticsColumnIndex)

                    putString("meta__menu_id", hallway.menuId)
                    putString("meta__store_id", hallway.storeId)
                }
            }

            Timber.d(
                """
                Logging viewHallwaysEvent with params:
                items: ${bundles.joinToString { bundle -> bundle.keySet().joinToString(prefix = "{", postfix = "}") { key -> "$key=${bundle.get(key)}" } }}
            """.trimIndent()
            )

            FirebaseLogger.logViewItemListWithDefaultType(
                itemListId = "store_menu_product_category_list",
                itemListName = null,
                items = bundles
            )
        }
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        FragmentHallwaysDialogBinding.bind(view).let {
            binding = it

            binding.allHallwaysRecyclerView.apply {
                layoutManager = GridLayoutManager(requireContext(), spanCount)
                hallwayAdapter = AllHallwaysDialogAdapter(
                    hallways = args.allHallways.toList(),
                    // A pick goes to the simple menu, which selects that category, and closes the picker.
                    listener = { _, position -> postEventAndNavigateBack(position.toString(), "SELECT_HALLWAY_CHANNEL", true) }
                )
                adapter = hallwayAdapter
            }

            // Posting defers the first pass until after the grid's layout, so the first screen of
            // tiles is reported without waiting for a scroll.
            binding.allHallwaysRecyclerView.post {
                logVisibleHallways(binding.allHallwaysRecyclerView, hallwayAdapter)
            }

            binding.closeImageView.setOnClickListener {
                dismiss()
            }

            binding.allHallwaysRecyclerView.addOnScrollListener(object : RecyclerView.OnScrollListener() {
                override fun onScrollStateChanged(recyclerView: RecyclerView, newState: Int) {
                    super.onScrollStateChanged(recyclerView, newState)

                    if (newState == RecyclerView.SCROLL_STATE_IDLE) {
                        logVisibleHallways(binding.allHallwaysRecyclerView, hallwayAdapter)
                    }
                }
            })
        }
    }
}
