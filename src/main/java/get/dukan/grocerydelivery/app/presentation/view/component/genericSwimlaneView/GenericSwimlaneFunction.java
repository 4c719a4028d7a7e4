/*
 * A single Function3 that, depending on actionId, either forwards a click to one of several
 * swimlane or carousel listeners or works as a coroutine handler that calls a callback or frees a
 * lock or a permit. target is cast to the type its id expects, so pairing an id with the wrong
 * object throws ClassCastException on invoke. The click cases pass their three arguments through
 * and ignore a listener that is not set. The coroutine cases use at most the first argument.
 */
package get.dukan.grocerydelivery.app.presentation.view.component.genericSwimlaneView;

import app.callbacks.OnValueChangedCallback;

import get.dukan.grocerydelivery.app.domain.model.customer.order.hub.TrackableOrder;
import get.dukan.grocerydelivery.app.domain.model.lego.Store;
import get.dukan.grocerydelivery.app.presentation.view.component.heroSwimlaneView.HeroSwimlaneView;
import get.dukan.grocerydelivery.app.presentation.view.component.matrixSwimlaneView.MatrixSwimlanePagerAdapter;
import get.dukan.grocerydelivery.app.presentation.view.component.matrixSwimlaneView.MatrixSwimlaneView;
import get.dukan.grocerydelivery.app.presentation.view.component.trackableOrdersView.TrackableOrdersCarouselView;

import java.util.concurrent.atomic.AtomicIntegerFieldUpdater;
import java.util.concurrent.atomic.AtomicReferenceFieldUpdater;

import kotlin.Unit;
import kotlin.coroutines.CoroutineContext;
import kotlin.jvm.functions.Function3;

import kotlinx.coroutines.CancellableContinuationImpl;
import kotlinx.coroutines.sync.MutexImpl;
import kotlinx.coroutines.sync.SemaphoreAndMutexImpl;

public final class GenericSwimlaneFunction implements Function3 {
    // Selects which target this shared function dispatches to
    public final int actionId;
    public final Object target;

    public GenericSwimlaneFunction(Object target, int actionId) {
        this.actionId = actionId;
        this.target = target;
    }

    @Override
    public final Object invoke(Object obj, Object obj2, Object obj3) {
        Object target = this.target;
        switch (this.actionId) {
            case 0:
                // Vendor clicks arrive as a store, a string and an Integer, and are dropped when
                // no listener is set.
                if (((GenericVendorSwimlaneView) target).getOnItemClickListener() != null) ((GenericVendorSwimlaneView) target).getOnItemClickListener().onItemClicked((Store) obj, (String) obj2, (Integer) obj3);
                return Unit.INSTANCE;
            case 1:
                // Hero swimlane clicks use the same order of store, string and Integer.
                if (((HeroSwimlaneView) target).getHeroClickListener() != null) ((HeroSwimlaneView) target).getHeroClickListener().onItemClicked((Store) obj, (String) obj2, (Integer) obj3);
                return Unit.INSTANCE;
            case 2:
                // Unlike the other click cases, this one has no null check and does not return
                // Unit. It returns whatever the adapter's vendor click function returns.
                return ((MatrixSwimlanePagerAdapter) target).getOnMatrixVendorClickListener().invoke((Store) obj, (String) obj2, (Integer) obj3);
            case 3:
                if (((MatrixSwimlaneView) target).getOnMatrixVendorClickListener() != null) ((MatrixSwimlaneView) target).getOnMatrixVendorClickListener().onItemClicked((Store) obj, (String) obj2, (Integer) obj3);
                return Unit.INSTANCE;
            case 4:
                // A trackable order click takes the order followed by two Integers.
                if (((TrackableOrdersCarouselView) target).getOnTrackableOrderClickListener() != null) ((TrackableOrdersCarouselView) target).getOnTrackableOrderClickListener().onTrackableOrderClick((TrackableOrder) obj, (Integer) obj2, (Integer) obj3);
                return Unit.INSTANCE;
            // Only the throwable, which is the first argument, is handed to the callback.
            case 5: {
                OnValueChangedCallback callback = (OnValueChangedCallback) target;
                Throwable e = (Throwable) obj;
                CoroutineContext context = (CoroutineContext) obj3;
                callback.invoke(e);
                return Unit.INSTANCE;
            }
            // Only target is acted on here: its lock is released (unlock with no owner).
            case 6: {
                MutexImpl mutex = (MutexImpl) target;
                Throwable e = (Throwable) obj;
                Unit unit = (Unit) obj2;
                CoroutineContext context = (CoroutineContext) obj3;
                mutex.unlock(null);
                return Unit.INSTANCE;
            }
            // Any other id returns one permit to the semaphore held as target.
            default: {
                SemaphoreAndMutexImpl semaphoreAndMutexImpl = (SemaphoreAndMutexImpl) target;
                Throwable e = (Throwable) obj;
                Unit unit = (Unit) obj2;
                CoroutineContext context = (CoroutineContext) obj3;
                semaphoreAndMutexImpl.release();
                return Unit.INSTANCE;
            }
        }
    }

    /**
     * Builds the action 6 handler directly from a mutex, so invoking it unlocks that mutex.
     */
    public GenericSwimlaneFunction(MutexImpl mutex, Object owner) {
        this.actionId = 6;
        this.target = mutex;
    }
}
