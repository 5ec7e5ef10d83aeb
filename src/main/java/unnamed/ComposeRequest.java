/*
 * Stores every argument of a call to IndexOverflow.n so that f can make that call later with a
 * composer. f is the only behaviour, and it always returns cy4.a.
 */
package unnamed;

import java.util.List;

public final class ComposeRequest implements pc1 {
	public final short code;
	public final RequestScope scope;
	public final String tag;
	public final ActionCallback source;
	public final ColorSpec options;
	public final ActionCallback target;
	public final List items;
	public final lc3 sink;
	public final boolean enabled;
	public final Callback callback;
	public final List extras;
	public final boolean ordered;
	public final int flags;

	public ComposeRequest(RequestScope scope, String tag, ActionCallback source, ColorSpec options, ActionCallback target, List items, lc3 sink, boolean enabled, Callback callback, List extras, boolean ordered, int flags, int code) {
		this.scope = scope;
		this.tag = tag;
		this.source = source;
		this.options = options;
		this.target = target;
		this.items = items;
		this.sink = sink;
		this.enabled = enabled;
		this.callback = callback;
		this.extras = extras;
		this.ordered = ordered;
		this.flags = flags;
		// code arrives as an int and is narrowed to short, so only its low 16 bits are kept, e.g.
		// 65537 is stored as 1.
		this.code = (short) code;
	}

	@Override
	public final Object f(Object composer, Object flags) {
		id1 composer2 = (id1) composer;
		((Integer) flags).getClass();
		// Bit 0 is set on the stored flags before ByteUtils.Y transforms them for the call.
		int flags2 = ByteUtils.Y(this.flags | 1);
		IndexOverflow.n(this.scope, this.tag, this.source, this.options, this.target, this.items, this.sink, this.enabled, this.callback, this.extras, this.ordered, composer2, flags2, this.code);
		return cy4.a;
	}
}
