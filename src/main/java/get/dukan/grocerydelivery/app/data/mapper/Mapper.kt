/*
 * Generic contract for turning an untyped input object into a model.
 */
package get.dukan.grocerydelivery.app.data.mapper

interface Mapper<T , V> {
    fun mapToModel(input: Any): Any
}
