/*
 * Declares an empty generic marker interface for section view holders.
 */
package get.dukan.grocerydelivery.app.presentation.util

interface ISectionViewHolder<T>
