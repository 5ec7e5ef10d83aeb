/*
 * Runs once per list position when composer.Q accepts the flag word built below, and otherwise
 * calls composer.T(). On the accepting path it reads the StationEntry at the given index from
 * items and renders it through Coroutines.renderItem, passing the id and name of the shared
 * StationDetail, the flag and the content callback.
 */
package unnamed;

import java.util.ArrayList;

public final class ConditionalContent implements ReportFunction {
	public final ArrayList items;
	public final StationDetail info;
	public final boolean flag;
	public final ReportFunction content;

	public ConditionalContent(ArrayList arrayList, StationDetail stationDetail, boolean z, ReportFunction reportFunction) {
		this.items = arrayList;
		this.info = stationDetail;
		this.flag = z;
		this.content = reportFunction;
	}

	@Override
	public final Object invoke(Object obj, Object obj2, Object obj3, Object obj4) {
		int i;
		ItemScope scope = (ItemScope) obj;
		int intValue = ((Number) obj2).intValue();
		Composer composer = (Composer) obj3;
		int intValue2 = ((Number) obj4).intValue();
		if ((intValue2 & 6) == 0) {
			i = intValue2 | (composer.f(scope) ? 4 : 2);
		} else {
			i = intValue2;
		}
		// Bits 0x30 are filled from the index only when the caller left them clear, in the same
		// way bits 6 are filled from the scope above.
		if ((intValue2 & 0x30) == 0) {
			i |= composer.d(intValue) ? 32 : 16;
		}
		if (composer.Q(i & 1, (i & 147) != 146)) {
			// ArrayList.get throws IndexOutOfBoundsException if the index lies outside items.
			StationEntry entry = (StationEntry) this.items.get(intValue);
			composer.Z(-612519233);
			StationDetail stationDetail = this.info;
			int i2 = this.info.id;
			String str = stationDetail.name;
			Coroutines.renderItem(entry, i2, str, this.flag, this.content, composer, 0);
			composer.q(false);
		} else {
			composer.T();
		}
		return Unit.a;
	}
}
