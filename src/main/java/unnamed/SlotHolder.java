/*
 * Packs many unrelated roles into one final class. Each constructor sets the byte kind and fills
 * the five generic Object slots, and each method casts those slots to the types its own role
 * stores, so a method may only be called on an instance built for that role. The roles shown are:
 * splitting annotated text into per-paragraph metric slices; journey search topped up with
 * replayed, anchored and follow-up searches; serializer-module registration and replay; an awaiter
 * registry guarded by a lock object and a packed atomic counter; Bidi-aware cursor positions over
 * an Android Layout; a request value that can go back to its builder; event scheduling; and
 * component factories in get(). The static journey helpers keep no state and serve
 * searchWithSupplements.
 */
package unnamed;

import android.text.Layout;
import android.text.TextUtils;
import android.util.Log;

import java.nio.charset.Charset;
import java.text.Bidi;
import java.util.ArrayList;
import java.util.Collections;
import java.util.HashMap;
import java.util.HashSet;
import java.util.Iterator;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.Set;
import java.util.concurrent.Executor;
import java.util.concurrent.atomic.AtomicInteger;

/**
 * Holder shared by several unrelated components; {@link #kind} selects the role an instance plays
 * and how the generic slots are interpreted.
 */
public final class SlotHolder implements TimedEntry, TextIntrinsics, Resizable, ModuleCollector {
   /**
    * Set once by the constructor. get() and toString() switch on it, and it decides which types
    * the five slots below hold.
    */
   public final byte kind;
   /**
    * Final, so the role's primary object (text, layout, lock, fare data or map) stays fixed for
    * the holder's life. addAwaiter and drainAwaiters synchronize on it as a lock.
    */
   public final Object first;
   /**
    * The other four slots stay mutable because some roles reassign them after construction:
    * addAwaiter records a failure in second, getBidiForRun replaces fifth, and drainAwaiters swaps
    * fourth and fifth.
    */
   public Object second;
   public Object third;
   public Object fourth;
   public Object fifth;

   /**
    * Splits the annotated text into paragraphs. The paragraph styles are sorted, and the possibly
    * nested style ranges are flattened with a stack into contiguous, non-overlapping ranges that
    * cover the whole text. Each range becomes a ParagraphMetrics, which gets its slice of
    * annotations and its placeholders moved to paragraph-local offsets. The resulting
    * ParagraphSlice list ends up in fifth. Placeholders go into second before the loop, because
    * the loop reads them back from there.
    */
   public SlotHolder(AnnotatedText text, StyleSpec style, List placeholders, DensityConverter density, FontResolver fontResolver, boolean flag) {
      this.kind = 6;
      this.first = text;
      this.second = placeholders;
      // The two width initializers, variants 0 and 1, receive this holder and are only wrapped by
      // LazyFactory here. They can rely on fifth only when they are evaluated after construction
      // finishes.
      WidthInitializer minWidth = new WidthInitializer(this, (byte) 0);
      LazyMode mode = LazyMode.NONE;
      this.third = LazyFactory.create(mode, minWidth);
      this.fourth = LazyFactory.create(mode, new WidthInitializer(this, (byte) 1));
      ParagraphFormat defaultFormat = style.paragraphStyle;
      AnnotatedText empty = AnnotatedStringSlicer.EMPTY;
      ArrayList paragraphStyles = text.paragraphStyles;
      String content = text.text;
      EmptyItems emptyList = EmptyItems.INSTANCE;
      List sortedStyles;
      if (paragraphStyles != null) {
         // Styles are ordered by comparator key 6 before stacking. A text without paragraph styles
         // uses the shared empty list, so the loop below is skipped and the default format covers
         // everything.
         sortedStyles = CollectionUtils.sortedWith(paragraphStyles, new ComparatorKey((byte) 6));
      } else {
         sortedStyles = emptyList;
      }
      ArrayList ranges = new ArrayList<>();
      ItemDeque stack = new ItemDeque();
      int styleCount = sortedStyles.size();
      int position = 0;
      for (int styleIndex = 0; styleIndex < styleCount; styleIndex++) {
         SpanRecord record = (SpanRecord) sortedStyles.get(styleIndex);
         // Each style is merged onto the default format first, so every stack entry carries a
         // complete format and not just the attributes that style overrides.
         SpanRecord merged = SpanRecord.copy(record, defaultFormat.merge((ParagraphFormat) record.item), 0, 14);
         Object item = merged.item;
         int end = merged.end;
         int start = merged.start;
         // emit the gaps before this style, closing any styles that end on the way
         while (position < start) {
            // With no style open, the gap up to start gets the default format and position jumps
            // straight to start.
            if (stack.isEmpty()) {
               ranges.add(new SpanRecord(position, start, defaultFormat));
               position = start;
               break;
            }
            SpanRecord top = (SpanRecord) stack.last();
            int topEnd = top.end;
            Object topItem = top.item;
            // The innermost open style reaches past start, so the text up to start is emitted in
            // its format and the style stays open for the text that follows.
            if (start < topEnd) {
               ranges.add(new SpanRecord(position, start, topItem));
               position = start;
               continue;
            }
            // The innermost open style ends before start. Its tail is emitted, then every stacked
            // style ending at the same offset is popped, and the outer loop fills whatever gap
            // remains before start.
            ranges.add(new SpanRecord(position, topEnd, topItem));
            position = top.end;
            while (!stack.isEmpty() && position == ((SpanRecord) stack.last()).end) {
               stack.removeLast();
            }
         }
         SpanRecord last = (SpanRecord) stack.lastOrNull();
         if (last != null) {
            int lastEnd = last.end;
            Object lastItem = last.item;
            int lastStart = last.start;
            // A style with exactly the same range as the top of the stack is folded into that
            // entry. Two formats for [2,5) therefore yield one range, not two.
            if (lastStart == start && lastEnd == end) {
               stack.removeLast();
               ParagraphFormat combined = ((ParagraphFormat) lastItem).merge((ParagraphFormat) item);
               stack.addLast(new SpanRecord(start, end, combined));
            } else if (lastStart == lastEnd) {
               ranges.add(new SpanRecord(lastStart, lastEnd, lastItem));
               stack.removeLast();
               stack.addLast(new SpanRecord(start, end, item));
            } else {
               // Nesting rule: a style that starts inside the open style must also end inside it.
               // For example, open [0,10) followed by [5,12) makes requireFailed throw.
               if (lastEnd < end) {
                  ThrowHelpers.requireFailed();
                  throw null;
               }
               // A nested style is pushed merged onto its enclosing format, so its text inherits
               // the outer paragraph attributes it does not override.
               ParagraphFormat combined = ((ParagraphFormat) lastItem).merge((ParagraphFormat) item);
               stack.addLast(new SpanRecord(start, end, combined));
            }
         } else {
            stack.addLast(new SpanRecord(start, end, item));
         }
      }
      int closeAt;
      // Drains the stack after the last style. Each remaining style emits from position to its end
      // and pops every entry sharing that end. Example: text length 12, styles A=[0,10) and
      // B=[2,5). The loops give [0,2) A, [2,5) A+B and [5,10) A, and the step below adds [10,12)
      // default.
      for (; position <= content.length() && !stack.isEmpty(); position = closeAt) {
         SpanRecord top = (SpanRecord) stack.last();
         Object item = top.item;
         closeAt = top.end;
         ranges.add(new SpanRecord(position, closeAt, item));
         while (!stack.isEmpty() && closeAt == ((SpanRecord) stack.last()).end) {
            stack.removeLast();
         }
      }
      // Text after the last style's end gets the default format.
      if (position < content.length()) {
         int length = content.length();
         ranges.add(new SpanRecord(position, length, defaultFormat));
      }
      // Empty text with no styles still produces one zero-length paragraph, so infos always has at
      // least one slice.
      if (ranges.isEmpty()) {
         ranges.add(new SpanRecord(0, 0, defaultFormat));
      }
      int rangeCount = ranges.size();
      ArrayList infos = new ArrayList<>(rangeCount);
      int totalRanges = ranges.size();
      for (int rangeIndex = 0; rangeIndex < totalRanges; rangeIndex++) {
         SpanRecord range = (SpanRecord) ranges.get(rangeIndex);
         int start = range.start;
         int end = range.end;
         String part;
         if (start != end) {
            part = content.substring(start, end);
         } else {
            part = "";
         }
         // Span and other annotations are cut to [start,end) through filter 15. A null result
         // becomes the empty list, so AnnotatedText never receives null.
         List annotations = AnnotatedStringSlicer.sliceAnnotations(text, start, end, new AnnotationFilter((byte) 15));
         if (annotations == null) {
            annotations = emptyList;
         }
         AnnotatedText paragraphText = new AnnotatedText(part, annotations);
         ParagraphFormat format = (ParagraphFormat) range.item;
         // Direction 0 leaves the direction unset, so the default format's direction is copied in.
         // Every other field of the paragraph's own format is kept as it is.
         if (format.direction == 0) {
            int direction = defaultFormat.direction;
            int alignment = format.alignment;
            long lineHeight = format.lineHeight;
            TextIndentSpec indent = format.indent;
            PlatformParagraphStyle platformStyle = format.platformStyle;
            LineHeightStyleSpec lineHeightStyle = format.lineHeightStyle;
            int lineBreak = format.lineBreak;
            int hyphens = format.hyphens;
            TextMotionSpec motion = format.motion;
            format = new ParagraphFormat(alignment, direction, lineHeight, indent, platformStyle, lineHeightStyle, lineBreak, hyphens, motion);
         }
         // The style handed to the metrics is the shared span style plus the adjusted paragraph
         // format merged onto the default again.
         StyleSpec paragraphStyle = new StyleSpec(style.spanStyle, defaultFormat.merge(format));
         List spanStyles = paragraphText.spanStyles;
         List styles = spanStyles == null ? emptyList : spanStyles;
         List allPlaceholders = (List) this.second;
         int placeholderCount = allPlaceholders.size();
         ArrayList localPlaceholders = new ArrayList<>(placeholderCount);
         int placeholderTotal = allPlaceholders.size();
         for (int placeholderIndex = 0; placeholderIndex < placeholderTotal; placeholderIndex++) {
            SpanRecord placeholder = (SpanRecord) allPlaceholders.get(placeholderIndex);
            int placeholderStart = placeholder.start;
            int placeholderEnd = placeholder.end;
            // Only placeholders overlapping this paragraph are kept, shifted so that offsets count
            // from the paragraph start. Example: paragraph [10,20) and placeholder [12,13) give
            // [2,3). A placeholder crossing the paragraph boundary is reported and then still
            // added with its shifted offsets.
            if (AnnotatedStringSlicer.overlaps(start, end, placeholderStart, placeholderEnd)) {
               if (start > placeholderStart || placeholderEnd > end) {
                  AppLogger.report("placeholder can not overlap with paragraph.");
               }
               Object item = placeholder.item;
               localPlaceholders.add(new SpanRecord(placeholderStart - start, placeholderEnd - start, item));
            }
         }
         ParagraphMetrics metrics = new ParagraphMetrics(part, paragraphStyle, styles, localPlaceholders, fontResolver, density, flag);
         infos.add(new ParagraphSlice(metrics, start, end));
      }
      // Read by hasReadyItem. The order matches text order because ranges were emitted left to
      // right.
      fifth = infos;
   }

   /**
    * Counts candidates whose journey status is OK and reports whether that count is below limit.
    * An empty list counts 0, so the result is true for any positive limit. The pre-increment check
    * turns an int wrap past Integer.MAX_VALUE into a thrown overflow instead of a negative count.
    */
   public static boolean countOkBelow(int limit, ArrayList candidates) {
      int okCount;
      if (candidates.isEmpty()) {
         okCount = 0;
      } else {
         int size = candidates.size();
         okCount = 0;
         int index = 0;
         while (index < size) {
            Object candidate = candidates.get(index);
            index++;
            if (((Candidate) candidate).journey.status == JourneyStatus.OK && ++okCount < 0) {
               IndexOverflow.throwCountOverflow();
               throw null;
            }
         }
      }
      return okCount < limit;
   }

   /**
    * Chooses the time for the next follow-up search from the OK candidates, or from all candidates
    * when none is OK. Departure modes take the latest first-leg departure plus 60, and arrival
    * modes take the earliest last-leg arrival minus 60. With a previous time of zero or more, the
    * result is pushed at least 60 past it in the search direction so that repeated calls always
    * advance. Example (departing): departures 480 and 600 give 660, and with previous 700 the
    * result is max(660, 760) = 760. An empty list returns -1, which callers treat as out of range.
    */
   public static int nextSearchTime(SearchRequest request, ArrayList candidates, int previous) {
      TimeMode mode = request.timeMode;
      ArrayList preferred = (ArrayList) okOrAll(candidates);
      if (preferred.isEmpty()) {
         return -1;
      }
      boolean departing = isDepartureMode(mode);
      int index = 0;
      int time;
      if (departing) {
         int size = preferred.size();
         time = Integer.MIN_VALUE;
         while (index < size) {
            Object candidate = preferred.get(index);
            index++;
            JourneyLeg leg = JourneyLegs.first(((Candidate) candidate).journey);
            // getClass() makes a null leg throw NullPointerException here rather than later when
            // its time is read.
            leg.getClass();
            int departure = leg.departure;
            if (departure > time) {
               time = departure;
            }
         }
         time += 60;
      } else {
         int size = preferred.size();
         time = Integer.MAX_VALUE;
         while (index < size) {
            Object candidate = preferred.get(index);
            index++;
            JourneyLeg leg = JourneyLegs.last(((Candidate) candidate).journey);
            leg.getClass();
            int arrival = leg.arrival;
            if (arrival < time) {
               time = arrival;
            }
         }
         time -= 60;
      }
      if (previous < 0) {
         return time;
      }
      if (isDepartureMode(mode)) {
         return Math.max(time, previous + 60);
      }
      return Math.min(time, previous - 60);
   }

   /**
    * Prefers OK candidates. When none is OK, the given list itself is returned rather than a copy,
    * so callers must not modify the result expecting the input to stay untouched.
    */
   public static List okOrAll(ArrayList candidates) {
      ArrayList okCandidates = new ArrayList<>();
      int size = candidates.size();
      int index = 0;
      while (index < size) {
         Object candidate = candidates.get(index);
         index++;
         if (((Candidate) candidate).journey.status == JourneyStatus.OK) {
            okCandidates.add(candidate);
         }
      }
      if (okCandidates.isEmpty()) {
         return candidates;
      }
      return okCandidates;
   }

   /**
    * Stores a contextual entry for type in the map in first. Registering an equal entry again is
    * accepted silently, while a different entry for the same type throws
    * SerializerConflictException before the map is touched.
    */
   public static void putModuleEntry(SlotHolder holder, ClassRef type, ContextualEntry entry) {
      HashMap entries = (HashMap) holder.first;
      type.getClass();
      ContextualEntry existing = (ContextualEntry) entries.get(type);
      if (existing != null && !existing.equals(entry)) {
         throw new SerializerConflictException("Contextual serializer or serializer provider for " + type + " already registered in this module");
      }
      entries.put(type, entry);
      type.getClass();
      Class javaClass = ((ClassRefImpl) type).javaClass();
      javaClass.getClass();
      javaClass.isInterface();
   }

   /**
    * Adds the journey only when its status is not NG and its journeyKey is new. The status is
    * tested first, so an NG journey never reserves a key that would block an equal valid journey
    * later. Returns whether the list grew, which the search stages use to detect that a round
    * produced nothing new.
    */
   public static boolean addCandidate(ArrayList candidates, HashSet seenKeys, Journey journey, CandidateSource source) {
      if (journey.status != JourneyStatus.NG && seenKeys.add(journeyKey(journey))) {
         candidates.add(new Candidate(journey, source));
         return true;
      }
      return false;
   }

   /**
    * Returns the strongest candidate for the request's time mode. The list must not be empty,
    * because get(0) seeds the comparison. A candidate replaces the current best only when it is
    * strictly better, so among ties the earliest one in the list wins.
    */
   public static Candidate bestCandidate(SearchRequest request, ArrayList candidates) {
      Candidate best = (Candidate) candidates.get(0);
      int size = candidates.size();
      int index = 0;
      while (index < size) {
         Object item = candidates.get(index);
         index++;
         Candidate candidate = (Candidate) item;
         boolean departing = isDepartureMode(request.timeMode);
         int better = 1;
         // Departure modes favour the earliest final arrival, with ties broken by the later first
         // departure. Example: arrivals 900 and 900 with departures 600 and 630 make the second
         // candidate best.
         if (departing) {
            Journey journey = candidate.journey;
            JourneyLeg lastLeg = JourneyLegs.last(journey);
            lastLeg.getClass();
            int arrival = lastLeg.arrival;
            Journey bestJourney = best.journey;
            JourneyLeg bestLastLeg = JourneyLegs.last(bestJourney);
            bestLastLeg.getClass();
            if (arrival >= bestLastLeg.arrival) {
               JourneyLeg lastAgain = JourneyLegs.last(journey);
               lastAgain.getClass();
               int arrivalAgain = lastAgain.arrival;
               JourneyLeg bestLastAgain = JourneyLegs.last(bestJourney);
               bestLastAgain.getClass();
               if (arrivalAgain == bestLastAgain.arrival) {
                  JourneyLeg firstLeg = JourneyLegs.first(journey);
                  firstLeg.getClass();
                  int departure = firstLeg.departure;
                  JourneyLeg bestFirstLeg = JourneyLegs.first(bestJourney);
                  bestFirstLeg.getClass();
                  if (departure <= bestFirstLeg.departure) {
                     better = 0;
                  }
               } else {
                  better = 0;
               }
            }
         } else {
            // Arrival modes mirror this: they favour the latest first departure, with ties broken
            // by the earlier final arrival.
            Journey journey = candidate.journey;
            JourneyLeg firstLeg = JourneyLegs.first(journey);
            firstLeg.getClass();
            int departure = firstLeg.departure;
            Journey bestJourney = best.journey;
            JourneyLeg bestFirstLeg = JourneyLegs.first(bestJourney);
            bestFirstLeg.getClass();
            if (departure <= bestFirstLeg.departure) {
               JourneyLeg firstAgain = JourneyLegs.first(journey);
               firstAgain.getClass();
               int departureAgain = firstAgain.departure;
               JourneyLeg bestFirstAgain = JourneyLegs.first(bestJourney);
               bestFirstAgain.getClass();
               if (departureAgain == bestFirstAgain.departure) {
                  JourneyLeg lastLeg = JourneyLegs.last(journey);
                  lastLeg.getClass();
                  int arrival = lastLeg.arrival;
                  JourneyLeg bestLastLeg = JourneyLegs.last(bestJourney);
                  bestLastLeg.getClass();
                  if (arrival >= bestLastLeg.arrival) {
                     better = 0;
                  }
               } else {
                  better = 0;
               }
            }
         }
         if (better != 0) {
            best = candidate;
         }
      }
      return best;
   }

   /**
    * Builds a dedup key covering every field of every leg. Connection legs are marked C and other
    * legs R, fields are comma-separated and legs end with a semicolon. Two journeys share a key
    * only when all their legs match field by field in the same order.
    */
   public static String journeyKey(Journey journey) {
      StringBuilder builder = new StringBuilder();
      for (JourneyLeg leg : (List<JourneyLeg>) journey.legs) {
         builder.append(leg.connection ? "C" : "R");
         builder.append(':');
         builder.append(leg.fromStop);
         builder.append(',');
         builder.append(leg.toStop);
         builder.append(',');
         builder.append(leg.tripId);
         builder.append(',');
         builder.append(leg.boardIndex);
         builder.append(',');
         builder.append(leg.lineId);
         builder.append(',');
         builder.append(leg.alightIndex);
         builder.append(',');
         builder.append(leg.departure);
         builder.append(',');
         builder.append(leg.arrival);
         builder.append(';');
      }
      return builder.toString();
   }

   /**
    * Returns the first leg that is not a connection, or null when the journey consists only of
    * connections or has no legs.
    */
   public static JourneyLeg findRideLeg(Journey journey) {
      for (JourneyLeg leg : (List<JourneyLeg>) journey.legs) {
         if (!leg.connection) {
            return leg;
         }
      }
      return null;
   }

   /**
    * DEPART and FIRST both count as departure-based. Every other TimeMode is handled as
    * arrival-based throughout the search code.
    */
   public static boolean isDepartureMode(TimeMode mode) {
      return mode == TimeMode.DEPART || mode == TimeMode.FIRST;
   }

   /**
    * Walks backwards from offset and returns the position just after the last visible character,
    * or lineStart when everything between is blank. The characters treated as blank are space,
    * newline, U+1680, U+2000 to U+200A except U+2007, U+205F and U+3000. Example: text "ab  ",
    * lineStart 0 and offset 4 give 2.
    */
   public final int findTrailingNonSpace(int offset, int lineStart) {
      for (; offset > lineStart; offset--) {
         char ch = ((Layout) first).getText().charAt(offset - 1);
         if (ch != ' ' && ch != '\n' && ch != '\u1680'
               && (RouteUiKt.compare(ch, 8192) < 0 || RouteUiKt.compare(ch, 8202) > 0 || ch == '\u2007') && ch != '\u205f'
               && ch != '\u3000') {
            return offset;
         }
      }
      return offset;
   }

   /**
    * Turns a kind 8 request back into a builder. The URL, method and tags are handed over
    * directly, while the header list is converted into a fresh header builder.
    */
   public final JsContext toBuilder() {
      JsContext builder = new JsContext(false);
      builder.url = (RequestUrl) first;
      builder.method = (String) second;
      builder.tags = (LanguageParser) fourth;
      builder.headers = HeaderUtils.toBuilder((HeaderList) third);
      return builder;
   }

   /**
    * Encodes the event and queues a transport record on the runtime's scheduler executor, so the
    * work and the callback run asynchronously on that executor. A null transformer goes to
    * Errors.nullValue and nothing is scheduled. The record's context takes the event's own
    * priority, and both timestamps are read from the runtime clocks at the moment of the call.
    */
   public final void schedule(TransportEvent event, ScheduleCallback callback) {
      TransportRuntime runtime = (TransportRuntime) this.fifth;
      TransportContext context = (TransportContext) this.first;
      String transportName = (String) this.second;
      EventTransformer transformer = (EventTransformer) this.fourth;
      if (transformer != null) {
         PayloadEncoding encoding = (PayloadEncoding) this.third;
         EventScheduler scheduler = runtime.scheduler;
         TransportContext prioritized = context.withPriority(event.priority);
         EventBuilder builder = new EventBuilder(0);
         builder.metadata = new HashMap<>();
         builder.eventMillis = runtime.eventClock.getTime();
         builder.uptimeMillis = runtime.uptimeClock.getTime();
         builder.transportName = transportName;
         Object payload = event.payload;
         byte[] bytes;
         // Transformer kind 21 encodes the payload as a report event in UTF-8 JSON. Every other
         // kind treats the payload as a session event. A payload of another type makes the cast
         // fail.
         switch (transformer.kind) {
            case 21:
               {
                  ReportEvent report = (ReportEvent) payload;
                  EventJson.INSTANCE.getClass();
                  bytes = EventEncoders.JSON.encode(report).getBytes(Charset.forName("UTF-8"));
                  break;
               }
            default:
               {
                  SessionEvent sessionEvent = (SessionEvent) payload;
                  String json = SessionEventEncoders.JSON.encode(sessionEvent);
                  json.getClass();
                  Log.d("FirebaseSessions", "Session Event Type: SESSION_START");
                  bytes = json.getBytes(TextCharsets.UTF_8);
                  bytes.getClass();
                  break;
               }
         }
         builder.payload = new EncodedPayload(encoding, bytes);
         // code is cleared explicitly so the built record carries no event code.
         builder.code = null;
         TransportEventRecord record = builder.build();
         scheduler.executor.execute(new ScheduleTask(scheduler, prioritized, callback, record, (byte) 0));
         return;
      }
      Errors.nullValue("Null transformer");
   }

   /**
    * Stores the value under key and pushes it into any state flow already registered for that key
    * in third or fourth, so observers see the same value as the map. Keys without a flow only
    * update the map. A null key throws NullPointerException before anything is stored.
    */
   public final void set(Object value, String key) {
      key.getClass();
      ((LinkedHashMap) first).put(key, value);
      ValueFlow flow = (ValueFlow) ((LinkedHashMap) third).get(key);
      if (flow != null) {
         ((StateValueFlow) flow).setValue(value);
      }
      ValueFlow mutableFlow = (ValueFlow) ((LinkedHashMap) this.fourth).get(key);
      if (mutableFlow != null) {
         ((StateValueFlow) mutableFlow).setValue(value);
      }
   }

   @Override
   public final void registerDefaultDeserializer(ClassRef baseClass, ActionCallback provider) {
      // Default deserializer providers live in fifth, keyed by base class. As with the other
      // registrations, registering the same provider again is allowed and a different one throws.
      HashMap providers = (HashMap) this.fifth;
      ActionCallback existing = (ActionCallback) providers.get(baseClass);
      if (existing != null && !existing.equals(provider)) {
         throw new IllegalArgumentException("Default deserializers provider for " + baseClass + " is already registered: "
               + existing);
      }
      providers.put(baseClass, provider);
   }

   @Override
   public final void registerDefaultSerializer(ClassRef baseClass, ActionCallback provider) {
      // Default serializer providers live in third, separate from the deserializer map in fifth,
      // so one base class can have both.
      HashMap providers = (HashMap) this.third;
      ActionCallback existing = (ActionCallback) providers.get(baseClass);
      if (existing != null && !existing.equals(provider)) {
         throw new IllegalArgumentException("Default serializers provider for " + baseClass + " is already registered: "
               + existing);
      }
      providers.put(baseClass, provider);
   }

   @Override
   public final void registerPolymorphic(ClassRef baseClass, ClassRef subclass, PlanSerializer serializer) {
      // Keeps two indexes per base class: subclass to serializer in second, and serial name to
      // serializer in fourth. Both inner maps are created on first use for a base class.
      String serialName = serializer.getDescriptor().getSerialName();
      HashMap polymorphic = (HashMap) this.second;
      Object classScope = polymorphic.get(baseClass);
      if (classScope == null) {
         classScope = new HashMap<>();
         polymorphic.put(baseClass, classScope);
      }
      Map byClass = (Map) classScope;
      HashMap polymorphicNames = (HashMap) this.fourth;
      Object nameScope = polymorphicNames.get(baseClass);
      if (nameScope == null) {
         nameScope = new HashMap<>();
         polymorphicNames.put(baseClass, nameScope);
      }
      Map byName = (Map) nameScope;
      PlanSerializer existing = (PlanSerializer) byClass.get(subclass);
      // A different serializer for an already registered subclass is a conflict. Re-registering
      // the identical serializer passes on to the name check.
      if (existing != null && !existing.equals(serializer)) {
         throw new SerializerConflictException("Serializer for " + subclass + " already registered in the scope of " + baseClass);
      }
      PlanSerializer sameName = (PlanSerializer) byName.get(serialName);
      // A serial name already held by another serializer is a conflict. The by-class map is
      // searched for the entry holding that exact serializer so that the error can name the other
      // subclass. If no class maps to it, the name index and class index disagree, which raises
      // IllegalStateException instead.
      if (sameName != null && !sameName.equals(serializer)) {
         Iterator iterator = ((Iterable) CollectionUtils.asSequenceView((Iterable) byClass.entrySet()).source).iterator();
         Object match;
         do {
            if (!iterator.hasNext()) {
               match = null;
               break;
            }
            match = iterator.next();
         } while (((Map.Entry) match).getValue() != sameName);
         Map.Entry entry = (Map.Entry) match;
         if (entry != null) {
            ClassRef otherClass = (ClassRef) entry.getKey();
            if (otherClass != null) {
               throw new IllegalArgumentException("Multiple polymorphic serializers in a scope of '" + baseClass
                     + "' have the same serial name '" + serialName + "': " + serializer + " for '" + subclass + "' and " + sameName
                     + " for '" + otherClass + "'");
            }
         }
         throw new IllegalStateException(("Name " + serialName
               + " is registered in the module but no Kotlin class is associated with it.").toString());
      }
      // Both indexes are written only after every check has passed, so a failed registration
      // leaves them consistent.
      byClass.put(subclass, serializer);
      byName.put(serialName, serializer);
   }

   @Override
   public final void registerContextual(ClassRef type, PlanSerializer serializer) {
      // Contextual serializers and providers share the map in first, wrapped in different entry
      // types that dumpTo tells apart.
      putModuleEntry(this, type, new ContextualSerializerEntry(serializer));
   }

   @Override
   public final void registerContextualProvider(ClassRef type, ActionCallback provider) {
      type.getClass();
      putModuleEntry(this, type, new ListFunctionAdapter(provider));
   }

   /**
    * Registers an awaiter unless a failure is already recorded, in which case the awaiter fails at
    * once and a no-op handle is returned. The awaiter that brings the count to 1 in a generation
    * triggers onFirstAwaiter, which runs outside the lock so that it can block or call back
    * without holding it. The returned handle remembers the generation, so a removal can tell
    * whether its awaiter was already drained.
    */
   public final AwaitHandle addAwaiter(Awaiter awaiter, StartAction onFirstAwaiter) {
      IntHolder generation = new IntHolder();
      generation.value = -1;
      int isFirst;
      synchronized (first) {
         Throwable failure = (Throwable) this.second;
         if (failure != null) {
            awaiter.fail(failure);
            return DisposableHandles.NONE;
         }
         // low 27 bits count awaiters, bits 27..30 hold the generation
         AtomicInteger state = (AtomicCounter) this.third;
         int current;
         int next;
         do {
            current = state.get();
            next = current + 1;
         } while (!state.compareAndSet(current, next));
         // Example: a state of 3<<27 (generation 3, count 0) becomes 3<<27 + 1, which gives count
         // 1, so this caller is first and records generation 3.
         isFirst = (0x7ffffff & next) == 1 ? 1 : 0;
         generation.value = next >>> 27 & 0xf;
         ((AwaiterList) this.fourth).add(awaiter);
      }
      if (isFirst != 0) {
         try {
            onFirstAwaiter.run();
         } catch (Throwable e) {
            // Only the first start failure is kept. Every registered awaiter fails with it and the
            // list is emptied. The counter is then reset to count 0 with the generation advanced
            // by one modulo 16, so generation 15 wraps to 0.
            synchronized (first) {
               if ((Throwable) this.second == null) {
                  this.second = e;
                  AwaiterList awaiters = (AwaiterList) this.fourth;
                  Object[] items = awaiters.items;
                  int size = awaiters.size;
                  for (int index = 0; index < size; index++) {
                     ((Awaiter) items[index]).fail(e);
                  }
                  ((AwaiterList) this.fourth).clear();
                  AtomicInteger state = (AtomicCounter) this.third;
                  int current;
                  do {
                     current = state.get();
                  } while (!state.compareAndSet(current, ((current >>> 27 & 0xf) + 1 & 0xf) << 27));
               }
            }
         }
      }
      return new DisposableAction(new AwaiterRemoval(awaiter, this, generation, (byte) 0));
   }

   @Override
   public final Object get() {
      byte kind = this.kind;
      Object source = this.first;
      switch (kind) {
         case 3:
            {
               Executor executor = (Executor) ((TimedEntry) source).get();
               BackendRegistryHandle registry = (BackendRegistryHandle) ((TimedEntry) second).get();
               SharedComponent workScheduler = (SharedComponent) ((SharedComponent) third).get();
               StorageHandle eventStore = (StorageHandle) ((TimedEntry) this.fourth).get();
               StorageHandle guard = (StorageHandle) ((TimedEntry) fifth).get();
               return new EventScheduler(executor, registry, workScheduler, eventStore, guard);
            }
         case 7:
            {
               ClockSource clock = (ClockSource) ((Resizable) source).get();
               AppHandle app = (AppHandle) ((InstanceFactory) second).instance;
               SettingsStore settings = (SettingsStore) ((Resizable) third).get();
               UploadPolicy policy = (UploadPolicy) ((Resizable) this.fourth).get();
               SessionStore store = (SessionStore) ((Resizable) fifth).get();
               return new SessionCoordinator(clock, app, settings, policy, store);
            }
         default:
            {
               PlayServicesChecker checker = (PlayServicesChecker) ((InstanceFactory) source).instance;
               AppHandle app = (AppHandle) ((InstanceFactory) second).instance;
               ResumeHandler resumeHandler = (ResumeHandler) ((Resizable) third).get();
               EventSink sink = (EventSink) ((Resizable) this.fourth).get();
               CoroutineContextHolder context = (CoroutineContextHolder) ((InstanceFactory) fifth).instance;
               return new SessionPublisher(checker, app, resumeHandler, sink, context);
            }
      }
   }

   /**
    * Returns the Bidi for one paragraph, computing it once and caching it. The resolved flags
    * exist because a cached null is a valid answer, meaning the paragraph needs no reordering, and
    * must not trigger recomputation. The paragraph's characters are copied into the scratch buffer
    * in fifth, or into a new array when that buffer is missing or too short.
    */
   public final Bidi getBidiForRun(int paragraph) {
      Layout layout = (Layout) this.first;
      ArrayList paragraphEnds = (ArrayList) this.second;
      ArrayList bidiCache = (ArrayList) this.third;
      boolean[] resolved = (boolean[]) this.fourth;
      if (resolved[paragraph]) {
         return (Bidi) bidiCache.get(paragraph);
      }
      int start;
      if (paragraph == 0) {
         start = 0;
      } else {
         start = ((Number) paragraphEnds.get(paragraph - 1)).intValue();
      }
      int end = ((Number) paragraphEnds.get(paragraph)).intValue();
      int length = end - start;
      char[] buffer = (char[]) this.fifth;
      char[] chars = buffer == null || buffer.length < length ? new char[length] : buffer;
      TextUtils.getChars(layout.getText(), start, end, chars, 0);
      Bidi bidi;
      // Text without right-to-left content, or a Bidi with a single run, caches null so that
      // callers fall back to plain Layout positions. Flag 1 selects a right-to-left base direction
      // (Bidi.DIRECTION_RIGHT_TO_LEFT) when the Layout reports the paragraph as -1.
      if (Bidi.requiresBidi(chars, 0, length)) {
         int flags = layout.getParagraphDirection(layout.getLineForOffset(getParagraphStart(paragraph))) == -1 ? 1 : 0;
         bidi = new Bidi(chars, 0, null, 0, length, flags);
         if (bidi.getRunCount() == 1) {
            bidi = null;
         }
      } else {
         bidi = null;
      }
      bidiCache.set(paragraph, bidi);
      resolved[paragraph] = true;
      // a kept Bidi may still reference the scratch buffer, so it is not reused then
      if (bidi != null) {
         char[] cached = (char[]) this.fifth;
         // If the kept Bidi used the cached buffer, the cache is dropped. If it used a fresh
         // array, the earlier buffer stays cached. When bidi is null, the array just used becomes
         // the scratch buffer.
         if (chars == cached) {
            chars = null;
         } else {
            chars = cached;
         }
      }
      this.fifth = chars;
      return bidi;
   }

   /**
    * Makes a kind 10 holder that shares the same five map objects. The constructor only assigns
    * them, so registrations made through either holder show up in both.
    */
   public final SlotHolder copy() {
      return new SlotHolder((HashMap) first, (HashMap) second, (HashMap) third, (HashMap) fourth, (HashMap) fifth, (byte) 10);
   }

   /**
    * Key used to group journeys whose single ride can be swapped for an earlier or later trip of
    * the same line. It contains the ride's line name and stops, followed by each connection leg's
    * stops in leg order. Example: legs C 1>2, R 2>5 on line X and C 5>6 give "X|2|5|C:1>2|C:5>6".
    * An empty string means the journey cannot be replayed.
    */
   public final String replayKey(Journey journey) {
      int size = journey.legs.size();
      int found = -1;
      int index = 0;
      int rideIndex = -1;
      // only journeys with exactly one ride leg get a key
      while (true) {
         if (index >= size) {
            found = rideIndex;
            break;
         }
         if (!((JourneyLeg) journey.legs.get(index)).connection) {
            // A second ride leg leaves found at -1, so the journey gets no key.
            if (rideIndex >= 0) {
               break;
            }
            rideIndex = index;
         }
         index++;
      }
      if (found < 0) {
         return "";
      }
      JourneyLeg leg = (JourneyLeg) journey.legs.get(found);
      LineInfo line = TimetableQueries.lineById((EmptyTables) ((FareData) first).tables, leg.lineId);
      StringBuilder builder = new StringBuilder();
      builder.append(line.name);
      builder.append('|');
      builder.append(leg.fromStop);
      builder.append('|');
      builder.append(leg.toStop);
      for (JourneyLeg other : (List<JourneyLeg>) journey.legs) {
         if (other.connection) {
            builder.append("|C:");
            builder.append(other.fromStop);
            builder.append('>');
            builder.append(other.toStop);
         }
      }
      return builder.toString();
   }

   /**
    * Replays every stored registration into another collector: contextual entries first, then
    * polymorphic pairs, default serializers and default deserializers. The name index in fourth is
    * not walked, because registerPolymorphic on the target rebuilds it from each serializer's
    * descriptor. An entry of an unknown type goes to Errors.unmatchedBranch and ends the dump
    * without the later groups.
    */
   public final void dumpTo(ModuleCollector collector) {
      for (Map.Entry entry : (Set<Map.Entry>) ((Map) first).entrySet()) {
         ClassRef key = (ClassRef) entry.getKey();
         ContextualEntry value = (ContextualEntry) entry.getValue();
         if (value instanceof ContextualSerializerEntry) {
            key.getClass();
            collector.registerContextual(key, ((ContextualSerializerEntry) value).serializer);
            continue;
         }
         if (value instanceof ListFunctionAdapter) {
            collector.registerContextualProvider(key, ((ListFunctionAdapter) value).provider);
            continue;
         }
         Errors.unmatchedBranch();
         return;
      }
      for (Map.Entry entry : (Set<Map.Entry>) ((Map) second).entrySet()) {
         ClassRef baseClass = (ClassRef) entry.getKey();
         for (Map.Entry subEntry : (Set<Map.Entry>) ((Map) entry.getValue()).entrySet()) {
            ClassRef subclass = (ClassRef) subEntry.getKey();
            PlanSerializer serializer = (PlanSerializer) subEntry.getValue();
            baseClass.getClass();
            subclass.getClass();
            serializer.getClass();
            collector.registerPolymorphic(baseClass, subclass, serializer);
         }
      }
      for (Map.Entry entry : (Set<Map.Entry>) ((Map) third).entrySet()) {
         ClassRef key = (ClassRef) entry.getKey();
         ActionCallback value = (ActionCallback) entry.getValue();
         key.getClass();
         value.getClass();
         // Default providers are checked to take exactly one argument before being passed on.
         FunctionArity.check(1, value);
         collector.registerDefaultSerializer(key, value);
      }
      for (Map.Entry entry : (Set<Map.Entry>) ((Map) fifth).entrySet()) {
         ClassRef key = (ClassRef) entry.getKey();
         ActionCallback value = (ActionCallback) entry.getValue();
         key.getClass();
         value.getClass();
         FunctionArity.check(1, value);
         collector.registerDefaultDeserializer(key, value);
      }
   }

   /**
    * Tops up a search result that has too few OK journeys. The initial results are trimmed, and
    * when fewer OK journeys than the target remain, up to three stages add more: replaying the
    * best single-ride journey with other trips of its line, anchoring on the first ride of a
    * transfer journey, and plain follow-up searches at shifted times. Every stage deduplicates
    * through journeyKey and stops once 12 candidates exist. All exits go through finalizeResults,
    * which ranks and trims to wanted.
    */
   public final List searchWithSupplements(SearchRequest request, ArrayList results, int wanted) {
      SearchFilter filter = request.filter;
      SearchOptions options = request.options;
      FareData fareData = (FareData) this.first;
      FareCalculator calculator = (FareCalculator) this.fourth;
      FareData calculatorData = calculator.fareData;
      int serviceDate = request.serviceDate;
      TimeMode mode = request.timeMode;
      SearchMode searchMode = (SearchMode) this.third;
      List trimmed = ResultFilter.trim(results, searchMode, wanted);
      ArrayList candidates = new ArrayList<>(trimmed);
      boolean empty = candidates.isEmpty();
      SearchTuning tuning = (SearchTuning) this.second;
      byte anchorRounds = tuning.anchorRounds;
      byte replayTarget = tuning.replayTarget;
      byte supplementTarget = tuning.supplementTarget;
      SearchStrategy strategy = tuning.strategy;
      SearchStrategy supplementStrategy = SearchStrategy.SUPPLEMENT_SEARCH;
      // The target depends on the strategy. SUPPLEMENT_SEARCH uses supplementTarget, otherwise a
      // positive replayTarget is used, falling back to wanted. Example: strategy not
      // SUPPLEMENT_SEARCH, replayTarget 0 and wanted 3 compare the OK count against 3.
      boolean belowTarget = countOkBelow(strategy == supplementStrategy ? (int) supplementTarget : replayTarget > 0 ? (int) replayTarget : wanted, candidates);
      // An empty initial result skips every stage, because each stage needs an existing journey or
      // time to start from.
      if (!empty && belowTarget) {
         HashSet seenKeys = new HashSet<>();
         int candidateCount = candidates.size();
         int keyIndex = 0;
         // The keys of the initial results are seeded first, so no later stage can add a journey
         // that is already present.
         while (keyIndex < candidateCount) {
            Object candidate = candidates.get(keyIndex);
            keyIndex++;
            seenKeys.add(journeyKey(((Candidate) candidate).journey));
         }
         TimeMode firstMode = TimeMode.FIRST;
         TimeMode departMode = TimeMode.DEPART;
         int replayed;
         // replay the best single-ride journey with earlier or later trips of the same line
         if (replayTarget > 0 && countOkBelow(replayTarget, candidates)) {
            replayed = 0;
            // Each round adds at most one replayed journey. The round stops at 12 candidates, when
            // the replay group is big enough, or when no new journey can be built.
            while (candidates.size() < 12) {
               List preferred = okOrAll(candidates);
               ArrayList group = new ArrayList<>();
               ArrayList preferredList = (ArrayList) preferred;
               int preferredCount = preferredList.size();
               int scan = 0;
               while (scan < preferredCount) {
                  Object candidate = preferredList.get(scan);
                  scan++;
                  if (replayKey(((Candidate) candidate).journey).length() > 0) {
                     group.add(candidate);
                  }
               }
               // Narrows the replayable candidates to those sharing the best candidate's replay
               // key, so every round extends the same line and stop pattern.
               if (!group.isEmpty()) {
                  String bestKey = replayKey(bestCandidate(request, group).journey);
                  ArrayList sameKey = new ArrayList<>();
                  int groupCount = group.size();
                  int groupIndex = 0;
                  while (groupIndex < groupCount) {
                     Object candidate = group.get(groupIndex);
                     groupIndex++;
                     if (replayKey(((Candidate) candidate).journey).equals(bestKey)) {
                        sameKey.add(candidate);
                     }
                  }
                  group = sameKey;
               }
               if (group.isEmpty() || group.size() >= replayTarget) {
                  break;
               }
               // The first group member is the template. Only its ride leg is replaced, and its
               // connection legs are kept.
               Journey template = ((Candidate) group.get(0)).journey;
               HashSet services = TimetableQueries.activeServices((EmptyTables) calculatorData.tables, serviceDate);
               Journey replay;
               // Arrival modes look for an earlier trip, bounded by the group's earliest ride
               // arrival minus 60. Among all alternative line variants, the trip with the latest
               // arrival wins, with ties going to the later departure. Example: group ride
               // arrivals 900 and 840 give a bound of 780.
               if (mode != departMode && mode != firstMode) {
                  int rideIndex = FareCalculator.rideLegIndex(template);
                  if (rideIndex >= 0) {
                     Iterator iterator = group.iterator();
                     if (!iterator.hasNext()) {
                        Errors.noSuchElement();
                        return null;
                     }
                     JourneyLeg leg = FareCalculator.rideLeg(((Candidate) iterator.next()).journey);
                     leg.getClass();
                     int earliest = leg.arrival;
                     while (iterator.hasNext()) {
                        JourneyLeg other = FareCalculator.rideLeg(((Candidate) iterator.next()).journey);
                        other.getClass();
                        int arrival = other.arrival;
                        if (earliest > arrival) {
                           earliest = arrival;
                        }
                     }
                     earliest -= 60;
                     if (FareCalculator.isValidTime(earliest)) {
                        ArrayList alternatives = calculator.alternativesFor((JourneyLeg) template.legs.get(rideIndex));
                        int alternativeCount = alternatives.size();
                        JourneyLeg best = null;
                        int alternativeIndex = 0;
                        while (alternativeIndex < alternativeCount) {
                           Object alternative = alternatives.get(alternativeIndex);
                           alternativeIndex++;
                           LegOption legOption = (LegOption) alternative;
                           EmptyTables tables = (EmptyTables) calculatorData.tables;
                           LineInfo line = legOption.line;
                           int variant = legOption.variant;
                           TripMatch match = TimetableQueries.findTrip(tables, line, variant, earliest, services);
                           if (match != null) {
                              JourneyLeg built = calculator.legFor(legOption.line, match, legOption.position, variant);
                              if (built != null) {
                                 if (best != null) {
                                    int builtArrival = built.arrival;
                                    int bestArrival = best.arrival;
                                    if (builtArrival <= bestArrival && (builtArrival != bestArrival || built.departure <= best.departure)) {
                                       continue;
                                    }
                                 }
                                 best = built;
                              }
                           }
                        }
                        if (best != null) {
                           replay = FareCalculator.withLeg(template, rideIndex, best);
                        } else {
                           replay = null;
                        }
                     } else {
                        replay = null;
                     }
                  } else {
                     replay = null;
                  }
               } else {
                  // Departure modes look for a later trip departing from the group's latest ride
                  // departure plus 60. Example: departures 600 and 660 search from 720.
                  int rideIndex = FareCalculator.rideLegIndex(template);
                  if (rideIndex >= 0) {
                     Iterator iterator = group.iterator();
                     if (!iterator.hasNext()) {
                        Errors.noSuchElement();
                        return null;
                     }
                     JourneyLeg leg = FareCalculator.rideLeg(((Candidate) iterator.next()).journey);
                     leg.getClass();
                     int latest = leg.departure;
                     while (iterator.hasNext()) {
                        JourneyLeg other = FareCalculator.rideLeg(((Candidate) iterator.next()).journey);
                        other.getClass();
                        int departure = other.departure;
                        if (latest < departure) {
                           latest = departure;
                        }
                     }
                     latest += 60;
                     JourneyLeg later;
                     if (FareCalculator.isValidTime(latest) && (later = calculator.laterLeg((JourneyLeg) template.legs.get(rideIndex), latest, services)) != null) {
                        replay = FareCalculator.withLeg(template, rideIndex, later);
                     } else {
                        replay = null;
                     }
                  } else {
                     replay = null;
                  }
               }
               // A replay that cannot be built, or that duplicates an existing journey, ends the
               // stage instead of repeating the same search.
               if (replay == null || !addCandidate(candidates, seenKeys, replay, CandidateSource.DIRECT_RIDE_REPLAY)) {
                  break;
               }
               replayed = 1;
            }
         } else {
            replayed = 0;
         }
         JourneyStatus ok = JourneyStatus.OK;
         // Once something was replayed, any OK journey with a replay key ends the whole search,
         // and the later stages are skipped.
         if (replayed != 0) {
            ArrayList okJourneys = new ArrayList<>();
            int okTotal = candidates.size();
            int okIndex = 0;
            while (okIndex < okTotal) {
               Object candidate = candidates.get(okIndex);
               okIndex++;
               if (((Candidate) candidate).journey.status == ok) {
                  okJourneys.add(candidate);
               }
            }
            int checkTotal = okJourneys.size();
            int checkIndex = 0;
            while (checkIndex < checkTotal) {
               Object candidate = okJourneys.get(checkIndex);
               checkIndex++;
               if (replayKey(((Candidate) candidate).journey).length() > 0) {
                  return finalizeResults(request, candidates, wanted);
               }
            }
         }
         int anchored;
         // continue from the first ride of a transfer journey with a later trip of that ride
         if (strategy == supplementStrategy && anchorRounds > 0 && isDepartureMode(mode) && countOkBelow(wanted, candidates)) {
            int rounds = 0;
            anchored = 0;
            anchorLoop: while (true) {
               int okCount;
               if (candidates.isEmpty()) {
                  okCount = 0;
               } else {
                  int total = candidates.size();
                  okCount = 0;
                  int countIndex = 0;
                  while (countIndex < total) {
                     Object candidate = candidates.get(countIndex);
                     countIndex++;
                     if (((Candidate) candidate).journey.status == ok && ++okCount < 0) {
                        IndexOverflow.throwCountOverflow();
                        throw null;
                     }
                  }
               }
               // The anchor stage stops when wanted OK journeys exist, when 12 candidates are
               // reached, or after anchorRounds rounds. It also ends early when a round adds
               // nothing.
               if (okCount >= wanted || candidates.size() >= 12 || rounds >= anchorRounds) {
                  break;
               }
               List preferred = okOrAll(candidates);
               ArrayList group = new ArrayList<>();
               ArrayList preferredList = (ArrayList) preferred;
               int preferredCount = preferredList.size();
               int scan = 0;
               while (scan < preferredCount) {
                  Object candidate = preferredList.get(scan);
                  scan++;
                  if (anchorKey(((Candidate) candidate).journey).length() > 0) {
                     group.add(candidate);
                  }
               }
               if (!group.isEmpty()) {
                  String bestKey = anchorKey(bestCandidate(request, group).journey);
                  ArrayList sameKey = new ArrayList<>();
                  int groupCount = group.size();
                  int groupIndex = 0;
                  while (groupIndex < groupCount) {
                     Object candidate = group.get(groupIndex);
                     groupIndex++;
                     if (anchorKey(((Candidate) candidate).journey).equals(bestKey)) {
                        sameKey.add(candidate);
                     }
                  }
                  group = sameKey;
               }
               if (group.isEmpty()) {
                  break;
               }
               // The first group member's first ride is the one advanced. The search time is the
               // latest first-ride departure in the group plus 60.
               JourneyLeg firstRide = findRideLeg(((Candidate) group.get(0)).journey);
               int groupTotal = group.size();
               int latestDeparture = Integer.MIN_VALUE;
               int rideScan = 0;
               while (rideScan < groupTotal) {
                  Object candidate = group.get(rideScan);
                  rideScan++;
                  JourneyLeg ride = findRideLeg(((Candidate) candidate).journey);
                  if (ride != null) {
                     int departure = ride.departure;
                     if (departure > latestDeparture) {
                        latestDeparture = departure;
                     }
                  }
               }
               int searchTime = latestDeparture + 60;
               JourneyLeg nextRide;
               if (firstRide != null && ((mode == departMode || mode == firstMode) && FareCalculator.isValidTime(searchTime))) {
                  nextRide = calculator.laterLeg(firstRide, searchTime, TimetableQueries.activeServices((EmptyTables) calculatorData.tables, serviceDate));
               } else {
                  nextRide = null;
               }
               // A later trip departing less than 1200 after the group's latest departure is not
               // used, and the stage ends.
               if (nextRide == null || nextRide.departure - latestDeparture < 1200) {
                  break;
               }
               rounds++;
               int rideArrival = nextRide.arrival;
               SearchRequest followUp;
               // A follow-up search is made only when the later ride arrives within 0 to 86400. It
               // then departs from that ride's alighting stop at its arrival time and heads for
               // the original destination.
               if (rideArrival >= 0 && rideArrival <= 86400) {
                  int origin = TimetableQueries.stopIndex((EmptyTables) fareData.tables, nextRide.toStop);
                  int destination = request.destination;
                  int date = request.serviceDate;
                  int time = nextRide.arrival;
                  followUp = new SearchRequest(origin, destination, date, time, departMode, options, filter, searchMode);
               } else {
                  followUp = null;
               }
               if (followUp == null) {
                  break;
               }
               EmptyTables tables = (EmptyTables) fareData.tables;
               RoutePlanner planner = new RoutePlanner(tables);
               PlannerQuery query = new PlannerQuery();
               query.origin = followUp.origin;
               query.destination = followUp.destination;
               query.serviceDate = followUp.serviceDate;
               query.time = followUp.time;
               TimeMode followMode = followUp.timeMode;
               query.timeMode = followMode;
               query.departing = followMode == departMode || followMode == firstMode;
               ArrayList plans = planner.search(query, 0);
               int capacity = CollectionSizes.sizeOrDefault(plans, 10);
               ArrayList journeys = new ArrayList<>(capacity);
               int planCount = plans.size();
               int planIndex = 0;
               while (planIndex < planCount) {
                  Object plan = plans.get(planIndex);
                  planIndex++;
                  journeys.add(((PlanResult) plan).journey);
               }
               int journeyCount = journeys.size();
               int journeyIndex = 0;
               while (journeyIndex < journeyCount) {
                  Object entry = journeys.get(journeyIndex);
                  journeyIndex++;
                  Journey tail = (Journey) entry;
                  Journey combined;
                  buildJourney: {
                     // Builds ride, optional walk and tail. The result gets a copy of the tail's
                     // details and its status, followed by a copy of the new ride leg, a walking
                     // transfer if one is needed, and copies of all tail legs.
                     if (tail != null && !tail.legs.isEmpty()) {
                        JourneyStatus status = tail.status;
                        List details = tail.details;
                        ArrayList detailsCopy = new ArrayList<>(details);
                        combined = new Journey(null, status, detailsCopy, 1);
                        List legs = combined.legs;
                        boolean connection = nextRide.connection;
                        int fromStop = nextRide.fromStop;
                        int toStop = nextRide.toStop;
                        int tripId = nextRide.tripId;
                        int boardIndex = nextRide.boardIndex;
                        int lineId = nextRide.lineId;
                        int alightIndex = nextRide.alightIndex;
                        int departure = nextRide.departure;
                        int arrival = nextRide.arrival;
                        legs.add(new JourneyLeg(connection, fromStop, toStop, tripId, boardIndex, lineId, alightIndex, departure, arrival));
                        JourneyLeg tailFirst = JourneyLegs.first(tail);
                        tailFirst.getClass();
                        int rideEnd = nextRide.toStop;
                        int tailStart = tailFirst.fromStop;
                        JourneyLeg walk;
                        // No walk is added when the tail already begins at the ride's alighting
                        // stop with a connection leg. Otherwise a transfer is added only if it
                        // finishes by the tail's first departure. Example: ride arrival 600,
                        // transfer duration 120 and tail departure 700 give a walk from 600 to
                        // 720, which is rejected.
                        if (rideEnd != tailStart || !tailFirst.connection) {
                           Transfer transfer = TimetableQueries.findTransfer((EmptyTables) fareData.tables, rideEnd, tailStart);
                           if (transfer != null) {
                              int walkStart = nextRide.arrival;
                              int walkEnd = transfer.duration + walkStart;
                              if (walkEnd <= tailFirst.departure) {
                                 int walkFrom = transfer.fromStop;
                                 int walkTo = transfer.toStop;
                                 walk = new JourneyLeg(true, walkFrom, walkTo, -1, -1, -1, -1, walkStart, walkEnd);
                              } else {
                                 walk = null;
                              }
                           } else {
                              walk = null;
                           }
                        } else {
                           walk = null;
                        }
                        // Without a usable walk, the tail must itself start at the alighting stop
                        // with a connection leg. Otherwise this plan is discarded.
                        if (walk == null) {
                           JourneyLeg tailFirstAgain = JourneyLegs.first(tail);
                           tailFirstAgain.getClass();
                           if (nextRide.toStop != tailFirstAgain.fromStop || !tailFirstAgain.connection) {
                              combined = null;
                              break buildJourney;
                           }
                        } else {
                           combined.legs.add(walk);
                        }
                        for (JourneyLeg tailLeg : (List<JourneyLeg>) tail.legs) {
                           List combinedLegs = combined.legs;
                           boolean legConnection = tailLeg.connection;
                           int legFrom = tailLeg.fromStop;
                           int legTo = tailLeg.toStop;
                           int legTrip = tailLeg.tripId;
                           int legBoard = tailLeg.boardIndex;
                           int legLine = tailLeg.lineId;
                           int legAlight = tailLeg.alightIndex;
                           int legDeparture = tailLeg.departure;
                           int legArrival = tailLeg.arrival;
                           combinedLegs.add(new JourneyLeg(legConnection, legFrom, legTo, legTrip, legBoard, legLine, legAlight, legDeparture, legArrival));
                        }
                     } else {
                        combined = null;
                     }
                  }
                  if (combined != null) {
                     ((JourneyChecker) fifth).record(combined);
                     EmptyTables checkTables = (EmptyTables) fareData.tables;
                     if (new JourneyChecker(checkTables, (byte) 2).validate(IndexOverflow.listOf(combined)).size() == 1
                           && addCandidate(candidates, seenKeys, combined, CandidateSource.FIRST_RIDE_ANCHOR)) {
                        anchored = 1;
                        continue anchorLoop;
                     }
                  }
               }
               break;
            }
         } else {
            anchored = 0;
         }
         // Ends after the anchor stage only when it added something and the OK count reached
         // wanted. Otherwise the plain follow-up stage still gets a chance.
         if (anchored != 0 && !countOkBelow(wanted, candidates)) {
            return finalizeResults(request, candidates, wanted);
         }
         // plain follow-up searches shifted past the current results
         if (strategy == supplementStrategy && countOkBelow(supplementTarget, candidates)) {
            // The first follow-up time comes from the current candidates with no previous time, so
            // it starts just past their departures or arrivals.
            int searchTime = nextSearchTime(request, candidates, -1);
            int rounds = 0;
            do {
               int okCount;
               if (candidates.isEmpty()) {
                  okCount = 0;
               } else {
                  int total = candidates.size();
                  int countIndex = 0;
                  okCount = 0;
                  while (countIndex < total) {
                     Object candidate = candidates.get(countIndex);
                     countIndex++;
                     if (((Candidate) candidate).journey.status == ok && ++okCount < 0) {
                        IndexOverflow.throwCountOverflow();
                        throw null;
                     }
                  }
               }
               // Stops at supplementTarget OK journeys, at 12 candidates or after supplementRounds
               // searches.
               if (okCount >= supplementTarget || candidates.size() >= 12 || rounds >= tuning.supplementRounds) {
                  break;
               }
               SearchRequest followUp;
               if (searchTime >= 0 && searchTime <= 86400) {
                  int origin = request.origin;
                  int destination = request.destination;
                  int date = request.serviceDate;
                  TimeMode followMode;
                  // Follow-ups keep the request's direction: both departure modes search as DEPART
                  // and every other mode as ARRIVE.
                  if (isDepartureMode(mode)) {
                     followMode = departMode;
                  } else {
                     followMode = TimeMode.ARRIVE;
                  }
                  followUp = new SearchRequest(origin, destination, date, searchTime, followMode, options, filter, searchMode);
               } else {
                  followUp = null;
               }
               if (followUp == null) {
                  break;
               }
               rounds++;
               EmptyTables tables = (EmptyTables) fareData.tables;
               RoutePlanner planner = new RoutePlanner(tables);
               PlannerQuery query = new PlannerQuery();
               query.origin = followUp.origin;
               query.destination = followUp.destination;
               query.serviceDate = followUp.serviceDate;
               query.time = followUp.time;
               TimeMode queryMode = followUp.timeMode;
               query.timeMode = queryMode;
               query.departing = queryMode == departMode || queryMode == firstMode;
               ArrayList plans = planner.search(query, 0);
               int capacity = CollectionSizes.sizeOrDefault(plans, 10);
               ArrayList journeys = new ArrayList<>(capacity);
               int planCount = plans.size();
               int planIndex = 0;
               while (planIndex < planCount) {
                  Object plan = plans.get(planIndex);
                  planIndex++;
                  journeys.add(((PlanResult) plan).journey);
               }
               int journeyCount = journeys.size();
               int journeyIndex = 0;
               while (journeyIndex < journeyCount) {
                  Object entry = journeys.get(journeyIndex);
                  journeyIndex++;
                  // Journeys are added in planner order until the 12-candidate cap is hit, and
                  // later plans in the batch are dropped.
                  if (addCandidate(candidates, seenKeys, (Journey) entry, CandidateSource.SUPPLEMENT_SEARCH) && candidates.size() >= 12) {
                     break;
                  }
               }
               // Passing the previous time forces at least a 60-unit shift, so the loop cannot
               // repeat the same search. It ends once the time leaves 0 to 86400, which includes
               // the -1 returned for an empty list.
               searchTime = nextSearchTime(request, candidates, searchTime);
            } while (searchTime >= 0 && searchTime <= 86400);
         }
         return finalizeResults(request, candidates, wanted);
      }
      return finalizeResults(request, candidates, wanted);
   }

   /**
    * Ranks all candidates for the time mode with a kind 7 ranker over the fare data, then trims to
    * wanted using the holder's search mode.
    */
   public final List finalizeResults(SearchRequest request, ArrayList candidates, int wanted) {
      return ResultFilter.trim(new SharedComponent((FareData) first, (byte) 7).rank(candidates, request.timeMode, true), (SearchMode) third, wanted);
   }

   /**
    * Key for the anchor stage, made of the first ride's line name and stops. Journeys with fewer
    * than two rides get an empty key and are never anchored, because there is no onward part to
    * rebuild.
    */
   public final String anchorKey(Journey journey) {
      if (JourneyLegs.rideCount(journey) >= 2) {
         JourneyLeg leg = findRideLeg(journey);
         if (leg != null) {
            return TimetableQueries.lineById((EmptyTables) ((FareData) first).tables, leg.lineId).name + "|" + leg.fromStop + "|" + leg.toStop;
         }
      }
      return "";
   }

   /**
    * Hands every registered awaiter to action, under the lock. The lists are swapped first, so
    * awaiters registered after the drain go into the other, now empty list. The counter is reset
    * to count 0 and moved to the next generation, which marks handles from before the drain as
    * stale and lets the next addAwaiter count as first again. The drained list is cleared at the
    * end so it can be swapped back in next time.
    */
   public final void drainAwaiters(ActionCallback action) {
      synchronized (first) {
         AwaiterList current = (AwaiterList) this.fourth;
         this.fourth = (AwaiterList) fifth;
         fifth = current;
         AtomicInteger state = (AtomicCounter) this.third;
         int value;
         do {
            value = state.get();
         } while (!state.compareAndSet(value, ((value >>> 27 & 0xf) + 1 & 0xf) << 27));
         int size = current.size;
         for (int index = 0; index < size; index++) {
            action.invoke(current.get(index));
         }
         current.clear();
      }
   }

   /**
    * Offsets past the end of their line are clamped to the line end before the horizontal position
    * is asked for. The primary or secondary position is chosen by usePrimary.
    */
   public final float getLineOffsetX(int offset, boolean usePrimary) {
      Layout layout = (Layout) this.first;
      int lineEnd = layout.getLineEnd(layout.getLineForOffset(offset));
      if (offset > lineEnd) {
         offset = lineEnd;
      }
      if (usePrimary) {
         return layout.getPrimaryHorizontal(offset);
      }
      return layout.getSecondaryHorizontal(offset);
   }

   /**
    * Returns true as soon as any paragraph's metrics report stale fonts, and false when none do.
    * It relies on fifth holding the paragraph list built by the text constructor.
    */
   public final boolean hasReadyItem() {
      ArrayList infos = (ArrayList) this.fifth;
      int size = infos.size();
      for (int index = 0; index < size; index++) {
         if (((ParagraphSlice) infos.get(index)).metrics.hasStaleFonts()) {
            return true;
         }
      }
      return false;
   }

   @Override
   public final String toString() {
      // Only kind 8 requests have a custom form. It shows method, URL, headers and tags, while
      // other kinds use Object.toString.
      switch (this.kind) {
         case 8:
            {
               LanguageParser tags = (LanguageParser) this.fourth;
               StringBuilder builder = new StringBuilder(32);
               builder.append("Request{method=");
               builder.append((String) second);
               builder.append(", url=");
               builder.append((RequestUrl) this.first);
               HeaderList headers = (HeaderList) this.third;
               if (headers.size() != 0) {
                  builder.append(", headers=[");
                  Iterator iterator = headers.iterator();
                  int index = 0;
                  while (true) {
                     HeaderIterator headerIterator = (HeaderIterator) iterator;
                     if (headerIterator.hasNext()) {
                        Object entry = headerIterator.next();
                        int nextIndex = index + 1;
                        if (index < 0) {
                           IndexOverflow.throwIndexOverflow();
                           throw null;
                        }
                        HeaderPair header = (HeaderPair) entry;
                        String name = (String) header.name;
                        String value = (String) header.value;
                        if (index > 0) {
                           builder.append(", ");
                        }
                        builder.append(name);
                        builder.append(':');
                        // Values of sensitive headers are replaced with a fixed mask, so the
                        // string never shows them. Header names are always printed.
                        if (HeaderRules.isSensitive(name)) {
                           value = "\u2588\u2588";
                        }
                        builder.append(value);
                        index = nextIndex;
                        continue;
                     }
                     builder.append(']');
                     break;
                  }
               }
               // Tags are printed only when they differ from the EMPTY instance.
               if (!RouteUiKt.areEqual(tags, LanguageParser.EMPTY)) {
                  builder.append(", tags=");
                  builder.append(tags);
               }
               return builder.append('}').toString();
            }
         default:
            return super.toString();
      }
   }

   /**
    * Computes the cursor's horizontal position, with special handling for an upstream cursor
    * sitting exactly on a line boundary in mixed-direction text. There the position depends on
    * which visual run the boundary belongs to, not only on the character offset. Downstream
    * cursors, offsets inside a line and the very start or end of the text use getLineOffsetX
    * directly.
    */
   public final float getCursorX(int offset, boolean usePrimary, boolean upstream) {
      Layout layout = (Layout) this.first;
      if (!upstream) {
         return getLineOffsetX(offset, usePrimary);
      }
      int line = ResultUtil.lineForOffset(layout, offset, upstream);
      int lineStart = layout.getLineStart(line);
      int lineEnd = layout.getLineEnd(line);
      if (offset != lineStart && offset != lineEnd) {
         return getLineOffsetX(offset, usePrimary);
      }
      if (offset != 0 && offset != layout.getText().length()) {
         int paragraph = findParagraphIndex(offset, upstream);
         boolean paragraphRtl;
         if (layout.getParagraphDirection(layout.getLineForOffset(getParagraphStart(paragraph))) == -1) {
            paragraphRtl = true;
         } else {
            paragraphRtl = false;
         }
         // Trailing whitespace is left out of the line's Bidi so that the runs cover only visible
         // text. Run offsets are made absolute again by adding lineStart.
         int visibleEnd = findTrailingNonSpace(lineEnd, lineStart);
         int paragraphStart = getParagraphStart(paragraph);
         int relativeStart = lineStart - paragraphStart;
         int relativeEnd = visibleEnd - paragraphStart;
         Bidi paragraphBidi = getBidiForRun(paragraph);
         Bidi lineBidi;
         if (paragraphBidi != null) {
            lineBidi = paragraphBidi.createLineBidi(relativeStart, relativeEnd);
         } else {
            lineBidi = null;
         }
         if (lineBidi != null && lineBidi.getRunCount() != 1) {
            int runCount = lineBidi.getRunCount();
            BidiRun[] runs = new BidiRun[runCount];
            for (int run = 0; run < runCount; run++) {
               runs[run] = new BidiRun(lineBidi.getRunStart(run) + lineStart, lineBidi.getRunLimit(run) + lineStart,
                     lineBidi.getRunLevel(run) % 2 == 1);
            }
            int levelCount = lineBidi.getRunCount();
            byte[] levels = new byte[levelCount];
            for (int run = 0; run < levelCount; run++) {
               levels[run] = (byte) lineBidi.getRunLevel(run);
            }
            // Reorders the runs into visual left-to-right order, so neighbouring array entries are
            // neighbours on screen.
            Bidi.reorderVisually(levels, 0, runs, 0, runCount);
            // At the line start, the run that begins at offset is located. The direction flag is
            // flipped when usePrimary is set or the run matches the paragraph direction. The
            // result is the line edge when the run is outermost in that direction, or otherwise
            // the start of the neighbouring run.
            if (offset == lineStart) {
               int runIndex = 0;
               while (true) {
                  if (runIndex >= runCount) {
                     runIndex = -1;
                     break;
                  }
                  if (runs[runIndex].start == offset) {
                     break;
                  }
                  runIndex++;
               }
               BidiRun found = runs[runIndex];
               if (usePrimary || paragraphRtl == found.rtl) {
                  if (!paragraphRtl) {
                     paragraphRtl = true;
                  } else {
                     paragraphRtl = false;
                  }
               }
               if (runIndex == 0 && paragraphRtl) {
                  return layout.getLineLeft(line);
               }
               if (runIndex == runCount - 1 && !paragraphRtl) {
                  return layout.getLineRight(line);
               }
               if (paragraphRtl) {
                  return layout.getPrimaryHorizontal(runs[runIndex - 1].start);
               }
               return layout.getPrimaryHorizontal(runs[runIndex + 1].start);
            }
            // At the line end, an offset in trailing whitespace is pulled back to the last visible
            // character. The run ending there is then located, and the flag is flipped only for
            // the secondary position with a run against the paragraph direction.
            int target = offset > visibleEnd ? findTrailingNonSpace(offset, lineStart) : offset;
            int runIndex = 0;
            while (true) {
               if (runIndex >= runCount) {
                  runIndex = -1;
                  break;
               }
               if (runs[runIndex].end == target) {
                  break;
               }
               runIndex++;
            }
            BidiRun found = runs[runIndex];
            if (!usePrimary && paragraphRtl != found.rtl) {
               if (!paragraphRtl) {
                  paragraphRtl = true;
               } else {
                  paragraphRtl = false;
               }
            }
            if (runIndex == 0 && paragraphRtl) {
               return layout.getLineLeft(line);
            }
            if (runIndex == runCount - 1 && !paragraphRtl) {
               return layout.getLineRight(line);
            }
            if (paragraphRtl) {
               return layout.getPrimaryHorizontal(runs[runIndex - 1].end);
            }
            return layout.getPrimaryHorizontal(runs[runIndex + 1].end);
         }
         // With no Bidi or a single run, the direction of the line's first character decides the
         // flip instead of a run lookup.
         boolean startRtl = layout.isRtlCharAt(lineStart);
         if (usePrimary || paragraphRtl == startRtl) {
            if (!paragraphRtl) {
               paragraphRtl = true;
            } else {
               paragraphRtl = false;
            }
         }
         // The line start maps to the left edge when the flag is set, and the line end maps to the
         // left edge when it is clear. Every other case returns the right edge.
         if (offset == lineStart ? paragraphRtl : !paragraphRtl) {
            return layout.getLineLeft(line);
         }
         return layout.getLineRight(line);
      }
      return getLineOffsetX(offset, usePrimary);
   }

   public final float getEndValue() {
      // Both values are read from state holders and converted through Number, so any numeric type
      // stored there works.
      return ((Number) ((StateFlowHolder) fourth).getValue()).floatValue();
   }

   public final float getStartValue() {
      return ((Number) ((StateFlowHolder) third).getValue()).floatValue();
   }

   /**
    * Maps an offset to its paragraph using the sorted paragraph ends. A negative search result,
    * -(insertion)-1, is turned back into the insertion point. An exact hit on an end belongs to
    * the next paragraph, unless upstream is set, in which case it stays with the paragraph it
    * ends. Example: ends [3,5] give offset 1 → 0, offset 4 → 1, and offset 3 → 1, or 0 when
    * upstream.
    */
   public final int findParagraphIndex(int offset, boolean upstream) {
      ArrayList paragraphEnds = (ArrayList) this.second;
      int index = IndexOverflow.binarySearch(paragraphEnds, offset);
      if (index < 0) {
         index++;
         index = -index;
      } else {
         index++;
      }
      if (upstream && index > 0) {
         int previous = index - 1;
         if (offset == ((Number) paragraphEnds.get(previous)).intValue()) {
            return previous;
         }
      }
      return index;
   }

   /**
    * A paragraph starts where the previous one ends, and paragraph 0 starts at 0. The index must
    * be below the paragraph count.
    */
   public final int getParagraphStart(int paragraph) {
      if (paragraph == 0) {
         return 0;
      }
      return ((Number) ((ArrayList) second).get(paragraph - 1)).intValue();
   }

   /**
    * Kind 2 holds read-only scope sets: first is an unmodifiable view of the given set, or the
    * empty set for null, and second is an unmodifiable copy. Because first is a view, later
    * changes to the caller's set show through it but not through second.
    */
   public SlotHolder(Set scopes, String primaryValue, String secondaryValue) {
      kind = 2;
      Set scopeSet;
      if (scopes == null) {
         scopeSet = Collections.EMPTY_SET;
      } else {
         scopeSet = Collections.unmodifiableSet(scopes);
      }
      first = scopeSet;
      Map extras = Collections.EMPTY_MAP;
      this.third = primaryValue;
      this.fourth = secondaryValue;
      HashSet allScopes = new HashSet<>(scopeSet);
      Iterator iterator = extras.values().iterator();
      if (iterator.hasNext()) {
         throw IteratorErrors.unexpectedEntry(iterator);
      }
      second = Collections.unmodifiableSet(allScopes);
   }

   /**
    * Kind 1 search role. The fare calculator and a mode 1 journey checker are built once from the
    * fare data and reused by every search on this holder.
    */
   public SlotHolder(FareData fareData, SearchTuning tuning, SearchMode searchMode) {
      kind = 1;
      this.first = fareData;
      this.second = tuning;
      this.third = searchMode;
      fourth = new FareCalculator(fareData);
      fifth = new JourneyChecker((EmptyTables) fareData.tables, (byte) 1);
   }

   /**
    * Kind 9 keeps its own copy of the initial state, so later changes to the given map do not
    * affect it. The flow maps start empty and set() fills nothing into them. fifth holds a state
    * saver bound to this holder.
    */
   public SlotHolder(Map initialState) {
      kind = 9;
      first = new LinkedHashMap<>(initialState);
      second = new LinkedHashMap<>();
      third = new LinkedHashMap<>();
      fourth = new LinkedHashMap<>();
      fifth = new StateSaver(this, (byte) 2);
   }

   /**
    * Kind 11 starts five empty maps for module registration, in the layout used by the register
    * methods and dumpTo. Every other kind starts an awaiter registry: a lock object, a counter at
    * generation 0 with count 0, and two lists that drainAwaiters alternates between. second stays
    * null, meaning no failure recorded.
    */
   public SlotHolder(byte kind) {
      this.kind = kind;
      switch (kind) {
         case 11:
            first = new HashMap<>();
            second = new HashMap<>();
            third = new HashMap<>();
            fourth = new HashMap<>();
            fifth = new HashMap<>();
            return;
         default:
            first = new Object();
            third = new AtomicCounter(0);
            fourth = new AwaiterList();
            fifth = new AwaiterList();
            return;
      }
   }

   /**
    * Kind 5 records one end offset per paragraph, each just past a newline or at the text end. The
    * do-while runs at least once, so empty text gets the single end 0. A trailing newline does not
    * add an empty last paragraph: "ab\n" gives [3], while "ab\ncd" gives [3,5]. The Bidi cache and
    * resolved flags are sized to match, and the scratch buffer in fifth starts null.
    */
   public SlotHolder(Layout layout) {
      kind = 5;
      this.first = layout;
      ArrayList paragraphEnds = new ArrayList<>();
      int index = 0;
      int end = 0;
      do {
         end = TextSearch.indexOf(((Layout) this.first).getText(), '\n', end, 4);
         if (end < 0) {
            end = ((Layout) this.first).getText().length();
         } else {
            end++;
         }
         paragraphEnds.add(Integer.valueOf(end));
      } while (end < ((Layout) this.first).getText().length());
      second = paragraphEnds;
      int size = paragraphEnds.size();
      ArrayList bidiCache = new ArrayList<>(size);
      for (; index < size; index++) {
         bidiCache.add(null);
      }
      third = bidiCache;
      fourth = new boolean[((ArrayList) second).size()];
      ((ArrayList) second).size();
   }

   /**
    * Kind 8 request. A missing URL fails the requirement before any field is set, and the header
    * builder is turned into a header list here.
    */
   public SlotHolder(JsContext builder) {
      kind = 8;
      RequestUrl url = (RequestUrl) builder.url;
      if (url == null) {
         EventTransformer.failRequirement("url == null");
         throw null;
      }
      this.first = url;
      second = (String) builder.method;
      HeaderListBuilder headers = (HeaderListBuilder) builder.headers;
      headers.getClass();
      this.third = HeaderUtils.build(headers);
      fourth = (LanguageParser) builder.tags;
   }

   /**
    * Assigns all slots unchanged. copy() uses this with kind 10, and any role can be built through
    * it.
    */
   public SlotHolder(Object first, Object second, Object third, Object fourth, Object fifth, byte kind) {
      this.kind = kind;
      this.first = first;
      this.second = second;
      this.third = third;
      this.fourth = fourth;
      this.fifth = fifth;
   }

   /**
    * Kind 4 holds the host in first and starts fourth and fifth from the fixed initial values.
    * second and third stay null.
    */
   public SlotHolder(HostContext host) {
      kind = 4;
      this.first = host;
      fourth = InitialState.VALUE;
      fifth = InitialConfig.VALUE;
   }
}
