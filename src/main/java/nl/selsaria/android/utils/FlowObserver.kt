/*
 * Collects a Flow only while the lifecycle owner is started. Each ON_START launches collection in
 * the owner's lifecycleScope and passes every value to the collector, and ON_STOP cancels that job
 * and clears the field.
 */
package nl.selsaria.android.utils

import androidx.lifecycle.Lifecycle
import androidx.lifecycle.LifecycleEventObserver
import androidx.lifecycle.LifecycleOwner
import androidx.lifecycle.lifecycleScope
import kotlinx.coroutines.Job
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.launch

class FlowObserver<T>(lifecycleOwner: LifecycleOwner, private val flow: Flow<T>, private val collector: suspend (T) -> Unit) {

    private var job: Job? = null

    init {
        lifecycleOwner.lifecycle.addObserver(LifecycleEventObserver { source, event ->
            when(event) {
                // collect is called again on every start, so values are gathered anew after each
                // stop.
                Lifecycle.Event.ON_START -> job = source.lifecycleScope.launch {
                        flow.collect { collector(it) }
                    }
                Lifecycle.Event.ON_STOP -> {
                    job?.cancel()
                    job = null
                }
                else -> {}
            }
        })
    }
}
