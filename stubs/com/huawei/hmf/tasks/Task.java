/*
 * Stand-in for Huawei Mobile Services (not the SDK): a result that completes once, with a value or an
 * exception; each listener fires once, whether added before or after completion.
 */
package com.huawei.hmf.tasks;

import java.util.ArrayList;
import java.util.List;

public class Task<T> {
    private boolean complete;
    private T result;
    private Exception exception;
    private final List<OnSuccessListener<T>> successListeners = new ArrayList<>();
    private final List<OnFailureListener> failureListeners = new ArrayList<>();

    public boolean isComplete() {
        return complete;
    }

    public boolean isSuccessful() {
        return complete && exception == null;
    }

    public Exception getException() {
        return exception;
    }

    /**
     * Public here, so a caller completes the task directly and listeners run at once on that
     * thread; in the library, Task is abstract and is completed through TaskCompletionSource.
     */
    public void setResult(T value) {
        result = value;
        complete = true;
        for (OnSuccessListener<T> listener : successListeners) {
            listener.onSuccess(value);
        }
    }

    public void setException(Exception e) {
        exception = e;
        complete = true;
        for (OnFailureListener listener : failureListeners) {
            listener.onFailure(e);
        }
    }

    public Task<T> addOnSuccessListener(OnSuccessListener<T> listener) {
        if (!complete) {
            successListeners.add(listener);
        } else if (exception == null) {
            listener.onSuccess(result);
        }
        return this;
    }

    public Task<T> addOnFailureListener(OnFailureListener listener) {
        if (!complete) {
            failureListeners.add(listener);
        } else if (exception != null) {
            listener.onFailure(exception);
        }
        return this;
    }
}
