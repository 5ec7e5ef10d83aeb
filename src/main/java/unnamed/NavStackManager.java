/*
 * Keeps one back stack of routes per screen: five StateLists, chosen by the ordinal of a
 * ScreenTitle, with the current screen read from stateProvider. push, popTop and replaceTop change
 * a stack only when its screen is the current one. Each of them first calls syncStack, which
 * rewrites the stack to what trimmedStack derives: the screen's root route followed by the leading
 * routes the screen still allows. resetStack and removeFromStack act on any screen, without that
 * check. popTop and replaceTop leave a one-entry stack alone.
 */
package unnamed;

import java.util.List;
import java.util.ListIterator;

public final class NavStackManager {
   public final StateList initialStack;
   public final StateList firstStack;
   public final StateList secondStack;
   public final StateList thirdStack;
   public final StateList finalStack;
   public final MutableState stateProvider;

   /**
    * Ordinals 0 to 4 map to initialStack through finalStack. Any other ordinal goes to
    * AppLogger.unreachable and yields null.
    */
   public final List selectStack(ScreenTitle screen) {
      int ordinal = screen.ordinal();
      if(ordinal != 0) {
         if(ordinal != 1) {
            if(ordinal != 2) {
               if(ordinal != 3) {
                  if(ordinal == 4) {
                     return this.finalStack;
                  } else {
                     AppLogger.unreachable();
                     return null;
                  }
               } else {
                  return this.thirdStack;
               }
            } else {
               return this.secondStack;
            }
         } else {
            return this.firstStack;
         }
      } else {
         return this.initialStack;
      }
   }

   /**
    * The stack is rewritten only when trimmedStack returns a different list object. Using clear
    * and then addAll keeps the same StateList instance in place.
    */
   public final void syncStack(ScreenTitle screen) {
      List stack = this.selectStack(screen);
      List trimmed = this.trimmedStack(screen);
      if(stack != trimmed) {
         StateList stateList = (StateList)stack;
         stateList.clear();
         stateList.addAll(trimmed);
      }

   }

   /**
    * Returns false without any change in these cases: the screen is not current, the screen does
    * not allow the route, expectedTop is given but is not the top entry, or the route is already
    * on top. The last case means a repeated push is ignored.
    */
   public final boolean push(ScreenTitle screen, RouteBase route, RouteBase expectedTop) {
      screen.getClass();
      route.getClass();
      if(this.getCurrentState() == screen && CapabilityFilter.isAllowed(screen, route)) {
         this.syncStack(screen);
         List stack = this.selectStack(screen);
         if(expectedTop != null && !RouteUiKt.equalsNullSafe(ListUtil.lastOrNull(stack), expectedTop) || RouteUiKt.equalsNullSafe(ListUtil.lastOrNull(stack), route)) {
            return false;
         }

         stack.add(route);
         return true;
      } else {
         return false;
      }
   }

   public final boolean popTop(ScreenTitle screen) {
      screen.getClass();
      // Removes the top route only when more than one entry remains after syncing, so the root is
      // never popped.
      if(this.getCurrentState() == screen) {
         this.syncStack(screen);
         List stack = this.selectStack(screen);
         if(((StateList)stack).contents.size() > 1) {
            CollectionUtil2.removeLast(stack);
            return true;
         }
      }

      return false;
   }

   public final boolean replaceTop(ScreenTitle screen, RouteBase route) {
      screen.getClass();
      // Swaps the top entry for route after syncing. A stack holding only its root is left
      // unchanged, and false is returned.
      if(this.getCurrentState() == screen && CapabilityFilter.isAllowed(screen, route)) {
         this.syncStack(screen);
         StateList stack = (StateList)this.selectStack(screen);
         PersistentList contents = stack.contents;
         if(contents.size() > 1) {
            stack.set(contents.size() - 1, route);
            return true;
         }
      }

      return false;
   }

   /**
    * Returns true when the stack was changed. A stack that is already exactly [root] is left as it
    * is, and false is returned.
    */
   public final boolean resetStack(ScreenTitle screen) {
      screen.getClass();
      RouteBase root = screen.rootRoute;
      List stack = this.selectStack(screen);
      StateList stateList = (StateList)stack;
      boolean atRoot;
      if(stateList.contents.size() == 1 && RouteUiKt.equalsNullSafe(ListUtil.first((List)stack), root)) {
         atRoot = true;
      } else {
         atRoot = false;
      }

      if(!atRoot) {
         stateList.clear();
         stateList.add(root);
      }

      return true ^ atRoot;
   }

   public final ScreenTitle getCurrentState() {
      return (ScreenTitle)this.stateProvider.getValue();
   }

   public final List getStack(ScreenTitle screen) {
      screen.getClass();
      return this.selectStack(screen);
   }

   /**
    * Works on a copy made by ListUtil.toList and never changes the stack itself. A stack whose
    * first entry is not the root collapses to [root].
    */
   public final List trimmedStack(ScreenTitle screen) {
      screen.getClass();
      List routes = ListUtil.toList(this.selectStack(screen));
      RouteBase root = screen.rootRoute;
      if(RouteUiKt.equalsNullSafe(ListUtil.first(routes), root)) {
         int count = routes.size();

         // Index of the first route this screen does not allow, or -1.
         int firstDisallowed = -1;
         // Scanning starts at 1 because the root is always kept. For [root, A, B, C] with B
         // disallowed, the index is 2 and take keeps [root, A].
         for(int index = 1; index < count; ++index) {
            if(!CapabilityFilter.isAllowed(screen, (RouteBase)routes.get(index))) {
               firstDisallowed = index;
               break;
            }
         }

         if(firstDisallowed >= 0) {
            count = firstDisallowed;
         } else {
            count = routes.size();
         }

         routes = ListUtil.take(routes, count);
         if(routes.isEmpty()) {
            return Clickable.listOf(root);
         } else {
            return routes;
         }
      } else {
         return Clickable.listOf(root);
      }
   }

   public NavStackManager(MutableState stateProvider, StateList initialStack, StateList firstStack, StateList secondStack, StateList thirdStack, StateList finalStack) {
      // Each getClass call throws NullPointerException for a null argument before any field is
      // set.
      stateProvider.getClass();
      initialStack.getClass();
      firstStack.getClass();
      secondStack.getClass();
      thirdStack.getClass();
      finalStack.getClass();
      this.initialStack = initialStack;
      this.firstStack = firstStack;
      this.secondStack = secondStack;
      this.thirdStack = thirdStack;
      this.finalStack = finalStack;
      this.stateProvider = stateProvider;
   }

   /**
    * Removes the first entry equal to route and everything above it: removing B from [root, A, B,
    * C] pops C and then B, leaving [root, A]. A route that is not found changes nothing. A match
    * at index 0 resets the stack to its root.
    */
   public final void removeFromStack(ScreenTitle screen, RouteBase route) {
      screen.getClass();
      route.getClass();
      List stack = this.selectStack(screen);
      PersistentList contents = ((StateList)stack).contents;
      ListIterator iterator = contents.listIterator();

      int index = 0;
      while(true) {
         ListIter listIter = (ListIter)iterator;
         if(!listIter.hasNext()) {
            index = -1;
            break;
         }

         if(RouteUiKt.equalsNullSafe((RouteBase)listIter.next(), route)) {
            break;
         }

         ++index;
      }

      if(index >= 0) {
         if(index == 0) {
            this.resetStack(screen);
            return;
         }

         while(stack.size() > index) {
            CollectionUtil2.removeLast(stack);
         }
      }

   }
}
