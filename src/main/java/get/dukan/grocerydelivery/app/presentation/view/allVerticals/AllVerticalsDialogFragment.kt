/*
 * Presents every vertical as a four-column grid in a bottom sheet and returns the tapped one to
 * the screen behind it. onViewCreated makes sure one vertical is marked selected, builds the
 * adapter, and logs the cells visible after the first layout; VerticalsScrollListener calls
 * logVisibleVerticals again whenever scrolling stops. seenVerticalIds is shared by these calls so
 * each vertical id is reported at most once per fragment instance.
 */
package get.dukan.grocerydelivery.app.presentation.view.allVerticals

import android.os.Bundle
import android.view.View
import androidx.navigation.fragment.findNavController
import androidx.navigation.fragment.navArgs
import androidx.recyclerview.widget.GridLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.mindorks.nybus.NYBus
import get.cari.bestfooddelivery.app.R
import get.dukan.grocerydelivery.app.databinding.FragmentVerticalsDialogBinding
import get.dukan.grocerydelivery.app.presentation.util.analytics.EventLogger
import get.dukan.grocerydelivery.app.presentation.view.base.BaseDialogFragment

class AllVerticalsDialogFragment :
    BaseDialogFragment(
        R.layout.fragment_verticals_dialog,
        isDraggable = false,
        skipCollapsed = true
    ) {
    private lateinit var binding: FragmentVerticalsDialogBinding
    private lateinit var adapter: AllVerticalsDialogAdapter

    private val args: AllVerticalsDialogFragmentArgs by navArgs()

    // Ids of verticals already logged, so each one is reported only once
    private val seenVerticalIds = mutableSetOf<Int>()

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        binding = FragmentVerticalsDialogBinding.bind(view)

        binding.allVerticalsRecyclerView.layoutManager = GridLayoutManager(requireContext(), 4)

        val verticals = args.allVerticals

        val selectedVertical = verticals.firstOrNull { it.isSelected }

        // Falls back to selecting the first vertical when none is selected
        val list = if (selectedVertical == null) {
            // Needs at least one vertical in the argument. The flag is set on the Vertical object
            // itself; toList copies only references, so the adapter sees the change.
            verticals[0].isSelected = true
            verticals.toList()
        } else {
            verticals.toList()
        }

        adapter = AllVerticalsDialogAdapter(
            list = list,
            callback = {
                // The hub behind the sheet takes the picked vertical on this channel (HubFragment.selectVertical).
                NYBus.get().post(it, "SELECT_SUB_VERTICAL_CHANNEL")
                findNavController().popBackStack()
            }
        )

        binding.allVerticalsRecyclerView.adapter = adapter

        // Deferred with post so the grid has laid out; before layout the visible positions are
        // NO_POSITION and nothing would be logged.
        binding.allVerticalsRecyclerView.post { logVisibleVerticals() }

        binding.closeImageView.setOnClickListener {
            dismiss()
        }

        binding.allVerticalsRecyclerView.addOnScrollListener(VerticalsScrollListener(this))
    }

    // Logs the visible verticals that have not been logged before
    fun logVisibleVerticals() {
        val layoutManager = binding.allVerticalsRecyclerView.layoutManager as? GridLayoutManager ?: return
        val first = layoutManager.findFirstVisibleItemPosition()
        val last = layoutManager.findLastVisibleItemPosition()
        if (first == RecyclerView.NO_POSITION || last == RecyclerView.NO_POSITION) return

        val bundles = arrayListOf<Bundle>()
        for (i in first..last) {
            val v = adapter.list.getOrNull(i) ?: continue
            // add returns false for an id already seen, which skips it; it also records the id
            // before the bundle is built.
            if (!seenVerticalIds.add(v.id)) continue
            if (i == RecyclerView.NO_POSITION) continue
            bundles.add(
                Bundle().apply {
                    putString("item_id", v.id.toString())
                    putString("item_name", v.title)
                    putString("item_type", "vertical")
                    putString("action_url", v.action ?: "")
                    // Row is always 0 and the column is the adapter position, so the grid is
                    // reported as one flat row.
                    putInt("item_row_index", 0)
                    putInt("item_column_index", i)
                    putString("meta__type", v.type.value)
                }
            )
        }

        // No event is sent when every visible vertical was already logged.
        if (bundles.isNotEmpty()) {
            EventLogger.logViewComponent(
                "verticals_list",
                null,
                bundles,
                args.verticalListComponentPosition
            )
        }
    }
}
