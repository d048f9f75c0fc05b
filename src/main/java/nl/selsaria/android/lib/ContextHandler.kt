package nl.selsaria.android.lib

import nl.selsaria.android.model.activities.Context

/**
 * Builds objects of type T from Context information.
 */
interface ContextHandler<T> {
    /**
     * Construct a new object from a list of Context objects.
     */
    fun buildFromContext(dataFromContext : List<Context>?) : T
}
