/*
 * Links a source node to a target node with an Animatable scale and a replaceable listener.
 */
package unnamed;

public final class SourceHolder {
	public final SourceNode source;
	public final TargetNode target;
	public final Animatable scale;
	public ObservableValue listener;

	public SourceHolder(SourceNode source, TargetNode dst, float f, ObservableValue listener) {
		this.source = source;
		this.target = dst;
		this.scale = new Animatable(f);
		this.listener = listener;
	}

	public SourceHolder(SourceNode source, TargetNode dst) {
		// Defaults: scale starts at 0 and the listener wraps ValueDefaults.initial.
		this(source, dst, 0.0f, new ObservableValue(ValueDefaults.initial));
	}
}
