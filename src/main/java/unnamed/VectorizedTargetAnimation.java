/*
 * Decay animation over vectors. The constructor converts the initial value to a vector and asks
 * the decay for each component's end value and duration. It then stores the converted target, the
 * longest duration and a clamped end velocity. valueAt and velocityAt evaluate the decay at a time
 * in nanoseconds and switch to the stored target and end velocity once finished. Scratch vectors
 * live in a ValueHolder created per instance and are allocated lazily from the initial vector's
 * newVector.
 */
package unnamed;

public final class VectorizedTargetAnimation implements VectorizedAnimation {
    public final ValueHolder vectorHolder;
    public final TypeConverter typeConverter;
    public final Object initialValue;
    public final AnimVector initialVector;
    public final AnimVector initialVelocityVector;
    public final Object targetValue;
    public final long durationNanos;
    public final AnimVector velocityVector;

    public VectorizedTargetAnimation(DecayConfig decayConfig, TypeConverter converter, Object initialValue, AnimVector initialVelocity) {
        this.vectorHolder = new ValueHolder(decayConfig.decay);
        this.typeConverter = converter;
        this.initialValue = initialValue;
        AnimVector startVector = (AnimVector) converter.toVector.invoke(initialValue);
        this.initialVector = startVector;
        this.initialVelocityVector = ComposeLayout.copy(initialVelocity);
        ComposeFunction1 fromVector = converter.fromVector;
        AnimVector targetValueVector = vectorHolder.targetVector;
        if (targetValueVector == null) {
            targetValueVector = startVector.newVector();
            vectorHolder.targetVector = targetValueVector;
        }
        int targetSize = targetValueVector.size();
        for (int i = 0; i < targetSize; i++) {
            AnimVector targetVector2 = vectorHolder.targetVector;
            if (targetVector2 == null) {
                CornerTreatment.throwUninitialized("targetVector");
                throw null;
            }
            // Each target component depends only on the same component's start value and initial
            // velocity.
            targetVector2.set(vectorHolder.decay.getTargetValue(startVector.get(i), initialVelocity.get(i)), i);
        }
        AnimVector targetVector3 = vectorHolder.targetVector;
        if (targetVector3 == null) {
            CornerTreatment.throwUninitialized("targetVector");
            throw null;
        }
        this.targetValue = fromVector.invoke(targetVector3);
        AnimVector holderVelocity = vectorHolder.velocityVector;
        if (holderVelocity == null) {
            holderVelocity = startVector.newVector();
            vectorHolder.velocityVector = holderVelocity;
        }
        int velocitySize = holderVelocity.size();
        long maxDuration = 0;
        for (int i2 = 0; i2 < velocitySize; i2++) {
            // The duration is the longest per-component duration, so component durations of 200
            // and 350 give 350; the running maximum starts at 0, so an empty vector gives 0.
            maxDuration = Math.max(maxDuration, vectorHolder.decay.getDurationNanos(initialVelocity.get(i2)));
        }
        this.durationNanos = maxDuration;
        this.velocityVector = ComposeLayout.copy(vectorHolder.velocityFromNanos(this.durationNanos, this.initialVector, initialVelocity));
        int size = this.velocityVector.size();
        for (int i3 = 0; i3 < size; i3++) {
            AnimVector v2 = this.velocityVector;
            float component = v2.get(i3);
            float limit = this.vectorHolder.velocityLimit;
            // Each end-velocity component is clamped to the holder's velocityLimit, so a limit of
            // 100 turns 150 into 100 and -150 into -100; velocityAt returns unclamped values
            // before the end.
            v2.set(MathUtils.coerceIn(component, -limit, limit), i3);
        }
    }

    @Override
    public final boolean isInfinite() {
        // Always finite, since the duration is fixed at construction.
        return false;
    }

    @Override
    public final Object valueAt(long j) {
        // Before the end, each component is recomputed from the initial value, the initial
        // velocity and time j into the holder's valueVector, which is reused across calls, and
        // then converted back through fromVector.
        if (!isFinishedAt(j)) {
            ComposeFunction1 fromVector = this.typeConverter.fromVector;
            Vector valueVectorPlaceholder = null;
            AnimVector valueVector = this.vectorHolder.valueVector;
            if (valueVector == null) {
                valueVector = this.initialVector.newVector();
                this.vectorHolder.valueVector = valueVector;
            }
            int size = valueVector.size();
            for (int i = 0; i < size; i++) {
                AnimVector valueVector2 = this.vectorHolder.valueVector;
                if (valueVector2 == null) {
                    CornerTreatment.throwUninitialized("valueVector");
                    throw null;
                }
                valueVector2.set(this.vectorHolder.decay.getValueFromNanos(this.initialVector.get(i), this.initialVelocityVector.get(i), j), i);
            }
            AnimVector valueVector3 = this.vectorHolder.valueVector;
            if (valueVector3 != null) {
                return fromVector.invoke(valueVector3);
            }
            CornerTreatment.throwUninitialized("valueVector");
            throw null;
        }
        return this.targetValue;
    }

    @Override
    public final long getDurationNanos() {
        return this.durationNanos;
    }

    @Override
    public final TypeConverter getTypeConverter() {
        return this.typeConverter;
    }

    @Override
    public final Object getTargetValue() {
        return this.targetValue;
    }

    @Override
    public final AnimVector velocityAt(long j) {
        if (!isFinishedAt(j)) {
            return this.vectorHolder.velocityFromNanos(j, this.initialVector, this.initialVelocityVector);
        }
        // Once finished, the clamped end velocity computed in the constructor is returned instead
        // of a fresh value.
        return this.velocityVector;
    }
}
