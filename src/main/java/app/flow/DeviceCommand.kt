package app.flow

import kotlinx.coroutines.channels.BufferOverflow
import kotlinx.coroutines.channels.ProducerScope
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.FlowCollector
import kotlinx.coroutines.flow.buffer
import kotlinx.coroutines.flow.channelFlow
import kotlinx.coroutines.flow.flowOn
import kotlin.coroutines.CoroutineContext

/**
 * A flow whose values block sends into a channel; each collection runs block anew in context,
 * buffered by capacity and onBufferOverflow. Written in Kotlin: subclasses override the suspend
 * collectFlow, which a Java class cannot declare.
 */
abstract class DeviceCommand<T>(
    val block: suspend ProducerScope<T>.() -> Unit,
    val context: CoroutineContext,
    val capacity: Int,
    val onBufferOverflow: BufferOverflow,
) : Flow<T> {

    open suspend fun collectFlow(scope: ProducerScope<T>) {
        block(scope)
    }

    override suspend fun collect(collector: FlowCollector<T>) {
        channelFlow<T> { collectFlow(this) }.buffer(capacity, onBufferOverflow).flowOn(context).collect(collector)
    }
}
