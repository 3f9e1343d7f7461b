/*
 * Looks up a ViewModel of type T in Compose, from the composition's current ViewModelStoreOwner
 * unless one is passed, and stores it under the given key.
 */
package ru.evtatia.sdk.two_fa.exception

import androidx.compose.runtime.Composable
import androidx.lifecycle.ViewModel
import androidx.lifecycle.ViewModelProvider
import androidx.lifecycle.ViewModelStoreOwner
import androidx.lifecycle.viewmodel.compose.LocalViewModelStoreOwner

@Composable
internal inline fun <reified T : ViewModel> viewModel(
    key: String,
    viewModelStoreOwner: ViewModelStoreOwner =
        checkNotNull(LocalViewModelStoreOwner.current) {
            "CompositionLocal LocalViewModelStoreOwner not present"
        },
    viewModelFactory: () -> ViewModelProvider.Factory,
): T {
    // The factory lambda runs on every call, even when the store already holds the ViewModel.
    val vmProvider = ViewModelProvider(
        viewModelStoreOwner.viewModelStore,
        viewModelFactory(),
    )
    // The same key returns the stored instance, and a new key creates another one.
    return vmProvider[key, T::class.java]
}
