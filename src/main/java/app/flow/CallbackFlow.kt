/*
 * Runs a producer block against a buffered channel that suspends senders when it is full. Once the
 * block returns, it requires the channel to be closed for sending already, so the block has to end
 * by awaiting closure.
 */
package app.flow

import kotlinx.coroutines.channels.BufferOverflow
import kotlinx.coroutines.channels.Channel
import kotlinx.coroutines.channels.ProducerScope
import kotlin.coroutines.EmptyCoroutineContext

class CallbackFlow<T>(
    block: suspend ProducerScope<T>.() -> Unit,
) : DeviceCommand<T>(block, EmptyCoroutineContext, Channel.BUFFERED, BufferOverflow.SUSPEND) {

    override suspend fun collectFlow(scope: ProducerScope<T>) {
        block(scope)
        // If the block returns while the channel still accepts sends, this is treated as misuse.
        // It fails with IllegalStateException instead of letting collection finish normally.
        if (!scope.isClosedForSend) {
            throw IllegalStateException(
                "'awaitClose { yourCallbackOrListener.cancel() }' should be used in the end of callbackFlow block.\n" +
                        "Otherwise, a callback/listener may leak in case of external cancellation.\n" +
                        "See callbackFlow API documentation for the details."
            )
        }
    }

}
