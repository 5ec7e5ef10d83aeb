package unnamed;

import android.content.Context;
import android.content.res.Configuration;
import android.graphics.Color;
import android.os.Bundle;
import android.os.Handler;
import android.os.Looper;
import android.text.TextPaint;
import android.view.View;

import com.jalvovia.sytevan.R;

import java.time.LocalDate;
import java.time.LocalDateTime;
import java.time.format.DateTimeFormatter;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Iterator;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Locale;
import java.util.Map;
import java.util.Objects;
import java.util.Set;
import java.util.concurrent.TimeUnit;
import java.util.concurrent.locks.LockSupport;

/**
 * Abstract, so it is never instantiated directly; every member is static except buildCornerPath,
 * which needs an instance of a subclass.
 */
public abstract class RouteUiKt {
    /**
     * Filled lazily by isMainThread from the main looper. The field is not volatile, so two
     * threads may both look it up, but both store the same thread object.
     */
    public static Thread mainThread;
    /**
     * Volatile so that the double-checked creation in getMainHandler publishes a fully built
     * Handler to threads that read it without taking the lock.
     */
    public static volatile Handler mainHandler;
    public static SharedState sharedState;
    /**
     * Platform attribute ids for a vector drawable's root element. A styled-attributes lookup with
     * this array reports each value at the same index as its id here, so reordering the entries
     * would shift every read by position.
     */
    public static final int[] VECTOR_DRAWABLE_ATTRS = {android.R.attr.name, android.R.attr.tint, android.R.attr.height,
            android.R.attr.width, android.R.attr.alpha, android.R.attr.autoMirrored, android.R.attr.tintMode,
            android.R.attr.viewportWidth, android.R.attr.viewportHeight};
    /**
     * Same scheme for a group element: name, pivot, scale, rotation and translation ids, read back
     * by their position in this array.
     */
    public static final int[] VECTOR_GROUP_ATTRS = {android.R.attr.name, android.R.attr.pivotX, android.R.attr.pivotY,
            android.R.attr.scaleX, android.R.attr.scaleY, android.R.attr.rotation, android.R.attr.translateX,
            android.R.attr.translateY};
    /**
     * Same scheme for a path element: name, fill and stroke colours and widths, trim values, line
     * cap and join, miter limit, alphas, fill type and the path data itself.
     */
    public static final int[] VECTOR_PATH_ATTRS = {android.R.attr.name, android.R.attr.fillColor, android.R.attr.pathData,
            android.R.attr.strokeColor, android.R.attr.strokeWidth, android.R.attr.trimPathStart,
            android.R.attr.trimPathEnd, android.R.attr.trimPathOffset, android.R.attr.strokeLineCap,
            android.R.attr.strokeLineJoin, android.R.attr.strokeMiterLimit, android.R.attr.strokeAlpha,
            android.R.attr.fillAlpha, android.R.attr.fillType};
    /**
     * A clip-path element needs only its name and its path data.
     */
    public static final int[] VECTOR_CLIP_PATH_ATTRS = {android.R.attr.name, android.R.attr.pathData};
    public static final ShapeToken defaultCornerShape = ShapeToken.CornerFull;
    public static final float defaultRadius;
    public static final float defaultStrokeWidth;
    public static final ComposableBlock primaryProvider;
    public static final ComposableBlock secondaryProvider;
    public static final CacheHolder emptyCache;
    public static final KeyFunction keyFunction;
    public static final InitLambda initLambda;
    public static final StackTraceElement[] EMPTY_STACK_TRACE;
    public static final MarkerObject savedStateRegistryOwnerKey;
    public static final KeyFunction viewModelStoreOwnerKey;
    public static final KeyObject defaultArgsKey;
    public static final Object lock;
    public static final StateRegistry stateRegistry;
    /**
     * Monitor used only by getMainHandler, so the main handler is created at most once.
     */
    public static final Object handlerLock;

    static {
        // Both defaults are assigned here rather than at their declarations, together with the
        // other static finals, in the order written.
        defaultRadius = 8.0F;
        defaultStrokeWidth = 1.0F;
        // The two providers are composable blocks built once at class load; each pairs a fixed
        // group key with its lambda, so every caller shares the same instance.
        ProviderLambda providerLambda = new ProviderLambda((byte) 10);
        primaryProvider = new ComposableBlock(-199048736, false, providerLambda);
        NodeSetter nodeSetter = new NodeSetter((byte) 26);
        secondaryProvider = new ComposableBlock(-1759434350, false, nodeSetter);
        emptyCache = new CacheHolder();
        keyFunction = new KeyFunction((byte) 13);
        initLambda = new InitLambda((byte) 3);
        // A single zero-length array that callers can share instead of allocating a new empty one.
        EMPTY_STACK_TRACE = new StackTraceElement[0];
        // These three are the lookup keys that createSavedStateHandle uses on the creation-extras
        // map: the registry owner, the view-model store owner and the default arguments bundle.
        savedStateRegistryOwnerKey = new MarkerObject((byte) 25);
        viewModelStoreOwnerKey = new KeyFunction((byte) 26);
        defaultArgsKey = new KeyObject((byte) 26);
        lock = new Object();
        stateRegistry = new StateRegistry();
        handlerLock = new Object();
    }

    /**
     * Draws a vertical timeline segment for one stop. A remembered draw lambda captures the dot
     * colour, the line colour and whether the segment reaches up to a previous stop and down to a
     * next one, and DrawHelpers.canvas paints it over modifier. Only those four inputs decide
     * whether the lambda is rebuilt; the modifier goes straight to canvas.
     */
    public static final void TimelineIndicator(long color, long lineColor, boolean hasPrevious, boolean hasNext,
            UiModifier modifier, UiComposer composer, int changed) {
        // Opens the restart group that endRestartGroup closes at the end; the single exit path
        // always reaches that close.
        composer.startRestart(2146458433);
        int dirty;
        // Each parameter owns a 3-bit slot starting at bit 1: color at bits 1-3, lineColor 4-6,
        // hasPrevious 7-9, hasNext 10-12, modifier 13-15. When the caller left a slot at zero the
        // composer is asked and writes 4 for a changed value or 2 for an unchanged one; otherwise
        // the caller's bits are kept as they are.
        if ((changed & 6) == 0) {
            dirty = (composer.changedLong(color) ? 4 : 2) | changed;
        } else {
            dirty = changed;
        }
        if ((changed & 0x30) == 0) {
            dirty |= composer.changedLong(lineColor) ? 32 : 16;
        }
        if ((changed & 0x180) == 0) {
            dirty |= composer.changedBoolean(hasPrevious) ? 256 : 128;
        }
        if ((changed & 0xc00) == 0) {
            dirty |= composer.changedBoolean(hasNext) ? 2048 : 1024;
        }
        if ((changed & 0x6000) == 0) {
            dirty |= composer.changed(modifier) ? 16384 : 8192;
        }
        // Mask 0x2493 picks bit 0 and the 2-bit of every slot. It equals 9362 (2 | 16 | 128 | 1024
        // | 8192) only when all five slots report unchanged and bit 0 is clear, so that is the
        // only case in which the body is skipped; bit 0 is passed on as the first argument.
        if (composer.shouldExecute(dirty & 1, (dirty & 0x2493) != 9362)) {
            // invalid is 1 when any slot read by the draw lambda holds the changed value 4: (dirty
            // & 0xe) == 4 for color, 0x70 == 32 for lineColor, 0x380 == 256 for hasPrevious,
            // 0x1c00 == 2048 for hasNext. Example: a new color sets bits 1-3 to 4, so a fresh
            // TimelineDrawLambda replaces the remembered one.
            int invalid = ((dirty & 0x380) == 256 ? 1 : 0) | ((dirty & 0xe) == 4 ? 1 : 0)
                    | ((dirty & 0x1c00) == 2048 ? 1 : 0) | ((dirty & 0x70) == 32 ? 1 : 0);
            Object remembered = composer.rememberedValue();
            // EMPTY means the slot was never written, as on first composition, so the lambda is
            // created even when no input reports a change.
            if (invalid != 0 || remembered == ComposerMarkers.EMPTY) {
                TimelineDrawLambda draw = new TimelineDrawLambda(hasPrevious, color, hasNext, lineColor);
                composer.updateRememberedValue(draw);
                remembered = draw;
            }
            // dirty >> 12 & 0xe moves the modifier's slot from bits 13-15 down to bits 1-3, the
            // first slot of canvas, so canvas receives the change state already computed here.
            DrawHelpers.canvas(modifier, (Callback1) remembered, composer, dirty >> 12 & 0xe);
        } else {
            // Nothing relevant changed: the composer skips over everything this group recorded
            // last time.
            composer.skipToGroupEnd();
        }
        // When the composer returns a scope, it gets a block built from the same arguments and the
        // caller's original changed flags, not the computed dirty value, so a rerun starts from
        // the caller's view of each slot.
        RestartScope scope = composer.endRestartGroup();
        if (scope != null) {
            scope.block = new TimelineIndicatorRestart(color, lineColor, hasPrevious, hasNext, modifier, changed);
        }
    }

    /**
     * Adds two packed magnitudes where ±4611686018427387903 (2^62 − 1) stand for positive and
     * negative infinity. Finite plus finite is clamped into that range, so a sum that reaches the
     * bound becomes infinite; infinite plus finite keeps the infinite side; two infinities of the
     * same sign give that infinity.
     */
    public static final long addDurations(long first, long second) {
        if (first != 4611686018427387903L && first != -4611686018427387903L) {
            if (second != 4611686018427387903L && second != -4611686018427387903L) {
                // Both operands are below 2^62 in magnitude here, so first + second cannot
                // overflow a long before the clamp. Example: (2^62 − 2) + 5 is clamped to 2^62 −
                // 1, the positive infinity.
                return RangeUtils.coerceIn(first + second, -4611686018427387903L, 4611686018427387903L);
            }
            // first is finite and second infinite, so the infinite side wins.
            return second;
        }
        // first is infinite; a finite second cannot change it.
        if (-4611686018427387903L < second && second < 4611686018427387903L) {
            return first;
        }
        // Both are infinite: equal signs make the XOR non-negative, so the shared infinity is
        // returned.
        if ((second ^ first) >= 0L) {
            return first;
        }
        // sentinel for the undefined sum of opposite infinities
        return 9223372036854759646L;
    }

    /**
     * Returns modifier itself when alpha is exactly 1.0, so no graphics layer is added in the
     * common case; any other value, including one outside 0..1, goes into the third float argument
     * of graphicsLayer together with a fixed flag mask.
     */
    public static final UiModifier scaleModifier(UiModifier modifier, float alpha) {
        if (alpha == 1.0F) {
            return modifier;
        }
        return LayerModifiers.graphicsLayer(modifier, 0.0F, 0.0F, alpha, 0.0F, 0.0F, 0L, null, true, 0L, 0L, 1044475);
    }

    /**
     * Equality that tolerates a null first argument: two nulls are equal, a null and a non-null
     * are not, and otherwise first.equals(second) decides, which by the equals contract is false
     * for a null second.
     */
    public static boolean compareNullSafe(Object first, Object second) {
        if (first == null) {
            return second == null;
        }
        return first.equals(second);
    }

    /**
     * Builds a trace of group entries from group up to the root of a slot-table writer, innermost
     * first. The first entry carries data, or a slot offset computed when data is null; each later
     * entry carries the anchor of the child added just before it. A closed writer, or one with no
     * groups, yields the shared empty list.
     */
    public static final List collectChildren(GroupWriter writer, Integer data, int group, Integer parentIndex) {
        Object current = data;
        if (!writer.closed && writer.groupCount() != 0) {
            TraceBuilder builder = new GroupTraceBuilder(writer);
            int parent;
            // An explicit parentIndex overrides the writer's own parent; otherwise the writer's
            // current parent is used, and a negative one is recomputed from the group table for
            // this group.
            if (parentIndex != null) {
                parent = parentIndex;
            } else {
                parent = writer.parentIndex;
                if (parent < 0) {
                    parent = writer.parentOf(writer.groups, group);
                }
            }
            // Without explicit data, the entry's data is the group's slot position: the writer's
            // current slot end minus the group's first data index, plus any slot offset recorded
            // in the source-info map for this group. Example: slot end 12, data index 9 and a
            // recorded offset of 2 give 5.
            if (data == null) {
                int offset = writer.currentSlotEnd - writer.dataIndexOf(writer.groups, writer.addressOf(group));
                IndexedMap sources = writer.sourceInfoMap;
                GroupSourceInfo info;
                int extra;
                if (sources != null && (info = (GroupSourceInfo) sources.get(group)) != null) {
                    extra = info.slotOffset;
                } else {
                    extra = 0;
                }
                data = offset + extra;
                current = data;
            }
            // Each group record spans five ints, so address * 5 is the index of its first field.
            // An address at or past the end of the array cannot be read, so the walk starts at the
            // parent instead, taking the parent's key and moving parent one level further up.
            int address = writer.addressOf(group) * 5;
            int[] groups = writer.groups;
            int key;
            if (address < groups.length) {
                key = writer.keyAt(group);
            } else {
                int next = parent >= 0 ? writer.parentOf(groups, parent) : parent;
                key = writer.keyAt(parent);
                group = parent;
                parent = next;
            }
            // Walks up one level per pass. The object key is read only when bit 0x20000000 of the
            // record's second int marks one as present; otherwise the EMPTY marker is added. After
            // each entry, current becomes this group's anchor, which the parent's entry then
            // carries.
            while (group >= 0) {
                int groupAddress = writer.addressOf(group);
                builder.add(key, (writer.groups[groupAddress * 5 + 1] & 0x20000000) != 0 ? writer.objectKeyAt(group)
                        : ComposerMarkers.EMPTY, writer.sourceInfoAt(group), current);
                current = writer.anchorAt(group);
                // Move to the parent, reading its key and the grandparent first. Once parent is
                // negative, the assignment below makes group negative and ends the loop without
                // reading another key.
                if (parent >= 0) {
                    int next = writer.parentOf(writer.groups, parent);
                    key = writer.keyAt(parent);
                    group = parent;
                    parent = next;
                    continue;
                }
                group = parent;
            }
            return (ArrayList) builder.entries;
        }
        return EmptyListObject.INSTANCE;
    }

    /**
     * Asks the decay spec for a target value with start 0 for each component of a vector created
     * with value 0, giving component 0 the initial velocity and any other component zero, then
     * returns the vector's value. Since the start is 0, the result is an offset from wherever the
     * motion begins rather than an absolute position.
     */
    public static final float calculateTargetValue(DecayAnimation decay, float initialVelocity) {
        FloatDecaySpec spec = decay.spec;
        FloatVector vector = new FloatVector(0.0F);
        int size = vector.size();
        for (int i = 0; i < size; i++) {
            vector.set(spec.targetValue(0.0F, i == 0 ? initialVelocity : 0.0F), i);
        }
        return vector.value;
    }

    /**
     * Resolves the four button colours for a container colour. The scheme's defaults are built
     * once and cached on the scheme object, so later calls with the same scheme reuse them. A
     * component equal to 16L falls back to the cached default; any other value is used as given.
     */
    public static ButtonColorSet buttonColors(long containerColor, UiComposer composer) {
        long contentColor = ColorSchemes.contentColorFor(containerColor, composer);
        long disabledContainerColor = ColorValues.UNSPECIFIED;
        // Disabled content is the content colour at 38% alpha.
        long disabledContentColor = ColorValues.withAlpha(0.38F, contentColor);
        AppColorScheme scheme = (AppColorScheme) composer.consume(ColorSchemes.localColorScheme);
        ButtonColorSet defaults = scheme.cachedButtonColors;
        // The cache lives on the scheme instance, so a different scheme object builds its own
        // defaults on its first use.
        if (defaults == null) {
            ColorToken token = ButtonTokens.CONTAINER;
            long container = ColorSchemes.fromToken(scheme, token);
            long content = ColorSchemes.contentColorForScheme(scheme, ColorSchemes.fromToken(scheme, token));
            long disabledBase = ColorSchemes.fromToken(scheme, ButtonTokens.DISABLED_CONTAINER);
            // The default disabled container is the disabled token colour at its token alpha,
            // composited over the normal container colour.
            long disabledContainer = UiHelpers.compositeOver(
                    ColorValues.withAlpha(ButtonTokens.DISABLED_CONTAINER_ALPHA, disabledBase),
                    ColorSchemes.fromToken(scheme, token));
            long disabledContent = ColorValues.withAlpha(0.38F,
                    ColorSchemes.contentColorForScheme(scheme, ColorSchemes.fromToken(scheme, token)));
            defaults = scheme.cachedButtonColors = new ButtonColorSet(container, content, disabledContainer,
                    disabledContent);
        }
        // Each component is resolved on its own, so a caller can override the container and still
        // get the default disabled colours.
        long resolvedContainer = containerColor != 16L ? containerColor : defaults.container;
        long resolvedContent = contentColor != 16L ? contentColor : defaults.content;
        long resolvedDisabledContainer = disabledContainerColor == 16L ? defaults.disabledContainer
                : disabledContainerColor;
        long resolvedDisabledContent = disabledContentColor == 16L ? defaults.disabledContent : disabledContentColor;
        return new ButtonColorSet(resolvedContainer, resolvedContent, resolvedDisabledContainer,
                resolvedDisabledContent);
    }

    /**
     * Builds an elevation whose first value is 0, followed by the pressed and hovered token values
     * in that order.
     */
    public static ButtonElevation buttonElevation(int defaults) {
        float pressed = ButtonTokens.pressedElevation;
        float hovered = ButtonTokens.hoveredElevation;
        return new ButtonElevation(0.0F, pressed, hovered);
    }

    /**
     * Puts modifier into a graphics layer that carries shape, with the boolean argument true and
     * this function's own flag mask; every other layer property is passed as 0.
     */
    public static final UiModifier clipToShape(UiModifier modifier, ClipShape shape) {
        return LayerModifiers.graphicsLayer(modifier, 0.0F, 0.0F, 0.0F, 0.0F, 0.0F, 0L, shape, true, 0L, 0L, 1042431);
    }

    /**
     * Same call as clipToShape but with a null shape and a different final mask.
     */
    public static final UiModifier clipToBounds(UiModifier modifier) {
        return LayerModifiers.graphicsLayer(modifier, 0.0F, 0.0F, 0.0F, 0.0F, 0.0F, 0L, null, true, 0L, 0L, 1044479);
    }

    /**
     * Three-way compare by explicit tests rather than subtraction, so extreme values cannot
     * overflow. Example: compareInts(Integer.MIN_VALUE, 1) is -1, whereas MIN_VALUE - 1 would wrap
     * to a large positive number.
     */
    public static int compareInts(int first, int second) {
        if (first < second) {
            return -1;
        }
        if (first == second) {
            return 0;
        }
        return 1;
    }

    /**
     * Long version of compareInts, with the same -1, 0 and 1 results and no overflow at the ends
     * of the range.
     */
    public static int compareLongs(long first, long second) {
        if (first < second) {
            return -1;
        }
        if (first == second) {
            return 0;
        }
        return 1;
    }

    /**
     * Wraps the composer's coroutine context in a new scope on every call; RouteDetail stores the
     * result in a remembered slot so that slot keeps one scope across passes.
     */
    public static final UiCoroutineScope rememberCoroutineContext(UiComposer composer) {
        CoroutineContextSet context = composer.coroutineContext;
        return new ContextScope(context);
    }

    /**
     * Returns the saved-state handle for the view-model key in extras, creating it on the first
     * request. The registry owner, the store owner and the view-model key must be present, checked
     * in that order, and enableSavedStateHandles must already have registered the provider;
     * default arguments may be absent. Each failure goes through CheckUtils with its message.
     * Handles are cached per key in the HandlesViewModel, so a later call with the same key
     * returns the cached handle without touching restored state.
     */
    public static final StateHandle createSavedStateHandle(ExtrasMap extras) {
        LinkedHashMap map = extras.map;
        RegistryOwner registryOwner = (RegistryOwner) map.get(savedStateRegistryOwnerKey);
        Bundle restored = null;
        if (registryOwner != null) {
            ViewModelOwner owner = (ViewModelOwner) map.get(RouteUiKt.viewModelStoreOwnerKey);
            if (owner != null) {
                Bundle defaultArgs = (Bundle) map.get(defaultArgsKey);
                String key = (String) map.get(ComposeUtil.viewModelKey);
                if (key != null) {
                    StateProvider provider = registryOwner.savedStateRegistry()
                            .providerFor("androidx.lifecycle.internal.SavedStateHandlesProvider");
                    HandlesProvider handlesProvider;
                    // A provider registered under that name but of another type is treated the
                    // same as a missing one and fails the enable check below.
                    if (provider instanceof HandlesProvider) {
                        handlesProvider = (HandlesProvider) provider;
                    } else {
                        handlesProvider = null;
                    }
                    if (handlesProvider != null) {
                        // The cache map belongs to the HandlesViewModel in the owner's store, so
                        // it lasts as long as that store keeps the view model.
                        LinkedHashMap handles = getSavedStateViewModel(owner).handles;
                        StateHandle handle = (StateHandle) handles.get(key);
                        if (handle == null) {
                            // Only the first request for a key consumes restored state; later
                            // requests hit the cache above.
                            handlesProvider.restoreState();
                            Bundle state = handlesProvider.restoredState;
                            // A key that was saved with a null bundle still yields an empty
                            // bundle, so createHandle receives a non-null bundle whenever the key
                            // was saved.
                            if (state != null && state.containsKey(key)) {
                                restored = state.getBundle(key);
                                if (restored == null) {
                                    restored = BundleUtils.bundleOf(Arrays.copyOf(new PairValue[0], 0));
                                }
                                // Each restored entry is handed out once: it is removed, and when
                                // the last one goes the provider's restoredState is cleared so
                                // later keys skip the lookup entirely.
                                state.remove(key);
                                if (state.isEmpty()) {
                                    handlesProvider.restoredState = null;
                                }
                            }
                            // restored stays null when nothing was saved for this key; defaultArgs
                            // may also be null, and both go to createHandle as they are.
                            StateHandle created = StateFactories.createHandle(restored, defaultArgs);
                            handles.put(key, created);
                            return created;
                        }
                        return handle;
                    }
                    CheckUtils.illegalState(
                            "enableSavedStateHandles() wasn't called prior to createSavedStateHandle() call");
                    return null;
                }
                CheckUtils.illegalArgument("CreationExtras must have a value by `VIEW_MODEL_KEY`");
                return null;
            }
            CheckUtils.illegalArgument("CreationExtras must have a value by `VIEW_MODEL_STORE_OWNER_KEY`");
            return null;
        }
        CheckUtils.illegalArgument("CreationExtras must have a value by `SAVED_STATE_REGISTRY_OWNER_KEY`");
        return null;
    }

    /**
     * Packs a millisecond count into the duration long: shift left one bit and set the low bit to
     * 1, which marks the millisecond form, while nanosecond forms keep bit 0 clear. Example: 1500
     * ms becomes 3001. The input must fit in 63 bits for the shift to keep its value.
     */
    public static final long millisDuration(long millis) {
        return (millis << 1) + 1L;
    }

    /**
     * Registers the saved-state handles provider with the owner's registry and adds a lifecycle
     * observer for it, but only while the lifecycle is INITIALIZED or CREATED; any later stage
     * goes to MessageErrors.fail with that stage in the message. owner must also be a
     * ViewModelOwner, since it is cast to one when the provider is built.
     */
    public static final void enableSavedStateHandles(RegistryOwner owner) {
        LifecycleStage stage = owner.lifecycle().currentStage;
        if (stage != LifecycleStage.INITIALIZED && stage != LifecycleStage.CREATED) {
            MessageErrors.fail("Failed to enable `SavedStateHandle` for `", owner,
                    "`. The `Lifecycle.State` must be `INITIALIZED` or `CREATED`, but was `", stage,
                    "`. You must call `enableSavedStateHandles()` before the `Lifecycle.State` moves to `STARTED`.");
            return;
        }
        // Registration and the observer are added together under this lookup, so calling again
        // after a successful call adds neither a second provider nor a second observer.
        if (owner.savedStateRegistry().providerFor("androidx.lifecycle.internal.SavedStateHandlesProvider") == null) {
            HandlesProvider provider = new HandlesProvider(owner.savedStateRegistry(), (ViewModelOwner) owner);
            owner.savedStateRegistry().registerProvider("androidx.lifecycle.internal.SavedStateHandlesProvider",
                    provider);
            owner.lifecycle().addObserver(new ProviderObserver(provider, (byte) 3));
        }
    }

    /**
     * Depth-first search of groups in [start, end) for the one holding a reference to composition.
     * A group matches when it has a data key, key 206 and an object key equal to REFERENCE_KEY,
     * and its slot 0 holds a RememberHolder wrapping a ContextReference to the same composition
     * object. Returns the group index, or null when no group matches.
     */
    public static final Integer findMatchingIndex(GroupReader reader, CompositionRef composition, int start, int end) {
        int[] groups = reader.groups;
        while (true) {
            // Reset on every pass so a reference found in an earlier group cannot leak into the
            // next match test.
            ContextReference reference = null;
            if (start >= end) {
                return null;
            }
            // groups[g * 5 + 3] is read as the group's size, so g plus that size is the next
            // sibling. Example: a group at 10 with size 4 has children 11 to 13, and the scan
            // resumes at 14.
            int next = groups[start * 5 + 3] + start;
            if (reader.hasDataKey(start) && reader.keyAt(start) == 206
                    && compareNullSafe(reader.objectKeyAt(groups, start), CompositionKeys.REFERENCE_KEY)) {
                Object slot = reader.groupGet(start, 0);
                RememberHolder holder;
                if (slot instanceof RememberHolder) {
                    holder = (RememberHolder) slot;
                } else {
                    holder = null;
                }
                RememberObserver wrapped;
                if (holder != null) {
                    wrapped = holder.wrapped;
                } else {
                    wrapped = null;
                }
                if (wrapped instanceof ContextReference) {
                    reference = (ContextReference) wrapped;
                }
                // Identity comparison: a different composition object that would be equal by
                // equals does not match.
                if (reference != null && reference.composition == composition) {
                    return start;
                }
            }
            // Children are searched only when containsMark reports a mark for this group, which
            // skips unmarked subtrees; the recursion covers start + 1 up to the sibling boundary.
            if (reader.containsMark(start)) {
                start++;
                Number found = findMatchingIndex(reader, composition, start, next);
                if (found != null) {
                    return found.intValue();
                }
            }
            start = next;
        }
    }

    /**
     * Gets the shared HandlesViewModel from the owner's store under a fixed key, passing a factory
     * for creating it. Owners that supply default extras pass them on, other owners use the empty
     * extras. The fixed key makes every createSavedStateHandle call for one store use the same
     * handle cache.
     */
    public static final HandlesViewModel getSavedStateViewModel(ViewModelOwner owner) {
        HandlesViewModelFactory factory = new HandlesViewModelFactory();
        Extras extras;
        if (owner instanceof DefaultExtrasOwner) {
            extras = ((DefaultExtrasOwner) owner).defaultExtras();
        } else {
            extras = EmptyExtras.INSTANCE;
        }
        ViewModelStorage store = owner.viewModelStore();
        return (HandlesViewModel) new ViewModelProviderImpl(store, factory, extras)
                .get(ClassRefs.of(HandlesViewModel.class), "androidx.lifecycle.internal.SavedStateHandlesVM");
    }

    /**
     * Piecewise-linear lookup of |value| in a table of ascending inputs and their outputs, with
     * the sign of value reapplied. Below the first input it interpolates from (0, 0); past the
     * last input it extends the line from the origin through the last point. inputs must be sorted
     * for binarySearch and must hold at least one entry.
     */
    public static float interpolateCurve(float value, float[] inputs, float[] outputs) {
        float abs = Math.abs(value);
        float signum = Math.signum(value);
        int binarySearch = Arrays.binarySearch(inputs, abs);
        if (binarySearch >= 0) {
            // Exact hit, no interpolation. Example: inputs {1, 2, 4}, outputs {10, 20, 40} and
            // value -2 give -20.
            return signum * outputs[binarySearch];
        }
        // A miss returns -(insertion point) - 1; adding 1 and negating recovers the insertion
        // point as upper, with lower the entry before it. Example: searching 3 in {1, 2, 4}
        // returns -3, so upper = 2 and lower = 1.
        binarySearch++;
        int upper = -binarySearch;
        int lower = upper - 1;
        // Insertion point at the end: the result is lastOutput / lastInput * value, which keeps
        // the sign through value itself. Example: value 8 with last point (4, 40) gives 80. A last
        // input of 0 would divide by zero, so 0 is returned in that case.
        if (lower >= inputs.length - 1) {
            float lastInput = inputs[inputs.length - 1];
            float lastOutput = outputs[inputs.length - 1];
            if (lastInput == 0.0F) {
                return 0.0F;
            }
            return lastOutput / lastInput * value;
        }
        float upperOutput;
        float upperInput;
        float lowerInput;
        float lowerOutput;
        // Insertion point 0 means the value lies below the first input, so (0, 0) serves as the
        // lower point of the segment.
        if (lower == -1) {
            upperInput = inputs[0];
            upperOutput = outputs[0];
            lowerInput = 0.0F;
            lowerOutput = 0.0F;
        } else {
            lowerInput = inputs[lower];
            upperInput = inputs[upper];
            lowerOutput = outputs[lower];
            upperOutput = outputs[upper];
        }
        // The fraction of the way from the lower to the upper input is clamped to [0, 1] and taken
        // as 0 when both inputs are equal. Example: 3 between (2, 20) and (4, 40) gives fraction
        // 0.5 and output 30; with value -3 the result is -30.
        return ((upperOutput - lowerOutput) * Math.max(0.0F,
                Math.min(1.0F, lowerInput == upperInput ? 0.0F : (abs - lowerInput) / (upperInput - lowerInput)))
                + lowerOutput) * signum;
    }

    /**
     * Parses an ISO-8601 duration such as PT1H30M, -P2DT3.5S or P1D into the packed duration long.
     * Components must run in strictly decreasing unit order, days only before T and hours, minutes
     * and seconds only after it, and only seconds may carry a fraction. Whole parts are summed in
     * milliseconds with infinity saturation, the fraction is kept apart in nanoseconds, and both
     * are added at the end; malformed input is reported through CheckUtils and yields 0.
     */
    public static long parseIsoDuration(String text) {
        // An empty string fails before any character is read.
        if (text.length() != 0) {
            char first = text.charAt(0);
            int start;
            int negative;
            // A leading sign applies to the whole duration: negative is 1 only for '-', and start
            // skips a sign of either kind.
            if (first != '+') {
                if (first != '-') {
                    start = 0;
                } else {
                    start = 1;
                }
                negative = start;
            } else {
                negative = 0;
                start = 1;
            }
            // A bare sign with nothing after it fails as having no components.
            if (text.length() > start) {
                // The designator P must follow the optional sign; any other character fails.
                if (text.charAt(start) == 'P') {
                    int index = start + 1;
                    // P with nothing after it has no components and fails.
                    if (index != text.length()) {
                        int inTime = 0;
                        DurationUnitKind previousUnit = null;
                        long wholeMillis = 0L;
                        long fractionNanos = 0L;
                        while (index < text.length()) {
                            char ch = text.charAt(index);
                            // T may appear once and must be followed by something; a second T, or
                            // a T at the very end as in PT, fails.
                            if (ch == 'T') {
                                if (inTime == 0) {
                                    index++;
                                    if (index != text.length()) {
                                        inTime = 1;
                                        continue;
                                    }
                                }
                                CheckUtils.illegalArgument("");
                                return 0L;
                            }
                            LongLimits limits = LongLimits.DECIMAL;
                            // Each component may carry its own sign, which multiplies into that
                            // component separately from the overall sign.
                            char signChar = text.charAt(index);
                            int pos;
                            int sign;
                            if (signChar != '+') {
                                if (signChar == '-') {
                                    pos = index + 1;
                                    sign = -1;
                                } else {
                                    pos = index;
                                    sign = 1;
                                }
                            } else {
                                pos = index + 1;
                                sign = 1;
                            }
                            // Leading zeros are skipped so they do not count toward the overflow
                            // limit: PT0005S parses like PT5S, and PT0S still counts as having
                            // digits because pos has moved.
                            for (; pos < text.length() && text.charAt(pos) == '0'; pos++) {}
                            long number = 0L;
                            while (true) {
                                digits: {
                                    if (pos < text.length()) {
                                        int digit = text.charAt(pos);
                                        if (48 <= digit && digit < 58) {
                                            digit -= 48;
                                            long maxQuotient = limits.maxQuotient;
                                            // The next digit is accepted only while number * 10 +
                                            // digit stays within the limits: below maxQuotient any
                                            // digit fits, at maxQuotient only digits up to
                                            // maxLastDigit do.
                                            if (number <= maxQuotient
                                                    && (number != maxQuotient || digit <= limits.maxLastDigit)) {
                                                // number * 10 + digit computed with shifts, as 8n +
                                                // 2n + digit.
                                                number = (number << 3) + (number << 1) + digit;
                                                pos++;
                                                continue;
                                            }
                                            // Too many digits: skip the remaining ones; if
                                            // something follows and at least one digit was read,
                                            // number saturates to 2^62 − 1, the infinite
                                            // magnitude, instead of failing.
                                            for (; pos < text.length(); pos++) {
                                                char skipped = text.charAt(pos);
                                                if ('0' > skipped || skipped >= ':') {
                                                    break;
                                                }
                                            }
                                            if (pos != text.length()
                                                    && pos != index + (ch != '+' && ch != '-' ? 0 : 1)) {
                                                number = 4611686018427387903L;
                                                break digits;
                                            }
                                            CheckUtils.illegalArgument("");
                                            return 0L;
                                        }
                                    }
                                    // Either no digits were read, so pos is still just after the
                                    // optional sign, or the string ended before a unit letter.
                                    // Example: PTH and PT5 both fail here.
                                    if (pos == text.length() || pos == index + (ch != '+' && ch != '-' ? 0 : 1)) {
                                        CheckUtils.illegalArgument("");
                                        return 0L;
                                    }
                                }
                                char unitChar = text.charAt(pos);
                                DurationUnitKind unit = DurationUnitKind.SECONDS;
                                // A dot starts a fraction, read as up to six digits of micro-units
                                // followed by up to nine more, so up to fifteen fractional digits
                                // keep their value.
                                if (unitChar == '.') {
                                    int fractionStart = pos + 1;
                                    // pos + 7 is one past the sixth digit after the dot, which
                                    // ends the first chunk unless the string ends sooner.
                                    pos += 7;
                                    int microsEnd = Math.min(pos, text.length());
                                    int cursor = fractionStart;
                                    int micros = 0;
                                    for (; cursor < microsEnd; cursor++) {
                                        int fractionDigit = text.charAt(cursor);
                                        if (48 > fractionDigit || fractionDigit >= 58) {
                                            break;
                                        }
                                        fractionDigit -= 48;
                                        micros = fractionDigit + ((micros << 3) + (micros << 1));
                                    }
                                    // Pad the first chunk to exactly six digits: .5 reads 5 and
                                    // becomes 500000.
                                    int microsPadding = 6 - (cursor - fractionStart);
                                    for (int k = 0; k < microsPadding; k++) {
                                        micros = (micros << 1) + (micros << 3);
                                    }
                                    // The second chunk starts where the first stopped, even if it
                                    // stopped early at a non-digit, and takes at most nine more
                                    // digits.
                                    int nanosEnd = Math.min(cursor + 9, text.length());
                                    pos = cursor;
                                    int nanos = 0;
                                    for (; pos < nanosEnd; pos++) {
                                        int fractionDigit = text.charAt(pos);
                                        if (48 > fractionDigit || fractionDigit >= 58) {
                                            break;
                                        }
                                        fractionDigit -= 48;
                                        nanos = fractionDigit + ((nanos << 3) + (nanos << 1));
                                    }
                                    // Pad the second chunk to nine digits the same way, so an
                                    // absent chunk becomes 0.
                                    int nanosPadding = 9 - (pos - cursor);
                                    for (int k = 0; k < nanosPadding; k++) {
                                        nanos = (nanos << 1) + (nanos << 3);
                                    }
                                    // Digits beyond the fifteenth cannot change the value and are
                                    // skipped.
                                    for (; pos < text.length(); pos++) {
                                        char skipped = text.charAt(pos);
                                        if ('0' > skipped || skipped >= ':') {
                                            break;
                                        }
                                    }
                                    // A fraction needs at least one digit after the dot and must
                                    // be followed by S, so PT1.S and PT1.5M both fail.
                                    if (pos == fractionStart || pos == text.length() || text.charAt(pos) != 'S') {
                                        CheckUtils.illegalArgument("");
                                        return 0L;
                                    }
                                    long fractionSign = sign;
                                    // micros * 10^9 + nanos counts the fraction in units of 10^-15
                                    // of the component's unit. Example: .5 gives 500000 * 10^9 = 5
                                    // * 10^14.
                                    double fraction = micros * 1000000000L + nanos;
                                    long converted;
                                    double factor;
                                    // Each factor turns those 10^-15 units into nanoseconds for
                                    // one unit size, and unit is still SECONDS here, so the factor
                                    // that maps 10^15 units to 10^9 ns applies. Example: 5 * 10^14
                                    // * 10^-6 = 5 * 10^8 ns, half a second.
                                    switch (unit.ordinal()) {
                                        case 0:
                                            factor = 1e-15;
                                            converted = Conversions.roundToLong(fraction * factor);
                                            break;
                                        case 1:
                                            factor = 1e-12;
                                            converted = Conversions.roundToLong(fraction * factor);
                                            break;
                                        case 2:
                                            factor = 1e-09;
                                            converted = Conversions.roundToLong(fraction * factor);
                                            break;
                                        case 3:
                                            factor = 1e-06;
                                            converted = Conversions.roundToLong(fraction * factor);
                                            break;
                                        case 4:
                                            factor = 6e-05;
                                            converted = Conversions.roundToLong(fraction * factor);
                                            break;
                                        case 5:
                                            factor = 0.0036;
                                            converted = Conversions.roundToLong(fraction * factor);
                                            break;
                                        case 6:
                                            factor = 0.0864;
                                            converted = Conversions.roundToLong(fraction * factor);
                                            break;
                                        default:
                                            CheckUtils.unexpected(unit, "Unknown unit: ");
                                            converted = 0L;
                                            break;
                                    }
                                    // The component's own sign applies to the fraction. Seconds
                                    // are the smallest unit and units must strictly decrease, so a
                                    // string that passes every check sets this value at most once.
                                    fractionNanos = converted * fractionSign;
                                }
                                char unitName = text.charAt(pos);
                                DurationUnitKind days = DurationUnitKind.DAYS;
                                // Unit letters are D, H, M and S. After a fraction pos points at
                                // the S, so unit stays SECONDS; M always means minutes, and P1M
                                // fails later because minutes require the time part.
                                if (unitName != 'D') {
                                    if (unitName != 'H') {
                                        if (unitName != 'M') {
                                            if (unitName != 'S') {
                                                unit = null;
                                            }
                                        } else {
                                            unit = DurationUnitKind.MINUTES;
                                        }
                                    } else {
                                        unit = DurationUnitKind.HOURS;
                                    }
                                } else {
                                    unit = days;
                                }
                                // Any other letter throws IllegalArgumentException directly, with
                                // the letter in the message.
                                if (unit == null) {
                                    String message = "Unknown duration unit short name: " + text.charAt(pos);
                                    throw new IllegalArgumentException(message);
                                }
                                // previousUnit must compare greater than unit, so repeats such as
                                // PT1H1H and reversed order such as PT1M1H fail.
                                if (previousUnit != null && previousUnit.compareTo(unit) <= 0) {
                                    CheckUtils.illegalArgument("Unexpected order of duration components");
                                    return 0L;
                                }
                                // Days belong before T and every other unit after it, so both P1H
                                // and PT1D fail.
                                if (unit == days) {
                                    if (inTime != 0) {
                                        CheckUtils.illegalArgument("");
                                        return 0L;
                                    }
                                    // Ordering makes days the first component when present, so
                                    // assigning here is the same as adding to zero.
                                    wholeMillis = Conversions.toMillisSaturated(number, unit) * sign;
                                } else {
                                    if (inTime == 0) {
                                        CheckUtils.illegalArgument("");
                                        return 0L;
                                    }
                                    // Time components add into the millisecond total through
                                    // addDurations, which carries saturation at the infinite
                                    // values.
                                    wholeMillis = addDurations(wholeMillis,
                                            Conversions.toMillisSaturated(number, unit) * sign);
                                    // The sentinel from adding opposite infinities, for example
                                    // from PT-<huge>H<huge>M style input with mixed signs, fails
                                    // the whole parse.
                                    if (wholeMillis == 9223372036854759646L) {
                                        CheckUtils.illegalArgument("");
                                        return 0L;
                                    }
                                }
                                // Continue after the unit letter, with this unit as the bound the
                                // next component must stay below.
                                index = pos + 1;
                                previousUnit = unit;
                                break;
                            }
                        }
                        // Join the two parts: wholeMillis in millisecond form and the fraction in
                        // nanosecond form, summed by DurationValues.plus, after which the overall
                        // sign is applied.
                        long result = DurationValues.plus(durationFromLong(wholeMillis, DurationUnitKind.MILLISECONDS),
                                durationFromLong(fractionNanos, DurationUnitKind.NANOSECONDS));
                        if (negative != 0) {
                            if (result == DurationValues.INFINITE) {
                                return result;
                            }
                            result = DurationValues.negate(result);
                        }
                        return result;
                    }
                    CheckUtils.illegalArgument("");
                    return 0L;
                }
                CheckUtils.illegalArgument("");
                return 0L;
            }
            CheckUtils.illegalArgument("No components");
            return 0L;
        }
        CheckUtils.illegalArgument("The string is empty");
        return 0L;
    }

    /**
     * Runs block as a coroutine on the calling thread and blocks until it completes, returning its
     * result or throwing its failure. The thread pumps an event loop between parks; interrupting
     * the thread cancels the job with InterruptedException, and the loop keeps running until the
     * job reaches a final state.
     */
    public static final Object runBlockingCompat(CoroutineContextSet context, Callback2 block) {
        try {
            Thread thread = Thread.currentThread();
            NodeKeys interceptorKey = NodeKeys.INTERCEPTOR_KEY;
            Interceptor interceptor = (Interceptor) context.get(interceptorKey);
            EmptyContext emptyContext = EmptyContext.INSTANCE;
            EventLoop loop;
            CoroutineContextSet combined;
            // Without an interceptor in context, a fresh event loop is created and added to it.
            // With one, the thread's existing loop, which may be null, is only pumped, and the
            // caller's interceptor stays in charge of dispatching.
            if (interceptor == null) {
                loop = EventLoops.create();
                combined = ContextUtils.combine(emptyContext, context.plus(loop), true);
                Dispatcher dispatcher = DispatcherHolder.DEFAULT;
                // If the combined context still has no interceptor, the default dispatcher is
                // added so the job has one.
                if (combined != dispatcher && combined.get(interceptorKey) == null) {
                    combined = combined.plus(dispatcher);
                }
            } else {
                loop = (EventLoop) EventLoops.threadLocal.get();
                combined = ContextUtils.combine(emptyContext, context, true);
                Dispatcher dispatcher = DispatcherHolder.DEFAULT;
                if (combined != dispatcher && combined.get(interceptorKey) == null) {
                    combined = combined.plus(dispatcher);
                }
            }
            // The job keeps the thread and loop, so it can unpark this thread and feed the same
            // loop that is pumped below.
            BlockingJob job = new BlockingJob(combined, thread, loop);
            job.start(StartMode.DEFAULT, job, block);
            EventLoop eventLoop = job.eventLoop;
            // The use count is raised before the loop and lowered in finally, so it stays balanced
            // even when event processing throws.
            if (eventLoop != null) {
                eventLoop.incrementUseCount(false);
            }
            try {
                while (true) {
                    // processNextEvent returns how long the thread may park; with no loop the
                    // thread parks until something unparks it.
                    long timeout = eventLoop != null ? eventLoop.processNextEvent() : Long.MAX_VALUE;
                    // Checked after processing, so a job finished by the last event exits without
                    // parking again.
                    if (!(job.state() instanceof Incomplete)) {
                        break;
                    }
                    // parkNanos may return early or spuriously; the loop checks the job state
                    // again each time.
                    LockSupport.parkNanos(job, timeout);
                    if (Thread.interrupted()) {
                        job.cancelWith(new InterruptedException());
                    }
                }
            } finally {
                if (eventLoop != null) {
                    eventLoop.decrementUseCount(false);
                }
            }
            // A failed job's state unboxes to FailedResult, whose cause is thrown as is.
            Object result = StateUnboxing.unbox(job.state());
            FailedResult failure;
            if (result instanceof FailedResult) {
                failure = (FailedResult) result;
            } else {
                failure = null;
            }
            if (failure != null) {
                throw failure.cause;
            }
            return result;
        } catch (Throwable thrown) {
            // rethrow passes any throwable, checked ones included, through unchanged, so callers
            // see the original exception rather than a wrapper.
            throw rethrow(thrown);
        }
    }

    /**
     * Removes every frame up to and including the last one from className, so the trace starts at
     * the frames after the final call into that class. If no frame matches, last becomes 0 and
     * nothing is removed. Example: frames [A, C, C, B, D] with className C keep [B, D].
     */
    public static void trimStackTrace(RuntimeException exception, String className) {
        StackTraceElement[] stackTrace = exception.getStackTrace();
        int length = stackTrace.length;
        int last = -1;
        for (int i = 0; i < length; i++) {
            if (className.equals(stackTrace[i].getClassName())) {
                last = i;
            }
        }
        last++;
        exception.setStackTrace(Arrays.copyOfRange(stackTrace, last, length));
    }

    /**
     * NaN leaves the paint untouched; otherwise alpha is clamped to [0, 1] and scaled to 0..255
     * with rounding, so 0.5 becomes 128 and 1.7 becomes 255.
     */
    public static final void setTextAlpha(TextPaint paint, float alpha) {
        if (!Float.isNaN(alpha)) {
            if (alpha < 0.0F) {
                alpha = 0.0F;
            }
            paint.setAlpha(Math.round((alpha > 1.0F ? 1.0F : alpha) * 255.0F));
        }
    }

    /**
     * Frames from this class are trimmed before throwing, so the trace starts at the code that
     * called in.
     */
    public static void throwUninitialized(String propertyName) {
        String message = ComposeSupport.concat("lateinit property ", propertyName, " has not been initialized");
        UninitializedError error = new UninitializedError(message, (byte) 7);
        trimStackTrace(error, RouteUiKt.class.getName());
        throw error;
    }

    /**
     * Units ordered at or before SECONDS are converted straight to nanoseconds and shifted into
     * the nanosecond form; even Integer.MAX_VALUE seconds is about 2.1 * 10^18 ns, below 2^62.
     * Larger units go through durationFromLong's range checks. Example: 3 seconds give 3 * 10^9
     * ns, encoded as 6 * 10^9.
     */
    public static final long durationFromInt(int value, DurationUnitKind unit) {
        if (unit.compareTo(DurationUnitKind.SECONDS) <= 0) {
            long convert = TimeUnit.NANOSECONDS.convert(value, unit.timeUnit);
            return convert << 1;
        }
        return durationFromLong(value, unit);
    }

    /**
     * Creates a new DisposableEffectImpl and stores it in the current slot when key changed or the
     * slot is still EMPTY; otherwise the stored one is kept. The effect lambda itself is not
     * compared, so a new lambda passed with the same key does not replace the stored one.
     */
    public static final void disposableEffect(Object key, Callback1 effect, UiComposer composer) {
        boolean changed = composer.changed(key);
        Object remembered = composer.rememberedValue();
        if (changed || remembered == ComposerMarkers.EMPTY) {
            remembered = new DisposableEffectImpl(effect);
            composer.updateRememberedValue(remembered);
        }
    }

    /**
     * Converts value in unit to the packed form. Within the nanosecond range, limit being that
     * bound expressed in unit, it stores nanoseconds. Beyond it, units of a millisecond or larger
     * go to milliseconds with saturation and the sign reapplied; smaller units go through TimeUnit
     * and are clamped to ±(2^62 − 1). Example: 5 days fit (the limit is 53375 days) and are stored
     * in nanoseconds, while 10^6 days switch to milliseconds.
     */
    public static final long durationFromLong(long value, DurationUnitKind unit) {
        TimeUnit sourceUnit = unit.timeUnit;
        TimeUnit nanos = TimeUnit.NANOSECONDS;
        long limit = sourceUnit.convert(4611686018426999999L, nanos);
        if (-limit <= value && value <= limit) {
            long converted = nanos.convert(value, sourceUnit);
            // Shifting left leaves bit 0 clear, which marks the nanosecond form; the range check
            // keeps the shift from overflowing.
            return converted << 1;
        }
        if (unit.compareTo(DurationUnitKind.MILLISECONDS) >= 0) {
            // Math.abs(Long.MIN_VALUE) stays negative, so MIN_VALUE is moved to -MAX_VALUE first;
            // the sign is split off here and multiplied back after saturation.
            long sign = Long.signum(value);
            return millisDuration(Conversions.toMillisSaturated(
                    Math.abs(value < -9223372036854775807L ? -9223372036854775807L : value), unit) * sign);
        }
        // Reached only by units smaller than a millisecond; the clamp keeps the millisecond count
        // within the infinite bounds before packing.
        return millisDuration(RangeUtils.coerceIn(TimeUnit.MILLISECONDS.convert(value, sourceUnit),
                -4611686018427387903L, 4611686018427387903L));
    }

    /**
     * Two-key version of disposableEffect. The non-short-circuit | asks the composer about both
     * keys on every pass, even when the first already reports a change.
     */
    public static final void disposableEffectPair(Object key1, Object key2, Callback1 effect, UiComposer composer) {
        boolean changed = composer.changed(key1) | composer.changed(key2);
        Object remembered = composer.rememberedValue();
        if (changed || remembered == ComposerMarkers.EMPTY) {
            remembered = new DisposableEffectImpl(effect);
            composer.updateRememberedValue(remembered);
        }
    }

    /**
     * Reader counterpart of collectChildren: adds one entry per level from group up to the root,
     * innermost first. The first entry carries data and every later entry carries the anchor of
     * the child added just before it; each parent's anchor is read one step ahead so every level
     * reads one anchor.
     */
    public static final ArrayList collectAncestors(GroupReader reader, int group, Integer data) {
        Object current = data;
        TraceBuilder builder = new GroupTraceBuilder(reader);
        int parent = reader.parentOf(group);
        Anchor anchor = reader.anchorAt(group);
        while (group >= 0) {
            Object objectKey = reader.hasObjectKey(group) ? reader.objectKeyAt(reader.groups, group)
                    : ComposerMarkers.EMPTY;
            builder.add(reader.keyAt(group), objectKey, reader.table.sourceInfoAt(group), current);
            if (parent >= 0) {
                Anchor parentAnchor = reader.anchorAt(parent);
                int grandParent = reader.parentOf(parent);
                Anchor previousAnchor = anchor;
                anchor = parentAnchor;
                group = parent;
                parent = grandParent;
                current = previousAnchor;
                continue;
            }
            group = parent;
            current = anchor;
        }
        return (ArrayList) builder.entries;
    }

    /**
     * Variable-key version: the key count is compared first, so adding or removing a key recreates
     * the effect even if the remaining keys are equal, and |= then compares every key on every
     * pass.
     */
    public static final void disposableEffectKeys(Object[] keys, Callback1 effect, UiComposer composer) {
        Object[] copy = Arrays.copyOf(keys, keys.length);
        boolean changed = composer.changedInt(copy.length);
        for (Object key : copy) {
            changed |= composer.changed(key);
        }
        Object remembered = composer.rememberedValue();
        if (!changed && remembered != ComposerMarkers.EMPTY) {
            return;
        }
        composer.updateRememberedValue(new DisposableEffectImpl(effect));
    }

    /**
     * Formats time and, when it falls on a later day (dayOffset > 0), wraps the text in the
     * next-day resource string. Each branch opens a replace group with its own key, the plain
     * branch an empty one, so switching between the two swaps one group for the other.
     */
    public static final String timeLabel(ClockTime time, UiComposer composer) {
        FormattedTime formatted = TimeFormats.format(time);
        String text = formatted.text;
        if (formatted.dayOffset > 0) {
            composer.startReplaceGroup(-1916298508);
            String label = Res.stringWithArgs(R.string.timetable_next_day_hour_description, new Object[]{text}, composer);
            composer.endGroup(false);
            return label;
        }
        composer.startReplaceGroup(-1916161643);
        composer.endGroup(false);
        return text;
    }

    /**
     * Creates a LaunchedEffectImpl over the composer's coroutine context when key changed or the
     * slot is EMPTY. The block is not compared, so a different block passed with the same key
     * keeps the stored effect.
     */
    public static final void rememberCoroutineEffect(Callback2 block, UiComposer composer, Object key) {
        CoroutineContextSet context = composer.coroutineContext;
        boolean changed = composer.changed(key);
        Object remembered = composer.rememberedValue();
        if (changed || remembered == ComposerMarkers.EMPTY) {
            remembered = new LaunchedEffectImpl(context, block);
            composer.updateRememberedValue(remembered);
        }
    }

    public static final void throwUnsupported() {
        throw new UnsupportedOperationException();
    }

    /**
     * Two-key variant; both changed calls run on every pass because | does not short-circuit.
     */
    public static final void rememberCoroutineEffectPair(Object key1, Object key2, Callback2 block,
            UiComposer composer) {
        CoroutineContextSet context = composer.coroutineContext;
        boolean changed = composer.changed(key1) | composer.changed(key2);
        Object remembered = composer.rememberedValue();
        if (changed || remembered == ComposerMarkers.EMPTY) {
            remembered = new LaunchedEffectImpl(context, block);
            composer.updateRememberedValue(remembered);
        }
    }

    /**
     * Returns the ids of cities whose saved plan marker in preferences sorts before the catalog's
     * planDate; a city with no saved marker is compared using a fixed default string. The
     * comparison is lexicographic, so it orders correctly only when both strings share the same
     * fixed-width digit layout.
     */
    public static final Set updatedCities(PlanCatalog catalog, Context context) {
        Iterable cities = catalog.cities;
        ArrayList outdated = new ArrayList<>();
        for (Object item : cities) {
            CityPlan city = (CityPlan) item;
            String cityId = city.id;
            // The preferences key is plan_city_ followed by the city id.
            String string = AppPrefs.prefs(context).getString("plan_city_".concat(cityId), null);
            if (string == null) {
                string = "20230401";
            }
            if (string.compareTo(city.planDate()) < 0) {
                outdated.add(item);
            }
        }
        // Second pass maps the outdated cities to their ids, sizing the list from the number of
        // outdated cities.
        ArrayList ids = new ArrayList<>(CollectionSizes.collectionSizeOrDefault(outdated, 10));
        int size = outdated.size();
        int i = 0;
        while (i < size) {
            Object item = outdated.get(i);
            i++;
            ids.add(((CityPlan) item).id);
        }
        return CollectionOps.toSet(ids);
    }

    /**
     * Three-key variant with the same rules: every key is compared on every pass.
     */
    public static final void rememberCoroutineEffectTriple(Object key1, Object key2, Object key3, Callback2 block,
            UiComposer composer) {
        CoroutineContextSet context = composer.coroutineContext;
        boolean changed = composer.changed(key1) | composer.changed(key2) | composer.changed(key3);
        Object remembered = composer.rememberedValue();
        if (changed || remembered == ComposerMarkers.EMPTY) {
            remembered = new LaunchedEffectImpl(context, block);
            composer.updateRememberedValue(remembered);
        }
    }

    /**
     * Identity comparison with the main looper's thread, which is cached in mainThread on first
     * use.
     */
    public static boolean isMainThread(Thread thread) {
        Thread main = RouteUiKt.mainThread;
        if (main == null) {
            main = Looper.getMainLooper().getThread();
            RouteUiKt.mainThread = main;
        }
        return thread == main;
    }

    /**
     * Array-key variant: the key count takes part in the comparison, then every key is checked.
     */
    public static final void rememberCoroutineEffectKeys(Object[] keys, Callback2 block, UiComposer composer) {
        CoroutineContextSet context = composer.coroutineContext;
        Object[] copy = Arrays.copyOf(keys, keys.length);
        boolean changed = composer.changedInt(copy.length);
        for (Object key : copy) {
            changed |= composer.changed(key);
        }
        Object remembered = composer.rememberedValue();
        if (!changed && remembered != ComposerMarkers.EMPTY) {
            return;
        }
        composer.updateRememberedValue(new LaunchedEffectImpl(context, block));
    }

    /**
     * Double-checked locking: the unlocked read serves the common case, and the second check under
     * handlerLock stops two threads that both saw null from creating two handlers.
     */
    public static Handler getMainHandler() {
        if (mainHandler == null) {
            Object monitor;
            monitor = RouteUiKt.handlerLock;
            synchronized (monitor) {
                if (mainHandler == null) {
                    mainHandler = new Handler(Looper.getMainLooper());
                }
            }
        }
        return mainHandler;
    }

    /**
     * Tab header with two titles from resources, laid out in a full-width padded box. Density, the
     * text measurer and the title style go to MetroTabsContent together with the state, flags and
     * callbacks, so the content can measure the titles itself.
     */
    public static final void MetroTabs(TabState state, boolean isExpanded, boolean isLoading, Callback1 onSelect,
            Callback1 onAction, UiComposer composer, int changed) {
        composer.startRestart(-1695384863);
        // Unlike most functions here, every slot is asked of the composer regardless of the
        // caller's bits, and the caller's bits are then ORed in.
        int dirty = changed | (composer.changedInstance(state) ? 4 : 2) | (composer.changedBoolean(isExpanded) ? 32 : 16)
                | (composer.changedBoolean(isLoading) ? 256 : 128) | (composer.changedInstance(onSelect) ? 2048 : 1024)
                | (composer.changedInstance(onAction) ? 16384 : 8192);
        // Five slots, so the unchanged pattern is again 0x2492 over mask 0x2493.
        if (composer.shouldExecute(dirty & 1, (dirty & 0x2493) != 9362)) {
            List titles = UiFactory.listOf(new String[]{Res.string(R.string.tab_metro, composer),
                    Res.string(R.string.tab_network, composer)});
            ScreenDensity density = (ScreenDensity) composer.consume(CompositionLocals.DENSITY);
            TextMeasurer measurer = UiResources.textMeasurer(composer);
            TextStyleSpec style = ((TypeScale) composer.consume(TypeScales.LOCAL)).titleMedium;
            Layouts.constrainedBox(Paddings.padding(Sizes.FILL_WIDTH, 16.0F, 0.0F, 16.0F, 16.0F, 2), null,
                    Layouts.composableLambda(-1100931637, new MetroTabsContent(density, titles, measurer, style, state,
                            isExpanded, onSelect, isLoading, onAction), composer), composer, 3078, 6);
        } else {
            composer.skipToGroupEnd();
        }
        RestartScope scope = composer.endRestartGroup();
        if (scope != null) {
            scope.block = new MetroTabsRestart(state, isExpanded, isLoading, onSelect, onAction, changed, (byte) 0);
        }
    }

    /**
     * Panel showing a line's stations for one direction. Before layout it estimates the content
     * width as the sum of every station label's measured width, converted with the density, plus
     * 10 per station and one item gap between each pair. That width, an accessibility description
     * naming the line, and all the inputs and callbacks go to LineStationsContent.
     */
    public static final void LineStationsPanel(LineInfo line, int direction, long lineColor, int firstStop, int lastStop,
            ExpandState expandState, boolean expanded, Map transfers, Callback1 onStationClick, Callback1 onToggle,
            UiComposer composer, int changed) {
        composer.startRestart(-263524128);
        int dirty;
        if ((changed & 6) == 0) {
            dirty = (composer.changedInstance(line) ? 4 : 2) | changed;
        } else {
            dirty = changed;
        }
        if ((changed & 0x30) == 0) {
            dirty |= composer.changedInt(direction) ? 32 : 16;
        }
        if ((changed & 0x180) == 0) {
            dirty |= composer.changedLong(lineColor) ? 256 : 128;
        }
        if ((changed & 0xc00) == 0) {
            dirty |= composer.changedInt(firstStop) ? 2048 : 1024;
        }
        if ((changed & 0x6000) == 0) {
            dirty |= composer.changedInt(lastStop) ? 16384 : 8192;
        }
        // For expandState and transfers the caller may set an extra bit in the slot (0x40000,
        // 0x1000000) that selects changedInstance instead of changed.
        if ((0x30000 & changed) == 0) {
            dirty |= ((0x40000 & changed) == 0 ? composer.changed(expandState) : composer.changedInstance(expandState))
                    ? 131072 : 65536;
        }
        if ((0x180000 & changed) == 0) {
            dirty |= composer.changedBoolean(expanded) ? 1048576 : 524288;
        }
        if ((0xc00000 & changed) == 0) {
            dirty |= ((0x1000000 & changed) == 0 ? composer.changed(transfers) : composer.changedInstance(transfers))
                    ? 8388608 : 4194304;
        }
        if ((0x6000000 & changed) == 0) {
            dirty |= composer.changedInstance(onStationClick) ? 67108864 : 33554432;
        }
        if ((0x30000000 & changed) == 0) {
            dirty |= composer.changedInstance(onToggle) ? 536870912 : 268435456;
        }
        // Ten slots: 0x12492492 is the unchanged bit of every slot, so the body is skipped only
        // when all ten report unchanged and bit 0 is clear.
        if (composer.shouldExecute(dirty & 1, (0x12492493 & dirty) != 306783378)) {
            AppColors colors = (AppColors) composer.consume(AppLocals.COLORS);
            ScreenDensity density = (ScreenDensity) composer.consume(CompositionLocals.DENSITY);
            TextMeasurer measurer = UiResources.textMeasurer(composer);
            ArrayList stations = ContextUtils.lineStations(line, direction);
            TextStyleSpec bodyStyle = ((TypeScale) composer.consume(TypeScales.LOCAL)).bodyLarge;
            long fontSize = LineTextMetrics.FONT_SIZE;
            long lineHeight = LineTextMetrics.LINE_HEIGHT;
            // The label style is the body style with the line's own font size, weight and line
            // height; measuring with it keeps the estimate in step with the drawn labels.
            TextStyleSpec labelStyle = TextStyleSpec.copy(bodyStyle, 0L, fontSize, LineTextMetrics.WEIGHT, null, 0L,
                    lineHeight, null, 0, 16646137);
            int size = stations.size();
            int index = 0;
            int totalWidth = 0;
            while (index < size) {
                Object station = stations.get(index);
                index++;
                // The upper 32 bits of the measured size are taken as the label's width in pixels.
                totalWidth += (int) (TextMeasurer.measure(measurer, ((LineStation) station).label, labelStyle, 0L,
                        1012).size >> 32);
            }
            // 5 * (n << 1) is 10 per station. Example: 3 stations add 30 plus 2 * itemGap; an
            // empty list gives 0, with the gap count clamped from -1 to 0.
            float padding = 5.0F * (stations.size() << 1);
            float gap = LineSpacing.itemGap;
            int gaps = stations.size() - 1;
            float fixedWidth = gap * (gaps < 0 ? 0 : gaps) + padding;
            // Only the measured label widths pass through the density conversion; the fixed part
            // is added as is.
            float width = density.toDp(totalWidth) + fixedWidth;
            String description = Res.stringWithArgs(R.string.line_open_station_details, new Object[]{line.name},
                    composer);
            Layouts.constrainedBox(Sizes.FILL_WIDTH, null, Layouts.composableLambda(1253645898,
                    new LineStationsContent(width, description, onStationClick, line, stations, lineColor, firstStop,
                            lastStop, expandState, expanded, colors, transfers, onToggle), composer), composer,
                    3078, 6);
        } else {
            composer.skipToGroupEnd();
        }
        RestartScope scope = composer.endRestartGroup();
        if (scope != null) {
            scope.block = new LineStationsRestart(line, direction, lineColor, firstStop, lastStop, expandState,
                    expanded, transfers, onStationClick, onToggle, changed);
        }
    }

    /**
     * Passes a name, the updated flag and two text styles to PlanUpdatedContent: a 20 sp medium
     * title with 24 sp line height and trimmed line height, and a 14 sp medium note. The note text
     * is the plan_updated string.
     */
    public static final void PlanUpdatedNote(String name, boolean updated, UiModifier modifier, UiComposer composer,
            int changed) {
        composer.startRestart(1845409266);
        int dirty = changed | (composer.changed(name) ? 4 : 2) | (composer.changedBoolean(updated) ? 32 : 16)
                | (composer.changed(modifier) ? 256 : 128);
        // Three slots, so the unchanged pattern is 0x92 (2 | 16 | 128).
        if (composer.shouldExecute(dirty & 1, (dirty & 0x93) != 146)) {
            ScreenDensity density = (ScreenDensity) composer.consume(CompositionLocals.DENSITY);
            AppColors colors = (AppColors) composer.consume(AppLocals.COLORS);
            LocalKey styleKey = Texts.LOCAL_STYLE;
            TextStyleSpec baseStyle = (TextStyleSpec) composer.consume(styleKey);
            long fontSize = UiUnits.sp(20);
            long lineHeight = UiUnits.sp(24);
            Weight medium = Weight.MEDIUM;
            TextStyleSpec titleStyle = TextStyleSpec.copy(baseStyle, 0L, fontSize, medium, null, 0L, lineHeight, null,
                    LineHeights.TRIM, 14548985);
            TextStyleSpec noteStyle = TextStyleSpec.copy((TextStyleSpec) composer.consume(styleKey), 0L,
                    UiUnits.sp(14), medium, null, 0L, 0L, null, 0, 16777209);
            String label = Res.string(R.string.plan_updated, composer);
            TextMeasurer measurer = UiResources.textMeasurer(composer);
            // dirty >> 6 & 0xe moves the modifier's slot (bits 7-9) into the box's first slot.
            Layouts.constrainedBox(modifier, null, Layouts.composableLambda(-858378936,
                    new PlanUpdatedContent(measurer, name, titleStyle, label, noteStyle, density, updated, colors),
                    composer), composer, dirty >> 6 & 0xe | 0xc00, 6);
        } else {
            composer.skipToGroupEnd();
        }
        RestartScope scope = composer.endRestartGroup();
        if (scope != null) {
            scope.block = new PlanUpdatedRestart(name, updated, modifier, changed, (byte) 0);
        }
    }

    /**
     * One row per city in the plan list: icon, localized name and a chevron, clickable as a whole.
     * With a font scale above 1 the row may grow past 56 with 8 of extra vertical padding and the
     * name goes through PlanUpdatedNote; otherwise the row is exactly 56 tall and shows the name
     * and, when updated, the plan_updated label as plain texts.
     */
    public static final void CityRow(CityPlan city, SiteLanguage language, int iconRes, boolean updated,
            Callback0 onClick, UiComposer composer, int changed) {
        // The name fields are read before the restart group opens; they only feed the display-name
        // fallback below.
        String extraName = city.extraName;
        String altName = city.altName;
        String defaultName = city.defaultName;
        String localName = city.localName;
        composer.startRestart(1210479006);
        int dirty = changed | (composer.changedInstance(city) ? 4 : 2)
                | (composer.changedInt(language.ordinal()) ? 32 : 16) | (composer.changedInt(iconRes) ? 256 : 128)
                | (composer.changedBoolean(updated) ? 2048 : 1024) | (composer.changedInstance(onClick) ? 16384 : 8192);
        if (composer.shouldExecute(dirty & 1, (dirty & 0x2493) != 9362)) {
            AppColors colors = (AppColors) composer.consume(AppLocals.COLORS);
            int largeFont;
            // largeFont decides both the row's height rule and which name layout is used, so both
            // stay in step.
            if (((ScreenDensity) composer.consume(CompositionLocals.DENSITY)).fontScale() > 1.0F) {
                largeFont = 1;
            } else {
                largeFont = 0;
            }
            UiModifier fillWidth = Sizes.FILL_WIDTH;
            BaseModifier base = BaseModifier.INSTANCE;
            UiModifier rowModifier = Paddings.padding(UiFactory.clickable(fillWidth.then(largeFont != 0
                    ? Sizes.heightAtLeast(base, 56.0F, 0.0F, 2) : Sizes.height(base, 56.0F)), false, null, null,
                    onClick, 15), 22.0F, 0.0F, 18.0F, 0.0F, 10)
                    .then(largeFont != 0 ? Paddings.paddingSymmetric(base, 0.0F, 8.0F, 1) : base);
            VerticalAlignment centerVertically = LayoutConsts.CENTER_VERTICALLY;
            RowPolicy rowPolicy = RowPolicies.rowPolicy(Arrangements.START, centerVertically, composer, 48);
            int keyHash = Long.hashCode(composer.compoundKeyHash);
            LocalMap localMap = composer.currentLocalMap();
            UiModifier materialized = ComposeUtil.materialize(composer, rowModifier);
            // Emits the row node: a new node while inserting, the existing one otherwise, followed
            // by measure policy, local map, key hash and modifier. The matching endGroup(true)
            // comes after the chevron.
            composer.startNode();
            if (composer.inserting) {
                composer.createNode(NodeCtors.CONSTRUCTOR);
            } else {
                composer.useNode();
            }
            NodeUpdates.set(NodeKeys.SET_MEASURE_POLICY, composer, rowPolicy);
            NodeUpdates.set(NodeKeys.SET_LOCAL_MAP, composer, localMap);
            Integer hashValue = keyHash;
            NodeUpdates.set(NodeKeys.SET_KEY_HASH, composer, hashValue);
            NodeUpdates.checkKeyHash(composer);
            NodeUpdates.set(NodeKeys.SET_MODIFIER, composer, materialized);
            int shifted = dirty >> 6;
            // shifted & 0xe is the iconRes slot (bits 7-9) moved to bits 1-3, the painter's first
            // slot.
            IconRenderer.image(UiResources.painter(iconRes, shifted & 0xe, composer), null, Sizes.size(base, 32.0F), null,
                    null, 0.0F, composer, 440, 120);
            if (largeFont != 0) {
                composer.startReplaceGroup(691547224);
                // Name choice: the language's display name if not blank, else localName if not
                // blank, else defaultName.
                String display = language.displayName(localName, defaultName, altName, extraName);
                if (StringOps.isBlank(display)) {
                    if (!StringOps.isBlank(localName)) {
                        defaultName = localName;
                    }
                } else {
                    defaultName = display;
                }
                // shifted & 0x70 moves the updated slot (bits 10-12) to bits 4-6,
                // PlanUpdatedNote's second slot, which is its updated parameter.
                PlanUpdatedNote(defaultName, updated,
                        Paddings.padding(base, 12.0F, 0.0F, 0.0F, 0.0F, 14).then(new WeightModifier(1.0F, true)),
                        composer, shifted & 0x70);
                composer.endGroup(false);
            } else {
                composer.startReplaceGroup(691776438);
                String display = language.displayName(localName, defaultName, altName, extraName);
                if (StringOps.isBlank(display)) {
                    if (!StringOps.isBlank(localName)) {
                        defaultName = localName;
                    }
                } else {
                    defaultName = display;
                }
                UiModifier nameModifier = Paddings.padding(base, 12.0F, 0.0F, 0.0F, 0.0F, 14)
                        .then(new WeightModifier(1.0F, true));
                long textColor = colors.onSurface;
                long fontSize = UiUnits.sp(20);
                long lineHeight = UiUnits.sp(24);
                Weight medium = Weight.MEDIUM;
                Texts.text(defaultName, nameModifier, textColor, fontSize, medium, 0L, null, lineHeight, 2, false, 1, 0,
                        null, composer, 1597440, 25008, 239528);
                // The label gets its own replace group in both cases, so toggling updated swaps
                // one group for another.
                if (updated) {
                    composer.startReplaceGroup(692210500);
                    Texts.text(Res.string(R.string.plan_updated, composer), null, UiHelpers.color(4288070266L),
                            UiUnits.sp(14), medium, 0L, null, 0L, 0, false, 1, 0, null, composer, 1597824, 24576,
                            245674);
                    composer.endGroup(false);
                } else {
                    composer.startReplaceGroup(692491112);
                    composer.endGroup(false);
                }
                composer.endGroup(false);
            }
            IconDrawer.icon(UiUnits.chevronIcon(), null,
                    Sizes.size(Paddings.padding(base, 8.0F, 0.0F, 0.0F, 0.0F, 14), 20.0F), colors.onSurfaceVariant,
                    composer, 432, 0);
            composer.endGroup(true);
        } else {
            composer.skipToGroupEnd();
        }
        RestartScope scope = composer.endRestartGroup();
        if (scope != null) {
            scope.block = new RowRestart(city, language, iconRes, updated, onClick, changed);
        }
    }

    /**
     * Full-width divider 1 tall with 20 of horizontal padding in the outline colour. With no
     * parameters of its own, any non-zero changed lets the body run.
     */
    public static final void ListDivider(int changed, UiComposer composer) {
        composer.startRestart(-1178878967);
        if (composer.shouldExecute(changed & 1, changed != 0)) {
            Boxes.box(Backgrounds.background(
                    Sizes.height(Paddings.paddingSymmetric(Sizes.FILL_WIDTH, 20.0F, 0.0F, 2), 1.0F),
                    ((AppColors) composer.consume(AppLocals.COLORS)).outline, ShapesConst.RECTANGLE), composer, 0);
        } else {
            composer.skipToGroupEnd();
        }
        RestartScope scope = composer.endRestartGroup();
        if (scope != null) {
            scope.block = new IntLambda(changed, (byte) 17);
        }
    }

    /**
     * City plan picker. It keeps a saveable search query and ready flag, the catalog (present at
     * once only when ready), the set of updated city ids and a loading flag, starts
     * PlanLoadEffect, filters cities by the query and passes everything to CityPlanList.
     */
    public static final void CityPlansScreen(int changed, Callback0 onBack, Callback1 onSelect, UiComposer composer,
            UiModifier modifier) {
        composer.startRestart(197937068);
        int dirty = changed | (composer.changedInstance(onBack) ? 4 : 2) | (composer.changedInstance(onSelect) ? 32 : 16);
        if (composer.shouldExecute(dirty & 1, (dirty & 0x93) != 146)) {
            Context context = (Context) composer.consume(AndroidLocals.CONTEXT);
            Object[] queryKeys = new Object[0];
            Object queryInit = composer.rememberedValue();
            MarkerObject empty = ComposerMarkers.EMPTY;
            // The initialiser lambda is itself remembered, so rememberSaveable gets the same
            // instance on every pass.
            if (queryInit == empty) {
                queryInit = new StateInitLambda((byte) 16);
                composer.updateRememberedValue(queryInit);
            }
            MutableValue query = (MutableValue) UiUnits.rememberSaveable(queryKeys, (Callback0) queryInit, composer, 48);
            Object[] readyKeys = new Object[0];
            Object readyInit = composer.rememberedValue();
            if (readyInit == empty) {
                readyInit = new StateInitLambda((byte) 17);
                composer.updateRememberedValue(readyInit);
            }
            MutableValue catalogReady = (MutableValue) UiUnits.rememberSaveable(readyKeys, (Callback0) readyInit,
                    composer, 48);
            PlanCatalog catalog = PlanDefaults.CATALOG;
            boolean ready = (Boolean) catalogReady.getValue();
            List list = null;
            // Until ready is true, catalogState starts null, so nothing is listed until
            // catalogState holds a catalog.
            if (!ready) {
                catalog = null;
            }
            Object catalogHolder = composer.rememberedValue();
            if (catalogHolder == empty) {
                catalogHolder = StateUtils.mutableStateOf(catalog);
                composer.updateRememberedValue(catalogHolder);
            }
            MutableValue catalogState = (MutableValue) catalogHolder;
            Object updatedHolder = composer.rememberedValue();
            // Updated ids are computed once, on first composition, from the catalog available
            // then; with no catalog the set starts empty.
            if (updatedHolder == empty) {
                Set set;
                if (catalog != null) {
                    set = updatedCities(catalog, context);
                } else {
                    set = null;
                }
                updatedHolder = StateUtils.mutableStateOf(set == null ? EmptySetObject.INSTANCE : set);
                composer.updateRememberedValue(updatedHolder);
            }
            MutableValue updatedIds = (MutableValue) updatedHolder;
            Object loadingHolder = composer.rememberedValue();
            if (loadingHolder == empty) {
                loadingHolder = StateUtils.mutableStateOf(Boolean.FALSE);
                composer.updateRememberedValue(loadingHolder);
            }
            MutableValue loading = (MutableValue) loadingHolder;
            // The effect object is rebuilt when context or the ready state changes, while
            // rememberCoroutineEffect is keyed by a constant, so the launch itself happens on
            // first composition.
            boolean effectChanged = composer.changedInstance(context) | composer.changed(catalogReady);
            Object effect = composer.rememberedValue();
            StateValue updatedValue;
            if (!effectChanged && effect != empty) {
                updatedValue = updatedIds;
            } else {
                effect = new PlanLoadEffect(context, catalogState, catalogReady, updatedIds, loading, null);
                updatedValue = updatedIds;
                composer.updateRememberedValue(effect);
            }
            rememberCoroutineEffect((Callback2) effect, composer, UnitValue.INSTANCE);
            PlanCatalog loaded = (PlanCatalog) catalogState.getValue();
            if (loaded != null) {
                String queryText = (String) query.getValue();
                String trimmed = StringOps.trimmed(queryText).toString();
                int length = trimmed.length();
                list = loaded.cities;
                // A non-empty trimmed query keeps cities where any of id, the four name fields or
                // keywords contains it; an empty query keeps the full list in catalog order.
                if (length != 0) {
                    ArrayList matches = new ArrayList<>();
                    Iterator iterator = list.iterator();
                    cities: while (iterator.hasNext()) {
                        Object next;
                        Object candidate = next = iterator.next();
                        CityPlan city = (CityPlan) next;
                        String needle = StringOps.trimmed(trimmed).toString();
                        if (needle.length() != 0) {
                            String[] names = new String[6];
                            String id = city.id;
                            String localName = city.localName;
                            String defaultName = city.defaultName;
                            String altName = city.altName;
                            String extraName = city.extraName;
                            String keywords = city.keywords;
                            names[0] = id;
                            names[1] = localName;
                            names[2] = defaultName;
                            names[3] = altName;
                            names[4] = extraName;
                            names[5] = keywords;
                            List nameList = UiFactory.listOf(names);
                            if (nameList.isEmpty()) {
                                continue;
                            }
                            Iterator nameIterator = nameList.iterator();
                            do {
                                if (!nameIterator.hasNext()) {
                                    continue cities;
                                }
                            } while (!StringOps.containsText((String) nameIterator.next(), needle, true));
                        }
                        matches.add(candidate);
                    }
                    list = matches;
                }
            }
            // list stays null when no catalog is loaded, and the shared empty list replaces it.
            if (list == null) {
                list = EmptyListObject.INSTANCE;
            }
            SiteLanguage language = AppSettings.current().language;
            boolean contextChanged = composer.changedInstance(context);
            Object openHolder = composer.rememberedValue();
            if (contextChanged || openHolder == empty) {
                openHolder = new ContextLambda(context, (byte) 2);
                composer.updateRememberedValue(openHolder);
            }
            Callback1 onOpen = (Callback1) openHolder;
            String queryText = (String) query.getValue();
            Set updatedSet = (Set) updatedValue.getValue();
            // failed needs both no catalog and loading false, so a catalog that is still loading
            // is not reported as failed.
            boolean failed = (PlanCatalog) catalogState.getValue() == null && !(Boolean) loading.getValue();
            boolean isLoading = (Boolean) loading.getValue();
            boolean queryChanged = composer.changed(query);
            Object queryHolder = composer.rememberedValue();
            if (queryChanged || queryHolder == empty) {
                queryHolder = new StateLambda(query, (byte) 17);
                composer.updateRememberedValue(queryHolder);
            }
            Callback1 onQueryChange = (Callback1) queryHolder;
            // (dirty & 0x70) == 32 is onSelect's slot reporting a change, which rebuilds the
            // selection callback.
            boolean selectChanged = composer.changedInstance(context) | (dirty & 0x70) == 32;
            Object selectHolder = composer.rememberedValue();
            if (selectChanged || selectHolder == empty) {
                selectHolder = new SelectionLambda(context, onSelect, updatedValue, (byte) 16);
                composer.updateRememberedValue(selectHolder);
            }
            // dirty << 27 & 0x70000000 moves onBack's slot (bits 1-3) to bits 28-30,
            // CityPlanList's tenth slot, which is its onBack parameter.
            CityPlanList(list, language, onOpen, queryText, updatedSet, failed, isLoading, onQueryChange,
                    (Callback1) selectHolder, onBack, modifier, composer, dirty << 27 & 0x70000000, 6);
        } else {
            composer.skipToGroupEnd();
        }
        RestartScope scope = composer.endRestartGroup();
        if (scope != null) {
            scope.block = new CityPlansRestart(onBack, onSelect, modifier, changed, (byte) 1);
        }
    }

    /**
     * Scaffold with a top bar built from the query, its change callback and onBack, and a body
     * built from the cities, language, flags and remaining callbacks. Eleven parameters need a
     * second flag word, changed1, which holds only modifier.
     */
    public static final void CityPlanList(List cities, SiteLanguage language, Callback1 onOpen, String query,
            Set updatedIds, boolean failed, boolean loading, Callback1 onQueryChange, Callback1 onSelect,
            Callback0 onBack, UiModifier modifier, UiComposer composer, int changed, int changed1) {
        composer.startRestart(-1086379870);
        int dirty;
        // An extra bit in a slot (8 for cities, 0x8000 for updatedIds) selects changedInstance
        // over changed.
        if ((changed & 6) == 0) {
            dirty = (((changed & 8) == 0 ? composer.changed(cities) : composer.changedInstance(cities)) ? 4 : 2)
                    | changed;
        } else {
            dirty = changed;
        }
        if ((changed & 0x30) == 0) {
            dirty |= composer.changedInt(language.ordinal()) ? 32 : 16;
        }
        if ((changed & 0x180) == 0) {
            dirty |= composer.changedInstance(onOpen) ? 256 : 128;
        }
        if ((changed & 0xc00) == 0) {
            dirty |= composer.changed(query) ? 2048 : 1024;
        }
        if ((changed & 0x6000) == 0) {
            dirty |= ((0x8000 & changed) == 0 ? composer.changed(updatedIds) : composer.changedInstance(updatedIds))
                    ? 16384 : 8192;
        }
        if ((0x30000 & changed) == 0) {
            dirty |= composer.changedBoolean(failed) ? 131072 : 65536;
        }
        if ((0x180000 & changed) == 0) {
            dirty |= composer.changedBoolean(loading) ? 1048576 : 524288;
        }
        if ((0xc00000 & changed) == 0) {
            dirty |= composer.changedInstance(onQueryChange) ? 8388608 : 4194304;
        }
        if ((0x6000000 & changed) == 0) {
            dirty |= composer.changedInstance(onSelect) ? 67108864 : 33554432;
        }
        if ((0x30000000 & changed) == 0) {
            dirty |= composer.changedInstance(onBack) ? 536870912 : 268435456;
        }
        int dirty1 = (changed1 & 6) == 0 ? changed1 | (!composer.changed(modifier) ? 2 : 4) : changed1;
        // The body runs when any of the first ten slots is not unchanged, or when modifier's slot
        // in dirty1 is not the unchanged value 2.
        if (composer.shouldExecute(dirty & 1, (0x12492493 & dirty) != 306783378 || (dirty1 & 3) != 2)) {
            AppColors colors = (AppColors) composer.consume(AppLocals.COLORS);
            Scaffolds.scaffold(modifier.then(Sizes.FILL_SIZE),
                    Layouts.composableLambda(-631010210, new TopBarContent((byte) 14, query, onQueryChange, onBack,
                            false), composer), null, null, null, 0, colors.background, 0L, null,
                    Layouts.composableLambda(584408819, new CityPlanListContent(colors, failed, loading, cities,
                            language, onOpen, updatedIds, onSelect), composer), composer, 805306416, 444);
        } else {
            composer.skipToGroupEnd();
        }
        RestartScope scope = composer.endRestartGroup();
        if (scope != null) {
            scope.block = new CityPlanListRestart(cities, language, onOpen, query, updatedIds, failed, loading,
                    onQueryChange, onSelect, onBack, modifier, changed, changed1);
        }
    }

    /**
     * Empty-result panel for a route search: a title and message chosen by kind, an action button
     * labelled by the action derived from kind, and the route form footer below. When kind maps to
     * no action, nothing is drawn and the function only closes its restart group.
     */
    public static final void RouteEmptyState(RouteEmptyKind kind, RouteQuery query, Callback0 onEdit,
            Callback1 onAction, boolean enabled, UiComposer composer, int changed) {
        composer.startRestart(2125077816);
        int dirty = changed | (composer.changedInt(kind.ordinal()) ? 4 : 2) | (composer.changedInstance(query) ? 32 : 16)
                | (composer.changedInstance(onEdit) ? 256 : 128) | (composer.changedInstance(onAction) ? 2048 : 1024)
                | (composer.changedBoolean(enabled) ? 16384 : 8192);
        RestartScope scope;
        RouteEmptyRestart restart;
        if (composer.shouldExecute(dirty & 1, (dirty & 0x2493) != 9362)) {
            MetroEmptyKind action = KeyFunction.fromRouteEmpty(kind);
            // The early exit still closes the restart group and stores a restart block, so every
            // path ends the group it opened.
            if (action == null) {
                scope = composer.endRestartGroup();
                if (scope != null) {
                    restart = new RouteEmptyRestart(kind, query, onEdit, onAction, enabled, changed, (byte) 0);
                    scope.block = restart;
                    return;
                }
                return;
            }
            AppColors colors = (AppColors) composer.consume(AppLocals.COLORS);
            int ordinal = kind.ordinal();
            int messageRes = R.string.common_action_failed;
            int titleRes;
            // Title by kind ordinal: 0 and 1 share the no-route title, 2 the too-late one, 3 the
            // too-early one and 4 the generic failure; other ordinals stop without drawing.
            if (ordinal != 0 && ordinal != 1) {
                if (ordinal != 2) {
                    if (ordinal != 3) {
                        if (ordinal != 4) {
                            Branches.noMatch();
                            return;
                        }
                        titleRes = R.string.common_action_failed;
                    } else {
                        titleRes = R.string.route_empty_too_early_title;
                    }
                } else {
                    titleRes = R.string.route_empty_too_late_title;
                }
            } else {
                titleRes = R.string.route_empty_no_route_title;
            }
            String title = Res.string(titleRes, composer);
            int actionOrdinal = action.ordinal();
            int actionRes;
            // Action ordinal 0 labels the button with the too-late action and 1 with the too-early
            // action.
            if (actionOrdinal != 0) {
                if (actionOrdinal != 1) {
                    Branches.noMatch();
                    return;
                }
                actionRes = R.string.route_empty_too_early_action;
            } else {
                actionRes = R.string.route_empty_too_late_action;
            }
            String actionLabel = Res.string(actionRes, composer);
            TextStyleSpec titleStyle = RouteTextStyles.title(composer);
            TextMeasurer measurer = UiResources.textMeasurer(composer);
            FillModifier fillWidth = Sizes.FILL_WIDTH;
            ColumnPolicy columnPolicy = ColumnPolicies.columnPolicy(Arrangements.TOP, LayoutConsts.START, composer, 0);
            int keyHash = Long.hashCode(composer.compoundKeyHash);
            LocalMap localMap = composer.currentLocalMap();
            UiModifier materialized = ComposeUtil.materialize(composer, fillWidth);
            // Outer column node; the measured inner node below holds the title, message and
            // button, and the footer follows after the inner node is closed.
            composer.startNode();
            boolean inserting = composer.inserting;
            NodeConstructor constructor = NodeCtors.CONSTRUCTOR;
            if (inserting) {
                composer.createNode(constructor);
            } else {
                composer.useNode();
            }
            NodeSetter setMeasurePolicy = NodeKeys.SET_MEASURE_POLICY;
            NodeUpdates.set(setMeasurePolicy, composer, columnPolicy);
            NodeSetter setLocalMap = NodeKeys.SET_LOCAL_MAP;
            NodeUpdates.set(setLocalMap, composer, localMap);
            Integer hashValue = keyHash;
            IntLambda setKeyHash = NodeKeys.SET_KEY_HASH;
            NodeUpdates.set(setKeyHash, composer, hashValue);
            NodeUpdates.checkKeyHash(composer);
            NodeSetter setModifier = NodeKeys.SET_MODIFIER;
            NodeUpdates.set(setModifier, composer, materialized);
            UiModifier contentModifier = Paddings.paddingSymmetric(fillWidth, 22.0F, 0.0F, 2);
            // The measure rule is rebuilt when the measurer, the action label or the title style
            // changes, since it is built from exactly those three.
            boolean measureChanged = composer.changed(measurer) | composer.changed(actionLabel)
                    | composer.changed(titleStyle);
            Object measureHolder = composer.rememberedValue();
            MarkerObject empty = ComposerMarkers.EMPTY;
            if (measureChanged || measureHolder == empty) {
                measureHolder = new EmptyStateMeasure(measurer, actionLabel, titleStyle);
                composer.updateRememberedValue(measureHolder);
            }
            MeasureRule measureRule = (MeasureRule) measureHolder;
            int innerKeyHash = Long.hashCode(composer.compoundKeyHash);
            LocalMap innerLocalMap = composer.currentLocalMap();
            UiModifier innerMaterialized = ComposeUtil.materialize(composer, contentModifier);
            composer.startNode();
            if (composer.inserting) {
                composer.createNode(constructor);
            } else {
                composer.useNode();
            }
            NodeUpdates.set(setMeasurePolicy, composer, measureRule);
            NodeUpdates.set(setLocalMap, composer, innerLocalMap);
            ComposeSupport.updateKeyHash(innerKeyHash, composer, setKeyHash, composer);
            NodeUpdates.set(setModifier, composer, innerMaterialized);
            UiModifier titleModifier = Paddings.padding(fillWidth, 0.0F, 0.0F, 48.0F, 0.0F, 11);
            TextStyleSpec headingStyle = RouteTextStyles.heading(composer);
            Texts.text(title, titleModifier, colors.onBackground, 0L, null, 0L, null, 0L, 0, false, 0, 0, headingStyle,
                    composer, 48, 0, 131064);
            int messageOrdinal = kind.ordinal();
            // Same ordinal mapping for the message; ordinal 4 keeps the generic failure text
            // assigned at the start.
            if (messageOrdinal != 0 && messageOrdinal != 1) {
                if (messageOrdinal != 2) {
                    if (messageOrdinal != 3) {
                        if (messageOrdinal != 4) {
                            Branches.noMatch();
                            return;
                        }
                    } else {
                        messageRes = R.string.route_empty_too_early_message;
                    }
                } else {
                    messageRes = R.string.route_empty_too_late_message;
                }
            } else {
                messageRes = R.string.route_empty_no_route_message;
            }
            String message = Res.string(messageRes, composer);
            BaseModifier base = BaseModifier.INSTANCE;
            Texts.text(message, Paddings.padding(base, 0.0F, 0.0F, 8.0F, 0.0F, 11), RouteTextStyles.bodyColor(composer),
                    0L, null, 0L, null, 0L, 0, false, 0, 0, titleStyle, composer, 48, 0, 131064);
            // The button is at least 48 tall and at least 48 wide, with zero inner padding.
            UiModifier buttonModifier = Sizes.widthIn(Sizes.heightAtLeast(base, 48.0F, 0.0F, 2), 48.0F, 0.0F, 2);
            PaddingInsets insets = new PaddingInsets(0.0F, 0.0F, 0.0F, 0.0F);
            // (dirty & 0x1c00) == 2048 is onAction's slot reporting a change; the action's ordinal
            // is compared as well, so a different action also rebuilds the click callback.
            boolean clickChanged = (dirty & 0x1c00) == 2048 | composer.changedInt(action.ordinal());
            Object clickHolder = composer.rememberedValue();
            if (clickChanged || clickHolder == empty) {
                clickHolder = new EmptyActionLambda(onAction, action, (byte) 0);
                composer.updateRememberedValue(clickHolder);
            }
            Callback0 onClick = (Callback0) clickHolder;
            ComposableBlock label = Layouts.composableLambda(981833442, new ButtonLabelContent(actionLabel, titleStyle,
                    (byte) 3), composer);
            // dirty >> 6 & 0x380 moves enabled's slot (bits 13-15) to bits 7-9, the button's third
            // slot, matching its enabled parameter.
            int enabledFlags = dirty >> 6 & 0x380;
            ButtonTokens.button(onClick, buttonModifier, enabled, null, null, insets, label, composer,
                    enabledFlags | 0x30c00030, 376);
            // Closes the inner measured node; the next endGroup(true) closes the outer column
            // after the footer.
            composer.endGroup(true);
            // dirty >> 3 & 0x7e moves query and onEdit (slots two and three) into the footer's
            // first two slots, with enabled in its third.
            UiHelpers.routeFormFooter(query, onEdit, enabled, null, null, composer, dirty >> 3 & 0x7e | enabledFlags, 24);
            composer.endGroup(true);
        } else {
            composer.skipToGroupEnd();
        }
        scope = composer.endRestartGroup();
        if (scope == null) {
            return;
        }
        restart = new RouteEmptyRestart(kind, query, onEdit, onAction, enabled, changed, (byte) 1);
        scope.block = restart;
    }

    /**
     * Four slots, unchanged pattern 0x492. The accessibility description includes position and
     * total, and the font scale goes to PositionContent with both callbacks.
     */
    public static final void RoutePositionInfo(int position, int total, Callback0 onPrevious, Callback0 onNext,
            UiComposer composer, int changed) {
        composer.startRestart(-1601602017);
        int dirty = changed | (composer.changedInt(position) ? 4 : 2) | (composer.changedInt(total) ? 32 : 16)
                | (composer.changedInstance(onPrevious) ? 256 : 128) | (composer.changedInstance(onNext) ? 2048 : 1024);
        if (composer.shouldExecute(dirty & 1, (dirty & 0x493) != 1170)) {
            String description = Res.stringWithArgs(R.string.route_plan_detail_position_description,
                    new Object[]{position, total}, composer);
            float fontScale = ((ScreenDensity) composer.consume(CompositionLocals.DENSITY)).fontScale();
            Layouts.constrainedBox(Sizes.FILL_WIDTH, LayoutConsts.CENTER, Layouts.composableLambda(-1755927799,
                    new PositionContent(fontScale, onPrevious, position, total, description, onNext), composer),
                    composer, 3126, 4);
        } else {
            composer.skipToGroupEnd();
        }
        RestartScope scope = composer.endRestartGroup();
        if (scope != null) {
            scope.block = new PositionRestart(position, total, onPrevious, onNext, changed);
        }
    }

    /**
     * Route detail screen. It locates route among routes, falling back to a one-item list when
     * absent, keeps per-route options in saveable state, builds a RouteContext from display
     * arguments and the Android context, routes every callback through that context, and hands
     * everything to RouteDetailContent. Previous and next callbacks exist only when a neighbouring
     * route does.
     */
    public static final void RouteDetail(Route route, RouteQuery query, Callback0 onBack, Callback1 onStationClick,
            UiModifier modifier, Callback1 onLineClick, Callback0 onMapClick, Callback0 onTimetableClick, List routes,
            Callback1 onRouteChange, UiComposer composer, int changed) {
        StationRef station = query.station;
        int number = route.number;
        String key = route.key;
        composer.startRestart(-1100168301);
        int dirty = changed | (composer.changedInstance(route) ? 4 : 2) | (composer.changedInstance(query) ? 32 : 16)
                | (composer.changedInstance(onBack) ? 256 : 128) | (composer.changedInstance(onStationClick) ? 2048 : 1024)
                | (composer.changedInstance(onLineClick) ? 131072 : 65536)
                | (composer.changedInstance(onMapClick) ? 1048576 : 524288)
                | (composer.changedInstance(onTimetableClick) ? 8388608 : 4194304)
                | (composer.changed(routes) ? 67108864 : 33554432)
                | (composer.changedInstance(onRouteChange) ? 536870912 : 268435456);
        if (composer.shouldExecute(dirty & 1, (dirty & 0x12492493) != 306783378)) {
            // Defaults group: with bit 0 set and valid defaults the composer skips it; nothing is
            // computed inside either way.
            composer.startDefaults();
            if ((changed & 1) != 0 && !composer.defaultsInvalid()) {
                composer.skipToGroupEnd();
            }
            composer.endDefaults();
            boolean routesChanged = ((0xe000000 & dirty ^ 0x6000000) > 67108864 && composer.changed(routes)
                    || (dirty & 0x6000000) == 67108864) | composer.changed(route);
            Object indexedHolder = composer.rememberedValue();
            MarkerObject empty = ComposerMarkers.EMPTY;
            // Index of the current route among routes by number and key; a miss uses a one-route
            // list at index 0, so the current route is always in the list.
            if (routesChanged || indexedHolder == empty) {
                List routeList = CollectionOps.toMutableList(routes);
                int found = TimeFormats.indexOfRoute(number, key, routeList);
                if (found < 0) {
                    indexedHolder = new IndexedRoutes(0, UiFactory.singletonList(route));
                } else {
                    indexedHolder = new IndexedRoutes(found, routeList);
                }
                composer.updateRememberedValue(indexedHolder);
            }
            Object[] saveKeys = new Object[2];
            IndexedRoutes indexed = (IndexedRoutes) indexedHolder;
            Route current = indexed.current();
            List allRoutes = indexed.routes;
            int index = indexed.index;
            // Saveable options are keyed by the current route's key and number, so switching
            // routes restarts them from the initialiser.
            saveKeys[0] = current.key;
            saveKeys[1] = current.number;
            Object optionsInit = composer.rememberedValue();
            if (optionsInit == empty) {
                optionsInit = new InitLambda((byte) 21);
                composer.updateRememberedValue(optionsInit);
            }
            StateValue options = (MutableValue) UiUnits.rememberSaveable(saveKeys, (Callback0) optionsInit, composer, 48);
            // A new message host per route, keyed by the original route's key and number.
            boolean hostChanged = composer.changed(key) | composer.changedInt(number);
            Object hostHolder = composer.rememberedValue();
            if (hostChanged || hostHolder == empty) {
                hostHolder = new MessageHost();
                composer.updateRememberedValue(hostHolder);
            }
            MessageHost messageHost = (MessageHost) hostHolder;
            Object scopeHolder = composer.rememberedValue();
            if (scopeHolder == empty) {
                scopeHolder = rememberCoroutineContext(composer);
                composer.updateRememberedValue(scopeHolder);
            }
            // The scope is remembered once and never rebuilt, so work launched in it outlives
            // route changes within this composition.
            UiCoroutineScope coroutineScope = (UiCoroutineScope) scopeHolder;
            String changeFailed = Res.string(R.string.route_plan_detail_change_failed, composer);
            LocalKey contextKey = AndroidLocals.CONTEXT;
            Context context = (Context) composer.consume(contextKey);
            SiteLanguage language = AppSettings.current().language;
            int time = query.time;
            int date = query.date;
            int seconds = StateFactories.secondsOfDay(0);
            // query.date is packed decimal year-month-day: date / 10000, date / 100 % 100 and date
            // % 100 give year, month and day; only the date parts reach the formatted text.
            DateTimeValue dateTimeValue = new DateTimeValue(date / 10000, date / 100 % 100, date % 100, seconds / 3600,
                    seconds % 3600 / 60);
            LocalDateTime dateTime = dateTimeValue.dateTime;
            dateTime.getYear();
            StateUtils.monthNumber(dateTimeValue.month());
            dateTime.getDayOfMonth();
            dateTime.getHour();
            dateTime.getMinute();
            int year = dateTime.getYear();
            int month = StateUtils.monthNumber(dateTimeValue.month());
            int dayOfMonth = dateTime.getDayOfMonth();
            dateTime.getHour();
            dateTime.getMinute();
            LocalDate localDate = LocalDate.of(year, month, dayOfMonth);
            Locale locale = Locale.forLanguageTag(language.languageTag);
            int languageOrdinal = language.ordinal();
            String pattern;
            // The date pattern depends on the language ordinal: 0 uses a weekday, month and day
            // pattern, 1 and 2 share a second pattern and 3 has a third; other ordinals stop
            // without drawing.
            if (languageOrdinal != 0) {
                if (languageOrdinal != 1 && languageOrdinal != 2) {
                    if (languageOrdinal != 3) {
                        Branches.noMatch();
                        return;
                    }
                    pattern = "M\u6708d\u65e5\uff08E\uff09";
                } else {
                    pattern = "M\u6708d\u65e5 EEE";
                }
            } else {
                pattern = "EEE, MMM d";
            }
            String dateText = localDate.format(DateTimeFormatter.ofPattern(pattern, locale));
            String stationText = LayoutConsts.stationText(context, station);
            // Mode 0 means the form was never resolved and fails; modes 1 and 2 build the search
            // text with the formatted time, 3 and 4 without it.
            int modeOrdinal = query.mode.ordinal();
            if (modeOrdinal == 0) {
                CheckUtils.illegalState("Route form must be resolved before search.");
                return;
            }
            String searchText;
            if (modeOrdinal != 1) {
                if (modeOrdinal != 2) {
                    if (modeOrdinal != 3) {
                        if (modeOrdinal != 4) {
                            Branches.noMatch();
                            return;
                        }
                        searchText = context.getString(R.string.route_plan_detail_search_last, dateText, stationText);
                    } else {
                        searchText = context.getString(R.string.route_plan_detail_search_first, dateText, stationText);
                    }
                } else {
                    searchText = context.getString(R.string.route_plan_detail_search_arrive, dateText,
                            LayoutConsts.timeText(time), stationText);
                }
            } else {
                searchText = context.getString(R.string.route_plan_detail_search_depart, dateText,
                        LayoutConsts.timeText(time), stationText);
            }
            List optionList = (List) options.getValue();
            Context shareContext = (Context) composer.consume(contextKey);
            View view = (View) composer.consume(AndroidLocals.VIEW);
            Object shareScopeHolder = composer.rememberedValue();
            if (shareScopeHolder == empty) {
                shareScopeHolder = rememberCoroutineContext(composer);
                composer.updateRememberedValue(shareScopeHolder);
            }
            UiCoroutineScope shareScope = (UiCoroutineScope) shareScopeHolder;
            // The dark flag comes from comparing the current colours with the dark palette by
            // equals, and the locale tags come from the current configuration.
            RouteDetailArgs args = new RouteDetailArgs(current, station, searchText, CollectionOps.toList(optionList),
                    compareNullSafe((AppColors) composer.consume(AppLocals.COLORS), AppPalettes.DARK),
                    Objects.requireNonNull(((Configuration) composer.consume(AndroidLocals.CONFIGURATION)).getLocales()
                            .toLanguageTags()),
                    Res.string(R.string.app_short_name, composer), Res.string(R.string.route_plan_detail_title, composer));
            boolean inspection = (Boolean) composer.consume(AppFlags.LOCAL_INSPECTION);
            // RouteContext is rebuilt when the arguments, the context, the view or the inspection
            // flag change; every callback below compares routeContext, so a rebuild refreshes them
            // all.
            boolean contextChanged = composer.changed(args) | composer.changed(shareContext) | composer.changed(view)
                    | composer.changedBoolean(inspection);
            Object contextHolder = composer.rememberedValue();
            if (contextChanged || contextHolder == empty) {
                contextHolder = new RouteContext(args, shareContext, view, shareScope, messageHost);
                composer.updateRememberedValue(contextHolder);
            }
            RouteContext routeContext = (RouteContext) contextHolder;
            boolean effectChanged = composer.changed(routeContext);
            Object effectHolder = composer.rememberedValue();
            if (effectChanged || effectHolder == empty) {
                effectHolder = new RouteContextEffect(routeContext, (byte) 7);
                composer.updateRememberedValue(effectHolder);
            }
            // The disposable effect is keyed by routeContext, so each rebuilt context gets its own
            // effect.
            disposableEffect(routeContext, (Callback1) effectHolder, composer);
            boolean sharing = (Boolean) routeContext.sharing.getValue();
            boolean backChanged = composer.changed(routeContext);
            // backBits == 256 means onBack's slot reports a change; both back-related callbacks
            // use it.
            int backBits = dirty & 0x380;
            boolean backInvalid = backChanged | backBits == 256;
            Object backHolder = composer.rememberedValue();
            if (backInvalid || backHolder == empty) {
                backHolder = new RouteContextAction(routeContext, onBack, (byte) 2);
                composer.updateRememberedValue(backHolder);
            }
            // The back handler is enabled only while sharing is true, and its action goes through
            // routeContext.
            ComposeUtil.backHandler(sharing, (Callback0) backHolder, composer, 0, 0);
            Callback1 lineClick;
            // When onLineClick is null no line callback is made at all; each case has its own
            // replace group.
            if (onLineClick == null) {
                composer.startReplaceGroup(-216469476);
                composer.endGroup(false);
                lineClick = null;
            } else {
                composer.startReplaceGroup(-216469475);
                boolean lineChanged = composer.changed(routeContext) | composer.changed(onLineClick);
                Object lineHolder = composer.rememberedValue();
                if (lineChanged || lineHolder == empty) {
                    lineHolder = new RouteContextCallback(routeContext, onLineClick, (byte) 0);
                    composer.updateRememberedValue(lineHolder);
                }
                lineClick = (Callback1) lineHolder;
                composer.endGroup(false);
            }
            // Position shown to the user is one-based.
            int displayPosition = index + 1;
            int size = allRoutes.size();
            // A null neighbour means no previous action, and the same holds for next below.
            Route previous = (Route) CollectionOps.getOrNull(index - 1, allRoutes);
            Callback0 onPrevious;
            if (previous == null) {
                composer.startReplaceGroup(-216185330);
                composer.endGroup(false);
                onPrevious = null;
            } else {
                composer.startReplaceGroup(-216185329);
                // (dirty & 0x70000000) == 536870912 is onRouteChange's slot reporting a change.
                boolean previousChanged = (dirty & 0x70000000) == 536870912 | composer.changed(routeContext)
                        | composer.changedInstance(coroutineScope) | composer.changed(messageHost)
                        | composer.changed(changeFailed) | composer.changedInstance(previous);
                Object previousHolder = composer.rememberedValue();
                if (previousChanged || previousHolder == empty) {
                    previousHolder = new RouteSwitchAction(previous, onRouteChange, routeContext, coroutineScope,
                            messageHost, changeFailed, (byte) 0);
                    composer.updateRememberedValue(previousHolder);
                }
                onPrevious = (Callback0) previousHolder;
                composer.endGroup(false);
            }
            Route next = (Route) CollectionOps.getOrNull(index + 1, allRoutes);
            Callback0 onNext;
            if (next == null) {
                composer.startReplaceGroup(-216078442);
                composer.endGroup(false);
                onNext = null;
            } else {
                composer.startReplaceGroup(-216078441);
                boolean nextChanged = (dirty & 0x70000000) == 536870912 | composer.changed(routeContext)
                        | composer.changedInstance(coroutineScope) | composer.changed(messageHost)
                        | composer.changed(changeFailed) | composer.changedInstance(next);
                Object nextHolder = composer.rememberedValue();
                if (nextChanged || nextHolder == empty) {
                    nextHolder = new RouteSwitchAction(next, onRouteChange, routeContext, coroutineScope, messageHost,
                            changeFailed, (byte) 1);
                    composer.updateRememberedValue(nextHolder);
                }
                onNext = (Callback0) nextHolder;
                composer.endGroup(false);
            }
            boolean shareChanged = composer.changed(routeContext);
            Object shareHolder = composer.rememberedValue();
            if (shareChanged || shareHolder == empty) {
                // The share action is a member reference to routeContext's share method, recreated
                // only with routeContext.
                shareHolder = new MemberReference(0, routeContext, RouteContext.class, "share", "share()V", 0,
                        (byte) 17);
                composer.updateRememberedValue(shareHolder);
            }
            FunctionRef shareRef = (FunctionRef) shareHolder;
            boolean isSharing = (Boolean) routeContext.sharing.getValue();
            List currentOptions = (List) options.getValue();
            boolean closeChanged = composer.changed(routeContext) | backBits == 256;
            Object closeHolder = composer.rememberedValue();
            if (closeChanged || closeHolder == empty) {
                closeHolder = new RouteContextAction(routeContext, onBack, (byte) 3);
                composer.updateRememberedValue(closeHolder);
            }
            Callback0 onClose = (Callback0) closeHolder;
            // (dirty & 0x1c00) == 2048 is onStationClick's slot; the map and timetable callbacks
            // below test their own slots the same way.
            boolean stationChanged = composer.changed(routeContext) | (dirty & 0x1c00) == 2048;
            Object stationHolder = composer.rememberedValue();
            if (stationChanged || stationHolder == empty) {
                stationHolder = new RouteContextCallback(routeContext, onStationClick, (byte) 1);
                composer.updateRememberedValue(stationHolder);
            }
            Callback1 stationClick = (Callback1) stationHolder;
            boolean mapChanged = composer.changed(routeContext) | (0x380000 & dirty) == 1048576;
            Object mapHolder = composer.rememberedValue();
            if (mapChanged || mapHolder == empty) {
                mapHolder = new RouteContextAction(routeContext, onMapClick, (byte) 0);
                composer.updateRememberedValue(mapHolder);
            }
            Callback0 mapClick = (Callback0) mapHolder;
            boolean timetableChanged = composer.changed(routeContext) | (dirty & 0x1c00000) == 8388608;
            Object timetableHolder = composer.rememberedValue();
            if (timetableChanged || timetableHolder == empty) {
                timetableHolder = new RouteContextAction(routeContext, onTimetableClick, (byte) 1);
                composer.updateRememberedValue(timetableHolder);
            }
            Callback0 timetableClick = (Callback0) timetableHolder;
            Callback0 onShare = (Callback0) shareRef;
            // The options callback is rebuilt when routeContext or the options state object
            // changes.
            boolean listChanged = composer.changed(routeContext) | composer.changed(options);
            Object listHolder = composer.rememberedValue();
            if (listChanged || listHolder == empty) {
                listHolder = new RouteListCallback(routeContext, options, (byte) 18);
                composer.updateRememberedValue(listHolder);
            }
            RouteDetailContent(current, station, searchText, onClose, stationClick, modifier, lineClick, mapClick,
                    timetableClick, onShare, currentOptions, (Callback1) listHolder, isSharing, displayPosition, size,
                    onPrevious, onNext,
                    Layouts.composableLambda(1678696951, new MessageHostContent(messageHost, (byte) 9), composer),
                    composer, 196608);
        } else {
            composer.skipToGroupEnd();
        }
        RestartScope scope = composer.endRestartGroup();
        if (scope != null) {
            scope.block = new RouteDetailRestart(route, query, onBack, onStationClick, modifier, onLineClick,
                    onMapClick, onTimetableClick, routes, onRouteChange, changed);
        }
    }

    /**
     * Stateless layout for the route detail: a scaffold whose top bar gets position, total,
     * paging, sharing and back, and whose body gets the route, search text, options and the
     * station, line, map and timetable callbacks. Eighteen parameters need a second word, dirty1,
     * which is computed here from scratch for every call.
     */
    public static final void RouteDetailContent(Route route, StationRef station, String searchText, Callback0 onBack,
            Callback1 onStationClick, UiModifier modifier, Callback1 onLineClick, Callback0 onMapClick,
            Callback0 onTimetableClick, Callback0 onShare, List options, Callback1 onOptionsChange, boolean sharing,
            int position, int total, Callback0 onPrevious, Callback0 onNext, ComposableBlock snackbar,
            UiComposer composer, int changed) {
        composer.startRestart(999076168);
        int dirty;
        if ((changed & 6) == 0) {
            dirty = (composer.changedInstance(route) ? 4 : 2) | changed;
        } else {
            dirty = changed;
        }
        if ((changed & 0x30) == 0) {
            dirty |= composer.changedInt(station.ordinal()) ? 32 : 16;
        }
        if ((changed & 0x180) == 0) {
            dirty |= composer.changed(searchText) ? 256 : 128;
        }
        if ((changed & 0xc00) == 0) {
            dirty |= composer.changedInstance(onBack) ? 2048 : 1024;
        }
        if ((changed & 0x6000) == 0) {
            dirty |= composer.changedInstance(onStationClick) ? 16384 : 8192;
        }
        if ((changed & 0x30000) == 0) {
            dirty |= composer.changed(modifier) ? 131072 : 65536;
        }
        if ((changed & 0x180000) == 0) {
            dirty |= composer.changedInstance(onLineClick) ? 1048576 : 524288;
        }
        if ((changed & 0xc00000) == 0) {
            dirty |= composer.changedInstance(onMapClick) ? 8388608 : 4194304;
        }
        if ((changed & 0x6000000) == 0) {
            dirty |= composer.changedInstance(onTimetableClick) ? 67108864 : 33554432;
        }
        if ((changed & 0x30000000) == 0) {
            dirty |= composer.changedInstance(onShare) ? 536870912 : 268435456;
        }
        int dirty1 = 0xc00000 | (composer.changed(options) ? 4 : 2) | (composer.changedInstance(onOptionsChange) ? 32 : 16)
                | (composer.changedBoolean(sharing) ? 256 : 128) | (composer.changedInt(position) ? 2048 : 1024)
                | (composer.changedInt(total) ? 16384 : 8192) | (composer.changedInstance(onPrevious) ? 131072 : 65536)
                | (composer.changedInstance(onNext) ? 1048576 : 524288);
        // The body runs when any slot of either word is not unchanged.
        if (composer.shouldExecute(dirty & 1, (dirty & 0x12492493) != 306783378 || (dirty1 & 0x492493) != 4793490)) {
            AppColors colors = (AppColors) composer.consume(AppLocals.COLORS);
            UiModifier fullModifier = modifier.then(Sizes.FILL_SIZE);
            long surface = colors.surface;
            Scaffolds.scaffold(fullModifier, Layouts.composableLambda(-1973992188,
                    new RouteDetailTopBar(total, colors, onBack, position, onPrevious, onNext, sharing, onShare),
                    composer), null, snackbar, null, 0, surface, 0L, null,
                    Layouts.composableLambda(-720217191, new RouteDetailBody(route, station, searchText,
                            onStationClick, onLineClick, options, onOptionsChange, onMapClick, onTimetableClick,
                            (byte) 0), composer), composer, 805309488, 436);
        } else {
            composer.skipToGroupEnd();
        }
        RestartScope scope = composer.endRestartGroup();
        if (scope != null) {
            scope.block = new RouteDetailContentRestart(route, station, searchText, onBack, onStationClick, modifier,
                    onLineClick, onMapClick, onTimetableClick, onShare, options, onOptionsChange, sharing, position,
                    total, onPrevious, onNext, snackbar, changed);
        }
    }

    /**
     * Queues effect as a side-effect operation on the composer's change list, with effect as its
     * first argument; it is not run here.
     */
    public static final void sideEffect(Callback0 effect, UiComposer composer) {
        OperationList operations = composer.changes.writer.operations;
        operations.push(OperationKinds.SIDE_EFFECT);
        StateUtils.setArgument(operations, 0, effect);
    }

    /**
     * Scrollable list of a trip's stops. The list state starts at detail.position, and the line
     * colour comes from the trip's hex colour when it parses, else the theme primary.
     */
    public static final void RouteColorBar(ResolvedTripDetail detail, UiModifier modifier, UiComposer composer,
            int changed) {
        composer.startRestart(-516162080);
        int dirty;
        if ((changed & 6) == 0) {
            dirty = changed | (((changed & 8) == 0 ? composer.changed(detail) : composer.changedInstance(detail)) ? 4 : 2);
        } else {
            dirty = changed;
        }
        if ((changed & 0x30) == 0) {
            dirty |= composer.changed(modifier) ? 32 : 16;
        }
        // Two slots, so the unchanged pattern is 0x12.
        if (composer.shouldExecute(dirty & 1, (dirty & 0x13) != 18)) {
            AppColors colors = (AppColors) composer.consume(AppLocals.COLORS);
            boolean largeFont;
            if (((ScreenDensity) composer.consume(CompositionLocals.DENSITY)).fontScale() > 1.0F) {
                largeFont = true;
            } else {
                largeFont = false;
            }
            Trip trip = detail.trip;
            ListState listState = ListStates.remember(detail.position, 2, composer);
            String colorHex = trip.colorHex;
            long lineColor = colors.primary;
            String trimmed = StringOps.trimmed(colorHex).toString();
            if (trimmed.length() != 0) {
                // A missing # is added, so ff0000 becomes #ff0000. Color.parseColor throws
                // IllegalArgumentException on text it cannot read, which leaves the primary colour
                // in place.
                String colorText = !PrefixOps.startsWith(trimmed, "#", false) ? "#".concat(trimmed) : trimmed;
                try {
                    lineColor = UiHelpers.colorFromArgb(Color.parseColor(colorText));
                } catch (IllegalArgumentException ignored) {}
            }
            ArrayList stops = trip.stops;
            UiModifier fullModifier = modifier.then(Sizes.FILL_SIZE);
            PaddingInsets contentPadding = Paddings.paddingValues(16.0F, 0.0F, 16.0F, 24.0F, 2);
            // The content lambda is rebuilt when detail changed by slot or, if the caller set its
            // extra bit, by instance, or when large font, the stops, the colour or the theme
            // colours change.
            boolean contentChanged = ((dirty & 0xe) == 4 || (dirty & 8) != 0 && composer.changedInstance(detail))
                    | composer.changedBoolean(largeFont) | composer.changedInstance(stops)
                    | composer.changedLong(lineColor) | composer.changedInstance(colors);
            Object contentHolder = composer.rememberedValue();
            if (contentChanged || contentHolder == ComposerMarkers.EMPTY) {
                contentHolder = new TripListContent(stops, detail, largeFont, lineColor, colors);
                composer.updateRememberedValue(contentHolder);
            }
            StateFactories.lazyColumn(fullModifier, listState, contentPadding, null, null, null, false, null,
                    (Callback1) contentHolder, composer, 0, 504);
        } else {
            composer.skipToGroupEnd();
        }
        RestartScope scope = composer.endRestartGroup();
        if (scope != null) {
            scope.block = new TripColorBarRestart(detail, modifier, changed, (byte) 22);
        }
    }

    /**
     * Card summarizing a trip, with direction and service text and an accessibility description
     * naming train, line, direction, service, and first and last stop names. It reads the first
     * and last stop, which TripScreen only allows after requiring at least two stops.
     */
    public static final void TripHeader(Trip trip, boolean expanded, UiModifier modifier, UiComposer composer,
            int changed) {
        composer.startRestart(-1302983447);
        int dirty = changed | (composer.changedInstance(trip) ? 4 : 2) | (composer.changedBoolean(expanded) ? 32 : 16)
                | (composer.changed(modifier) ? 256 : 128);
        if (composer.shouldExecute(dirty & 1, (dirty & 0x93) != 146)) {
            AppColors colors = (AppColors) composer.consume(AppLocals.COLORS);
            Object[] identityArgs = new Object[6];
            ArrayList stops = trip.stops;
            Object[] serviceArgs = new Object[2];
            String service = trip.service;
            // serviceArgs[0] receives the direction, which is also kept in direction for the
            // identity arguments.
            String direction = (String) (serviceArgs[0] = trip.direction);
            serviceArgs[1] = service;
            TripStop firstStop = (TripStop) CollectionOps.first(stops);
            TripStop lastStop = (TripStop) CollectionOps.last(trip.stops);
            String serviceText = Res.stringWithArgs(R.string.trip_direction_service, serviceArgs, composer);
            identityArgs[0] = trip.trainNumber;
            identityArgs[1] = trip.lineName;
            identityArgs[2] = direction;
            identityArgs[3] = service;
            identityArgs[4] = firstStop.name;
            identityArgs[5] = lastStop.name;
            String identity = Res.stringWithArgs(R.string.trip_identity_description, identityArgs, composer);
            UiModifier cardModifier = modifier.then(Sizes.FILL_WIDTH);
            boolean identityChanged = composer.changed(identity);
            Object semanticsHolder = composer.rememberedValue();
            if (identityChanged || semanticsHolder == ComposerMarkers.EMPTY) {
                semanticsHolder = new SemanticsLambda(identity, (byte) 1);
                composer.updateRememberedValue(semanticsHolder);
            }
            // The card's colours come from buttonColors with the primary container colour and its
            // elevation from buttonElevation.
            Conversions.card(Semantics.describe(cardModifier, (Callback1) semanticsHolder), RoundedShapes.of(12.0F),
                    buttonColors(colors.primaryContainer, composer), buttonElevation(62),
                    Layouts.composableLambda(-250361033, new TripHeaderContent(colors, expanded, serviceText, trip,
                            firstStop, lastStop), composer), composer, 196608);
        } else {
            composer.skipToGroupEnd();
        }
        RestartScope scope = composer.endRestartGroup();
        if (scope != null) {
            scope.block = new TripHeaderRestart(trip, expanded, modifier, changed, (byte) 10);
        }
    }

    /**
     * Fills the available size with a centred progress indicator in the primary colour.
     */
    public static final void LoadingBox(UiModifier modifier, UiComposer composer, int changed) {
        composer.startRestart(1225682597);
        int dirty;
        if ((changed & 6) == 0) {
            dirty = (composer.changed(modifier) ? 4 : 2) | changed;
        } else {
            dirty = changed;
        }
        if (composer.shouldExecute(dirty & 1, (dirty & 3) != 2)) {
            UiModifier fullModifier = modifier.then(Sizes.FILL_SIZE);
            MeasureRule boxPolicy = Boxes.boxPolicy(LayoutConsts.CENTER, false);
            int keyHash = Long.hashCode(composer.compoundKeyHash);
            LocalMap localMap = composer.currentLocalMap();
            UiModifier materialized = ComposeUtil.materialize(composer, fullModifier);
            // Box node setup: a new node while inserting, the existing one otherwise;
            // endGroup(true) after the indicator closes it.
            composer.startNode();
            if (composer.inserting) {
                composer.createNode(NodeCtors.CONSTRUCTOR);
            } else {
                composer.useNode();
            }
            NodeUpdates.set(NodeKeys.SET_MEASURE_POLICY, composer, boxPolicy);
            NodeUpdates.set(NodeKeys.SET_LOCAL_MAP, composer, localMap);
            Integer hashValue = keyHash;
            NodeUpdates.set(NodeKeys.SET_KEY_HASH, composer, hashValue);
            NodeUpdates.checkKeyHash(composer);
            NodeUpdates.set(NodeKeys.SET_MODIFIER, composer, materialized);
            Progress.indicator(null, ((AppColors) composer.consume(AppLocals.COLORS)).primary, 0.0F, 0L, 0, 0.0F,
                    composer, 0, 61);
            composer.endGroup(true);
        } else {
            composer.skipToGroupEnd();
        }
        RestartScope scope = composer.endRestartGroup();
        if (scope != null) {
            scope.block = new BoxRestart(modifier, changed, (byte) 5);
        }
    }

    /**
     * Trip screen: validates trip and resolves stopOrder to a list position. Any failed check
     * leaves detail null, and TripBody receives it together with loading.
     */
    public static final void TripScreen(Trip trip, int stopOrder, boolean loading, Callback0 onBack,
            UiModifier modifier, UiComposer composer, int changed) {
        composer.startRestart(-732896312);
        int dirty = changed | (composer.changedInstance(trip) ? 4 : 2) | (composer.changedInt(stopOrder) ? 32 : 16)
                | (composer.changedBoolean(loading) ? 256 : 128) | (composer.changedInstance(onBack) ? 2048 : 1024);
        if (composer.shouldExecute(dirty & 1, (dirty & 0x2493) != 9362)) {
            AppColors colors = (AppColors) composer.consume(AppLocals.COLORS);
            ResolvedTripDetail detail = null;
            valid: {
                // Checks in order: at least two stops; non-blank line name, train number,
                // direction and service; no stop with a blank name; strictly increasing order
                // values; the first stop has only a departure and the last only an arrival; every
                // middle stop has both.
                if (trip != null) {
                    ArrayList stops = trip.stops;
                    if (stops.size() >= 2 && !StringOps.isBlank(trip.lineName) && !StringOps.isBlank(trip.trainNumber)
                            && !StringOps.isBlank(trip.direction) && !StringOps.isBlank(trip.service)) {
                        namesCheck: {
                            if (!stops.isEmpty()) {
                                int size = stops.size();
                                int k = 0;
                                Object item;
                                // Scans names; a blank one breaks out of valid with detail still
                                // null.
                                do {
                                    if (k >= size) {
                                        break namesCheck;
                                    }
                                    item = stops.get(k);
                                    k++;
                                } while (!StringOps.isBlank(((TripStop) item).name));
                                break valid;
                            }
                        }
                        // Consecutive pairs must have strictly increasing order; the first pair
                        // that does not aborts.
                        List pairs = CollectionOps.zipWithNext(stops);
                        orderCheck: {
                            if (!pairs.isEmpty()) {
                                Iterator iterator = pairs.iterator();
                                TripStop previous;
                                TripStop next;
                                do {
                                    if (!iterator.hasNext()) {
                                        break orderCheck;
                                    }
                                    PairValue pair = (PairValue) iterator.next();
                                    previous = (TripStop) pair.first;
                                    next = (TripStop) pair.second;
                                } while (previous.order < next.order);
                                break valid;
                            }
                        }
                        if (((TripStop) CollectionOps.first(stops)).arrival == null
                                && ((TripStop) CollectionOps.first(stops)).departure != null
                                && ((TripStop) CollectionOps.last(stops)).arrival != null
                                && ((TripStop) CollectionOps.last(stops)).departure == null) {
                            // Middle stops exclude the first and the last.
                            List middle = CollectionOps.dropLast(CollectionOps.drop(stops, 1));
                            if (!middle.isEmpty()) {
                                for (TripStop stop : (List<TripStop>) middle) {
                                    if (stop.arrival != null && stop.departure != null) {
                                        continue;
                                    }
                                    break valid;
                                }
                            }
                            // position is the index of the stop whose order equals stopOrder, or
                            // -1 when none does, which leaves detail null. Example: orders [3, 5,
                            // 8] with stopOrder 5 give position 1; strictly increasing order
                            // allows at most one match.
                            int size = stops.size();
                            int position = 0;
                            int k = 0;
                            while (true) {
                                if (k < size) {
                                    Object item = stops.get(k);
                                    k++;
                                    if (((TripStop) item).order != stopOrder) {
                                        position++;
                                        continue;
                                    }
                                } else {
                                    position = -1;
                                }
                                if (position >= 0) {
                                    detail = new ResolvedTripDetail(trip, position);
                                }
                                break;
                            }
                        }
                    }
                }
            }
            Scaffolds.scaffold(modifier.then(Sizes.FILL_SIZE),
                    Layouts.composableLambda(-1284560764, new TripTopBar(colors, onBack, (byte) 4), composer), null,
                    null, null, 0, colors.background, 0L, null,
                    Layouts.composableLambda(1340854745, new TripBody(loading, detail, (byte) 0), composer), composer,
                    805306416, 444);
        } else {
            composer.skipToGroupEnd();
        }
        RestartScope scope = composer.endRestartGroup();
        if (scope != null) {
            scope.block = new RowRestart(trip, stopOrder, loading, onBack, modifier, changed);
        }
    }

    /**
     * Centred trip_unavailable message, padded 32 on all sides, in the variant colour with the
     * small title style.
     */
    public static final void TripUnavailable(UiModifier modifier, UiComposer composer, int changed) {
        composer.startRestart(1525439249);
        int dirty;
        if ((changed & 6) == 0) {
            dirty = changed | (composer.changed(modifier) ? 4 : 2);
        } else {
            dirty = changed;
        }
        if (composer.shouldExecute(dirty & 1, (dirty & 3) != 2)) {
            UiModifier fullModifier = modifier.then(Sizes.FILL_SIZE);
            MeasureRule boxPolicy = Boxes.boxPolicy(LayoutConsts.CENTER, false);
            int keyHash = Long.hashCode(composer.compoundKeyHash);
            LocalMap localMap = composer.currentLocalMap();
            UiModifier materialized = ComposeUtil.materialize(composer, fullModifier);
            composer.startNode();
            if (composer.inserting) {
                composer.createNode(NodeCtors.CONSTRUCTOR);
            } else {
                composer.useNode();
            }
            NodeUpdates.set(NodeKeys.SET_MEASURE_POLICY, composer, boxPolicy);
            NodeUpdates.set(NodeKeys.SET_LOCAL_MAP, composer, localMap);
            Integer hashValue = keyHash;
            NodeUpdates.set(NodeKeys.SET_KEY_HASH, composer, hashValue);
            NodeUpdates.checkKeyHash(composer);
            NodeUpdates.set(NodeKeys.SET_MODIFIER, composer, materialized);
            String message = Res.string(R.string.trip_unavailable, composer);
            UiModifier textModifier = Paddings.paddingAll(BaseModifier.INSTANCE, 32.0F);
            long textColor = ((AppColors) composer.consume(AppLocals.COLORS)).onSurfaceVariant;
            TextStyleSpec style = ((TypeScale) composer.consume(TypeScales.LOCAL)).titleSmall;
            Texts.text(message, textModifier, textColor, 0L, null, 0L, new TextAlignment(3), 0L, 0, false, 0, 0, style,
                    composer, 48, 0, 130040);
            composer.endGroup(true);
        } else {
            composer.skipToGroupEnd();
        }
        RestartScope scope = composer.endRestartGroup();
        if (scope != null) {
            scope.block = new BoxRestart(modifier, changed, (byte) 6);
        }
    }

    /**
     * One stop in a trip timeline. It picks which times to show from the stop's position, returns
     * without drawing when there are none, builds an accessibility description, and then draws
     * either the compact row through DrawHelpers or a full row with a timeline indicator, names
     * and time text.
     */
    public static final void TripStopRow(TripStop stop, int index, int count, boolean current, long lineColor,
            boolean compact, UiComposer composer, int changed) {
        composer.startRestart(-651318482);
        int dirty;
        if ((changed & 6) == 0) {
            dirty = (composer.changedInstance(stop) ? 4 : 2) | changed;
        } else {
            dirty = changed;
        }
        if ((changed & 0x30) == 0) {
            dirty |= composer.changedInt(index) ? 32 : 16;
        }
        if ((changed & 0x180) == 0) {
            dirty |= composer.changedInt(count) ? 256 : 128;
        }
        if ((changed & 0xc00) == 0) {
            dirty |= composer.changedBoolean(current) ? 2048 : 1024;
        }
        if ((changed & 0x6000) == 0) {
            dirty |= composer.changedLong(lineColor) ? 16384 : 8192;
        }
        int flags = (0x30000 & changed) == 0 ? dirty | (composer.changedBoolean(compact) ? 131072 : 65536) : dirty;
        // Six slots, so the unchanged pattern is 0x12492.
        if (composer.shouldExecute(flags & 1, (0x12493 & flags) != 74898)) {
            AppColors colors = (AppColors) composer.consume(AppLocals.COLORS);
            String name = stop.name;
            String subname = stop.subname;
            ClockTime departure = stop.departure;
            StopTimeKind departureKind = StopTimeKind.DEPARTURE;
            StopTimes times;
            // The first stop shows only its departure and the last only its arrival; middle stops
            // show whichever exist.
            if (index == 0) {
                if (departure != null) {
                    times = new StopTimes(departureKind, departure, null);
                } else {
                    times = null;
                }
            } else {
                ClockTime arrival = stop.arrival;
                StopTimeKind arrivalKind = StopTimeKind.ARRIVAL;
                if (index == count - 1) {
                    if (arrival != null) {
                        times = new StopTimes(arrivalKind, arrival, null);
                    } else {
                        times = null;
                    }
                } else if (arrival != null) {
                    if (departure != null) {
                        // Arrival and departure collapse into one time only when they share a day
                        // bucket, with seconds shifted by 10800 before dividing by 86400, and
                        // print the same label; otherwise both are shown. Example: seconds 86000
                        // and 87000 both fall in bucket 1.
                        if ((arrival.seconds + 10800) / 86400 == (departure.seconds + 10800) / 86400
                                && arrival.label().equals(departure.label())) {
                            times = new StopTimes(StopTimeKind.ARRIVAL_AND_DEPARTURE, arrival, null);
                        } else {
                            times = new StopTimes(StopTimeKind.ARRIVAL_THEN_DEPARTURE, arrival, departure);
                        }
                    } else {
                        times = new StopTimes(arrivalKind, arrival, null);
                    }
                } else if (departure != null) {
                    times = new StopTimes(departureKind, departure, null);
                } else {
                    times = null;
                }
            }
            // No times: close the restart group, store the restart block and return without
            // emitting anything.
            if (times == null) {
                RestartScope scope = composer.endRestartGroup();
                if (scope != null) {
                    scope.block = new TripStopRestart(stop, index, count, current, lineColor, compact, changed,
                            (byte) 0);
                    return;
                }
                return;
            }
            String firstTime = timeLabel(times.first, composer);
            int kindOrdinal = times.kind.ordinal();
            String timeDescription;
            // Description by kind ordinal: 0 arrival, 1 departure, 2 the combined time, 3 arrival
            // then departure; any other ordinal throws.
            if (kindOrdinal != 0) {
                if (kindOrdinal != 1) {
                    if (kindOrdinal != 2) {
                        if (kindOrdinal != 3) {
                            throw GroupErrors.invalidGroup(-1055503187, composer, false);
                        }
                        composer.startReplaceGroup(1639618926);
                        ClockTime second = times.second;
                        if (second == null) {
                            CheckUtils.illegalArgument("Required value was null.");
                            return;
                        }
                        timeDescription = Res.stringWithArgs(R.string.trip_arrival_then_departure_description,
                                new Object[]{firstTime, timeLabel(second, composer)}, composer);
                        composer.endGroup(false);
                    } else {
                        composer.startReplaceGroup(-1055492876);
                        timeDescription = Res.stringWithArgs(R.string.trip_arrival_departure_description,
                                new Object[]{firstTime}, composer);
                        composer.endGroup(false);
                    }
                } else {
                    composer.startReplaceGroup(-1055497588);
                    timeDescription = Res.stringWithArgs(R.string.trip_departure_description, new Object[]{firstTime},
                            composer);
                    composer.endGroup(false);
                }
            } else {
                composer.startReplaceGroup(-1055501846);
                timeDescription = Res.stringWithArgs(R.string.trip_arrival_description, new Object[]{firstTime},
                        composer);
                composer.endGroup(false);
            }
            String trimmedSubname = StringOps.trimmed(subname).toString();
            // A subname is dropped when blank or, after trimming, equal to the name ignoring case,
            // so the description does not repeat it.
            if (trimmedSubname.length() <= 0
                    || trimmedSubname.equalsIgnoreCase(StringOps.trimmed(name).toString())) {
                trimmedSubname = null;
            }
            String stationName;
            if (trimmedSubname != null) {
                composer.startReplaceGroup(1233796467);
                stationName = Res.stringWithArgs(R.string.trip_station_name_with_subname,
                        new Object[]{name, trimmedSubname}, composer);
                composer.endGroup(false);
            } else {
                composer.startReplaceGroup(1233896411);
                composer.endGroup(false);
                stationName = name;
            }
            String stopDescription = Res.stringWithArgs(R.string.trip_stop_description,
                    new Object[]{stationName, timeDescription}, composer);
            String currentLabel = Res.string(R.string.trip_current_station, composer);
            // The current stop gets primary at 10% alpha as background; others are transparent.
            long background = current ? ColorValues.withAlpha(0.1F, colors.primary) : ColorValues.TRANSPARENT;
            BaseModifier base = BaseModifier.INSTANCE;
            MarkerObject empty = ComposerMarkers.EMPTY;
            if (compact) {
                composer.startReplaceGroup(1234256259);
                boolean hasPrevious = index > 0;
                boolean hasNext = index < count - 1;
                // (flags & 0x1c00) == 2048 is current's slot reporting a change, since the
                // semantics include the current-station label.
                boolean semanticsChanged = composer.changed(stopDescription) | (flags & 0x1c00) == 2048
                        | composer.changed(currentLabel);
                Object semanticsHolder = composer.rememberedValue();
                if (semanticsChanged || semanticsHolder == empty) {
                    semanticsHolder = new StopSemantics(stopDescription, current, currentLabel, (byte) 1);
                    composer.updateRememberedValue(semanticsHolder);
                }
                UiModifier rowModifier = Semantics.describe(base, (Callback1) semanticsHolder);
                int shifted = flags >> 3;
                // flags >> 3 moves current (bits 10-12) and lineColor (bits 13-15) into the third
                // and fourth slots of accessibleStopRow; stop's slot stays in place and 0x40 sets
                // the extra bit of the second slot, times.
                DrawHelpers.accessibleStopRow(stop, times, current, lineColor, hasPrevious, hasNext, rowModifier,
                        composer, flags & 0xe | 0x40 | shifted & 0x380 | shifted & 0x1c00);
                composer.endGroup(false);
                // The compact path closes its own restart group and returns, so the full row below
                // is never reached.
                RestartScope scope = composer.endRestartGroup();
                if (scope != null) {
                    scope.block = new TripStopRestart(stop, index, count, current, lineColor, compact, changed,
                            (byte) 1);
                    return;
                }
                return;
            }
            // Empty replace group so this branch also opens a group where the compact branch opens
            // one.
            composer.startReplaceGroup(1234733876);
            composer.endGroup(false);
            UiModifier rowBackground = Backgrounds.background(
                    Sizes.heightAtLeast(ComposeUtil.fillWidth(Sizes.FILL_WIDTH), 60.0F, 0.0F, 2), background,
                    RoundedShapes.of(8.0F));
            boolean semanticsChanged = composer.changed(stopDescription) | (flags & 0x1c00) == 2048
                    | composer.changed(currentLabel);
            Object semanticsHolder = composer.rememberedValue();
            if (semanticsChanged || semanticsHolder == empty) {
                semanticsHolder = new StopSemantics(stopDescription, current, currentLabel, (byte) 2);
                composer.updateRememberedValue(semanticsHolder);
            }
            UiModifier rowModifier = Semantics.describe(rowBackground, (Callback1) semanticsHolder);
            VerticalAlignment centerVertically = LayoutConsts.CENTER_VERTICALLY;
            RowPolicy rowPolicy = RowPolicies.rowPolicy(Arrangements.START, centerVertically, composer, 48);
            int keyHash = Long.hashCode(composer.compoundKeyHash);
            LocalMap localMap = composer.currentLocalMap();
            UiModifier materialized = ComposeUtil.materialize(composer, rowModifier);
            composer.startNode();
            boolean inserting = composer.inserting;
            NodeConstructor constructor = NodeCtors.CONSTRUCTOR;
            if (inserting) {
                composer.createNode(constructor);
            } else {
                composer.useNode();
            }
            NodeSetter setMeasurePolicy = NodeKeys.SET_MEASURE_POLICY;
            NodeUpdates.set(setMeasurePolicy, composer, rowPolicy);
            NodeSetter setLocalMap = NodeKeys.SET_LOCAL_MAP;
            NodeUpdates.set(setLocalMap, composer, localMap);
            Integer hashValue = keyHash;
            IntLambda setKeyHash = NodeKeys.SET_KEY_HASH;
            NodeUpdates.set(setKeyHash, composer, hashValue);
            NodeUpdates.checkKeyHash(composer);
            NodeSetter setModifier = NodeKeys.SET_MODIFIER;
            NodeUpdates.set(setModifier, composer, materialized);
            long backgroundColor = colors.background;
            long primary = colors.primary;
            boolean hasPrevious = index > 0;
            boolean hasNext;
            if (index < count - 1) {
                hasNext = true;
            } else {
                hasNext = false;
            }
            // flags >> 12 & 0xe moves lineColor's slot (bits 13-15) to the indicator's first slot.
            TimelineIndicator(lineColor, backgroundColor, hasPrevious, hasNext,
                    Sizes.width(base, 32.0F).then(Sizes.FILL_HEIGHT), composer, flags >> 12 & 0xe);
            UiModifier columnModifier = Paddings.padding(new WeightModifier(1.0F, true), 0.0F, 6.0F, 0.0F, 6.0F, 5);
            ColumnPolicy columnPolicy = ColumnPolicies.columnPolicy(
                    new SpacedArrangement(2.0F, true, new CheckUtils((byte) 0)), LayoutConsts.START, composer, 0);
            int columnKeyHash = Long.hashCode(composer.compoundKeyHash);
            LocalMap columnLocalMap = composer.currentLocalMap();
            UiModifier columnMaterialized = ComposeUtil.materialize(composer, columnModifier);
            composer.startNode();
            if (composer.inserting) {
                composer.createNode(constructor);
            } else {
                composer.useNode();
            }
            NodeUpdates.set(setMeasurePolicy, composer, columnPolicy);
            NodeUpdates.set(setLocalMap, composer, columnLocalMap);
            ComposeSupport.updateKeyHash(columnKeyHash, composer, setKeyHash, composer);
            NodeUpdates.set(setModifier, composer, columnMaterialized);
            long nameColor = current ? primary : colors.onSurface;
            LocalKey typeKey = TypeScales.LOCAL;
            TextStyleSpec nameBase = ((TypeScale) composer.consume(typeKey)).titleSmall;
            long nameSize = UiUnits.sp(16);
            long nameLineHeight = UiUnits.sp(22);
            Texts.text(name, null, nameColor, 0L, null, 0L, null, 0L, 2, false, compact ? 2 : 1, 0,
                    TextStyleSpec.copy(nameBase, 0L, nameSize, Weight.MEDIUM, null, 0L, nameLineHeight, null, 0,
                            16646137), composer, 0, 384, 110586);
            // Subname line only when not blank; on the current stop it uses primary at 78% alpha.
            if (!StringOps.isBlank(subname)) {
                composer.startReplaceGroup(-1841514388);
                long subnameColor = current ? ColorValues.withAlpha(0.78F, primary) : colors.onSurfaceVariant;
                TextStyleSpec subnameBase = ((TypeScale) composer.consume(typeKey)).bodySmall;
                long subnameSize = UiUnits.sp(14);
                long subnameLineHeight = UiUnits.sp(20);
                Texts.text(subname, null, subnameColor, 0L, null, 0L, null, 0L, 2, false, 1, 0,
                        TextStyleSpec.copy(subnameBase, 0L, subnameSize, Weight.NORMAL, null, 0L, subnameLineHeight,
                                null, 0, 16646137), composer, 0, 24960, 110586);
                composer.endGroup(false);
            } else {
                composer.startReplaceGroup(-1841037298);
                composer.endGroup(false);
            }
            composer.endGroup(true);
            // current's slot moves to StopTimeText's second slot, and 8 in its first slot makes
            // StopTimeText compare times with changedInstance.
            StopTimeText(times, current, Sizes.widthIn(Paddings.paddingEach(base, 8.0F, 6.0F, 12.0F, 6.0F), 0.0F,
                    156.0F, 1), composer, 8 | flags >> 6 & 0x70);
            composer.endGroup(true);
        } else {
            composer.skipToGroupEnd();
        }
        RestartScope scope = composer.endRestartGroup();
        if (scope != null) {
            scope.block = new TripStopRestart(stop, index, count, current, lineColor, compact, changed, (byte) 2);
        }
    }

    /**
     * Time text for a stop: the first time, or both joined as first / second for
     * ARRIVAL_THEN_DEPARTURE, such as 10:02 / 10:05; primary colour on the current stop,
     * on-surface otherwise.
     */
    public static final void StopTimeText(StopTimes times, boolean current, UiModifier modifier, UiComposer composer,
            int changed) {
        composer.startRestart(-1869135151);
        int dirty;
        if ((changed & 6) == 0) {
            // Bit 8 of the first slot, which TripStopRow sets, makes times compared by instance.
            dirty = (((changed & 8) == 0 ? composer.changed(times) : composer.changedInstance(times)) ? 4 : 2) | changed;
        } else {
            dirty = changed;
        }
        if ((changed & 0x30) == 0) {
            dirty |= composer.changedBoolean(current) ? 32 : 16;
        }
        if ((changed & 0x180) == 0) {
            dirty |= composer.changed(modifier) ? 256 : 128;
        }
        if (composer.shouldExecute(dirty & 1, (dirty & 0x93) != 146)) {
            AppColors colors = (AppColors) composer.consume(AppLocals.COLORS);
            ClockTime first = times.first;
            String text = TimeFormats.format(first).text;
            if (times.kind == StopTimeKind.ARRIVAL_THEN_DEPARTURE) {
                ClockTime second = times.second;
                if (second == null) {
                    CheckUtils.illegalArgument("Required value was null.");
                    return;
                }
                text = ComposeSupport.concat(text, " / ", TimeFormats.format(second).text);
            }
            long textColor = current ? colors.primary : colors.onSurface;
            TextStyleSpec baseStyle = ((TypeScale) composer.consume(TypeScales.LOCAL)).titleSmall;
            long fontSize = UiUnits.sp(16);
            long lineHeight = UiUnits.sp(22);
            TextStyleSpec style = TextStyleSpec.copy(baseStyle, 0L, fontSize, Weight.MEDIUM, null, 0L, lineHeight, null,
                    0, 16646073);
            Texts.text(text, modifier, textColor, 0L, null, 0L, new TextAlignment(6), 0L, 1, false, 3, 0, style,
                    composer, dirty >> 3 & 0x70, 24960, 109560);
        } else {
            composer.skipToGroupEnd();
        }
        RestartScope scope = composer.endRestartGroup();
        if (scope != null) {
            scope.block = new StopTimeRestart(times, current, modifier, changed, (byte) 4);
        }
    }

    /**
     * Adds an arc of size radius * interpolation with 180 and 90 as its angle arguments, then a
     * line to (size, 0), since the sine of 0 degrees makes the y term 0. Example: radius 8 and
     * interpolation 0.5 give size 4 and a line to (4, 0).
     */
    public void buildCornerPath(ShapePath path, float interpolation, float radius) {
        float size = radius * interpolation;
        path.addArc(size, 180.0F, 90.0F);
        double distance = size;
        path.lineTo((float) (1.0 * distance), (float) (Math.sin(Math.toRadians(0.0)) * distance));
    }

    /**
     * Throws thrown unchanged; the unchecked cast to the type variable lets checked exceptions
     * pass without a throws clause or wrapping, and the RuntimeException return type only lets
     * callers write throw rethrow(...).
     */
    private static <T extends Throwable> RuntimeException rethrow(Throwable thrown) throws T {
        throw (T) thrown;
    }
}
