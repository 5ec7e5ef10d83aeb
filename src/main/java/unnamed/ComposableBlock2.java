/*
 * Captures twenty values at construction and, when run as a two-argument function with a Composer
 * and an integer flag word, takes one of two paths. On one path it builds a ComposableBlock from
 * every captured value except host, wraps it with ComposableLambdas.createLambda under a fixed
 * key, and passes that lambda to host. On the other it calls composer.T() instead. The one int
 * parameter stored as a boolean is turned back into 1 or 0 when handed on, so ComposableBlock gets
 * an int again.
 */
package unnamed;

public final class ComposableBlock2 implements SuspendFunction2 {
	public final ComposableLambda host;
	public final StateModel state;
	public final RouteLayer theme;
	public final boolean singleLine;
	public final int maxLines;
	public final boolean enabled;
	public final ScrollMeasurer textStyle;
	public final PlanSnapshot fontFamily;
	public final ModifierSpec modifier;
	public final ColorSpec onClickA;
	public final ColorSpec onClickB;
	public final ColorSpec onClickC;
	public final ColorSpec onClickD;
	public final PlanRenderer shape;
	public final CachePolicy padding;
	public final boolean clip;
	public final ColorSet colors;
	public final SourceOwner content;
	public final ActionCallback contentProvider;
	public final PlanLayoutScope arrangement;
	public final DensityConverter alignment;

	public ComposableBlock2(ComposableLambda host, StateModel state, RouteLayer theme, int i, int i2, boolean z, ScrollMeasurer textStyle, PlanSnapshot fontFamily, ModifierSpec modifier, ColorSpec colorSpec, ColorSpec colorSpec2, ColorSpec colorSpec3, ColorSpec colorSpec4, PlanRenderer shape, CachePolicy cachePolicy, boolean z2, ColorSet colors, SourceOwner content, ActionCallback actionCallback, PlanLayoutScope arrangement, DensityConverter alignment) {
		this.host = host;
		this.state = state;
		this.theme = theme;
		// Any nonzero i counts as true; for example 2 becomes true and is later passed on as 1,
		// not 2.
		this.singleLine = i != 0;
		this.maxLines = i2;
		this.enabled = z;
		this.textStyle = textStyle;
		this.fontFamily = fontFamily;
		this.modifier = modifier;
		this.onClickA = colorSpec;
		this.onClickB = colorSpec2;
		this.onClickC = colorSpec3;
		this.onClickD = colorSpec4;
		this.shape = shape;
		this.padding = cachePolicy;
		this.clip = z2;
		this.colors = colors;
		this.content = content;
		this.contentProvider = actionCallback;
		this.arrangement = arrangement;
		this.alignment = alignment;
	}

	@Override
	public final Object invoke(Object obj, Object obj2) {
		Composer composer = (Composer) obj;
		int intValue = ((Integer) obj2).intValue();
		// The first argument is the lowest bit of the flag word; the second is false only when its
		// two low bits equal 2, for example 6 & 3 == 2.
		if (composer.Q(intValue & 1, (intValue & 3) != 2)) {
			RouteLayer layer = this.theme;
			ComposableLambda lambda = ComposableLambdas.createLambda(-44346382, new ComposableBlock(this.state, layer, this.singleLine ? 1 : 0, this.maxLines, this.enabled, this.textStyle, this.fontFamily, this.modifier, this.onClickA, this.onClickB, this.onClickC, this.onClickD, this.shape, this.padding, this.clip, this.colors, this.content, this.contentProvider, this.arrangement, this.alignment), composer);
			Integer num = 6;
			this.host.d(lambda, composer, num);
		} else {
			composer.T();
		}
		return Unit.a;
	}
}
