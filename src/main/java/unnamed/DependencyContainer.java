/*
 * Holds six untyped fields whose meaning depends on how the instance was built, and every method
 * casts them to the type it expects. A byte variant of 1 sets up loading of a bundled list asset:
 * openAssetSource and loadDatabase read two blocks from it and release a latch. Any other byte
 * value fills the fields with drawable id groups that getTintList uses to choose a ColorStateList.
 * The Config constructors wire the route stages that buildCandidates runs in order: generate, look
 * up, refine, filter and deduplicate, review, sort. An instance built empty is used either as a
 * ComponentContainer, where Sets of declared keys guard a wrapped container, or by startLoading.
 */
package unnamed;

import android.content.Context;
import android.content.res.AssetManager;
import android.content.res.ColorStateList;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.PorterDuff;
import android.graphics.PorterDuffColorFilter;
import android.graphics.Shader;
import android.graphics.drawable.BitmapDrawable;
import android.graphics.drawable.Drawable;
import android.graphics.drawable.LayerDrawable;
import android.os.Build;

import com.jalvovia.sytevan.R;

import java.io.IOException;
import java.io.InputStream;
import java.util.ArrayList;
import java.util.Iterator;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Set;
import java.util.concurrent.CountDownLatch;
import java.util.concurrent.atomic.AtomicBoolean;

public final class DependencyContainer implements ComponentContainer {
    /**
     * Field roles by use: AtomicBoolean in list-loading mode, a drawable group, the
     * AnimatableState path generator in route mode, the Set of declared direct keys for
     * getDependency and getDependencyForKey, or the TaskScope used by startLoading.
     */
    public Object dataSource;
    /**
     * CountDownLatch that loadDatabase releases, the group getTintList maps to colorControlNormal,
     * the RouteIndex used for lookupAll in route mode, or the Set of keys allowed through
     * getProviderForKey.
     */
    public Object latch;
    /**
     * A drawable group, the RouteIndex that refines journeys, the Set of keys allowed for Deferred
     * lookups, the first block read by loadDatabase, or the StateHolder that startLoading sets to
     * the current LoadState.
     */
    public Object sorter;
    /**
     * A drawable group, the JourneyContextProcessor whose index and config drive filtering, the
     * Set of keys allowed for getSet, the second block read by loadDatabase, or the StateHolder
     * read by getProviderHolder.
     */
    public Object lazyProvider;
    /**
     * The group getTintList maps to abc_tint_default, the TaggedHolder that reviews journeys, the
     * Set of keys allowed for getSetProvider, or the StateHolder read by getSecondaryHolder.
     */
    public Object lazyCounter;
    /**
     * Asset name opened by openAssetSource, the group getTintList maps to the checkable tint, a
     * Refiner in route mode, the wrapped ComponentContainer that answers declared requests, or the
     * LazyTask started by startLoading.
     */
    public Object delegate;

    /**
     * Only the value 1 selects the list-loading setup; every other byte value, including 0, falls
     * to the drawable group setup.
     */
    public DependencyContainer(byte variant) {
        switch (variant) {
            case 1:
                // public suffix database loading state
                this.dataSource = new AtomicBoolean(false);
                // A count of one means a single countDown in loadDatabase releases every waiter,
                // and its finally block ensures this happens even when loading fails.
                this.latch = new CountDownLatch(1);
                this.delegate = "PublicSuffixDatabase.list";
                return;
            default:
                // drawable groups used to pick tint lists
                int[] iArr = {R.drawable.abc_textfield_search_default_mtrl_alpha, R.drawable.abc_textfield_default_mtrl_alpha, R.drawable.abc_ab_share_pack_mtrl_alpha};
                int[] iArr2 = {R.drawable.abc_ic_commit_search_api_mtrl_alpha, R.drawable.abc_seekbar_tick_mark_material, R.drawable.abc_ic_menu_share_mtrl_alpha, R.drawable.abc_ic_menu_copy_mtrl_am_alpha, R.drawable.abc_ic_menu_cut_mtrl_alpha, R.drawable.abc_ic_menu_selectall_mtrl_alpha, R.drawable.abc_ic_menu_paste_mtrl_am_alpha};
                int[] iArr3 = {R.drawable.abc_textfield_activated_mtrl_alpha, R.drawable.abc_textfield_search_activated_mtrl_alpha, R.drawable.abc_cab_background_top_mtrl_alpha, R.drawable.abc_text_cursor_material, R.drawable.abc_text_select_handle_left_mtrl, R.drawable.abc_text_select_handle_middle_mtrl, R.drawable.abc_text_select_handle_right_mtrl};
                int[] iArr4 = {R.drawable.abc_popup_background_mtrl_mult, R.drawable.abc_cab_background_internal_bg, R.drawable.abc_menu_hardkey_panel_mtrl_mult};
                int[] iArr5 = {R.drawable.abc_tab_indicator_material, R.drawable.abc_textfield_search_material};
                int[] iArr6 = {R.drawable.abc_btn_check_material, R.drawable.abc_btn_radio_material, R.drawable.abc_btn_check_material_anim, R.drawable.abc_btn_radio_material_anim};
                // getTintList reads the groups stored in latch, lazyCounter and delegate, so
                // moving an id between arrays changes which tint that drawable receives.
                this.dataSource = iArr;
                this.latch = iArr2;
                this.sorter = iArr3;
                this.lazyProvider = iArr4;
                this.lazyCounter = iArr5;
                this.delegate = iArr6;
                return;
        }
    }

    /**
     * Each stage receives the same Config, so journeys built by the AnimatableState index into the
     * same routes and stations that the RouteIndex, JourneyContextProcessor and TaggedHolder
     * stages read.
     */
    public DependencyContainer(Config config, RouteConfig routeConfig) {
        this.dataSource = new AnimatableState(config, routeConfig);
        this.latch = new RouteIndex(config, (byte) 2);
        this.sorter = new RouteIndex(config, (byte) 0);
        this.lazyProvider = new JourneyContextProcessor(config);
        this.lazyCounter = new TaggedHolder(config);
        this.delegate = new Refiner((byte) 28);
    }

    public DependencyContainer(Config config) {
        // Uses RouteConfig.DEFAULT for the path generator; all other stages take only the Config.
        this(config, RouteConfig.DEFAULT);
    }

    /**
     * Every field starts null. Before use they must be assigned to match the methods called,
     * except delegate, which startLoading requires to be null before it will launch a task.
     */
    public DependencyContainer() {}

    /**
     * Linear scan that stops at the first match; an empty array returns false.
     */
    public static boolean contains2(int[] iArr, int resid) {
        for (int i : iArr) {
            if (i == resid) {
                return true;
            }
        }
        return false;
    }

    /**
     * ColorStateList picks the first state spec that matches, so disabled must come before
     * pressed, focused and the enabled fallback. Pressed and focused both use
     * ColorMixer.blend(highlight, i), and enabled uses i as given, so passing 0 yields a fully
     * transparent resting color.
     */
    public static ColorStateList createButtonTintList(Context context, int i) {
        int[] colors = new int[4];
        int highlight = EmojiCompatHelper.resolveColorAttr(context, R.attr.colorControlHighlight);
        colors[0] = EmojiCompatHelper.resolveColorValue(context, R.attr.colorButtonNormal);
        int pressed = ColorMixer.blend(highlight, i);
        int focused = ColorMixer.blend(highlight, i);
        colors[1] = pressed;
        colors[2] = focused;
        colors[3] = i;
        return new ColorStateList(new int[][]{EmojiCompatHelper.STATE_DISABLED, EmojiCompatHelper.STATE_PRESSED, EmojiCompatHelper.STATE_FOCUSED, EmojiCompatHelper.STATE_ENABLED}, colors);
    }

    /**
     * Builds a three-layer rating drawable in which every star is exactly size by size pixels. A
     * star asset that is already a BitmapDrawable at that exact size is reused; any other drawable
     * is first rasterised into a new ARGB_8888 bitmap.
     */
    public static LayerDrawable createRatingDrawable(DrawableLoader drawableLoader, Context context, int sizeResId) {
        int size = context.getResources().getDimensionPixelSize(sizeResId);
        Drawable star = drawableLoader.load(context, R.drawable.abc_star_black_48dp);
        Drawable halfStar = drawableLoader.load(context, R.drawable.abc_star_half_black_48dp);
        BitmapDrawable background;
        BitmapDrawable progress;
        if (star instanceof BitmapDrawable && star.getIntrinsicWidth() == size
                && star.getIntrinsicHeight() == size) {
            background = (BitmapDrawable) star;
            // Progress gets its own BitmapDrawable over the same bitmap, so the repeat tile mode
            // set below affects only the progress layer and not the background.
            progress = new BitmapDrawable(background.getBitmap());
        } else {
            Bitmap bitmap = Bitmap.createBitmap(size, size, Bitmap.Config.ARGB_8888);
            Canvas canvas = new Canvas(bitmap);
            star.setBounds(0, 0, size, size);
            star.draw(canvas);
            background = new BitmapDrawable(bitmap);
            // Both layers wrap one rendered bitmap, but they are separate drawables, so their tile
            // modes stay independent.
            progress = new BitmapDrawable(bitmap);
        }
        // Horizontal repeat makes a layer bounded wider than one star tile the star across its
        // width; the vertical axis is left at its default.
        progress.setTileModeX(Shader.TileMode.REPEAT);
        BitmapDrawable secondary;
        if (halfStar instanceof BitmapDrawable && halfStar.getIntrinsicWidth() == size
                && halfStar.getIntrinsicHeight() == size) {
            secondary = (BitmapDrawable) halfStar;
        } else {
            Bitmap bitmap = Bitmap.createBitmap(size, size, Bitmap.Config.ARGB_8888);
            Canvas canvas = new Canvas(bitmap);
            halfStar.setBounds(0, 0, size, size);
            halfStar.draw(canvas);
            secondary = new BitmapDrawable(bitmap);
        }
        // Layer order sets the drawing order from bottom to top. The ids are the layer ids that
        // ProgressBar looks up to clip secondary progress and progress.
        LayerDrawable layerDrawable = new LayerDrawable(new Drawable[]{background, secondary, progress});
        layerDrawable.setId(0, android.R.id.background);
        layerDrawable.setId(1, android.R.id.secondaryProgress);
        layerDrawable.setId(2, android.R.id.progress);
        return layerDrawable;
    }

    /**
     * Returns each Candidate's journey in the same order, one per candidate, with duplicates kept.
     * The initial capacity comes from CollectionUtil.collectionSizeOr with 10 as the fallback.
     */
    public static ArrayList extractKeys(ArrayList candidates) {
        ArrayList keyList = new ArrayList(CollectionUtil.collectionSizeOr(candidates, 10));
        for (Object element : candidates) {
            keyList.add(((Candidate) element).journey);
        }
        return keyList;
    }

    /**
     * Returns the candidates in the order of the journeys in metadata, keeping only journeys that
     * some candidate carries. Example: candidates with journeys a, b, c and metadata c, a, x give
     * the candidates for c and a. If two candidates share a journey, the later one replaces the
     * earlier in the map; a journey listed twice in metadata yields its candidate twice.
     */
    public static ArrayList reorderByKeys(ArrayList candidates, List metadata) {
        int mapCapacity = MapUtil.mapCapacity(CollectionUtil.collectionSizeOr(candidates, 10));
        // The LinkedHashMap capacity is never below 16, even for very small inputs.
        int defaultCapacity = mapCapacity < 16 ? 16 : mapCapacity;
        LinkedHashMap lookupMap = new LinkedHashMap(defaultCapacity);
        for (Object element : candidates) {
            lookupMap.put(((Candidate) element).journey, element);
        }
        ArrayList reorderedCandidates = new ArrayList();
        Iterator iterator = metadata.iterator();
        while (iterator.hasNext()) {
            Candidate matchedCandidate = (Candidate) lookupMap.get((Journey) iterator.next());
            if (matchedCandidate != null) {
                reorderedCandidates.add(matchedCandidate);
            }
        }
        return reorderedCandidates;
    }

    /**
     * mutate() gives the drawable its own state, so the color filter does not leak into other
     * drawables loaded from the same resource. A null mode falls back to
     * TintManagerHolder.TINT_MODE.
     */
    public static void applyTint(Drawable drawable, int color, PorterDuff.Mode mode) {
        Drawable mutate = drawable.mutate();
        if (mode == null) {
            mode = TintManagerHolder.TINT_MODE;
        }
        PorterDuffColorFilter porterDuffFilter;
        // Calls to DrawableLoader.porterDuffFilter from different threads are serialised on the
        // TintManagerHolder class lock.
        synchronized (TintManagerHolder.class) {
            porterDuffFilter = DrawableLoader.porterDuffFilter(color, mode);
        }
        mutate.setColorFilter(porterDuffFilter);
    }

    @Override // unnamed.ComponentContainer
    public final Object getDependency(Class cls) {
        ClassPairKey forType = ClassPairKey.forType(cls);
        if (!((Set) this.dataSource).contains(forType)) {
            ThrowHelpers.throwIllegalFormat("Attempting to request an undeclared dependency ", cls, ".");
            return null;
        }
        Object dependency = ((ComponentContainer) this.delegate).getDependency(cls);
        if (!cls.equals(InjectionMarker.class)) {
            return dependency;
        }
        InjectionMarker marker = (InjectionMarker) dependency;
        return new RestrictedMarker();
    }

    @Override // unnamed.ComponentContainer
    public final DependencyProvider getSetProvider(ClassPairKey forType) {
        if (!((Set) this.lazyCounter).contains(forType)) {
            ThrowHelpers.throwIllegalFormat("Attempting to request an undeclared dependency Provider<Set<", forType, ">>.");
            return null;
        }
        return ((ComponentContainer) this.delegate).getSetProvider(forType);
    }

    @Override // unnamed.ComponentContainer
    public final Set getSet(ClassPairKey forType) {
        if (!((Set) this.lazyProvider).contains(forType)) {
            ThrowHelpers.throwIllegalFormat("Attempting to request an undeclared dependency Set<", forType, ">.");
            return null;
        }
        return ((ComponentContainer) this.delegate).getSet(forType);
    }

    @Override // unnamed.ComponentContainer
    public final DependencyProvider getProvider(Class cls) {
        return getProviderForKey(ClassPairKey.forType(cls));
    }

    @Override // unnamed.ComponentContainer
    public final DeferredProvider getDeferred(ClassPairKey classPairKey) {
        if (!((Set) this.sorter).contains(classPairKey)) {
            ThrowHelpers.throwIllegalFormat("Attempting to request an undeclared dependency Deferred<", classPairKey, ">.");
            return null;
        }
        return ((ComponentContainer) this.delegate).getDeferred(classPairKey);
    }

    @Override // unnamed.ComponentContainer
    public final DependencyProvider getProviderForKey(ClassPairKey classPairKey) {
        if (!((Set) this.latch).contains(classPairKey)) {
            ThrowHelpers.throwIllegalFormat("Attempting to request an undeclared dependency Provider<", classPairKey, ">.");
            return null;
        }
        return ((ComponentContainer) this.delegate).getProviderForKey(classPairKey);
    }

    @Override // unnamed.ComponentContainer
    public final Object getDependencyForKey(ClassPairKey classPairKey) {
        if (!((Set) this.dataSource).contains(classPairKey)) {
            ThrowHelpers.throwIllegalFormat("Attempting to request an undeclared dependency ", classPairKey, ".");
            return null;
        }
        return ((ComponentContainer) this.delegate).getDependencyForKey(classPairKey);
    }

    public final LoadState getProviderHolder() {
        // Returns the value in the lazyProvider holder; startLoading sets it to null, so it reads
        // null until something stores a new result.
        return (LoadState) ((StateHolder) this.lazyProvider).getValue();
    }

    public final DeferredProvider getDeferredFor(Class cls) {
        return getDeferred(ClassPairKey.forType(cls));
    }

    /**
     * Same as getProviderHolder but for the lazyCounter holder, which startLoading also clears.
     */
    public final LoadState getSecondaryHolder() {
        return (LoadState) ((StateHolder) this.lazyCounter).getValue();
    }

    /**
     * Specific drawable ids are tested first, then the id groups, then the seekbar thumb. A null
     * result means no tint is defined for that id.
     */
    public final ColorStateList getTintList(Context context, int resId) {
        if (resId == R.drawable.abc_edit_text_material) {
            return RectHelper.loadColorStateList(context, R.color.abc_tint_edittext);
        } else if (resId == R.drawable.abc_switch_track_mtrl_alpha) {
            return RectHelper.loadColorStateList(context, R.color.abc_tint_switch_track);
        } else if (resId == R.drawable.abc_switch_thumb_material) {
            int[][] states;
            int[] colors;
            // If the theme's thumb list is missing or not stateful, all three colors are resolved
            // from theme attributes. Otherwise the disabled and enabled colors come from that
            // list, and only the checked color comes from colorControlActivated.
            ColorStateList colorStateList = EmojiCompatHelper.resolveColorStateList(context, R.attr.colorSwitchThumbNormal);
            if (colorStateList == null || !colorStateList.isStateful()) {
                states = new int[3][];
                colors = new int[3];
                states[0] = EmojiCompatHelper.STATE_DISABLED;
                colors[0] = EmojiCompatHelper.resolveColorValue(context, R.attr.colorSwitchThumbNormal);
                states[1] = EmojiCompatHelper.STATE_CHECKED;
                colors[1] = EmojiCompatHelper.resolveColorAttr(context, R.attr.colorControlActivated);
                states[2] = EmojiCompatHelper.STATE_ENABLED;
                colors[2] = EmojiCompatHelper.resolveColorAttr(context, R.attr.colorSwitchThumbNormal);
            } else {
                states = new int[3][];
                colors = new int[3];
                states[0] = EmojiCompatHelper.STATE_DISABLED;
                colors[0] = colorStateList.getColorForState(states[0], 0);
                states[1] = EmojiCompatHelper.STATE_CHECKED;
                colors[1] = EmojiCompatHelper.resolveColorAttr(context, R.attr.colorControlActivated);
                states[2] = EmojiCompatHelper.STATE_ENABLED;
                colors[2] = colorStateList.getDefaultColor();
            }
            return new ColorStateList(states, colors);
        } else if (resId == R.drawable.abc_btn_default_mtrl_shape) {
            return createButtonTintList(context, EmojiCompatHelper.resolveColorAttr(context, R.attr.colorButtonNormal));
        } else if (resId == R.drawable.abc_btn_borderless_material) {
            // Borderless buttons pass 0, so their enabled color is transparent and only the
            // pressed and focused states show the blended highlight.
            return createButtonTintList(context, 0);
        } else if (resId == R.drawable.abc_btn_colored_material) {
            return createButtonTintList(context, EmojiCompatHelper.resolveColorAttr(context, R.attr.colorAccent));
        } else if (resId == R.drawable.abc_spinner_mtrl_am_alpha || resId == R.drawable.abc_spinner_textfield_background_material) {
            return RectHelper.loadColorStateList(context, R.color.abc_tint_spinner);
        } else {
            // A drawable id in more than one group gets the tint of the first group that matches,
            // in the order latch, lazyCounter, delegate.
            if (contains2((int[]) this.latch, resId)) {
                return EmojiCompatHelper.resolveColorStateList(context, R.attr.colorControlNormal);
            }
            if (contains2((int[]) this.lazyCounter, resId)) {
                return RectHelper.loadColorStateList(context, R.color.abc_tint_default);
            }
            if (contains2((int[]) this.delegate, resId)) {
                return RectHelper.loadColorStateList(context, R.color.abc_tint_btn_checkable);
            }
            if (resId == R.drawable.abc_seekbar_thumb_material) {
                return RectHelper.loadColorStateList(context, R.color.abc_tint_seek_thumb);
            }
            return null;
        }
    }

    /**
     * Goes from PlatformHolder.platform to its applicationContext to the AssetManager; a null at
     * any step is reported through AppLogger.illegalState. Build.FINGERPRINT being null selects
     * the message for unit tests run outside a device.
     */
    public final ResourceSource openAssetSource() throws IOException {
        PlatformContext platform = PlatformHolder.platform;
        Context context;
        if (platform != null) {
            context = platform.applicationContext;
        } else {
            context = null;
        }
        AssetManager assets;
        if (context != null) {
            assets = context.getAssets();
        } else {
            assets = null;
        }
        if (assets == null) {
            if (Build.FINGERPRINT == null) {
                AppLogger.illegalState("Platform applicationContext not initialized. Possibly running Android unit test without Robolectric. Android tests should run with Robolectric and call OkHttp.initialize before test");
                return null;
            }
            AppLogger.illegalState("Platform applicationContext not initialized. Startup Initializer possibly disabled, call OkHttp.initialize before test.");
            return null;
        }
        // Opens the asset named by delegate, which the variant 1 constructor sets, and wraps the
        // stream in a ResourceSource with a fresh SourceTimeout.
        InputStream stream = assets.open((String) this.delegate);
        return new ResourceSource(stream, new SourceTimeout());
    }

    /**
     * The asset is laid out as two blocks, each preceded by a length; each readLength result sizes
     * the readBytes call that follows it, so the two reads must stay in this order.
     */
    public final void loadDatabase() throws IOException {
        try {
            DatabaseReader databaseReader = new DatabaseReader(openAssetSource());
            ByteBlock firstBlock;
            ByteBlock secondBlock;
            try {
                firstBlock = databaseReader.readBytes(databaseReader.readLength());
                secondBlock = databaseReader.readBytes(databaseReader.readLength());
            } catch (Throwable th) {
                // On a read failure the reader is closed with the original error attached, and
                // that error is rethrown.
                MetroUiKt.closeQuietly(databaseReader, th);
                throw th;
            }
            databaseReader.close();
            // Both blocks are published in one block synchronised on this, so readers that lock
            // the same monitor see either both new blocks or neither.
            synchronized (this) {
                this.sorter = firstBlock;
                this.lazyProvider = secondBlock;
            }
        } finally {
            ((CountDownLatch) this.latch).countDown();
        }
    }

    /**
     * Builds route candidates in the request's direction, then narrows, refines, deduplicates,
     * reviews and sorts them; the result lists Candidates ordered by JourneyComparator.
     * dwellSeconds bounds the number of extra penalty rounds.
     */
    public final ArrayList buildCandidates(BuildRequest request, int dwellSeconds) {
        boolean forward = request.forward;
        int nodeIndex = request.nodeIndex;
        int node = request.node;
        int currentTime = request.currentTime;
        // First-pass candidates are tagged BASE with round 0; each later round is tagged PENALTY
        // with round numbers starting at 1.
        CandidateKind candidateKind = CandidateKind.BASE;
        CandidateKind candidateKind2 = CandidateKind.PENALTY;
        ArrayList candidates;
        if (forward) {
            int stationLookupCost = request.stationLookupCost;
            candidates = new ArrayList();
            // The holder's payload gathers penalty segments across rounds, and every recomputation
            // sees all segments added so far. Example: with dwellSeconds 2, round 0 adds segment
            // s1 and recomputes (PENALTY round 1), then round 1 adds s2 and recomputes with both
            // (PENALTY round 2).
            TaggedHolder taggedHolder = new TaggedHolder((byte) 28);
            ArrayList newCandidates = ((AnimatableState) dataSource).computeForwardPaths(nodeIndex, node, currentTime, stationLookupCost, taggedHolder);
            if (!newCandidates.isEmpty()) {
                AnimatableState.addAllWrapped(candidates, newCandidates, candidateKind, 0, stationLookupCost);
                // The last journey of the latest batch is what the next findBestSegment call
                // penalises.
                Journey lastJourney = (Journey) CollectionOps.lastOf(newCandidates);
                for (int round = 0; round < dwellSeconds; round++) {
                    PenaltySegment bestSegment = ((AnimatableState) dataSource).findBestSegment(lastJourney, taggedHolder);
                    // The loop stops early once no segment is found or a recomputation yields no
                    // paths, so fewer than dwellSeconds rounds may run.
                    if (bestSegment == null) {
                        break;
                    }
                    ((List) taggedHolder.payload).add(bestSegment);
                    ArrayList newCandidatesForward = ((AnimatableState) dataSource).computeForwardPaths(nodeIndex, node, currentTime, stationLookupCost, taggedHolder);
                    if (newCandidatesForward.isEmpty()) {
                        break;
                    }
                    AnimatableState.addAllWrapped(candidates, newCandidatesForward, candidateKind2, round + 1, stationLookupCost);
                    lastJourney = (Journey) CollectionOps.lastOf(newCandidatesForward);
                }
            }
        } else {
            // Mirrors the forward branch using computeBackwardPaths, with its own holder so
            // penalties from one direction never mix with the other.
            int stationLookupCost2 = request.stationLookupCost;
            candidates = new ArrayList();
            TaggedHolder taggedHolder2 = new TaggedHolder((byte) 28);
            ArrayList newCandidates = ((AnimatableState) dataSource).computeBackwardPaths(nodeIndex, node, currentTime, stationLookupCost2, taggedHolder2);
            if (!newCandidates.isEmpty()) {
                AnimatableState.addAllWrapped(candidates, newCandidates, candidateKind, 0, stationLookupCost2);
                Journey lastJourney = (Journey) CollectionOps.lastOf(newCandidates);
                for (int round = 0; round < dwellSeconds; round++) {
                    PenaltySegment bestSegment2 = ((AnimatableState) dataSource).findBestSegment(lastJourney, taggedHolder2);
                    if (bestSegment2 == null) {
                        break;
                    }
                    ((List) taggedHolder2.payload).add(bestSegment2);
                    ArrayList newCandidatesBackward = ((AnimatableState) dataSource).computeBackwardPaths(nodeIndex, node, currentTime, stationLookupCost2, taggedHolder2);
                    if (newCandidatesBackward.isEmpty()) {
                        break;
                    }
                    AnimatableState.addAllWrapped(candidates, newCandidatesBackward, candidateKind2, round + 1, stationLookupCost2);
                    lastJourney = (Journey) CollectionOps.lastOf(newCandidatesBackward);
                }
            }
        }
        ArrayList keys = extractKeys(candidates);
        // lookupAll decides both which candidates survive and their order, because reorderByKeys
        // keeps only the journeys it returns.
        List metadata = ((RouteIndex) latch).lookupAll(keys);
        ArrayList reorderedCandidates = reorderByKeys(candidates, metadata);
        ArrayList reorderedKeys = extractKeys(reorderedCandidates);
        ArrayList refined = ((RouteIndex) sorter).refine(reorderedKeys, request);
        // Refined journeys are matched to candidates by list position, so a refiner that adds or
        // drops journeys would give a candidate the wrong refined journey.
        if (reorderedCandidates.size() != refined.size()) {
            CoroutineErrors.failWithMessage("Refiner must preserve candidate count so provenance can be mapped by position.");
            return null;
        }
        IndexRange indices = ListUtil.indicesOf(reorderedCandidates);
        int inputSize = CollectionUtil.collectionSizeOr(indices, 10);
        ArrayList newCandidates = new ArrayList(inputSize);
        Iterator indexIterator = indices.iterator();
        while (((IndexIterator) indexIterator).hasNext) {
            int index = ((IndexIterator) indexIterator).nextInt();
            Candidate candidate = (Candidate) reorderedCandidates.get(index);
            Journey refinedList = (Journey) refined.get(index);
            // Each new candidate keeps the kind, round and lookup cost of the candidate at the
            // same index and takes its refined journey.
            newCandidates.add(new Candidate(refinedList, candidate.kind, candidate.round, candidate.lookupCost));
        }
        JourneyContextProcessor journeyContextProcessor = (JourneyContextProcessor) lazyProvider;
        ArrayList journeys = extractKeys(newCandidates);
        Direction direction = request.direction;
        // deduplicated stays EMPTY unless journeys exist and a usable anchor is found; in that
        // case the final reorder keeps nothing and the method returns an empty list.
        List deduplicated = EmptyListHolder.EMPTY;
        if (!journeys.isEmpty()) {
            // Every refined journey is indexed before any filtering, including those that are
            // dropped later.
            for (Object element : journeys) {
                Journey journey = (Journey) element;
                ((RouteIndex) journeyContextProcessor.index).indexJourney(journey);
            }
            Config config = (Config) journeyContextProcessor.config;
            Journey anchor = null;
            // The anchor is the first valid journey, replaced whenever a later valid journey is
            // preferred under MathUtils.isPreferred for the request's direction.
            for (Object element2 : journeys) {
                Journey journeyCandidate = (Journey) element2;
                if (JourneyUtil.isValidJourney(config, journeyCandidate)
                        && (anchor == null || MathUtils.isPreferred(journeyCandidate, anchor, direction))) {
                    anchor = journeyCandidate;
                }
            }
            ObjectTriple continuationAnchor;
            // An anchor whose span is not positive produces no ObjectTriple and so leaves the
            // result empty.
            if (anchor != null && StringResources.computeSpan(anchor) > 0) {
                continuationAnchor = new ObjectTriple(config, direction, anchor, (byte) 27);
            } else {
                continuationAnchor = null;
            }
            if (continuationAnchor != null) {
                Direction direction2 = (Direction) continuationAnchor.second;
                Config config2 = (Config) continuationAnchor.first;

                // Keep journeys whose span and boundary time stay within 2700 of the anchor journey.
                ArrayList filteredJourneys = new ArrayList();
                for (Object element4 : journeys) {
                    Journey journeyCandidate4 = (Journey) element4;
                    Journey continuationJourney = (Journey) continuationAnchor.third;
                    if (!JourneyUtil.isValidJourney(config2, journeyCandidate4)) {
                        continue;
                    }
                    int journeySpan = StringResources.computeSpan(journeyCandidate4);
                    // Example: an anchor span of 3600 admits journeys with a span from 1 through
                    // 6300.
                    if (journeySpan <= 0 || journeySpan > StringResources.computeSpan(continuationJourney) + 2700) {
                        continue;
                    }
                    // Ordinals 0 and 2 require the first leg's firstTime to be at most 2700 after
                    // the anchor's, so an anchor at 28800 admits starts up to 31500. Ordinals 1
                    // and 3 require the last leg's lastTime to be at most 2700 before the
                    // anchor's. Any other ordinal reaches AppLogger.unreachable.
                    int ordinal = direction2.ordinal();
                    if (ordinal == 0) {
                        if (StringResources.getFirstItem(journeyCandidate4).firstTime
                                > StringResources.getFirstItem(continuationJourney).firstTime + 2700) {
                            continue;
                        }
                    } else if (ordinal == 1) {
                        if (StringResources.getLastItem(journeyCandidate4).lastTime
                                < StringResources.getLastItem(continuationJourney).lastTime - 2700) {
                            continue;
                        }
                    } else if (ordinal == 2) {
                        if (StringResources.getFirstItem(journeyCandidate4).firstTime
                                > StringResources.getFirstItem(continuationJourney).firstTime + 2700) {
                            continue;
                        }
                    } else if (ordinal == 3) {
                        if (StringResources.getLastItem(journeyCandidate4).lastTime
                                < StringResources.getLastItem(continuationJourney).lastTime - 2700) {
                            continue;
                        }
                    } else {
                        AppLogger.unreachable();
                        return null;
                    }
                    filteredJourneys.add(element4);
                }

                // Journeys that ride the same route on both sides of a station are deduplicated by their stop key.
                ArrayList contextFiltered2 = new ArrayList();
                LinkedHashMap route = new LinkedHashMap();
                candidateLoop:
                for (Object element5 : filteredJourneys) {
                    Journey journey = (Journey) element5;
                    // Looks for consecutive legs from StringResources.filterUnselected that share
                    // a route id and meet at one station. A journey with no such pair skips keying
                    // and is kept as is.
                    ArrayList rideLegs = StringResources.filterUnselected(journey);
                    int lastRide = rideLegs.size() - 1;
                    int candidate = 0;
                    while (candidate < lastRide) {
                        Leg leg = (Leg) rideLegs.get(candidate);
                        candidate++;
                        Leg nextLeg = (Leg) rideLegs.get(candidate);
                        Route1 legRoute = ConfigLookup.getRouteAt(config2, leg.routeIndex);
                        Route1 nextRoute = config2.routes[nextLeg.routeIndex];
                        if (legRoute.id != nextRoute.id) {
                            continue;
                        }
                        if (config2.stations[leg.toStationIndex].stationId != config2.stations[nextLeg.fromStationIndex].stationId) {
                            continue;
                        }
                        Leg lastLeg2 = StringResources.getLastItem(journey);
                        int finalId = config2.stations[lastLeg2.fromStationIndex].stationId;
                        // The key starts with the last leg's from-station, adds an R part for each
                        // ride and a C part for each kept transfer, then ends with an E part for
                        // the first leg's to-station. Only the first matching pair triggers this;
                        // the candidateLoop continue then moves to the next journey.
                        String[] extra = {StringBuilders.withPrefix(finalId, "S:")};
                        ArrayList keyParts = ListUtil.mutableListOf(extra);
                        int legSize = journey.legs.size();
                        legLoop:
                        for (int legPosition = 0; legPosition < legSize; legPosition++) {
                            Leg currentLeg = (Leg) journey.legs.get(legPosition);
                            if (!currentLeg.transfer) {
                                // Ride legs contribute their route index and not the route id, so
                                // two indices that share an id still give different parts.
                                keyParts.add("R:" + currentLeg.routeIndex);
                                continue;
                            }
                            Leg currentWalkLeg = (Leg) journey.legs.get(legPosition);
                            if (currentWalkLeg.transfer) {
                                Leg prevNonWalk = null;
                                // Scans back, then forward, for the nearest non-transfer legs
                                // around this transfer; a transfer with no ride on either side
                                // keeps its C part.
                                for (int prevIdx = legPosition - 1; -1 < prevIdx; prevIdx--) {
                                    Leg tmp = (Leg) journey.legs.get(prevIdx);
                                    if (!tmp.transfer) {
                                        prevNonWalk = tmp;
                                        break;
                                    }
                                }
                                if (prevNonWalk != null) {
                                    Leg nextNonWalk = null;
                                    int legSize2 = journey.legs.size();
                                    for (int nextIdx = legPosition + 1; nextIdx < legSize2; nextIdx++) {
                                        Leg tmp = (Leg) journey.legs.get(nextIdx);
                                        if (!tmp.transfer) {
                                            nextNonWalk = tmp;
                                            break;
                                        }
                                    }
                                    // A transfer inside one station between two legs of the same route adds nothing to the key.
                                    if (nextNonWalk != null && prevNonWalk.routeIndex != nextNonWalk.routeIndex
                                            && config2.routes[prevNonWalk.routeIndex].id == config2.routes[nextNonWalk.routeIndex].id) {
                                        int stopId = config2.stations[prevNonWalk.toStationIndex].stationId;
                                        if (stopId == config2.stations[nextNonWalk.fromStationIndex].stationId) {
                                            int walkFromId = config2.stations[currentWalkLeg.fromStationIndex].stationId;
                                            int walkToId = config2.stations[currentWalkLeg.toStationIndex].stationId;
                                            if (walkFromId == stopId && walkToId == stopId) {
                                                continue legLoop;
                                            }
                                        }
                                    }
                                }
                            }
                            // Any transfer not skipped above adds a C part with its station ids,
                            // even a transfer within one station.
                            keyParts.add("C:" + config2.stations[currentLeg.fromStationIndex].stationId + "-" + config2.stations[currentLeg.toStationIndex].stationId);
                        }

                        Leg startLeg = StringResources.getFirstItem(journey);
                        keyParts.add("E:" + config2.stations[startLeg.toStationIndex].stationId);
                        String finalKey = CollectionOps.joinToString(keyParts, "|", null, null, null, 62);

                        // An empty key drops the journey: it is neither added nor kept.
                        if (finalKey.length() != 0) {
                            // The first journey with a key claims a slot, and later ones replace
                            // it only when preferred. The slot keeps its original position, so
                            // output order follows first appearance.
                            if (!route.containsKey(finalKey)) {
                                route.put(finalKey, contextFiltered2.size());
                                contextFiltered2.add(journey);
                            } else {
                                int p = ((Number) JsonFieldReader.lookupOrThrow(finalKey, route)).intValue();
                                Journey existing = (Journey) contextFiltered2.get(p);
                                if (MathUtils.isPreferred(journey, existing, direction2)) {
                                    contextFiltered2.set(p, journey);
                                }
                            }
                        }
                        continue candidateLoop;
                    }
                    contextFiltered2.add(journey);
                }

                // Deduplicate by the ride sequence, merging segments joined by a transfer inside one station.
                ArrayList result2 = new ArrayList();
                deduplicated = result2;
                LinkedHashMap firstIndexByKey2 = new LinkedHashMap();
                for (Object element1 : contextFiltered2) {
                    Journey journey = (Journey) element1;
                    // The key starts with a Rides part built from StringResources.countUnselected.
                    // Each ride becomes a SegmentGroup of its route id and its station ids, and
                    // transfers become C parts.
                    String[] ridesPrefix = {StringBuilders.withPrefix(StringResources.countUnselected(journey), "Rides:")};
                    ArrayList parts = ListUtil.mutableListOf(ridesPrefix);
                    Iterator legIterator = journey.legs.iterator();
                    SegmentGroup seg = null;
                    StopPair conn = null;
                    String dynamicKey;
                    while (true) {
                        if (!legIterator.hasNext()) {
                            TileFactory.flushGroup(parts, seg);
                            if (conn != null) {
                                parts.add("C:" + conn.first + "-" + conn.second);
                            }
                            dynamicKey = CollectionOps.joinToString(parts, "|", null, null, null, 62);
                            break;
                        }
                        Leg leg = (Leg) legIterator.next();

                        // TRANSFER LEG
                        if (leg.transfer) {
                            // A transfer whose two ids are equal while a segment is pending is
                            // held in conn, so the next ride can merge across it; any other
                            // transfer flushes the pending segment and conn first, then adds its
                            // own C part.
                            int fromId = ConfigLookup.getRouteSize(config2, leg.fromStationIndex);
                            int toId = config2.stations[leg.toStationIndex].stationId;
                            StopPair next = new StopPair(fromId, toId, (byte) 5);
                            if (seg != null && fromId == toId) {
                                conn = next;
                            } else {
                                TileFactory.flushGroup(parts, seg);
                                if (conn != null) {
                                    parts.add("C:" + conn.first + "-" + conn.second);
                                }
                                parts.add("C:" + fromId + "-" + toId);
                                seg = null;
                                conn = null;
                            }
                            continue;
                        }

                        // TRANSIT LEG
                        Route1 legRoute = ConfigLookup.getRouteAt(config2, leg.routeIndex);
                        int startStop = leg.firstStopIndex;
                        int endStop;
                        SegmentGroup segment;
                        // A ride needs non-negative stop indices with start below end; a ride
                        // failing this gives an empty key, and the journey is dropped below.
                        if (startStop >= 0 && (endStop = leg.lastStopIndex) >= 0 && startStop < endStop) {
                            ArrayList stops = new ArrayList();
                            int order = leg.firstStopIndex;
                            int last = leg.lastStopIndex;
                            if (order <= last) {
                                while (true) {
                                    // Collects station ids for stop positions firstStopIndex
                                    // through lastStopIndex inclusive.
                                    int stationIndex = ConfigLookup.getRouteStopAt(config2, legRoute, order);
                                    stops.add(Integer.valueOf(config2.stations[stationIndex].stationId));
                                    if (order == last) {
                                        break;
                                    }
                                    order++;
                                }
                            }
                            segment = new SegmentGroup(legRoute.id, stops);
                        } else {
                            segment = null;
                        }

                        if (segment == null) {
                            dynamicKey = "";
                            break;
                        }

                        ArrayList nextStops = segment.stationIds;
                        if (seg != null) {
                            ArrayList lastStops = seg.stationIds;
                            if (conn != null) {
                                int lastStop = conn.second;
                                int firstStop = conn.first;
                                // Merges only when both segments share a route id and the held
                                // transfer stays at the station where the earlier segment ends and
                                // the next begins. Example: route 9 stops 1, 2, 3, a transfer 3 to
                                // 3, then route 9 stops 3, 4, 5 gives one group 1, 2, 3, 4, 5 and
                                // drops the transfer.
                                if (seg.routeId == segment.routeId
                                        && firstStop == lastStop
                                        && ((Number) lastStops.get(lastStops.size() - 1)).intValue() == firstStop
                                        && ((Number) nextStops.get(0)).intValue() == lastStop) {
                                    lastStops.addAll(CollectionOps.drop(nextStops, 1));
                                    conn = null;
                                    continue;
                                }
                            }
                        }
                        // With no merge, the pending segment and any held transfer are written out
                        // before this ride becomes the pending segment.
                        TileFactory.flushGroup(parts, seg);
                        if (conn != null) {
                            parts.add("C:" + conn.first + "-" + conn.second);
                        }
                        conn = null;
                        seg = segment;
                    }

                    // Same slot rule as the first pass: first key wins the position, later
                    // preferred journeys replace it, and empty keys drop the journey.
                    if (dynamicKey.length() != 0) {
                        if (!firstIndexByKey2.containsKey(dynamicKey)) {
                            firstIndexByKey2.put(dynamicKey, result2.size());
                            result2.add(journey);
                        } else {
                            int existIndex = ((Number) JsonFieldReader.lookupOrThrow(dynamicKey, firstIndexByKey2)).intValue();
                            Journey existing = (Journey) result2.get(existIndex);
                            if (MathUtils.isPreferred(journey, existing, direction2)) {
                                result2.set(existIndex, journey);
                            }
                        }
                    }
                }
            }
        }
        // Maps the surviving journeys back to their candidates, keeping kind, round and lookup
        // cost.
        ArrayList reordered = reorderByKeys(newCandidates, deduplicated);
        TaggedHolder reviewer = (TaggedHolder) lazyCounter;
        ArrayList keys2 = extractKeys(reordered);
        // keys2 is passed to reviewJourneys and then used as the order for reorderByKeys, so
        // whatever the list holds after the call decides which candidates remain and their order.
        reviewer.reviewJourneys(keys2, request.direction);
        ArrayList reviewed = reorderByKeys(reordered, keys2);
        ArrayList reviewedKeys = extractKeys(reviewed);
        Direction sortDirection = request.direction;
        // Sorts the journeys with JourneyComparator for the request's direction, then maps them
        // back to candidates in that order.
        return reorderByKeys(reviewed, CollectionOps.sortedWith(reviewedKeys, new JourneyComparator(sortDirection, (byte) 1)));
    }

    /**
     * A non-null task in delegate makes the call return at once, so a second call does nothing
     * while a task is held.
     */
    public final void startLoading(String str, SourceSpec source, LoadCallback callback) {
        if (((BackgroundTask) this.delegate) != null) {
            return;
        }
        // The two result holders are cleared before sorter publishes the new LoadState, so readers
        // never pair the new state with results left from an earlier load.
        LoadState loadState = new LoadState(str, source);
        ((StateHolder) this.lazyProvider).setValue(null);
        ((StateHolder) this.lazyCounter).setValue(null);
        ((StateHolder) this.sorter).setValue(loadState);
        TaskScope scope = (TaskScope) this.dataSource;
        CaptureBlock captureBlock = new CaptureBlock(callback, this, loadState, null, (byte) 8);
        // The task is created in LAZY mode and stored in delegate before start() is called, so the
        // guard above already sees it once it begins running.
        LazyTask lazy = TaskLauncher.launch(scope, null, LaunchMode.LAZY, captureBlock, 1);
        this.delegate = lazy;
        lazy.start();
    }
}
