/*
 * Steps a viewer's zoom up or down through a fixed ladder of ratios relative to its fit-to-width
 * zoom. Each step takes the current ratio, picks the nearest ladder entry beyond it by more than
 * 0.01 and scales it back by the fit zoom. When no entry qualifies it falls back to the max or min
 * zoom, then clamps the result before calling zoomTo with the pivot.
 */
package unnamed;

import java.util.Iterator;
import java.util.List;

public abstract class ZoomController {
    public final EditableView viewer;

    public ZoomController(EditableView editableView) {
        this.viewer = editableView;
    }

    /**
     * The ratios are ascending. zoomIn relies on the first larger entry, and zoomOut on the first
     * smaller entry of the reversed list, being the nearest one, so this order must be kept.
     */
    public static final List zoomSteps = IndexOverflow.listOf(new Float[]{Float.valueOf(0.25f), Float.valueOf(0.33f), Float.valueOf(0.5f), Float.valueOf(0.67f), Float.valueOf(0.75f), Float.valueOf(0.8f), Float.valueOf(0.9f), Float.valueOf(1.0f), Float.valueOf(1.1f), Float.valueOf(1.25f), Float.valueOf(1.5f), Float.valueOf(1.75f), Float.valueOf(2.0f), Float.valueOf(2.5f), Float.valueOf(3.0f), Float.valueOf(4.0f), Float.valueOf(5.0f), Float.valueOf(6.0f), Float.valueOf(7.0f), Float.valueOf(8.0f), Float.valueOf(10.0f), Float.valueOf(12.0f), Float.valueOf(16.0f), Float.valueOf(20.0f), Float.valueOf(25.0f)});

    public final void zoomIn(float pivotX, float pivotY) {
        Object obj;
        EditableView ev = this.viewer;
        float nextZoom = ev.getZoom();
        float fitZoom = ev.getFitToWidthZoom$pdf_viewer();
        float maxZoom = ev.getMaxZoom();
        float newscale = nextZoom / fitZoom;
        List zoomsteps = ZoomController.zoomSteps;
        zoomsteps.getClass();
        Iterator iterator = zoomsteps.iterator();
        while(true) {
            if (!iterator.hasNext()) {
                obj = null;
                break;
            }
            obj = iterator.next();
            // The 0.01 margin stops a ratio already on a step, such as 0.9999 for 1.0, from
            // picking that same step. For example, with fit 2.0 and zoom 2.0 the ratio is 1.0, the
            // first step above 1.01 is 1.1, and the new zoom is 2.2.
            if (!(((float)obj) > newscale + 0.01f)) {
                continue;
            }
            break;
        }
        // Past the last step, or when a zero fit zoom makes the ratio NaN or infinite, no entry
        // qualifies and maxZoom is used.
        float zoom = obj != null ? ((Float) obj).floatValue() * fitZoom : maxZoom;
        float minZoom = ev.getMinZoom();
        ev.zoomTo(Math.min(ev.getMaxZoom(), Math.max(minZoom, zoom)), pivotX, pivotY);
    }


    public final void zoomOut(float px, float py) {
        Float step;
        EditableView editableView = this.viewer;
        float zoom = editableView.getZoom();
        float fitZoom = editableView.getFitToWidthZoom$pdf_viewer();
        float minZoom = editableView.getMinZoom();
        float scale = zoom / fitZoom;

        List<Float> list = zoomSteps;
        list.getClass();

        Iterator<Float> it = ListUtils.reversed(list).iterator();
        while (true) {
            if (!it.hasNext()) {
                step = null;
                break;
            } else {
                Float candidate = it.next();
                // For example, with fit 2.0 and zoom 2.0 the ratio is 1.0, the first step below
                // 0.99 from the top is 0.9, and the new zoom is 1.8. When the ratio is already at
                // or near 0.25, no smaller step remains and minZoom is used.
                if (candidate.floatValue() < scale - 0.01f) {
                    step = candidate;
                    break;
                }
            }
        }

        float zoomLevel = step != null ? step.floatValue() * fitZoom : minZoom;

        float finalZoom = Math.max(editableView.getMinZoom(), zoomLevel);

        editableView.zoomTo(Math.min(editableView.getMaxZoom(), finalZoom), px, py);
        }
}
