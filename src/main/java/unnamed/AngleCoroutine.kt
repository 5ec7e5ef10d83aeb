/*
 * Snaps an angle to an hour or minute step, chosen by the time state's selection, and stores the
 * snapped angle and value. It then moves the dial animator to the angle plus 1.5708, animating or
 * jumping.
 */
package unnamed

suspend fun rotateDial(dial: DialConfig, angle: Float, animate: Boolean, spec: RetainedScope): Any {
    val timeState = dial.timeState
    val d = angle.toDouble()
    if (timeState.selection() == 0) {
        // Example: angle 0 gives (0 + 1.8326) / 0.5236 = 3.5, which truncates to 3, so hourAngle
        // becomes 3 × 0.5236 ≈ 1.571; toInt truncates toward zero for negative sums too.
        dial.hourAngle = (((d + 1.8325957218792777) / 0.5235987901687622).toInt() % 12 % 12) * 0.5235988f
        timeState.setHour(((dial.hourAngle + 1.8325957218792777) / 0.5235987901687622).toInt() % 12 % 12 + (if (DialUtils.isPm(dial)) 12 else 0))
    } else {
        dial.minuteAngle = (((d + 1.6231562058117728) / 0.10471975803375244).toInt() % 60) * 0.10471976f
        timeState.setMinute(((dial.minuteAngle + 1.6231562058117728) / 0.10471975803375244).toInt() % 60)
    }
    if (animate) {
        // A negative result is wrapped once by adding 6.2832, so angle -2 becomes -0.4292 and then
        // 5.854.
        val f3 = angle + 1.5707964f
        val b4 = dial.adjustAngle( if (f3 < 0.0f) f3 + 6.2831855f else f3 )
        return Controller.animateTowards(dial.animator, b4, spec, 12)
    }
    val l = dial.animator
    val f4 = angle + 1.5707964f
    l.jumpTo(if (f4 < 0.0f) f4 + 6.2831855f else f4)
    return Unit
}
