/*
 * Passes a value downstream only when its selected key is not equivalent to the last forwarded
 * key, which is stored in previous.
 */
package app.flow

import app.core.Symbols
import app.ref.PreviousValue
import kotlinx.coroutines.flow.FlowCollector

class DistinctFlowCollector<T>(

    val config: DistinctConfig<T>,
    val previous: PreviousValue,
    val downstream: FlowCollector<T>
) : FlowCollector<T> {

    override suspend fun emit(value: T) {
        val key = config.keySelector(value)
        val prev = previous.value

        // The surrogate means nothing has been forwarded yet, so the first value always passes.
        if (prev === Symbols.NullSurrogate || !config.areEquivalent(prev, key)) {
            previous.value = key
            downstream.emit(value)
        }
    }
}
