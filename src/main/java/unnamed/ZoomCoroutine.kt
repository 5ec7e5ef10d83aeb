/*
 * A coroutine block that moves a TransitionController to state from at targetScale. When from
 * differs from to, it stops the current animation and resets animator to from at play time zero;
 * otherwise it clears currentAnimation and returns if already in from. It then applies the scale,
 * launches ZoomCoroutineBody only while the transition runs, and runs and ends the animations.
 */
package unnamed

import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.launch

class ZoomCoroutine(
    val from: Any?,
    val to: Any?,
    val controller: TransitionController,
    val animator: Holder,
    val targetScale: Float
) : suspend (CoroutineScope) -> Unit {

    override suspend fun invoke(scope: CoroutineScope) {
        val ctrl = controller
        val tgt = targetScale

        if (from != to) {
            ctrl.stopCurrentAnimation()
        } else {
            ctrl.currentAnimation = null
            if (ctrl.currentState.value == from) {
                return
            }
        }

        if (from != to) {
            animator.setTargetState(from)
            animator.setPlayTime(0L)
            ctrl.targetState.value = from
            animator.setScale(tgt)
        }

        ctrl.applyScale(tgt)

        if (ctrl.transition.isRunning()) {
            scope.launch(block = ZoomCoroutineBody(ctrl, null, 15))
        } else {
            ctrl.lastFrameTime = Long.MIN_VALUE
        }

        ctrl.runAnimations()
        ctrl.endAnimations()
    }
}
