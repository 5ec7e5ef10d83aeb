/*
 * Collects shared UI building blocks and runtime helpers in a companion object, and declares an
 * abstract value encoder as the class body. Most companion functions are composable-style: each
 * opens a restart group, folds per-parameter change checks into a dirty bit set, then either emits
 * nodes and child calls or skips to the group end, and finally stores a restart block holding its
 * original arguments. Screens call smaller pieces and re-pack the dirty bits so each callee finds
 * its own parameter slots, as in StationDetailScreen to LineSwitcherScaffold, CityRow to
 * CityRowLarge or CityRowCompact, and AnimatedVisibility to AnimatedVisibilityImpl to
 * AnimatedEnterExit. Beside these sit task scope helpers, a channel factory, a Bundle builder, a
 * city data loader, text range arithmetic and element-name lookup for a serialization format. In
 * the encoder, every element helper calls encodeElement before the matching value encoder, so
 * subclasses always see the position before the value.
 */
package unnamed

import android.content.Context
import android.os.Bundle
import android.os.IBinder
import android.os.Looper
import android.os.Parcelable
import android.util.Size
import android.util.SizeF
import android.view.View
import com.jalvovia.sytevan.R
import java.io.File
import java.io.IOException
import java.io.Serializable
import java.util.ArrayList
import java.util.LinkedHashMap
import java.util.concurrent.CancellationException
import java.util.concurrent.ConcurrentHashMap
import java.util.regex.Pattern

/**
 * Subclasses implement the primitive encoders, beginStructure, encodeElement and
 * serializersModule; the concrete helpers here only fix the order of calls around them, and inline
 * encoding returns this same instance unless encodeInline is overridden.
 */
abstract class CoroutineRunner {

    companion object {
        /**
         * A plain mutable static field that starts null; nothing in this declaration orders
         * concurrent writes, so callers sharing it across threads need their own coordination.
         */
        @JvmField
        var cachedEngine: RouteLayer? = null

        /**
         * These holders are built once when the companion loads; each pairs a fixed integer key
         * and a false flag with a block object chosen by a byte tag, and all users of the class
         * share the same instances.
         */
        @JvmField
        val vectorAttrs = ComposeFunction1(876338654, false, ComposeCompanion(14.toByte()))

        @JvmField
        val groupAttrs = ComposeFunction1(1403732704, false, ComposeCompanion(15.toByte()))

        @JvmField
        val pathAttrs = ComposeFunction1(-733975579, false, ComposableBlock(12.toByte()))

        @JvmField
        val clipPathAttrs = ComposeFunction1(-470278554, false, ComposableBlock(13.toByte()))

        @JvmField
        val defaultCornerShape = ComposeFunction1(1681354951, false, ComposeCompanion(16.toByte()))

        @JvmField
        val defaultRadius = ComposeFunction1(1700896073, false, ComposeCompanion(17.toByte()))

        @JvmField
        val defaultStrokeWidth = ComposeFunction1(357603598, false, ComposableBlock(14.toByte()))

        @JvmField
        val primaryProvider = ComposeFunction1(367374159, false, ComposableBlock(15.toByte()))

        /**
         * Built once from the byte tag 5 and shared, so reading it never allocates.
         */
        @JvmField
        val defaultShape = ComposeAction(5.toByte())

        /**
         * Color and alpha constants exposed as static fields; the three floats are plain values
         * (0.1, 0.38 and 1.0) that callers combine with the color entries.
         */
        @JvmField
        val primaryColor = Colors.Primary

        @JvmField
        val onSurfaceColor = Colors.OnSurface

        @JvmField
        val disabledAlpha = 0.1f

        @JvmField
        val onSurfaceVariantColor = Colors.OnSurfaceVariant

        @JvmField
        val mediumEmphasisAlpha = 0.38f

        @JvmField
        val fullAlpha = 1.0f

        @JvmField
        val onPrimaryColor = Colors.OnPrimary

        /**
         * The key under which elementIndex stores each descriptor's alternative-name table inside
         * the format's schema cache; a lookup finds an earlier entry only when it uses this same
         * instance.
         */
        @JvmField
        val namesCacheKey = NamesCacheKey(6.toByte())

        /**
         * A bare object with no state, useful only for its identity as a monitor; mutual exclusion
         * exists only between code that synchronizes on this exact instance.
         */
        @JvmField
        val sharedLock = Any()

        /**
         * A fixed RouteLayer built with three null parts and the tag 21, shared by every caller.
         */
        @JvmField
        val defaultSpec = RouteLayer(null, null, null, 21.toByte())

        /**
         * Draws the card for one line at a station. Before building the card it narrows
         * line.directions to those whose first service has a non-null timetableId, and passes that
         * list, the muted color and the other arguments into the remembered LineCardContent
         * lambda.
         */
        @JvmStatic
        fun LineTimetableCard(
            line: StationLine,
            lineIndex: Int,
            stationName: String,
            expanded: Boolean,
            onOpen: Callback4,
            composer: ComposeContext,
            changed: Int
        ) {
            composer.startRestartGroup(-1496052090)
            // Each parameter owns a three-bit slot: line in 0xe, lineIndex in 0x70, stationName in
            // 0x380, expanded in 0x1c00 and onOpen in 0xe000. The lower code of a slot (2, 16,
            // 128, 1024, 8192) means unchanged since the last run and the higher code means
            // changed; the caller's changed bits are ORed in unfiltered.
            val dirty = changed or (if (composer.changedInstance(line)) 4 else 2) or
                (if (composer.changedInt(lineIndex)) 32 else 16) or
                (if (composer.changed(stationName)) 256 else 128) or
                (if (composer.changedBoolean(expanded)) 2048 else 1024) or
                (if (composer.changedInstance(onOpen)) 16384 else 8192)
            // The body may be skipped only when bit 0 is clear and every slot reads unchanged:
            // 2+16+128+1024+8192 = 9362, which is exactly what dirty masked with 0x2493 gives when
            // nothing changed. A single changed argument, say lineIndex giving 32, makes the
            // masked value differ and forces the run.
            if (composer.shouldRun(dirty and 1, (dirty and 0x2493) != 9362)) {
                // The palette comes from the ambient color scheme on each run, so a theme switch
                // reaches this card through consume rather than through a parameter.
                val palette = composer.consume(ThemeLocals.colorScheme) as ColorPalette
                // Secondary text color: onSurface at 64 percent alpha, computed once here and
                // handed to the content lambda.
                val mutedColor = ColorOps.withAlpha(0.64f, palette.onSurface)
                val directions: Iterable<*> = line.directions
                val withTimetable = ArrayList<Any?>()
                // A direction survives only if it has a first service and that service has a
                // timetableId. An empty services list gives null from firstOrNull and drops the
                // direction; services after the first are never consulted.
                for (item in directions) {
                    val direction = item as LineDirection
                    val service = CollectionOps.firstOrNull(direction.services) as DirectionService?
                    if (service?.timetableId != null) {
                        withTimetable.add(item)
                    }
                }
                // The container uses surfaceContainer when the palette equals
                // PaletteDefaults.standard and a fixed color value otherwise;
                // StationShortcutButton makes the same choice, keeping the two surfaces alike.
                CardKit.card(
                    Sizing.fillWidth,
                    RoundedShapes.rounded(10.0f),
                    EffectKit.cardColors(
                        if (palette == PaletteDefaults.standard) palette.surfaceContainer else ColorKit.colorOf(4294309623L),
                        composer
                    ),
                    EffectKit.cardElevation(62),
                    ComposeKit.rememberLambda(
                        2046847956,
                        LineCardContent(palette, withTimetable, mutedColor, line, lineIndex, stationName, expanded, onOpen),
                        composer
                    ),
                    composer,
                    196614
                )
            } else {
                // Nothing relevant changed, so the content stored for this group is kept and not
                // rebuilt.
                composer.skipToGroupEnd()
            }
            // A scope comes back only when the group can be restarted. Its block captures the raw
            // arguments and the caller's changed value, not dirty, so a later restart repeats
            // every change check from scratch.
            val scope = composer.endRestartGroup()
            if (scope != null) {
                scope.block = LineTimetableCardRestart(line, lineIndex, stationName, expanded, onOpen, changed)
            }
        }

        /**
         * Lays out the station's action content in a vertical grid that fills the given modifier.
         * The content lambda is remembered and rebuilt only when one of its captured inputs
         * changes, so an unchanged station does not allocate a new ActionsGridContent on each run.
         */
        @JvmStatic
        fun StationActionsLayout(
            station: StationInfo,
            flags: ShortcutFlags,
            compact: Boolean,
            onMetro: Callback1,
            onNetwork: Callback1,
            onMap: Callback0,
            onOpenTimetable: Callback4,
            modifier: ModifierChain,
            composer: ComposeContext,
            changed: Int
        ) {
            composer.startRestartGroup(-1868764819)
            var dirty: Int
            // A slot is compared here only when the caller left it at zero. When the caller
            // already filled the slot, for example StationActions passing 0x180 for compact, the
            // caller's verdict is used as is and no comparison runs.
            if ((changed and 6) == 0) {
                dirty = (if (composer.changedInstance(station)) 4 else 2) or changed
            } else {
                dirty = changed
            }
            if ((changed and 0x30) == 0) {
                dirty = dirty or (if (composer.changed(flags)) 32 else 16)
            }
            if ((changed and 0x180) == 0) {
                dirty = dirty or (if (composer.changedBoolean(compact)) 256 else 128)
            }
            if ((changed and 0xc00) == 0) {
                dirty = dirty or (if (composer.changedInstance(onMetro)) 2048 else 1024)
            }
            if ((changed and 0x6000) == 0) {
                dirty = dirty or (if (composer.changedInstance(onNetwork)) 16384 else 8192)
            }
            if ((0x30000 and changed) == 0) {
                dirty = dirty or (if (composer.changedInstance(onMap)) 131072 else 65536)
            }
            if ((0x180000 and changed) == 0) {
                dirty = dirty or (if (composer.changedInstance(onOpenTimetable)) 1048576 else 524288)
            }
            if ((changed and 0xc00000) == 0) {
                dirty = dirty or (if (composer.changed(modifier)) 8388608 else 4194304)
            }
            // With all eight slots unchanged the masked value is
            // 2+16+128+1024+8192+65536+524288+4194304 = 4793490, so only that exact pattern with
            // bit 0 clear lets the body be skipped.
            if (composer.shouldRun(dirty and 1, (dirty and 0x492493) != 4793490)) {
                // The caller's modifier comes first, then the grid fills the whole available size.
                val gridModifier = modifier.then(Sizing.fillSize)
                // 16 units of padding at start, end and bottom, none at the top.
                val padding = EdgePadding(16.0f, 0.0f, 16.0f, 16.0f)
                val spacing = SpacedArrangement(16.0f, true, Checks(0.toByte()))
                // Station is re-checked by instance, and the other six captured inputs count as
                // changed when their slot holds the higher code (32, 256, 2048, 16384, 131072,
                // 1048576). Modifier is left out because it goes to the grid itself and is not
                // captured by the content.
                val invalid = composer.changedInstance(station) or ((dirty and 0x70) == 32) or
                    ((dirty and 0x380) == 256) or ((dirty and 0x1c00) == 2048) or
                    ((0xe000 and dirty) == 16384) or ((0x70000 and dirty) == 131072) or
                    ((dirty and 0x380000) == 1048576)
                var content = composer.rememberedValue()
                // rememberedValue yields SlotMarkers.empty on the first run, which forces creation
                // even when nothing reads as changed.
                if (invalid || content === SlotMarkers.empty) {
                    content = ActionsGridContent(station, flags, compact, onMetro, onNetwork, onMap, onOpenTimetable)
                    composer.updateRememberedValue(content)
                }
                GridKit.verticalGrid(
                    gridModifier, null, padding, spacing, null, null, false, null,
                    content as Callback1, composer, 24960, 490
                )
            } else {
                composer.skipToGroupEnd()
            }
            val scope = composer.endRestartGroup()
            if (scope != null) {
                scope.block = StationActionsLayoutRestart(
                    station, flags, compact, onMetro, onNetwork, onMap, onOpenTimetable, modifier, changed
                )
            }
        }

        /**
         * Wraps the source in an ElementModifier without chaining onto any existing modifier, so
         * the result starts a new chain.
         */
        @JvmStatic
        fun modifierOf(source: ModifierSource): ModifierChain {
            return ElementModifier(source)
        }

        /**
         * Chooses between the row form and the grid form of the station actions by font scale,
         * forwarding every argument together with its change slot.
         */
        @JvmStatic
        fun StationActions(
            station: StationInfo,
            flags: ShortcutFlags,
            onMetro: Callback1,
            onNetwork: Callback1,
            onMap: Callback0,
            onOpenTimetable: Callback4,
            modifier: ModifierChain,
            composer: ComposeContext,
            changed: Int
        ) {
            composer.startRestartGroup(-1585247855)
            var dirty: Int
            if ((changed and 6) == 0) {
                dirty = (if (composer.changedInstance(station)) 4 else 2) or changed
            } else {
                dirty = changed
            }
            if ((changed and 0x30) == 0) {
                dirty = dirty or (if (composer.changed(flags)) 32 else 16)
            }
            if ((changed and 0x180) == 0) {
                dirty = dirty or (if (composer.changedInstance(onMetro)) 256 else 128)
            }
            if ((changed and 0xc00) == 0) {
                dirty = dirty or (if (composer.changedInstance(onNetwork)) 2048 else 1024)
            }
            if ((changed and 0x6000) == 0) {
                dirty = dirty or (if (composer.changedInstance(onMap)) 16384 else 8192)
            }
            if ((0x30000 and changed) == 0) {
                dirty = dirty or (if (composer.changedInstance(onOpenTimetable)) 131072 else 65536)
            }
            if ((0x180000 and changed) == 0) {
                dirty = dirty or (if (composer.changed(modifier)) 1048576 else 524288)
            }
            // All seven slots unchanged gives 2+16+128+1024+8192+65536+524288 = 599186 under the
            // 0x92493 mask.
            if (composer.shouldRun(dirty and 1, (0x92493 and dirty) != 599186)) {
                // A font scale above 1.0 selects the row variant; exactly 1.0 or smaller uses the
                // grid. Each branch sits in its own replace group, so switching replaces the
                // content instead of reusing the other branch's slots.
                if ((composer.consume(UiLocals.density) as ScreenDensity).fontScale() > 1.0f) {
                    composer.startReplaceGroup(1341873282)
                    // 0x3ffffe keeps slots one to seven and drops bit 0; the row function takes
                    // the same parameters in the same order, so no re-packing is needed.
                    UiKit.stationActionsRow(
                        station, flags, onMetro, onNetwork, onMap, onOpenTimetable, modifier, composer,
                        dirty and 0x3ffffe
                    )
                    composer.endGroup(false)
                } else {
                    composer.startReplaceGroup(1342212143)
                    // StationActionsLayout has an extra compact parameter in slot two, so every
                    // slot from onMetro onward moves up by one. Worked: onMetro sits in 0x380
                    // here; shifted left by 3 it lands in 0x1c00, onMetro's slot in the layout,
                    // and modifier's 0x180000 becomes 0xc00000. Compact is passed as false with
                    // 0x180, and station and flags keep their bits through the 0xe and 0x70 masks.
                    val shifted = dirty shl 3
                    StationActionsLayout(
                        station, flags, false, onMetro, onNetwork, onMap, onOpenTimetable, modifier, composer,
                        (dirty and 0xe) or 0x180 or (dirty and 0x70) or (shifted and 0x1c00) or (0xe000 and shifted) or
                            (0x70000 and shifted) or (0x380000 and shifted) or (shifted and 0x1c00000)
                    )
                    composer.endGroup(false)
                }
            } else {
                composer.skipToGroupEnd()
            }
            val scope = composer.endRestartGroup()
            if (scope != null) {
                scope.block = StationActionsRestart(
                    station, flags, onMetro, onNetwork, onMap, onOpenTimetable, modifier, changed, 1.toByte()
                )
            }
        }

        /**
         * Maps a transition state value to a VisibilityPhase for AnimatedEnterExit: Visible when
         * the visible predicate accepts the given state, otherwise PreEnter or PostExit depending
         * on whether the content has been shown. It is called for the initial state, the target
         * state and the pending state.
         */
        @JvmStatic
        fun targetEnterExitState(
            transition: TransitionModel,
            visible: Callback1,
            targetState: Any?,
            composer: ComposeContext
        ): VisibilityPhase {
            // The movable group is keyed by the transition object, so a different transition gets
            // its own remembered flag.
            composer.startMovableGroup(-422486566, transition)
            val seeking = transition.isSeeking()
            val state = transition.transitionState
            var phase = VisibilityPhase.PostExit
            val visiblePhase = VisibilityPhase.Visible
            val preEnter = VisibilityPhase.PreEnter
            // While seeking, the remembered flag is not consulted: the phase is Visible if
            // targetState is visible, PreEnter if the current state is not visible either, and
            // PostExit if only the current state is visible.
            if (seeking) {
                composer.startReplaceGroup(-212166497)
                composer.endGroup(false)
                if (visible.call(targetState) as Boolean) {
                    phase = visiblePhase
                } else if (!(visible.call(state.currentState()) as Boolean)) {
                    phase = preEnter
                }
            } else {
                composer.startReplaceGroup(-211886815)
                // The flag is created false on the first run of this group and then kept; it is
                // only ever set to true here, never cleared.
                var remembered = composer.rememberedValue()
                if (remembered === SlotMarkers.empty) {
                    remembered = StateKit.mutable(false)
                    composer.updateRememberedValue(remembered)
                }
                val hasBeenVisible = remembered as MutableBox
                val pending = transition.pendingState.value
                // Visibility of either the current state or a pending state counts as having been
                // shown; this record decides PreEnter versus PostExit below.
                if (visible.call(state.currentState()) as Boolean || pending != null && visible.call(pending) as Boolean) {
                    hasBeenVisible.value = true
                }
                // Worked cases: target visible gives Visible. Target hidden with a visible pending
                // state gives PreEnter. Target hidden, no visible pending state and the flag still
                // false gives PreEnter; the same with the flag true gives PostExit.
                if (visible.call(targetState) as Boolean) {
                    phase = visiblePhase
                } else if (pending != null && visible.call(pending) as Boolean || !(hasBeenVisible.value as Boolean)) {
                    phase = preEnter
                }
                composer.endGroup(false)
            }
            composer.endGroup(false)
            return phase
        }

        /**
         * Shows a circular progress indicator centred in a box that fills the space given by
         * modifier, tinted with the palette's primary color.
         */
        @JvmStatic
        fun LoadingIndicator(modifier: ModifierChain, composer: ComposeContext, changed: Int) {
            composer.startRestartGroup(-1127737562)
            val dirty: Int
            if ((changed and 6) == 0) {
                dirty = (if (composer.changed(modifier)) 4 else 2) or changed
            } else {
                dirty = changed
            }
            // One parameter only: a 2 in its slot means modifier unchanged, so (dirty and 3)
            // equals 2 only when it is unchanged and bit 0 is clear.
            if (composer.shouldRun(dirty and 1, (dirty and 3) != 2)) {
                val boxModifier = modifier.then(Sizing.fillSize)
                val policy = BoxKit.rememberBoxPolicy(Alignments.center, false)
                // The compound key hash and the current local map are captured before the node
                // opens and written into it below.
                val keyHash = composer.compoundKeyHash.hashCode()
                val locals = composer.currentLocalMap()
                val materialized = ModifierKit.materialize(composer, boxModifier)
                // The node sequence used here and in the other layout blocks of this file: open a
                // reusable node, create it while inserting or reuse the existing one otherwise,
                // write policy, locals and hash, reconcile, then write the materialized modifier
                // before any children are emitted.
                composer.startReusableNode()
                if (composer.inserting) {
                    composer.createNode(NodeFactories.layoutNode)
                } else {
                    composer.useNode()
                }
                Updater.update(NodeSetters.setPolicy, composer, policy)
                Updater.update(NodeSetters.setLocals, composer, locals)
                Updater.update(NodeSetters.setHash, composer, keyHash)
                Updater.reconcile(composer)
                Updater.update(NodeSetters.setModifier, composer, materialized)
                ProgressKit.circular(
                    null, (composer.consume(ThemeLocals.colorScheme) as ColorPalette).primary,
                    0.0f, 0L, 0, 0.0f, composer, 0, 61
                )
                // Closes the node group opened by startReusableNode; node-carrying groups here
                // close with true, while plain replace groups close with false.
                composer.endGroup(true)
            } else {
                composer.skipToGroupEnd()
            }
            val scope = composer.endRestartGroup()
            if (scope != null) {
                scope.block = ModifierRestart(modifier, changed, 3.toByte())
            }
        }

        /**
         * Rounds a float to one decimal place and returns its text, spelling out NaN and the
         * infinities instead of scaling them.
         */
        @JvmStatic
        fun formatOneDecimal(value: Float): String {
            if (value.isNaN()) {
                return "NaN"
            }
            if (value.isInfinite()) {
                if (value < 0.0f) {
                    return "-Infinity"
                }
                return "Infinity"
            }
            // Scaling by ten and truncating isolates the tenths: 3.14 becomes 31.4, whole is 31,
            // the remainder 0.4 is below one half, and 31 / 10.0f gives "3.1".
            val scaled = value * 10.0f
            val whole = scaled.toInt()
            // A remainder of at least one half rounds up: 7.25 becomes 72.5, whole 72, remainder
            // 0.5, so 73 / 10.0f gives "7.3". Dividing an Int by a Float yields a Float, whose
            // toString supplies the text.
            return ((if (scaled - whole >= 0.5f) whole + 1 else whole) / 10.0f).toString()
        }

        /**
         * Draws a 24-unit chevron icon with 8 units of padding, tinted with onSurfaceVariant.
         * Having no parameters of its own, it treats any nonzero changed value from the caller as
         * a reason to run.
         */
        @JvmStatic
        fun ForwardIcon(changed: Int, composer: ComposeContext) {
            composer.startRestartGroup(-1649593294)
            if (composer.shouldRun(changed and 1, changed != 0)) {
                val icon = UnitKit.chevronIcon()
                val tint = (composer.consume(ThemeLocals.colorScheme) as ColorPalette).onSurfaceVariant
                IconKit.vectorIcon(
                    icon, null, Sizing.size(withPadding(ModifierRoot.instance, 8.0f), 24.0f), tint, composer, 432, 0
                )
            } else {
                composer.skipToGroupEnd()
            }
            val scope = composer.endRestartGroup()
            if (scope != null) {
                scope.block = ForwardIconRestart(changed)
            }
        }

        // Shifts or shrinks the target range so that it stays valid after the deleted range is removed.
        @JvmStatic
        fun updateRangeAfterDelete(target: Long, deleted: Long): Long {
            // Ranges are packed into Longs and read only through TextRanges; start and end hold
            // the result being adjusted, while the deleted range is re-read in each test.
            var start = TextRanges.start(target)
            var end = TextRanges.end(target)
            val deletedStart = TextRanges.start(deleted)
            val targetEnd = TextRanges.end(target)
            // Overlap test with half-open bounds: the deletion starts before the target ends and
            // the target starts before the deletion ends. A deletion that only touches an edge,
            // such as [2,5) against [5,9), is not an overlap.
            if ((deletedStart < targetEnd) and (TextRanges.start(target) < TextRanges.end(deleted))) {
                if ((TextRanges.start(deleted) <= TextRanges.start(target)) and
                    (TextRanges.end(target) <= TextRanges.end(deleted))
                ) {
                    // The deletion swallows the whole target, so the target collapses to an empty
                    // range at the deletion start: target [5,8) with deleted [3,10) becomes [3,3).
                    start = TextRanges.start(deleted)
                    end = start
                } else if ((TextRanges.start(target) <= TextRanges.start(deleted)) and
                    (TextRanges.end(deleted) <= TextRanges.end(target))
                ) {
                    // The deletion lies inside the target, so only the end moves back by the
                    // deleted length: target [5,10) with deleted [6,8) becomes [5,8).
                    end -= TextRanges.length(deleted)
                } else {
                    val otherStart = TextRanges.start(deleted)
                    // Partial overlap. When the deletion begins after the target start it cuts the
                    // tail: target [5,10) with deleted [8,12) becomes [5,8). Otherwise it cuts the
                    // head: target [5,10) with deleted [3,7) becomes start 3 and end 10 - 4 = 6,
                    // because characters 7 to 9 slide down to 3 to 5.
                    if (start >= TextRanges.end(deleted) || otherStart > start) {
                        end = TextRanges.start(deleted)
                    } else {
                        start = TextRanges.start(deleted)
                        end -= TextRanges.length(deleted)
                    }
                }
            } else if (end > TextRanges.start(deleted)) {
                start -= TextRanges.length(deleted)
                end -= TextRanges.length(deleted)
            }
            // Repacks the adjusted bounds into a Long through LayoutKit.textRange.
            return LayoutKit.textRange(start, end)
        }

        /**
         * Wraps content in a full-size scaffold on palette.surface, with a top bar built from
         * onBack, onAction and actionEnabled and a body that renders content.
         */
        @JvmStatic
        fun LineSwitcherScaffold(
            onBack: Callback0,
            onAction: Callback0,
            actionEnabled: Boolean,
            modifier: ModifierChain,
            content: ComposeFunction1,
            composer: ComposeContext,
            changed: Int
        ) {
            composer.startRestartGroup(948645994)
            // The first three slots are compared whatever the caller set; only modifier honours a
            // caller-filled slot, and the caller's changed bits are still ORed in.
            var dirty = (if (composer.changedInstance(onBack)) 4 else 2) or changed or
                (if (composer.changedInstance(onAction)) 32 else 16) or
                (if (composer.changedBoolean(actionEnabled)) 256 else 128)
            if ((changed and 0xc00) == 0) {
                dirty = dirty or (if (composer.changed(modifier)) 2048 else 1024)
            }
            // Content is never compared here, so its slot has to come from the caller;
            // StationDetailScreen passes 0x6000 there, whose 8192 bit reads as unchanged. The skip
            // pattern is 2+16+128+1024+8192 = 9362.
            if (composer.shouldRun(dirty and 1, (dirty and 0x2493) != 9362)) {
                val palette = composer.consume(ThemeLocals.colorScheme) as ColorPalette
                // Top bar and body lambdas are remembered under fixed keys; the palette read above
                // feeds both the top bar and the container color.
                LayoutKit.scaffold(
                    modifier.then(Sizing.fillSize),
                    ComposeKit.rememberLambda(-299580890, ScaffoldTopBar(palette, onBack, onAction, actionEnabled), composer),
                    null, null, null, 0, palette.surface, 0L, null,
                    ComposeKit.rememberLambda(865778491, ScaffoldBody(content, 0.toByte()), composer),
                    composer, 805306416, 444
                )
            } else {
                composer.skipToGroupEnd()
            }
            val scope = composer.endRestartGroup()
            if (scope != null) {
                scope.block = LineSwitcherScaffoldRestart(onBack, onAction, actionEnabled, modifier, content, changed)
            }
        }

        /**
         * Appends an InsetsPaddingElement for the given insets after the existing chain.
         */
        @JvmStatic
        fun insetsPadding(modifier: ModifierChain, insets: InsetsSource): ModifierChain {
            return modifier.then(InsetsPaddingElement(insets))
        }

        /**
         * Top-level station screen: loads the station for stationIndex as state, then hands a body
         * lambda built from the show flags, the callbacks and that state to LineSwitcherScaffold,
         * whose action is wired to onSwap and swapEnabled.
         */
        @JvmStatic
        fun StationDetailScreen(
            stationIndex: Int,
            showLines: Boolean,
            showShortcuts: Boolean,
            onBack: Callback0,
            onMetro: Callback1,
            onNetwork: Callback1,
            onMap: Callback0,
            onSwap: Callback0,
            swapEnabled: Boolean,
            onOpenTimetable: Callback4,
            modifier: ModifierChain,
            composer: ComposeContext,
            changed: Int
        ) {
            composer.startRestartGroup(1188728899)
            val dirty = changed or (if (composer.changedInt(stationIndex)) 4 else 2) or
                (if (composer.changedBoolean(showLines)) 32 else 16) or
                (if (composer.changedBoolean(showShortcuts)) 256 else 128) or
                (if (composer.changedInstance(onBack)) 2048 else 1024) or
                (if (composer.changedInstance(onMetro)) 16384 else 8192) or
                (if (composer.changedInstance(onNetwork)) 131072 else 65536) or
                (if (composer.changedInstance(onMap)) 1048576 else 524288) or
                (if (composer.changedInstance(onSwap)) 8388608 else 4194304) or
                (if (composer.changedBoolean(swapEnabled)) 67108864 else 33554432) or
                (if (composer.changedInstance(onOpenTimetable)) 536870912 else 268435456)
            // Modifier has no slot in dirty here; the ten compared parameters give the unchanged
            // sum 2+16+128+1024+8192+65536+524288+4194304+33554432+268435456 = 306783378.
            if (composer.shouldRun(dirty and 1, (0x12492493 and dirty) != 306783378)) {
                // Engine and language are read from AppState.settings() on every run and passed as
                // keys to the station flow, so a change to either leads to a new load.
                val engine = AppState.settings().engine
                val language = AppState.settings().language
                val key: Int = stationIndex
                // The loader is rebuilt only when stationIndex's slot reads 4, meaning changed, or
                // on the first run.
                val invalid = (dirty and 0xe) == 4
                var loader = composer.rememberedValue()
                if (invalid || loader === SlotMarkers.empty) {
                    loader = PageIndexUpdater(stationIndex, null)
                    composer.updateRememberedValue(loader)
                }
                val load = loader as Callback2
                // The flow state is keyed by stationIndex, engine and language. ((dirty shl 3) and
                // 0x70) moves stationIndex's slot from 0xe to 0x70 so collectAsState sees it as
                // its second argument, and 6 fills its first slot.
                val stationState = FlowKit.collectAsState(
                    StationFlows.station, key, engine, language, load, composer, ((dirty shl 3) and 0x70) or 6
                )
                val body = ComposeKit.rememberLambda(
                    1017374304,
                    StationDetailBody(showLines, showShortcuts, onMetro, onNetwork, onMap, onOpenTimetable, stationState),
                    composer
                )
                // Re-packing for the scaffold: onBack sits in 0x1c00 and (dirty shr 9) and 0xe
                // moves it to slot zero. onSwap in 0x1c00000 shifted right by 18 lands in 0x70,
                // the onAction slot, and swapEnabled in 0xe000000 lands in 0x380. Modifier gets
                // 0xc00 and content 0x6000 as fixed codes.
                val shifted = dirty shr 18
                LineSwitcherScaffold(
                    onBack, onSwap, swapEnabled, modifier, body, composer,
                    ((dirty shr 9) and 0xe) or 0x6000 or (shifted and 0x70) or (shifted and 0x380) or 0xc00
                )
            } else {
                composer.skipToGroupEnd()
            }
            val scope = composer.endRestartGroup()
            if (scope != null) {
                scope.block = StationDetailScreenRestart(
                    stationIndex, showLines, showShortcuts, onBack, onMetro, onNetwork, onMap, onSwap,
                    swapEnabled, onOpenTimetable, modifier, changed
                )
            }
        }

        /**
         * Shows one service either through the measuring variant or as a simple row of label and
         * time range, chosen by measured.
         */
        @JvmStatic
        fun ServiceRow(service: DirectionService, measured: Boolean, composer: ComposeContext, changed: Int) {
            composer.startRestartGroup(-1835230669)
            val dirty = changed or (if (composer.changedInstance(service)) 4 else 2) or
                (if (composer.changedBoolean(measured)) 32 else 16)
            // Two slots: unchanged means 2+16 = 18 under the 0x13 mask.
            if (composer.shouldRun(dirty and 1, (dirty and 0x13) != 18)) {
                val mutedColor = ColorOps.withAlpha(
                    0.64f, (composer.consume(ThemeLocals.colorScheme) as ColorPalette).onSurface
                )
                // The measuring path receives only service's slot, through dirty and 0xe.
                if (measured) {
                    composer.startReplaceGroup(1577050961)
                    ServiceRowMeasured(service, composer, dirty and 0xe)
                    composer.endGroup(false)
                } else {
                    composer.startReplaceGroup(1577131158)
                    val rowModifier = Sizing.fillWidth
                    val vertical = Alignments.verticalCenter
                    val policy = RowKit.rowPolicy(Arrangements.start, vertical, composer, 48)
                    val keyHash = composer.compoundKeyHash.hashCode()
                    val locals = composer.currentLocalMap()
                    val materialized = ModifierKit.materialize(composer, rowModifier)
                    composer.startReusableNode()
                    if (composer.inserting) {
                        composer.createNode(NodeFactories.layoutNode)
                    } else {
                        composer.useNode()
                    }
                    Updater.update(NodeSetters.setPolicy, composer, policy)
                    Updater.update(NodeSetters.setLocals, composer, locals)
                    Updater.update(NodeSetters.setHash, composer, keyHash)
                    Updater.reconcile(composer)
                    Updater.update(NodeSetters.setModifier, composer, materialized)
                    // The label takes weight 1 with fill true, so it absorbs the spare width and
                    // the time range stays at the row's end after a 12-unit spacer.
                    TextKit.text(
                        service.label, WeightModifier(1.0f, true), mutedColor, 0L, null, 0L, null, 0L, 0, false, 0, 0,
                        (composer.consume(TypographyLocals.typography) as TypographyTheme).body, composer, 0, 0, 131064
                    )
                    SpacerKit.spacer(composer, Sizing.width(ModifierRoot.instance, 12.0f))
                    // The null modifier is replaced inside ServiceTimeRange because defaults has
                    // bit 2 set.
                    ServiceTimeRange(service, null, composer, dirty and 0xe, 2)
                    // The first endGroup closes the row node, the second the replace group opened
                    // for this branch.
                    composer.endGroup(true)
                    composer.endGroup(false)
                }
            } else {
                composer.skipToGroupEnd()
            }
            val scope = composer.endRestartGroup()
            if (scope != null) {
                scope.block = ServiceRowRestart(service, measured, changed, 3.toByte())
            }
        }

        /**
         * Shows the service's first and last times joined by " ~ " in a copy of the body style,
         * colored onSurface.
         */
        @JvmStatic
        fun ServiceTimeRange(
            service: DirectionService,
            modifier: ModifierChain?,
            composer: ComposeContext,
            changed: Int,
            defaults: Int
        ) {
            composer.startRestartGroup(1050751280)
            var dirty = changed or (if (composer.changedInstance(service)) 4 else 2)
            // Bit 2 of defaults means the caller omitted modifier. The slot is then filled with
            // 0x30 so it never counts as changed, and ModifierRoot.instance replaces it only
            // inside the run branch.
            val modifierDefault = defaults and 2
            var actualModifier: ModifierChain?
            if (modifierDefault != 0) {
                dirty = dirty or 0x30
                actualModifier = modifier
            } else if ((changed and 0x30) == 0) {
                actualModifier = modifier
                dirty = dirty or (if (composer.changed(modifier)) 32 else 16)
            } else {
                actualModifier = modifier
            }
            // Unchanged is 2 for service plus 16 for modifier, 18 under the 0x13 mask; a defaulted
            // modifier supplies the 16 through the 0x30 fill.
            if (composer.shouldRun(dirty and 1, (dirty and 0x13) != 18)) {
                if (modifierDefault != 0) {
                    actualModifier = ModifierRoot.instance
                }
                // For firstTime "A" and lastTime "B" the text is "A ~ B".
                val range = StringKit.join(service.firstTime, " ~ ", service.lastTime)
                val color = (composer.consume(ThemeLocals.colorScheme) as ColorPalette).onSurface
                // Copies the body style with the same arguments that ServiceRowMeasured uses when
                // measuring the range, so the measured width and the drawn text share one style.
                val style = TextAppearance.copyOf(
                    (composer.consume(TypographyLocals.typography) as TypographyTheme).body,
                    0L, 0L, null, null, 0L, 0L, null, 0, 16777151
                )
                TextKit.text(
                    range, actualModifier, color, 0L, null, 0L, TextAlignment(6), 0L, 0, false, 0, 0, style, composer,
                    dirty and 0x70, 0, 130040
                )
            } else {
                composer.skipToGroupEnd()
            }
            val scope = composer.endRestartGroup()
            if (scope != null) {
                // The restart block captures actualModifier, which is the substituted default when
                // the body ran, together with the original defaults bits.
                scope.block = ServiceTimeRangeRestart(service, actualModifier, changed, defaults)
            }
        }

        /**
         * Remembers a ContentHolder for content and ties it to a disposable effect, returning the
         * same holder across runs until content is seen as changed.
         */
        @JvmStatic
        fun rememberContentHolder(content: ComposeFunction1, composer: ComposeContext, changed: Int): ContentHolder {
            // Decides from content's slot in changed: 0 gives 0 xor 6 = 6, above 4, so content is
            // compared here; 2 (known unchanged) gives 4 and skips the comparison; 4 (known
            // changed) fails the first test but matches (changed and 6) == 4 and forces a new
            // holder.
            val invalid = (((changed and 0xe) xor 6) > 4 && composer.changed(content)) || (changed and 6) == 4
            var holder = composer.rememberedValue()
            val empty = SlotMarkers.empty
            if (invalid || holder === empty) {
                holder = ContentHolder(content)
                composer.updateRememberedValue(holder)
            }
            val contentHolder = holder as ContentHolder
            // A new holder also rebuilds the disposer, so the disposer refers to the holder that
            // is returned.
            val holderChanged = composer.changed(contentHolder)
            var disposer = composer.rememberedValue()
            if (holderChanged || disposer === empty) {
                disposer = ContentHolderDisposer(contentHolder, 13.toByte())
                composer.updateRememberedValue(disposer)
            }
            // The effect is keyed on the holder instance together with the disposer callback.
            EffectKit.disposableEffect(contentHolder, disposer as Callback1, composer)
            return contentHolder
        }

        /**
         * Builds a Bundle from key-value pairs by testing each value's runtime type in a fixed
         * order; an unsupported type is reported through Checks.badArgument and the function
         * yields null rather than the partly filled bundle.
         */
        @JvmStatic
        @Suppress("UNCHECKED_CAST")
        fun bundleOf(vararg pairs: KeyValue): Bundle? {
            // Initial capacity is the pair count; a repeated key overwrites the earlier value
            // because a Bundle keeps one value per key.
            val bundle = Bundle(pairs.size)
            for (pair in pairs) {
                // Keys are cast to nullable String, so a non-String key fails with
                // ClassCastException instead of being stored.
                val key = pair.key as String?
                val value = pair.value
                // A null value is stored with putString, so the key is present with a null entry.
                if (value == null) {
                    bundle.putString(key, null)
                } else if (value is Boolean) {
                    bundle.putBoolean(key, value)
                } else if (value is Byte) {
                    bundle.putByte(key, value.toByte())
                } else if (value is Char) {
                    bundle.putChar(key, value)
                } else if (value is Double) {
                    bundle.putDouble(key, value.toDouble())
                } else if (value is Float) {
                    bundle.putFloat(key, value.toFloat())
                } else if (value is Int) {
                    bundle.putInt(key, value.toInt())
                } else if (value is Long) {
                    bundle.putLong(key, value.toLong())
                } else if (value is Short) {
                    bundle.putShort(key, value.toShort())
                } else if (value is Bundle) {
                    bundle.putBundle(key, value)
                } else if (value is CharSequence) {
                    bundle.putCharSequence(key, value)
                } else if (value is Parcelable) {
                    bundle.putParcelable(key, value)
                } else if (value is BooleanArray) {
                    bundle.putBooleanArray(key, value)
                } else if (value is ByteArray) {
                    bundle.putByteArray(key, value)
                } else if (value is CharArray) {
                    bundle.putCharArray(key, value)
                } else if (value is DoubleArray) {
                    bundle.putDoubleArray(key, value)
                } else if (value is FloatArray) {
                    bundle.putFloatArray(key, value)
                } else if (value is IntArray) {
                    bundle.putIntArray(key, value)
                } else if (value is LongArray) {
                    bundle.putLongArray(key, value)
                } else if (value is ShortArray) {
                    bundle.putShortArray(key, value)
                } else if (value is Array<*>) {
                    // Object arrays are sorted by component type: Parcelable first, then String
                    // before CharSequence so a String array goes to putStringArray, then any
                    // Serializable component type stored as one Serializable.
                    val componentType = value.javaClass.componentType
                    if (Parcelable::class.java.isAssignableFrom(componentType)) {
                        bundle.putParcelableArray(key, value as Array<Parcelable>)
                    } else if (String::class.java.isAssignableFrom(componentType)) {
                        bundle.putStringArray(key, value as Array<String>)
                    } else if (CharSequence::class.java.isAssignableFrom(componentType)) {
                        bundle.putCharSequenceArray(key, value as Array<CharSequence>)
                    } else {
                        // An array whose component type is none of these, for example an array of
                        // plain Object, is rejected.
                        if (!Serializable::class.java.isAssignableFrom(componentType)) {
                            Checks.badArgument(
                                TextJoin.join5(
                                    "Illegal value array type ", componentType.canonicalName, " for key \"", key, "\""
                                )
                            )
                            return null
                        }
                        bundle.putSerializable(key, value as Serializable)
                    }
                } else if (value is Serializable) {
                    bundle.putSerializable(key, value)
                } else if (value is IBinder) {
                    bundle.putBinder(key, value)
                } else if (value is Size) {
                    bundle.putSize(key, value)
                } else {
                    // Anything left that is not a SizeF ends the whole call with null.
                    if (value !is SizeF) {
                        Checks.badArgument(
                            TextJoin.join5(
                                "Illegal value type ", value.javaClass.canonicalName, " for key \"", key, "\""
                            )
                        )
                        return null
                    }
                    bundle.putSizeF(key, value)
                }
            }
            return bundle
        }

        /**
         * Cancels the task element of the scope's context with the given cause; a scope whose
         * context carries no task is reported through Checks.stateError instead.
         */
        @JvmStatic
        fun cancelScope(scope: TaskScope, cause: CancellationException?) {
            val task = scope.context().get(ContextKeys.task) as Task?
            if (task != null) {
                task.cancel(cause)
                return
            }
            Checks.stateError(scope, "Scope cannot be cancelled because it does not have a job: ")
        }

        /**
         * Appends a DrawElement wrapping block after the existing chain.
         */
        @JvmStatic
        fun withDrawBlock(modifier: ModifierChain, block: DrawBlock): ModifierChain {
            return modifier.then(DrawElement(block))
        }

        /**
         * Creates a ScopedTask that shares the continuation's context and starts block in it
         * through ResourceKit.startInScope, returning whatever that call returns.
         */
        @JvmStatic
        fun runInScope(block: Callback2, continuation: Resumable): Any? {
            val coroutine = ScopedTask(continuation, continuation.context())
            return ResourceKit.startInScope(coroutine, true, coroutine, block)
        }

        /**
         * Drives enter and exit animation of content for one transition. It keeps a child
         * transition whose states are VisibilityPhase values derived from the parent through
         * targetEnterExitState, accumulates enter and exit specs, builds alpha, scale, slide, size
         * and veil animations only for effects in use, and lays out content under the combined
         * modifier until the content has fully exited and shouldDispose allows its removal.
         */
        @JvmStatic
        fun AnimatedEnterExit(
            transition: TransitionModel,
            visible: Callback1,
            modifier: ModifierChain,
            enter: EnterSpec,
            exit: ExitSpec,
            shouldDispose: Callback2,
            content: ComposeFunction1,
            composer: ComposeContext,
            changed: Int
        ) {
            composer.startRestartGroup(-1310802509)
            var dirty: Int
            if ((changed and 6) == 0) {
                dirty = (if (composer.changed(transition)) 4 else 2) or changed
            } else {
                dirty = changed
            }
            if ((changed and 0x30) == 0) {
                dirty = dirty or (if (composer.changedInstance(visible)) 32 else 16)
            }
            if ((changed and 0x180) == 0) {
                dirty = dirty or (if (composer.changed(modifier)) 256 else 128)
            }
            if ((changed and 0xc00) == 0) {
                dirty = dirty or (if (composer.changed(enter)) 2048 else 1024)
            }
            if ((changed and 0x6000) == 0) {
                dirty = dirty or (if (composer.changed(exit)) 16384 else 8192)
            }
            // Slot six is filled with 0x180000 so it reads as unchanged, slot seven compares null
            // by instance, and content occupies slot eight.
            var dirty2 = (if ((0x30000 and changed) == 0) {
                dirty or (if (composer.changedInstance(shouldDispose)) 131072 else 65536)
            } else {
                dirty
            }) or 0x180000
            if ((0xc00000 and changed) == 0) {
                dirty2 = dirty2 or (if (composer.changedInstance(null)) 8388608 else 4194304)
            }
            val dirty3 = if ((0x6000000 and changed) == 0) {
                dirty2 or (if (composer.changedInstance(content)) 67108864 else 33554432)
            } else {
                dirty2
            }
            // The unchanged pattern across nine slots is
            // 2+16+128+1024+8192+65536+524288+4194304+33554432 = 38347922 under the 0x2492493
            // mask.
            if (composer.shouldRun(dirty3 and 1, (dirty3 and 0x2492493) != 38347922)) {
                // The parent's pending, target and current state holders are taken once here;
                // their values are sampled again below where they are needed.
                val pendingState = transition.pendingState
                val targetState = transition.targetState
                val transitionState = transition.transitionState
                val pending = pendingState.value
                var remembered = composer.rememberedValue()
                val empty = SlotMarkers.empty
                // wasVisible starts false and is set when a visible pending state is seen;
                // FlagResetter receives the same box and is handed to TransitionEffects.observe
                // with this transition.
                if (remembered === empty) {
                    remembered = StateKit.mutable(false)
                    composer.updateRememberedValue(remembered)
                }
                val wasVisible = remembered as MutableBox
                var resetter = composer.rememberedValue()
                if (resetter === empty) {
                    resetter = FlagResetter(wasVisible, 0.toByte())
                    composer.updateRememberedValue(resetter)
                }
                val onUpdate = resetter as Callback0
                // Only the transition's slot is forwarded, with 0x30 filling the callback slot so
                // observe treats the resetter as unchanged.
                val transitionFlags = dirty3 and 0xe
                val observeFlags = transitionFlags or 0x30
                TransitionEffects.observe(transition, onUpdate, composer, observeFlags)
                if (pending != null && visible.call(pending) as Boolean) {
                    wasVisible.value = true
                }
                // Content is removed when the target, current and pending states are all hidden,
                // the content was never shown or the transition already sits at its target, and
                // the transition is neither seeking nor running. The empty replace group still
                // gives this branch a group of its own.
                if (!(visible.call(targetState.value) as Boolean) &&
                    !(visible.call(transitionState.currentState()) as Boolean) &&
                    (pending == null || !(visible.call(pending) as Boolean)) &&
                    (!(wasVisible.value as Boolean) || EffectKit.same(transitionState.currentState(), targetState.value)) &&
                    !transition.isSeeking() && !transition.isTransitioning()
                ) {
                    composer.startReplaceGroup(-270514673)
                    composer.endGroup(false)
                } else {
                    composer.startReplaceGroup(-273709037)
                    val transitionBits = observeFlags and 0xe
                    // The starting state is remembered per transition: it is taken from
                    // currentState on the first run or when this transition's slot reads changed.
                    val initialChanged =
                        ((transitionBits xor 6) > 4 && composer.changed(transition)) || (observeFlags and 6) == 4
                    var initialTarget = composer.rememberedValue()
                    if (initialChanged || initialTarget === empty) {
                        initialTarget = transitionState.currentState()
                        composer.updateRememberedValue(initialTarget)
                    }
                    // While seeking the live current state is used instead, so moving a seek
                    // updates the initial phase on each run.
                    val effectiveInitial = if (transition.isSeeking()) transitionState.currentState() else initialTarget
                    composer.startReplaceGroup(2016262395)
                    // Both phases are computed under the same group key, each wrapped in its own
                    // replace group so their remembered flags stay in separate slots.
                    val initialPhase = targetEnterExitState(transition, visible, effectiveInitial, composer)
                    composer.endGroup(false)
                    val target = targetState.value
                    composer.startReplaceGroup(2016262395)
                    val targetPhase = targetEnterExitState(transition, visible, target, composer)
                    composer.endGroup(false)
                    val childFlags = transitionBits or 0xc00
                    val childBits = (childFlags and 0xe) xor 6
                    val childChanged = (childBits > 4 && composer.changed(transition)) || (childFlags and 6) == 4
                    var child = composer.rememberedValue()
                    if (childChanged || child === empty) {
                        // The child transition starts at initialPhase, is parented to this
                        // transition and has " > EnterExitTransition" appended to the parent's
                        // label.
                        child = TransitionModel(
                            VisibilityInput(initialPhase), transition, transition.label + " > EnterExitTransition"
                        )
                        composer.updateRememberedValue(child)
                    }
                    val childTransition = child as TransitionModel
                    val linkChanged = ((childBits > 4 && composer.changed(transition)) || (childFlags and 6) == 4) or
                        composer.changed(childTransition)
                    var linker = composer.rememberedValue()
                    if (linkChanged || linker === empty) {
                        // ChildTransitionLink is attached through a disposable effect keyed on the
                        // child, and rebuilt when either the parent or the child transition
                        // changes.
                        linker = ChildTransitionLink(transition, childTransition, 11.toByte())
                        composer.updateRememberedValue(linker)
                    }
                    EffectKit.disposableEffect(childTransition, linker as Callback1, composer)
                    // Seeking moves the child between the two phases directly; otherwise the child
                    // is aimed at targetPhase and its seek flag is cleared.
                    if (transition.isSeeking()) {
                        childTransition.seekTo(initialPhase, targetPhase)
                    } else {
                        childTransition.setTarget(targetPhase)
                        childTransition.seekFlag.value = false
                    }
                    if (!transition.isSeeking()) {
                        composer.startReplaceGroup(782386797)
                        // When not seeking, the parent's pending state is mapped to a phase and
                        // copied into the child's pending state; a null pending state stays null.
                        val parentPending = transition.pendingState.value
                        val pendingPhase: VisibilityPhase?
                        if (parentPending == null) {
                            composer.startReplaceGroup(782437481)
                            composer.endGroup(false)
                            pendingPhase = null
                        } else {
                            composer.startReplaceGroup(782437482)
                            composer.startReplaceGroup(2016262395)
                            pendingPhase = targetEnterExitState(transition, visible, parentPending, composer)
                            composer.endGroup(false)
                            composer.endGroup(false)
                        }
                        val childState = childTransition.transitionState
                        val childTarget = childTransition.targetState
                        val childPending = childTransition.pendingState
                        val previousPending = childPending.value
                        // If the child had a pending phase that is now gone while its target
                        // equals its current state, the interrupted segment is restored: the
                        // segment runs from the old pending phase to the target, the current state
                        // is set back to that pending phase, the child is marked started, and each
                        // child animation gets a durationState of -2.0f.
                        val resetSegment = previousPending != null && pendingPhase == null &&
                            EffectKit.same(childTarget.value, childState.currentState())
                        childPending.value = pendingPhase
                        if (resetSegment) {
                            val segment = TransitionSegment(previousPending, childTarget.value)
                            childTransition.segment.value = segment
                            childState.setCurrent(previousPending)
                            if (!childTransition.isStarted()) {
                                childTransition.markStarted(true)
                            }
                            val animations = childTransition.animations
                            val size = animations.size
                            for (index in 0 until size) {
                                (animations.get(index) as ChildAnimation).durationState.set(-2.0f)
                            }
                        }
                        composer.endGroup(false)
                    } else {
                        composer.startReplaceGroup(782538635)
                        composer.endGroup(false)
                    }
                    // The enter spec lives in a box that is recreated whenever the child
                    // transition changes.
                    val enterChanged = composer.changed(childTransition)
                    var enterHolder = composer.rememberedValue()
                    if (enterChanged || enterHolder === empty) {
                        enterHolder = StateKit.mutable(enter)
                        composer.updateRememberedValue(enterHolder)
                    }
                    val enterState = enterHolder as MutableBox
                    val childState = childTransition.transitionState
                    val childTarget = childTransition.targetState
                    val current = childState.currentState()
                    val targetValue = childTarget.value
                    val postExit = VisibilityPhase.PostExit
                    val visiblePhase = VisibilityPhase.Visible
                    // Settled at Visible resets the accumulated enter to EnterSpec.none, or to the
                    // plain enter while seeking. Any target other than PostExit merges the stored
                    // spec with enter through plus, so successive runs fold the new spec into the
                    // old one.
                    if (current === targetValue && childTransition.transitionState.currentState() === visiblePhase) {
                        if (childTransition.isSeeking()) {
                            enterState.value = enter
                        } else {
                            enterState.value = EnterSpec.none
                        }
                    } else if (childTarget.value !== postExit) {
                        enterState.value = (enterState.value as EnterSpec).plus(enter)
                    }
                    val currentEnter = enterState.value as EnterSpec
                    val exitTarget = childTransition.targetState
                    val stateModel = childTransition.transitionState
                    val exitChanged = composer.changed(childTransition)
                    var exitHolder = composer.rememberedValue()
                    if (exitChanged || exitHolder === empty) {
                        exitHolder = StateKit.mutable(exit)
                        composer.updateRememberedValue(exitHolder)
                    }
                    val exitState = exitHolder as MutableBox
                    // Exit mirrors enter: settled at Visible resets the stored exit to
                    // ExitSpec.none, or to the plain exit while seeking.
                    if (stateModel.currentState() === exitTarget.value && stateModel.currentState() === visiblePhase) {
                        composer.startReplaceGroup(-505142498)
                        composer.endGroup(false)
                        if (childTransition.isSeeking()) {
                            exitState.value = exit
                        } else {
                            exitState.value = ExitSpec.none
                        }
                    } else if (exitTarget.value !== visiblePhase) {
                        composer.startReplaceGroup(-504838512)
                        val fade = (exitState.value as ExitSpec).data.fade
                        val fullFade: FadeSpec?
                        if (fade != null) {
                            val spec = fade.animSpec
                            fullFade = FadeSpec(1.0f, spec)
                        } else {
                            fullFade = null
                        }
                        val scale = (exitState.value as ExitSpec).data.scale
                        val fullScale: ScaleSpec?
                        if (scale != null) {
                            val origin = scale.origin
                            val spec = scale.animSpec
                            fullScale = ScaleSpec(1.0f, origin, spec)
                        } else {
                            fullScale = null
                        }
                        val slide = (exitState.value as ExitSpec).data.slide
                        val noSlide: SlideSpec?
                        if (slide == null) {
                            composer.startReplaceGroup(-504119809)
                            composer.endGroup(false)
                            noSlide = null
                        } else {
                            composer.startReplaceGroup(-708998590)
                            var mapper = composer.rememberedValue()
                            // Each mapper lambda is stored once in its slot and reused, so every
                            // rebuild shares the same function object.
                            if (mapper === empty) {
                                mapper = Lambdas.offsetMapper
                                composer.updateRememberedValue(mapper)
                            }
                            val offsetMapper = mapper as Callback1
                            val spec = slide.animSpec
                            noSlide = SlideSpec(offsetMapper, spec)
                            composer.endGroup(false)
                        }
                        val sizeChange = (exitState.value as ExitSpec).data.sizeChange
                        val noSizeChange: SizeChangeSpec?
                        if (sizeChange == null) {
                            composer.startReplaceGroup(-504024174)
                            composer.endGroup(false)
                            noSizeChange = null
                        } else {
                            composer.startReplaceGroup(-708995505)
                            var mapper = composer.rememberedValue()
                            if (mapper === empty) {
                                mapper = Lambdas.sizeMapper
                                composer.updateRememberedValue(mapper)
                            }
                            val sizeMapper = mapper as Callback1
                            val alignment = sizeChange.alignment
                            val spec = sizeChange.animSpec
                            noSizeChange = SizeChangeSpec(alignment, sizeMapper, spec)
                            composer.endGroup(false)
                        }
                        (exitState.value as ExitSpec).data
                        val data = TransitionData(fullFade, noSlide, noSizeChange, fullScale, null, 96)
                        exitState.value = ExitSpec(data).plus(exit)
                        composer.endGroup(false)
                    } else {
                        composer.startReplaceGroup(-503833306)
                        composer.endGroup(false)
                    }
                    val currentExit = exitState.value as ExitSpec
                    // shouldDispose is wrapped in updated state for the watcher, and also called
                    // directly with the child's current and target phases to seed the disposed box
                    // on its first run.
                    val disposeState = StateKit.rememberUpdated(shouldDispose, composer)
                    val disposeResult = shouldDispose.call(stateModel.currentState(), exitTarget.value)
                    val watchChanged = composer.changed(childTransition) or composer.changed(disposeState)
                    var watcher = composer.rememberedValue()
                    if (watchChanged || watcher === empty) {
                        // The watcher is rebuilt when the child transition or the dispose state
                        // changes; EffectLauncher, recreated along with the watcher, is started as
                        // a launched effect keyed on UnitValue.instance.
                        watcher = TransitionWatcher(childTransition, disposeState, null, 5.toByte())
                        composer.updateRememberedValue(watcher)
                    }
                    val watch = watcher as Callback2
                    var disposedHolder = composer.rememberedValue()
                    if (disposedHolder === empty) {
                        disposedHolder = StateKit.mutable(disposeResult)
                        composer.updateRememberedValue(disposedHolder)
                    }
                    val disposed = disposedHolder as MutableBox
                    val launcherChanged = composer.changedInstance(watch)
                    var launcher = composer.rememberedValue()
                    if (launcherChanged || launcher === empty) {
                        launcher = EffectLauncher(watch, disposed, null, 0.toByte())
                        composer.updateRememberedValue(launcher)
                    }
                    EffectKit.launchedEffect(launcher as Callback2, composer, UnitValue.instance)
                    // Content is dropped once the child is at PostExit, aims at PostExit and the
                    // disposed box holds true; until then it stays composed so the exit can play
                    // out.
                    if (stateModel.currentState() === postExit && exitTarget.value === postExit && disposed.value as Boolean) {
                        composer.startReplaceGroup(-270520625)
                        composer.endGroup(false)
                    } else {
                        composer.startReplaceGroup(-272022668)
                        // A new AnimatedScope is created when the transition slot reads 4,
                        // otherwise the remembered one is reused.
                        val scopeChanged = transitionFlags == 4
                        var scopeHolder = composer.rememberedValue()
                        if (scopeChanged || scopeHolder === empty) {
                            scopeHolder = AnimatedScope()
                            composer.updateRememberedValue(scopeHolder)
                        }
                        val animatedScope = scopeHolder as AnimatedScope
                        val scopeState = animatedScope.state
                        val offsetConverter = CardKit.offsetConverter
                        var sizeTransformHolder = composer.rememberedValue()
                        if (sizeTransformHolder === empty) {
                            sizeTransformHolder = LayoutLambdas.identitySize
                            composer.updateRememberedValue(sizeTransformHolder)
                        }
                        val sizeTransform = sizeTransformHolder as Callback0
                        composer.startReplaceGroup(-1491182875)
                        composer.endGroup(false)
                        composer.startReplaceGroup(-1491180092)
                        composer.endGroup(false)
                        composer.startReplaceGroup(-31257052)
                        composer.endGroup(false)
                        // The scope learns whether the child has a pending phase before its
                        // VisibilityUpdater starts observing the child transition.
                        scopeState.setHasPending(childTransition.pendingState.value != null)
                        val stateChanged = composer.changedInstance(scopeState)
                        var updater = composer.rememberedValue()
                        if (stateChanged || updater === empty) {
                            updater = VisibilityUpdater(scopeState, 1.toByte())
                            composer.updateRememberedValue(updater)
                        }
                        TransitionEffects.observe(childTransition, updater as Callback0, composer, 0)
                        val enterData = currentEnter.data
                        val exitData = currentExit.data
                        // A veil is needed only when the scope's veil color differs from
                        // transparent.
                        val noVeil = ColorCompare.same(scopeState.veilColor, ColorOps.transparent)
                        val enterSlide = enterData.slide
                        val enterSizeChange = enterData.sizeChange
                        // Slide animation is skipped only when neither spec slides and the scope's
                        // slide offset is zero; size animation is skipped only when neither spec
                        // changes size.
                        val hasSlide = !(enterSlide == null && exitData.slide == null &&
                            OffsetCompare.same(scopeState.slideOffset, 0L))
                        val hasSizeChange = !(enterSizeChange == null && exitData.sizeChange == null)
                        val slideAnimation: DeferredAnimation?
                        if (hasSlide) {
                            composer.startReplaceGroup(1018653691)
                            var slideLabel = composer.rememberedValue()
                            if (slideLabel === empty) {
                                // The label is stored in the slot on the first run so later runs
                                // read the same string instance back.
                                slideLabel = "Built-in slide"
                                composer.updateRememberedValue("Built-in slide")
                            }
                            slideAnimation = ComposeKit.animationOf(
                                childTransition, offsetConverter, slideLabel as String, composer, 384, 0
                            )
                            composer.endGroup(false)
                        } else {
                            composer.startReplaceGroup(1018759494)
                            composer.endGroup(false)
                            slideAnimation = null
                        }
                        val sizeAnimation: DeferredAnimation?
                        if (hasSizeChange) {
                            composer.startReplaceGroup(1018851285)
                            val sizeConverter = CardKit.sizeConverter
                            var sizeLabel = composer.rememberedValue()
                            if (sizeLabel === empty) {
                                sizeLabel = "Built-in shrink/expand"
                                composer.updateRememberedValue("Built-in shrink/expand")
                            }
                            sizeAnimation = ComposeKit.animationOf(
                                childTransition, sizeConverter, sizeLabel as String, composer, 384, 0
                            )
                            composer.endGroup(false)
                        } else {
                            composer.startReplaceGroup(1018962109)
                            composer.endGroup(false)
                            sizeAnimation = null
                        }
                        // The offset animation follows the size-change decision, not the slide
                        // decision, so it exists only together with size animation.
                        val offsetAnimation: DeferredAnimation?
                        if (hasSizeChange) {
                            composer.startReplaceGroup(1019035735)
                            var offsetLabel = composer.rememberedValue()
                            if (offsetLabel === empty) {
                                offsetLabel = "Built-in InterruptionHandlingOffset"
                                composer.updateRememberedValue("Built-in InterruptionHandlingOffset")
                            }
                            offsetAnimation = ComposeKit.animationOf(
                                childTransition, offsetConverter, offsetLabel as String, composer, 384, 0
                            )
                            composer.endGroup(false)
                        } else {
                            composer.startReplaceGroup(1019206141)
                            composer.endGroup(false)
                            offsetAnimation = null
                        }
                        // Clipping is turned off when there is no size change.
                        val clipDisabled = !hasSizeChange
                        val veilEasing = Easings.linear
                        val root = ModifierRoot.instance
                        val veilModifier: ModifierChain
                        val visibilityState: VisibilityScopeState
                        // The veil path builds a two-dimensional converter from a linear easing
                        // spec and wraps the child, its veil animation and both specs in a
                        // VeilModifier; without a veil the root modifier is used in its place.
                        if (!noVeil) {
                            composer.startReplaceGroup(1019733235)
                            val veilMapper = Lambdas.veilMapper
                            val veilSpec = VeilSpecFactory(veilEasing, 2.toByte())
                            val veilConverter = Converter2D(veilMapper, veilSpec)
                            var veilLabel = composer.rememberedValue()
                            if (veilLabel === empty) {
                                veilLabel = "Built-in veil"
                                composer.updateRememberedValue("Built-in veil")
                            }
                            val veilAnimation = ComposeKit.animationOf(
                                childTransition, veilConverter, veilLabel as String, composer, 384, 0
                            )
                            visibilityState = scopeState
                            val veil = VeilModifier(childTransition, veilAnimation, currentEnter, currentExit, visibilityState)
                            composer.endGroup(false)
                            veilModifier = veil
                        } else {
                            visibilityState = scopeState
                            composer.startReplaceGroup(1020031362)
                            composer.endGroup(false)
                            veilModifier = root
                        }
                        val floatConverter = CardKit.floatConverter
                        // Alpha animates when either spec fades or the scope alpha is not 1.0f;
                        // scale likewise, and the transform-origin animation exists exactly when
                        // scale does.
                        val hasAlpha = !(enterData.fade == null && exitData.fade == null && visibilityState.alpha == 1.0f)
                        val hasScale = !(enterData.scale == null && exitData.scale == null && visibilityState.scale == 1.0f)
                        val alphaAnimation: DeferredAnimation?
                        if (hasAlpha) {
                            composer.startReplaceGroup(-1511865571)
                            var alphaLabel = composer.rememberedValue()
                            if (alphaLabel === empty) {
                                alphaLabel = "Built-in alpha"
                                composer.updateRememberedValue("Built-in alpha")
                            }
                            alphaAnimation = ComposeKit.animationOf(
                                childTransition, floatConverter, alphaLabel as String, composer, 384, 0
                            )
                            composer.endGroup(false)
                        } else {
                            composer.startReplaceGroup(-1511696126)
                            composer.endGroup(false)
                            alphaAnimation = null
                        }
                        val scaleAnimation: DeferredAnimation?
                        if (hasScale) {
                            composer.startReplaceGroup(-1511628483)
                            var scaleLabel = composer.rememberedValue()
                            if (scaleLabel === empty) {
                                scaleLabel = "Built-in scale"
                                composer.updateRememberedValue("Built-in scale")
                            }
                            scaleAnimation = ComposeKit.animationOf(
                                childTransition, floatConverter, scaleLabel as String, composer, 384, 0
                            )
                            composer.endGroup(false)
                        } else {
                            composer.startReplaceGroup(-1511459038)
                            composer.endGroup(false)
                            scaleAnimation = null
                        }
                        val originAnimation: DeferredAnimation?
                        if (hasScale) {
                            composer.startReplaceGroup(-1511381382)
                            originAnimation = ComposeKit.animationOf(
                                childTransition, TransitionEffects.originConverter,
                                "TransformOriginInterruptionHandling", composer, 384, 0
                            )
                            composer.endGroup(false)
                        } else {
                            composer.startReplaceGroup(-1511209054)
                            composer.endGroup(false)
                            originAnimation = null
                        }
                        // The graphics layer block is rebuilt when any animation instance, either
                        // spec, the scope state or the child transition changes.
                        val layerChanged = composer.changedInstance(alphaAnimation) or composer.changed(currentEnter) or
                            composer.changed(currentExit) or composer.changedInstance(visibilityState) or
                            composer.changedInstance(scaleAnimation) or composer.changed(childTransition) or
                            composer.changedInstance(originAnimation)
                        var layerHolder = composer.rememberedValue()
                        if (layerChanged || layerHolder === empty) {
                            layerHolder = GraphicsLayerBlock(
                                alphaAnimation, visibilityState, scaleAnimation, childTransition,
                                currentEnter, currentExit, originAnimation
                            )
                            composer.updateRememberedValue(layerHolder)
                        }
                        val layerBlock = layerHolder as GraphicsLayerBlock
                        val visibilityChanged = composer.changedInstance(visibilityState)
                        var visibilityHolder = composer.rememberedValue()
                        if (visibilityChanged || visibilityHolder === empty) {
                            visibilityHolder = VisibilityUpdater(visibilityState, 0.toByte())
                            composer.updateRememberedValue(visibilityHolder)
                        }
                        val visibilityCallback = visibilityHolder as Callback0
                        // Modifier order from outside in: graphics layer callback, clip layer,
                        // EnterExitModifier with size, offset and slide animations, then the veil;
                        // the caller's modifier wraps all of it.
                        val layerModifier = GraphicsModifier(visibilityCallback).then(root)
                        val clipChanged = composer.changedBoolean(clipDisabled) or composer.changed(sizeTransform)
                        var clipHolder = composer.rememberedValue()
                        if (clipChanged || clipHolder === empty) {
                            clipHolder = ClipModifierBlock(clipDisabled, sizeTransform)
                            composer.updateRememberedValue(clipHolder)
                        }
                        val enterExitModifier = layerModifier.then(UiStatics.layerOf(root, clipHolder as Callback1))
                            .then(
                                EnterExitModifier(
                                    childTransition, sizeAnimation, offsetAnimation, slideAnimation,
                                    currentEnter, currentExit, visibilityState, sizeTransform, layerBlock
                                )
                            )
                            .then(veilModifier)
                        composer.startReplaceGroup(-1255657861)
                        composer.endGroup(false)
                        val fullModifier = modifier.then(enterExitModifier.then(root))
                        var policyHolder = composer.rememberedValue()
                        val contentScope: AnimatedScope
                        // The measure policy is created once and bound to the AnimatedScope of the
                        // first run.
                        if (policyHolder === empty) {
                            contentScope = animatedScope
                            policyHolder = AnimatedMeasurePolicy(contentScope)
                            composer.updateRememberedValue(policyHolder)
                        } else {
                            contentScope = animatedScope
                        }
                        val policy = policyHolder as AnimatedMeasurePolicy
                        val keyHash = composer.compoundKeyHash.hashCode()
                        val locals = composer.currentLocalMap()
                        val materialized = ModifierKit.materialize(composer, fullModifier)
                        composer.startReusableNode()
                        if (composer.inserting) {
                            composer.createNode(NodeFactories.layoutNode)
                        } else {
                            composer.useNode()
                        }
                        Updater.update(NodeSetters.setPolicy, composer, policy)
                        Updater.update(NodeSetters.setLocals, composer, locals)
                        // This node writes its key hash through Updater.setKeyHash instead of the
                        // update call used by the other nodes.
                        Updater.setKeyHash(composer, keyHash)
                        Updater.reconcile(composer)
                        Updater.update(NodeSetters.setModifier, composer, materialized)
                        // Content receives the scope first; content's slot 0xe000000 shifted right
                        // by 21 becomes 0x70, its own second slot.
                        content.render(contentScope, composer, (dirty3 shr 21) and 0x70)
                        // Closes the node; the next call closes the replace group of the kept
                        // content, and the call after the dispose check closes the group of the
                        // running branch.
                        composer.endGroup(true)
                        composer.endGroup(false)
                    }
                    composer.endGroup(false)
                }
            } else {
                composer.skipToGroupEnd()
            }
            val scope = composer.endRestartGroup()
            if (scope != null) {
                scope.block = AnimatedEnterExitRestart(
                    transition, visible, modifier, enter, exit, shouldDispose, content, changed
                )
            }
        }

        /**
         * Animates content for a VisibilityInput by building a transition from it and running
         * AnimatedVisibilityImpl with stateIdentity as the visibility predicate.
         */
        @JvmStatic
        fun AnimatedVisibilityState(
            state: VisibilityInput,
            modifier: ModifierChain,
            enter: EnterSpec,
            exit: ExitSpec,
            label: String,
            content: ComposeFunction1,
            composer: ComposeContext,
            changed: Int
        ) {
            composer.startRestartGroup(657024243)
            // The modifier slot is forced to 0x30 and reads as unchanged; of the parameters only
            // state is compared here.
            val dirty = changed or (if (composer.changed(state)) 4 else 2) or 0x30
            val restartModifier: ModifierChain
            if (composer.shouldRun(dirty and 1, (0x12493 and dirty) != 74898)) {
                // The transition is remembered per state with label; state's slot goes first and
                // 0x30 fills the label slot.
                val transition = ComposeKit.rememberTransition(state, label, composer, (dirty and 0xe) or 0x30)
                var holder = composer.rememberedValue()
                if (holder === SlotMarkers.empty) {
                    // The identity lambda is stored once and reused, so the predicate keeps one
                    // instance across runs.
                    holder = Lambdas.stateIdentity
                    composer.updateRememberedValue(holder)
                }
                val visible = holder as Callback1
                val root = ModifierRoot.instance
                // ModifierRoot.instance is passed on instead of modifier, and the restart block
                // receives that root when the body ran.
                AnimatedVisibilityImpl(transition, visible, root, enter, exit, content, composer, 1600944)
                restartModifier = root
            } else {
                composer.skipToGroupEnd()
                restartModifier = modifier
            }
            val scope = composer.endRestartGroup()
            if (scope != null) {
                scope.block = AnimatedVisibilityStateRestart(state, restartModifier, enter, exit, label, content, changed)
            }
        }

        /**
         * Boolean form of animated visibility: turns visible into a transition labelled
         * "AnimatedVisibility" and runs AnimatedVisibilityImpl with booleanIdentity as the
         * visibility predicate.
         */
        @JvmStatic
        fun AnimatedVisibility(
            visible: Boolean,
            modifier: ModifierChain,
            enter: EnterSpec,
            exit: ExitSpec,
            label: String?,
            content: ComposeFunction1,
            composer: ComposeContext,
            changed: Int
        ) {
            composer.startRestartGroup(-1448730565)
            // visible, enter and exit are compared; label's slot is filled with 0x6000 and is not
            // compared.
            val dirty = changed or (if (composer.changedBoolean(visible)) 4 else 2) or
                (if (composer.changed(enter)) 256 else 128) or
                (if (composer.changed(exit)) 2048 else 1024) or 0x6000
            val restartLabel: String?
            if (composer.shouldRun(dirty and 1, (0x12493 and dirty) != 74898)) {
                val transition = ComposeKit.visibilityTransition(
                    visible, "AnimatedVisibility", composer, (dirty and 0xe) or 0x30
                )
                var holder = composer.rememberedValue()
                if (holder === SlotMarkers.empty) {
                    holder = Lambdas.booleanIdentity
                    composer.updateRememberedValue(holder)
                }
                val isVisible = holder as Callback1
                // Re-packing: enter's slot 0x380 shifted left by 3 becomes 0x1c00 and exit's
                // 0x1c00 becomes 0xe000, the enter and exit slots of AnimatedVisibilityImpl; 0x1b0
                // and 0x180000 fill the predicate, modifier and content checks there.
                val shifted = dirty shl 3
                AnimatedVisibilityImpl(
                    transition, isVisible, modifier, enter, exit, content, composer,
                    0x1b0 or (shifted and 0x1c00) or (shifted and 0xe000) or 0x180000
                )
                // The restart block carries the fixed label when the body ran and the caller's
                // label when it was skipped.
                restartLabel = "AnimatedVisibility"
            } else {
                composer.skipToGroupEnd()
                restartLabel = label
            }
            val scope = composer.endRestartGroup()
            if (scope != null) {
                scope.block = AnimatedVisibilityRestart(visible, modifier, enter, exit, restartLabel, content, changed)
            }
        }

        /**
         * Shared step of both visibility forms: attaches a layout modifier that measures through
         * AnimatedLayoutMeasure and forwards everything, with a fixed dispose predicate, to
         * AnimatedEnterExit.
         */
        @JvmStatic
        fun AnimatedVisibilityImpl(
            transition: TransitionModel,
            visible: Callback1,
            modifier: ModifierChain,
            enter: EnterSpec,
            exit: ExitSpec,
            content: ComposeFunction1,
            composer: ComposeContext,
            changed: Int
        ) {
            composer.startRestartGroup(-497872534)
            var dirty: Int
            if ((changed and 6) == 0) {
                dirty = (if (composer.changed(transition)) 4 else 2) or changed
            } else {
                dirty = changed
            }
            if ((changed and 0x30) == 0) {
                dirty = dirty or (if (composer.changedInstance(visible)) 32 else 16)
            }
            if ((changed and 0x180) == 0) {
                dirty = dirty or (if (composer.changed(modifier)) 256 else 128)
            }
            if ((changed and 0xc00) == 0) {
                dirty = dirty or (if (composer.changed(enter)) 2048 else 1024)
            }
            // Slot five is filled with 0x30000 so it reads unchanged; content is compared in slot
            // six unless the caller filled it.
            var dirty2 = (if ((changed and 0x6000) == 0) {
                dirty or (if (composer.changed(exit)) 16384 else 8192)
            } else {
                dirty
            }) or 0x30000
            if ((0x180000 and changed) == 0) {
                dirty2 = dirty2 or (if (composer.changedInstance(content)) 1048576 else 524288)
            }
            // The unchanged pattern over seven slots is 599186 under 0x92493.
            if (composer.shouldRun(dirty2 and 1, (0x92493 and dirty2) != 599186)) {
                val visibleBits = dirty2 and 0x70
                val transitionBits = dirty2 and 0xe
                // The measure lambda captures visible and transition, so it is rebuilt when either
                // slot reads changed (32 or 4).
                val invalid = (visibleBits == 32) or (transitionBits == 4)
                var measure = composer.rememberedValue()
                val empty = SlotMarkers.empty
                if (invalid || measure === empty) {
                    measure = AnimatedLayoutMeasure(visible, transition)
                    composer.updateRememberedValue(measure)
                }
                val layoutModifier = Arrangements.layout(modifier, measure as Callback3)
                var disposeCheck = composer.rememberedValue()
                if (disposeCheck === empty) {
                    // ComposeLambdas.enterExitVisible is stored once and used as shouldDispose.
                    disposeCheck = ComposeLambdas.enterExitVisible
                    composer.updateRememberedValue(disposeCheck)
                }
                val shouldDispose = disposeCheck as Callback2
                // Re-packing for AnimatedEnterExit: transition, visible, enter and exit keep their
                // slots; content's check at 0x380000 shifted left by 6 becomes 0xe000000, slot
                // eight there, and slot five's 0x70000 becomes 0x1c00000, slot seven. 0x30000
                // fills the shouldDispose slot.
                val shifted = dirty2 shl 6
                AnimatedEnterExit(
                    transition, visible, layoutModifier, enter, exit, shouldDispose, content, composer,
                    transitionBits or 0x30000 or visibleBits or (dirty2 and 0x1c00) or (0xe000 and dirty2) or
                        (0x1c00000 and shifted) or (shifted and 0xe000000)
                )
            } else {
                composer.skipToGroupEnd()
            }
            val scope = composer.endRestartGroup()
            if (scope != null) {
                scope.block = AnimatedVisibilityImplRestart(transition, visible, modifier, enter, exit, content, changed)
            }
        }

        // Picks the channel implementation for the requested capacity and overflow policy.
        @JvmStatic
        fun createChannel(capacity: Int, defaults: Int, onOverflow: OverflowPolicy?): BufferedChannel? {
            var size = capacity
            // Bit 1 of defaults means capacity was omitted, which selects 0; bit 2 means
            // onOverflow was omitted, which selects SUSPEND.
            if ((defaults and 1) != 0) {
                size = 0
            }
            val overflowDefault = defaults and 2
            val suspend = OverflowPolicy.SUSPEND
            var policy = onOverflow
            if (overflowDefault != 0) {
                policy = suspend
            }
            // Capacity dispatch: -2 takes ChannelDefaults.capacity, -1 is the conflated case named
            // in the error below, 0 is a zero buffer, Int.MAX_VALUE is unbounded and any other
            // value is a buffer of that size.
            if (size != -2) {
                if (size != -1) {
                    if (size != 0) {
                        if (size != Int.MAX_VALUE) {
                            // A fixed size keeps SUSPEND in a BufferedChannel; any other policy
                            // gives ConflatedChannel(size, policy), so 8 with DROP_OLDEST gives
                            // ConflatedChannel(8, DROP_OLDEST).
                            if (policy == suspend) {
                                return BufferedChannel(size)
                            }
                            return ConflatedChannel(size, policy)
                        }
                        // The maximum size ignores the policy and always gives
                        // BufferedChannel(Int.MAX_VALUE).
                        return BufferedChannel(Int.MAX_VALUE)
                    }
                    // Zero capacity with SUSPEND is BufferedChannel(0); with any other policy it
                    // becomes a one-slot ConflatedChannel using that policy.
                    if (policy == suspend) {
                        return BufferedChannel(0)
                    }
                    return ConflatedChannel(1, policy)
                }
                // The conflated value -1 accepts only SUSPEND, which it turns into a one-slot
                // DROP_OLDEST channel; any other policy is rejected with the message below and
                // null.
                if (policy == suspend) {
                    val dropOldest = OverflowPolicy.DROP_OLDEST
                    return ConflatedChannel(1, dropOldest)
                }
                Checks.badArgument("CONFLATED capacity cannot be used with non-default onBufferOverflow")
                return null
            }
            // The default-capacity value follows the same policy split: SUSPEND gets
            // BufferedChannel(ChannelDefaults.capacity), any other policy a one-slot
            // ConflatedChannel.
            if (policy == suspend) {
                val defaultCapacity = ChannelDefaults.capacity
                return BufferedChannel(defaultCapacity)
            }
            return ConflatedChannel(1, policy)
        }

        /**
         * Draws a 0.5-unit high full-width line in the palette's outline color, inset by 20 units
         * of horizontal padding.
         */
        @JvmStatic
        fun ListDivider(changed: Int, composer: ComposeContext) {
            composer.startRestartGroup(-15201194)
            if (composer.shouldRun(changed and 1, changed != 0)) {
                BoxKit.box(
                    MiscKit.background(
                        Sizing.height(PaddingKit.paddingSymmetric(Sizing.fillWidth, 20.0f, 0.0f, 2), 0.5f),
                        (composer.consume(ThemeLocals.colorScheme) as ColorPalette).outline,
                        Shapes.rectangle
                    ),
                    composer, 0
                )
            } else {
                composer.skipToGroupEnd()
            }
            val scope = composer.endRestartGroup()
            if (scope != null) {
                scope.block = ListDividerRestart(changed)
            }
        }

        /**
         * Shows a 32-unit city logo fitted into its box. The drawable is looked up by the name
         * "logo_" plus the city's logoKey; getIdentifier returns 0 when no such drawable exists,
         * and then R.drawable.logo_placeholder is used.
         */
        @JvmStatic
        fun CityLogo(city: CityEntry, composer: ComposeContext, changed: Int) {
            composer.startRestartGroup(727062646)
            // Only city.ordinal is compared, so a CityEntry with the same ordinal reads unchanged
            // whatever its other fields hold.
            val dirty = (if (composer.changedInt(city.ordinal)) 4 else 2) or changed
            if (composer.shouldRun(dirty and 1, (dirty and 3) != 2)) {
                val context = composer.consume(AndroidLocals.context) as Context
                val logoKey = city.logoKey
                val name = "logo_" + logoKey
                val identifier = context.resources.getIdentifier(name, "drawable", context.packageName)
                ImageKit.image(
                    UiKit.painter(if (identifier == 0) R.drawable.logo_placeholder else identifier, 0, composer),
                    null, Sizing.size(ModifierRoot.instance, 32.0f), null, ScaleModes.fit, 0.0f, composer, 25016, 104
                )
            } else {
                composer.skipToGroupEnd()
            }
            val scope = composer.endRestartGroup()
            if (scope != null) {
                scope.block = CityLogoRestart(city, changed)
            }
        }

        /**
         * Builds one city list entry: derives subtitle, version text and action label from the
         * item's state and the current settings, then delegates to CityRowLarge when font scale
         * exceeds 1.0 and to CityRowCompact otherwise.
         */
        @JvmStatic
        fun CityRow(
            item: CityItem,
            isCurrentLocation: Boolean,
            distance: Int?,
            downloading: Boolean,
            enabled: Boolean,
            onClick: Callback0,
            composer: ComposeContext,
            changed: Int
        ) {
            // installedVersion is read once, before the group opens, and serves both the version
            // text and the action choice.
            val installedVersion = item.installedVersion
            composer.startRestartGroup(-1623432786)
            val dirty = changed or (if (composer.changedInstance(item)) 4 else 2) or
                (if (composer.changedBoolean(isCurrentLocation)) 32 else 16) or
                (if (composer.changed(distance)) 256 else 128) or
                (if (composer.changedBoolean(downloading)) 2048 else 1024) or
                (if (composer.changedBoolean(enabled)) 16384 else 8192) or
                (if (composer.changedInstance(onClick)) 131072 else 65536)
            if (composer.shouldRun(dirty and 1, (0x12493 and dirty) != 74898)) {
                composer.consume(ThemeLocals.colorScheme) as ColorPalette
                val city = item.city
                // availableUpdate() is called once; a non-null result is what drives the update
                // text, the update actions and the hasUpdate flag passed down.
                val update = item.availableUpdate()
                val subtitle: String?
                if (isCurrentLocation) {
                    subtitle = TextJoin.groupString(composer, -1045768260, R.string.city_current_location, composer, false)
                } else if (distance != null) {
                    composer.startReplaceGroup(1941005452)
                    // Integer division by 1000 truncates: a distance of 2999 formats with 2, and
                    // anything below 1000 formats with 0.
                    subtitle = ResourceKit.format(R.string.city_distance_km, arrayOf<Any?>(distance / 1000), composer)
                    composer.endGroup(false)
                } else {
                    composer.startReplaceGroup(1941153135)
                    composer.endGroup(false)
                    subtitle = null
                }
                val versionText: String
                // Version text priority: the downloading text, then the update's version, then the
                // installed version; the last case needs installedVersion, and a null there goes
                // to Checks.badArgument.
                if (downloading) {
                    versionText = TextJoin.groupString(composer, -1045758921, R.string.city_downloading, composer, false)
                } else if (update != null) {
                    composer.startReplaceGroup(-1045756212)
                    composer.endGroup(false)
                    versionText = VersionFormat.format(update.version)
                } else {
                    composer.startReplaceGroup(-1045754141)
                    composer.endGroup(false)
                    if (installedVersion == null) {
                        Checks.badArgument("Required value was null.")
                        return
                    }
                    versionText = VersionFormat.format(installedVersion)
                }
                val wide = (composer.consume(UiLocals.density) as ScreenDensity).fontScale() > 1.0f
                val cityName = city.displayName(AppState.settings().language)
                val cityCode = city.code
                val actionRes: Int
                // Action table: downloading gives city_action_downloading; an update with nothing
                // installed gives city_action_download; an update for the current city gives
                // city_data_update_action and for another city city_action_update; no update gives
                // city_action_current for the current city and city_action_switch otherwise. The
                // current city is matched by code.
                if (downloading) {
                    actionRes = R.string.city_action_downloading
                } else if (update != null) {
                    if (installedVersion == null) {
                        actionRes = R.string.city_action_download
                    } else {
                        actionRes = if (cityCode == AppState.settings().currentCity.code) {
                            R.string.city_data_update_action
                        } else {
                            R.string.city_action_update
                        }
                    }
                } else {
                    actionRes = if (cityCode == AppState.settings().currentCity.code) {
                        R.string.city_action_current
                    } else {
                        R.string.city_action_switch
                    }
                }
                // Every action string is formatted with the city's display name in the current
                // language.
                val actionLabel = ResourceKit.format(actionRes, arrayOf<Any?>(cityName), composer)
                if (wide) {
                    composer.startReplaceGroup(1942086453)
                    // Both layouts get the same re-packing: downloading's slot 0x1c00 stays in
                    // slot three, enabled's 0xe000 shifted left by 9 becomes 0x1c00000 and
                    // onClick's 0x70000 becomes 0xe000000, their slots in the layout functions;
                    // the derived arguments carry no caller bits.
                    val shifted = dirty shl 9
                    CityRowLarge(
                        city, subtitle, versionText, downloading, update != null, installedVersion != null,
                        actionLabel, enabled, onClick, composer,
                        (dirty and 0x1c00) or (0x1c00000 and shifted) or (shifted and 0xe000000)
                    )
                    composer.endGroup(false)
                } else {
                    composer.startReplaceGroup(1942472310)
                    val shifted = dirty shl 9
                    CityRowCompact(
                        city, subtitle, versionText, downloading, update != null, installedVersion != null,
                        actionLabel, enabled, onClick, composer,
                        (dirty and 0x1c00) or (0x1c00000 and shifted) or (shifted and 0xe000000)
                    )
                    composer.endGroup(false)
                }
            } else {
                composer.skipToGroupEnd()
            }
            val scope = composer.endRestartGroup()
            if (scope != null) {
                scope.block = CityRowRestart(item, isCurrentLocation, distance, downloading, enabled, onClick, changed)
            }
        }

        /**
         * Shows the trailing indicator of a city row: an 18-unit progress spinner labelled through
         * semantics while downloading, otherwise an 18-unit icon with label as its content
         * description.
         */
        @JvmStatic
        fun CityActionIcon(
            downloading: Boolean,
            hasUpdate: Boolean,
            installed: Boolean,
            label: String,
            composer: ComposeContext,
            changed: Int
        ) {
            composer.startRestartGroup(1676949552)
            val dirty = changed or (if (composer.changedBoolean(downloading)) 4 else 2) or
                (if (composer.changedBoolean(hasUpdate)) 32 else 16) or
                (if (composer.changedBoolean(installed)) 256 else 128) or
                (if (composer.changed(label)) 2048 else 1024)
            // Four slots unchanged gives 2+16+128+1024 = 1170 under the 0x493 mask.
            if (composer.shouldRun(dirty and 1, (dirty and 0x493) != 1170)) {
                val root = ModifierRoot.instance
                if (downloading) {
                    composer.startReplaceGroup(-1055320285)
                    val sizeModifier = Sizing.size(root, 18.0f)
                    // The semantics block captures label and is rebuilt only when label's slot
                    // reads changed (2048) or on the first run.
                    val labelChanged = (dirty and 0x1c00) == 2048
                    var semantics = composer.rememberedValue()
                    if (labelChanged || semantics === SlotMarkers.empty) {
                        semantics = SemanticsLabel(label, 4.toByte())
                        composer.updateRememberedValue(semantics)
                    }
                    ProgressKit.circular(
                        SemanticsKit.semantics(sizeModifier, false, semantics as Callback1),
                        (composer.consume(ThemeLocals.colorScheme) as ColorPalette).primary,
                        2.0f, 0L, 0, 0.0f, composer, 384, 56
                    )
                    composer.endGroup(false)
                } else {
                    composer.startReplaceGroup(-1055010440)
                    ImageKit.image(
                        UiKit.painter(
                            if (!hasUpdate) {
                                R.drawable.ic_city_open
                            } else if (!installed) {
                                R.drawable.ic_city_download
                            } else {
                                R.drawable.ic_city_update
                            },
                            0, composer
                        ),
                        label, Sizing.size(root, 18.0f), null, null, 0.0f, composer,
                        0x188 or ((dirty shr 6) and 0x70), 120
                    )
                    composer.endGroup(false)
                }
            } else {
                composer.skipToGroupEnd()
            }
            val scope = composer.endRestartGroup()
            if (scope != null) {
                scope.block = CityActionIconRestart(downloading, hasUpdate, installed, label, changed)
            }
        }

        /**
         * Makes one provided value visible to content: builds an updated local map, records it
         * when it differs, and saves the outer provider-invalid flag around the content call,
         * restoring it and clearing the provider cache afterwards.
         */
        @JvmStatic
        fun ProvideValue(value: ProvidedValue, content: Callback2, composer: ComposeContext, changed: Int) {
            composer.startRestartGroup(-149765515)
            // providerStack belongs to the composer and is used here only to save and restore the
            // outer invalid flag.
            val providerStack = composer.providerStack
            var locals = composer.currentLocalMap()
            // The provider group stores the value holder of the last run; on the first run the
            // slot holds SlotMarkers.empty and previousHolder stays null.
            composer.startGroupWithData(201, GroupKeys.provider)
            val remembered = composer.rememberedValue()
            val previousHolder: ValueHolder?
            if (EffectKit.same(remembered, SlotMarkers.empty)) {
                previousHolder = null
            } else {
                previousHolder = remembered as ValueHolder
            }
            val local = value.local
            // updatedState may hand back the previous holder; only a different holder is written
            // back, and unchanged is what later allows the old map to be reused.
            val holder = local.updatedState(value, previousHolder)
            val unchanged = holder == previousHolder
            if (!unchanged) {
                composer.updateRememberedValue(holder)
            }
            val inserting = composer.inserting
            val invalid: Boolean
            // While inserting, the value is added unless it cannot override and an outer provider
            // already set this local; providersWritten is set and the group is not marked invalid.
            if (inserting) {
                if (value.canOverride || !locals.containsKey(local)) {
                    locals = locals.with(local, holder)
                }
                composer.providersWritten = true
                invalid = false
            } else {
                val reader = composer.reader
                val group = reader.currentGroup
                val oldLocals = reader.aux(reader.groups, group) as LocalMap
                // On recomposition the stored map is reused when the group skips with an unchanged
                // holder, or when a non-overriding value meets an existing entry, provided the
                // outer providers are not invalid; otherwise the new holder is merged in. invalid
                // becomes true when recomposition is forced or the map object differs.
                if (composer.isSkipping() && unchanged || !value.canOverride && locals.containsKey(local)) {
                    if (unchanged && !composer.providersInvalid || !composer.providersInvalid) {
                        locals = oldLocals
                    }
                } else {
                    locals = locals.with(local, holder)
                }
                invalid = composer.forceRecompose || oldLocals !== locals
            }
            // Only an existing group records a provider update; an inserting run records nothing.
            if (invalid && !composer.inserting) {
                composer.recordProviderUpdate(locals)
            }
            // The outer invalid flag is pushed before being overwritten with this group's flag and
            // popped after content, so nested providers each see their own flag and the outer
            // value returns intact.
            providerStack.push(if (composer.providersInvalid) 1 else 0)
            composer.providersInvalid = invalid
            composer.providerCache = locals
            composer.startKeyedGroup(202, 0, GroupKeys.providerValues, locals)
            // content's slot in changed, bits 0x70, moves down by 3 to 0xe; the composer itself is
            // the first argument.
            content.call(composer, (changed shr 3) and 0xe)
            composer.endGroup(false)
            composer.endGroup(false)
            composer.providersInvalid = providerStack.pop() != 0
            composer.providerCache = null
            val scope = composer.endRestartGroup()
            if (scope != null) {
                scope.block = ProvideRestart(value, content, changed, 3.toByte())
            }
        }

        /**
         * Variant of ProvideValue for several values at once. It merges them into the parent
         * locals and stores both the merged map and the provided-only map as two data slots, so a
         * later run can compare the newly provided map with the stored one and skip the whole
         * group when they match.
         */
        @JvmStatic
        fun ProvideValues(values: Array<ProvidedValue>, content: Callback2, composer: ComposeContext, changed: Int) {
            composer.startRestartGroup(415205898)
            val providerStack = composer.providerStack
            val parentLocals = composer.currentLocalMap()
            composer.startGroupWithData(201, GroupKeys.provider)
            val inserting = composer.inserting
            val mapsKey = GroupKeys.providerMaps
            val locals: LocalMap
            val invalid: Boolean
            if (inserting) {
                // LocalMaps.merge starts from LocalMap.empty on insertion and from the stored
                // provided map on recomposition.
                val provided = LocalMaps.merge(values, parentLocals, LocalMap.empty)
                val builder = LocalMapBuilder(parentLocals)
                builder.base = parentLocals
                builder.putAll(provided)
                locals = builder.build()
                // Data slot 0 holds the full map and slot 1 the provided map, the order read back
                // by groupGet below.
                composer.startGroupWithData(204, mapsKey)
                composer.startDataSlot()
                composer.updateSlotValue(locals)
                composer.startDataSlot()
                composer.updateSlotValue(provided)
                composer.endGroup(false)
                composer.providersWritten = true
                invalid = false
            } else {
                val reader = composer.reader
                val oldLocals = reader.groupGet(reader.currentGroup, 0) as LocalMap
                val providedReader = composer.reader
                val oldProvided = providedReader.groupGet(providedReader.currentGroup, 1) as LocalMap
                val provided = LocalMaps.merge(values, parentLocals, oldProvided)
                // Skipping with an equal provided map skips the stored group and advances
                // nodeIndex by the count skipGroup returns, keeping the old map and leaving the
                // group valid.
                if (composer.isSkipping() && !composer.forceRecompose && oldProvided == provided) {
                    val nodeIndex = composer.nodeIndex
                    composer.nodeIndex = composer.reader.skipGroup() + nodeIndex
                    locals = oldLocals
                    invalid = false
                } else {
                    val builder = LocalMapBuilder(parentLocals)
                    builder.base = parentLocals
                    builder.putAll(provided)
                    locals = builder.build()
                    composer.startGroupWithData(204, mapsKey)
                    composer.startDataSlot()
                    composer.updateSlotValue(locals)
                    composer.startDataSlot()
                    composer.updateSlotValue(provided)
                    composer.endGroup(false)
                    // On rebuild the group is invalid when recomposition is forced or the new map
                    // is not the same as the old one by EffectKit.same.
                    invalid = composer.forceRecompose || !EffectKit.same(locals, oldLocals)
                }
            }
            if (invalid && !composer.inserting) {
                composer.recordProviderUpdate(locals)
            }
            providerStack.push(if (composer.providersInvalid) 1 else 0)
            composer.providersInvalid = invalid
            composer.providerCache = locals
            composer.startKeyedGroup(202, 0, GroupKeys.providerValues, locals)
            content.call(composer, (changed shr 3) and 0xe)
            composer.endGroup(false)
            composer.endGroup(false)
            composer.providersInvalid = providerStack.pop() != 0
            composer.providerCache = null
            val scope = composer.endRestartGroup()
            if (scope != null) {
                scope.block = ProvideRestart(values, content, changed, 4.toByte())
            }
        }

        /**
         * Wraps the context in a WrappedScope, first adding a new TaskImpl(null) when the context
         * has no task element, so cancelScope and isScopeActive find a task in the result.
         */
        @JvmStatic
        fun scopeOf(context: TaskContext): WrappedScope {
            return WrappedScope(if (context.get(ContextKeys.task) == null) context.plus(TaskImpl(null)) else context)
        }

        /**
         * Large-font layout of a city row. Besides drawing, it measures the subtitle, the version
         * text and the widest single word of the city name with the styles it draws with, and
         * passes those widths into CityTitleContent.
         */
        @JvmStatic
        fun CityRowLarge(
            city: CityEntry,
            subtitle: String?,
            versionText: String,
            downloading: Boolean,
            hasUpdate: Boolean,
            installed: Boolean,
            actionLabel: String,
            enabled: Boolean,
            onClick: Callback0,
            composer: ComposeContext,
            changed: Int
        ) {
            val subtitleText = subtitle
            composer.startRestartGroup(2078843204)
            val dirty = changed or (if (composer.changedInt(city.ordinal)) 4 else 2) or
                (if (composer.changed(subtitle)) 32 else 16) or
                (if (composer.changed(versionText)) 256 else 128) or
                (if (composer.changedBoolean(downloading)) 2048 else 1024) or
                (if (composer.changedBoolean(hasUpdate)) 16384 else 8192) or
                (if (composer.changedBoolean(installed)) 131072 else 65536) or
                (if (composer.changed(actionLabel)) 1048576 else 524288) or
                (if (composer.changedBoolean(enabled)) 8388608 else 4194304) or
                (if (composer.changedInstance(onClick)) 67108864 else 33554432)
            if (composer.shouldRun(dirty and 1, (dirty and 0x2492493) != 38347922)) {
                val palette = composer.consume(ThemeLocals.colorScheme) as ColorPalette
                // A 60-unit minimum height row on the surface color, clickable only when enabled,
                // padded 22 units horizontally and 10 vertically.
                val rowModifier = PaddingKit.paddingHV(
                    UiFns.clickable(
                        Sizing.heightIn(MiscKit.background(Sizing.fillWidth, palette.surface, Shapes.rectangle), 60.0f, 0.0f, 2),
                        enabled, null, null, onClick, 14
                    ),
                    22.0f, 10.0f
                )
                val vertical = Alignments.verticalCenter
                val policy = RowKit.rowPolicy(Arrangements.start, vertical, composer, 48)
                val keyHash = composer.compoundKeyHash.hashCode()
                val locals = composer.currentLocalMap()
                val materialized = ModifierKit.materialize(composer, rowModifier)
                composer.startReusableNode()
                if (composer.inserting) {
                    composer.createNode(NodeFactories.layoutNode)
                } else {
                    composer.useNode()
                }
                Updater.update(NodeSetters.setPolicy, composer, policy)
                Updater.update(NodeSetters.setLocals, composer, locals)
                Updater.update(NodeSetters.setHash, composer, keyHash)
                Updater.reconcile(composer)
                Updater.update(NodeSetters.setModifier, composer, materialized)
                CityLogo(city, composer, dirty and 0xe)
                val root = ModifierRoot.instance
                SpacerKit.spacer(composer, Sizing.width(root, 12.0f))
                val titleBase = (composer.consume(TypographyLocals.typography) as TypographyTheme).title
                // The title uses 22 sp size, 26 sp line height, semibold weight and a trimmed
                // line-height style; subtitle and version take 14/18 and 12/16 sp with medium
                // weight from the local text style.
                val titleSize = UnitKit.sp(22)
                val titleLineHeight = UnitKit.sp(26)
                val titleStyle = TextAppearance.copyOf(
                    titleBase, 0L, titleSize, FontWeights.semibold, null, 0L, titleLineHeight, null,
                    LineHeightStyles.trimmed, 14548985
                )
                val localStyle = TextKit.localStyle
                val baseStyle = composer.consume(localStyle) as TextAppearance
                val subtitleSize = UnitKit.sp(14)
                val subtitleLineHeight = UnitKit.sp(18)
                val medium = FontWeights.medium
                val subtitleStyle = TextAppearance.copyOf(
                    baseStyle, 0L, subtitleSize, medium, null, 0L, subtitleLineHeight, null, 0, 16646137
                )
                val versionStyle = TextAppearance.copyOf(
                    composer.consume(localStyle) as TextAppearance, 0L, UnitKit.sp(12), medium, null, 0L,
                    UnitKit.sp(16), null, 0, 16646137
                )
                val measurer = UiKit.textMeasurer(composer)
                val density = composer.consume(UiLocals.density) as ScreenDensity
                // TextSizer.measure returns a packed size whose upper 32 bits are taken with shr
                // 32. detailWidth is the larger of the subtitle's and the version's values,
                // converted with density.toDp.
                val detailWidth = density.toDp(
                    Math.max(
                        (TextSizer.measure(measurer, if (subtitle == null) "" else subtitleText, subtitleStyle, 0L, 1012).size shr 32).toInt(),
                        (TextSizer.measure(measurer, versionText, versionStyle, 0L, 1012).size shr 32).toInt()
                    )
                )
                val cityName = city.displayName(AppState.settings().language)
                // Splits the name on runs of whitespace: "New  York" gives ["New", "York"], a name
                // with no whitespace gives a single element, and a leading space gives an empty
                // first element.
                val pattern = Pattern.compile("\\s+")
                TextChecks.checkLimit(0)
                val matcher = pattern.matcher(cityName)
                val words: Iterable<*>
                if (!matcher.find()) {
                    words = UiFns.singletonList(cityName.toString())
                } else {
                    val list = ArrayList<Any?>(10)
                    var from = 0
                    do {
                        list.add(cityName.subSequence(from, matcher.start()).toString())
                        from = matcher.end()
                    } while (matcher.find())
                    list.add(cityName.subSequence(from, cityName.length).toString())
                    words = list
                }
                val iterator = words.iterator()
                if (!iterator.hasNext()) {
                    Errors.noElements()
                    return
                }
                // Each word is measured with the title style and the largest upper-half value is
                // kept; for values 40, 75 and 60 the result is 75.
                var widest: Int = (TextSizer.measure(measurer, iterator.next() as String, titleStyle, 0L, 1012).size shr 32).toInt()
                while (iterator.hasNext()) {
                    val word = iterator.next() as String
                    val previous = widest
                    widest = (TextSizer.measure(measurer, word, titleStyle, 0L, 1012).size shr 32).toInt()
                    if (previous.compareTo(widest) >= 0) {
                        widest = previous
                    }
                }
                // titleWidth is the widest single word converted to dp, handed on to
                // CityTitleContent.
                val titleWidth = density.toDp(widest)
                ComposeKit.constrainedBox(
                    WeightModifier(1.0f, true), null,
                    ComposeKit.rememberLambda(
                        -784437046,
                        CityTitleContent(
                            detailWidth, titleWidth, subtitle, palette, subtitleStyle, versionText, versionStyle,
                            cityName, titleStyle, 1.toByte()
                        ),
                        composer
                    ),
                    composer, 3072, 6
                )
                SpacerKit.spacer(composer, Sizing.width(root, 12.0f))
                // Re-packing for the icon: downloading 0x1c00, hasUpdate 0xe000, installed 0x70000
                // and actionLabel 0x380000 each shift right by 9 into slots zero to three, and
                // 0x1ffe keeps just those.
                CityActionIcon(downloading, hasUpdate, installed, actionLabel, composer, (dirty shr 9) and 0x1ffe)
                composer.endGroup(true)
            } else {
                composer.skipToGroupEnd()
            }
            val scope = composer.endRestartGroup()
            if (scope != null) {
                scope.block = CityRowLayoutRestart(
                    city, subtitle, versionText, downloading, hasUpdate, installed, actionLabel, enabled, onClick,
                    changed, 0.toByte()
                )
            }
        }

        /**
         * Delegates to ContextChecks.ensureActive on the scope's context.
         */
        @JvmStatic
        fun ensureActive(scope: TaskScope) {
            ContextChecks.ensureActive(scope.context())
        }

        /**
         * Full-width button that starts a nearby-station lookup. While state.locating is true it
         * shows a spinner and is not clickable; otherwise it shows the locate icon and calls
         * onClick.
         */
        @JvmStatic
        fun LocateNearbyButton(
            state: LocateState,
            endPadding: Float,
            onClick: Callback0,
            modifier: ModifierChain?,
            composer: ComposeContext,
            changed: Int
        ) {
            // locating is read before the group opens and drives both the clickable flag and the
            // branch below.
            val locating = state.locating
            composer.startRestartGroup(-1321349426)
            // modifier's slot is filled with 0xc00 and not compared; the restart block receives
            // ModifierRoot.instance when the body ran.
            val dirty = changed or (if (composer.changed(state)) 4 else 2) or
                (if (composer.changedFloat(endPadding)) 32 else 16) or
                (if (composer.changedInstance(onClick)) 256 else 128) or 0xc00
            var restartModifier = modifier
            if (composer.shouldRun(dirty and 1, (dirty and 0x493) != 1170)) {
                val palette = composer.consume(ThemeLocals.colorScheme) as ColorPalette
                val rowModifier = PaddingKit.paddingSides(
                    UiFns.clickable(Sizing.heightIn(Sizing.fillWidth, 60.0f, 0.0f, 2), !locating, null, RoleSpec(0), onClick, 10),
                    20.0f, 0.0f, endPadding, 0.0f, 10
                )
                val vertical = Alignments.verticalCenter
                val policy = RowKit.rowPolicy(Arrangements.start, vertical, composer, 48)
                val keyHash = composer.compoundKeyHash.hashCode()
                val locals = composer.currentLocalMap()
                val materialized = ModifierKit.materialize(composer, rowModifier)
                composer.startReusableNode()
                if (composer.inserting) {
                    composer.createNode(NodeFactories.layoutNode)
                } else {
                    composer.useNode()
                }
                Updater.update(NodeSetters.setPolicy, composer, policy)
                Updater.update(NodeSetters.setLocals, composer, locals)
                Updater.update(NodeSetters.setHash, composer, keyHash)
                Updater.reconcile(composer)
                Updater.update(NodeSetters.setModifier, composer, materialized)
                val root = ModifierRoot.instance
                if (locating) {
                    composer.startReplaceGroup(-538829324)
                    ProgressKit.circular(Sizing.size(root, 22.0f), palette.primary, 2.0f, 0L, 0, 0.0f, composer, 390, 56)
                    composer.endGroup(false)
                } else {
                    composer.startReplaceGroup(-538635109)
                    IconKit.painterIcon(
                        UiKit.painter(R.drawable.ic_locate_action, 0, composer), null, Sizing.size(root, 22.0f),
                        palette.primary, composer, 440, 0
                    )
                    composer.endGroup(false)
                }
                SpacerKit.spacer(composer, Sizing.width(root, 12.0f))
                val label = ResourceKit.string(R.string.station_locate_nearby, composer)
                val color = palette.onSurface
                val base = (composer.consume(TypographyLocals.typography) as TypographyTheme).title
                val size = UnitKit.sp(16)
                val lineHeight = UnitKit.sp(22)
                val style = TextAppearance.copyOf(base, 0L, size, FontWeights.medium, null, 0L, lineHeight, null, 0, 16646137)
                restartModifier = root
                TextKit.text(label, null, color, 0L, null, 0L, null, 0L, 0, false, 0, 0, style, composer, 0, 0, 131066)
                composer.endGroup(true)
            } else {
                composer.skipToGroupEnd()
            }
            val scope = composer.endRestartGroup()
            if (scope != null) {
                scope.block = LocateNearbyButtonRestart(state, endPadding, onClick, restartModifier, changed)
            }
        }

        // Falls back to the cached alternative-name table when the descriptor has no element with that name.
        @JvmStatic
        @Suppress("UNCHECKED_CAST")
        fun elementIndex(descriptor: CityTextHolder, format: JsonFormat, name: String): Int {
            // The kind check runs before the descriptor is queried.
            checkDescriptorKind(format, descriptor)
            // indexOf returns -3 for an unknown name, the same value this function returns when no
            // alternative name matches either.
            val index = descriptor.indexOf(name)
            val unknown = -3
            // The alternative-name table is consulted only when indexOf reports unknown and the
            // format's config enables alternative names; otherwise the raw index is returned.
            if (index == -3 && format.config.useAlternativeNames) {
                val cache = format.schemaCache
                val builder = NamesBuilder(descriptor, format, 24.toByte())
                // The schema cache maps each descriptor to its own map, in which namesCacheKey
                // points at the built name table.
                val map = cache.map as ConcurrentHashMap<Any, Any>
                val perDescriptor = map.get(descriptor) as Map<*, *>?
                val key = namesCacheKey
                var names: Any? = null
                val cached: Any?
                if (perDescriptor != null) {
                    cached = perDescriptor.get(key)
                } else {
                    cached = null
                }
                if (cached != null) {
                    names = cached
                }
                // The table is built on first use and stored under the descriptor, creating the
                // per-descriptor map with capacity 2 if absent; later lookups for the same
                // descriptor reuse it.
                if (names == null) {
                    names = builder.build()
                    var created: Any? = map.get(descriptor)
                    if (created == null) {
                        created = ConcurrentHashMap<Any, Any>(2)
                        map.put(descriptor, created)
                    }
                    (created as MutableMap<Any?, Any?>).put(key, names)
                }
                // A name absent from the table maps to -3, which elementIndexOrThrow turns into an
                // error.
                val found = (names as Map<*, *>).get(name) as Int?
                return found ?: unknown
            }
            return index
        }

        /**
         * Hosts content under a ContentHolder built from UiStatics.defaultContent. The holder is
         * provided under the given key through ProvideValue, and HostContent receives modifier, a
         * remembered state box, content and the holder.
         */
        @JvmStatic
        fun ContentHost(
            modifier: ModifierChain,
            provided: LocalKey,
            content: ComposeFunction1,
            composer: ComposeContext,
            changed: Int
        ) {
            // defaultContent is read before the group opens and is compared by instance like a
            // parameter, in slot two.
            val defaultContent = UiStatics.defaultContent
            composer.startRestartGroup(-714464401)
            var dirty: Int
            if ((changed and 6) == 0) {
                dirty = (if (composer.changed(modifier)) 4 else 2) or changed
            } else {
                dirty = changed
            }
            if ((changed and 0x30) == 0) {
                dirty = dirty or (if (composer.changed(provided)) 32 else 16)
            }
            if ((changed and 0x180) == 0) {
                dirty = dirty or (if (composer.changedInstance(defaultContent)) 256 else 128)
            }
            if ((changed and 0xc00) == 0) {
                dirty = dirty or (if (composer.changedInstance(content)) 2048 else 1024)
            }
            // Four slots unchanged gives 1170 under 0x493.
            if (composer.shouldRun(dirty and 1, (dirty and 0x493) != 1170)) {
                var holder = composer.rememberedValue()
                if (holder === SlotMarkers.empty) {
                    // The state box starts null with the structural policy and is created once for
                    // this group.
                    val policy = NodeSetters.structural
                    val value = MutableValue(null, policy)
                    composer.updateRememberedValue(value)
                    holder = value
                }
                val state = holder as MutableBox
                // defaultContent's slot 0x380 shifted right by 6 becomes 0xe, the content slot of
                // rememberContentHolder.
                val contentHolder = rememberContentHolder(defaultContent, composer, (dirty shr 6) and 0xe)
                ProvideValue(
                    provided.provides(contentHolder),
                    ComposeKit.rememberLambda(274270255, HostContent(modifier, state, content, contentHolder, 2.toByte()), composer),
                    composer, 56
                )
            } else {
                composer.skipToGroupEnd()
            }
            val scope = composer.endRestartGroup()
            if (scope != null) {
                scope.block = ContentHostRestart(modifier, provided, content, changed, 1.toByte())
            }
        }

        /**
         * Same lookup as elementIndex, but an unknown name throws SerializationError naming the
         * descriptor's serial name and the element name, followed by suffix.
         */
        @JvmStatic
        fun elementIndexOrThrow(descriptor: CityTextHolder, format: JsonFormat, name: String, suffix: String): Int {
            val index = elementIndex(descriptor, format, name)
            if (index == -3) {
                throw SerializationError(
                    descriptor.serialName() + " does not contain element with name '" + name + "'" + suffix
                )
            }
            return index
        }

        /**
         * Header for choosing a route endpoint: a title for the arrival or departure side, the
         * station name, two clickable areas that report endpoint sides through onSelect, and a
         * swap button wired to onSwap and enabled.
         */
        @JvmStatic
        fun RouteEndpointHeader(
            stationName: String,
            isArrival: Boolean,
            swapIcon: SwapIcon,
            onSwap: Callback0,
            enabled: Boolean,
            onSelect: Callback1,
            composer: ComposeContext,
            changed: Int
        ) {
            composer.startRestartGroup(240223466)
            val dirty = changed or (if (composer.changed(stationName)) 4 else 2) or
                (if (composer.changedBoolean(isArrival)) 32 else 16) or
                (if (composer.changedInstance(swapIcon)) 256 else 128) or
                (if (composer.changedInstance(onSwap)) 2048 else 1024) or
                (if (composer.changedBoolean(enabled)) 16384 else 8192) or
                (if (composer.changedInstance(onSelect)) 131072 else 65536)
            if (composer.shouldRun(dirty and 1, (0x12493 and dirty) != 74898)) {
                val palette = composer.consume(ThemeLocals.colorScheme) as ColorPalette
                val title = ResourceKit.string(
                    if (isArrival) R.string.route_endpoint_select_arrival else R.string.route_endpoint_select_departure,
                    composer
                )
                val wide = (composer.consume(UiLocals.density) as ScreenDensity).fontScale() > 1.0f
                val headerStyle = TextStyles.headerStyle(composer)
                val primarySide: EndpointSide
                val changeRes: Int
                val otherSide: EndpointSide
                // For the arrival header the first area selects From and the second To, with the
                // change-departure label; the departure header reverses the sides and uses the
                // change-arrival label.
                if (isArrival) {
                    primarySide = EndpointSide.From
                    otherSide = EndpointSide.To
                    changeRes = R.string.route_endpoint_change_departure
                } else {
                    primarySide = EndpointSide.To
                    otherSide = EndpointSide.From
                    changeRes = R.string.route_endpoint_change_arrival
                }
                val changeLabel = ResourceKit.format(changeRes, arrayOf<Any?>(stationName), composer)
                val root = ModifierRoot.instance
                // Both click areas get a minimum of 48 by 48 units.
                val firstTarget = Sizing.widthIn(Sizing.heightIn(root, 48.0f, 0.0f, 2), 48.0f, 0.0f, 2)
                val firstRole = RoleSpec(0)
                val selectBits = 0x70000 and dirty
                // Each click lambda is rebuilt when onSelect's slot reads changed (131072) or its
                // side ordinal changed, and on the first run.
                val firstChanged = (selectBits == 131072) or composer.changedInt(primarySide.ordinal)
                var firstClick = composer.rememberedValue()
                val empty = SlotMarkers.empty
                if (firstChanged || firstClick === empty) {
                    firstClick = EndpointClick(onSelect, primarySide, 0.toByte())
                    composer.updateRememberedValue(firstClick)
                }
                val firstClickable = UiFns.clickable(firstTarget, enabled, null, firstRole, firstClick as Callback0, 10)
                val labelChanged = composer.changed(changeLabel)
                var labelSemantics = composer.rememberedValue()
                // The first area's accessibility label is the formatted change text, rebuilt
                // whenever that text changes; the second area gets no custom label.
                if (labelChanged || labelSemantics === empty) {
                    labelSemantics = SemanticsLabel(changeLabel, 26.toByte())
                    composer.updateRememberedValue(labelSemantics)
                }
                val firstModifier = SemanticsKit.semantics(firstClickable, false, labelSemantics as Callback1)
                val secondTarget = Sizing.widthIn(Sizing.heightIn(root, 48.0f, 0.0f, 2), 48.0f, 0.0f, 2)
                val secondRole = RoleSpec(0)
                val secondChanged = (selectBits == 131072) or composer.changedInt(otherSide.ordinal)
                var secondClick = composer.rememberedValue()
                if (secondChanged || secondClick === empty) {
                    secondClick = EndpointClick(onSelect, otherSide, 1.toByte())
                    composer.updateRememberedValue(secondClick)
                }
                val secondModifier = UiFns.clickable(secondTarget, enabled, null, secondRole, secondClick as Callback0, 10)
                val titleContent = ComposeKit.rememberLambda(-654125434, EndpointTitle(title, palette, headerStyle), composer)
                val columnModifier = Sizing.fillWidth
                val policy = ColumnKit.policy(Arrangements.top, Alignments.startEdge, composer, 0)
                val keyHash = composer.compoundKeyHash.hashCode()
                val locals = composer.currentLocalMap()
                val materialized = ModifierKit.materialize(composer, columnModifier)
                composer.startReusableNode()
                if (composer.inserting) {
                    composer.createNode(NodeFactories.layoutNode)
                } else {
                    composer.useNode()
                }
                Updater.update(NodeSetters.setPolicy, composer, policy)
                Updater.update(NodeSetters.setLocals, composer, locals)
                Updater.update(NodeSetters.setHash, composer, keyHash)
                Updater.reconcile(composer)
                Updater.update(NodeSetters.setModifier, composer, materialized)
                // The content box keeps a 60-unit minimum height with 22 units at the start, 66 at
                // the end and 6 above and below.
                ComposeKit.constrainedBox(
                    PaddingKit.paddingEdges(Sizing.heightIn(columnModifier, 60.0f, 0.0f, 2), 22.0f, 6.0f, 66.0f, 6.0f),
                    Alignments.centerStart,
                    ComposeKit.rememberLambda(
                        1918995870,
                        EndpointHeaderContent(
                            wide, headerStyle, isArrival, stationName, title, firstModifier, palette,
                            secondModifier, titleContent
                        ),
                        composer
                    ),
                    composer, 3120, 4
                )
                // swapIcon, onSwap and enabled move from 0x380, 0x1c00 and 0xe000 down by 6 into
                // slots zero to two, which 0x3fe keeps.
                ColorKit.swapButton(swapIcon, onSwap, enabled, null, null, composer, (dirty shr 6) and 0x3fe, 24)
                composer.endGroup(true)
            } else {
                composer.skipToGroupEnd()
            }
            val scope = composer.endRestartGroup()
            if (scope != null) {
                scope.block = RouteEndpointHeaderRestart(stationName, isArrival, swapIcon, onSwap, enabled, onSelect, changed)
            }
        }

        /**
         * Top bar for a route segment: an icon button calling onClick, a flow row with the segment
         * title, the segment note below it unless the font scale exceeds 1.5, and a 48-unit end
         * spacer.
         */
        @JvmStatic
        fun RouteSegmentHeader(segment: SegmentInfo, onClick: Callback0, composer: ComposeContext, changed: Int) {
            composer.startRestartGroup(1462348559)
            val dirty = changed or (if (composer.changed(segment)) 4 else 2) or
                (if (composer.changedInstance(onClick)) 32 else 16)
            if (composer.shouldRun(dirty and 1, (dirty and 0x13) != 18)) {
                val palette = composer.consume(ThemeLocals.colorScheme) as ColorPalette
                val large: Boolean
                // large is true only above 1.5, a stricter threshold than the 1.0 used by the
                // other font-scale checks here.
                if ((composer.consume(UiLocals.density) as ScreenDensity).fontScale() > 1.5f) {
                    large = true
                } else {
                    large = false
                }
                val typographyLocal = TypographyLocals.typography
                val base = (composer.consume(typographyLocal) as TypographyTheme).title
                val size = UnitKit.sp(16)
                val lineHeight = UnitKit.sp(22)
                val style = TextAppearance.copyOf(base, 0L, size, FontWeights.medium, null, 0L, lineHeight, null, 0, 16646137)
                val fill = Sizing.fillWidth
                // The surfaceVariant background comes before the status bar insets padding, then
                // the row gets a 64-unit minimum height and 4 units of horizontal padding.
                val rowModifier = PaddingKit.paddingSymmetric(
                    Sizing.heightIn(
                        insetsPadding(MiscKit.background(fill, palette.surfaceVariant, Shapes.rectangle), InsetsKit.statusBars(composer)),
                        64.0f, 0.0f, 2
                    ),
                    4.0f, 0.0f, 2
                )
                val vertical = Alignments.verticalCenter
                val policy = RowKit.rowPolicy(Arrangements.start, vertical, composer, 48)
                val keyHash = composer.compoundKeyHash.hashCode()
                val locals = composer.currentLocalMap()
                val materialized = ModifierKit.materialize(composer, rowModifier)
                composer.startReusableNode()
                val inserting = composer.inserting
                val nodeFactory = NodeFactories.layoutNode
                if (inserting) {
                    composer.createNode(nodeFactory)
                } else {
                    composer.useNode()
                }
                val setPolicy = NodeSetters.setPolicy
                Updater.update(setPolicy, composer, policy)
                val setLocals = NodeSetters.setLocals
                Updater.update(setLocals, composer, locals)
                val setHash = NodeSetters.setHash
                Updater.update(setHash, composer, keyHash)
                Updater.reconcile(composer)
                val setModifier = NodeSetters.setModifier
                Updater.update(setModifier, composer, materialized)
                UiKit.iconButton(
                    onClick, null, false, null, null,
                    ComposeKit.rememberLambda(161660049, SegmentIcon(palette, 7.toByte()), composer), composer,
                    ((dirty shr 3) and 0xe) or 0x180000, 62
                )
                val columnModifier = PaddingKit.paddingHV(WeightModifier(1.0f, true), 4.0f, 8.0f)
                val horizontal = Alignments.horizontalStart
                val columnPolicy = ColumnKit.policy(Arrangements.top, horizontal, composer, 48)
                val columnHash = composer.compoundKeyHash.hashCode()
                val columnLocals = composer.currentLocalMap()
                val columnMaterialized = ModifierKit.materialize(composer, columnModifier)
                composer.startReusableNode()
                if (composer.inserting) {
                    composer.createNode(nodeFactory)
                } else {
                    composer.useNode()
                }
                Updater.update(setPolicy, composer, columnPolicy)
                Updater.update(setLocals, composer, columnLocals)
                // The inner column writes its key hash through StringKit.applyKeyHash and does not
                // call reconcile, unlike the outer row.
                StringKit.applyKeyHash(columnHash, composer, setHash, composer)
                Updater.update(setModifier, composer, columnMaterialized)
                PaddingKit.flowRow(
                    fill,
                    SpacedArrangement(4.0f, true, AlignedArrangement(horizontal, 1.toByte())),
                    SpacedArrangement(2.0f, true, Checks(0.toByte())),
                    null, 0, 0,
                    ComposeKit.rememberLambda(-1025535922, SegmentTitle(1.toByte(), segment, palette, style, large), composer),
                    composer, 1573302, 56
                )
                // With large font only the title row is shown; otherwise the note follows in
                // secondary color with a 14/20 sp regular style.
                if (!large) {
                    composer.startReplaceGroup(126340287)
                    val note = segment.note
                    val noteColor = palette.secondary
                    val body = (composer.consume(typographyLocal) as TypographyTheme).body
                    val noteSize = UnitKit.sp(14)
                    val noteLineHeight = UnitKit.sp(20)
                    val noteStyle = TextAppearance.copyOf(
                        body, 0L, noteSize, FontWeights.regular, null, 0L, noteLineHeight, null,
                        LineHeightStyles.trimmed, 14548985
                    )
                    TextKit.text(
                        note, fill, noteColor, 0L, null, 0L, TextAlignment(3), 0L, 0, false, 0, 0, noteStyle, composer,
                        48, 0, 130040
                    )
                    composer.endGroup(false)
                } else {
                    composer.startReplaceGroup(126672793)
                    composer.endGroup(false)
                }
                composer.endGroup(true)
                SpacerKit.spacer(composer, Sizing.width(ModifierRoot.instance, 48.0f))
                composer.endGroup(true)
            } else {
                composer.skipToGroupEnd()
            }
            val scope = composer.endRestartGroup()
            if (scope != null) {
                scope.block = SegmentHeaderRestart(segment, onClick, changed, 0.toByte())
            }
        }

        /**
         * Returns true when the format forces names, otherwise true exactly when one of the
         * descriptor's annotations is a NamesAnnotation; an empty annotation list gives false.
         */
        @JvmStatic
        fun usesNaming(format: JsonFormat, descriptor: CityTextHolder): Boolean {
            if (!format.config.forceNames) {
                val annotations = descriptor.annotations
                if (!annotations.isEmpty()) {
                    val iterator = annotations.iterator()
                    // The loop stops at the first NamesAnnotation and returns false if the
                    // iterator runs out first.
                    do {
                        if (!iterator.hasNext()) {
                            return false
                        }
                    } while (iterator.next() !is NamesAnnotation)
                    return true
                }
                return false
            }
            return true
        }

        /**
         * Compact city row for normal font scales: logo, city name with weight 1, a centred column
         * with subtitle and version, then the action icon, all in a 60-unit high clickable row.
         */
        @JvmStatic
        fun CityRowCompact(
            city: CityEntry,
            subtitle: String?,
            versionText: String,
            downloading: Boolean,
            hasUpdate: Boolean,
            installed: Boolean,
            actionLabel: String,
            enabled: Boolean,
            onClick: Callback0,
            composer: ComposeContext,
            changed: Int
        ) {
            composer.startRestartGroup(831412661)
            val dirty = changed or (if (composer.changedInt(city.ordinal)) 4 else 2) or
                (if (composer.changed(subtitle)) 32 else 16) or
                (if (composer.changed(versionText)) 256 else 128) or
                (if (composer.changedBoolean(downloading)) 2048 else 1024) or
                (if (composer.changedBoolean(hasUpdate)) 16384 else 8192) or
                (if (composer.changedBoolean(installed)) 131072 else 65536) or
                (if (composer.changed(actionLabel)) 1048576 else 524288) or
                (if (composer.changedBoolean(enabled)) 8388608 else 4194304) or
                (if (composer.changedInstance(onClick)) 67108864 else 33554432)
            if (composer.shouldRun(dirty and 1, (0x2492493 and dirty) != 38347922)) {
                val palette = composer.consume(ThemeLocals.colorScheme) as ColorPalette
                // Unlike the large form the height is fixed at 60 rather than a minimum, and there
                // is no vertical padding.
                val rowModifier = PaddingKit.paddingSymmetric(
                    UiFns.clickable(
                        Sizing.height(MiscKit.background(Sizing.fillWidth, palette.surface, Shapes.rectangle), 60.0f),
                        enabled, null, null, onClick, 14
                    ),
                    22.0f, 0.0f, 2
                )
                val vertical = Alignments.verticalCenter
                val policy = RowKit.rowPolicy(Arrangements.start, vertical, composer, 48)
                val keyHash = composer.compoundKeyHash.hashCode()
                val locals = composer.currentLocalMap()
                val materialized = ModifierKit.materialize(composer, rowModifier)
                composer.startReusableNode()
                val inserting = composer.inserting
                val nodeFactory = NodeFactories.layoutNode
                if (inserting) {
                    composer.createNode(nodeFactory)
                } else {
                    composer.useNode()
                }
                val setPolicy = NodeSetters.setPolicy
                Updater.update(setPolicy, composer, policy)
                val setLocals = NodeSetters.setLocals
                Updater.update(setLocals, composer, locals)
                val setHash = NodeSetters.setHash
                Updater.update(setHash, composer, keyHash)
                Updater.reconcile(composer)
                val setModifier = NodeSetters.setModifier
                Updater.update(setModifier, composer, materialized)
                CityLogo(city, composer, dirty and 0xe)
                val root = ModifierRoot.instance
                SpacerKit.spacer(composer, Sizing.width(root, 12.0f))
                val cityName = city.displayName(AppState.settings().language)
                val weight = WeightModifier(1.0f, true)
                val nameColor = palette.onSurface
                val titleBase = (composer.consume(TypographyLocals.typography) as TypographyTheme).title
                val titleSize = UnitKit.sp(22)
                val titleLineHeight = UnitKit.sp(26)
                TextKit.text(
                    cityName, weight, nameColor, 0L, null, 0L, null, 0L, 2, false, 1, 0,
                    TextAppearance.copyOf(titleBase, 0L, titleSize, FontWeights.semibold, null, 0L, titleLineHeight, null, 0, 16646137),
                    composer, 0, 24960, 110584
                )
                SpacerKit.spacer(composer, Sizing.width(root, 4.0f))
                val columnModifier = Sizing.heightIn(root, 36.0f, 0.0f, 2)
                val horizontal = Alignments.horizontalCenter
                val columnPolicy = ColumnKit.policy(Arrangements.center, horizontal, composer, 54)
                val columnHash = composer.compoundKeyHash.hashCode()
                val columnLocals = composer.currentLocalMap()
                val columnMaterialized = ModifierKit.materialize(composer, columnModifier)
                composer.startReusableNode()
                if (composer.inserting) {
                    composer.createNode(nodeFactory)
                } else {
                    composer.useNode()
                }
                Updater.update(setPolicy, composer, columnPolicy)
                Updater.update(setLocals, composer, columnLocals)
                StringKit.applyKeyHash(columnHash, composer, setHash, composer)
                Updater.update(setModifier, composer, columnMaterialized)
                // A null subtitle is drawn as a single space, so the column still emits its first
                // text element above the version text.
                val subtitleText = if (subtitle == null) " " else subtitle
                val subtitleColor = palette.onSurface
                val subtitleSize = UnitKit.sp(14)
                val subtitleLineHeight = UnitKit.sp(18)
                val medium = FontWeights.medium
                TextKit.text(
                    subtitleText, null, subtitleColor, subtitleSize, medium, 0L, null, subtitleLineHeight, 0, false, 1, 0,
                    null, composer, 1597440, 24624, 243626
                )
                SpacerKit.spacer(composer, Sizing.height(root, 2.0f))
                TextKit.text(
                    versionText, null, palette.onSurfaceVariant, UnitKit.sp(12), medium, 0L, null, UnitKit.sp(16), 0,
                    false, 1, 0, null, composer, ((dirty shr 6) and 0xe) or 0x186000, 24624, 243626
                )
                composer.endGroup(true)
                SpacerKit.spacer(composer, Sizing.width(root, 12.0f))
                // Same slot re-packing as in CityRowLarge, since both rows share the parameter
                // order.
                CityActionIcon(downloading, hasUpdate, installed, actionLabel, composer, (dirty shr 9) and 0x1ffe)
                composer.endGroup(true)
            } else {
                composer.skipToGroupEnd()
            }
            val scope = composer.endRestartGroup()
            if (scope != null) {
                scope.block = CityRowLayoutRestart(
                    city, subtitle, versionText, downloading, hasUpdate, installed, actionLabel, enabled, onClick,
                    changed, 1.toByte()
                )
            }
        }

        /**
         * Runs the completion handler with the collector and cause. If the handler throws a
         * different throwable, the original cause is attached to it as suppressed before it is
         * rethrown; when the handler rethrows the cause itself, it passes through untouched.
         */
        @JvmStatic
        suspend fun runCompletionHandler(
            collector: Collector,
            handler: suspend (Collector, Throwable?) -> Unit,
            cause: Throwable?
        ) {
            try {
                handler(collector, cause)
            } catch (e: Throwable) {
                if (cause != null && cause !== e) {
                    MiscKit.addSuppressed(e, cause)
                }
                throw e
            }
        }

        /**
         * A clickable surface for one shortcut: 64-unit minimum height, 12-unit rounded corners,
         * enabled from the item, with semantics built from the item and the unavailable text, and
         * content drawn by ShortcutLambdas.
         */
        @JvmStatic
        fun StationShortcutButton(item: ShortcutItem, modifier: ModifierChain, composer: ComposeContext, changed: Int) {
            composer.startRestartGroup(1661645601)
            val dirty = changed or (if (composer.changed(item)) 4 else 2) or
                (if (composer.changed(modifier)) 256 else 128)
            if (composer.shouldRun(dirty and 1, (dirty and 0x93) != 146)) {
                val palette = composer.consume(ThemeLocals.colorScheme) as ColorPalette
                val unavailable = ResourceKit.string(R.string.common_unavailable, composer)
                val contentColor: Long
                // Enabled items use a fixed color on the standard palette and black otherwise;
                // disabled items use onSurfaceVariant.
                if (item.enabled) {
                    if (palette == PaletteDefaults.standard) {
                        contentColor = ColorKit.colorOf(4293322218L)
                    } else {
                        contentColor = ColorOps.black
                    }
                } else {
                    contentColor = palette.onSurfaceVariant
                }
                val onClick = item.onClick
                val enabled = item.enabled
                val buttonModifier = Sizing.heightIn(modifier, 64.0f, 0.0f, 2)
                // The semantics block is rebuilt when item's slot reads 4 or the unavailable text
                // changes, so a changed resource string reaches the announced text.
                val semanticsChanged = ((dirty and 0xe) == 4) or composer.changed(unavailable)
                var semantics = composer.rememberedValue()
                if (semanticsChanged || semantics === SlotMarkers.empty) {
                    semantics = ShortcutSemantics(item, unavailable, 27.toByte())
                    composer.updateRememberedValue(semantics)
                }
                val labelled = SemanticsKit.semantics(buttonModifier, false, semantics as Callback1)
                val shape = RoundedShapes.rounded(12.0f)
                SurfaceKit.clickableSurface(
                    onClick, labelled, enabled, shape,
                    if (palette == PaletteDefaults.standard) palette.surfaceContainer else ColorKit.colorOf(4294309623L),
                    contentColor, 0.0f, null, null,
                    ComposeKit.rememberLambda(-126857930, ShortcutLambdas(item, contentColor, 0.toByte()), composer),
                    composer, 14155776, 768
                )
            } else {
                composer.skipToGroupEnd()
            }
            val scope = composer.endRestartGroup()
            if (scope != null) {
                scope.block = ShortcutButtonRestart(item, modifier, changed, 3.toByte())
            }
        }

        /**
         * Returns the task's isActive when the context carries one; a context without a task
         * counts as active.
         */
        @JvmStatic
        fun isScopeActive(scope: TaskScope): Boolean {
            val task = scope.context().get(ContextKeys.task) as Task?
            if (task != null) {
                return task.isActive()
            }
            return true
        }

        /**
         * Draws icon at 22 units tinted with tint.
         */
        @JvmStatic
        fun ActionIcon(icon: IconImage, tint: Long, composer: ComposeContext, changed: Int) {
            composer.startRestartGroup(-659930337)
            val dirty = (if (composer.changed(icon)) 4 else 2) or changed or
                (if (composer.changedLong(tint)) 32 else 16)
            if (composer.shouldRun(dirty and 1, (dirty and 0x13) != 18)) {
                IconKit.vectorIcon(
                    icon, null, Sizing.size(ModifierRoot.instance, 22.0f), tint, composer,
                    (dirty and 0xe) or 0x1b0 or ((dirty shl 6) and 0x1c00), 0
                )
            } else {
                composer.skipToGroupEnd()
            }
            val scope = composer.endRestartGroup()
            if (scope != null) {
                scope.block = ShortcutLambdas(icon, tint, changed, 6.toByte())
            }
        }

        /**
         * Loads one city's data from a directory: the bytes of engine.dat plus the text of each
         * .csv file keyed by file name, wrapped through MiscKit.loaded. A missing directory or
         * engine file goes to Checks.missingFile with the absolute path and gives null.
         */
        @JvmStatic
        @Throws(IOException::class)
        fun loadCityData(directory: File): LoadResult? {
            if (directory.isDirectory) {
                val engineFile = File(directory, "engine.dat")
                if (engineFile.isFile) {
                    // listFiles returns null on an I/O error; that case is treated as an empty
                    // listing, which gives an empty CSV map.
                    var files: Array<File>? = directory.listFiles()
                    var index = 0
                    if (files == null) {
                        files = emptyArray()
                    }
                    val csvFiles = ArrayList<File>()
                    val count = files.size
                    for (position in 0 until count) {
                        val file = files[position]
                        if (file.isFile) {
                            val name = file.name
                            // Only regular files whose name ends with ".csv" are kept, matched
                            // through StringEnds.endsWith with the flag true; subdirectories are
                            // skipped and nothing is read recursively.
                            if (StringEnds.endsWith(name, ".csv", true)) {
                                csvFiles.add(file)
                            }
                        }
                    }
                    // The map's initial capacity comes from MapCapacity.forSize with a floor of
                    // 16.
                    val capacity = MapCapacity.forSize(CollectionSizes.sizeOrDefault(csvFiles, 10))
                    val mapSize = if (capacity < 16) 16 else capacity
                    val contents = LinkedHashMap<Any?, Any?>(mapSize)
                    val size = csvFiles.size
                    // Entries keep the listFiles order because the map is a LinkedHashMap; each
                    // file is read as UTF-8 text under its name.
                    while (index < size) {
                        val item = csvFiles.get(index)
                        index++
                        val csv = item as File
                        contents.put(csv.name, FileKit.readText(csv, CharsetKit.utf8))
                    }
                    return MiscKit.loaded(CityDataBundle(FileKit.readBytes(engineFile), contents, 7.toByte()))
                }
                Checks.missingFile(TextJoin.join2("City engine file not found: ", engineFile.absolutePath))
                return null
            }
            Checks.missingFile(TextJoin.join2("City data directory not found: ", directory.absolutePath))
            return null
        }

        /**
         * Draws text in the caption style with the given color.
         */
        @JvmStatic
        fun CaptionText(text: String, color: Long, composer: ComposeContext, changed: Int) {
            composer.startRestartGroup(-1319440171)
            val dirty = changed or (if (composer.changed(text)) 4 else 2) or
                (if (composer.changedLong(color)) 32 else 16)
            if (composer.shouldRun(dirty and 1, (dirty and 0x13) != 18)) {
                val style = (composer.consume(TypographyLocals.typography) as TypographyTheme).caption
                TextKit.text(
                    text, null, color, 0L, null, 0L, TextAlignment(3), 0L, 0, false, 0, 0, style, composer,
                    (dirty and 0xe) or ((dirty shl 3) and 0x380), 0, 130042
                )
            } else {
                composer.skipToGroupEnd()
            }
            val scope = composer.endRestartGroup()
            if (scope != null) {
                scope.block = CaptionTextRestart(text, color, changed, 3.toByte())
            }
        }

        @JvmStatic
        fun checkDescriptorKind(format: JsonFormat, descriptor: CityTextHolder) {
            EffectKit.same(descriptor.kind(), Kinds.enumKind)
        }

        /**
         * Builds three shortcut items for a station, metro, network and map, and shows them either
         * as a grid or as an evenly weighted row depending on compact.
         */
        @JvmStatic
        fun StationShortcuts(
            station: StationInfo,
            flags: ShortcutFlags,
            compact: Boolean,
            onMetro: Callback1,
            onNetwork: Callback1,
            onMap: Callback0,
            composer: ComposeContext,
            changed: Int
        ) {
            composer.startRestartGroup(-1747185651)
            val dirty = changed or (if (composer.changedInstance(station)) 4 else 2) or
                (if (composer.changed(flags)) 32 else 16) or
                (if (composer.changedBoolean(compact)) 256 else 128) or
                (if (composer.changedInstance(onMetro)) 2048 else 1024) or
                (if (composer.changedInstance(onNetwork)) 16384 else 8192) or
                (if (composer.changedInstance(onMap)) 131072 else 65536)
            if (composer.shouldRun(dirty and 1, (0x12493 and dirty) != 74898)) {
                val metroTitle = ResourceKit.string(R.string.tab_metro, composer)
                // The descriptions use station.name read once here, while the click lambdas
                // capture the station itself.
                val metroArgs = arrayOfNulls<Any>(1)
                val stationName = station.name
                metroArgs[0] = stationName
                val metroDescription = ResourceKit.format(R.string.station_detail_show_metro_description, metroArgs, composer)
                val metroIcon = VectorKit.load(R.drawable.ic_tab_metro, composer)
                val metroEnabled = flags.metro
                // Each click lambda is rebuilt when its callback's slot reads changed or the
                // station instance changes.
                val metroChanged = ((dirty and 0x1c00) == 2048) or composer.changedInstance(station)
                var metroClick = composer.rememberedValue()
                val empty = SlotMarkers.empty
                if (metroChanged || metroClick === empty) {
                    metroClick = StationClick(onMetro, station, 0.toByte())
                    composer.updateRememberedValue(metroClick)
                }
                val metroAction = metroClick as Callback0
                val metroItem = ShortcutItem(metroTitle, metroDescription, metroIcon, metroEnabled, metroAction)
                val networkTitle = ResourceKit.string(R.string.tab_network, composer)
                val networkDescription = ResourceKit.format(
                    R.string.station_detail_show_network_description, arrayOf<Any?>(stationName), composer
                )
                val networkIcon = VectorKit.load(R.drawable.ic_tab_network, composer)
                val networkEnabled = flags.network
                val networkChanged = ((dirty and 0xe000) == 16384) or composer.changedInstance(station)
                var networkClick = composer.rememberedValue()
                if (networkChanged || networkClick === empty) {
                    networkClick = StationClick(onNetwork, station, 1.toByte())
                    composer.updateRememberedValue(networkClick)
                }
                val networkAction = networkClick as Callback0
                val networkItem = ShortcutItem(networkTitle, networkDescription, networkIcon, networkEnabled, networkAction)
                val mapTitle = ResourceKit.string(R.string.station_detail_map, composer)
                val mapDescription = ResourceKit.format(
                    R.string.station_detail_show_map_description, arrayOf<Any?>(stationName), composer
                )
                // The explore icon is assembled once from fixed path commands and cached in
                // UiStatics.exploreIcon; later runs reuse the cached instance.
                var exploreIcon = UiStatics.exploreIcon
                if (exploreIcon == null) {
                    val builder = IconAssembler("Outlined.Explore", 24.0f, 24.0f, 24.0f, 24.0f, 0L, 0, false, 96)
                    val fillColor = ColorOps.black
                    val fill = SolidBrush(fillColor)
                    val path = PathSteps(17.toByte())
                    path.moveTo(12.0f, 2.0f)
                    path.curveTo(6.48f, 2.0f, 2.0f, 6.48f, 2.0f, 12.0f)
                    path.reflectiveCurveToRelative(4.48f, 10.0f, 10.0f, 10.0f)
                    path.reflectiveCurveToRelative(10.0f, -4.48f, 10.0f, -10.0f)
                    path.reflectiveCurveTo(17.52f, 2.0f, 12.0f, 2.0f)
                    path.close()
                    path.moveTo(12.0f, 20.0f)
                    path.curveToRelative(-4.41f, 0.0f, -8.0f, -3.59f, -8.0f, -8.0f)
                    path.reflectiveCurveToRelative(3.59f, -8.0f, 8.0f, -8.0f)
                    path.reflectiveCurveToRelative(8.0f, 3.59f, 8.0f, 8.0f)
                    path.reflectiveCurveToRelative(-3.59f, 8.0f, -8.0f, 8.0f)
                    path.close()
                    path.moveTo(6.5f, 17.5f)
                    path.lineToRelative(7.51f, -3.49f)
                    path.lineTo(17.5f, 6.5f)
                    path.lineTo(9.99f, 9.99f)
                    path.lineTo(6.5f, 17.5f)
                    path.close()
                    path.moveTo(12.0f, 10.9f)
                    path.curveToRelative(0.61f, 0.0f, 1.1f, 0.49f, 1.1f, 1.1f)
                    path.reflectiveCurveToRelative(-0.49f, 1.1f, -1.1f, 1.1f)
                    path.reflectiveCurveToRelative(-1.1f, -0.49f, -1.1f, -1.1f)
                    path.reflectiveCurveToRelative(0.49f, -1.1f, 1.1f, -1.1f)
                    path.close()
                    IconAssembler.addPath(builder, path.nodes as ArrayList<*>, fill)
                    exploreIcon = builder.build()
                    UiStatics.exploreIcon = exploreIcon
                }
                // The map item is always enabled and uses onMap directly, while metro and network
                // take their enabled state from flags.
                val items = UiFns.listOfArray(
                    arrayOf(metroItem, networkItem, ShortcutItem(mapTitle, mapDescription, exploreIcon, true, onMap))
                )
                // compact shows ShortcutGrid; otherwise a full-width, top-aligned row with 8 units
                // between buttons, each weighted 1.
                if (compact) {
                    composer.startReplaceGroup(302247328)
                    ShortcutGrid(items, composer, 0)
                    composer.endGroup(false)
                } else {
                    composer.startReplaceGroup(302316427)
                    val rowModifier = Sizing.fillWidth
                    val alignment = Checks(0.toByte())
                    val policy = RowKit.rowPolicy(SpacedArrangement(8.0f, true, alignment), Alignments.top, composer, 6)
                    val keyHash = composer.compoundKeyHash.hashCode()
                    val locals = composer.currentLocalMap()
                    val materialized = ModifierKit.materialize(composer, rowModifier)
                    composer.startReusableNode()
                    if (composer.inserting) {
                        composer.createNode(NodeFactories.layoutNode)
                    } else {
                        composer.useNode()
                    }
                    Updater.update(NodeSetters.setPolicy, composer, policy)
                    Updater.update(NodeSetters.setLocals, composer, locals)
                    Updater.update(NodeSetters.setHash, composer, keyHash)
                    Updater.reconcile(composer)
                    Updater.update(NodeSetters.setModifier, composer, materialized)
                    composer.startReplaceGroup(-628637328)
                    val iterator = items.iterator()
                    while (iterator.hasNext()) {
                        StationShortcutButton(iterator.next() as ShortcutItem, WeightModifier(1.0f, true), composer, 48)
                    }
                    composer.endGroup(false)
                    composer.endGroup(true)
                    composer.endGroup(false)
                }
            } else {
                composer.skipToGroupEnd()
            }
            val scope = composer.endRestartGroup()
            if (scope != null) {
                scope.block = StationShortcutsRestart(station, flags, compact, onMetro, onNetwork, onMap, changed)
            }
        }

        /**
         * Appends a PaddingElement with value after the existing chain.
         */
        @JvmStatic
        fun withPadding(modifier: ModifierChain, value: Float): ModifierChain {
            return modifier.then(PaddingElement(value))
        }

        /**
         * Lays out the shortcut items in a full-width constrained box whose content lambda
         * receives the density, a text measurer and the caption style.
         */
        @JvmStatic
        fun ShortcutGrid(items: List<*>, composer: ComposeContext, changed: Int) {
            composer.startRestartGroup(-949813278)
            val dirty = (if (composer.changed(items)) 4 else 2) or changed
            if (composer.shouldRun(dirty and 1, (dirty and 3) != 2)) {
                val density = composer.consume(UiLocals.density) as ScreenDensity
                val measurer = UiKit.textMeasurer(composer)
                val style = (composer.consume(TypographyLocals.typography) as TypographyTheme).caption
                ComposeKit.constrainedBox(
                    Sizing.fillWidth, null,
                    ComposeKit.rememberLambda(-1766183624, ShortcutGridContent(density, items, measurer, style, 2.toByte()), composer),
                    composer, 3078, 6
                )
            } else {
                composer.skipToGroupEnd()
            }
            val scope = composer.endRestartGroup()
            if (scope != null) {
                scope.block = ShortcutGridRestart(changed, items)
            }
        }

        /**
         * Appends a CallbackElement wrapping callback after the existing chain.
         */
        @JvmStatic
        fun withNodeCallback(modifier: ModifierChain, callback: Callback1): ModifierChain {
            return modifier.then(CallbackElement(callback))
        }

        /**
         * Measuring variant of the service row: label width with the body style, range width with
         * the style copy shared with ServiceTimeRange, and a 12-unit gap in pixels, all passed to
         * ServiceMeasuredContent.
         */
        @JvmStatic
        fun ServiceRowMeasured(service: DirectionService, composer: ComposeContext, changed: Int) {
            composer.startRestartGroup(17192961)
            val dirty = (if (composer.changedInstance(service)) 4 else 2) or changed
            if (composer.shouldRun(dirty and 1, (dirty and 3) != 2)) {
                val palette = composer.consume(ThemeLocals.colorScheme) as ColorPalette
                val style = (composer.consume(TypographyLocals.typography) as TypographyTheme).body
                val density = composer.consume(UiLocals.density) as ScreenDensity
                val measurer = UiKit.textMeasurer(composer)
                val range = StringKit.join(service.firstTime, " ~ ", service.lastTime)
                val labelWidth = (TextSizer.measure(measurer, service.label, style, 0L, 1012).size shr 32).toInt()
                val rangeWidth = (TextSizer.measure(
                    measurer, range,
                    TextAppearance.copyOf(style, 0L, 0L, null, null, 0L, 0L, null, 0, 16777151), 0L, 1012
                ).size shr 32).toInt()
                // roundToPx converts 12 units to whole pixels using the current density.
                val gap = density.roundToPx(12.0f)
                ComposeKit.constrainedBox(
                    Sizing.fillWidth, null,
                    ComposeKit.rememberLambda(
                        606975851, ServiceMeasuredContent(labelWidth, gap, rangeWidth, service, palette, style), composer
                    ),
                    composer, 3078, 6
                )
            } else {
                composer.skipToGroupEnd()
            }
            val scope = composer.endRestartGroup()
            if (scope != null) {
                scope.block = SimpleRestart(service, changed, 7.toByte())
            }
        }

        /**
         * Throws IndexOutOfBoundsException for any negative index, naming the caller through name;
         * zero and positive values pass.
         */
        @JvmStatic
        fun checkIndex(index: Int, name: String) {
            if (index < 0) {
                throw IndexOutOfBoundsException(
                    "Illegal index " + index + ", " + name + " expects only non-negative indices"
                )
            }
        }

        /**
         * Clickable row that opens a direction's timetable. It draws nothing when the direction's
         * first service has no timetableId; otherwise a click calls onOpen through OpenTimetable
         * with the line index, line, direction and timetable id.
         */
        @JvmStatic
        fun DirectionTimetableButton(
            line: StationLine,
            lineIndex: Int,
            stationName: String,
            direction: LineDirection,
            expanded: Boolean,
            onOpen: Callback4,
            composer: ComposeContext,
            changed: Int
        ) {
            composer.startRestartGroup(166013494)
            val dirty = changed or (if (composer.changedInstance(line)) 4 else 2) or
                (if (composer.changedInt(lineIndex)) 32 else 16) or
                (if (composer.changed(stationName)) 256 else 128) or
                (if (composer.changedInstance(direction)) 2048 else 1024) or
                (if (composer.changedBoolean(expanded)) 16384 else 8192) or
                (if (composer.changedInstance(onOpen)) 131072 else 65536)
            var scope: ScopeUpdater?
            val restart: DirectionButtonRestart
            if (composer.shouldRun(dirty and 1, (0x12493 and dirty) != 74898)) {
                val palette = composer.consume(ThemeLocals.colorScheme) as ColorPalette
                val service = CollectionOps.firstOrNull(direction.services) as DirectionService?
                val timetableId: Int?
                if (service != null) {
                    timetableId = service.timetableId
                } else {
                    timetableId = null
                }
                // The early path ends the restart group itself and returns, storing a restart
                // block with tag 0 so the call can run again; the normal path stores one with tag
                // 1.
                if (timetableId == null) {
                    scope = composer.endRestartGroup()
                    if (scope != null) {
                        val skipped = DirectionButtonRestart(
                            line, lineIndex, stationName, direction, expanded, onOpen, changed, 0.toByte()
                        )
                        scope.block = skipped
                        return
                    }
                    return
                }
                val timetable: Int = timetableId
                val description = ResourceKit.format(
                    R.string.station_detail_open_timetable, arrayOf<Any?>(stationName, line.name, direction.name), composer
                )
                // The click lambda is rebuilt when onOpen or lineIndex reads changed, or when
                // line, direction or the timetable id change.
                val clickChanged = ((0x70000 and dirty) == 131072) or ((dirty and 0x70) == 32) or
                    composer.changedInstance(line) or composer.changedInstance(direction) or composer.changedInt(timetable)
                var click = composer.rememberedValue()
                val empty = SlotMarkers.empty
                if (clickChanged || click === empty) {
                    click = OpenTimetable(onOpen, lineIndex, line, direction, timetable)
                    composer.updateRememberedValue(click)
                }
                val onClick = click as Callback0
                val buttonModifier = Sizing.heightIn(Sizing.fillWidth, 56.0f, 0.0f, 2)
                val labelChanged = composer.changed(description)
                var semantics = composer.rememberedValue()
                if (labelChanged || semantics === empty) {
                    semantics = LabelSemantics(description, 15.toByte())
                    composer.updateRememberedValue(semantics)
                }
                // Semantics are merged into the button, and the surface is transparent with no
                // content color of its own.
                SurfaceKit.clickableSurface(
                    onClick, SemanticsKit.semantics(buttonModifier, true, semantics as Callback1), false, null,
                    ColorOps.transparent, 0L, 0.0f, null, null,
                    ComposeKit.rememberLambda(2103151755, DirectionButtonContent(direction, palette, expanded, 3.toByte()), composer),
                    composer, 24576, 1004
                )
            } else {
                composer.skipToGroupEnd()
            }
            scope = composer.endRestartGroup()
            if (scope == null) {
                return
            }
            restart = DirectionButtonRestart(line, lineIndex, stationName, direction, expanded, onOpen, changed, 1.toByte())
            scope.block = restart
        }

        /**
         * Returns the host View for a modifier node, looked up from its owner; a detached node
         * goes to Preconditions.illegalState first.
         */
        @JvmStatic
        fun hostViewOf(holder: NodeHolder): View {
            if (!(holder as ModifierNode).node.attached) {
                Preconditions.illegalState("Cannot get View because the Modifier node is not currently attached.")
            }
            return ViewLookup.hostView(NodeLookup.ownerOf(holder)) as View
        }

        /**
         * Station header: name, optional sub name and line badges in a column, merged for
         * accessibility under one description built from the full name and the comma-joined line
         * names.
         */
        @JvmStatic
        fun StationIdentity(station: StationInfo, composer: ComposeContext, changed: Int) {
            // The station fields are read once, before the group opens.
            val subName = station.subName
            val name = station.name
            val lines = station.lines
            composer.startRestartGroup(1615369419)
            val dirty = changed or (if (composer.changedInstance(station)) 4 else 2)
            if (composer.shouldRun(dirty and 1, (dirty and 3) != 2)) {
                val palette = composer.consume(ThemeLocals.colorScheme) as ColorPalette
                var mapper = composer.rememberedValue()
                val empty = SlotMarkers.empty
                if (mapper === empty) {
                    // The line name mapper is created once and reused.
                    mapper = LineNameMapper(11.toByte())
                    composer.updateRememberedValue(mapper)
                }
                val lineNames = CollectionOps.joinToString(lines, ", ", null, null, mapper as Callback1, 30)
                val fullName: String
                // The sub name is shown, and used in the full name, only when it is not blank and
                // differs from the name; for name "A" with sub name "A" only "A" appears.
                if (!TextChecks.isBlank(subName) && subName != name) {
                    composer.startReplaceGroup(-1637908831)
                    fullName = ResourceKit.format(
                        R.string.station_detail_name_with_sub_name, arrayOf<Any?>(name, subName), composer
                    )
                    composer.endGroup(false)
                } else {
                    composer.startReplaceGroup(-1637757892)
                    composer.endGroup(false)
                    fullName = name
                }
                val description = ResourceKit.format(
                    R.string.station_detail_identity_description, arrayOf<Any?>(fullName, lineNames), composer
                )
                val fill = Sizing.fillWidth
                val descriptionChanged = composer.changed(description)
                var semantics = composer.rememberedValue()
                if (descriptionChanged || semantics === empty) {
                    semantics = LabelSemantics(description, 14.toByte())
                    composer.updateRememberedValue(semantics)
                }
                val columnModifier = SemanticsKit.mergedSemantics(fill, semantics as Callback1)
                val horizontal = Alignments.horizontalStart
                val policy = ColumnKit.policy(SpacedArrangement(6.0f, true, Checks(0.toByte())), horizontal, composer, 54)
                val keyHash = composer.compoundKeyHash.hashCode()
                val locals = composer.currentLocalMap()
                val materialized = ModifierKit.materialize(composer, columnModifier)
                composer.startReusableNode()
                if (composer.inserting) {
                    composer.createNode(NodeFactories.layoutNode)
                } else {
                    composer.useNode()
                }
                Updater.update(NodeSetters.setPolicy, composer, policy)
                Updater.update(NodeSetters.setLocals, composer, locals)
                Updater.update(NodeSetters.setHash, composer, keyHash)
                Updater.reconcile(composer)
                Updater.update(NodeSetters.setModifier, composer, materialized)
                val nameColor = palette.onSurface
                val nameSize = UnitKit.sp(24)
                val nameLineHeight = UnitKit.sp(32)
                TextKit.text(
                    name, null, nameColor, nameSize, FontWeights.medium, 0L, TextAlignment(3), nameLineHeight, 0, false,
                    0, 0, null, composer, 1597440, 48, 258986
                )
                if (!TextChecks.isBlank(subName) && subName != name) {
                    composer.startReplaceGroup(849484213)
                    val subColor = ColorOps.withAlpha(0.64f, palette.onSurface)
                    val subStyle = (composer.consume(TypographyLocals.typography) as TypographyTheme).body
                    TextKit.text(
                        subName, null, subColor, 0L, null, 0L, TextAlignment(3), 0L, 0, false, 0, 0, subStyle, composer,
                        0, 0, 130042
                    )
                    composer.endGroup(false)
                } else {
                    composer.startReplaceGroup(849720929)
                    composer.endGroup(false)
                }
                // Badges are emitted only for a non-empty line list.
                if (!lines.isEmpty()) {
                    composer.startReplaceGroup(849775954)
                    PaddingKit.flowRow(
                        PaddingKit.paddingSides(ModifierRoot.instance, 0.0f, 4.0f, 0.0f, 0.0f, 13),
                        SpacedArrangement(8.0f, true, AlignedArrangement(horizontal, 1.toByte())),
                        SpacedArrangement(8.0f, true, Checks(0.toByte())),
                        null, 0, 0,
                        ComposeKit.rememberLambda(-1931293704, LineBadges(station, 1.toByte()), composer),
                        composer, 1573302, 56
                    )
                    composer.endGroup(false)
                } else {
                    composer.startReplaceGroup(850251649)
                    composer.endGroup(false)
                }
                composer.endGroup(true)
            } else {
                composer.skipToGroupEnd()
            }
            val scope = composer.endRestartGroup()
            if (scope != null) {
                scope.block = SimpleRestart(station, changed, 6.toByte())
            }
        }

        /**
         * Chains an orientation-specific scroll clip and a ScrollableElement after modifier;
         * Axis.Vertical selects ScrollClips.vertical and any other orientation the horizontal
         * clip.
         */
        @JvmStatic
        fun scrollableModifier(
            modifier: ModifierChain,
            state: ScrollPosition,
            orientation: Axis,
            overscroll: EdgeEffect,
            enabled: Boolean,
            fling: FlingSpec,
            interactions: InteractionFeed,
            bringIntoView: BringIntoViewHandler
        ): ModifierChain {
            val vertical = Axis.Vertical
            val root = ModifierRoot.instance
            return modifier.then(
                if (orientation == vertical) {
                    EffectKit.scrollOrientation(root, ScrollClips.vertical)
                } else {
                    EffectKit.scrollOrientation(root, ScrollClips.horizontal)
                }
            ).then(ScrollableElement(overscroll, fling, interactions, orientation, state, bringIntoView, enabled, false))
        }
    }

    /**
     * Defaults to false for every descriptor; subclasses can override per descriptor.
     */
    open fun shouldEncodeDefaults(descriptor: CityTextHolder): Boolean {
        return false
    }

    /**
     * Adapts the listener-typed overload to buildTypedClient by casting both listeners to
     * Callback; a listener that is not a Callback fails with ClassCastException.
     */
    open fun buildClient(
        context: Context,
        looper: Looper,
        settings: SettingsModule,
        options: Any?,
        connected: ConnectedListener,
        failed: FailedListener
    ): ClientHandle {
        return buildTypedClient(context, looper, settings, options, connected as Callback, failed as Callback)
    }

    open fun buildTypedClient(
        context: Context,
        looper: Looper,
        settings: SettingsModule,
        options: Any?,
        connected: Callback,
        failed: Callback
    ): ClientHandle {
        // The base class builds no client; buildClient ends here unless a subclass overrides
        // buildTypedClient.
        throw UnsupportedOperationException("buildClient must be implemented")
    }

    /**
     * Inline values keep using this encoder by default.
     */
    open fun encodeInline(descriptor: CityTextHolder): CoroutineRunner {
        return this
    }

    /**
     * The position is announced first, then the element's own descriptor selects the encoder for
     * its value.
     */
    fun encodeInlineElement(descriptor: ComposeHelper, index: Int): CoroutineRunner {
        encodeElement(descriptor, index)
        return encodeInline(descriptor.elementDescriptor(index))
    }

    /**
     * Like the other element helpers: encodeElement first, then the value.
     */
    fun encodeIntElement(index: Int, value: Int, descriptor: CityTextHolder) {
        encodeElement(descriptor, index)
        encodeInt(value)
    }

    fun encodeLongElement(descriptor: CityTextHolder, index: Int, value: Long) {
        encodeElement(descriptor, index)
        encodeLong(value)
    }

    /**
     * Nullable-aware element write: when the serializer's descriptor is not nullable, a null value
     * becomes encodeNull and a non-null one goes to the serializer; a nullable descriptor receives
     * the value, null included, and handles null itself.
     */
    open fun encodeNullableSerializableElement(
        descriptor: CityTextHolder,
        index: Int,
        serializer: PlanSerializer,
        value: Any?
    ) {
        encodeElement(descriptor, index)
        when (serializer.descriptor().isNullable()) {
            false -> {
                if (value == null) {
                    encodeNull()
                } else {
                    encodeSerializableValue(serializer, value)
                }
            }

            true -> encodeSerializableValue(serializer, value)
        }
    }

    fun encodeSerializableElement(descriptor: CityTextHolder, index: Int, serializer: PlanSerializer, value: Any?) {
        encodeElement(descriptor, index)
        encodeSerializableValue(serializer, value)
    }

    fun encodeStringElement(descriptor: CityTextHolder, index: Int, value: String) {
        encodeElement(descriptor, index)
        encodeString(value)
    }

    /**
     * Does nothing by default; encoders that need a closing step override it.
     */
    open fun endStructure(descriptor: CityTextHolder) {}

    /**
     * Returns the encoder used for the structure's elements, which may be this instance or another
     * one.
     */
    abstract fun beginStructure(descriptor: CityTextHolder): CoroutineRunner

    abstract fun encodeBoolean(value: Boolean)

    abstract fun encodeByte(value: Byte)

    abstract fun encodeChar(value: Char)

    abstract fun encodeDouble(value: Double)

    /**
     * Called by the element helpers above before each value, with the element's index in
     * descriptor.
     */
    abstract fun encodeElement(descriptor: CityTextHolder, index: Int)

    /**
     * Enums are written by their index in the descriptor.
     */
    abstract fun encodeEnum(descriptor: CityTextHolder, index: Int)

    abstract fun encodeFloat(value: Float)

    abstract fun encodeInt(value: Int)

    abstract fun encodeLong(value: Long)

    abstract fun encodeNull()

    abstract fun encodeSerializableValue(serializer: PlanSerializer, value: Any?)

    abstract fun encodeShort(value: Short)

    abstract fun encodeString(value: String)

    abstract fun serializersModule(): SettingsModule
}
