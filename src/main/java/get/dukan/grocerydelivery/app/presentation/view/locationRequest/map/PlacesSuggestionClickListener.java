/*
 * Click listener bound to one row of the place suggestions list. It passes the row's position,
 * boxed as an Integer, to the adapter's listener callback, which decides what a tap does.
 */
package get.dukan.grocerydelivery.app.presentation.view.locationRequest.map;

import android.view.View;

public final class PlacesSuggestionClickListener implements View.OnClickListener  {
    public final PlacesSuggestionsAdapter adapter;
    public final int position;
    public PlacesSuggestionClickListener(PlacesSuggestionsAdapter adapter, int position) {
        super();
        this.adapter = adapter;
        this.position = position;
    }
    @Override
    public final void onClick(View view)
    {
        this.adapter.getListener().invoke(Integer.valueOf(this.position));
    }

}
