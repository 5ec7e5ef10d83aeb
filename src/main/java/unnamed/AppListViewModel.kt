/*
 * Holds the state of a list screen and fills it in loadApps, which loads City items on the IO
 * dispatcher and publishes them to the windowSize state. While building the list, loadApps swaps
 * in a label from labelOverrides, matched by the item's source id. When the view model is cleared,
 * onCleared cancels the loader's job; a null loader is skipped.
 */
package unnamed

import android.content.Context

class AppListViewModel : BaseViewModel() {
    val loadState: StateHolder = StateUtils.mutableState(LoadState.Loading)
    var loader: LoaderHandle? = null
    var searchJob: Deferred? = null
    val eventBus = MultiRoleHolder(3)
    val channel = FlowStateHolder()
    val selection: SelectionHolder = SelectionHolder().also { it.state = StateUtils.mutableState(null) }
    val repository: AppRepository = run {
        val scope = MetroHelpers.scopeOf(this)
        val handler = WindowSize(23)
        AppRepository().also {
            it.scope = scope
            it.handler = handler
            it.primaryState = StateUtils.mutableState(null)
            it.secondaryState = StateUtils.mutableState(null)
            it.tertiaryState = StateUtils.mutableState(null)
        }
    }

    val windowSize: StateHolder = StateUtils.mutableState(EmptyItems.instance)
    /**
     * Keyed by source id; loadApps only reads it, so an empty map leaves every item unchanged.
     */
    val labelOverrides = LinkedHashMap<String, String>()

    override fun onCleared() {
        loader?.job()?.cancel()
    }

    suspend fun loadApps(context: Context) {
        val parser = LanguageParser.instance
        val applicationContext = context.applicationContext
        val iterable = CoroutineLaunch.runWith(
            IoDispatcher.instance,
            CityDataLoader(applicationContext, null, 1),
        ) as List<City>
        val list = ArrayList<City>(CollectionUtil.sizeOrDefault(iterable, 10))
        for (city in iterable) {
            val source = city.source
            val labels = city.labels
            val label = labelOverrides[source.id]
            var item = city
            // Apply a stored label only if the item still offers it.
            if (label != null && labels.contains(label)) {
                val itemSource = city.source
                val selected = city.selected
                // Only the label changes; source, selected and labels are kept. For example, with
                // labels [A, B] an override B yields a copy labelled B, while an override C keeps
                // the item as is.
                item = City(itemSource, label, selected, labels)
            }
            list.add(item)
        }
        // The list is assigned once, after the loop, so the state never holds a half-built list.
        windowSize.value = list
    }
}
