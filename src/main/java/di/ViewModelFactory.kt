/*
 * Factory that returns its one prebuilt view model for any requested class, through an unchecked
 * cast.
 */
package di

import androidx.lifecycle.ViewModel
import androidx.lifecycle.ViewModelProvider

class ViewModelFactory(private val viewModel: ViewModel) : ViewModelProvider.Factory {

    override fun <T : ViewModel> create(modelClass: Class<T>): T = viewModel as T
}
