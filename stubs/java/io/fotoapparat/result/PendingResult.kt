// Stand-in for Fotoapparat's PendingResult (the camera library is not served here): a result that
// comes later; transforms run in the background, whenAvailable answers on the main thread.
package io.fotoapparat.result

import android.os.Handler
import android.os.Looper
import io.fotoapparat.log.Logger
import java.util.concurrent.CancellationException
import java.util.concurrent.ExecutionException
import java.util.concurrent.Executors
import java.util.concurrent.Future
import java.util.concurrent.FutureTask

private val pendingResultExecutor = Executors.newSingleThreadExecutor { runnable ->
    Thread(runnable, "fotoapparat-results").apply { isDaemon = true }
}

private val mainThread = Handler(Looper.getMainLooper())

open class PendingResult<T> internal constructor(
        private val future: Future<T>,
        private val logger: Logger
) {

    fun <R> transform(transformer: (T) -> R): PendingResult<R> {
        val task = FutureTask { transformer(future.get()) }
        pendingResultExecutor.execute(task)
        return PendingResult(task, logger)
    }

    fun whenAvailable(callback: (T?) -> Unit) {
        pendingResultExecutor.execute {
            val result = try {
                future.get()
            } catch (e: ExecutionException) {
                logger.log("Couldn't deliver pending result: ${e.cause}")
                null
            } catch (e: InterruptedException) {
                logger.log("Couldn't deliver pending result: interrupted")
                return@execute
            } catch (e: CancellationException) {
                logger.log("Couldn't deliver pending result: cancelled")
                return@execute
            }
            mainThread.post { callback(result) }
        }
    }
}
