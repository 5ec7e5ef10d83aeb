/*
 * Builds and wires an EditableView for a given Android Context, using the id, coroutine scope,
 * viewport state, padding, density, listeners and layout direction captured at construction.
 * invoke first starts a background coroutine over a ViewportScope for the shared ViewportState. It
 * then attaches the view to that state and registers viewport, value, change and layout listeners
 * on the view's listener lists. Padding is applied in pixels only when it differs from the zero
 * default.
 */
package unnamed;

import android.content.Context;

public final class AndroidViewFactory implements ComposeFunction1 {
    public final int id;
    public final CoroutineScope scope;
    public final ViewportState state;
    public final Padding padding;
    public final Density density;
    public final Callable linkListener;
    public final LayoutListener listener;
    public final LayoutDirection layoutDirection;

    public AndroidViewFactory(int id, CoroutineScope scope, ViewportState state, Padding padding, Density density, Callable callable, LayoutListener layoutListener, LayoutDirection layoutDirection) {
        this.id = id;
        this.scope = scope;
        this.state = state;
        this.padding = padding;
        this.density = density;
        this.linkListener = callable;
        this.listener = layoutListener;
        this.layoutDirection = layoutDirection;
    }

    @Override
    public final Object invoke(Object obj) {
        // The single argument must be a Context; a different type fails the cast with
        // ClassCastException.
        Context context = (Context) obj;
        // One ObjectRef is created per view and handed to the ViewportListener, which keeps its
        // own mutable slot across viewport callbacks.
        ObjectRef objectRef = new ObjectRef();
        EditableView viewportView = new EditableView(context);
        viewportView.setId(this.id);
        CoroutineContext coroutineContext = Dispatchers.background;
        ViewportState viewportState = this.state;
        ViewportScope viewportScope = new ViewportScope(viewportState, null, (byte) 0);
        CoroutineScope coroutineScope = this.scope;
        // The coroutine runs on Dispatchers.background in the captured scope, so its lifetime
        // follows that scope rather than the view.
        CoroutineLaunch.launch(coroutineScope, coroutineContext, null, viewportScope, 2);
        viewportState.attach(viewportView);
        ViewportListener viewportUpdateListener = new ViewportListener(viewportState, objectRef, coroutineScope);
        viewportView.viewportListeners.add(viewportUpdateListener);
        Padding padding2 = PaddingDefaults.zero;
        Padding padding3 = this.padding;
        // Non-zero padding is converted from density units to whole pixels per side. Left and
        // right are resolved through the layout direction, so they depend on RTL versus LTR.
        // Clip-to-padding is turned off so content can draw into the padded area. With zero
        // padding the view clips normally.
        if (!CornerTreatment.equalsNullSafe(padding3, padding2)) {
            LayoutDirection layoutDirection2 = this.layoutDirection;
            float left = padding3.left(layoutDirection2);
            Density density2 = this.density;
            viewportView.setPadding(density2.roundToPx(left), density2.roundToPx(padding3.top), density2.roundToPx(padding3.right(layoutDirection2)), density2.roundToPx(padding3.bottom));
            viewportView.setClipToPadding(false);
        } else {
            viewportView.setClipToPadding(true);
        }
        viewportView.setLinkClickListener(new Helpers((byte) 19));
        ValueListener reloadListener = new ValueListener(this.linkListener);
        viewportView.valueListeners.add(reloadListener);
        ChangeListener contentChangeListener = new ChangeListener();
        viewportView.changeListeners.add(contentChangeListener);
        LayoutListener contentFitListener = this.listener;
        // getClass here only forces a NullPointerException if the captured layout listener is
        // null, before it is added to the list.
        contentFitListener.getClass();
        viewportView.layoutListeners.add(contentFitListener);
        return viewportView;
    }
}
