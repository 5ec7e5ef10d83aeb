/*
 * Stores the arguments of one of two calls and makes that call when f runs with a composer. The
 * constructor used decides which: the List constructor sets kind 0 and leads to ComposeFactory.e,
 * the Bitmap constructor sets kind 1 and leads to CoroutineLaunch.d. Fields are typed broadly so
 * both argument shapes fit, and f casts them back for its branch.
 */
package unnamed;

import android.graphics.Bitmap;

import java.util.List;

public final class ImageRequest implements pc1 {
	/**
	 * Always 0 or 1 as set by the constructors; it picks the call f makes and how f casts source,
	 * target and transform.
	 */
	public final byte kind;
	public final String key;
	public final Object source;
	public final boolean cached;
	public final boolean crossfade;
	public final Callback listener;
	public final Object target;
	public final lc1 transform;
	public final ColorSpec options;
	public final int changedFlags;

	public ImageRequest(String key, List source, SiteLanguage target, boolean cached, boolean crossfade, ActionCallback transform, Callback listener, ColorSpec options, int changedFlags) {
		this.kind = 0;
		this.key = key;
		this.source = source;
		this.target = target;
		this.cached = cached;
		this.crossfade = crossfade;
		this.transform = transform;
		this.listener = listener;
		this.options = options;
		this.changedFlags = changedFlags;
	}

	public ImageRequest(String key, Bitmap source, boolean cached, boolean crossfade, Callback listener, Callback target, ma0 transform, ColorSpec options, int changedFlags) {
		this.kind = 1;
		this.key = key;
		this.source = source;
		this.cached = cached;
		this.crossfade = crossfade;
		this.listener = listener;
		this.target = target;
		this.transform = transform;
		this.options = options;
		this.changedFlags = changedFlags;
	}

	@Override
	public final Object f(Object composer, Object flags) {
		// Any kind other than 0 takes the Bitmap branch, and the constructors only ever set 0 or
		// 1.
		switch (this.kind) {
			case 0:
				id1 composer2 = (id1) composer;
				((Integer) flags).getClass();
				// Both branches set bit 0 on the stored flags before ByteUtils.Y, then discard the
				// flags argument passed to f.
				int flags2 = ByteUtils.Y(this.changedFlags | 1);
				ComposeFactory.e(this.key, (List) this.source, (SiteLanguage) this.target, this.cached, this.crossfade, (ActionCallback) this.transform, this.listener, this.options, composer2, flags2);
				return cy4.a;
			default:
				id1 composer3 = (id1) composer;
				((Integer) flags).getClass();
				int flags3 = ByteUtils.Y(this.changedFlags | 1);
				CoroutineLaunch.d(this.key, (Bitmap) this.source, this.cached, this.crossfade, this.listener, (Callback) this.target, (ma0) this.transform, this.options, composer3, flags3);
				return cy4.a;
		}
	}
}
