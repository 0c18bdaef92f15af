package com.calvevia.app.utils;

import java.util.concurrent.TimeUnit;

import io.reactivex.Observable;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.disposables.Disposable;

/**
 * One countdown at a time, reported on the main thread.
 */
public class RxTimerUtil {
    private static Disposable mDisposable;

    public interface IRxNext {
        void doNext(long number);

        void doComplete();
    }

    /**
     * Counts down from seconds: doNext(seconds) at once, then doNext(seconds - 1) … doNext(1) a
     * second apart, and doComplete after the last second. A new countdown cancels the running one.
     */
    public static void countdown(long seconds, IRxNext next) {
        cancel();
        mDisposable = Observable.intervalRange(0, seconds + 1, 0, 1, TimeUnit.SECONDS)
                .map(i -> seconds - i)
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(left -> {
                    if (left > 0) {
                        next.doNext(left);
                    }
                }, Throwable::printStackTrace, next::doComplete);
    }

    /**
     * Stops the running countdown; its doComplete does not run.
     */
    public static void cancel() {
        if (mDisposable != null && !mDisposable.isDisposed()) {
            mDisposable.dispose();
        }
    }
}
