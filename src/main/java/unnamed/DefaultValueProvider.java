/*
 * Supplies a default value chosen by mode, covering unrelated needs: constants, state holders,
 * serializers and descriptors for date-time unit and navigation types, and date and time formats.
 * Cases that use new build a new object on every call. Cases 0 and 12, and any mode above 28,
 * throw instead of returning. An instance holds only its mode, so each needed default gets its own
 * instance made with the matching byte.
 */
package unnamed;

import java.lang.annotation.Annotation;

public final class DefaultValueProvider implements Producer {
   public final byte mode;

   public DefaultValueProvider(byte mode) {
      this.mode = mode;
   }

   @Override
   public final Object compute() {
      byte mode = this.mode;
      DescriptorImpl descriptor = null;
      switch(mode) {
      // Case 0 logs through ComposeLogger and then throws, so it never returns a value.
      case 0:
         ComposeLogger.reportError("Unexpected call to default provider");
         throw new IllegalState((byte)3);
      case 1:
         // The class list and serializer list are built in the same order, day-count then
         // month-count; case 6 extends both with the clock unit.
         ClassRef[] classes = new ClassRef[]{ClassRefs.of(DayCountUnit.class), ClassRefs.of(MonthCountUnit.class)};
         ValueSerializer[] serializers = new ValueSerializer[]{DayCountUnitSerializer.INSTANCE, MonthCountUnitSerializer.INSTANCE};
         return new DelegateSerializer("kotlinx.datetime.DateTimeUnit.DateBased", ClassRefs.of(DateUnit.class), classes, serializers);
      case 2:
         // Cases 2 and 3 wrap a starting value, a PlanSnapshot or FALSE, through MutableStates.of.
         return MutableStates.of(new PlanSnapshot(7, 0L, null));
      case 3:
         return MutableStates.of(Boolean.FALSE);
      // Cases 4 and 5 share the 0.0F default, while case 8 returns 1.0F.
      case 4:
      case 5:
         return 0.0F;
      case 6:
         classes = new ClassRef[]{ClassRefs.of(DayCountUnit.class), ClassRefs.of(MonthCountUnit.class), ClassRefs.of(ClockUnit.class)};
         serializers = new ValueSerializer[]{DayCountUnitSerializer.INSTANCE, MonthCountUnitSerializer.INSTANCE, ClockUnitSerializer.INSTANCE};
         return new DelegateSerializer("kotlinx.datetime.DateTimeUnit", ClassRefs.of(CalendarUnit.class), classes, serializers);
      case 7:
         Descriptor[] parents = new Descriptor[0];
         if (!StringHelpers.isBlank("kotlinx.datetime.DayBased")) {
            DescriptorBuilder builder = new DescriptorBuilder("kotlinx.datetime.DayBased");
            IntSerialInfo info = IntSerialInfo.INSTANCE;
            // After adding the single days element with the int descriptor, the element count
            // passed on is builder.elementNames.size(), with an empty parent list.
            builder.element("days", IntSerialInfo.DESCRIPTOR);
            descriptor = new DescriptorImpl("kotlinx.datetime.DayBased", StructureKinds.CLASS, builder.elementNames.size(), ArrayUtils.toList(parents), builder);
         } else {
            CoroutineErrors.illegalArgument("Blank serial names are prohibited");
         }

         return descriptor;
      case 8:
         return 1.0F;
      case 9:
         return UnitValue.INSTANCE;
      case 10:
         return Boolean.TRUE;
      case 11:
         return Boolean.FALSE;
      case 12:
         // Case 12 and the default both throw IllegalStateException naming a composition local
         // that has no provider.
         throw new IllegalStateException("CompositionLocal LocalHostDefaultProvider not present");
      case 13:
         ComposeLocalValue localValue = LocalValues.DEFAULT;
         return FallbackValue.INSTANCE;
      case 14:
         // Cases 14 and 25 return null as their default.
         return null;
      case 15:
         return new DpValue(48.0F);
      case 16:
         return PrimitiveNodeSerializer.DESCRIPTOR;
      case 17:
         return NullNodeSerializer.DESCRIPTOR;
      case 18:
         return ObjectNodeSerializer.DESCRIPTOR;
      case 19:
         return ArrayNodeSerializer.DESCRIPTOR;
      case 20:
         return ElementNodeSerializer.DESCRIPTOR;
      case 21:
         // Serializer for the LanguageRoute singleton, with an empty annotation array.
         return new SingletonSerializer("cn.sytevan.sytevan.ui.navigation.LanguageRoute", LanguageRoute.INSTANCE, new Annotation[0]);
      case 22:
         return new EffectKeys(3);
      case 23:
         LineDetailPresentation[] values = LineDetailPresentation.values();
         // Enum serializer over all LineDetailPresentation constants in declaration order; case 24
         // returns the companion's serializer instead.
         return new NamedEnumSerializer("cn.sytevan.sytevan.ui.navigation.LineDetailPresentation", values);
      case 24:
         return LineDetailPresentation.Companion.serializer();
      case 25:
         return null;
      case 26: {
         // year-month-day separated by dashes
         FormatBuilder builder = new FormatBuilder(new ContentHolder((byte)4));
         DateFields.year(builder);
         RouteUiKt2.appendChar(builder, '-');
         DateFields.monthNumber(builder);
         RouteUiKt2.appendChar(builder, '-');
         DayFields.dayOfMonth(builder);
         return new DateFormatImpl(builder.build());
      }
      // Same three fields as case 26, with no separator characters between them.
      case 27: {
         FormatBuilder builder = new FormatBuilder(new ContentHolder((byte)4));
         DateFields.year(builder);
         DateFields.monthNumber(builder);
         DayFields.dayOfMonth(builder);
         return new DateFormatImpl(builder.build());
      }
      case 28: {
         // One holder collects the parts in order: the ISO date format's actual format, then the
         // items emitted with the two ParentFinder actions, then the ISO time format's actual
         // format.
         ContentHolder holder = new ContentHolder((byte)4);
         CompositeFormatBuilder builder = new CompositeFormatBuilder(holder);
         FormatBase dateFormat = (FormatBase)DateFormats.isoDate.getValue();
         holder.add(((DateFormatImpl)dateFormat).actualFormat);
         RouteUiKt2.emitMappedItems(builder, new ActionCallback[]{new ParentFinder((byte)25)}, new ParentFinder((byte)26));
         TimeFormatImpl timeFormat = (TimeFormatImpl)TimeFormats.isoTime.getValue();
         holder.add(timeFormat.actualFormat);
         return new DateTimeFormatImpl(builder.build());
      }
      default:
         throw new IllegalStateException("CompositionLocal LocalLifecycleOwner not present");
      }
   }
}
