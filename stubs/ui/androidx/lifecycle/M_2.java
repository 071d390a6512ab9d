/* Stand-in for lifecycle's viewModelScope under the name `androidx.lifecycle.M_2.j`. */
package androidx.lifecycle;

import kotlinx.coroutines.CoroutineScope;

public final class M_2 {
    public static CoroutineScope j(ViewModel viewModel) { return ViewModelKt.getViewModelScope(viewModel); }
}
