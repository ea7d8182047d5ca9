// Stand-in for Play services' Task (not served here): a task that has already succeeded.
package com.google.android.gms.tasks;

public final class Task<T> {
    private final T result;

    public Task(T result) {
        this.result = result;
    }

    public boolean isSuccessful() {
        return true;
    }

    public T getResult() {
        return result;
    }

    public Task<T> addOnCompleteListener(OnCompleteListener<T> listener) {
        // The listener runs at once on the caller's thread, whereas Play services posts it to the
        // main thread.
        listener.onComplete(this);
        return this;
    }
}
