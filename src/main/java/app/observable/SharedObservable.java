/*
 * Shares one upstream among observers: refCount connects it on the first subscriber and
 * disconnects when the last leaves.
 */
package app.observable;

import io.reactivex.plugins.RxJavaPlugins;
import io.reactivex.internal.operators.observable.ObservableRefCount;
import io.reactivex.Observable;
import io.reactivex.observables.ConnectableObservable;

import io.reactivex.disposables.Disposable;
import io.reactivex.functions.Consumer;

public abstract class SharedObservable<T> extends ConnectableObservable<T> {

  public Observable<T> refCount() {
    // onAssembly lets a hook registered in RxJavaPlugins wrap or replace the operator.
    return RxJavaPlugins.onAssembly(new ObservableRefCount<T>(this));

  }

  public abstract void connect(Consumer<? super Disposable> observer);

}
