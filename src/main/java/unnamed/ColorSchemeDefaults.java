/*
 * Builds two fixed BrandColorSet instances, one light and one dark, as shared static finals. Each
 * scheme passes 35 positional values through ColorHelper.Color, and some locals are reused across
 * several slots.
 */
package unnamed;

public abstract class ColorSchemeDefaults {
    public static final BrandColorSet lightColorScheme;
    public static final BrandColorSet darkColorScheme;

    static {
        // These are held in locals because the dark scheme reuses white in three slots, and each
        // accent appears twice in its scheme.
        long white = ColorHelper.Color(4294967295L);
        long lightAccent = ColorHelper.Color(4294953776L);
        long darkAccent = ColorHelper.Color(4293701632L);
        // Arguments are positional, 35 in all; inserting or dropping one shifts every later slot
        // onto the wrong role, so edits must follow BrandColorSet's parameter order. lightAccent
        // fills slots 3 and 15.
        lightColorScheme = new BrandColorSet(ColorHelper.Color(4281053851L), ColorHelper.Color(4278221567L),
                lightAccent, ColorHelper.Color(4294967295L), ColorHelper.Color(4294967295L),
                ColorHelper.Color(4294967295L), ColorHelper.Color(4278190080L), ColorHelper.Color(4282991951L),
                ColorHelper.Color(4287272091L), ColorHelper.Color(4282991951L), ColorHelper.Color(4293783026L),
                ColorHelper.Color(4287272091L), ColorHelper.Color(4278190080L), ColorHelper.Color(4278190080L),
                lightAccent, ColorHelper.Color(4287272091L), ColorHelper.Color(4282991951L),
                ColorHelper.Color(4294111991L), ColorHelper.Color(4294967295L), ColorHelper.Color(4294967295L),
                ColorHelper.Color(4294111991L), ColorHelper.Color(4294638330L), ColorHelper.Color(4293848819L),
                ColorHelper.Color(4293256682L), ColorHelper.Color(4293256682L), ColorHelper.Color(4294967295L),
                ColorHelper.Color(4279310368L), ColorHelper.Color(4286812830L), ColorHelper.Color(4287532691L),
                ColorHelper.Color(4287532691L), ColorHelper.Color(4281745996L), ColorHelper.Color(4293256682L),
                ColorHelper.Color(4278190080L), ColorHelper.Color(4287532691L), ColorHelper.Color(4281286480L));
        // Uses the same 35-slot layout as the light scheme, with darkAccent in slots 3 and 15 and
        // white in slots 7, 13 and 14; some slots, such as 9 and 12, repeat the light values.
        darkColorScheme = new BrandColorSet(ColorHelper.Color(4279345030L), ColorHelper.Color(4278879487L),
                darkAccent, ColorHelper.Color(4278190080L), ColorHelper.Color(4279374354L),
                ColorHelper.Color(4278190080L), white, ColorHelper.Color(4291282892L),
                ColorHelper.Color(4287272091L), ColorHelper.Color(4291478736L), ColorHelper.Color(4281019182L),
                ColorHelper.Color(4287272091L), white, white, darkAccent, ColorHelper.Color(4287272091L),
                ColorHelper.Color(4291478736L), ColorHelper.Color(4278190080L), ColorHelper.Color(4278190080L),
                ColorHelper.Color(4280032286L), ColorHelper.Color(4281084974L), ColorHelper.Color(4279966493L),
                ColorHelper.Color(4280032286L), ColorHelper.Color(4281084974L), ColorHelper.Color(4281084974L),
                ColorHelper.Color(4282006076L), ColorHelper.Color(4294111991L), ColorHelper.Color(4286812830L),
                ColorHelper.Color(4287532691L), ColorHelper.Color(4288190621L), ColorHelper.Color(4293651445L),
                ColorHelper.Color(4281874490L), ColorHelper.Color(4294967295L), ColorHelper.Color(4287532691L),
                ColorHelper.Color(4290300120L));
    }

}
