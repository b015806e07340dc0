/*
 * Creates view models by finding the requested class among the initializers passed to the
 * constructor.
 */
package viewmodel

import androidx.lifecycle.ViewModel
import androidx.lifecycle.ViewModelProvider

class ViewModelFactory(
    vararg initializers: ViewModelInitializer<*>
) : ViewModelProvider.Factory {

    val initializers = initializers

    override fun b(modelClass: Class<*>, extras: MutableExtras): ViewModel {
        var viewModel: ViewModel? = null
        // Every initializer is checked, so with duplicate classes the last match wins; the class
        // must match exactly, and no match throws.
        for (value in initializers) {
            if (value.viewModelClass == modelClass) {
                viewModel = value.initializer(extras) as ViewModel?
            }
        }
        return viewModel ?: throw IllegalArgumentException("No initializer set for given class ${modelClass.name}")
    }
}
