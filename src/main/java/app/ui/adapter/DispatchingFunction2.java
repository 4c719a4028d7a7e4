/*
 * Serves as one two-argument callback for several screens, and the mode chosen at construction
 * decides how the target and both arguments are cast and used. Mode 0 logs a hallway pick and
 * posts it back, mode 1 swaps a store banner's status text, mode 2 forwards a list update, and
 * mode 3 checks the extras an integrations screen was launched with. Any other mode folds one
 * coroutine context element for a flow collector. Each branch casts and unboxes its arguments, so
 * a mode paired with the wrong argument types fails with ClassCastException.
 */
package app.ui.adapter;

import android.os.Bundle;
import android.view.View;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.dallevik.core.util.ViewExtensionKt;

import get.dukan.grocerydelivery.app.databinding.ItemStoreBannerBinding;
import get.dukan.grocerydelivery.app.domain.model.hallway.Hallway;
import get.dukan.grocerydelivery.app.presentation.util.DeepLinkActions;
import get.dukan.grocerydelivery.app.presentation.util.FragmentNavExtentionKt;
import get.dukan.grocerydelivery.app.presentation.util.analytics.FirebaseLogger;
import get.dukan.grocerydelivery.app.presentation.view.component.verticalMosaicView.VerticalsMosaicView;
import get.dukan.grocerydelivery.app.presentation.view.hallways.HallwaysDialogFragment;
import get.dukan.grocerydelivery.app.presentation.view.hallways.HallwaysDialogFragmentArgs;
import get.dukan.grocerydelivery.app.presentation.view.hub.adapter.StoreViewHolder;
import get.dukan.grocerydelivery.app.presentation.view.integrations.IntegrationsActivity;

import kotlin.Unit;
import kotlin.collections.CollectionsKt;
import kotlin.coroutines.CoroutineContext;
import kotlin.jvm.functions.Function2;
import kotlin.text.StringsKt;

import kotlinx.coroutines.Job;
import kotlinx.coroutines.flow.internal.SafeCollector;
import kotlinx.coroutines.internal.ScopeCoroutine;

import timber.log.Timber;

public final class DispatchingFunction2 implements Function2 {

    public final int mode;
    /**
     * The type of this receiver depends on the mode; it is cast on every call and never checked
     * first.
     */
    public final Object target;

    public DispatchingFunction2(Object obj, int mode) {
        this.mode = mode;
        this.target = obj;
    }

    @Override
    public final Object invoke(Object first, Object second) {
        Object result;
        int mode = this.mode;
        Object target = this.target;
        switch (mode) {
            case 0:
                HallwaysDialogFragment hallwaysDialogFragment = (HallwaysDialogFragment) target;
                Hallway item = (Hallway) first;
                int position = ((Integer) second).intValue();
                int columnCount = hallwaysDialogFragment.columnCount;
                // Grid position comes from the flat index: with 3 columns, position 7 gives row 2
                // and column 1. A column count of 0 throws ArithmeticException.
                int row = position / columnCount;
                int column = position % columnCount;
                String menuId = ((HallwaysDialogFragmentArgs) hallwaysDialogFragment.args.getValue()).menuId;
                String storeId = ((HallwaysDialogFragmentArgs) hallwaysDialogFragment.args.getValue()).storeId;
                Bundle bundle = new Bundle();
                bundle.putString("item_id", item.getId());
                bundle.putString("item_name", item.getName());
                bundle.putString("item_type", "product_category");
                bundle.putInt("item_row_index", row);
                bundle.putInt("item_column_index", column);
                bundle.putString("meta__menu_id", menuId);
                bundle.putString("meta__store_id", storeId);
                Timber.a.a(StringsKt.trimIndent("\n\t\t\tLogging hallwaySelectedEvent with params:\n\t\t\titem_id: " + item.getId() + "\n\t\t\titem_name: " + item.getName() + "\n\t\t\titem_type: \"product_category\"\n\t\t\titem_row_index: " + row + "\n\t\t\titem_column_index: " + column + "\n\t\t\tmeta__menu_id: " + menuId + "\n\t\t\tmeta__store_id: " + storeId + "\n\t\t\t"));
                FirebaseLogger.logEvent("store_menu_product_category_list", CollectionsKt.arrayListOf(bundle));
                // Runs after the event is logged, and hands the position to
                // postEventAndNavigateBack as a string together with the hallway selection channel
                // name.
                FragmentNavExtentionKt.postEventAndNavigateBack(hallwaysDialogFragment, String.valueOf(position), "SELECT_HALLWAY_CHANNEL", true);
                return Unit.INSTANCE;
            case 1:
                StoreViewHolder storeViewHolder = (StoreViewHolder) target;
                boolean booleanValue = ((Boolean) first).booleanValue();
                String text = (String) second;
                TextView textView = storeViewHolder.binding.statusText;
                textView.setText(text);
                ItemStoreBannerBinding itemStoreBannerBinding = storeViewHolder.binding;
                TextView highlightedView = itemStoreBannerBinding.highlightedStatusText;
                View view = itemStoreBannerBinding.statusText;
                highlightedView.setText(text);
                // Both text views get the same text, so the flag only has to swap visibility. True
                // shows the highlighted view (0 is VISIBLE) and hides the plain one; false does
                // the reverse.
                if (booleanValue) {
                    highlightedView.setVisibility(0);
                    ViewExtensionKt.hide(view);
                } else {
                    ViewExtensionKt.hide(highlightedView);
                    view.setVisibility(0);
                }
                return Unit.INSTANCE;
            case 2:
                // Returns whatever VerticalsMosaicView reports for the list and the unboxed int;
                // this branch adds no logic of its own.
                return VerticalsMosaicView.dispatchVisibleItemsChanged((VerticalsMosaicView) target, (RecyclerView) first, ((Integer) second).intValue());
            case 3:
                IntegrationsActivity integrationsActivity = (IntegrationsActivity) target;
                ((Boolean) first).booleanValue();
                DeepLinkActions deepLinkActions = (DeepLinkActions) second;
                int flag = IntegrationsActivity.initialFlag;
                String app = integrationsActivity.getIntent().getStringExtra("app");
                String flow = integrationsActivity.getIntent().getStringExtra("flow");
                // The activity finishes when either intent extra is missing; when both are present
                // this callback changes nothing. The first argument is unboxed but never used.
                if (app == null || flow == null) {
                    integrationsActivity.finish();
                }
                return Unit.INSTANCE;
            default:
                SafeCollector safeCollector = (SafeCollector) target;
                int count = ((Integer) first).intValue();
                CoroutineContext.Element element = (CoroutineContext.Element) second;
                // Folds one element of the emitting context. The running count is the first
                // argument and the element is the second, and the element is compared with the one
                // under the same key in the collector's context.
                CoroutineContext.Key<?> key = element.getKey();
                CoroutineContext.Element collectElement = safeCollector.collectContext.get(key);
                if (key == Job.Key) {
                    Job job = (Job) collectElement;
                    Job parentJob = (Job) element;
                    // Walk up through scope coroutines until the collecting job or another job is reached
                    while (parentJob != null && parentJob != job && parentJob instanceof ScopeCoroutine) {
                        parentJob = ((ScopeCoroutine) parentJob).getParent();
                    }
                    // Reached only when the walk stopped on the collector's job. If both jobs are
                    // null the count stays as it is; otherwise one is added.
                    if (parentJob == job) {
                        return Integer.valueOf(job != null ? count + 1 : count);
                    }
                    throw new IllegalStateException(("Flow invariant is violated:\n\t\tEmission from another coroutine is detected.\n\t\tChild of " + parentJob + ", expected child of " + job + ".\n\t\tFlowCollector is not thread-safe and concurrent emissions are prohibited.\n\t\tTo mitigate this restriction please use 'channelFlow' builder instead of 'flow'").toString());
                }
                // Other keys match only by identity. The same element adds one, so count 2 becomes
                // 3, while any other element returns Integer.MIN_VALUE in place of a count.
                if (element != collectElement) {
                    result = Integer.MIN_VALUE;
                } else {
                    result = Integer.valueOf(count + 1);
                }
                return result;
        }
    }
}
