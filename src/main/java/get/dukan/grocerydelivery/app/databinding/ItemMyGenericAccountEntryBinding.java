/*
 * Binds item_my_generic_account_entry: the ConstraintLayout root and the MyAccountGenericEntryView
 * under id entryView, stored as entryView. Both inflate overloads end in bind, which needs that
 * child and casts the root. A layout lacking either fails with an exception instead of producing a
 * partial binding.
 */
package get.dukan.grocerydelivery.app.databinding;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

import get.dukan.grocerydelivery.app.presentation.view.component.myAccountGenericEntryView.MyAccountGenericEntryView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import androidx.viewbinding.ViewBindings;
import get.cari.bestfooddelivery.app.R;

public final class ItemMyGenericAccountEntryBinding implements ViewBinding {
  @NonNull
  public final ConstraintLayout rootView;

  @NonNull
  public final MyAccountGenericEntryView entryView;

  public ItemMyGenericAccountEntryBinding(@NonNull ConstraintLayout rootView,
      @NonNull MyAccountGenericEntryView entryView) {
    this.rootView = rootView;
    this.entryView = entryView;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  public static ItemMyGenericAccountEntryBinding inflate(LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  public static ItemMyGenericAccountEntryBinding inflate(LayoutInflater inflater, ViewGroup parent, boolean attachToParent) {
    // inflate(inflater) reaches here with a null parent and false. A caller passing true must also
    // pass a non-null parent, since addView is called on it.
    View root = inflater.inflate(R.layout.item_my_generic_account_entry, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  public static ItemMyGenericAccountEntryBinding bind(View rootView) {
    int id;
    missingId: {
      id = R.id.entryView;
      // Null means no descendant of the root has entryView, and the break leads to the exception
      // with that id.
      MyAccountGenericEntryView entryView = ViewBindings.findChildViewById(rootView, id);
      if (entryView == null) {
        break missingId;
      }
      return new ItemMyGenericAccountEntryBinding((ConstraintLayout) rootView, entryView);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
