/*
 * Collects shared helpers for a transit app's user interface, built on a Compose-style runtime.
 * The composables (plan header, line badge and stop timeline, route and timetable cards, service
 * selectors) share one restart-group pattern: compute dirty flags, either run or skip the body,
 * then register a restart lambda. Snapshot helpers read state records and apply versioned
 * compare-and-set writes under stateLock. There is also a timeout heap drained by a daemon
 * watchdog thread, font-family XML parsing with Base64 certificate decoding, and small modifier
 * builders. Composables take palette, density, context and typography from composition locals, and
 * each rememberedValue call consumes the next slot, so the order of remember calls must stay the
 * same on every recomposition.
 */
package unnamed;

import android.content.Context;
import android.content.ContextWrapper;
import android.content.res.Resources;
import android.content.res.TypedArray;
import android.content.res.XmlResourceParser;
import android.graphics.Bitmap;
import android.graphics.Color;
import android.util.Base64;
import android.util.Xml;
import android.view.View;

import com.jalvovia.sytevan.R;

import java.io.File;
import java.io.IOException;
import java.util.ArrayList;
import java.util.Collections;
import java.util.Iterator;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Locale;
import java.util.concurrent.TimeUnit;

import org.xmlpull.v1.XmlPullParserException;

/**
 * Apart from the scheduler field every member is static, so an instance exists only to route
 * dispatchRequest calls to its own TileCacheTask.
 */
public final class TransitUi {
    /**
     * Volatile, so a reference written on one thread is seen by readers on other threads without
     * taking a lock; the same holds for the secondary holder below.
     */
    public static volatile LazyResource primaryResource;
    public static volatile LazyResource secondaryResource;
    public static IconGraphic cachedIcon;

    // Styleable attribute sets of the vector drawable elements.
    public static final int[] vectorAttrs = {android.R.attr.name, android.R.attr.tint, android.R.attr.height,
            android.R.attr.width, android.R.attr.alpha, android.R.attr.autoMirrored, android.R.attr.tintMode,
            android.R.attr.viewportWidth, android.R.attr.viewportHeight};
    /**
     * Index i of a TypedArray obtained with one of these arrays holds the attribute at position i
     * here, so reordering an entry shifts the index every reader of that TypedArray must use.
     */
    public static final int[] groupAttrs = {android.R.attr.name, android.R.attr.pivotX, android.R.attr.pivotY,
            android.R.attr.scaleX, android.R.attr.scaleY, android.R.attr.rotation, android.R.attr.translateX,
            android.R.attr.translateY};
    public static final int[] pathAttrs = {android.R.attr.name, android.R.attr.fillColor, android.R.attr.pathData,
            android.R.attr.strokeColor, android.R.attr.strokeWidth, android.R.attr.trimPathStart,
            android.R.attr.trimPathEnd, android.R.attr.trimPathOffset, android.R.attr.strokeLineCap,
            android.R.attr.strokeLineJoin, android.R.attr.strokeMiterLimit, android.R.attr.strokeAlpha,
            android.R.attr.fillAlpha, android.R.attr.fillType};
    public static final int[] clipPathAttrs = {android.R.attr.name, android.R.attr.pathData, android.R.attr.fillType};
    public static final int[] animatedVectorAttrs = {android.R.attr.drawable};
    public static final int[] targetAttrs = {android.R.attr.name, android.R.attr.animation};
    /**
     * Built once in the static initializer and shared, so callers reuse one lambda instance
     * instead of allocating a new one per composition.
     */
    public static final ComposeLambda contentVariant6;
    public static final ComposeLambda contentVariant7;
    public static final ComposeLambda altContentVariant4;
    public static final ComposeLambda contentVariant24;
    public static final ComposeLambda contentVariant25;
    /**
     * Shared zero-length array, used wherever an empty stack trace is needed without allocating a
     * new one.
     */
    public static final StackTraceElement[] EMPTY_STACK_TRACE;
    /**
     * Guards the version and value of snapshot records. computeWithRetry reads under it and
     * compareAndSetState writes under it, so a value is never read together with a version from a
     * different write.
     */
    public static final Object stateLock;
    public static final Object secondaryLock;
    /**
     * The only instance state: the task that dispatchRequest hands every request to.
     */
    public final TileCacheTask scheduler = new TileCacheTask();

    static {
        // Runs once per class load, so the five shared content lambdas, the two locks and the
        // empty stack trace all exist before any static method reads them.
        CaseLambda lambda6 = new CaseLambda((byte) 6);
        contentVariant6 = new ComposeLambda(1087359124, false, lambda6);
        CaseLambda lambda7 = new CaseLambda((byte) 7);
        contentVariant7 = new ComposeLambda(687150431, false, lambda7);
        AltCaseLambda altLambda4 = new AltCaseLambda((byte) 4);
        altContentVariant4 = new ComposeLambda(-835013487, false, altLambda4);
        CaseLambda lambda24 = new CaseLambda((byte) 24);
        contentVariant24 = new ComposeLambda(-1651238870, false, lambda24);
        CaseLambda lambda25 = new CaseLambda((byte) 25);
        contentVariant25 = new ComposeLambda(-1575591101, false, lambda25);
        EMPTY_STACK_TRACE = new StackTraceElement[0];
        stateLock = new Object();
        secondaryLock = new Object();
    }

    /**
     * Exact equality of two primitive longs, with no tolerance and no special handling of sign.
     */
    public static final boolean longsEqual(final long first, final long second) {
        return first == second;
    }

    /**
     * Returns the record that is readable in the current snapshot. getClass() forces an immediate
     * NullPointerException when the holder has no first record, rather than failing later inside
     * the snapshot lookup.
     */
    public static final SnapshotRecord getStateRecord(final StateHolder stateHolder) {
        final SnapshotRecord snapshotRecord = stateHolder.firstRecord;
        snapshotRecord.getClass();
        return (SnapshotRecord) GlobalSnapshot.readable(snapshotRecord, stateHolder);
    }

    /**
     * compareAndSetState raises modificationCount only when countModification is true. This value
     * therefore changes on counted writes, not on every version bump.
     */
    public static final int getStateVersion(final StateHolder stateHolder) {
        final SnapshotRecord snapshotRecord = stateHolder.firstRecord;
        snapshotRecord.getClass();
        return ((SnapshotRecord) GlobalSnapshot.current(snapshotRecord)).modificationCount;
    }

    /**
     * then() appends, so the source element follows every element already in the chain.
     */
    public static Modifier addModifier(final Modifier modifier, final ElementSource source) {
        return modifier.then(new SourceElement(source));
    }

    /**
     * Enqueues {@code node} on the timeout watchdog thread; the watchdog is signaled when the node becomes the
     * head of the queue.
     */
    public static void enqueueTimeout(ObjectPoolEntry node) {
        // The sentinel head is created, and the daemon watchdog started, only the first time
        // anything is enqueued. Being a daemon, the thread does not keep the JVM alive on its own.
        if (ObjectPoolEntry.poolHead == null) {
            ObjectPoolEntry.poolHead = new ObjectPoolEntry();
            Thread watchdog = new WatchdogThread("Okio Watchdog");
            watchdog.setDaemon(true);
            watchdog.start();
        }

        // A single clock reading feeds every branch, so the stored absolute due time is
        // consistent.
        long nowNanos = System.nanoTime();

        long remainingNanos = node.timeoutNanos;
        boolean hasDeadline = node.hasDeadline;

        // With both a timeout and a deadline, the earlier one wins. Example: now 1000, timeout
        // 500, deadline at 1200 gives min(500, 200) = 200, so the node is due at 1200.
        if (remainingNanos != 0 && hasDeadline) {
            // Use the earlier of the timeout and the deadline.
            long deadlineNanoTime = nowNanos + Math.min(remainingNanos, node.deadlineNanoTime() - nowNanos);
            node.lastUsedNanos = deadlineNanoTime;
        } else if (remainingNanos != 0) {
            // Timeout only: due at now plus the timeout, for example 1000 + 500 = 1500.
            node.lastUsedNanos = nowNanos + remainingNanos;
        } else if (hasDeadline) {
            // Deadline only: the absolute deadline is stored unchanged.
            node.lastUsedNanos = node.deadlineNanoTime();
        } else {
            // A node with neither a timeout nor a deadline must not be enqueued; it fails here
            // straight away.
            throw new AssertionError();
        }

        // Insert the node into the timeout heap, growing it when full.
        TimeoutHeap heap = ObjectPoolEntry.pool;
        // The heap is 1-based: slot 1 holds the root and slot 0 is unused, so the new element's
        // index equals the new size.
        int size = heap.size + 1;
        heap.size = size;
        ObjectPoolEntry[] items = (ObjectPoolEntry[]) heap.items;
        // Index size must be a valid slot, so the array is doubled once size reaches its length.
        // Example: length 8 holds indices 1 to 7, so the eighth node grows it to 16.
        if (size == items.length) {
            ObjectPoolEntry[] grown = new ObjectPoolEntry[size << 1];
            ArrayCopies.copyInto(0, 0, 14, items, grown);
            heap.items = grown;
        }
        // Restores heap order starting from the new last slot; afterwards heapIndex tells where
        // the node landed.
        heap.siftUp(size, node);
        // Only a new root changes how long the watchdog must sleep, so it is signaled just in that
        // case.
        if (node.heapIndex == 1) {
            ObjectPoolEntry.poolAvailable.signal();
        }
    }

    /**
     * A detached node is ignored. Otherwise the coordinator found for the target has its layer
     * invalidated.
     */
    public static final void invalidateLayer(final InvalidatableNode target) {
        if (((NodeBase) target).node.isAttached) {
            NodeChainUtils.requireCoordinatorOf(target, 1).invalidateLayer();
        }
    }

    /**
     * Runs action on a mutable builder over the current persistent value and writes the result
     * back with an optimistic version check. If another writer bumped the version in between, it
     * re-reads and retries. The action may therefore run several times and must tolerate that. Its
     * return value must be a Boolean, because it is cast on return.
     */
    public static final boolean computeWithRetry(final StateHolder stateHolder, final ComposeFunction1 action) {
        while (true) {
            int version;
            PersistentCollection current;
            // Version and value are read together under stateLock, so they describe the same
            // write.
            synchronized (TransitUi.stateLock) {
                final SnapshotRecord snapshotRecord = stateHolder.firstRecord;
                snapshotRecord.getClass();
                final SnapshotRecord currentRecord = (SnapshotRecord) GlobalSnapshot.current(snapshotRecord);
                version = currentRecord.version;
                current = currentRecord.value;
            }
            // getClass() throws at once if the current record holds no collection.
            current.getClass();
            // The builder collects the action's edits. build() yields the resulting collection,
            // which equals current when the action changed nothing.
            final CollectionBuilder builder = current.builder();
            final Object result = action.invoke(builder);
            final PersistentCollection updated = builder.build();
            // An unchanged collection skips both the write and the notification, and the action's
            // result is returned directly.
            if (!CornerTreatment.equalsNullSafe(updated, current)) {
                final SnapshotRecord state = stateHolder.firstRecord;
                state.getClass();
                SnapshotHandle snapshot;
                boolean written;
                // The writable record is obtained and compared-and-set while holding the global
                // snapshot lock, so no other snapshot write can interleave with this one.
                synchronized (GlobalSnapshot.lock) {
                    snapshot = GlobalSnapshot.currentSnapshot();
                    written = compareAndSetState(
                            (SnapshotRecord) GlobalSnapshot.writableRecord(state, stateHolder, snapshot), version,
                            updated, true);
                }
                // The write notification is sent whether or not the version check succeeded.
                GlobalSnapshot.notifyWrite(snapshot, stateHolder);
                // A lost race discards this attempt. For example, the read saw version 5 but the
                // record is now at 6, so the loop re-reads and reruns the action against the newer
                // value.
                if (!written) {
                    continue;
                }
            }
            // Reached either after a successful write or when nothing changed.
            return (Boolean) result;
        }
    }

    /**
     * Wraps both arguments in one element; nothing is applied until the modifier chain is used.
     */
    public static final Modifier pairTransform(final SelectionTarget selectionTarget, final NodeStateHolder nodeStateHolder) {
        return new SelectableNodeElement(selectionTarget, nodeStateHolder);
    }

    /**
     * Parses a font-family resource starting from its root element. If the root has both a
     * provider authority and a package, it builds a provider entry from fallback children or from
     * the query attributes. Otherwise it collects each font child into a font-file entry. Returns
     * null when the root is not font-family or when no font child exists.
     */
    public static FamilyResourceEntry parseFontFamily(final XmlResourceParser xmlResourceParser, final Resources resources)
            throws IOException, XmlPullParserException {
        // Advances to the first start tag (event 2). Reaching end of document (event 1) first
        // means the resource has no root element.
        while (true) {
            int next = xmlResourceParser.next();
            if (next == 2) {
                break;
            }
            if (next == 1) {
                throw new XmlPullParserException("No start tag found");
            }
        }
        xmlResourceParser.require(2, null, "font-family");
        if (!xmlResourceParser.getName().equals("font-family")) {
            skipElement(xmlResourceParser);
            return null;
        }
        // Indexes read below follow the order of FontStyleables.fontFamilyAttrs. When the
        // attributes are unset, the fetch strategy defaults to 1 and the timeout to 500.
        final TypedArray obtainAttributes = resources.obtainAttributes(Xml.asAttributeSet(xmlResourceParser), FontStyleables.fontFamilyAttrs);
        final String authority = obtainAttributes.getString(0);
        final String packageName = obtainAttributes.getString(5);
        final String query = obtainAttributes.getString(6);
        final String secondaryQuery = obtainAttributes.getString(2);
        final int certificatesId = obtainAttributes.getResourceId(1, 0);
        final int fetchStrategy = obtainAttributes.getInteger(3, 1);
        final int timeout = obtainAttributes.getInteger(4, 500);
        final String systemFontName = obtainAttributes.getString(7);
        // Recycled before the child loop, because every value it needs has already been read out.
        obtainAttributes.recycle();
        // Both authority and package name select the provider form; if either is missing, parsing
        // falls through to the font-file form.
        if (authority != null && packageName != null) {
            final List certificates = readCertificateArrays(resources, certificatesId);
            final ArrayList requests = new ArrayList<>();
            // Reads children until the end tag (event 3) that closes font-family; events that are
            // not start tags are passed over.
            while (xmlResourceParser.next() != 3) {
                if (xmlResourceParser.getEventType() != 2) {
                    continue;
                }
                // Each fallback child becomes one request with its own query plus two optional
                // extra strings. Any other child element is skipped together with its contents.
                if (xmlResourceParser.getName().equals("fallback")) {
                    final TypedArray fallbackAttributes = resources.obtainAttributes(Xml.asAttributeSet(xmlResourceParser), FontStyleables.fallbackAttrs);
                    ProviderFontRequest request;
                    try {
                        final String fallbackQuery = fallbackAttributes.getString(0);
                        final String firstExtra = fallbackAttributes.getString(1);
                        final String secondExtra = fallbackAttributes.getString(2);
                        // A fallback without a query is rejected as malformed XML instead of
                        // producing a request with no query.
                        if (fallbackQuery == null) {
                            throw new XmlPullParserException("query attribute must be set in fallback element");
                        }
                        // Discards any nested content of the fallback element before the request
                        // is built.
                        while (xmlResourceParser.next() != 3) {
                            skipElement(xmlResourceParser);
                        }
                        request = new ProviderFontRequest(authority, packageName, fallbackQuery, certificates, firstExtra, secondExtra);
                    }
                    finally {
                        // Recycling in finally releases the attributes even when the missing-query
                        // exception is thrown.
                        fallbackAttributes.recycle();
                    }
                    requests.add(request);
                }
                else {
                    skipElement(xmlResourceParser);
                }
            }
            // Fallback children take priority: when there is at least one, the family-level query
            // attributes are ignored.
            if (!requests.isEmpty()) {
                return new ProviderFontEntry(requests, fetchStrategy, timeout, systemFontName);
            }
            // Without fallbacks, the family query gives one request, and the secondary query, when
            // set, adds a second request to the same list.
            if (query != null) {
                requests.add(new ProviderFontRequest(authority, packageName, query, certificates, null, null));
                if (secondaryQuery != null) {
                    requests.add(new ProviderFontRequest(authority, packageName, secondaryQuery, certificates, null, null));
                }
                return new ProviderFontEntry(requests, fetchStrategy, timeout, systemFontName);
            }
            // Neither fallbacks nor a query: reported as an illegal argument. The null return is
            // reached only if the reporting call returns normally.
            CoroutineErrors.failArgument("The provider font XML requires query attribute or fallback children.");
            return null;
        }
        // Font-file form: each font child adds one entry, and other children are skipped whole.
        final ArrayList fonts = new ArrayList<>();
        while (xmlResourceParser.next() != 3) {
            if (xmlResourceParser.getEventType() != 2) {
                continue;
            }
            if (xmlResourceParser.getName().equals("font")) {
                final TypedArray fontAttributes = resources.obtainAttributes(Xml.asAttributeSet(xmlResourceParser), FontStyleables.fontAttrs);
                int weightIndex;
                // For each value, the attribute at the higher index wins when present and the
                // lower index is the fallback: weight 8 then 1, italic 6 then 2, ttc index 9 then
                // 3, variation settings 7 then 4, file 5 then 0.
                if (fontAttributes.hasValue(8)) {
                    weightIndex = 8;
                }
                else {
                    weightIndex = 1;
                }
                // Weight defaults to 400. Italic is true only when the stored value is exactly 1;
                // the default is 0, which means not italic.
                final int weight = fontAttributes.getInt(weightIndex, 400);
                final boolean italic = 1 == fontAttributes.getInt(fontAttributes.hasValue(6) ? 6 : 2, 0);
                int ttcIndexIndex;
                if (fontAttributes.hasValue(9)) {
                    ttcIndexIndex = 9;
                }
                else {
                    ttcIndexIndex = 3;
                }
                final String variationSettings = fontAttributes.getString(fontAttributes.hasValue(7) ? 7 : 4);
                final int ttcIndex = fontAttributes.getInt(ttcIndexIndex, 0);
                int fontIndex;
                if (fontAttributes.hasValue(5)) {
                    fontIndex = 5;
                }
                else {
                    fontIndex = 0;
                }
                // The resource id defaults to 0 when neither file attribute is set, and the entry
                // is still added with that id.
                final int fontResourceId = fontAttributes.getResourceId(fontIndex, 0);
                fontAttributes.getString(fontIndex);
                fontAttributes.recycle();
                // Skips any nested content of the font element before its entry is built.
                while (xmlResourceParser.next() != 3) {
                    skipElement(xmlResourceParser);
                }
                fonts.add(new FontFileEntry(weight, italic, variationSettings, ttcIndex, fontResourceId));
            }
            else {
                skipElement(xmlResourceParser);
            }
        }
        // A family without font children yields null rather than an empty entry array.
        if (fonts.isEmpty()) {
            return null;
        }
        // Converted in insertion order, so entries keep the document order of the font children.
        return new FontFilesEntry((FontFileEntry[]) fonts.toArray(new FontFileEntry[0]));
    }

    /**
     * Remembers a ViewHost bound to the current View, replacing it when the View changes. It then
     * remembers a lambda tied to that host and hands both to rememberLambda. The two
     * rememberedValue reads consume consecutive slots, so their order must not change between
     * compositions.
     */
    public static final ViewHost rememberViewBinding(final ComposeFunction0 factory, final Composer composer, final int changed) {
        // The View comes from a composition local, so moving to a different host view is detected
        // by the changed() check below.
        final View view = (View) composer.consume(LocalContextKey.localView);
        final boolean viewChanged = composer.changed(view);
        Object value = composer.rememberedValue();
        final ComposeKey empty = ComposeLocals.EMPTY;
        // EMPTY marks a slot that has never been written, which is the case on first composition.
        if (viewChanged || value == empty) {
            value = new ViewHost(view, null, factory);
            composer.updateRememberedValue(value);
        }
        final ViewHost viewHost = (ViewHost) value;
        final boolean hostChanged = composer.changedInstance(viewHost);
        Object value2 = composer.rememberedValue();
        // A new host needs a new lambda too, because the old lambda captured the previous host.
        if (hostChanged || value2 == empty) {
            value2 = new HostLambda(viewHost, (byte) 3);
            composer.updateRememberedValue(value2);
        }
        CornerTreatment.rememberLambda(viewHost, (ComposeFunction1) value2, composer);
        return viewHost;
    }

    /**
     * Loads the certificate sets for a provider font. The result is a list of sets, each a list of
     * byte arrays decoded from Base64 strings with default flags. Resource id 0, or an array with
     * no entries, yields the shared empty list.
     */
    public static List readCertificateArrays(final Resources resources, final int arrayId) {
        if (arrayId == 0) {
            return Collections.EMPTY_LIST;
        }
        // The typed array is recycled in the finally block, which also runs on the early return
        // for an empty array.
        final TypedArray obtainTypedArray = resources.obtainTypedArray(arrayId);
        ArrayList list;
        try {
            if (obtainTypedArray.length() == 0) {
                return Collections.EMPTY_LIST;
            }
            list = new ArrayList<>();
            // A reference entry means the array holds further certificate arrays.
            if (obtainTypedArray.getType(0) == 1) {
                // Only the type of the first entry is checked. Entries whose resource id reads as
                // 0 are skipped, so the result can hold fewer sets than the array has entries.
                for (int i = 0; i < obtainTypedArray.length(); ++i) {
                    final int resourceId = obtainTypedArray.getResourceId(i, 0);
                    if (resourceId != 0) {
                        final String[] stringArray = resources.getStringArray(resourceId);
                        final ArrayList decoded = new ArrayList<>();
                        for (final String encoded : stringArray) {
                            decoded.add(Base64.decode(encoded, 0));
                        }
                        list.add(decoded);
                    }
                }
            }
            else {
                // A plain string array is one certificate set: for example, three strings give a
                // single set of three byte arrays.
                final String[] stringArray = resources.getStringArray(arrayId);
                final ArrayList decoded = new ArrayList<>();
                for (final String encoded : stringArray) {
                    decoded.add(Base64.decode(encoded, 0));
                }
                list.add(decoded);
            }
        }
        finally {
            obtainTypedArray.recycle();
        }
        return list;
    }

    /**
     * Returns the DisplayState stored in this call's keyed group, creating and storing it on first
     * composition. Its local map is refreshed on every call, so it always sees the current
     * composition locals.
     */
    public static final DisplayState rememberDisplayState(final Composer composer) {
        composer.startKeyedGroup(206, ComposeLogger.contextKey);
        // While inserting new content, the slot writer is prepared before the next slot is read.
        if (composer.inserting) {
            SlotAccess.prepareWriter(composer.writer);
        }
        final Object slot = composer.nextSlot();
        ContextHolder holder;
        // A slot holding anything other than a ContextHolder counts as absent, and a new holder
        // replaces it.
        if (slot instanceof ContextHolder) {
            holder = (ContextHolder) slot;
        }
        else {
            holder = null;
        }
        if (holder == null) {
            holder = new RememberedContext(new ContextReference(new DisplayState(composer, composer.compoundKeyHash,
                    composer.parameterInfoEnabled, composer.sourceInfoEnabled, composer.composition.observerHolder)), -1);
            composer.updateValue(holder);
        }
        final DisplayState displayState = ((ContextReference) holder.value).context;
        final CompositionLocalRef localMap = composer.currentLocalMap();
        // Runs on every composition, not only when the holder is created, so a reused DisplayState
        // never keeps an outdated local map.
        displayState.localMap.setValue(localMap);
        // Closes the keyed group opened at entry; every path through the method reaches this call.
        composer.endGroup(false);
        return displayState;
    }

    /**
     * Builds or reuses a result launcher. The parts are a key passed through rememberSaveable, a
     * registry from the owner found via the composition local or the context chain, and remembered
     * holder, launcher and effect objects. If no registry owner is found, it fails with an
     * illegal-state error.
     */
    public static final ListState rememberActivityResultLauncher(final PreferencesSerializer contract, final ComposeFunction1 onResult, final Composer composer) {
        MutableStates.rememberUpdated(contract, composer);
        final LazyHolder currentOnResult = MutableStates.rememberUpdated(onResult, composer);
        final Object[] inputs = new Object[0];
        Object keyFactory = composer.rememberedValue();
        final ComposeKey empty = ComposeLocals.EMPTY;
        if (keyFactory == empty) {
            keyFactory = new KeyFactoryLambda((byte) 1);
            composer.updateRememberedValue(keyFactory);
        }
        // The key comes from the remembered factory and goes through rememberSaveable with no
        // inputs, so it depends on this call site and not on any argument.
        final String key = (String) ComposeSupport.rememberSaveable(inputs, (ComposeFunction0) keyFactory, composer, 48);
        ResultRegistryOwner owner = (ResultRegistryOwner) composer.consume(ResultRegistryLocals.current);
        // With no owner provided through the local, the context is unwrapped one ContextWrapper at
        // a time until a context that is itself an owner is found. A context that is neither a
        // wrapper nor an owner ends the search with null.
        if (owner == null) {
            // The two branches use different replace-group keys, so the slot table records which
            // path ran last time.
            composer.startReplaceGroup(1213380307);
            Context context = (Context) composer.consume(LocalContextKey.localContext);
            while (true) {
                if (context instanceof ContextWrapper) {
                    if (!(context instanceof ResultRegistryOwner)) {
                        context = ((ContextWrapper) context).getBaseContext();
                        continue;
                    }
                }
                else {
                    context = null;
                }
                owner = (ResultRegistryOwner) context;
                break;
            }
        }
        else {
            composer.startReplaceGroup(1213379439);
        }
        composer.endGroup(false);
        if (owner != null) {
            // The owner is cast to HostActivity, so any other owner implementation fails with a
            // ClassCastException here.
            final ResultRegistry registry = ((HostActivity) owner).resultRegistry;
            Object holderSlot = composer.rememberedValue();
            if (holderSlot == empty) {
                holderSlot = new LauncherHolder();
                composer.updateRememberedValue(holderSlot);
            }
            final LauncherHolder holder = (LauncherHolder) holderSlot;
            Object launcherSlot = composer.rememberedValue();
            if (launcherSlot == empty) {
                launcherSlot = new ListState(holder);
                composer.updateRememberedValue(launcherSlot);
            }
            final ListState launcher = (ListState) launcherSlot;
            // The effect is rebuilt when the holder, registry, key, contract or updated result
            // holder changes. The non-short-circuit | makes every changed() call run, which keeps
            // their slot reads in step from one composition to the next.
            final boolean effectChanged = composer.changedInstance(holder) | composer.changedInstance(registry) | composer.changed(key)
                    | composer.changedInstance(contract) | composer.changed(currentOnResult);
            Object effectSlot = composer.rememberedValue();
            if (effectChanged || effectSlot == empty) {
                effectSlot = new LauncherEffect(holder, registry, key, contract, currentOnResult, (byte) 0);
                composer.updateRememberedValue(effectSlot);
            }
            final ComposeFunction1 effect = (ComposeFunction1) effectSlot;
            // The disposable entry is keyed only on registry, key and contract, so a new onResult
            // alone does not replace it.
            final boolean keysChanged = composer.changed(registry) | composer.changed(key) | composer.changed(contract);
            Object disposableSlot = composer.rememberedValue();
            if (keysChanged || disposableSlot == empty) {
                disposableSlot = new DisposableEffectEntry(effect);
                composer.updateRememberedValue(disposableSlot);
            }
            // The same remembered launcher is returned on every composition; only the effect
            // objects behind it are replaced.
            return launcher;
        }
        CoroutineErrors.failState("No ActivityResultRegistryOwner was provided via LocalActivityResultRegistryOwner");
        return null;
    }

    /**
     * Builds a scope around a pair lambda over the stack and title, lets the caller configure that
     * scope, and returns a store pairing it with a fresh insertion-ordered map.
     */
    public static final CacheStore createCacheStore(final NavStackManager navStackManager, final ScreenTitle title, final ComposeFunction1 composeFunction1) {
        title.getClass();
        final PairLambda pair = new PairLambda(navStackManager, title, (byte) 21);
        final ScopeBuilder scope = new ScopeBuilder(pair);
        composeFunction1.invoke(scope);
        final LinkedHashMap map = new LinkedHashMap<>();
        return new CacheStore(scope, map, (byte) 17);
    }

    /**
     * Consumes events until the element the parser is on is closed. Start tags (2) raise the depth
     * and end tags (3) lower it; for <a><b/></a> entered at a, depth goes 1, 2, 1, 0. It assumes
     * the current event is a start tag.
     */
    public static void skipElement(XmlResourceParser parser) throws IOException, XmlPullParserException {
        int depth = 1;
        while (depth > 0) {
            int next = parser.next();
            if (next == 2) {
                depth++;
            } else if (next == 3) {
                depth--;
            }
        }
    }

    /**
     * Builds the accessible first/last departure summary. A time flagged for the next day is
     * wrapped in the next-day string; a blank time becomes a dash.
     */
    public static final String formatHourSummary(final StationTimetableService service, final Composer composer) {
        final StationTimetableSummary summary = Exceptions.buildForecastSummary(service);
        final String last = summary.lastDeparture;
        String first = summary.firstDeparture;
        if (summary.firstNextDay && !Strings.isBlank(first)) {
            // Each branch opens its own replace group, even an empty one, so the group keys tell
            // the composer which branch ran before.
            composer.startReplaceGroup(-1749738226);
            first = JourneyUtil.formattedString(R.string.timetable_next_day_hour_description, new Object[] { first }, composer);
            composer.endGroup(false);
        }
        else {
            composer.startReplaceGroup(-1749639460);
            composer.endGroup(false);
            // A blank first time falls back to the dash; a non-blank time reaches this branch only
            // when it is not flagged as next day.
            if (Strings.isBlank(first)) {
                first = "\u2014";
            }
        }
        String lastText;
        if (summary.lastNextDay && !Strings.isBlank(last)) {
            composer.startReplaceGroup(-1749510097);
            lastText = JourneyUtil.formattedString(R.string.timetable_next_day_hour_description, new Object[] { last }, composer);
            composer.endGroup(false);
        }
        else {
            composer.startReplaceGroup(-1749412323);
            composer.endGroup(false);
            // The same rule applies to the last time: a dash when blank, the raw time otherwise.
            lastText = Strings.isBlank(last) ? "\u2014" : last;
        }
        // The two resolved strings fill the summary template in order, first then last.
        return JourneyUtil.formattedString(R.string.timetable_summary_description, new Object[] { first, lastText }, composer);
    }

    /**
     * Splits the packed value: the high 32 bits are the x radius and the low 32 bits the y radius,
     * each as raw float bits. Equal radii print the circular form with one value, otherwise the
     * elliptical form with both; for example, x and y both 4.0 give the circular form.
     */
    public static String cornerRadiusToString(final long packed) {
        final int xBits = (int) (packed >> 32);
        final float x = Float.intBitsToFloat(xBits);
        final int yBits = (int) (packed & 0xffffffffL);
        // Compared with float ==, so two NaN radii count as unequal and print the elliptical form.
        if (x == Float.intBitsToFloat(yBits)) {
            return Canvases.concat("CornerRadius.circular(", FloatPacker.formatOneDecimal(Float.intBitsToFloat(xBits)), ")");
        }
        return StringBuilders.concat5("CornerRadius.elliptical(", FloatPacker.formatOneDecimal(Float.intBitsToFloat(xBits)), ", ",
                FloatPacker.formatOneDecimal(Float.intBitsToFloat(yBits)), ")");
    }

    /**
     * Accepts 0 <= index < size. Example: index 3 with size 3 fails, with a message naming both
     * numbers; so does any negative index.
     */
    public static final void checkIndexInBounds(final int index, final int size) {
        if (index >= 0 && index < size) {
            return;
        }
        CoroutineErrors.failIndex(StringBuilders.concatWithInts("index (", index, ") is out of bound of [0, ", size, ")"));
    }

    /**
     * Draws a spacer carrying the inset element. Above bit 0, the dirty flags give each parameter
     * a bit field. The caller's bits for a slot are kept when non-zero; otherwise a comparison
     * stores 4 or 2 for the first slot and 32 or 16 for the second, depending on whether the
     * argument changed.
     */
    public static final void applyPaddingContent(final Modifier modifier, final ComposeFunction1 composeFunction1, final Composer composer, final int changed) {
        composer.startRestartGroup(-932836462);
        int dirty;
        if ((changed & 0x6) == 0) {
            dirty = (composer.changed(modifier) ? 4 : 2) | changed;
        }
        else {
            dirty = changed;
        }
        if ((changed & 0x30) == 0) {
            dirty |= composer.changedInstance(composeFunction1) ? 32 : 16;
        }
        // Skips only when both parameter fields read unchanged and bit 0 is clear: dirty & 0x13
        // equal to 0x12 means 0x2 from the modifier and 0x10 from the lambda. A changed modifier
        // gives 0x14 and forces the body to run.
        if (composer.shouldExecute(dirty & 0x1, (dirty & 0x13) != 0x12)) {
            TileRenderer.spacer(composer, withInsetModifier(modifier, composeFunction1));
        }
        else {
            composer.skipToGroupEnd();
        }
        // A non-null scope gets a lambda that calls this method again with the same arguments and
        // flags, so recomposition can restart just this group.
        final ScopeUpdate scope = composer.endRestartGroup();
        if (scope != null) {
            scope.block = new RestartLambda(modifier, composeFunction1, changed, (byte) 1);
        }
    }

    /**
     * Starts an effect keyed on the stack, title and options, then draws a full-size divider in
     * the palette background colour.
     */
    public static final void RouteSelectorRow(final NavStackManager stack, final ScreenTitle title, final RouteOptions options, final Composer composer, final int changed) {
        composer.startRestartGroup(-871653213);
        int dirty;
        if ((changed & 0x6) == 0) {
            // Bit 0x8 marks an argument whose stability is uncertain; for such an argument,
            // instance identity is compared instead of equality.
            dirty = (((changed & 0x8) == 0 ? composer.changed(stack) : composer.changedInstance(stack)) ? 4 : 2) | changed;
        }
        else {
            dirty = changed;
        }
        if ((changed & 0x30) == 0) {
            // The title is compared by ordinal, so only a different enum constant counts as a
            // change.
            dirty |= composer.changedInt(title.ordinal()) ? 32 : 16;
        }
        if ((changed & 0x180) == 0) {
            dirty |= ((changed & 0x200) == 0 ? composer.changed(options) : composer.changedInstance(options)) ? 256 : 128;
        }
        if (composer.shouldExecute(dirty & 0x1, (dirty & 0x93) != 0x92)) {
            // Rebuilds the effect block when any argument changed. For the stack, that means a
            // field equal to 0x4, or bit 0x8 set with a changed instance. For the title, a field
            // equal to 0x20. For options, a field equal to 0x100, or bit 0x200 set with a changed
            // instance.
            final int invalid = ((dirty & 0xE) != 0x4 && ((dirty & 0x8) == 0 || !composer.changedInstance(stack)) ? 0 : 1)
                    | ((dirty & 0x70) == 0x20 ? 1 : 0)
                    | ((dirty & 0x380) != 0x100 && ((dirty & 0x200) == 0 || !composer.changedInstance(options)) ? 0 : 1);
            Object effect = composer.rememberedValue();
            if (invalid != 0 || effect == ComposeLocals.EMPTY) {
                effect = new LaunchedBlock(stack, title, options, null, (byte) 6);
                composer.updateRememberedValue(effect);
            }
            CornerTreatment.rememberEffect3(stack, title, options, (SuspendBlock) effect, composer);
            ComposeHelper.divider(MatrixUtils.background(PaddingModifiers.fillSize,
                    ((AppPalette) composer.consume(ColorsLocal.localPalette)).background, ContractBlock.rectangle), composer, 0);
        }
        else {
            composer.skipToGroupEnd();
        }
        final ScopeUpdate scope = composer.endRestartGroup();
        if (scope != null) {
            scope.block = new WideRestartLambda(stack, title, options, changed, (byte) 11);
        }
    }

    /**
     * Shows a clickable column with the plan's preview image, a localized title, and a details
     * line giving the update date plus an optional author.
     */
    public static final void PlanHeader(final MetroPlan plan, final ProviderInfo2 language, final ComposeFunction0 onClick, final Composer composer, final int changed) {
        composer.startRestartGroup(881051893);
        final int dirty = changed | (composer.changedInstance(plan) ? 4 : 2) | (composer.changedInt(language.ordinal()) ? 32 : 16)
                | (composer.changedInstance(onClick) ? 256 : 128);
        if (composer.shouldExecute(dirty & 0x1, (dirty & 0x93) != 0x92)) {
            final AppPalette palette = (AppPalette) composer.consume(ColorsLocal.localPalette);
            final String updateLabel = JourneyUtil.stringResource(R.string.plan_update, composer);
            final String authorLabel = JourneyUtil.stringResource(R.string.plan_author, composer);
            final String date = plan.updateDate;
            // updateDate must have at least 8 characters: characters 0–3, 4–5 and 6–7 are joined
            // with hyphens, and a shorter value throws StringIndexOutOfBoundsException.
            final String updated = Canvases.concat(updateLabel, ": ",
                    StringBuilders.concat5(date.substring(0, 4), "-", date.substring(4, 6), "-", date.substring(6, 8)));
            final String author = plan.author;
            // The author part, separated by two spaces, is added only when the author is not
            // blank.
            final String details = !Strings.isBlank(author) ? StringBuilders.concat5(updated, "  ", authorLabel, ": ", author) : updated;
            // A font scale above 1.0 switches to a minimum height instead of a fixed one, adds
            // bottom padding and removes the text line limits.
            final boolean largeFont = ((Density) composer.consume(Dimens.localDensity)).fontScale() > 1.0f;
            final Modifier fillWidth = PaddingModifiers.fillWidth;
            final Modifier base = ModifierCompanion.INSTANCE;
            final Modifier container = SizeModifiers.paddingAxis(Clickable.clickable(fillWidth.then(largeFont
                    ? PaddingModifiers.heightAtLeast(base, 240.0f, 0.0f, 2)
                    : PaddingModifiers.height(base, 240.0f)), false, null, null, onClick, 15), 20.0f, 0.0f, 2)
                    .then(largeFont ? SizeModifiers.paddingSides(base, 0.0f, 0.0f, 0.0f, 4.0f, 7) : base);
            final HorizontalAlign center = Colors.centerHorizontally;
            final ColumnPolicy policy = BoxLayout.columnPolicy(Alignment2.top, center, composer, 48);
            final int hash = Long.hashCode(composer.compoundKeyHash);
            final CompositionLocalRef localMap = composer.currentLocalMap();
            // Layout node setup order: materialize the modifier, start a reusable node, create it
            // when inserting or reuse it otherwise, then set measure policy, local map, key hash
            // and modifier. The matching endGroup(true) closes the node after its children.
            final Modifier materialized = ComposeLayout.materialize(composer, container);
            ComposeCompanion.nodeCompanion.getClass();
            composer.startReusableNode();
            if (composer.inserting) {
                composer.createNode(UiNode.constructor);
            }
            else {
                composer.useNode();
            }
            ComposeUtils.set(ComposeKeys.setMeasurePolicy, composer, policy);
            ComposeUtils.set(ComposeKeys.setLocalMap, composer, localMap);
            final Integer keyHash = hash;
            ComposeUtils.set(ComposeKeys.setKeyHash, composer, keyHash);
            ComposeUtils.prepareKeyHash(composer);
            ComposeUtils.set(ComposeKeys.setModifier, composer, materialized);
            // First child: the preview image, 180 tall, with 20 of top padding.
            PlanPreviewImage(48, composer, SizeModifiers.paddingSides(PaddingModifiers.height(fillWidth, 180.0f), 0.0f, 20.0f, 0.0f, 0.0f, 13), plan.imageName);
            final String primary = plan.primaryName;
            final String secondary = plan.secondaryName;
            final String picked = language.pickName(primary, secondary, plan.tertiaryName, plan.quaternaryName);
            // Title preference: the language pick, else the primary name, else the secondary name,
            // each one tested for blankness.
            final String title = Strings.isBlank(picked) ? Strings.isBlank(primary) ? secondary : primary : picked;
            final Modifier titleModifier = SizeModifiers.paddingSides(fillWidth, 0.0f, 12.0f, 0.0f, 0.0f, 13);
            final long titleColor = palette.onBackground;
            final long titleSize = ComposeSupport.sp(18);
            final long titleLineHeight = ComposeSupport.sp(20);
            final FontWeightValue medium = FontWeightValue.medium;
            int titleOverflow;
            int titleMaxLines;
            // At normal font scale the title is limited to one line with overflow mode 2; at a
            // larger scale the line limit is removed. The details text below follows the same
            // rule.
            if (largeFont) {
                titleOverflow = 1;
                titleMaxLines = Integer.MAX_VALUE;
            }
            else {
                titleOverflow = 2;
                titleMaxLines = 1;
            }
            TextBlock.text(title, titleModifier, titleColor, titleSize, medium, 0L, new TextAlignValue(3), titleLineHeight, titleOverflow, false,
                    titleMaxLines, 0, null, composer, 1597488, 48, 238504);
            final Modifier detailsModifier = SizeModifiers.paddingSides(fillWidth, 0.0f, 4.0f, 0.0f, 0.0f, 13);
            final long detailsColor = palette.secondary;
            final long detailsSize = ComposeSupport.sp(14);
            final long detailsLineHeight = ComposeSupport.sp(20);
            int detailsMaxLines;
            int detailsOverflow;
            if (largeFont) {
                detailsMaxLines = Integer.MAX_VALUE;
                detailsOverflow = 1;
            }
            else {
                detailsOverflow = 2;
                detailsMaxLines = 1;
            }
            TextBlock.text(details, detailsModifier, detailsColor, detailsSize, medium, 0L, new TextAlignValue(3), detailsLineHeight, detailsOverflow, false,
                    detailsMaxLines, 0, null, composer, 1597488, 48, 238504);
            composer.endGroup(true);
        }
        else {
            composer.skipToGroupEnd();
        }
        final ScopeUpdate scope = composer.endRestartGroup();
        if (scope != null) {
            scope.block = new ComposableBlock(plan, language, onClick, changed, (byte) 13);
        }
    }

    /**
     * Resolves a display title and city for code s, starts a load task keyed on s, and renders
     * StopTimeline with the city's lines.
     */
    public static final void LineBadge(final String s, final ComposeFunction0 onBack, final ComposeFunction1 onSelect, final Modifier modifier, final Composer composer, final int changed) {
        s.getClass();
        onBack.getClass();
        onSelect.getClass();
        composer.startRestartGroup(1576665891);
        final int dirty = changed | (composer.changed(s) ? 4 : 2) | (composer.changedInstance(onBack) ? 32 : 16) | (composer.changedInstance(onSelect) ? 256 : 128);
        if (composer.shouldExecute(dirty & 0x1, (dirty & 0x493) != 0x492)) {
            final Context context = (Context) composer.consume(LocalContextKey.localContext);
            final ProviderInfo2 language = Settings.current().language;
            Resolver.companion.getClass();
            final Iterator iterator = Resolver.entries.iterator();
            List lines;
            Object found;
            // Linear search of the resolver entries for the first whose code equals s; found is
            // null when none matches.
            do {
                final boolean hasNext = iterator.hasNext();
                lines = null;
                if (!hasNext) {
                    found = null;
                    break;
                }
                found = iterator.next();
            } while (!((Resolver) found).code.equals(s));
            final Resolver resolver = (Resolver) found;
            String title;
            if (resolver != null) {
                title = resolver.displayName(language);
            }
            else {
                // An unknown code falls back to s upper-cased with the root locale, so ab becomes
                // AB.
                title = s.toUpperCase(Locale.ROOT);
                title.getClass();
            }
            // A first-slot field of 0x4 means s changed since the last composition, in which case
            // both remembered states are rebuilt.
            final int codeChanged = dirty & 0xE;
            Object citySlot = composer.rememberedValue();
            final ComposeKey empty = ComposeLocals.EMPTY;
            if (codeChanged == 0x4 || citySlot == empty) {
                // The initial city comes from the in-memory catalog when it is present. A null
                // catalog, or no matching id, leaves the city null until the load task fills it.
                final MetroPlanCatalog catalog = MetroPlanRepository.catalog;
                MetroCity city;
                if (catalog != null) {
                    final Iterator cities = catalog.cities.iterator();
                    while (true) {
                        Object candidate;
                        if (cities.hasNext()) {
                            candidate = cities.next();
                            if (!((MetroCity) candidate).id.equals(s)) {
                                continue;
                            }
                        }
                        else {
                            candidate = null;
                        }
                        city = (MetroCity) candidate;
                        break;
                    }
                }
                else {
                    city = null;
                }
                citySlot = MutableStates.mutableStateOf(city);
                composer.updateRememberedValue(citySlot);
            }
            final LazyHolder cityState = (LazyHolder) citySlot;
            Object loadingSlot = composer.rememberedValue();
            if (codeChanged == 0x4 || loadingSlot == empty) {
                // Loading starts out false whenever the code changes; the load task receives this
                // state and is the one that changes it.
                loadingSlot = MutableStates.mutableStateOf(Boolean.FALSE);
                composer.updateRememberedValue(loadingSlot);
            }
            final LazyHolder loadingState = (LazyHolder) loadingSlot;
            // The load task is recreated when the city state, context, code or loading state
            // changes, and rememberCoroutineEffect also receives s as a key.
            final boolean effectChanged = composer.changed(cityState) | composer.changedInstance(context) | codeChanged == 0x4 | composer.changed(loadingState);
            Object effectSlot = composer.rememberedValue();
            if (effectChanged || effectSlot == empty) {
                final MetroPlanLoadTask metroPlanLoadTask = new MetroPlanLoadTask(context, s, cityState, loadingState, null, (byte) 0);
                composer.updateRememberedValue(metroPlanLoadTask);
                effectSlot = metroPlanLoadTask;
            }
            CornerTreatment.rememberCoroutineEffect((SuspendBlock) effectSlot, composer, s);

            // A loaded city overrides the resolver title, with the same preference order as
            // elsewhere: picked, then primary, then secondary.
            final MetroCity metroCity = (MetroCity) cityState.getValue();
            if (metroCity != null) {
                final String primary = metroCity.primaryName;
                final String secondary = metroCity.secondaryName;
                final String picked = language.pickName(primary, secondary, metroCity.tertiaryName, metroCity.quaternaryName);
                title = Strings.isBlank(picked) ? Strings.isBlank(primary) ? secondary : primary : picked;
            }

            final MetroCity metroCity2 = (MetroCity) cityState.getValue();
            if (metroCity2 != null) {
                lines = metroCity2.lines;
            }

            // Flag mapping: onSelect's field 0x380 shifted left 9 lands in StopTimeline's slot
            // 0x70000, and onBack's field 0x70 shifted left 15 lands in 0x380000. 0xC00000 fills
            // the modifier slot, so StopTimeline skips its own modifier comparison. showEmpty is
            // true only when no city is known and nothing is loading.
            StopTimeline(title, lines == null ? Dummy.emptyList : lines, language,
                    (MetroCity) cityState.getValue() == null && !(Boolean) loadingState.getValue(), (Boolean) loadingState.getValue(),
                    onSelect, onBack, modifier, composer, dirty << 9 & 0x70000 | dirty << 15 & 0x380000 | 0xC00000);
        }
        else {
            composer.skipToGroupEnd();
        }
        final ScopeUpdate scope = composer.endRestartGroup();
        if (scope != null) {
            scope.block = new BadgeRestart(s, onBack, onSelect, modifier, changed, (byte) 4);
        }
    }

    /**
     * Lays out a full-size scaffold. Its top-bar lambda gets the title, palette and back action;
     * its body lambda gets the palette, empty and loading flags, list, language and select
     * callback.
     */
    public static final void StopTimeline(final String s, final List list, final ProviderInfo2 language, final boolean showEmpty, final boolean loading, final ComposeFunction1 onSelect, final ComposeFunction0 onBack, final Modifier modifier, final Composer composer, final int changed) {
        onSelect.getClass();
        onBack.getClass();
        composer.startRestartGroup(-595987238);
        int dirty;
        if ((changed & 0x6) == 0) {
            dirty = (composer.changed(s) ? 4 : 2) | changed;
        }
        else {
            dirty = changed;
        }
        if ((changed & 0x30) == 0) {
            // 0x40 marks the list's stability as uncertain, which selects identity comparison.
            dirty |= ((changed & 0x40) == 0 ? composer.changed(list) : composer.changedInstance(list)) ? 32 : 16;
        }
        if ((changed & 0x180) == 0) {
            dirty |= composer.changedInt(language.ordinal()) ? 256 : 128;
        }
        if ((changed & 0xC00) == 0) {
            dirty |= composer.changedBoolean(showEmpty) ? 2048 : 1024;
        }
        if ((changed & 0x6000) == 0) {
            dirty |= composer.changedBoolean(loading) ? 16384 : 8192;
        }
        if ((0x30000 & changed) == 0) {
            dirty |= composer.changedInstance(onSelect) ? 131072 : 65536;
        }
        if ((0x180000 & changed) == 0) {
            dirty |= composer.changedInstance(onBack) ? 1048576 : 524288;
        }
        if ((0xC00000 & changed) == 0) {
            dirty |= composer.changed(modifier) ? 8388608 : 4194304;
        }
        // 4793490 is 0x492492, the pattern when all eight slots read unchanged: 0x2 + 0x10 + 0x80
        // + 0x400 + 0x2000 + 0x10000 + 0x80000 + 0x400000, with bit 0 clear. Any single changed
        // argument breaks the match and forces the body to run.
        if (composer.shouldExecute(dirty & 0x1, (0x492493 & dirty) != 4793490)) {
            final AppPalette palette = (AppPalette) composer.consume(ColorsLocal.localPalette);
            ScreenScaffold.show(modifier.then(PaddingModifiers.fillSize),
                    ComposableFactory.composableLambda(-1359654762, new ComposableBlock(s, palette, onBack, (byte) 12), composer),
                    null, null, null, 0, palette.background, 0L, null,
                    ComposableFactory.composableLambda(2000743723, new TimelineContent(palette, showEmpty, loading, list, language, onSelect), composer),
                    composer, 805306416, 444);
        }
        else {
            composer.skipToGroupEnd();
        }
        final ScopeUpdate scope = composer.endRestartGroup();
        if (scope != null) {
            scope.block = new TimelineRestart(s, list, language, showEmpty, loading, onSelect, onBack, modifier, changed);
        }
    }

    /**
     * Shows the bitmap for plan image name s. It starts from the repository's cached bitmap and
     * lets a load task update the state; a placeholder drawable is drawn while the bitmap is null.
     */
    public static final void PlanPreviewImage(final int changed, final Composer composer, final Modifier modifier, final String s) {
        composer.startRestartGroup(969764393);
        final int dirty = (composer.changed(s) ? 4 : 2) | changed;
        if (composer.shouldExecute(dirty & 0x1, (dirty & 0x13) != 0x12)) {
            final Context context = (Context) composer.consume(LocalContextKey.localContext);
            final int nameChanged = dirty & 0xE;
            Object bitmapSlot = composer.rememberedValue();
            final ComposeKey empty = ComposeLocals.EMPTY;
            // When s changes, the state is reseeded from the cache, so the image for the previous
            // name is not kept.
            if (nameChanged == 0x4 || bitmapSlot == empty) {
                bitmapSlot = MutableStates.mutableStateOf(MetroPlanRepository.getCachedBitmap(s));
                composer.updateRememberedValue(bitmapSlot);
            }
            final LazyHolder bitmapState = (LazyHolder) bitmapSlot;
            // The load task is rebuilt when the name, bitmap state or context changes, and the
            // coroutine effect is also keyed on s.
            final boolean effectChanged = nameChanged == 0x4 | composer.changed(bitmapState) | composer.changedInstance(context);
            Object effectSlot = composer.rememberedValue();
            if (effectChanged || effectSlot == empty) {
                effectSlot = new MetroPlanLoadTask(s, context, bitmapState, null);
                composer.updateRememberedValue(effectSlot);
            }
            CornerTreatment.rememberCoroutineEffect((SuspendBlock) effectSlot, composer, s);
            final Bitmap bitmap = (Bitmap) bitmapState.getValue();
            final ComposeKey scale = ImageScales.fit;
            // Placeholder and bitmap each have their own replace group, so their slots stay apart
            // when the state switches between null and a bitmap.
            if (bitmap == null) {
                composer.startReplaceGroup(-1993370368);
                Images.image(TreeWalker.painterResource(R.drawable.plan_placeholder, 0, composer), null, modifier, null, scale, 0.0f, composer, 25016, 104);
                composer.endGroup(false);
            }
            else {
                composer.startReplaceGroup(-1993149865);
                Images.bitmapImage(new BitmapImage(bitmap), modifier, scale, composer, 25008, 232);
                composer.endGroup(false);
            }
        }
        else {
            composer.skipToGroupEnd();
        }
        final ScopeUpdate scope = composer.endRestartGroup();
        if (scope != null) {
            scope.block = new PreviewRestart(s, modifier, changed, (byte) 0);
        }
    }

    /**
     * A thin wrapper that forwards its modifier and content to AnimatedContainer.
     */
    public static final void StyledContainer(final Modifier modifier, final ComposeLambda content, final Composer composer, final int changed) {
        composer.startRestartGroup(2064964257);
        int dirty;
        if ((changed & 0x6) == 0) {
            dirty = (composer.changed(modifier) ? 4 : 2) | changed;
        }
        else {
            dirty = changed;
        }
        if ((changed & 0x30) == 0) {
            dirty |= composer.changedInstance(content) ? 32 : 16;
        }
        if (composer.shouldExecute(dirty & 0x1, (dirty & 0x13) != 0x12)) {
            // Flag mapping: the modifier field stays at 0xE, 0x30 fills the second slot, and
            // content's field 0x70 shifted left 3 moves to AnimatedContainer's third slot 0x380.
            AnimatedContainer(modifier, content, composer, (dirty & 0xE) | 0x30 | (dirty << 3 & 0x380));
        }
        else {
            composer.skipToGroupEnd();
        }
        final ScopeUpdate scope = composer.endRestartGroup();
        if (scope != null) {
            scope.block = new ContainerRestart(modifier, content, changed, (byte) 0);
        }
    }

    /**
     * Remembers a nullable state and a factory lambda over it, binds a ViewHost through
     * rememberViewBinding, and provides that host as a composition local around the content.
     */
    public static final void AnimatedContainer(final Modifier modifier, final ComposeLambda content, final Composer composer, final int changed) {
        composer.startRestartGroup(771959668);
        int dirty;
        if ((changed & 0x6) == 0) {
            dirty = (composer.changed(modifier) ? 4 : 2) | changed;
        }
        else {
            dirty = changed;
        }
        if ((changed & 0x30) == 0) {
            dirty |= composer.changedInstance(null) ? 32 : 16;
        }
        if ((changed & 0x180) == 0) {
            dirty |= composer.changedInstance(content) ? 256 : 128;
        }
        if (composer.shouldExecute(dirty & 0x1, (dirty & 0x93) != 0x92)) {
            Object stateSlot = composer.rememberedValue();
            final ComposeKey empty = ComposeLocals.EMPTY;
            // The state uses structural equality and starts as null. It is created on first
            // composition only; later argument changes do not reset it.
            if (stateSlot == empty) {
                final ComposeKeys policy = ComposeKeys.structuralEquality;
                final SnapshotState snapshotState = new SnapshotState(null, policy);
                composer.updateRememberedValue(snapshotState);
                stateSlot = snapshotState;
            }
            final LazyHolder state = (LazyHolder) stateSlot;
            Object factorySlot = composer.rememberedValue();
            if (factorySlot == empty) {
                factorySlot = new StateLambda(state, (byte) 0);
                composer.updateRememberedValue(factorySlot);
            }
            // The factory is the same remembered instance each time, so rememberViewBinding builds
            // a new host only when the View changes.
            final ViewHost viewHost = rememberViewBinding((ComposeFunction0) factorySlot, composer, 0);
            FloatPacker.provideLocal(HostLocals.localHost.provides(viewHost),
                    ComposableFactory.composableLambda(-291176396, new ComposableBlock(modifier, state, content, (byte) 5), composer), composer, 56);
        }
        else {
            composer.skipToGroupEnd();
        }
        final ScopeUpdate scope = composer.endRestartGroup();
        if (scope != null) {
            scope.block = new ContainerRestart(modifier, content, changed, (byte) 1);
        }
    }

    /**
     * Shows a centered column with the duration amount and a minutes unit label. Its semantics
     * come from a remembered lambda over the context and minutes.
     */
    public static final void DurationLabel(final int minutes, final int changed, final Composer composer, final Modifier modifier) {
        composer.startRestartGroup(1495440062);
        final int dirty = changed | (composer.changedInt(minutes) ? 4 : 2) | (composer.changed(modifier) ? 32 : 16);
        if (composer.shouldExecute(dirty & 0x1, (dirty & 0x13) != 0x12)) {
            final Context context = (Context) composer.consume(LocalContextKey.localContext);
            final AppPalette palette = (AppPalette) composer.consume(ColorsLocal.localPalette);
            // Only amount is taken from the converted duration; the label always uses the minutes
            // unit string.
            final int amount = TreeWalker.durationOf(minutes).amount;
            final float labelWidth = WrapperDimens.labelWidth;
            final long textColor = WrapperDimens.contentColorFor(palette.accent);
            // A first-slot field of 0x4 means minutes changed; together with a changed context,
            // this rebuilds the semantics lambda that captures both.
            final boolean clickChanged = composer.changedInstance(context) | (dirty & 0xE) == 0x4;
            Object clickSlot = composer.rememberedValue();
            if (clickChanged || clickSlot == ComposeLocals.EMPTY) {
                clickSlot = new ContextIntLambda(context, minutes, (byte) 3);
                composer.updateRememberedValue(clickSlot);
            }
            final Modifier semantics = OffsetMath.clearSemantics(modifier, (ComposeFunction1) clickSlot);
            final HorizontalAlign center = Colors.centerHorizontally;
            final ColumnPolicy policy = BoxLayout.columnPolicy(Alignment2.center, center, composer, 54);
            final int hash = Long.hashCode(composer.compoundKeyHash);
            final CompositionLocalRef localMap = composer.currentLocalMap();
            final Modifier materialized = ComposeLayout.materialize(composer, semantics);
            ComposeCompanion.nodeCompanion.getClass();
            composer.startReusableNode();
            if (composer.inserting) {
                composer.createNode(UiNode.constructor);
            }
            else {
                composer.useNode();
            }
            ComposeUtils.set(ComposeKeys.setMeasurePolicy, composer, policy);
            ComposeUtils.set(ComposeKeys.setLocalMap, composer, localMap);
            final Integer keyHash = hash;
            ComposeUtils.set(ComposeKeys.setKeyHash, composer, keyHash);
            ComposeUtils.prepareKeyHash(composer);
            ComposeUtils.set(ComposeKeys.setModifier, composer, materialized);
            final String number = String.valueOf(amount);
            final LocalKey typographyKey = TypographyLocal.localTypography;
            final TextStyleOwner numberBase = ((TypographyValues) composer.consume(typographyKey)).numberStyle;
            final long numberSize = ComposeSupport.sp(16);
            final long numberLineHeight = ComposeSupport.sp(18);
            final TextStyleOwner numberStyle = TextStyleOwner.copy(numberBase, 0L, numberSize, FontWeightValue.medium, null, 0L, numberLineHeight, null, 0, 16646137);
            // Number and unit share the contrast colour derived from the accent, and each is
            // limited to one line.
            TextBlock.text(number, null, textColor, 0L, null, 0L, new TextAlignValue(3), 0L, 0, false, 1, 0, numberStyle, composer, 0, 24576, 113658);
            final String unit = JourneyUtil.stringResource(R.string.route_plan_detail_minutes_unit, composer);
            final TextStyleOwner unitBase = ((TypographyValues) composer.consume(typographyKey)).unitStyle;
            final long unitSize = ComposeSupport.sp(12);
            final long unitLineHeight = ComposeSupport.sp(16);
            final TextStyleOwner unitStyle = TextStyleOwner.copy(unitBase, 0L, unitSize, FontWeightValue.normal, null, 0L, unitLineHeight, null, 0, 16646137);
            TextBlock.text(unit, null, textColor, 0L, null, 0L, new TextAlignValue(3), 0L, 0, false, 1, 0, unitStyle, composer, 0, 24576, 113658);
            composer.endGroup(true);
        }
        else {
            composer.skipToGroupEnd();
        }
        final ScopeUpdate scope = composer.endRestartGroup();
        if (scope != null) {
            scope.block = new DurationRestart(minutes, modifier, changed, (byte) 2);
        }
    }

    /**
     * Renders a clickable rounded row containing an icon, text s and a chevron. A large font scale
     * switches to a minimum height, adds vertical padding and gives the label weight with no line
     * limit.
     */
    public static final void ServiceCard(final String s, final int iconRes, final ComposeFunction0 onClick, final Composer composer, final int changed) {
        onClick.getClass();
        composer.startRestartGroup(-806031109);
        final int dirty = changed | (composer.changed(s) ? 4 : 2) | (composer.changedInt(iconRes) ? 32 : 16) | (composer.changedInstance(onClick) ? 256 : 128);
        if (composer.shouldExecute(dirty & 0x1, (dirty & 0x93) != 0x92)) {
            final AppPalette palette = (AppPalette) composer.consume(ColorsLocal.localPalette);
            final boolean largeFont = ((Density) composer.consume(Dimens.localDensity)).fontScale() > 1.0f;
            final Modifier fillWidth = PaddingModifiers.fillWidth;
            final ModifierCompanion base = ModifierCompanion.INSTANCE;
            final Modifier container = Clickable.clickable(CornerTreatment.clip(fillWidth.then(largeFont
                    ? PaddingModifiers.heightAtLeast(base, 44.0f, 0.0f, 2)
                    : PaddingModifiers.height(base, 44.0f)), RoundedShapes.rounded(8.0f)), false, null, null, onClick, 15)
                    .then(largeFont ? SizeModifiers.paddingAxis(base, 0.0f, 4.0f, 1) : base);
            final VerticalAlign centerVertically = Colors.centerVertically;
            final RowPolicy policy = RowLayout.rowPolicy(Alignment2.start, centerVertically, composer, 48);
            final int hash = Long.hashCode(composer.compoundKeyHash);
            final CompositionLocalRef localMap = composer.currentLocalMap();
            final Modifier materialized = ComposeLayout.materialize(composer, container);
            ComposeCompanion.nodeCompanion.getClass();
            composer.startReusableNode();
            if (composer.inserting) {
                composer.createNode(UiNode.constructor);
            }
            else {
                composer.useNode();
            }
            ComposeUtils.set(ComposeKeys.setMeasurePolicy, composer, policy);
            ComposeUtils.set(ComposeKeys.setLocalMap, composer, localMap);
            final Integer keyHash = hash;
            ComposeUtils.set(ComposeKeys.setKeyHash, composer, keyHash);
            ComposeUtils.prepareKeyHash(composer);
            ComposeUtils.set(ComposeKeys.setModifier, composer, materialized);
            // dirty >> 3 & 0xE moves the iconRes field from 0x70 down to the first slot that
            // painterResource reads; for example, 0x20 (changed) becomes 0x4.
            Images.image(TreeWalker.painterResource(iconRes, dirty >> 3 & 0xE, composer), null, PaddingModifiers.size(base, 24.0f), null, null, 0.0f, composer, 440, 120);
            TileRenderer.spacer(composer, PaddingModifiers.width(base, 8.0f));
            final Modifier textModifier = largeFont ? new WeightModifier(1.0f, false) : base;
            final long cityColor = palette.cityLabel;
            final TextStyleOwner bodyStrong = ((TypographyValues) composer.consume(TypographyLocal.localTypography)).bodyStrong;
            final long size = ComposeSupport.sp(16);
            final long lineHeight = ComposeSupport.sp(22);
            TextBlock.text(s, textModifier, cityColor, 0L, null, 0L, null, 0L, 2, false, largeFont ? Integer.MAX_VALUE : 1, 0,
                    TextStyleOwner.copy(bodyStrong, 0L, size, FontWeightValue.medium, null, 0L, lineHeight, null, 0, 16646137), composer, dirty & 0xE, 384, 110584);
            TileRenderer.spacer(composer, PaddingModifiers.width(base, 8.0f));
            Images.image(TreeWalker.painterResource(R.drawable.ic_route_home_city_chevron_down, 0, composer), null, PaddingModifiers.sizeOf(base, 13.0f, 7.5f), null, null,
                    0.0f, composer, 440, 120);
            composer.endGroup(true);
        }
        else {
            composer.skipToGroupEnd();
        }
        final ScopeUpdate scope = composer.endRestartGroup();
        if (scope != null) {
            scope.block = new RestartLambda(s, iconRes, onClick, changed, (byte) 12);
        }
    }

    /**
     * Draws one route row: duration label, colour bar, and a rounded card holding the name, an
     * optional subtitle and stop/distance info. The expand icon and click handling are added only
     * when the route is expandable.
     */
    public static final void RouteCard(final RouteBase route, final boolean expanded, final ComposeFunction0 onToggle, final Composer composer, final int changed) {
        final String subtitle = route.subtitle;
        onToggle.getClass();
        composer.startRestartGroup(-657872893);
        int lineCount = 2;
        int dirty;
        if ((changed & 0x6) == 0) {
            dirty = (composer.changedInstance(route) ? 4 : 2) | changed;
        }
        else {
            dirty = changed;
        }
        if ((changed & 0x30) == 0) {
            dirty |= composer.changedBoolean(expanded) ? 32 : 16;
        }
        if ((changed & 0x180) == 0) {
            dirty |= composer.changedInstance(onToggle) ? 256 : 128;
        }
        if (composer.shouldExecute(dirty & 0x1, (dirty & 0x93) != 0x92)) {
            final AppPalette palette = (AppPalette) composer.consume(ColorsLocal.localPalette);
            final Context context = (Context) composer.consume(LocalContextKey.localContext);
            final String colorHex = route.colorHex;
            long lineColor = palette.primary;
            final long background = palette.accent;
            // The route colour is trimmed and prefixed with # when missing, so FF0000 becomes
            // #FF0000. An empty or unparseable value keeps palette.primary, because the
            // IllegalArgumentException is swallowed.
            final String trimmed = Strings.trim(colorHex).toString();
            if (trimmed.length() != 0) {
                final String hex = !StringPrefixes.startsWith(trimmed, "#", false) ? "#".concat(trimmed) : trimmed;
                try {
                    lineColor = IconCatalog.colorOf(Color.parseColor(hex));
                }
                catch (IllegalArgumentException ignored) {
                }
            }
            final long secondaryColor = WrapperDimens.contentColorFor(background);
            // A non-blank subtitle adds a third text line to the height calculation.
            if (!Strings.isBlank(subtitle)) {
                lineCount = 3;
            }
            final Density density = (Density) composer.consume(Dimens.localDensity);
            final float minRowHeight = WrapperDimens.minRowHeight;
            final DpValue minimum = new DpValue(minRowHeight);
            // Row height is the text height in whole pixels for lineCount lines of 22sp, plus 2 dp
            // per gap and 8 dp, but never less than minRowHeight. The decrement below turns the
            // line count into the gap count. With one pixel per dp, no font scaling and three
            // lines: 66 + 2 × 2 + 8 = 78 dp.
            final float textHeight = density.toDp((int) Math.ceil(density.toPx(ComposeSupport.sp(22)) * lineCount));
            lineCount--;
            final float rowHeight = ((DpValue) Alignment2.maxOf(minimum, new DpValue(lineCount * 2.0f + textHeight + 8.0f))).value;
            final Object[] countArgs = new Object[1];
            final int stopCount = route.stopCount;
            countArgs[0] = stopCount;
            final String stops = JourneyUtil.pluralString(R.plurals.route_stop_count, stopCount, countArgs, composer);
            final int distance = route.distance;
            // If kilometersOf returns null, the metre format is used with the raw distance;
            // otherwise the kilometre value is formatted.
            final Double kilometers = TreeWalker.kilometersOf(distance);
            String distanceText;
            if (kilometers != null) {
                distanceText = context.getString(R.string.distance_km_format, kilometers);
                distanceText.getClass();
            }
            else {
                distanceText = context.getString(R.string.distance_m_format, Integer.valueOf(distance));
                distanceText.getClass();
            }
            // The stop count and distance are joined by a spaced middle dot.
            final String info = ListUtil.joinToString(Clickable.listOf(new String[] { stops, distanceText }), " \u00b7 ", null, null, null, 62);
            // The state description follows the expanded flag, but it is attached to semantics
            // only for expandable routes.
            final String stateDescription = JourneyUtil.stringResource(expanded ? R.string.route_stops_expanded : R.string.route_stops_collapsed, composer);
            final boolean expandable = route.isExpandable();
            final ModifierCompanion base = ModifierCompanion.INSTANCE;
            Modifier clickModifier;
            // Only expandable routes get the state-description semantics and a click that calls
            // onToggle; other routes use the bare modifier.
            if (expandable) {
                composer.startReplaceGroup(-754495086);
                final boolean descriptionChanged = composer.changed(stateDescription);
                Object semanticsSlot = composer.rememberedValue();
                if (descriptionChanged || semanticsSlot == ComposeLocals.EMPTY) {
                    semanticsSlot = new DescriptionLambda(stateDescription, (byte) 3);
                    composer.updateRememberedValue(semanticsSlot);
                }
                clickModifier = Clickable.clickable(OffsetMath.semantics(base, false, (ComposeFunction1) semanticsSlot), false, null, new RoleValue(0), onToggle, 11);
                composer.endGroup(false);
            }
            else {
                composer.startReplaceGroup(-754260633);
                composer.endGroup(false);
                clickModifier = base;
            }
            final Modifier heightModifier = PaddingModifiers.height(PaddingModifiers.fillWidth, rowHeight);
            final ShapeSpec rectangle = ContractBlock.rectangle;
            final Modifier rowModifier = MatrixUtils.background(heightModifier, background, rectangle);
            final VerticalAlign centerVertically = Colors.centerVertically;
            final RowPolicy rowPolicy = RowLayout.rowPolicy(Alignment2.start, centerVertically, composer, 48);
            final int hash = Long.hashCode(composer.compoundKeyHash);
            final CompositionLocalRef localMap = composer.currentLocalMap();
            final Modifier materialized = ComposeLayout.materialize(composer, rowModifier);
            ComposeCompanion.nodeCompanion.getClass();
            composer.startReusableNode();
            final boolean inserting = composer.inserting;
            final NodeFactoryLambda factory = UiNode.constructor;
            if (inserting) {
                composer.createNode(factory);
            }
            else {
                composer.useNode();
            }
            final CaseLambda setMeasurePolicy = ComposeKeys.setMeasurePolicy;
            ComposeUtils.set(setMeasurePolicy, composer, rowPolicy);
            final CaseLambda setLocalMap = ComposeKeys.setLocalMap;
            ComposeUtils.set(setLocalMap, composer, localMap);
            final Integer keyHash = hash;
            final KeyHashLambda setKeyHash = ComposeKeys.setKeyHash;
            ComposeUtils.set(setKeyHash, composer, keyHash);
            ComposeUtils.prepareKeyHash(composer);
            final CaseLambda setModifier = ComposeKeys.setModifier;
            ComposeUtils.set(setModifier, composer, materialized);
            DurationLabel(route.duration, 0, composer, PaddingModifiers.width(base, WrapperDimens.durationWidth));
            ComposableFactory.colorBar(lineColor, composer, 0);
            TileRenderer.spacer(composer, PaddingModifiers.width(base, WrapperDimens.gap));
            // The card takes the remaining width through its weight and fills the height. It is
            // clipped to rounded corners and tinted by background luminance: below 0.5 it uses the
            // tint for dark backgrounds, otherwise the tint for light ones.
            final Modifier cardModifier = SizeModifiers.padding(MatrixUtils.background(CornerTreatment.clip(SizeModifiers.paddingSides(
                    new WeightModifier(1.0f, true).then(PaddingModifiers.fillHeight), 0.0f, 0.0f, WrapperDimens.endPadding, 0.0f, 11),
                    RoundedShapes.rounded(WrapperDimens.cornerRadius)),
                    IconCatalog.luminance(background) < 0.5f ? WrapperDimens.tintOnDark : WrapperDimens.tintOnLight, rectangle).then(clickModifier), 16.0f, 4.0f);
            final RowPolicy cardPolicy = RowLayout.rowPolicy(new SpacedArrangement(8.0f, true, new CoroutineErrors((byte) 0)), centerVertically, composer, 54);
            final int cardHash = Long.hashCode(composer.compoundKeyHash);
            final CompositionLocalRef cardLocalMap = composer.currentLocalMap();
            final Modifier cardMaterialized = ComposeLayout.materialize(composer, cardModifier);
            // Second nested node, the card row; the text column is the third. Each
            // startReusableNode is matched by an endGroup(true) below, innermost first.
            composer.startReusableNode();
            if (composer.inserting) {
                composer.createNode(factory);
            }
            else {
                composer.useNode();
            }
            ComposeUtils.set(setMeasurePolicy, composer, cardPolicy);
            ComposeUtils.set(setLocalMap, composer, cardLocalMap);
            Canvases.applyKeyHash(cardHash, composer, setKeyHash, composer);
            final WeightModifier columnModifier = StringBuilders.setModifierWithWeight(composer, cardMaterialized, setModifier, 1.0f, true);
            final ColumnPolicy columnPolicy = BoxLayout.columnPolicy(new SpacedArrangement(2.0f, false, new CoroutineErrors((byte) 1)), Colors.start, composer, 6);
            final int columnHash = Long.hashCode(composer.compoundKeyHash);
            final CompositionLocalRef columnLocalMap = composer.currentLocalMap();
            final Modifier columnMaterialized = ComposeLayout.materialize(composer, columnModifier);
            composer.startReusableNode();
            if (composer.inserting) {
                composer.createNode(factory);
            }
            else {
                composer.useNode();
            }
            ComposeUtils.set(setMeasurePolicy, composer, columnPolicy);
            ComposeUtils.set(setLocalMap, composer, columnLocalMap);
            Canvases.applyKeyHash(columnHash, composer, setKeyHash, composer);
            ComposeUtils.set(setModifier, composer, columnMaterialized);

            final String name = route.name;
            final long titleColor = palette.title;
            final LocalKey typographyKey = TypographyLocal.localTypography;
            final TextStyleOwner titleStyle = ((TypographyValues) composer.consume(typographyKey)).titleStyle;
            final long titleSize = ComposeSupport.sp(16);
            final long titleLineHeight = ComposeSupport.sp(22);
            TextBlock.text(name, null, titleColor, 0L, null, 0L, null, 0L, 2, false, 1, 0,
                    TextStyleOwner.copy(titleStyle, 0L, titleSize, FontWeightValue.medium, null, 0L, titleLineHeight, null, 0, 16646137), composer, 0, 24960, 110586);
            if (!Strings.isBlank(subtitle)) {
                composer.startReplaceGroup(857376161);
                final TextStyleOwner bodyStyle = ((TypographyValues) composer.consume(typographyKey)).bodyStyle;
                final long subtitleSize = ComposeSupport.sp(15);
                final long subtitleLineHeight = ComposeSupport.sp(22);
                TextBlock.text(subtitle, null, secondaryColor, 0L, null, 0L, null, 0L, 2, false, 1, 0,
                        TextStyleOwner.copy(bodyStyle, 0L, subtitleSize, FontWeightValue.normal, null, 0L, subtitleLineHeight, null, 0, 16646137), composer, 0, 24960, 110586);
                composer.endGroup(false);
            }
            else {
                composer.startReplaceGroup(857851453);
                composer.endGroup(false);
            }
            final TextStyleOwner infoStyle = ((TypographyValues) composer.consume(typographyKey)).bodyStyle;
            final long infoSize = ComposeSupport.sp(15);
            final long infoLineHeight = ComposeSupport.sp(22);
            TextBlock.text(info, null, secondaryColor, 0L, null, 0L, null, 0L, 2, false, 1, 0,
                    TextStyleOwner.copy(infoStyle, 0L, infoSize, FontWeightValue.normal, null, 0L, infoLineHeight, null, 0, 16646137), composer, 0, 24960, 110586);
            // Closes the text column, so the expand icon is placed in the card row beside it.
            composer.endGroup(true);
            if (route.isExpandable()) {
                composer.startReplaceGroup(154454631);
                // Shows the collapse icon when expanded and the expand icon otherwise, in the
                // secondary text colour.
                Icons.icon(expanded ? Images.collapseIcon() : IconSet.expandIcon(), null, PaddingModifiers.size(base, 20.0f), secondaryColor, composer, 432, 0);
                composer.endGroup(false);
            }
            else {
                composer.startReplaceGroup(154854407);
                composer.endGroup(false);
            }
            // These two calls close the card row and then the outer row.
            composer.endGroup(true);
            composer.endGroup(true);
        }
        else {
            composer.skipToGroupEnd();
        }
        final ScopeUpdate scope = composer.endRestartGroup();
        if (scope != null) {
            scope.block = new RouteCardRestart(route, expanded, onToggle, changed, (byte) 1);
        }
    }

    /**
     * Renders one selectable timetable service row. Its accessibility description combines the
     * service name with its first/last departure summary.
     */
    public static final void TimetableOption(final StationTimetableService service, final boolean selected, final ComposeFunction0 onClick, final Composer composer, final int changed) {
        composer.startRestartGroup(-430405899);
        final int dirty = changed | (composer.changedInstance(service) ? 4 : 2) | (composer.changedBoolean(selected) ? 32 : 16) | (composer.changedInstance(onClick) ? 256 : 128);
        if (composer.shouldExecute(dirty & 0x1, (dirty & 0x93) != 0x92)) {
            final AppPalette palette = (AppPalette) composer.consume(ColorsLocal.localPalette);
            final Object[] args = new Object[2];
            final String summary = formatHourSummary(service, composer);
            args[0] = service.name;
            args[1] = summary;
            final String description = JourneyUtil.formattedString(R.string.timetable_service_option_description, args, composer);
            // Selectable with role value 3 and the selected flag, and at least 56 tall.
            final Modifier option = Clickable.selectable(PaddingModifiers.heightAtLeast(PaddingModifiers.fillWidth, 56.0f, 0.0f, 2), selected, false, new RoleValue(3), onClick, 10);
            final boolean descriptionChanged = composer.changed(description);
            Object semanticsSlot = composer.rememberedValue();
            if (descriptionChanged || semanticsSlot == ComposeLocals.EMPTY) {
                semanticsSlot = new DescriptionLambda(description, (byte) 25);
                composer.updateRememberedValue(semanticsSlot);
            }
            // The remembered semantics lambda is rebuilt only when the description text changes.
            Surfaces.surface(OffsetMath.semantics(option, false, (ComposeFunction1) semanticsSlot), null, Alpha.transparent, palette.onBackground, 0.0f, 0.0f, null,
                    ComposableFactory.composableLambda(-450326854, new ServiceOptionLambda(selected, palette, service, (byte) 4), composer), composer, 12583296, 114);
        }
        else {
            composer.skipToGroupEnd();
        }
        final ScopeUpdate scope = composer.endRestartGroup();
        if (scope != null) {
            scope.block = new ServiceOptionLambda(service, selected, onClick, changed, (byte) 8);
        }
    }

    /**
     * Shows a bottom sheet listing the items with the selected index; dismissing it calls
     * onDismiss.
     */
    public static final void StopItemsList(final ArrayList list, final int selectedIndex, final ComposeFunction0 onDismiss, final ComposeFunction1 onSelect, final Composer composer, final int changed) {
        onDismiss.getClass();
        onSelect.getClass();
        composer.startRestartGroup(951924631);
        final int dirty = changed | (composer.changed(list) ? 4 : 2) | (composer.changedInt(selectedIndex) ? 32 : 16) | (composer.changedInstance(onDismiss) ? 256 : 128)
                | (composer.changedInstance(onSelect) ? 2048 : 1024);
        if (composer.shouldExecute(dirty & 0x1, (dirty & 0x493) != 0x492)) {
            final AppPalette palette = (AppPalette) composer.consume(ColorsLocal.localPalette);
            // dirty >> 6 & 0xE moves onDismiss's field 0x380 down to the first slot expected by
            // the sheet.
            BottomSheets.sheet(onDismiss, null, BottomSheets.rememberState(6, 2, composer), 0.0f, false, null, palette.background, palette.onBackground, 0L, null, null, null,
                    ComposableFactory.composableLambda(-466756871, new ServiceListContent(selectedIndex, onSelect, palette, list), composer), composer, (dirty >> 6 & 0xE) | 0x6000000);
        }
        else {
            composer.skipToGroupEnd();
        }
        final ScopeUpdate scope = composer.endRestartGroup();
        if (scope != null) {
            scope.block = new WideRestartLambda(list, selectedIndex, onDismiss, onSelect, changed, (byte) 19);
        }
    }

    /**
     * Renders the chosen service either as an interactive selectable surface with a combined
     * accessibility description, or as a plain row showing only the name.
     */
    public static final void ServiceSelector(final StationTimetableService service, final boolean interactive, final boolean expanded, final ComposeFunction0 onClick, final Modifier modifier, final Composer composer, final int changed) {
        service.getClass();
        final String name = service.name;
        onClick.getClass();
        composer.startRestartGroup(-1466958407);
        // 0x6000 pre-fills the modifier slot, so the modifier never takes part in the skip test.
        final int dirty = changed | (composer.changedInstance(service) ? 4 : 2) | (composer.changedBoolean(interactive) ? 32 : 16) | (composer.changedBoolean(expanded) ? 256 : 128)
                | (composer.changedInstance(onClick) ? 2048 : 1024) | 0x6000;
        Modifier nextModifier;
        if (composer.shouldExecute(dirty & 0x1, (dirty & 0x2493) != 0x2492)) {
            final AppPalette palette = (AppPalette) composer.consume(ColorsLocal.localPalette);
            final Modifier rowModifier = PaddingModifiers.heightAtLeast(PaddingModifiers.fillWidth, 56.0f, 0.0f, 2);
            final ComposeKey empty = ComposeLocals.EMPTY;
            if (interactive) {
                composer.startReplaceGroup(-865275752);
                final String summary = formatHourSummary(service, composer);
                // The description is the formatted select-service text, a space, then the hour
                // summary.
                final String description = StringBuilders.concat3(JourneyUtil.formattedString(R.string.timetable_select_service_description, new Object[] { name }, composer), " ", summary);
                final boolean descriptionChanged = composer.changed(description);
                Object semanticsSlot = composer.rememberedValue();
                if (descriptionChanged || semanticsSlot == empty) {
                    semanticsSlot = new DescriptionLambda(description, (byte) 24);
                    composer.updateRememberedValue(semanticsSlot);
                }
                final Modifier semantics = OffsetMath.semantics(rowModifier, false, (ComposeFunction1) semanticsSlot);
                final long selectedColor = palette.selected;
                final long contentColor = palette.onBackground;
                // dirty >> 9 & 0xE moves onClick's field 0x1C00 down to the first slot.
                Surfaces.selectableSurface(onClick, semantics, false, ((ShapeSet) composer.consume(ShapeLocals.localShapes)).medium, selectedColor, contentColor, 0.0f, null, null,
                        ComposableFactory.composableLambda(865465363, new ServiceRowLambda(service, expanded), composer), composer, dirty >> 9 & 0xE, 964);
                composer.endGroup(false);
            } else {
                composer.startReplaceGroup(-864530388);
                final boolean serviceChanged = composer.changedInstance(service);
                Object semanticsSlot = composer.rememberedValue();
                // The non-interactive row sets its semantics from a lambda over the service,
                // rebuilt when the service instance changes.
                if (serviceChanged || semanticsSlot == empty) {
                    semanticsSlot = new ServiceSemanticsLambda(service, (byte) 26);
                    composer.updateRememberedValue(semanticsSlot);
                }
                final Modifier padded = SizeModifiers.paddingAxis(OffsetMath.clearSemantics(rowModifier, (ComposeFunction1) semanticsSlot), 4.0f, 0.0f, 2);
                final VerticalAlign centerVertically = Colors.centerVertically;
                final RowPolicy policy = RowLayout.rowPolicy(Alignment2.start, centerVertically, composer, 48);
                final int hash = Long.hashCode(composer.compoundKeyHash);
                final CompositionLocalRef localMap = composer.currentLocalMap();
                final Modifier materialized = ComposeLayout.materialize(composer, padded);
                ComposeCompanion.nodeCompanion.getClass();
                composer.startReusableNode();
                if (composer.inserting) {
                    composer.createNode(UiNode.constructor);
                }
                else {
                    composer.useNode();
                }
                ComposeUtils.set(ComposeKeys.setMeasurePolicy, composer, policy);
                ComposeUtils.set(ComposeKeys.setLocalMap, composer, localMap);
                final Integer keyHash = hash;
                ComposeUtils.set(ComposeKeys.setKeyHash, composer, keyHash);
                ComposeUtils.prepareKeyHash(composer);
                ComposeUtils.set(ComposeKeys.setModifier, composer, materialized);
                final long nameColor = palette.onBackground;
                final TextStyleOwner bodyStrong = ((TypographyValues) composer.consume(TypographyLocal.localTypography)).bodyStrong;
                TextBlock.text(name, null, nameColor, 0L, FontWeightValue.medium, 0L, null, 0L, 0, false, 0, 0, bodyStrong, composer, 1572864, 0, 131002);
                composer.endGroup(true);
                composer.endGroup(false);
            }
            // After the body runs, the restart lambda receives the companion modifier instead of
            // the caller's; when the body is skipped, the original modifier is kept.
            nextModifier = ModifierCompanion.INSTANCE;
        }
        else {
            composer.skipToGroupEnd();
            nextModifier = modifier;
        }
        final ScopeUpdate scope = composer.endRestartGroup();
        if (scope != null) {
            scope.block = new SelectorRestart(service, interactive, expanded, onClick, nextModifier, changed, (byte) 2);
        }
    }

    /**
     * Expanded shows the detailed service view. Collapsed shows a row with a day label and the
     * name, first/last departures aligned to the end, and an expand icon.
     */
    public static final void ServiceSummary(final StationTimetableService service, final boolean expanded, final Composer composer, final int changed) {
        composer.startRestartGroup(-476063005);
        final int dirty = changed | (composer.changedInstance(service) ? 4 : 2) | (composer.changedBoolean(expanded) ? 32 : 16);
        if (composer.shouldExecute(dirty & 0x1, (dirty & 0x13) != 0x12)) {
            final AppPalette palette = (AppPalette) composer.consume(ColorsLocal.localPalette);
            if (expanded) {
                composer.startReplaceGroup(-410805920);
                MatrixUtils.serviceDetails(service, composer, dirty & 0xE);
                composer.endGroup(false);
            }
            else {
                composer.startReplaceGroup(-410698598);
                final Modifier rowModifier = SizeModifiers.padding(PaddingModifiers.fillWidth, 16.0f, 10.0f);
                final VerticalAlign centerVertically = Colors.centerVertically;
                final RowPolicy rowPolicy = RowLayout.rowPolicy(Alignment2.start, centerVertically, composer, 48);
                final int hash = Long.hashCode(composer.compoundKeyHash);
                final CompositionLocalRef localMap = composer.currentLocalMap();
                final Modifier materialized = ComposeLayout.materialize(composer, rowModifier);
                ComposeCompanion.nodeCompanion.getClass();
                composer.startReusableNode();
                final boolean inserting = composer.inserting;
                final NodeFactoryLambda factory = UiNode.constructor;
                if (inserting) {
                    composer.createNode(factory);
                }
                else {
                    composer.useNode();
                }
                final CaseLambda setMeasurePolicy = ComposeKeys.setMeasurePolicy;
                ComposeUtils.set(setMeasurePolicy, composer, rowPolicy);
                final CaseLambda setLocalMap = ComposeKeys.setLocalMap;
                ComposeUtils.set(setLocalMap, composer, localMap);
                final Integer keyHash = hash;
                final KeyHashLambda setKeyHash = ComposeKeys.setKeyHash;
                ComposeUtils.set(setKeyHash, composer, keyHash);
                ComposeUtils.prepareKeyHash(composer);
                final CaseLambda setModifier = ComposeKeys.setModifier;
                // The column takes the remaining width through weight 1, so the departures and
                // icon keep their natural width at the end of the row.
                final WeightModifier columnModifier = StringBuilders.setModifierWithWeight(composer, materialized, setModifier, 1.0f, true);
                final ColumnPolicy columnPolicy = BoxLayout.columnPolicy(new SpacedArrangement(2.0f, true, new CoroutineErrors((byte) 0)), Colors.start, composer, 6);
                final int columnHash = Long.hashCode(composer.compoundKeyHash);
                final CompositionLocalRef columnLocalMap = composer.currentLocalMap();
                final Modifier columnMaterialized = ComposeLayout.materialize(composer, columnModifier);
                composer.startReusableNode();
                if (composer.inserting) {
                    composer.createNode(factory);
                }
                else {
                    composer.useNode();
                }
                ComposeUtils.set(setMeasurePolicy, composer, columnPolicy);
                ComposeUtils.set(setLocalMap, composer, columnLocalMap);
                Canvases.applyKeyHash(columnHash, composer, setKeyHash, composer);
                ComposeUtils.set(setModifier, composer, columnMaterialized);
                final String dayLabel = JourneyUtil.stringResource(R.string.timetable_service_day, composer);
                final long labelColor = palette.tertiary;
                final LocalKey typographyKey = TypographyLocal.localTypography;
                TextBlock.text(dayLabel, null, labelColor, 0L, null, 0L, null, 0L, 0, false, 0, 0, ((TypographyValues) composer.consume(typographyKey)).labelStyle, composer, 0, 0, 131066);
                final String name = service.name;
                final long nameColor = palette.onBackground;
                final TextStyleOwner bodyStrong = ((TypographyValues) composer.consume(typographyKey)).bodyStrong;
                TextBlock.text(name, null, nameColor, 0L, FontWeightValue.medium, 0L, null, 0L, 0, false, 0, 0, bodyStrong, composer, 1572864, 0, 131002);
                composer.endGroup(true);
                final ModifierCompanion base = ModifierCompanion.INSTANCE;
                TileRenderer.spacer(composer, PaddingModifiers.width(base, 12.0f));
                // Passes the service field through unchanged and puts 0x30 in the second slot,
                // marking alignStart as supplied.
                FirstLastDepartures(service, false, composer, (dirty & 0xE) | 0x30);
                TileRenderer.spacer(composer, PaddingModifiers.width(base, 8.0f));
                final IconGraphic icon = IconSet.expandIcon();
                final long iconColor = palette.tertiary;
                Icons.icon(icon, null, PaddingModifiers.size(base, 24.0f), iconColor, composer, 432, 0);
                composer.endGroup(true);
                composer.endGroup(false);
            }
        }
        else {
            composer.skipToGroupEnd();
        }
        final ScopeUpdate scope = composer.endRestartGroup();
        if (scope != null) {
            scope.block = new ServiceRowLambda(service, expanded, changed, (byte) 0);
        }
    }

    /**
     * Shows first and last departure captions in a column, with a dash for a blank time.
     * alignStart selects start alignment and text align value 5; otherwise it uses end alignment
     * and 6.
     */
    public static final void FirstLastDepartures(final StationTimetableService service, final boolean alignStart, final Composer composer, final int changed) {
        service.getClass();
        composer.startRestartGroup(-1887164812);
        final int dirty = changed | (composer.changedInstance(service) ? 4 : 2);
        if (composer.shouldExecute(dirty & 0x1, (dirty & 0x13) != 0x12)) {
            final AppPalette palette = (AppPalette) composer.consume(ColorsLocal.localPalette);
            final StationTimetableSummary forecastSummary = Exceptions.buildForecastSummary(service);
            String first = forecastSummary.firstDeparture;
            final boolean firstBlank = Strings.isBlank(first);
            String last = "\u2014";
            if (firstBlank) {
                first = "\u2014";
            }
            // Unlike formatHourSummary, next-day flags are not applied here; only blankness is
            // checked.
            final String lastDeparture = forecastSummary.lastDeparture;
            if (!Strings.isBlank(lastDeparture)) {
                last = lastDeparture;
            }
            HorizontalAlign alignment;
            int textAlign;
            if (alignStart) {
                alignment = Colors.start;
                textAlign = 5;
            }
            else {
                alignment = Colors.end;
                textAlign = 6;
            }
            final ColumnPolicy policy = BoxLayout.columnPolicy(new SpacedArrangement(2.0f, true, new CoroutineErrors((byte) 0)), alignment, composer, 6);
            final int hash = Long.hashCode(composer.compoundKeyHash);
            final CompositionLocalRef localMap = composer.currentLocalMap();
            final Modifier materialized = ComposeLayout.materialize(composer, ModifierCompanion.INSTANCE);
            ComposeCompanion.nodeCompanion.getClass();
            composer.startReusableNode();
            if (composer.inserting) {
                composer.createNode(UiNode.constructor);
            }
            else {
                composer.useNode();
            }
            ComposeUtils.set(ComposeKeys.setMeasurePolicy, composer, policy);
            ComposeUtils.set(ComposeKeys.setLocalMap, composer, localMap);
            final Integer keyHash = hash;
            ComposeUtils.set(ComposeKeys.setKeyHash, composer, keyHash);
            ComposeUtils.prepareKeyHash(composer);
            ComposeUtils.set(ComposeKeys.setModifier, composer, materialized);
            final String firstText = StringBuilders.concat3(JourneyUtil.stringResource(R.string.timetable_first_departure, composer), " ", first);
            final long firstColor = palette.tertiary;
            final LocalKey typographyKey = TypographyLocal.localTypography;
            final TextStyleOwner firstStyle = ((TypographyValues) composer.consume(typographyKey)).captionStyle;
            TextBlock.text(firstText, null, firstColor, 0L, null, 0L, new TextAlignValue(textAlign), 0L, 0, false, 0, 0, firstStyle, composer, 0, 0, 130042);
            final String lastText = StringBuilders.concat3(JourneyUtil.stringResource(R.string.timetable_last_departure, composer), " ", last);
            final long lastColor = palette.tertiary;
            final TextStyleOwner lastStyle = ((TypographyValues) composer.consume(typographyKey)).captionStyle;
            TextBlock.text(lastText, null, lastColor, 0L, null, 0L, new TextAlignValue(textAlign), 0L, 0, false, 0, 0, lastStyle, composer, 0, 0, 130042);
            composer.endGroup(true);
        }
        else {
            composer.skipToGroupEnd();
        }
        final ScopeUpdate scope = composer.endRestartGroup();
        if (scope != null) {
            scope.block = new ServiceRowLambda(service, alignStart, changed, (byte) 1);
        }
    }

    /**
     * A column with the heading title and an optional subtitle. When highlighted, the title uses
     * the primary colour and the subtitle uses primary at 0.78 alpha.
     */
    public static final void RouteTitleBlock(final RouteHeading heading, final boolean highlighted, final Modifier modifier, final Composer composer, final int changed) {
        composer.startRestartGroup(-225178863);
        // Heading and highlighted are always compared; only the modifier slot honours bits
        // supplied by the caller.
        int dirty = (composer.changedInstance(heading) ? 4 : 2) | changed | (composer.changedBoolean(highlighted) ? 32 : 16);
        if ((changed & 0x180) == 0) {
            dirty |= composer.changed(modifier) ? 256 : 128;
        }
        if (composer.shouldExecute(dirty & 0x1, (dirty & 0x93) != 0x92)) {
            final AppPalette palette = (AppPalette) composer.consume(ColorsLocal.localPalette);
            final ColumnPolicy policy = BoxLayout.columnPolicy(new SpacedArrangement(2.0f, true, new CoroutineErrors((byte) 0)), Colors.start, composer, 0);
            final int hash = Long.hashCode(composer.compoundKeyHash);
            final CompositionLocalRef localMap = composer.currentLocalMap();
            final Modifier materialized = ComposeLayout.materialize(composer, modifier);
            ComposeCompanion.nodeCompanion.getClass();
            composer.startReusableNode();
            if (composer.inserting) {
                composer.createNode(UiNode.constructor);
            }
            else {
                composer.useNode();
            }
            ComposeUtils.set(ComposeKeys.setMeasurePolicy, composer, policy);
            ComposeUtils.set(ComposeKeys.setLocalMap, composer, localMap);
            final Integer keyHash = hash;
            ComposeUtils.set(ComposeKeys.setKeyHash, composer, keyHash);
            ComposeUtils.prepareKeyHash(composer);
            ComposeUtils.set(ComposeKeys.setModifier, composer, materialized);
            final String title = heading.title;
            final String subtitle = heading.subtitle;
            final long titleColor = highlighted ? palette.primary : palette.onBackground;
            final LocalKey typographyKey = TypographyLocal.localTypography;
            final TextStyleOwner bodyStrong = ((TypographyValues) composer.consume(typographyKey)).bodyStrong;
            final long titleSize = ComposeSupport.sp(16);
            final long titleLineHeight = ComposeSupport.sp(22);
            TextBlock.text(title, null, titleColor, 0L, null, 0L, null, 0L, 0, false, 0, 0,
                    TextStyleOwner.copy(bodyStrong, 0L, titleSize, FontWeightValue.medium, null, 0L, titleLineHeight, null, 0, 16646137), composer, 0, 0, 131066);
            if (!Strings.isBlank(subtitle)) {
                composer.startReplaceGroup(1130060659);
                final long subtitleColor = highlighted ? Alpha.withAlpha(0.78f, palette.primary) : palette.secondary;
                final TextStyleOwner bodyStyle = ((TypographyValues) composer.consume(typographyKey)).bodyStyle;
                final long subtitleSize = ComposeSupport.sp(14);
                final long subtitleLineHeight = ComposeSupport.sp(20);
                TextBlock.text(subtitle, null, subtitleColor, 0L, null, 0L, null, 0L, 0, false, 0, 0,
                        TextStyleOwner.copy(bodyStyle, 0L, subtitleSize, FontWeightValue.normal, null, 0L, subtitleLineHeight, null, 0, 16646137), composer, 0, 0, 131066);
                composer.endGroup(false);
            }
            else {
                composer.startReplaceGroup(672368859);
                composer.endGroup(false);
            }
            composer.endGroup(true);
        }
        else {
            composer.skipToGroupEnd();
        }
        final ScopeUpdate scope = composer.endRestartGroup();
        if (scope != null) {
            scope.block = new HeadingRestart(heading, highlighted, modifier, changed);
        }
    }

    /**
     * Measures the departure/arrival text both as one line and as a two-line wrap, then passes
     * both texts and widths to a constrained box whose content lambda also gets the styling and
     * position flags.
     */
    public static final void RouteNameRow(final RouteHeading heading, final RouteTimes times, final boolean highlighted, final long lineColor, final boolean isFirst, final boolean isLast, final Modifier modifier, final Composer composer, final int changed) {
        heading.getClass();
        composer.startRestartGroup(-284925501);
        int dirty;
        if ((changed & 0x6) == 0) {
            dirty = (composer.changedInstance(heading) ? 4 : 2) | changed;
        }
        else {
            dirty = changed;
        }
        if ((changed & 0x30) == 0) {
            dirty |= ((changed & 0x40) == 0 ? composer.changed(times) : composer.changedInstance(times)) ? 32 : 16;
        }
        if ((changed & 0x180) == 0) {
            dirty |= composer.changedBoolean(highlighted) ? 256 : 128;
        }
        if ((changed & 0xC00) == 0) {
            dirty |= composer.changedLong(lineColor) ? 2048 : 1024;
        }
        if ((changed & 0x6000) == 0) {
            dirty |= composer.changedBoolean(isFirst) ? 16384 : 8192;
        }
        if ((0x30000 & changed) == 0) {
            dirty |= composer.changedBoolean(isLast) ? 131072 : 65536;
        }
        if ((0x180000 & changed) == 0) {
            dirty |= composer.changed(modifier) ? 1048576 : 524288;
        }
        if (composer.shouldExecute(dirty & 0x1, (0x92493 & dirty) != 0x92492)) {
            final AppPalette palette = (AppPalette) composer.consume(ColorsLocal.localPalette);
            final Density density = (Density) composer.consume(Dimens.localDensity);
            final TextMeasurer measurer = TreeWalker.rememberMeasurer(composer);
            final TextStyleOwner bodyStrong = ((TypographyValues) composer.consume(TypographyLocal.localTypography)).bodyStrong;
            final long size = ComposeSupport.sp(16);
            final long lineHeight = ComposeSupport.sp(22);
            final TextStyleOwner style = TextStyleOwner.copy(bodyStrong, 0L, size, FontWeightValue.medium, null, 0L, lineHeight, null, 0, 16646073);
            final ClockTime departure = times.departure;
            departure.getClass();
            // Without an arrival, both variants are just the departure time. With one, they differ
            // only in the separator: " / " versus " /" followed by a newline.
            String wrapped = Exceptions.describeTime(departure).text;
            final ClockTime arrival = times.arrival;
            String arrivalText;
            if (arrival != null) {
                arrivalText = Exceptions.describeTime(arrival).text;
            }
            else {
                arrivalText = null;
            }
            String singleLine;
            if (arrivalText != null) {
                singleLine = Canvases.concat(wrapped, " / ", arrivalText);
                wrapped = Canvases.concat(wrapped, " /\n", arrivalText);
            }
            else {
                singleLine = wrapped;
            }
            // The measured size packs the width in its high 32 bits. It is converted to dp and 1
            // dp is added; for example, 120 px at density 2 gives 61 dp.
            final float singleWidth = density.toDp((int) (TextMeasurer.measure(measurer, singleLine, style, 0L, 1012).size >> 32)) + 1.0f;
            final float wrappedWidth = density.toDp((int) (TextMeasurer.measure(measurer, wrapped, style, 0L, 1012).size >> 32)) + 1.0f;
            ComposableFactory.constrainedBox(modifier.then(PaddingModifiers.fillWidth), null,
                    ComposableFactory.composableLambda(900060205, new RouteNameContent(singleWidth, wrappedWidth, singleLine, wrapped, highlighted, palette, lineColor, isFirst, isLast, heading, style), composer),
                    composer, 3072, 6);
        }
        else {
            composer.skipToGroupEnd();
        }
        final ScopeUpdate scope = composer.endRestartGroup();
        if (scope != null) {
            scope.block = new RouteNameRestart(heading, times, highlighted, lineColor, isFirst, isLast, modifier, changed);
        }
    }

    /**
     * Writes next only when the record's version still equals expectedVersion, then bumps the
     * version by one and, if asked, the modification count. Example: with expected 5 and the
     * record at 5, the write succeeds and leaves version 6, so a second call with 5 returns false.
     * It runs under stateLock, matching the reads in computeWithRetry.
     */
    public static final boolean compareAndSetState(SnapshotRecord stateRecord, int expectedVersion, PersistentCollection next, boolean countModification) {
        boolean written;
        synchronized (stateLock) {
            int version = stateRecord.version;
            if (version == expectedVersion) {
                stateRecord.value = next;
                written = true;
                if (countModification) {
                    stateRecord.modificationCount++;
                }
                stateRecord.version = version + 1;
            } else {
                written = false;
            }
        }
        return written;
    }

    /**
     * Called in a loop to get the next expired node. Returns null when the caller should loop
     * again, whether after an early wakeup or a timed wait. Returns the sentinel head when the
     * queue stayed empty for the whole keep-alive period, so the caller can tell idleness apart by
     * identity.
     */
    public static ObjectPoolEntry takeNextTimeout() throws InterruptedException {
        // Get the head of the queue.
        TimeoutHeap heap = ObjectPoolEntry.pool;
        // Slot 1 is the root of the 1-based heap, so null there means nothing is queued.
        ObjectPoolEntry node = ((ObjectPoolEntry[]) heap.items)[1];
        if (node == null) {
            // The queue is empty. Wait for something to be enqueued.
            long startTimeNanos = System.nanoTime();
            ObjectPoolEntry.poolAvailable.await(ObjectPoolEntry.keepAliveMillis, TimeUnit.MILLISECONDS);
            // Both conditions are needed: a node may have been enqueued during the wait, or the
            // wait may have ended before the keep-alive period passed.
            if (((ObjectPoolEntry[]) heap.items)[1] == null && System.nanoTime() - startTimeNanos >= ObjectPoolEntry.keepAliveNanos) {
                return ObjectPoolEntry.poolHead;
            }
            return null;
        }

        // The queue head hasn't timed out yet. Await that.
        long nowNanos = System.nanoTime();
        // Example: a node due at 1500 with now at 1200 waits 300 ns, then returns null so the
        // caller re-reads the root, which may have been replaced in the meantime.
        long waitNanos = node.lastUsedNanos - nowNanos;
        if (waitNanos > 0L) {
            ObjectPoolEntry.poolAvailable.await(waitNanos, TimeUnit.NANOSECONDS);
            return null;
        }

        // The head of the queue has timed out. Remove it.
        heap.remove(node);
        node.state = 2;
        return node;
    }

    /**
     * Searches upward from the target for the nearest node with kind bit 0x80000 that is an
     * AncestorResponder. If one is found, it is asked to respond with the target's coordinates and
     * a lambda over block. A suspended result is passed straight back; otherwise, or when no
     * responder is found or the target is detached, Unit is returned.
     */
    public static final Object visitAncestors(final Processor target, final ComposeFunction0 block, final ContinuationRef continuation) {
        if (((NodeBase) target).node.isAttached) {
            final NodeBase start = (NodeBase) target;
            if (!start.node.isAttached) {
                ThrowUtils.illegalState("visitAncestors called on an unattached node");
            }
            // The search starts at the target's parent within its own chain, then continues
            // through each ancestor layout node's chain, starting from its tail.
            NodeBase current = start.node.parent;
            UiNode layoutNode = NodeChainUtils.requireLayoutNode(target);
            NodeBase found;
            search:
            while (true) {
                found = null;
                if (layoutNode == null) {
                    break;
                }
                // aggregateKindSet lets a layout node whose chain holds no node of this kind be
                // skipped without walking it.
                if ((layoutNode.nodes.head.aggregateKindSet & 0x80000) != 0) {
                    for (; current != null; current = current.parent) {
                        if ((current.kindSet & 0x80000) != 0) {
                            found = current;
                            NodeVector pending = null;
                            while (found != null) {
                                if (found instanceof AncestorResponder) {
                                    break search;
                                }
                                // Delegating nodes are expanded. With exactly one matching
                                // delegate, that delegate is examined directly. With several, all
                                // of them are pushed onto a pending vector and popped one at a
                                // time.
                                if ((found.kindSet & 0x80000) != 0 && found instanceof DelegatingNodeBase) {
                                    NodeBase delegate = ((DelegatingNodeBase) found).delegate;
                                    int count = 0;
                                    for (; delegate != null; delegate = delegate.child) {
                                        if ((delegate.kindSet & 0x80000) != 0) {
                                            if (++count == 1) {
                                                found = delegate;
                                            } else {
                                                if (pending == null) {
                                                    pending = new NodeVector(new NodeBase[16]);
                                                }
                                                if (found != null) {
                                                    pending.add(found);
                                                    found = null;
                                                }
                                                pending.add(delegate);
                                            }
                                        }
                                    }
                                    if (count == 1) {
                                        continue;
                                    }
                                }
                                found = NodeChainUtils.pop(pending);
                            }
                        }
                    }
                }
                // No responder in this chain, so the search moves to the parent layout node;
                // reaching the root ends the loop with found null.
                layoutNode = layoutNode.parentNode();
                if (layoutNode != null) {
                    NodeChain chain = layoutNode.nodes;
                    if (chain != null) {
                        current = chain.tail;
                        continue;
                    }
                }
                current = null;
            }
            final AncestorResponder responder = (AncestorResponder) found;
            if (responder != null) {
                final LayoutCoordinatesRef coordinates = NodeChainUtils.requireCoordinates(target);
                final Object result = responder.respond(coordinates, new ResponderLambda(block, coordinates, (byte) 10), continuation);
                if (result == CoroutineSingletons.COROUTINE_SUSPENDED) {
                    return result;
                }
            }
        }
        return UnitValue.INSTANCE;
    }

    /**
     * Appends one element wrapping the requester handle to the end of the chain.
     */
    public static final Modifier withOverlay(final Modifier modifier, final RequesterHandle requester) {
        return modifier.then(new RequesterElement(requester));
    }

    /**
     * Creates any missing parent directories of the canonical path. Success is judged by
     * isDirectory rather than by the result of mkdirs, so a directory that already exists passes.
     * A canonical path with no parent returns at once.
     */
    public static void ensureParentDirectory(File file) throws IOException {
        File parent = file.getCanonicalFile().getParentFile();
        if (parent == null) {
            return;
        }
        parent.mkdirs();
        if (!parent.isDirectory()) {
            throw new IOException("Unable to create parent directories of " + file);
        }
    }

    /**
     * Appends one element wrapping the callback; applyPaddingContent uses it for its spacer.
     */
    public static final Modifier withInsetModifier(final Modifier modifier, final ComposeFunction1 composeFunction1) {
        return modifier.then(new InsetElement(composeFunction1));
    }

    /**
     * Same pattern as withInsetModifier, but the callback is wrapped in a pointer element.
     */
    public static final Modifier withPointerScope(final Modifier modifier, final ComposeFunction1 composeFunction1) {
        return modifier.then(new PointerElement(composeFunction1));
    }

    /**
     * Same pattern again, with the callback wrapped in a draw element appended last in the chain.
     */
    public static final Modifier withDrawModifier(final Modifier modifier, final ComposeFunction1 composeFunction1) {
        return modifier.then(new DrawElement(composeFunction1));
    }

    /**
     * Forwards all four arguments to this instance's scheduler; nothing is checked or transformed
     * here.
     */
    public final void dispatchRequest(final TaskRequest request, SlotAccess slots, final ViewportState viewportState, KeyedFileJob keyToFileJob) {
        scheduler.handle(request, slots, viewportState, keyToFileJob);
    }
}
