/*
 * Binds the store details screen, whose ConstraintLayout root holds a large tree of headers,
 * lists, shimmer placeholders, banners and four included layouts. inflate builds
 * fragment_store_details and hands the root to bind. bind resolves every child by id in a fixed
 * order, wraps the four included layouts in their own binding classes, and passes everything
 * positionally to the constructor. Two field pairs are aliases set at the end of the constructor.
 * Binding is all-or-nothing: the first child not found stops the work and raises a
 * NullPointerException naming its id.
 */
package get.dukan.grocerydelivery.app.databinding;

import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.cardview.widget.CardView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.fragment.app.FragmentContainerView;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;
import androidx.viewbinding.ViewBinding;

import com.facebook.shimmer.ShimmerFrameLayout;
import com.google.android.flexbox.FlexboxLayout;
import com.google.android.material.appbar.AppBarLayout;
import com.google.android.material.appbar.CollapsingToolbarLayout;
import com.google.android.material.imageview.ShapeableImageView;

import get.dukan.grocerydelivery.app.presentation.view.component.UnlimitedLabelView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import androidx.viewbinding.ViewBindings;
import get.cari.bestfooddelivery.app.R;

/**
 * Every field is final and set once in the constructor. The binding holds plain references, so
 * replacing a view in the tree after binding does not update them.
 */
public final class FragmentStoreDetailsBinding implements ViewBinding {
   /**
    * The root as cast by bind; getRoot returns this same object.
    */
   public final ConstraintLayout rootView;

   /**
    * Binding of the included view under R.id.cartSnakeBar, built with
    * FragmentStoreDetailsCartSnakeBarBinding. It is different from cartSnackBar, which wraps
    * R.id.cartSnackBar with LayoutCartSnakeBarBinding, and bind requires both includes.
    */
   public final FragmentStoreDetailsCartSnakeBarBinding cartSnakeBar;

   public final TextView deliveryFeeTextView;

   public final LinearLayout deliveryInfoContainer;

   public final ImageView deliveryInfoImageView;

   /**
    * One of several LinearLayout containers; each comes from its own id and is checked separately.
    */
   public final LinearLayout deliveryTimeLayoutContainer;

   public final TextView deliveryTimeTV;

   public final LinearLayout emptyProductsContainer;

   public final LinearLayout menuContainer;

   public final RecyclerView menuItemsRecyclerView;

   public final TextView minOrderFeesTextV;

   public final TextView oldDeliveryFeeTextView;

   public final LinearLayout openingHoursLayoutContainer;

   public final TextView openingHoursTV;

   /**
    * A TextView from R.id.overlayTextView; like every field here, bind requires it, so the layout
    * must keep it even when it is hidden.
    */
   public final TextView overlayTextView;

   public final ImageView prizeCampaignBannerImageView;

   public final LinearLayout prizeCampaignContainer;

   public final TextView promotionDescriptionTextView;

   public final TextView ratingTV;

   /**
    * One of four ShimmerFrameLayout fields, alongside shimmerHeader, shimmerMenu and
    * shimmerContent; each comes from its own id.
    */
   public final ShimmerFrameLayout shimmerStoreMenuFrameLayout;

   public final RecyclerView storeCategoriesRecyclerView;

   public final LinearLayout storeDetailsFrameLayout;

   /**
    * Looked up separately from swipeRefresh under its own id, and both are required.
    */
   public final SwipeRefreshLayout storeDetailsSwipeRefreshLayout;

   /**
    * A plain ImageView, separate from the ShapeableImageView in storeImage and from logoImage.
    */
   public final ImageView storeImageV;

   public final LinearLayout storeInfoContainer;

   public final TextView storeNameTV;

   /**
    * Typed as a LinearLayout, so the view under R.id.unlimitedBadgeView must be a LinearLayout or
    * the assignment in bind throws ClassCastException.
    */
   public final LinearLayout unlimitedBadgeView;

   public final LinearLayout unlimitedBannerContainerLayout;

   public final TextView unlimitedBannerTextView;

   /**
    * Alias of appBarLayout assigned at the end of the constructor; both names hold one
    * AppBarLayout.
    */
   public final AppBarLayout appbarLayout;

   /**
    * Alias of toolBar; both names hold one ToolBarStoreDetailsBinding.
    */
   public final ToolBarStoreDetailsBinding toolbar;

   public final AppBarLayout appBarLayout;
   /**
    * Binding of the included layout under R.id.cartSnackBar, built with
    * LayoutCartSnakeBarBinding.bind right after its lookup.
    */
   public final LayoutCartSnakeBarBinding cartSnackBar;
   public final CollapsingToolbarLayout collapsingToolbar;
   public final TextView nameText;
   public final LinearLayout contentLayout;
   public final ImageView imageView;
   public final LinearLayout infoLayout;
   public final TextView ratingText;
   public final LinearLayout hoursLayout;
   /**
    * Only stored here; this class does not add or replace fragments in it.
    */
   public final FragmentContainerView fragmentContainer;
   /**
    * One of four RecyclerView fields, together with productsRecyclerView, menuItemsRecyclerView
    * and storeCategoriesRecyclerView; each is a distinct lookup.
    */
   public final RecyclerView recyclerView;
   public final TextView addressText;
   public final TextView phoneText;
   public final LinearLayout pointsLayout;
   public final TextView descriptionText;
   public final TextView deliveryText;
   /**
    * Nested binding for the included view at R.id.pointsRatioLayout. Its inner views are reached
    * through it and are not looked up by this class.
    */
   public final LayoutStorePointsRatioBinding pointsRatioLayout;
   public final ImageView logoImage;
   public final CardView cardView;
   public final TextView priceText;
   public final TextView timeText;
   public final ShimmerFrameLayout shimmerHeader;
   public final ShimmerFrameLayout shimmerMenu;
   public final ShimmerFrameLayout shimmerContent;
   public final RecyclerView productsRecyclerView;
   public final FrameLayout loadingContainer;
   public final SwipeRefreshLayout swipeRefresh;
   public final ShapeableImageView storeImage;
   /**
    * A FlexboxLayout from the Google flexbox library; bind casts the found view to that type.
    */
   public final FlexboxLayout tagsLayout;
   public final TextView closedText;
   public final ToolBarStoreDetailsBinding toolBar;
   /**
    * A custom component class from the app's presentation layer; bind casts the view under
    * R.id.unlimitedLabel to it.
    */
   public final UnlimitedLabelView unlimitedLabel;
   public final FrameLayout badgeContainer;
   public final TextView footerText;
   
   /**
    * Arguments are positional and many share a type, such as long runs of TextView and
    * LinearLayout parameters. Swapping two in a call compiles silently and binds the wrong views,
    * so bind passes its locals in exactly this parameter order.
    */
   public FragmentStoreDetailsBinding(ConstraintLayout rootView, AppBarLayout appBarLayout, LayoutCartSnakeBarBinding cartSnackBar, CollapsingToolbarLayout collapsingToolbar, TextView nameText, LinearLayout contentLayout, ImageView imageView, LinearLayout infoLayout, TextView ratingText, LinearLayout hoursLayout, FragmentContainerView fragmentContainer, RecyclerView recyclerView, TextView addressText, TextView phoneText, LinearLayout pointsLayout, TextView descriptionText, TextView deliveryText, LayoutStorePointsRatioBinding pointsRatioLayout, ImageView logoImage, CardView cardView, TextView priceText, TextView timeText, ShimmerFrameLayout shimmerHeader, ShimmerFrameLayout shimmerMenu, ShimmerFrameLayout shimmerContent, RecyclerView productsRecyclerView, FrameLayout loadingContainer, SwipeRefreshLayout swipeRefresh, ShapeableImageView storeImage, FlexboxLayout tagsLayout, TextView closedText, ToolBarStoreDetailsBinding toolBar, UnlimitedLabelView unlimitedLabel, FrameLayout badgeContainer, TextView footerText, FragmentStoreDetailsCartSnakeBarBinding cartSnakeBar, TextView deliveryFeeTextView, LinearLayout deliveryInfoContainer, ImageView deliveryInfoImageView, LinearLayout deliveryTimeLayoutContainer, TextView deliveryTimeTV, LinearLayout emptyProductsContainer, LinearLayout menuContainer, RecyclerView menuItemsRecyclerView, TextView minOrderFeesTextV, TextView oldDeliveryFeeTextView, LinearLayout openingHoursLayoutContainer, TextView openingHoursTV, TextView overlayTextView, ImageView prizeCampaignBannerImageView, LinearLayout prizeCampaignContainer, TextView promotionDescriptionTextView, TextView ratingTV, ShimmerFrameLayout shimmerStoreMenuFrameLayout, RecyclerView storeCategoriesRecyclerView, LinearLayout storeDetailsFrameLayout, SwipeRefreshLayout storeDetailsSwipeRefreshLayout, ImageView storeImageV, LinearLayout storeInfoContainer, TextView storeNameTV, LinearLayout unlimitedBadgeView, LinearLayout unlimitedBannerContainerLayout, TextView unlimitedBannerTextView) {
      this.appBarLayout = appBarLayout;
      this.cartSnackBar = cartSnackBar;
      this.collapsingToolbar = collapsingToolbar;
      this.nameText = nameText;
      this.contentLayout = contentLayout;
      this.imageView = imageView;
      this.infoLayout = infoLayout;
      this.ratingText = ratingText;
      this.hoursLayout = hoursLayout;
      this.fragmentContainer = fragmentContainer;
      this.recyclerView = recyclerView;
      this.addressText = addressText;
      this.phoneText = phoneText;
      this.pointsLayout = pointsLayout;
      this.descriptionText = descriptionText;
      this.deliveryText = deliveryText;
      this.pointsRatioLayout = pointsRatioLayout;
      this.logoImage = logoImage;
      this.cardView = cardView;
      this.priceText = priceText;
      this.timeText = timeText;
      this.shimmerHeader = shimmerHeader;
      this.shimmerMenu = shimmerMenu;
      this.shimmerContent = shimmerContent;
      this.productsRecyclerView = productsRecyclerView;
      this.loadingContainer = loadingContainer;
      this.swipeRefresh = swipeRefresh;
      this.storeImage = storeImage;
      this.tagsLayout = tagsLayout;
      this.closedText = closedText;
      this.toolBar = toolBar;
      this.unlimitedLabel = unlimitedLabel;
      this.badgeContainer = badgeContainer;
      this.footerText = footerText;
      this.rootView = rootView;
      this.cartSnakeBar = cartSnakeBar;
      this.deliveryFeeTextView = deliveryFeeTextView;
      this.deliveryInfoContainer = deliveryInfoContainer;
      this.deliveryInfoImageView = deliveryInfoImageView;
      this.deliveryTimeLayoutContainer = deliveryTimeLayoutContainer;
      this.deliveryTimeTV = deliveryTimeTV;
      this.emptyProductsContainer = emptyProductsContainer;
      this.menuContainer = menuContainer;
      this.menuItemsRecyclerView = menuItemsRecyclerView;
      this.minOrderFeesTextV = minOrderFeesTextV;
      this.oldDeliveryFeeTextView = oldDeliveryFeeTextView;
      this.openingHoursLayoutContainer = openingHoursLayoutContainer;
      this.openingHoursTV = openingHoursTV;
      this.overlayTextView = overlayTextView;
      this.prizeCampaignBannerImageView = prizeCampaignBannerImageView;
      this.prizeCampaignContainer = prizeCampaignContainer;
      this.promotionDescriptionTextView = promotionDescriptionTextView;
      this.ratingTV = ratingTV;
      this.shimmerStoreMenuFrameLayout = shimmerStoreMenuFrameLayout;
      this.storeCategoriesRecyclerView = storeCategoriesRecyclerView;
      this.storeDetailsFrameLayout = storeDetailsFrameLayout;
      this.storeDetailsSwipeRefreshLayout = storeDetailsSwipeRefreshLayout;
      this.storeImageV = storeImageV;
      this.storeInfoContainer = storeInfoContainer;
      this.storeNameTV = storeNameTV;
      this.unlimitedBadgeView = unlimitedBadgeView;
      this.unlimitedBannerContainerLayout = unlimitedBannerContainerLayout;
      this.unlimitedBannerTextView = unlimitedBannerTextView;
      // These alias lines must follow the assignments of appBarLayout and toolBar. The compiler
      // rejects reading a blank final field through this before it is definitely assigned.
      this.appbarLayout = this.appBarLayout;
      this.toolbar = this.toolBar;
   }
   

   @Override
   public ConstraintLayout getRoot() {
      return rootView;
   }

   public static FragmentStoreDetailsBinding inflate(LayoutInflater inflater) {
      return inflate(inflater, null, false);
   }

   /**
    * Inflates with attachToRoot false so the root receives parent's layout params without joining
    * parent. It then adds the root only when attachToParent is true, which needs a non-null
    * parent, and lets bind check the whole tree.
    */
   public static FragmentStoreDetailsBinding inflate(LayoutInflater inflater, ViewGroup parent, boolean attachToParent) {
      View root = inflater.inflate(R.layout.fragment_store_details, parent, false);
      if (attachToParent) {
         parent.addView(root);
      }
      return bind(root);
   }

   /**
    * Lookups run from appBarLayout through footerText, then from cartSnakeBar through
    * unlimitedBannerTextView, matching the constructor's order. When several children are missing,
    * only the first in this order is reported.
    */
   public static FragmentStoreDetailsBinding bind(View rootView) {
      int id;
      missingId: {
         id = R.id.appBarLayout;
         AppBarLayout appBarLayout = ViewBindings.findChildViewById(rootView, id);
         if (appBarLayout == null) {
            break missingId;
         }
         id = R.id.cartSnackBar;
         // An included layout is found as a plain View and then handed to its binding class. That
         // class's own bind checks the included children and can throw its own
         // NullPointerException.
         View cartSnackBar_ = ViewBindings.findChildViewById(rootView, id);
         if (cartSnackBar_ == null) {
            break missingId;
         }
         // Binding the include happens right after its lookup. An error inside the include
         // therefore appears before later outer lookups such as collapsingToolbar are even tried.
         LayoutCartSnakeBarBinding cartSnackBar = LayoutCartSnakeBarBinding.bind(cartSnackBar_);
         id = R.id.collapsingToolbar;
         CollapsingToolbarLayout collapsingToolbar = ViewBindings.findChildViewById(rootView, id);
         if (collapsingToolbar == null) {
            break missingId;
         }
         id = R.id.nameText;
         TextView nameText = ViewBindings.findChildViewById(rootView, id);
         if (nameText == null) {
            break missingId;
         }
         id = R.id.contentLayout;
         LinearLayout contentLayout = ViewBindings.findChildViewById(rootView, id);
         if (contentLayout == null) {
            break missingId;
         }
         // imageView, logoImage and storeImageV are three separate ImageView lookups; renaming any
         // of their ids in the layout breaks only the matching step.
         id = R.id.imageView;
         ImageView imageView = ViewBindings.findChildViewById(rootView, id);
         if (imageView == null) {
            break missingId;
         }
         id = R.id.infoLayout;
         LinearLayout infoLayout = ViewBindings.findChildViewById(rootView, id);
         if (infoLayout == null) {
            break missingId;
         }
         id = R.id.ratingText;
         TextView ratingText = ViewBindings.findChildViewById(rootView, id);
         if (ratingText == null) {
            break missingId;
         }
         id = R.id.hoursLayout;
         LinearLayout hoursLayout = ViewBindings.findChildViewById(rootView, id);
         if (hoursLayout == null) {
            break missingId;
         }
         id = R.id.fragmentContainer;
         FragmentContainerView fragmentContainer = ViewBindings.findChildViewById(rootView, id);
         if (fragmentContainer == null) {
            break missingId;
         }
         id = R.id.recyclerView;
         RecyclerView recyclerView = ViewBindings.findChildViewById(rootView, id);
         if (recyclerView == null) {
            break missingId;
         }
         id = R.id.addressText;
         TextView addressText = ViewBindings.findChildViewById(rootView, id);
         if (addressText == null) {
            break missingId;
         }
         id = R.id.phoneText;
         TextView phoneText = ViewBindings.findChildViewById(rootView, id);
         if (phoneText == null) {
            break missingId;
         }
         id = R.id.pointsLayout;
         LinearLayout pointsLayout = ViewBindings.findChildViewById(rootView, id);
         if (pointsLayout == null) {
            break missingId;
         }
         id = R.id.descriptionText;
         TextView descriptionText = ViewBindings.findChildViewById(rootView, id);
         if (descriptionText == null) {
            break missingId;
         }
         id = R.id.deliveryText;
         TextView deliveryText = ViewBindings.findChildViewById(rootView, id);
         if (deliveryText == null) {
            break missingId;
         }
         id = R.id.pointsRatioLayout;
         // Second included layout; as with cartSnackBar, the raw view is checked for null here and
         // its contents are checked by the nested bind.
         View pointsRatioLayout_ = ViewBindings.findChildViewById(rootView, id);
         if (pointsRatioLayout_ == null) {
            break missingId;
         }
         // LayoutStorePointsRatioBinding.bind validates the include's inner views before the outer
         // lookups continue with logoImage.
         LayoutStorePointsRatioBinding pointsRatioLayout = LayoutStorePointsRatioBinding.bind(pointsRatioLayout_);
         id = R.id.logoImage;
         ImageView logoImage = ViewBindings.findChildViewById(rootView, id);
         if (logoImage == null) {
            break missingId;
         }
         id = R.id.cardView;
         CardView cardView = ViewBindings.findChildViewById(rootView, id);
         if (cardView == null) {
            break missingId;
         }
         id = R.id.priceText;
         TextView priceText = ViewBindings.findChildViewById(rootView, id);
         if (priceText == null) {
            break missingId;
         }
         id = R.id.timeText;
         TextView timeText = ViewBindings.findChildViewById(rootView, id);
         if (timeText == null) {
            break missingId;
         }
         id = R.id.shimmerHeader;
         ShimmerFrameLayout shimmerHeader = ViewBindings.findChildViewById(rootView, id);
         if (shimmerHeader == null) {
            break missingId;
         }
         id = R.id.shimmerMenu;
         ShimmerFrameLayout shimmerMenu = ViewBindings.findChildViewById(rootView, id);
         if (shimmerMenu == null) {
            break missingId;
         }
         id = R.id.shimmerContent;
         ShimmerFrameLayout shimmerContent = ViewBindings.findChildViewById(rootView, id);
         if (shimmerContent == null) {
            break missingId;
         }
         id = R.id.productsRecyclerView;
         RecyclerView productsRecyclerView = ViewBindings.findChildViewById(rootView, id);
         if (productsRecyclerView == null) {
            break missingId;
         }
         id = R.id.loadingContainer;
         FrameLayout loadingContainer = ViewBindings.findChildViewById(rootView, id);
         if (loadingContainer == null) {
            break missingId;
         }
         id = R.id.swipeRefresh;
         SwipeRefreshLayout swipeRefresh = ViewBindings.findChildViewById(rootView, id);
         if (swipeRefresh == null) {
            break missingId;
         }
         id = R.id.storeImage;
         // Assigned to a ShapeableImageView, so the generic lookup result is cast. A different
         // widget class under R.id.storeImage raises ClassCastException, not the missing-view
         // exception.
         ShapeableImageView storeImage = ViewBindings.findChildViewById(rootView, id);
         if (storeImage == null) {
            break missingId;
         }
         id = R.id.tagsLayout;
         FlexboxLayout tagsLayout = ViewBindings.findChildViewById(rootView, id);
         if (tagsLayout == null) {
            break missingId;
         }
         id = R.id.closedText;
         TextView closedText = ViewBindings.findChildViewById(rootView, id);
         if (closedText == null) {
            break missingId;
         }
         id = R.id.toolBar;
         View toolBar_ = ViewBindings.findChildViewById(rootView, id);
         if (toolBar_ == null) {
            break missingId;
         }
         // This toolbar is wrapped by ToolBarStoreDetailsBinding rather than ToolBarAppBinding.
         // Any ids that class requires must exist inside the included toolbar layout.
         ToolBarStoreDetailsBinding toolBar = ToolBarStoreDetailsBinding.bind(toolBar_);
         id = R.id.unlimitedLabel;
         // The lookup result is cast to the custom UnlimitedLabelView, so the layout must declare
         // that class under R.id.unlimitedLabel.
         UnlimitedLabelView unlimitedLabel = ViewBindings.findChildViewById(rootView, id);
         if (unlimitedLabel == null) {
            break missingId;
         }
         id = R.id.badgeContainer;
         FrameLayout badgeContainer = ViewBindings.findChildViewById(rootView, id);
         if (badgeContainer == null) {
            break missingId;
         }
         id = R.id.footerText;
         TextView footerText = ViewBindings.findChildViewById(rootView, id);
         if (footerText == null) {
            break missingId;
         }
         id = R.id.cartSnakeBar;
         // Fourth included layout, under a different id and binding class than cartSnackBar; both
         // snack bar includes must be present.
         View cartSnakeBar_ = ViewBindings.findChildViewById(rootView, id);
         if (cartSnakeBar_ == null) {
            break missingId;
         }
         // FragmentStoreDetailsCartSnakeBarBinding.bind checks the include's inner views before
         // deliveryFeeTextView is looked up.
         FragmentStoreDetailsCartSnakeBarBinding cartSnakeBar = FragmentStoreDetailsCartSnakeBarBinding.bind(cartSnakeBar_);
         id = R.id.deliveryFeeTextView;
         TextView deliveryFeeTextView = ViewBindings.findChildViewById(rootView, id);
         if (deliveryFeeTextView == null) {
            break missingId;
         }
         id = R.id.deliveryInfoContainer;
         LinearLayout deliveryInfoContainer = ViewBindings.findChildViewById(rootView, id);
         if (deliveryInfoContainer == null) {
            break missingId;
         }
         id = R.id.deliveryInfoImageView;
         ImageView deliveryInfoImageView = ViewBindings.findChildViewById(rootView, id);
         if (deliveryInfoImageView == null) {
            break missingId;
         }
         id = R.id.deliveryTimeLayoutContainer;
         LinearLayout deliveryTimeLayoutContainer = ViewBindings.findChildViewById(rootView, id);
         if (deliveryTimeLayoutContainer == null) {
            break missingId;
         }
         id = R.id.deliveryTimeTV;
         TextView deliveryTimeTV = ViewBindings.findChildViewById(rootView, id);
         if (deliveryTimeTV == null) {
            break missingId;
         }
         id = R.id.emptyProductsContainer;
         LinearLayout emptyProductsContainer = ViewBindings.findChildViewById(rootView, id);
         if (emptyProductsContainer == null) {
            break missingId;
         }
         id = R.id.menuContainer;
         LinearLayout menuContainer = ViewBindings.findChildViewById(rootView, id);
         if (menuContainer == null) {
            break missingId;
         }
         id = R.id.menuItemsRecyclerView;
         RecyclerView menuItemsRecyclerView = ViewBindings.findChildViewById(rootView, id);
         if (menuItemsRecyclerView == null) {
            break missingId;
         }
         id = R.id.minOrderFeesTextV;
         TextView minOrderFeesTextV = ViewBindings.findChildViewById(rootView, id);
         if (minOrderFeesTextV == null) {
            break missingId;
         }
         id = R.id.oldDeliveryFeeTextView;
         TextView oldDeliveryFeeTextView = ViewBindings.findChildViewById(rootView, id);
         if (oldDeliveryFeeTextView == null) {
            break missingId;
         }
         id = R.id.openingHoursLayoutContainer;
         LinearLayout openingHoursLayoutContainer = ViewBindings.findChildViewById(rootView, id);
         if (openingHoursLayoutContainer == null) {
            break missingId;
         }
         id = R.id.openingHoursTV;
         TextView openingHoursTV = ViewBindings.findChildViewById(rootView, id);
         if (openingHoursTV == null) {
            break missingId;
         }
         id = R.id.overlayTextView;
         TextView overlayTextView = ViewBindings.findChildViewById(rootView, id);
         if (overlayTextView == null) {
            break missingId;
         }
         id = R.id.prizeCampaignBannerImageView;
         ImageView prizeCampaignBannerImageView = ViewBindings.findChildViewById(rootView, id);
         if (prizeCampaignBannerImageView == null) {
            break missingId;
         }
         id = R.id.prizeCampaignContainer;
         LinearLayout prizeCampaignContainer = ViewBindings.findChildViewById(rootView, id);
         if (prizeCampaignContainer == null) {
            break missingId;
         }
         id = R.id.promotionDescriptionTextView;
         TextView promotionDescriptionTextView = ViewBindings.findChildViewById(rootView, id);
         if (promotionDescriptionTextView == null) {
            break missingId;
         }
         id = R.id.ratingTV;
         TextView ratingTV = ViewBindings.findChildViewById(rootView, id);
         if (ratingTV == null) {
            break missingId;
         }
         id = R.id.shimmerStoreMenuFrameLayout;
         ShimmerFrameLayout shimmerStoreMenuFrameLayout = ViewBindings.findChildViewById(rootView, id);
         if (shimmerStoreMenuFrameLayout == null) {
            break missingId;
         }
         id = R.id.storeCategoriesRecyclerView;
         RecyclerView storeCategoriesRecyclerView = ViewBindings.findChildViewById(rootView, id);
         if (storeCategoriesRecyclerView == null) {
            break missingId;
         }
         id = R.id.storeDetailsFrameLayout;
         LinearLayout storeDetailsFrameLayout = ViewBindings.findChildViewById(rootView, id);
         if (storeDetailsFrameLayout == null) {
            break missingId;
         }
         id = R.id.storeDetailsSwipeRefreshLayout;
         SwipeRefreshLayout storeDetailsSwipeRefreshLayout = ViewBindings.findChildViewById(rootView, id);
         if (storeDetailsSwipeRefreshLayout == null) {
            break missingId;
         }
         id = R.id.storeImageV;
         ImageView storeImageV = ViewBindings.findChildViewById(rootView, id);
         if (storeImageV == null) {
            break missingId;
         }
         id = R.id.storeInfoContainer;
         LinearLayout storeInfoContainer = ViewBindings.findChildViewById(rootView, id);
         if (storeInfoContainer == null) {
            break missingId;
         }
         id = R.id.storeNameTV;
         TextView storeNameTV = ViewBindings.findChildViewById(rootView, id);
         if (storeNameTV == null) {
            break missingId;
         }
         id = R.id.unlimitedBadgeView;
         LinearLayout unlimitedBadgeView = ViewBindings.findChildViewById(rootView, id);
         if (unlimitedBadgeView == null) {
            break missingId;
         }
         id = R.id.unlimitedBannerContainerLayout;
         LinearLayout unlimitedBannerContainerLayout = ViewBindings.findChildViewById(rootView, id);
         if (unlimitedBannerContainerLayout == null) {
            break missingId;
         }
         id = R.id.unlimitedBannerTextView;
         TextView unlimitedBannerTextView = ViewBindings.findChildViewById(rootView, id);
         if (unlimitedBannerTextView == null) {
            break missingId;
         }
         // The root is cast to ConstraintLayout only after every lookup succeeds. A missing child
         // is therefore reported before a wrong root type would be, and the locals follow the
         // constructor's parameter order one for one.
         return new FragmentStoreDetailsBinding((ConstraintLayout) rootView, appBarLayout, cartSnackBar, collapsingToolbar, nameText, contentLayout, imageView, infoLayout, ratingText, hoursLayout, fragmentContainer, recyclerView, addressText, phoneText, pointsLayout, descriptionText, deliveryText, pointsRatioLayout, logoImage, cardView, priceText, timeText, shimmerHeader, shimmerMenu, shimmerContent, productsRecyclerView, loadingContainer, swipeRefresh, storeImage, tagsLayout, closedText, toolBar, unlimitedLabel, badgeContainer, footerText, cartSnakeBar, deliveryFeeTextView, deliveryInfoContainer, deliveryInfoImageView, deliveryTimeLayoutContainer, deliveryTimeTV, emptyProductsContainer, menuContainer, menuItemsRecyclerView, minOrderFeesTextV, oldDeliveryFeeTextView, openingHoursLayoutContainer, openingHoursTV, overlayTextView, prizeCampaignBannerImageView, prizeCampaignContainer, promotionDescriptionTextView, ratingTV, shimmerStoreMenuFrameLayout, storeCategoriesRecyclerView, storeDetailsFrameLayout, storeDetailsSwipeRefreshLayout, storeImageV, storeInfoContainer, storeNameTV, unlimitedBadgeView, unlimitedBannerContainerLayout, unlimitedBannerTextView);
      }
      // Reached only through break. id names the child that failed, for example R.id.tagsLayout
      // when every earlier lookup succeeded and tagsLayout was absent.
      String missingId = rootView.getResources().getResourceName(id);
      throw new NullPointerException("Missing required view with ID: ".concat(missingId));
   }
}
