/*
 * Static helpers for an app that prices rides and connections between stops on lines. They cover
 * rank labels and dates, code triples resolved to station ids through maps built from TransitData
 * tables, keying and pricing route plans, theme colors, process information, int pairs packed into
 * longs, and a set of restartable composable renderers. The station lookup runs from
 * findTransferFare through normalizeTriple and buildNameToIdMap, which itself calls
 * buildLineStopMap, to matchStopPair. Every renderer starts a restart group and packs change flags
 * for its parameters into an int, three bits per parameter. It skips its body when every slot
 * reports unchanged, and installs a restart block holding its original arguments. Several
 * renderers delegate to another: renderNavigationHost to renderNavigationDispatcher,
 * renderTitleSection to renderSection, renderNavigationIcon to renderScaffold, and renderStatusRow
 * to renderProgressRow.
 */
package unnamed;

import android.app.ActivityManager;
import android.app.Application;
import android.content.Context;
import android.content.res.Resources;
import android.graphics.Color;
import android.os.Build;
import android.util.TypedValue;
import android.view.View;

import com.jalvovia.sytevan.R;

import java.time.LocalDate;
import java.util.ArrayList;
import java.util.Iterator;
import java.util.LinkedHashMap;
import java.util.LinkedHashSet;
import java.util.List;
import java.util.Locale;
import java.util.Map;
import java.util.Objects;
import java.util.Set;
import java.util.WeakHashMap;

public abstract class RankingUtils {

    public static CachedStyle primaryCache;
    public static CachedStyle secondaryCache;
    public static CachedStyle tertiaryCache;

    /**
     * Returns the score's value unchanged unless the period is OPENING. In that case the value is
     * inserted into the rank_opening_format string through context.getString. getRankDisplayText
     * relies on this for the OPENING case.
     */
    public static final String formatRankLabel(RankScore rankScore, Context context) {
        RankPeriod period = rankScore.period;
        String periodLabel = rankScore.value;
        if (period == RankPeriod.OPENING)
            periodLabel = context.getString(R.string.rank_opening_format, periodLabel);
        return periodLabel;
    }

    /**
     * Builds a fresh AnimatableState, sets its key strength to WEAK and wraps it in a
     * ConfigHolder3. If a strength is already present, Logger2.raise is called with that strength
     * in the message and null is returned.
     */
    public static ConfigHolder3 createWeakKeyCache() {
        AnimatableState state = new AnimatableState((byte) 0, false);
        ReferenceStrength strength = (ReferenceStrength) state.keyStrength;
        if (strength == null) {
            state.keyStrength = ReferenceStrengths.WEAK;
            return new ConfigHolder3(state);
        }
        Logger2.raise(MathUtils.formatMessage("Key strength was already set to %s", strength));
        return null;
    }

    /**
     * Sorts the rankings lazily with ComparatorLambda and maps each element through MapperLambda.
     * It then keeps at most the first 20 mapped items and materializes them into a list. Fewer
     * than 20 inputs give a shorter list, and an empty input gives an empty list.
     */
    public static final List takeTop20(List rankings) {
        return SequenceExtensions.toList(SequenceExtensions.take(new TransformedSequence(SequenceExtensions
                .sortedSequence(new IterableWrapper(rankings, (byte) 0), new ComparatorLambda((byte) 9)),
                new MapperLambda((byte) 4), (byte) 0), 20));
    }

    /**
     * Canonicalizes a code triple so lookups ignore case and surrounding spaces. Kind is trimmed
     * and lowercased; both codes are trimmed and uppercased. Locale.ROOT keeps the result
     * independent of the device locale. Returns null when any part ends up empty or when both
     * codes are equal after normalization. For example, kind " Rail " with codes "ab" and " AB"
     * gives null, while codes "ab" and "cd" give ("rail", "AB", "CD").
     */
    public static final CodeTriple normalizeTriple(CodeTriple triple) {
        String first = StringSplitter.trimmed(triple.kind).toString().toLowerCase(Locale.ROOT);
        String second = StringSplitter.trimmed(triple.fromCode).toString().toUpperCase(Locale.ROOT);
        String third = StringSplitter.trimmed(triple.toCode).toString().toUpperCase(Locale.ROOT);
        CodeTriple result = new CodeTriple(first, second, third);
        return first.length() == 0 || second.length() == 0 || third.length() == 0 || second.equals(third)
                ? null : result;
    }

    /**
     * Reads today's date through LocalDate.now. For English it joins year, month and day with
     * hyphens, each padded by StringSplitter.padStart to widths 4, 2 and 2. For any other language
     * it writes the unpadded numbers followed by 年, 月 and 日. The result is then inserted into the
     * rank_as_of string.
     */
    public static String formatAsOfDate(Context context, SiteLanguage language) {
        LocalDate date = LocalDate.now();
        DateLabels dateLabels = DateLabels.INSTANCE;
        int year = date.getYear();
        int month = date.getMonthValue();
        int day = date.getDayOfMonth();
        String dateStr = language == SiteLanguage.En ?
                StringSplitter.padStart(4, String.valueOf(year)) + "-" +
                        StringSplitter.padStart(2, String.valueOf(month)) + "-" +
                        StringSplitter.padStart(2, String.valueOf(day)) :
                year + "年" + month + "月" + day + "日";
        String formatted = context.getString(R.string.rank_as_of, dateStr);
        return formatted;
    }

    /**
     * Decodes the JSON tree into the type described by planSerializer. A TreeDecoder is built over
     * the parser and tree, with the serializer's descriptor in two argument positions and the
     * optional discriminator. It is then asked to decode with that same serializer.
     */
    public static final Object launchFlow(
            JsonParser jsonParser, String nullableDiscriminator, JsonTree tree, PlanSerializer planSerializer
    ) {
        TypeDescriptor descriptor = planSerializer.descriptor();
        return new TreeDecoder(
                jsonParser, tree, descriptor, nullableDiscriminator, descriptor
        ).decode(planSerializer);
    }

    /**
     * Composes a LifecycleTracker for the current screen owner and returns it. Each of the three
     * remember steps rebuilds its value only when an input reports a change or nothing is stored
     * yet. So the tracker is recreated when the owner changes, the registration callback when
     * tracker or owner change, and the coroutine when tracker or dependency change.
     */
    public static final LifecycleTracker bindCache(
            final LifecycleStage dependency, UiComposer composer
    ) {
        ScreenOwner owner = (ScreenOwner) composer.consume(OwnerLocals.LOCAL_OWNER);
        boolean invalidate = composer.changed(owner);
        Object observer = composer.rememberedValue();
        Object empty = Empty.VALUE;
        if (invalidate || observer == empty) {
            observer = new LifecycleTracker();
            composer.updateRememberedValue(observer);
        }
        LifecycleTracker cache = (LifecycleTracker) observer;
        // The non-short-circuit | makes both changedInstance calls run on every pass, not just the
        // first.
        invalidate = composer.changedInstance(cache) | composer.changedInstance(owner);
        observer = composer.rememberedValue();
        if (invalidate || observer == empty) {
            observer = new MultiActionLambda(owner, cache, (byte) 11);
            composer.updateRememberedValue(observer);
        }
        RouteUiKt.rememberLambda2(cache, owner, (ActionCallback) observer, composer);
        // The dependency is compared by its ordinal. A different stage therefore rebuilds the
        // coroutine even when the tracker instance is the same.
        invalidate = composer.changedInstance(cache) | composer.changedInt(dependency.ordinal());
        observer = composer.rememberedValue();
        if (invalidate || observer == empty) {
            observer = new TransitPlanCoroutine(cache, dependency, null, (byte) 11);
            composer.updateRememberedValue(observer);
        }
        RouteUiKt.rememberEffect2(cache, dependency, (SuspendFunction2) observer, composer);
        return cache;
    }

    /**
     * Normalizes the triple, trims and lowercases the requested kind, then matches both against a
     * code-to-station map. That map is rebuilt from searchIndex on every call. Null comes back for
     * a triple rejected by normalizeTriple, a kind mismatch, an unknown code, or two codes that
     * resolve to the same station.
     */
    public static final TransferMatch findTransferFare(
            CodeTriple triple, String kind, TransitData searchIndex
    ) {
        CodeTriple normalized = normalizeTriple(triple);
        if (normalized == null) return null;
        String normalizedAlt = StringSplitter.trimmed(kind).toString().toLowerCase(Locale.ROOT);
        return matchStopPair(normalized, normalizedAlt, buildNameToIdMap(searchIndex));
    }

    /**
     * Expects normalized input. The kind must match exactly (null-safe), and codes are looked up
     * as given, so they must be uppercase to hit keys from buildNameToIdMap. A TransferMatch is
     * returned only when the ids differ. For example, "AB"→5 with "CD"→5 gives null, while "AB"→5
     * with "CD"→9 gives a match of 5 and 9.
     */
    public static final TransferMatch matchStopPair(
            CodeTriple triple, String kind, LinkedHashMap codeToId
    ) {
        if (!RouteUiKt.equalsNullSafe(triple.kind, kind)) return null;
        Integer fromId = (Integer) codeToId.get(triple.fromCode);
        if (fromId == null) return null;
        int fromInt = fromId;
        Integer toId = (Integer) codeToId.get(triple.toCode);
        if (toId == null) return null;
        int toInt = toId;
        return fromInt != toInt ? new TransferMatch(triple, fromInt, toInt) : null;
    }

    /**
     * Takes the receiver's bounds from StringResources.bounds and converts the top-left and
     * bottom-right corners to window coordinates. It then builds a rectangle from the two
     * converted points, each held as a long packing two float bit patterns.
     */
    public static final RectF2 calculateCenterOffset(Coordinates receiver) {
        RectF2 inset = StringResources.bounds(receiver, true);
        long topLeft = receiver.toWindow(inset.topLeft());
        // The bottom-right point is packed by hand: right's raw float bits go into the high 32
        // bits and bottom's into the low 32. Masking with 0xFFFFFFFFL stops a negative low bit
        // pattern from sign-extending over the high half.
        long bottomRight = receiver.toWindow((long) Float.floatToRawIntBits(inset.right) << 32 | Float.floatToRawIntBits(inset.bottom) & 0xFFFFFFFFL);
        return Geometry.rectOf(topLeft, bottomRight);
    }

    /**
     * Maps each station's trimmed, uppercased uno code to its id. Only stations whose id appears
     * on a line kept by buildLineStopMap are included. Stations are visited in list order; when
     * two rows share a code, the later id replaces the earlier while the key keeps its first
     * position.
     */
    public static final LinkedHashMap buildNameToIdMap(TransitData searchIndex) {
        // Flattens every line's station list into one set, so a station served by several lines
        // appears once and membership checks stay fast.
        Set routeIds = Collections2.toSet(CollectionSizes.flatten((Iterable) buildLineStopMap(searchIndex).values()));

        IterableWrapper stops = Collections2.asIterable((List) searchIndex.stations);
        FilteredSequence filtered = new FilteredSequence(
                stops, true, new MembershipFilter(routeIds, (byte) 2));
        LinkedHashMap result = new LinkedHashMap();

        FilteredIterator iterator = new FilteredIterator(filtered);
        while (iterator.hasNext()) {
            StationRow row = (StationRow) iterator.next();
            String key = StringSplitter.trimmed(row.uno).toString().toUpperCase(Locale.ROOT);
            result.put(key, row.id);
        }
        return result;
    }

    /**
     * Returns, for each line whose kind is 0, the ordered list of distinct station ids reached
     * through its line stops. It indexes platforms by key, collects the ids of kind-0 lines, then
     * resolves each line stop of such a line to its platform. The platform's station id is
     * appended to that line's list.
     */
    public static final LinkedHashMap buildLineStopMap(TransitData searchIndex) {
        Iterable routeStops = (List) searchIndex.platforms;
        // Sizes the platform map from the list size, using 10 when the size is unknown, and never
        // below 16.
        int capacity = MapSizes.capacity(CollectionSizes.collectionSizeOrDefault(routeStops, 10));
        Map metrokMap = new LinkedHashMap(capacity < 16 ? 16 : capacity);
        for (Object item : routeStops) {
            metrokMap.put(((Platform) item).key, item);
        }

        Iterable routes = (List) searchIndex.lines;
        List trainRoutes = new ArrayList();
        for (Object item : routes) {
            if (((LineRow) item).kind == 0) {
                trainRoutes.add(item);
            }
        }

        // A set of line ids makes the per-stop check below a hash lookup instead of a scan of the
        // filtered list.
        Set trainRouteIds = new LinkedHashSet();
        for (Object index : trainRoutes) {
            trainRouteIds.add(((LineRow) index).id);
        }

        LinkedHashMap result = new LinkedHashMap();
        for (LineStop route : (List<LineStop>) searchIndex.lineStops) {
            if (!trainRouteIds.contains(route.lineId)) continue;
            // The platform comes from JsonFieldReader.getValue over the platform map, and its
            // station id is read without a null check.
            Platform station = (Platform) JsonFieldReader.getValue(route.platformKey, metrokMap);

            Integer key = route.lineId;
            Object list = result.get(key);
            if (list == null) {
                // When the line has no list yet, newListFor supplies one for this key; ids are
                // added only to the list it returns.
                list = Formatter2.newListFor(result, key);
            }

            List lines = (List) list;

            // Keeps each station once per line even when several of its platforms are on that
            // line. The first occurrence fixes the position, and the check is a linear scan of
            // that line's list.
            if (!lines.contains(station.stationId))
                lines.add(Integer.valueOf(station.stationId));
        }

        return result;
    }

    /**
     * Asks the resources which package owns the common_google_play_services_unknown_issue string
     * id and returns that name. If the id cannot be resolved, the NotFoundException is caught and
     * the context's own package name is returned.
     */
    public static String getResourcePackage(Context context) {
        try {
            return context.getResources().getResourcePackageName(R.string.common_google_play_services_unknown_issue);
        } catch (Resources.NotFoundException unused) {
            return context.getPackageName();
        }
    }

    /**
     * Places n in the high 32 bits with the low half zero. For example, 3 becomes
     * 0x0000000300000000, and -1 sign-fills to 0xFFFFFFFF00000000.
     */
    public static final long packHighInt(int n) {
        int base = PackedInts.BASE;
        return (long) n << 32;
    }

    /**
     * Restartable composable that remembers an OwnerObserver for the owner's current value and
     * passes it to renderSection. Slots the caller left zero in n are filled with 4 when the
     * argument differs from the last composition and 2 when it does not. The owner slot is always
     * marked 128, so the owner takes no part in skipping. When defaults are evaluated, the owner
     * is replaced by the LOCAL_OWNER value.
     */
    public static final void renderTitleSection(
            final Boolean bool, final ItemsState items, ScreenOwner owner, final ActionCallback callback, UiComposer composer, final int n
    ) {
        composer.startRestartGroup(696924721);
        int n2 = n;
        if ((n & 6) == 0) {
            n2 |= (composer.changedInstance(bool) ? 4 : 2);
        }
        if ((n & 0x30) == 0) {
            n2 |= (composer.changedInstance(items) ? 32 : 16);
        }
        if ((n & 0x180) == 0) {
            n2 |= 128;
        }
        if ((n & 0xC00) == 0) {
            n2 |= (composer.changedInstance(callback) ? 2048 : 1024);
        }
        // The body is skipped only when bit 0 is clear and each of the four slots holds its
        // unchanged value. Those values, 0x2, 0x10, 0x80 and 0x400, sum to 0x492.
        if (composer.shouldExecute(n2 & 0x1, (n2 & 0x493) != 0x492)) {
            composer.startDefaults();
            if ((n & 0x1) == 0x0 || composer.getDefaultsInvalid()) {
                owner = (ScreenOwner) composer.consume(OwnerLocals.LOCAL_OWNER);
            } else {
                composer.skipToGroupEnd();
            }
            // Clears bits 7 to 9, the owner's slot, because the owner may have just been re-read
            // from the local and the caller's flag for it no longer applies.
            final int n3 = n2 & 0xFFFFFC7F;
            composer.endDefaults();
            // The observer is rebuilt when bool, items or owner changed. bool and items are not
            // passed on, so they act only as keys for this rebuild.
            final boolean b = composer.changed(bool) | composer.changed(items) | composer.changed(owner);
            Object remembered = composer.rememberedValue();
            if (b || remembered == Empty.VALUE) {
                remembered = new OwnerObserver(owner.current());
                composer.updateRememberedValue(remembered);
            }
            // Shifting right by 3 moves the callback slot from bits 10 to 12 down to bits 7 to 9,
            // renderSection's third slot. For example, a changed flag of 2048 becomes 256.
            renderSection(owner, (OwnerObserver) remembered, callback, composer, (n3 >> 3 & 0x380));
        } else {
            composer.skipToGroupEnd();
        }
        final RestartScope s = composer.endRestartGroup();
        // The restart block captures the original n rather than the computed flags, so a restart
        // recomputes every comparison.
        if (s != null)
            s.block = new TitleSectionRestart(bool, items, owner, callback, n, (byte) 7);
    }

    /**
     * Restartable composable that remembers an ActionDispatcher built from owner, observer and
     * callback. It registers the dispatcher through RouteUiKt.rememberLambda2, keyed on owner and
     * observer. The dispatcher is rebuilt on a new observer or owner instance, or when the
     * callback slot holds 0x100, its changed value.
     */
    public static final void renderSection(
            final ScreenOwner owner, final OwnerObserver observer, final ActionCallback callback, UiComposer composer, final int n
    ) {
        composer.startRestartGroup(228371534);
        int n2 = n;
        if ((n & 6) == 0) {
            n2 |= (composer.changedInstance(owner) ? 4 : 2);
        }
        if ((n & 0x30) == 0) {
            n2 |= (composer.changedInstance(observer) ? 32 : 16);
        }
        if ((n & 0x180) == 0) {
            n2 |= (composer.changedInstance(callback) ? 256 : 128);
        }
        // With three slots the unchanged value is 0x2 + 0x10 + 0x80 = 0x92; any changed slot or a
        // set bit 0 forces execution.
        if (composer.shouldExecute(n2 & 0x1, (n2 & 0x93) != 0x92)) {
            final boolean b = composer.changedInstance(observer) | (n2 & 0x380) == 0x100 | composer.changedInstance(owner);
            Object remembered = composer.rememberedValue();
            if (b || remembered == Empty.VALUE) {
                remembered = new ActionDispatcher((byte) 11, owner, observer, callback, false);
                composer.updateRememberedValue(remembered);
            }
            RouteUiKt.rememberLambda2(owner, observer, (ActionCallback) remembered, composer);
        } else {
            composer.skipToGroupEnd();
        }
        final RestartScope s = composer.endRestartGroup();
        if (s != null)
            s.block = new SectionRestart(owner, observer, callback, n, (byte) 9);
    }

    /**
     * Calls renderNavigationDispatcher with inProgress fixed to false and two callbacks created
     * once. Those callbacks are remembered without keys, so the same instances serve this call
     * site for its whole life.
     */
    public static final void renderNavigationHost(
            final NavigationState state, final boolean enabled, final Callback onCancel, final Callback onComplete, UiComposer composer, final int n
    ) {
        composer.startRestartGroup(1220469155);
        int n2 = n;
        if ((n & 6) == 0) {
            n2 |= (composer.changed(state) ? 4 : 2);
        }
        if ((n & 0x30) == 0) {
            n2 |= (composer.changedBoolean(enabled) ? 32 : 16);
        }
        if ((n & 0x180) == 0) {
            n2 |= (composer.changedInstance(onCancel) ? 256 : 128);
        }
        if ((n & 0xC00) == 0) {
            n2 |= (composer.changedInstance(onComplete) ? 2048 : 1024);
        }
        if (composer.shouldExecute(n2 & 0x1, (n2 & 0x493) != 0x492)) {
            Object startAction = composer.rememberedValue();
            if (startAction == Empty.VALUE) {
                startAction = new RouteDefaultsProvider((byte) 28);
                composer.updateRememberedValue(startAction);
            }
            Callback onStart = (Callback) startAction;
            Object progressAction = composer.rememberedValue();
            if (progressAction == Empty.VALUE) {
                progressAction = new SerializerInit((byte) 0);
                composer.updateRememberedValue(progressAction);
            }

            // Repacks flags into the dispatcher's layout. The state slot is copied as is. 0xDB0
            // fills the inProgress, onStart and onProgress slots with 0x30, 0x180 and 0xC00, so
            // the callee does not compare them. Shifting left by 9 moves enabled, onCancel and
            // onComplete from bits 4 to 12 into bits 13 to 21.
            renderNavigationDispatcher(state, false, onStart, (Callback) progressAction, enabled, onCancel, onComplete, composer,
                    (0xE000 & n2 << 9 | (n2 & 0xE | 0xDB0) | (0x70000 & n2 << 9) | (n2 << 9 & 0x380000)));
        } else {
            composer.skipToGroupEnd();
        }
        final RestartScope s = composer.endRestartGroup();
        if (s != null)
            s.block = new NavigationHostRestart(state, enabled, onCancel, onComplete, n);
    }

    /**
     * Connects a NavigationHandler for the state's current entry to the dispatcher of the nearest
     * DispatcherOwner. A remembered HandlerUpdater, handed to RouteUiKt.TopBarContent, carries
     * every argument into the handler. A remembered ActionDispatcher, registered with
     * rememberLambda for the state, links handler and dispatcher. When no DispatcherOwner is
     * found, Logger2.raise is called and the method returns at once.
     */
    public static final void renderNavigationDispatcher(
            final NavigationState state, final boolean inProgress, final Callback onStart,
            final Callback onProgress, final boolean enabled, final Callback onCancel,
            final Callback onComplete, UiComposer composer, final int n
    ) {
        composer.startRestartGroup(898330592);
        int n2 = n;
        if ((n & 6) == 0) {
            n2 |= (composer.changed(state) ? 4 : 2);
        }
        if ((n & 0x30) == 0) {
            n2 |= (composer.changedBoolean(inProgress) ? 32 : 16);
        }
        if ((n & 0x180) == 0) {
            n2 |= (composer.changedInstance(onStart) ? 256 : 128);
        }
        if ((n & 0xC00) == 0) {
            n2 |= (composer.changedInstance(onProgress) ? 2048 : 1024);
        }
        if ((n & 0x6000) == 0) {
            n2 |= (composer.changedBoolean(enabled) ? 16384 : 8192);
        }
        if ((n & 0x30000) == 0) {
            n2 |= (composer.changedInstance(onCancel) ? 131072 : 65536);
        }
        if ((n & 0x180000) == 0) {
            n2 |= (composer.changedInstance(onComplete) ? 1048576 : 524288);
        }
        // Seven slots give the unchanged value 0x92492, 0x2 repeated every three bits from bit 1.
        if (composer.shouldExecute(n2 & 0x1, (n2 & 0x92493) != 0x92492)) {
            DispatcherOwner dispatcherOwner;
            if ((dispatcherOwner = DispatcherLocals.current(composer)) == null) {
                Logger2.raise("No NavigationEventDispatcher was provided via LocalNavigationEventDispatcherOwner");
                return;
            }
            NavigationDispatcher dispatcher = dispatcherOwner.dispatcher();
            int n3 = n2 & 0xE;
            // b3 holds only when the state slot is 4, meaning the state changed; the handler is
            // then rebuilt from the state's current entry.
            final boolean b3 = n3 == 4;
            Object handlerValue = composer.rememberedValue();
            if (b3 || handlerValue == Empty.VALUE) {
                handlerValue = new NavigationHandler((NavigationEntry) state.entry.getValue(), new CacheStoreAction(state, (byte) 23));
                composer.updateRememberedValue(handlerValue);
            }
            final NavigationHandler handler = (NavigationHandler) handlerValue;
            final int n4 = n2;
            // The updater is rebuilt on a new handler instance or when any argument slot holds its
            // changed value, such as 0x20 for inProgress or 0x100000 for onComplete. The
            // non-short-circuit | evaluates every check.
            final boolean b4 = composer.changedInstance(handler) | (n4 & 0x70) == 0x20 | (n4 & 0x380) == 0x100 | (n4 & 0x1C00) == 0x800 | (0xE000 & n4) == 0x4000 | (0x70000 & n4) == 0x20000 | (0x380000 & n4) == 0x100000 | n3 == 4;
            Object updater = composer.rememberedValue();
            if (b4 || updater == Empty.VALUE) {
                updater = new HandlerUpdater(handler, inProgress, onStart, onProgress, enabled, onCancel, onComplete, state);
                composer.updateRememberedValue(updater);
            }
            RouteUiKt.TopBarContent((Callback) updater, composer);
            // The dispatcher action is rebuilt when the state changed or the handler or dispatcher
            // instance is new.
            final boolean b5 = b3 | composer.changedInstance(handler) | composer.changedInstance(dispatcher);
            Object action = composer.rememberedValue();
            if (b5 || action == Empty.VALUE) {
                action = new ActionDispatcher(state, handler, dispatcher, (byte) 20);
                composer.updateRememberedValue(action);
            }
            RouteUiKt.rememberLambda(state, (ActionCallback) action, composer);
        } else {
            composer.skipToGroupEnd();
        }
        final RestartScope s = composer.endRestartGroup();
        if (s != null)
            s.block = new NavigationDispatcherRestart(state, inProgress, onStart, onProgress, enabled, onCancel, onComplete, n);
    }

    /**
     * Lays out a dialog body as one outer node with up to three children, tagged by layoutId
     * "text", "action" and "dismissAction". Like renderMenu, it compares every argument on each
     * call without first checking n3 for caller-supplied flags. The action child gets actionColor
     * and textStyle as local values; the dismiss child gets only dismissActionColor.
     */
    public static final void renderAlertDialog(
            final ComposableBlock text, final ComposableBlock action, final ComposableBlock dismissAction, final TypographyStyle textStyle, final long actionColor,
            final long dismissActionColor, UiComposer composer, final int n3
    ) {
        composer.startRestartGroup(-931325388);
        int n4 = n3;

        n4 |= (composer.changedInstance(text) ? 4 : 2);

        n4 |= (composer.changedInstance(action) ? 32 : 16);

        n4 |= (composer.changedInstance(dismissAction) ? 256 : 128);

        n4 |= (composer.changed(textStyle) ? 2048 : 1024);

        n4 |= (composer.changedLong(actionColor) ? 16384 : 8192);

        n4 |= (composer.changedLong(dismissActionColor) ? 131072 : 65536);

        // Six slots give the unchanged value 0x12492, that is 0x2 at bits 1, 4, 7, 10, 13 and 16.
        if (composer.shouldExecute(n4 & 0x1, (n4 & 0x12493) != 0x12492)) {
            // leave room at the end only when there is no dismiss action
            final float n5 = (dismissAction == null) ? 8.0f : 0.0f;
            final ColorSpec a = SizeModifiers.paddingSides(ModifierCompanion.INSTANCE, 16.0f, 0.0f, n5, 0.0f, 10);
            // The measure policy is remembered without keys, so one LayoutLambda instance serves
            // every composition at this site.
            Object policy = composer.rememberedValue();
            if (policy == Empty.VALUE) {
                policy = new LayoutLambda((byte) 11);
                composer.updateRememberedValue(policy);
            }
            final MeasureRule measurePolicy = (MeasureRule) policy;
            final int hashCode = Long.hashCode(composer.compoundKeyHash);
            final CompositionLocalRef localMap = composer.currentLocalMap();
            final ColorSpec t = MetroUiKt.materializeModifier(composer, a);

            ComposeCompanion.COMPANION.getClass();

            // Every node here follows the same sequence. Start a reusable node, then create it
            // when inserting or reuse the existing one. Then set the measure policy and the local
            // map, the compound key hash only when inserting or when the stored value differs, and
            // finally the materialized modifier.
            composer.startReusableNode();
            if (composer.inserting) {
                composer.createNode(ComposeKeys.nodeFactory);
            } else {
                composer.useNode();
            }
            ByteUtils.update(EmptyValue2.measurePolicySetter, composer, measurePolicy);
            ByteUtils.update(EmptyValue2.localMapSetter, composer, localMap);
            if (composer.inserting || !RouteUiKt.equalsNullSafe(composer.rememberedValue(), hashCode))
                StringFormat.setCompositeKey(hashCode, composer, hashCode, EmptyValue2.keyHashSetter);

            ByteUtils.update(EmptyValue2.modifierSetter, composer, t);

            final ColorSpec n6 = SizeModifiers.paddingSymmetric(SizeModifiers.layoutId(ModifierCompanion.INSTANCE, "text"), 0.0f, 6.0f, 1);
            final MeasureRule c = ComposeHelper.boxPolicy(LanguageParser.topStart, false);
            final int hashCode2 = Long.hashCode(composer.compoundKeyHash);
            final CompositionLocalRef localMap2 = composer.currentLocalMap();
            final ColorSpec t2 = MetroUiKt.materializeModifier(composer, n6);

            composer.startReusableNode();
            if (composer.inserting) {
                composer.createNode(ComposeKeys.nodeFactory);
            } else {
                composer.useNode();
            }
            ByteUtils.update(EmptyValue2.measurePolicySetter, composer, c);
            ByteUtils.update(EmptyValue2.localMapSetter, composer, localMap2);

            if (composer.inserting || !RouteUiKt.equalsNullSafe(composer.rememberedValue(), hashCode2))
                StringFormat.setCompositeKey(hashCode2, composer, hashCode2, EmptyValue2.keyHashSetter);

            ByteUtils.update(EmptyValue2.modifierSetter, composer, t2);
            // Only the low three bits, the text slot, are forwarded so the content call can reuse
            // the comparison made for text.
            StringFormat.emitContent(n4 & 0xE, text, composer, true);

            // Present and absent branches open replace groups with different keys, so the composer
            // can tell the two tree shapes apart when the action appears or disappears.
            if (action != null) {
                composer.startReplaceGroup(-1014168049);

                final ColorSpec h = SizeModifiers.layoutId(ModifierCompanion.INSTANCE, "action");
                final MeasureRule c2 = ComposeHelper.boxPolicy(LanguageParser.topStart, false);
                final int hashCode3 = Long.hashCode(composer.compoundKeyHash);
                final CompositionLocalRef localMap3 = composer.currentLocalMap();
                final ColorSpec t3 = MetroUiKt.materializeModifier(composer, h);

                composer.startReusableNode();
                if (composer.inserting) {
                    composer.createNode(ComposeKeys.nodeFactory);
                } else {
                    composer.useNode();
                }
                ByteUtils.update(EmptyValue2.measurePolicySetter, composer, c2);
                ByteUtils.update(EmptyValue2.localMapSetter, composer, localMap3);

                if (composer.inserting || !RouteUiKt.equalsNullSafe(composer.rememberedValue(), hashCode3))
                    StringFormat.setCompositeKey(hashCode3, composer, hashCode3, EmptyValue2.keyHashSetter);

                ByteUtils.update(EmptyValue2.modifierSetter, composer, t3);
                // actionColor is bound to DefaultShape.LOCAL and textStyle to TextBlock.LOCAL for
                // the action content; the action slot bits are forwarded unshifted.
                Coroutines.provideLocals(
                        new LocalBinding[]{DefaultShape.LOCAL.provides(new ColorValue(actionColor)), TextBlock.LOCAL.provides(textStyle)},
                        action, composer, n4 & 0x70 | 0x8
                );

                // end(true) closes the child node and end(false) the replace group, the reverse of
                // the order they were opened.
                composer.end(true);
                composer.end(false);
            } else {
                composer.startReplaceGroup(-1013852841);

                composer.end(false);
            }

            if (dismissAction != null) {
                composer.startReplaceGroup(-1013804481);

                final ColorSpec h2 = SizeModifiers.layoutId(ModifierCompanion.INSTANCE, "dismissAction");
                final MeasureRule c3 = ComposeHelper.boxPolicy(LanguageParser.topStart, false);
                final int hashCode4 = Long.hashCode(composer.compoundKeyHash);
                final CompositionLocalRef localMap4 = composer.currentLocalMap();
                final ColorSpec t4 = MetroUiKt.materializeModifier(composer, h2);

                composer.startReusableNode();
                if (composer.inserting) {
                    composer.createNode(ComposeKeys.nodeFactory);
                } else {
                    composer.useNode();
                }
                ByteUtils.update(EmptyValue2.measurePolicySetter, composer, c3);
                ByteUtils.update(EmptyValue2.localMapSetter, composer, localMap4);

                if (composer.inserting || !RouteUiKt.equalsNullSafe(composer.rememberedValue(), hashCode4))
                    StringFormat.setCompositeKey(hashCode4, composer, hashCode4, EmptyValue2.keyHashSetter);

                ByteUtils.update(EmptyValue2.modifierSetter, composer, t4);
                // The dismiss slot (bits 7 to 9) is shifted right by 3 into bits 4 to 6 before
                // forwarding, and only the color local is provided here.
                Coroutines.provideLocal(
                        DefaultShape.LOCAL.provides(new ColorValue(dismissActionColor)),
                        dismissAction, composer, 8 | (n4 >> 3 & 0x70)
                );

                composer.end(true);
                composer.end(false);
            } else {
                composer.startReplaceGroup(-1013535401);

                composer.end(false);
            }

            // Closes the outer node opened at the top of the executed branch.
            composer.end(true);
        } else {
            composer.skipToGroupEnd();
        }
        final RestartScope s = composer.endRestartGroup();
        if (s != null)
            s.block = new AlertDialogRestart(text, action, dismissAction, textStyle, actionColor, dismissActionColor, n3);
    }

    /**
     * Remembers a state holder starting at null and a ChangeTracker callback bound to it. It
     * builds a holder state from that callback, together with a remembered coroutine scope. Both
     * are provided through OverlayLocals.LOCAL_HOLDER and LOCAL_SCOPE while ScaffoldContent is
     * composed with the modifier, holder, content, scope and callback.
     */
    public static final void renderScaffold(
            final ColorSpec modifier, final ComposableBlock content, UiComposer composer, final int n
    ) {
        composer.startRestartGroup(790527681);
        int n2 = n;
        if ((n & 6) == 0) {
            n2 |= (composer.changed(modifier) ? 4 : 2);
        }
        if ((n & 0x30) == 0) {
            n2 |= (composer.changedInstance(content) ? 32 : 16);
        }
        // Two slots give the unchanged value 0x12.
        if (composer.shouldExecute(n2 & 0x1, (n2 & 0x13) != 0x12)) {
            Object state = composer.rememberedValue();
            if (state == Empty.VALUE) {
                state = new MutableState2(null, EmptyValue2.structuralPolicy);
                composer.updateRememberedValue(state);
            }
            final ValueState holder = (ValueState) state;
            Object tracker = composer.rememberedValue();
            if (tracker == Empty.VALUE) {
                tracker = new ChangeTracker(holder, (byte) 25);
                composer.updateRememberedValue(tracker);
            }
            final Callback callback = (Callback) tracker;

            final HostState globalSnackbarHostState = SnackbarHosts.HOST_STATE;
            final ScopeHandle scope = Coroutines.rememberScope(RouteUiKt2.scopeKey, composer, 6);
            final HolderState holderState = ComposeFactory.rememberHolder(callback, composer, 2);
            Coroutines.provideLocals(
                    new LocalBinding[]{OverlayLocals.LOCAL_HOLDER.provides(holderState), OverlayLocals.LOCAL_SCOPE.provides(scope)},
                    ComposableLambdas.composableLambda(1070596993, new ScaffoldContent(modifier, holder, content, scope, callback), composer), composer, 56
            );
        } else {
            composer.skipToGroupEnd();
        }
        final RestartScope s = composer.endRestartGroup();
        if (s != null)
            s.block = new ScaffoldRestart(modifier, content, n, (byte) 3);
    }

    /**
     * Chooses how to host content by which overlay locals are already present. With both scope and
     * holder, it lays content out directly in a box with the given modifier. With only the scope
     * it delegates to ComposeFactory.content, with only the holder to SnackbarHosts.content. With
     * neither it calls renderScaffold, which provides both locals itself. Each branch uses its own
     * replace-group key, so a switch between branches is recorded as a structural change.
     */
    public static final void renderNavigationIcon(
            final ColorSpec modifier, final ComposableBlock content, UiComposer composer, final int n
    ) {
        composer.startRestartGroup(155925518);

        // Only the modifier is compared here; the content slot bits come straight from the
        // caller's n and are passed on through n2 & 0x7E.
        final int n2 = n |
                (composer.changed(modifier) ? 4 : 2);

        if (composer.shouldExecute(n2 & 0x1, (n2 & 0x13) != 0x12)) {
            final boolean b = composer.consume(OverlayLocals.LOCAL_SCOPE) != null;
            final boolean b2 = composer.consume(OverlayLocals.LOCAL_HOLDER) != null;

            if (b) {
                if (b2) {
                    composer.startReplaceGroup(-1977187922);

                    final MeasureRule measurePolicy = ComposeHelper.boxPolicy(LanguageParser.topStart, true);
                    final int hashCode = Long.hashCode(composer.compoundKeyHash);
                    final CompositionLocalRef localMap = composer.currentLocalMap();
                    final ColorSpec t3 = MetroUiKt.materializeModifier(composer, modifier);

                    ComposeCompanion.COMPANION.getClass();

                    composer.startReusableNode();
                    if (composer.inserting) {
                        composer.createNode(ComposeKeys.nodeFactory);
                    } else {
                        composer.useNode();
                    }
                    ByteUtils.update(EmptyValue2.measurePolicySetter, composer, measurePolicy);
                    ByteUtils.update(EmptyValue2.localMapSetter, composer, localMap);
                    Integer hashValue = hashCode;
                    ByteUtils.update(EmptyValue2.keyHashSetter, composer, hashValue);
                    ByteUtils.applyPending(composer);
                    ByteUtils.update(EmptyValue2.modifierSetter, composer, t3);
                    content.invoke(composer, 6);

                    composer.end(true);
                    composer.end(false);
                } else {
                    composer.startReplaceGroup(-1976997706);

                    ComposeFactory.content(modifier, content, composer, (n2 & 0x7E));

                    composer.end(false);
                }
            } else if (b2) {
                composer.startReplaceGroup(-1976846922);

                SnackbarHosts.content(modifier, content, composer, (n2 & 0x7E));

                composer.end(false);
            } else {
                composer.startReplaceGroup(-1976716505);

                renderScaffold(modifier, content, composer, (n2 & 0x7E));

                composer.end(false);
            }
        } else {
            composer.skipToGroupEnd();
        }
        final RestartScope s = composer.endRestartGroup();
        if (s != null)
            s.block = new NavigationIconRestart(modifier, content, n, (byte) 0);
    }

    /**
     * Restartable scaffold surface. n5 marks parameters to default: 0x2 topBar, 0x4 bottomBar, 0x8
     * snackbarHost and 0x100 insets. When defaults are evaluated, floatingAction, fabPosition and
     * contentColor are always replaced, with contentColor derived from containerColor. A
     * remembered InsetsState and a MultiActionLambda callback are attached to the modifier.
     * Surfaces.surface then draws the container with ScaffoldBody as content.
     */
    public static final void renderCard(final ColorSpec modifier, ComposableBlock topBar, ComposableBlock bottomBar, SuspendFunction2 snackbarHost, ComposableBlock floatingAction, int fabPosition, final long containerColor, long contentColor, InsetsSpec insets, final ComposableBlock content, UiComposer composer, final int n4, final int n5) {
        composer.startRestartGroup(-1211482744);

        int n6 = n4;
        if ((n4 & 0x6) == 0x0) {
            n6 |= (composer.changed(modifier) ? 4 : 2);
        }
        final int topBarDefault = n5 & 0x2;
        if (topBarDefault != 0x0) {
            // A defaulted parameter gets all bits of its slot set (0x30 here, 0x180 and 0xC00
            // below), so its value is never compared.
            n6 |= 0x30;
        } else if ((n4 & 0x30) == 0x0) {
            n6 |= (composer.changedInstance(topBar) ? 32 : 16);
        }
        final int bottomBarDefault = n5 & 0x4;
        if (bottomBarDefault != 0x0) {
            n6 |= 0x180;
        } else if ((n4 & 0x180) == 0x0) {
            n6 |= (composer.changedInstance(bottomBar) ? 256 : 128);
        }
        final int snackbarDefault = n5 & 0x8;
        if (snackbarDefault != 0x0) {
            n6 |= 0xC00;
        } else if ((n4 & 0xC00) == 0x0) {
            n6 |= (composer.changedInstance(snackbarHost) ? 2048 : 1024);
        }
        // The floatingAction and fabPosition slots are fixed at 0x6000 and 0x30000 because both
        // are always replaced once defaults run.
        n6 |= 0x36000;
        if ((n4 & 0x180000) == 0x0) {
            n6 |= (composer.changedLong(containerColor) ? 1048576 : 524288);
        }
        if ((n4 & 0xC00000) == 0x0) {
            n6 |= 0x400000;
        }
        if ((n4 & 0x6000000) == 0x0) {
            // Insets are compared only when not defaulted; a defaulted insets slot gets the
            // unchanged value 0x2000000.
            n6 |= (n5 & 0x100) == 0x0 && composer.changed(insets) ? 67108864 : 33554432;
        }
        if ((n4 & 0x30000000) == 0x0) {
            n6 |= (composer.changedInstance(content) ? 536870912 : 268435456);
        }
        // The mask covers bit 0 plus the low bit of all ten slots; 0x12492492 is the value when
        // every slot holds its unchanged code.
        if (composer.shouldExecute(n6 & 0x1, (0x12492493 & n6) != 0x12492492)) {
            composer.startDefaults();
            int n7;
            if ((n4 & 0x1) != 0x0 && !composer.getDefaultsInvalid()) {
                composer.skipToGroupEnd();
                // On a restart with valid defaults the previous values stay. The contentColor slot
                // (bits 22 to 24) is cleared, and so is the insets slot (bits 25 to 27) when
                // insets are defaulted, since neither holds caller information any more.
                n7 = (n5 & 0x100) != 0x0 ? n6 & 0xF03FFFFF : n6 & 0xFE3FFFFF;
            } else {
                if (topBarDefault != 0x0) {
                    topBar = ColorSpecDefaults.emptyTop;
                }
                if (bottomBarDefault != 0x0) {
                    bottomBar = ColorSpecDefaults.emptyBottom;
                }
                if (snackbarDefault != 0x0) {
                    snackbarHost = ColorSpecDefaults.emptySnackbar;
                }
                floatingAction = ColorSpecDefaults.emptyAction;
                contentColor = ThemeColors.contentColorFor(containerColor, composer);
                n7 = n6 & 0xFE3FFFFF;
                if ((n5 & 0x100) != 0x0) {
                    WeakHashMap insetsCache = InsetsHolder.cache;
                    InsetsSource barInsets = Geometry.insets(composer).barInsets;
                    InsetsSource cutoutInsets = Geometry.insets(composer).cutoutInsets;
                    insets = new UnionInsets(barInsets, cutoutInsets);
                    n7 = n6 & 0xF03FFFFF;
                }
                fabPosition = 2;
            }
            composer.endDefaults();
            // XOR with 0x6000000 sorts the insets slot into cases. A cleared slot gives 0x6000000,
            // above 0x4000000, so insets are compared directly. Unchanged 0x2000000 gives
            // 0x4000000 and changed 0x4000000 gives 0x2000000, neither above it. The changed case
            // is caught by the second test instead.
            final int n8 = (n7 & 0xE000000) ^ 0x6000000;
            final boolean insetsChanged = n8 > 67108864 && composer.changed(insets) || (n7 & 0x6000000) == 0x4000000;
            Object state = composer.rememberedValue();
            if (insetsChanged || state == Empty.VALUE) {
                state = new InsetsState(insets);
                composer.updateRememberedValue(state);
            }
            final InsetsState insetsState = (InsetsState) state;
            // The callback is rebuilt when the insets state instance changed or the insets
            // themselves changed, using the same insets test as above.
            final boolean callbackChanged = composer.changed(insetsState)
                    | (n8 > 67108864 && composer.changed(insets) || (n7 & 0x6000000) == 0x4000000);
            Object callback = composer.rememberedValue();
            if (callbackChanged || callback == Empty.VALUE) {
                callback = new MultiActionLambda(insetsState, insets, (byte) 23);
                composer.updateRememberedValue(callback);
            }

            // n7 >> 12 & 0x380 moves the containerColor slot from bits 19 to 21 to bits 7 to 9 for
            // the surface call.
            Surfaces.surface(Coroutines.withCallback(modifier, (ActionCallback) callback), null, containerColor, contentColor, 0.0f, 0.0f, null,
                    ComposableLambdas.composableLambda(848889571, new ScaffoldBody(fabPosition, topBar, content, snackbarHost, floatingAction, insetsState, bottomBar), composer),
                    composer, n7 >> 12 & 0x380 | 0xC00000, 114);
        }
        else {
            composer.skipToGroupEnd();
        }
        final RestartScope s = composer.endRestartGroup();
        if (s != null) {
            s.block = new CardRestart(modifier, topBar, bottomBar, snackbarHost, floatingAction, fabPosition, containerColor, contentColor, insets, content, n4, n5);
        }
    }

    /**
     * Wraps each slot's content in a remembered ComposableBlock. It builds a ScaffoldLayout from
     * those wrappers, the insets, n and a remembered MenuState, and lays it out through
     * CoroutineLaunch.layout. All seven arguments are compared on every call. Each wrapper is
     * rebuilt only when its own slot holds the changed value. The layout is rebuilt when insets or
     * n changed or any wrapper instance is new.
     */
    public static final void renderMenu(final int n, final ComposableBlock topBar, final ComposableBlock body, final SuspendFunction2 snackbar, final ComposableBlock floatingAction, final InsetsSpec insets, final ComposableBlock bottomBar, UiComposer composer, final int n2) {
        composer.startRestartGroup(-280287501);

        final int n3 = n2 | (composer.changedInt(n) ? 4 : 2) | (composer.changedInstance(topBar) ? 32 : 16) | (composer.changedInstance(body) ? 256 : 128) | (composer.changedInstance(snackbar) ? 2048 : 1024) | (composer.changedInstance(floatingAction) ? 16384 : 8192) | (composer.changed(insets) ? 131072 : 65536) | (composer.changedInstance(bottomBar) ? 1048576 : 524288);
        // Seven slots give the unchanged value 0x92492.
        if (composer.shouldExecute(n3 & 0x1, (0x92493 & n3) != 0x92492)) {
            Object remembered = composer.rememberedValue();
            if (remembered == Empty.VALUE) {
                remembered = new MenuState();
                composer.updateRememberedValue(remembered);
            }
            final MenuState menuExpandedState = (MenuState) remembered;

            final boolean b = (n3 & 0x70) == 0x20;
            remembered = composer.rememberedValue();
            if (b || remembered == Empty.VALUE) {
                remembered = new ComposableBlock(605195056, true, new ContentWrapper(topBar, (byte) 7));

                composer.updateRememberedValue(remembered);
            }
            final SuspendFunction2 topBarSlot = (SuspendFunction2) remembered;

            final boolean b2 = (n3 & 0x1C00) == 0x800;
            remembered = composer.rememberedValue();
            if (b2 || remembered == Empty.VALUE) {
                remembered = new ComposableBlock(418899191, true, new SlotWrapper(snackbar, (byte) 6));

                composer.updateRememberedValue(remembered);
            }
            final SuspendFunction2 snackbarSlot = (SuspendFunction2) remembered;

            final boolean b3 = (0xE000 & n3) == 0x4000;
            remembered = composer.rememberedValue();
            if (b3 || remembered == Empty.VALUE) {
                remembered = new ComposableBlock(338600263, true, new ContentWrapper(floatingAction, (byte) 6));

                composer.updateRememberedValue(remembered);
            }
            final SuspendFunction2 actionSlot = (SuspendFunction2) remembered;

            final boolean b4 = (n3 & 0x380) == 0x100;
            remembered = composer.rememberedValue();
            if (b4 || remembered == Empty.VALUE) {
                // The body wrapper also captures the MenuState, which is remembered without keys
                // and so lives as long as this call site.
                remembered = new ComposableBlock(-1776388365, true, new ComposeLambda(body, menuExpandedState, false, (byte) 9));
                composer.updateRememberedValue(remembered);
            }
            final SuspendFunction2 bodySlot = (SuspendFunction2) remembered;

            final boolean b5 = (0x380000 & n3) == 0x100000;
            remembered = composer.rememberedValue();
            if (b5 || remembered == Empty.VALUE) {
                remembered = new ComposableBlock(-1731662488, true, new ContentWrapper(bottomBar, (byte) 5));
                composer.updateRememberedValue(remembered);
            }
            final SuspendFunction2 bottomBarSlot = (SuspendFunction2) remembered;

            // (n3 & 0xE) == 0x4 is the changed check for n and (0x70000 & n3) == 0x20000 the one
            // for insets; the rest compare wrapper instances.
            final boolean b6 = (0x70000 & n3) == 0x20000 | composer.changed(topBarSlot) | composer.changed(snackbarSlot) | composer.changed(actionSlot) | (n3 & 0xE) == 0x4 | composer.changed(bottomBarSlot) | composer.changed(bodySlot);
            remembered = composer.rememberedValue();
            if (b6 || remembered == Empty.VALUE) {
                remembered = new ScaffoldLayout(insets, topBarSlot, snackbarSlot, actionSlot, n, bottomBarSlot, menuExpandedState, bodySlot);

                composer.updateRememberedValue(remembered);
            }

            CoroutineLaunch.layout(null, (SuspendFunction2) remembered, composer, 0, 1);
        }
        else {
            composer.skipToGroupEnd();
        }
        final RestartScope s = composer.endRestartGroup();
        if (s != null) {

            s.block = new MenuRestart(n, topBar, body, snackbar, floatingAction, insets, bottomBar, n2);
        }
    }

    /**
     * Draws a surface with the given shape and colors n and n2, using the elevation from
     * ComposableLambdas.elevation. Its content is a SnackbarBody built from action, content,
     * dismissAction and the colors n3 and n4. Every slot the caller left zero is compared and
     * flagged before the skip test.
     */
    public static final void renderProgressRow(
            final ColorSpec modifier, final ComposableBlock action, final ComposableBlock dismissAction, final ShapeSpec shape, final long n, final long n2, final long n3, final long n4,
            final ComposableBlock content, UiComposer composer, final int n5
    ) {
        composer.startRestartGroup(-1218779924);
        int n6 = n5;
        if ((n5 & 0x6) == 0x0) {
            n6 |= (composer.changed(modifier) ? 4 : 2);
        }
        if ((n5 & 0x30) == 0x0) {
            n6 |= (composer.changedInstance(action) ? 32 : 16);
        }
        if ((n5 & 0x180) == 0x0) {
            n6 |= (composer.changedInstance(dismissAction) ? 256 : 128);
        }
        if ((n5 & 0xC00) == 0x0) {
            n6 |= (composer.changedBoolean(false) ? 2048 : 1024);
        }
        if ((n5 & 0x6000) == 0x0) {
            n6 |= (composer.changed(shape) ? 16384 : 8192);
        }
        if ((n5 & 0x30000) == 0x0) {
            n6 |= (composer.changedLong(n) ? 131072 : 65536);
        }
        if ((n5 & 0x180000) == 0x0) {
            n6 |= (composer.changedLong(n2) ? 1048576 : 524288);
        }
        if ((n5 & 0xC00000) == 0x0) {
            n6 |= (composer.changedLong(n3) ? 8388608 : 4194304);
        }
        if ((n5 & 0x6000000) == 0x0) {
            n6 |= (composer.changedLong(n4) ? 67108864 : 33554432);
        }
        if ((n5 & 0x30000000) == 0x0) {
            n6 |= (composer.changedInstance(content) ? 536870912 : 268435456);
        }
        // Ten slots give the unchanged value 0x12492492.
        if (composer.shouldExecute(n6 & 0x1, (0x12492493 & n6) != 0x12492492)) {
            composer.startDefaults();
            if ((n5 & 0x1) != 0x0 && !composer.getDefaultsInvalid()) {
                composer.skipToGroupEnd();
            }
            composer.endDefaults();
            final float r0 = ComposableLambdas.elevation;
            final ComposableBlock body = ComposableLambdas.composableLambda(-1343524879, new SnackbarBody(action, content, dismissAction, n3, n4), composer);
            // Shifting by 9 moves the shape, n and n2 slots from bits 13 to 21 down to bits 4 to
            // 12, the surface's second to fourth slots. n6 & 0xE keeps the modifier slot in place.
            final int shifted = n6 >> 9;
            Surfaces.surface(modifier, shape, n, n2, 0.0f, r0, null, body, composer, (n6 & 0xE | 0xC30000 | shifted & 0x70 | shifted & 0x380 | shifted & 0x1C00), 80);
        }
        else {
            composer.skipToGroupEnd();
        }
        final RestartScope s = composer.endRestartGroup();
        if (s != null) {
            s.block = new ProgressRowRestart(modifier, action, dismissAction, shape, n, n2, n3, n4, content, n5);
        }
    }

    /**
     * Renders snackbar data as a padded progress row. Only the snackbar is compared; every other
     * slot gets a fixed flag value. When defaults are evaluated, shape and all colors are resolved
     * from theme tokens, with n3 and n4 from the same action token, and the modifier becomes the
     * plain companion. The row gets padding 12 around the modifier, no action or dismissAction
     * blocks, and a SlotWrapper over the snackbar as content.
     */
    public static final void renderStatusRow(final SnackbarData snackbar, ColorSpec modifier, ShapeSpec shape, long n, long n2, long n3, long n4, long n5, UiComposer composer, final int n6) {
        composer.startRestartGroup(274621471);

        int n7 = n6;
        if ((n6 & 0x6) == 0x0) {
            n7 |= (composer.changed(snackbar) ? 4 : 2);
        }
        // 0x1B0 fixes the modifier and shape slots at 0x30 and 0x180; the extra 0x400 when the
        // caller left the n slot empty marks it unchanged.
        int n8 = n7 | 0x1B0;
        if ((n6 & 0xC00) == 0x0) {
            n8 = n7 | 0x5B0;
        }
        if ((n6 & 0x6000) == 0x0) {
            n8 |= 8192;
        }
        if ((n6 & 0x30000) == 0x0) {
            n8 |= 65536;
        }
        if ((n6 & 0x180000) == 0x0) {
            n8 |= 524288;
        }
        if ((n6 & 0xC00000) == 0x0) {
            n8 |= 4194304;
        }
        if ((n6 & 0x6000000) == 0x0) {
            n8 |= 33554432;
        }
        // The mask tests bit 0 plus the low bit of each slot, and 0x2492492 is the value when all
        // of them report unchanged.
        if (composer.shouldExecute(n8 & 0x1, (0x2492493 & n8) != 0x2492492)) {
            composer.startDefaults();
            int n9;
            if ((n6 & 0x1) != 0x0 && !composer.getDefaultsInvalid()) {
                composer.skipToGroupEnd();
                // Clears bits 10 to 27, keeping only the flags of bit 0, snackbar, modifier and
                // shape, because the other slots no longer describe the values in use.
                n9 = n8 & 0xF00003FF;
            }
            else {
                shape = ShapeTokens.resolve(ComposableLambdas.shape, composer);
                n = ThemeColors.resolve(ComposableLambdas.containerColor, composer);
                n2 = ThemeColors.resolve(ComposableLambdas.contentColor, composer);
                final ColorToken actionToken = ComposableLambdas.actionColor;
                n3 = ThemeColors.resolve(actionToken, composer);
                n4 = ThemeColors.resolve(actionToken, composer);
                n5 = ThemeColors.resolve(ComposableLambdas.dismissActionColor, composer);
                modifier = ModifierCompanion.INSTANCE;
                n9 = n8 & 0xF00003FF;
            }
            composer.endDefaults();
            // getClass on visuals throws NullPointerException when visuals is null, so a snackbar
            // without visuals fails here.
            snackbar.visuals.getClass();
            composer.startReplaceGroup(-663517017);
            composer.end(false);
            snackbar.visuals.getClass();
            composer.startReplaceGroup(-662974393);
            composer.end(false);
            // 0x30000000 fills renderProgressRow's content slot, so the freshly built content
            // lambda is not compared there.
            renderProgressRow(SizeModifiers.paddingAll(modifier, 12.0f), null, null, shape, n, n2, n4, n5,
                    ComposableLambdas.composableLambda(-1266389126, new SlotWrapper(snackbar, (byte) 7), composer), composer,
                    n9 << 3 & 0x1C00 | 0x30000000);
        }
        else {
            composer.skipToGroupEnd();
        }
        final RestartScope s = composer.endRestartGroup();
        if (s != null) {
            s.block = new StatusRowRestart(snackbar, modifier, shape, n, n2, n3, n4, n5, n6);
        }
    }

    /**
     * Packs start into the high 32 bits and end into the low 32. For example, (3, 9) gives
     * 0x0000000300000009. A negative start or end goes to Checks.fail with both numbers in the
     * message.
     */
    public static final long packRange(final int n, final int n2) {
        if (n < 0 || n2 < 0) {
            Checks.fail("start and end cannot be negative. [start: " + n + ", end: " + n2 + "]");
        }
        final long packRange = (long) n << 32 | n2 & 0xFFFFFFFFL;
        final int c = ScaleMath.baseline;
        return packRange;
    }

    /**
     * Unpacks start and end from n2, clamps each into 0..n, and returns n2 itself when neither
     * moved, otherwise a newly packed pair. For example, with n = 5 a range packed from (7, 2)
     * becomes (5, 2), while (1, 4) is returned as is. Start is not required to be at or below end.
     */
    public static final long coerceRange(final int n, long n2) {
        final int c = ScaleMath.baseline;
        final int i = (int) (n2 >> 32);
        final int b = (i >= 0) ? i : 0;
        int min = b;
        if (b > n) {
            min = n;
        }
        // The low half is masked before the cast, so end is the raw low 32 bits read back as a
        // signed int.
        final int j = (int) (n2 & 0xFFFFFFFFL);
        int n3;
        if (j >= 0) {
            n3 = j;
        }
        else {
            n3 = 0;
        }
        int min2;
        if ((min2 = n3) > n) {
            min2 = n;
        }
        if (min == i && min2 == j) {
            return n2;
        }
        return packRange(min, min2);
    }

    /**
     * True when both are the same reference, including both null, or when o is non-null and
     * o.equals(o2) holds; null o with non-null o2 gives false.
     */
    public static boolean equalsNullSafe(Object o, Object o2) {
        return (o == o2 || (o != null && o.equals(o2)));
    }

    /**
     * Works in three passes over the plans of all candidates. First, each plan gets a key from a
     * hash of a text signature of its steps. Second, each step's fare is summed from the section
     * and connection tables and totals go into the plan summary. Third, FareCalculator refines the
     * fare; on IllegalStateException the plan falls back to one fare segment and a warning note.
     * The plans are collected once, so every pass walks the same list.
     */
    public static void computeFares(TransitData searchIndex, SearchQuery queryKey, ArrayList candidates) {
        ArrayList arrayList = new ArrayList(CollectionSizes.collectionSizeOrDefault(candidates, 10));
        for (Object next : candidates) arrayList.add(((Candidate) next).plan);
        Iterator it = arrayList.iterator();
        while (it.hasNext()) {
            Plan plan = (Plan) it.next();

            // The signature lists each step as "Ride" or "Connection" followed by its stations,
            // stops, times, line, direction, service and track, then its stop times in brackets.
            // Two plans with equal signatures get the same key.
            StringBuilder sb = new StringBuilder();
            ArrayList steps = plan.steps;
            for (int s = 0; s < steps.size(); s++) {
                Step step = (Step) steps.get(s);
                int ordinal = step.type.ordinal();
                String str;
                if (ordinal != 0) {
                    if (ordinal != 1) {
                        // A step whose type has an ordinal other than 0 or 1 ends the whole method
                        // here, so later plans get no key and no fares are computed.
                        AppLogger.noBranch();
                        return;
                    }
                    str = "Connection";
                } else {
                    str = "Ride";
                }
                sb.append(str);
                sb.append(':');
                sb.append(step.fromStation);
                sb.append(',');
                sb.append(step.toStation);
                sb.append(',');
                sb.append(step.fromStop);
                sb.append(',');
                sb.append(step.toStop);
                sb.append(',');
                sb.append(step.departure);
                sb.append(',');
                sb.append(step.arrival);
                sb.append(',');
                sb.append(step.line);
                sb.append(',');
                sb.append(step.direction);
                sb.append(',');
                sb.append(step.service);
                sb.append(',');
                sb.append(step.track);
                sb.append('[');
                ArrayList stops = step.stops;
                for (int t = 0; t < stops.size(); t++) {
                    StopTime stop = (StopTime) stops.get(t);
                    sb.append(stop.stopId);
                    sb.append(',');
                    sb.append(stop.stationId);
                    sb.append(',');
                    sb.append(stop.arrival);
                    sb.append(',');
                    sb.append(stop.departure);
                    sb.append(';');
                }
                sb.append("];");
            }
            String stringSb = sb.toString();
            byte[] bytes = stringSb.getBytes(TextEncoding.DEFAULT_CHARSET);

            // 64-bit FNV-1a hash of the plan signature, written as 16 hex digits
            long h = -3750763034362895579L;
            for (byte value : bytes) {
                h ^= ((long) value & 0xFFL);
                h *= 1099511628211L;
            }
            // The buffer is filled from the last position, taking four bits at a time. The
            // unsigned shift keeps leading zeros, so the text always has 16 characters. For
            // example, 0x1f becomes "000000000000001f", giving the key "p000000000000001f".
            String hex = "0123456789abcdef";
            char[] cArr = new char[16];
            for (int i = 15; -1 < i; i--) {
                cArr[i] = hex.charAt((int) (h & 0xFL));
                h >>>= 4;
            }
            String str3 = new String(cArr);
            StringBuilder sb3 = new StringBuilder();

            sb3.append("p");
            sb3.append(str3);
            plan.key = sb3.toString();
        }

        LinkedHashMap linkedHashMap = new LinkedHashMap();
        LinkedHashMap linkedHashMap2 = new LinkedHashMap();

        // Section fares are keyed by line and stop pair, connection fares by stop pair. Keys are
        // directional, so (10, 11) and (11, 10) are different, and a duplicate key keeps the fare
        // of the last row.
        for (SectionFare sectionFare : ((EmptyTables) searchIndex.fareTables).messageDescs) {
            linkedHashMap.put(new SectionKey(sectionFare.line, sectionFare.fromStop, sectionFare.toStop), sectionFare.fare);
        }
        for (ConnectionFare connectionFare : ((EmptyTables) searchIndex.fareTables).enumDescs) {
            linkedHashMap2.put(new ConnectionKey(connectionFare.fromStop, connectionFare.toStop), connectionFare.fare);
        }

        Iterator it3 = arrayList.iterator();
        while (it3.hasNext()) {
            Plan plan = (Plan) it3.next();
            int rideTotal = 0;
            int standbyTotal = 0;

            ArrayList steps = plan.steps;
            for (int s = 0; s < steps.size(); s++) {
                Step step = (Step) steps.get(s);
                int priceYen = 0;
                if (step.type == StepType.RIDE) {
                    int last = step.stops.size() - 1;
                    for (int i = 0; i < last; i++) {
                        int fromStop = ((StopTime) step.stops.get(i)).stopId;
                        int toStop = ((StopTime) step.stops.get(i + 1)).stopId;
                        int line = step.line;
                        Integer price = (Integer) linkedHashMap.get(new SectionKey(line, fromStop, toStop));
                        if (price == null) {
                            throw new IllegalStateException(Formatter2.builder("Section not found: line=", line, ", fromStop=",
                                    fromStop, ", toStop=").append(toStop).toString());
                        }
                        priceYen += price;
                    }
                } else {
                    // Any other step is priced as one connection between its from and to stops. A
                    // missing entry goes to Failures.missingConnection and the method returns,
                    // leaving the remaining plans without totals.
                    int fromStop = step.fromStop;
                    int toStop = step.toStop;
                    Integer price = (Integer) linkedHashMap2.get(
                            new ConnectionKey(fromStop, toStop));
                    if (price == null) {
                        Failures.missingConnection(fromStop, toStop, "Connection not found: fromStop=");
                        return;
                    }
                    priceYen = price;
                }
                step.fare = priceYen;
                if (step.type == StepType.RIDE) rideTotal += priceYen;
                else standbyTotal += priceYen;
            }

            // Ride fares and the fares of all other steps are kept apart, and totalFare is their
            // sum.
            CandidateBounds bounds = plan.summary;
            bounds.rideFare = rideTotal;
            bounds.transferFare = standbyTotal;
            bounds.totalFare = rideTotal + standbyTotal;
        }

        FareCalculator fareCalculator = new FareCalculator(searchIndex);
        // IC pricing is used only when the query's fare type equals ImageScale.IC.
        boolean useIcPricing = queryKey.fareType == ImageScale.IC;

        Iterator it4 = arrayList.iterator();
        while (it4.hasNext()) {
            Plan plan = (Plan) it4.next();
            try {
                fareCalculator.calculate(plan, useIcPricing);
            } catch (IllegalStateException e) {
                // On failure the plan's fare detail is cleared and replaced by one segment from
                // the first step's fromStation to the last step's toStation. Both ends are -1 when
                // the plan has no steps.
                ArrayList diag = plan.notes;

                ArrayList steps = plan.steps;
                int startStopId = !steps.isEmpty() ? ((Step) steps.get(0)).fromStation : -1;
                int endStopId = !steps.isEmpty() ? ((Step) steps.get(steps.size() - 1)).toStation : -1;

                plan.summary.fareDetail = null;
                plan.fareSegments = IndexOverflow.arrayListOf(
                        new FareSegment[]{
                                new FareSegment(1, startStopId, endStopId, new ArrayList<>(), null)
                        }
                );

                String reason = e.getMessage();
                String details = (reason != null) ? reason : "fare error";
                List tail = new ArrayList();

                // Each ride is described as a line label followed by its from and to station names
                // joined by "->"; steps of other types add nothing.
                for (int s = 0; s < steps.size(); s++) {
                    Step planLeg = (Step) steps.get(s);
                    if (planLeg.type == StepType.RIDE) {
                        int lineId = planLeg.line;
                        String prefix;
                        List lines = (List) fareCalculator.data.lines;
                        // An id outside the line table falls straight back to the "L"-prefixed id.
                        if (lineId >= 0 && lineId < lines.size()) {
                            LineRow line = (LineRow) lines.get(lineId);
                            // first non-blank name, falling back to "L<index>"
                            String[] names = {line.primaryName, line.secondaryName, line.code, Formatter2.prefixed(lineId, "L")};
                            prefix = "";
                            for (String name : names) {
                                if (!StringSplitter.isBlank(name)) {
                                    prefix = name;
                                    break;
                                }
                            }
                        } else {
                            prefix = Formatter2.prefixed(lineId, "L");
                        }

                        tail.add(Formatter2.concat(prefix, " ", fareCalculator.stationName(planLeg.fromStation), "->",
                                fareCalculator.stationName(planLeg.toStation)));
                    }
                }

                // The note is "fare-fallback: " plus the message, or "fare error", then ";
                // route=". Next come the ride descriptions joined by " | ". With no rides it ends
                // in "empty" for a plan without steps, otherwise in the first and last station
                // names joined by "->".
                String warning = "fare-fallback: " + details + "; route=" + (!tail.isEmpty()
                        ? Collections2.joinToString(tail, " | ", null, null, null, 62)
                        : (steps.isEmpty() ? "empty"
                        : StringFormat.concat3(fareCalculator.stationName(((Step) steps.get(0)).fromStation), "->",
                        fareCalculator.stationName(((Step) steps.get(steps.size() - 1)).toStation))));
                // The warning is added only if notes do not already hold the same text, so
                // repeated runs do not stack duplicates.
                if (!diag.contains(warning)) {
                    diag.add(warning);
                }
            }
        }
    }

    /**
     * Lists the running processes sharing this app's uid as ProcessEntry values with name, pid and
     * importance. Each also gets a flag set when its name equals the app's main process name. When
     * the activity service is not an ActivityManager or it returns no list, the result is empty.
     */
    public static ArrayList getRunningProcesses(Context context) {
        int myUid = context.getApplicationInfo().uid;
        String myProcessName = context.getApplicationInfo().processName;
        Object service = context.getSystemService("activity");
        ActivityManager am = null;
        if (service instanceof ActivityManager) {
            am = (ActivityManager) service;
        }

        Iterable procs = ((am != null) ? am.getRunningAppProcesses() : null);
        if (procs == null) procs = EmptyLists.EMPTY;

        List nonNull = new ArrayList();
        for (Object p : procs) {
            // Null entries are dropped before the uid filter reads fields from each entry.
            if (p != null) nonNull.add(p);
        }

        List mine = new ArrayList();
        Iterator procIterator2 = nonNull.iterator();
        while (procIterator2.hasNext()) {
            Object p = procIterator2.next();
            if (((ActivityManager.RunningAppProcessInfo) p).uid == myUid) mine.add(p);
        }

        ArrayList result = new ArrayList(CollectionSizes.collectionSizeOrDefault(mine, 10));

        Iterator procIterator = mine.iterator();
        while (procIterator.hasNext()) {
            ActivityManager.RunningAppProcessInfo p = (ActivityManager.RunningAppProcessInfo) procIterator.next();
            // requireNonNull throws NullPointerException for a matching process that has no name.
            String name = Objects.requireNonNull(p.processName);
            result.add(new ProcessEntry(name, p.pid, p.importance, RouteUiKt.equalsNullSafe(p.processName, myProcessName)));
        }

        return result;
    }

    /**
     * Resolves attrResId in the context's theme. When the attribute points at a resource, the
     * color is loaded with context.getColor; otherwise its raw data is used as the color. An
     * attribute that does not resolve gives fallbackColor.
     */
    public static int resolveThemeColor(Context context, int attrResId, int fallbackColor) {
        TypedValue value = OffsetMath.resolveAttribute(context.getTheme(), attrResId);
        Integer resolved = (value != null)
                ? ((value.resourceId != 0) ? context.getColor(value.resourceId) : value.data)
                : null;
        return (resolved != null) ? resolved : fallbackColor;
    }

    /**
     * Resolves the attribute like resolveThemeColor, but against the view's context. A missing
     * attribute throws IllegalArgumentException naming the view's canonical class name and the
     * attribute's resource name.
     */
    public static int requireThemeColor(View view, int attrResId) {
        Context viewContext = view.getContext();
        Context themed = view.getContext();
        String viewClassName = view.getClass().getCanonicalName();

        TypedValue value = OffsetMath.resolveAttribute(themed.getTheme(), attrResId);
        if (value == null) {
            throw new IllegalArgumentException(
                    String.format(
                            "%1$s requires a value for the %2$s attribute to be set in your app theme. You can either set the attribute in your theme or update your theme to inherit from Theme.MaterialComponents (or a descendant).",
                            viewClassName, themed.getResources().getResourceName(attrResId)));
        }
        return (value.resourceId != 0) ? viewContext.getColor(value.resourceId) : value.data;
    }

    /**
     * Returns the entry for this pid from getRunningProcesses when one is present. Otherwise it
     * builds an entry with importance 0 and the main flag false. The name comes from
     * Process.myProcessName above SDK 33, or else from Application.getProcessName with a static
     * cache in Exceptions. An empty string is the last resort.
     */
    public static ProcessEntry getCurrentProcess(Context context) {
        int myPid = android.os.Process.myPid();
        ArrayList running = getRunningProcesses(context);

        ProcessEntry match = null;
        for (Object c : running) {
            if (((ProcessEntry) c).pid == myPid) {
                match = (ProcessEntry) c;
                break;
            }
        }
        if (match != null) return match;

        String name;
        if (Build.VERSION.SDK_INT > 33) {
            name = android.os.Process.myProcessName();
        } else {
            name = Application.getProcessName();
            if (name == null) {
                name = Exceptions.cachedProcessName;
                if (name == null) {
                    name = Application.getProcessName();
                    Exceptions.cachedProcessName = name;
                }
                if (name == null) name = "";
            }
        }
        return new ProcessEntry(name, myPid, 0, false);
    }

    /**
     * True when Character.getType puts the code point in one of seven punctuation categories.
     * Those are connector (23), dash (20), end (22), final quote (30), initial quote (29), other
     * (24) and start (21). Letters, digits, spaces and symbols give false.
     */
    public static boolean isPunctuationChar(int v) {
        int typeValue = Character.getType(v);
        return typeValue == 23 ||
                typeValue == 20 ||
                typeValue == 22 ||
                typeValue == 30 ||
                typeValue == 29 ||
                typeValue == 24 ||
                typeValue == 21;
    }

    /**
     * Scales the overlay's alpha by alphaRatio, rounded to the nearest integer, and composites
     * that overlay onto under. For example, overlay alpha 200 with ratio 0.5 becomes 100.
     */
    public static int blendColorAlpha(float alphaRatio, int under, int overlay) {
        return ColorBlending.composite(ColorBlending.withAlpha(overlay, Math.round(Color.alpha(overlay) * alphaRatio)), under);
    }

    /**
     * Picks a grouper by the mode's ordinal. 0 gives a KeyGrouper over lookup; 1 gives a
     * BlockGrouper and 2 a SpanGrouper, both with lookup as key selector and the default order.
     * Any other ordinal calls AppLogger.noBranch and returns null.
     */
    public static Grouper createSorter(GroupMode groupBy, Callback lookup) {
        EmptyValue2 defaultOrder = EmptyValue2.defaultSelector;
        int index = groupBy.ordinal();
        if (index == 0) {
            return new KeyGrouper(lookup);
        }
        if (index == 1) {
            BlockGrouper ret = new BlockGrouper();
            ret.keySelector = lookup;
            ret.order = defaultOrder;
            return ret;
        }
        if (index != 2) {
            AppLogger.noBranch();
            return null;
        }
        SpanGrouper ret = new SpanGrouper();
        ret.keySelector = lookup;
        ret.order = defaultOrder;
        return ret;
    }

    /**
     * Maps period ordinals 0 to 3 to the rank_by_distance, rank_by_station, rank_by_line and
     * rank_by_opening strings. Other ordinals call AppLogger.noBranch and return null.
     */
    public static final String getRankLabel(RankPeriod period, Context context) {
        int labelRes;
        int index = period.ordinal();
        if (index == 0) {
            labelRes = R.string.rank_by_distance;
        } else if (index == 1) {
            labelRes = R.string.rank_by_station;
        } else if (index == 2) {
            labelRes = R.string.rank_by_line;
        } else if (index == 3) {
            labelRes = R.string.rank_by_opening;
        } else {
            AppLogger.noBranch();
            return null;
        }

        String label = context.getString(labelRes);
        return label;
    }

    /**
     * OPENING scores get the formatted opening label; all others get the value followed by the
     * unit suffix. For example, value "12" with hasSpace set and unit text U reads "12 U".
     */
    public static final String getRankDisplayText(RankScore score, Context context) {
        String suffix;
        if (score.period == RankPeriod.OPENING) {
            suffix = formatRankLabel(score, context);
        } else {
            suffix = score.value + getRankUnitSuffix(score, context);
        }
        return suffix;
    }

    /**
     * Returns the unit string for ordinals 0 to 2, preceded by one space when hasSpace is set.
     * Ordinal 3 returns an empty string with no space. Any other ordinal calls AppLogger.noBranch
     * and returns null.
     */
    public static final String getRankUnitSuffix(RankScore score, Context context) {
        int unitRes;
        String prefix = "";
        int index = score.period.ordinal();
        if (index == 0) {
            unitRes = R.string.rank_unit_distance;
        } else if (index == 1) {
            unitRes = R.string.rank_unit_station;
        } else if (index == 2) {
            unitRes = R.string.rank_unit_line;
        } else if (index == 3) {
            return prefix;
        } else {
            AppLogger.noBranch();
            return null;
        }
        String unit = context.getString(unitRes);

        if (score.hasSpace) {
            prefix = " ";
        }
        return prefix.concat(unit);
    }
}
