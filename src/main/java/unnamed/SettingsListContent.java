/*
 * Renders the settings part of a screen as a three-argument composable body that ignores its first
 * argument and takes the composer second and the changed flags third. Variant 0 shows a section
 * titled from a string resource and hands it, as remembered content, a copy of this object with
 * variant 1. That copy draws the city, language and theme rows, each with a title, icon, current
 * value, click callback and following divider, and then the extra content lambda. The three row
 * icons are vector images built once and kept in static fields of ResourceHelpers,
 * LanguageIconCache and PaletteIconCache.
 */
package unnamed;

import com.jalvovia.sytevan.R;

import java.util.ArrayList;

public final class SettingsListContent implements ThreeArgFunction {
    /**
     * 0 draws the section wrapper; 1 and every other value draw the rows.
     */
    public final byte variant;
    public final String cityValue;
    public final ZeroArgFunction onCityClick;
    public final String languageValue;
    public final ZeroArgFunction onLanguageClick;
    public final String themeValue;
    public final ZeroArgFunction onThemeClick;
    /**
     * Called by the rows branch after the theme divider, so its content appears below the three
     * rows.
     */
    public final ComposableLambda extraContent;

    /**
     * The rows branch needs the same strings and callbacks, so variant 0 passes all of them
     * unchanged into its nested copy.
     */
    public SettingsListContent(String cityValue, ZeroArgFunction onCityClick, String languageValue, ZeroArgFunction onLanguageClick, String themeValue, ZeroArgFunction onThemeClick, ComposableLambda extraContent, byte variant) {
        this.variant = variant;
        this.cityValue = cityValue;
        this.onCityClick = onCityClick;
        this.languageValue = languageValue;
        this.onLanguageClick = onLanguageClick;
        this.themeValue = themeValue;
        this.onThemeClick = onThemeClick;
        this.extraContent = extraContent;
    }

    // Variant 0 wraps the rows in the settings section; any other variant draws the rows themselves.
    @Override
    public final Object invoke(Object obj, Object obj2, Object obj3) {
        byte variant = this.variant;
        UnitValue unit = UnitValue.INSTANCE;
        switch (variant) {
            case 0: {
                ComposeContext composer = (ComposeContext) obj2;
                int intValue = (Integer) obj3;
                // No argument is checked for change here; the mask 0x11 looks only at bits 0 and
                // 4. Example: flags 16 give 16 and allow skipping, while flags 17 give 17 and
                // force the body to run with bit 0 set.
                if (composer.shouldExecute(intValue & 1, (intValue & 0x11) != 16)) {
                    // The section receives a fresh SettingsListContent with variant 1, wrapped by
                    // ComposableLambdas.remember under a fixed integer key, together with the
                    // composer and the flag value 48.
                    SettingItem.section(ResourceHelpers.stringResource(R.string.more_section_settings, composer),
                            ComposableLambdas.remember(-1971865885, new SettingsListContent(cityValue, onCityClick, languageValue, onLanguageClick, themeValue, onThemeClick, extraContent, (byte) 1), composer), composer, 48);
                } else {
                    // Reached when shouldExecute returns false, so the section and its rows are
                    // skipped.
                    composer.skipToGroupEnd();
                }
                return unit;
            }
            default: {
                ComposeContext composer = (ComposeContext) obj2;
                int intValue = (Integer) obj3;
                if (composer.shouldExecute(intValue & 1, (intValue & 0x11) != 16)) {
                    // Each row follows the same steps: resolve the title through the composer,
                    // fetch or build its icon, draw the row with flags 0 and 16, then draw a
                    // divider.
                    String cityTitle = ResourceHelpers.stringResource(R.string.city_title, composer);
                    // Vector icons are built on first use and cached.
                    VectorIcon cityIcon = ResourceHelpers.locationCityIcon;
                    // A null field means no icon has been built yet; once the field is set, later
                    // calls skip the whole path construction.
                    if (cityIcon == null) {
                        // The builder gets the icon name and four dimensions of 24; every
                        // coordinate in the paths below falls between 2 and 22.
                        VectorIconBuilder builder = new VectorIconBuilder("Outlined.LocationCity", 24.0f, 24.0f, 24.0f, 24.0f, 0L, 0, false, 96);
                        int fillType = VectorDefaults.fillType;
                        SolidBrush fill = new SolidBrush(ColorValues.black);
                        PathCommands path = new PathCommands((byte) 17);
                        // The first subpath traces the outline and closes on itself: (15,11) to
                        // (15,5), by (-3,-3) to (12,2), by (-3,3) to (9,5), by 2 in y to (9,7), to
                        // (3,7), by 14 in y to (3,21), by 18 in x to (21,21), to (21,11) and by -6
                        // in x back to (15,11).
                        path.moveTo(15.0f, 11.0f);
                        path.lineTo(15.0f, 5.0f);
                        path.lineToRelative(-3.0f, -3.0f);
                        path.lineToRelative(-3.0f, 3.0f);
                        path.verticalLineToRelative(2.0f);
                        path.lineTo(3.0f, 7.0f);
                        path.verticalLineToRelative(14.0f);
                        path.horizontalLineToRelative(18.0f);
                        path.lineTo(21.0f, 11.0f);
                        path.horizontalLineToRelative(-6.0f);
                        path.close();
                        // Each following closed subpath is a 2 by 2 square. This one starts at
                        // (7,19), goes to (5,19), then moves -2 in y, +2 in x and +2 in y back to
                        // the start. The squares sit in the x ranges 5 to 7, 11 to 13 and 17 to
                        // 19.
                        path.moveTo(7.0f, 19.0f);
                        path.lineTo(5.0f, 19.0f);
                        path.verticalLineToRelative(-2.0f);
                        path.horizontalLineToRelative(2.0f);
                        path.verticalLineToRelative(2.0f);
                        path.close();
                        path.moveTo(7.0f, 15.0f);
                        path.lineTo(5.0f, 15.0f);
                        path.verticalLineToRelative(-2.0f);
                        path.horizontalLineToRelative(2.0f);
                        path.verticalLineToRelative(2.0f);
                        path.close();
                        path.moveTo(7.0f, 11.0f);
                        path.lineTo(5.0f, 11.0f);
                        path.lineTo(5.0f, 9.0f);
                        path.horizontalLineToRelative(2.0f);
                        path.verticalLineToRelative(2.0f);
                        path.close();
                        path.moveTo(13.0f, 19.0f);
                        path.horizontalLineToRelative(-2.0f);
                        path.verticalLineToRelative(-2.0f);
                        path.horizontalLineToRelative(2.0f);
                        path.verticalLineToRelative(2.0f);
                        path.close();
                        path.moveTo(13.0f, 15.0f);
                        path.horizontalLineToRelative(-2.0f);
                        path.verticalLineToRelative(-2.0f);
                        path.horizontalLineToRelative(2.0f);
                        path.verticalLineToRelative(2.0f);
                        path.close();
                        path.moveTo(13.0f, 11.0f);
                        path.horizontalLineToRelative(-2.0f);
                        path.lineTo(11.0f, 9.0f);
                        path.horizontalLineToRelative(2.0f);
                        path.verticalLineToRelative(2.0f);
                        path.close();
                        path.moveTo(13.0f, 7.0f);
                        path.horizontalLineToRelative(-2.0f);
                        path.lineTo(11.0f, 5.0f);
                        path.horizontalLineToRelative(2.0f);
                        path.verticalLineToRelative(2.0f);
                        path.close();
                        path.moveTo(19.0f, 19.0f);
                        path.horizontalLineToRelative(-2.0f);
                        path.verticalLineToRelative(-2.0f);
                        path.horizontalLineToRelative(2.0f);
                        path.verticalLineToRelative(2.0f);
                        path.close();
                        path.moveTo(19.0f, 15.0f);
                        path.horizontalLineToRelative(-2.0f);
                        path.verticalLineToRelative(-2.0f);
                        path.horizontalLineToRelative(2.0f);
                        path.verticalLineToRelative(2.0f);
                        path.close();
                        // path.nodes is cast to ArrayList before being added with a solid black
                        // brush, so a nodes list of any other type would throw ClassCastException.
                        VectorIconBuilder.addPath(builder, (ArrayList) path.nodes, fill);
                        cityIcon = builder.build();
                        // The cache is stored only after build returns, so an exception during
                        // construction leaves the field null and the next call builds again.
                        ResourceHelpers.locationCityIcon = cityIcon;
                    }
                    SettingsItemRow.row(cityTitle, cityIcon, cityValue, onCityClick, false, composer, 0, 16);
                    // A divider follows every row, including the third, so the extra content is
                    // also separated from the theme row.
                    SettingsItemRow.divider(0, composer);
                    String languageTitle = ResourceHelpers.stringResource(R.string.language_title, composer);
                    // The language and palette icons use their own holder classes but the same
                    // null-check-then-store steps as the city icon.
                    VectorIcon languageIcon = LanguageIconCache.icon;
                    if (languageIcon == null) {
                        VectorIconBuilder builder = new VectorIconBuilder("Outlined.Language", 24.0f, 24.0f, 24.0f, 24.0f, 0L, 0, false, 96);
                        int fillType = VectorDefaults.fillType;
                        SolidBrush fill = new SolidBrush(ColorValues.black);
                        PathCommands path = new PathCommands((byte) 17);
                        // The outer shape is closed from four curves ending at (2,12), (11.99,22),
                        // (22,12) and back at (11.99,2), around (12,12) with a radius of about 10.
                        path.moveTo(11.99f, 2.0f);
                        path.curveTo(6.47f, 2.0f, 2.0f, 6.48f, 2.0f, 12.0f);
                        // A reflective curve takes its first control point as the mirror of the
                        // previous curve's second control point, so only the second control point
                        // and the end point are given.
                        path.reflectiveCurveToRelative(4.47f, 10.0f, 9.99f, 10.0f);
                        path.curveTo(17.52f, 22.0f, 22.0f, 17.52f, 22.0f, 12.0f);
                        path.reflectiveCurveTo(17.52f, 2.0f, 11.99f, 2.0f);
                        path.close();
                        // The remaining closed subpaths each outline one inner region, mixing
                        // absolute and relative commands. Relative ones are offsets from the
                        // current point; for example, (18.92,8) moved by -2.95 in x reaches
                        // (15.97,8).
                        path.moveTo(18.92f, 8.0f);
                        path.horizontalLineToRelative(-2.95f);
                        path.curveToRelative(-0.32f, -1.25f, -0.78f, -2.45f, -1.38f, -3.56f);
                        path.curveToRelative(1.84f, 0.63f, 3.37f, 1.91f, 4.33f, 3.56f);
                        path.close();
                        path.moveTo(12.0f, 4.04f);
                        path.curveToRelative(0.83f, 1.2f, 1.48f, 2.53f, 1.91f, 3.96f);
                        path.horizontalLineToRelative(-3.82f);
                        path.curveToRelative(0.43f, -1.43f, 1.08f, -2.76f, 1.91f, -3.96f);
                        path.close();
                        path.moveTo(4.26f, 14.0f);
                        path.curveTo(4.1f, 13.36f, 4.0f, 12.69f, 4.0f, 12.0f);
                        path.reflectiveCurveToRelative(0.1f, -1.36f, 0.26f, -2.0f);
                        path.horizontalLineToRelative(3.38f);
                        path.curveToRelative(-0.08f, 0.66f, -0.14f, 1.32f, -0.14f, 2.0f);
                        path.reflectiveCurveToRelative(0.06f, 1.34f, 0.14f, 2.0f);
                        path.lineTo(4.26f, 14.0f);
                        path.close();
                        path.moveTo(5.08f, 16.0f);
                        path.horizontalLineToRelative(2.95f);
                        path.curveToRelative(0.32f, 1.25f, 0.78f, 2.45f, 1.38f, 3.56f);
                        path.curveToRelative(-1.84f, -0.63f, -3.37f, -1.9f, -4.33f, -3.56f);
                        path.close();
                        path.moveTo(8.03f, 8.0f);
                        path.lineTo(5.08f, 8.0f);
                        path.curveToRelative(0.96f, -1.66f, 2.49f, -2.93f, 4.33f, -3.56f);
                        path.curveTo(8.81f, 5.55f, 8.35f, 6.75f, 8.03f, 8.0f);
                        path.close();
                        path.moveTo(12.0f, 19.96f);
                        path.curveToRelative(-0.83f, -1.2f, -1.48f, -2.53f, -1.91f, -3.96f);
                        path.horizontalLineToRelative(3.82f);
                        path.curveToRelative(-0.43f, 1.43f, -1.08f, 2.76f, -1.91f, 3.96f);
                        path.close();
                        path.moveTo(14.34f, 14.0f);
                        path.lineTo(9.66f, 14.0f);
                        path.curveToRelative(-0.09f, -0.66f, -0.16f, -1.32f, -0.16f, -2.0f);
                        path.reflectiveCurveToRelative(0.07f, -1.35f, 0.16f, -2.0f);
                        path.horizontalLineToRelative(4.68f);
                        path.curveToRelative(0.09f, 0.65f, 0.16f, 1.32f, 0.16f, 2.0f);
                        path.reflectiveCurveToRelative(-0.07f, 1.34f, -0.16f, 2.0f);
                        path.close();
                        path.moveTo(14.59f, 19.56f);
                        path.curveToRelative(0.6f, -1.11f, 1.06f, -2.31f, 1.38f, -3.56f);
                        path.horizontalLineToRelative(2.95f);
                        path.curveToRelative(-0.96f, 1.65f, -2.49f, 2.93f, -4.33f, 3.56f);
                        path.close();
                        path.moveTo(16.36f, 14.0f);
                        path.curveToRelative(0.08f, -0.66f, 0.14f, -1.32f, 0.14f, -2.0f);
                        path.reflectiveCurveToRelative(-0.06f, -1.34f, -0.14f, -2.0f);
                        path.horizontalLineToRelative(3.38f);
                        path.curveToRelative(0.16f, 0.64f, 0.26f, 1.31f, 0.26f, 2.0f);
                        path.reflectiveCurveToRelative(-0.1f, 1.36f, -0.26f, 2.0f);
                        path.horizontalLineToRelative(-3.38f);
                        path.close();
                        VectorIconBuilder.addPath(builder, (ArrayList) path.nodes, fill);
                        languageIcon = builder.build();
                        LanguageIconCache.icon = languageIcon;
                    }
                    SettingsItemRow.row(languageTitle, languageIcon, languageValue, onLanguageClick, false, composer, 0, 16);
                    SettingsItemRow.divider(0, composer);
                    String themeTitle = ResourceHelpers.stringResource(R.string.theme_title, composer);
                    VectorIcon paletteIcon = PaletteIconCache.icon;
                    if (paletteIcon == null) {
                        // This icon combines one large path with four separate dot paths, each
                        // added with its own SolidBrush of the same captured black value.
                        VectorIconBuilder builder = new VectorIconBuilder("Outlined.Palette", 24.0f, 24.0f, 24.0f, 24.0f, 0L, 0, false, 96);
                        int fillType = VectorDefaults.fillType;
                        long black;
                        SolidBrush fill = new SolidBrush(black = ColorValues.black);
                        PathCommands path = new PathCommands((byte) 17);
                        path.moveTo(12.0f, 22.0f);
                        path.curveTo(6.49f, 22.0f, 2.0f, 17.51f, 2.0f, 12.0f);
                        path.reflectiveCurveTo(6.49f, 2.0f, 12.0f, 2.0f);
                        path.reflectiveCurveToRelative(10.0f, 4.04f, 10.0f, 9.0f);
                        path.curveToRelative(0.0f, 3.31f, -2.69f, 6.0f, -6.0f, 6.0f);
                        path.horizontalLineToRelative(-1.77f);
                        path.curveToRelative(-0.28f, 0.0f, -0.5f, 0.22f, -0.5f, 0.5f);
                        path.curveToRelative(0.0f, 0.12f, 0.05f, 0.23f, 0.13f, 0.33f);
                        path.curveToRelative(0.41f, 0.47f, 0.64f, 1.06f, 0.64f, 1.67f);
                        path.curveTo(14.5f, 20.88f, 13.38f, 22.0f, 12.0f, 22.0f);
                        path.close();
                        path.moveTo(12.0f, 4.0f);
                        path.curveToRelative(-4.41f, 0.0f, -8.0f, 3.59f, -8.0f, 8.0f);
                        path.reflectiveCurveToRelative(3.59f, 8.0f, 8.0f, 8.0f);
                        path.curveToRelative(0.28f, 0.0f, 0.5f, -0.22f, 0.5f, -0.5f);
                        path.curveToRelative(0.0f, -0.16f, -0.08f, -0.28f, -0.14f, -0.35f);
                        path.curveToRelative(-0.41f, -0.46f, -0.63f, -1.05f, -0.63f, -1.65f);
                        path.curveToRelative(0.0f, -1.38f, 1.12f, -2.5f, 2.5f, -2.5f);
                        // horizontalLineTo is absolute: it sets x to 16 and keeps the current y.
                        path.horizontalLineTo(16.0f);
                        path.curveToRelative(2.21f, 0.0f, 4.0f, -1.79f, 4.0f, -4.0f);
                        path.curveTo(20.0f, 7.14f, 16.41f, 4.0f, 12.0f, 4.0f);
                        path.close();
                        VectorIconBuilder.addPath(builder, (ArrayList) path.nodes, fill);
                        SolidBrush fill1 = new SolidBrush(black);
                        ArrayList arrayList = new ArrayList<>(32);
                        // Each dot is a full circle of radius 1.5. From (6.5,11.5) a relative move
                        // of -1.5 reaches (5,11.5), one half-circle arc of +3 in x reaches
                        // (8,11.5) and a second arc of -3 returns, so the circle is centred on the
                        // first point.
                        arrayList.add(new MoveToNode(6.5f, 11.5f));
                        arrayList.add(new RelativeMoveToNode(-1.5f, 0.0f));
                        arrayList.add(new RelativeArcToNode(1.5f, 1.5f, 0.0f, true, true, 3.0f, 0.0f));
                        arrayList.add(new RelativeArcToNode(1.5f, 1.5f, 0.0f, true, true, -3.0f, 0.0f));
                        VectorIconBuilder.addPath(builder, arrayList, fill1);
                        SolidBrush fill2 = new SolidBrush(black);
                        ArrayList arrayList2 = new ArrayList<>(32);
                        // The same four-node circle is repeated for the centres (9.5,7.5),
                        // (14.5,7.5) and (17.5,11.5), with each list given an initial capacity of
                        // 32.
                        arrayList2.add(new MoveToNode(9.5f, 7.5f));
                        arrayList2.add(new RelativeMoveToNode(-1.5f, 0.0f));
                        arrayList2.add(new RelativeArcToNode(1.5f, 1.5f, 0.0f, true, true, 3.0f, 0.0f));
                        arrayList2.add(new RelativeArcToNode(1.5f, 1.5f, 0.0f, true, true, -3.0f, 0.0f));
                        VectorIconBuilder.addPath(builder, arrayList2, fill2);
                        SolidBrush fill3 = new SolidBrush(black);
                        ArrayList arrayList3 = new ArrayList<>(32);
                        arrayList3.add(new MoveToNode(14.5f, 7.5f));
                        arrayList3.add(new RelativeMoveToNode(-1.5f, 0.0f));
                        arrayList3.add(new RelativeArcToNode(1.5f, 1.5f, 0.0f, true, true, 3.0f, 0.0f));
                        arrayList3.add(new RelativeArcToNode(1.5f, 1.5f, 0.0f, true, true, -3.0f, 0.0f));
                        VectorIconBuilder.addPath(builder, arrayList3, fill3);
                        SolidBrush fill4 = new SolidBrush(black);
                        ArrayList arrayList4 = new ArrayList<>(32);
                        arrayList4.add(new MoveToNode(17.5f, 11.5f));
                        arrayList4.add(new RelativeMoveToNode(-1.5f, 0.0f));
                        arrayList4.add(new RelativeArcToNode(1.5f, 1.5f, 0.0f, true, true, 3.0f, 0.0f));
                        arrayList4.add(new RelativeArcToNode(1.5f, 1.5f, 0.0f, true, true, -3.0f, 0.0f));
                        VectorIconBuilder.addPath(builder, arrayList4, fill4);
                        paletteIcon = builder.build();
                        PaletteIconCache.icon = paletteIcon;
                    }
                    SettingsItemRow.row(themeTitle, paletteIcon, themeValue, onThemeClick, false, composer, 0, 16);
                    SettingsItemRow.divider(0, composer);
                    Integer changed = 0;
                    this.extraContent.invoke(composer, changed);
                } else {
                    // Reached when shouldExecute returns false; the rows, dividers and extra
                    // content are then skipped.
                    composer.skipToGroupEnd();
                }
                return unit;
            }
        }
    }
}
