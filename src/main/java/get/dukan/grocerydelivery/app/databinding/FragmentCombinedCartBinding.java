/*
 * Holds typed references to the views of a cart screen whose root is a CoordinatorLayout, so
 * callers reach each view through a final field instead of searching for it. The static bind
 * method is the entry point. It looks up each of the 43 child views by resource id in a fixed
 * order, turns three included sub-layouts into nested bindings of their own, and passes everything
 * positionally to the constructor. If any lookup returns null, the search stops at once and a
 * NullPointerException names that id. Otherwise getRoot hands back the same root view that was
 * given to bind.
 */
package get.dukan.grocerydelivery.app.databinding;

import android.widget.Button;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.appcompat.widget.AppCompatButton;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.coordinatorlayout.widget.CoordinatorLayout;
import androidx.core.widget.NestedScrollView;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;
import androidx.viewbinding.ViewBinding;

import com.google.android.flexbox.FlexboxLayout;
import com.google.android.material.imageview.ShapeableImageView;

import get.dukan.grocerydelivery.app.presentation.view.component.BinSegmentInfoView;
import get.dukan.grocerydelivery.app.presentation.view.component.CustomButton;
import get.dukan.grocerydelivery.app.presentation.view.component.RemainingMinimumAmountView;
import get.dukan.grocerydelivery.app.presentation.view.component.UnlimitedRedeemFreeTrialView;
import android.view.View;
import androidx.viewbinding.ViewBindings;
import get.cari.bestfooddelivery.app.R;

/**
 * All fields are final and are assigned once in the constructor, so a binding instance always
 * refers to the same view objects. To reach the views of another inflated tree, call bind again on
 * that tree's root.
 */
public final class FragmentCombinedCartBinding implements ViewBinding {
  /**
   * Holds the root passed to bind, already cast to CoordinatorLayout. The cast in bind runs only
   * after every child has been found, so a wrongly typed root fails with ClassCastException at
   * that point and not earlier.
   */
  @NonNull
  public final CoordinatorLayout rootView;

  @NonNull
  public final Button binEmptyActionPrimary;

  @NonNull
  public final TextView binEmptySubtitle;

  @NonNull
  public final TextView binEmptyTitle;

  @NonNull
  public final BinSegmentInfoView binSegmentInfo;

  @NonNull
  public final Button buttonCheckout;

  @NonNull
  public final Button buttonClearCart;

  @NonNull
  public final AppCompatButton cartCouponApplyButton;

  @NonNull
  public final ConstraintLayout cartFooterContainer;

  @NonNull
  public final CustomButton cartPayButton;

  @NonNull
  public final CustomButton cancelGroupOrderBtn;

  @NonNull
  public final TextView cartTotalPriceTV;

  @NonNull
  public final FlexboxLayout cartTotalPointsTags;

  @NonNull
  public final LinearLayout couponContainerLL;

  @NonNull
  public final ConstraintLayout emptyContainer;

  @NonNull
  public final TextView estimatedDeliveryTimeTV;

  @NonNull
  public final LinearLayout groupMemberPointsLL;

  /**
   * Holds a nested binding, not a view. bind finds the view with id groupMemberProducts and passes
   * it to GroupOrderMemberProductsItemBinding.bind, then stores the result here.
   */
  @NonNull
  public final GroupOrderMemberProductsItemBinding groupMemberProducts;

  @NonNull
  public final LinearLayout layoutBottomSheetSuggestions;

  @NonNull
  public final RecyclerView mainCartRecyclerView;

  @NonNull
  public final FrameLayout mainViewOverlay;

  /**
   * Also a nested binding, made by LayoutTotalPointsBinding.bind from the view with id
   * myAcquiredPoints20.
   */
  @NonNull
  public final LayoutTotalPointsBinding myAcquiredPoints20;

  @NonNull
  public final LinearLayout pointsFooterContainerLL;

  @NonNull
  public final ConstraintLayout pointsMainContainerLL;

  @NonNull
  public final TextView storeNameTV;

  @NonNull
  public final TextView storePriceTV;

  @NonNull
  public final TextView storeShippingFeesTV;

  @NonNull
  public final TextView storeShippingValuePriceTV;

  @NonNull
  public final LinearLayout unlimitedAcquiredPointsLL;

  @NonNull
  public final Button unlimitedRedeemButton;

  @NonNull
  public final TextView unlimitedRemainingPointsTV;

  @NonNull
  public final RecyclerView unlimitedSuggestedBinSegmentRecyclerView;

  @NonNull
  public final RecyclerView unlimitedSuggestedProductCategoryRecyclerView;

  @NonNull
  public final RemainingMinimumAmountView unlimitedUpdatableCardRemainingAmount;

  @NonNull
  public final TextView updatableCardDescription;

  @NonNull
  public final NestedScrollView updatableCardDetailsFullScreen;

  @NonNull
  public final ShapeableImageView updatableCardIcon;

  @NonNull
  public final TextView updatableCardSubtitle;

  @NonNull
  public final ConstraintLayout updatableCardViewContainer;

  @NonNull
  public final SwipeRefreshLayout updatableCardViewSwipeRefresh;

  /**
   * Nested binding made by ToolbarGroupOrderCartBinding.bind from the view with id
   * updatableCartViewToolbar.
   */
  @NonNull
  public final ToolbarGroupOrderCartBinding updatableCartViewToolbar;

  @NonNull
  public final UnlimitedRedeemFreeTrialView viewUnlimitedRedeemFreeTrial;

  @NonNull
  public final LinearLayout voucherCodeContainerLL;

  @NonNull
  public final TextView voucherCodeTitleTV;

  public FragmentCombinedCartBinding(@NonNull CoordinatorLayout rootView,
      @NonNull Button binEmptyActionPrimary, @NonNull TextView binEmptySubtitle,
      @NonNull TextView binEmptyTitle, @NonNull BinSegmentInfoView binSegmentInfo,
      @NonNull Button buttonCheckout, @NonNull Button buttonClearCart,
      @NonNull AppCompatButton cartCouponApplyButton,
      @NonNull ConstraintLayout cartFooterContainer, @NonNull CustomButton cartPayButton,
      @NonNull CustomButton cancelGroupOrderBtn, @NonNull TextView cartTotalPriceTV,
      @NonNull FlexboxLayout cartTotalPointsTags, @NonNull LinearLayout couponContainerLL,
      @NonNull ConstraintLayout emptyContainer, @NonNull TextView estimatedDeliveryTimeTV,
      @NonNull LinearLayout groupMemberPointsLL,
      @NonNull GroupOrderMemberProductsItemBinding groupMemberProducts,
      @NonNull LinearLayout layoutBottomSheetSuggestions, @NonNull RecyclerView mainCartRecyclerView,
      @NonNull FrameLayout mainViewOverlay, @NonNull LayoutTotalPointsBinding myAcquiredPoints20,
      @NonNull LinearLayout pointsFooterContainerLL,
      @NonNull ConstraintLayout pointsMainContainerLL, @NonNull TextView storeNameTV,
      @NonNull TextView storePriceTV, @NonNull TextView storeShippingFeesTV,
      @NonNull TextView storeShippingValuePriceTV,
      @NonNull LinearLayout unlimitedAcquiredPointsLL, @NonNull Button unlimitedRedeemButton,
      @NonNull TextView unlimitedRemainingPointsTV,
      @NonNull RecyclerView unlimitedSuggestedBinSegmentRecyclerView,
      @NonNull RecyclerView unlimitedSuggestedProductCategoryRecyclerView,
      @NonNull RemainingMinimumAmountView unlimitedUpdatableCardRemainingAmount,
      @NonNull TextView updatableCardDescription,
      @NonNull NestedScrollView updatableCardDetailsFullScreen,
      @NonNull ShapeableImageView updatableCardIcon, @NonNull TextView updatableCardSubtitle,
      @NonNull ConstraintLayout updatableCardViewContainer,
      @NonNull SwipeRefreshLayout updatableCardViewSwipeRefresh,
      @NonNull ToolbarGroupOrderCartBinding updatableCartViewToolbar,
      @NonNull UnlimitedRedeemFreeTrialView viewUnlimitedRedeemFreeTrial,
      @NonNull LinearLayout voucherCodeContainerLL, @NonNull TextView voucherCodeTitleTV) {
    // The assignments do not depend on each other, so their order has no effect. Only the order of
    // the parameters matters to callers.
    this.rootView = rootView;
    this.binEmptyActionPrimary = binEmptyActionPrimary;
    this.binEmptySubtitle = binEmptySubtitle;
    this.binEmptyTitle = binEmptyTitle;
    this.binSegmentInfo = binSegmentInfo;
    this.buttonCheckout = buttonCheckout;
    this.buttonClearCart = buttonClearCart;
    this.cartCouponApplyButton = cartCouponApplyButton;
    this.cartFooterContainer = cartFooterContainer;
    this.cartPayButton = cartPayButton;
    this.cancelGroupOrderBtn = cancelGroupOrderBtn;
    this.cartTotalPriceTV = cartTotalPriceTV;
    this.cartTotalPointsTags = cartTotalPointsTags;
    this.couponContainerLL = couponContainerLL;
    this.emptyContainer = emptyContainer;
    this.estimatedDeliveryTimeTV = estimatedDeliveryTimeTV;
    this.groupMemberPointsLL = groupMemberPointsLL;
    this.groupMemberProducts = groupMemberProducts;
    this.layoutBottomSheetSuggestions = layoutBottomSheetSuggestions;
    this.mainCartRecyclerView = mainCartRecyclerView;
    this.mainViewOverlay = mainViewOverlay;
    this.myAcquiredPoints20 = myAcquiredPoints20;
    this.pointsFooterContainerLL = pointsFooterContainerLL;
    this.pointsMainContainerLL = pointsMainContainerLL;
    this.storeNameTV = storeNameTV;
    this.storePriceTV = storePriceTV;
    this.storeShippingFeesTV = storeShippingFeesTV;
    this.storeShippingValuePriceTV = storeShippingValuePriceTV;
    this.unlimitedAcquiredPointsLL = unlimitedAcquiredPointsLL;
    this.unlimitedRedeemButton = unlimitedRedeemButton;
    this.unlimitedRemainingPointsTV = unlimitedRemainingPointsTV;
    this.unlimitedSuggestedBinSegmentRecyclerView = unlimitedSuggestedBinSegmentRecyclerView;
    this.unlimitedSuggestedProductCategoryRecyclerView = unlimitedSuggestedProductCategoryRecyclerView;
    this.unlimitedUpdatableCardRemainingAmount = unlimitedUpdatableCardRemainingAmount;
    this.updatableCardDescription = updatableCardDescription;
    this.updatableCardDetailsFullScreen = updatableCardDetailsFullScreen;
    this.updatableCardIcon = updatableCardIcon;
    this.updatableCardSubtitle = updatableCardSubtitle;
    this.updatableCardViewContainer = updatableCardViewContainer;
    this.updatableCardViewSwipeRefresh = updatableCardViewSwipeRefresh;
    this.updatableCartViewToolbar = updatableCartViewToolbar;
    this.viewUnlimitedRedeemFreeTrial = viewUnlimitedRedeemFreeTrial;
    this.voucherCodeContainerLL = voucherCodeContainerLL;
    this.voucherCodeTitleTV = voucherCodeTitleTV;
  }

  /**
   * Returns the stored root with the narrower CoordinatorLayout type, which the ViewBinding
   * interface allows as a covariant return, so callers need no cast.
   */
  @Override
  public CoordinatorLayout getRoot() {
    return rootView;
  }

  /**
   * Builds a binding for a view tree that has already been inflated. Each child is found with
   * ViewBindings.findChildViewById, which returns null when no view under the root carries the id.
   * The first null aborts the whole bind, so a binding is never built with a required view absent.
   * Lookups run in field order, so when several views are absent, only the first one in that order
   * is reported.
   */
  public static FragmentCombinedCartBinding bind(View rootView) {
    // Declared outside the labelled block so that, after a break, it still holds the id of the
    // lookup that failed, and the code below the block can read it.
    int id;
    // A labelled block used as a forward jump. break missingId leaves the block and falls into the
    // error path, while the success path returns from inside the block. The lines after the block
    // therefore run only when a lookup has failed.
    missingId: {
      // The first lookup. An id is assigned just before each search, so whichever lookup fails, id
      // already names it.
      id = R.id.binEmptyActionPrimary;
      Button binEmptyActionPrimary = ViewBindings.findChildViewById(rootView, id);
      // Every null check below follows this pattern. Breaking here leaves id at
      // R.id.binEmptyActionPrimary for the error message, and none of the later views is searched.
      if (binEmptyActionPrimary == null) {
        break missingId;
      }
      id = R.id.binEmptySubtitle;
      TextView binEmptySubtitle = ViewBindings.findChildViewById(rootView, id);
      if (binEmptySubtitle == null) {
        break missingId;
      }
      id = R.id.binEmptyTitle;
      TextView binEmptyTitle = ViewBindings.findChildViewById(rootView, id);
      if (binEmptyTitle == null) {
        break missingId;
      }
      id = R.id.binSegmentInfo;
      // findChildViewById is generic and casts its result to the type of the variable it is
      // assigned to. A view of a different class under this id would therefore throw
      // ClassCastException here instead of producing the missing-view message.
      BinSegmentInfoView binSegmentInfo = ViewBindings.findChildViewById(rootView, id);
      if (binSegmentInfo == null) {
        break missingId;
      }
      id = R.id.buttonCheckout;
      Button buttonCheckout = ViewBindings.findChildViewById(rootView, id);
      if (buttonCheckout == null) {
        break missingId;
      }
      id = R.id.buttonClearCart;
      Button buttonClearCart = ViewBindings.findChildViewById(rootView, id);
      if (buttonClearCart == null) {
        break missingId;
      }
      id = R.id.cartCouponApplyButton;
      AppCompatButton cartCouponApplyButton = ViewBindings.findChildViewById(rootView, id);
      if (cartCouponApplyButton == null) {
        break missingId;
      }
      id = R.id.cartFooterContainer;
      ConstraintLayout cartFooterContainer = ViewBindings.findChildViewById(rootView, id);
      if (cartFooterContainer == null) {
        break missingId;
      }
      id = R.id.cartPayButton;
      CustomButton cartPayButton = ViewBindings.findChildViewById(rootView, id);
      if (cartPayButton == null) {
        break missingId;
      }
      id = R.id.cancelGroupOrderBtn;
      CustomButton cancelGroupOrderBtn = ViewBindings.findChildViewById(rootView, id);
      if (cancelGroupOrderBtn == null) {
        break missingId;
      }
      id = R.id.cartTotalPriceTV;
      TextView cartTotalPriceTV = ViewBindings.findChildViewById(rootView, id);
      if (cartTotalPriceTV == null) {
        break missingId;
      }
      id = R.id.cartTotalPointsTags;
      FlexboxLayout cartTotalPointsTags = ViewBindings.findChildViewById(rootView, id);
      if (cartTotalPointsTags == null) {
        break missingId;
      }
      id = R.id.couponContainerLL;
      LinearLayout couponContainerLL = ViewBindings.findChildViewById(rootView, id);
      if (couponContainerLL == null) {
        break missingId;
      }
      id = R.id.emptyContainer;
      ConstraintLayout emptyContainer = ViewBindings.findChildViewById(rootView, id);
      if (emptyContainer == null) {
        break missingId;
      }
      id = R.id.estimatedDeliveryTimeTV;
      TextView estimatedDeliveryTimeTV = ViewBindings.findChildViewById(rootView, id);
      if (estimatedDeliveryTimeTV == null) {
        break missingId;
      }
      id = R.id.groupMemberPointsLL;
      LinearLayout groupMemberPointsLL = ViewBindings.findChildViewById(rootView, id);
      if (groupMemberPointsLL == null) {
        break missingId;
      }
      id = R.id.groupMemberProducts;
      // An included sub-layout is first found as a plain View. Only after the null check is that
      // view handed to the nested binding's bind, so an absent include is reported under this
      // outer id.
      View groupMemberProducts_ = ViewBindings.findChildViewById(rootView, id);
      if (groupMemberProducts_ == null) {
        break missingId;
      }
      // Any exception thrown by the nested bind propagates straight out of this method and skips
      // the missing-id message below.
      GroupOrderMemberProductsItemBinding groupMemberProducts = GroupOrderMemberProductsItemBinding.bind(groupMemberProducts_);
      id = R.id.layoutBottomSheetSuggestions;
      LinearLayout layoutBottomSheetSuggestions = ViewBindings.findChildViewById(rootView, id);
      if (layoutBottomSheetSuggestions == null) {
        break missingId;
      }
      id = R.id.mainCartRecyclerView;
      RecyclerView mainCartRecyclerView = ViewBindings.findChildViewById(rootView, id);
      if (mainCartRecyclerView == null) {
        break missingId;
      }
      id = R.id.mainViewOverlay;
      FrameLayout mainViewOverlay = ViewBindings.findChildViewById(rootView, id);
      if (mainViewOverlay == null) {
        break missingId;
      }
      id = R.id.myAcquiredPoints20;
      View myAcquiredPoints20_ = ViewBindings.findChildViewById(rootView, id);
      if (myAcquiredPoints20_ == null) {
        break missingId;
      }
      // The same two-step pattern as for groupMemberProducts: find the view, check it for null,
      // then bind it into its own binding before the next id is assigned.
      LayoutTotalPointsBinding myAcquiredPoints20 = LayoutTotalPointsBinding.bind(myAcquiredPoints20_);
      id = R.id.pointsFooterContainerLL;
      LinearLayout pointsFooterContainerLL = ViewBindings.findChildViewById(rootView, id);
      if (pointsFooterContainerLL == null) {
        break missingId;
      }
      id = R.id.pointsMainContainerLL;
      ConstraintLayout pointsMainContainerLL = ViewBindings.findChildViewById(rootView, id);
      if (pointsMainContainerLL == null) {
        break missingId;
      }
      id = R.id.storeNameTV;
      TextView storeNameTV = ViewBindings.findChildViewById(rootView, id);
      if (storeNameTV == null) {
        break missingId;
      }
      id = R.id.storePriceTV;
      TextView storePriceTV = ViewBindings.findChildViewById(rootView, id);
      if (storePriceTV == null) {
        break missingId;
      }
      id = R.id.storeShippingFeesTV;
      TextView storeShippingFeesTV = ViewBindings.findChildViewById(rootView, id);
      if (storeShippingFeesTV == null) {
        break missingId;
      }
      id = R.id.storeShippingValuePriceTV;
      TextView storeShippingValuePriceTV = ViewBindings.findChildViewById(rootView, id);
      if (storeShippingValuePriceTV == null) {
        break missingId;
      }
      id = R.id.unlimitedAcquiredPointsLL;
      LinearLayout unlimitedAcquiredPointsLL = ViewBindings.findChildViewById(rootView, id);
      if (unlimitedAcquiredPointsLL == null) {
        break missingId;
      }
      id = R.id.unlimitedRedeemButton;
      Button unlimitedRedeemButton = ViewBindings.findChildViewById(rootView, id);
      if (unlimitedRedeemButton == null) {
        break missingId;
      }
      id = R.id.unlimitedRemainingPointsTV;
      TextView unlimitedRemainingPointsTV = ViewBindings.findChildViewById(rootView, id);
      if (unlimitedRemainingPointsTV == null) {
        break missingId;
      }
      id = R.id.unlimitedSuggestedBinSegmentRecyclerView;
      RecyclerView unlimitedSuggestedBinSegmentRecyclerView = ViewBindings.findChildViewById(rootView, id);
      if (unlimitedSuggestedBinSegmentRecyclerView == null) {
        break missingId;
      }
      id = R.id.unlimitedSuggestedProductCategoryRecyclerView;
      RecyclerView unlimitedSuggestedProductCategoryRecyclerView = ViewBindings.findChildViewById(rootView, id);
      if (unlimitedSuggestedProductCategoryRecyclerView == null) {
        break missingId;
      }
      id = R.id.unlimitedUpdatableCardRemainingAmount;
      RemainingMinimumAmountView unlimitedUpdatableCardRemainingAmount = ViewBindings.findChildViewById(rootView, id);
      if (unlimitedUpdatableCardRemainingAmount == null) {
        break missingId;
      }
      id = R.id.updatableCardDescription;
      TextView updatableCardDescription = ViewBindings.findChildViewById(rootView, id);
      if (updatableCardDescription == null) {
        break missingId;
      }
      id = R.id.updatableCardDetailsFullScreen;
      NestedScrollView updatableCardDetailsFullScreen = ViewBindings.findChildViewById(rootView, id);
      if (updatableCardDetailsFullScreen == null) {
        break missingId;
      }
      id = R.id.updatableCardIcon;
      ShapeableImageView updatableCardIcon = ViewBindings.findChildViewById(rootView, id);
      if (updatableCardIcon == null) {
        break missingId;
      }
      id = R.id.updatableCardSubtitle;
      TextView updatableCardSubtitle = ViewBindings.findChildViewById(rootView, id);
      if (updatableCardSubtitle == null) {
        break missingId;
      }
      id = R.id.updatableCardViewContainer;
      ConstraintLayout updatableCardViewContainer = ViewBindings.findChildViewById(rootView, id);
      if (updatableCardViewContainer == null) {
        break missingId;
      }
      id = R.id.updatableCardViewSwipeRefresh;
      SwipeRefreshLayout updatableCardViewSwipeRefresh = ViewBindings.findChildViewById(rootView, id);
      if (updatableCardViewSwipeRefresh == null) {
        break missingId;
      }
      id = R.id.updatableCartViewToolbar;
      View updatableCartViewToolbar_ = ViewBindings.findChildViewById(rootView, id);
      if (updatableCartViewToolbar_ == null) {
        break missingId;
      }
      // The third and last included sub-layout. As with the other two, the nested binding is
      // stored and the raw view is dropped.
      ToolbarGroupOrderCartBinding updatableCartViewToolbar = ToolbarGroupOrderCartBinding.bind(updatableCartViewToolbar_);
      id = R.id.viewUnlimitedRedeemFreeTrial;
      UnlimitedRedeemFreeTrialView viewUnlimitedRedeemFreeTrial = ViewBindings.findChildViewById(rootView, id);
      if (viewUnlimitedRedeemFreeTrial == null) {
        break missingId;
      }
      id = R.id.voucherCodeContainerLL;
      LinearLayout voucherCodeContainerLL = ViewBindings.findChildViewById(rootView, id);
      if (voucherCodeContainerLL == null) {
        break missingId;
      }
      id = R.id.voucherCodeTitleTV;
      // The final lookup. If it fails, the block is left with id equal to R.id.voucherCodeTitleTV.
      TextView voucherCodeTitleTV = ViewBindings.findChildViewById(rootView, id);
      if (voucherCodeTitleTV == null) {
        break missingId;
      }
      // Reached only when every lookup succeeded. The arguments must follow the constructor's
      // parameter order exactly, and this is also where the root is cast to CoordinatorLayout.
      return new FragmentCombinedCartBinding((CoordinatorLayout) rootView, binEmptyActionPrimary, binEmptySubtitle, binEmptyTitle, binSegmentInfo, buttonCheckout, buttonClearCart, cartCouponApplyButton, cartFooterContainer, cartPayButton, cancelGroupOrderBtn, cartTotalPriceTV, cartTotalPointsTags, couponContainerLL, emptyContainer, estimatedDeliveryTimeTV, groupMemberPointsLL, groupMemberProducts, layoutBottomSheetSuggestions, mainCartRecyclerView, mainViewOverlay, myAcquiredPoints20, pointsFooterContainerLL, pointsMainContainerLL, storeNameTV, storePriceTV, storeShippingFeesTV, storeShippingValuePriceTV, unlimitedAcquiredPointsLL, unlimitedRedeemButton, unlimitedRemainingPointsTV, unlimitedSuggestedBinSegmentRecyclerView, unlimitedSuggestedProductCategoryRecyclerView, unlimitedUpdatableCardRemainingAmount, updatableCardDescription, updatableCardDetailsFullScreen, updatableCardIcon, updatableCardSubtitle, updatableCardViewContainer, updatableCardViewSwipeRefresh, updatableCartViewToolbar, viewUnlimitedRedeemFreeTrial, voucherCodeContainerLL, voucherCodeTitleTV);
    }
    // Reached only through a break, with id holding the failed lookup. getResourceName turns it
    // into a full name of the form package:type/entry. For example, if cartPayButton is absent,
    // the checks stop at that lookup, id is R.id.cartPayButton, and the text ends with
    // id/cartPayButton.
    String missingId = rootView.getResources().getResourceName(id);
    // The failure is signalled with a NullPointerException carrying the name of the absent view.
    // No partial binding is returned, so callers get either every view or nothing.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
