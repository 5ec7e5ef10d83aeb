/*
 * Packs one of three actions into a single callback, chosen by the opType that the constructor
 * sets. Case 0 draws an image in a draw scope after translating the canvas by an origin, and
 * undoes the translation in a finally block. Case 1 draws a scaled rectangle, then draws each
 * cached tile bitmap mapped into page coordinates, skipping tiles that lie fully outside the
 * drawer. Case 2 fills a float array with a left, top, right, bottom box for each character of a
 * clamped range. It then shifts those boxes vertically. Its arrayIndex and lineOffset boxes are
 * read and advanced on every call, so successive invocations append to the array and stack their
 * boxes.
 */
package unnamed;

import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.RectF;
import android.text.Layout;

import java.util.List;

public final class DrawCommand implements ActionCallback {
    public final byte opType;
    /**
     * Reused per case: the image offset in case 0, the first drawRect argument in case 1, and a
     * packed start/end character range in case 2.
     */
    public final long offset;
    public final Object source;
    public final Object data;
    public final Object extra;

    /**
     * opType 0: source holds the translation origin, data holds the image reference and extra
     * holds the blend filter.
     */
    public DrawCommand(RectF2 origin, ValueHolder4 imageRef, long offset, BlendModeFilter filter) {
        this.opType = 0;
        this.source = origin;
        this.data = imageRef;
        this.offset = offset;
        this.extra = filter;
    }

    public DrawCommand(PageSource pageSource, long offset, List entries, Paint paint) {
        this.opType = 1;
        this.source = pageSource;
        this.offset = offset;
        this.data = entries;
        this.extra = paint;
    }

    /**
     * opType 2: rects is the output array, and arrayIndex and lineOffset are mutable boxes that
     * each invoke reads and then advances.
     */
    public DrawCommand(long offset, float[] rects, IntBox arrayIndex, FloatBox lineOffset) {
        this.opType = 2;
        this.offset = offset;
        this.source = rects;
        this.data = arrayIndex;
        this.extra = lineOffset;
    }

    @Override
    public final Object invoke(Object object) {
        switch (this.opType) {
            case 0: {
                DrawScope drawScope = (DrawScope) object;
                RectF2 rectF2 = (RectF2) this.source;
                ValueHolder4 valueholder = (ValueHolder4) this.data;
                long offset = this.offset;
                BlendModeFilter blendModeFilter = (BlendModeFilter) this.extra;
                float dx = rectF2.x;
                float dy = rectF2.y;
                drawScope.begin();
                RenderNode renderNode = drawScope.renderNode;
                CanvasScope canvasScope = renderNode.canvasHolder;
                ((CanvasTransform) canvasScope.canvas).translate(dx, dy);
                // The finally restores the translation even if drawing throws, so later drawing on
                // the same canvas is not left shifted by dx, dy.
                try {
                    ImageHolder imageHolder = (ImageHolder) valueholder.value;
                    ImageDrawer.drawImage$default(drawScope, imageHolder, offset, 0L, 0.0f, blendModeFilter, 0, 890);
                } finally {
                    ((CanvasTransform) renderNode.canvasHolder.canvas).translate(-dx, -dy);
                }
                return Unit.INSTANCE;
            }
            case 1: {
                ImageDrawer imageDrawerWrapper = (ImageDrawer) object;
                PageSource pageSource = (PageSource) this.source;
                List list = (List) this.data;
                Paint paint = (Paint) this.extra;
                // packedSize holds two ints, the first in the high 32 bits and the second in the
                // low 32. topLeft holds two float bit patterns packed the same way.
                long packedSize = pageSource.getMetrics().packedSize;
                long topLeft = pageSource.getVisibleBounds();
                float scale = pageSource.getMetrics().scale;
                // A zero packed size draws nothing at all.
                if (!SizeHolder.isEqual(packedSize, 0L)) {
                    int leftBits = (int) (topLeft >> 32);
                    // These checks drop NaN and infinite coordinates: NaN fails the <= comparison,
                    // and infinity exceeds Float.MAX_VALUE.
                    if (Math.abs(Float.intBitsToFloat(leftBits)) <= Float.MAX_VALUE) {
                        int topBits = (int) (topLeft & 0xffffffffL);
                        if (Math.abs(Float.intBitsToFloat(topBits)) <= Float.MAX_VALUE) {
                            float width = (int) (packedSize >> 32);
                            float height = (int) (packedSize & 0xffffffffL);
                            // Both sizes are scaled and repacked as float bits. For example, width
                            // 100, height 50 and scale 2 pack 200f high and 100f low.
                            long scaledWidthBits = Float.floatToRawIntBits(width * scale);
                            int scaledHeightBits = Float.floatToRawIntBits(height * scale);
                            // Masking the height bits with 0xffffffffL stops sign extension of a
                            // negative bit pattern from overwriting the width half.
                            ImageDrawer.drawRect$default(imageDrawerWrapper, this.offset, topLeft, scaledWidthBits << 32 | scaledHeightBits & 0xffffffffL, 0.0f, 120);
                            Canvas canvas = CanvasFactory.toNativeCanvas(imageDrawerWrapper.getTarget().getSurface());
                            for (CacheEntry3 cacheEntry3 : (List<CacheEntry3>) list) {
                                Bounds bounds = cacheEntry3.bounds;
                                // Tiles with an overlay are widened slightly on inner edges to hide seams
                                float inset;
                                if (cacheEntry3.overlay == null) {
                                    inset = 0.0f;
                                } else {
                                    inset = 0.75f;
                                }
                                float boundsLeft = bounds.left;
                                // Tile bounds are in unscaled page units: each edge is scaled and
                                // then offset by topLeft. Inner edges (left or top above 0, right
                                // or bottom below the full width or height) move outward by the
                                // inset. Example: an overlay tile with bounds.left 10, scale 2 and
                                // a left of 0 starts at 20 - 0.75 = 19.25.
                                float left = boundsLeft * scale + Float.intBitsToFloat(leftBits) - (boundsLeft > 0.0f ? inset : 0.0f);
                                float boundsTop = bounds.top;
                                float top = boundsTop * scale + Float.intBitsToFloat(topBits) - (boundsTop > 0.0f ? inset : 0.0f);
                                float boundsRight = bounds.right;
                                float right = boundsRight * scale + Float.intBitsToFloat(leftBits) + (boundsRight < width ? inset : 0.0f);
                                float boundsBottom = bounds.bottom;
                                float bottom = boundsBottom * scale + Float.intBitsToFloat(topBits);
                                // The bottom edge gets the inset only when the tile's bottom lies
                                // inside the page; inset is not read after this point.
                                if (!(boundsBottom < height)) {
                                    inset = 0.0f;
                                }
                                RectF rectF = new RectF(left, top, right, bottom + inset);
                                // A tile is drawn only if its rectangle overlaps the area from 0
                                // to the drawer's size. That size is packed like topLeft, as two
                                // float bit patterns.
                                if (!(rectF.right <= 0.0f) && !(rectF.bottom <= 0.0f)
                                        && !(rectF.left >= Float.intBitsToFloat((int) (imageDrawerWrapper.getSize() >> 32)))
                                        && !(rectF.top >= Float.intBitsToFloat((int) (imageDrawerWrapper.getSize() & 0xffffffffL)))) {
                                    // The null source rect draws the whole bitmap, scaled into
                                    // rectF.
                                    canvas.drawBitmap(cacheEntry3.bitmap, null, rectF, paint);
                                }
                            }
                        }
                    }
                }
                return Unit.INSTANCE;
            }
            default: {
                TextSelection selection = (TextSelection) object;
                float[] fArray = (float[]) this.source;
                IntBox arrayIndex = (IntBox) this.data;
                FloatBox lineOffset = (FloatBox) this.extra;
                int startIndex = selection.startIndex;
                TextLayoutInfo info = selection.info;
                int endIndex = selection.endIndex;
                long range = this.offset;
                // The selection's indices are clamped to the packed range, taking the larger start
                // and the smaller end. For example, a selection of 5..20 and a range of 8..15 give
                // 8..15.
                int start = startIndex > ScaleMath.start(range) ? selection.startIndex : ScaleMath.start(range);
                int end = endIndex >= ScaleMath.end(range) ? ScaleMath.end(range) : endIndex;
                // The clamped indices are converted with offsetAt, and only the converted offsets
                // are validated below.
                long packedPair = Intrinsics.packRange(selection.offsetAt(start), selection.offsetAt(end));
                int arrayStart = arrayIndex.value;
                LayoutHelper helper = info.helper;
                int startOffset = ScaleMath.start(packedPair);
                int endOffset = ScaleMath.end(packedPair);
                Layout layout = helper.layout;
                int length = layout.getText().length();
                // Each failed check below goes to Preconditions.throwIllegalArgument. Together
                // they require 0 <= start < length and start < end <= length, so an empty range is
                // rejected.
                if (startOffset < 0) {
                    Preconditions.throwIllegalArgument("startOffset must be > 0");
                }
                if (startOffset >= length) {
                    Preconditions.throwIllegalArgument("startOffset must be less than text length");
                }
                if (endOffset <= startOffset) {
                    Preconditions.throwIllegalArgument("endOffset must be greater than startOffset");
                }
                if (endOffset > length) {
                    Preconditions.throwIllegalArgument("endOffset must be smaller or equal to text length");
                }
                // There must be four floats per character after arrayStart; for example, offsets
                // 3..7 need 16 free slots.
                if (fArray.length - arrayStart < (endOffset - startOffset) * 4) {
                    Preconditions.throwIllegalArgument("array.size - arrayStart must be greater or equal than (endOffset - startOffset) * 4");
                }
                int lineForOffset = helper.getLineForOffset(startOffset);
                // endOffset is exclusive, so the last line is taken from the final character at
                // endOffset - 1.
                int lastLine = helper.getLineForOffset(endOffset - 1);
                CharPositionCalculator calculator = new CharPositionCalculator(helper);
                int position = arrayStart;
                // Visits every line from the first covered line to the last, clipping the
                // character span to each line's start and end.
                if (lineForOffset <= lastLine) {
                    while (true) {
                        int lineStart = layout.getLineStart(lineForOffset);
                        int lineEnd = helper.getLineEnd(lineForOffset);
                        int charStart = Math.max(startOffset, lineStart);
                        int charEnd = Math.min(endOffset, lineEnd);
                        float lineTop = helper.getLineTop(lineForOffset);
                        float lineBottom = helper.getLineBottom(lineForOffset);
                        // Paragraph direction 1 is Layout.DIR_LEFT_TO_RIGHT.
                        boolean leftToRight = layout.getParagraphDirection(lineForOffset) == 1;
                        for (int i = charStart; i < charEnd; i++) {
                            boolean rtlCharAt = layout.isRtlCharAt(i);
                            float lineLeft;
                            float lineRight;
                            // For a right-to-left character the position at i is the right edge
                            // and the position at i + 1 is the left edge. The last argument to
                            // positionAt depends on whether the character's direction matches the
                            // paragraph's.
                            if (leftToRight) {
                                if (!rtlCharAt) {
                                    lineLeft = calculator.positionAt(i, false, false, true);
                                    lineRight = calculator.positionAt(i + 1, true, true, true);
                                } else if (rtlCharAt) {
                                    lineRight = calculator.positionAt(i, false, false, false);
                                    lineLeft = calculator.positionAt(i + 1, true, true, false);
                                } else {
                                    lineLeft = calculator.positionAt(i, false, false, false);
                                    lineRight = calculator.positionAt(i + 1, true, true, false);
                                }
                            } else if (rtlCharAt) {
                                lineRight = calculator.positionAt(i, false, false, true);
                                lineLeft = calculator.positionAt(i + 1, true, true, true);
                            } else {
                                lineLeft = calculator.positionAt(i, false, false, false);
                                lineRight = calculator.positionAt(i + 1, true, true, false);
                            }
                            // Each character writes four floats, left, top, right and bottom, and
                            // advances position by 4.
                            fArray[position] = lineLeft;
                            fArray[position + 1] = lineTop;
                            fArray[position + 2] = lineRight;
                            fArray[position + 3] = lineBottom;
                            position += 4;
                        }
                        if (lineForOffset == lastLine) {
                            break;
                        }
                        lineForOffset++;
                    }
                }
                // line marks the end of this call's block: arrayStart plus four floats per
                // character. For example, arrayStart 8 and 4 characters give 24.
                int line = arrayStart + 4 * ScaleMath.length(packedPair);
                // Adds the accumulated lineOffset to the top and bottom of each box, so that boxes
                // written by successive calls stack vertically.
                for (int i4 = arrayStart; i4 < line; i4 += 4) {
                    int i5 = i4 + 1;
                    float top = fArray[i5];
                    float shift = lineOffset.value;
                    fArray[i5] = top + shift;
                    fArray[i4 + 3] += shift;
                }
                // Advancing the shared index makes the next invocation append after these boxes.
                arrayIndex.value = line;
                // The shift grows by this layout's verticalPadding, ready for the next call.
                float nextOffset = lineOffset.value + info.verticalPadding;
                lineOffset.value = nextOffset;
                return Unit.INSTANCE;
            }
        }
    }
}
