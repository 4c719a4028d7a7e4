package get.dukan.grocerydelivery.app.databinding;

import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.viewbinding.ViewBinding;

/**
 * Holds the name, status and amount texts of one member row at checkout, inside a LinearLayout
 * root.
 */
public final class ItemGroupOrderCheckoutMembersBinding implements ViewBinding {

  public final LinearLayout rootLayout;

  public final TextView nameText;

  public final TextView statusText;

  public final TextView amountText;

  /**
   * Stores the references as given. None is checked for null.
   */
  public ItemGroupOrderCheckoutMembersBinding(
      LinearLayout rootLayout,
      TextView nameText,
      TextView statusText, TextView amountText) {
    this.rootLayout = rootLayout;
    this.nameText = nameText;
    this.statusText = statusText;
    this.amountText = amountText;
  }
}
