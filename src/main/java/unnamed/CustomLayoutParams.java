/*
 * Margin layout params that also carry an integer order and a byte gravity. Each constructor
 * mirrors one MarginLayoutParams constructor.
 */
package unnamed;

import android.content.Context;
import android.util.AttributeSet;
import android.view.ViewGroup;

public final class CustomLayoutParams extends ViewGroup.MarginLayoutParams {
    public int order;
    public byte gravity;

    public CustomLayoutParams(CustomLayoutParams source) {
        // Margins come through super. Only order is copied from the source, so gravity stays 0.
        super(source);
        this.order = 0;
        this.order = source.order;
    }

    public CustomLayoutParams(ViewGroup.LayoutParams params) {
        super(params);
        this.order = 0;
    }

    public CustomLayoutParams(int i, int i2) {
        super(i, i2);
    }

    public CustomLayoutParams(Context context, AttributeSet attributeSet) {
        super(context, attributeSet);
    }
}
