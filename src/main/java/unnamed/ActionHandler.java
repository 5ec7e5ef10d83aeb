/*
 * Acts as a one-argument callback whose work is chosen by the kind byte fixed at construction.
 * Kind 0 toggles a route node and its companion view. Kind 1 feeds a float into a sink. Any other
 * kind draws a bottom line on an image. The target and flag are cast differently for each kind, so
 * a caller must pair each kind with the matching target type.
 */
package unnamed;

public final class ActionHandler implements ActionCallback {
    public final byte kind;
    public final Object target;
    public final boolean flag;

    public ActionHandler(ToggleSpec toggleSpec, boolean flag) {
        this.kind = (byte) 0;
        this.target = toggleSpec;
        this.flag = flag;
    }

    public final Object invoke(Object obj) {
        switch (kind) {
            case 0:
                ToggleTarget toggleTarget = (ToggleTarget) obj;
                ToggleSpec toggleSpec = (ToggleSpec) target;
                RouteNode routeNode = toggleSpec.first;
                boolean enabled = flag;
                routeNode.setEnabled(enabled);
                toggleSpec.second.setVisible(enabled);
                return new ToggleResult(toggleTarget, toggleSpec);
            // The sink gets 1.0 when flag is set; otherwise it gets the callback's current number
            // converted to float.
            case 1:
                ((FloatSink) obj).setValue(flag ? 1.0f : ((Number) ((Callback) target).get()).floatValue());
                return Unit.INSTANCE;
            default:
                ImageDrawer imageDrawer = (ImageDrawer) obj;
                SyteVanPalette syteVanPalette = (SyteVanPalette) target;
                boolean highlighted = flag;
                imageDrawer.getClass();
                // The segment start packs x 0 with y equal to height minus px, where height comes
                // from the low 32 bits of packedSize. The size packs the width from the high 32
                // bits with px. For example, if toPx returns 2 and the height is 100, the line
                // starts at y 98.
                float px = imageDrawer.toPx(highlighted ? 2.0f : 1.0f);
                // Draws a line of thickness px along the bottom edge.
                ImageDrawer.drawSegment(imageDrawer, highlighted ? syteVanPalette.accent : syteVanPalette.divider, Float.floatToRawIntBits(Float.intBitsToFloat((int) (imageDrawer.packedSize() & 4294967295L)) - px) & 4294967295L, (((long) Float.floatToRawIntBits(Float.intBitsToFloat((int) (imageDrawer.packedSize() >> 32)))) << 32) | (Float.floatToRawIntBits(px) & 4294967295L), 0.0f, 120);
                return Unit.INSTANCE;
        }
    }

    public ActionHandler(boolean flag, Object target, byte kind) {
        this.kind = kind;
        this.flag = flag;
        this.target = target;
    }
}
