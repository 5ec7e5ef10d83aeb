/*
 * Holds observable state for a multi-step flow in MutableState2 cells, plus a plain request
 * counter. advanceFlow clears the selections and then records a pending flow and a confirmed
 * route. resetPending drops them again, and each of these two steps increments retryCount.
 * startLoading records a selected item and, while no loading value is set, publishes a numbered
 * PageState. findAmount reads a value from currentFlow only when nothing is pending, selected or
 * given a payment status.
 */
package unnamed;

import java.util.List;

public final class FlowStateHolder {

    public final PointerState requestBuffer = new PointerState();
    public final MutableState2 pendingResult = MutableStates.of(null);
    public final MutableState2 errorState = MutableStates.of(null);
    public final MutableState2 loadingState = MutableStates.of(null);
    public final Counter scrollPosition = new Counter(0);
    public final MutableState2 searchQuery = MutableStates.of(null);
    /**
     * Starts as an empty list; resetAll and advanceFlow set it back to EmptyList.
     */
    public final MutableState2 selectedFilter = MutableStates.of((Object) EmptyList.INSTANCE);
    public final MutableState2 selectedItem = MutableStates.of(null);
    public final MutableState2 currentFlow = MutableStates.of(new ImageRequest2(null, null, CacheStrategy.NOW, 0, 0, ImageScale.CASH));
    public final MutableState2 pendingFlow = MutableStates.of(null);
    public final MutableState2 pendingRoute = MutableStates.of(null);
    public final MutableState2 confirmedRoute = MutableStates.of(null);
    public final MutableState2 paymentStatus = MutableStates.of(null);
    public final MutableState2 retryCount = MutableStates.of(0);
    public final MutableState2 pageState = MutableStates.of(null);
    /**
     * A plain int, not state-backed; only startLoading increments it, to number new PageState
     * values.
     */
    public int requestCounter;

    public FlowStateHolder() {
    }

    /**
     * Does nothing when no flow is pending; otherwise it clears the pending flow and the confirmed
     * route and raises retryCount, for example from 2 to 3.
     */
    public final void resetPending() {
        ImageRequest2 pending = (ImageRequest2) this.pendingFlow.getValue();
        if (pending == null) return;
        this.pendingFlow.setValue(null);
        setConfirmedRoute(null);
        this.retryCount.setValue(getRetryCount() + 1);
    }

    public final void resetAll() {
        // Runs first, so a pending flow still counts toward retryCount before the remaining fields
        // are cleared.
        resetPending();
        clearErrors();
        EmptyList empty = EmptyList.INSTANCE;
        this.selectedFilter.setValue(empty);
        this.selectedItem.setValue(null);
        this.pendingRoute.setValue(null);
        setConfirmedRoute(null);
        setPaymentStatus(null);
        this.searchQuery.setValue(null);
        setErrorState(null);
        ImageRequest2 confirmed = getCurrentFlow();
        // currentFlow is rebuilt through ImageRequest2.copy from its present value rather than
        // replaced with a new request.
        ImageRequest2 req = ImageRequest2.copy(confirmed, null, null, null, 0, 0, null, 60);
        this.currentFlow.setValue(req);
        setPageState(null);
    }

    /**
     * Clears the loading and error values; pageState is cleared only when its trigger is a
     * PageError, so a page raised with PageTrigger stays.
     */
    public final void clearErrors() {
        this.loadingState.setValue(null);
        setErrorState(null);
        PageState page = (PageState) this.pageState.getValue();
        Object trigger = null;
        if (page != null) {
            trigger = page.trigger;
        }
        if (trigger instanceof PageError) {
            setPageState(null);
        }
    }

    public final void startLoading(RoutePlanSnapshot item) {
        this.selectedItem.setValue(item);
        setPaymentStatus(null);
        this.searchQuery.setValue(null);
        PointerState pointerState = this.requestBuffer;
        // Resets requestBuffer to timestamp 0 and index Integer.MIN_VALUE before the new selection
        // is used.
        pointerState.timestamp = 0L;
        pointerState.index = Integer.MIN_VALUE;
        // A new PageState is issued only while loadingState is null; requestCounter is
        // pre-incremented, so the first page carries 1.
        if ((Integer) this.loadingState.getValue() == null) {
            int trackRequest = ++this.requestCounter;
            setPageState(new PageState(trackRequest, PageTrigger.INSTANCE));
        }
    }

    public final RoutePlanSnapshot getSelectedItem() {
        return (RoutePlanSnapshot) this.selectedItem.getValue();
    }

    public final Integer findAmount() {
        ImageRequest2 pending = (ImageRequest2) this.pendingFlow.getValue();
        // Returns null while a flow is pending, an item is selected or a payment status is
        // present.
        if (pending != null || getSelectedItem() != null || getPaymentStatus() != null) {
            return null;
        }
        boolean flowNull = getCurrentFlow().first == null;
        boolean flowBNull = getCurrentFlow().second == null;
        // Exactly one of first and second must be set, otherwise the result is null: first null
        // and second 5 gives 5, first 3 and second null gives 3, and both set gives null.
        if (flowNull == flowBNull) {
            return null;
        }
        Integer flowAValue = getCurrentFlow().first;
        if (flowAValue == null) {
            return getCurrentFlow().second;
        }
        return flowAValue;
    }

    public final ImageRequest2 getCurrentFlow() {
        return (ImageRequest2) this.currentFlow.getValue();
    }

    public final List getFilters() {
        return (List) this.selectedFilter.getValue();
    }

    public final int getRetryCount() {
        return ((Number) this.retryCount.getValue()).intValue();
    }

    public final PaymentStatus getPaymentStatus() {
        return (PaymentStatus) this.paymentStatus.getValue();
    }

    public final void advanceFlow(ImageRequest2 flow, ImageRequest2 amount) {
        // Throws NullPointerException when amount is null, before any state is changed.
        amount.getClass();
        clearErrors();
        EmptyList empty = EmptyList.INSTANCE;
        this.selectedFilter.setValue(empty);
        this.selectedItem.setValue(null);
        this.pendingRoute.setValue(null);
        setConfirmedRoute(null);
        setPaymentStatus(null);
        this.searchQuery.setValue(null);
        setErrorState(null);
        setPageState(null);

        // The pending flow and the confirmed route are written after the clearing above, so they
        // survive it; retryCount then goes up by one.
        this.pendingFlow.setValue(flow);
        setConfirmedRoute(amount);
        this.retryCount.setValue(getRetryCount() + 1);
    }

    public final void setPageState(PageState page) {
        this.pageState.setValue(page);
    }

    public final void setErrorState(Integer error) {
        this.errorState.setValue(error);
    }

    public final void setConfirmedRoute(ImageRequest2 route) {
        this.confirmedRoute.setValue(route);
    }

    public final void setPaymentStatus(PaymentStatus status) {
        this.paymentStatus.setValue(status);
    }
}
