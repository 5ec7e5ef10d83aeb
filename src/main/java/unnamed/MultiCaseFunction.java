/*
 * A one-argument function whose behaviour is chosen by mode, with payload supplying the context
 * that each mode casts it to. The modes cover equality tests, placing children, building a colour,
 * forwarding a float state, handling a completion, drawing a layer and creating a file source.
 */
package unnamed;

import java.io.File;
import java.util.ArrayList;

public final class MultiCaseFunction extends FunctionBase implements ActionCallback {
    public final byte mode;
    public final Object payload;

    public MultiCaseFunction(Object payload, byte mode) {
        super(1);
        this.mode = mode;
        this.payload = payload;
    }

    @Override
    public final Object invoke(Object argument) {
        switch (mode) {
            case 0: {
                // Mode 0 returns true when the argument equals the payload, using a null-safe
                // comparison.
                return Boolean.valueOf(RouteUiKt.equalsNullSafe(argument, payload));
            }
            case 1: {
                PlacementScope placementScope = (PlacementScope)argument;
                ArrayList list = (ArrayList)payload;
                // Mode 1 places every placeable in the payload list at offset (0, 0), in list
                // order.
                int pageCount = list.size();
                for (int index = 0; index < pageCount; index++) {
                    Placeable placeable = (Placeable)list.get(index);
                    PlacementScope.placeChild(placementScope, placeable, 0, 0);
                }
                return Unit.INSTANCE;
            }
            case 2: {
                ColorParams colorParams = (ColorParams)argument;
                float colorComponent0 = colorParams.x;
                // Mode 2 clamps the first component and alpha to 0..1 and the two other components
                // to -0.5..0.5; a y of 0.7 becomes 0.5.
                float clampedDx = colorComponent0 < 0.0f ? 0.0f : colorComponent0 > 1.0f ? 1.0f : colorComponent0;
                float colorComponent1 = colorParams.y;
                float clampedDy = colorComponent1 < -0.5f ? -0.5f : (colorComponent1 > 0.5f ? 0.5f : colorComponent1);
                float colorComponent2 = colorParams.z;
                float clampedDz = colorComponent2 < -0.5f ? -0.5f : (colorComponent2 > 0.5f ? 0.5f : colorComponent2);
                float colorComponent3 = colorParams.alpha;
                float clampedAlpha = colorComponent3 < 0.0f ? 0.0f : (colorComponent3 > 1.0f ? 1.0f : colorComponent3);
                // The colour is built in Oklab and then converted into the payload colour space.
                long sourceColor = Alpha.create(IconCatalog.makeColor(clampedDx, clampedDy, clampedDz, clampedAlpha, ColorSpaces.Oklab), (ColorSpace)payload);
                return new Alpha(sourceColor);
            }
            case 3: {
                // Mode 3 returns true when the argument differs from the state's current value.
                return Boolean.valueOf(!RouteUiKt.equalsNullSafe(argument, ((StateHolder)payload).state.getValue()));
            }
            case 4: {
                FloatSink floatSink = (FloatSink)argument;
                // Mode 4 reads the float state at call time, so the sink always gets the latest
                // value.
                float value = ((Number)((FloatStateHolder)payload).state.getValue()).floatValue();
                floatSink.accept(value);
                return Unit.INSTANCE;
            }
            case 5: {
                Throwable throwable = (Throwable)argument;
                RenderScope renderScope = (RenderScope)payload;
                // Mode 5 reports a non-null throwable on the error channel; a null argument skips
                // the report, but the resource below is still handled.
                if (throwable != null) {
                    renderScope.errorChannel.send(new ErrorState(throwable));
                }
                // The resource is closed only if the lazy value was already initialized, so
                // completion never creates it just to close it.
                if (renderScope.lazyResource.rawValue != ComposeKeys.UNINITIALIZED) {
                    ((CloseableResource)renderScope.lazyResource.getValue()).close();
                }
                return Unit.INSTANCE;
            }
            case 6: {
                ImageDrawer imageDrawer = (ImageDrawer)argument;
                LayerImpl layerImpl = (LayerImpl)payload;
                Image image = layerImpl.image;
                // Mode 6 draws the image first, under a clip and a saved canvas, only when the
                // layer has content, is visible and holds an image; otherwise only the layer is
                // drawn.
                if (layerImpl.hasContent && layerImpl.visible && image != null) {
                    DrawScope drawScope = imageDrawer.getDrawScope();
                    long layerSize = drawScope.pushClip();
                    drawScope.getCanvas().save();
                    try {
                        ((DrawScope)((CanvasScope)drawScope.canvasScope).drawScope).getCanvas().drawImage(image);
                        layerImpl.drawLayer(imageDrawer);
                    }
                    finally {
                        // Restoring in finally undoes the clip and the save even if drawing
                        // throws.
                        StringFormat.restore(drawScope, layerSize);
                    }
                } else {
                    layerImpl.drawLayer(imageDrawer);
                }
                return Unit.INSTANCE;
            }
            default: {
                // Any other mode treats the argument as a File and wraps it with the coroutine
                // context of the payload scope.
                File file = (File)argument;
                return new FileSource(((CoroutineScope)payload).context, file);
            }
        }
    }
}
