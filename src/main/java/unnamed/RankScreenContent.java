/*
 * Fills a lazy list for a ranking screen when invoked with a ComposerScope: one header item, one
 * row per entry in items, then one footer item, in that order. The header gets the image holder,
 * period, context, language and header callback; rows get the list, period, language, item data
 * map and item action; the footer gets the footer flag and both footer callbacks. It only
 * registers items and returns Unit; nothing is drawn during this call.
 */
package unnamed;

import android.content.Context;

import java.util.List;
import java.util.Map;

public final class RankScreenContent implements ActionCallback {
    public final Context context;
    public final Callback headerCallback;
    public final ActionCallback onItemAction;
    public final boolean footerFlag;
    public final Callback footerAction;
    public final Callback footerSecondaryAction;
    public final SiteLanguage language;
    public final Map itemData;
    public final List items;
    public final ImageHolder imageHolder;
    public final RankPeriod period;

    public RankScreenContent(List list, ImageHolder imageHolder, RankPeriod rankPeriod, Context context, SiteLanguage siteLanguage, Callback callback, Map map, ActionCallback actionCallback, boolean z, Callback callback2, Callback callback3) {
        this.items = list;
        this.imageHolder = imageHolder;
        this.period = rankPeriod;
        this.context = context;
        this.language = siteLanguage;
        this.headerCallback = callback;
        this.itemData = map;
        this.onItemAction = actionCallback;
        this.footerFlag = z;
        this.footerAction = callback2;
        this.footerSecondaryAction = callback3;
    }

    @Override
    public final Object invoke(Object obj) {
        ComposerScope lazyListScope = (ComposerScope) obj;
        // Fails at once with a NullPointerException when no scope is given.
        lazyListScope.getClass();
        RankPeriod rankPeriod = this.period;
        SiteLanguage siteLanguage = this.language;
        TimetableContent2 timetableContent2 = new TimetableContent2(this.imageHolder, rankPeriod, this.context, siteLanguage, this.headerCallback);
        // The fixed keys "rank-header" and "rank-footer" keep these two single items apart from
        // the rows.
        ComposerScope.addItem(lazyListScope, "rank-header", new ComposableLambda(1288823164, true, timetableContent2), 2);
        EventHandler eventHandler = new EventHandler((byte) 21);
        List list = this.items;
        // Row count is items.size(), so an empty list adds no rows and leaves just header and
        // footer; the same list backs all three lambdas.
        lazyListScope.addItems(list.size(), new IndexedLambda(eventHandler, list, (byte) 13), new ListLambda(list, (byte) 7), new ComposableLambda(802480018, true, new RankRowContent(list, rankPeriod, siteLanguage, this.itemData, this.onItemAction)));
        ComposerScope.addItem(lazyListScope, "rank-footer", new ComposableLambda(910644851, true, new RankFooterContent(this.footerFlag, this.footerAction, this.footerSecondaryAction)), 2);
        return Unit.INSTANCE;
    }
}
