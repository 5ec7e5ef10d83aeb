/*
 * Runs one of three single-argument coroutine bodies on payload, chosen by variant. Variant 0
 * deletes migrated SharedPreferences keys, 1 delegates to MetroDataMigrator.getAppWeatherState,
 * and 2 parks the coroutine in a RankingImageRequest until code holding that request resumes it.
 * resumed marks that the body has started, so a resume after suspension only returns or rethrows
 * the result. invoke creates a new instance for each call.
 */
@file:Suppress("INVISIBLE_MEMBER", "INVISIBLE_REFERENCE")

package unnamed

import kotlin.coroutines.Continuation
import kotlin.coroutines.intrinsics.COROUTINE_SUSPENDED
import kotlin.coroutines.jvm.internal.SuspendLambda

class PrefsMigrationTask(
    val payload: Any?,
    completion: Continuation<Any?>?,
    val variant: Byte
) : SuspendLambda(1, completion), Function1<Any?, Any?> {
    var resumed: Boolean = false

    override fun invokeSuspend(result: Result<Any?>): Any? {
        when (variant.toInt()) {
            0 -> {
                if (resumed) {
                    if (resumed) {
                        result.getOrThrow()
                        return Unit
                    }
                    error("call to 'resume' before 'invoke' with coroutine")
                } else {
                    result.getOrThrow()
                    val checker = payload as PreferenceKeyChecker
                    resumed = true
                    val editor = checker.prefs.value.edit()
                    val keys = checker.keys
                    // A null key list removes every entry in the file; otherwise only the listed
                    // keys are removed.
                    if (keys == null) {
                        editor.clear()
                    } else {
                        for (key in keys) {
                            editor.remove(key)
                        }
                    }
                    // commit writes synchronously and reports success; on failure the problem is
                    // reported and the body returns null instead of Unit.
                    if (editor.commit()) {
                        // Once the file holds no entries, its context and name are passed to
                        // LegacyPrefsCleaner.singleton.
                        if (checker.prefs.value.all.isEmpty()) {
                            LegacyPrefsCleaner.singleton(checker.context, checker.prefsName)
                        }
                        // The key list is emptied after a successful commit, so a later run with
                        // the same checker has nothing left to remove.
                        keys?.clear()
                        return Unit
                    }
                    AppLogger.report("Unable to delete migrated keys from SharedPreferences.")
                }
                return null
            }
            1 -> {
                if (resumed) {
                    if (resumed) {
                        return result.getOrThrow()
                    } else {
                        error("call to 'resume' before 'invoke' with coroutine")
                    }
                } else {
                    result.getOrThrow()
                    val migrator = payload as MetroDataMigrator
                    resumed = true
                    // Returns the migrator's value directly, or the suspension marker, in which
                    // case the resumed result is returned through the branch above.
                    return migrator.getAppWeatherState(this)
                }
            }
            else -> {
                if (resumed) {
                    if (resumed) {
                        result.getOrThrow()
                    } else {
                        error("call to 'resume' before 'invoke' with coroutine")
                    }
                } else {
                    result.getOrThrow()
                    val job = payload as RankingImageRequest
                    resumed = true
                    val x = ContinuationResumer(1, SuspendFunctionHelper.intercepted(this))
                    x.initCancellability()
                    val controller = job.controller
                    // The controller is marked active before the continuation is stored, and the
                    // coroutine stays suspended until something resumes job.pendingContinuation.
                    controller.active.value = true
                    job.pendingContinuation = x
                    if (x.getResult() === COROUTINE_SUSPENDED) {
                        return COROUTINE_SUSPENDED
                    }
                }
                return Unit
            }
        }
    }

    override fun invoke(p1: Any?): Any? {
        return PrefsMigrationTask(payload, p1 as Continuation<Any?>, variant).invokeSuspend(Result.success(Unit))
    }
}
