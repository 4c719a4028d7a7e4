/*
 * Binds the single-selection variant option row: name, old price and price texts, a check image,
 * and a minus button, quantity container and plus button under a ConstraintLayout root. There are
 * three entry points. The two-argument inflate does its own lookups, requires only the first four
 * children and fetches the last three without checks. The three-argument inflate and bind require
 * all seven. Built by either path, rootView and root hold the same view, and getRoot returns root.
 */
package get.dukan.grocerydelivery.app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import get.cari.bestfooddelivery.app.R;
import android.widget.Button;
import android.widget.LinearLayout;

public final class ItemVariantOptionSingleSelectionBinding implements ViewBinding {
    public final Button minusButton;

    public final LinearLayout minusButtonAndQuantityContainer;

    public final ImageView plusButton;


    public final ConstraintLayout rootView;

    /**
     * Both factories put the same cast view in this field and in rootView.
     */
    public final ConstraintLayout root;

    public final TextView nameText;

    public final TextView oldPriceText;

    public final TextView priceText;

    public final ImageView singleCheckImage;

    /**
     * Parameter order differs from field order: root comes fifth, after the three texts.
     */
    public ItemVariantOptionSingleSelectionBinding(ConstraintLayout rootView, TextView nameText, TextView oldPriceText, TextView priceText, ConstraintLayout root, ImageView singleCheckImage, Button minusButton, LinearLayout minusButtonAndQuantityContainer, ImageView plusButton) {
        this.rootView = rootView;
        this.root = root;
        this.nameText = nameText;
        this.oldPriceText = oldPriceText;
        this.priceText = priceText;
        this.singleCheckImage = singleCheckImage;
        this.minusButton = minusButton;
        this.minusButtonAndQuantityContainer = minusButtonAndQuantityContainer;
        this.plusButton = plusButton;
    }

    /**
     * Unlike the three-argument overload, this one never attaches to parent and does not go
     * through bind; parent only supplies layout params for the inflated root.
     */
    public static ItemVariantOptionSingleSelectionBinding inflate(
        LayoutInflater inflater,
        ViewGroup parent
    ) {
        View rootView = inflater.inflate(R.layout.item_variant_option_single_selection, parent, false);
        int id;
        missingId: {
            id = R.id.nameTextView;
            TextView nameText = ViewBindings.findChildViewById(rootView, id);
            if (nameText == null) {
                break missingId;
            }

            id = R.id.oldPriceTextView;
            TextView oldPriceText = ViewBindings.findChildViewById(rootView, id);
            if (oldPriceText == null) {
                break missingId;
            }

            id = R.id.priceTextView;
            TextView priceText = ViewBindings.findChildViewById(rootView, id);
            if (priceText == null) {
                break missingId;
            }

            // The cast happens before the check-image lookup, so a root that is not a
            // ConstraintLayout throws ClassCastException even if later children are missing.
            ConstraintLayout root = (ConstraintLayout) rootView;

            id = R.id.singleCheckImageView;
            ImageView singleCheckImage = ViewBindings.findChildViewById(rootView, id);
            if (singleCheckImage == null) {
                break missingId;
            }

            // The minus button, its container and the plus button are fetched inline with no null
            // check. A layout without them yields a binding whose three fields are null rather
            // than an exception.
            return new ItemVariantOptionSingleSelectionBinding((ConstraintLayout) rootView,
                    nameText, oldPriceText, priceText, root, singleCheckImage, ViewBindings.<Button>findChildViewById(rootView, R.id.minusButton), ViewBindings.<LinearLayout>findChildViewById(rootView, R.id.minusButtonAndQuantityContainer), ViewBindings.<ImageView>findChildViewById(rootView, R.id.plusButton));
        }
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }

    @Override
    public ConstraintLayout getRoot() {
        // Returns root, which holds the same view as rootView in bindings built by the factories.
        return root;
    }

    /**
     * Delegates to the three-argument form with no parent and no attaching.
     */
    public static ItemVariantOptionSingleSelectionBinding inflate(LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    /**
     * With attachToParent true, parent must be non-null or addView throws. The inflated root, not
     * the parent, is passed to bind.
     */
    public static ItemVariantOptionSingleSelectionBinding inflate(LayoutInflater inflater, ViewGroup parent, boolean attachToParent) {
        View root = inflater.inflate(R.layout.item_variant_option_single_selection, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    public static ItemVariantOptionSingleSelectionBinding bind(View rootView) {
        int id;
        // All seven children are required here. id is updated before each lookup, so the throw
        // below names the first one missing. The checks run in this order: name, old price, price,
        // check image, minus button, container, plus button.
        missingId: {
            id = R.id.nameTextView;
            TextView nameText = ViewBindings.findChildViewById(rootView, id);
            if (nameText == null) {
                break missingId;
            }
            id = R.id.oldPriceTextView;
            TextView oldPriceText = ViewBindings.findChildViewById(rootView, id);
            if (oldPriceText == null) {
                break missingId;
            }
            id = R.id.priceTextView;
            TextView priceText = ViewBindings.findChildViewById(rootView, id);
            if (priceText == null) {
                break missingId;
            }
            id = R.id.singleCheckImageView;
            ImageView singleCheckImage = ViewBindings.findChildViewById(rootView, id);
            if (singleCheckImage == null) {
                break missingId;
            }
            id = R.id.minusButton;
            Button minusButton = ViewBindings.findChildViewById(rootView, id);
            if (minusButton == null) {
                break missingId;
            }
            id = R.id.minusButtonAndQuantityContainer;
            LinearLayout minusButtonAndQuantityContainer = ViewBindings.findChildViewById(rootView, id);
            if (minusButtonAndQuantityContainer == null) {
                break missingId;
            }
            id = R.id.plusButton;
            ImageView plusButton = ViewBindings.findChildViewById(rootView, id);
            if (plusButton == null) {
                break missingId;
            }
            // The same view is passed twice, filling both rootView and root; a root that is not a
            // ConstraintLayout throws ClassCastException.
            return new ItemVariantOptionSingleSelectionBinding((ConstraintLayout) rootView, nameText, oldPriceText, priceText, (ConstraintLayout) rootView, singleCheckImage, minusButton, minusButtonAndQuantityContainer, plusButton);
        }
        // Only reached through a break; a successful bind returns from inside the block.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
