/*
 * Turns an integer id from the UI into a navigation or preference change for one page of a
 * RouteController, with kind choosing the action. Kinds 0, 2 and 4 treat the id as a line id, and
 * kinds 1, 3 and the default treat it as a group id. The cases read shared AppState or the
 * controller's fare state. They write only through controller.routeState or setPreference, and
 * each returns Unit.
 */
package unnamed;

import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;

public final class PageStateUpdater implements ActionCallback {
   public final byte kind;
   public final RouteController controller;
   public final ScreenTitle pageKey;

   public PageStateUpdater(RouteController controller, ScreenTitle pageKey, byte kind) {
      this.kind = kind;
      this.controller = controller;
      this.pageKey = pageKey;
   }

   @Override
   public final Object invoke(Object input) {
      byte kind = this.kind;
      // index, entries and loaded are scratch values for cases 3 and 4. entries starts as the
      // empty list, so a missing group or snapshot falls through as an empty list and changes
      // nothing.
      int index = 0;
      List entries = EmptyCollections.LIST;
      List loaded = null;
      Unit unit = Unit.INSTANCE;
      ScreenTitle pageKey = this.pageKey;
      RouteController controller = this.controller;
      // Each case unboxes value into an int, so a null input throws NullPointerException. The
      // pageKey.getClass() calls that follow only null-check the page key.
      Integer value = (Integer) input;
      switch (kind) {
         case 0: {
            int networkLineId = value;
            pageKey.getClass();
            AppState state = AppState.INSTANCE;
            // The METRO select event is pushed only when the line id exists in the current
            // network, and unknown ids are ignored.
            if (AppState.getInstance().network.findLine(networkLineId) != null) {
               controller.routeState.push(pageKey, new SelectEvent(networkLineId, SelectionSource.METRO), (Long) null);
            }
            return unit;
         }
         case 1: {
            int networkGroupId = value;
            pageKey.getClass();
            controller.routeState.push(pageKey, new SelectEvent(networkGroupId), (Long) null);
            return unit;
         }
         case 2: {
            int networkLineId = value;
            pageKey.getClass();
            NavStackManager routeState = controller.routeState;
            routeState.getClass();
            // Only the entry returned by ListUtils.firstOrNull for this page's stack is inspected.
            // If it is not a LineDetailRoute, nothing changes.
            RouteBase top = (RouteBase) ListUtils.firstOrNull(routeState.getStack(pageKey));
            if (top instanceof LineDetailRoute) {
               LineDetailRoute detail = (LineDetailRoute) top;
               if (detail.presentation == RoutePresentation.DETAIL && detail.lineId != networkLineId) {
                  routeState.replaceTop(pageKey, new LineDetailRoute(networkLineId));
               }
            }
            return unit;
         }
         case 3: {
            int networkGroupId = value;
            pageKey.getClass();
            AppState state = AppState.INSTANCE;
            ArrayList groups = (ArrayList) AppState.getInstance().network.groups;
            int size = groups.size();
            Object candidate;
            // A linear search for the first group whose id matches. candidate ends as null when
            // the index runs past the last group, which also covers an empty group list.
            do {
               if (index >= size) {
                  candidate = null;
                  break;
               }

               candidate = groups.get(index);
               index++;
            } while (((RouteGroup) candidate).id != networkGroupId);

            RouteGroup group = (RouteGroup) candidate;
            if (group != null) {
               loaded = group.lines;
            }

            if (loaded != null) {
               entries = loaded;
            }

            // The METRO preference is set as soon as one line list in the group has two or more
            // entries. For example, lists of sizes 1, 1 and 3 qualify at the third, while lists
            // that all have size 1 return without any change.
            if (!entries.isEmpty()) {
               Iterator iterator = entries.iterator();
               do {
                  if (!iterator.hasNext()) {
                     return unit;
                  }
               } while (((List) iterator.next()).size() < 2);

               controller.setPreference(pageKey, networkGroupId, RoutePresentation.METRO);
            }
            return unit;
         }
         case 4: {
            int networkLineId = value;
            pageKey.getClass();
            // A null snapshot leaves entries empty, so no preference is set.
            RouteSnapshot snapshot = (RouteSnapshot) controller.fareState.state.getValue();
            if (snapshot != null) {
               loaded = snapshot.lines;
            }

            if (loaded != null) {
               entries = loaded;
            }

            if (!entries.isEmpty()) {
               // Each line with the matching id has its segments scanned. The first segment with
               // at least two entries sets the NETWORK preference and returns. Otherwise the
               // labelled continue moves on to the next line, and a line with no segments is
               // skipped the same way.
               lines:
               for (NetworkLine line : (List<NetworkLine>) entries) {
                  if (line.id == networkLineId) {
                     ArrayList segments = line.segments;
                     if (!segments.isEmpty()) {
                        int count = segments.size();
                        int segmentIndex = 0;
                        Object segment;
                        do {
                           if (segmentIndex >= count) {
                              continue lines;
                           }

                           segment = segments.get(segmentIndex);
                           segmentIndex++;
                        } while (((List) segment).size() < 2);

                        controller.setPreference(pageKey, networkLineId, RoutePresentation.NETWORK);
                        return unit;
                     }
                  }
               }
               return unit;
            }
            return unit;
         }
         default: {
            int networkGroupId = value;
            pageKey.getClass();
            AppState state = AppState.INSTANCE;
            // The NETWORK select event is pushed only for ids present in AppState.networkIds.
            if (AppState.getInstance().networkIds.contains(value)) {
               controller.routeState.push(pageKey, new SelectEvent(networkGroupId, SelectionSource.NETWORK), (Long) null);
            }
            return unit;
         }
      }
   }
}
