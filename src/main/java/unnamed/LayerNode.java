/*
 * Keeps the transform and attachment state of one graphics layer for its owner view. computeMatrix
 * rebuilds a 4x4 matrix from the layer's rotations, scales, translations and pivot only while
 * matrixDirty is set, and getInverseMatrix caches an inverse on top of it. invalidateLayer and
 * setSize mark the node attached, which puts it in one of the owner's layer lists. applyProperties
 * later pushes size, pivot, density, layout direction and the draw listener into the layer,
 * commits it and detaches the node again.
 */
package unnamed;

import android.view.ViewParent;

public final class LayerNode implements LayerListener {
    public LayerImpl layer;
    public final LayerContainer layerContainer;
    public final TransformHolder ownerView;
    public SuspendFunction2 drawBlock;
    public DensityProvider density;
    /**
     * Packed size with the width in the upper 32 bits and the height in the lower 32, both as
     * ints; applyProperties unpacks it that way.
     */
    public long size;
    public final float[] matrix;
    /**
     * Allocated on the first getInverseMatrix call; a NaN first entry records a matrix that could
     * not be inverted.
     */
    public float[] inverseMatrix;
    public boolean matrixDirty;
    public boolean inverseDirty;
    public DensityConverter drawScope;
    public LayoutDirection layoutDirection;
    public final OutlineHolder outline;
    /**
     * Fractional transform origin packed as two floats, x in the high half and y in the low half;
     * applyProperties scales it by the size.
     */
    public long pivot;
    public boolean isAttached;
    public boolean hasPendingUpdate;
    /**
     * Refreshed by computeMatrix so getInverseMatrix can skip the inversion.
     */
    public boolean isIdentity;
    public boolean isDestroyed;
    public int dirtyFlags;
    public Checks layerCache;
    /**
     * Given to the layer on each applyProperties pass.
     */
    public final CacheStoreAction drawListener;

    public LayerNode(
        LayerImpl layer,
        LayerContainer layerContainer,
        TransformHolder ownerView,
        SuspendFunction2 drawBlock,
        DensityProvider density
    ) {
        this.layer = layer;
        this.layerContainer = layerContainer;
        this.ownerView = ownerView;
        this.drawBlock = drawBlock;
        this.density = density;
        size = 9223372034707292159L;
        matrix = FloatMatrix.create();
        drawScope = ComposeUiKt.defaultDensity();
        layoutDirection = LayoutDirection.Ltr;
        outline = new OutlineHolder();
        pivot = TransformOrigin.Center;
        isIdentity = true;
        drawListener = new CacheStoreAction(this, (byte) 2);
    }

    /**
     * When inverseDirty is clear the cached array is returned unchanged, or null if its NaN marker
     * records a failed inversion; otherwise the forward matrix is rebuilt first and then inverted.
     */
    public final float[] getInverseMatrix() {
        float[] inverseMatrix = this.inverseMatrix;
        if (inverseMatrix == null) {
            inverseMatrix = FloatMatrix.create();
            this.inverseMatrix = inverseMatrix;
        }

        if (!inverseDirty) {
            if (Float.isNaN(inverseMatrix[0])) {
                return null;
            }
        } else {
            inverseDirty = false;
            float[] matrix = computeMatrix();
            // An identity matrix is its own inverse, so the forward array itself is returned and
            // nothing is written into inverseMatrix.
            if (isIdentity) {
                return matrix;
            }

            if (!MatrixMath.invertInto(matrix, inverseMatrix)) {
                // The marker makes later clean calls return null without trying the inversion
                // again.
                inverseMatrix[0] = Float.NaN;
                return null;
            }
        }

        return inverseMatrix;
    }

    public final float[] computeMatrix() {
        float[] matrix = this.matrix;

        if (matrixDirty) {
            LayerImpl currentLayer = layer;
            long currentPivot = currentLayer.pivot;
            // An unspecified pivot falls back to the centre of the current size
            if ((0x7fffffff7fffffffL & currentPivot) == 9205357640488583168L) {
                currentPivot = PivotMath.centerOf(OffsetMath.sizeToOffset(size));
            }
            // The pivot is unpacked as two float bit patterns, x from the upper 32 bits and y from
            // the lower 32.
            float centerX = Float.intBitsToFloat((int) (currentPivot >> 32));
            float centerY = Float.intBitsToFloat((int) (currentPivot & 0xffffffffL));

            var graphicsLayer = currentLayer.graphicsLayer;
            float translationX = graphicsLayer.translationX;
            float translationY = graphicsLayer.translationY;
            float rotZ = graphicsLayer.rotationZ;
            float rotX = graphicsLayer.rotationX;
            float rotY = graphicsLayer.rotationY;
            float zoomX = graphicsLayer.scaleX;
            float zoomY = graphicsLayer.scaleY;

            // 0.017453292519943295 is pi/180 and converts degrees to radians; this first angle
            // comes from rotationX, the second from rotationY and the third from rotationZ,
            // whatever the local names say.
            double radiansZ = rotX * 0.017453292519943295;
            float sinDegZ = (float) Math.sin(radiansZ);
            float cosDegZ = (float) Math.cos(radiansZ);
            float negSinDegZ = -sinDegZ;
            // The translation vector (translationX, translationY, 0) is itself rotated by the
            // rotationX and then the rotationY angle, giving shiftedX, rotatedY and shiftedZ for
            // the last column.
            float rotatedY = translationY * cosDegZ - 0.0F * sinDegZ;
            float rotatedZ = 0.0F * cosDegZ + translationY * sinDegZ;
            double radiansX = rotY * 0.017453292519943295;
            float sinDegX = (float) Math.sin(radiansX);
            float cosDegX = (float) Math.cos(radiansX);
            float negSinDegX = -sinDegX;
            float sinZsinX = sinDegZ * sinDegX;
            float sinZcosX = sinDegZ * cosDegX;
            float cosZsinX = cosDegZ * sinDegX;
            float cosZcosX = cosDegZ * cosDegX;
            float shiftedX = rotatedZ * sinDegX + translationX * cosDegX;
            float shiftedZ = rotatedZ * cosDegX + -translationX * sinDegX;
            double radiansY = rotZ * 0.017453292519943295;
            float sinDegY = (float) Math.sin(radiansY);
            float cosDegY = (float) Math.cos(radiansY);
            float negSinDegY = -sinDegY;
            // The m0x entries are scaled by scaleX and the m1x entries by scaleY; the m2x entries
            // stay unscaled.
            float m00 = (sinZsinX * sinDegY + cosDegX * cosDegY) * zoomX;
            float m01 = sinDegY * cosDegZ * zoomX;
            float m02 = (sinDegY * sinZcosX + cosDegY * negSinDegX) * zoomX;
            float m10 = (cosDegY * sinZsinX + negSinDegY * cosDegX) * zoomY;
            float m11 = cosDegZ * cosDegY * zoomY;
            float m12 = (cosDegY * sinZcosX + negSinDegY * negSinDegX) * zoomY;
            float m20 = cosZsinX * 1.0F;
            float m21 = negSinDegZ * 1.0F;
            float m22 = cosZcosX * 1.0F;

            // Column-major 4x4 layout: entries 0 to 11 hold the 3x3 block padded with zeros, and
            // entries 12 to 14 hold the translation.
            if (matrix.length >= 16) {
                float[] array = matrix;
                array[0] = m00;
                array[1] = m01;
                array[2] = m02;
                array[3] = 0.0f;
                array[4] = m10;
                array[5] = m11;
                array[6] = m12;
                array[7] = 0.0f;
                array[8] = m20;
                array[9] = m21;
                array[10] = m22;
                array[11] = 0.0f;
                float negX = -centerX;
                // Moving by minus the pivot, transforming, then adding the pivot back makes
                // rotation and scale act around the pivot; with no rotation, unit scale and
                // translation (5, 3), entry 12 is -cx + 5 + cx = 5 and entry 13 is 3.
                array[12] = m00 * negX - centerY * m10 + shiftedX + centerX;
                array[13] = m01 * negX - centerY * m11 + rotatedY + centerY;
                array[14] = negX * m02 - centerY * m12 + shiftedZ;
                array[15] = 1.0f;
            }

            matrixDirty = false;
            // Recomputed on each rebuild so that getInverseMatrix can take its identity shortcut.
            isIdentity = RouteGraphUtils.isIdentityMatrix(matrix);
        }

        return matrix;
    }

    /**
     * Only the first call after a detach invalidates the owner view; while the node is attached or
     * destroyed, further calls before applyProperties have no effect.
     */
    public final void invalidateLayer() {
        if (!isAttached && !isDestroyed) {
            ownerView.invalidate();
            setAttached(true);
        }
    }

    /**
     * The layer's position and bounds change only when pos differs, but the owner's parent is told
     * of an invalidated descendant on every call.
     */
    public final void setPosition(long pos) {
        if (TransformHolder.needsNudge()) {
            ownerView.nudge(-4.0f);
        }

        LayerImpl layer1 = layer;
        if (!PositionMath.equalsPosition(layer1.position, pos)) {
            layer1.position = pos;

            long size = layer1.size;
            layer1.updateBounds(pos, size);
        }

        ViewParent parent = ownerView.getParent();
        if (parent != null) {
            parent.onDescendantInvalidated(ownerView, ownerView);
        }
    }

    /**
     * An unchanged size is ignored; otherwise the new size is stored and the node is queued
     * through invalidateLayer so that applyProperties can push it.
     */
    public final void setSize(long newSize) {
        if (!SizeHolder.equalsSize(newSize, size)) {
            if (TransformHolder.needsNudge()) {
                ownerView.nudge(-4.0f);
            }

            size = newSize;
            invalidateLayer();
        }
    }

    /**
     * Attaching adds the node to the primary list, or to the lazily created secondary list when
     * useSecondary is set. Detaching removes it from both lists only when useSecondary is clear;
     * with it set, detaching changes no list.
     */
    public final void setAttached(boolean attached) {
        if (attached != isAttached) {
            isAttached = attached;
            TransformHolder containerLayer = ownerView;
            LayerList layerList = containerLayer.primaryList;
            boolean useSecondary = containerLayer.useSecondary;

            if (!attached) {
                if (!useSecondary) {
                    layerList.remove(this);

                    LayerList secondaryList = containerLayer.secondaryList;
                    if (secondaryList != null) {
                        secondaryList.remove(this);
                    }
                }
            } else if (!useSecondary) {
                layerList.add(this);
            } else {
                LayerList secondaryList = containerLayer.secondaryList;
                if (secondaryList == null) {
                    secondaryList = new LayerList();
                    containerLayer.secondaryList = secondaryList;
                }
                secondaryList.add(this);
            }
        }
    }

    public final void applyProperties() {
        TransformHolder.needsNudge();

        // Only attached nodes, queued by invalidateLayer or setSize, are pushed to the layer.
        if (isAttached) {
            // This check must run before the size copy below, which makes the two sizes equal; the
            // pivot is therefore rescaled only when the size really changes and the origin is not
            // the centre.
            if (!TransformOrigin.equalsPacked(pivot, TransformOrigin.Center) && !SizeHolder.equalsSize(layer.size, size)) {
                LayerImpl lyr = layer;
                // Fractional origin times pixel size: an origin of (0.25, 1.0) at a size of 200 by
                // 100 gives a pivot of (50, 100).
                float newPivotX = Float.intBitsToFloat((int) (pivot >> 32)) * (float) (int) (size >> 32);
                float newPivotY = Float.intBitsToFloat((int) (pivot & 0xFFFFFFFFL)) * (float) (int) (size & 0xFFFFFFFFL);

                long packedPivot = ((long) Float.floatToRawIntBits(newPivotX) << 32) |
                    ((long) Float.floatToRawIntBits(newPivotY) & 0xFFFFFFFFL);

                lyr.setPivot(packedPivot);
            }

            LayerImpl layer = this.layer;
            DensityConverter density = this.drawScope;
            LayoutDirection layoutDirection = this.layoutDirection;
            long size = this.size;

            if (!SizeHolder.equalsSize(layer.size, size)) {
                layer.size = size;
                long curPosition = layer.position;
                layer.updateBounds(curPosition, size);

                if (layer.pendingSize == 9205357640488583168L) {
                    layer.outlineDirty = true;
                    layer.refreshOutline();
                }
            }

            layer.density = density;
            layer.layoutDirection = layoutDirection;
            layer.drawListener = drawListener;
            // After the commit the node detaches, so the next invalidateLayer or setSize registers
            // it again.
            layer.commit();
            setAttached(false);
        }
    }

}
