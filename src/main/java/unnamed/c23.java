/*
 * Static helpers for a screen built on a composer. They build and remember marker painters and
 * draw departure, transfer, arrival and stop markers at packed float positions. They also emit
 * list, label, badge, button and text composables, whose int flag words hold three bits per
 * argument saying whether that input was compared, found different or taken from its default. The
 * other helpers resolve a theme easing attribute into an interpolator, turn PDF page objects into
 * shapes, reassign recompose scopes in a slot table, and check JSON encoders and decoders. They
 * also look up view tags, build and cache a search vector icon, and do lenient string formatting,
 * hashing and set sizing. The composables share one flow: compute the flags, take the T() path
 * when nothing relevant differs, otherwise resolve defaults and rebuild remembered values, and
 * last store a restart object in the scope returned by s().
 */
package unnamed;

import android.animation.TimeInterpolator;
import android.content.Context;
import android.graphics.Matrix;
import android.graphics.Path;
import android.graphics.RectF;
import android.graphics.pdf.component.PdfPageImageObject;
import android.graphics.pdf.component.PdfPageObject;
import android.graphics.pdf.component.PdfPagePathObject;
import android.util.TypedValue;
import android.view.KeyEvent;
import android.view.View;
import android.view.ViewParent;
import android.view.animation.AnimationUtils;
import android.view.animation.Interpolator;
import android.view.animation.PathInterpolator;

import com.jalvovia.sytevan.R;

import java.util.AbstractMap;
import java.util.ArrayList;
import java.util.HashSet;
import java.util.Iterator;
import java.util.List;
import java.util.Objects;
import java.util.logging.Level;
import java.util.logging.Logger;

/**
 * The only shared state is the static searchIcon field; instances made by create carry no fields.
 */
public final class c23 {
    /**
     * Null until the first getSearchIcon call, which fills it; every later call returns this same
     * object.
     */
    public static mk1 searchIcon;

    public c23(ui1 layoutManager) {}

    /**
     * Loads the three metro painters from drawables and keeps one MetroMarkers in the composer
     * slot read by L(), so the same object comes back across passes until a painter differs.
     */
    public static final MetroMarkers metroMarkers(id1 composer) {
        e43 departure = rj1.r(R.drawable.ic_metro_marker_departure, 0, composer);
        e43 transfer = rj1.r(R.drawable.ic_metro_marker_transfer, 0, composer);
        e43 arrival = rj1.r(R.drawable.ic_metro_marker_arrival, 0, composer);
        // The non-short-circuit | makes all three composer.f calls run on every pass, whatever the
        // earlier ones return.
        boolean changed = composer.f(departure) | composer.f(transfer) | composer.f(arrival);
        Object remembered = composer.L();
        // A new MetroMarkers is built and handed to i0 only when a painter differs or the slot
        // still equals xb0.a; otherwise the stored one is cast and returned.
        if ((changed) || (remembered == xb0.a)) {
            remembered = new MetroMarkers(departure, transfer, arrival);
            composer.i0(remembered);
        }
        return (MetroMarkers) remembered;
    }

    /**
     * Same remember pattern as metroMarkers, with a fourth painter for stops, so a difference in
     * any of the four painters yields a new MarkerStyle.
     */
    public static final MarkerStyle networkMarkers(id1 composer) {
        e43 departure = rj1.r(R.drawable.ic_network_marker_departure, 0, composer);
        e43 transfer = rj1.r(R.drawable.ic_network_marker_transfer, 0, composer);
        e43 arrival = rj1.r(R.drawable.ic_network_marker_arrival, 0, composer);
        e43 stop = rj1.r(R.drawable.ic_network_marker_stop, 0, composer);
        boolean changed = composer.f(departure) | composer.f(transfer) | composer.f(arrival) | composer.f(stop);
        Object remembered = composer.L();
        if ((changed) || (remembered == xb0.a)) {
            remembered = new MarkerStyle(departure, transfer, arrival, stop);
            composer.i0(remembered);
        }
        return (MarkerStyle) remembered;
    }

    /**
     * Example: "cubic-bezier(0.2,0,0,1)" matches "cubic-bezier", but "cubic-bezier(0.2" does not,
     * because both the name with its "(" prefix and the closing ")" are required.
     */
    public static boolean isFunctionCall(String value, String functionName) {
        return (value.startsWith(functionName + "(")) && (value.endsWith(")"));
    }

    /**
     * Float.parseFloat ignores surrounding whitespace, so " 0.4" from a comma split parses, and
     * text that is not a number throws NumberFormatException. The bounds 0 and 1 are inclusive.
     */
    public static float parseControlPoint(String[] values, int index) {
        float f = Float.parseFloat(values[index]);
        if ((f < 0.0F) || (f > 1.0F)) {
            throw new IllegalArgumentException("Motion easing control point value must be between 0 and 1; instead got: " + f);
        }
        return f;
    }

    /**
     * Resolves motionEasingEmphasizedInterpolator from the theme, following references. An
     * unresolved attribute gives back the default. A non-string value logs through xl.i and yields
     * null. A string is either a resource to load, a cubic-bezier with four control points, or
     * path data.
     */
    public static TimeInterpolator resolveMotionEasing(Context context, Interpolator defaultInterpolator) {
        TypedValue typedValue = new TypedValue();
        if (!context.getTheme().resolveAttribute(R.attr.motionEasingEmphasizedInterpolator, typedValue, true)) {
            return defaultInterpolator;
        }
        // 3 is TypedValue.TYPE_STRING
        if (typedValue.type != 3) {
            xl.i("Motion easing theme attribute must be an @interpolator resource for ?attr/motionEasing*Interpolator attributes or a string for ?attr/motionEasing* attributes.");
            return null;
        }
        String value = String.valueOf(typedValue.string);
        // A string that is not in either function form is treated as a resource and loaded through
        // typedValue.resourceId.
        if ((!isFunctionCall(value, "cubic-bezier")) && (!isFunctionCall(value, "path"))) {
            return AnimationUtils.loadInterpolator(context, typedValue.resourceId);
        }
        PathInterpolator pathInterpolator;
        if (isFunctionCall(value, "cubic-bezier")) {
            // Skips the name plus "(" and drops the trailing ")". For "cubic-bezier(0.2,0,0,1)"
            // this leaves "0.2,0,0,1", which splits into four parts.
            String[] controlPoints = value.substring("cubic-bezier".length() + 1, value.length() - 1).split(",");
            // Exactly four parts are accepted. "cubic-bezier(0.2,0,1)" gives three and throws
            // before any parsing.
            if (controlPoints.length != 4) {
                String message = "Motion easing theme attribute must have 4 control points if using bezier curve format; instead got: " + controlPoints.length;
                throw new IllegalArgumentException(message);
            }
            float f1 = parseControlPoint(controlPoints, 0);
            float f2 = parseControlPoint(controlPoints, 1);
            float f3 = parseControlPoint(controlPoints, 2);
            float f4 = parseControlPoint(controlPoints, 3);
            pathInterpolator = new PathInterpolator(f1, f2, f3, f4);
        } else {
            if (!isFunctionCall(value, "path")) {
                xl.i("Invalid motion easing type: " + value);
                return null;
            }
            // For "path(M0,0 L1,1)" this keeps "M0,0 L1,1", which hm1.o turns into nodes and hm1.B
            // writes into the new Path.
            String pathData = value.substring("path".length() + 1, value.length() - 1);
            Path path = new Path();
            d63[] nodes = hm1.o(pathData);
            // A RuntimeException while filling the path is logged with the path text, and the
            // method returns null instead of an interpolator.
            try {
                hm1.B(nodes, path);
            } catch (RuntimeException exception) {
                n21.l("Error in parsing " + pathData, exception);
                return null;
            }
            return new PathInterpolator(path);
        }
        return pathInterpolator;
    }

    /**
     * An amount of exactly 0 returns the modifier untouched. Any other amount goes to mo0.H in its
     * fifth float slot, with the remaining arguments fixed.
     */
    public static final fm2 withAlpha(fm2 modifier, float amount) {
        if (amount == 0.0F) {
            return modifier;
        }
        return mo0.H(modifier, 0.0F, 0.0F, 0.0F, 0.0F, amount, 0L, null, false, 0L, 0L, 1048319);
    }

    /**
     * Converts an image object into hk1 with its bitmap and bounds, and a path object into g63
     * with its fill color, stroke width and segments. Other object kinds, and null, give null.
     */
    public static final f73 toPageShape(PdfPageObject pageObject) {
        if ((pageObject instanceof PdfPageImageObject)) {
            PdfPageImageObject imageObject = (PdfPageImageObject) pageObject;
            imageObject.getClass();
            float[] values = imageObject.getMatrix();
            values.getClass();
            Matrix matrix = new Matrix();
            matrix.setValues(values);
            // The image lives in a unit square that its matrix maps onto the page. Example: a
            // scale of 100 by 50 plus a translation of (10, 20) maps the square to bounds (10, 20,
            // 110, 70).
            RectF unitRect = new RectF(0.0F, 0.0F, 1.0F, 1.0F);
            RectF bounds = new RectF();
            matrix.mapRect(bounds, unitRect);
            // Objects.requireNonNull throws a NullPointerException when the image object has no
            // bitmap.
            return new hk1(Objects.requireNonNull(imageObject.getBitmap()), bounds);
        }
        if ((pageObject instanceof PdfPagePathObject)) {
            PdfPagePathObject pathObject = (PdfPagePathObject) pageObject;
            Path path = pathObject.toPath();
            path.getClass();
            // The path from toPath is handed to u65.c0, and the list it returns becomes the g63
            // segment list.
            ArrayList segments = u65.c0(path);
            return new g63(pathObject.getFillColor(), pathObject.getStrokeWidth(), segments);
        }
        return null;
    }

    // Reads the value as an unsigned long.
    public static final double longToDouble(long value) {
        // The top 53 bits go through >>> 11 and are scaled back by 2048, and the low 11 bits are
        // added. Example: -1 gives (2^53 - 1) * 2048 + 2047, which rounds to about
        // 1.8446744073709552E19 rather than -1.0.
        return (value >>> 11) * 2048.0 + (value & 0x7FFL);
    }

    // Maps an ordinal to its constant, which is the ordinal plus one; falls back to the first constant.
    public static int fromIndex(int index) {
        // Examples: index 0 gives 1 and index 5 gives 6. Index 6 or -1 matches nothing, so the
        // loop ends and 1 is returned.
        int[] values = new int[]{1, 2, 3, 4, 5, 6};
        for (int i = 0; i < 6; i++) {
            int value = values[i];
            int ordinal = value - 1;
            if (value == 0) {
                throw null;
            }
            if (ordinal == index) {
                return value;
            }
        }
        return 1;
    }

    /**
     * Both arguments must be dd5, or the casts throw ClassCastException. The result is target
     * itself or the map that target.a() returns.
     */
    public static final dd5 mergeMaps(Object target, Object source) {
        dd5 result = (dd5) target;
        AbstractMap other = (dd5) source;
        // An empty source returns target unchanged, and neither a() nor c() is called.
        if (!other.isEmpty()) {
            // When the o flag is false, the map returned by a() takes target's place, and all
            // further calls go to that map.
            if (!result.o) {
                result = result.a();
            }
            // c() runs on the result before putAll, so the entries are added to the map as it
            // stands after that call.
            result.c();
            if (!other.isEmpty()) {
                result.putAll(other);
            }
        }
        return result;
    }

    // Composable list layout; the int flags record which arguments changed and which take their defaults.
    public static final void drawTrack(fm2 modifier, cz1 state, e33 contentPadding, boolean isVertical, l61 flingBehavior,
            boolean userScrollEnabled, ca overscrollEffect, sv horizontalAlignment, dm verticalArrangement,
            tv verticalAlignment, am horizontalArrangement, bc1 content, id1 composer, int changed, int changed1,
            int defaults) {
        // Each argument owns three bits of dirty, starting at bit 1: modifier 1-3, state 4-6,
        // contentPadding 7-9, a constant false 10-12, isVertical 13-15, flingBehavior 16-18,
        // userScrollEnabled 19-21, overscrollEffect 22-24, an unnamed field 25-27,
        // horizontalAlignment 28-30. A field left 0 by the caller is set to 4 when composer.f
        // returns true and to 2 when it returns false.
        composer.a0(924924659);
        int dirty;
        if ((changed & 6) == 0) {
            dirty = (composer.f(modifier) ? 4 : 2) | changed;
        } else {
            dirty = changed;
        }
        if ((changed & 0x30) == 0) {
            dirty |= composer.f(state) ? 32 : 16;
        }
        if ((changed & 0x180) == 0) {
            dirty |= composer.f(contentPadding) ? 256 : 128;
        }
        // 1024 is the "compared and equal" value for the field in bits 10-12, used for the
        // constant false and later for content in dirty1.
        int notChanged = 1024;
        if ((changed & 0xc00) == 0) {
            dirty |= composer.g(false) ? 2048 : 1024;
        }
        if ((changed & 0x6000) == 0) {
            dirty |= composer.g(isVertical) ? 16384 : 8192;
        }
        if ((0x30000 & changed) == 0) {
            dirty |= composer.f(flingBehavior) ? 131072 : 65536;
        }
        if ((changed & 0x180000) == 0) {
            dirty |= composer.g(userScrollEnabled) ? 1048576 : 524288;
        }
        if ((changed & 0xc00000) == 0) {
            dirty |= composer.f(overscrollEffect) ? 8388608 : 4194304;
        }
        // This field is set to 2 without any comparison, and it is cleared again before the flags
        // are remapped.
        if ((changed & 0x6000000) == 0) {
            dirty |= 0x2000000;
        }
        // The defaults bits 0x200, 0x400, 0x800 and 0x1000 mark horizontalAlignment,
        // verticalArrangement, verticalAlignment and horizontalArrangement as defaulted. A
        // defaulted field is written as 6 and never compared.
        int defaultHorizontalAlignment = defaults & 0x200;
        sv currentHorizontalAlignment;
        if (defaultHorizontalAlignment != 0) {
            dirty |= 0x30000000;
            currentHorizontalAlignment = horizontalAlignment;
        } else {
            currentHorizontalAlignment = horizontalAlignment;
            if ((changed & 0x30000000) == 0) {
                dirty |= composer.f(horizontalAlignment) ? 536870912 : 268435456;
            }
        }
        int defaultVerticalArrangement = defaults & 0x400;
        int dirty1;
        dm currentVerticalArrangement;
        if (defaultVerticalArrangement != 0) {
            currentVerticalArrangement = verticalArrangement;
            // dirty1 holds the remaining fields: verticalArrangement 1-3, verticalAlignment 4-6,
            // horizontalArrangement 7-9, content 10-12.
            dirty1 = changed1 | 6;
        } else {
            currentVerticalArrangement = verticalArrangement;
            if ((changed1 & 6) == 0) {
                dirty1 = changed1 | (composer.f(verticalArrangement) ? 4 : 2);
            } else {
                dirty1 = changed1;
            }
        }
        int defaultVerticalAlignment = defaults & 0x800;
        if (defaultVerticalAlignment != 0) {
            dirty1 |= 0x30;
        } else if ((changed1 & 0x30) == 0) {
            dirty1 |= composer.f(verticalAlignment) ? 32 : 16;
        }
        int defaultHorizontalArrangement = defaults & 0x1000;
        if (defaultHorizontalArrangement != 0) {
            dirty1 |= 0x180;
        } else if ((changed1 & 0x180) == 0) {
            dirty1 |= composer.f(horizontalArrangement) ? 256 : 128;
        }
        if ((changed1 & 0xc00) == 0) {
            dirty1 |= composer.h(content) ? 2048 : notChanged;
        }
        am currentHorizontalArrangement;
        tv currentVerticalAlignment;
        // The condition given to Q is true when bit 0 is set or any field lacks its 2 bit.
        // Example: if only modifier reads 4 and every other field reads 2, the mask yields
        // 0x12492490 rather than 0x12492492, so the body runs. dirty1 uses 0x493 against 1170 in
        // the same way.
        if (composer.Q(dirty & 1, (dirty & 0x12492493) != 306783378 || (dirty1 & 0x493) != 1170)) {
            composer.V();
            oz noValue = null;
            int dirtyWithoutDefaults;
            // When bit 0 of changed is set and y() is false, T() runs and the caller's values are
            // kept. Otherwise each argument flagged in defaults becomes null.
            if ((changed & 1) != 0 && !composer.y()) {
                composer.T();
                // 0xf1ffffff clears bits 25-27, the field set to 2 without a comparison.
                dirtyWithoutDefaults = dirty & 0xf1ffffff;
                currentVerticalAlignment = verticalAlignment;
                currentHorizontalArrangement = horizontalArrangement;
            } else {
                dirtyWithoutDefaults = dirty & 0xf1ffffff;
                if (defaultHorizontalAlignment != 0) {
                    currentHorizontalAlignment = null;
                }
                if (defaultVerticalArrangement != 0) {
                    currentVerticalArrangement = null;
                }
                if (defaultVerticalAlignment != 0) {
                    currentVerticalAlignment = null;
                } else {
                    currentVerticalAlignment = verticalAlignment;
                }
                if (defaultHorizontalArrangement != 0) {
                    currentHorizontalArrangement = null;
                } else {
                    currentHorizontalArrangement = horizontalArrangement;
                }
            }
            composer.r();
            // shifted3 & 0xe moves state's field to bits 1-3. providerBits also brings content's
            // field from dirty1 bits 10-12 down to bits 4-6.
            int shifted3 = dirtyWithoutDefaults >> 3;
            int stateBits = shifted3 & 0xe;
            int providerBits = dirty1 >> 6 & 0x70 | stateBits;
            kq2 latestContent = km1.D(content, composer);
            // Rule for a field value v: v == 4 counts as changed directly, v == 0 or v with bit 3
            // set (v ^ 6 > 4) asks composer.f(state) again, and 2 or 6 counts as unchanged.
            // Example: v = 2 gives 2 ^ 6 = 4, which is not above 4, and 2 & 6 is not 4, so
            // providerChanged is 0. Only the state bits (0xe) enter this test.
            int providerChanged = (providerBits & 0xe ^ 6) > 4 && composer.f(state) || (providerBits & 6) == 4 ? 1 : 0;
            Object providerValue = composer.L();
            qz empty = xb0.a;
            // The item provider is a chain: the content wrapper xc, a cs0 under policy um3.J, a js
            // over state and two s43 intervals, another cs0, and finally sw1 bound to the value
            // getter of cd4. It is stored with i0 and reused until state counts as changed.
            if (providerChanged != 0 || providerValue == empty) {
                lx1 intervals = new lx1();
                intervals.a = new s43(Integer.MAX_VALUE);
                intervals.b = new s43(Integer.MAX_VALUE);
                um3 policy = um3.J;
                xc contentState = new xc(latestContent, (byte) 11);
                p54 ignored = gb4.a;
                cs0 contentDerived = new cs0(contentState, policy);
                js intervalsState = new js(contentDerived, state, intervals, (byte) 7);
                cs0 providerDerived = new cs0(intervalsState, policy);
                providerValue = new sw1(providerDerived, cd4.class, "value", "getValue()Ljava/lang/Object;", 0, (byte) 1);
                composer.i0(providerValue);
            }
            pt1 itemProvider = (pt1) providerValue;
            int shifted9 = dirtyWithoutDefaults >> 9;
            // Puts isVertical's field from dirty bits 13-15 into bits 4-6, next to state. Either
            // argument counting as changed rebuilds the ly1.
            int semanticsBits = stateBits | shifted9 & 0x70;
            int semanticsChanged = ((semanticsBits & 0xe ^ 6) > 4 && composer.f(state) || (semanticsBits & 6) == 4 ? 1 : 0)
                    | ((semanticsBits & 0x70 ^ 0x30) > 32 && composer.g(isVertical) || (semanticsBits & 0x30) == 32 ? 1 : 0);
            Object semanticsValue = composer.L();
            if (semanticsChanged != 0 || semanticsValue == empty) {
                semanticsValue = new ly1(state, isVertical);
                composer.i0(semanticsValue);
            }
            ky1 semanticState = (ky1) semanticsValue;
            Object scopeValue = composer.L();
            // The value from fq1.M is created only while the slot equals xb0.a, so the same wg0 is
            // kept across later passes.
            if (scopeValue == empty) {
                scopeValue = fq1.M(composer);
                composer.i0(scopeValue);
            }
            wg0 coroutineScope = (wg0) scopeValue;
            hf1 localContext = (hf1) composer.j(pc0.g);
            // eh4.a is used when the pc0.x value is false and null when it is true. This choice is
            // part of the policy comparison.
            oz optionalEffect = !((Boolean) composer.j(pc0.x)).booleanValue() ? eh4.a : noValue;
            int stateFlag = dirtyWithoutDefaults & 0x70;
            int shifted18 = dirty1 << 18;
            // Dirty bits 4-15 (state, contentPadding, constant false, isVertical) stay in place.
            // horizontalAlignment moves from bits 28-30 to 19-21. dirty1's verticalAlignment moves
            // from 4-6 to 22-24, horizontalArrangement from 7-9 to 25-27, and verticalArrangement
            // from 1-3 to 28-30.
            int policyBits = dirtyWithoutDefaults & 0xfff0 | shifted9 & 0x380000 | shifted18 & 0x1c00000
                    | shifted18 & 0xe000000 | dirty1 << 27 & 0x70000000;
            // Each field goes through the same 4 / recheck / unchanged rule as the provider test.
            // The local context and the optional effect are always compared, and any single
            // difference rebuilds the measure policy.
            boolean policyChanged = ((policyBits & 0x70 ^ 0x30) > 32 && composer.f(state) || (policyBits & 0x30) == 32)
                    | ((policyBits & 0x380 ^ 0x180) > 256 && composer.f(contentPadding) || (policyBits & 0x180) == 256)
                    | ((policyBits & 0x1c00 ^ 0xc00) > 2048 && composer.g(false) || (policyBits & 0xc00) == 2048)
                    | ((0xe000 & policyBits ^ 0x6000) > 16384 && composer.g(isVertical) || (policyBits & 0x6000) == 16384)
                    | composer.d(0)
                    | ((policyBits & 0x380000 ^ 0x180000) > 1048576 && composer.f(currentHorizontalAlignment)
                            || (policyBits & 0x180000) == 1048576)
                    | ((policyBits & 0x1c00000 ^ 0xc00000) > 8388608 && composer.f(currentVerticalAlignment)
                            || (policyBits & 0xc00000) == 8388608)
                    | ((policyBits & 0xe000000 ^ 0x6000000) > 67108864 && composer.f(currentHorizontalArrangement)
                            || (policyBits & 0x6000000) == 67108864)
                    | ((policyBits & 0x70000000 ^ 0x30000000) > 536870912 && composer.f(currentVerticalArrangement)
                            || (policyBits & 0x30000000) == 536870912)
                    | composer.f(localContext) | composer.f(optionalEffect);
            Object policyValue = composer.L();
            Object measurePolicy;
            if (!policyChanged && policyValue != empty) {
                measurePolicy = policyValue;
            } else {
                // The wy1 takes the resolved alignments and arrangements. After a default pass
                // these are null, so it receives null rather than the caller's values.
                measurePolicy = new wy1(state, isVertical, contentPadding, itemProvider, currentVerticalArrangement,
                        currentHorizontalArrangement, coroutineScope, localContext, optionalEffect,
                        currentHorizontalAlignment, currentVerticalAlignment);
                composer.i0(measurePolicy);
            }
            yx1 measure = (yx1) measurePolicy;
            b23 orientation;
            if (isVertical) {
                orientation = b23.Vertical;
            } else {
                orientation = b23.Horizontal;
            }
            fm2 scrollModifier;
            // The Z keys differ between the enabled and disabled branches, and each branch ends
            // with q(false). When enabled, the remembered qy1 depends only on state's field and
            // composer.d(0).
            if (userScrollEnabled) {
                composer.Z(-2077147368);
                boolean scrollChanged = ((shifted3 & 0xe ^ 6) > 4 && composer.f(state) || (shifted3 & 6) == 4) | composer.d(0);
                Object scrollValue = composer.L();
                if (scrollChanged || scrollValue == empty) {
                    scrollValue = new qy1(state);
                    composer.i0(scrollValue);
                }
                scrollModifier = zh0.z((qy1) scrollValue, state.p, orientation);
                composer.q(false);
            } else {
                composer.Z(-2076718545);
                composer.q(false);
                scrollModifier = cm2.a;
            }
            // Only a field value of exactly 32 (state reading 4) rebuilds the km0 callback;
            // otherwise a new one is made only while the slot is empty.
            int stateFlagChanged = stateFlag == 32 ? 1 : 0;
            Object callbackValue = composer.L();
            if (stateFlagChanged != 0 || callbackValue == empty) {
                callbackValue = new km0(state, (byte) 2);
                composer.i0(callbackValue);
            }
            // shifted9 & 0x7e passes the constant-false field in bits 1-3 and isVertical's field
            // in bits 4-6.
            dh4 boundsState = xj1.u(isVertical, (zb1) callbackValue, composer, shifted9 & 0x7e);
            // The modifier is built inside out: state.m and state.n first, then ko1.V with
            // provider and semantics, then the scroll modifier, then dk0.D with state.o. fa5.z0
            // wraps the result with overscroll, fling and bounds. hm1.d receives it together with
            // state.q and the measure policy.
            hm1.d(itemProvider,
                    fa5.z0(dk0.D(ko1.V(modifier.d(state.m).d(state.n), itemProvider, semanticState, orientation,
                            userScrollEnabled).d(scrollModifier), state.o), state, orientation, overscrollEffect,
                            userScrollEnabled, flingBehavior, state.g, boundsState),
                    state.q, measure, composer, 0);
        } else {
            // When nothing relevant differs, the caller's values are kept, so the restart object
            // below receives them unchanged.
            composer.T();
            currentVerticalAlignment = verticalAlignment;
            currentHorizontalArrangement = horizontalArrangement;
        }
        // When s() returns a scope, its d field receives a uy1 holding the resolved arguments and
        // the original changed, changed1 and defaults words.
        zh3 scope = composer.s();
        if (scope != null) {
            scope.d = new uy1(modifier, state, contentPadding, isVertical, flingBehavior, userScrollEnabled,
                    overscrollEffect, currentHorizontalAlignment, currentVerticalArrangement, currentVerticalAlignment,
                    currentHorizontalArrangement, content, changed, changed1, defaults);
        }
    }

    /**
     * textRes's field is always compared and ORed with changed. (dirty & 3) != 2 lets the body run
     * when bit 0 is set or the comparison returned true.
     */
    public static final void resourceText(int textRes, int changed, id1 composer) {
        composer.a0(1887651517);
        int dirty = (composer.d(textRes) ? 4 : 2) | changed;
        if (composer.Q(dirty & 1, (dirty & 3) != 2)) {
            String text = sm1.R(textRes, composer);
            // The font scale is read from the pc0.h value. At 1.0 or below the plain cm2.a
            // modifier is used.
            float fontScale = ((rr0) composer.j(pc0.h)).n();
            fm2 modifier = cm2.a;
            // Larger fonts make the text scrollable.
            if (fontScale > 1.0F) {
                composer.Z(1556914594);
                modifier = u65.r0(modifier, u65.h0(composer), false, 14);
            } else {
                composer.Z(1556915941);
            }
            composer.q(false);
            mo4.b(text, modifier, 0L, 0L, null, 0L, null, 0L, 0, false, 0, 0, null, composer, 0, 0, 262140);
        } else {
            composer.T();
        }
        zh3 scope = composer.s();
        if (scope != null) {
            scope.d = new g62(textRes, changed, (byte) 0);
        }
    }

    /**
     * Fields are title 1-3, modifier 4-6, containerColor 7-9, iconColor 10-12, onBack 13-15,
     * titleSuffix 16-18 and actions 19-21. The defaults bits 2, 8, 0x10, 0x20 and 0x40 mark
     * modifier, iconColor, onBack, titleSuffix and actions as defaulted.
     */
    public static final void drawLabel(String title, fm2 modifier, long containerColor, long iconColor, zb1 onBack,
            ma0 titleSuffix, ma0 actions, id1 composer, int changed, int defaults) {
        title.getClass();
        composer.a0(1367301066);
        int dirty;
        if ((changed & 6) == 0) {
            dirty = (composer.f(title) ? 4 : 2) | changed;
        } else {
            dirty = changed;
        }
        int defaultModifier = defaults & 2;
        fm2 currentModifier;
        if (defaultModifier != 0) {
            dirty |= 0x30;
            currentModifier = modifier;
        } else if ((changed & 0x30) == 0) {
            currentModifier = modifier;
            dirty |= composer.f(modifier) ? 32 : 16;
        } else {
            currentModifier = modifier;
        }
        if ((changed & 0x180) == 0) {
            dirty |= composer.e(containerColor) ? 256 : 128;
        }
        if ((changed & 0xc00) == 0) {
            int colorFlag;
            // A defaulted iconColor is never compared and gets 1024. Its field is cleared later
            // once the theme color replaces it.
            if ((defaults & 8) == 0 && composer.e(iconColor)) {
                colorFlag = 2048;
            } else {
                colorFlag = 1024;
            }
            dirty |= colorFlag;
        }
        int defaultOnBack = defaults & 0x10;
        zb1 currentOnBack;
        if (defaultOnBack != 0) {
            dirty |= 0x6000;
            currentOnBack = onBack;
        } else if ((changed & 0x6000) == 0) {
            currentOnBack = onBack;
            dirty |= composer.h(onBack) ? 16384 : 8192;
        } else {
            currentOnBack = onBack;
        }
        int defaultTitleSuffix = defaults & 0x20;
        ma0 currentTitleSuffix;
        if (defaultTitleSuffix != 0) {
            dirty |= 0x30000;
            currentTitleSuffix = titleSuffix;
        } else if ((0x30000 & changed) == 0) {
            currentTitleSuffix = titleSuffix;
            dirty |= composer.h(titleSuffix) ? 131072 : 65536;
        } else {
            currentTitleSuffix = titleSuffix;
        }
        int defaultActions = defaults & 0x40;
        ma0 currentActions;
        if (defaultActions != 0) {
            dirty |= 0x180000;
            currentActions = actions;
        } else if ((0x180000 & changed) == 0) {
            currentActions = actions;
            dirty |= composer.h(actions) ? 1048576 : 524288;
        } else {
            currentActions = actions;
        }
        // 0x92493 against 599186 (0x92492) checks bit 0 and the 2 bit of all seven fields.
        if (composer.Q(dirty & 1, (dirty & 0x92493) != 599186)) {
            composer.V();
            if ((changed & 1) != 0 && !composer.y()) {
                composer.T();
                if ((defaults & 8) != 0) {
                    dirty &= ~0x1c00;
                }
            } else {
                if (defaultModifier != 0) {
                    currentModifier = cm2.a;
                }
                // A defaulted iconColor takes the A color of the me2 from rp4.c, and ~0x1c00
                // clears its field because the compared value no longer applies.
                if ((defaults & 8) != 0) {
                    iconColor = ((me2) composer.j(rp4.c)).A;
                    dirty &= ~0x1c00;
                }
                if (defaultOnBack != 0) {
                    currentOnBack = null;
                }
                if (defaultTitleSuffix != 0) {
                    currentTitleSuffix = null;
                }
                if (defaultActions != 0) {
                    // Defaulted actions become r10.j rather than null, while onBack and
                    // titleSuffix default to null.
                    currentActions = r10.j;
                }
            }
            composer.r();
            me2 colors = (me2) composer.j(rp4.c);
            long themeColor = colors.A;
            // The flags passed to ih.a keep modifier's field in bits 4-6 and set bits 1-3 and 7-9
            // to 6 for the two lambdas. dirty >> 9 & 0x1c00 moves actions from bits 19-21 to
            // 10-12, matching ih.a's first four arguments.
            ih.a(ko1.a0(-777206331, new on2(currentTitleSuffix, title), composer), currentModifier,
                    ko1.a0(746556291, new n30(currentOnBack, (byte) 12), composer), currentActions, 0.0F, null,
                    xm1.D(containerColor, themeColor, iconColor, themeColor, composer, 34), composer,
                    dirty & 0x70 | 0x186 | dirty >> 9 & 0x1c00, 176);
        } else {
            composer.T();
        }
        zh3 scope = composer.s();
        if (scope != null) {
            // The restart object takes the resolved modifier, onBack, suffix and actions but the
            // original iconColor, changed and defaults.
            scope.d = new bt4(title, currentModifier, containerColor, iconColor, currentOnBack, currentTitleSuffix,
                    currentActions, changed, defaults);
        }
    }

    /**
     * Fields are text 1-3, onClick 4-6, modifier 7-9, contentColor 10-12 and enabled 13-15. The
     * defaults bits 4, 8 and 0x10 mark modifier, contentColor and enabled.
     */
    public static final void drawBadge(String text, zb1 onClick, fm2 modifier, long contentColor, boolean enabled,
            id1 composer, int changed, int defaults) {
        text.getClass();
        onClick.getClass();
        composer.a0(-1788314418);
        // text is compared only when the caller left its field 0. onClick's field is always
        // recomputed through composer.h, whatever changed holds.
        int dirty = ((changed & 6) == 0 ? changed | (composer.f(text) ? 4 : 2) : changed) | (composer.h(onClick) ? 32 : 16);
        int defaultModifier = defaults & 4;
        int dirtyWithModifier;
        fm2 currentModifier;
        if (defaultModifier != 0) {
            dirtyWithModifier = dirty | 0x180;
            currentModifier = modifier;
        } else {
            currentModifier = modifier;
            dirtyWithModifier = dirty | (composer.f(modifier) ? 256 : 128);
        }
        int colorFlag;
        // A defaulted contentColor skips the comparison and gets 1024. Its field is later cleared
        // with ~0x1c00 once the theme's b color is used.
        if ((defaults & 8) == 0 && composer.e(contentColor)) {
            colorFlag = 2048;
        } else {
            colorFlag = 1024;
        }
        int dirtyWithColor = dirtyWithModifier | colorFlag;
        int defaultEnabled = defaults & 0x10;
        int dirtyAll;
        if (defaultEnabled != 0) {
            dirtyAll = dirtyWithColor | 0x6000;
        } else {
            dirtyAll = dirtyWithColor | (composer.g(enabled) ? 16384 : 8192);
        }
        if (composer.Q(dirtyAll & 1, (dirtyAll & 0x2493) != 9362)) {
            composer.V();
            if ((changed & 1) != 0 && !composer.y()) {
                composer.T();
                dirtyAll = (defaults & 8) != 0 ? dirtyAll & ~0x1c00 : dirtyAll;
            } else {
                currentModifier = defaultModifier != 0 ? cm2.a : currentModifier;
                if ((defaults & 8) != 0) {
                    contentColor = ((me2) composer.j(rp4.c)).b;
                    dirtyAll &= ~0x1c00;
                }
                if (defaultEnabled != 0) {
                    enabled = true;
                }
            }
            composer.r();
            zy colors = az.d(0L, contentColor, composer, 13);
            ma0 label = ko1.a0(1390682545, new cv3(text, (byte) 1), composer);
            int shifted = dirtyAll >> 3;
            // The flags move onClick from bits 4-6 to 1-3, modifier from 7-9 to 4-6 and enabled
            // from 13-15 to 7-9, matching ic5.I's first three arguments.
            ic5.I(onClick, currentModifier, enabled, null, colors, null, label, composer,
                    shifted & 0xe | 0x30000000 | shifted & 0x70 | dirtyAll >> 6 & 0x380, 488);
        } else {
            composer.T();
        }
        zh3 scope = composer.s();
        if (scope != null) {
            scope.d = new at4(text, onClick, currentModifier, contentColor, enabled, changed, defaults);
        }
    }

    /**
     * Fields are onClick 1-3, modifier 4-6 and enabled 7-9. Modifier is fixed at 6 and never
     * compared, and the body always passes cm2.a.
     */
    public static final void drawDivider(zb1 onClick, fm2 modifier, boolean enabled, id1 composer, int changed, int defaults) {
        onClick.getClass();
        composer.a0(1035556257);
        int dirty = (composer.h(onClick) ? 4 : 2) | changed;
        int dirtyWithModifier = dirty | 0x30;
        int defaultEnabled = defaults & 4;
        int dirtyAll;
        if (defaultEnabled != 0) {
            // 0x1b0 sets both the modifier and enabled fields to 6 when enabled is defaulted. A
            // defaulted enabled becomes true in the body.
            dirtyAll = dirty | 0x1b0;
        } else {
            dirtyAll = dirtyWithModifier | (composer.g(enabled) ? 256 : 128);
        }
        fm2 currentModifier;
        if (composer.Q(dirtyAll & 1, (dirtyAll & 0x93) != 146)) {
            enabled = defaultEnabled != 0 ? true : enabled;
            ma0 icon = r10.l;
            cm2 defaultModifier = cm2.a;
            // The flags pass onClick's and enabled's fields through in place and set fixed values
            // of 6 with 0x180030.
            rj1.b(onClick, defaultModifier, enabled, null, null, icon, composer, dirtyAll & 0xe | 0x180030 | dirtyAll & 0x380, 56);
            currentModifier = defaultModifier;
        } else {
            composer.T();
            currentModifier = modifier;
        }
        zh3 scope = composer.s();
        if (scope != null) {
            scope.d = new kc(onClick, currentModifier, enabled, changed, defaults);
        }
    }

    // Hands the recompose scopes stored at the given anchors to a new owner.
    public static void drawOnNode(k94 table, List anchors, ai3 owner) {
        // An empty list does nothing. Otherwise each anchor is resolved to a group by table.c, and
        // the group's first slot is inspected.
        if (!anchors.isEmpty()) {
            int size = anchors.size();
            for (int i = 0; i < size; i++) {
                int group = table.c((dd1) anchors.get(i));
                int address = table.q(group);
                int slot = table.O(table.b, address);
                Object value;
                // The first slot is read only when its index is below the bound computed for group
                // + 1, meaning the group holds at least one slot. Otherwise the value falls back
                // to xb0.a.
                if (slot < table.f(table.b, table.q(group + 1))) {
                    int index = table.g(slot);
                    value = table.c[index];
                } else {
                    value = xb0.a;
                }
                zh3 scope;
                if (value instanceof zh3) {
                    scope = (zh3) value;
                } else {
                    scope = null;
                }
                // Only a zh3 found in that slot gets the new owner in a. Other values are left
                // alone.
                if (scope != null) {
                    scope.a = owner;
                }
            }
        }
    }

    /**
     * Returns the decoder itself when it is an as1. Otherwise n21.r gets its runtime class and a
     * message, and null is returned if that call comes back.
     */
    public static final as1 asJsonDecoder(qo0 decoder) {
        decoder.getClass();
        as1 jsonDecoder;
        if (decoder instanceof as1) {
            jsonDecoder = (as1) decoder;
        } else {
            jsonDecoder = null;
        }
        if (jsonDecoder != null) {
            return jsonDecoder;
        }
        n21.r(wi3.a(decoder.getClass()),
                "This serializer can be used only with Json format.Expected Decoder to be JsonDecoder, got ");
        return null;
    }

    /**
     * Returns quietly for an nh4. Any other encoder leads to n21.r with the encoder's class.
     */
    public static final void checkJsonEncoder(fa5 encoder) {
        encoder.getClass();
        if ((encoder instanceof nh4 ? (nh4) encoder : null) != null) {
            return;
        }
        n21.r(wi3.a(encoder.getClass()),
                "This serializer can be used only with Json format.Expected Encoder to be JsonEncoder, got ");
    }

    /**
     * Orientations 0 and 1 both build a c23 from the layout manager. Any other value logs "invalid
     * orientation" through xl.i and returns null.
     */
    public static c23 create(ui1 layoutManager, int orientation) {
        if (orientation != 0) {
            if (orientation == 1) {
                return new c23(layoutManager);
            }
            xl.i("invalid orientation");
            return null;
        }
        return new c23(layoutManager);
    }

    /**
     * The position packs x as float bits in the high 32 bits and y in the low 32 bits. The marker
     * type chooses both the size and the painter, and unknown ordinals call n21.d() and draw
     * nothing.
     */
    public static final void drawMetroMarker(xw0 drawScope, MetroMarkerType markerType, long position, MetroMarkers markers) {
        markerType.getClass();
        markers.getClass();
        float width, height;
        e43 painter;
        // Departure and arrival are 32 by 40 before scaling through y(); transfer is 26 by 32.
        switch (markerType.ordinal()) {
            case 0:
                width = drawScope.y(32.0F);
                height = drawScope.y(40.0F);
                break;
            case 1:
                width = drawScope.y(26.0F);
                height = drawScope.y(32.0F);
                break;
            case 2:
                width = drawScope.y(32.0F);
                height = drawScope.y(40.0F);
                break;
            default:
                n21.d();
                return;
        }

        switch (markerType.ordinal()) {
            case 0:
                painter = markers.departure;
                break;
            case 1:
                painter = markers.transfer;
                break;
            case 2:
                painter = markers.arrival;
                break;
            default:
                n21.d();
                return;
        }

        // The marker's tip sits on the given position.
        float left = Float.intBitsToFloat((int) (position >> 32)) - width / 2.0F;
        // Example: with y() giving 32 and 40, a departure at (100, 200) gets left 84 and top 160,
        // so its bottom centre sits on the point.
        float top = Float.intBitsToFloat((int) (position & 0xffffffffL)) - height;
        ((v82) drawScope.F().p).G(left, top);
        // The finally block undoes the G(left, top) call with G(-left, -top), even when e43.d
        // throws.
        try {
            // The size is packed the same way as the position: width bits high, height bits low.
            e43.d(painter, drawScope, (long) Float.floatToRawIntBits(width) << 32 | Float.floatToRawIntBits(height) & 0xffffffffL);
        } finally {
            ((v82) drawScope.F().p).G(-left, -top);
        }
    }

    /**
     * Every stop type gets the same 36 by 36 size before scaling, and only the painter depends on
     * the type.
     */
    public static final void drawNetworkMarker(xw0 drawScope, MarkerStyleType markerType, long position, MarkerStyle markers) {
        markerType.getClass();
        markers.getClass();
        float size = drawScope.y(36.0F);
        e43 painter;
        switch (markerType.ordinal()) {
            case 0:
                painter = markers.departure;
                break;
            case 1:
                painter = markers.transfer;
                break;
            case 2:
                painter = markers.arrival;
                break;
            case 3:
                painter = markers.stop;
                break;
            default:
                n21.d();
                return;
        }
        // The marker is centered on the given position.
        float x = Float.intBitsToFloat((int) (position >> 32));
        float half = size / 2.0F;
        // Example: with y() giving 36, a marker at (100, 200) gets left 82 and top 182, so it is
        // centred on the point.
        float left = x - half;
        float top = Float.intBitsToFloat((int) (position & 0xffffffffL)) - half;
        ((v82) drawScope.F().p).G(left, top);
        try {
            e43.d(painter, drawScope, (long) Float.floatToRawIntBits(size) << 32 | Float.floatToRawIntBits(size) & 0xffffffffL);
        } finally {
            ((v82) drawScope.F().p).G(-left, -top);
        }
    }

    /**
     * Walks up from the view through km1.r and returns the first k25 tagged with
     * view_tree_view_model_store_owner. It returns null when an ancestor has no View parent.
     */
    public static final k25 findViewModelStoreOwner(View view) {
        view.getClass();

        while (view != null) {
            Object tag = view.getTag(R.id.view_tree_view_model_store_owner);
            if ((tag instanceof k25)) {
                return (k25) tag;
            }
            ViewParent viewParent = km1.r(view);
            if ((viewParent instanceof View)) {
                view = (View) viewParent;
            } else {
                view = null;
            }
        }
        return null;
    }

    /**
     * Uses the same ordinal order as drawNetworkMarker: 0 departure, 1 transfer, 2 arrival, 3
     * stop. Each returns wq5.e of its own constant, and other ordinals call n21.d() and return 0.
     */
    public static final long networkMarkerColor(MarkerStyleType markerType) {
        switch (markerType.ordinal()) {
            case 0:
                return wq5.e(4294948354L);
            case 1:
                return wq5.e(4278239626L);
            case 2:
                return wq5.e(4294525763L);
            case 3:
                return wq5.e(4287208099L);
            default:
                n21.d();
                return 0L;
        }
    }

    /**
     * Lazily attaches one fc3 under the holder tag. Later calls return that same listener unless
     * the tag is replaced.
     */
    public static final fc3 getPoolingContainerListener(View view) {
        fc3 listener = (fc3) view.getTag(R.id.pooling_container_listener_holder_tag);
        if (listener == null) {
            listener = new fc3();
            view.setTag(R.id.pooling_container_listener_holder_tag, listener);
        }
        return listener;
    }

    /**
     * Built once and cached in searchIcon, on a 24 by 24 viewport.
     */
    public static final mk1 getSearchIcon() {
        mk1 icon = c23.searchIcon;
        if (icon != null) {
            return icon;
        }
        // The path holds two sub-paths, each closed with e(), and lk1.a adds them with the b80.b
        // fill before build.
        lk1 builder = new lk1("Outlined.Search", 24.0F, 24.0F, 24.0F, 24.0F, 0L, 0, false, 96);
        int ignored = j05.a;
        wb4 fill = new wb4(b80.b);
        v82 path = new v82((byte) 17);
        path.v(15.5F, 14.0F);
        path.r(-0.79F);
        path.u(-0.28F, -0.27F);
        path.h(15.41F, 12.59F, 16.0F, 11.11F, 16.0F, 9.5F);
        path.h(16.0F, 5.91F, 13.09F, 3.0F, 9.5F, 3.0F);
        path.y(3.0F, 5.91F, 3.0F, 9.5F);
        path.y(5.91F, 16.0F, 9.5F, 16.0F);
        path.i(1.61F, 0.0F, 3.09F, -0.59F, 4.23F, -1.57F);
        path.u(0.27F, 0.28F);
        path.I(0.79F);
        path.u(5.0F, 4.99F);
        path.t(20.49F, 19.0F);
        path.u(-4.99F, -5.0F);
        path.e();
        path.v(9.5F, 14.0F);
        path.h(7.01F, 14.0F, 5.0F, 11.99F, 5.0F, 9.5F);
        path.y(7.01F, 5.0F, 9.5F, 5.0F);
        path.y(14.0F, 7.01F, 14.0F, 9.5F);
        path.y(11.99F, 14.0F, 9.5F, 14.0F);
        path.e();
        lk1.a(builder, (ArrayList) path.p, fill);
        return c23.searchIcon = builder.b();
    }

    /**
     * True only when d9.l returns 0 for the permission. A null context fails at getClass().
     */
    public static final boolean hasPermission(Context context, String permission) {
        context.getClass();
        int result = d9.l(context, permission);
        return result == 0;
    }

    /**
     * Sums hashCode values, counting null as 0. Integer addition wraps on overflow, and the result
     * does not depend on iteration order. Example: "a", null, "b" gives 97 + 0 + 98 = 195.
     */
    public static int hashAll(gl1 items) {
        Iterator iterator = items.iterator();
        int hash = 0;
        while (iterator.hasNext()) {
            Object item = iterator.next();
            // The double negation keeps the sum within int range.
            hash = ~~(hash + (item != null ? item.hashCode() : 0));
        }
        return hash;
    }

    public static final void flush(kv1 node) {
        u65.l0(node).F();
    }

    public static final boolean isKeyCode(int keyCode, KeyEvent event) {
        // Only the high 32 bits of ui1.t(event) are compared with keyCode.
        if ((int) (ui1.t(event) >> 32) == keyCode) {
            return true;
        }
        return false;
    }

    /**
     * Holds either nothing, a single item, or an ArrayList. Example: null then A returns A; A then
     * B returns [A, B]; [A, B] then C adds C to that same list.
     */
    public static final Object appendToList(Object current, Object item) {
        if (current == null) {
            // If the first item is itself an ArrayList, later calls append to that list instead of
            // wrapping it.
            return item;
        }
        if ((current instanceof ArrayList)) {
            ((ArrayList) current).add(item);
            return current;
        }
        ArrayList list = new ArrayList(4);
        list.add(current);
        list.add(item);
        return list;
    }

    /**
     * Replaces each "%s" in order with the next argument. Surplus arguments go at the end inside
     * brackets, and surplus "%s" markers stay as written. Example: ("x %s", 1, 2, 3) gives "x 1
     * [2, 3]"; ("a %s b %s", 1) gives "a 1 b %s".
     */
    public static String formatTemplate(String template, Object... args) {
        int length = template.length();
        // Reserves 16 characters per argument on top of the template length. StringBuilder still
        // grows if longer values arrive.
        int capacity = (args.length << 4) + length;
        StringBuilder builder = new StringBuilder(capacity);
        int argIndex = 0;
        int start = 0;
        for (; argIndex < args.length; argIndex++) {
            int placeholder = template.indexOf("%s", start);
            if (placeholder == -1) {
                break;
            }
            builder.append(template, start, placeholder);
            builder.append(safeToString(args[argIndex]));
            start = placeholder + 2;
        }

        // The tail after the last replaced marker is always copied, including any "%s" left
        // unused.
        builder.append(template, start, template.length());
        if (argIndex < args.length) {
            String separator = " [";
            while (argIndex < args.length) {
                builder.append(separator);
                builder.append(safeToString(args[argIndex]));
                argIndex++;
                separator = ", ";
            }
            builder.append(']');
        }
        return builder.toString();
    }

    /**
     * Never throws from toString: null becomes "null". A toString that throws is logged at WARNING
     * and replaced by a marker with the class name, the identity hash in hex and the exception's
     * class.
     */
    public static String safeToString(Object value) {
        if (value == null) {
            return "null";
        }
        try {
            return value.toString();
        } catch (Exception exception) {
            String description = value.getClass().getName() + '@' + Integer.toHexString(System.identityHashCode(value));
            Logger logger = Logger.getLogger("com.google.uploader.shaded.guava.base.Strings");
            Level level = Level.WARNING;
            logger.log(level, "Exception during lenientFormat for ".concat(description), exception);
            return "<" + description + " threw " + exception.getClass().getName() + ">";
        }
    }

    /**
     * The first measured item is always taken. After that an item replaces the current pick when
     * (value > extreme) equals findMax, so with findMax false ties go to the later item. Example:
     * values 3, 1, 2 give 3 for max and 1 for min.
     */
    public static final float findExtremeOrDefault(z93 measurer, boolean findMax, rh1[] items, float fallback) {
        float extreme = Float.NaN;
        for (rh1 item : items) {
            float value = measurer.a(item);
            if ((Float.isNaN(extreme)) || (findMax == (value > extreme))) {
                extreme = value;
            }
        }

        // An empty array keeps NaN, and the fallback is returned.
        if (Float.isNaN(extreme)) {
            return fallback;
        }
        return extreme;
    }

    /**
     * Sizes come from the expected count. Example: 2 gives capacity 3 after the u65.Y check; 12
     * gives (int) (12 / 0.75 + 1) = 17; counts of 2^30 or more give Integer.MAX_VALUE.
     */
    public static HashSet newHashSetWithExpectedSize(int expectedSize) {
        int capacity;
        if (expectedSize < 3) {
            u65.Y(expectedSize, "expectedSize");
            capacity = expectedSize + 1;
        } else {
            if (expectedSize < 1073741824) {
                capacity = (int) (expectedSize / 0.75F + 1.0F);
            } else {
                capacity = Integer.MAX_VALUE;
            }
        }
        return new HashSet(capacity);
    }

}
