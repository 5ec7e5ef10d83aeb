/*
 * Checks named shared preferences for data, looking either at specific keys or, when given the
 * AllKeys marker, at any entry, only after the precondition passes.
 */
package unnamed

import android.content.Context
import android.content.SharedPreferences

/** 判斷是否存在使用者偏好設定資料。 */
class PreferenceKeyChecker(
    context: Context,
    prefsName: String,
    keys: Set<String>,
    private val precondition: RequestCallback,
    private val fallback: FallbackStore
) {
    private val context = context

    private val prefs: SharedPreferences by lazy { this.context.getSharedPreferences(this.prefsName, Context.MODE_PRIVATE) }

    private val prefsName = prefsName
    /**
     * This is an identity check, so only the marker instance itself means any key.
     */
    private val keys: Set<String>? = if (keys === AllKeys.marker) null else keys.toSet()

    suspend fun checkKeysPresent(data: Any?): Boolean {
        return if (!precondition.shouldRun(data)) false else if (keys == null) prefs.all.isNotEmpty() else keys.any(prefs::contains)
    }
}
