/*
 * Animates the controller's alpha to 1.0 when selected and to 0.8 otherwise.
 */
package unnamed

suspend fun resumeScale(controller: Controller, selected: Boolean, spec: MotionSpec) {
  val f = if (selected) 1.0f else 0.8f
  controller.animateAlpha(f, spec)
}
