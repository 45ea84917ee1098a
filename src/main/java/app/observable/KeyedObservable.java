/*
 * An Observable base whose subclasses supply a final key once, at construction.
 */
package app.observable;

import io.reactivex.Observable;

public abstract class KeyedObservable<K, T> extends Observable<T> {

  final K key;

  protected KeyedObservable(K key) {
    super();
    this.key = key;
  }

}
