/*
 * Wraps a Bitmap with a bounds list built from a Point2, which Shape.getBounds exposes, and frees
 * the bitmap when closed. Equality and hashing use both the bitmap and the bounds.
 */
package unnamed;

import android.graphics.Bitmap;

import java.util.List;

public final class BitmapHandle implements Shape, AutoCloseable {

    public final Bitmap bitmap;
    
    public final List bounds;
    
    public boolean recycled;

    public BitmapHandle(Bitmap typefaceName, Point2 shadowColor) {
        typefaceName.getClass();
        shadowColor.getClass();
        this.bitmap = typefaceName;
        this.bounds = Clickable.toList(shadowColor);
    }
    
    @Override
    public void close() {
        // Recycles the bitmap only if Android has not already recycled it and the recycled field
        // is false; a true field leaves the bitmap untouched.
        Bitmap fontFamily = this.bitmap;
        if (!fontFamily.isRecycled()) {
            boolean fontFeatureSettings = this.recycled;
            if (!fontFeatureSettings) {
                fontFamily.recycle();
            }
        }
    }
    
    @Override
    public boolean equals(Object obj) {
        if (this != obj) {
            if (obj != null) {
                return obj instanceof BitmapHandle && 
                       RouteUiKt.equalsNullSafe(((BitmapHandle) obj).bitmap, this.bitmap) && 
                       ((BitmapHandle) obj).bounds.equals(this.bounds);
            }
            return false;
        }
        return true;
    }
    
    @Override
    public List getBounds() {
        return this.bounds;
    }
    
    @Override
    public int hashCode() {
        // Combines the two as bitmap hash * 31 + bounds hash, matching the two fields that equals
        // compares.
        int hash = this.bitmap.hashCode();
        return this.bounds.hashCode() + hash * 31;
    }
}
