/*
 * Function0 that runs one of three deferred actions on three captured objects, chosen by a. Case 0
 * records a worker's progress. Inside one database transaction it looks up the WorkSpec for the
 * UUID and inserts a WorkProgress row only when that spec is RUNNING. Case 1 handles a billboard
 * banner click: it calls the adapter's banner click callback, then, if the view holder is still
 * bound, sends an analytics bundle through the item click callback. The default case asks the
 * adapter's favourite callback to flip a search store's favourite flag.
 */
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
                // The string form of the UUID serves both as the lookup key and as the id stored
                // in the WorkProgress row.
                String uuid2 = uuid.toString();
                Logger logger = Logger.get();
                String tag = WorkProgressUpdater.TAG;
                logger.debug(tag, "Updating progress for " + uuid + " (" + data + ")");
                WorkDatabase workDatabase = workProgressUpdater.mWorkDatabase;
                // endTransaction() runs exactly once on every path: in the finally block on failure, and after
                // the try block on success.
                workDatabase.beginTransaction();
                try {
                    WorkSpec spec = workDatabase.workSpecDao().getWorkSpec(uuid2);
                    if (spec == null) {
                        // Throwing here lands in the catch below, which logs, ends the transaction
                        // without marking it successful and rethrows this exception.
                        throw new IllegalStateException("Calls to setProgressAsync() must complete before a ListenableWorker signals completion of work by returning an instance of Result.");
                    }
                    // Progress is saved only while RUNNING. Any other state just logs a warning,
                    // and setTransactionSuccessful() is still reached.
                    if (spec.state == WorkInfo.State.RUNNING) {
                        workDatabase.workProgressDao().insert(new WorkProgress(uuid2, data));
                    } else {
                        Logger.get().warning(tag, "Ignoring setProgressAsync(...). WorkSpec (" + uuid2 + ") is not in a RUNNING state.");
                    }
                    // Marking success in the warning branch too means the transaction commits with
                    // nothing written instead of rolling back.
                    workDatabase.setTransactionSuccessful();
                } catch (Throwable e) {
                    try {
                        Logger.get().error(tag, "Error updating Worker progress", e);
                        // The original throwable propagates unchanged after logging, and endTransaction() still
                        // runs first through the finally block.
                        throw e;
                    } finally {
                        workDatabase.endTransaction();
                    }
                }
                workDatabase.endTransaction();
                return null;
            }
            case 1: {
                LegoComponentsAdapter legoComponentsAdapter = (LegoComponentsAdapter) this.b;
                LegoContentItem.BillboardBanner billboardBanner = (LegoContentItem.BillboardBanner) this.c;
                LegoComponentsAdapter.BillboardViewHolder billboardViewHolder = (LegoComponentsAdapter.BillboardViewHolder) this.d;
                // The banner's action reaches the click callback before the analytics step and
                // whether or not that step runs; a null callback is simply skipped.
                Function1 onActionClick = legoComponentsAdapter.getOnBannerClick();
                if (onActionClick != null) {
                    onActionClick.invoke(billboardBanner.getAction());
                }
                // The holder is an inner class of this adapter, so its adapter is this one.
                LegoComponentsAdapter holderAdapter = legoComponentsAdapter;
                // getBindingAdapterPosition() gives -1 (RecyclerView.NO_POSITION) when the holder
                // is not bound, and then no analytics event is sent.
                int bindingAdapterPosition = billboardViewHolder.getBindingAdapterPosition();
                if (bindingAdapterPosition != -1) {
                    // The item is read from the adapter's list at the holder's position, not taken
                    // from the captured banner, and must be a BillboardBanner or the cast throws
                    // ClassCastException.
                    LegoContentItem.BillboardBanner item = (LegoContentItem.BillboardBanner) holderAdapter.getItems().get(bindingAdapterPosition);
                    Bundle bundle = LegoComponentsAdapter.Companion.buildAnalyticsBundle(item, null, 0);
                    if (bundle != null) {
                        // A null bundle sends nothing; otherwise the callback gets the position,
                        // the item and a one-element list holding the bundle.
                        ArrayList arrayList = new ArrayList();
                        arrayList.add(bundle);
                        Function3 onAnalyticsEvent = holderAdapter.getOnItemClicked();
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
                Function2 onFavouriteClick = legoComponentsAdapter.getOnSearchStoreFavouriteClick();
                if (onFavouriteClick != null) {
                    // The new value is the negation of currentStore's flag, while store is the
                    // object handed to the callback: for a currentStore not yet favourited, the
                    // callback gets true.
                    onFavouriteClick.invoke(store, !currentStore.isFavourite());
                }
                return Unit.INSTANCE;
            }
        }
    }
}
