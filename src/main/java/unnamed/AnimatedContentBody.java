/*
 * Composable body that draws one event entry and marks it active only when the component is
 * enabled and the event matches the one held in `text`. A launched effect runs `HintState` for
 * that event. The entry is laid out as a box whose modifier depends on whether it is active. The
 * box content is chosen by the event's subtype, and each subtype gets its own callbacks, each
 * built from the event, `text` and one of the field states. Remembered values are read in a fixed
 * order inside groups keyed by the event, so each event keeps its own cached callbacks across
 * recompositions.
 */
package unnamed;

/** Body of one animated event entry: runs the event's effect and shows the matching content. */
public final class AnimatedContentBody implements ReportFunction {
   /**
    * Only combined with the match check to decide `active`; a disabled body never marks its event
    * active, even the current one.
    */
   public final boolean enabled;
   /**
    * Passed both to `HintState` and as a key of the launched effect, so changing it restarts the
    * effect.
    */
   public final int mode;
   /**
    * Holds the current `ScreenEvent`; every event callback and the effect capture it, so a change
    * to it rebuilds them all.
    */
   public final MutableState text;
   public final MutableState hint;
   public final MutableState leading;
   public final MutableState trailing;
   public final MutableState prefix;
   public final boolean singleLine;
   public final MutableState suffix;
   public final MutableState label;
   public final MutableState supporting;
   public final MutableState error;
   public final MutableState container;

   public AnimatedContentBody(
      boolean enabled,
      int mode,
      MutableState text,
      MutableState hint,
      MutableState leading,
      MutableState trailing,
      MutableState prefix,
      boolean singleLine,
      MutableState suffix,
      MutableState label,
      MutableState supporting,
      MutableState error,
      MutableState container
   ) {
      this.enabled = enabled;
      this.mode = mode;
      this.text = text;
      this.hint = hint;
      this.leading = leading;
      this.trailing = trailing;
      this.prefix = prefix;
      this.singleLine = singleLine;
      this.suffix = suffix;
      this.label = label;
      this.supporting = supporting;
      this.error = error;
      this.container = container;
   }

   @Override
   public final Object invoke(Object scope, Object eventArg, Object composerArg, Object changedArg) {
      ScreenEvent event = (ScreenEvent)eventArg;
      Composer composer = (Composer)composerArg;
      int changed = (Integer)changedArg;
      // If the caller set neither bit of 0x30, the event's change status is worked out here. Bit
      // 0x40 selects an instance comparison over an equality comparison, and the result ORs in 32
      // (changed) or 16 (unchanged). For example, changed = 0 with an unchanged event gives dirty
      // = 16.
      int dirty = (changed & 0x30) == 0
         ? changed | (((changed & 0x40) == 0 ? composer.changed(event) : composer.changedInstance(event)) ? 32 : 16)
         : changed;
      // `(dirty & 0x91) != 144` is false only when bits 0x80 and 0x10 are set and bit 1 is clear,
      // the pattern for unchanged input. When `shouldExecute` declines, the whole body is skipped
      // to the group end.
      if (composer.shouldExecute(dirty & 1, (dirty & 0x91) != 144)) {
         MutableState text = this.text;
         boolean isCurrent = ScreenKt.isSameEvent(event, (ScreenEvent)text.getValue());
         boolean active;
         // Both conditions are needed: an entry that matches the current event stays inactive
         // while the body is disabled.
         if (this.enabled && isCurrent) {
            active = true;
         } else {
            active = false;
         }

         // The movable group is keyed by the event's key, so the remembered slots below follow the
         // event if entries are reordered instead of staying at a position.
         composer.startMovableGroup(-1065125987, ScreenKt.keyOf(event));
         Object errorsSlot = composer.rememberedValue();
         EmptyMarker empty = Empty.INSTANCE;
         // The state is created once per group with a null value and then reused. Its value is the
         // `ResultHolder` read below, and it is also handed to the draw callback.
         if (errorsSlot == empty) {
            errorsSlot = MutableStates.create(null);
            composer.updateRememberedValue(errorsSlot);
         }

         MutableState errorsVersion = (MutableState)errorsSlot;
         ResultHolder errors = (ResultHolder)errorsVersion.getValue();
         Boolean currentKey = isCurrent;
         int mode = this.mode;
         Integer maxLength = mode;
         // `|` instead of `||` is deliberate: every `changed` call must run so each one records
         // its argument for the next comparison, even after an earlier one already reported a
         // change.
         boolean effectChanged = composer.changed(errors) | composer.changedBoolean(isCurrent);
         int eventBits = dirty & 0x70;
         // Bits 0x70 equal to 32 mean the event is already known to have changed. Otherwise, with
         // bit 0x40 set, the event is compared by instance here.
         effectChanged = effectChanged
            | (eventBits == 32 || (dirty & 0x40) != 0 && composer.changedInstance(event))
            | composer.changed(text);
         MutableState hint = this.hint;
         effectChanged = effectChanged | composer.changed(hint) | composer.changedInt(mode);
         Object effect = composer.rememberedValue();
         // The effect object is rebuilt whenever errors, match status, event, text, hint or mode
         // changes. Otherwise the cached one is reused.
         if (effectChanged || effect == empty) {
            effect = new HintState(errors, isCurrent, event, mode, text, hint, null);
            composer.updateRememberedValue(effect);
         }

         // Keyed by match status, errors and mode; the effect object itself is not a key.
         Intrinsics.launchedEffect(currentKey, errors, maxLength, (SuspendFunction)effect, composer);
         Shape2 shape = ShareDefaults.DEFAULT_SHAPE;
         Object onDraw = composer.rememberedValue();
         // Built once, because its only input, `errorsVersion`, is itself a remembered state that
         // keeps the same identity.
         if (onDraw == empty) {
            onDraw = new ContentRef2(errorsVersion, (byte)12);
            composer.updateRememberedValue(onDraw);
         }

         UiModifier shaped = ScreenKt.layerModifier(shape, (ActionCallback)onDraw);
         UiModifier extra = ModifierCompanion.INSTANCE;
         // Each branch sits in its own replace group, so the extra `handler` slot read only while
         // inactive doesn't shift the slots read after it.
         if (active) {
            composer.startReplaceGroup(-1065098670);
         } else {
            composer.startReplaceGroup(-1065097919);
            Object handler = composer.rememberedValue();
            if (handler == empty) {
               // An inactive entry gets this callback attached to its modifier; an active one gets
               // an empty modifier.
               handler = new ActionHandler((byte)7);
               composer.updateRememberedValue(handler);
            }

            extra = ComposeKeyHelper.withCallback(extra, (ActionCallback)handler);
         }

         composer.endGroup(false);
         // The interaction wrapper gets `active`, so an entry's interactive state follows whether
         // it matches the current event.
         UiModifier modifier = NodeChainUtils.withInteraction(shaped.then(extra), NodeChainUtils.interactionSource(composer), active, 12);
         MeasurePolicy measurePolicy = ComposeHelper.boxMeasurePolicy(LanguageParser.boxAlignment, false);
         int keyHash = Long.hashCode(composer.compoundKeyHash);
         CompositionLocalRef locals = composer.currentLocalMap();
         UiModifier materialized = ComposeModifiers.materialize(composer, modifier);
         composer.startReusableNode();
         // When the composition is inserting, a new box node is created; otherwise the existing
         // node is reused and only the values set below are updated.
         if (composer.inserting) {
            composer.createNode(NodeFactories.CONSTRUCTOR);
         } else {
            composer.useNode();
         }

         ByteUtils.update(EmptyValue2.SET_MEASURE_POLICY, composer, measurePolicy);
         ByteUtils.update(EmptyValue2.SET_LOCALS, composer, locals);
         Integer boxedKeyHash = keyHash;
         ByteUtils.update(EmptyValue2.SET_KEY_HASH, composer, boxedKeyHash);
         ByteUtils.applyKeyHash(composer);
         ByteUtils.update(EmptyValue2.SET_MODIFIER, composer, materialized);
         // Each subtype gets its own replace group, so the number and order of remembered
         // callbacks can differ between subtypes without mixing up their slots.
         if (event instanceof EventTypeA) {
            composer.startReplaceGroup(1260104054);
            ImageRequest2 request = ((EventTypeA)event).request;
            // The same event-change test as for the effect, followed by a check of `text` and the
            // one state this callback wraps. Each of the three callbacks below is rebuilt on its
            // own.
            boolean leadingChanged = (eventBits == 32 || (dirty & 0x40) != 0 && composer.changedInstance(event)) | composer.changed(text);
            MutableState leading = this.leading;
            leadingChanged = leadingChanged | composer.changed(leading);
            Object onLeading = composer.rememberedValue();
            if (leadingChanged || onLeading == empty) {
               // The byte tells `ContentRef3` which of the three type-A callbacks it is: 1 for
               // leading, 2 for trailing, 3 for prefix.
               onLeading = new ContentRef3(event, text, leading, (byte)1);
               composer.updateRememberedValue(onLeading);
            }

            ActionCallback leadingCallback = (ActionCallback)onLeading;
            boolean trailingChanged = (eventBits == 32 || (dirty & 0x40) != 0 && composer.changedInstance(event)) | composer.changed(text);
            MutableState trailing = this.trailing;
            trailingChanged = trailingChanged | composer.changed(trailing);
            Object onTrailing = composer.rememberedValue();
            if (trailingChanged || onTrailing == empty) {
               onTrailing = new ContentRef3(event, text, trailing, (byte)2);
               composer.updateRememberedValue(onTrailing);
            }

            ActionCallback trailingCallback = (ActionCallback)onTrailing;
            boolean prefixChanged = (eventBits == 32 || (dirty & 0x40) != 0 && composer.changedInstance(event)) | composer.changed(text);
            MutableState prefix = this.prefix;
            prefixChanged = prefixChanged | composer.changed(prefix);
            Object onPrefix = composer.rememberedValue();
            if (prefixChanged || onPrefix == empty) {
               onPrefix = new ContentRef3(event, text, prefix, (byte)3);
               composer.updateRememberedValue(onPrefix);
            }

            NodeChainUtils.typeAContent(request, leadingCallback, trailingCallback, (ActionCallback)onPrefix, active, this.singleLine, composer, 0);
            composer.endGroup(false);
         } else {
            MutableState suffix = this.suffix;
            // `suffix` is read before this test because the C, B and D branches each build a
            // suffix callback from it; the E branch ignores it.
            if (event instanceof EventTypeC) {
               composer.startReplaceGroup(-1898991869);
               EventTypeC typeC = (EventTypeC)event;
               String itemText = typeC.item.text;
               boolean expanded = typeC.expanded;
               SkipState skip = typeC.skip;
               boolean suffixChanged = (eventBits == 32 || (dirty & 0x40) != 0 && composer.changedInstance(event)) | composer.changed(text) | composer.changed(suffix);
               Object onSuffix = composer.rememberedValue();
               if (suffixChanged || onSuffix == empty) {
                  // Suffix callbacks are `ContentRef4` instances told apart by tag: 1 here, 2 for
                  // type B, 0 for type D.
                  onSuffix = new ContentRef4(event, text, suffix, (byte)1);
                  composer.updateRememberedValue(onSuffix);
               }

               Callback suffixCallback = (Callback)onSuffix;
               boolean labelChanged = (eventBits == 32 || (dirty & 0x40) != 0 && composer.changedInstance(event)) | composer.changed(text);
               MutableState label = this.label;
               labelChanged = labelChanged | composer.changed(label);
               Object onLabel = composer.rememberedValue();
               if (labelChanged || onLabel == empty) {
                  onLabel = new ContentRef3(event, text, label, (byte)4);
                  composer.updateRememberedValue(onLabel);
               }

               DrawCityItem.typeCContent(itemText, expanded, skip, suffixCallback, active, (ActionCallback)onLabel, composer, 0);
               composer.endGroup(false);
            } else if (event.equals(EventTypeE.INSTANCE)) {
               composer.startReplaceGroup(-1898971491);
               Renderer.typeEContent(0, composer);
               composer.endGroup(false);
            } else if (event instanceof EventTypeB) {
               composer.startReplaceGroup(1261554513);
               EventTypeB typeB = (EventTypeB)event;
               TypeBPayload payload = typeB.payload;
               SkipState skip = typeB.skip;
               boolean suffixChanged = (eventBits == 32 || (dirty & 0x40) != 0 && composer.changedInstance(event)) | composer.changed(text) | composer.changed(suffix);
               Object onSuffix = composer.rememberedValue();
               if (suffixChanged || onSuffix == empty) {
                  onSuffix = new ContentRef4(event, text, suffix, (byte)2);
                  composer.updateRememberedValue(onSuffix);
               }

               Callback suffixCallback = (Callback)onSuffix;
               boolean supportingChanged = (eventBits == 32 || (dirty & 0x40) != 0 && composer.changedInstance(event)) | composer.changed(text);
               MutableState supporting = this.supporting;
               supportingChanged = supportingChanged | composer.changed(supporting);
               Object onSupporting = composer.rememberedValue();
               if (supportingChanged || onSupporting == empty) {
                  onSupporting = new ContentRef4(event, text, supporting, (byte)3);
                  composer.updateRememberedValue(onSupporting);
               }

               Callback supportingCallback = (Callback)onSupporting;
               boolean errorChanged = (eventBits == 32 || (dirty & 0x40) != 0 && composer.changedInstance(event)) | composer.changed(text);
               MutableState error = this.error;
               errorChanged = errorChanged | composer.changed(error);
               Object onError = composer.rememberedValue();
               if (errorChanged || onError == empty) {
                  onError = new ContentRef3(event, text, error, (byte)5);
                  composer.updateRememberedValue(onError);
               }

               MetroUiKt.typeBContent(payload, skip, suffixCallback, supportingCallback, (ActionCallback)onError, active, composer, 0);
               composer.endGroup(false);
            } else {
               // Any subtype other than A to E reaches this check and throws instead of drawing
               // nothing.
               if (!(event instanceof EventTypeD)) {
                  throw ComposeErrors.noWhenBranch(-1899014575, composer, false);
               }

               composer.startReplaceGroup(1262429302);
               EventTypeD typeD = (EventTypeD)event;
               TypeDPayload payload = typeD.payload;
               SkipState skip = typeD.skip;
               boolean suffixChanged = (eventBits == 32 || (dirty & 0x40) != 0 && composer.changedInstance(event)) | composer.changed(text) | composer.changed(suffix);
               Object onSuffix = composer.rememberedValue();
               if (suffixChanged || onSuffix == empty) {
                  onSuffix = new ContentRef4(event, text, suffix, (byte)0);
                  composer.updateRememberedValue(onSuffix);
               }

               Callback suffixCallback = (Callback)onSuffix;
               boolean containerChanged = (eventBits == 32 || (dirty & 0x40) != 0 && composer.changedInstance(event)) | composer.changed(text);
               MutableState container = this.container;
               containerChanged = containerChanged | composer.changed(container);
               Object onContainer = composer.rememberedValue();
               if (containerChanged || onContainer == empty) {
                  onContainer = new ContentRef3(event, text, container, (byte)0);
                  composer.updateRememberedValue(onContainer);
               }

               Intrinsics.typeDContent(payload, skip, suffixCallback, (ActionCallback)onContainer, active, composer, 0);
               composer.endGroup(false);
            }
         }

         // These calls close, in reverse order, the node opened by `startReusableNode` and then
         // the movable group opened for this event.
         composer.endGroup(true);
         composer.endGroup(false);
      } else {
         composer.skipToGroupEnd();
      }

      return Unit.INSTANCE;
   }
}
