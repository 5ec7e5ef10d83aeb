/*
 * Saves a metro ranking image through SectionSaver.save and reports a path to onResult:
 * successPath when save returns true, fallbackPath when it returns false or throws. stateFlow acts
 * as a busy flag, set true before saving and set false on every completion, including cancellation
 * and failure. invoke builds a fresh instance per call with the same arguments.
 */
@file:Suppress("INVISIBLE_MEMBER", "INVISIBLE_REFERENCE")

package unnamed

import android.content.Context
import android.util.Log
import androidx.compose.runtime.MutableState
import java.util.concurrent.CancellationException
import kotlin.coroutines.Continuation
import kotlin.coroutines.intrinsics.COROUTINE_SUSPENDED
import kotlin.coroutines.jvm.internal.SuspendLambda

class RankingImageSaveTask(
    val context: Context,
    val source: RankPeriod,
    val cities: List<*>,
    val writer: SiteLanguage,
    val onResult: Function1<String, Any?>,
    val successPath: String,
    val fallbackPath: String,
    val stateFlow: MutableState<Boolean>,
    completion: Continuation<Any?>?
) : SuspendLambda(2, completion), Function2<Any?, Any?, Any?> {
    var resumed: Boolean = false

    override fun invokeSuspend(result: Result<Any?>): Any? {
        if (resumed) {
            if (!resumed) {
                error("call to 'resume' before 'invoke' with coroutine")
            }
        } else {
            result.getOrThrow()
            // The flag is raised only on the first pass; a resume finds it still set.
            stateFlow.value = true
        }
        try {
            try {
                val saved: Any?
                if (resumed) {
                    // On resume, a failed save is rethrown here inside the try, so it is logged
                    // and answered with fallbackPath.
                    saved = result.getOrThrow()
                } else {
                    resumed = true
                    saved = SectionSaver.save(context, source, cities, writer, this)
                    // Suspended: the saving flag stays set until the coroutine resumes.
                    if (saved === COROUTINE_SUSPENDED) {
                        return COROUTINE_SUSPENDED
                    }
                }
                onResult.invoke(if (saved as Boolean) successPath else fallbackPath)
            } catch (e: CancellationException) {
                throw e
            } catch (e: Exception) {
                Log.e("SyteVan", "Unable to save metro ranking image", e)
                onResult.invoke(fallbackPath)
            }
        } catch (e: Throwable) {
            // Resets the flag for cancellation and for anything else that escapes the inner
            // handlers, then rethrows it.
            stateFlow.value = false
            throw e
        }
        stateFlow.value = false
        return Unit
    }

    override fun create(value: Any?, completion: Continuation<*>): Continuation<Unit> {
        return RankingImageSaveTask(context, source, cities, writer, onResult, successPath, fallbackPath, stateFlow, completion as Continuation<Any?>)
    }

    override fun invoke(p1: Any?, p2: Any?): Any? {
        return (create(p1, p2 as Continuation<*>) as RankingImageSaveTask).invokeSuspend(Result.success(Unit))
    }
}
