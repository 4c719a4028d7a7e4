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

/**
 * binding for the store details screen, holding each bound view as a final field set once in the
 * constructor. cartSnackBar, pointsRatioLayout and toolBar are nested bindings of included
 * layouts, so their views are reached through them rather than directly
 */
public final class FragmentStoreDetailsBinding implements ViewBinding {
   public final AppBarLayout appBarLayout;
   public final LayoutCartSnakeBarBinding cartSnackBar;
   public final CollapsingToolbarLayout collapsingToolbar;
   public final TextView nameText;
   public final LinearLayout contentLayout;
   public final ImageView imageView;
   public final LinearLayout infoLayout;
   public final TextView ratingText;
   public final LinearLayout hoursLayout;
   public final FragmentContainerView fragmentContainer;
   public final RecyclerView recyclerView;
   public final TextView addressText;
   public final TextView phoneText;
   public final LinearLayout pointsLayout;
   public final TextView descriptionText;
   public final TextView deliveryText;
   public final LayoutStorePointsRatioBinding pointsRatioLayout;
   public final ImageView logoImage;
   public final CardView cardView;
   public final TextView priceText;
   public final TextView timeText;
   /**
    * three shimmer placeholders, for header, menu and content, each its own field so they can be
    * started and stopped apart
    */
   public final ShimmerFrameLayout shimmerHeader;
   public final ShimmerFrameLayout shimmerMenu;
   public final ShimmerFrameLayout shimmerContent;
   /**
    * productsRecyclerView is a second list, distinct from recyclerView above; the two must not be
    * swapped
    */
   public final RecyclerView productsRecyclerView;
   public final FrameLayout loadingContainer;
   /**
    * swipeRefresh is the pull-to-refresh container of this screen
    */
   public final SwipeRefreshLayout swipeRefresh;
   public final ShapeableImageView storeImage;
   public final FlexboxLayout tagsLayout;
   public final TextView closedText;
   public final ToolBarStoreDetailsBinding toolBar;
   public final UnlimitedLabelView unlimitedLabel;
   public final FrameLayout badgeContainer;
   public final TextView footerText;
   
   /**
    * takes the root first and then the views in field order; arguments are matched by position and
    * several share a type (TextView, LinearLayout, RecyclerView, ShimmerFrameLayout), so a
    * reordering still compiles but binds the wrong views
    */
   public FragmentStoreDetailsBinding(ConstraintLayout rootView,
           AppBarLayout appBarLayout, LayoutCartSnakeBarBinding cartSnackBar,
           CollapsingToolbarLayout collapsingToolbar, TextView nameText,
           LinearLayout contentLayout, ImageView imageView,
           LinearLayout infoLayout, TextView ratingText,
           LinearLayout hoursLayout,
           FragmentContainerView fragmentContainer, RecyclerView recyclerView,
           TextView addressText, TextView phoneText,
           LinearLayout pointsLayout, TextView descriptionText,
           TextView deliveryText, LayoutStorePointsRatioBinding pointsRatioLayout,
           ImageView logoImage, CardView cardView, TextView priceText,
           TextView timeText, ShimmerFrameLayout shimmerHeader,
           ShimmerFrameLayout shimmerMenu, ShimmerFrameLayout shimmerContent,
           RecyclerView productsRecyclerView, FrameLayout loadingContainer,
           SwipeRefreshLayout swipeRefresh, ShapeableImageView storeImage,
           FlexboxLayout tagsLayout, TextView closedText,
           ToolBarStoreDetailsBinding toolBar,
           UnlimitedLabelView unlimitedLabel, FrameLayout badgeContainer,
           TextView footerText) {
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
   }
   
}
