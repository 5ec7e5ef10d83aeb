/*
 * A callback whose behaviour is fixed by the constructor that built it. Mode 0 passes a
 * ResolveInfo, flag, label and timestamp to a handler, then closes the argument it receives. Mode
 * 1 fills a ComposerScope with a header group, one item per list entry and a disclaimer group. The
 * three Object fields hold different types in each mode, so the casts in invoke only hold when
 * mode matches the constructor that set them.
 */
package unnamed;

import android.content.Context;
import android.content.pm.ResolveInfo;

import java.util.ArrayList;

public final class ContextTask implements ActionCallback {
   public final byte mode;
   public final Object primary;
   public final Object secondary;
   public final boolean flag;
   public final Object tertiary;
   public final long timestamp;

   /**
    * Mode 0: primary is the Context, secondary the ResolveInfo, tertiary the label.
    */
   public ContextTask(Context context, ResolveInfo info, boolean flag, String label, long timestamp) {
      this.mode = 0;
      this.primary = context;
      this.secondary = info;
      this.flag = flag;
      this.tertiary = label;
      this.timestamp = timestamp;
   }

   /**
    * Mode 1: primary is the shown list, secondary the trip detail, tertiary the palette.
    */
   public ContextTask(ArrayList current, ResolvedTripDetail detail, boolean flag, long timestamp, ThemePalette palette) {
      this.mode = 1;
      this.primary = current;
      this.secondary = detail;
      this.flag = flag;
      this.timestamp = timestamp;
      this.tertiary = palette;
   }

   @Override
   public final Object invoke(Object arg) {
      if (this.mode != 0) {
         ArrayList current = (ArrayList) this.primary;
         ResolvedTripDetail detail = (ResolvedTripDetail) this.secondary;
         ThemePalette palette = (ThemePalette) this.tertiary;
         ComposerScope scope = (ComposerScope) arg;
         ContentLambda4 content = new ContentLambda4(detail, this.flag);
         // The header group, the item block and the disclaimer group are added in this order.
         ComposerScope.group(scope, "identity", new KeyedLambda(-93934987, true, content), 2);
         FlowOperator useKey = new FlowOperator((byte) 12);
         // The size is read once here, so the item count is the number of entries present when
         // this call runs.
         int size = current.size();
         ListFunction keyFunction = new ListFunction(useKey, current);
         ListFunction typeFunction = new ListFunction(current, (byte) 5);
         ItemLambda item = new ItemLambda(current, current, detail, this.timestamp, this.flag);
         scope.items(size, keyFunction, typeFunction, new KeyedLambda(2039820996, true, item));
         Disclaimer disclaimer = new Disclaimer(palette, (byte) 3);
         ComposerScope.group(scope, "schedule-disclaimer", new KeyedLambda(-138446356, true, disclaimer), 2);
         return Unit.INSTANCE;

      } else {
         Context context = (Context) this.primary;
         ResolveInfo info = (ResolveInfo) this.secondary;
         String label = (String) this.tertiary;
         Closeable2 closeable = (Closeable2) arg;
         // The handler runs before close, so the argument is still open while it works. The
         // timestamp is wrapped in ScaleMath first.
         IndexOverflow.INSTANCE.handle(context, info, this.flag, label, new ScaleMath(this.timestamp));
         closeable.close();
         return Unit.INSTANCE;

      }
   }
}
