/*
 * Dispatches the amount with zero in the first slot, or, when swapped, puts the amount first and
 * zero second.
 */
package unnamed

suspend fun dispatchAmount(swapped: Boolean, switchController: SwitchController, amount: Long) {
    val dispatcher = switchController.dispatcher
    if (!swapped) {
        dispatcher.dispatch(0L, amount)
        return
    }
    dispatcher.dispatch(amount, 0L)
}
