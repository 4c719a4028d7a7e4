package androidx.work.impl.utils;

import android.os.Bundle;

import androidx.work.Data;
import androidx.work.Logger;
import androidx.work.WorkInfo;
import androidx.work.impl.WorkDatabase;
import androidx.work.impl.model.WorkProgress;
import androidx.work.impl.model.WorkSpec;

import get.dukan.grocerydelivery.app.domain.model.lego.LegoContentItem;
import get.dukan.grocerydelivery.app.presentation.view.home.LegoComponentsAdapter;

import java.util.ArrayList;
import java.util.UUID;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.functions.Function2;
import kotlin.jvm.functions.Function3;

/**
 * Deferred task with three arguments. Selector 0 stores worker progress, 1 handles a billboard
 * click, and any other value toggles a store favourite.
 */
public final class d implements Function0 {
    public final int a;
    public final Object b;
    public final Object c;
    public final Object d;

    public d(Object obj, Object obj2, Object obj3, int i) {
        this.a = i;
        this.b = obj;
        this.c = obj2;
        this.d = obj3;
    }

    @Override
    // kotlin.jvm.functions.Function0
    public final Object invoke() {
        switch (this.a) {
            case 0: {
                WorkProgressUpdater workProgressUpdater = (WorkProgressUpdater) this.b;
                UUID uuid = (UUID) this.c;
                Data data = (Data) this.d;
                String unusedTag = WorkProgressUpdater.c;
                String uuid2 = uuid.toString();
                Logger logger = Logger.e();
                String tag = WorkProgressUpdater.c;
                logger.a(tag, "Updating progress for " + uuid + " (" + data + ")");
                WorkDatabase workDatabase = workProgressUpdater.a;
                // h() runs exactly once on every path: in the finally block on failure, and after
                // the try block on success.
                workDatabase.c();
                try {
                    WorkSpec spec = workDatabase.D().j(uuid2);
                    // Thrown inside the try, so it is logged and rethrown like any other failure.
                    if (spec == null) {
                        throw new IllegalStateException("Calls to setProgressAsync() must complete before a ListenableWorker signals completion of work by returning an instance of Result.");
                    }
                    // Progress is saved only while RUNNING. Any other state just logs a warning,
                    // and v() is still reached.
                    if (spec.b == WorkInfo.State.RUNNING) {
                        workDatabase.C().c(new WorkProgress(uuid2, data));
                    } else {
                        Logger.e().h(tag, "Ignoring setProgressAsync(...). WorkSpec (" + uuid2 + ") is not in a RUNNING state.");
                    }
                    workDatabase.v();
                } catch (Throwable e) {
                    try {
                        Logger.e().d(tag, "Error updating Worker progress", e);
                        // The original throwable propagates unchanged after logging, and h() still
                        // runs first through the finally block.
                        throw e;
                    } finally {
                        workDatabase.h();
                    }
                }
                workDatabase.h();
                return null;
            }
            case 1: {
                LegoComponentsAdapter legoComponentsAdapter = (LegoComponentsAdapter) this.b;
                LegoContentItem.BillboardBanner billboardBanner = (LegoContentItem.BillboardBanner) this.c;
                LegoComponentsAdapter.BillboardViewHolder billboardViewHolder = (LegoComponentsAdapter.BillboardViewHolder) this.d;
                int unusedViewType = LegoComponentsAdapter.BillboardViewHolder.VIEW_TYPE;
                Function1 onActionClick = legoComponentsAdapter.onActionClick;
                if (onActionClick != null) {
                    // The click callback runs before analytics and does not depend on them.
                    onActionClick.invoke(billboardBanner.getAction());
                }
                LegoComponentsAdapter holderAdapter = billboardViewHolder.adapter;
                int bindingAdapterPosition = billboardViewHolder.getBindingAdapterPosition();
                // -1 is RecyclerView.NO_POSITION. Analytics are then skipped, but the click has
                // already been sent.
                if (bindingAdapterPosition != -1) {
                    // The item is read from the holder's adapter at the current position, not from
                    // the captured banner, so it reflects the list at click time.
                    LegoContentItem.BillboardBanner item = (LegoContentItem.BillboardBanner) holderAdapter.items.get(bindingAdapterPosition);
                    Bundle bundle = LegoComponentsAdapter.buildAnalyticsBundle(item, null, 0);
                    if (bundle != null) {
                        ArrayList arrayList = new ArrayList();
                        arrayList.add(bundle);
                        Function3 onAnalyticsEvent = holderAdapter.onAnalyticsEvent;
                        if (onAnalyticsEvent != null) {
                            onAnalyticsEvent.invoke(bindingAdapterPosition, item, arrayList);
                        }
                    }
                }
                return Unit.INSTANCE;
            }
            default: {
                LegoComponentsAdapter legoComponentsAdapter = (LegoComponentsAdapter) this.b;
                LegoContentItem.SearchStore store = (LegoContentItem.SearchStore) this.c;
                LegoContentItem.SearchStore currentStore = (LegoContentItem.SearchStore) this.d;
                int unusedViewType = LegoComponentsAdapter.StoreSearchViewHolder.VIEW_TYPE;
                Function2 onFavouriteClick = legoComponentsAdapter.onFavouriteClick;
                if (onFavouriteClick != null) {
                    // Requests the opposite of currentStore's state: a store marked favourite asks
                    // for false. The request is made for store, which may differ from
                    // currentStore.
                    onFavouriteClick.invoke(store, !currentStore.isFavourite());
                }
                return Unit.INSTANCE;
            }
        }
    }
}
