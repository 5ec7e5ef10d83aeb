/*
 * Acts as a two-argument composable body whose behavior is picked by mode. It takes a UiComposer
 * and a boxed changed-flags Integer and always returns UnitValue.INSTANCE. The content field is
 * cast per mode to a ContentPair, UiModifier, ContentLambda, Route, List, RoutePlan or
 * ProviderInfo2. The packed long size is forwarded to whichever renderer that mode calls. Modes 0
 * and 1 emit a layout node inline through the composer's group and node calls, and the other modes
 * hand off to other render functions.
 */
package unnamed;

import java.util.List;

public final class ComposableContent implements TwoArgFunction {
   public final byte mode;
   public final long size;
   public final Object content;

   /**
    * Fixes mode 1, the case that reads content as a UiModifier and size as a packed width and
    * height.
    */
   public ComposableContent(long size, UiModifier content) {
      this.mode = 1;
      this.size = size;
      this.content = content;
   }

   public ComposableContent(long size, Object content, int flags, byte mode) {
      this.mode = mode;
      this.size = size;
      this.content = content;
   }

   public ComposableContent(Object content, long size, byte mode) {
      this.mode = mode;
      this.content = content;
      this.size = size;
   }

   public ComposableContent(Object content, long size, int flags, byte mode) {
      this.mode = mode;
      this.content = content;
      this.size = size;
   }

   /**
    * Each mode casts content to its own type, so content of the wrong type for the chosen mode
    * fails with ClassCastException.
    */
   @Override
   public final Object invoke(Object composerArg, Object changedArg) {
      byte mode = this.mode;
      DefaultValueProvider nodeFactory = EffectKeys.defaultFactory;
      ModifierCompanion modifier = ModifierCompanion.INSTANCE;
      long size = this.size;
      UnitValue unit = UnitValue.INSTANCE;
      Object content = this.content;
      switch(mode) {
      case 0: {
         ContentPair pair = (ContentPair)content;
         UiComposer composer = (UiComposer)composerArg;
         int changed = (Integer)changedArg;
         ArrangementSpec arrangement = Arrangements.rowArrangement;
         // The second argument is true unless the low two bits of changed equal 2. When
         // shouldExecute returns false, skipToGroupEnd leaves this group's previous output in
         // place.
         if (composer.shouldExecute(changed & 1, (changed & 3) != 2)) {
            // Emits a row node with the modifier from paddingXY(FILL, 8, 8) and a row policy that
            // centers children vertically. Inside it, primary is drawn, then a 4-wide spacer, then
            // secondary.
            composer.startReplaceGroup(346679870);
            UiModifier padded = SizeModifiers.paddingXY(PaddingModifiers.FILL, 8.0F, 8.0F);
            RowPolicy policy = BoxLayout.rowPolicy(arrangement, AlignmentValues.CENTER_VERTICAL, composer, 54);
            int hashCode = Long.hashCode(composer.compoundKeyHash);
            LocalValueMap locals = composer.currentLocalMap();
            UiModifier materialized = ComposeLayout.materialize(composer, padded);
            ComposeNodes.COMPANION.getClass();
            composer.startReusableNode();
            // While inserting, a new node is made with the default factory; otherwise the existing
            // node is reused. In both cases the set calls below apply policy, locals, hash and
            // modifier to that node.
            if (composer.inserting) {
               composer.createNode(nodeFactory);
            } else {
               composer.useNode();
            }

            ComposeUtils.set(ComposeKeys.SET_MEASURE_POLICY, composer, policy);
            ComposeUtils.set(ComposeKeys.SET_LOCALS, composer, locals);
            Integer hash = hashCode;
            ComposeUtils.set(ComposeKeys.SET_HASH, composer, hash);
            ComposeUtils.updateHash(composer);
            ComposeUtils.set(ComposeKeys.SET_MODIFIER, composer, materialized);
            CoroutineRunner.drawPrimary(pair.primary, size, composer, 0);
            TileRenderer.spacer(composer, PaddingModifiers.width(modifier, 4.0F));
            CoroutineRunner.drawSecondary(pair.secondary, size, composer, 0);
            // endGroup(true) closes the reusable node opened above and endGroup(false) closes the
            // replace group, in the reverse of the order they were opened.
            composer.endGroup(true);
            composer.endGroup(false);
         } else {
            composer.skipToGroupEnd();
         }

         return unit;
      }
      case 1: {
         UiModifier baseModifier = (UiModifier)content;
         UiComposer composer = (UiComposer)composerArg;
         int changed = (Integer)changedArg;
         if (composer.shouldExecute(changed & 1, (changed & 3) != 2)) {
            // a packed value of 9205357640488583168L means no size was given
            if (size != 9205357640488583168L) {
               // With a size, a centered box node whose minimum size is the unpacked width and
               // height wraps an indicator drawn with no modifier of its own.
               composer.startReplaceGroup(-1244013944);
               UiModifier sized = PaddingModifiers.withMinSize(baseModifier, PackedSizes.width(size), PackedSizes.height(size), 0.0F, 0.0F, 12);
               ComposeValue policy = ComposeHelper.boxPolicy(AlignmentValues.CENTER, false);
               int hashCode = Long.hashCode(composer.compoundKeyHash);
               LocalValueMap locals = composer.currentLocalMap();
               UiModifier materialized = ComposeLayout.materialize(composer, sized);
               ComposeNodes.COMPANION.getClass();
               composer.startReusableNode();
               if (composer.inserting) {
                  composer.createNode(nodeFactory);
               } else {
                  composer.useNode();
               }

               ComposeUtils.set(ComposeKeys.SET_MEASURE_POLICY, composer, policy);
               ComposeUtils.set(ComposeKeys.SET_LOCALS, composer, locals);
               Integer hash = hashCode;
               ComposeUtils.set(ComposeKeys.SET_HASH, composer, hash);
               ComposeUtils.updateHash(composer);
               ComposeUtils.set(ComposeKeys.SET_MODIFIER, composer, materialized);
               Indicators.render(0, 1, composer, null);
               composer.endGroup(true);
               composer.endGroup(false);
            } else {
               // Without a size, no box is emitted and the indicator takes the base modifier
               // directly. The two branches use different group keys, so switching between them
               // replaces the group rather than reusing it.
               composer.startReplaceGroup(-1243644858);
               Indicators.render(0, 0, composer, baseModifier);
               composer.endGroup(false);
            }
         } else {
            composer.skipToGroupEnd();
         }

         return unit;
      }
      case 2: {
         // Modes 2, 4, 5 and the default only cast content and forward size to another renderer,
         // ignoring changedArg and passing fixed flags through updateChangedFlags.
         ContentLambda lambda = (ContentLambda)content;
         UiComposer composer = (UiComposer)composerArg;
         ListBlock.render(size, lambda, composer, ComposeUtils.updateChangedFlags(49));
         return unit;
      }
      case 3: {
         Route route = (Route)content;
         UiComposer composer = (UiComposer)composerArg;
         int changed = (Integer)changedArg;
         if (composer.shouldExecute(changed & 1, (changed & 3) != 2)) {
            // Draws the painter for route.iconRes in a 24-unit square, passing the size field as
            // the draw call's fourth argument and 440 as its flags.
            IconView.draw(TreeWalker.painterFor(route.iconRes, 0, composer), null, PaddingModifiers.size(modifier, 24.0F), this.size, composer, 440, 0);
         } else {
            composer.skipToGroupEnd();
         }

         return unit;
      }
      case 4: {
         List list = (List)content;
         UiComposer composer = (UiComposer)composerArg;
         MatrixUtils.render(size, list, composer, ComposeUtils.updateChangedFlags(1));
         return unit;
      }
      case 5: {
         RoutePlan plan = (RoutePlan)content;
         UiComposer composer = (UiComposer)composerArg;
         RouteUiKt2.renderRouteTimeline(plan, size, composer, ComposeUtils.updateChangedFlags(1));
         return unit;
      }
      default: {
         ProviderInfo2 info = (ProviderInfo2)content;
         UiComposer composer = (UiComposer)composerArg;
         CoroutineRunner.drawPrimary(info, size, composer, ComposeUtils.updateChangedFlags(1));
         return unit;
      }
      }
   }
}
