/*
 * Holds nineteen immutable layer drawing parameters, covering transforms, shadow, shape, clipping,
 * colours, blending and outsets, and applies them to a GraphicsLayerNode. create builds a new node
 * from every field and gives it an invalidate block of kind 19. update copies the same fields onto
 * an existing node. It then asks the layer to refresh through that stored block, but only when the
 * node is attached and its coordinator has a layer. equals and hashCode compare values field by
 * field, and toString prints them all with readable forms for the packed values.
 */
package unnamed;

final class GraphicsLayerElement extends ModifierNodeElement {
    public final float scaleX;
    public final float scaleY;
    public final float alpha;
    public final float translationX;
    public final float translationY;
    public final float shadowElevation;
    public final float rotationX;
    public final float rotationY;
    public final float rotationZ;
    public final float cameraDistance;
    /**
     * A packed value, compared through TransformOriginUtils and printed through
     * TransformOriginUtils.describe.
     */
    public final long transformOrigin;
    public final ShapeHolder shape;
    public final boolean clip;
    /**
     * Both shadow colours are packed longs, compared with ColorUtils.areEqual and printed through
     * DefaultShape.colorToString.
     */
    public final long ambientShadowColor;
    public final long spotShadowColor;
    public final int compositingStrategy;
    public final int blendMode;
    public final BlendModeFilter colorFilter;
    public final OutsetsValue outsets;

    public GraphicsLayerElement(float scaleX, float scaleY, float alpha, float translationX, float translationY,
            float shadowElevation, float rotationX, float rotationY, float rotationZ, float cameraDistance,
            long transformOrigin, ShapeHolder shape, boolean clip, long ambientShadowColor, long spotShadowColor,
            int compositingStrategy, int blendMode, BlendModeFilter colorFilter, OutsetsValue outsets) {
        this.scaleX = scaleX;
        this.scaleY = scaleY;
        this.alpha = alpha;
        this.translationX = translationX;
        this.translationY = translationY;
        this.shadowElevation = shadowElevation;
        this.rotationX = rotationX;
        this.rotationY = rotationY;
        this.rotationZ = rotationZ;
        this.cameraDistance = cameraDistance;
        this.transformOrigin = transformOrigin;
        this.shape = shape;
        this.clip = clip;
        this.ambientShadowColor = ambientShadowColor;
        this.spotShadowColor = spotShadowColor;
        this.compositingStrategy = compositingStrategy;
        this.blendMode = blendMode;
        this.colorFilter = colorFilter;
        this.outsets = outsets;
    }

    @Override
    public final boolean equals(Object obj) {
        if (this != obj) {
            if (obj instanceof GraphicsLayerElement) {
                GraphicsLayerElement other = (GraphicsLayerElement) obj;
                // Float.compare treats NaN as equal to NaN and 0.0f as different from -0.0f,
                // unlike ==. So two elements that both hold NaN still compare equal.
                if (Float.compare(this.scaleX, other.scaleX) == 0 && Float.compare(this.scaleY, other.scaleY) == 0
                        && Float.compare(this.alpha, other.alpha) == 0
                        && Float.compare(this.translationX, other.translationX) == 0
                        && Float.compare(this.translationY, other.translationY) == 0
                        && Float.compare(this.shadowElevation, other.shadowElevation) == 0
                        && Float.compare(this.rotationX, other.rotationX) == 0
                        && Float.compare(this.rotationY, other.rotationY) == 0
                        && Float.compare(this.rotationZ, other.rotationZ) == 0
                        && Float.compare(this.cameraDistance, other.cameraDistance) == 0
                        && TransformOriginUtils.areEqual(this.transformOrigin, other.transformOrigin)
                        && RouteUiKt.equalsNullSafe(this.shape, other.shape) && this.clip == other.clip) {
                    long otherAmbient = other.ambientShadowColor;
                    int unspecified = DefaultShape.UNSPECIFIED;
                    // Shape, colour filter and outsets are compared null-safely, so two null
                    // values match.
                    if (ColorUtils.areEqual(this.ambientShadowColor, otherAmbient)
                            && ColorUtils.areEqual(this.spotShadowColor, other.spotShadowColor)
                            && this.compositingStrategy == other.compositingStrategy
                            && this.blendMode == other.blendMode
                            && RouteUiKt.equalsNullSafe(this.colorFilter, other.colorFilter)
                            && RouteUiKt.equalsNullSafe(this.outsets, other.outsets)) {
                        return true;
                    }
                }
            }
            return false;
        }
        return true;
    }

    @Override
    public final ModifierNode create() {
        GraphicsLayerNode node = new GraphicsLayerNode();
        node.scaleX = this.scaleX;
        node.scaleY = this.scaleY;
        node.alpha = this.alpha;
        node.translationX = this.translationX;
        node.translationY = this.translationY;
        node.shadowElevation = this.shadowElevation;
        node.rotationX = this.rotationX;
        node.rotationY = this.rotationY;
        node.rotationZ = this.rotationZ;
        node.cameraDistance = this.cameraDistance;
        node.transformOrigin = this.transformOrigin;
        node.shape = this.shape;
        node.clip = this.clip;
        node.ambientShadowColor = this.ambientShadowColor;
        node.spotShadowColor = this.spotShadowColor;
        node.compositingStrategy = this.compositingStrategy;
        node.blendMode = this.blendMode;
        node.colorFilter = this.colorFilter;
        node.outsets = this.outsets;
        // The node keeps this block, and every later update reuses the same instance when it
        // invalidates the layer.
        node.invalidateAction = new InvalidateBlock(node, (byte) 19);
        return node;
    }

    @Override
    public final void update(ModifierNode modifierNode) {
        // Expects a node made by create, since it casts straight to GraphicsLayerNode.
        GraphicsLayerNode node = (GraphicsLayerNode) modifierNode;
        node.scaleX = this.scaleX;
        node.scaleY = this.scaleY;
        node.alpha = this.alpha;
        node.translationX = this.translationX;
        node.translationY = this.translationY;
        node.shadowElevation = this.shadowElevation;
        node.rotationX = this.rotationX;
        node.rotationY = this.rotationY;
        node.rotationZ = this.rotationZ;
        node.cameraDistance = this.cameraDistance;
        node.transformOrigin = this.transformOrigin;
        node.shape = this.shape;
        node.clip = this.clip;
        node.ambientShadowColor = this.ambientShadowColor;
        node.spotShadowColor = this.spotShadowColor;
        node.compositingStrategy = this.compositingStrategy;
        node.blendMode = this.blendMode;
        node.colorFilter = this.colorFilter;
        node.outsets = this.outsets;
        InvalidateBlock invalidateBlock = node.invalidateAction;
        // While the node is detached, the new values are stored but no layer invalidation is
        // requested.
        if (node.owner.isAttached) {
            LayerOwner layerOwner = NodeChainUtils.requireCoordinator(node, 2).layer;
            if (layerOwner != null) {
                // Passes the node's own invalidate block so the layer reruns it with the updated
                // fields.
                layerOwner.invalidateLayer(invalidateBlock, true);
            }
        }
    }

    @Override
    public final int hashCode() {
        // Folds each field with multiplier 31 in the same order that equals checks them. Outsets
        // are left out, which still keeps equal elements hashing equally.
        int hash = Float.hashCode(this.scaleX) * 31;
        int withScaleY = StringFormat.hashFloat(this.scaleY, hash, 31);
        int withAlpha = StringFormat.hashFloat(this.alpha, withScaleY, 31);
        int withTranslationX = StringFormat.hashFloat(this.translationX, withAlpha, 31);
        int withTranslationY = StringFormat.hashFloat(this.translationY, withTranslationX, 31);
        int withElevation = StringFormat.hashFloat(this.shadowElevation, withTranslationY, 31);
        int withRotationX = StringFormat.hashFloat(this.rotationX, withElevation, 31);
        int withRotationY = StringFormat.hashFloat(this.rotationY, withRotationX, 31);
        int withRotationZ = StringFormat.hashFloat(this.rotationZ, withRotationY, 31);
        int withCamera = StringFormat.hashFloat(this.cameraDistance, withRotationZ, 31);
        int originDefault = TransformOriginUtils.DEFAULT;
        int withOrigin = Formatter2.hashLong(withCamera, 31, this.transformOrigin);
        // 961 = 31 * 31: the render effect slot is always null
        int withClip = Formatter2.hashBoolean((this.shape.hashCode() + withOrigin) * 31, 961, this.clip);
        int unspecified = DefaultShape.UNSPECIFIED;
        // Each shadow colour is folded in as a long, ambient first and then spot.
        int withColors = Formatter2.hashLong(Formatter2.hashLong(withClip, 31, this.ambientShadowColor), 31, this.spotShadowColor);
        int withStrategy = StringFormat.hashInt(this.compositingStrategy, withColors, 31);
        int withBlend = StringFormat.hashInt(this.blendMode, withStrategy, 31);
        BlendModeFilter filter = this.colorFilter;
        // A null colour filter contributes 0, and the sum is multiplied by 31 once more at the
        // end.
        return (withBlend + (filter == null ? 0 : filter.hashCode())) * 31;
    }

    @Override
    public final String toString() {
        String origin = TransformOriginUtils.describe(this.transformOrigin);
        String ambient = DefaultShape.colorToString(this.ambientShadowColor);
        String spot = DefaultShape.colorToString(this.spotShadowColor);
        String strategy = Formatter2.formatValue(this.compositingStrategy, "CompositingStrategy(value=", ")");
        String blend = MatrixUtils.blendModeName(this.blendMode);
        StringBuilder sb = StringFormat.builderOf("GraphicsLayerElement(scaleX=", this.scaleX, ", scaleY=", this.scaleY, ", alpha=");
        StringFormat.appendFloats(sb, this.alpha, ", translationX=", this.translationX, ", translationY=");
        StringFormat.appendFloats(sb, this.translationY, ", shadowElevation=", this.shadowElevation, ", rotationX=");
        StringFormat.appendFloats(sb, this.rotationX, ", rotationY=", this.rotationY, ", rotationZ=");
        StringFormat.appendFloats(sb, this.rotationZ, ", cameraDistance=", this.cameraDistance, ", transformOrigin=");
        sb.append(origin);
        sb.append(", shape=");
        sb.append(this.shape);
        sb.append(", clip=");
        sb.append(this.clip);
        // The render effect is written as the literal text null because no such field exists here.
        sb.append(", renderEffect=null, ambientShadowColor=");
        sb.append(ambient);
        sb.append(", spotShadowColor=");
        StringFormat.appendStrings(sb, spot, ", compositingStrategy=", strategy, ", blendMode=");
        return sb.append(blend).append(", colorFilter=").append(this.colorFilter).append(", outsets=").append(this.outsets).append(")")
                .toString();
    }
}
