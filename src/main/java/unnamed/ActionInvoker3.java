/*
 * Runs one of 29 small actions, or a default action, chosen by the byte kind that is fixed at
 * construction. Each action combines the two values captured in first and second with the argument
 * passed to invoke. Actions run only for their side effect return Unit.INSTANCE. The others return
 * a built object, such as a Dispatch, a Binding or a list, or return null on the failure paths of
 * cases 6 and 13. Any Throwable thrown by a branch is rethrown unchanged through sneakyThrow, so
 * checked exceptions reach the caller without being declared.
 */
package unnamed;

import android.content.Context;
import android.os.Build;
import android.view.accessibility.AccessibilityManager;

import java.io.File;
import java.io.FileInputStream;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Iterator;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Locale;
import java.util.Map;

public final class ActionInvoker3 implements ActionCallback {
    /**
     * Chooses the branch of invoke. Bytes 0 to 28 each have their own case, and every other byte
     * value, negatives included, goes to the default case.
     */
    public final byte kind;
    /**
     * The meaning of first and second depends on kind, and each branch casts them. A value of the
     * wrong type for its kind therefore fails with ClassCastException when invoke runs, not when
     * the object is built.
     */
    public final Object first;
    public final Object second;

    /**
     * Always sets kind to 16, so invoke treats first as the Owner and second as the Orientation.
     */
    public ActionInvoker3(Owner first, Marker marker, Orientation second) {
        this.kind = (byte) 16;
        this.first = first;
        this.second = second;
    }

    @Override
    public final Object invoke(Object arg) {
        // Every Throwable from the branches is caught below and rethrown unchanged. This includes
        // checked ones, such as the FileNotFoundException that case 13's FileInputStream can
        // throw.
        try {
            // Stays null unless case 17 finds a ResolverHolder. Cases 6 and 13 return this null as
            // their failure result.
            Object result = null;
            byte kind = this.kind;
            // Loop counter, read only by case 22.
            int i = 0;
            ResolverHolder holder = null;
            Object unit = Unit.INSTANCE;
            Object second = this.second;
            Object first = this.first;
            switch (kind) {
                case 0: {
                    ((Cancellable) first).cancel((Subscription) second);
                    return unit;
                }
                case 1: {
                    AccessibilityStateMonitor monitor = (AccessibilityStateMonitor) first;
                    AccessibilityManager manager = (AccessibilityManager) second;
                    // Nothing happens for any event other than ON_RESUME. Each current flag is
                    // read and stored before its listener is added, so the observed state is
                    // correct even if no change event follows.
                    if (((LifecycleEvent) arg) == LifecycleEvent.ON_RESUME) {
                        // getClass is used only as a null check; a null monitor throws
                        // NullPointerException here.
                        monitor.getClass();
                        boolean enabled = manager.isEnabled();
                        monitor.enabledState.setValue(enabled);
                        manager.addAccessibilityStateChangeListener(monitor);
                        TouchExplorationListener touchExplorationListener = monitor.touchListener;
                        // Touch exploration is tracked only when the monitor has a touch listener.
                        if (touchExplorationListener != null) {
                            boolean isTouchExplorationEnabled = manager.isTouchExplorationEnabled();
                            touchExplorationListener.touchEnabled.setValue(isTouchExplorationEnabled);
                            manager.addTouchExplorationStateChangeListener(touchExplorationListener);
                        }
                        // The two feature flags and the services listener are set up only on API
                        // 33 and above, and only when the monitor has a features holder.
                        if (Build.VERSION.SDK_INT >= 33) {
                            AccessibilityFeatures features = monitor.features;
                            if (features != null) {
                                boolean readFeatureA = AccessibilityStateMonitor.readFeatureA(manager);
                                features.screenReader.setValue(readFeatureA);
                                boolean readFeatureB = AccessibilityStateMonitor.readFeatureB(manager);
                                features.highContrast.setValue(readFeatureB);
                                AccessibilityApi33.addServicesListener(manager, ServicesListeners.create(features));
                            }
                        }
                    }
                    return unit;
                }
                case 2: {
                    ViewTouchHandler handler = (ViewTouchHandler) first;
                    ShareSession repository = (ShareSession) second;
                    // The share session is wrapped in an action of kind 0, and that action is
                    // paired with the touch handler.
                    ShareSessionAction action = new ShareSessionAction(repository, (byte) 0);
                    return new ActionBinding(handler, action);
                }
                case 3: {
                    PositionView positionView = (PositionView) first;
                    // The provider is installed before refresh, so the refresh sees the new
                    // provider.
                    positionView.setPositionProvider((PositionProvider) second);
                    positionView.refresh();
                    return new EffectResult((byte) 0);
                }
                case 4: {
                    EffectKeys styleState = (EffectKeys) first;
                    MapStyleBuilder mapStyleBuilder = (MapStyleBuilder) second;
                    // The builder passed in arg is merged with the captured builder, and the
                    // merged result goes to applyModifier.
                    styleState.applyModifier(((MapStyleBuilder) arg).merge(mapStyleBuilder));
                    return unit;
                }
                case 5: {
                    HolderA handle = (HolderA) first;
                    HolderB scope = (HolderB) second;
                    // Disposes and clears the handle, then completes and clears the job. Nulling
                    // both fields means a second call finds nothing to dispose or complete.
                    DisposableHandle disposable = handle.disposable;
                    if (disposable != null) {
                        disposable.dispose();
                    }
                    handle.disposable = null;
                    PlaceableElement placeableElement = scope.job;
                    if (placeableElement != null) {
                        placeableElement.complete(unit);
                    }
                    scope.job = null;
                    return unit;
                }
                case 6: {
                    Group group = (Group) first;
                    ContextHolder context = (ContextHolder) second;
                    Connector connector = group.connector;
                    // A group with a connector links it straight to the context's config.
                    // Otherwise the group's source is used through a new broker listener.
                    if (connector != null) {
                        Connector.connect(connector, context.config);
                    } else {
                        Source source = group.source;
                        if (source == null) {
                            // With neither a connector nor a source, fail is called with
                            // "Unreachable", and null is returned if fail comes back.
                            CoroutineErrors.fail("Unreachable");
                            return result;
                        }
                        Broker broker = context.broker;
                        broker.getClass();
                        Ticket ticket = new Ticket(null, broker);
                        Listener2 listener2 = new Listener2(broker, ticket);
                        // The listener is added to the broker's listeners before the source's
                        // current target is connected to it.
                        broker.listeners.add(listener2);
                        Connector.connect(source.current().target, listener2);
                    }
                    // Both paths return a Dispatch of kind 0 over the group and the context.
                    return new Dispatch((Object) group, context, (byte) 0);
                }
                case 7: {
                    PlanSnapshot planSnapshot = (PlanSnapshot) first;
                    ActionCallback callback = (ActionCallback) second;
                    PlanSnapshot planSnapshot2 = (PlanSnapshot) arg;
                    // Forwards the incoming snapshot only when it differs from the captured one. A
                    // snapshot equal to the captured one never reaches the callback.
                    if (!RouteUiKt.equalsNullSafe(planSnapshot, planSnapshot2)) {
                        callback.invoke(planSnapshot2);
                    }
                    return unit;
                }
                case 8: {
                    SourceOwner scope = (SourceOwner) first;
                    RankingImageRequest rankingRepository = (RankingImageRequest) second;
                    Tile tile = (Tile) arg;
                    // Starts a TileCacheTask for this tile in the given scope and returns at once,
                    // without waiting for the task.
                    CoroutineLaunch.launch(scope, null, null, new TileCacheTask(tile, rankingRepository, null, (byte) 4), 3);
                    return unit;
                }
                case 9: {
                    Placeable placeable = (Placeable) first;
                    Wrapper dp = (Wrapper) second;
                    // Records the placeable in the sink together with the wrapped value held in
                    // second.
                    LayoutSink.record((LayoutSink) arg, placeable, dp.value);
                    return unit;
                }
                case 10: {
                    Image image = (Image) first;
                    Brush brush = (Brush) second;
                    DrawScope drawScope = (DrawScope) arg;
                    // The content is drawn first, so the brush-filled image is painted over it.
                    drawScope.drawContent();
                    DrawScopeUtils.drawWithBrush(drawScope, image, brush, 0.0F, null, 60);
                    return unit;
                }
                case 11: {
                    ImageHolder imageHolder = (ImageHolder) first;
                    Brush brush = (Brush) second;
                    DrawScope drawScope = (DrawScope) arg;
                    drawScope.drawContent();
                    // Same drawing as case 10, but the image is read from the holder each time the
                    // branch runs.
                    DrawScopeUtils.drawWithBrush(drawScope, imageHolder.image, brush, 0.0F, null, 60);
                    return unit;
                }
                case 12: {
                    Subscriber subscriber = (Subscriber) first;
                    Token token = (Token) second;
                    // Removes the captured token's subscription from the subscriber's target.
                    subscriber.target.unsubscribe(token);
                    return unit;
                }
                case 13: {
                    City city = (City) first;
                    CityPackage cityPackage = (CityPackage) second;
                    // Checks a city package directory. It returns Unit when every check passes,
                    // and otherwise logs the reason and returns null.
                    File directory = (File) arg;
                    CityPackageManager cityPackageManager = CityPackageManager.INSTANCE;
                    String version = cityPackage.versionText;
                    directory.getClass();
                    city.getClass();
                    String cityCode = city.cityCode;
                    PackageInfo info = Coroutines.readPackage(directory);
                    // The version text must parse as an int equal to the payload's size. For
                    // example, versionText "12" passes only when size is 12. Non-numeric text
                    // throws NumberFormatException, which reaches the caller.
                    if (((EmptyTables) info.payload).size == Integer.parseInt(version)) {
                        // Routes, stations and service descriptions must all be non-empty for the
                        // package to count as usable.
                        if (!((List) info.routes).isEmpty() && !((List) info.stations).isEmpty() && ((EmptyTables) info.payload).serviceDescs.length != 0) {
                            SiteLanguage.Companion.getClass();
                            // Each language needs two route map files, one with suffix "" and one
                            // with "_d". With N languages, up to 2N files are checked, and the
                            // first failing file ends the scan.
                            for (SiteLanguage siteLanguage : (List<SiteLanguage>) SiteLanguage.ALL) {
                                for (String suffix : (List<String>) Clickable.listOf(new String[]{"", "_d"})) {
                                    // The file name joins "routemap_", the city id, "_", the
                                    // language code and the suffix, followed by ".pdf".
                                    String fileName = StringFormat.build("routemap_", city.cityId, "_", siteLanguage.code, suffix).append(".pdf").toString();
                                    File file = new File(directory, fileName);
                                    // A file passes only if it is a regular file of at least 5
                                    // bytes, a single read fills all 5 header bytes, and those
                                    // bytes equal "%PDF-", the PDF file signature.
                                    if (file.isFile() && file.length() >= 5L) {
                                        byte[] header = new byte[5];
                                        FileInputStream fileInputStream = new FileInputStream(file);
                                        int read;
                                        // If the read throws, the stream is closed quietly and the
                                        // error is rethrown. Otherwise the stream is closed
                                        // normally before the header is compared.
                                        try {
                                            read = fileInputStream.read(header);
                                        } catch (Throwable e) {
                                            try {
                                                throw e;
                                            } finally {
                                                MetroUiKt.closeQuietly(fileInputStream, e);
                                            }
                                        }
                                        fileInputStream.close();
                                        // A short read fails the file even when its length is at
                                        // least 5.
                                        if (read == 5) {
                                            byte[] bytes = "%PDF-".getBytes(Encodings.CHARSET);
                                            bytes.getClass();
                                            if (Arrays.equals(header, bytes)) {
                                                // A valid file moves straight on to the next name,
                                                // so only an invalid file reaches the log below.
                                                continue;
                                            }
                                        }
                                    }
                                    CoroutineErrors.log(StringBuilders.concat("City route map is missing or invalid: ", file.getName()));
                                    return result;
                                }
                            }
                            // Reached only after every language and suffix passed.
                            return unit;
                        }
                        AppLogger.warn("City package contains no usable network: ", cityCode, " ", version);
                    } else {
                        AppLogger.warn("City engine version does not match directory: ", cityCode, " ", version);
                    }
                    return result;
                }
                case 14: {
                    RouteLayer composable = (RouteLayer) first;
                    Painter painter = (Painter) second;
                    DrawScope drawScope = (DrawScope) arg;
                    drawScope.drawContent();
                    // The painter is drawn over the content only while the layer is visible or
                    // highlighted.
                    if (((Boolean) composable.visibleState.getValue()).booleanValue() || ((Boolean) composable.highlightState.getValue()).booleanValue()) {
                        DrawScopeUtils.drawPainter(drawScope, painter, 0L, 0L, 0.0F, null, 126);
                    }
                    return unit;
                }
                case 15: {
                    Settings settings = (Settings) first;
                    Locale locale = (Locale) second;
                    // arg must be a five-item list: two Longs, two Integers bounding a range with
                    // step 1, and an Integer category id. For example, [a, b, 2, 5, 7] gives the
                    // range from 2 to 5 and category 7. A null category id throws
                    // NullPointerException at the getClass check.
                    List list = (List) arg;
                    Long l = (Long) list.get(0);
                    Long l2 = (Long) list.get(1);
                    Object empty = IntRange.EMPTY;
                    IntRange intRange = new IntRange(((Integer) list.get(2)).intValue(), ((Integer) list.get(3)).intValue(), 1);
                    Integer mainCategoryId = (Integer) list.get(4);
                    mainCategoryId.getClass();
                    return new ScreenState(l, l2, intRange, mainCategoryId.intValue(), settings, locale);
                }
                case 16: {
                    Owner owner = (Owner) first;
                    Orientation orientation = (Orientation) second;
                    // The packed long holds two float bit patterns. Vertical takes the low 32 bits
                    // and every other orientation the high 32 bits, and the chosen float becomes
                    // the scale factor.
                    long packed = Offset.pack(1.0f, ((SizeHolder) arg).value);
                    Object density = DensityHolder.INSTANCE;
                    float intBitsToFloat = Float.intBitsToFloat((int) (orientation == Orientation.Vertical ? packed & 0xffffffffL
                            : packed >> 32));
                    PackageInfo packageInfo = owner.packageInfo;
                    Tracker tracker = (Tracker) packageInfo.payload;
                    // The tracker held in the owner's package payload is updated with the package
                    // scaled by that factor.
                    Tracker.update(tracker, packageInfo.scale(intBitsToFloat));
                    return unit;
                }
                case 17: {
                    TypeRegistry registry = (TypeRegistry) first;
                    LinkedHashMap paddings = (LinkedHashMap) second;
                    // Looks up a resolver by the runtime class of arg. Only a ResolverHolder
                    // counts, and any other value leaves result null.
                    TypeKey key = TypeKeys.keyOf(arg.getClass());
                    Object resolver = registry.resolvers.get(key);
                    if (resolver instanceof ResolverHolder) {
                        holder = (ResolverHolder) resolver;
                        result = holder;
                    }
                    registry.arguments.get(arg);
                    // The map in second caches one argument map per arg. A hit skips the factory
                    // entirely.
                    Object arguments = paddings.get(arg);
                    if (arguments == null) {
                        // With no ResolverHolder, or when its factory returns null,
                        // Alignment.DEFAULT is used. Either way the map is stored, so later calls
                        // with an equal arg reuse it.
                        if (result == null || (arguments = (Map) holder.argumentsFactory.invoke(arg)) == null) {
                            arguments = Alignment.DEFAULT;
                        }
                        paddings.put(arg, arguments);
                    }
                    Map map = (Map) arguments;
                    // A resolved type builds a Binding from its content factory and content. An
                    // unresolved type defers to the registry's fallback factory.
                    if (result != null) {
                        Object content = holder.contentFactory.invoke(arg);
                        ComposableLambda composableLambda = holder.content;
                        return new Binding(arg, content, map, composableLambda);
                    } else {
                        return (Binding) registry.fallbackFactory.invoke(arg);
                    }
                }
                case 18: {
                    ((Cancellable) first).cancel((Observer) second);
                    return unit;
                }
                case 19: {
                    ((HandlerHolder) first).handler.removeCallbacks((Task) second);
                    return unit;
                }
                case 20: {
                    Binder binder = (Binder) first;
                    BinderListener listener = (BinderListener) second;
                    // The listener is attached before active is set to true. The returned Dispatch
                    // of kind 1 carries the binder and the listener.
                    binder.source.attach(listener);
                    binder.active.setValue(Boolean.TRUE);
                    return new Dispatch((Object) binder, listener, (byte) 1);
                }
                case 21: {
                    SiteLanguage siteLanguage = (SiteLanguage) first;
                    ActionCallback callback = (ActionCallback) second;
                    ComposerScope scope = (ComposerScope) arg;
                    // A null scope throws NullPointerException here, before any content is built.
                    scope.getClass();
                    LanguageItemContent itemContent = new LanguageItemContent(siteLanguage, callback, (byte) 1);
                    ComposableLambda composableLambda = new ComposableLambda(-1290493032, true, itemContent);
                    // The language and callback are wrapped as item content of kind 1 and composed
                    // into the given scope.
                    ComposerScope.compose$default(scope, null, composableLambda, 3);
                    return unit;
                }
                case 22: {
                    Grid grid = (Grid) first;
                    Measurer measurer = (Measurer) second;
                    // Builds one entry per item of the span at the given index. Each entry pairs
                    // an item index with constraints measured from the running offset. For
                    // example, firstIndex 4 with sizes [2, 1] gives (4, constraintsFor(0, 2)) and
                    // (5, constraintsFor(2, 1)).
                    Span span = grid.spanAt(((Integer) arg).intValue());
                    int index = span.firstIndex;
                    List sizes = (List) span.sizes;
                    int size = sizes.size();
                    ArrayList arrayList = new ArrayList<>(size);
                    int count = sizes.size();
                    int offset = 0;
                    for (; i < count; i++) {
                        // The cast truncates any fractional part of the size value.
                        int itemSize = (int) ((SizeItem) sizes.get(i)).value;
                        Integer itemIndex = index;
                        long constraints = measurer.constraintsFor(offset, itemSize);
                        ConstraintsHolder constraintsHolder = new ConstraintsHolder(constraints);
                        arrayList.add(new ValueHolder(itemIndex, constraintsHolder));
                        index++;
                        // Each item's offset is the sum of all earlier item sizes in the span.
                        offset += itemSize;
                    }
                    return arrayList;
                }
                case 23: {
                    Measurer measurer = (Measurer) first;
                    MeasureSink metroGrid = (MeasureSink) second;
                    // Measures the single span at this index, starting at offset 0, with
                    // constraints covering the span's size.
                    int intValue = ((Integer) arg).intValue();
                    Grid grid = measurer.grid;
                    int spanCount = grid.spanCount;
                    int size = grid.spanSize(intValue);
                    long constraints = measurer.constraintsFor(0, size);
                    return metroGrid.measure(intValue, 0, size, metroGrid.spec, constraints);
                }
                case 24: {
                    OwnerHolder owner = (OwnerHolder) first;
                    // Registers the value in second with the owner's registry, then returns a
                    // Dispatch of kind 2 over the owner and that value.
                    owner.registry.register(second);
                    return new Dispatch((Object) owner, second, (byte) 2);
                }
                case 25: {
                    Metadata payload = (Metadata) first;
                    Factory scope = (Factory) second;
                    Map capabilities = (Map) arg;
                    // Builds an owner from the metadata, the capability map passed in arg, and the
                    // factory.
                    return new OwnerHolder(payload, capabilities, scope);
                }
                case 26: {
                    List selectables = (List) first;
                    Selection engine = (Selection) second;
                    LayoutSink packer = (LayoutSink) arg;
                    // Keeps only the selectables whose ids the selection holds. A null filter
                    // result places nothing.
                    List indexed = Clickable.filter(selectables, engine.ids);
                    if (indexed != null) {
                        int size = indexed.size();
                        for (int index = 0; index < size; index++) {
                            ValueHolder entry = (ValueHolder) indexed.get(index);
                            Placeable placeable = (Placeable) entry.first;
                            Callback callback = (Callback) entry.second;
                            // A placeable without a callback is placed at offset 0L. Otherwise it
                            // uses the callback's current value.
                            LayoutSink.place(packer, placeable, callback != null ? ((Value) callback.get()).value : 0L);
                        }
                    }
                    return unit;
                }
                case 27: {
                    List drawables = (List) first;
                    DrawStyle drawStyle = (DrawStyle) second;
                    DrawScopeUtils scope = (DrawScopeUtils) arg;
                    scope.getClass();
                    // Draws every shape at its own packed offset, all with the same draw style.
                    Iterator it = drawables.iterator();
                    while (it.hasNext()) {
                        ValueHolder entry = (ValueHolder) it.next();
                        ShapeDrawing.drawShape(scope, (Shape) entry.first, ((Offset) entry.second).packed, drawStyle);
                    }
                    return unit;
                }
                case 28: {
                    RouteController controller = (RouteController) first;
                    TripState entry = (TripState) second;
                    Integer num = (Integer) arg;
                    int intValue = num.intValue();
                    ViewState viewState = controller.viewState;
                    NavStackManager navStackManager = controller.navStackManager;
                    ScreenTitle current = navStackManager.getCurrentState();
                    ScreenTitle metro = ScreenTitle.Metro;
                    // Acts only while the Metro screen is current and the top of its stack equals
                    // the captured trip. Otherwise the tap is ignored.
                    if (current == metro && RouteUiKt.equalsNullSafe(Collections2.lastOrNull(navStackManager.getStack(metro)), entry)) {
                        Plan plan = entry.plan;
                        // Without a plan, the stop index is stored as both index and selection,
                        // and the Metro screen is popped.
                        if (plan == null) {
                            viewState.setIndex(intValue);
                            viewState.setSelected(num);
                            navStackManager.popTop(metro);
                        } else {
                            Planner planner = Planner.INSTANCE;
                            // With a plan, the tap counts only if the plan matches the planner
                            // config and the current view bounds, and the stop is not the plan's
                            // origin.
                            if (plan.matches(Planner.config(), viewState.bounds().first, viewState.bounds().second)) {
                                Integer originStopId = plan.originStopId;
                                if (originStopId == null || intValue != originStopId.intValue()) {
                                    ArrayList items = (ArrayList) Planner.state().cache.items;
                                    if (!items.isEmpty()) {
                                        int size = items.size();
                                        for (int index = 0; index < size; index++) {
                                            // The stop must appear among the planner's cached
                                            // options. Then the screen is popped, and the plan is
                                            // updated from this stop only if the pop succeeded and
                                            // the stop is not the destination.
                                            if (((Option) items.get(index)).id == intValue) {
                                                if (navStackManager.popTop(ScreenTitle.Metro)) {
                                                    Integer destinationStopId = plan.destinationStopId;
                                                    if (destinationStopId == null || intValue != destinationStopId.intValue()) {
                                                        controller.updateFromStop(intValue, plan.destination);
                                                    }
                                                }
                                                // Stops at the first matching option. Every path
                                                // returns Unit.
                                                return unit;
                                            }
                                        }
                                    }
                                }
                            }
                        }
                    }
                    return unit;
                }
                default: {
                    Context context = (Context) first;
                    String id = (String) second;
                    ((EffectScope) arg).getClass();
                    // Any kind above 28, or a negative kind, looks up the cache entry for the
                    // image with this id and wraps it in a ResourceReleaser of kind 12.
                    CacheRegistry registry = CacheRegistry.FACTORY.get(context);
                    MetroPlanRepository repository = MetroPlanRepository.INSTANCE;
                    CacheEntry entry = registry.get(MetroPlanRepository.keyFor(context, "image", id));
                    ResourceReleaser resourceReleaser = new ResourceReleaser(entry, (byte) 12);
                    return resourceReleaser;
                }
            }
        } catch (Throwable thrown) {
            throw sneakyThrow(thrown);
        }
    }

    public ActionInvoker3(Object first, Object second, byte kind) {
        this.kind = kind;
        this.first = first;
        this.second = second;
    }

    // Rethrows checked exceptions without declaring them.
    private static <T extends Throwable> RuntimeException sneakyThrow(Throwable thrown) throws T {
        // The cast to T is unchecked and erased, so the original throwable is thrown unchanged.
        // Nothing is ever returned; the RuntimeException return type only lets callers write throw
        // sneakyThrow(e).
        throw (T) thrown;
    }
}
