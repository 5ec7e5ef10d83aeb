/*
 * Implements a two-argument callback whose behaviour is fixed at construction by a byte variant:
 * invoke switches on that byte and casts both arguments to the types the chosen case expects.
 * Cases 0 to 6 pass one setting to the view that requireValue resolves from an EffectKeys holder.
 * Cases 9 to 22 turn an Integer row index and a list of string fields into one typed row object,
 * reading the fields by position. The other cases compare cities, build a transition pair, read a
 * state holder, read and decode a bounded stream, join text, or call into a Composer. Every
 * throwable raised inside invoke reaches the caller unchanged through sneakyThrow, so an argument
 * of the wrong type surfaces as ClassCastException.
 */
package unnamed;

import android.view.View;

import java.io.ByteArrayOutputStream;
import java.io.InputStream;
import java.nio.ByteBuffer;
import java.nio.charset.CodingErrorAction;
import java.util.List;

/**
 * Each instance stands for one case of the switch in invoke, so callers must pass arguments of the
 * types that case casts to.
 */
public final class ActionDispatcher2 implements SuspendFunction2 {
    /**
     * Switch key read on every call: values 0 to 28 select a case, and any other value, including
     * negative bytes, falls to the default branch, which treats the arguments as a Composer and an
     * Integer.
     */
    public final byte variant;

    /**
     * Fixes the variant at 24, the Composer branch that calls OutlinedButton.f.
     */
    public ActionDispatcher2(int i) {
        this.variant = 24;
    }

    /**
     * Stores the byte as given with no range check, so a byte outside 0 to 28 ends up in the
     * default branch.
     */
    public ActionDispatcher2(byte b) {
        this.variant = b;
    }

    @Override // unnamed.SuspendFunction2
    public Object invoke(Object obj, Object obj2) {
        // The try spans every case, so any throwable, checked or not, goes to sneakyThrow at the
        // bottom and is never wrapped.
        try {
            // Receives the joined string built by case 26.
            String strE;
            switch (this.variant) {
                case 0:
                    EffectKeys effectKeys = (EffectKeys) obj;
                    ComposeFunction1 onUpdate = (ComposeFunction1) obj2;
                    // Cases 0 to 5 share one pattern: requireValue resolves the view for the keys,
                    // the second argument goes to the matching setter, and the case returns
                    // Unit.a.
                    MetroHelpers.requireValue(effectKeys).setUpdateBlock(onUpdate);
                    return Unit.a;
                case 1:
                    EffectKeys effectKeys2 = (EffectKeys) obj;
                    ComposeFunction1 onReset = (ComposeFunction1) obj2;
                    MetroHelpers.requireValue(effectKeys2).setReleaseBlock(onReset);
                    return Unit.a;
                case 2:
                    EffectKeys effectKeys3 = (EffectKeys) obj;
                    ColorSpec modifier = (ColorSpec) obj2;
                    MetroHelpers.requireValue(effectKeys3).setModifier(modifier);
                    return Unit.a;
                case 3:
                    EffectKeys effectKeys4 = (EffectKeys) obj;
                    DensityConverter onInit = (DensityConverter) obj2;
                    MetroHelpers.requireValue(effectKeys4).setDensity(onInit);
                    return Unit.a;
                case 4:
                    EffectKeys effectKeys5 = (EffectKeys) obj;
                    LifecycleOwner onInit2 = (LifecycleOwner) obj2;
                    MetroHelpers.requireValue(effectKeys5).setLifecycleOwner(onInit2);
                    return Unit.a;
                case 5:
                    EffectKeys effectKeys6 = (EffectKeys) obj;
                    StateRegistryOwner onInit3 = (StateRegistryOwner) obj2;
                    MetroHelpers.requireValue(effectKeys6).setSavedStateRegistryOwner(onInit3);
                    return Unit.a;
                case 6:
                    EffectKeys effectKeys7 = (EffectKeys) obj;
                    LayoutDirection onInit4 = (LayoutDirection) obj2;
                    // requireValue yields an android.view.View, so the enum ordinal is mapped onto
                    // View's constants: ordinal 0 gives View.LAYOUT_DIRECTION_LTR (0) and ordinal
                    // 1 gives View.LAYOUT_DIRECTION_RTL (1).
                    View viewRequireValue = MetroHelpers.requireValue(effectKeys7);
                    int iOrdinal = onInit4.ordinal();
                    if (iOrdinal == 0) {
                        viewRequireValue.setLayoutDirection(0);
                    } else if (iOrdinal != 1) {
                        // Any other ordinal calls AppLogger.d and returns null instead of Unit.a,
                        // and the view's direction is left as it was.
                        AppLogger.d();
                        return null;
                    } else {
                        viewRequireValue.setLayoutDirection(1);
                    }
                    return Unit.a;
                case 7:
                    City city = (City) obj;
                    City city2 = (City) obj2;
                    // The result depends only on the two sortKey values; no other City field is
                    // read.
                    return IntSerializer.K(city.sortKey, city2.sortKey);
                case 8:
                    TransitionScope duplicate = (TransitionScope) obj;
                    ((Integer) obj2).intValue();
                    duplicate.getClass();
                    // Each call builds a new StationPart that pairs an in-transition from
                    // CoroutineLaunch.timed(180, 6, null) with an out-transition from
                    // CoroutineLaunch.timed(140, 6, null); the first argument is only
                    // null-checked.
                    return new StationPart(TransitionFactory.createIn(CoroutineLaunch.timed(180, 6, null), 2), TransitionFactory.createOut(CoroutineLaunch.timed(140, 6, null), 2));
                case 9:
                    // Cases 9 to 22 decode one record. Each field is taken from the list by its
                    // position. Numeric fields go through Integer.parseInt or Double.parseDouble,
                    // and text fields are null-checked with getClass. A list that is too short
                    // throws IndexOutOfBoundsException and a non-numeric field throws
                    // NumberFormatException; sneakyThrow passes both on. Only some row types keep
                    // the Integer argument as rowIndex.
                    int iIntValue = ((Integer) obj).intValue();
                    List dataList = (List) obj2;
                    dataList.getClass();
                    // Case 9 expects 15 fields: text at index 0, integers at indices 1 to 10 and
                    // text at indices 11 to 14. Elements past index 14 are never read.
                    String str = (String) dataList.get(0);
                    int iParseInt = Integer.parseInt((String) dataList.get(1));
                    int iParseInt2 = Integer.parseInt((String) dataList.get(2));
                    int iParseInt3 = Integer.parseInt((String) dataList.get(3));
                    int iParseInt4 = Integer.parseInt((String) dataList.get(4));
                    int iParseInt5 = Integer.parseInt((String) dataList.get(5));
                    int iParseInt6 = Integer.parseInt((String) dataList.get(6));
                    int iParseInt7 = Integer.parseInt((String) dataList.get(7));
                    int iParseInt8 = Integer.parseInt((String) dataList.get(8));
                    int iParseInt9 = Integer.parseInt((String) dataList.get(9));
                    int iParseInt10 = Integer.parseInt((String) dataList.get(10));
                    String str2 = (String) dataList.get(11);
                    String str3 = (String) dataList.get(12);
                    String str4 = (String) dataList.get(13);
                    String str5 = (String) dataList.get(14);
                    // The null checks run only after all parsing, so a malformed number is
                    // reported before a null text field.
                    str.getClass();
                    str2.getClass();
                    str3.getClass();
                    str4.getClass();
                    str5.getClass();
                    // Fields are copied one to one, list index n into column n, with the Integer
                    // argument as rowIndex.
                    TextAndIntsRow textAndIntsRow = new TextAndIntsRow();
                    textAndIntsRow.rowIndex = iIntValue;
                    textAndIntsRow.column0 = str;
                    textAndIntsRow.column1 = iParseInt;
                    textAndIntsRow.column2 = iParseInt2;
                    textAndIntsRow.column3 = iParseInt3;
                    textAndIntsRow.column4 = iParseInt4;
                    textAndIntsRow.column5 = iParseInt5;
                    textAndIntsRow.column6 = iParseInt6;
                    textAndIntsRow.column7 = iParseInt7;
                    textAndIntsRow.column8 = iParseInt8;
                    textAndIntsRow.column9 = iParseInt9;
                    textAndIntsRow.column10 = iParseInt10;
                    textAndIntsRow.column11 = str2;
                    textAndIntsRow.column12 = str3;
                    textAndIntsRow.column13 = str4;
                    textAndIntsRow.column14 = str5;
                    return textAndIntsRow;
                case 10:
                    ((Integer) obj).intValue();
                    List dataList2 = (List) obj2;
                    dataList2.getClass();
                    // Case 10 needs six integers at indices 0 to 5 and keeps no row index; for
                    // example, ["3","0","12","7","1","9"] gives columns 3, 0, 12, 7, 1, 9.
                    int iParseInt11 = Integer.parseInt((String) dataList2.get(0));
                    int iParseInt12 = Integer.parseInt((String) dataList2.get(1));
                    int iParseInt13 = Integer.parseInt((String) dataList2.get(2));
                    int iParseInt14 = Integer.parseInt((String) dataList2.get(3));
                    int iParseInt15 = Integer.parseInt((String) dataList2.get(4));
                    int iParseInt16 = Integer.parseInt((String) dataList2.get(5));
                    SixIntRow sixIntRow = new SixIntRow();
                    sixIntRow.column0 = iParseInt11;
                    sixIntRow.column1 = iParseInt12;
                    sixIntRow.column2 = iParseInt13;
                    sixIntRow.column3 = iParseInt14;
                    sixIntRow.column4 = iParseInt15;
                    sixIntRow.column5 = iParseInt16;
                    return sixIntRow;
                case 11:
                    ((Integer) obj).intValue();
                    List dataList3 = (List) obj2;
                    dataList3.getClass();
                    // Case 11 reads an integer at index 0 into date and a text field at index 1
                    // into type.
                    int iParseInt17 = Integer.parseInt((String) dataList3.get(0));
                    String str6 = (String) dataList3.get(1);
                    str6.getClass();
                    CalendarRow month = new CalendarRow();
                    month.date = iParseInt17;
                    month.type = str6;
                    return month;
                case 12:
                    ((Integer) obj).intValue();
                    List dataList4 = (List) obj2;
                    dataList4.getClass();
                    // Case 12 reads five integers at indices 0 to 4 and keeps no row index.
                    int iParseInt18 = Integer.parseInt((String) dataList4.get(0));
                    int iParseInt19 = Integer.parseInt((String) dataList4.get(1));
                    int iParseInt20 = Integer.parseInt((String) dataList4.get(2));
                    int iParseInt21 = Integer.parseInt((String) dataList4.get(3));
                    int iParseInt22 = Integer.parseInt((String) dataList4.get(4));
                    FiveIntRow fiveIntRow = new FiveIntRow();
                    fiveIntRow.column0 = iParseInt18;
                    fiveIntRow.column1 = iParseInt19;
                    fiveIntRow.column2 = iParseInt20;
                    fiveIntRow.column3 = iParseInt21;
                    fiveIntRow.column4 = iParseInt22;
                    return fiveIntRow;
                case 13:
                    int iIntValue2 = ((Integer) obj).intValue();
                    List dataList5 = (List) obj2;
                    dataList5.getClass();
                    // Case 13 expects 14 fields: integers at indices 0 and 6 and text everywhere
                    // else; the Integer argument becomes rowIndex.
                    int iParseInt23 = Integer.parseInt((String) dataList5.get(0));
                    String str7 = (String) dataList5.get(1);
                    String str8 = (String) dataList5.get(2);
                    String str9 = (String) dataList5.get(3);
                    String str10 = (String) dataList5.get(4);
                    String str11 = (String) dataList5.get(5);
                    int iParseInt24 = Integer.parseInt((String) dataList5.get(6));
                    String str12 = (String) dataList5.get(7);
                    String str13 = (String) dataList5.get(8);
                    String str14 = (String) dataList5.get(9);
                    String str15 = (String) dataList5.get(10);
                    String str16 = (String) dataList5.get(11);
                    String str17 = (String) dataList5.get(12);
                    String str18 = (String) dataList5.get(13);
                    str7.getClass();
                    str8.getClass();
                    str9.getClass();
                    str10.getClass();
                    str11.getClass();
                    str12.getClass();
                    str13.getClass();
                    str14.getClass();
                    str15.getClass();
                    str16.getClass();
                    str17.getClass();
                    str18.getClass();
                    MixedTextRow mixedTextRow = new MixedTextRow();
                    mixedTextRow.rowIndex = iIntValue2;
                    mixedTextRow.column0 = iParseInt23;
                    mixedTextRow.column1 = str7;
                    mixedTextRow.column2 = str8;
                    mixedTextRow.column3 = str9;
                    mixedTextRow.column4 = str10;
                    mixedTextRow.column5 = str11;
                    mixedTextRow.column6 = iParseInt24;
                    mixedTextRow.column7 = str12;
                    mixedTextRow.column8 = str13;
                    mixedTextRow.column9 = str14;
                    mixedTextRow.column10 = str15;
                    mixedTextRow.column11 = str16;
                    mixedTextRow.column12 = str17;
                    mixedTextRow.column13 = str18;
                    return mixedTextRow;
                case 14:
                    ((Integer) obj).intValue();
                    List dataList6 = (List) obj2;
                    dataList6.getClass();
                    // Case 14 reads two doubles at indices 0 and 1. Unlike Integer.parseInt,
                    // Double.parseDouble trims surrounding whitespace and accepts forms such as
                    // "1e3" and "NaN".
                    double dDoubleValue = Double.parseDouble((String) dataList6.get(0));
                    double dDoubleValue2 = Double.parseDouble((String) dataList6.get(1));
                    TwoDoubleRow twoDoubleRow = new TwoDoubleRow();
                    twoDoubleRow.column0 = dDoubleValue;
                    twoDoubleRow.column1 = dDoubleValue2;
                    return twoDoubleRow;
                case 15:
                    int iIntValue3 = ((Integer) obj).intValue();
                    List dataList7 = (List) obj2;
                    dataList7.getClass();
                    // Case 15 reads text at indices 0 and 1, doubles at 2 and 3, integers at 4 and
                    // 5 and text at 6 to 13, and keeps rowIndex.
                    String str20 = (String) dataList7.get(0);
                    String str21 = (String) dataList7.get(1);
                    double dDoubleValue3 = Double.parseDouble((String) dataList7.get(2));
                    double dDoubleValue4 = Double.parseDouble((String) dataList7.get(3));
                    int iParseInt25 = Integer.parseInt((String) dataList7.get(4));
                    int iParseInt26 = Integer.parseInt((String) dataList7.get(5));
                    String str22 = (String) dataList7.get(6);
                    String str23 = (String) dataList7.get(7);
                    String str24 = (String) dataList7.get(8);
                    String str25 = (String) dataList7.get(9);
                    String str26 = (String) dataList7.get(10);
                    String str27 = (String) dataList7.get(11);
                    String str28 = (String) dataList7.get(12);
                    String str29 = (String) dataList7.get(13);
                    str20.getClass();
                    str21.getClass();
                    str22.getClass();
                    str23.getClass();
                    str24.getClass();
                    str25.getClass();
                    str26.getClass();
                    str27.getClass();
                    str28.getClass();
                    str29.getClass();
                    LocatedTextRow locatedTextRow = new LocatedTextRow();
                    locatedTextRow.rowIndex = iIntValue3;
                    locatedTextRow.column0 = str20;
                    locatedTextRow.column1 = str21;
                    locatedTextRow.column2 = dDoubleValue3;
                    locatedTextRow.column3 = dDoubleValue4;
                    locatedTextRow.column4 = iParseInt25;
                    locatedTextRow.column5 = iParseInt26;
                    locatedTextRow.column6 = str22;
                    locatedTextRow.column7 = str23;
                    locatedTextRow.column8 = str24;
                    locatedTextRow.column9 = str25;
                    locatedTextRow.column10 = str26;
                    locatedTextRow.column11 = str27;
                    locatedTextRow.column12 = str28;
                    locatedTextRow.column13 = str29;
                    return locatedTextRow;
                case 16:
                    ((Integer) obj).intValue();
                    List dataList8 = (List) obj2;
                    dataList8.getClass();
                    // Case 16 reads two integers followed by two text fields.
                    int iParseInt27 = Integer.parseInt((String) dataList8.get(0));
                    int iParseInt28 = Integer.parseInt((String) dataList8.get(1));
                    String str30 = (String) dataList8.get(2);
                    String str31 = (String) dataList8.get(3);
                    str30.getClass();
                    str31.getClass();
                    TwoIntTwoTextRow twoIntTwoTextRow = new TwoIntTwoTextRow();
                    twoIntTwoTextRow.column0 = iParseInt27;
                    twoIntTwoTextRow.column1 = iParseInt28;
                    twoIntTwoTextRow.column2 = str30;
                    twoIntTwoTextRow.column3 = str31;
                    return twoIntTwoTextRow;
                case 17:
                    ((Integer) obj).intValue();
                    List dataList9 = (List) obj2;
                    dataList9.getClass();
                    int iParseInt29 = Integer.parseInt((String) dataList9.get(0));
                    int iParseInt30 = Integer.parseInt((String) dataList9.get(1));
                    int iParseInt31 = Integer.parseInt((String) dataList9.get(2));
                    int iParseInt32 = Integer.parseInt((String) dataList9.get(3));
                    // The field at index 4 is optional: an empty string becomes null, but any
                    // other value must parse. So "" gives null, while " " throws
                    // NumberFormatException.
                    Integer numValueOf = ((CharSequence) dataList9.get(4)).length() == 0 ? null : Integer.valueOf(Integer.parseInt((String) dataList9.get(4)));
                    OptionalIntRow optionalIntRow = new OptionalIntRow();
                    optionalIntRow.column0 = iParseInt29;
                    optionalIntRow.column1 = iParseInt30;
                    optionalIntRow.column2 = iParseInt31;
                    optionalIntRow.column3 = iParseInt32;
                    optionalIntRow.column4 = numValueOf;
                    return optionalIntRow;
                case 18:
                    int iIntValue4 = ((Integer) obj).intValue();
                    List dataList10 = (List) obj2;
                    dataList10.getClass();
                    // Case 18 reads ten text fields at indices 0 to 9 and keeps rowIndex, so it
                    // can fail only on a short list or a null element.
                    String str32 = (String) dataList10.get(0);
                    String str33 = (String) dataList10.get(1);
                    String str34 = (String) dataList10.get(2);
                    String str35 = (String) dataList10.get(3);
                    String str36 = (String) dataList10.get(4);
                    String str37 = (String) dataList10.get(5);
                    String str38 = (String) dataList10.get(6);
                    String str39 = (String) dataList10.get(7);
                    String str40 = (String) dataList10.get(8);
                    String str41 = (String) dataList10.get(9);
                    str32.getClass();
                    str33.getClass();
                    str34.getClass();
                    str35.getClass();
                    str36.getClass();
                    str37.getClass();
                    str38.getClass();
                    str39.getClass();
                    str40.getClass();
                    str41.getClass();
                    TextColumnsRow textColumnsRow = new TextColumnsRow();
                    textColumnsRow.rowIndex = iIntValue4;
                    textColumnsRow.column0 = str32;
                    textColumnsRow.column1 = str33;
                    textColumnsRow.column2 = str34;
                    textColumnsRow.column3 = str35;
                    textColumnsRow.column4 = str36;
                    textColumnsRow.column5 = str37;
                    textColumnsRow.column6 = str38;
                    textColumnsRow.column7 = str39;
                    textColumnsRow.column8 = str40;
                    textColumnsRow.column9 = str41;
                    return textColumnsRow;
                case 19:
                    ((Integer) obj).intValue();
                    List dataList11 = (List) obj2;
                    dataList11.getClass();
                    // Case 19 reads four integers at indices 0 to 3.
                    int iParseInt33 = Integer.parseInt((String) dataList11.get(0));
                    int iParseInt34 = Integer.parseInt((String) dataList11.get(1));
                    int iParseInt35 = Integer.parseInt((String) dataList11.get(2));
                    int iParseInt36 = Integer.parseInt((String) dataList11.get(3));
                    FourIntRow fourIntRow = new FourIntRow();
                    fourIntRow.column0 = iParseInt33;
                    fourIntRow.column1 = iParseInt34;
                    fourIntRow.column2 = iParseInt35;
                    fourIntRow.column3 = iParseInt36;
                    return fourIntRow;
                case 20:
                    int iIntValue5 = ((Integer) obj).intValue();
                    List dataList12 = (List) obj2;
                    dataList12.getClass();
                    // Case 20 reads integers at indices 0, 1, 6 and 7, text at 2 and 3 and doubles
                    // at 4 and 5, and keeps rowIndex.
                    int iParseInt37 = Integer.parseInt((String) dataList12.get(0));
                    int iParseInt38 = Integer.parseInt((String) dataList12.get(1));
                    String str42 = (String) dataList12.get(2);
                    String str43 = (String) dataList12.get(3);
                    double dDoubleValue5 = Double.parseDouble((String) dataList12.get(4));
                    double dDoubleValue6 = Double.parseDouble((String) dataList12.get(5));
                    int iParseInt39 = Integer.parseInt((String) dataList12.get(6));
                    int iParseInt40 = Integer.parseInt((String) dataList12.get(7));
                    str42.getClass();
                    str43.getClass();
                    PositionedIntRow positionedIntRow = new PositionedIntRow();
                    positionedIntRow.rowIndex = iIntValue5;
                    positionedIntRow.column0 = iParseInt37;
                    positionedIntRow.column1 = iParseInt38;
                    positionedIntRow.column2 = str42;
                    positionedIntRow.column3 = str43;
                    positionedIntRow.column4 = dDoubleValue5;
                    positionedIntRow.column5 = dDoubleValue6;
                    positionedIntRow.column6 = iParseInt39;
                    positionedIntRow.column7 = iParseInt40;
                    return positionedIntRow;
                case 21:
                    int iIntValue6 = ((Integer) obj).intValue();
                    List dataList13 = (List) obj2;
                    dataList13.getClass();
                    // Case 21 has the same ten-text layout as case 18 but builds a
                    // StringColumnsRow.
                    String str44 = (String) dataList13.get(0);
                    String str45 = (String) dataList13.get(1);
                    String str46 = (String) dataList13.get(2);
                    String str47 = (String) dataList13.get(3);
                    String str48 = (String) dataList13.get(4);
                    String str49 = (String) dataList13.get(5);
                    String str50 = (String) dataList13.get(6);
                    String str51 = (String) dataList13.get(7);
                    String str52 = (String) dataList13.get(8);
                    String str53 = (String) dataList13.get(9);
                    str44.getClass();
                    str45.getClass();
                    str46.getClass();
                    str47.getClass();
                    str48.getClass();
                    str49.getClass();
                    str50.getClass();
                    str51.getClass();
                    str52.getClass();
                    str53.getClass();
                    StringColumnsRow stringColumnsRow = new StringColumnsRow();
                    stringColumnsRow.rowIndex = iIntValue6;
                    stringColumnsRow.column0 = str44;
                    stringColumnsRow.column1 = str45;
                    stringColumnsRow.column2 = str46;
                    stringColumnsRow.column3 = str47;
                    stringColumnsRow.column4 = str48;
                    stringColumnsRow.column5 = str49;
                    stringColumnsRow.column6 = str50;
                    stringColumnsRow.column7 = str51;
                    stringColumnsRow.column8 = str52;
                    stringColumnsRow.column9 = str53;
                    return stringColumnsRow;
                case 22:
                    int iIntValue7 = ((Integer) obj).intValue();
                    List dataList14 = (List) obj2;
                    dataList14.getClass();
                    // Case 22 reads text at index 0, integers at 1 and 2 and text at 3 to 9, and
                    // keeps rowIndex.
                    String str54 = (String) dataList14.get(0);
                    int iParseInt41 = Integer.parseInt((String) dataList14.get(1));
                    int iParseInt42 = Integer.parseInt((String) dataList14.get(2));
                    String str55 = (String) dataList14.get(3);
                    String str56 = (String) dataList14.get(4);
                    String str57 = (String) dataList14.get(5);
                    String str58 = (String) dataList14.get(6);
                    String str59 = (String) dataList14.get(7);
                    String str60 = (String) dataList14.get(8);
                    String str61 = (String) dataList14.get(9);
                    str54.getClass();
                    str55.getClass();
                    str56.getClass();
                    str57.getClass();
                    str58.getClass();
                    str59.getClass();
                    str60.getClass();
                    str61.getClass();
                    IndexedTextRow indexedTextRow = new IndexedTextRow();
                    indexedTextRow.rowIndex = iIntValue7;
                    indexedTextRow.column0 = str54;
                    indexedTextRow.column1 = iParseInt41;
                    indexedTextRow.column2 = iParseInt42;
                    indexedTextRow.column3 = str55;
                    indexedTextRow.column4 = str56;
                    indexedTextRow.column5 = str57;
                    indexedTextRow.column6 = str58;
                    indexedTextRow.column7 = str59;
                    indexedTextRow.column8 = str60;
                    indexedTextRow.column9 = str61;
                    return indexedTextRow;
                case 23:
                    ((Integer) obj).getClass();
                    StateWrapper stateWrapper = (StateWrapper) obj2;
                    stateWrapper.getClass();
                    // Returns whatever the wrapper's holder stores at the moment of the call; the
                    // Integer argument is only null-checked.
                    return stateWrapper.holder.value;
                case 24:
                    Composer snapshot_flush5 = (Composer) obj;
                    ((Integer) obj2).getClass();
                    // The value passed to OutlinedButton.f comes from ByteUtils.truncateText(1) on
                    // every call; the Integer argument is only null-checked.
                    int iD = ByteUtils.truncateText(1);
                    OutlinedButton.f(iD, snapshot_flush5);
                    return Unit.a;
                case 25:
                    InputStream rint = (InputStream) obj;
                    Callback callback = (Callback) obj2;
                    rint.getClass();
                    callback.getClass();
                    // Reads the whole stream into memory in 8192-byte chunks. Cancellation is
                    // checked before each read, so a cancelled callback stops the loop between
                    // chunks.
                    ByteArrayOutputStream byteArrayOutputStream = new ByteArrayOutputStream();
                    try {
                        byte[] bArr = new byte[8192];
                        while (true) {
                            callback.throwIfCancelled();
                            int bytesRead = rint.read(bArr);
                            if (bytesRead < 0) {
                                break;
                            }
                            // The total is capped at 1048576 bytes (1 MiB), and the check runs
                            // before each write. A stream of exactly 1048576 bytes is accepted,
                            // while one more byte gives 1048577 and throws
                            // IllegalArgumentException.
                            if (byteArrayOutputStream.size() + bytesRead > 1048576) {
                                throw new IllegalArgumentException("City version index is too large");
                            }
                            byteArrayOutputStream.write(bArr, 0, bytesRead);
                        }
                    } catch (Throwable th) {
                        // Any failure, including cancellation, the size limit or a read error,
                        // closes the stream through closeQuietly with the original throwable, then
                        // rethrows that throwable.
                        try {
                            throw th;
                        } finally {
                            closeQuietly.closeQuietly(rint, th);
                        }
                    }
                    // This close runs only on the success path, because the catch path has already
                    // closed the stream.
                    rint.close();
                    // REPORT makes malformed or unmappable bytes throw CharacterCodingException
                    // instead of being replaced, and sneakyThrow passes that exception on.
                    return TextCharsets.charset.newDecoder().onMalformedInput(CodingErrorAction.REPORT).onUnmappableCharacter(CodingErrorAction.REPORT).decode(ByteBuffer.wrap(byteArrayOutputStream.toByteArray())).toString();
                case 26:
                    String acc = (String) obj;
                    Describable element = (Describable) obj2;
                    acc.getClass();
                    element.getClass();
                    // One step of a comma-separated fold. An empty accumulator yields the element
                    // alone; otherwise ", " is inserted. Folding A, B, C starting from "" gives
                    // "A", then "A, B", then "A, B, C".
                    if (acc.length() == 0) {
                        strE = element.toString();
                    } else {
                        StringBuilder sb = new StringBuilder(acc);
                        sb.append(", ");
                        sb.append(element);
                        strE = sb.toString();
                    }
                    return strE;
                case 27:
                    StringBuilder sb2 = (StringBuilder) obj;
                    ExpressionCallable it = (ExpressionCallable) obj2;
                    // The separator is added only once the builder holds more than one character.
                    // A builder seeded with a single opening character such as "[" becomes "[x"
                    // after the first item and "[x, y" after the second. The same builder is
                    // returned, mutated.
                    if (sb2.length() > 1) {
                        sb2.append(", ");
                    }
                    sb2.append(it);
                    return sb2;
                case 28:
                    Composer animateIntAsState = (Composer) obj;
                    int iIntValue9 = ((Integer) obj2).intValue();
                    // Q receives the low bit of the Integer and whether its low two bits differ
                    // from 2, and T is called when Q returns false. For 2 the call is Q(0, false);
                    // for 3 it is Q(1, true).
                    if (!animateIntAsState.Q(iIntValue9 & 1, (iIntValue9 & 3) != 2)) {
                        animateIntAsState.T();
                    }
                    return Unit.a;
                default:
                    Composer remember2 = (Composer) obj;
                    int iIntValue10 = ((Integer) obj2).intValue();
                    // Same logic as case 28; it serves every variant not matched above.
                    if (!remember2.Q(iIntValue10 & 1, (iIntValue10 & 3) != 2)) {
                        remember2.T();
                    }
                    return Unit.a;
            }
        } catch (Throwable thrown) {
            // Java requires checked exceptions such as case 25's IOException to be declared;
            // routing them through here lets them leave invoke without a throws clause or a
            // wrapper.
            throw sneakyThrow(thrown);
        }
    }

    // Rethrows checked exceptions without declaring them.
    private static <T extends Throwable> RuntimeException sneakyThrow(Throwable thrown) throws T {
        // Type erasure makes the cast to T a no-op at run time, so the original throwable is
        // thrown. The RuntimeException return type only lets callers write throw sneakyThrow(...).
        throw (T) thrown;
    }
}
