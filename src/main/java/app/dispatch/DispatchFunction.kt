/*
 * Bundles twelve unrelated single-argument callbacks into one Function1, DispatchFunction, where
 * the integer kind picks the branch and the two captured arguments supply that branch's context.
 * Each branch casts arg1, arg2 and the invoked argument to the types it expects, so a kind has to
 * be paired with matching arguments or the cast throws ClassCastException. The branches collapse
 * nested option groups in a product list adapter, fill in navigation options, resolve a back-stack
 * entry through a navigator, toggle a progress dialog, forward store product clicks, move a map
 * camera, drop an uploaded file entry, remove a posted Runnable, register key and value
 * descriptors, and insert or look up rows of product_table. Most branches return Unit; kind 2
 * returns an entry or null, kind 7 returns its delegate's result, and the fallback returns a list
 * of ProductEntity.
 */
package app.dispatch

import android.app.Dialog
import android.content.Context
import androidx.lifecycle.LiveData
import androidx.navigation.NavBackStackEntry
import androidx.navigation.NavController
import androidx.navigation.NavDestination
import androidx.navigation.NavGraph
import androidx.navigation.NavOptions
import androidx.navigation.NavOptionsBuilder
import androidx.navigation.Navigator
import androidx.room.util.SQLiteStatementUtil
import androidx.sqlite.SQLiteConnection
import androidx.sqlite.SQLiteStatement
import com.huawei.hms.maps.CameraUpdateFactory
import com.huawei.hms.maps.HuaweiMap
import com.huawei.hms.maps.model.LatLng
import get.dukan.grocerydelivery.app.data.dataSource.db.dao.ProductDao_Impl
import get.dukan.grocerydelivery.app.data.dataSource.db.entity.OptionGroupEntity
import get.dukan.grocerydelivery.app.data.dataSource.db.entity.ProductEntity
import get.dukan.grocerydelivery.app.domain.model.lego.LegoContentItem
import get.dukan.grocerydelivery.app.domain.model.store.ProductOption
import get.dukan.grocerydelivery.app.domain.model.store.SearchStoreProduct
import get.dukan.grocerydelivery.app.presentation.util.ProgressLoadingHelper
import get.dukan.grocerydelivery.app.presentation.view.base.IBaseViewModel
import get.dukan.grocerydelivery.app.presentation.view.home.LegoComponentsAdapter
import get.dukan.grocerydelivery.app.presentation.view.locationRequest.map.MapFragment
import get.dukan.grocerydelivery.app.presentation.view.orderHelp.uploadFileScreen.OrderHelpUploadFileFragment
import get.dukan.grocerydelivery.app.presentation.view.orderHelp.uploadFileScreen.UploadFileActions
import get.dukan.grocerydelivery.app.presentation.view.productDetailsNew.adapter.ProductOptionGroupsAdapter
import kotlin.jvm.internal.Ref
import kotlin.sequences.`SequencesKt___SequencesKt$minus$1`
import kotlinx.coroutines.android.HandlerContext
import kotlinx.serialization.KSerializer
import kotlinx.serialization.SerializationStrategy
import kotlinx.serialization.descriptors.ClassSerialDescriptorBuilder

/**
 * kind selects the branch in invoke, and arg1 and arg2 are kept untyped and cast inside that
 * branch, so their meaning changes with kind. For example, kind 10 expects the ProductDao_Impl
 * first, while the fallback expects it second.
 */
class DispatchFunction(
    val kind: Int,
    val arg1: Any?,
    val arg2: Any?,
) : Function1<Any?, Any?> {
    /**
     * Any kind outside 0 to 10 is not rejected: it falls through to the productId query, which
     * then casts arg1 to String and arg2 to ProductDao_Impl.
     */
    override fun invoke(p1: Any?): Any? {
        return when (kind) {
            0 -> {
                val adapter = arg1 as ProductOptionGroupsAdapter
                val holder = arg2 as ProductOptionGroupsAdapter.OptionGroupsHolder
                val option = p1 as ProductOption
                // the selected option has nested option groups, then remove all of them from the list
                if (option.hasNestedOptionGroups()) {
                    // subList is a view over adapter.optionGroups, so clearing it removes those
                    // entries from the backing list. With the holder at position 2 and an option
                    // owning 3 groups, indices 3, 4 and 5 are removed. This relies on the nested
                    // groups sitting directly after the holder, where ProductDetailsHandler kind 0
                    // inserts them. A list shorter than that range makes subList throw
                    // IndexOutOfBoundsException.
                    val nestedOptionGroups = adapter.optionGroups.subList(
                        holder.absoluteAdapterPosition + 1,
                        holder.absoluteAdapterPosition + option.optionGroups.size + 1
                    )
                    // Only the first selected option in each nested group is deselected and has
                    // its quantity set to 0. Those same group objects come back from
                    // option.optionGroups when the option is selected again, so this reset keeps
                    // them from reappearing pre-selected.
                    nestedOptionGroups.forEach { group ->
                        group.options.firstOrNull { it.isSelected }?.apply {
                            isSelected = false
                            quantity = 0
                        }
                    }
                    nestedOptionGroups.clear()
                    // The notification has to follow the clear and use the same start and count,
                    // so the RecyclerView's rows match the shortened list.
                    adapter.notifyItemRangeRemoved(
                        holder.absoluteAdapterPosition + 1,
                        option.optionGroups.size
                    )

                }
                Unit
            }

            1 -> {
                val destination = arg1 as NavDestination
                val controllerImpl = (arg2 as NavController).b
                val builder = p1 as NavOptionsBuilder

                // These four assignments run for every destination, whether or not it is a
                // NavGraph. Only NavGraph destinations also get d and e set below.
                val optionsBuilder = builder.a
                optionsBuilder.f = 0
                optionsBuilder.g = 0
                optionsBuilder.h = -1
                optionsBuilder.i = -1

                if (destination is NavGraph) {
                    // Only when no destination in the graph's chain matches the current destination's `c`
                    val matchesCurrent = generateSequence(
                        destination,
                        androidx.navigation.b(4) as (NavDestination) -> NavDestination?
                    ).any { it == controllerImpl.f()?.c }
                    // If controllerImpl.f() returns null, any() compares each chain element with
                    // null. generateSequence never yields null elements, so matchesCurrent is
                    // false and this block runs.
                    if (!matchesCurrent) {
                        // The chain from controllerImpl.g() is followed to its last element, the
                        // one for which b(5) returns null. A null seed gives an empty sequence,
                        // and last() then throws NoSuchElementException.
                        builder.d = generateSequence(
                            controllerImpl.g(),
                            androidx.navigation.b(5) as (NavDestination) -> NavDestination?
                        ).last().b.e
                        builder.e = true
                    }
                }
                Unit
            }

            2 -> {
                val navigator = arg1 as Navigator<NavDestination>
                val navOptions = arg2 as NavOptions?
                val entry = p1 as NavBackStackEntry
                // An entry whose b is null returns null from invoke at once, without calling the
                // navigator.
                val destination = entry.b ?: return null
                val entryImpl = entry.h
                val navigatedDestination = navigator.c(
                    destination,
                    entryImpl.a(),
                    navOptions
                )
                // When navigator.c returns null, no entry is produced. When it returns a
                // destination equal to the original one, the existing entry is returned unchanged.
                // Any other destination gets a new object from the navigator's b() state, built
                // from that destination and the value its own a computes from entryImpl.a().
                return when (navigatedDestination) {
                    null -> null
                    destination -> entry
                    else -> {
                        val state = navigator.b()
                        state.a(
                            navigatedDestination,
                            navigatedDestination.a(entryImpl.a())
                        )
                    }
                }
            }

            3 -> {
                val progressDialog = arg1 as ProgressLoadingHelper
                val context = arg2 as Context

                // Only IDLE leaves the dialog closed. Every other Progress value runs
                // dismissDialog before showDialog, so a repeated non-idle update closes the
                // current dialog before opening another.
                when (p1 as IBaseViewModel.Progress) {
                    IBaseViewModel.Progress.IDLE -> {
                        progressDialog.dismissDialog()
                    }

                    else -> {
                        progressDialog.dismissDialog()
                        progressDialog.showDialog(context)
                    }
                }
                Unit
            }

            4 -> {
                val adapter = arg1 as LegoComponentsAdapter
                val storeSearchItem = arg2 as LegoContentItem.SearchStore
                val storeProduct = p1 as SearchStoreProduct
                // When onProductClick is unset, the click is silently ignored and Unit is still
                // returned. The captured search-store item is passed along with the clicked
                // product.
                adapter.onProductClick?.invoke(
                    storeSearchItem,
                    storeProduct
                )
                Unit
            }

            5 -> {
                val fragment = arg1 as MapFragment
                val gMap = arg2 as HuaweiMap
                // p1 must be a Triple whose three elements are numbers; a null or non-numeric
                // element makes the casts below throw. The zoom always comes from the triple, even
                // when the position comes from the last known location.
                val (lat, lng, zoom) = p1 as Triple<*, *, *>

                when {
                    fragment.args.isLocation -> {
                        val mylocation = LatLng((lat as Number).toDouble(), (lng as Number).toDouble())
                        gMap.animateCamera(
                            CameraUpdateFactory.newLatLngZoom(
                                mylocation,
                                (zoom as Number).toFloat()
                            )
                        )
                    }

                    // Reached only when args.isLocation is false. If the permission request has
                    // not been made yet, a stored last location is preferred over the triple. For
                    // example, a last location of (25.2, 55.3) moves the camera there at the
                    // triple's zoom. A null from getLastLocation falls back to the triple's
                    // coordinates.
                    !fragment.locationPermissionRequested -> {
                        val lastLocation = fragment.mapViewModel.getLastLocation()
                        // animateCamera returns Unit, which is not null, so the run block executes
                        // only when getLastLocation itself returns null.
                        lastLocation?.let {
                            val lastLatLng =
                                LatLng((lastLocation.first as Number).toDouble(), (lastLocation.second as Number).toDouble())
                            gMap.animateCamera(
                                CameraUpdateFactory.newLatLngZoom(
                                    lastLatLng,
                                    (zoom as Number).toFloat()
                                )
                            )
                        } ?: run {
                            val mylocation = LatLng((lat as Number).toDouble(), (lng as Number).toDouble())
                            gMap.animateCamera(
                                CameraUpdateFactory.newLatLngZoom(
                                    mylocation,
                                    (zoom as Number).toFloat()
                                )
                            )
                        }
                    }

                    else -> {
                        val mylocation = LatLng((lat as Number).toDouble(), (lng as Number).toDouble())
                        gMap.animateCamera(
                            CameraUpdateFactory.newLatLngZoom(
                                mylocation,
                                (zoom as Number).toFloat()
                            )
                        )
                    }
                }
                Unit
            }

            6 -> {
                val fragment = arg1 as OrderHelpUploadFileFragment
                val tempKey = arg2 as String
                val dialog = p1 as Dialog
                // The dialog is dismissed before the list is touched, so it closes even if a cast
                // below throws.
                dialog.dismiss()

                val uploadedFiles = fragment.viewModel.uploadedFiles as LiveData<Any?>
                // A null LiveData value is replaced by an empty ArrayList, so removeIf has nothing
                // to remove and k receives an empty list.
                val currentList =
                    uploadedFiles.value as MutableCollection<Any?>? ?: ArrayList()

                val fileFilter = UploadFileActions(tempKey, 3)
                // removeIf mutates the collection read from value in place before it is passed to
                // k. Every entry the predicate reports true for is removed, not just the first.
                currentList.removeIf { fileFilter.invoke(it) as Boolean }
                uploadedFiles.k(currentList)
                Unit
            }

            // Unlike most branches, this returns whatever the delegate returns, with the
            // BooleanRef, arg2 and p1 passed through unchanged.
            7 -> `SequencesKt___SequencesKt$minus$1`.a(arg1 as Ref.BooleanRef, arg2, p1)

            8 -> {
                val handlerContext = arg1 as HandlerContext
                val block = arg2 as Runnable
                // p1 is unused here; only the Runnable captured as arg2 is passed to
                // removeCallbacks on the context's b member.
                handlerContext.b.removeCallbacks(block)
                Unit
            }

            9 -> {
                val keySerializer: SerializationStrategy<*> = arg1 as KSerializer<*>
                val valueSerializer: SerializationStrategy<*> = arg2 as KSerializer<*>
                val classSerialDescriptor = p1 as ClassSerialDescriptorBuilder
                // The key descriptor is registered under "key" before the value descriptor under
                // "value", each taken from its captured serializer.
                ClassSerialDescriptorBuilder.a(classSerialDescriptor, "key", keySerializer.descriptor)
                ClassSerialDescriptorBuilder.a(classSerialDescriptor, "value", valueSerializer.descriptor)
                Unit
            }

            10 -> {
                val __db = arg1 as ProductDao_Impl
                val entity = arg2 as ProductEntity?
                val _connection = p1 as SQLiteConnection
                val insertionAdapter = __db.insertionAdapter
                // A null entity makes this branch a no-op that still returns Unit.
                if (entity != null) {
                    // In SQLite, INSERT OR REPLACE deletes any existing row that conflicts on a
                    // uniqueness constraint before inserting. nullif(?, 0) turns a bound id of 0
                    // into NULL, which SQLite replaces with a generated rowid when id is an
                    // INTEGER PRIMARY KEY. The twenty placeholders must be bound in the same order
                    // as the column list.
                    _connection.prepare("INSERT OR REPLACE INTO `product_table` (`id`,`productId`,`storeId`,`name`,`analyticsName`,`quantity`,`imageUrl`,`variantId`,`variantName`,`optionGroups`,`price`,`priceAfterDiscount`,`categoryId`,`subCategoryId`,`hasVariants`,`storeName`,`specialRequest`,`maximumOrderQuantity`,`menuId`,`status`) VALUES (nullif(?, 0),?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?)").use { _stmt ->
                        insertionAdapter.bind(_stmt, entity)
                        // step runs the insert once and its result is ignored; use closes the
                        // statement even if binding or stepping throws.
                        _stmt.step()
                    }
                }
                Unit
            }

            else -> {
                val productId = arg1 as String
                val __db = arg2 as ProductDao_Impl
                val _connection = p1 as SQLiteConnection
                // The statement is prepared outside the try, so a failing prepare leaves nothing
                // to close.
                val _stmt: SQLiteStatement = _connection.prepare("SELECT * FROM product_table  WHERE productId = ?")
                try {
                    val _argIndex: Int = 1
                    // SQLite parameter indexes start at 1, so the single placeholder is index 1.
                    _stmt.bindText(_argIndex, productId)
                    // The twenty index lookups run once per query, before any row is read, and are
                    // reused on every iteration.
                    val _columnIndexOfId: Int = SQLiteStatementUtil.c(_stmt, "id")
                    val _columnIndexOfProductId: Int = SQLiteStatementUtil.c(_stmt, "productId")
                    val _columnIndexOfStoreId: Int = SQLiteStatementUtil.c(_stmt, "storeId")
                    val _columnIndexOfName: Int = SQLiteStatementUtil.c(_stmt, "name")
                    val _columnIndexOfAnalyticsName: Int = SQLiteStatementUtil.c(_stmt, "analyticsName")
                    val _columnIndexOfQuantity: Int = SQLiteStatementUtil.c(_stmt, "quantity")
                    val _columnIndexOfImageUrl: Int = SQLiteStatementUtil.c(_stmt, "imageUrl")
                    val _columnIndexOfVariantId: Int = SQLiteStatementUtil.c(_stmt, "variantId")
                    val _columnIndexOfVariantName: Int = SQLiteStatementUtil.c(_stmt, "variantName")
                    val _columnIndexOfOptionGroups: Int = SQLiteStatementUtil.c(_stmt, "optionGroups")
                    val _columnIndexOfPrice: Int = SQLiteStatementUtil.c(_stmt, "price")
                    val _columnIndexOfPriceAfterDiscount: Int = SQLiteStatementUtil.c(_stmt, "priceAfterDiscount")
                    val _columnIndexOfCategoryId: Int = SQLiteStatementUtil.c(_stmt, "categoryId")
                    val _columnIndexOfSubCategoryId: Int = SQLiteStatementUtil.c(_stmt, "subCategoryId")
                    val _columnIndexOfHasVariants: Int = SQLiteStatementUtil.c(_stmt, "hasVariants")
                    val _columnIndexOfStoreName: Int = SQLiteStatementUtil.c(_stmt, "storeName")
                    val _columnIndexOfSpecialRequest: Int = SQLiteStatementUtil.c(_stmt, "specialRequest")
                    val _columnIndexOfMaximumOrderQuantity: Int = SQLiteStatementUtil.c(_stmt, "maximumOrderQuantity")
                    val _columnIndexOfMenuId: Int = SQLiteStatementUtil.c(_stmt, "menuId")
                    val _columnIndexOfStatus: Int = SQLiteStatementUtil.c(_stmt, "status")
                    val _result: MutableList<ProductEntity> = mutableListOf()
                    // Each true step moves to the next matching row; no match leaves _result
                    // empty.
                    while (_stmt.step()) {
                        val _item: ProductEntity
                        val _tmpId: Long
                        _tmpId = _stmt.getLong(_columnIndexOfId)
                        val _tmpProductId: String
                        _tmpProductId = _stmt.C0(_columnIndexOfProductId)
                        val _tmpStoreId: String
                        _tmpStoreId = _stmt.C0(_columnIndexOfStoreId)
                        val _tmpName: String
                        _tmpName = _stmt.C0(_columnIndexOfName)
                        // Only analyticsName, categoryId, subCategoryId, specialRequest and status
                        // are checked with isNull. The other text columns are read without that
                        // check.
                        val _tmpAnalyticsName: String?
                        if (_stmt.isNull(_columnIndexOfAnalyticsName)) {
                            _tmpAnalyticsName = null
                        } else {
                            _tmpAnalyticsName = _stmt.C0(_columnIndexOfAnalyticsName)
                        }
                        val _tmpQuantity: Int
                        // Integer columns are read as Long and narrowed with toInt, which wraps
                        // out-of-range values; 4294967297 becomes 1.
                        _tmpQuantity = _stmt.getLong(_columnIndexOfQuantity).toInt()
                        val _tmpImageUrl: String
                        _tmpImageUrl = _stmt.C0(_columnIndexOfImageUrl)
                        val _tmpVariantId: String
                        _tmpVariantId = _stmt.C0(_columnIndexOfVariantId)
                        val _tmpVariantName: String
                        _tmpVariantName = _stmt.C0(_columnIndexOfVariantName)
                        val _tmpOptionGroups: List<OptionGroupEntity>
                        val _tmp: String
                        _tmp = _stmt.C0(_columnIndexOfOptionGroups)
                        // The optionGroups column holds text that the DAO's
                        // productOptionsConverter turns into a List<OptionGroupEntity>.
                        _tmpOptionGroups = __db.productOptionsConverter.toProductOptions(_tmp)
                        val _tmpPrice: Double
                        _tmpPrice = _stmt.getDouble(_columnIndexOfPrice)
                        val _tmpPriceAfterDiscount: Double
                        _tmpPriceAfterDiscount = _stmt.getDouble(_columnIndexOfPriceAfterDiscount)
                        val _tmpCategoryId: String?
                        if (_stmt.isNull(_columnIndexOfCategoryId)) {
                            _tmpCategoryId = null
                        } else {
                            _tmpCategoryId = _stmt.C0(_columnIndexOfCategoryId)
                        }
                        val _tmpSubCategoryId: String?
                        if (_stmt.isNull(_columnIndexOfSubCategoryId)) {
                            _tmpSubCategoryId = null
                        } else {
                            _tmpSubCategoryId = _stmt.C0(_columnIndexOfSubCategoryId)
                        }
                        val _tmpHasVariants: Boolean
                        val _tmp_1: Int
                        _tmp_1 = _stmt.getLong(_columnIndexOfHasVariants).toInt()
                        // Any nonzero stored value counts as true, so 2 becomes true and only 0
                        // becomes false.
                        _tmpHasVariants = _tmp_1 != 0
                        val _tmpStoreName: String
                        _tmpStoreName = _stmt.C0(_columnIndexOfStoreName)
                        val _tmpSpecialRequest: String?
                        if (_stmt.isNull(_columnIndexOfSpecialRequest)) {
                            _tmpSpecialRequest = null
                        } else {
                            _tmpSpecialRequest = _stmt.C0(_columnIndexOfSpecialRequest)
                        }
                        val _tmpMaximumOrderQuantity: Int
                        _tmpMaximumOrderQuantity = _stmt.getLong(_columnIndexOfMaximumOrderQuantity).toInt()
                        val _tmpMenuId: Int
                        _tmpMenuId = _stmt.getLong(_columnIndexOfMenuId).toInt()
                        val _tmpStatus: String?
                        if (_stmt.isNull(_columnIndexOfStatus)) {
                            _tmpStatus = null
                        } else {
                            _tmpStatus = _stmt.C0(_columnIndexOfStatus)
                        }
                        _item = ProductEntity(_tmpId, _tmpProductId, _tmpStoreId, _tmpName, _tmpAnalyticsName, _tmpQuantity,
                            _tmpImageUrl, _tmpVariantId, _tmpVariantName, _tmpOptionGroups, _tmpPrice, _tmpPriceAfterDiscount,
                            _tmpCategoryId, _tmpSubCategoryId, _tmpHasVariants, _tmpStoreName, _tmpSpecialRequest,
                            _tmpMaximumOrderQuantity, _tmpMenuId, _tmpStatus)
                        _result.add(_item)
                    }
                    return _result
                } finally {
                    // The finally block closes the statement on every path, including the early
                    // return and any exception thrown by the converter.
                    _stmt.close()
                }
            }
        }

    }
}
