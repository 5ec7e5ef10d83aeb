/*
 * Packs three composable calls into one class, chosen by the done tag. The first constructor
 * always sets tag 2 and stores a TwoArgFunction and a Callback for RenderHelper.render. The second
 * stores a ChartSpec and a ColorSpec with the caller's tag for ChartContent.
 */
package unnamed;

public final class TaskRunner implements TwoArgFunction {
    
    public final byte done;
    public final int start;
    public final int end;
    public final Object color;
    public final Object alpha;

    public TaskRunner(int start, int end, TwoArgFunction encoded, Callback alpha, int flags) {
        this.done = (byte) 2;
        this.start = start;
        this.end = end;
        this.color = encoded;
        this.alpha = alpha;
    }

    public TaskRunner(ChartSpec chartSpec, int start, int end, ColorSpec modifier, int flags, byte done) {
        this.done = done;
        this.color = chartSpec;
        this.start = start;
        this.end = end;
        this.alpha = modifier;
    }

    @Override
    public final Object invoke(Object composer, Object obfuscatedInt) {
        // The locals are swapped relative to the fields: local alpha reads the color field
        // (ChartSpec or TwoArgFunction), and local color reads the alpha field (ColorSpec or
        // Callback).
        byte start = this.done;
        UnitValue end = UnitValue.INSTANCE;
        Object color = this.alpha;
        Object alpha = this.color;
        switch (start) {
            // Tags 0 and 1 take the same path, calling ChartContent with the stored range; the int
            // argument is only null-checked, and fixed flags come from changedFlags.
            case 0:
                ChartSpec chartSpec = (ChartSpec) alpha;
                ((Integer) obfuscatedInt).getClass();
                int statsSpec = ComposeSupport.changedFlags(3081);
                ChartContentKt.ChartContent(chartSpec, this.start, this.end, (ColorSpec) color, (Composer) composer, statsSpec);
                return end;
            case 1:
                ChartSpec chartSpec1 = (ChartSpec) alpha;
                ((Integer) obfuscatedInt).getClass();
                int statsSpec1 = ComposeSupport.changedFlags(3081);
                ChartContentKt.ChartContent(chartSpec1, this.start, this.end, (ColorSpec) color, (Composer) composer, statsSpec1);
                return end;
            // Every other tag, including the 2 set by the first constructor, casts the stored
            // values for RenderHelper.render.
            default:
                TwoArgFunction byteString = (TwoArgFunction) alpha;
                ((Integer) obfuscatedInt).getClass();
                int currentLanguage = ComposeSupport.changedFlags(3073);
                RenderHelper.render(this.start, this.end, byteString, (Callback) color, (Composer) composer, currentLanguage);
                return end;
        }
    }
}
