/*
 * Static helpers for several UI tasks: fitting points, rectangles and insets into view sizes;
 * one-dimensional focus search over a tree of modifier nodes; ellipsis offsets and character
 * boundaries in text layouts; building parse trees for padded numbers; walking semantics nodes;
 * and small composable wrappers. The focus search methods call one another. searchForwardFromNode
 * and searchBackwardFromNode branch on a node's focus state. They descend through searchForward
 * and searchBackward, which collect and sort focus-target children, and move sideways through
 * searchSiblings and searchWithinParent until the ActionDispatcher is invoked on a chosen node.
 * Many geometry helpers read a long that packs two 32-bit halves: x or width in the high half and
 * y or height in the low half, as float bits for points and as ints for sizes.
 */
package unnamed;

import android.content.ContentResolver;
import android.content.Context;
import android.graphics.Matrix;
import android.graphics.Paint;
import android.net.Uri;
import android.os.ParcelFileDescriptor;
import android.text.Layout;
import android.text.Spanned;

import java.io.FileInputStream;
import java.io.IOException;
import java.io.Serializable;
import java.nio.MappedByteBuffer;
import java.nio.channels.FileChannel;
import java.text.BreakIterator;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Iterator;
import java.util.List;
import java.util.Map;
import java.util.concurrent.Executor;
import java.util.logging.Level;

/**
 * Abstract, and implements MetadataSource through the members at the end of the class as an empty
 * source, so any concrete subclass inherits that empty metadata behaviour.
 */
public abstract class LayoutUtils implements MetadataSource {
    /**
     * Returns the axis-aligned bounding box of the Offset points that have finite coordinates, or
     * null when there are none. Each coordinate is unpacked by reinterpreting a 32-bit half of the
     * long as a float, and four separate passes find minX, minY, maxX and maxY. Example: (1,5),
     * (3,-2) and (NaN,0) give the rectangle (1,-2,3,5), because the NaN point is filtered out.
     */
    public static final RectF2 findBounds(List list) {
        List validList = new ArrayList();
        for (Object element : list) {
            long packed = ((Offset) element).packed;
            // keeps only points whose coordinates are finite
            if (Math.abs(Float.intBitsToFloat((int) (packed >> 32))) <= Float.MAX_VALUE
                    && Math.abs(Float.intBitsToFloat((int) (packed & 4294967295L))) <= Float.MAX_VALUE) {
                validList.add(element);
            }
        }
        // Returns null both for an empty input and when every point was non-finite, so callers
        // must handle null.
        if (validList.isEmpty()) {
            return null;
        }

        Iterator it = validList.iterator();
        if (!it.hasNext()) {
            AppLogger.throwEmptyCollection();
            return null;
        }
        // Each pass starts from the first valid point rather than from an infinity sentinel, so
        // every edge of the result is an actual coordinate from the list.
        Object e = it.next();
        float minX = Float.intBitsToFloat((int) (((Offset) e).packed >> 32));
        while (true) {
            if (it.hasNext()) {
                minX = Math.min(minX, Float.intBitsToFloat((int) (((Offset) it.next()).packed >> 32)));
            } else {
                Iterator it2 = validList.iterator();
                if (!it2.hasNext()) {
                    AppLogger.throwEmptyCollection();
                    return null;
                }
                Object e2 = it2.next();
                float minY = Float.intBitsToFloat((int) (((Offset) e2).packed & 4294967295L));
                while (it2.hasNext()) {
                    minY = Math.min(minY, Float.intBitsToFloat((int) (((Offset) it2.next()).packed & 4294967295L)));
                }
                Iterator it3 = validList.iterator();
                if (!it3.hasNext()) {
                    AppLogger.throwEmptyCollection();
                    return null;
                }
                Object e3 = it3.next();
                float maxX = Float.intBitsToFloat((int) (((Offset) e3).packed >> 32));
                while (it3.hasNext()) {
                    maxX = Math.max(maxX, Float.intBitsToFloat((int) (((Offset) it3.next()).packed >> 32)));
                }
                Iterator it4 = validList.iterator();
                if (!it4.hasNext()) {
                    AppLogger.throwEmptyCollection();
                    return null;
                }
                Object e4 = it4.next();
                float maxY = Float.intBitsToFloat((int) (((Offset) e4).packed & 4294967295L));
                while (it4.hasNext()) {
                    maxY = Math.max(maxY, Float.intBitsToFloat((int) (((Offset) it4.next()).packed & 4294967295L)));
                }
                return new RectF2(minX, minY, maxX, maxY);
            }
        }
    }

    /**
     * Collects the nearest focus-target descendants of parent, sorts them into focus-tree order,
     * and tries them from last to first. It returns true at the first child that passes
     * hasFocusedChildNode and for which searchBackwardFromNode succeeds. Targets nested below
     * another target are not collected here; they are reached later through the recursive search
     * on that target.
     */
    public static final boolean searchBackward(FocusTargetNode parent, ActionDispatcher dispatcher) {
        FocusTargetNode node;
        // Growable buffer of collected targets; index counts how many slots are filled.
        Object[] children = new FocusTargetNode[16];
        if (!parent.node.isAttached) {
            ThrowUtils.throwIllegalState("visitChildren called on an unattached node");
        }
        int index = 0;
        NodeVector stack = new NodeVector(new NodeBase[16]);
        NodeBase it = parent.node;
        // The depth-first stack is seeded with the parent's own child chain or, when that chain is
        // empty, with the children of the parent's layout node.
        NodeBase t = it.child;
        if (t == null) {
            NodeChainUtils.addLayoutChildren(stack, it);
        } else {
            stack.add(t);
        }
        while (stack.size != 0) {
            NodeBase entry = (NodeBase) stack.removeAt(stack.size - 1);
            // 0x400 marks focus target nodes
            if ((entry.aggregateChildKindSet & 0x400) == 0) {
                NodeChainUtils.addLayoutChildren(stack, entry);
            } else {
                NodeBase it2 = entry;
                // Walks down the chain to the first node that carries the bit itself; the break
                // after handling it means nodes further down this chain are not visited.
                while (it2 != null) {
                    if ((it2.kindSet & 0x400) != 0) {
                        NodeVector branches = null;
                        while (it2 != null) {
                            if (it2 instanceof FocusTargetNode) {
                                FocusTargetNode node2 = (FocusTargetNode) it2;
                                int k = index + 1;
                                // Doubles the capacity when full: the 17th target grows the buffer
                                // from 16 to 32 slots, and the existing entries are copied over.
                                if (children.length < k) {
                                    Object[] result = new Object[Math.max(k, children.length * 2)];
                                    System.arraycopy(children, 0, result, 0, children.length);
                                    children = result;
                                }
                                children[index] = node2;
                                index = k;
                            } else if ((it2.kindSet & 0x400) != 0 && it2 instanceof DelegateHolder) {
                                // A delegate holder is expanded into its delegates that carry the
                                // bit. With exactly one, the loop simply continues on it without
                                // allocating. With two or more, all of them (and the node held so
                                // far) go onto the branches vector to be popped one at a time.
                                NodeBase delegate = ((DelegateHolder) it2).delegate;
                                int size = 0;
                                while (delegate != null) {
                                    if ((delegate.kindSet & 0x400) != 0) {
                                        size += 1;
                                        if (size == 1) {
                                            it2 = delegate;
                                        } else {
                                            if (branches == null) {
                                                branches = new NodeVector(new NodeBase[16]);
                                            }
                                            if (it2 != null) {
                                                branches.add(it2);
                                                it2 = null;
                                            }
                                            branches.add(delegate);
                                        }
                                    }
                                    delegate = delegate.child;
                                }
                                if (size == 1) {
                                    continue;
                                }
                            }
                            // Takes the next pending delegate branch, or null when none remain,
                            // which ends this chain.
                            it2 = NodeChainUtils.popOrNull(branches);
                        }
                        break;
                    }
                    it2 = it2.child;
                }
            }
        }
        // Only the first index slots are sorted, because the unused tail of the buffer is null.
        Arrays.sort(children, 0, index, ComparatorKey.focusTreeOrder);
        // Starts from the highest index so the backward search tries the last child in focus order
        // first.
        int j = index - 1;
        if (j < children.length) {
            for (; j >= 0; j--) {
                node = (FocusTargetNode) children[j];
                if (RouteUiKt2.hasFocusedChildNode(node) && searchBackwardFromNode(node, dispatcher)) {
                    return true;
                }
            }
        }
        return false;
    }

    /**
     * Collects and sorts focus-target children exactly as searchBackward does, but tries them from
     * first to last with searchForwardFromNode. It returns true at the first success and false
     * when no child succeeds or there are no children.
     */
    public static final boolean searchForward(FocusTargetNode parent, ActionDispatcher dispatcher) {
        FocusTargetNode node;
        Object[] children = new FocusTargetNode[16];
        if (!parent.node.isAttached) {
            ThrowUtils.throwIllegalState("visitChildren called on an unattached node");
        }
        int index = 0;
        NodeVector stack = new NodeVector(new NodeBase[16]);
        NodeBase it = parent.node;
        NodeBase t = it.child;
        if (t == null) {
            NodeChainUtils.addLayoutChildren(stack, it);
        } else {
            stack.add(t);
        }
        while (stack.size != 0) {
            NodeBase entry = (NodeBase) stack.removeAt(stack.size - 1);
            if ((entry.aggregateChildKindSet & 0x400) == 0) {
                NodeChainUtils.addLayoutChildren(stack, entry);
            } else {
                NodeBase it2 = entry;
                while (it2 != null) {
                    if ((it2.kindSet & 0x400) != 0) {
                        NodeVector branches = null;
                        while (it2 != null) {
                            if (it2 instanceof FocusTargetNode) {
                                FocusTargetNode node2 = (FocusTargetNode) it2;
                                int k = index + 1;
                                if (children.length < k) {
                                    Object[] result = new Object[Math.max(k, children.length * 2)];
                                    System.arraycopy(children, 0, result, 0, children.length);
                                    children = result;
                                }
                                children[index] = node2;
                                index = k;
                            } else if ((it2.kindSet & 0x400) != 0 && it2 instanceof DelegateHolder) {
                                NodeBase delegate = ((DelegateHolder) it2).delegate;
                                int size = 0;
                                while (delegate != null) {
                                    if ((delegate.kindSet & 0x400) != 0) {
                                        size += 1;
                                        if (size == 1) {
                                            it2 = delegate;
                                        } else {
                                            if (branches == null) {
                                                branches = new NodeVector(new NodeBase[16]);
                                            }
                                            if (it2 != null) {
                                                branches.add(it2);
                                                it2 = null;
                                            }
                                            branches.add(delegate);
                                        }
                                    }
                                    delegate = delegate.child;
                                }
                                if (size == 1) {
                                    continue;
                                }
                            }
                            it2 = NodeChainUtils.popOrNull(branches);
                        }
                        break;
                    }
                    it2 = it2.child;
                }
            }
        }
        Arrays.sort(children, 0, index, ComparatorKey.focusTreeOrder);
        // Ascending order: the earliest child in focus-tree order gets the first chance to take
        // focus.
        for (int position = 0; position < index; position++) {
            node = (FocusTargetNode) children[position];
            if (RouteUiKt2.hasFocusedChildNode(node) && searchForwardFromNode(node, dispatcher)) {
                return true;
            }
        }
        return false;
    }

    /**
     * Appends a KeyEventHandlerView wrapping the handler to the end of the given chain through
     * then, so it comes after every modifier already in the chain.
     */
    public static ModifierChain withKeyHandler(ModifierChain modifier, Target keyEventHandler) {
        return modifier.then(new KeyEventHandlerView(keyEventHandler));
    }

    /**
     * Keeps a MutableState in one remembered slot, created from initial on the first composition.
     * A MetroDataLoadLambda bound to the producer and that state goes in a second slot. The lambda
     * is rebuilt whenever the producer instance changes and is launched as an effect keyed by
     * key1, key2 and key3. The state object is returned right away. The two rememberedValue reads
     * must stay in this order, because the composer hands out slots by position.
     */
    public static final MutableState rememberCachedState(Object initial, Object key1, Object key2, SiteLanguage key3,
            SuspendFunction2 producer, Composer composer, int changedFlags) {
        Object value = composer.rememberedValue();
        EmptyMarker empty = Empty.VALUE;
        // The Empty.VALUE marker means nothing was remembered yet, so the state is created only
        // once per slot.
        if (value == empty) {
            value = MutableStates.of(initial);
            composer.updateRememberedValue(value);
        }
        MutableState state = (MutableState) value;
        boolean producerChanged = composer.changedInstance(producer);
        Object effect = composer.rememberedValue();
        // Rebuilding on a changed producer stops the effect from keeping a stale producer in its
        // closure.
        if (producerChanged || effect == empty) {
            effect = new MetroDataLoadLambda(producer, state, null, (byte) 2);
            composer.updateRememberedValue(effect);
        }
        RouteUiKt.launchedEffect(key1, key2, key3, (SuspendFunction2) effect, composer);
        return state;
    }

    /**
     * Limits top plus bottom to half of the height in the low 32 bits of packedPixels. Each target
     * inset is clamped into [0, current], and then the pair is either scaled down to the limit or
     * interpolated back toward the current values until the sum equals the limit. Left and right
     * are kept. The insets are returned unchanged when the height is not positive or the sum
     * already fits.
     */
    public static final NetworkFrameInsets fitRectToBounds(long packedPixels, NetworkFrameInsets insets, NetworkFrameInsets targetInsets) {
        float top = insets.top;
        float bottom = insets.bottom;
        int height = (int) (packedPixels & 4294967295L);
        if (height > 0) {
            float total = top + bottom;
            float limit = height * 0.5F;
            if (!(total <= limit)) {
                float targetTop = targetInsets.top;
                float fraction = 0.0F;
                // Clamping keeps each target between zero and the inset it replaces, so the
                // adjustment can only shrink an inset.
                float clampedTop = MathUtils.coerceIn(targetTop, 0.0F, top);
                float clampedBottom = MathUtils.coerceIn(targetInsets.bottom, 0.0F, bottom);
                float clampedTotal = clampedTop + clampedBottom;
                FrameInfo result;
                if (clampedTotal >= limit) {
                    // When even the clamped targets reach the limit, both are scaled by the same
                    // factor, with the divisor floored at 1. Example: limit 50 and clamped 40 and
                    // 20 give scale 50/60, so the new values are about 33.3 and 16.7.
                    float scale = limit / (clampedTotal < 1.0F ? 1.0F : clampedTotal);
                    Float newTop = clampedTop * scale;
                    Float newBottom = clampedBottom * scale;
                    result = new FrameInfo(newTop, newBottom);
                } else {
                    // Otherwise the amount still needed is spread in proportion to what each inset
                    // can give back. Example: height 100 (limit 50), current top 40 and bottom 30,
                    // targets 10 and 10. Then range = 70-20 = 50 and fraction = 30/50 = 0.6, so
                    // top = 30*0.6+10 = 28 and bottom = 20*0.6+10 = 22, which sum to 50.
                    float range = total - clampedTotal;
                    // A non-positive range leaves fraction at 0, which yields the clamped targets
                    // unchanged.
                    if (!(range <= 0.0F)) {
                        fraction = (limit - clampedTotal) / range;
                    }
                    Float newTop = (top - clampedTop) * fraction + clampedTop;
                    Float newBottom = (bottom - clampedBottom) * fraction + clampedBottom;
                    result = new FrameInfo(newTop, newBottom);
                }
                float resultTop = ((Number) result.first).floatValue();
                float resultBottom = ((Number) result.second).floatValue();
                return new NetworkFrameInsets(insets.left, resultTop, insets.right, resultBottom);
            }
        }
        return insets;
    }

    /**
     * Searches among the focus-target children of node, which must be in the ActiveParent state,
     * for one after node1 in direction i (1 forward, 2 backward). Node1 itself is not searched. If
     * forward finds nothing, the result is false. If backward finds nothing and node can focus,
     * the dispatcher is invoked on node itself, but only when a focus-target ancestor of node
     * exists. Any other i, or a node not in ActiveParent, reports a failure and returns false.
     */
    public static final boolean searchWithinParent(FocusTargetNode node, FocusTargetNode node1, int i, ActionDispatcher dispatcher) {
        if (node.getFocusState() == FocusState.ActiveParent) {
            Object[] children = new FocusTargetNode[16];
            if (!node.node.isAttached) {
                ThrowUtils.throwIllegalState("visitChildren called on an unattached node");
            }
            int index = 0;
            NodeVector stack = new NodeVector(new NodeBase[16]);
            NodeBase it = node.node;
            NodeBase t = it.child;
            if (t == null) {
                NodeChainUtils.addLayoutChildren(stack, it);
            } else {
                stack.add(t);
            }
            while (stack.size != 0) {
                NodeBase entry = (NodeBase) stack.removeAt(stack.size - 1);
                if ((entry.aggregateChildKindSet & 0x400) == 0) {
                    NodeChainUtils.addLayoutChildren(stack, entry);
                } else {
                    NodeBase it2 = entry;
                    while (it2 != null) {
                        if ((it2.kindSet & 0x400) != 0) {
                            NodeVector branches = null;
                            while (it2 != null) {
                                if (it2 instanceof FocusTargetNode) {
                                    FocusTargetNode node4 = (FocusTargetNode) it2;
                                    int k = index + 1;
                                    if (children.length < k) {
                                        Object[] result = new Object[Math.max(k, children.length * 2)];
                                        System.arraycopy(children, 0, result, 0, children.length);
                                        children = result;
                                    }
                                    children[index] = node4;
                                    index = k;
                                } else if ((it2.kindSet & 0x400) != 0 && it2 instanceof DelegateHolder) {
                                    NodeBase delegate = ((DelegateHolder) it2).delegate;
                                    int size = 0;
                                    while (delegate != null) {
                                        if ((delegate.kindSet & 0x400) != 0) {
                                            size += 1;
                                            if (size == 1) {
                                                it2 = delegate;
                                            } else {
                                                if (branches == null) {
                                                    branches = new NodeVector(new NodeBase[16]);
                                                }
                                                if (it2 != null) {
                                                    branches.add(it2);
                                                    it2 = null;
                                                }
                                                branches.add(delegate);
                                            }
                                        }
                                        delegate = delegate.child;
                                    }
                                    if (size == 1) {
                                        continue;
                                    }
                                }
                                it2 = NodeChainUtils.popOrNull(branches);
                            }
                            break;
                        }
                        it2 = it2.child;
                    }
                }
            }
            // Child collection above matches searchBackward; after sorting, the position of node1
            // in this list decides which children are eligible.
            Arrays.sort(children, 0, index, ComparatorKey.focusTreeOrder);
            boolean isAfterFocusedChild = false;
            if (i == 1) {
                IndexRange range = MathUtils.until(0, index);
                int first = range.first;
                int last = range.last;
                // The first <= last check skips the loop when the range is empty.
                if (first <= last) {
                    while (true) {
                        // The flag is tested before the equality check, so only children strictly
                        // after node1 are tried. Example: with [A, B, C] and node1 = B, A is
                        // skipped, B sets the flag, and only C is searched.
                        if (isAfterFocusedChild) {
                            FocusTargetNode node5 = (FocusTargetNode) children[first];
                            if (RouteUiKt2.hasFocusedChildNode(node5)
                                    && searchForwardFromNode(node5, dispatcher)) {
                                return true;
                            }
                        }
                        if (RouteUiKt.equalsNullSafe(children[first], node1)) {
                            isAfterFocusedChild = true;
                        }
                        if (first == last) {
                            break;
                        } else {
                            first++;
                        }
                    }
                }
            } else if (i == 2) {
                IndexRange range = MathUtils.until(0, index);
                int first = range.first;
                int last = range.last;
                if (first <= last) {
                    while (true) {
                        // Mirror of the forward loop, walking from the last child down: with [A,
                        // B, C] and node1 = B, only A is tried.
                        if (isAfterFocusedChild) {
                            FocusTargetNode node5 = (FocusTargetNode) children[last];
                            if (RouteUiKt2.hasFocusedChildNode(node5)
                                    && searchBackwardFromNode(node5, dispatcher)) {
                                return true;
                            }
                        }
                        if (RouteUiKt.equalsNullSafe(children[last], node1)) {
                            isAfterFocusedChild = true;
                        }
                        if (last == first) {
                            break;
                        } else {
                            last--;
                        }
                    }
                }
            } else {
                Logger2.fail("This function should only be used for 1-D focus search");
                return false;
            }
            // Forward search never falls back to the parent; in the backward direction the parent
            // is the next stop, and only if it can take focus.
            if (i == 1 || !node.fetchFocusProperties().canFocus) {
                return false;
            } else {
                if (!node.node.isAttached) {
                    ThrowUtils.throwIllegalState("visitAncestors called on an unattached node");
                }
                // Looks for the nearest focus-target ancestor. It starts at the node just above
                // node in its own chain and then moves to the tail of each parent layout node's
                // chain. Layout nodes whose head lacks the aggregate focus bit are skipped.
                NodeBase ancestor = null;
                NodeBase it3 = node.node.parent;
                EffectKeys layoutNode = NodeChainUtils.requireLayoutNode(node);
                ancestors:
                while (layoutNode != null) {
                    if ((layoutNode.nodes.head.aggregateChildKindSet & 0x400) != 0) {
                        for (; it3 != null; it3 = it3.parent) {
                            if ((it3.kindSet & 0x400) != 0) {
                                NodeBase candidate = it3;
                                NodeVector vector = null;

                                while (candidate != null) {
                                    if (candidate instanceof FocusTargetNode) {
                                        ancestor = candidate;
                                        // The labelled break leaves both the chain walk and the
                                        // layout-node walk at the first target found, including
                                        // one reached through a delegate.
                                        break ancestors;
                                    } else if ((candidate.kindSet & 0x400) != 0 && candidate instanceof DelegateHolder) {
                                        NodeBase delegate = ((DelegateHolder) candidate).delegate;
                                        int count = 0;

                                        while (delegate != null) {
                                            if ((delegate.kindSet & 0x400) != 0) {
                                                count++;
                                                if (count == 1) {
                                                    candidate = delegate;
                                                } else {
                                                    if (vector == null) {
                                                        vector = new NodeVector(new NodeBase[16]);
                                                    }

                                                    if (candidate != null) {
                                                        vector.add(candidate);
                                                        candidate = null;
                                                    }

                                                    vector.add(delegate);
                                                }
                                            }

                                            delegate = delegate.child;
                                        }

                                        if (count == 1) {
                                            continue;
                                        }
                                    }

                                    candidate = NodeChainUtils.popOrNull(vector);
                                }
                            }
                        }
                    }

                    layoutNode = layoutNode.getParent();
                    NodeChain chain;
                    it3 = layoutNode != null && (chain = layoutNode.nodes) != null ? chain.tail : null;
                }
                // The dispatcher receives node, not the ancestor; the ancestor only has to exist.
                return ancestor != null ? (Boolean) dispatcher.invoke(node) : false;
            }
        } else {
            Logger2.fail("This function should only be used within a parent that has focus.");
            return false;
        }
    }

    /**
     * Linear scan over the layout-node-to-holder map that returns the value whose key has id i, or
     * null when none matches. If several keys share the id, the first in the map's iteration order
     * wins.
     */
    public static final SwitchController findHolderByNodeId(ViewHolderHost holders, int i) {
        Iterator iterator = ((Iterable) holders.getLayoutNodeToHolder().entrySet()).iterator();
        Object next;
        do {
            if (!iterator.hasNext()) {
                next = null;
                break;
            }
            next = iterator.next();
        } while (((EffectKeys) ((Map.Entry) next).getKey()).id != i);
        Map.Entry entry = (Map.Entry) next;
        if (entry != null) {
            return (SwitchController) entry.getValue();
        }
        return null;
    }

    /**
     * Builds a parse tree for a number field that may be left-padded with spaces. start is the
     * minimum length and maxLength the maximum, both counting the sign character when signed; a
     * null maxDigits means unbounded. Widths from start up to min(maxLength, padding) each get a
     * node with two branches: exactly that many digits, or one space followed by the parser for
     * the next narrower width. Example: minDigits 1, no maximum, padding 3 and unsigned accepts
     * "123", " 12" and "  1" as the width-3 field, plus 4 or more digits through the final branch.
     */
    public static final ParseNode createPaddedNumberParser(Integer minDigits, Integer maxDigits, Integer spacePadding,
            FieldSetter setter, String name, boolean signed) {
        int start = minDigits.intValue() + (signed ? 1 : 0);
        int maxLength;
        if (maxDigits != null) {
            maxLength = maxDigits.intValue();
            if (signed) {
                maxLength++;
            }
        } else {
            maxLength = Integer.MAX_VALUE;
        }
        int padding;
        if (spacePadding != null) {
            padding = spacePadding;
        } else {
            padding = 0;
        }
        int min = Math.min(maxLength, padding);
        // When padding does not exceed the minimum length, no space branches are needed and a
        // single parser for lengths start..maxLength is returned.
        if (start >= min) {
            return createNumberParser(signed, setter, name, start, maxLength);
        }
        ParseNode parser = createNumberParser(signed, setter, name, start, start);
        EmptyItems empty;
        // each step either reads one more digit or accepts a leading space
        while (true) {
            empty = EmptyItems.INSTANCE;
            if (start >= min) {
                break;
            }
            // Java evaluates arguments left to right, so ++start raises start first and the second
            // argument sees the new value: the digit branch parses exactly the new width.
            parser = new ParseNode(empty,
                    ListUtils.listOf(new ParseNode[]{createNumberParser(signed, setter, name, ++start, start),
                            ParseNodes.concat(ListUtils.listOf(new ParseNode[]{
                                    new ParseNode(ListUtils.singletonList(new LiteralOperation(" ")), empty), parser}))}));
        }
        // Padding wider than the maximum length becomes a fixed run of spaces before the padded
        // field. Example: padding 5 and maxLength 3 give two literal spaces followed by the
        // width-3 parser.
        if (padding > maxLength) {
            ParseNode[] nodes = new ParseNode[2];
            LiteralOperation spaces = new LiteralOperation(TextTools.repeat(padding - maxLength, " "));
            nodes[0] = new ParseNode(ListUtils.singletonList(spaces), empty);
            nodes[1] = parser;
            return ParseNodes.concat(ListUtils.listOf(nodes));
        }
        if (padding == maxLength) {
            return parser;
        }
        // Padding below maxLength adds a branch for unpadded numbers of lengths padding+1 through
        // maxLength next to the padded-field parser.
        return new ParseNode(empty, ListUtils.listOf(new ParseNode[]{createNumberParser(signed, setter, name, ++padding, maxLength), parser}));
    }

    /**
     * Needs room for at least one digit (maxLength at least 2 when signed, 1 otherwise); otherwise
     * it reports a failure and returns null. The node holds a literal "-" when signed, followed by
     * a digit span whose bounds exclude the sign. Example: signed with lengths 2..4 gives "-" then
     * 1 to 3 digits.
     */
    public static final ParseNode createNumberParser(boolean signed, FieldSetter setter, String name, int minLength, int maxLength) {
        if (maxLength >= (signed ? 1 : 0) + 1) {
            ListBuilder operations = ListUtils.newListBuilder();
            if (signed) {
                operations.add(new LiteralOperation("-"));
            }
            operations.add(new NumberSpanOperation(ListUtils.singletonList(new UnsignedNumberConsumer(
                    Integer.valueOf(minLength - (signed ? 1 : 0)), Integer.valueOf(maxLength - (signed ? 1 : 0)),
                    setter, name, signed))));
            ListBuilder built = ListUtils.build(operations);
            return new ParseNode(built, EmptyItems.INSTANCE);
        }
        Logger2.fail("Check failed.");
        return null;
    }

    /**
     * Maps a role code to a platform widget class name; codes 2, 4 and any code not listed return
     * null.
     */
    public static final String getWidgetClassName(int role) {
        if (role == 0) {
            return "android.widget.Button";
        } else if (role == 1) {
            return "android.widget.CheckBox";
        } else if (role == 3) {
            return "android.widget.RadioButton";
        } else if (role == 5) {
            return "android.widget.ImageView";
        } else if (role == 6) {
            return "android.widget.Spinner";
        } else {
            return role == 7 ? "android.widget.NumberPicker" : null;
        }
    }

    /**
     * Depth-first walk over the semantics tree below s that reports each scrollable node to infos.
     * Hidden nodes, nodes marked invisibleToUser, and nodes whose rounded bounds are empty are
     * dropped together with their subtrees. A node counts as scrollable when it has a scroll-by
     * action and a scroll axis range whose max value is above 0. Such a node is reported at depth
     * nodeDepth+1 and its subtree is handled by a recursive call, so nested scrollables get deeper
     * depths. Other nodes have their children pushed onto the same stack.
     */
    public static final void collectSemanticsNodes(SemanticsNodeHolder s, int nodeDepth, NodeInfoSink infos) {
        NodeVector queue = new NodeVector(new SemanticsNodeHolder[16]);
        List children = s.getChildren(false, false);

        while (true) {
            // Children are appended at the end and popped from the end, so the last child of a
            // node is examined first.
            queue.addAll(queue.size, children);

            while (true) {
                int remaining = queue.size;
                if (remaining == 0) {
                    return;
                }
                remaining--;
                SemanticsNodeHolder child = (SemanticsNodeHolder) queue.removeAt(remaining);
                boolean hidden = EmojiInputFilter.isHidden(child);
                SemanticsConfigHolder config = child.config;
                PropertyMap props = config.props;
                if (!hidden && !props.contains(SemanticsKeys.invisibleToUser)) {
                    NodeCoordinator coordinator = child.findCoordinator();
                    // Every visible semantics node is required to have a coordinator; a missing
                    // one throws IllegalStateException.
                    if (coordinator == null) {
                        throw StringFormat.illegalState("Expected semantics node to have a coordinator.");
                    }

                    IntBounds bounds = StringUtil.roundToIntRect(StringResources.boundsOf(coordinator, true));
                    // Zero-width or zero-height bounds after rounding fail this test, so
                    // off-screen or collapsed nodes are skipped with their subtrees.
                    if (bounds.left < bounds.right && bounds.top < bounds.bottom) {
                        SemanticsKey scrollKey = SemanticsActionKeys.scrollByAction;
                        Object scrollValue = config.props.get(scrollKey);
                        Object rangeValue = null;
                        if (scrollValue == null) {
                            scrollValue = null;
                        }

                        SuspendFunction2 scrollAction = (SuspendFunction2) scrollValue;
                        Object axisValue = props.get(SemanticsKeys.scrollAxisRange);
                        if (axisValue != null) {
                            rangeValue = axisValue;
                        }

                        ScrollAxisRange axisRange = (ScrollAxisRange) rangeValue;
                        if (scrollAction != null && axisRange != null && ((Number) axisRange.maxValue.invoke()).floatValue() > 0.0F) {
                            int depth = 1 + nodeDepth;
                            infos.accept(new ScrollableNodeInfo(child, depth, bounds, coordinator));
                            collectSemanticsNodes(child, depth, infos);
                            // The scrollable node's children were already handled by the
                            // recursion, so they are not pushed onto this stack again.
                            continue;
                        }

                        // Breaking to the outer loop pushes these children before the next pop.
                        children = child.getChildren(false, false);
                        break;
                    }
                }
            }
        }
    }

    /**
     * Runs the logging work asynchronously: a DelayedTask built from priority, exception, message
     * and args is wrapped in a ContextTask with the caller's current trace context and a new
     * TaskToken, then handed to executor. The method returns without waiting for it to run.
     */
    public static final void logAsync(Level priority, Executor executor, Exception e, String message, Object... args) {
        DelayedTask task = new DelayedTask((byte) 11, priority, e, message, args, false);
        int flags = TraceSettings.flags;
        TraceContext context = TraceContexts.current();
        TaskToken token = new TaskToken();
        executor.execute(new ContextTask((byte) 14, token, context, task, false));
    }

    /**
     * Restartable composable that provides two composition locals and renders content inside them.
     * The locals are a DefaultShape built from color, and the current local style merged with
     * slots. Each parameter gets three bits of dirty flags from the composer's change checks: 4 or
     * 2 for color, 32 or 16 for slots, 256 or 128 for content. Flags the caller already supplied
     * in i are kept.
     */
    public static final void renderWithColor(long color, StyleSpec slots, SuspendFunction2 content, Composer composer, int i) {
        composer.startRestartGroup(-684938728);
        int dirty;
        if ((i & 6) == 0) {
            dirty = (composer.changedLong(color) ? 4 : 2) | i;
        } else {
            dirty = i;
        }

        if ((i & 0x30) == 0) {
            dirty |= composer.changed(slots) ? 32 : 16;
        }

        if ((i & 0x180) == 0) {
            dirty |= composer.changedInstance(content) ? 256 : 128;
        }

        // dirty & 0x93 equals 146 only when the three parameters all carry their unchanged flag
        // and bit 0 is clear; that is the case in which the composer may skip the body.
        if (composer.shouldExecute(dirty & 1, (dirty & 0x93) != 146)) {
            ProvidedValue[] values = new ProvidedValue[2];
            ComposeLocalValue local = TextBlock.localStyle;
            StyleSpec merged = ((StyleSpec) composer.consume(local)).merge(slots);
            values[0] = DispatcherHolder.DEFAULT_DISPATCHER.provides(new DefaultShape(color));
            values[1] = local.provides(merged);
            // dirty >> 3 & 0x70 moves content's flags from bits 0x380 into the 0x70 position
            // expected for the second argument of the callee.
            Coroutines.DrawComposableStates(values, content, composer, 8 | dirty >> 3 & 0x70);
        } else {
            composer.skipToGroupEnd();
        }

        ScopeUpdate scope = composer.endRestartGroup();
        if (scope != null) {
            // The restart block captures the same arguments, so a recomposition reruns this
            // function with the inputs it had.
            scope.block = new ColorScopeRestart(color, slots, content, i);
        }
    }

    /**
     * Restartable group whose only work is to replace modifier with ModifierCompanion.INSTANCE
     * when the composer decides to execute. The restart block captures whichever modifier is
     * current at that point.
     */
    public static final void modifierOrDefault(ModifierChain modifier, Composer composer, int i) {
        composer.startRestartGroup(2084379131);
        int skipFlag = i & 1;
        if (composer.shouldExecute(skipFlag, skipFlag != 0)) {
            modifier = ModifierCompanion.INSTANCE;
        } else {
            composer.skipToGroupEnd();
        }

        ScopeUpdate scope = composer.endRestartGroup();
        if (scope != null) {
            scope.block = new ModifierRestart(modifier, i, (byte) 3);
        }
    }

    /**
     * Backward search from node, branching on its focus-state ordinal. For 0 and 2 it searches the
     * children backward. For 3 it searches the children and then falls back to node itself if it
     * can focus, so in backward order a parent comes after its children. For 1 it needs an active
     * child and goes deeper through it, or through its siblings. A null active child, or a child
     * in ordinal 3, reports a failure and returns false.
     */
    public static final boolean searchBackwardFromNode(FocusTargetNode node, ActionDispatcher dispatcher) {
        int ordinal = node.getFocusState().ordinal();
        if (ordinal != 0) {
            if (ordinal == 1) {
                FocusTargetNode child = RouteUiKt2.findActiveChild(node);
                if (child != null) {
                    int childOrdinal = child.getFocusState().ordinal();
                    if (childOrdinal != 0) {
                        // An active child that is itself in ordinal 1 is searched first, then its
                        // siblings before it, and finally the child itself if it can focus.
                        if (childOrdinal == 1) {
                            return searchBackwardFromNode(child, dispatcher)
                                    || searchSiblings(node, child, 2, dispatcher)
                                    || child.fetchFocusProperties().canFocus && (Boolean) dispatcher.invoke(child);
                        }
                        if (childOrdinal != 2) {
                            if (childOrdinal != 3) {
                                AppLogger.throwNoBranch();
                                return false;
                            }
                            Logger2.fail("ActiveParent must have a focusedChild");
                            return false;
                        }
                    }
                    // An active child in ordinal 0 or 2 is not entered; the search moves straight
                    // to its siblings.
                    return searchSiblings(node, child, 2, dispatcher);
                }
                Logger2.fail("ActiveParent must have a focusedChild");
                return false;
            }
            if (ordinal != 2) {
                if (ordinal != 3) {
                    AppLogger.throwNoBranch();
                    return false;
                }
                return searchBackward(node, dispatcher)
                        || (node.fetchFocusProperties().canFocus ? ((Boolean) dispatcher.invoke(node)).booleanValue() : false);
            }
        }
        return searchBackward(node, dispatcher);
    }

    /**
     * Forward search from node, branching on its focus-state ordinal. For 1 it continues through
     * the active child and then that child's later siblings. For 3 it takes node itself when it
     * can focus, else searches its children, so in forward order a parent comes before its
     * children. For 0 and 2 it searches the children forward.
     */
    public static final boolean searchForwardFromNode(FocusTargetNode node, ActionDispatcher dispatcher) {
        int ordinal = node.getFocusState().ordinal();
        if (ordinal != 0) {
            if (ordinal == 1) {
                FocusTargetNode child = RouteUiKt2.findActiveChild(node);
                if (child != null) {
                    return searchForwardFromNode(child, dispatcher) || searchSiblings(node, child, 1, dispatcher);
                }
                Logger2.fail("ActiveParent must have a focusedChild");
                return false;
            }
            if (ordinal != 2) {
                if (ordinal == 3) {
                    if (node.fetchFocusProperties().canFocus) {
                        return (Boolean) dispatcher.invoke(node);
                    }
                    return searchForward(node, dispatcher);
                }
                AppLogger.throwNoBranch();
                return false;
            }
        }
        return searchForward(node, dispatcher);
    }

    /**
     * Tries the siblings of node2 under node1 in direction i first. If none takes focus, it asks
     * searchBeyondBounds to run a SearchLambda that captures the owner's current active focus
     * target. A null result from that call counts as false.
     */
    public static final boolean searchSiblings(final FocusTargetNode node1, FocusTargetNode node2, int i, ActionDispatcher dispatcher) {
        if (searchWithinParent(node1, node2, i, dispatcher)) {
            return true;
        }
        final FocusTargetNode active = ((FocusOwnerHolder) NodeChainUtils.requireOwner(node1).getFocusOwner()).getActiveFocusTarget();
        Boolean invoke = (Boolean) NodeHelper.searchBeyondBounds(node1, i, new SearchLambda(active, node1, node2, i, dispatcher, (byte) 0));
        if (invoke != null) {
            return invoke;
        }
        return false;
    }

    /**
     * Returns one measurable per child of the host's layout node, in child order. Lookahead
     * measurables are used when isPlaced reports true for the layout node, plain measurables
     * otherwise. The list is presized to the child count.
     */
    public static final ArrayList getChildBounds(LayoutHost host) {
        EffectKeys layoutNode = ((ParentHost) host).layoutNode();
        boolean isPlaced = isPlaced(layoutNode);
        List list = layoutNode.childList();
        NodeListHolder holder = (NodeListHolder) list;
        NodeVector vector = (NodeVector) holder.vector;
        ArrayList arrayList = new ArrayList<>(vector.size);
        int size = vector.size;
        for (int i = 0; i < size; i++) {
            EffectKeys child = (EffectKeys) holder.get(i);
            arrayList.add(isPlaced ? child.lookaheadMeasurable() : child.measurable());
        }
        return arrayList;
    }

    /**
     * Horizontal offset for line i that is ellipsized, has left-to-right paragraph direction (1),
     * and starts left of zero. The visible width is the x position of the ellipsis start plus the
     * width of a "…" measured with paint, minus lineLeft; the offset adds |lineLeft| to the
     * layout's spare width, halved for alignment index 1. Example: lineLeft -20, ellipsis x 80,
     * "…" 10 wide and layout width 100 give visible width 110 and offset 20-10 = 10 (15 when
     * halved). All other lines return 0.
     */
    public static final float getEllipsisOffsetLeft(Layout layout, int i, Paint paint) {
        float lineLeft = layout.getLineLeft(i);
        ThreadLocal cache = TextLayoutCache.threadLocal;
        boolean isEllipsized;
        if (layout.getEllipsisCount(i) > 0 && layout.getParagraphDirection(i) == 1 && lineLeft < 0.0F) {
            isEllipsized = true;
        } else {
            isEllipsized = false;
        }

        float offset = 0.0F;
        if (isEllipsized) {
            // getEllipsisStart is relative to the line, so the line start is added to get an
            // absolute character offset.
            float textEnd = layout.getPrimaryHorizontal(layout.getEllipsisStart(i) + layout.getLineStart(i));
            float ellipsisWidth = paint.measureText("\u2026");
            float visibleWidth = textEnd - lineLeft + ellipsisWidth;
            Layout.Alignment alignment = layout.getParagraphAlignment(i);
            int alignmentIndex;
            if (alignment == null) {
                alignmentIndex = -1;
            } else {
                alignmentIndex = sl1.$SwitchMap$android$text$Layout$Alignment[alignment.ordinal()];
            }

            if (alignmentIndex == 1) {
                offset = Math.abs(lineLeft) + ((float) layout.getWidth() - visibleWidth) / 2.0F;
            } else {
                offset = Math.abs(lineLeft) + ((float) layout.getWidth() - visibleWidth);
            }
        }

        return offset;
    }

    /**
     * Right-to-left counterpart (paragraph direction -1) for lines that extend past the layout
     * width. The offset is width - lineRight minus the spare width, halved for alignment index 1.
     * Example: width 100, lineRight 120, ellipsis x 30 and "…" 10 wide give visible width 100 and
     * offset -20. All other lines return 0.
     */
    public static final float getEllipsisOffsetRight(Layout layout, int i, Paint paint) {
        ThreadLocal cache = TextLayoutCache.threadLocal;
        boolean isEllipsized;
        if (layout.getEllipsisCount(i) > 0 && layout.getParagraphDirection(i) == -1 && (float) layout.getWidth() < layout.getLineRight(i)) {
            isEllipsized = true;
        } else {
            isEllipsized = false;
        }

        float offset = 0.0F;
        if (isEllipsized) {
            float textStart = layout.getPrimaryHorizontal(layout.getEllipsisStart(i) + layout.getLineStart(i));
            float ellipsisWidth = paint.measureText("\u2026");
            float visibleWidth = layout.getLineRight(i) - textStart + ellipsisWidth;
            Layout.Alignment alignment = layout.getParagraphAlignment(i);
            int alignmentIndex;
            if (alignment == null) {
                alignmentIndex = -1;
            } else {
                alignmentIndex = sl1.$SwitchMap$android$text$Layout$Alignment[alignment.ordinal()];
            }

            if (alignmentIndex == 1) {
                offset = (float) layout.getWidth() - layout.getLineRight(i) - ((float) layout.getWidth() - visibleWidth) / 2.0F;
            } else {
                offset = (float) layout.getWidth() - layout.getLineRight(i) - ((float) layout.getWidth() - visibleWidth);
            }
        }

        return offset;
    }

    /**
     * Computes a scale and translation that fit content into the view area left after insets. Both
     * available sizes and both content sizes are floored at 1, and the smaller of the two ratios
     * is coerced into [0.8, maxScale]. Example: view 1000×800 with no insets and content 200×100
     * give ratios 5 and 8, so the scale is 5 if maxScale allows. The translation moves
     * content.center() toward the view centre, times scale, plus half the difference between
     * opposite insets. Returns null for a non-positive width or height.
     */
    public static final ViewTransform fitContent(RectF2 content, long size, NetworkFrameInsets insets, float maxScale) {
        float left = insets.left;
        int width = (int) (size >> 32);
        if (width > 0) {
            int height = (int) (size & 4294967295L);
            if (height > 0) {
                float viewWidth = width;
                float bottom = insets.bottom;
                float top = insets.top;
                float right = insets.right;
                float innerWidth = viewWidth - left - right;
                float availableWidth = innerWidth < 1.0F ? 1.0F : innerWidth;
                float viewHeight = height;
                float innerHeight = viewHeight - top - bottom;
                float availableHeight = innerHeight < 1.0F ? 1.0F : innerHeight;
                float contentWidth = content.right - content.left;
                float widthScale = availableWidth / (contentWidth < 1.0F ? 1.0F : contentWidth);
                float contentHeight = content.bottom - content.top;
                float scale = MathUtils.coerceIn(Math.min(widthScale, availableHeight / (!(contentHeight < 1.0F) ? contentHeight : 1.0F)), 0.8F, maxScale);
                // The view centre is packed into a long in the same float-bits layout that
                // content.center() returns, so both are unpacked the same way.
                long viewCenter = (long) Float.floatToRawIntBits(viewWidth / 2.0F) << 32
                        | Float.floatToRawIntBits(viewHeight / 2.0F) & 4294967295L;
                return new ViewTransform(scale,
                        (left - right) / 2.0F
                        + (Float.intBitsToFloat((int) (viewCenter >> 32)) - Float.intBitsToFloat((int) (content.center() >> 32))) * scale,
                        (top - bottom) / 2.0F + (Float.intBitsToFloat((int) (viewCenter & 4294967295L))
                        - Float.intBitsToFloat((int) (content.center() & 4294967295L))) * scale);
            }
        }
        return null;
    }

    /**
     * Clamps the offsets so that at least a fifth of the view, on each axis, still overlaps the
     * scaled bounds, with scaling taken about the view centre. Example: view width 1000, bounds
     * 0..1000 and scale 2 give marginX 200 and offsetX limited to [200-1500, 800+500] = [-1300,
     * 1300]. Null bounds default to the full view. A non-positive size returns the transform
     * unclamped.
     */
    public static ViewTransform clampTransform(float scale, float offsetX, float offsetY, long size, RectF2 bounds) {
        int width = (int) (size >> 32);
        if (width > 0) {
            int height = (int) (size & 4294967295L);
            if (height > 0) {
                float marginFraction = MathUtils.coerceIn(0.2F, 0.0F, 0.5F);
                if (bounds == null) {
                    bounds = new RectF2(0.0F, 0.0F, width, height);
                }
                float viewWidth = width;
                float left = bounds.left;
                float right = bounds.right;
                float halfWidth = viewWidth / 2.0F;
                float marginX = viewWidth * marginFraction;
                // The lower limit keeps the scaled right edge at least marginX from the left side;
                // the upper limit keeps the scaled left edge at least marginX from the right side.
                float clampedX = MathUtils.coerceIn(offsetX, marginX - ((right - halfWidth) * scale + halfWidth),
                        viewWidth - marginX - ((left - halfWidth) * scale + halfWidth));
                float viewHeight = height;
                float top = bounds.top;
                float bottom = bounds.bottom;
                float halfHeight = viewHeight / 2.0F;
                float marginY = marginFraction * viewHeight;
                float clampedY = MathUtils.coerceIn(offsetY, marginY - ((bottom - halfHeight) * scale + halfHeight),
                        viewHeight - marginY - ((top - halfHeight) * scale + halfHeight));
                return new ViewTransform(scale, clampedX, clampedY);
            }
        }
        return new ViewTransform(scale, offsetX, offsetY);
    }

    public static final long currentThreadId() {
        return Thread.currentThread().getId();
    }

    /**
     * Returns the index after the character at i. When the boundary helper is loaded, it first
     * uses the end of an EmojiMarkSpan covering i, then asks the processor with a BoundaryCallback
     * over a 33-character window around i. A result of -1, or no helper, falls back to
     * BreakIterator.following. BreakIterator throws IllegalArgumentException for i outside
     * 0..s.length().
     */
    public static final int nextCharBoundary(int i, String s) {
        CoroutineScopeHolder holder = getInstance();
        Integer boundary = null;
        if (holder != null) {
            if ((holder.loadState() != 1 ? 0 : 1) == 0) {
                Logger2.fail("Not initialized yet");
                return 0;
            }
            StringUtil.checkNotNull(s, "charSequence cannot be null");
            TextProcessor processor = (TextProcessor) holder.config.processor;
            int spanEnd;
            found: {
                // Out-of-range positions yield -1 here and leave the decision to BreakIterator.
                if (i >= 0 && i < s.length()) {
                    if ((Object) s instanceof Spanned) {
                        Spanned spanned = (Spanned) (Object) s;
                        EmojiMarkSpan[] spans = spanned.getSpans(i, i + 1, EmojiMarkSpan.class);
                        if (spans.length > 0) {
                            spanEnd = spanned.getSpanEnd(spans[0]);
                            break found;
                        }
                    }
                    // The window runs from i-16 to i+16, clipped to the string, so sequences
                    // longer than that around i are only partly seen by the processor.
                    spanEnd = ((BoundaryCallback) processor.process(s, Math.max(0, i - 16), Math.min(s.length(), i + 16),
                            Integer.MAX_VALUE, true, new BoundaryCallback(i))).end;
                } else {
                    spanEnd = -1;
                }
            }
            Integer end = spanEnd;
            if (spanEnd != -1) {
                boundary = end;
            }
        }
        if (boundary != null) {
            return boundary;
        }
        BreakIterator characterInstance = BreakIterator.getCharacterInstance();
        characterInstance.setText(s);
        return characterInstance.following(i);
    }

    /**
     * Finds where key sits now when the remembered index may be stale. When the key at index still
     * matches, index is returned without a lookup; otherwise indexOf is used. Index is also
     * returned when key is null, the map is empty, or the key is absent. Example: index 3 whose
     * key moved to slot 5 returns 5.
     */
    public static final int findIndexByKey(int index, KeyIndexMap map, Object key) {
        if (key != null && map.size() != 0 && (index >= map.size() || !key.equals(map.keyAt(index)))) {
            int found = map.indexOf(key);
            if (found != -1) {
                return found;
            }
        }
        return index;
    }

    /**
     * Returns the boundary before i, asking the loaded helper from i-1 (floored at 0) and falling
     * back to BreakIterator.preceding when there is no helper or it reports -1.
     */
    public static final int previousCharBoundary(int i, String s) {
        CoroutineScopeHolder holder = getInstance();
        Integer boundary = null;
        if (holder != null) {
            Integer start = holder.findBoundaryBefore(s, Math.max(0, i - 1));
            if (start.intValue() != -1) {
                boundary = start;
            }
        }
        if (boundary != null) {
            return boundary;
        }
        BreakIterator characterInstance = BreakIterator.getCharacterInstance();
        characterInstance.setText(s);
        return characterInstance.preceding(i);
    }

    /**
     * Returns the shared holder only when it is configured and its load state is 1; a null result
     * makes both boundary methods use BreakIterator.
     */
    public static final CoroutineScopeHolder getInstance() {
        if (CoroutineScopeHolder.isConfigured()) {
            CoroutineScopeHolder holder = CoroutineScopeHolder.get();
            if (holder.loadState() == 1) {
                return holder;
            }
        }
        return null;
    }

    /**
     * Stored byte arrays are returned as copies, so a caller changing the result cannot change the
     * map's array. A missing key and a stored null both produce defaultValue.
     */
    public static final Object getOrDefault(ValueMap map, final MapKey key, final Serializable defaultValue) {
        Object orDefault = map.values.get(key);
        if (orDefault instanceof byte[]) {
            final byte[] array = (byte[]) orDefault;
            orDefault = Arrays.copyOf(array, array.length);
        }
        return (orDefault == null) ? defaultValue : orDefault;
    }

    /**
     * Asks the node's text-layout action to fill an empty list and returns its first entry when
     * the action reports true. Null is returned when the action is missing or reports false. A
     * true result with nothing added would make get(0) throw IndexOutOfBoundsException.
     */
    public static final PlanLayout findFirstPane(SemanticsConfigHolder config) {
        ArrayList arrayList = new ArrayList<>();
        SemanticsKey key = SemanticsActionKeys.getTextLayout;
        Object value = config.props.get(key);
        ActionHolder holder = (ActionHolder) ((value == null) ? null : value);
        if (holder != null) {
            final ActionCallback callback = (ActionCallback) holder.action;
            if (callback != null && (Boolean) callback.invoke(arrayList)) {
                return (PlanLayout) arrayList.get(0);
            }
        }
        return null;
    }

    /**
     * Maps page coordinates to a target area of width×height. Scaling comes first, then a
     * translation by (-left, -top) in scaled units, because postTranslate is applied after the
     * scale. Example: a 200×100 page drawn at 400×300 with left 10 and top 5 maps (50,50) to
     * (100,150) and then to (90,145). A non-positive page width or height reports a failure and
     * returns null.
     */
    public static final Matrix createPageMatrix(int left, int top, float width, float height, int pageWidth, int pageHeight) {
        if (pageWidth <= 0) {
            Logger2.failArgument("Page width must be greater than 0");
            return null;
        } else if (pageHeight <= 0) {
            Logger2.failArgument("Page height must be greater than 0");
            return null;
        } else {
            Matrix matrix = new Matrix();
            matrix.setScale(width / pageWidth, height / pageHeight);
            matrix.postTranslate(-(float) left, -(float) top);
            return matrix;
        }
    }

    /**
     * True when any annotation is a LinkSpan whose range intersects [0, text length); a null
     * annotation list gives false.
     */
    public static final boolean containsLinkSpan(AnnotatedText annotatedText) {
        final int length = annotatedText.text.length();
        final List annotations = annotatedText.annotations;
        if (annotations != null) {
            int size = annotations.size();
            for (int i = 0; i < size; i++) {
                final SpanRecord record = (SpanRecord) annotations.get(i);
                if (record.span instanceof LinkSpan && RangeUtils.intersects(0, length, record.start, record.end)) {
                    return true;
                }
            }
        }
        return false;
    }

    /**
     * Decides placement from the layout delegate state ordinal. Ordinals 1 and 3 give true, while
     * 0 and 2 give false. Ordinal 4 defers recursively to the parent, and reports a failure when
     * there is no parent. Any other ordinal goes to throwNoBranch.
     */
    public static final boolean isPlaced(EffectKeys node) {
        int ordinal = node.layoutDelegate.state.ordinal();
        if (ordinal != 0) {
            if (ordinal == 1) {
            } else if (ordinal == 2) {
                return false;
            } else if (ordinal != 3) {
                if (ordinal == 4) {
                    EffectKeys parent = node.getParent();
                    if (parent != null) {
                        return isPlaced(parent);
                    }
                    Logger2.failArgument("no parent for idle node");
                    return false;
                } else {
                    AppLogger.throwNoBranch();
                    return false;
                }
            }
            return true;
        }
        return false;
    }

    /**
     * Wraps the first argument in a CallbackHolder and passes the second to MetroUiKt.ensureArity
     * with arity 1, before combining both into a CombinedState.
     */
    public static final CombinedState deriveState(SuspendFunction2 pc, ActionCallback bc) {
        CallbackHolder holder = new CallbackHolder(pc, (byte) 20);
        MetroUiKt.ensureArity(1, bc);
        return new CombinedState(holder, bc, (byte) 6);
    }

    /**
     * Maps the whole content behind uri into read-only memory. The descriptor and stream are
     * closed by try-with-resources after mapping, and a mapped buffer stays valid after its
     * channel is closed. Returns null when the resolver gives no descriptor or an IOException
     * occurs; other exceptions propagate.
     */
    public static MappedByteBuffer mapUriToBuffer(Context context, Uri uri) {
        ContentResolver resolver = context.getContentResolver();
        try (ParcelFileDescriptor descriptor = resolver.openFileDescriptor(uri, "r", null)) {
            if (descriptor == null) {
                return null;
            }
            try (FileInputStream stream = new FileInputStream(descriptor.getFileDescriptor())) {
                FileChannel channel = stream.getChannel();
                long size = channel.size();
                return channel.map(FileChannel.MapMode.READ_ONLY, 0L, size);
            }
        } catch (IOException e) {
            return null;
        }
    }

    /**
     * Adds half of startInset plus all of endInset to both top and bottom. Example: startInset 8
     * and endInset 4 add 8 to each.
     */
    public static final NetworkFrameInsets insetRectBy(NetworkFrameInsets insets, float startInset, float endInset) {
        float extra = startInset / 2.0F + endInset;
        return NetworkFrameInsets.copy(insets, insets.top + extra, insets.bottom + extra, 5);
    }

    /**
     * Starts from insets computed for the Standalone mode and replaces one value with the larger
     * of 88 dp converted by density and i. Example: if toPx(88) yields 176 and i is 150, 176 is
     * used.
     */
    public static final NetworkFrameInsets createSizedRect(long packedPixels, DensityConverter density, int i) {
        return NetworkFrameInsets.copy(StringResources.computeInsets(TextAlignmentMode.Standalone, packedPixels, density, 0, 0),
                Math.max(density.toPx(88.0F), i), 0.0F, 13);
    }

    /**
     * Empty metadata: the size is 0, so no index is valid for the two indexed getters below.
     */
    @Override
    public int size() {
        return 0;
    }

    @Override
    public MetadataEntry getMetadataEntry(int i) {
        // Any index throws, since there are no entries to read.
        throw new IndexOutOfBoundsException("cannot read from empty metadata");
    }

    @Override
    public Object getMetadataValue(int i) {
        throw new IndexOutOfBoundsException("cannot read from empty metadata");
    }

    @Override
    public Object getMetadataFor(MetadataEntry key) {
        // Returns null for every entry because nothing is stored.
        return null;
    }

    @Override
    public boolean supports(MetadataKey key) {
        // Reports no key as supported.
        return false;
    }

    @Override
    public Object getRequiredValue() {
        // Always throws IllegalStateException, since an empty source has no value to provide.
        throw new IllegalStateException("");
    }
}
