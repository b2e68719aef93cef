// Stands in for androidx.lifecycle.ViewModel: holds a screen's data; when its owner ends it is cleared (scope cancelled, onCleared).
package androidx.lifecycle;

import kotlinx.coroutines.CoroutineScope;
import kotlinx.coroutines.CoroutineScopeKt;
import kotlinx.coroutines.Dispatchers;
import kotlinx.coroutines.SupervisorKt;

public abstract class ViewModel {
    private CoroutineScope mScope;
    private boolean mCleared;

    protected void onCleared() {}

    /**
     * Only the scope is cancelled; ViewModel also closes any added closeables.
     */
    final void clear() {
        CoroutineScope scope;
        synchronized (this) {
            mCleared = true;
            scope = mScope;
        }
        if (scope != null) CoroutineScopeKt.cancel(scope, null);
        onCleared();
    }

    /** The scope behind viewModelScope: made on first use, already cancelled if the view model is cleared. */
    final synchronized CoroutineScope scope() {
        if (mScope == null) {
            mScope = CoroutineScopeKt.CoroutineScope(SupervisorKt.SupervisorJob(null).plus(Dispatchers.getMain().getImmediate()));
            if (mCleared) CoroutineScopeKt.cancel(mScope, null);
        }
        return mScope;
    }
}
