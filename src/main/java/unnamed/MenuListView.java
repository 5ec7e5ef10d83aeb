/*
 * A drop-down list for menus that reports hover enter and exit per item to an optional listener.
 * Its horizontal arrow keys open a submenu or close the menu. The key mapping is fixed at
 * construction from layout direction, and both handlers unwrap a HeaderViewListAdapter to reach
 * the MenuAdapter underneath.
 */
package unnamed;

import android.content.Context;
import android.view.KeyEvent;
import android.view.MotionEvent;
import android.widget.HeaderViewListAdapter;
import android.widget.ListAdapter;

import androidx.appcompat.view.menu.ListMenuItemView;

public final class MenuListView extends DropDownList {
   public Host hoverListener;
   public final byte forwardKey;
   public final byte backKey;
   public MenuEntry hoveredItem;

   public MenuListView(Context context, boolean byHeader) {
      super(context, byHeader);
      // Layout direction 1 is right-to-left. There the left arrow (21) opens a submenu and the
      // right arrow (22) goes back; left-to-right swaps them.
      if (1 == context.getResources().getConfiguration().getLayoutDirection()) {
         forwardKey = 21;
         backKey = 22;
      } else {
         forwardKey = 22;
         backKey = 21;
      }

   }

   @Override
   public final boolean onHoverEvent(MotionEvent event) {
      if (hoverListener != null) {
         ListAdapter adapter = getAdapter();
         int headersCount;
         MenuAdapter wrappedAdapter;
         if (adapter instanceof HeaderViewListAdapter) {
            HeaderViewListAdapter headerAdapter = (HeaderViewListAdapter) adapter;
            headersCount = headerAdapter.getHeadersCount();
            wrappedAdapter = (MenuAdapter) headerAdapter.getWrappedAdapter();
         } else {
            headersCount = 0;
            wrappedAdapter = (MenuAdapter) adapter;
         }

         MenuEntry itemData;
         int rowId;
         // A hover-exit action (10), or a point over no row (pointToPosition gives -1), yields no
         // hovered item.
         if (event.getAction() != 10 && (rowId = pointToPosition((int) event.getX(), (int) event.getY())) != -1) {
            // Header rows come before adapter items. With one header, list row 3 maps to adapter
            // index 2, and a header row gives a negative index and so no item.
            int adapterIndex = rowId - headersCount;
            if (adapterIndex >= 0 && adapterIndex < wrappedAdapter.getCount()) {
               itemData = wrappedAdapter.getItem(adapterIndex);
            } else {
               itemData = null;
            }
         } else {
            itemData = null;
         }

         MenuEntry hovered = hoveredItem;
         // Callbacks fire only on change, exit for the old item before enter for the new one, and
         // the field is updated between them.
         if (hovered != itemData) {
            View2 menu = wrappedAdapter.menu;
            if (hovered != null) {
               hoverListener.onHoverExit(menu, hovered);
            }

            hoveredItem = itemData;
            if (itemData != null) {
               hoverListener.onHoverEnter(menu, itemData);
            }
         }
      }

      return super.onHoverEvent(event);
   }

   @Override
   public final boolean onKeyDown(int keyCode, KeyEvent event) {
      ListMenuItemView itemView = (ListMenuItemView) getSelectedView();
      if (itemView != null) {
         // The forward key is consumed even when the item is disabled or has no submenu, so the
         // list does not handle it further.
         if (keyCode == forwardKey) {
            if (itemView.isEnabled() && itemView.getItemData().hasSubMenu()) {
               performItemClick(itemView, getSelectedItemPosition(), getSelectedItemId());
            }

            return true;
         }

         if (keyCode == backKey) {
            // Going back clears the selection and closes the menu with false instead of passing
            // the key on.
            setSelection(-1);
            ListAdapter adapter = getAdapter();
            MenuAdapter wrapped;
            if (adapter instanceof HeaderViewListAdapter) {
               wrapped = (MenuAdapter) ((HeaderViewListAdapter) adapter).getWrappedAdapter();
            } else {
               wrapped = (MenuAdapter) adapter;
            }

            wrapped.menu.close(false);
            return true;
         }
      }

      return super.onKeyDown(keyCode, event);
   }

   public void setHoverListener(Host listener) {
      hoverListener = listener;
   }
}
