/*
 * Composable that draws an animated circular indicator on a 40-unit canvas. Three infinitely
 * repeating float animations run on one remembered LoopTransition: a rotation, a base rotation and
 * an arc sweep fraction. They feed a cached draw lambda. drawArc paints one arc, inset by half the
 * stroke width.
 */
package unnamed;

public abstract class LoadingIndicators {
   public static final EasingCurve defaultStyle = EasingCurves.standard;

   /**
    * changed packs per-argument state into masks: 0x6 modifier, 0x70 color, 0x380 stroke width,
    * 0x1c00 trackColor, 0xe000 strokeCap, 0x70000 gapSize. defaults has one bit per defaultable
    * argument: 1 modifier, 2 color, 4 stroke width.
    */
   public static final void animateIndicator(ColorSpec modifier, long color, float strokeWidth, long trackColor, int strokeCap, float gapSize, Composer composer, int changed, int defaults) {
      composer.a0(333154241);
      int modifierDefault = defaults & 1;
      int dirty;
      ColorSpec currentModifier;
      if (modifierDefault != 0) {
         dirty = changed | 6;
         currentModifier = modifier;
      } else if ((changed & 6) == 0) {
         currentModifier = modifier;
         dirty = (composer.f(modifier) ? 4 : 2) | changed;
      } else {
         currentModifier = modifier;
         dirty = changed;
      }

      if ((changed & 0x30) == 0) {
         dirty |= (defaults & 2) == 0 && composer.e(color) ? 32 : 16;
      }

      int strokeDefault = defaults & 4;
      if (strokeDefault != 0) {
         dirty |= 0x180;
      } else if ((changed & 0x180) == 0) {
         dirty |= composer.c(strokeWidth) ? 256 : 128;
      }

      // An empty trackColor slot is filled with 0x400, and the strokeCap and gapSize slots are
      // always ORed with 0x6000 and 0x30000. As a result, none of these three is checked through
      // the composer.
      int flags = ((changed & 0xc00) == 0 ? dirty | 0x400 : dirty) | 0x36000;
      if (composer.Q(flags & 1, (0x12493 & flags) != 74898)) {
         composer.V();
         int resolved;
         if ((changed & 1) != 0 && !composer.y()) {
            composer.T();
            // On this path the caller's arguments are kept as passed. The color slot bits are
            // cleared only when color was defaulted.
            resolved = ((defaults & 2) != 0 ? flags & ~0x70 : flags) & ~0x1c00;
         } else {
            if (modifierDefault != 0) {
               currentModifier = SyteVan_ModifierCompanion.empty;
            }

            if ((defaults & 2) != 0) {
               // A defaulted color comes from the theme's primary token.
               color = ThemeColors.resolve(ColorTokens.primary, composer);
               flags &= ~0x70;
            }

            if (strokeDefault != 0) {
               strokeWidth = 4.0F;
            }

            // On this path trackColor, gapSize and strokeCap are always replaced with transparent,
            // 4 and 1, whatever the caller passed. Only modifier, color and stroke width respect
            // their default bits.
            trackColor = DefaultShape.transparent;
            resolved = flags & ~0x1c00;
            gapSize = 4.0F;
            strokeCap = 1;
         }

         composer.r();
         // strokeWidth stays in density-independent units for the draw and restart lambdas. Only
         // the StrokeStyle gets the pixel value from the current density.
         float strokePx = ((DensityConverter) composer.j(Dimens.localDensity)).toPx(strokeWidth);
         StrokeStyle stroke = new StrokeStyle(strokePx, 0.0F, strokeCap, 0, null, 26);
         Object remembered = composer.L();
         EmptyMarker empty = ComposeLocals.empty;
         if (remembered == empty) {
            remembered = new LoopTransition();
            composer.i0(remembered);
         }

         LoopTransition transition = (LoopTransition) remembered;
         transition.run(0, composer);
         // Rotation runs linearly from 0 to 1080 over a 6000-unit tween, then repeats.
         TweenSpec rotationTween = AnimationSpecs.tween(6000, 2, EasingSet.linear);
         AnimatedFloat rotation = StringResources.animateFloat(transition, 0.0F, 1080.0F, new RepeatableAnimationSpec(rotationTween), composer);
         BuilderLambda offsetKeyframes = new BuilderLambda((byte) 3);
         SeriesBuilder offsetBuilder = new SeriesBuilder();
         offsetKeyframes.apply(offsetBuilder);
         SortedIndexMapper offsetSpec = new SortedIndexMapper(offsetBuilder);
         // The base rotation runs from 0 to 360 on keyframes that the builder lambda above fills
         // in.
         AnimatedFloat baseRotation = StringResources.animateFloat(transition, 0.0F, 360.0F, new RepeatableAnimationSpec(offsetSpec), composer);
         SeriesBuilder sweepBuilder = new SeriesBuilder();
         sweepBuilder.priority = 6000;
         // The sweep has points 0.87 at 3000, with defaultStyle attached, and 0.1 at 6000.
         // Starting from 0.1, the fraction grows toward 0.87 in the first half and falls back in
         // the second.
         sweepBuilder.insertPoint(0.87F, 3000).series = LoadingIndicators.defaultStyle;
         sweepBuilder.insertPoint(0.1F, 6000);
         SortedIndexMapper sweepSpec = new SortedIndexMapper(sweepBuilder);
         AnimatedFloat sweep = StringResources.animateFloat(transition, 0.1F, 0.87F, new RepeatableAnimationSpec(sweepSpec), composer);
         ColorSpec canvasModifier = ShareDefaults.size(SemanticsModifiers.semantics(currentModifier, true, new BuilderLambda((byte) 4)), 40.0F);
         // invalid ORs the checks on every value the draw lambda captures. A new lambda is built
         // when any of them flags or when the slot read back is the empty marker; otherwise the
         // stored one is reused.
         boolean invalid = composer.f(sweep) | (0xe000 & resolved) == 16384 | (0x70000 & resolved) == 131072 | (resolved & 0x380) == 256 | composer.f(rotation)
                 | composer.f(baseRotation) | composer.e(trackColor) | composer.h(stroke) | ((resolved & 0x70 ^ 0x30) > 32 && composer.e(color) || (resolved & 0x30) == 32);
         Object drawBlock = composer.L();
         if (invalid || drawBlock == empty) {
            drawBlock = new IndicatorDrawLambda(sweep, strokeCap, gapSize, strokeWidth, rotation, baseRotation, trackColor, stroke, color);
            composer.i0(drawBlock);
         }

         ComposeFactory.drawCanvas(canvasModifier, (ActionCallback) drawBlock, composer, 0);
      } else {
         composer.T();
      }

      ScopeUpdate scope = composer.s();
      if (scope != null) {
         // The restart lambda captures the resolved modifier and color together with the original
         // changed and defaults, so a rerun resolves defaults the same way.
         scope.restart = new IndicatorRestartLambda(currentModifier, color, strokeWidth, trackColor, strokeCap, gapSize, changed, defaults);
      }
   }

   public static final void drawArc(ImageDrawer drawer, float startAngle, float sweepAngle, long color, StrokeStyle stroke) {
      float inset = stroke.width / 2.0F;
      // Example: a drawer 100 wide with a stroke 8 wide gives inset 4 and arcSize 92. The arc sits
      // at (4, 4) with size 92 by 92, and the stroke's outer edge touches the bounds. Only the
      // width half of size is read, so the arc is always square.
      float arcSize = Float.intBitsToFloat((int) (drawer.size() >> 32)) - 2.0F * inset;
      // offset and size are each two floats packed into one long
      drawer.drawArc(color, startAngle, sweepAngle, (long) Float.floatToRawIntBits(inset) << 32 | Float.floatToRawIntBits(inset) & 0xffffffffL,
              (long) Float.floatToRawIntBits(arcSize) << 32 | Float.floatToRawIntBits(arcSize) & 0xffffffffL, stroke);
   }
}
