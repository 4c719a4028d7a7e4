/*
 * Lists countries and lets the user filter them by name and pick one. onViewCreated assigns the
 * adapter before observing countriesEvent, because the case 3 callback reads the lateinit
 * fragment.adapter. It then asks the view model to load. Every full or filtered list reaches the
 * adapter through countriesEvent.
 */
package get.dukan.grocerydelivery.app.presentation.view.countryCodeSelection

import android.os.Bundle
import android.text.Editable
import android.text.TextWatcher
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.lifecycle.Observer
import androidx.navigation.fragment.findNavController
import get.cari.bestfooddelivery.app.R
import get.dukan.grocerydelivery.app.databinding.FragmentCountriesBinding
import get.dukan.grocerydelivery.app.domain.model.country.Country
import get.dukan.grocerydelivery.app.presentation.view.base.BaseFragment
import java.util.Locale
import org.koin.androidx.viewmodel.ext.android.viewModel

class CountriesFragment : BaseFragment() {
    lateinit var binding: FragmentCountriesBinding


    val viewModel: CountriesViewModel by viewModel()
    lateinit var adapter: CountriesAdapter

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        binding = FragmentCountriesBinding.inflate(inflater, container, false)
        return binding.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)


        bindLoading(viewModel)

        // Errors go to callback case 0, which expects a Throwable.
        viewModel.errorEvent.observe(viewLifecycleOwner, Observer(CountriesCallback(this, 0)))

        // The adapter starts empty and gets rows only through countriesEvent. Taps use case 1 to
        // send the picked country back.
        adapter = CountriesAdapter(arrayListOf(), CountriesCallback(this, 1))
        viewModel.loadInput()

        binding.apply {
            toolbar.title.text = getString(R.string.choose_country)
            countriesRV.adapter = this@CountriesFragment.adapter
            toolbar.backImage.setOnClickListener {
                findNavController().popBackStack()
            }
        }


        // Case 2 expects NavDirections and case 3 a Country list, matching the value type of each
        // event.
        viewModel.messageEvent.observe(viewLifecycleOwner, Observer(CountriesCallback(this, 2)))
        viewModel.countriesEvent.observe(
            viewLifecycleOwner,
            Observer(CountriesCallback(this, 3))
        )

        // Search
        binding.searchET.addTextChangedListener(object: TextWatcher {
            // Filters the cached full list in countries rather than the shown rows, so deleting
            // characters widens the results again, and an empty query reposts the full list.
            // Matching is a case-insensitive substring test under Locale.ROOT: for example, the
            // query "IN" matches both "India" and "Argentina".
            override fun afterTextChanged(s: Editable?) {
                val model = viewModel
                val query = s.toString()
                if (query.isEmpty()) {
                    model.countriesEvent.postValue(model.countries)
                    return
                }

                val filterList = mutableListOf<Country>()
                model.countries.forEach { city ->
                    if (city.name.lowercase(Locale.ROOT).contains(
                            query.lowercase(
                                Locale.ROOT
                            )
                        )
                    ) {
                        filterList.add(city)
                    }
                }
                // postValue delivers on the main thread later, and the case 3 observer then
                // replaces the adapter rows.
                model.countriesEvent.postValue(filterList)
            }

            override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) {}
            override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) {}
        })
    }
}
