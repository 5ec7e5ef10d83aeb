/*
 * Runs one of twenty-nine numbered branches, or a default branch, chosen by the kind byte. Each
 * branch casts the two untyped argument fields to the types it expects. The fields are set once by
 * a constructor and never change, so each instance is a fixed closure that can be invoked again
 * and again. Most branches update state or forward to a callback and return Unit. A few return a
 * built value instead: a message string, a resolved descriptor, a snackbar builder, a packed
 * offset, Boolean.TRUE, or null. Any kind other than 0 to 28 goes to the default branch, which
 * handles clicks on links; this includes the 29 set by the link constructor.
 */
package unnamed;

import android.app.PendingIntent;
import android.content.ActivityNotFoundException;
import android.content.Context;
import android.content.Intent;
import android.content.res.TypedArray;
import android.net.Uri;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.ViewParent;
import android.view.textclassifier.TextClassification;
import android.widget.FrameLayout;

import com.google.android.material.snackbar.SnackbarContentLayout;
import com.jalvovia.sytevan.R;

public final class ActionDispatcher3 implements Callback {
    /**
     * Selects the branch in invoke. The caller must pair each kind with arguments of the types
     * that branch casts to, or invoke throws ClassCastException.
     */
    public final byte kind;
    public final Object firstArg;
    public final Object secondArg;

    /**
     * General constructor. It takes the arguments in the order first, second, then kind.
     */
    public ActionDispatcher3(Object first, Object second, byte kind) {
        this.kind = kind;
        this.firstArg = first;
        this.secondArg = second;
    }

    /**
     * Link-click constructor. The scope is not stored, and kind 29 sends invoke to the default
     * branch, which reads the span record and the resource info.
     */
    public ActionDispatcher3(LinkScope scope, SpanRecord spanRecord, ResourceInfo resourceInfo) {
        this.kind = 29;
        this.firstArg = spanRecord;
        this.secondArg = resourceInfo;
    }

    /**
     * Kind 1 constructor. The flag goes into secondArg and the counter into firstArg, matching the
     * casts in case 1.
     */
    public ActionDispatcher3(MutableValue flag, Counter counter) {
        this.kind = 1;
        this.secondArg = flag;
        this.firstArg = counter;
    }

    @Override
    public final Object invoke() {
        SnackbarBuilder make;
        ClickHandler handler;
        // Case 13 clears this when either snackbar theme attribute is unresolved.
        boolean material = true;
        // Loop index for case 7. Only case 7 advances it, so case 26 reads it as 0 when used as
        // the fallback request code.
        int index = 0;
        Unit unit = Unit.INSTANCE;
        Object second = this.secondArg;
        Object first = this.firstArg;
        switch (this.kind) {
            case 0:
                ((MutableValue) second).setValue(((ValueEvent) first).value);
                return unit;
            case 1:
                StateRef stateRef = (MutableValue) second;
                Counter counter = (Counter) first;
                // The counter goes up by one only while the flag reads false. A true flag leaves
                // the count unchanged.
                if (!((Boolean) stateRef.getValue()).booleanValue()) {
                    counter.setCount(counter.getCount() + 1);
                }
                return unit;
            case 2:
                CacheEntry3 entry = (CacheEntry3) first;
                // A null entry is ignored. The state is written only when it holds a different
                // instance, compared by identity, so repeated calls with the same entry cause no
                // write.
                if (entry != null) {
                    MutableValue entryState = (MutableValue) second;
                    Object current = entryState.getValue();
                    if (((CacheEntry3) current) != entry) {
                        entryState.setValue(entry);
                    }
                }
                return unit;
            case 3:
                ((ActionCallback) first).invoke((RankPeriod) second);
                return unit;
            case 4:
                ScreenEvent screenEvent = (ScreenEvent) first;
                ScreenState screenState = (ScreenState) second;
                // An EventTypeA event only resets the screen. Any other event detaches and
                // releases it first, then replaces the content with a copy of the current state,
                // resets, and clears the title, subtitle, error and footer.
                if (screenEvent instanceof EventTypeA) {
                    screenState.reset();
                } else {
                    screenState.detach();
                    screenState.release();
                    ImageRequest2 copy = ImageRequest2.copy(screenState.getState(), null, null, null, 0, 0, null, 60);
                    screenState.content.setValue(copy);
                    screenState.reset();
                    screenState.setTitle(null);
                    screenState.setSubtitle(null);
                    screenState.errorState.setValue(null);
                    screenState.setFooter(null);
                }
                return unit;
            case 5:
                ScreenState resetState = (ScreenState) first;
                resetState.reset();
                ((Callback) second).invoke();
                return unit;
            case 6:
                SheetHolder sheetHolder = (SheetHolder) first;
                LaunchScope sheetScope = (LaunchScope) second;
                // The sheet settle job is launched only if confirmValueChange accepts
                // PartiallyExpanded. Either way this branch returns TRUE.
                if (((Boolean) ((ActionCallback) sheetHolder.sheetState.confirmValueChange).invoke(SheetValue.PartiallyExpanded)).booleanValue()) {
                    CoroutineLaunch.launch(sheetScope, null, null, new SheetSettle(sheetHolder, null, (byte) 7), 3);
                }
                return Boolean.TRUE;
            case 7:
                ListHolder listHolder = (ListHolder) first;
                Callback onExtra = (Callback) second;
                // Calls onExtra once for each item the holder has beyond its state. For example, 5
                // items against 3 in state gives 2 calls, and a zero or negative difference gives
                // none.
                int missing = listHolder.items.size() - listHolder.state.items.size();
                while (index < missing) {
                    onExtra.invoke();
                    index++;
                }
                return unit;
            case 8:
                ScreenEvent flowEvent = (ScreenEvent) first;
                FlowStateHolder flowStateHolder = (FlowStateHolder) second;
                if (flowEvent instanceof EventTypeA) {
                    flowStateHolder.clearErrors();
                } else {
                    flowStateHolder.resetAll();
                }
                return unit;
            case 9:
                FlowStateHolder clearedHolder = (FlowStateHolder) first;
                Callback afterClear = (Callback) second;
                clearedHolder.clearErrors();
                afterClear.invoke();
                return unit;
            case 10:
                CounterHolder counterHolder = (CounterHolder) first;
                ClearAction clearAction = (ClearAction) second;
                // Clears only when the counter reads exactly zero.
                if (((AtomicCounter) counterHolder.counter).get() == 0) {
                    clearAction.clear();
                }
                return unit;
            case 11:
                int foundDigits = ((IntBox) first).value;
                StringBuilder digits = new StringBuilder();
                digits.append(foundDigits);
                // With 3 found digits and a count of 5, this yields "Only found 3 digits in a row,
                // but need to parse 5".
                return "Only found " + digits.toString() + " digits in a row, but need to parse " + ((DigitSpec) second).getCount();
            case 12:
                return MutableStates.resolve((String) first, PatternKind.PATTERN, new Descriptor[0], new CacheStoreAction((ParserSource) second, (byte) 27));
            case 13:
                int[] attrs = SnackbarBuilder.ATTRS;
                View anchorView = (EditableView) first;
                Context messageContext = (Context) second;
                String message = messageContext.getString(R.string.error_cannot_open_pdf);
                ViewGroup viewGroup = null;
                // walk up to the content frame, remembering the closest FrameLayout on the way
                while (true) {
                    if (anchorView instanceof FrameLayout) {
                        // The view with this id ends the walk and is used at once. Every other
                        // FrameLayout overwrites the fallback as the walk climbs, so when the id
                        // is never met, the highest FrameLayout is used.
                        if (anchorView.getId() == 16908290) {
                            viewGroup = (ViewGroup) anchorView;
                            break;
                        }
                        viewGroup = (ViewGroup) anchorView;
                    }
                    ViewParent parent = anchorView.getParent();
                    // A parent that is not a View ends the walk.
                    anchorView = parent instanceof View ? (View) parent : null;
                    if (anchorView == null) {
                        break;
                    }
                }
                if (viewGroup != null) {
                    Context context = viewGroup.getContext();
                    LayoutInflater inflater = LayoutInflater.from(context);
                    TypedArray styledAttributes = context.obtainStyledAttributes(SnackbarBuilder.ATTRS);
                    int resourceId = styledAttributes.getResourceId(0, -1);
                    int resourceId2 = styledAttributes.getResourceId(1, -1);
                    // The TypedArray is recycled after both ids are read, as required once the
                    // values are taken.
                    styledAttributes.recycle();
                    // If either attribute resolves to -1, the design layout is inflated instead of
                    // the material one.
                    if (resourceId == -1 || resourceId2 == -1) {
                        material = false;
                    }
                    SnackbarContentLayout snackbarContentLayout = (SnackbarContentLayout) inflater.inflate(material ? R.layout.mtrl_layout_snackbar_include : R.layout.design_layout_snackbar_include, viewGroup, false);
                    make = new SnackbarBuilder(context, viewGroup, snackbarContentLayout, snackbarContentLayout);
                    ((SnackbarContentLayout) make.contentView.getChildAt(0)).getMessageView().setText(message);
                    make.duration = -1;
                } else {
                    make = null;
                }
                // When the walk found no FrameLayout, the builder stays null; the branch logs this
                // and returns null.
                if (make == null) {
                    Logger2.info("No suitable parent found from the given view. Please provide a valid view.");
                }
                return make;
            case 14:
                ControlArray controlArray = (ControlArray) first;
                ComposeNode composeNode = (ComposeNode) second;
                Object[] slots = controlArray.table;
                long[] control = controlArray.control;
                // The final control word is never scanned as a group. With three words, groups 0
                // and 1 are visited. With fewer than two words, last is negative and nothing runs.
                int last = control.length - 2;
                // each control word holds eight slot bytes; a byte below 0x80 marks a full slot
                if (0 <= last) {
                    int group = 0;
                    while (true) {
                        long word = control[group];
                        // Per byte, the mask test checks for the high bit set and the low bit
                        // clear. A word is skipped only when all eight bytes pass it, since then
                        // none can mark a full slot.
                        if ((((~word) << 7) & word & (-9187201950435737472L)) != -9187201950435737472L) {
                            // The shift result is 0 before the last group and 1 at it, because
                            // ~(group - last) is negative only when group equals last. That gives
                            // 8 bytes for earlier groups and 7 for the last, and the scan stops
                            // after that shorter group.
                            int count = 8 - ((~(group - last)) >>> 31);
                            for (int slot = 0; slot < count; slot++) {
                                if ((word & 255) < 128) {
                                    // The slot index is group times 8 plus the byte position. For
                                    // example, group 2, byte 3 reads slots[19].
                                    composeNode.onRemoved(slots[(group << 3) + slot]);
                                }
                                // Brings the next slot byte into the low eight bits for the next
                                // test.
                                word >>= 8;
                            }
                            if (count != 8) {
                                break;
                            }
                        }
                        if (group == last) {
                            break;
                        }
                        group++;
                    }
                }
                return unit;
            case 15:
                ((ActionCallback) first).invoke((ImageScale) second);
                return unit;
            case 16:
                ((BiCallback) first).invoke(((RangePair) second).start.current(), ((RangePair) second).end.current());
                return unit;
            case 17:
                ((ActionCallback) first).invoke(((ValueHolder) second).value);
                return unit;
            case 18:
                ((ActionCallback) first).invoke((Integer) second);
                return unit;
            case 19:
                ((ActionCallback) first).invoke((Selection) second);
                return unit;
            case 20:
                return MutableStates.resolve((String) first, Patterns.ALTERNATE, new Descriptor[0], new WrapperCallback((DelegateSerializer) second, (byte) 0));
            case 21:
                Releaser releaser = (Releaser) first;
                Handle handle = (Handle) second;
                // The releaser is always released. The handle is disposed afterwards only when it
                // is not null.
                Releaser.release(releaser);
                if (handle != null) {
                    ((HandleImpl) handle).dispose();
                }
                return unit;
            case 22:
                Route route = (Route) first;
                Guard guard = (Guard) second;
                // Nothing happens when the route equals the expected one, compared null-safely.
                // Otherwise each guarded item gets an invalidate block for this route, and then
                // the update detaches from its owner if both exist.
                if (!RouteUiKt.equalsNullSafe(route, guard.expected)) {
                    CollectionUtil2.forEach(guard.items, new InvalidateBlock(route, (byte) 22));
                    ScopeUpdate scopeUpdate = guard.update;
                    if (scopeUpdate != null) {
                        ScopeOwner owner = scopeUpdate.owner;
                        if (owner != null) {
                            owner.detach(scopeUpdate, null);
                        }
                    }
                }
                return unit;
            case 23:
                ((ActionCallback) first).invoke(((Holder2) second).value);
                return unit;
            case 24:
                ClickConfig clickConfig = (ClickConfig) first;
                ((MutableValue) second).setValue(Boolean.TRUE);
                clickConfig.callback.invoke();
                return unit;
            case 25:
                ((ActionCallback) first).invoke((TimetableRoute) second);
                return unit;
            case 26:
                Context linkContext = (Context) first;
                TextClassification textClassification = (TextClassification) second;
                String classifiedText = textClassification.getText();
                // The request code is the hash of the classified text, or 0 when the text is null.
                // Equal texts therefore give equal request codes for PendingIntent.getActivity.
                int requestCode = classifiedText != null ? classifiedText.hashCode() : index;
                PendingIntent pendingIntent = PendingIntent.getActivity(linkContext, requestCode, textClassification.getIntent(), 201326592);
                ClosableUtils.sendPendingIntent(pendingIntent);
                return unit;
            case 27:
                LaunchScope launchScope = (LaunchScope) first;
                ActionCallback startAction = (ActionCallback) second;
                ActionBlock block = new ActionBlock(startAction, null, (byte) 18);
                CoroutineLaunch.launch(launchScope, null, LaunchMode.UNDISPATCHED, block, 1);
                return unit;
            case 28:
                CachePolicy cachePolicy = (CachePolicy) first;
                // The high 32 bits of the packed size hold a width as an int; it is used below for
                // the distance check.
                long packedSize = ((SizeHolder) ((MutableValue) second).getValue()).packedSize;
                PackedOffset position = cachePolicy.getPosition();
                // both halves are NaN bits: no position
                long packedResult = 9205357640488583168L;
                if (position != null) {
                    long packedPosition = position.packed;
                    AnnotatedText annotatedText = cachePolicy.getText();
                    if (annotatedText != null && annotatedText.text.length() != 0) {
                        Mode mode = (Mode) cachePolicy.modeState.getValue();
                        // A null mode maps to -1 and leaves the result at the unspecified default.
                        // Mapped values 1 and 2 read the high half of the packed range and 3 the
                        // low half. Any other value logs a failure and returns null instead of an
                        // offset.
                        int modeIndex = mode == null ? -1 : ModeMaps.$SwitchMap$unnamed$Mode[mode.ordinal()];
                        if (modeIndex != -1) {
                            long rangeBits;
                            if (modeIndex != 1 && modeIndex != 2) {
                                if (modeIndex != 3) {
                                    AppLogger.logFailure();
                                    return null;
                                }
                                long packedRange = cachePolicy.getRange().bits;
                                int rangeDefault = ScaleMath.ZERO;
                                rangeBits = packedRange & 4294967295L;
                            } else {
                                long packedRange = cachePolicy.getRange().bits;
                                int rangeDefault = ScaleMath.ZERO;
                                rangeBits = packedRange >> 32;
                            }
                            // Keeps only the low 32 bits of the selected half as the text offset.
                            int rangeOffset = (int) rangeBits;
                            RouteLayer routeLayer = cachePolicy.routeLayer;
                            if (routeLayer != null) {
                                PlanPages pages = routeLayer.getPages();
                                if (pages != null) {
                                    RouteLayer routeLayer2 = cachePolicy.routeLayer;
                                    if (routeLayer2 != null) {
                                        AnnotatedText layerText = routeLayer2.state.text;
                                        if (layerText != null) {
                                            // The offset goes through the layout's toOffset and is
                                            // then clamped to between 0 and the layer text's
                                            // length.
                                            int clamped = MathUtils.clamp(cachePolicy.layout.toOffset(rangeOffset), 0, layerText.text.length());
                                            // The cursor x is the float stored in the high 32 bits
                                            // of the page position for the packed position.
                                            float cursorX = Float.intBitsToFloat((int) (pages.getPosition(packedPosition) >> 32));
                                            PlanLayout planLayout = pages.layout;
                                            TextLayoutInfo textLayoutInfo = planLayout.info;
                                            int lineForOffset = textLayoutInfo.lineForOffset(clamped);
                                            float lineLeft = planLayout.getLineLeft(lineForOffset);
                                            float lineRight = planLayout.getLineRight(lineForOffset);
                                            // Pulls x into the line's horizontal span. Using min
                                            // and max means the order of lineLeft and lineRight
                                            // does not matter.
                                            float coerceIn = MathUtils.coerceIn(cursorX, Math.min(lineLeft, lineRight), Math.max(lineLeft, lineRight));
                                            // A zero size always accepts. Otherwise the pull may
                                            // move x by at most half the width, using integer
                                            // division. For example, with x 150 on a line from 0
                                            // to 100, the move is 50: a width of 120 allows 60 and
                                            // accepts, while a width of 80 allows 40 and rejects,
                                            // leaving the result unspecified.
                                            if (SizeHolder.isEqual(packedSize, 0L)
                                                    || !(Math.abs(cursorX - coerceIn) > (int) (packedSize >> 32) / 2)) {
                                                float lineTop = textLayoutInfo.getLineTop(lineForOffset);
                                                // The vertical centre of the line. For example, top
                                                // 10 and bottom 30 give 20 / 2 + 10 = 20.
                                                float centerY = (textLayoutInfo.getLineBottom(lineForOffset) - lineTop) / 2.0F + lineTop;
                                                // Packs the x bits into the high half and the y bits
                                                // into the low half, masking y so its sign bits do
                                                // not spill into x.
                                                packedResult = (long) Float.floatToRawIntBits(coerceIn) << 32
                                                        | Float.floatToRawIntBits(centerY) & 4294967295L;
                                            }
                                        }
                                    }
                                }
                            }
                        }
                    }
                }
                return new PackedOffset(packedResult);
            default:
                SpanRecord spanRecord = (SpanRecord) first;
                ResourceInfo resourceInfo = (ResourceInfo) second;
                // Default branch: a URL target opens a VIEW intent, and an action target calls its
                // handler's callback if it has a handler.
                LinkTarget linkTarget = (LinkTarget) spanRecord.item;
                if (linkTarget instanceof UrlTarget) {
                    try {
                        String url = ((UrlTarget) linkTarget).url;
                        try {
                            // A missing activity is rewrapped as IllegalArgumentException. The
                            // outer catch then discards it, so a URL with no handling activity
                            // simply does nothing.
                            resourceInfo.context.startActivity(new Intent("android.intent.action.VIEW", Uri.parse(url)));
                        } catch (ActivityNotFoundException e) {
                            throw new IllegalArgumentException(StringFormat.format("Can't open ", url, "."), e);
                        }
                    } catch (IllegalArgumentException ignored) {
                    }
                } else if ((linkTarget instanceof ActionTarget) && (handler = ((ActionTarget) linkTarget).handler) != null) {
                    ((Callback) handler.callback).invoke();
                }
                return unit;
        }
    }
}
