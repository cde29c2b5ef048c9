/*
 * Runs a DeepRecursiveScope as its own continuation: block holds the step to run, continuation the
 * waiting caller, and result the last value. resumeWith stores the value and resumes the caller
 * with null on success. It then clears continuation.
 */
package support

import kotlin.ExperimentalStdlibApi
import kotlin.coroutines.Continuation
import kotlin.coroutines.CoroutineContext
import kotlin.coroutines.EmptyCoroutineContext

@ExperimentalStdlibApi
class DeepRecursiveRunner<T, R> : DeepRecursiveScope<T, R>(), Continuation<R> {
    @JvmField
    var block: Function3<DeepRecursiveScope<*, *>, Any?, Continuation<Any?>, Any?>? = null

    @JvmField
    var continuation: Continuation<Any?>? = null

    @JvmField
    var result: Any? = null

    override val context: CoroutineContext
        get() = EmptyCoroutineContext

    @Suppress("UNCHECKED_CAST")
    override fun resumeWith(result: Result<R>) {
        // A failure is passed on to the waiting continuation instead of being stored.
        this.result = result.getOrNull()
        // Requires continuation to be set before each resume; resuming again without setting it
        // throws NullPointerException.
        val continuation = this.continuation!!
        this.continuation = null
        continuation.resumeWith(if (result.isFailure) result else Result.success(null as R))
    }
}
