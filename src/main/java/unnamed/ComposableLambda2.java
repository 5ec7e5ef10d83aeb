/*
 * Renders one of eleven composable bodies chosen by the kind byte, using first and second as
 * captured arguments and expanded as a per-body switch. invoke receives the composer and its
 * changed bits. Kinds 0 to 4 and 7 test those bits to run or skip, and kinds 0 to 4 also emit
 * their own layout nodes. The remaining kinds hand everything to a single other composable with
 * fixed changed flags. Each emitted node follows one sequence: start a reusable node, create or
 * reuse it, write its measure policy, locals, key hash and modifier, emit children, then end the
 * group. Every group opened in a call must be closed in that same call, since the composer tracks
 * groups as a stack.
 */
package unnamed;

import java.util.ArrayList;
import java.util.List;

public final class ComposableLambda2 implements SuspendFunction2 {
   /**
    * Values 0 to 9 select the matching case in invoke; any other value falls to the default
    * branch, which expects first to be a Route and second a ColorSpec.
    */
   public final byte kind;
   public final Object first;
   public final Object second;
   /**
    * Read by every body: in kind 0 it adds vertical scrolling, in kind 2 it adds padding and lifts
    * the one-line limit, in kind 4 it is the toggle's state and emphasises the name, in kind 7 it
    * picks the expanded card, and elsewhere it is passed on to another composable.
    */
   public final boolean expanded;

   /**
    * Stores the captured values as given; what first and second must be depends on kind, because
    * invoke casts them directly and a mismatch throws ClassCastException.
    */
   public ComposableLambda2(Object first, Object second, boolean expanded, byte kind) {
      this.kind = kind;
      this.first = first;
      this.second = second;
      this.expanded = expanded;
   }

   // Each kind selects one composable body; first and second are its captured arguments.
   @Override
   public final Object invoke(Object composerArg, Object changedArg) {
      byte kind = this.kind;
      // Sentinel that rememberedValue returns for a slot holding nothing yet; kinds 1 and 4
      // compare against it so they build and remember a callback on the first pass.
      EmptyMarker empty = Empty.MARKER;
      // Starts as the empty modifier; kind 0 may replace it with a vertical-scroll modifier, and
      // kinds 2, 3 and 4 use it as the base for padding, spacers and the toggle.
      ColorSpec modifier = ModifierCompanion.EMPTY;
      // Passed to createNode whenever the composer is inserting a node that does not exist yet.
      DefaultValueProvider nodeFactory = EffectKeys.NODE_FACTORY;
      boolean expanded = this.expanded;
      Unit unit = Unit.INSTANCE;
      Object second = this.second;
      Object first = this.first;
      switch (kind) {
         case 0: {
            ComposableLambda content = (ComposableLambda)first;
            ComposableLambda overlay = (ComposableLambda)second;
            Composer composer = (Composer)composerArg;
            int changed = (Integer)changedArg;
            // Changed flags handed unchanged to both content and overlay.
            Integer flags = 6;
            // The arguments are the low bit of changed and whether its low two bits differ from 2:
            // changed = 2 gives (0, false), changed = 0 gives (0, true). When shouldExecute
            // returns false, skipToGroupEnd skips the group this body would otherwise emit.
            if (composer.shouldExecute(changed & 1, (changed & 3) != 2)) {
               ColorSpec base = ShareDefaults.DEFAULT;
               Alignment alignment = LanguageParser.BOX_ALIGNMENT;
               MeasurePolicy outerPolicy = ComposeHelper.boxMeasurePolicy(alignment, false);
               // Key hash, locals and materialized modifier for the outer box are read before its
               // node is opened; the inner box reads its own after the outer node is open.
               int keyHash = Long.hashCode(composer.compositeKeyHash);
               CompositionLocalRef locals = composer.currentCompositionLocalMap();
               ColorSpec outerModifier = MetroUiKt.materialize(composer, base);
               ComposeCompanion.COMPANION.getClass();
               // Opens a reusable node, creating it when inserting and reusing the existing one
               // otherwise; every node this class emits uses this same opening and is closed later
               // by endGroup(true).
               composer.startReusableNode();
               if (composer.inserting) {
                  composer.createNode(nodeFactory);
               } else {
                  composer.useNode();
               }

               // Node properties are written in this order: measure policy, composition locals,
               // key hash followed by applyKeyHash, then the materialized modifier.
               CompositionLocalKey setPolicy = ComposeKeys.SET_MEASURE_POLICY;
               ByteUtils.set(setPolicy, composer, outerPolicy);
               CompositionLocalKey setLocals = ComposeKeys.SET_LOCALS;
               ByteUtils.set(setLocals, composer, locals);
               Integer keyHashValue = keyHash;
               CompositionKey setHash = ComposeKeys.SET_KEY_HASH;
               ByteUtils.set(setHash, composer, keyHashValue);
               ByteUtils.applyKeyHash(composer);
               CompositionLocalKey setModifier = ComposeKeys.SET_MODIFIER;
               ByteUtils.set(setModifier, composer, outerModifier);
               // Each branch opens its own replace group with a distinct key, so toggling expanded
               // replaces the group and the remembered scroll state is created or dropped with it;
               // the empty else group gives both cases a group at this position.
               if (expanded) {
                  composer.startReplaceGroup(-634130624);
                  modifier = ModifierUtils.verticalScroll(modifier, ModifierUtils.rememberScrollState(composer), false, 14);
                  composer.endGroup(false);
               } else {
                  composer.startReplaceGroup(-634128253);
                  composer.endGroup(false);
               }

               // The inner box modifier is the default base followed by the scroll modifier when
               // expanded, or by the empty modifier otherwise.
               ColorSpec innerBase = base.then(modifier);
               MeasurePolicy innerPolicy = ComposeHelper.boxMeasurePolicy(alignment, false);
               int innerKeyHash = Long.hashCode(composer.compositeKeyHash);
               CompositionLocalRef innerLocals = composer.currentCompositionLocalMap();
               ColorSpec innerModifier = MetroUiKt.materialize(composer, innerBase);
               composer.startReusableNode();
               if (composer.inserting) {
                  composer.createNode(nodeFactory);
               } else {
                  composer.useNode();
               }

               ByteUtils.set(setPolicy, composer, innerPolicy);
               ByteUtils.set(setLocals, composer, innerLocals);
               // Writes innerKeyHash through the same key-hash setter as the outer node, here in
               // one helper call.
               StringFormat.setKeyHash(
                  innerKeyHash,
                  composer,
                  setHash,
                  composer
               );
               ByteUtils.set(setModifier, composer, innerModifier);
               DefaultModifierFactory scope = DefaultModifierFactory.INSTANCE;
               // content runs inside the inner box; the following endGroup(true) closes that box,
               // so overlay is emitted as a sibling within the outer box and lies outside the
               // scrolling area when expanded.
               content.invoke(scope, composer, flags);
               composer.endGroup(true);
               overlay.invoke(scope, composer, flags);
               // Closes the outer box opened at the start of this case.
               composer.endGroup(true);
            } else {
               composer.skipToGroupEnd();
            }

            return unit;
         }
         case 1: {
            ImageScale selected = (ImageScale)first;
            // Handed to each chip's click handler together with that chip's option.
            ActionCallback onSelect = (ActionCallback)second;
            Composer composer = (Composer)composerArg;
            int changed = (Integer)changedArg;
            if (composer.shouldExecute(changed & 1, (changed & 3) != 2)) {
               // A full-width row padded by 3, with 3 between chips.
               ColorSpec rowModifier = SizeModifiers.padding(MetroUiKt.fillWidth(ShareDefaults.DEFAULT), 3.0F);
               RowMeasure rowPolicy = PairCache.rowMeasurePolicy(new SpacedArrangement(3.0F, true, new Logger2((byte)0)), LanguageParser.ROW_ALIGNMENT, composer, 6);
               int keyHash = Long.hashCode(composer.compositeKeyHash);
               CompositionLocalRef locals = composer.currentCompositionLocalMap();
               ColorSpec materialized = MetroUiKt.materialize(composer, rowModifier);
               ComposeCompanion.COMPANION.getClass();
               composer.startReusableNode();
               if (composer.inserting) {
                  composer.createNode(nodeFactory);
               } else {
                  composer.useNode();
               }

               ByteUtils.set(ComposeKeys.SET_MEASURE_POLICY, composer, rowPolicy);
               ByteUtils.set(ComposeKeys.SET_LOCALS, composer, locals);
               Integer keyHashValue = keyHash;
               ByteUtils.set(ComposeKeys.SET_KEY_HASH, composer, keyHashValue);
               ByteUtils.applyKeyHash(composer);
               ByteUtils.set(ComposeKeys.SET_MODIFIER, composer, materialized);
               // The chip loop sits in its own replace group, closed by endGroup(false) before the
               // row node is closed by endGroup(true).
               composer.startReplaceGroup(1250042850);

               // One chip per entry of ScaleOptions.ENTRIES in list order; selection is tested by
               // reference, so selected must be one of these entries for any chip to show as
               // selected.
               for (ImageScale option : (List<ImageScale>)ScaleOptions.ENTRIES) {
                  String label = ScaleOptions.label(option, composer);
                  boolean isSelected = selected == option;
                  // Uses | rather than || so both changed checks run on every pass and the
                  // composer's slot reads stay in step; the handler is rebuilt when onSelect or
                  // the option's ordinal changed, or when the slot is still empty.
                  boolean invalid = composer.changed(onSelect) | composer.changedInt(option.ordinal());
                  Object onClick = composer.rememberedValue();
                  if (invalid || onClick == empty) {
                     onClick = new ClickHandler(onSelect, option, (byte)15);
                     composer.updateRememberedValue(onClick);
                  }

                  ScaleOptions.OptionChip(label, isSelected, (Callback)onClick, new TextStyle(1.0F, true), this.expanded, composer, 0);
               }

               composer.endGroup(false);
               composer.endGroup(true);
            } else {
               composer.skipToGroupEnd();
            }

            return unit;
         }
         case 2: {
            // Shows the leg's origin and destination joined by an arrow, in a box aligned by
            // LABEL_ALIGNMENT.
            TripLeg leg = (TripLeg)first;
            SyteVanPalette palette = (SyteVanPalette)second;
            Composer composer = (Composer)composerArg;
            int changed = (Integer)changedArg;
            if (composer.shouldExecute(changed & 1, (changed & 3) != 2)) {
               // When expanded the box gets extra partial padding of 8; otherwise the empty
               // modifier is used as is.
               ColorSpec padded = expanded ? SizeModifiers.paddingPartial(modifier, 0.0F, 8.0F, 1) : modifier;
               ColorSpec boxModifier = ShareDefaults.DEFAULT.then(padded);
               MeasurePolicy policy = ComposeHelper.boxMeasurePolicy(LanguageParser.LABEL_ALIGNMENT, false);
               int keyHash = Long.hashCode(composer.compositeKeyHash);
               CompositionLocalRef locals = composer.currentCompositionLocalMap();
               ColorSpec materialized = MetroUiKt.materialize(composer, boxModifier);
               ComposeCompanion.COMPANION.getClass();
               composer.startReusableNode();
               if (composer.inserting) {
                  composer.createNode(nodeFactory);
               } else {
                  composer.useNode();
               }

               ByteUtils.set(ComposeKeys.SET_MEASURE_POLICY, composer, policy);
               ByteUtils.set(ComposeKeys.SET_LOCALS, composer, locals);
               Integer keyHashValue = keyHash;
               ByteUtils.set(ComposeKeys.SET_KEY_HASH, composer, keyHashValue);
               ByteUtils.applyKeyHash(composer);
               ByteUtils.set(ComposeKeys.SET_MODIFIER, composer, materialized);
               String label = StringFormat.concat(leg.origin, " → ", leg.destination);
               long color = palette.routeHomeHistoryValue;
               // Body typography from the composition local, copied with 14sp size, 20sp line
               // height and emphasized weight before it is passed as the text style.
               TextAppearance bodyStyle = ((TypographyValues)composer.consume(TypographyLocal.KEY)).body;
               long fontSize = TextUnits.sp(14);
               long lineHeight = TextUnits.sp(20);
               // Collapsed, the label is cut to one line; expanded, it may wrap up to
               // Integer.MAX_VALUE lines.
               int maxLines = expanded ? Integer.MAX_VALUE : 1;
               TextBlock.text(
                  label, null, color, 0L, null, 0L, null, 0L, 2, false, maxLines, 0, TextAppearance.copy(bodyStyle, 0L, fontSize, Weights.EMPHASIZED, null, 0L, lineHeight, null, 0, 16646137), composer, 0, 384, 110586
               );
               composer.endGroup(true);
            } else {
               composer.skipToGroupEnd();
            }

            return unit;
         }
         case 3: {
            // Builds a column padded by 16 and 12 with 6 between children: a header row, then one
            // row per schedule.
            StationScheduleGroup group = (StationScheduleGroup)first;
            SyteVanPalette palette = (SyteVanPalette)second;
            Composer composer = (Composer)composerArg;
            int changed = (Integer)changedArg;
            if (composer.shouldExecute(changed & 1, (changed & 3) != 2)) {
               Shape2 base = ShareDefaults.DEFAULT;
               ColorSpec columnModifier = SizeModifiers.paddingSymmetric(base, 16.0F, 12.0F);
               ColumnMeasure columnPolicy = BoxLayout.columnMeasurePolicy(new SpacedArrangement(6.0F, true, new Logger2((byte)0)), LanguageParser.COLUMN_ALIGNMENT, composer, 6);
               int keyHash = Long.hashCode(composer.compositeKeyHash);
               CompositionLocalRef locals = composer.currentCompositionLocalMap();
               ColorSpec materialized = MetroUiKt.materialize(composer, columnModifier);
               ComposeCompanion.COMPANION.getClass();
               composer.startReusableNode();
               if (composer.inserting) {
                  composer.createNode(nodeFactory);
               } else {
                  composer.useNode();
               }

               CompositionLocalKey setPolicy = ComposeKeys.SET_MEASURE_POLICY;
               ByteUtils.set(setPolicy, composer, columnPolicy);
               CompositionLocalKey setLocals = ComposeKeys.SET_LOCALS;
               ByteUtils.set(setLocals, composer, locals);
               Integer keyHashValue = keyHash;
               CompositionKey setHash = ComposeKeys.SET_KEY_HASH;
               ByteUtils.set(setHash, composer, keyHashValue);
               ByteUtils.applyKeyHash(composer);
               CompositionLocalKey setModifier = ComposeKeys.SET_MODIFIER;
               ByteUtils.set(setModifier, composer, materialized);
               Arrangement verticalCenter = LanguageParser.CENTER_VERTICAL;
               // The header row is centred vertically and holds the title, a 12 spacer and a
               // separator; it is closed by endGroup(true) before the schedule rows, so those rows
               // belong to the column, not the row.
               RowMeasure rowPolicy = PairCache.rowMeasurePolicy(Alignment2.ROW_ARRANGEMENT, verticalCenter, composer, 48);
               int rowKeyHash = Long.hashCode(composer.compositeKeyHash);
               CompositionLocalRef rowLocals = composer.currentCompositionLocalMap();
               ColorSpec rowModifier = MetroUiKt.materialize(composer, base);
               composer.startReusableNode();
               if (composer.inserting) {
                  composer.createNode(nodeFactory);
               } else {
                  composer.useNode();
               }

               ByteUtils.set(setPolicy, composer, rowPolicy);
               ByteUtils.set(setLocals, composer, rowLocals);
               StringFormat.setKeyHash(
                  rowKeyHash,
                  composer,
                  setHash,
                  composer
               );
               ByteUtils.set(setModifier, composer, rowModifier);
               String title = group.title;
               TextStyle weight = new TextStyle(1.0F, true);
               long color = palette.value;
               TextAppearance bodyStyle = ((TypographyValues)composer.consume(TypographyLocal.KEY)).body;
               TextBlock.text(title, weight, color, 0L, Weights.EMPHASIZED, 0L, null, 0L, 0, false, 0, 0, bodyStyle, composer, 1572864, 0, 131000);
               Checks.Spacer(composer, ShareDefaults.withSpacing(modifier, 12.0F));
               Coroutines.Separator(0, composer);
               composer.endGroup(true);
               composer.startReplaceGroup(-616216980);
               // size is read once before the loop, so the list must not change while rows are
               // emitted; an empty list emits no rows but still opens and closes the replace
               // group.
               ArrayList schedules = group.schedules;
               int size = schedules.size();
               int index = 0;

               while (index < size) {
                  Object schedule = schedules.get(index);
                  index++;
                  // Each element is cast to StationDetailSchedule, so any other element type
                  // throws ClassCastException.
                  Coroutines.ScheduleRow((StationDetailSchedule)schedule, expanded, composer, 0);
               }

               composer.endGroup(false);
               composer.endGroup(true);
            } else {
               composer.skipToGroupEnd();
            }

            return unit;
         }
         case 4: {
            // Renders a row with a toggle driven by expanded, then a column holding the service
            // name and a status badge.
            SyteVanPalette palette = (SyteVanPalette)first;
            StationTimetableService service = (StationTimetableService)second;
            Composer composer = (Composer)composerArg;
            int changed = (Integer)changedArg;
            if (composer.shouldExecute(changed & 1, (changed & 3) != 2)) {
               ColorSpec rowModifier = SizeModifiers.paddingSymmetric(ShareDefaults.DEFAULT, 16.0F, 10.0F);
               Arrangement verticalCenter = LanguageParser.CENTER_VERTICAL;
               RowMeasure rowPolicy = PairCache.rowMeasurePolicy(Alignment2.ROW_ARRANGEMENT, verticalCenter, composer, 48);
               int keyHash = Long.hashCode(composer.compositeKeyHash);
               CompositionLocalRef locals = composer.currentCompositionLocalMap();
               ColorSpec materialized = MetroUiKt.materialize(composer, rowModifier);
               ComposeCompanion.COMPANION.getClass();
               composer.startReusableNode();
               if (composer.inserting) {
                  composer.createNode(nodeFactory);
               } else {
                  composer.useNode();
               }

               CompositionLocalKey setPolicy = ComposeKeys.SET_MEASURE_POLICY;
               ByteUtils.set(setPolicy, composer, rowPolicy);
               CompositionLocalKey setLocals = ComposeKeys.SET_LOCALS;
               ByteUtils.set(setLocals, composer, locals);
               Integer keyHashValue = keyHash;
               CompositionKey setHash = ComposeKeys.SET_KEY_HASH;
               ByteUtils.set(setHash, composer, keyHashValue);
               ByteUtils.applyKeyHash(composer);
               CompositionLocalKey setModifier = ComposeKeys.SET_MODIFIER;
               ByteUtils.set(setModifier, composer, materialized);
               // The toggle's action is remembered with no inputs, so it is created on the first
               // pass that finds the slot empty and reused afterwards.
               Object action = composer.rememberedValue();
               if (action == empty) {
                  action = new LambdaAction((byte)16);
                  composer.updateRememberedValue(action);
               }

               ColorSpec toggleModifier = ModifierActions.apply(modifier, (ActionCallback)action);
               long active = palette.accent;
               long activeTrack = palette.subtle;
               long inactive = DefaultShape.UNSPECIFIED;
               ColorScheme scheme = (ColorScheme)composer.consume(ColorSchemeKeys.KEY);
               // Default toggle colors are cached on the ColorScheme instance and built only when
               // that cache is null; both inactive colors get 0.38 alpha.
               ToggleColors defaults = scheme.toggleColorsCache;
               if (defaults == null) {
                  defaults = new ToggleColors(
                     ColorSchemeKeys.resolve(scheme, MatrixUtils.ACTIVE),
                     ColorSchemeKeys.resolve(scheme, MatrixUtils.ACTIVE_TRACK),
                     DefaultShape.withAlpha(0.38F, ColorSchemeKeys.resolve(scheme, MatrixUtils.INACTIVE)),
                     DefaultShape.withAlpha(0.38F, ColorSchemeKeys.resolve(scheme, MatrixUtils.INACTIVE_TRACK))
                  );
                  scheme.toggleColorsCache = defaults;
               }

               // 16L is treated as the unspecified color, and each color falls back to its default
               // only in that case: active = 16L yields defaults.active, while any other accent is
               // kept.
               long resolvedActive = active != 16L ? active : defaults.active;
               long resolvedActiveTrack = activeTrack == 16L ? defaults.activeTrack : activeTrack;
               long resolvedInactiveTrack;
               // If inactive is specified it serves as both the inactive color and the inactive
               // track color; otherwise both come from the defaults.
               if (inactive != 16L) {
                  resolvedInactiveTrack = inactive;
               } else {
                  inactive = defaults.inactive;
                  resolvedInactiveTrack = defaults.inactiveTrack;
               }

               ToggleColors colors = new ToggleColors(resolvedActive, resolvedActiveTrack, inactive, resolvedInactiveTrack);
               boolean isExpanded = this.expanded;
               // expanded is the toggle's on state.
               JourneyUtil.Toggle(isExpanded, toggleModifier, false, colors, composer, 48);
               Checks.Spacer(composer, ShareDefaults.withSpacing(modifier, 8.0F));
               TextStyle weight = new TextStyle(1.0F, true);
               ColumnMeasure columnPolicy = BoxLayout.columnMeasurePolicy(new SpacedArrangement(4.0F, true, new Logger2((byte)0)), LanguageParser.COLUMN_ALIGNMENT, composer, 6);
               int columnKeyHash = Long.hashCode(composer.compositeKeyHash);
               CompositionLocalRef columnLocals = composer.currentCompositionLocalMap();
               // The column's modifier is materialized from the weight element alone.
               ColorSpec columnModifier = MetroUiKt.materialize(composer, weight);
               composer.startReusableNode();
               if (composer.inserting) {
                  composer.createNode(nodeFactory);
               } else {
                  composer.useNode();
               }

               ByteUtils.set(setPolicy, composer, columnPolicy);
               ByteUtils.set(setLocals, composer, columnLocals);
               StringFormat.setKeyHash(
                  columnKeyHash,
                  composer,
                  setHash,
                  composer
               );
               ByteUtils.set(setModifier, composer, columnModifier);
               String name = service.name;
               long color = palette.value;
               TextAppearance bodyStyle = ((TypographyValues)composer.consume(TypographyLocal.KEY)).body;
               // The name is emphasized when expanded and regular otherwise.
               TextBlock.text(name, null, color, 0L, isExpanded ? Weights.EMPHASIZED : Weights.REGULAR, 0L, null, 0L, 0, false, 0, 0, bodyStyle, composer, 0, 0, 131002);
               ComposeFactory.StatusBadge(service, true, composer, 48);
               // The first endGroup closes the column, the second closes the row node opened at
               // the start of this case.
               composer.endGroup(true);
               composer.endGroup(true);
            } else {
               composer.skipToGroupEnd();
            }

            return unit;
         }
         case 5: {
            Callback primaryAction = (Callback)first;
            Callback secondaryAction = (Callback)second;
            Composer composer = (Composer)composerArg;
            ((Integer)changedArg).getClass();
            // Kinds 5, 6, 8, 9 and the default do no skip check: changedArg is only unboxed, which
            // throws NullPointerException if it is null, and the target receives flags from
            // changedFlags instead of the caller's bits.
            MetroUiKt.rankActionButtons(expanded, primaryAction, secondaryAction, composer, ByteUtils.changedFlags(1));
            return unit;
         }
         case 6: {
            String label = (String)first;
            Callback onToggle = (Callback)second;
            Composer composer = (Composer)composerArg;
            ((Integer)changedArg).getClass();
            SizeModifiers.LabeledToggle(label, expanded, onToggle, composer, ByteUtils.changedFlags(1));
            return unit;
         }
         case 7: {
            CardModel card = (CardModel)first;
            Callback onClick = (Callback)second;
            Composer composer = (Composer)composerArg;
            int changed = (Integer)changedArg;
            if (composer.shouldExecute(changed & 1, (changed & 3) != 2)) {
               // Each card variant sits in its own replace group with a distinct key, so switching
               // expanded replaces the group instead of reusing the other variant's slots.
               if (expanded) {
                  composer.startReplaceGroup(112380283);
                  Coroutines.ExpandedCard(card, onClick, composer, 0);
                  composer.endGroup(false);
               } else {
                  composer.startReplaceGroup(112473283);
                  Alignment2.CompactCard(card, onClick, composer, 0);
                  composer.endGroup(false);
               }
            } else {
               composer.skipToGroupEnd();
            }

            return unit;
         }
         case 8: {
            StationTimetableService service = (StationTimetableService)first;
            Callback onClick = (Callback)second;
            Composer composer = (Composer)composerArg;
            ((Integer)changedArg).getClass();
            ComposeFactory.ServiceRow(service, expanded, onClick, composer, ByteUtils.changedFlags(1));
            return unit;
         }
         case 9: {
            ResolvedDirection direction = (ResolvedDirection)first;
            CachePolicy policy = (CachePolicy)second;
            Composer composer = (Composer)composerArg;
            ((Integer)changedArg).getClass();
            // Unlike the other delegating kinds, this one passes changedFlags(7).
            RouteEvent.DirectionPanel(expanded, direction, policy, composer, ByteUtils.changedFlags(7));
            return unit;
         }
         // Reached for any kind outside 0 to 9.
         default: {
            Route route = (Route)first;
            ColorSpec headerModifier = (ColorSpec)second;
            Composer composer = (Composer)composerArg;
            ((Integer)changedArg).getClass();
            RouteUiKt.TripHeader(route, expanded, headerModifier, composer, ByteUtils.changedFlags(1));
            return unit;
         }
      }
   }

   /**
    * Parameter-order variant of the first constructor.
    */
   public ComposableLambda2(Object first, boolean expanded, Object second, int flags, byte kind) {
      this.kind = kind;
      this.first = first;
      this.expanded = expanded;
      this.second = second;
   }

   /**
    * Parameter-order variant of the first constructor.
    */
   public ComposableLambda2(boolean expanded, Object first, Object second, byte kind) {
      this.kind = kind;
      this.expanded = expanded;
      this.first = first;
      this.second = second;
   }

   /**
    * Parameter-order variant of the first constructor.
    */
   public ComposableLambda2(boolean expanded, Object first, Object second, int flags, byte kind) {
      this.kind = kind;
      this.expanded = expanded;
      this.first = first;
      this.second = second;
   }
}
