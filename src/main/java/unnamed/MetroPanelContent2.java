/*
 * Holds every argument for one SettingsRows.render call and replays that call from invoke: three
 * labels, sixteen click callbacks, a modifier and two composable content lambdas. The fixed value
 * 27649 and the stored changedFlags are each passed through ByteUtils.coerceChanged on every call.
 * All fields are final, so each invoke renders with the same captured values, and different values
 * need a new instance.
 */
package unnamed;

public final class MetroPanelContent2 implements SuspendFunction2 {
    public final String firstLabel;
    public final String secondLabel;
    public final String thirdLabel;
    /**
     * The callbacks reach SettingsRows.render in field order, right after the three labels:
     * onFirstClick first and onSixteenthClick last.
     */
    public final Callback onFirstClick;
    public final Callback onSecondClick;
    public final Callback onThirdClick;
    public final Callback onFourthClick;
    public final Callback onFifthClick;
    public final Callback onSixthClick;
    public final Callback onSeventhClick;
    public final Callback onEighthClick;
    public final Callback onNinthClick;
    public final Callback onTenthClick;
    public final Callback onEleventhClick;
    public final Callback onTwelfthClick;
    public final Callback onThirteenthClick;
    public final Callback onFourteenthClick;
    public final Callback onFifteenthClick;
    public final Callback onSixteenthClick;
    public final Modifier modifier;
    public final ComposableLambda firstContent;
    public final ComposableLambda secondContent;
    /**
     * Passed through ByteUtils.coerceChanged as the last argument on each invoke.
     */
    public final int changedFlags;

    public MetroPanelContent2(String firstLabel, String secondLabel, String thirdLabel, Callback onFirstClick, Callback onSecondClick, Callback onThirdClick, Callback onFourthClick, Callback onFifthClick, Callback onSixthClick, Callback onSeventhClick, Callback onEighthClick, Callback onNinthClick, Callback onTenthClick, Callback onEleventhClick, Callback onTwelfthClick, Callback onThirteenthClick, Callback onFourteenthClick, Callback onFifteenthClick, Callback onSixteenthClick, Modifier modifier, ComposableLambda firstContent, ComposableLambda secondContent, int changed, int changedFlags) {
        this.firstLabel = firstLabel;
        this.secondLabel = secondLabel;
        this.thirdLabel = thirdLabel;
        this.onFirstClick = onFirstClick;
        this.onSecondClick = onSecondClick;
        this.onThirdClick = onThirdClick;
        this.onFourthClick = onFourthClick;
        this.onFifthClick = onFifthClick;
        this.onSixthClick = onSixthClick;
        this.onSeventhClick = onSeventhClick;
        this.onEighthClick = onEighthClick;
        this.onNinthClick = onNinthClick;
        this.onTenthClick = onTenthClick;
        this.onEleventhClick = onEleventhClick;
        this.onTwelfthClick = onTwelfthClick;
        this.onThirteenthClick = onThirteenthClick;
        this.onFourteenthClick = onFourteenthClick;
        this.onFifteenthClick = onFifteenthClick;
        this.onSixteenthClick = onSixteenthClick;
        this.modifier = modifier;
        this.firstContent = firstContent;
        this.secondContent = secondContent;
        this.changedFlags = changedFlags;
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        Composer composer = (Composer) obj;
        ((Integer) obj2).getClass();
        // The argument order must match render's parameter list exactly. The labels share one type
        // and the callbacks share another, so a swap would still compile.
        SettingsRows.render(this.firstLabel, this.secondLabel, this.thirdLabel, this.onFirstClick, this.onSecondClick, this.onThirdClick, this.onFourthClick, this.onFifthClick, this.onSixthClick, this.onSeventhClick, this.onEighthClick, this.onNinthClick, this.onTenthClick, this.onEleventhClick, this.onTwelfthClick, this.onThirteenthClick, this.onFourteenthClick, this.onFifteenthClick, this.onSixteenthClick, this.modifier, this.firstContent, this.secondContent, composer, ByteUtils.coerceChanged(27649), ByteUtils.coerceChanged(this.changedFlags));
        return Unit.INSTANCE;
    }
}
