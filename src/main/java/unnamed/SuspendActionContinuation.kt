package unnamed

class SuspendActionContinuation private constructor(
    val kind: Int,
    val target: Any?,
) {
    constructor(scope: RenderScope) : this(0, scope)

    // The argument is the callback's arity; this form always reads the file.
    constructor(arity: Int) : this(1, null)

    /**
     * The action and the exception are ignored; only the RenderScope is finished.
     */
    suspend fun apply(action: SuspendingAction, e: Throwable) {
        (target as RenderScope).finish()
    }

    suspend fun invokeSuspend(file: FileReader, flag: Boolean): Any? = file.readFile()
}
