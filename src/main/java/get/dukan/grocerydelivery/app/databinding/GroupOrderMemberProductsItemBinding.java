/*
 * Binds a group-order member row: the participant name, an item count, three status labels, an
 * expandable container with a RecyclerView of cart items, an expand arrow, a remove button and a
 * spacer. bind walks 13 IDs in a fixed order and stops at the first absent one, reporting its
 * resource name. The cartItemCard, cartItemContainer and itemHeaderContainer lookups only prove
 * that those views exist; no field keeps them. Only a complete set of lookups reaches the
 * constructor, so every field is non-null when the binding comes from bind.
 */
package get.dukan.grocerydelivery.app.databinding;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.legacy.widget.Space;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.dallevik.core.component.expandable.ExpandableLinearViewGroup;
import com.google.android.material.card.MaterialCardView;

import get.cari.bestfooddelivery.app.R;
import get.dukan.grocerydelivery.app.presentation.view.component.CustomButtonView;

public final class GroupOrderMemberProductsItemBinding implements ViewBinding {

  public final ConstraintLayout rootLayout;
  
  /**
   * Must be a CustomButtonView in the layout; a different widget type under this ID throws
   * ClassCastException when bind assigns the lookup result.
   */
  public final CustomButtonView expandProductsArrow;

  /**
   * Host, ready and not-ready statuses each have their own TextView, and bind requires all three
   * to exist, whichever one the row shows.
   */
  public final TextView memberStatusHostText;

  public final TextView memberStatusNotReadyText;

  public final TextView memberStatusReadyText;

  public final TextView numberOfItemsText;

  public final TextView participantNameText;
    
  public final ExpandableLinearViewGroup participantProductsContainer;

  public final RecyclerView recyclerCart;

  public final LinearLayout removeParticipantButton;

  /**
   * Filled from the view with ID space, an androidx.legacy Space, so the field name and the ID
   * differ.
   */
  public final Space spaceView;

  /**
   * Stores each argument as given, without checks; bind passes them in this exact order once all
   * 13 lookups have succeeded.
   */
  public GroupOrderMemberProductsItemBinding(
      ConstraintLayout rootLayout,
      
      CustomButtonView expandProductsArrow,
      TextView memberStatusHostText, TextView memberStatusNotReadyText,
      TextView memberStatusReadyText, TextView numberOfItemsText, TextView participantNameText,
      ExpandableLinearViewGroup participantProductsContainer, RecyclerView recyclerCart,
      LinearLayout removeParticipantButton, Space spaceView) {
    this.rootLayout = rootLayout;
    
    this.expandProductsArrow = expandProductsArrow;
    this.memberStatusHostText = memberStatusHostText;
    this.memberStatusNotReadyText = memberStatusNotReadyText;
    this.memberStatusReadyText = memberStatusReadyText;
    this.numberOfItemsText = numberOfItemsText;
    this.participantNameText = participantNameText;
    this.participantProductsContainer = participantProductsContainer;
    this.recyclerCart = recyclerCart;
    this.removeParticipantButton = removeParticipantButton;
    this.spaceView = spaceView;
  }

  /**
   * id is reassigned before every lookup, so after a break it names the failed one. For example,
   * if recyclerCart is missing, the search ends there, and removeParticipantButton and space are
   * never looked up.
   */
  public static GroupOrderMemberProductsItemBinding bind(View rootView) {
    int id;
    missingId: {
      // The card and the two containers checked here and below must be present for bind to
      // succeed, but their references are not passed on to the binding.
      id = R.id.cartItemCard;
      MaterialCardView cartItemCard = ViewBindings.findChildViewById(rootView, id);
      if (cartItemCard == null) {
        break missingId;
      }

      id = R.id.cartItemContainer;
      ConstraintLayout cartItemContainer = ViewBindings.findChildViewById(rootView, id);
      if (cartItemContainer == null) {
        break missingId;
      }

      id = R.id.expandProductsArrow;
      CustomButtonView expandProductsArrow = ViewBindings.findChildViewById(rootView, id);
      if (expandProductsArrow == null) {
        break missingId;
      }

      id = R.id.itemHeaderContainer;
      LinearLayout itemHeaderContainer = ViewBindings.findChildViewById(rootView, id);
      if (itemHeaderContainer == null) {
        break missingId;
      }

      // The IDs end in "Textview" while the fields end in "Text", so each status and label field
      // reads from the ID named here, not one matching its own name.
      id = R.id.memberStatusHostTextview;
      TextView memberStatusHostText = ViewBindings.findChildViewById(rootView, id);
      if (memberStatusHostText == null) {
        break missingId;
      }

      id = R.id.memberStatusNotReadyTextview;
      TextView memberStatusNotReadyText = ViewBindings.findChildViewById(rootView, id);
      if (memberStatusNotReadyText == null) {
        break missingId;
      }

      id = R.id.memberStatusReadyTextview;
      TextView memberStatusReadyText = ViewBindings.findChildViewById(rootView, id);
      if (memberStatusReadyText == null) {
        break missingId;
      }

      id = R.id.numberOfItemsTextview;
      TextView numberOfItemsText = ViewBindings.findChildViewById(rootView, id);
      if (numberOfItemsText == null) {
        break missingId;
      }

      id = R.id.participantNameTextview;
      TextView participantNameText = ViewBindings.findChildViewById(rootView, id);
      if (participantNameText == null) {
        break missingId;
      }

      id = R.id.participantProductsContainer;
      ExpandableLinearViewGroup participantProductsContainer = ViewBindings.findChildViewById(rootView, id);
      if (participantProductsContainer == null) {
        break missingId;
      }

      id = R.id.recyclerCart;
      RecyclerView recyclerCart = ViewBindings.findChildViewById(rootView, id);
      if (recyclerCart == null) {
        break missingId;
      }

      id = R.id.removeParticipantButton;
      LinearLayout removeParticipantButton = ViewBindings.findChildViewById(rootView, id);
      if (removeParticipantButton == null) {
        break missingId;
      }

      id = R.id.space;
      Space space = ViewBindings.findChildViewById(rootView, id);
      if (space == null) {
        break missingId;
      }

      // Casts the root to ConstraintLayout; a root of any other type throws ClassCastException
      // before a binding is returned.
      return new GroupOrderMemberProductsItemBinding((ConstraintLayout) rootView,
          expandProductsArrow, memberStatusHostText, memberStatusNotReadyText, memberStatusReadyText,
          numberOfItemsText, participantNameText, participantProductsContainer, recyclerCart,
          removeParticipantButton, space);
    }
    // Reached only through a break, with id still set to the missing view's ID; its resource name
    // is appended to the fixed message prefix.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }

  @Override
  public ConstraintLayout getRoot() {
    return rootLayout;
  }
}
