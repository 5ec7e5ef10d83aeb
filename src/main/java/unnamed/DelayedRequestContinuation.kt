/*
 * Sends the request through sender, passing delayConfig's offset wrapped in a PackedOffset.
 */
package unnamed

class DelayedRequestContinuation(
    val sender: TernaryFunction,
    val request: RequestTarget,
    val delayConfig: Sample,
    val kind: Byte,
) {
    suspend fun run() {
        val offset = delayConfig.offset
        sender.invoke(request, PackedOffset(offset))
    }
}
