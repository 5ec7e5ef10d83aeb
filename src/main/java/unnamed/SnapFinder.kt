/*
 * Turns pointer events into queued ScaleBounds samples and later folds those samples into velocity
 * trackers to drive a gesture. shouldUpdate offers each historical sample and the latest position
 * of the last change to the unbounded events channel when their projected axis value is nonzero.
 * process feeds one sample and everything still queued into the x and y trackers, merges them,
 * runs the gesture and sends the resulting velocities to eventSink. collectMerged drains the
 * channel and folds all queued samples into one.
 */
package unnamed

class SnapFinder(
    tz: ScaleTransform,
    la: GestureConfig,
    rr: Density,
) : GestureHandler(tz, la, rr) {
    var pendingJob: PendingJob? = null

    val events: StateHolder2 =
        CoroutineRunner.newChannel(
            Int.MAX_VALUE,
            6,
            null,
        )

    override fun shouldUpdate(mb: Event): Boolean {
        val ticks =
            mb.changes
        val lastTick =
            CollectionUtil.lastOrNull(ticks) as PointerTick?
        var changed = false
        if (lastTick != null) {
            val centroids =
                lastTick.history()

            val numCentroids =
                centroids.size
            var i = 0
            var xChanged = false

            val collector =
                events
            val sm =
                transform

            // Each historical sample is offered separately with its own time. An offer result that
            // is not Event2 counts as accepted and latches xChanged.
            while (i < numCentroids) {
                val e =
                    centroids[i] as Sample
                // negates both packed float components
                val sizeX =
                    e.position xor -9223372034707292160L

                if (sm.axisValue(sm.project(sizeX)) != 0.0f)
                    // offer is evaluated before the ||, so every qualifying sample is queued even
                    // after an earlier one was accepted.
                    xChanged =
                        collector.offer(
                            ScaleBounds(
                                sizeX,
                                e.time,
                                false
                            )
                        ) !is Event2 ||
                                xChanged
                i++
            }

            val d = lastTick.position
            val sizeY =
                d xor -9223372034707292160L

            // Type 12 forces the latest position to be queued even when its axis value is zero,
            // and it is stored as the sample's flag.
            val scrolling =
                mb.type == 12

            if (sm.axisValue(sm.project(sizeY)) != 0.0f || scrolling) {
                changed = collector.offer(
                    ScaleBounds(
                        sizeY,
                        lastTick.time,
                        scrolling
                    )
                ) !is Event2 || xChanged
            } else {
                changed = xChanged
            }
        }
        // forceUpdate makes the method report a change even when nothing was queued.
        return changed || forceUpdate
    }

    override suspend fun process(
        tz: ScaleTransform,
        o: ScaleBounds,
    ) {
        val components = this.trackers

        val em = ValueHolder4()
        em.value = o
        val prevV = o.time

        val prevCentroid = o.offset
        val ts = prevV
        // offset packs two floats, with x in the high 32 bits and y in the low 32 bits. With x =
        // 1.0f (0x3F800000) and y = 2.0f (0x40000000), shr 32 yields 1.0f and the low mask yields
        // 2.0f.
        val lval = prevCentroid shr 32
        (components.xTracker as AnimationValue)
            .addPoint(java.lang.Float.intBitsToFloat(lval.toInt()), prevV)
        val pts = prevCentroid
        val clock = pts and 4294967295L
        (components.yTracker as AnimationValue)
            .addPoint(java.lang.Float.intBitsToFloat(clock.toInt()), ts)
        val rect = collectMerged(events)

        val event =
            rect

        if (event != null) {
            val eventT = event.time

            val eventBits = event.offset

            val radius = eventBits

            val delta = radius shr 32
            (components.xTracker as AnimationValue)
                .addPoint(java.lang.Float.intBitsToFloat(delta.toInt()), eventT)
            val baseX = radius
            val scale = baseX and 4294967295L
            (components.yTracker as AnimationValue)
                .addPoint(java.lang.Float.intBitsToFloat(scale.toInt()), eventT)
            // The stored sample becomes o merged with the queued samples, and RouteShareCoroutine
            // reads it through em.
            em.value = (em.value as ScaleBounds).merge(event)
        }

        val matrix =
            RouteShareCoroutine(
                this,
                tz,
                em,
                null,
                8.toByte()
            )

        runGesture(matrix)

        // Velocities are read after the gesture runs, capped at Float.MAX_VALUE, and packed into
        // one value for the result.
        val mask =
            (components.xTracker as AnimationValue)
                .velocity(Float.MAX_VALUE)

        val blend =
            (components.yTracker as AnimationValue)
                .velocity(Float.MAX_VALUE)

        val evData =
            VelocityPacking.pack(mask, blend)

        val h =
            ScaleBoundsResult(evData)

        eventSink.send(h)
    }

    companion object {
        fun collectMerged(qy1: StateHolder2): ScaleBounds? {
            val drain = ChannelDrain(qy1, 1.toByte())
            var merged: ScaleBounds? = null
            val iterator =
                SequenceBuilders.iteratorOf(SequenceBlock(drain, null, 1.toByte()))
            while (iterator.hasNext()) {
                var next = iterator.next() as ScaleBounds
                if (merged != null) {
                    // Folds from the left, so queued a, b and c give a.merge(b).merge(c), and an
                    // empty channel gives null.
                    next = merged.merge(next)
                }
                merged = next
            }
            return merged
        }
    }
}
