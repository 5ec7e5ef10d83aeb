/*
 * Packs many small callbacks into one function object: the byte kind picks a branch of invoke, and
 * the three stored objects are that branch's captured values, cast back to the types the branch
 * expects. Callers build an instance through one of the constructors, then call invoke with a
 * single argument such as a draw scope, a semantics builder, a float delta, a preference map or a
 * list of edit operations. Branches range from lifecycle and focus wiring, to drawing text
 * highlights and clipped content, to building menus and lists, to keeping a capped set of stored
 * lines in preferences. The fields are final, so each instance always runs the same branch; most
 * branches return Unit, while some return a disposal holder, a view, a Boolean, an adjusted range
 * or null.
 */
package unnamed;

import android.app.RemoteAction;
import android.content.Context;
import android.content.SharedPreferences;
import android.graphics.Canvas;
import android.graphics.drawable.Drawable;
import android.net.Uri;
import android.view.View;
import android.view.textclassifier.TextClassification;

import com.davemorrissey.labs.subscaleview.ImageSource;
import com.davemorrissey.labs.subscaleview.SubsamplingScaleImageView;
import com.jalvovia.sytevan.R;

import java.util.ArrayList;
import java.util.Collection;
import java.util.HashSet;
import java.util.LinkedHashSet;
import java.util.List;
import java.util.Map;
import java.util.Set;
import java.util.concurrent.CancellationException;

/**
 * Holds a branch selector and three captured values; because the fields are final and public, the
 * meaning of first, second and third is fixed by kind and must match the casts in the chosen case
 * of invoke.
 */
public final class ActionDispatcher implements ComposeFunction1 {
    /**
     * Selects the switch case in invoke; any value above 28 falls through to the default
     * edit-processing branch.
     */
    public final byte kind;
    public final Object first;
    public final Object second;
    public final Object third;

    /**
     * Builds a kind 4 scroll callback; only the node, task and renderer are kept, in that order,
     * as first, second and third.
     */
    public ActionDispatcher(ScrollNode node, ScrollTarget target, CancellableTask task, BitmapRenderer renderer) {
        this.kind = (byte) 4;
        this.first = node;
        this.second = task;
        this.third = renderer;
    }

    /**
     * General constructor used when the caller already holds the three values in the slot order
     * the branch casts them from.
     */
    public ActionDispatcher(Object first, Object second, Object third, byte kind) {
        this.kind = kind;
        this.first = first;
        this.second = second;
        this.third = third;
    }

    /**
     * Parameter order differs from the stored order: the third argument lands in the third field
     * and the fourth argument in the second, so callers must pass values in this order for the
     * branch casts to line up.
     */
    public ActionDispatcher(byte kind, Object first, Object third, Object second, boolean flag) {
        this.kind = kind;
        this.first = first;
        this.second = second;
        this.third = third;
    }

    /**
     * Builds a kind 6 offset-smoothing callback; the previous offset, smoother and accumulator
     * become first, second and third.
     */
    public ActionDispatcher(FloatRef previousOffset, Smoother smoother, FloatRef accumulator, OffsetSource source) {
        this.kind = (byte) 6;
        this.first = previousOffset;
        this.second = smoother;
        this.third = accumulator;
    }

    /**
     * Builds a kind 10 preferences update; the two strings become the line being stored and the
     * key name it is compared against, and pref is the key whose set receives the line.
     */
    public ActionDispatcher(PrefKeys keys, String str, String str2, PrefKey pref) {
        this.kind = (byte) 10;
        this.first = str;
        this.second = str2;
        this.third = pref;
    }

    @Override
    public final Object invoke(Object obj) {
        // The three captured values are copied into locals once, so each case reads them through
        // obj5, obj4 and obj3 (first, second and third).
        byte b = this.kind;
        boolean z = false;
        Unit unit = Unit.INSTANCE;
        // Stays null unless a case assigns it, so the branches that return obj2 yield null on
        // their error or no-op paths.
        Object obj2 = null;
        Object obj3 = this.third;
        Object obj4 = this.second;
        Object obj5 = this.first;
        switch (b) {
            case 0:
                LifecycleOwner owner = (LifecycleOwner) obj5;
                ComposeFunction1 onEvent = (ComposeFunction1) obj4;
                Callable onDispose = (Callable) obj3;
                TransformHolder flowScope = (TransformHolder) obj;
                // Wraps onEvent in a lifecycle observer and attaches it to the owner; the returned
                // holder carries onDispose, the owner and that same observer so the pairing can be
                // undone later.
                ObserverHolder observer = new ObserverHolder(onEvent, (byte) 0);
                owner.getLifecycle().addObserver(observer);
                return new ContinuationHolder(onDispose, owner, observer, (byte) 0);
            case 1:
                ViewHolderBase hostView = (HostView) obj5;
                EffectKeys layoutNode = (EffectKeys) obj4;
                View host = (HostView) obj3;
                CanvasWrapper canvas = ((DrawScopeUtils) obj).getDrawContext().getCanvas();
                // Skips drawing when the host view's visibility is GONE (8); isDrawing is raised
                // only for the duration of the draw so other code can tell this call is in
                // progress.
                if (hostView.view.getVisibility() != 8) {
                    hostView.isDrawing = true;
                    Resource resource = layoutNode.owner;
                    if (resource == null) {
                        resource = null;
                    }
                    // Draws only when the layout node has an owner; the compose canvas is wrapped
                    // as a native Canvas so the plain View can paint into it.
                    if (resource != null) {
                        Canvas nativeCanvas = CanvasFactory.create(canvas);
                        resource.getAndroidViewsHandler$ui().getClass();
                        host.draw(nativeCanvas);
                    }
                    hostView.isDrawing = false;
                }
                return unit;
            case 2:
                Controller controller = (Controller) obj5;
                AnimationState animationState = (AnimationState) obj4;
                BoolRef ref = (BoolRef) obj3;
                AnimHolder animation = (AnimHolder) obj;
                // Brings the animation in line with the controller state first, then checks
                // whether the controller accepts the animated value unchanged.
                TextField.syncTo(animation, controller.state);
                StateHolder valueState = animation.valueState;
                Object coerced = controller.coerce(valueState.getValue());
                // When coercion changes the value (for example a clamp turning 12 into 10), both
                // states get the coerced value, the running animation is stopped and the shared
                // flag tells the caller a correction happened.
                if (!RouteUiKt.areEqual(coerced, valueState.getValue())) {
                    controller.state.valueState.setValue(coerced);
                    animationState.valueState.setValue(coerced);
                    animation.cancelAnimation();
                    ref.element = true;
                }
                return unit;
            case 3:
                String markerId = (String) obj5;
                CoroutineScope scope = (CoroutineScope) obj4;
                Resettable resettable = (Resettable) obj3;
                Builder semantics = (Builder) obj;
                // The listener captures the scope and the resettable so the secondary action can
                // act on them when invoked; markerId is used as the action's label.
                ListenerHolder listener = new ListenerHolder(scope, resettable, (byte) 9);
                PropertyRef[] properties = MarkerSet.properties;
                semantics.set(MarkerType.secondaryAction, new MarkerCallback(markerId, listener));
                return unit;
            case 4:
                ScrollNode scrollNode = (ScrollNode) obj5;
                CancellableTask task = (CancellableTask) obj4;
                BitmapRenderer renderer = (BitmapRenderer) obj3;
                float scrollDelta = ((Float) obj).floatValue();
                // The sign of the delta is flipped unless the node scrolls in reverse, so the
                // amount dispatched to the scroll logic points the same way as the finger
                // movement.
                float direction = scrollNode.reverseDirection ? 1.0f : -1.0f;
                float target = direction * scrollDelta;
                ScaleTransform transform = scrollNode.scrollLogic;
                long offset = transform.reverseIfNeeded(transform.toOffset(target));
                ScaleTransform logic = renderer.logic;
                // Converts the consumed offset back to a float and reapplies the same sign,
                // putting consumed in the same units and direction as scrollDelta.
                float consumed = transform.toFloat(transform.reverseIfNeeded(logic.dispatchScroll(logic.outerScope, offset, 1))) * direction;
                // Cancels the scroll animation whenever less than the full delta was used; for
                // example a delta of 10 with only 6 consumed cancels the task, while a full 10
                // lets it continue.
                if (Math.abs(consumed) < Math.abs(scrollDelta)) {
                    CancellationException exception = new CancellationException("Scroll animation cancelled because scroll was not consumed (" + consumed + " < " + scrollDelta + ")");
                    exception.initCause(null);
                    task.cancel(exception);
                }
                return unit;
            case 5:
                RouteLayer layer = (RouteLayer) obj5;
                PlanSnapshot snapshot = (PlanSnapshot) obj4;
                FlowHandler flowHandler = (FlowHandler) obj3;
                DrawScopeUtils drawScope = (DrawScopeUtils) obj;
                // Nothing is drawn until the layer has a layout; otherwise the branch returns Unit
                // at once.
                PlanLayout plan = layer.getLayout();
                if (plan != null) {
                    CanvasWrapper canvas2 = drawScope.getDrawContext().getCanvas();
                    long range = ((ScaleMath) layer.selectionState.getValue()).packed;
                    long loc1 = ((ScaleMath) layer.compositionState.getValue()).packed;
                    PlanPages pages = plan.pages;
                    LayoutInfo layout = pages.layoutInfo;
                    PaintInfo paintInfo = pages.paintInfo;
                    Paint paint = layer.highlightPaint;
                    long highlightColor = layer.highlightColor;
                    // Only one highlight is painted, chosen in priority order: a non-empty
                    // selection range, else a non-empty composition range, else a non-empty range
                    // from the snapshot.
                    if (!ScaleMath.isCollapsed(range)) {
                        paint.setColor(highlightColor);
                        int from1 = flowHandler.mapOffset(ScaleMath.start(range));
                        int to1 = flowHandler.mapOffset(ScaleMath.end(range));
                        // Offsets go through the flow handler before use, and an empty mapped span
                        // draws nothing even when the original range was not collapsed.
                        if (from1 != to1) {
                            canvas2.drawPath(pages.getPathForRange(from1, to1), paint);
                        }
                    } else if (!ScaleMath.isCollapsed(loc1)) {
                        long styleColor = paintInfo.style.getColor();
                        DefaultShape boxedColor = new DefaultShape(styleColor);
                        // A style color equal to 16 is treated as absent and replaced with
                        // DefaultShape.UNSPECIFIED before the alpha is scaled.
                        if (styleColor == 16L) {
                            boxedColor = null;
                        }
                        long baseColor;
                        if (boxedColor != null) {
                            baseColor = boxedColor.value;
                        } else {
                            baseColor = DefaultShape.UNSPECIFIED;
                        }
                        // The composition tint keeps the base color but scales its alpha by 0.2; a
                        // fully opaque color (alpha 1.0) is drawn at alpha 0.2.
                        paint.setColor(DefaultShape.copyWithAlpha(DefaultShape.alpha(baseColor) * 0.2f, baseColor));
                        int from2 = flowHandler.mapOffset(ScaleMath.start(loc1));
                        int to2 = flowHandler.mapOffset(ScaleMath.end(loc1));
                        if (from2 != to2) {
                            canvas2.drawPath(pages.getPathForRange(from2, to2), paint);
                        }
                    } else if (!ScaleMath.isCollapsed(snapshot.range)) {
                        paint.setColor(highlightColor);
                        long other = snapshot.range;
                        int from3 = flowHandler.mapOffset(ScaleMath.start(other));
                        int to3 = flowHandler.mapOffset(ScaleMath.end(other));
                        if (from3 != to3) {
                            canvas2.drawPath(pages.getPathForRange(from3, to3), paint);
                        }
                    }
                    // Clips the text only when the layout reports overflow and the overflow mode
                    // is not 3.
                    boolean clip = pages.hasOverflow() && paintInfo.overflow != 3;

                    if (clip) {
                        long size = pages.size;
                        // pages.size packs integer width and height in its high and low 32 bits;
                        // each half is converted to float and its bits repacked, giving bounds
                        // from the origin to that size.
                        Bounds bounds = BoundsFactory.fromSize(0L,
                                (long) Float.floatToRawIntBits((int) (size >> 32)) << 32
                                | Float.floatToRawIntBits((int) (size & 0xffffffffL)) & 0xffffffffL);
                        // The canvas state is saved before clipping so the finally block can
                        // restore it even if painting throws.
                        canvas2.save();
                        CanvasWrapper.clipToBounds(canvas2, bounds);
                    }
                    SpanStyle spanStyle = paintInfo.style.spanStyle;
                    Fill fill = spanStyle.fill;
                    Shadow foreground = spanStyle.foreground;
                    // Null fill, decoration and marker fall back to defaults so the paint calls
                    // below never receive null for them.
                    Fill boost = fill == null ? Fill.DEFAULT : fill;
                    Decoration decoration = spanStyle.decoration;
                    Decoration decoration2 = decoration == null ? Decoration.DEFAULT : decoration;
                    Marker marker = spanStyle.marker;
                    Marker marker2 = marker == null ? EmptyStub.INSTANCE : marker;
                    try {
                        Brush brush = foreground.getBrush();
                        Solid none = Solid.INSTANCE;
                        // A foreground with a brush paints with that brush, using the foreground's
                        // own alpha unless it is the Solid placeholder, which gets 1.0; otherwise
                        // a plain color is used.
                        if (brush != null) {
                            LayoutInfo.paintBrush(layout, canvas2, brush, foreground != none ? foreground.getAlpha() : 1.0f, decoration2, boost, marker2);
                        } else {
                            long foregroundColor;
                            if (foreground != none) {
                                foregroundColor = foreground.getColor();
                            } else {
                                foregroundColor = DefaultShape.UNSPECIFIED;
                            }
                            LayoutInfo.paintColor(layout, canvas2, foregroundColor, decoration2, boost, marker2);
                        }
                    } finally {
                        // Restores only when a save was made above, keeping save and restore calls
                        // paired.
                        if (clip) {
                            canvas2.restore();
                        }
                    }
                }
                return unit;
            case 6:
                FloatRef previousOffset = (FloatRef) obj5;
                Smoother smoother = (Smoother) obj4;
                FloatRef accumulator = (FloatRef) obj3;
                AnimHolder offsetAnimation = (AnimHolder) obj;
                float rawOffset = ((Number) offsetAnimation.valueState.getValue()).floatValue();
                // Delta is measured against the offset seen on the previous call, so
                // previousOffset must be updated on every invocation, as the next lines do.
                float delta = rawOffset - previousOffset.element;
                float smoothedDelta = smoother.smooth(delta);
                previousOffset.element = ((Number) offsetAnimation.valueState.getValue()).floatValue();
                // Stores the animation's velocity converted back to a float, so the accumulator
                // holds the latest velocity rather than a running sum.
                accumulator.element = ((Number) offsetAnimation.converter.fromVector.invoke(offsetAnimation.velocity)).floatValue();
                // Stops the animation once smoothing would change the step by more than half a
                // pixel; for example a raw delta of 3.0 smoothed to 2.2 differs by 0.8 and
                // cancels.
                if (Math.abs(delta - smoothedDelta) > 0.5f) {
                    offsetAnimation.cancelAnimation();
                }
                return unit;
            case 7:
                PlanHolder holder = (PlanHolder) obj5;
                Context context = (Context) obj4;
                ItemHandler factory = (ItemHandler) obj3;
                MenuBuilder menu = (MenuBuilder) obj;
                List sections = holder.entries;
                int sectionCount = sections.size();
                // Walks the entries in order, so menu items appear in the same order as
                // holder.entries.
                for (int index = 0; index < sectionCount; index++) {
                    MenuEntry menuEntry = (MenuEntry) sections.get(index);
                    if (menuEntry instanceof CustomEntry) {
                        CustomEntry custom = (CustomEntry) menuEntry;
                        FlagHolder flagHolder = new FlagHolder(custom, (byte) 12);
                        int iconId = custom.iconId;
                        // A custom entry gets an icon only when its iconId is non-zero; the click
                        // listener captures both the entry and the item handler.
                        ComposableLambda customIcon = iconId == 0 ? null : new ComposableLambda(-1930700965, true, new EntryIcon(custom, (byte) 0));
                        MenuBuilder.addItem(menu, flagHolder, customIcon, new ListenerHolder(custom, factory, (byte) 14), 6);
                    } else {
                        if (menuEntry instanceof TextActionEntry) {
                            TextActionEntry textEntry = (TextActionEntry) menuEntry;
                            // Text-classification entries are dropped entirely when no Context is
                            // available, since both of their click paths need it or an action from
                            // it.
                            if (context != null) {
                                int selectedPosition = textEntry.actionIndex;
                                TextClassification classification = textEntry.classification;
                                Drawable drawable = textEntry.icon;
                                // A negative action index means the whole classification becomes
                                // one item opened through the ClickHandler; otherwise the
                                // RemoteAction at that index supplies the label and click.
                                if (selectedPosition < 0) {
                                    TaggedFunction taggedValue = new TaggedFunction(classification, (byte) 11);
                                    ComposableLambda classificationIcon = drawable == null ? null : new ComposableLambda(-1123224187, true, new DrawableIcon(drawable, (byte) 0));
                                    MenuBuilder.addItem(menu, taggedValue, classificationIcon, new ClickHandler(context, classification, (byte) 26), 6);
                                } else {
                                    // The index must be within the classification's action list,
                                    // or the list lookup throws.
                                    RemoteAction remoteAction = (RemoteAction) classification.getActions().get(selectedPosition);
                                    RemoteActionLabel actionLabel = new RemoteActionLabel(remoteAction);
                                    ComposableLambda actionIcon = drawable == null ? null : new ComposableLambda(1106162332, true, new DrawableIcon(drawable, (byte) 1));
                                    MenuBuilder.addItem(menu, actionLabel, actionIcon, new NodeCallback(remoteAction, (byte) 29), 6);
                                }
                            }
                        } else if (menuEntry instanceof SeparatorEntry) {
                            // Separators are added straight to the item list; entry types matching
                            // none of the checks add nothing.
                            menu.items.add(Renderer.SEPARATOR);
                        }
                    }
                }
                return unit;
            case 8:
                LayoutContext layoutContext = (BaseProvider) obj5;
                SlideNode slideNode = (SlideNode) obj4;
                Placeable placeable = (Placeable) obj3;
                PlacementScope placementScope = (PlacementScope) obj;
                // During lookahead the offset comes from the mapped target value, so the lookahead
                // pass places content where the animation will end rather than where it is now.
                boolean lookingAhead = layoutContext.isLookingAhead();
                OffsetAnimatable offsetAnim = slideNode.offset;
                float amount;
                if (lookingAhead) {
                    amount = offsetAnim.getMapper().map(((ValueState) slideNode.offset.targetState).getValue());
                } else {
                    amount = offsetAnim.getCurrent();
                }

                Axis orientation = slideNode.orientation;
                // Only the axis matching the orientation receives the offset; the other stays 0,
                // and an orientation that is neither axis places at 0,0.
                float xOffset = orientation == Axis.Horizontal ? amount : 0.0f;
                float yOffset = orientation != Axis.Vertical ? 0.0f : amount;

                // The in-placement flag is raised only around placeRelative, with offsets rounded
                // to whole pixels, for example 12.6 becoming 13.
                placementScope.inPlacement = true;
                PlacementScope.placeRelative(placementScope, placeable, CommonUtils.roundToInt(xOffset), CommonUtils.roundToInt(yOffset));
                placementScope.inPlacement = false;
                return unit;
            case 9:
                FocusNode focusNode = (FocusNode) obj5;
                FocusOwner focusOwner = (FocusOwner) obj3;
                ComposeFunction1 onFound = (ComposeFunction1) obj4;
                FocusNode current = (FocusNode) obj;

                // Reaching the starting node itself leaves z false, so the search reports false
                // without calling onFound.
                if (!RouteUiKt.areEqual(current, focusNode)) {
                    // Landing on the owner's root reports an error and returns null instead of a
                    // Boolean.
                    if (RouteUiKt.areEqual(current, focusOwner.rootNode)) {
                        CoroutineErrors.reportError("Focus search landed at the root.");
                        return obj2;
                    }
                    z = (Boolean) onFound.invoke(current);
                }
                obj2 = z;
                return obj2;
            case 10:
                String currentLine = (String) obj5;
                String url = (String) obj4;
                PrefKey prefKey = (PrefKey) obj3;
                MutablePrefs prefs = (MutablePrefs) obj;
                Long zero = 0L;
                PrefKey countKey = PrefKeys.countKey;
                PrefKey lastLineKey = PrefKeys.lastKey;
                String oldestKeyName = "";

                // When the line matches the last one stored, the line is only moved between keys;
                // the count and last-line entries stay unchanged.
                if (((String) PrefUtil.getOrDefault(prefs, lastLineKey, "")).equals(currentLine)) {
                    PrefKey currentKey = PrefKeys.findKeyFor(prefs, currentLine);
                    // The move happens only if the line is already stored under a key whose name
                    // differs from url; the line is removed from that key's set and added to
                    // prefKey's set.
                    if (currentKey != null && !currentKey.name.equals(url)) {
                        PrefKey previousKey = PrefKeys.findKeyFor(prefs, currentLine);
                        if (previousKey != null) {
                            HashSet set = new HashSet<>((Collection) PrefUtil.getOrDefault(prefs, previousKey, new HashSet<>()));
                            set.remove(currentLine);
                            // A key whose set would become empty is removed from the map rather
                            // than stored with an empty set.
                            if (set.isEmpty()) {
                                prefs.checkNotFrozen();
                                prefs.map.remove(previousKey);
                            } else {
                                prefs.set(previousKey, set);
                            }
                        }
                        HashSet set2 = new HashSet<>((Collection) PrefUtil.getOrDefault(prefs, prefKey, new HashSet<>()));
                        set2.add(currentLine);
                        prefs.set(prefKey, set2);
                    }
                } else {
                    long count = (Long) PrefUtil.getOrDefault(prefs, countKey, zero);
                    // At 30 stored lines, evict the lexicographically smallest one.
                    if (count + 1L == 30L) {
                        long storedCount = (Long) PrefUtil.getOrDefault(prefs, countKey, zero);
                        Set oldestSet = new HashSet<>();
                        String oldestLine = null;
                        // Scans every Set-valued entry and keeps the smallest string found
                        // together with its key name and owning set; later ties do not replace an
                        // earlier pick because equal strings are skipped.
                        for (Map.Entry entry : (Set<Map.Entry>) prefs.asMap().entrySet()) {
                            if (entry.getValue() instanceof Set) {
                                Set lines = (Set) entry.getValue();
                                for (String line : (Set<String>) lines) {
                                    if (oldestLine != null && oldestLine.compareTo(line) <= 0) {
                                        continue;
                                    }
                                    oldestKeyName = ((PrefKey) entry.getKey()).name;
                                    oldestLine = line;
                                    oldestSet = lines;
                                }
                            }
                        }

                        // Removes the chosen line from a copy of its set and writes the copy back
                        // under the key name found in the scan.
                        HashSet remaining = new HashSet<>(oldestSet);
                        remaining.remove(oldestLine);

                        prefs.set(new PrefKey(oldestKeyName), remaining);

                        // With a stored count of 29, eviction lowers it to 28, and the write below
                        // then stores 29 again after the new line is added.
                        count = storedCount - 1L;
                        prefs.set(countKey, count);
                    }

                    // The existing set is copied before adding so the stored value is replaced
                    // through prefs.set rather than changed in place.
                    HashSet set3 = new HashSet<>((Collection) PrefUtil.getOrDefault(prefs, prefKey, new HashSet<>()));
                    set3.add(currentLine);

                    prefs.set(prefKey, set3);
                    prefs.set(countKey, count + 1L);
                    // Recording the last line is what sends a repeat of the same line down the
                    // move-only branch on the next call.
                    prefs.set(lastLineKey, currentLine);
                }

                return obj2;
            case 11:
                LifecycleOwner lifecycleOwner = (LifecycleOwner) obj5;
                ComposeFunction1 onStateChange = (ComposeFunction1) obj4;
                TargetState targetState = (TargetState) obj3;
                TransformHolder callbackScope = (TransformHolder) obj;
                // The observer reference is created empty and shared between the state observer
                // and the returned holder, so both see whatever the observer stores there.
                ObjectRef observerRef = new ObjectRef();
                StateObserver stateObserver = new StateObserver(targetState, observerRef, onStateChange);
                lifecycleOwner.getLifecycle().addObserver(stateObserver);
                return new ContinuationHolder(lifecycleOwner, stateObserver, observerRef, (byte) 2);
            case 12:
                Context context2 = (Context) obj5;
                Callable onGranted = (Callable) obj3;
                CallbackHolder onDenied = (LazyHolder) obj4;
                Map results = (Map) obj;

                // Runs onGranted when the request result grants coarse location or the permission
                // is already held; only when both checks fail is onDenied read from its lazy
                // holder and called.
                if (!RouteUiKt.areEqual(results.get("android.permission.ACCESS_COARSE_LOCATION"), Boolean.TRUE)
                        && !PermissionUtils.hasPermission(context2, "android.permission.ACCESS_COARSE_LOCATION")) {
                    ((Callable) onDenied.getValue()).call();
                } else {
                    onGranted.call();
                }
                return unit;
            case 13:
                MetroOpeningCatalog catalog = (MetroOpeningCatalog) obj5;
                StringFormat format = (StringFormat) obj4;
                SyteVanPalette palette = (SyteVanPalette) obj3;
                PlanPane pane = (PlanPane) obj;

                // Lays out a fixed notice item, then one item per opening, then a footer item; the
                // fixed string keys and types keep those two items distinct from the per-opening
                // ones.
                pane.item("opening-notice", "notice", new ComposableLambda(-1654574612, true, new OpeningObserver(catalog, format, palette, (byte) 0)));
                ArrayList openings = catalog.openings;
                EventHandler keyHandler = new EventHandler((byte) 14);
                EventHandler typeHandler = new EventHandler((byte) 12);
                int openingCount = openings.size();
                // Key and content-type lookups for each index are built over the same openings
                // list passed as the item count source, so the list must not change size between
                // these calls.
                IndexedKey openingKeys = new IndexedKey(keyHandler, openings, (byte) 10);
                IndexedKey openingTypes = new IndexedKey(typeHandler, openings, (byte) 11);
                pane.items(openingCount, openingKeys, openingTypes, new ComposableLambda(802480018, true, new OpeningItems(openings, format)));

                pane.item("opening-footer", "footer", new ComposableLambda(-187693419, true, new FooterHolder(catalog, palette, (byte) 0)));
                return unit;
            case 14:
                List intersection = (List) obj5;
                StringFormat format2 = (StringFormat) obj3;
                ComposeFunction1 onItemClick = (ComposeFunction1) obj4;
                PlanPane pane2 = (PlanPane) obj;

                ListEntryKind entryKind = ListEntryKind.DEFAULT;
                int itemCount = intersection.size();
                // One item per element of the list; the key and type providers and the item
                // content all read the same list by index.
                pane2.items(itemCount, new ListKeyProvider(intersection), new ListKeyProvider(intersection, (byte) 5), new ComposableLambda(802480018, true, new ListItemContent(intersection, format2, onItemClick)));
                return unit;
            case 15:
                MetroPlanImage image = (MetroPlanImage) obj5;
                Callable source = (Callable) obj3;
                ComposeFunction1 imageHeight = (ComposeFunction1) obj4;
                Context context3 = (Context) obj;

                // Returns a new zoomable image view rather than Unit, so this branch serves as a
                // view factory for the given Context.
                SubsamplingScaleImageView view = new SubsamplingScaleImageView(context3);
                view.setBackgroundColor(-1);
                view.setMinimumScaleType(2);
                view.setOnImageEventListener(new PlanImageListener(source, imageHeight));
                // Loads the plan from its local file with tiling enabled; the listener receives
                // the source callable and the height callback for later image events.
                view.setImage(ImageSource.uri(Uri.fromFile(image.file)).tilingEnabled());
                return view;
            case 16:
                Context context4 = (Context) obj5;
                ComposeFunction1 citySelected = (ComposeFunction1) obj4;
                LazyHolder show = (LazyHolder) obj3;
                MetroCity city = (MetroCity) obj;

                Boolean cachedFlag = AppPrefs.cachedFlag;
                String cityId = city.id;
                String name = city.getName();

                // Stores the city name under a key built from plan_city_ followed by the city id;
                // apply writes asynchronously, so the value may not be on disk when the callback
                // below runs.
                SharedPreferences.Editor editor = AppPrefs.getPrefs(context4).edit();
                editor.putString("plan_city_".concat(cityId), name);
                editor.apply();

                Set currentCities = (Set) show.getValue();

                // Rebuilds the shown set in its original order, skipping only the first element
                // equal to the city id.
                Collection result = new LinkedHashSet<>(MapUtils.capacityFor(currentCities.size()));
                boolean seen = false;
                for (Object cityEntry : currentCities) {
                    boolean keep = true;
                    // The seen flag limits removal to one match; for example a set holding a, b
                    // and c with id b becomes a and c.
                    if (!seen && RouteUiKt.areEqual(cityEntry, cityId)) {
                        seen = true;
                        keep = false;
                    }
                    if (keep) {
                        result.add(cityEntry);
                    }
                }

                show.setValue(result);
                citySelected.invoke(cityId);
                return unit;
            case 17:
                TripInfo trip = (TripInfo) obj5;
                ComposeFunction1 callback5 = (ComposeFunction1) obj4;
                Context context5 = (Context) obj3;
                Route change = (Route) obj;

                List routes = trip.getRoutes();
                String lineId = change.lineId;
                // Rebuilds the trip's route list with the changed segments for the given line; a
                // null result means no replacement was possible and the user gets a failure
                // message instead.
                Route replaced = Exceptions.replaceRoute(change.segments, lineId, routes);

                if (replaced == null) {
                    String failedMessage = context5.getString(R.string.route_plan_detail_change_failed);
                    callback5.invoke(failedMessage);
                } else {
                    trip.applyChange(replaced);
                }

                return unit;
            case 18:
                CoroutineScope lifecycleScope = (CoroutineScope) obj5;
                ZoomState zoomState = (ZoomState) obj4;
                Callable zoom = (Callable) obj3;
                float zoomFactor = ((Float) obj).floatValue();

                // Starts the zoom work in the lifecycle scope and, when that job finishes by
                // completion, failure or cancellation, runs the completion handler with the zoom
                // state and callback.
                CommonUtils.launch(lifecycleScope, null, null, new ZoomTask(zoomState, zoomFactor, null), 3).invokeOnCompletion(new ZoomCompletion(zoomState, zoom, (byte) 1));
                return unit;
            case 19:
                Set set8 = (Set) obj5;
                ScopeTracker tracker = (ScopeTracker) obj4;
                ObjectRef callback6 = (ObjectRef) obj3;

                // Only values that are in the tracked set and present in the scope map contribute
                // scopes; the target list is created lazily on the first scope found.
                if (set8.contains(obj)) {
                    Object workInfo = tracker.scopeMap.get(obj);
                    if (workInfo != null) {
                        // The map value is either a packed set of scopes or a single scope,
                        // handled by the two branches below.
                        if (workInfo instanceof PackedSet) {
                            PackedSet packedSet = (PackedSet) workInfo;
                            Object[] elements = packedSet.elements;
                            long[] metadata = packedSet.metadata;
                            // lastGroup is two less than the metadata length; a negative value
                            // means no group is scanned at all.
                            int lastGroup = metadata.length - 2;
                            if (lastGroup >= 0) {
                                int group = 0;
                                // Walk each 8-slot group; a control byte below 0x80 marks an occupied slot.
                                while (true) {
                                    long word = metadata[group];
                                    // Groups that fail this mask test are skipped without looking
                                    // at their slots.
                                    if ((~word << 7 & word & 0x8080808080808080L) != -9187201950435737472L) {
                                        // Evaluates to 8 for every group before the last and 7 for
                                        // the last; for example with lastGroup 1, group 0 scans 8
                                        // slots and group 1 scans 7.
                                        int slots = 8 - (~(group - lastGroup) >>> 31);
                                        for (int slot = 0; slot < slots; slot++) {
                                            if ((0xffL & word) < 128L) {
                                                // The element index is the group number times eight
                                                // plus the slot, matching the shift of one byte per
                                                // slot below.
                                                ObservedScope region = (ObservedScope) elements[(group << 3) + slot];
                                                if (callback6.element == null) {
                                                    callback6.element = new ArrayList<>();
                                                }
                                                ((List) callback6.element).add(region);
                                            }
                                            word >>= 8;
                                        }
                                        // Fewer than 8 slots only happens on the last group, so
                                        // the scan ends there.
                                        if (slots != 8) {
                                            return unit;
                                        }
                                    }
                                    if (group == lastGroup) {
                                        return unit;
                                    }
                                    group++;
                                }
                            }
                        } else {
                            ObservedScope singleScope = (ObservedScope) workInfo;
                            if (callback6.element == null) {
                                callback6.element = new ArrayList<>();
                            }
                            ((List) callback6.element).add(singleScope);
                        }
                    }
                }
                return unit;
            case 20:
                NavEventState eventState = (NavEventState) obj5;
                NavEventHandler eventHandler = (NavEventHandler) obj4;
                NavEventDispatcher dispatcher = (NavEventDispatcher) obj3;
                TransformHolder navScope = (TransformHolder) obj;
                // A state can be bound to only one handler: the first call registers and returns a
                // registration holder, while a later call reports an error and returns null.
                if (eventState.handler == null) {
                    eventState.handler = eventHandler;
                    NavEventDispatcher.register(dispatcher, eventHandler);
                    obj2 = new HandlerRegistration(eventHandler, eventState, (byte) 3);
                } else {
                    SelectionPolicy.reportError("NavigationEventState '", eventState, "' is already registered with a NavigationEventHandler '", eventHandler, "'.");
                }
                return obj2;
            case 21:
                RouteState routeState = (RouteState) obj5;
                ComposeFunction1 callback7 = (ComposeFunction1) obj4;
                String str = (String) obj3;
                Route change2 = (Route) obj;

                List routes2 = routeState.getRoutes();
                String lineId2 = change2.lineId;
                // Same replacement as the trip branch, but on failure the captured string is
                // passed to the callback directly instead of being read from resources.
                Route replaced2 = Exceptions.replaceRoute(change2.segments, lineId2, routes2);
                if (replaced2 == null) {
                    callback7.invoke(str);
                } else {
                    routeState.applyChange(replaced2);
                }
                return unit;
            case 22:
                SizeProvider sizeProvider = (SizeProvider) obj5;
                HorizontalPadding padding = (HorizontalPadding) obj4;
                HorizontalAlign alignment = (HorizontalAlign) obj3;
                ContentDrawScope contentScope = (ContentDrawScope) obj;

                // The packed size holds width in its high 32 bits and height in its low 32 bits,
                // both as float bits.
                long packedSize = ((PackedSize) sizeProvider.get()).packed;
                float drawnWidth = Float.intBitsToFloat((int) (packedSize >> 32));
                // A zero or negative width skips clipping and draws the content unchanged.
                if (drawnWidth > 0.0f) {
                    float inset = contentScope.toPx(4.0f);
                    CanvasDrawScope canvasScope = contentScope.drawScope;

                    float startPadding = contentScope.toPx(padding.start(contentScope.getLayoutDirection()));
                    float endPadding = contentScope.toPx(padding.end(contentScope.getLayoutDirection()));
                    // The content's left edge is found by aligning the drawn width inside the
                    // canvas width minus both paddings, then shifting by the start padding.
                    float left = alignment.align(CommonUtils.roundToInt(drawnWidth),
                            CommonUtils.roundToInt(Float.intBitsToFloat((int) (canvasScope.getSize() >> 32)) - startPadding - endPadding),
                            contentScope.getLayoutDirection()) + startPadding;
                    float halfWidth = drawnWidth / 2.0f;
                    float center = left + halfWidth;
                    // The clip spans the content plus a 4 dp inset on each side, clamped to the
                    // canvas; for example width 100, left 20 and an inset of 4 px give 16 to 124,
                    // with 124 cut to the canvas width if that is smaller.
                    float rawLeft = center - halfWidth - inset;
                    float clipLeft = rawLeft < 0.0f ? 0.0f : rawLeft;
                    float rawRight = center + halfWidth + inset;
                    float canvasWidth = Float.intBitsToFloat((int) (canvasScope.getSize() >> 32));
                    float clipRight = rawRight > canvasWidth ? canvasWidth : rawRight;
                    float drawnHeight = Float.intBitsToFloat((int) (packedSize & 0xffffffffL));
                    // The clip is centred vertically on the origin, running from minus half the
                    // height to plus half.
                    float top = -drawnHeight / 2.0f;
                    float bottom = drawnHeight / 2.0f;

                    DrawState drawState = canvasScope.drawContext;
                    long savedSize = drawState.getSize();
                    // The saved size and canvas state are restored in finally, so a failing
                    // drawContent still leaves the draw context as it was.
                    drawState.getCanvas().save();
                    try {
                        ((DrawState) ((TransformSlot) drawState.transform).owner).getCanvas().clipRect(clipLeft, top, clipRight, bottom, 0);
                        contentScope.drawContent();
                    } finally {
                        DrawUtils.restore(drawState, savedSize);
                    }
                } else {
                    contentScope.drawContent();
                }
                return unit;
            case 23:
                String label = (String) obj5;
                String s = (String) obj4;
                Callable price = (Callable) obj3;
                Builder semantics2 = (Builder) obj;

                // Sets the label and role, then a primary action labelled with the second string
                // that calls the price callable through a click callback.
                MarkerSet.setLabel(semantics2, label);
                MarkerSet.setRole(semantics2, 0);

                ClickCallback clickCallback = new ClickCallback(price, (byte) 4);
                semantics2.set(MarkerType.primaryAction, new MarkerCallback(s, clickCallback));
                return unit;
            case 24:
                KeyedRegistry registry = (KeyedRegistry) obj5;
                RegistryEntry registryEntry = (RegistryEntry) obj3;
                TransformHolder registryScope = (TransformHolder) obj;
                KeyMap registered = registry.entries;
                // A key may be registered once: the first time it is removed from the pending set
                // and mapped to the entry, while a repeat reports a duplicate key and returns
                // null.
                if (!registered.containsKey(obj4)) {
                    registry.pending.remove(obj4);

                    registered.put(obj4, registryEntry);
                    obj2 = new ContinuationHolder(registry, obj4, registryEntry, (byte) 4);
                } else {
                    SelectionPolicy.reportDuplicateKey("Key ", obj4, " was used multiple times ");
                }
                return obj2;
            case 25:
                SelectionGesture gesture = (SelectionGesture) obj5;
                SelectionPolicy adjustment = (SelectionPolicy) obj4;
                BoolRef ref2 = (BoolRef) obj3;
                Sample sample = (Sample) obj;

                long position = sample.position;
                TextFieldSelection selection = (TextFieldSelection) gesture.state;

                // The selection updates only when the field is focused, its text is non-empty and
                // a layout exists; otherwise the sample is left unconsumed.
                if (selection.isFocused() && selection.getTextValue().annotated.text.length() != 0) {
                    RouteLayer selectionLayer = selection.layer;
                    if (selectionLayer != null && selectionLayer.getLayout() != null) {
                        gesture.updateSelection(selection.getTextValue(), position, false, adjustment);
                        z = true;
                    }
                }

                // Consuming the sample and setting the shared flag tell the caller that this drag
                // step was handled.
                if (z) {
                    sample.consume();
                    ref2.element = true;
                }
                return unit;
            case 26:
                RouteController routeController = (RouteController) obj5;
                ScreenTitle title = (ScreenTitle) obj4;
                RouteTag currentTag = (RouteTag) obj3;
                StationTimetableDeparture departure = (StationTimetableDeparture) obj;

                int routeIndex = currentTag.routeIndex;
                NavStackManager navStack = routeController.navStack;

                // Looks only at the last back-stack entry for this title; any entry that is not a
                // RouteTag leaves the stack untouched.
                Object last = ListUtils.lastOrNull(navStack.getEntries(title));
                RouteTag tag = null;
                if (last instanceof RouteTag) {
                    tag = (RouteTag) last;
                    obj2 = tag;
                }

                if (obj2 != null) {
                    String tagCityId = tag.cityId;
                    CurrentCity currentCity = CurrentCity.INSTANCE;
                    // Replaces the entry only when the tag belongs to the current city and to the
                    // same route index as the captured tag, pushing a departure detail built from
                    // the selected timetable row.
                    if (RouteUiKt.areEqual(tagCityId, CurrentCity.getId()) && tag.routeIndex == routeIndex) {
                        StationRef station = departure.station;
                        navStack.replace(title, new TripDetailRoute(CurrentCity.getId(), station.id, station.name, departure.departureTime, routeIndex, departure.service.id, RouteKind.DEPARTURE), tag);
                    }
                }
                return unit;
            case 27:
                CoroutineScope schedulerScope = (CoroutineScope) obj5;
                CollectionHolder presenter = (CollectionHolder) obj4;
                List logFilters = (List) obj3;
                int tab = ((Integer) obj).intValue();

                // Loads the chosen tab's data in the background with the captured presenter and
                // filters; the launched job is not kept here.
                CommonUtils.launch(schedulerScope, null, null, new TabLoadTask(presenter, logFilters, tab, null), 3);
                return unit;
            case 28:
                BoolRef flag = (BoolRef) obj5;
                StyledRange previous = (StyledRange) obj4;
                SpanStyle style = (SpanStyle) obj3;
                StyledRange currentRange = (StyledRange) obj;

                StyledRange adjusted;

                // The flag records whether the previous call saw the previous range unchanged;
                // only then is a SpanStyle range with identical bounds restyled.
                if (flag.element) {
                    Object item = currentRange.item;
                    int end = currentRange.end;
                    int start = currentRange.start;

                    if (item instanceof SpanStyle && start == previous.start && end == previous.end) {
                        // A null replacement style is swapped for an all-default SpanStyle, so the
                        // matched range still gets a style object.
                        adjusted = new StyledRange(start, end,
                                style == null
                                ? new SpanStyle(0L, 0L, null, null, null, null, null, 0L, null, null, null, 0L, null,
                                null, 65535) : style);
                    } else {
                        adjusted = currentRange;
                    }
                } else {
                    adjusted = currentRange;
                }

                // Updated after the decision, so it affects the next range passed in, not the
                // current one.
                flag.element = previous.equals(currentRange);
                return adjusted;
            default:
                EditProcessor processor = (EditProcessor) obj5;
                ValueCallback callback = (ValueCallback) obj4;
                ObjectRef sessionRef = (ObjectRef) obj3;

                List ops = (List) obj;
                InputSession session = (InputSession) sessionRef.element;

                // The edit operations are applied first, so both the input session and the
                // callback receive the same resulting value.
                PlanSnapshot newValue = processor.apply(ops);

                // The input session is optional; when none is held only the callback is notified.
                if (session != null) {
                    session.update(null, newValue);
                }

                callback.onValueChange(newValue);
                return unit;
        }
    }
}
