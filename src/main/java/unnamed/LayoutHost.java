/*
 * Constraints that can also reach their panel, parent host, span count and style, and that accept
 * layout requests.
 */
package unnamed;

public interface LayoutHost extends Constraints {
   LayoutPanel getPanel();

   LayoutHost getParentHost();

   int getSpanCount();

   LayoutStyle getStyle();

   void invalidateLayout();

   void onDetach();

   void requestLayout();

   void setListener(LayoutListener listener);
}
