/*
 * Static helpers for a transit route planner and the Compose screens that show its results. The
 * timetable helpers read flat arrays in EmptyTables through offset and count fields held by
 * Route2, RouteServiceNode, StopNode and Trip. getActiveServices builds the set of service ids
 * that run on a date, and findEarliestTrip and findLatestTrip use that set to binary-search trips
 * at a stop. The composable functions all follow one protocol: open a restart group, build a dirty
 * mask from the changed flags, then either emit layout nodes or skip, and finally register a
 * restart lambda. The remaining helpers cover a one-or-many value ScatterMultiMap, pointer-sample
 * tests and velocity tracking, a small least-squares fit, Android color resource loading, a
 * file-backed cache, task awaiting and the merging of GroupTree item lists.
 */
package unnamed;

import android.content.res.ColorStateList;
import android.content.res.Resources;
import android.content.res.TypedArray;
import android.util.AttributeSet;
import android.util.Log;
import android.util.TypedValue;
import android.view.View;
import android.widget.TextView;

import com.jalvovia.sytevan.R;

import java.io.File;
import java.io.FileOutputStream;
import java.nio.charset.Charset;
import java.util.ArrayList;
import java.util.Collection;
import java.util.HashSet;
import java.util.Iterator;
import java.util.List;
import java.util.ListIterator;
import java.util.UUID;
import java.util.concurrent.CancellationException;

import org.xmlpull.v1.XmlPullParser;

public abstract class RouteGraphUtils {
    public static VectorIcon outlinedIconCache;
    /**
     * Null until getKeyboardArrowUpIcon first builds the icon; every later call returns this same
     * instance.
     */
    public static VectorIcon keyboardArrowUpIcon;

    /**
     * Allocates a new, empty ScatterMultiMap on each call, so callers never share one instance.
     */
    public static ScatterMultiMap newEmptyMap() {
        long[] emptyGroup = ScatterMapDefaults.emptyGroup;
        return new ScatterMultiMap();
    }

    /**
     * Chooses a label color by the RouteAdvantage ordinal, with separate palettes for dark and
     * light themes. Ordinals 0, 1 and 2 match the fastest, fewest-transfer and cheapest texts in
     * getRouteAdvantageText, and getRouteBgColor uses the same keys for the pill background. Any
     * other ordinal goes to WhenErrors.noBranchMatched.
     */
    public static final long getRouteTextColor(RouteAdvantage advantage, boolean isDark) {
        if (isDark) {
            int i = advantage.ordinal();
            if (i == 0) {
                return ColorValues.fromArgb(4294926661L);
            }
            if (i == 1) {
                return ColorValues.fromArgb(4281250303L);
            }
            if (i == 2) {
                return ColorValues.fromArgb(4294952448L);
            }
            WhenErrors.noBranchMatched();
            return 0L;
        }
        int i2 = advantage.ordinal();
        if (i2 == 0) {
            return ColorValues.fromArgb(4290853948L);
        }
        if (i2 == 1) {
            return ColorValues.fromArgb(4279467710L);
        }
        if (i2 == 2) {
            return ColorValues.fromArgb(4286409259L);
        }
        WhenErrors.noBranchMatched();
        return 0L;
    }

    /**
     * Each trip stores two ints per stop in timeValues: the arrival at timesOffset + 2*stopIndex
     * and the departure just after it. For example, timesOffset 100 and stopIndex 3 read the
     * departure from slot 107, and getArrivalTime reads slot 106.
     */
    public static final int getDepartureTime(EmptyTables tables, Trip trip, int stopIndex) {
        return tables.timeValues[trip.timesOffset + (stopIndex << 1) + 1];
    }

    /**
     * Loops over the length of a, so b must have at least that many elements. Empty arrays give 0.
     */
    public static final float dotProduct(float[] a, float[] b) {
        int length = a.length;
        float dot = 0.0F;
        for (int idx = 0; idx < length; idx++) {
            dot += a[idx] * b[idx];
        }
        return dot;
    }

    /**
     * Visits each service of the route in methodDescs[servicesOffset ..
     * servicesOffset+servicesCount-1] and skips any whose serviceId is not in serviceIds. Within
     * one service, trips sit next to each other in tripDescs and must be sorted by departure at
     * stopIndex for the search to be correct. The function keeps the earliest qualifying departure
     * across all services and returns null when no service has a trip at or after time.
     */
    public static final Trip findEarliestTrip(EmptyTables tables, Route2 route, int stopIndex, int time, HashSet serviceIds) {
        int servicesCount = route.servicesCount;
        Trip bestTrip = null;
        int bestTime = Integer.MAX_VALUE;
        for (int i = 0; i < servicesCount; i++) {
            RouteServiceNode service = tables.methodDescs[route.servicesOffset + i];
            if (serviceIds.contains(service.serviceId)) {
                int tripsCount = service.tripsCount;
                if (tripsCount != 0) {
                    int left = service.tripsOffset;
                    int right = tripsCount + left - 1;
                    int found = -1;
                    // first trip of this service departing at or after the given time
                    while (left <= right) {
                        // Takes the midpoint as left plus half the span, so left + right is never
                        // formed and cannot overflow.
                        int mid = (right - left) / 2 + left;
                        // On a match the index is recorded and the search moves left to look for
                        // an earlier qualifying trip. For example, with departures 480, 510 and
                        // 540 and time 500, mid 1 (510) matches, then mid 0 (480) fails, so found
                        // ends at 1.
                        if (getDepartureTime(tables, tables.tripDescs[mid], stopIndex) >= time) {
                            right = mid - 1;
                            found = mid;
                            continue;
                        }
                        left = mid + 1;
                    }
                    if (found != -1) {
                        Trip trip = tables.tripDescs[found];
                        int departure = getDepartureTime(tables, trip, stopIndex);
                        // The comparison is strict, so when two services depart at the same minute
                        // the service visited first is kept.
                        if (departure < bestTime) {
                            bestTrip = trip;
                            bestTime = departure;
                        }
                    }
                }
            }
        }
        return bestTrip;
    }

    /**
     * Scans the connections of fromStationId linearly (connectionsCount entries of enumDescs
     * starting at connectionsOffset) and returns the first one whose toStopId matches. Returns
     * null if none matches. fromStationId must be a valid index into fieldDescs.
     */
    public static final Connection findRouteEntry(EmptyTables tables, int fromStationId, int toStationId) {
        StopNode fromStop = tables.fieldDescs[fromStationId];
        int startIndex = fromStop.connectionsOffset;
        int count = fromStop.connectionsCount;
        for (int i = 0; i < count; i++) {
            Connection connection = tables.enumDescs[startIndex + i];
            if (connection.toStopId == toStationId) {
                return connection;
            }
        }
        return null;
    }

    /**
     * Returns the index of the first '\n' at or after i, or the text length if there is none. If i
     * is already on a newline, i itself is returned.
     */
    public static final int findLineEnd(CharSequence text, int i) {
        int len = text.length();
        while (i < len) {
            if (text.charAt(i) == '\n') {
                return i;
            }
            i++;
        }
        return text.length();
    }

    /**
     * Walks back from i until the character just before it is '\n'. For "ab\ncd" and i = 4, it
     * stops at 3, where the line "cd" begins. When no newline precedes i, or i is 0, it returns 0.
     */
    public static final int findLineStart(CharSequence text, int i) {
        while (i > 0) {
            if (text.charAt(i - 1) == '\n') {
                return i;
            }
            i--;
        }
        return 0;
    }

    /**
     * Builds the icon only on the first call and then stores it in keyboardArrowUpIcon. The path
     * is drawn on a 24-by-24 viewport with a solid black fill, from a move, absolute and relative
     * line segments and a close.
     */
    public static final VectorIcon getKeyboardArrowUpIcon() {
        VectorIcon cached = keyboardArrowUpIcon;
        if (cached != null) {
            return cached;
        }
        VectorIconBuilder builder = new VectorIconBuilder("Outlined.KeyboardArrowUp", 24.0F, 24.0F, 24.0F, 24.0F, 0L, 0, false, 96);
        int fillType = VectorDefaults.fillType;
        SolidBrush brush = new SolidBrush(ColorConstants.black);
        ArrayList nodes = new ArrayList<>(32);
        nodes.add(new PathMoveTo(7.41F, 15.41F));
        nodes.add(new PathLineTo(12.0F, 10.83F));
        nodes.add(new PathRelativeLineTo(4.59F, 4.58F));
        nodes.add(new PathLineTo(18.0F, 14.0F));
        nodes.add(new PathRelativeLineTo(-6.0F, -6.0F));
        nodes.add(new PathRelativeLineTo(-6.0F, 6.0F));
        nodes.add(new PathRelativeLineTo(1.41F, 1.41F));
        nodes.add(PathClose.instance);
        // The path must be added before build(), because build() turns the nodes collected so far
        // into the icon.
        VectorIconBuilder.addPath(builder, nodes, brush);
        return keyboardArrowUpIcon = builder.build();
    }

    /**
     * Returns null unless the parser has an android:tint attribute. The value itself is read from
     * index 1 of the TypedArray. TypedValue type 2 is TYPE_ATTRIBUTE, a theme attribute that could
     * not be resolved, and it is rejected with an exception. Types 28 to 31 are the inline
     * color-int range and become a single-color list. Any other value is treated as a color
     * resource and inflated from XML.
     */
    public static ColorStateList loadColorStateList(TypedArray a, XmlPullParser parser, Resources.Theme theme) {
        ColorStateList valueOf;
        if (parser.getAttributeValue("http://schemas.android.com/apk/res/android", "tint") != null) {
            TypedValue value = new TypedValue();
            a.getValue(1, value);
            if (value.type == 2) {
                throw new UnsupportedOperationException("Failed to resolve attribute at index 1: " + value);
            }
            int type = value.type;
            if (type >= 28 && type <= 31) {
                return ColorStateList.valueOf(value.data);
            }
            Resources res = a.getResources();
            int resId = a.getResourceId(1, 0);
            ThreadLocal threadLocal = ColorStateListInflater.typedValueCache;
            try {
                valueOf = ColorStateListInflater.inflate(res, res.getXml(resId), theme);
            } catch (Exception e) {
                Log.e("CSLCompat", "Failed to inflate ColorStateList.", e);
                valueOf = null;
            }
            return valueOf;
        }
        return null;
    }

    /**
     * Unlike loadColorStateList, this method never returns null. A missing attribute, a failed
     * inflation and an inflation that yields null all end in a ComplexColor with no shader, no
     * state list and color value 0. An inline color int (types 28 to 31) is wrapped directly
     * without reading any resource.
     */
    public static ComplexColor loadComplexColor(TypedArray a, XmlPullParser parser, Resources.Theme theme, String attrName, int index) {
        ComplexColor complexColorCompat;
        if (hasAndroidAttribute(parser, attrName)) {
            TypedValue tv = new TypedValue();
            a.getValue(index, tv);
            int i = tv.type;
            if (i >= 28 && i <= 31) {
                complexColorCompat = new ComplexColor(null, null, tv.data);
            } else {
                Resources res = a.getResources();
                int resourceId = a.getResourceId(index, 0);
                try {
                    complexColorCompat = ComplexColor.inflate(res, resourceId, theme);
                } catch (Exception e) {
                    Log.e("ComplexColorCompat", "Failed to inflate ComplexColor.", e);
                    complexColorCompat = null;
                }
            }
            if (complexColorCompat != null) {
                return complexColorCompat;
            }
        }
        return new ComplexColor(null, null, 0);
    }

    /**
     * Returns the last element of the progression start, start+step, start+2*step, ... that does
     * not pass end. For step 4 from 1 to 10: 10 mod 4 = 2 and 1 mod 4 = 1, so 1 is subtracted and
     * the result is 9, giving 1, 5, 9. For step -4 from 10 to 1, the result is 1 + ((2 - 1) mod 4)
     * = 2, giving 10, 6, 2. An empty progression, where start is past end for that direction,
     * returns end unchanged. A step of zero throws.
     */
    public static final int alignDownToStep(int start, int end, int step) {
        if (step > 0) {
            if (start < end) {
                int endMod = end % step;
                // Java's % keeps the sign of the dividend, so negative remainders are shifted into
                // [0, step). For example, -3 % 4 = -3 becomes 1.
                int m = endMod < 0 ? endMod + step : endMod;
                int startMod = start % step;
                int r = (m - (startMod < 0 ? startMod + step : startMod)) % step;
                return end - (r < 0 ? r + step : r);
            }
        } else {
            if (step >= 0) {
                // Zero is the only value that reaches this line, because positive steps took the
                // branch above.
                CommonFunctions.throwIllegalArgument("Step is zero.");
                return 0;
            }
            if (start > end) {
                int abs = -step;
                int startMod = start % abs;
                int m = startMod < 0 ? startMod + abs : startMod;
                int endMod = end % abs;
                int r = (m - (endMod < 0 ? endMod + abs : endMod)) % abs;
                return (r < 0 ? r + abs : r) + end;
            }
        }
        return end;
    }

    /**
     * Reads serviceDescs directly, with no bounds check beyond the array's own.
     */
    public static final Route2 getRouteAt(EmptyTables tables, int index) {
        return tables.serviceDescs[index];
    }

    /**
     * Stop ids of all routes are stored one after another in fieldOffsets, and each route reads
     * its own slice starting at stopsOffset.
     */
    public static final int getRouteStopAt(EmptyTables tables, Route2 route, int index) {
        return tables.fieldOffsets[route.stopsOffset + index];
    }

    /**
     * Returns the stationId field of the fieldDescs entry at routeIndex. findRouteEntry indexes
     * this same table by station id.
     */
    public static final int getRouteSize(EmptyTables tables, int routeIndex) {
        return tables.fieldDescs[routeIndex].stationId;
    }

    /**
     * Counts the entries of fieldDescs, which is the range of valid indexes for getRouteSize and
     * findRouteEntry.
     */
    public static final int getRouteCount(EmptyTables tables) {
        return tables.fieldDescs.length;
    }

    /**
     * Only tests whether the attribute is present in the android namespace. The value is not
     * resolved; the TypedArray does that.
     */
    public static boolean hasAndroidAttribute(XmlPullParser parser, String name) {
        return parser.getAttributeValue("http://schemas.android.com/apk/res/android", name) != null;
    }

    /**
     * Tests only whether the key is present in the node's semantics properties, whatever value it
     * holds.
     */
    public static final boolean hasTargetKey(SemanticsNodeRef node) {
        SemanticsConfig config = node.getConfig();
        SemanticsKey key = SemanticsKeys.targetKey;
        return config.props.containsKey(key);
    }

    /**
     * Expects a column-major 4x4 matrix. Arrays shorter than 16 return false, and elements after
     * index 15 are ignored. The comparisons are exact, so a matrix that is only close to identity
     * (for example 0.9999f on the diagonal) returns false, while -0.0f still equals 0.0f.
     */
    public static final boolean isIdentityMatrix(float[] matrix) {
        if (matrix.length < 16) {
            return false;
        }
        return matrix[0] == 1.0f && matrix[1] == 0.0f && matrix[2] == 0.0f && matrix[3] == 0.0f && matrix[4] == 0.0f && matrix[5] == 1.0f && matrix[6] == 0.0f && matrix[7] == 0.0f && matrix[8] == 0.0f && matrix[9] == 0.0f && matrix[10] == 1.0f && matrix[11] == 0.0f && matrix[12] == 0.0f && matrix[13] == 0.0f && matrix[14] == 0.0f && matrix[15] == 1.0f;
    }

    /**
     * The position and margin each pack two floats as raw bits, x in the high 32 bits and y in the
     * low 32 bits, as packFloats builds them. The size packs two ints, width high and height low.
     * The margin applies only when sample.type is 1; otherwise the factor is 0 and the bounds are
     * exactly 0..width by 0..height. For example, with size 100x50, type 1 and margin 10x5, x = -8
     * is inside and x = -12 is outside.
     */
    public static final boolean isOutsideBounds(Sample sample, long size, long margin) {
        int factorValue = sample.type == 1 ? 1 : 0;
        long position = sample.position;
        float x = Float.intBitsToFloat((int) (position >> 32));
        float y = Float.intBitsToFloat((int) (position & 0xffffffffL));
        float marginX = Float.intBitsToFloat((int) (margin >> 32));
        float factor = factorValue;
        float scaledMarginX = marginX * factor;
        float scaledMarginY = Float.intBitsToFloat((int) (margin & 0xffffffffL)) * factor;
        return x < -scaledMarginX | x > (int) (size >> 32) + scaledMarginX | y < -scaledMarginY
                | y > (int) (size & 0xffffffffL) + scaledMarginY;
    }

    /**
     * Maps each advantage ordinal to its string resource and to a distinct composer group key, so
     * the slot table tells the three branches apart. Any other ordinal raises the error built by
     * noBranchError.
     */
    public static final String getRouteAdvantageText(RouteAdvantage advantage, ComposerHandle composer) {
        int ordinal = advantage.ordinal();
        int resId;
        int groupKey;
        if (ordinal == 0) {
            resId = R.string.route_plan_advantage_fastest;
            groupKey = -379674917;
        } else if (ordinal == 1) {
            resId = R.string.route_plan_advantage_fewest_transfer;
            groupKey = -379671677;
        } else if (ordinal == 2) {
            resId = R.string.route_plan_advantage_cheapest;
            groupKey = -379668452;
        } else {
            throw StringBuilders.noBranchError(-379676320, composer, false);
        }
        return StringBuilders.stringResource(composer, groupKey, resId, composer, false);
    }

    /**
     * The mirror of findEarliestTrip. Arrivals at stopIndex within a service must be ascending.
     * For each active service it finds the last trip that arrives at or before time, and overall
     * it keeps the latest such arrival. It returns null if no trip qualifies.
     */
    public static final Trip findLatestTrip(EmptyTables tables, Route2 route, int stopIndex, int time, HashSet serviceIds) {
        int servicesCount = route.servicesCount;
        Trip bestTrip = null;
        int bestTime = Integer.MIN_VALUE;
        for (int i = 0; i < servicesCount; i++) {
            RouteServiceNode service = tables.methodDescs[route.servicesOffset + i];
            if (serviceIds.contains(service.serviceId)) {
                int tripsCount = service.tripsCount;
                if (tripsCount != 0) {
                    int left = service.tripsOffset;
                    int right = tripsCount + left - 1;
                    int found = -1;
                    // last trip of this service arriving at or before the given time
                    while (left <= right) {
                        int mid = (right - left) / 2 + left;
                        // A match moves the search right to look for a later trip that still
                        // qualifies. For example, with arrivals 480, 510 and 540 and time 520, mid
                        // 1 matches and mid 2 fails, so found is 1.
                        if (getArrivalTime(tables, tables.tripDescs[mid], stopIndex) <= time) {
                            left = mid + 1;
                            found = mid;
                            continue;
                        }
                        right = mid - 1;
                    }
                    if (found != -1) {
                        Trip trip = tables.tripDescs[found];
                        int arrival = getArrivalTime(tables, trip, stopIndex);
                        // The comparison is strict, so the service visited first wins when two
                        // arrivals are equal.
                        if (arrival > bestTime) {
                            bestTrip = trip;
                            bestTime = arrival;
                        }
                    }
                }
            }
        }
        return bestTrip;
    }

    /**
     * Tries a fresh load first: the text from loadAsString is parsed, and only when both steps
     * succeed is the raw text written to cacheFile as UTF-8 and the parsed value returned. If
     * either step throws, the method falls back to parsing the existing cache file. Without a
     * cache file the original exception is rethrown. Parse errors from the cached text are not
     * caught here and reach the caller.
     */
    public static final Object readOrWriteCache(File cacheFile, Func0 loadAsString, Func1 parse) {
        try {
            ValueHolder loaded;
            Exception failure;
            try {
                String text = (String) loadAsString.invoke();
                Object value = parse.invoke(text);
                loaded = new ValueHolder(text, value);
                failure = null;
            } catch (Exception e) {
                failure = e;
                // Cancellation is rethrown at once instead of falling back to the cache, so a
                // cancelled caller stops rather than getting a cached result.
                if (failure instanceof CancellationException) {
                    throw failure;
                }
                loaded = null;
            }
            if (loaded != null) {
                String text = (String) loaded.first;
                Object value = loaded.second;
                // Missing parent directories are created before the stream opens, because
                // FileOutputStream fails when the parent folder does not exist.
                File parentFile = cacheFile.getParentFile();
                if (parentFile != null) {
                    parentFile.mkdirs();
                }
                Charset charset = TextCharsets.utf8;
                // Opening the stream truncates the old cache. If writing fails, the stream is
                // closed with the failure attached and the failure is rethrown, so no value is
                // returned from a partly written file.
                FileOutputStream stream = new FileOutputStream(cacheFile);
                try {
                    TextIo.writeText(stream, text, charset);
                } catch (Throwable e) {
                    try {
                        throw e;
                    } finally {
                        RuntimeHelpers.closeFinally(stream, e);
                    }
                }
                stream.close();
                return value;
            }
            if (!cacheFile.isFile()) {
                cacheFile = null;
            }
            if (cacheFile != null) {
                return parse.invoke(TextIo.readText(cacheFile, TextCharsets.utf8));
            }
            if (failure != null) {
                throw failure;
            }
            CommonFunctions.throwIllegalState("Required value was null.");
            return null;
        } catch (Throwable thrown) {
            // Rethrows checked exceptions unchanged through sneakyThrow instead of wrapping them.
            throw sneakyThrow(thrown);
        }
    }

    /**
     * With a theme, attributes are resolved through the theme, with no default style attribute or
     * style resource. Without one, only values written in the AttributeSet are read. The caller
     * owns the returned TypedArray and should recycle it.
     */
    public static TypedArray obtainAttributes(Resources res, Resources.Theme theme, AttributeSet set, int[] attrs) {
        return theme == null ? res.obtainAttributes(set, attrs) : theme.obtainStyledAttributes(set, attrs, 0, 0);
    }

    /**
     * Least-squares fit of a polynomial of degree at most 2, using a QR decomposition of the power
     * matrix. The degree is min(2, pointCount - 1), so one point gives a constant and two points
     * give a line. resultCoeffs[k] receives the coefficient of x^k and must hold degree + 1
     * values. xValues and yValues must each hold at least pointCount values. For the points (0,1)
     * and (1,3), the result is 1 + 2x.
     */
    public static final void solvePolynomialFit(float[] xValues, float[] yValues, int pointCount, float[] resultCoeffs) {
        if (pointCount == 0) {
            ThrowUtils.throwIllegalArgument("At least one point must be provided");
        }
        int degree = 2;
        if (2 >= pointCount) {
            degree = pointCount - 1;
        }
        int termCount = degree + 1;
        // powers[i][h] holds xValues[h] raised to i, one row per term. For x = 2 the column is 1,
        // 2, 4.
        float[][] powers = new float[termCount][];
        for (int i = 0; i < termCount; i++) {
            powers[i] = new float[pointCount];
        }
        for (int h = 0; h < pointCount; h++) {
            powers[0][h] = 1.0F;
            for (int i = 1; i < termCount; i++) {
                float value = powers[i - 1][h] * xValues[h];
                powers[i][h] = value;
            }
        }
        float[][] q = new float[termCount][];
        for (int i = 0; i < termCount; i++) {
            q[i] = new float[pointCount];
        }
        float[][] r = new float[termCount][];
        for (int i = 0; i < termCount; i++) {
            r[i] = new float[termCount];
        }
        // Gram-Schmidt orthonormalization (QR decomposition)
        for (int j = 0; j < termCount; j++) {
            float[] qRow = q[j];
            float[] powerRow = powers[j];
            // Each row starts as a copy of its power row. The projections onto the earlier
            // orthonormal rows are then removed from the row as it is being updated, which is the
            // modified Gram-Schmidt form.
            System.arraycopy(powerRow, 0, qRow, 0, pointCount);
            for (int i = 0; i < j; i++) {
                float[] previous = q[i];
                float dot = dotProduct(qRow, previous);
                for (int h = 0; h < pointCount; h++) {
                    qRow[h] -= previous[h] * dot;
                }
            }
            float norm = (float) Math.sqrt(dotProduct(qRow, qRow));
            // When x values repeat, a row can shrink to nearly zero. Clamping the norm at 1e-6
            // keeps the division finite.
            if (norm < 1e-06F) {
                norm = 1e-06F;
            }
            float invNorm = 1.0F / norm;
            for (int h = 0; h < pointCount; h++) {
                qRow[h] *= invNorm;
            }
            float[] rRow = r[j];
            // R is upper triangular. Entry (j, i) is q_j · powers_i for i >= j, and 0 below the
            // diagonal.
            for (int i = 0; i < termCount; i++) {
                rRow[i] = i < j ? 0.0F : dotProduct(qRow, powers[i]);
            }
        }
        // back substitution
        for (int i = degree; -1 < i; i--) {
            // Q transposed times y, for this row, is the right-hand side of R c = Qᵀ y. The inner
            // loop subtracts the terms of coefficients already solved for higher degrees, which is
            // why i runs downward.
            float acc = dotProduct(q[i], yValues);
            float[] rRow = r[i];
            int next = i + 1;
            if (next <= degree) {
                int j = degree;
                while (true) {
                    acc -= rRow[j] * resultCoeffs[j];
                    if (j == next) {
                        break;
                    }
                    j--;
                }
            }
            resultCoeffs[i] = acc / rRow[i];
        }
    }

    /**
     * Gives the packed offset position minus previousPosition. When ignoreConsumed is false and
     * the sample has been consumed, it returns 0 instead, which is the zero offset.
     */
    public static final long getPositionChange(Sample sample, boolean ignoreConsumed) {
        long previousPosition = sample.previousPosition;
        long change = OffsetMath.minus(sample.position, previousPosition);
        if (!ignoreConsumed && sample.isConsumed()) {
            return 0L;
        }
        return change;
    }

    /**
     * Draws one advantage label as a pill with a fixed height of 20, a background with corner
     * radius 10 and horizontal padding of 6. The text color and background color come from the
     * same ordinal and theme flag. The body runs only when the ordinal changed or the composer
     * refuses to skip. Otherwise the group is skipped and the earlier output stays.
     */
    public static final void RouteAdvantageItem(RouteAdvantage advantage, ComposerHandle composer, int changed) {
        composer.startRestartGroup(1441302873);
        // The changed bits for advantage become 4 when its ordinal differs from the remembered one
        // and 2 when it is the same. The result is ORed with the caller's flags before the skip
        // test.
        int dirty = changed | (composer.changedInt(advantage.ordinal()) ? 4 : 2);
        if (composer.shouldExecute(dirty & 1, (dirty & 3) != 2)) {
            boolean isDark = ThemeHelpers.isDarkTheme(composer);
            UiModifier base = PaddingHelpers.paddingDefault(ThemeHelpers.background(SizeModifiers.height(ModifierRoot.empty, 20.0F), getRouteBgColor(advantage, isDark), ShapeHelpers.roundedCorner(10.0F)), 6.0F, 0.0F, 2);
            MeasurePolicyRef measurePolicy = BoxHelpers.boxMeasurePolicy(Alignments.center, false);
            int keyHash = Long.hashCode(composer.compoundKeyHash);
            LocalMap localMap = composer.currentLocalMap();
            UiModifier materialized = RuntimeHelpers.materialize(composer, base);
            // The node steps run in a fixed order: start the node, then either create a layout
            // node while inserting or reuse the existing one, then apply measure policy, locals,
            // key hash, pending updates and modifier. The text child is emitted before
            // endGroup(true) closes the node.
            composer.startNode();
            if (composer.inserting) {
                composer.createNode(NodeFactories.layoutNode);
            } else {
                composer.useNode();
            }
            Updaters.set(NodeSetters.setMeasurePolicy, composer, measurePolicy);
            Updaters.set(NodeSetters.setLocalMap, composer, localMap);
            Integer keyHashValue = keyHash;
            Updaters.set(NodeSetters.setCompositeKeyHash, composer, keyHashValue);
            Updaters.applyPendingUpdates(composer);
            Updaters.set(NodeSetters.setModifier, composer, materialized);
            String advantageText = getRouteAdvantageText(advantage, composer);
            long textColor = getRouteTextColor(advantage, isDark);
            // Takes the theme's label style and overrides it with size 12sp, line height 14sp and
            // medium weight.
            TextStyleData baseStyle = ((TypographyValues) composer.consume(TypographyLocal.local)).labelStyle;
            long fontSize = ComposeFunctions.sp(12);
            long lineHeight = ComposeFunctions.sp(14);
            TextBlock.text(advantageText, null, textColor, 0L, null, 0L, null, 0L, 0, false, 1, 0,
                    TextStyleData.copyStyle(baseStyle, 0L, fontSize, FontWeights.medium, null, 0L, lineHeight, null, 0, 16646137), composer, 0, 24576, 114682);
            composer.endGroup(true);
        } else {
            composer.skipToGroupEnd();
        }
        ScopeUpdate scope = composer.endRestartGroup();
        if (scope != null) {
            // Registers a lambda that calls this function again with the same advantage and flags
            // when the scope is invalidated. The byte argument 1 distinguishes it from the chip's
            // restart, which passes 0.
            scope.updateBlock = new AdvantageItemRestart(advantage, changed, (byte) 1);
        }
    }

    /**
     * A key maps either to a single value or to a ValueBag holding several values. Removing from a
     * bag drops the whole key once the bag is empty, so no key is left pointing at an empty bag. A
     * single value is compared with equals. Returns false when the key is absent or the value is
     * not found.
     */
    public static final boolean removeValue(ScatterMultiMap map, Object element, Object value) {
        Object knownValue = map.get(element);
        if (knownValue == null) {
            return false;
        }
        if (knownValue instanceof ValueBag) {
            ValueBag bag = (ValueBag) knownValue;
            boolean removed = bag.remove(value);
            if (removed && bag.isEmpty()) {
                map.remove(element);
            }
            return removed;
        }
        if (knownValue.equals(value)) {
            map.remove(element);
            return true;
        }
        return false;
    }

    /**
     * Lays out a painter as an image. The modifier chain is the caller's modifier, then optional
     * semantics, then clipping to bounds, then painting with alignment, scale and alpha. The
     * defaults bits select fallback arguments: 8 means center alignment, 0x10 means fit scaling
     * and 0x20 means alpha 1. Bit 0x40 covers a color filter that is passed as null here. Each
     * argument fills one slot of the dirty mask so unchanged calls can be skipped.
     */
    public static final void PainterImage(PainterRef painter, String contentDescription, UiModifier modifier, AlignmentRef alignment, ContentScaleRef contentScale, float alpha, ComposerHandle composer, int changed, int defaults) {
        composer.startRestartGroup(1142754848);
        int dirty;
        if ((changed & 6) == 0) {
            // Bit 8 of changed asks for an identity comparison of the painter (changedInstance)
            // instead of equals. BitmapImage sets this bit.
            dirty = (((changed & 8) == 0 ? composer.changed(painter) : composer.changedInstance(painter)) ? 4 : 2) | changed;
        } else {
            dirty = changed;
        }
        if ((changed & 0x30) == 0) {
            dirty |= composer.changed(contentDescription) ? 32 : 16;
        }
        if ((changed & 0x180) == 0) {
            dirty |= composer.changed(modifier) ? 256 : 128;
        }
        int alignmentDefault = defaults & 8;
        AlignmentRef usedAlignment;
        if (alignmentDefault != 0) {
            // A defaulted argument marks its slot as static, so the composer does not compare it.
            // The real default value is filled in only inside the execute branch below.
            dirty |= 0xc00;
            usedAlignment = alignment;
        } else if ((changed & 0xc00) == 0) {
            usedAlignment = alignment;
            dirty |= composer.changed(alignment) ? 2048 : 1024;
        } else {
            usedAlignment = alignment;
        }
        int scaleDefault = defaults & 0x10;
        ContentScaleRef usedScale;
        if (scaleDefault != 0) {
            dirty |= 0x6000;
            usedScale = contentScale;
        } else if ((changed & 0x6000) == 0) {
            usedScale = contentScale;
            dirty |= composer.changed(contentScale) ? 16384 : 8192;
        } else {
            usedScale = contentScale;
        }
        int alphaDefault = defaults & 0x20;
        if (alphaDefault != 0) {
            dirty |= 0x30000;
        } else if ((0x30000 & changed) == 0) {
            dirty |= composer.changedFloat(alpha) ? 131072 : 65536;
        }
        if ((defaults & 0x40) != 0) {
            dirty |= 0x180000;
        } else if ((changed & 0x180000) == 0) {
            dirty |= composer.changed(null) ? 1048576 : 524288;
        }
        // The function skips only when the masked dirty bits equal 599186 (0x92492): bit 0 clear
        // and each checked slot reporting its unchanged state.
        if (composer.shouldExecute(dirty & 1, (0x92493 & dirty) != 599186)) {
            if (alignmentDefault != 0) {
                usedAlignment = Alignments.center;
            }
            if (scaleDefault != 0) {
                usedScale = ContentScales.fit;
            }
            if (alphaDefault != 0) {
                alpha = 1.0F;
            }
            UiModifier semantics = ModifierRoot.empty;
            EmptyMarker empty = ComposerDefaults.empty;
            // The semantics lambda is remembered and rebuilt only when the description changed.
            // The empty replace group in the else branch keeps a separate group for each branch,
            // so switching between a null and a non-null description does not mix up remembered
            // slots.
            if (contentDescription != null) {
                composer.startReplaceGroup(1899222916);
                int descriptionChanged = (dirty & 0x70) == 32 ? 1 : 0;
                Object block = composer.rememberedValue();
                if (descriptionChanged != 0 || block == empty) {
                    block = new SemanticsLambda(contentDescription, (byte) 12);
                    composer.updateRememberedValue(block);
                }
                semantics = SemanticsModifiers.semantics(semantics, false, (Func1) block);
                composer.endGroup(false);
            } else {
                composer.startReplaceGroup(1899381698);
                composer.endGroup(false);
            }
            UiModifier painted = PainterModifiers.paint(EffectHelpers.clipToBounds(modifier.then(semantics)), painter, usedAlignment, usedScale, alpha, null, 2);
            // The measure policy is the same object on every call, so it is stored once and read
            // back on later recompositions.
            Object policy = composer.rememberedValue();
            if (policy == empty) {
                policy = MeasurePolicies.imageLayout;
                composer.updateRememberedValue(policy);
            }
            MeasurePolicyRef measurePolicy = (MeasurePolicyRef) policy;
            int keyHash = Long.hashCode(composer.compoundKeyHash);
            UiModifier materialized = RuntimeHelpers.materialize(composer, painted);
            LocalMap localMap = composer.currentLocalMap();
            composer.startNode();
            if (composer.inserting) {
                composer.createNode(NodeFactories.layoutNode);
            } else {
                composer.useNode();
            }
            Updaters.set(NodeSetters.setMeasurePolicy, composer, measurePolicy);
            Updaters.set(NodeSetters.setLocalMap, composer, localMap);
            Updaters.applyPendingUpdates(composer);
            Updaters.set(NodeSetters.setModifier, composer, materialized);
            Integer keyHashValue = keyHash;
            Updaters.set(NodeSetters.setCompositeKeyHash, composer, keyHashValue);
            composer.endGroup(true);
        } else {
            composer.skipToGroupEnd();
        }
        ScopeUpdate scope = composer.endRestartGroup();
        if (scope != null) {
            // The restart passes the original defaults mask, so on a restart the fallback values
            // are applied again instead of the resolved ones being fixed.
            scope.updateBlock = new ImageRestart(painter, contentDescription, modifier, usedAlignment, usedScale, alpha, changed, defaults);
        }
    }

    /**
     * Removes value from every key, either as a single value or as a member of a ValueBag. Keys
     * whose bag becomes empty are removed too. The metadata array packs eight one-byte slot
     * controls into each long, and a byte below 128 marks an occupied slot.
     */
    public static final void removeValueFromAll(ScatterMultiMap map, Object value) {
        long[] metadata = map.metadata;
        int lastIndex = metadata.length - 2;
        if (lastIndex >= 0) {
            int i = 0;
            while (true) {
                long slot = metadata[i];
                // skip groups in which every slot is empty or deleted
                if ((~slot << 7 & slot & 0x8080808080808080L) != -9187201950435737472L) {
                    // Scans 8 slots in every group except the last, where it scans 7: for i <
                    // lastIndex the shifted term is 0, and for i == lastIndex it is 1. After a
                    // partial group the method returns.
                    int slotCount = 8 - (~(i - lastIndex) >>> 31);
                    for (int j = 0; j < slotCount; j++) {
                        if ((0xffL & slot) < 128L) {
                            int index = (i << 3) + j;
                            Object key = map.keys[index];
                            Object stored = map.values[index];
                            boolean remove;
                            if (stored instanceof ValueBag) {
                                ValueBag bag = (ValueBag) stored;
                                bag.remove(value);
                                remove = bag.isEmpty();
                            } else {
                                // Single values are matched by identity, whereas removeValue uses
                                // equals.
                                remove = stored == value;
                            }
                            if (remove) {
                                map.removeValueAt(index);
                            }
                        }
                        // Shifts the next slot's control byte into the low 8 bits for the test
                        // above.
                        slot >>= 8;
                    }
                    if (slotCount != 8) {
                        return;
                    }
                }
                if (i == lastIndex) {
                    return;
                }
                i++;
            }
        }
    }

    /**
     * Wraps the bitmap in a painter that is remembered until the image changes. The painter's size
     * packs width in the high 32 bits and height in the low 32 bits, and filtering is switched on.
     * It then delegates to PainterImage with center alignment, alpha 1 and no description. The
     * scale becomes fit when bit 0x10 of defaults is set.
     */
    public static final void BitmapImage(ImageBitmapRef image, UiModifier modifier, ContentScaleRef contentScale, ComposerHandle composer, int changed, int defaults) {
        AlignmentRef center = Alignments.center;
        ContentScaleRef usedScale = (defaults & 0x10) != 0 ? ContentScales.fit : contentScale;
        boolean imageChanged = composer.changed(image);
        Object painter = composer.rememberedValue();
        if (imageChanged || painter == ComposerDefaults.empty) {
            long size = (long) image.bitmap.getWidth() << 32 | image.bitmap.getHeight() & 0xffffffffL;
            BitmapDrawPainter bitmapPainter = new BitmapDrawPainter(image, size);
            painter = bitmapPainter;
            bitmapPainter.filterEnabled = true;
            composer.updateRememberedValue(painter);
        }
        // Adds bit 8 so PainterImage compares the painter by identity, and forwards the caller's
        // remaining slot bits. Passing defaults 0 makes PainterImage use the alignment and scale
        // given here as they are.
        PainterImage((BitmapDrawPainter) painter, null, modifier, center, usedScale, 1.0F, composer,
                8 | changed & 0x70 | changed & 0x380 | changed & 0x1c00 | 0xe000 & changed | 0x70000 & changed | changed & 0x380000, 0);
    }

    /**
     * Sets the spacing so each line is exactly lineHeight pixels. The extra spacing is the target
     * minus the font's own line height; for example, a target of 24 with a font height of 19 adds
     * 5. When the two are already equal, the current spacing is left as it is. A negative
     * lineHeight calls failNegative.
     */
    public static void setLineHeight(TextView view, int lineHeight) {
        if (lineHeight >= 0) {
            int fontHeight = view.getPaint().getFontMetricsInt(null);
            if (lineHeight != fontHeight) {
                view.setLineSpacing(lineHeight - fontHeight, 1.0F);
            }
            return;
        }
        Requirements.failNegative();
    }

    /**
     * Shows content in a separate popup window anchored to the host view. The PopupLayout is
     * created once and rebuilt only when the host view or density changes. Its content comes
     * through a remembered updated state, so new content lambdas take effect without rebuilding
     * the window. A disposable effect tied to the layout handles teardown, and a side effect
     * pushes changes to the dismiss callback, position, offset and layout direction.
     */
    public static final void AnchoredPopup(Func0 onDismiss, long offset, PopupPosition positionProvider, PopupProps properties, ComposableLambda content, ComposerHandle composer, int changed) {
        composer.startRestartGroup(766784632);
        int dirty;
        if ((changed & 6) == 0) {
            dirty = (composer.changedInstance(onDismiss) ? 4 : 2) | changed;
        } else {
            dirty = changed;
        }
        if ((changed & 0x30) == 0) {
            dirty |= composer.changedLong(offset) ? 32 : 16;
        }
        if ((changed & 0x180) == 0) {
            dirty |= composer.changed(positionProvider) ? 256 : 128;
        }
        if ((changed & 0xc00) == 0) {
            dirty |= ((changed & 0x1000) == 0 ? composer.changed(properties) : composer.changedInstance(properties)) ? 2048 : 1024;
        }
        if ((changed & 0x6000) == 0) {
            dirty |= composer.changedInstance(content) ? 16384 : 8192;
        }
        if (composer.shouldExecute(dirty & 1, (dirty & 0x2493) != 9362)) {
            View view = (View) composer.consume(AndroidLocals.localView);
            ScreenDensity density = (ScreenDensity) composer.consume(UiLocals.density);
            LayoutDirectionValue layoutDirection = (LayoutDirectionValue) composer.consume(UiLocals.layoutDirection);
            CompositionContextRef parentContext = CompositionHelpers.rememberCompositionContext(composer);
            StateRef currentContent = MiscHelpers.rememberUpdated(content, composer);
            Object[] inputs = new Object[0];
            Object idFactory = composer.rememberedValue();
            EmptyMarker empty = ComposerDefaults.empty;
            if (idFactory == empty) {
                idFactory = new UuidFactory((byte) 23);
                composer.updateRememberedValue(idFactory);
            }
            // The popup id comes from rememberSaveable, so the same UUID is restored after the
            // activity is recreated.
            UUID popupId = (UUID) ComposeFunctions.rememberSaveable(inputs, (Func0) idFactory, composer, 48);
            Object scope = composer.rememberedValue();
            if (scope == empty) {
                scope = EffectHelpers.rememberCoroutineScope(composer);
                composer.updateRememberedValue(scope);
            }
            CoroutineScopeRef coroutineScope = (CoroutineScopeRef) scope;
            boolean invalid = composer.changed(view) | composer.changed(density);
            Object popup = composer.rememberedValue();
            LayoutDirectionValue direction;
            if (!invalid && popup != empty) {
                direction = layoutDirection;
            } else {
                // direction is assigned in both branches, so the update lambda below always
                // receives the current layout direction.
                PopupLayout layout = new PopupLayout(onDismiss, positionProvider, offset, view, direction = layoutDirection, density, popupId, properties, coroutineScope);
                popup = layout;
                PopupContentLambda contentLambda = new PopupContentLambda(currentContent, (byte) 1);
                ComposableLambda wrappedContent = new ComposableLambda(-1051373467, true, contentLambda);
                PopupView popupView = layout.popupView;
                // The parent composition context must be set before createComposition, so the
                // popup's content sees the same locals as the caller.
                popupView.setParentCompositionContext(parentContext);
                popupView.content.setValue(wrappedContent);
                popupView.contentReady = true;
                popupView.createComposition();
                composer.updateRememberedValue(popup);
            }
            PopupLayout popupLayout = (PopupLayout) popup;
            boolean layoutChanged = composer.changedInstance(popupLayout);
            Object dispose = composer.rememberedValue();
            if (layoutChanged || dispose == empty) {
                dispose = new PopupDisposeLambda(popupLayout, (byte) 21);
                composer.updateRememberedValue(dispose);
            }
            EffectHelpers.disposableEffect(popupLayout, (Func1) dispose, composer);
            // These dirty slots test whether onDismiss (value 4), offset (32) or positionProvider
            // (256) changed in this call. Together with a new layout or a direction change, any of
            // them rebuilds the update lambda.
            boolean updateNeeded = composer.changedInstance(popupLayout) | (dirty & 0xe) == 4 | (dirty & 0x380) == 256 | (dirty & 0x70) == 32 | composer.changedInt(direction.ordinal());
            Object update = composer.rememberedValue();
            if (updateNeeded || update == empty) {
                update = new PopupUpdateLambda(popupLayout, onDismiss, positionProvider, offset, direction);
                composer.updateRememberedValue(update);
            }
            EffectHelpers.sideEffect((Func0) update, composer);
        } else {
            composer.skipToGroupEnd();
        }
        ScopeUpdate restartScope = composer.endRestartGroup();
        if (restartScope != null) {
            restartScope.updateBlock = new PopupRestart(onDismiss, offset, positionProvider, properties, content, changed);
        }
    }

    /**
     * Appends "Class.method:line", for example Foo.bar:42, only when kind is 1 and the location is
     * not SourceLocation.EMPTY. Returns whether anything was appended.
     */
    public static boolean appendSourceLocation(int kind, SourceLocation location, StringBuilder builder) {
        if (kind - 1 == 0 && location != SourceLocation.EMPTY) {
            builder.append(location.getClassName());
            builder.append('.');
            builder.append(location.getMethodName());
            builder.append(':');
            builder.append(location.getLineNumber());
            return true;
        }
        return false;
    }

    /**
     * Puts first in the high 32 bits and second in the low 32 bits using raw float bits, so NaN
     * payloads are kept. This is the layout that isOutsideBounds unpacks.
     */
    public static final long packFloats(float first, float second) {
        return (long) Float.floatToRawIntBits(first) << 32 | Float.floatToRawIntBits(second) & 0xffffffffL;
    }

    /**
     * Identical references, including two nulls, are equal. Otherwise a null first value gives
     * false, and a non-null one decides through its own equals.
     */
    public static boolean objectsEqual(Object first, Object second) {
        if (first != second) {
            return first != null && first.equals(second);
        }
        return true;
    }

    /**
     * The same pill as RouteAdvantageItem, except the height is a minimum of 20 that can grow, the
     * padding is 6 horizontally and 3 vertically, and different text arguments are passed. Its
     * restart lambda uses flag byte 0.
     */
    public static final void RouteAdvantageChip(RouteAdvantage advantage, ComposerHandle composer, int changed) {
        composer.startRestartGroup(1262373232);
        int dirty = changed | (composer.changedInt(advantage.ordinal()) ? 4 : 2);
        if (composer.shouldExecute(dirty & 1, (dirty & 3) != 2)) {
            boolean isDark = ThemeHelpers.isDarkTheme(composer);
            UiModifier base = PaddingHelpers.padding(ThemeHelpers.background(SizeModifiers.heightIn(ModifierRoot.empty, 20.0F, 0.0F, 2), getRouteBgColor(advantage, isDark), ShapeHelpers.roundedCorner(10.0F)), 6.0F, 3.0F);
            MeasurePolicyRef measurePolicy = BoxHelpers.boxMeasurePolicy(Alignments.center, false);
            int keyHash = Long.hashCode(composer.compoundKeyHash);
            LocalMap localMap = composer.currentLocalMap();
            UiModifier materialized = RuntimeHelpers.materialize(composer, base);
            composer.startNode();
            if (composer.inserting) {
                composer.createNode(NodeFactories.layoutNode);
            } else {
                composer.useNode();
            }
            Updaters.set(NodeSetters.setMeasurePolicy, composer, measurePolicy);
            Updaters.set(NodeSetters.setLocalMap, composer, localMap);
            Integer keyHashValue = keyHash;
            Updaters.set(NodeSetters.setCompositeKeyHash, composer, keyHashValue);
            Updaters.applyPendingUpdates(composer);
            Updaters.set(NodeSetters.setModifier, composer, materialized);
            String advantageText = getRouteAdvantageText(advantage, composer);
            long textColor = getRouteTextColor(advantage, isDark);
            TextStyleData baseStyle = ((TypographyValues) composer.consume(TypographyLocal.local)).labelStyle;
            long fontSize = ComposeFunctions.sp(12);
            long lineHeight = ComposeFunctions.sp(14);
            TextBlock.text(advantageText, null, textColor, 0L, null, 0L, null, 0L, 0, false, 0, 0,
                    TextStyleData.copyStyle(baseStyle, 0L, fontSize, FontWeights.medium, null, 0L, lineHeight, null, 0, 16646137), composer, 0, 0, 131066);
            composer.endGroup(true);
        } else {
            composer.skipToGroupEnd();
        }
        ScopeUpdate scope = composer.endRestartGroup();
        if (scope != null) {
            scope.updateBlock = new AdvantageItemRestart(advantage, changed, (byte) 0);
        }
    }

    /**
     * Lays out the chosen advantages in a row with spacing 4, centered vertically. It loops over
     * RouteAdvantage.entries and not over the list, so the order on screen is the enum order, and
     * duplicates in the list show only once.
     */
    public static final void RouteAdvantageRow(int changed, ComposerHandle composer, ArrayList advantages) {
        composer.startRestartGroup(-212624230);
        int dirty = (composer.changed(advantages) ? 4 : 2) | changed;
        ScopeUpdate scope;
        AdvantageRowRestart restart;
        if (composer.shouldExecute(dirty & 1, (dirty & 3) != 2)) {
            // With an empty list no node is emitted. The restart group is still closed and a
            // restart is registered, so a later non-empty list recomposes this call.
            if (advantages.isEmpty()) {
                scope = composer.endRestartGroup();
                if (scope != null) {
                    restart = new AdvantageRowRestart(advantages, changed, (byte) 0);
                    scope.updateBlock = restart;
                    return;
                }
                return;
            }
            RowPolicy rowPolicy = RowHelpers.rowMeasurePolicy(new SpacedArrangement(4.0F, true, new CommonFunctions((byte) 0)), Alignments.centerVertically, composer, 54);
            int keyHash = Long.hashCode(composer.compoundKeyHash);
            LocalMap localMap = composer.currentLocalMap();
            UiModifier materialized = RuntimeHelpers.materialize(composer, ModifierRoot.empty);
            composer.startNode();
            if (composer.inserting) {
                composer.createNode(NodeFactories.layoutNode);
            } else {
                composer.useNode();
            }
            Updaters.set(NodeSetters.setMeasurePolicy, composer, rowPolicy);
            Updaters.set(NodeSetters.setLocalMap, composer, localMap);
            Integer keyHashValue = keyHash;
            Updaters.set(NodeSetters.setCompositeKeyHash, composer, keyHashValue);
            Updaters.applyPendingUpdates(composer);
            Updaters.set(NodeSetters.setModifier, composer, materialized);
            composer.startReplaceGroup(1670524313);
            EntriesList entries = RouteAdvantage.entries;
            EntriesIterator iterator = new EntriesIterator(entries, (byte) 0);
            while (iterator.hasNext()) {
                RouteAdvantage advantage = (RouteAdvantage) iterator.next();
                if (advantages.contains(advantage)) {
                    // Shown and hidden entries use different replace-group keys, so switching one
                    // entry on or off does not disturb the slots of its neighbours.
                    composer.startReplaceGroup(-350553935);
                    RouteAdvantageItem(advantage, composer, 0);
                    composer.endGroup(false);
                    continue;
                }
                composer.startReplaceGroup(-350497236);
                composer.endGroup(false);
            }
            composer.endGroup(false);
            composer.endGroup(true);
        } else {
            composer.skipToGroupEnd();
        }
        scope = composer.endRestartGroup();
        if (scope == null) {
            return;
        }
        restart = new AdvantageRowRestart(advantages, changed, (byte) 1);
        scope.updateBlock = restart;
    }

    /**
     * Wraps one lazy-list item so its saveable state is kept under key. The body reruns only when
     * provider, stateHolder, index or key changed, or when the composer refuses to skip.
     */
    public static final void LazyItemContent(ItemProvider provider, Object stateHolder, int index, Object key, ComposerHandle composer, int changed) {
        composer.startRestartGroup(1439843069);
        int dirty = (composer.changed(provider) ? 4 : 2) | changed | (composer.changed(stateHolder) ? 32 : 16) | (composer.changedInt(index) ? 256 : 128) | (composer.changed(key) ? 2048 : 1024);
        if (composer.shouldExecute(dirty & 1, (dirty & 0x493) != 1170)) {
            ((StateHolder) stateHolder).provide(key, LambdaHelpers.composableLambda(980966366, new ItemContent(index, provider, key), composer), composer, 48);
        } else {
            composer.skipToGroupEnd();
        }
        ScopeUpdate scope = composer.endRestartGroup();
        if (scope != null) {
            scope.updateBlock = new ItemRestart(provider, stateHolder, index, key, changed);
        }
    }

    /**
     * The date is read as year*10000 + month*100 + day. The first DateOverride with the same date
     * sets the day type. Day type 0 selects calendars by their weekday flag, with ordinal 0 read
     * as Monday. Types 1, 2 and 3 select by firstSpecialDay, secondSpecialDay and thirdSpecialDay.
     * Any other type fails all three tests, so no service is selected.
     */
    public static final HashSet getActiveServices(EmptyTables tables, int date) {
        DateOverride[] overrides = tables.dateDescs;
        int length = overrides.length;
        int i = 0;
        DateOverride match;
        while (true) {
            if (i >= length) {
                match = null;
                break;
            }
            match = overrides[i];
            if (match.date == date) {
                break;
            }
            i++;
        }
        int dayType;
        if (match != null) {
            dayType = match.dayType;
        } else {
            dayType = 0;
        }
        // date is encoded as yyyyMMdd
        CalendarDate calendarDate = new CalendarDate(date / 10000, MiscHelpers.toMonth(date / 100 % 100), date % 100);
        HashSet serviceIds = new HashSet<>();
        ServiceCalendar[] calendars = tables.calendarDescs;
        for (ServiceCalendar calendar : calendars) {
            DayOfWeekValue dayOfWeek = calendarDate.dayOfWeek();
            if (dayType != 0) {
                // Each flag counts as set only when it equals 1. Calendars that fail the test for
                // the current day type are skipped.
                if (dayType != 1 ? dayType != 2 ? dayType != 3 || calendar.thirdSpecialDay != 1 : calendar.secondSpecialDay != 1 : calendar.firstSpecialDay != 1) {
                    continue;
                }
            } else {
                switch (dayOfWeek.ordinal()) {
                    case 0:
                        if (calendar.monday == 1) {
                            break;
                        }
                        continue;
                    case 1:
                        if (calendar.tuesday == 1) {
                            break;
                        }
                        continue;
                    case 2:
                        if (calendar.wednesday == 1) {
                            break;
                        }
                        continue;
                    case 3:
                        if (calendar.thursday == 1) {
                            break;
                        }
                        continue;
                    case 4:
                        if (calendar.friday == 1) {
                            break;
                        }
                        continue;
                    case 5:
                        if (calendar.saturday == 1) {
                            break;
                        }
                        continue;
                    case 6:
                        if (calendar.sunday == 1) {
                            break;
                        }
                        continue;
                    default:
                        WhenErrors.noBranchMatched();
                        return null;
                }
            }
            // The result is a HashSet, so several calendars with the same serviceId add it only
            // once.
            serviceIds.add(calendar.serviceId);
        }
        return serviceIds;
    }

    /**
     * findInsertIndex returns the slot of an existing key, or the bitwise complement of a free
     * slot for a new key. A new key stores value directly. A second, different value turns the
     * entry into a ValueBag holding both, and a bag just gains the value. Re-adding the exact same
     * instance changes nothing.
     */
    public static final void putAccumulating(ScatterMultiMap map, Object key, Object value) {
        int index = map.findInsertIndex(key);
        boolean missing = index < 0;
        Object existing;
        if (missing) {
            existing = null;
        } else {
            existing = map.values[index];
        }
        if (existing != null) {
            if (existing instanceof ValueBag) {
                ((ValueBag) existing).add(value);
                value = existing;
            } else if (existing != value) {
                ValueBag newContainer = new ValueBag();
                newContainer.add(existing);
                newContainer.add(value);
                value = newContainer;
            } else {
                value = existing;
            }
        }
        if (missing) {
            int slot = ~index;
            map.keys[slot] = key;
            map.values[slot] = value;
            return;
        }
        map.values[index] = value;
    }

    /**
     * Feeds a pointer sample into the velocity tracker held by carrier. A fresh press, not pressed
     * before and pressed now, clears both axis buffers. While the pointer stays down, the
     * historical samples and then the current position are added in time order. On release after
     * more than 40 ms without samples, the buffers are cleared again, so samples from before that
     * gap no longer count toward velocity. lastUptime is then set to this sample's time.
     */
    public static final void updateGestureState(ValueCarrier carrier, Sample data) {
        VelocityTrackerState tracker = (VelocityTrackerState) carrier.value;
        AxisTracker yTracker = (AxisTracker) tracker.yTracker;
        AxisTracker xTracker = (AxisTracker) tracker.xTracker;
        boolean newContent = hasNewContent(data);
        long realtime = data.uptimeMillis;
        if (newContent) {
            ArrayHelpers.clear(xTracker.samples);
            xTracker.index = 0;
            ArrayHelpers.clear(yTracker.samples);
            yTracker.index = 0;
            tracker.lastUptime = 0L;
        }
        if (!isRecovering(data)) {
            List historical = data.getHistorical();
            int size = historical.size();
            for (int i = 0; i < size; i++) {
                HistoricalSample sample = (HistoricalSample) historical.get(i);
                tracker.addPosition(sample.uptimeMillis, OffsetMath.plus(sample.originalPosition, 0L));
            }
            tracker.addPosition(realtime, OffsetMath.plus(data.originalPosition, 0L));
        }
        // The gap is measured against lastUptime from the previous call, before it is overwritten
        // below.
        if (isRecovering(data) && realtime - tracker.lastUptime > 40L) {
            ArrayHelpers.clear(xTracker.samples);
            xTracker.index = 0;
            ArrayHelpers.clear(yTracker.samples);
            yTracker.index = 0;
            tracker.lastUptime = 0L;
        }
        tracker.lastUptime = realtime;
    }

    /**
     * Reads the even slot of the stop's pair; see getDepartureTime.
     */
    public static final int getArrivalTime(EmptyTables tables, Trip trip, int stopIndex) {
        return tables.timeValues[trip.timesOffset + (stopIndex << 1)];
    }

    /**
     * A task that is already complete is resolved at once: its exception is thrown, a cancelled
     * task throws CancellationException, and otherwise its result is returned. For a running task,
     * a cancellable continuation is registered as a completion listener on the direct executor.
     * flushListeners is called right after the listener is queued. The returned value is whatever
     * continuation.getResult yields.
     */
    public static final Object awaitTask(TaskRef task, ContinuationRef completion) {
        try {
            if (task.isComplete()) {
                Exception exceptionResult = task.getException();
                if (exceptionResult != null) {
                    throw exceptionResult;
                }
                if (task.cancelled) {
                    throw new CancellationException("Task " + task + " was cancelled normally.");
                }
                return task.getResult();
            }
            CancellableContinuationRef continuation = new CancellableContinuationRef(1, IntrinsicsHelpers.intercepted(completion));
            continuation.initCancellability();
            TaskExecutors executor = TaskExecutors.direct;
            ValueCarrier callback = new ValueCarrier(continuation, (byte) 6);
            CompletionListener listener = new CompletionListener(executor, callback);
            task.listenerQueue.enqueue(listener);
            task.flushListeners();
            return continuation.getResult();
        } catch (Throwable thrown) {
            throw sneakyThrow(thrown);
        }
    }

    /**
     * Background colors keyed the same way as getRouteTextColor, so each advantage's label color
     * and pill color come from matching ordinals and themes.
     */
    public static final long getRouteBgColor(RouteAdvantage advantage, boolean isDark) {
        if (isDark) {
            int i = advantage.ordinal();
            if (i == 0) {
                return ColorValues.fromArgb(4284230694L);
            }
            if (i == 1) {
                return ColorValues.fromArgb(4280436567L);
            }
            if (i == 2) {
                return ColorValues.fromArgb(4283449885L);
            }
            WhenErrors.noBranchMatched();
            return 0L;
        }
        int i2 = advantage.ordinal();
        if (i2 == 0) {
            return ColorValues.fromArgb(4294962412L);
        }
        if (i2 == 1) {
            return ColorValues.fromArgb(4292538106L);
        }
        if (i2 == 2) {
            return ColorValues.fromArgb(4294963405L);
        }
        WhenErrors.noBranchMatched();
        return 0L;
    }

    /**
     * values must be sorted in ascending order. Returns the index of some element equal to key,
     * which need not be the first of several equal ones. Otherwise it returns -(insertion point +
     * 1). For 10, 20, 30 and key 25, low ends at 2 and the result is -3.
     */
    public static final int binarySearchLong(long[] values, long key) {
        int high = values.length - 1;
        int low = 0;
        while (low <= high) {
            // The unsigned shift keeps the midpoint correct even if low + high overflows int.
            int mid = (low + high) >>> 1;
            long midValue = values[mid];
            if (key > midValue) {
                low = mid + 1;
                continue;
            }
            if (key >= midValue) {
                return mid;
            }
            high = mid - 1;
        }
        return -(low + 1);
    }

    /**
     * True for an unconsumed sample where the pointer has just gone down: not pressed before,
     * pressed now.
     */
    public static final boolean isFinishedSettling(Sample sample) {
        return !sample.isConsumed() && !sample.previousPressed && sample.pressed;
    }

    /**
     * True when the pointer has just gone down, whether or not the sample was consumed.
     */
    public static final boolean hasNewContent(Sample sample) {
        return !sample.previousPressed && sample.pressed;
    }

    /**
     * True for an unconsumed sample where the pointer has just been lifted: pressed before, not
     * pressed now.
     */
    public static final boolean isPendingRecovery(Sample sample) {
        return !sample.isConsumed() && sample.previousPressed && !sample.pressed;
    }

    /**
     * True when the pointer has just been lifted, whether or not the sample was consumed.
     */
    public static final boolean isRecovering(Sample sample) {
        return sample.previousPressed && !sample.pressed;
    }

    /**
     * Accepts only 0 <= i < size, the range of an existing element.
     */
    public static final void checkIndex(int i, int size) {
        if (i >= 0 && i < size) {
            return;
        }
        CommonFunctions.throwIndexOutOfBounds(Messages.format(i, size, "index: ", ", size: "));
    }

    /**
     * Also accepts i == size, the position just after the last element.
     */
    public static final void checkPositionIndex(int i, int size) {
        if (i >= 0 && i <= size) {
            return;
        }
        CommonFunctions.throwIndexOutOfBounds(Messages.format(i, size, "index: ", ", size: "));
    }

    /**
     * The bounds are checked first and throw IndexOutOfBoundsException; only then does fromIndex >
     * toIndex throw IllegalArgumentException. For example, from -1 to 2 with size 5 gives the
     * first error, and from 3 to 2 gives the second.
     */
    public static final void checkRange(int i, int i2, int size) {
        if (i < 0 || i2 > size) {
            throw new IndexOutOfBoundsException(StringBuilders.startMessage("fromIndex: ", i, ", toIndex: ", i2, ", size: ").append(size).toString());
        }
        if (i > i2) {
            CommonFunctions.throwIllegalArgument(Messages.format(i, i2, "fromIndex: ", " > toIndex: "));
        }
    }

    /**
     * Folds the list into one GroupTree, starting from an empty tree. Groups without children are
     * only buffered. When a group with children arrives, the buffer is first flushed into the
     * result, and then the group is merged with the result as its sibling tree. The last buffered
     * run is flushed after the loop.
     */
    public static final GroupTree buildNestedGroups(List groups) {
        ValueRef accumulated = new ValueRef();
        EmptyItems empty = EmptyItems.instance;
        accumulated.element = new GroupTree(empty, empty);
        ArrayList pendingItems = new ArrayList<>();
        Iterator iterator = new ReversedList(groups).iterator();
        while (true) {
            ListIterator inner = (ListIterator) ((ReversedIterator) iterator).inner;
            if (!inner.hasPrevious()) {
                break;
            }
            GroupTree candidate = (GroupTree) inner.previous();
            if (candidate.children.isEmpty()) {
                pendingItems.add(candidate.items);
                continue;
            }
            flushPendingGroup(pendingItems, accumulated);
            accumulated.element = mergeGroupTrees(candidate, (GroupTree) accumulated.element);
        }
        flushPendingGroup(pendingItems, accumulated);
        return (GroupTree) accumulated.element;
    }

    /**
     * Joins the buffered item lists into one childless group, merges it over the tree in
     * accumulatedRoot, and clears the buffer for the next run. It does nothing when the buffer is
     * empty.
     */
    public static final void flushPendingGroup(ArrayList pendingItems, ValueRef accumulatedRoot) {
        if (!pendingItems.isEmpty()) {
            ListBuilder accumulator = ListHelpers.newListBuilder();
            Iterator iterator = new ReversedMutableList(pendingItems).iterator();
            while (true) {
                ListIterator inner = (ListIterator) ((ReversedIterator) iterator).inner;
                if (!inner.hasPrevious()) {
                    break;
                }
                accumulator.addAll((List) inner.previous());
            }
            ListBuilder items = ListHelpers.build(accumulator);
            accumulatedRoot.element = mergeGroupTrees(new GroupTree(items, EmptyItems.instance), (GroupTree) accumulatedRoot.element);
            pendingItems.clear();
        }
    }

    /**
     * Builds the new item list for siblingGroups: prefix first, then the pending run, then pending
     * traces at the end. The sibling's children are kept. If the sibling starts with an ItemRun,
     * the pending run is joined to its front. For example, run [a] and items [ItemRun[b], X] give
     * [ItemRun[a, b], X]. Otherwise the run becomes its own ItemRun before the sibling's items.
     */
    public static final GroupTree mergeGroupsWithPrefix(List prefix, ArrayList pendingRun, ArrayList pendingTraces, GroupTree siblingGroups) {
        List siblingItems = siblingGroups.items;
        GroupItem firstSibling = (GroupItem) ListUtil.firstOrNull(siblingItems);
        ListBuilder newSiblings = ListHelpers.newListBuilder();
        newSiblings.addAll(prefix);
        if (pendingRun == null) {
            newSiblings.addAll(siblingItems);
        } else if (firstSibling instanceof ItemRun) {
            newSiblings.add(new ItemRun(ListUtil.plus(pendingRun, ((ItemRun) firstSibling).items)));
            int size = siblingItems.size();
            int index = 1;
            int lastIndex = size - 1;
            if (1 <= lastIndex) {
                while (true) {
                    newSiblings.add(siblingItems.get(index));
                    if (index == lastIndex) {
                        break;
                    }
                    index++;
                }
            }
        } else {
            newSiblings.add(new ItemRun(pendingRun));
            newSiblings.addAll(siblingItems);
        }
        newSiblings.addAll(pendingTraces);
        ListBuilder items = ListHelpers.build(newSiblings);
        return new GroupTree(items, siblingGroups.children);
    }

    /**
     * Merges tree with siblingGroups. In the item scan, neighbouring ItemRuns join into one
     * pending run and TraceItems are held back. Any other item first writes out a pending run and
     * the held traces, then itself. For example, [Run[a], trace t, Run[b], X] becomes [Run[a, b],
     * t, X]. Traces seen while no run is pending stay held until the end.
     */
    public static final GroupTree mergeGroupTrees(GroupTree tree, GroupTree siblingGroups) {
        ArrayList mergedItems = new ArrayList<>();
        ArrayList pendingTraces = new ArrayList<>();
        ArrayList pendingRun = null;
        for (GroupItem item : (List<GroupItem>) tree.items) {
            if (item instanceof ItemRun) {
                if (pendingRun != null) {
                    pendingRun.addAll(((ItemRun) item).items);
                    continue;
                }
                List runItems = ((ItemRun) item).items;
                pendingRun = new ArrayList<>(runItems);
                continue;
            }
            if (item instanceof TraceItem) {
                pendingTraces.add(item);
                continue;
            }
            if (pendingRun != null) {
                mergedItems.add(new ItemRun(pendingRun));
                mergedItems.addAll(pendingTraces);
                pendingTraces.clear();
                pendingRun = null;
            }
            mergedItems.add(item);
        }
        Iterable children = tree.children;
        ArrayList mergedChildren = new ArrayList<>();
        List childGroups = mergedChildren;
        // Each child is merged with the same sibling tree. A merged child without items is
        // replaced by its own children, or kept when it has none, so empty levels do not nest.
        for (GroupTree child : (Iterable<GroupTree>) children) {
            GroupTree mergedChild = mergeGroupTrees(child, siblingGroups);
            Collection flattened;
            if (mergedChild.items.isEmpty()) {
                flattened = mergedChild.children;
                if (flattened.isEmpty()) {
                    flattened = ListHelpers.listOf(mergedChild);
                }
            } else {
                flattened = ListHelpers.listOf(mergedChild);
            }
            MutableCollections.addAll(childGroups, flattened);
        }
        // A leaf tree takes over the sibling tree: the sibling's items when it has any, otherwise
        // its children.
        if (mergedChildren.isEmpty()) {
            if (!siblingGroups.items.isEmpty()) {
                return mergeGroupsWithPrefix(mergedItems, pendingRun, pendingTraces, siblingGroups);
            }
            childGroups = siblingGroups.children;
        }
        // When a run is still pending or no items were produced, and some child begins with an
        // ItemRun, the pending run and traces are pushed down into every child instead of being
        // kept at this level.
        if ((pendingRun != null || mergedItems.isEmpty()) && (childGroups == null || !childGroups.isEmpty())) {
            Iterator iterator = childGroups.iterator();
            while (iterator.hasNext()) {
                if (ListUtil.firstOrNull(((GroupTree) iterator.next()).items) instanceof ItemRun) {
                    ArrayList prefixedChildren = new ArrayList<>(CollectionUtil.collectionSizeOrDefault(childGroups, 10));
                    for (GroupTree child : (List<GroupTree>) childGroups) {
                        prefixedChildren.add(mergeGroupsWithPrefix(EmptyItems.instance, pendingRun, pendingTraces, child));
                    }
                    return new GroupTree(mergedItems, prefixedChildren);
                }
            }
        }
        // If nothing was pushed down, the pending run and then the held traces are appended to
        // this level's items.
        if (pendingRun != null) {
            mergedItems.add(new ItemRun(pendingRun));
        }
        mergedItems.addAll(pendingTraces);
        return new GroupTree(mergedItems, childGroups);
    }

    /**
     * The unchecked cast to T lets a checked exception leave a method that does not declare it.
     * The RuntimeException return type lets callers write "throw sneakyThrow(e)" so the compiler
     * accepts the path; the method itself never returns.
     */
    private static <T extends Throwable> RuntimeException sneakyThrow(Throwable thrown) throws T {
        throw (T) thrown;
    }
}
