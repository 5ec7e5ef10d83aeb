/*
 * Static helpers for sequences. filter, map, sortedSequence and take only build sequence objects
 * around a source and do not iterate it. minWith, toList, toArrayList and toSet consume the
 * source. The collectors return shared empty or single-element results for short inputs and a
 * fresh collection otherwise, except toArrayList, which always allocates.
 */
package unnamed;

import java.util.ArrayList;
import java.util.Collections;
import java.util.Comparator;
import java.util.Iterator;
import java.util.LinkedHashSet;
import java.util.List;
import java.util.Set;

public abstract class SequenceExtensions extends SequenceBase {
    public static FilteringSequence filter(IterableSource iterableSource, ActionCallback actionCallback) {
        actionCallback.getClass();
        // filter passes true as the FilteringSequence flag, while sortedSequence passes false.
        return new FilteringSequence(iterableSource, true, actionCallback);
    }

    public static TransformingSequence map(IterableSource iterableSource, ActionCallback actionCallback) {
        actionCallback.getClass();
        return new TransformingSequence(iterableSource, actionCallback);
    }

    public static FilteringSequence sortedSequence(IterableSource iterableSource, ActionCallback actionCallback) {
        // Elements are mapped first, then wrapped in a FilteringSequence that uses a NaturalOrder
        // callback.
        return new FilteringSequence(new TransformingSequence(iterableSource, actionCallback), false, new NaturalOrder((byte) 3));
    }

    public static Object minWith(FilteringSequence sequence, Comparator comparator) {
        SequenceIterator sequenceIterator = new SequenceIterator(sequence);
        // An empty sequence gives null.
        if (!sequenceIterator.hasNext()) {
            return null;
        }
        Object next = sequenceIterator.next();
        while (sequenceIterator.hasNext()) {
            Object next2 = sequenceIterator.next();
            // A later element replaces the current one only when it is strictly smaller, so ties
            // keep the earliest. For 3, 1, 1 the first 1 is returned.
            if (comparator.compare(next, next2) > 0) {
                next = next2;
            }
        }
        return next;
    }

    public static IterableSource take(IterableSource iterableSource, int i) {
        if (i < 0) {
            // A negative count is passed to Logger2.fail with a message, and null is returned if
            // that call comes back.
            Logger2.fail(Formatter2.format(i, "Requested element count ", " is less than zero."));
            return null;
        } else if (i == 0) {
            // A count of zero returns the shared empty sequence without touching the source.
            return EmptySequence.INSTANCE;
        } else {
            if (iterableSource instanceof SliceSource) {
                // A SliceSource handles take itself, and any other source is wrapped in a
                // TakeSequence.
                return ((SliceSource) iterableSource).take(i);
            }
            return new TakeSequence(iterableSource, i);
        }
    }

    public static List toList(IterableSource iterableSource) {
        iterableSource.getClass();
        Iterator it = iterableSource.iterator();
        // An empty source gives EmptyList.INSTANCE and a single element gives a singleton list.
        // Only two or more elements allocate an ArrayList.
        if (!it.hasNext()) {
            return EmptyList.INSTANCE;
        }
        Object next = it.next();
        if (!it.hasNext()) {
            return IndexOverflow.singletonList(next);
        }
        ArrayList arrayList = new ArrayList();
        arrayList.add(next);
        while (it.hasNext()) {
            arrayList.add(it.next());
        }
        return arrayList;
    }

    public static final ArrayList toArrayList(IterableSource iterableSource) {
        ArrayList arrayList = new ArrayList();

        Iterator it = iterableSource.iterator();
        while (it.hasNext()) {
            Object next = it.next();
            arrayList.add(next);
        }
        return arrayList;
    }

    public static Set toSet(IterableSource iterableSource) {
        Iterator it = iterableSource.iterator();
        if (!it.hasNext()) {
            // Uses the same size-based choice as toList.
            return EmptySet.INSTANCE;
        }
        Object next = it.next();
        if (!it.hasNext()) {
            Set singleton = Collections.singleton(next);
            singleton.getClass();
            return singleton;
        }
        // LinkedHashSet keeps first-seen order and drops duplicates, so 2, 1, 2 gives {2, 1}.
        LinkedHashSet linkedHashSet = new LinkedHashSet();
        linkedHashSet.add(next);
        while (it.hasNext()) {
            linkedHashSet.add(it.next());
        }
        return linkedHashSet;
    }
}
