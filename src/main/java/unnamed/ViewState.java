/*
 * Process-wide state object whose single INSTANCE is created when the class initialises. It starts
 * visible and enabled with zero counts and no handler, and exposes one CallbackRegistry built
 * around itself.
 */
package unnamed;

import android.os.Handler;

public final class ViewState implements LifecycleOwner {
	public static final ViewState INSTANCE;

	public int pendingCount;
	public boolean visible;
	public boolean enabled;

	public int activeCount;
	public Handler handler;
	public final CallbackRegistry primaryHandlerHolder;
	public final DispatchRunnable secondaryHandlerHolder;

	public ViewState() {
		this.visible = true;
		this.enabled = true;
		this.primaryHandlerHolder = new CallbackRegistry(this, true);
		this.secondaryHandlerHolder = new DispatchRunnable(this, (byte) 14);
	}

	static {
		ViewState appProcessObserver;
		appProcessObserver = new ViewState();
		INSTANCE = appProcessObserver;
	}

	/**
	 * Returns the same registry on every call, the one built in the constructor.
	 */
	@Override
	public final CallbackRegistry g() {
		return primaryHandlerHolder;
	}
}
