/*
 * Packs two unrelated two-argument callbacks into one class, and the constructor used fixes which
 * one runs. Mode 0 takes a product and its adapter position and adds the product to the cart
 * through the fragment's view model. Mode 1 is the folding step used when merging coroutine
 * contexts. The fields are set once at construction, so an instance keeps the same behaviour.
 */
package get.dukan.grocerydelivery.app.presentation.view.products

import get.dukan.grocerydelivery.app.domain.model.store.Product
import kotlin.coroutines.CoroutineContext
import kotlin.jvm.internal.Ref
import kotlinx.coroutines.CopyableThreadContextElement

class ProductPositionCallback : (Any?, Any?) -> Any? {
    val mode: Int
    val target: Any
    val tag: Boolean

    constructor(leftoverContext: Ref.ObjectRef<CoroutineContext>, tag: Boolean) {
        mode = 1
        this.target = leftoverContext
        this.tag = tag
    }

    override operator fun invoke(
        first: Any?,
        second: Any?
    ): Any {
        return when (mode) {
            0 -> {
                val fragment = target as ProductsFragment
                val product = first as Product
                val position = second as Int
                if (tag) {
                    // In a grid, fragment.page splits the position into a row and a column: with
                    // page 3 and position 7, the row is 2 and the column is 1. Without tag, the
                    // position itself becomes the row.
                    product.rowIndex = position / fragment.page
                    product.columnIndex = position % fragment.page
                } else product.rowIndex = position

                fragment.viewModel.addToCart(
                    product,
                    fragment.args.isNoOrdersAllowed
                )
                Unit
            }
            else -> {
                // folds a coroutine context, copying thread context elements for a child
                val leftoverContext = target as Ref.ObjectRef<CoroutineContext>
                val context = first as CoroutineContext
                val element = second as CoroutineContext.Element
                // Elements that are not copyable thread context elements are added unchanged.
                if (element !is CopyableThreadContextElement<*>) {
                    context.plus(element)
                } else if (leftoverContext.element.get(element.key) == null) {
                    context.plus(if (tag) element.copyForChild() else element)
                } else {
                    val overwriting = leftoverContext.element[element.key]!!
                    // The matching leftover element is removed so that it is merged only once, and
                    // then the two are merged for the child.
                    leftoverContext.element = leftoverContext.element.minusKey(element.key)
                    @Suppress("UNCHECKED_CAST")
                    context.plus((element as CopyableThreadContextElement<Any?>).mergeForChild(overwriting))
                }
            }
        }
    }

    constructor(tag: Boolean, target: ProductsFragment) {
        mode = 0
        this.tag = tag
        this.target = target
    }
}
