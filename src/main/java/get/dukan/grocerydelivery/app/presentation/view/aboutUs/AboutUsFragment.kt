/*
 * Screen that lists support pages and opens a tapped one in the web view. It wires the toolbar,
 * shows message and error events as toasts, and attaches an AboutUsAdapter whose clicks navigate
 * with the chosen page. The list comes from AboutUsViewModel.pagesEvent: an existing value is
 * reused, otherwise a fetch is started, and later lists are observed. Every list goes through
 * updatePages.
 */
package get.dukan.grocerydelivery.app.presentation.view.aboutUs

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.Toast

import androidx.navigation.fragment.findNavController

import get.cari.bestfooddelivery.app.R
import get.dukan.grocerydelivery.app.databinding.FragmentAboutUsBinding
import get.dukan.grocerydelivery.app.domain.model.general.SupportPage
import get.dukan.grocerydelivery.app.presentation.view.base.BaseFragment

import org.koin.androidx.viewmodel.ext.android.viewModel

class AboutUsFragment : BaseFragment() {

    private lateinit var binding: FragmentAboutUsBinding
    val viewModel: AboutUsViewModel by viewModel()

    private var adapter: AboutUsAdapter? = null

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View? {
        // binding is lateinit and is set only here, so any access before onCreateView throws.
        binding = FragmentAboutUsBinding.inflate(inflater, container, false)
        return binding.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        bindLoading(viewModel)

        binding.toolbar.backImage.setOnClickListener { findNavController().popBackStack() }
        binding.toolbar.title.text = getString(R.string.about_us)

        viewModel.messageEvent.observe(viewLifecycleOwner) {
            Toast.makeText(requireContext(), it.toString(), Toast.LENGTH_SHORT).show()
        }
        viewModel.errorEvent.observe(viewLifecycleOwner) {
            Toast.makeText(requireContext(), it.toString(), Toast.LENGTH_SHORT).show()
        }

        // A new adapter is built for each created view, so the new RecyclerView never keeps the
        // old one; it starts empty until updatePages fills it.
        adapter = AboutUsAdapter { page ->
            findNavController().navigate(AboutUsFragmentDirections.actionAboutUsFragmentToWebViewFragment(page))
        }
        binding.aboutUsRecyclerView.adapter = adapter

        // A non-null list already held by the view model is shown without a new request;
        // getSupportPages runs only when the value is null.
        viewModel.pagesEvent.value?.let { updatePages(it) } ?: viewModel.getSupportPages()
        viewModel.pagesEvent.observe(viewLifecycleOwner) { updatePages(it) }
    }

    fun updatePages(pages: List<SupportPage>) {
        // An empty list shows the empty container and still clears the rows below.
        binding.emptyPagesContainer.visibility = if (pages.isEmpty()) View.VISIBLE else View.GONE
        // adapter is null until onViewCreated assigns it; in that case only the empty container
        // visibility changes.
        adapter?.apply {
            items.clear()
            items.addAll(pages)
            notifyDataSetChanged()
        }
    }
}
