/*
 * Builds cursor anchor info for the input method from text field state stored in its fields, then
 * sends it. updateCursorAnchorInfo combines a screen transform, the selection, an optional
 * insertion marker and optional composing character bounds. Depending on the platform level it
 * also adds editor bounds and visible line rectangles. One builder, one matrix and one float array
 * are reused across calls. The text value, offset mapping, layout, visible rect and editor rect
 * must all be set before it runs, since each is dereferenced. It clears updatePending when done.
 */
package unnamed;

import android.graphics.Matrix;
import android.os.Build;
import android.view.View;
import android.view.inputmethod.CursorAnchorInfo;
import android.view.inputmethod.InputMethodManager;

public final class CursorAnchorInfoUpdater {
    public boolean monitoring;
    public boolean updatePending;
    public boolean insertionMarkerEnabled;
    public boolean characterBoundsEnabled;
    public boolean editorBoundsEnabled;
    public boolean visibleLinesEnabled;
    public PlanSnapshot textFieldValue;
    public PlanLayout layoutResult;
    public Handler2 offsetMapping;
    public RectF3 visibleRect;
    public RectF3 editorRect;
    public final Resource transformer;
    public final DrawScope viewProvider;
    public final Object lock;
    /**
     * Writes the text's local transform into matrixValues at the start of each update.
     */
    public ComposeFunction1 matrixProvider;
    public final CursorAnchorInfo.Builder infoBuilder;
    public final float[] matrixValues;
    public final Matrix matrix;

    public CursorAnchorInfoUpdater(Resource resource, DrawScope drawScope) {
        this.transformer = resource;
        this.viewProvider = drawScope;
        this.lock = new Object();
        this.matrixProvider = EmptyMatrixProvider.instance;
        this.infoBuilder = new CursorAnchorInfo.Builder();
        this.matrixValues = FloatMatrix.create();
        this.matrix = new Matrix();
    }

    public final void updateCursorAnchorInfo() {
        DrawScope viewProvider = this.viewProvider;
        LazyInstance inputMethodManager = (LazyInstance) viewProvider.inputMethodManager;
        InputMethodManager value = (InputMethodManager) inputMethodManager.getValue();
        View view = (View) viewProvider.view;
        // Nothing is built while the input method is not active for this view, and updatePending
        // stays set.
        if (!value.isActive(view)) {
            return;
        }
        float[] matrixValues;
        // The provider fills the shared array, the transformer maps that array to screen
        // coordinates in place, and the result is copied into the platform Matrix.
        this.matrixProvider.invoke(new FloatMatrix(matrixValues = this.matrixValues));
        this.transformer.localToScreen(matrixValues);
        Matrix matrix = this.matrix;
        MatrixUtils.setFrom(matrix, matrixValues);
        PlanSnapshot textFieldValue = this.textFieldValue;
        textFieldValue.getClass();
        long selection = textFieldValue.selection;
        Handler2 offsetMapping = this.offsetMapping;
        offsetMapping.getClass();
        PlanLayout layoutResult = this.layoutResult;
        layoutResult.getClass();
        MultiParagraphLayout multiParagraph = layoutResult.multiParagraph;
        RectF3 visibleRect = this.visibleRect;
        visibleRect.getClass();
        float bottom = visibleRect.bottom;
        float top = visibleRect.top;
        RectF3 editorRect = this.editorRect;
        editorRect.getClass();
        boolean insertionMarkerEnabled = this.insertionMarkerEnabled;
        boolean characterBoundsEnabled = this.characterBoundsEnabled;
        boolean editorBoundsEnabled = this.editorBoundsEnabled;
        boolean visibleLinesEnabled = this.visibleLinesEnabled;
        CursorAnchorInfo.Builder builder = this.infoBuilder;
        // The builder is reused, so reset drops the marker, bounds and lines from the previous
        // call.
        builder.reset();
        builder.setMatrix(matrix);
        SelectionRange composition = textFieldValue.composition;
        int selectionStart = SelectionRange.start(selection);
        builder.setSelectionRange(selectionStart, SelectionRange.end(selection));
        TextDirectionType rtl = TextDirectionType.Rtl;
        // Flags: 1 = has visible region, 2 = has invisible region, 4 = right-to-left
        if (insertionMarkerEnabled && selectionStart >= 0) {
            int transformed = offsetMapping.originalToTransformed(selectionStart);
            RectF3 cursorRect = layoutResult.getCursorRect(transformed);
            // x is clamped to [0, layout width], where the width is the high 32 bits of the packed
            // size. For example, a cursor at 310 in a layout 300 wide reports 300.
            float x = MathUtils.coerceIn(cursorRect.left, 0.0F, (int) (layoutResult.size >> 32));
            boolean topVisible = RectHelper.contains(visibleRect, x, cursorRect.top);
            boolean bottomVisible = RectHelper.contains(visibleRect, x, cursorRect.bottom);
            int isRtl = layoutResult.getBidiRunDirection(transformed) == rtl ? 1 : 0;
            int flags;
            // Both ends inside gives 1, one end inside gives 1|2 = 3, and neither end inside gives
            // 2.
            if (!topVisible && !bottomVisible) {
                flags = 0;
            } else {
                flags = 1;
            }
            if (!topVisible || !bottomVisible) {
                flags |= 2;
            }
            int markerFlags = isRtl != 0 ? flags | 4 : flags;
            float cursorBottom;
            // The cursor bottom is passed as both the baseline and the bottom.
            builder.setInsertionMarkerLocation(x, cursorRect.top, cursorBottom = cursorRect.bottom, cursorBottom, markerFlags);
        }
        if (characterBoundsEnabled) {
            int end;
            int start;
            if (composition != null) {
                long packed = composition.packed;
                start = SelectionRange.start(packed);
                end = SelectionRange.end(packed);
            } else {
                start = -1;
                end = -1;
            }
            // Bounds are sent only for a non-empty composing range. With no composition, both ends
            // are -1 and this block is skipped.
            if (start >= 0 && start < end) {
                builder.setComposingText(start, textFieldValue.annotatedString.text.subSequence(start, end));
                int startTransformed = offsetMapping.originalToTransformed(start);
                int endTransformed = offsetMapping.originalToTransformed(end);
                // Four values (left, top, right, bottom) per character
                float[] bounds = new float[endTransformed - startTransformed << 2];
                multiParagraph.fillBounds(Lazy.packRange(startTransformed, endTransformed), bounds);
                for (; start < end; start++) {
                    int offset = offsetMapping.originalToTransformed(start);
                    int index = offset - startTransformed << 2;
                    float charLeft = bounds[index];
                    float charTop = bounds[index + 1];
                    float charRight = bounds[index + 2];
                    float charBottom = bounds[index + 3];
                    // The visible bit is set when the box overlaps the visible rect under strict
                    // comparisons. The invisible bit is set when either corner lies outside, so a
                    // clipped character gets 3.
                    int charFlags = (visibleRect.left < charRight ? 1 : 0) & (charLeft < visibleRect.right ? 1 : 0) & (top < charBottom ? 1 : 0) & (charTop < bottom ? 1 : 0);
                    if (!RectHelper.contains(visibleRect, charLeft, charTop) || !RectHelper.contains(visibleRect, charRight, charBottom)) {
                        charFlags |= 2;
                    }
                    if (layoutResult.getBidiRunDirection(offset) == rtl) {
                        charFlags |= 4;
                    }
                    builder.addCharacterBounds(start, charLeft, charTop, charRight, charBottom, charFlags);
                }
            }
        }
        int sdk = Build.VERSION.SDK_INT;
        // Editor bounds need API 33, and visible lines need API 34.
        if (sdk >= 33 && editorBoundsEnabled) {
            CursorApi33.setEditorBounds(builder, editorRect);
        }
        if (sdk >= 34 && visibleLinesEnabled && !visibleRect.isEmpty()) {
            // With no lines, lastLine is forced to 0. Both y lookups are clamped into [0,
            // lastLine], so the loop adds every line from the first to the last visible one,
            // inclusive.
            int lastLine = multiParagraph.lineCount - 1;
            if (lastLine < 0) {
                lastLine = 0;
            }
            int firstVisible = MathUtils.clamp(multiParagraph.getLineIndexForY(top), 0, lastLine);
            int lastVisible = MathUtils.clamp(multiParagraph.getLineIndexForY(bottom), 0, lastLine);
            if (firstVisible <= lastVisible) {
                while (true) {
                    CursorApi34.addVisibleLine(builder, layoutResult.getLineLeft(firstVisible), multiParagraph.getLineTop(firstVisible), layoutResult.getLineRight(firstVisible), multiParagraph.getLineBottom(firstVisible));
                    if (firstVisible == lastVisible) {
                        break;
                    }
                    firstVisible++;
                }
            }
        }
        CursorAnchorInfo info = builder.build();
        ((InputMethodManager) inputMethodManager.getValue()).updateCursorAnchorInfo(view, info);
        // The flag is cleared only after the info has been sent.
        this.updatePending = false;
    }
}
