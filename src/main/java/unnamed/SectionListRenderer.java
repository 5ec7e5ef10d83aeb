/*
 * Fills an sy1 scope with keyed entries in a fixed order: an optional nearby block, an optional
 * recent block, then one header and one item run per section. Headers go through sy1.f0 with a
 * string key and content wrapped in ma0. Item runs go through scope.g0 with a count plus key, type
 * and row blocks built over the same list. The byte given to each block selects its variant, and
 * nearby, recent and section lists use different values.
 */
package unnamed;

import java.util.ArrayList;
import java.util.List;

public final class SectionListRenderer implements bc1 {
   public final boolean hasNearby;
   public final List nearbyItems;
   public final boolean hasNearbyAction;
   public final boolean hasRecent;
   public final List recentItems;
   public final ArrayList sections;
   public final float padding;
   public final boolean showHeaders;
   public final Modifier actionState;
   public final Callable actionColor;
   public final float spacing;
   public final bc1 itemRenderer;
   public final bc1 sectionRenderer;

   public SectionListRenderer(boolean hasNearby, List nearbyItems, boolean hasNearbyAction, boolean hasRecent, List recentItems, ArrayList sections, float padding, boolean showHeaders, Modifier actionState, Callable actionColor, float spacing, bc1 itemRenderer, bc1 sectionRenderer) {
      super();
      this.hasNearby = hasNearby;
      this.nearbyItems = nearbyItems;
      this.hasNearbyAction = hasNearbyAction;
      this.hasRecent = hasRecent;
      this.recentItems = recentItems;
      this.sections = sections;
      this.padding = padding;
      this.showHeaders = showHeaders;
      this.actionState = actionState;
      this.actionColor = actionColor;
      this.spacing = spacing;
      this.itemRenderer = itemRenderer;
      this.sectionRenderer = sectionRenderer;
   }

   @Override
   public final Object g(Object scopeObject) {
      sy1 scope = (sy1)scopeObject;
      // hasNearby alone decides whether the nearby header is added. Either the items or the action
      // entry may then follow it.
      if (this.hasNearby) {
         HeaderContent nearbyHeader = new HeaderContent(this.padding, this.showHeaders, (byte)1);
         sy1.f0(scope, "nearby-header", new ma0(1747466175, true, nearbyHeader), 2);
         List nearby = this.nearbyItems;
         // A null or empty nearby list falls back to the action entry only when hasNearbyAction is
         // set. With neither, the nearby header stands alone.
         if (nearby != null && !nearby.isEmpty()) {
            KeyLambda nearbyKeys = new KeyLambda((byte)13);
            int nearbyCount = nearby.size();
            ItemsBlock nearbyBlock = new ItemsBlock(nearbyKeys, nearby, (byte)15);
            ItemTypeBlock nearbyTypes = new ItemTypeBlock(nearby, (byte)12);
            ItemRowBlock nearbyRow = new ItemRowBlock(nearby, this.padding, this.itemRenderer, this.showHeaders, this.spacing, (byte)0);
            scope.g0(nearbyCount, nearbyBlock, nearbyTypes, new ma0(802480018, true, nearbyRow));
         } else if (this.hasNearbyAction) {
            DividerContent divider = new DividerContent(this.actionState, this.padding, this.actionColor, this.spacing);
            sy1.f0(scope, "nearby-action", new ma0(2060645769, true, divider), 2);
         }
      }

      int sectionIndex = 0;
      if (this.hasRecent) {
         HeaderContent recentHeader = new HeaderContent(this.padding, this.showHeaders, (byte)0);
         sy1.f0(scope, "recent-header", new ma0(-976251032, true, recentHeader), 2);
         KeyLambda recentKeys = new KeyLambda((byte)12);
         // Unlike the nearby list, the recent list is neither null-checked nor tested for
         // emptiness. An empty list still yields a header and a g0 call with count 0.
         List recent = this.recentItems;
         int recentCount = recent.size();
         ItemsBlock recentBlock = new ItemsBlock(recentKeys, recent, (byte)16);
         ItemTypeBlock recentTypes = new ItemTypeBlock(recent, (byte)13);
         ItemRowBlock recentRow = new ItemRowBlock(recent, this.padding, this.itemRenderer, this.showHeaders, this.spacing, (byte)1);
         scope.g0(recentCount, recentBlock, recentTypes, new ma0(802480018, true, recentRow));
      }

      ArrayList sectionList = this.sections;
      int sectionCount = sectionList.size();

      while(sectionIndex < sectionCount) {
         Object sectionObject = sectionList.get(sectionIndex);
         sectionIndex++;
         SectionData section = (SectionData)sectionObject;
         // Header keys come from each section id, so two sections with the same id produce the
         // same key.
         String headerKey = "header-".concat(section.id);
         SectionHeaderContent sectionHeader = new SectionHeaderContent(section, this.padding, this.sectionRenderer, this.showHeaders);
         sy1.f0(scope, headerKey, new ma0(-388671895, true, sectionHeader), 2);
         List sectionItems = section.items;
         // Section item keys come from a KeyBlock that holds the section, where nearby and recent
         // use a KeyLambda with no list attached.
         KeyBlock sectionKeys = new KeyBlock(section, (byte)25);
         int itemCount = sectionItems.size();
         ItemsBlock sectionBlock = new ItemsBlock(sectionKeys, sectionItems, (byte)17);
         ItemTypeBlock sectionTypes = new ItemTypeBlock(sectionItems, (byte)14);
         ItemRowBlock sectionRow = new ItemRowBlock(sectionItems, this.padding, this.itemRenderer, this.showHeaders, this.spacing, (byte)2);
         // Every item run wraps its row in ma0 with the same number 802480018. Each kind of list
         // uses its own ItemRowBlock variant: 0 for nearby, 1 for recent and 2 for sections.
         scope.g0(itemCount, sectionBlock, sectionTypes, new ma0(802480018, true, sectionRow));
      }

      return Unit.a;
   }
}
