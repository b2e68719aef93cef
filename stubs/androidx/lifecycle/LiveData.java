// Stands in for androidx.lifecycle.LiveData: a value whose observers get each change on the main thread while their owner is at least STARTED.
package androidx.lifecycle;

import android.os.Handler;
import android.os.Looper;

import java.util.ArrayList;
import java.util.LinkedHashMap;
import java.util.Map;

@SuppressWarnings("unchecked")
public abstract class LiveData<T> {
    private static final Object NOT_SET = new Object();

    private final Map<Observer<? super T>, ObserverWrapper> mObservers = new LinkedHashMap<>();
    private final Object mDataLock = new Object();
    private volatile Object mData;
    private Object mPendingData = NOT_SET;
    private int mVersion;
    private final Runnable mPostValueRunnable = () -> {
        Object value;
        synchronized (mDataLock) {
            value = mPendingData;
            mPendingData = NOT_SET;
        }
        setValue((T) value);
    };

    public LiveData(T value) { mData = value; }

    public LiveData() {
        mData = NOT_SET;
        mVersion = -1;
    }

    public void observe(LifecycleOwner owner, Observer<? super T> observer) {
        assertMainThread("observe");
        if (owner.getLifecycle().getCurrentState() == Lifecycle.State.DESTROYED) return;
        ObserverWrapper wrapper = new ObserverWrapper(owner, observer);
        ObserverWrapper existing = mObservers.putIfAbsent(observer, wrapper);
        if (existing != null && existing.mOwner != owner) {
            throw new IllegalArgumentException("Cannot add the same observer with different lifecycles");
        }
        if (existing == null) owner.getLifecycle().addObserver(wrapper);
    }

    public void observeForever(Observer<? super T> observer) {
        assertMainThread("observeForever");
        ObserverWrapper wrapper = new ObserverWrapper(null, observer);
        // An observer that is already bound to an owner is silently kept here, whereas the library
        // throws IllegalArgumentException for it.
        if (mObservers.putIfAbsent(observer, wrapper) == null) wrapper.activeStateChanged(true);
    }

    public void removeObserver(Observer<? super T> observer) {
        assertMainThread("removeObserver");
        ObserverWrapper removed = mObservers.remove(observer);
        if (removed == null) return;
        if (removed.mOwner != null) removed.mOwner.getLifecycle().removeObserver(removed);
        removed.activeStateChanged(false);
    }

    /** Hands the value to the main thread; of several posts before it runs, only the last is set. */
    protected void postValue(T value) {
        boolean postTask;
        synchronized (mDataLock) {
            postTask = mPendingData == NOT_SET;
            mPendingData = value;
        }
        // This posts straight to the main looper; the library goes through ArchTaskExecutor, whose
        // delegate tests can replace so that posts run at once.
        if (postTask) new Handler(Looper.getMainLooper()).post(mPostValueRunnable);
    }

    protected void setValue(T value) {
        assertMainThread("setValue");
        mVersion++;
        mData = value;
        dispatchingValue(null);
    }

    public T getValue() { return mData != NOT_SET ? (T) mData : null; }

    private void dispatchingValue(ObserverWrapper initiator) {
        if (initiator != null) {
            considerNotify(initiator);
        } else {
            for (ObserverWrapper wrapper : new ArrayList<>(mObservers.values())) considerNotify(wrapper);
        }
    }

    private void considerNotify(ObserverWrapper wrapper) {
        if (!wrapper.mActive) return;
        if (!wrapper.shouldBeActive()) {
            wrapper.activeStateChanged(false);
        } else if (wrapper.mLastVersion < mVersion) {
            wrapper.mLastVersion = mVersion;
            wrapper.mObserver.onChanged((T) mData);
        }
    }

    private static void assertMainThread(String methodName) {
        if (Looper.getMainLooper().getThread() != Thread.currentThread()) {
            throw new IllegalStateException("Cannot invoke " + methodName + " on a background thread");
        }
    }

    /** Follows its owner's lifecycle, or is always active without one. */
    private class ObserverWrapper implements LifecycleEventObserver {
        final Observer<? super T> mObserver;
        final LifecycleOwner mOwner;
        boolean mActive;
        int mLastVersion = -1;

        ObserverWrapper(LifecycleOwner owner, Observer<? super T> observer) {
            mOwner = owner;
            mObserver = observer;
        }

        boolean shouldBeActive() { return mOwner == null || mOwner.getLifecycle().getCurrentState().isAtLeast(Lifecycle.State.STARTED); }

        @Override public void onStateChanged(LifecycleOwner source, Lifecycle.Event event) {
            if (mOwner.getLifecycle().getCurrentState() == Lifecycle.State.DESTROYED) {
                removeObserver(mObserver);
            } else {
                activeStateChanged(shouldBeActive());
            }
        }

        /**
         * There is no active-observer count and there are no onActive or onInactive callbacks,
         * which the library calls as the count moves between zero and one.
         */
        void activeStateChanged(boolean newActive) {
            if (newActive == mActive) return;
            mActive = newActive;
            if (mActive) dispatchingValue(this);
        }
    }
}
