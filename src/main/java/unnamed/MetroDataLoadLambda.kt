/*
 * Coroutine body that runs a supplied suspend function with a MutableStateDelegate built from the
 * given Compose state and the receiving scope's coroutine context. create stores the scope value
 * as receiver, invoke starts a fresh instance, and the first invokeSuspend calls body once. If
 * body suspends, the later resume only rethrows a failure or finishes with Unit.
 */
@file:Suppress("INVISIBLE_MEMBER", "INVISIBLE_REFERENCE")

package unnamed

import androidx.compose.runtime.MutableState
import kotlin.coroutines.Continuation
import kotlin.coroutines.intrinsics.COROUTINE_SUSPENDED
import kotlin.coroutines.jvm.internal.SuspendLambda
import kotlinx.coroutines.CoroutineScope

class MetroDataLoadLambda(
    val body: Function2<Any?, Any?, Any?>,
    val stateFlow: MutableState<Any?>,
    completion: Continuation<Any?>?,
    val variant: Byte
) : SuspendLambda(2, completion), Function2<Any?, Any?, Any?> {
    var resumed: Boolean = false
    var receiver: Any? = null

    override fun invokeSuspend(result: Result<Any?>): Any? {
        if (resumed) {
            if (resumed) {
                result.getOrThrow()
            } else {
                error("call to 'resume' before 'invoke' with coroutine")
            }
        } else {
            result.getOrThrow()
            val scope = receiver as CoroutineScope
            val delegate = MutableStateDelegate(stateFlow, scope.coroutineContext)
            // Set before calling body so that a resume after suspension does not call it a second
            // time.
            resumed = true
            if (body.invoke(delegate, this) === COROUTINE_SUSPENDED) {
                return COROUTINE_SUSPENDED
            }
        }
        return Unit
    }

    override fun create(value: Any?, completion: Continuation<*>): Continuation<Unit> {
        val result = MetroDataLoadLambda(body, stateFlow, completion as Continuation<Any?>, variant)
        result.receiver = value
        return result
    }

    override fun invoke(p1: Any?, p2: Any?): Any? {
        return (create(p1, p2 as Continuation<*>) as MetroDataLoadLambda).invokeSuspend(Result.success(Unit))
    }
}
