/*
 * Dispatches on the kind byte fixed at construction to one of fifteen two-argument behaviours,
 * each treating payload as a different type. Seven kinds render composable content from the
 * payload with a Composer and fixed changed flags. The rest do other work: check a coroutine
 * context element, consume a sample and store an offset, or signal a job when a changed set meets
 * tracked keys. They may also accumulate pending change sets atomically and schedule a callback,
 * search text for characters, read a classification label, or run an arrangement. Since kind and
 * payload are final, an instance always takes the same branch.
 */
package unnamed;

import android.view.textclassifier.TextClassification;

import java.util.Collection;
import java.util.List;
import java.util.Set;
import java.util.concurrent.atomic.AtomicReference;

public final class TaggedFunction implements SuspendFunction2 {
    public final byte kind;
    public final Object payload;

    /**
     * kind selects the branch of invoke; payload must have the type that branch casts to, or
     * invoke throws ClassCastException.
     */
    public TaggedFunction(Object payload, byte kind) {
        this.kind = kind;
        this.payload = payload;
    }

    @Override
    public final Object invoke(Object p0, Object p1) {
        byte kind = this.kind;
        Object payload = this.payload;
        switch (kind) {
            // Kinds 0, 1, 6, 7, 8, 9 and 12 share one shape. p0 is the Composer, and p1 must be a
            // non-null Integer: the cast or getClass throws otherwise. Its value is not passed on;
            // the changed flags are rebuilt with ByteUtils.changedFlags(1).
            case 0: {
                DispatchTarget dispatchTarget = (DispatchTarget) payload;
                Composer composer = (Composer) p0;
                ((Integer) p1).getClass();
                EmojiInputFilter.targetContent(dispatchTarget, composer, ByteUtils.changedFlags(1));
                Unit unit = Unit.INSTANCE;
                return unit;
            }
            case 1: {
                DispatchSource dispatchSource = (DispatchSource) payload;
                Composer composer2 = (Composer) p0;
                ((Integer) p1).getClass();
                EmojiInputFilter.sourceContent(dispatchSource, composer2, ByteUtils.changedFlags(1));
                Unit unit2 = Unit.INSTANCE;
                return unit2;
            }
            // Folds over context elements: p0 is a running count and p1 an element from the
            // emitting context. An element other than the job key adds one when it is the same
            // instance as in scopeGuard.context, and otherwise sets the count to
            // Integer.MIN_VALUE.
            case 2: {
                ScopeGuard scopeGuard = (ScopeGuard) payload;
                int i3 = (Integer) p0;
                ContextElement contextElement = (ContextElement) p1;
                ContextKey key = contextElement.getKey();
                ContextElement contextElement2 = scopeGuard.context.get(key);
                if (key == PreferencesSerializer.JOB_KEY) {
                    JobKey job = (JobKey) contextElement2;
                    JobKey p = null;
                    JobKey e = (JobKey) contextElement;
                    // Walk up the parent chain until the collecting job or a non-scoped job is reached
                    while (e != null) {
                        if (e == job || !(e instanceof ScopedJob)) {
                            p = e;
                            break;
                        }
                        ScopedJob completableJobImpl = (ScopedJob) e;
                        // The parent handle is read with a volatile Unsafe read at PARENT_OFFSET;
                        // a null handle ends the walk with p still null.
                        JobNode parentHandle = (JobNode) UnsafeAccess.UNSAFE.getObjectVolatile(completableJobImpl, CompletableJob.PARENT_OFFSET);
                        if (parentHandle != null) {
                            e = parentHandle.getParent();
                            continue;
                        }
                        e = null;
                    }
                    // When the collecting context has no job (job null), a walk that finds no
                    // match leaves p null too, so nothing is thrown and the count is not
                    // incremented.
                    if (p != job) {
                        throw new IllegalStateException(("Flow invariant is violated:\n\t\tEmission from another coroutine is detected.\n\t\tChild of " + p + ", expected child of " + job + ".\n\t\tFlowCollector is not thread-safe and concurrent emissions are prohibited.\n\t\tTo mitigate this restriction please use 'channelFlow' builder instead of 'flow'").toString());
                    }
                    if (job != null) {
                        i3++;
                    }
                }
                else if (contextElement != contextElement2) {
                    i3 = Integer.MIN_VALUE;
                }
                else {
                    i3++;
                }

                Integer integer = i3;
                return integer;
            }
            // The sample is consumed before the offset's packed bits are stored into the state's
            // value field.
            case 3: {
                MutableFloatState mutableFloatState = (MutableFloatState) payload;
                Sample sample = (Sample) p0;
                Offset offset = (Offset) p1;
                sample.consume();
                mutableFloatState.value = offset.packedValue;
                Unit unit3 = Unit.INSTANCE;
                return unit3;
            }
            // Under setHolder.lock, tests whether the changed set p0 shares any element with the
            // tracked keys. It uses the keys iterable when keySet is null, and scans keySet
            // directly otherwise.
            case 4: {
                SetHolder setHolder = (SetHolder) payload;
                Set set = (Set) p0;
                Emitter emitter = (Emitter) p1;
                Job job = null;
                Object found = null;
                synchronized (setHolder.lock) {
                    SlotTable mutableObjectSet = setHolder.keySet;
                    if (mutableObjectSet == null) {
                        if (CollectionUtils.containsAny((Iterable) set, setHolder.keys)) {
                            job = setHolder.signal;
                            found = job;
                        }
                    }
                    else {
                        // metadata holds one control byte per slot, eight to a long, and the
                        // slot's element sits in elements at group*8 + slot.
                        Object[] arr5 = mutableObjectSet.elements;
                        long[] longArr6 = mutableObjectSet.metadata;
                        int i4 = longArr6.length - 2;
                        if (i4 >= 0) {
                            int i5 = 0;
                            loop2:
                            while (true) {
                                long l7 = longArr6[i5];
                                // The bit test on the whole word lets a group with no full slots
                                // be skipped without checking its bytes one by one. Inside a
                                // group, a low byte below 128 marks a full slot whose element is
                                // checked.
                                if ((~l7 << 7 & l7 & -9187201950435737472L) != -9187201950435737472L) {
                                    // i6 is 8 for every group before the last and 7 when i5 equals
                                    // i4. For i5 = 0 and i4 = 3, ~(-3) >>> 31 is 0; for i5 = i4,
                                    // ~0 >>> 31 is 1.
                                    int i6 = 8 - (~(i5 - i4) >>> 31);
                                    for (int i7 = 0; i7 < i6; i7++) {
                                        if ((l7 & 255L) < 128L && set.contains(arr5[(i5 << 3) + i7])) {
                                            job = setHolder.signal;
                                            found = job;
                                            break loop2;
                                        }
                                        // Shifts the next slot's control byte into the low eight
                                        // bits.
                                        l7 = l7 >> 8;
                                    }
                                    // A count other than 8 means the last group was just scanned,
                                    // so the loop stops.
                                    if (i6 != 8) {
                                        break;
                                    }
                                }
                                if (i5 == i4) {
                                    break;
                                }
                                else {
                                    i5++;
                                }
                            }
                        }
                    }
                }
                // offer runs after the lock is released, on the signal captured inside it.
                if (found != null) {
                    job.offer(Unit.INSTANCE);
                }
                Unit unit6 = Unit.INSTANCE;
                return unit6;
            }
            // Merges the set p0 into notification.pending without a lock. A null value becomes the
            // set itself, a single Set becomes a list of both, and a List gets the set appended.
            // Any other value is reported and invoke returns null.
            case 5: {
                Notifier notification = (Notifier) payload;
                Set set2 = (Set) p0;
                Emitter notification3 = (Emitter) p1;
                AtomicReference atomicReference = notification.pending;
                retry:
                while (true) {
                    Object localObject = atomicReference.get();
                    Collection collection;
                    if (localObject == null) {
                        collection = (Collection) set2;
                    }
                    else if (localObject instanceof Set) {
                        collection = IndexOverflow.listOfSets(new Set[]{(Set) localObject, set2});
                    }
                    else {
                        if (!(localObject instanceof List)) {
                            ComposeLogger.reportError("Unexpected notification");
                            Logger2.fail();
                            return null;
                        }
                        collection = CollectionUtils.plus((Collection) localObject,
                                IndexOverflow.singletonList(set2));
                    }
                    // If compareAndSet fails because another thread replaced the value, the merge
                    // is rebuilt from the new value. If the value is unchanged, the swap is simply
                    // tried again.
                    while (!atomicReference.compareAndSet(localObject, collection)) {
                        if (atomicReference.get() != localObject) {
                            continue retry;
                        }
                    }
                    // A NodeCallback is posted to the main-thread scheduler only when
                    // shouldSchedule allows it, and only after the merged value is published.
                    if (notification.shouldSchedule()) {
                        MainThreadScheduler mainThreadScheduler = notification.scheduler;
                        mainThreadScheduler.post(new NodeCallback(notification, (byte) 26));
                    }
                    Unit unit7 = Unit.INSTANCE;
                    return unit7;
                }
            }
            case 6: {
                StationDetail stationDetailRoute = (StationDetail) payload;
                Composer composer3 = (Composer) p0;
                ((Integer) p1).getClass();
                Coroutines.stationDetailContent(stationDetailRoute, composer3, ByteUtils.changedFlags(1));
                Unit unit8 = Unit.INSTANCE;
                return unit8;
            }
            case 7: {
                StationDetailSchedule stationDetailSchedule = (StationDetailSchedule) payload;
                Composer composer4 = (Composer) p0;
                ((Integer) p1).getClass();
                Coroutines.scheduleContent(stationDetailSchedule, composer4, ByteUtils.changedFlags(1));
                Unit unit9 = Unit.INSTANCE;
                return unit9;
            }
            case 8: {
                StationTimetableService service = (StationTimetableService) payload;
                Composer composer5 = (Composer) p0;
                ((Integer) p1).getClass();
                MatrixUtils.serviceContent(service, composer5, ByteUtils.changedFlags(1));
                Unit unit10 = Unit.INSTANCE;
                return unit10;
            }
            case 9: {
                ComposableSpec composableSpec = (ComposableSpec) payload;
                Composer composer6 = (Composer) p0;
                ((Integer) p1).getClass();
                ComposableLambdas.specContent(composableSpec, composer6, ByteUtils.changedFlags(1));
                Unit unit11 = Unit.INSTANCE;
                return unit11;
            }
            // Finds the first character from the payload array in p0, starting at index p1. It
            // returns a pair of that index and 1, or null when indexOfAny gives a negative result.
            // Example: payload {',', ';'}, text "a,b", start 0 gives (1, 1).
            case 10: {
                char[] c3 = (char[]) payload;
                CharSequence charSequence13 = (CharSequence) p0;
                int i13 = (Integer) p1;
                charSequence13.getClass();
                int index = StringSplitter.indexOfAny(charSequence13, c3, i13, false);
                ValueHolder valueHolder = null;
                if (index >= 0) {
                    Integer integer3 = index;
                    Integer integer2 = 1;
                    valueHolder = new ValueHolder(integer3, integer2);
                }
                return valueHolder;
            }
            // Reads the classification label inside a composer group with a fixed key;
            // String.valueOf turns a null label into the text "null".
            case 11: {
                TextClassification classification = (TextClassification) payload;
                Composer composer7 = (Composer) p0;
                ((Integer) p1).intValue();
                composer7.startGroup(950061013);
                String string = String.valueOf(classification.getLabel());
                composer7.endGroup(false);
                return string;
            }
            case 12: {
                ContentSlot formatter = (ContentSlot) payload;
                Composer composer8 = (Composer) p0;
                ((Integer) p1).getClass();
                formatter.render(ByteUtils.changedFlags(1), composer8);
                Unit unit12 = Unit.INSTANCE;
                return unit12;
            }
            // Arranges along the height (the low 32 bits of the size) starting from 0, and keeps
            // only the low 32 bits of the result.
            case 13: {
                Arrangement rowHorizontal = (Arrangement) payload;
                SizeHolder sizeHolder = (SizeHolder) p0;
                Direction direction = (Direction) p1;
                long arranged = rowHorizontal.arrange(0, (int) (sizeHolder.packedValue & 0xffffffffL)) & 0xffffffffL;
                return new LongValue(arranged);
            }
            // Any kind above 13 passes the full packed size and the direction to Arranger.arrange
            // and boxes the result.
            default: {
                Arranger arrangement = (Arranger) payload;
                SizeHolder sizeHolder2 = (SizeHolder) p0;
                Direction direction2 = (Direction) p1;
                long arrangement3 = arrangement.arrange(0L, sizeHolder2.packedValue, direction2);
                LongValue longValue = new LongValue(arrangement3);
                return longValue;
            }
        }
    }

    public TaggedFunction(Object payload, int marker, byte kind) {
        this.kind = kind;
        this.payload = payload;
    }
}
