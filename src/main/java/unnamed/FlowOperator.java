/*
 * Two-argument callback whose kind byte selects one of several unrelated operations: comparing
 * semantics nodes by traversal index, saving UI state as lists, building departure keys, folding
 * over coroutine context elements, and composing a placeholder. The int constructor always
 * produces kind 4. Each branch casts its arguments to the types it expects, so a wrong
 * kind-argument pairing throws ClassCastException.
 */
package unnamed;

import android.os.Trace;

public final class FlowOperator implements SuspendFunction2 {

    public final byte kind;

    /**
     * The int argument is ignored; this constructor fixes kind at 4, the placeholder branch.
     */
    public FlowOperator(int unused) {
        kind = 4;
    }

    public FlowOperator(byte kind) {
        this.kind = kind;
    }

    @Override
    public final Object apply(Object first, Object second) {
        byte kind = this.kind;
        Unit unit = Unit.INSTANCE;
        boolean flag = true;
        Integer integer = null;
        Object fallback = null;
        switch (kind) {
            case 0: {
                if (first != null || second != null) {
                    ThrowHelpers.throwClassCast();
                }
                return null;
            }
            case 1: {
                // Returns the first non-null argument, or null when both are null.
                return first == null ? second : first;
            }
            case 2: {
                SemanticsNode left = (SemanticsNode) first;
                SemanticsNode right = (SemanticsNode) second;
                // A node with no TRAVERSAL_INDEX entry counts as 0.0. So index -1 sorts before an
                // unset node, and an unset node sorts before index 2, following Float.compare.
                Object zero = 0.0f;
                SemanticsConfig config = left.config;
                SemanticsKey key = SemanticsProperties.TRAVERSAL_INDEX;
                Object leftRaw = config.entries.get(key);
                float leftValue = ((Number) (leftRaw == null ? zero : leftRaw)).floatValue();
                Object rightRaw = right.config.entries.get(key);
                return Float.compare(leftValue, ((Number) (rightRaw != null ? rightRaw : zero)).floatValue());
            }
            case 3: {
                SaverScope scope = (SaverScope) first;
                // Ignores the scope and returns the current StateValue held by the holder owner's
                // state.
                return (StateValue) ((MutableState2) ((SavedStateHolder) second).owner.state).getValue();
            }
            case 4: {
                Composer composer = (Composer) first;
                ((Integer) second).getClass();
                // Renders the placeholder with flags from updateChangedFlags(1); the boxed integer
                // is only null-checked.
                Coroutines.placeholder(ByteUtils.updateChangedFlags(1), composer);
                return unit;
            }
            case 5: {
                ((Integer) first).getClass();
                StationTimetableDeparture departure = (StationTimetableDeparture) second;
                departure.getClass();
                TripInfo trip = departure.trip;
                int stopIndex = departure.stopIndex;
                int destinationId = departure.time.value;
                int tripStart = trip.start;
                int tripEnd = trip.end;
                // Joins the trip start, trip end and stop index with colons, then finishWith adds
                // a colon and the time value. For start 10, end 20 and stop 3, the builder holds
                // "10:20:3" before that last step.
                return Formatter2.finishWith(new StringBuilder().append(tripStart).append(":").append(tripEnd).append(":").append(stopIndex), ":", destinationId);
            }
            case 6: {
                SaverScope scope = (SaverScope) first;
                ScrollMeasurer measurer = (ScrollMeasurer) second;
                // Saves the current start size and a boolean that is true only when the
                // orientation is Vertical.
                return IndexOverflow.listOf(measurer.startSize.current(), (Orientation) measurer.coordinator.getValue() != Orientation.Vertical ? false : flag);
            }
            case 7: {
                Object[] values = new Object[2];
                SaverScope scope = (SaverScope) first;
                PlanSnapshot snapshot = (PlanSnapshot) second;
                // The list holds the saved value first and the saved range second, each saved
                // through its own saver.
                values[0] = Savers.save(snapshot.value, Savers.valueSaver, scope);
                long range = snapshot.range;
                values[1] = Savers.save(new RangeValue(range), Savers.rangeSaver, scope);
                return IndexOverflow.arrayListOf(values);
            }
            case 8: {
                ContextElement element = (ContextElement) second;
                // For a thread-local element, an Integer accumulator of 0 is replaced by the
                // element itself, and any other Integer n becomes n + 1. A non-Integer accumulator
                // counts as 1 and becomes 2. Elements that are not thread-local leave the
                // accumulator unchanged.
                if (element instanceof ThreadLocalElement) {
                    if (first instanceof Integer) {
                        integer = (Integer) first;
                        fallback = integer;
                    }
                    int intValue = fallback != null ? (int) integer : 1;
                    if (intValue == 0) {
                        first = element;
                    } else {
                        first = intValue + 1;
                    }
                }
                return first;
            }
            case 9: {
                ThreadLocalElement current = (ThreadLocalElement) first;
                ContextElement element = (ContextElement) second;
                // Keeps the first thread-local element seen: once set, the accumulator is returned
                // unchanged. Until then, the current element is taken if it is thread-local,
                // otherwise null.
                if (current != null) {
                    return current;
                }
                return element instanceof ThreadLocalElement ? (ThreadLocalElement) element : fallback;
            }
            case 10: {
                ThreadStateBuffer buffer = (ThreadStateBuffer) first;
                ContextElement element = (ContextElement) second;
                // Stores the element at buffer.index, marks its slot in values with Unit, and
                // advances index. Both arrays therefore need a slot for every thread-local element
                // in the context.
                if (element instanceof ThreadLocalElement) {
                    ThreadLocalElement threadElement = (ThreadLocalElement) element;
                    CoroutineContextHolder context = buffer.context;
                    Trace.beginSection(null);
                    Object[] values = buffer.values;
                    int index = buffer.index;
                    values[index] = unit;
                    ThreadLocalElement[] elements = buffer.elements;
                    buffer.index = index + 1;
                    elements[index] = threadElement;
                }
                return buffer;
            }
            case 11: {
                SaverScope scope = (SaverScope) first;
                Object[] values = new Object[3];
                RangeState state = (RangeState) second;
                // Saves start, end and mode as a three-element list in that order.
                values[0] = state.start.current();
                values[1] = state.end.current();
                values[2] = state.mode;
                return IndexOverflow.listOf(values);
            }
            case 12: {
                ((Integer) first).intValue();
                KeyedItem item = (KeyedItem) second;
                item.getClass();
                return item.key;
            }
            default: {
                // Hands the first argument to the default selector; the second must be Unit.
                NodeTypeSelector selector = EmptyValue2.DEFAULT;
                Unit ignored = (Unit) second;
                selector.accept(first);
                return unit;
            }
        }
    }
}
