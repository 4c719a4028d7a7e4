/*
 * Binds the info card layout, keeping the content text view and the CardView root. bind requires
 * only content_text_view and throws, naming it, when it is absent.
 */
package get.dukan.grocerydelivery.app.databinding;

import android.widget.ImageView;
import android.widget.TextView;

import androidx.cardview.widget.CardView;
import androidx.viewbinding.ViewBinding;
import android.view.View;
import androidx.viewbinding.ViewBindings;
import get.cari.bestfooddelivery.app.R;

public final class LayoutBinSegmentInfoViewBinding implements ViewBinding {
    public final CardView rootView;


    public final TextView infoText;

    // Only the info text is kept; the icon and card are accepted but not stored.
    public LayoutBinSegmentInfoViewBinding(
        ImageView imageView,
        TextView infoText,
        CardView rootView
    ) {
        this.infoText = infoText;
        this.rootView = rootView;
    }

    @Override
    public CardView getRoot() {
        return rootView;
    }

    public static LayoutBinSegmentInfoViewBinding bind(View rootView) {
        int id;
        missingId: {
            id = R.id.content_text_view;
            TextView infoText = ViewBindings.findChildViewById(rootView, id);
            if (infoText == null) {
                break missingId;
            }
            // The image argument is passed as null. Only the text and the root reach the fields,
            // and the root must be a CardView or the cast throws.
            return new LayoutBinSegmentInfoViewBinding(null, infoText, (CardView) rootView);
        }
        // Reached only after the text lookup fails, so the message always names content_text_view.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
