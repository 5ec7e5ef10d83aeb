/*
 * Renders one of six composable blocks, chosen in apply by kind. The three stored values are cast
 * to the types that block needs, and the receiver serves as its layout scope, insets or modifier.
 * Kinds 0 to 5 each have their own case, and every other value reaches the default tag-and-notice
 * block. Kinds 1, 4 and default also fold the receiver into the changed flags before the main
 * check, and every case returns Unit.a.
 */
package unnamed;

import android.content.Context;

import com.jalvovia.sytevan.R;

import java.time.LocalDate;
import java.time.format.DateTimeFormatter;
import java.util.ArrayList;
import java.util.List;
import java.util.Locale;
import java.util.Map;

public final class ScreenContentLambda implements TernaryFunction {
   // selects which composable block apply() renders
   public final byte kind;
   /**
    * This is the primary input: a catalog, item list, repository list, label, text, Context or tag
    * list, depending on kind.
    */
   public final Object data;
   /**
    * Depending on kind, this holds the language, a callback, the title map, a route summary, a
    * text style or the notice list.
    */
   public final Object extra;
   /**
    * Depending on kind, this holds a palette, an action callback or a text style.
    */
   public final Object config;

   /**
    * This overload always builds the kind 4 block, so extra is a TextStyleSpec and config a
    * SyteVanPalette here.
    */
   public ScreenContentLambda(String data, SyteVanPalette config, TextStyleSpec extra) {
      this.kind = 4;
      this.data = data;
      this.config = config;
      this.extra = extra;
   }

   @Override
   public final Object apply(Object receiver, Object composerArg, Object changedArg) {
      byte kind = this.kind;
      NodeConstructor nodeConstructor = EffectKeys.nodeConstructor;
      Unit unit = Unit.a;
      Object config = this.config;
      Object extra = this.extra;
      Object data = this.data;
      // A value stored under the wrong kind fails here with ClassCastException when it is cast.
      switch (kind) {
         case 0: {
            MetroOpeningCatalog catalog = (MetroOpeningCatalog) data;
            SiteLanguage language = (SiteLanguage) extra;
            SyteVanPalette palette = (SyteVanPalette) config;
            ItemScope scope = (ItemScope) receiver;
            Composer composer = (Composer) composerArg;
            int changed = (Integer) changedArg;
            // getClass() on the receiver only forces a NullPointerException when it is null; every
            // case repeats this pattern.
            scope.getClass();
            if (composer.Q(changed & 1, (changed & 0x11) != 16)) {
               String openingDate = catalog.openingDate;
               String pattern;
               // Only ENGLISH gets the month-abbreviation pattern; every other SiteLanguage value
               // shares the default pattern.
               switch (language) {
                  case ENGLISH:
                     pattern = "MMM d, uuuu";
                     break;
                  default:
                     pattern = "uuuu\u5e74M\u6708d\u65e5";
                     break;
               }

               // LocalDate.parse expects ISO yyyy-MM-dd text and throws DateTimeParseException
               // otherwise. The date is formatted in the language's locale and then substituted
               // into the opening_notice string.
               Object[] formatArgs = new Object[]{LocalDate.parse(openingDate)
                       .format(DateTimeFormatter.ofPattern(pattern, Locale.forLanguageTag(language.localeTag)))};
               String notice = StringResources.stringResource(R.string.opening_notice, formatArgs, composer);
               ColorSpec fillWidth = ShareDefaults.fillWidth;
               long dividerColor = palette.divider;
               RoundedShape shape = RoundedShapes.of(8.0F);
               SolidBrush brush = new SolidBrush(dividerColor);
               // The notice sits in a full-width box with a 1-unit border in the divider colour,
               // on a shape rounded by 8, padded 8 on both axes.
               ColorSpec modifier = PaddingModifiers.padding(fillWidth.then(new BorderElement(1.0F, brush, shape)), 8.0F, 8.0F);
               // The text colour is the palette value at 64% alpha, set at 14-unit size with
               // 20-unit line height.
               long textColor = DefaultShape.withAlpha(0.64F, palette.value);
               long fontSize = TextUnits.sp(14);
               long lineHeight = TextUnits.sp(20);
               MetroUiUtils.TextBlock(notice, modifier, textColor, fontSize, null, 0L, new TextAlignValue(3), lineHeight, 0, false, 0, 0, null, composer, 24576, 48, 259048);
            } else {
               composer.T();
            }

            return unit;
         }
         case 1: {
            List items = (List) data;
            Callback callback = (Callback) extra;
            ActionCallback action = (ActionCallback) config;
            ContentInsets insets = (ContentInsets) receiver;
            Composer composer = (Composer) composerArg;
            int changed = (Integer) changedArg;
            insets.getClass();
            // When the caller left the insets slot empty, 4 or 2 is ORed in from the f check on
            // the insets, so the 0x13 mask below accounts for them.
            if ((changed & 6) == 0) {
               changed |= composer.f(insets) ? 4 : 2;
            }

            if (composer.Q(changed & 1, (changed & 0x13) != 18)) {
               // The list fills the available size minus the receiver's insets.
               EmojiInputFilter.renderList(items, callback, action, PaddingModifiers.insetBy(ShareDefaults.fillSize, insets), null, true, false, false, null, null, composer, 1769472, 912);
            } else {
               composer.T();
            }

            return unit;
         }
         case 2: {
            ArrayList repositories = (ArrayList) data;
            Map titles = (Map) extra;
            ActionCallback action = (ActionCallback) config;
            ColumnContentScope scope = (ColumnContentScope) receiver;
            Composer composer = (Composer) composerArg;
            int changed = (Integer) changedArg;
            scope.getClass();
            if (composer.Q(changed & 1, (changed & 0x11) != 16)) {
               int size = repositories.size();

               for (int i = 0; i < size; ++i) {
                  Repository repository = (Repository) repositories.get(i);
                  // A title from the map wins. With no entry, or a null one, the repository's own
                  // title is used.
                  String title = (String) titles.get(repository.key);
                  if (title == null) {
                     title = repository.title;
                  }

                  // Each row's click handler is rebuilt when the action or repository check flags
                  // or the slot holds the empty marker; otherwise the stored handler is reused.
                  boolean invalid = composer.f(action) | composer.h(repository);
                  Object handler = composer.L();
                  if (invalid || handler == ComposeLocals.empty) {
                     handler = new ItemActionLambda(action, repository, (byte) 0);
                     composer.i0(handler);
                  }

                  MetroHelpers.repositoryRow(repository, title, (Callback) handler, composer, 0);
               }
            } else {
               composer.T();
            }

            return unit;
         }
         case 3: {
            String label = (String) data;
            Callback callback = (Callback) extra;
            SyteVanPalette palette = (SyteVanPalette) config;
            NodeTransformer scope = (NodeTransformer) receiver;
            Composer composer = (Composer) composerArg;
            int changed = (Integer) changedArg;
            scope.getClass();
            if (composer.Q(changed & 1, (changed & 0x11) != 16)) {
               // The label is shown as a text button coloured with palette.value.
               TextActions.textButton(label, callback, null, palette.value, false, composer, 0, 20);
            } else {
               composer.T();
            }

            return unit;
         }
         case 4: {
            String text = (String) data;
            SyteVanPalette palette = (SyteVanPalette) config;
            TextStyleSpec style = (TextStyleSpec) extra;
            ColorSpec modifier = (ColorSpec) receiver;
            Composer composer = (Composer) composerArg;
            int changed = (Integer) changedArg;
            modifier.getClass();
            if ((changed & 6) == 0) {
               changed |= composer.f(modifier) ? 4 : 2;
            }

            if (composer.Q(changed & 1, (changed & 0x13) != 18)) {
               // Builds one box layout node by hand. The measure policy with contentAlignment, the
               // locals, the key hash and then the materialized receiver modifier are applied in
               // that order, with reconcile running before the modifier. The caption-coloured text
               // is the box's only child.
               MeasurePolicy measurePolicy = BoxLayouts.measurePolicy(LanguageParser.contentAlignment, false);
               int keyHash = Long.hashCode(composer.T);
               CompositionLocalRef locals = composer.l();
               ColorSpec materialized = ModifierMaterializer.materialize(composer, modifier);
               ComposeCompanion.shared.getClass();
               composer.c0();
               if (composer.S) {
                  composer.k(nodeConstructor);
               } else {
                  composer.l0();
               }

               ByteUtils.update(ComposeKeys.setMeasurePolicy, composer, measurePolicy);
               ByteUtils.update(ComposeKeys.setLocals, composer, locals);
               Integer keyHashBoxed = keyHash;
               ByteUtils.update(ComposeKeys.setKeyHash, composer, keyHashBoxed);
               ByteUtils.reconcile(composer);
               ByteUtils.update(ComposeKeys.setModifier, composer, materialized);
               MetroUiUtils.TextBlock(text, null, palette.caption, 0L, null, 0L, null, 0L, 0, false, 0, 0, style, composer, 0, 0, 131066);
               composer.q(true);
            } else {
               composer.T();
            }

            return unit;
         }
         case 5: {
            Context context = (Context) data;
            RouteSummary summary = (RouteSummary) extra;
            SyteVanPalette palette = (SyteVanPalette) config;
            ColumnContentScope scope = (ColumnContentScope) receiver;
            Composer composer = (Composer) composerArg;
            int changed = (Integer) changedArg;
            scope.getClass();
            if (composer.Q(changed & 1, (changed & 0x11) != 16)) {
               // Three summary lines in fixed order: duration, transfer count and fare, each
               // formatted by StringUtil against the context.
               for (String line : (List<String>) Clickable.listOf(new String[]{StringUtil.formatDuration(context, summary.duration),
                       StringUtil.formatTransfers(context, summary.transferCount), StringUtil.formatFare(context, summary.fare)})) {
                  long color = palette.routePrimaryText;
                  // Each line copies the body typography with a 16-unit font size, 22-unit line
                  // height and medium weight, coloured routePrimaryText.
                  TextStyleSpec body = ((TypographyValues) composer.j(TypographyLocal.current)).body;
                  long fontSize = TextUnits.sp(16);
                  long lineHeight = TextUnits.sp(22);
                  MetroUiUtils.TextBlock(line, null, color, 0L, null, 0L, null, 0L, 0, false, 0, 0,
                          TextStyleSpec.copy(body, 0L, fontSize, FontWeights.medium, null, 0L, lineHeight, null, 0, 16646137), composer, 0, 0, 131066);
               }
            } else {
               composer.T();
            }

            return unit;
         }
         default: {
            CompositionLocalKey setModifier = ComposeKeys.setModifier;
            CompositionKey setKeyHash = ComposeKeys.setKeyHash;
            CompositionLocalKey setLocals = ComposeKeys.setLocals;
            CompositionLocalKey setMeasurePolicy = ComposeKeys.setMeasurePolicy;
            List tags = (List) data;
            Iterable notices = (List) extra;
            TextStyleSpec style = (TextStyleSpec) config;
            ColumnContentScope scope = (ColumnContentScope) receiver;
            Composer composer = (Composer) composerArg;
            int changed = (Integer) changedArg;
            // Every tag chip and every notice row gets its own box node, using cellAlignment and a
            // fresh CellModifier.
            BoxAlignment alignment = LanguageParser.cellAlignment;
            scope.getClass();
            if ((changed & 6) == 0) {
               changed |= composer.f(scope) ? 4 : 2;
            }

            if (composer.Q(changed & 1, (changed & 0x13) != 18)) {
               composer.Z(771365469);

               // Tags are limited by Collections2.take(tags, 2). Each is a ValueHolder whose first
               // value is the label string and whose second is the selected Boolean.
               for (ValueHolder tag : (List<ValueHolder>) Collections2.take(tags, 2)) {
                  String label = (String) tag.first;
                  boolean selected = (Boolean) tag.second;
                  CellModifier cell = new CellModifier();
                  MeasurePolicy measurePolicy = BoxLayouts.measurePolicy(alignment, false);
                  int keyHash = Long.hashCode(composer.T);
                  CompositionLocalRef locals = composer.l();
                  ColorSpec materialized = ModifierMaterializer.materialize(composer, cell);
                  ComposeCompanion.shared.getClass();
                  composer.c0();
                  if (composer.S) {
                     composer.k(nodeConstructor);
                  } else {
                     composer.l0();
                  }

                  ByteUtils.update(setMeasurePolicy, composer, measurePolicy);
                  ByteUtils.update(setLocals, composer, locals);
                  SharedHelpers.applyKeyHash(keyHash, composer, setKeyHash, composer);
                  ByteUtils.update(setModifier, composer, materialized);
                  IconCatalog.TagChip(label, style, selected, false, composer, 0, 8);
                  composer.q(true);
               }

               composer.q(false);

               // Every notice is rendered after the tag chips, each in its own cell.
               for (RouteNotice notice : (Iterable<RouteNotice>) notices) {
                  CellModifier cell = new CellModifier();
                  MeasurePolicy measurePolicy = BoxLayouts.measurePolicy(alignment, false);
                  int keyHash = Long.hashCode(composer.T);
                  CompositionLocalRef locals = composer.l();
                  ColorSpec materialized = ModifierMaterializer.materialize(composer, cell);
                  ComposeCompanion.shared.getClass();
                  composer.c0();
                  if (composer.S) {
                     composer.k(nodeConstructor);
                  } else {
                     composer.l0();
                  }

                  ByteUtils.update(setMeasurePolicy, composer, measurePolicy);
                  ByteUtils.update(setLocals, composer, locals);
                  SharedHelpers.applyKeyHash(keyHash, composer, setKeyHash, composer);
                  ByteUtils.update(setModifier, composer, materialized);
                  RouteGraphUtils.NoticeRow(notice, composer, 0);
                  composer.q(true);
               }
            } else {
               composer.T();
            }

            return unit;
         }
      }
   }

   /**
    * General constructor. kind must match the types stored in data, extra and config, or apply
    * throws ClassCastException when it casts them.
    */
   public ScreenContentLambda(Object data, Object extra, Object config, byte kind) {
      this.kind = kind;
      this.data = data;
      this.extra = extra;
      this.config = config;
   }
}
