/*
 * Static helpers for several jobs: Android activity and bundle lookups, SQLite table and
 * file-permission setup, arithmetic on two 32-bit floats packed into one long, ranking and deep
 * copying of route candidates, placement of text-selection handles, and Compose-style panel, title
 * and container renderers. The packed-pair helpers read the high 32 bits as the first coordinate
 * and the low 32 bits as the second. findBestCandidate relies on getFallbackPenalty and
 * serializeSchedule, getSelectionHandles relies on getHandlePosition, and getMeanSpacing builds on
 * getMeanOffset. The composable methods share one pattern: open a restart group, skip work when
 * the inputs are unchanged, and register a renderer that can run them again.
 */
package unnamed;

import android.app.Activity;
import android.content.ComponentName;
import android.content.Context;
import android.content.pm.ActivityInfo;
import android.content.pm.PackageManager;
import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;
import android.database.sqlite.SQLiteException;
import android.os.Bundle;
import android.text.TextUtils;
import android.util.Range;
import android.view.View;

import java.io.File;
import java.io.Serializable;
import java.lang.reflect.Constructor;
import java.lang.reflect.InvocationTargetException;
import java.lang.reflect.Modifier;
import java.util.ArrayList;
import java.util.Collections;
import java.util.HashSet;
import java.util.Iterator;
import java.util.List;
import java.util.Set;
import java.util.WeakHashMap;

/**
 * Has only static members, and being abstract it cannot be instantiated directly.
 */
public abstract class AppUtils {
    public static final float DISABLED_ALPHA = 0.38f;

    public static String getParentActivityName(Activity activity) {
        try {
            ComponentName componentName = activity.getComponentName();
            PackageManager pm = activity.getPackageManager();
            ActivityInfo activityInfo = pm.getActivityInfo(componentName, 269222528);
            // The manifest's parentActivityName attribute wins, and the support-library meta-data
            // key is read only when that attribute is null.
            String parentName = activityInfo.parentActivityName;
            if (parentName != null) {
                return parentName;
            }

            if (activityInfo.metaData != null) {
                String parentActivity = activityInfo.metaData.getString("android.support.PARENT_ACTIVITY");
                if (parentActivity != null) {
                    // A leading dot marks a name relative to the app package, so ".Main" in
                    // package "a.b" becomes "a.b.Main".
                    if (parentActivity.charAt(0) == '.') {
                        parentActivity = activity.getPackageName() + parentActivity;
                    }
                    return parentActivity;
                }
            }
            return null;
        } catch (PackageManager.NameNotFoundException exception) {
            // An unknown component is reported as an unchecked bad-argument error, not as a
            // checked exception.
            throw new IllegalArgumentException(exception);
        }
    }

    /**
     * Returns the nested bundle stored under key, and fails through StringUtil.keyNotFound when
     * the key is absent or holds null.
     */
    public static final Bundle requireBundle(String key, Bundle bundle) {
        Bundle result = bundle.getBundle(key);
        if (result == null) {
            // keyNotFound always throws
            StringUtil.keyNotFound(key);
            throw null;
        }
        return result;
    }

    /**
     * Extracts the 5 bits that start at bitIndex. For example, value 992 with bitIndex 5 gives 992
     * >> 5 = 31, and 31 & 0x1F = 31. Any bits above the field, including sign bits of a negative
     * value, are masked away.
     */
    public static final int getFiveBitField(int value, int bitIndex) {
        return (value >> bitIndex) & 0x1F;
    }

    /**
     * True only if both packed halves are finite. NaN also fails, because every comparison with
     * NaN is false, so Math.abs(NaN) <= MAX_VALUE is false.
     */
    public static final boolean isFiniteFloatPair(long raw) {
        boolean xFinite = Math.abs(Float.intBitsToFloat((int) (raw >> 32))) <= Float.MAX_VALUE;
        boolean yFinite = Math.abs(Float.intBitsToFloat((int) (raw & 0x00000000FFFFFFFFL))) <= Float.MAX_VALUE;
        return xFinite && yFinite;
    }

    /**
     * Values that are already wrapped come back unchanged, so repeated calls never nest holders.
     * Serializable values get the serializable holder, and everything else gets an
     * ObjectStateHolder that points at the value.
     */
    public static Provider3 asSerializable(Provider3 value) {
        if (value instanceof ObjectStateHolder || value instanceof SerializableStateHolder) {
            return value;
        }
        if (value instanceof Serializable) {
            return new SerializableStateHolder(value);
        }
        ObjectStateHolder holder = new ObjectStateHolder();
        holder.delegate = value;
        return holder;
    }

    /**
     * Adds b to a one component at a time. It reads a's halves as float bits but b's halves as
     * plain ints, so b acts as a pair of whole numbers. For example, a = (1.5f, 2.0f) with b
     * holding ints (3, -1) yields (4.5f, 1.0f).
     */
    public static final long addFloatPairs(long a, long b) {
        float newXFloat = Float.intBitsToFloat((int) (a >> 32)) + (int) (b >> 32);
        float newYFloat = Float.intBitsToFloat((int) (a & 0x00000000FFFFFFFFL)) + (int) (b & 0x00000000FFFFFFFFL);
        long newX = Float.floatToRawIntBits(newXFloat);
        long newY = Float.floatToRawIntBits(newYFloat);
        // The low half is masked to 32 bits so that sign extension of a negative y pattern cannot
        // overwrite the x bits.
        return newX << 32 | newY & 4294967295L;
    }

    /**
     * Sorts the candidates and takes the first as the winner. If several leading candidates tie
     * with it, the smallest serialized schedule decides between them.
     */
    public static ScoredCandidate findBestCandidate(RouteRequest request, List<ScoredCandidate> candidates) {
        CandidateKeyMapper keyMapper = new CandidateKeyMapper(request, (byte) 2);
        CandidateComparator baseComparator = new CandidateComparator(keyMapper, (byte) 3);
        // The request-aware key mapper feeds a comparator, which is wrapped again, and those
        // classes alone define the sort order.
        List<ScoredCandidate> sorted = Collections2.sortedWith(candidates, new CandidateComparator(baseComparator, (byte) 4));
        ScoredCandidate bestCandidate = sorted.get(0);

        // Collects the leading run that matches the winner on fallback penalty, status and id. The
        // winner is always the first entry because it matches itself. The loop stops at the first
        // mismatch, even if later entries would match.
        List<ScoredCandidate> tiedCandidates = new ArrayList<>();
        for (ScoredCandidate candidate : sorted) {
            if (getFallbackPenalty(request, candidate) != getFallbackPenalty(request, bestCandidate)) {
                break;
            }
            if (candidate.candidate.status != bestCandidate.candidate.status || !RouteUiKt.equalsNullSafe(candidate.candidate.id, bestCandidate.candidate.id)) {
                break;
            }
            tiedCandidates.add(candidate);
        }
        // A single match means there is no tie, so the sorted order stands.
        if (tiedCandidates.size() == 1) {
            return bestCandidate;
        }

        // Among the tied candidates, pick the one with the smallest serialized schedule
        Iterator<ScoredCandidate> iterator = tiedCandidates.iterator();
        if (iterator.hasNext()) {
            ScoredCandidate smallest = iterator.next();
            if (iterator.hasNext()) {
                String smallestKey = serializeSchedule(smallest.candidate);
                do {
                    ScoredCandidate next = iterator.next();
                    String nextKey = serializeSchedule(next.candidate);
                    // Requiring strictly greater keeps the earlier candidate when two schedules
                    // serialize identically, so the sort order still settles exact ties.
                    if (smallestKey.compareTo(nextKey) > 0) {
                        smallest = next;
                        smallestKey = nextKey;
                    }
                } while (iterator.hasNext());
            }
            return smallest;
        }
        AppLogger.fail();
        return null;
    }

    /**
     * Rounds each packed float to the nearest int with Math.round, where halves round up, so
     * (1.5f, -1.5f) becomes (2, -1). The result holds ints, not float bits.
     */
    public static final long roundFloatPair(long raw) {
        float xFloat = Float.intBitsToFloat((int) (raw >> 32));
        float yFloat = Float.intBitsToFloat((int) (raw & 0x00000000FFFFFFFFL));
        long roundedX = (long) Math.round(xFloat);
        long roundedY = (long) Math.round(yFloat);
        // Masking the low half keeps a negative y such as -1 from filling the high 32 bits.
        return roundedX << 32 | roundedY & 4294967295L;
    }

    /**
     * Returns 0 or 1. It is 0 outside fallback search and for OK candidates. Otherwise it is 1
     * when there are no reasons, or when any reason falls outside the five review codes below. For
     * example, reasons ["review_short_direct_dominance"] give 0, while adding any other string
     * gives 1.
     */
    public static int getFallbackPenalty(RouteRequest request, ScoredCandidate candidate) {
        if (request.searchMode != SearchMode.FALLBACK || candidate.candidate.status == JourneyStatus.OK) {
            return 0;
        }
        if (candidate.candidate.reasons.isEmpty()) {
            return 1;
        }
        for (String reason : candidate.candidate.reasons) {
            if (!(RouteUiKt.equalsNullSafe(reason, "review_dominated_by_candidate")
                    || RouteUiKt.equalsNullSafe(reason, "review_duration_too_long_vs_best_final")
                    || RouteUiKt.equalsNullSafe(reason, "review_arrival_too_late_vs_best_final")
                    || RouteUiKt.equalsNullSafe(reason, "review_depart_too_early_vs_best_final")
                    || RouteUiKt.equalsNullSafe(reason, "review_short_direct_dominance"))) {
                return 1;
            }
        }
        return 0;
    }

    /**
     * Decides where the dragged handle lands. It keeps the existing selection if the handle has
     * not moved, and uses the adjusted selection when the handle changed line or its anchor sits
     * on a range edge. Otherwise it uses the exact character offset.
     */
    public static final Selection2 computeCrossingSelection(DragState dragState, SelectionLayoutInfo textLayoutResult, Selection2 selection) {
        int endOffset = textLayoutResult.endHandleOffset;
        int startOffset = textLayoutResult.startHandleOffset;
        // isStartHandle picks which handle's offset is being moved, and endField below is the
        // other handle.
        boolean horizontal = dragState.isStartHandle;
        int lastOffsetEnd = horizontal ? startOffset : endOffset;
        LineAccessor layout = (LineAccessor) textLayoutResult.layout;
        int currentOffset = textLayoutResult.previousHandleOffset;
        LineIndexProvider startField = new LineIndexProvider(textLayoutResult, lastOffsetEnd, (byte) 4);
        LazyThreadSafetyMode mode = LazyThreadSafetyMode.NONE;
        // The dragged handle's line and the adjusted selection are both wrapped by
        // RankingUtils.createSorter, and they are read through getValue only on the branches that
        // need them.
        InputMethodProvider currentLine = RankingUtils.createSorter(mode, startField);
        int endField = horizontal ? endOffset : startOffset;
        InputMethodProvider adjustedSelection = RankingUtils.createSorter(mode, new SelectionFactory(textLayoutResult, lastOffsetEnd, endField, dragState, currentLine));

        // A handle that has not moved since the previous offset leaves the selection as it was.
        if (lastOffsetEnd == currentOffset) {
            return selection;
        }
        int previousLine = layout.lineMap.lineOf(currentOffset);
        // Moving onto another line defers to the adjusted selection.
        if (((Number) currentLine.getValue()).intValue() != previousLine) {
            return (Selection2) adjustedSelection.getValue();
        }
        int anchorOffset = selection.offset;
        // The range around the anchor is packed with one end in each 32-bit half, and both halves
        // are compared below.
        long boundary = layout.rangeOf(anchorOffset);
        // -1 means there is no previous offset, so direction cannot be judged and the boundary
        // check alone decides.
        if (currentOffset != -1) {
            if (lastOffsetEnd == currentOffset) {
                return textLayoutResult.selectionAt(lastOffsetEnd);
            }
            CrossedState crossed = CrossedState.CROSSED;
            // Start before end is NOT_CROSSED, start after end is CROSSED, and equal offsets are
            // COLLAPSED.
            CrossedState crossState = startOffset < endOffset
                    ? CrossedState.NOT_CROSSED
                    : startOffset > endOffset ? crossed : CrossedState.COLLAPSED;
            // The XOR flips the test for the end handle, and flips it again when the handles are
            // crossed. For an uncrossed start handle, moving right (lastOffsetEnd >=
            // currentOffset) shrinks the selection; for an uncrossed end handle, moving left does.
            // In those cases the handle lands on the exact offset.
            if ((horizontal ^ (crossState == crossed)) ? lastOffsetEnd >= currentOffset : lastOffsetEnd <= currentOffset) {
                return textLayoutResult.selectionAt(lastOffsetEnd);
            }
        }
        int zeroRange = TextRanges.ZERO;
        // An anchor that is at neither end of its range also gets the exact offset. Only an anchor
        // sitting on a range edge falls through to the adjusted selection.
        if (anchorOffset != (int) (boundary >> 32) && anchorOffset != (int) (boundary & 0xFFFFFFFFL)) {
            return textLayoutResult.selectionAt(lastOffsetEnd);
        }
        return (Selection2) adjustedSelection.getValue();
    }

    /**
     * Builds a result with all-zero bounds under the given name.
     */
    public static LayoutResult createEmptyLayout(int columnCount, String layoutName) {
        LayoutBounds bounds = new LayoutBounds(0, 0, 0, 0);
        return new LayoutResult(bounds, layoutName);
    }

    /**
     * Creates the table if it is absent, then checks its columns. Every name in expectedColumns
     * must exist, and extra holds pairs of (column name, SQL statement) that are run to add any
     * missing optional column.
     */
    public static void ensureTable(DatabaseHelper databaseHelper, SQLiteDatabase sqLiteDatabase, String table, String createTable, String expectedColumns, String[] extra) {
        DatabaseLogger logger = databaseHelper.logger;
        Cursor cursor = null;
        boolean tableExists = false;
        try {
            // A lookup failure is only logged, which leaves tableExists false, so createTable is
            // executed.
            cursor = sqLiteDatabase.query("SQLITE_MASTER", new String[]{"name"}, "name=?", new String[]{table}, null, null, null);
            tableExists = cursor.moveToFirst();
        } catch (SQLiteException e) {
            logger.warn("Error querying for table", table, e);
        } finally {
            if (cursor != null) {
                cursor.close();
            }
        }
        if (!tableExists) {
            sqLiteDatabase.execSQL(createTable);
        }

        try {
            Set<String> actualColumns = new HashSet<>();
            // LIMIT 0 returns no rows but still exposes the column names. The capacity of 22 is
            // the length of "SELECT * FROM " (14) plus " LIMIT 0" (8).
            cursor = sqLiteDatabase.rawQuery(new StringBuilder(table.length() + 22).append("SELECT * FROM ").append(table).append(" LIMIT 0").toString(), null);
            try {
                Collections.addAll(actualColumns, cursor.getColumnNames());
            } finally {
                cursor.close();
            }

            // Names are split on commas with no trimming, so "a, b" looks for " b". Each match is
            // removed from the set, so whatever remains afterwards is the unexpected columns.
            for (String column : expectedColumns.split(",")) {
                if (!actualColumns.remove(column)) {
                    // The 35 covers "Table " (6 characters) and " is missing required column: "
                    // (29).
                    throw new SQLiteException(new StringBuilder(table.length() + 35 + String.valueOf(column).length()).append("Table ").append(table).append(" is missing required column: ").append(column).toString());
                }
            }

            if (extra != null) {
                // Stepping by two reads a name and then its statement. The statement runs only
                // when that name is not present, and a present name is removed from the leftover
                // set.
                for (int i = 0; i < extra.length; i += 2) {
                    if (!actualColumns.remove(extra[i])) {
                        sqLiteDatabase.execSQL(extra[i + 1]);
                    }
                }
            }

            // Leftover columns are tolerated and only logged.
            if (!actualColumns.isEmpty()) {
                logger.warn("Table has extra columns. table, columns", table, TextUtils.join(", ", actualColumns));
            }
        } catch (SQLiteException e) {
            // Any SQLite failure during this check, including a missing required column, is
            // reported with the table name and then rethrown to the caller.
            databaseHelper.errorReporter.report(table, "Failed to verify columns on table that was just created");
            throw e;
        }
    }

    /**
     * Restricts the database file to its owner. It first drops read and write for everyone, then
     * grants them back to the owner only; reversing the order would also remove the owner's
     * access. Each failing step is logged, and the remaining steps still run.
     */
    public static void fixDatabaseFilePermissions(DatabaseHelper databaseHelper, SQLiteDatabase sqLiteDatabase) {
        DatabaseLogger logger = databaseHelper.logger;
        File dbFile = new File(sqLiteDatabase.getPath());
        if (!dbFile.setReadable(false, false)) {
            logger.error("Failed to turn off database read permission");
        }
        if (!dbFile.setWritable(false, false)) {
            logger.error("Failed to turn off database write permission");
        }
        if (!dbFile.setReadable(true, true)) {
            logger.error("Failed to turn on database read permission for owner");
        }
        if (!dbFile.setWritable(true, true)) {
            logger.error("Failed to turn on database write permission for owner");
        }
    }

    /**
     * The high 32 bits hold the float's raw bits. In the low half, bit 0 is flag1 and bit 1 is
     * flag2, so (1.0f, true, false) gives a low half of 1 and (x, true, true) gives 3.
     */
    public static final long packFloatWithFlags(float value, boolean flag1, boolean flag2) {
        long valueBits = Float.floatToRawIntBits(value);
        long flags = (flag1 ? 1L : 0L) | (flag2 ? 2L : 0L);
        return valueBits << 32 | flags & 4294967295L;
    }

    /**
     * Composable panel. Change bits for each argument are merged into the flags word, and the body
     * is skipped when the composer reports nothing changed. Otherwise defaults are resolved, a
     * PanelFactory is remembered, and StringUtil.drawPanel does the drawing.
     */
    public static final void RenderPanel(PanelState panelState, ColorSpec colors, PanelSpec spec, PanelPadding padding, DrawableSizer drawable, ScrollHandler scrollDispatcher, PanelColors panelColors, boolean expanded, PanelShape shape, ActionCallback action, Composer composer, int flags) {
        composer.startRestartGroup(-2072102870);
        int startIndex = flags | (composer.changed(panelState) ? 4 : 2) | (composer.changed(colors) ? 32 : 16) | (composer.changed(spec) ? 256 : 128) | 0x16406C00;

        int actionFlags;
        if (composer.changedInstance(action)) {
            actionFlags = 4;
        } else {
            actionFlags = 2;
        }

        boolean shouldExecute = (0x12492493 & startIndex) != 306783378 || (actionFlags & 3) != 2;
        if (composer.shouldExecute(startIndex & 1, shouldExecute)) {
            composer.startDefaults();
            int defaultsFlags;
            // When bit 0 of the caller's flags is clear or the defaults are invalid, padding,
            // panelColors, shape and expanded are overwritten with defaults, whatever values were
            // passed.
            if ((flags & 1) == 0 || composer.getDefaultsInvalid()) {
                padding = new PanelPadding(0.0f, 0.0f, 0.0f, 0.0f);
                panelColors = MutableStates.rememberColors(composer);
                shape = PanelDefaults.shape(composer);
                defaultsFlags = startIndex & 0x8E3FFFFF;
                expanded = true;
            } else {
                // Otherwise the caller's values are kept and the defaults group is skipped.
                composer.skipToGroupEnd();
                defaultsFlags = startIndex & 0x8E3FFFFF;
            }
            composer.endDefaults();

            int updateMask = (defaultsFlags & 0xE) | 48;
            int updateTrigger = (updateMask & 0xE) ^ 6;
            boolean shouldUpdate = (updateTrigger > 4 && composer.changed(panelState)) || (updateMask & 6) == 4;

            Object rememberedValue = composer.rememberedValue();
            // The factory is rebuilt when panelState changed or nothing has been remembered yet,
            // so recompositions with the same state reuse one factory.
            if (shouldUpdate || rememberedValue == RememberedValues.EMPTY) {
                rememberedValue = new PanelFactory(new PanelStateCallback(panelState, scrollDispatcher, (byte) 18));
                composer.updateRememberedValue(rememberedValue);
            }

            PanelFactory factory = (PanelFactory) rememberedValue;
            int shiftedFlags = defaultsFlags >> 3;
            StringUtil.drawPanel(colors, spec, factory, padding, panelColors, expanded, shape, drawable, scrollDispatcher, action, composer, shiftedFlags & 0xE | 0x30000 | shiftedFlags & 0x70 | 0x30C06C00, 6 | actionFlags << 3 & 0x70);
        } else {
            composer.skipToGroupEnd();
        }

        ScopeUpdate scopeUpdate = composer.endRestartGroup();
        if (scopeUpdate != null) {
            // The renderer captures the arguments as they stand after defaults were applied,
            // together with the original flags, so a restart can rerun this method with them.
            scopeUpdate.updater = new PanelRenderer(panelState, colors, spec, padding, drawable, scrollDispatcher, panelColors, expanded, shape, action, flags);
        }
    }

    /**
     * Composable title. Change bits for onConfirm and colors are added only when the caller's
     * flags leave those bit pairs at zero. It then draws a label with empty text whose body lambda
     * receives onConfirm.
     */
    public static final void ShowTitle(Callback onConfirm, ColorSpec colors, Composer composer, int flags) {
        composer.startRestartGroup(55367428);
        int startIndex = flags;
        if ((flags & 0x6) == 0) {
            startIndex |= composer.changedInstance(onConfirm) ? 0x4 : 0x2;
        }
        if ((flags & 0x30) == 0) {
            startIndex |= composer.changed(colors) ? 0x20 : 0x10;
        }

        if (composer.shouldExecute(startIndex & 0x1, (startIndex & 0x13) != 18)) {
            long backgroundColor = ColorValues.DEFAULT;
            // The border is built from the given colors over the default shape and the default
            // border.
            PixelOp pixelOp = BorderFactory.create(colors, PanelShapes.DEFAULT, Borders.DEFAULT);
            Texts.drawLabel("", pixelOp, backgroundColor, 0L, null, TransitUi.fastSpringSpec, ComposableLambdas.composableLambda(659321917, new BodyBlock(onConfirm, (byte) 1), composer), composer, 1769862, 0x18);
        } else {
            composer.skipToGroupEnd();
        }

        ScopeUpdate scopeUpdate = composer.endRestartGroup();
        if (scopeUpdate != null) {
            // Registers a renderer holding the original arguments so the title can be recomposed
            // on its own.
            scopeUpdate.updater = new TitleRenderer(onConfirm, colors, flags, (byte) 8);
        }
    }

    /**
     * Reads both longs as packed float pairs and uses the second pair directly as the right and
     * bottom edges. translateRect instead treats that pair as width and height.
     */
    public static final RectF2 toRect(long offset, long size) {
        float startX = Float.intBitsToFloat((int) (offset >> 32));
        float startY = Float.intBitsToFloat((int) (offset & 0x00000000FFFFFFFFL));
        float endX = Float.intBitsToFloat((int) (size >> 32));
        float endY = Float.intBitsToFloat((int) (size & 0x00000000FFFFFFFFL));
        return new RectF2(startX, startY, endX, endY);
    }

    /**
     * Adds the size to the origin, so offset (10, 20) with size (30, 40) gives left 10, top 20,
     * right 40 and bottom 60.
     */
    public static final RectF2 translateRect(long offset, long size) {
        float startX = Float.intBitsToFloat((int) (offset >> 32));
        float startY = Float.intBitsToFloat((int) (offset & 0x00000000FFFFFFFFL));
        float width = Float.intBitsToFloat((int) (size >> 32));
        float height = Float.intBitsToFloat((int) (size & 0x00000000FFFFFFFFL));
        return new RectF2(startX, startY, width + startX, height + startY);
    }

    /**
     * Composable container. It remembers a SpacingHolder built from the width bounds, passes it
     * through rememberSaveable, and shows content through RouteEvent.show with the palette,
     * computeWidth and that holder.
     */
    public static final void AnimatedContainer(int minWidth, int maxWidth, WidthComputer computeWidth, final Callback content, Composer composer, int flags) {
        composer.startRestartGroup(-2053861271);
        int startIndex = flags
                | (composer.changed(minWidth) ? 4 : 2)
                | (composer.changed(maxWidth) ? 32 : 16)
                | (composer.changedInstance(computeWidth) ? 256 : 128);
        if (composer.shouldExecute(startIndex & 1, (startIndex & 1171) != 1170)) {
            AppPalette palette = (AppPalette) composer.consume(ThemeKey.LOCAL_PALETTE);
            int updateTrigger = (startIndex & 0xE) | 384 | (startIndex & 0x70);
            float spacing = PanelTokens.SPACING;
            Object[] emptyArray = new Object[0];
            FlowOperator flowOperator = new FlowOperator((byte) 11);
            SaverHelper saverHelper = new SaverHelper((byte) 15);
            StateRegistry savedStateRegistry = new StateRegistry(flowOperator, saverHelper, (byte) 6);
            int updateMask = (updateTrigger & 0xE) ^ 6;
            boolean shouldUpdateMinWidth = (updateMask > 4 && composer.changed(minWidth)) || (updateTrigger & 6) == 4;
            boolean shouldUpdateMaxWidth = ((updateTrigger & 0x70) ^ 48) > 32 && composer.changed(maxWidth) || (updateTrigger & 0x30) == 32;
            Object rememberedValue = composer.rememberedValue();

            // The factory is rebuilt only when minWidth or maxWidth change, or when nothing has
            // been remembered yet. A new computeWidth alone reuses the old factory.
            if ((shouldUpdateMinWidth | shouldUpdateMaxWidth) || rememberedValue == RememberedValues.EMPTY) {
                rememberedValue = (Callback) () -> new SpacingHolder(minWidth, maxWidth, true);
                composer.updateRememberedValue(rememberedValue);
            }

            SpacingHolder savedWidth = (SpacingHolder) SaveableUtils.rememberSaveable(emptyArray, savedStateRegistry, (Callback) rememberedValue, composer, 0);
            RouteEvent.show(ComposableLambdas.composableLambda(1756491493, new ComposeContent2(content, palette, computeWidth, savedWidth), composer), composer, 6);
        } else {
            composer.skipToGroupEnd();
        }

        ScopeUpdate scopeUpdate = composer.endRestartGroup();
        if (scopeUpdate != null) {
            // Registers a TaskRunner with the same arguments so the scope can restart.
            scopeUpdate.updater = new TaskRunner(minWidth, maxWidth, computeWidth, content, flags);
        }
    }

    /**
     * Computes the crossing once and resolves both handles with it, so start and end agree on
     * which half of each resolved pair they read.
     */
    public static final SelectionRange getSelectionHandles(DragState dragState, MeasureResolver measureResolver) {
        CrossedState crossedState = dragState.crossing();
        SelectionLayoutInfo textLayoutResult = (SelectionLayoutInfo) dragState.layout;
        boolean crossed = crossedState == CrossedState.CROSSED;
        Selection2 visibleSelection = getHandlePosition(textLayoutResult, crossed, true, measureResolver);
        Selection2 hiddenSelection = getHandlePosition(textLayoutResult, crossed, false, measureResolver);
        return new SelectionRange(visibleSelection, hiddenSelection, crossed);
    }

    public static final Selection2 getHandlePosition(SelectionLayoutInfo textLayoutResult, boolean crossed, boolean start, MeasureResolver measureResolver) {
        int positionIndex = start ? textLayoutResult.startHandleOffset : textLayoutResult.endHandleOffset;
        long longPosition = measureResolver.resolveOffset(textLayoutResult, positionIndex);
        int offset = TextRanges.ZERO;
        // A start handle when uncrossed, or an end handle when crossed, reads the high half of the
        // resolved pair; the other two cases read the low half.
        boolean useEnd = start ^ crossed;
        return textLayoutResult.selectionAt((int) (useEnd ? longPosition >> 32 : longPosition & 4294967295L));
    }

    /**
     * Returns the negated atan2 of the high half over the low half, in degrees, so high 1 with low
     * 0 gives -90. A zero pair returns 0 without calling atan2.
     */
    public static final float getAngleDegrees(long raw) {
        float yFloat = Float.intBitsToFloat((int) (raw >> 32));
        float xFloat = Float.intBitsToFloat((int) (raw & 0x00000000FFFFFFFFL));
        return (yFloat == 0.0f && xFloat == 0.0f)
                ? 0.0f
                : -((float) Math.atan2(yFloat, xFloat)) * 180.0f / 3.1415927f;
    }

    /**
     * Attaches the saved-state controller stored under the view-model tag, if one exists and is
     * not yet attached.
     */
    public static final void restoreViewModelState(ViewModelHolder viewModelHolder, StateRegistry savedStateRegistry, CallbackRegistry callbackRegistry) {
        Object tag = viewModelHolder.getTag("androidx.lifecycle.savedstate.vm.tag");
        StateHandleController controller = (StateHandleController) tag;
        if (controller != null && !controller.isAttached) {
            controller.attachTo(savedStateRegistry, callbackRegistry);
            LifecycleState currentState = callbackRegistry.currentState;
            // At INITIALIZED, or at STARTED and later, the restored state is consumed at once. Any
            // other state registers an observer that defers it.
            if (currentState == LifecycleState.INITIALIZED || currentState.compareTo(LifecycleState.STARTED) >= 0) {
                savedStateRegistry.consumeRestoredState();
            } else {
                callbackRegistry.addObserver(new RegisterSavedStateCallback(callbackRegistry, savedStateRegistry, (byte) 1));
            }
        }
    }

    /**
     * Builds the message for a position outside [0, limit]. For example, (5, 3, "start index")
     * gives "start index (5) must not be greater than size (3)". A negative limit is logged and
     * yields null.
     */
    public static String badPositionMessage(int position, int limit, String index) {
        if (position < 0) {
            return Texts.formatTemplate("%s (%s) must not be negative", index, position);
        }
        if (limit >= 0) {
            return Texts.formatTemplate("%s (%s) must not be greater than size (%s)", index, position, limit);
        }
        Logger2.log(Messages.concat(limit, "negative size: "));
        return null;
    }

    /**
     * Formats a 1-based label. For a proper range, it uses totalRes with lower+1, upper+1 and
     * value when totalRes differs from currentRes, and otherwise currentRes with lower+1 and
     * value. For example, range [2, 4] with value 10 and distinct resources gives
     * getString(totalRes, 3, 5, 10).
     */
    public static final String getRangeLabel(Context context, Range range, int value, int currentRes, int totalRes) {
        int upper = ((Number) range.getUpper()).intValue();
        int lower = ((Number) range.getLower()).intValue();
        if (upper >= lower && !RouteUiKt.equalsNullSafe(range.getLower(), range.getUpper())) {
            int progressRes = (totalRes != currentRes) ? totalRes : currentRes;
            int progressState = (progressRes == currentRes) ? 1 : 0;
            return progressState == 0
                    ? (
                    context.getString(progressRes,
                    ((Number) range.getLower()).intValue() + 1,
                    ((Number) range.getUpper()).intValue() + 1,
                    value
            )
            )
                    : (
                    context.getString(progressRes,
                    ((Number) range.getLower()).intValue() + 1,
                    value
            )
            );
        } else {
            // A single-point range shows lower+1 and an inverted range shows 0, both through
            // currentRes.
            int upperValue = (((Number) range.getUpper()).intValue() < ((Number) range.getLower()).intValue()
                    ? 0
                    : ((Number) range.getLower()).intValue() + 1);
            return context.getString(currentRes, upperValue, value);
        }
    }

    /**
     * Averages offsetA (when horizontal) or offsetB over the samples that are both enabled and
     * selected.
     */
    public static final long getMeanOffset(Batch batch, boolean horizontal) {
        long sum = 0L;
        int count = 0;
        for (Sample sample : batch.items) {
            if (sample.enabled && sample.selected) {
                sum = Offsets.plus(sum, horizontal
                        ? sample.offsetA
                        : sample.offsetB);
                count++;
            }
        }
        // 9205357640488583168L packs two NaN coordinates
        return count == 0
                ? 9205357640488583168L
                : Offsets.divide(count, sum);
    }

    /**
     * Average distance of those same samples from their mean. With no such samples the mean is the
     * NaN sentinel, and 0 is returned before any division. For example, samples at (0, 0) and (2,
     * 0) have mean (1, 0) and spacing (1 + 1) / 2 = 1.
     */
    public static final float getMeanSpacing(Batch batch, boolean horizontal) {
        long meanOffset = getMeanOffset(batch, horizontal);
        if (Offsets.isEqual(meanOffset, 9205357640488583168L)) return 0.0f;

        float totalDistance = 0.0f;
        int count = 0;
        for (Sample sample : batch.items) {
            if (sample.enabled && sample.selected) {
                long offset = horizontal ? sample.offsetA : sample.offsetB;
                long relative = Offsets.minus(offset, meanOffset);
                totalDistance += Offsets.getDistance(relative);
                count++;
            }
        }
        // count is at least one here, because the mean was found using the same filter.
        return totalDistance / count;
    }

    /**
     * Builds a fresh selection at offset, with the layout's direction at that point. The original
     * selection is not read.
     */
    public static final Selection2 withAnchor(Selection2 original, SelectionLayoutInfo textLayoutResult, int offset) {
        ResolvedDirection resolvedDirection = ((LineAccessor) textLayoutResult.layout).directionAt(offset);
        return new Selection2(offset, resolvedDirection);
    }

    /**
     * Passes when 0 <= index < length; for example, index 3 with length 3 throws "index (3) must
     * be less than size (3)". A negative length with a non-negative index is only logged, and the
     * method returns without throwing.
     */
    public static void requireValidIndex(int index, int length) {
        if (index >= 0 && index < length) {
            return;
        }
        String message;
        if (index >= 0) {
            if (length < 0) {
                Logger2.log(Messages.concat(length, "negative size: "));
                return;
            }
            message = Texts.formatTemplate("%s (%s) must be less than size (%s)", "index", index, length);
        } else {
            message = Texts.formatTemplate("%s (%s) must not be negative", "index", index);
        }
        throw new IndexOutOfBoundsException(message);
    }

    /**
     * Throws unless 0 <= startIndex <= endIndex <= length. The message blames the start first,
     * then the end, then the order. For example, (2, 1, 5) gives "end index (1) must not be less
     * than start index (2)".
     */
    public static void requireValidRange(int startIndex, int endIndex, int length) {
        if (startIndex < 0 || endIndex < startIndex || endIndex > length) {
            throw new IndexOutOfBoundsException(startIndex < 0 || startIndex > length
                    ? badPositionMessage(startIndex, length, "start index")
                    : endIndex < 0 || endIndex > length
                    ? badPositionMessage(endIndex, length, "end index")
                    : Texts.formatTemplate("end index (%s) must not be less than start index (%s)", endIndex, startIndex));
        }
    }

    /**
     * Positive finite values are clamped to [0.5, 25], so 0.1 becomes 0.5 and 40 becomes 25. Zero,
     * negative, infinite or NaN input returns 1.0.
     */
    public static final float coerceToRange(float value) {
        Float floatValue = value;
        floatValue = Math.abs(floatValue) <= Float.MAX_VALUE && floatValue > 0.0f ? floatValue : null;
        return floatValue != null
                ? Ranges.clamp(floatValue, 0.5f, 25.0f)
                : 1.0f;
    }

    /**
     * Deep-copies the candidates. Bounds, legs with their stop times, fares and reason lists are
     * rebuilt as new objects, and the score is copied. Each copy's index is renumbered from 1 in
     * list order, so the third copy gets 3 whatever its source index was.
     */
    public static ArrayList copyCandidates(List<ScoredCandidate> source) {
        ArrayList result = new ArrayList();
        for (ScoredCandidate candidate : source) {
            int index = result.size() + 1;
            CandidateInfo originalInfo = candidate.candidate;
            String id = originalInfo.id;
            JourneyStatus status = originalInfo.status;
            ArrayList reasonsCopy = new ArrayList(originalInfo.reasons);
            CandidateBounds bounds = originalInfo.bounds;
            CandidateBounds clonedBounds = new CandidateBounds(
                    bounds.minX, bounds.minY, bounds.maxX, bounds.maxY, bounds.mask,
                    bounds.paddingStart, bounds.paddingEnd, bounds.weight
            );
            ArrayList clonedLegs = new ArrayList();
            for (RouteStep originalStep : originalInfo.legs) {
                ArrayList stepsCopy = new ArrayList();
                for (StopTime time : originalStep.stops) {
                    StopTime clonedTime = new StopTime(time.x, time.departTime, time.flags, time.endStop,
                            time.departTime2, time.arriveTime, time.arriveStop);
                    stepsCopy.add(clonedTime);
                }
                RouteStep clonedStep = new RouteStep(originalStep.type, originalStep.fromIndex, originalStep.toIndex,
                        originalStep.startTime, originalStep.platform, originalStep.transfers, originalStep.duration,
                        originalStep.flags2, originalStep.departTime2, originalStep.flags, originalStep.stopCount2,
                        originalStep.arriveStop, originalStep.tripId, originalStep.arriveTime, originalStep.routeId,
                        originalStep.lineId, originalStep.segmentIndex, new ArrayList(stepsCopy));
                clonedLegs.add(clonedStep);
            }
            ArrayList clonedFares = new ArrayList();
            for (FareResult originalFare : originalInfo.fares) {
                FareResult clonedFare = new FareResult(originalFare.fromZone, originalFare.toZone,
                        originalFare.fareType, Collections2.toMutableList(originalFare.amounts), originalFare.validUntil);
                clonedFares.add(clonedFare);
            }
            CandidateInfo clonedInfo = new CandidateInfo(id, index, status, reasonsCopy, clonedBounds,
                    new ArrayList(clonedLegs), new ArrayList(clonedFares));
            ScoredCandidate newCandidate = new ScoredCandidate();
            newCandidate.candidate = clonedInfo;
            newCandidate.score = candidate.score;
            result.add(newCandidate);
        }
        return result;
    }

    /**
     * Creates an instance through the declared no-argument constructor, which must be public.
     */
    public static ViewModelHolder instantiate(Class viewModelClass) {
        Constructor constructor;
        try {
            constructor = viewModelClass.getDeclaredConstructor();
        } catch (NoSuchMethodException e) {
            // A missing constructor goes to Errors.cannotCreate, as do the instantiation and
            // access failures below, and null is returned if that call comes back.
            Errors.cannotCreate("Cannot create an instance of ", viewModelClass, e);
            return null;
        }
        if (!Modifier.isPublic(constructor.getModifiers())) {
            // A non-public constructor is rejected before any call is attempted.
            throw new RuntimeException("Cannot create an instance of " + viewModelClass);
        }
        try {
            return (ViewModelHolder) constructor.newInstance();
        } catch (InstantiationException e) {
            Errors.cannotCreate("Cannot create an instance of ", viewModelClass, e);
            return null;
        } catch (IllegalAccessException e) {
            Errors.cannotCreate("Cannot create an instance of ", viewModelClass, e);
            return null;
        } catch (InvocationTargetException e) {
            // The InvocationTargetException itself propagates unchecked, with no wrapping and
            // without unpacking its cause.
            throw AppUtils.<RuntimeException>sneakyThrow(e);
        }
    }

    /**
     * Fetches the shared ViewState for the current View and remembers a callback tied to both. The
     * callback is rebuilt when either instance changes.
     */
    public static ViewState rememberViewScope(Composer composer) {
        View view = (View) composer.consume(LocalContextKey.VIEW);
        ViewState viewState = getOrCreateViewState(view);
        boolean shouldUpdate = composer.changedInstance(viewState) | composer.changedInstance(view);
        Object rememberedValue = composer.rememberedValue();
        if (shouldUpdate || rememberedValue == RememberedValues.EMPTY) {
            rememberedValue = new ViewStateCallback(viewState, view, (byte) 16);
            composer.updateRememberedValue(rememberedValue);
        }
        RouteUiKt.rememberLambda(viewState, (ActionCallback) rememberedValue, composer);
        return viewState;
    }

    /**
     * Escapes bytes C-style. Control characters, quotes and backslash get named escapes, printable
     * ASCII from 32 to 126 passes through as is, and anything else becomes a backslash followed by
     * three octal digits.
     */
    public static String escapeBytes(ByteString input) {
        StringBuilder result = new StringBuilder(input.size());
        for (int i = 0; i < input.size(); i++) {
            byte b = input.byteAt(i);
            switch (b) {
                case 7:
                    result.append("\\a");
                    break;
                case 8:
                    result.append("\\b");
                    break;
                case 9:
                    result.append("\\t");
                    break;
                case 10:
                    result.append("\\n");
                    break;
                case 11:
                    result.append("\\v");
                    break;
                case 12:
                    result.append("\\f");
                    break;
                case 13:
                    result.append("\\r");
                    break;
                case 34:
                    result.append("\\\"");
                    break;
                case 39:
                    result.append("\\'");
                    break;
                case 92:
                    result.append("\\\\");
                    break;
                default:
                    if (b >= 32 && b <= 126) {
                        result.append((char) b);
                    } else {
                        result.append('\\');
                        // Java bytes are signed, but the masks keep only the low 8 bits, and
                        // adding 48 maps 0..7 to '0'..'7'. So byte -1 (0xFF) yields "\377" and
                        // byte 0 yields "\000".
                        result.append((char) (((b >>> 6) & 3) + 48));
                        result.append((char) (((b >>> 3) & 7) + 48));
                        result.append((char) ((b & 7) + 48));
                    }
                    break;
            }
        }
        return result.toString();
    }

    /**
     * Builds a comparison key for each leg: 17 comma-joined leg fields, then '[', then each stop's
     * fields joined and ended with ';', then ']'. Boolean stop fields become 1 or 0, so a leg with
     * two stops reads "...[s1;s2;]".
     */
    public static String serializeSchedule(CandidateInfo candidate) {
        StringBuilder schedule = new StringBuilder();
        for (RouteStep step : candidate.legs) {
            String stepInfo = Collections2.joinToString(IndexOverflow.asList(
                    step.type.ordinal(), step.departTime2, step.flags, step.stopCount2,
                    step.arriveStop, step.fromIndex, step.toIndex,
                    step.startTime, step.platform, step.tripId,
                    step.arriveTime, step.transfers, step.duration,
                    step.flags2, step.segmentIndex, step.routeId,
                    step.lineId
            ), ",", null, null, null, 62);
            schedule.append(stepInfo).append('[');
            for (StopTime stop : step.stops) {
                String stopInfo = Collections2.joinToString(IndexOverflow.asList(
                        stop.x, stop.departTime, stop.flags,
                        stop.departTime2, stop.endStop, stop.arriveTime ? 1 : 0,
                        stop.arriveStop ? 1 : 0
                ), ",", null, null, null, 62);
                schedule.append(stopInfo).append(';');
            }
            schedule.append(']');
        }
        return schedule.toString();
    }

    /**
     * Halves each packed float, so (4.0f, -2.0f) becomes (2.0f, -1.0f).
     */
    public static final long halveFloatPair(long raw) {
        float yFloat = Float.intBitsToFloat((int) (raw >> 32)) / 2.0f;
        float xFloat = Float.intBitsToFloat((int) (raw & 0x00000000FFFFFFFFL)) / 2.0f;
        long yBits = Float.floatToRawIntBits(yFloat);
        long xBits = Float.floatToRawIntBits(xFloat);
        return yBits << 32 | xBits & 0x00000000FFFFFFFFL;
    }

    /**
     * Detects a missing key by reading twice with opposite defaults. An absent key returns
     * MIN_VALUE on the first read and MAX_VALUE on the second. A stored MIN_VALUE returns
     * MIN_VALUE both times, so it is accepted.
     */
    public static final int requireInt(String key, Bundle bundle) {
        int value = bundle.getInt(key, Integer.MIN_VALUE);
        if (value == Integer.MIN_VALUE && bundle.getInt(key, Integer.MAX_VALUE) == Integer.MAX_VALUE) {
            // keyNotFound always throws
            StringUtil.keyNotFound(key);
            throw null;
        }
        return value;
    }

    /**
     * Returns the single ViewState for each View from the shared weak map, creating it on first
     * use. The lock makes the check and the insert atomic, and the weak keys let entries disappear
     * once a View is no longer referenced.
     */
    public static ViewState getOrCreateViewState(View view) {
        synchronized (ViewState.viewStates) {
            WeakHashMap<View, ViewState> map = ViewState.viewStates;
            ViewState state = map.get(view);
            if (state == null) {
                state = new ViewState(view);
                map.put(view, state);
            }
            return state;
        }
    }

    // Rethrows a checked exception without wrapping it
    @SuppressWarnings("unchecked")
    private static <T extends Throwable> RuntimeException sneakyThrow(Throwable thrown) throws T {
        throw (T) thrown;
    }
}
