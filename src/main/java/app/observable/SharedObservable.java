package app.observable;

import plugins.ObservablePlugins;
import io.reactivex.internal.operators.observable.ObservableRefCount;
import io.reactivex.Observable;

import network.RetrofitProvider;
import prefs.PrefsHelper;

public abstract class SharedObservable<T> extends Observable<T> {

  /**
   * Each call builds a new ObservableRefCount and passes it through the assembly hook.
   */
  public Observable<T> refCount() {
    return ObservablePlugins.onAssembly(new ObservableRefCount<T>(this));

  }

  public abstract void connect(PrefsHelper<? super RetrofitProvider> observer);

}
