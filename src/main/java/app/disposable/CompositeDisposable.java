package app.disposable;

import io.reactivex.exceptions.CompositeException;
import io.reactivex.internal.util.ExceptionHelper;

import java.util.ArrayList;
import java.util.LinkedList;
import java.util.List;

import io.reactivex.disposables.Disposable;
import io.reactivex.exceptions.Exceptions;
import io.reactivex.internal.disposables.DisposableContainer;
import io.reactivex.internal.functions.ObjectHelper;

/**
 * A disposable container that can hold onto multiple other Disposables.
 */
public final class CompositeDisposable implements Disposable, DisposableContainer {

    /**
     * The list of currently held Disposables, null before the first addition or after termination.
     */
    List<Disposable> disposables;

    /**
     * Indicates this Disposable container is disposed.
     */
    volatile boolean disposed;

    /**
     * Returns true if this container has been disposed.
     *
     * @return {@code true} if this container has been disposed
     */
    @Override
    public boolean isDisposed() {
        return disposed;
    }

    /**
     * Removes the given Disposable from this container and
     * disposes it.
     * <p>If the Disposable was not contained in this container, it is
     * left untouched.
     *
     * @param disposable the Disposable to remove and dispose, not null
     * @return true if the operation was successful
     */
    @Override
    public boolean remove(Disposable disposable) {
        // The item is removed first, so an item that is not held, or a container that is already
        // disposed, leaves it undisposed.
        if (delete(disposable)) {
            disposable.dispose();
            return true;
        }
        return false;
    }

    /**
     * Atomically removes the given Disposable from this container but
     * does not dispose it.
     *
     * @param disposable the Disposable to remove, not null
     * @return true if the Disposable was removed successfully
     */
    @Override
    public boolean delete(Disposable disposable) {
        ObjectHelper.requireNonNull(disposable, "Disposable item is null");
        // The volatile flag is read without the lock to skip locking after disposal. It is read
        // again inside the lock because dispose may run in between.
        if (disposed) {
            return false;
        }
        synchronized (this) {
            if (disposed) {
                return false;
            }

            List<Disposable> set = disposables;
            if (set == null || !set.remove(disposable)) {
                return false;
            }
        }
        return true;
    }

    /**
     * Atomically adds the given Disposable to this container.
     *
     * @param disposable the Disposable to add, not null
     * @return true if the operation was successful
     */
    @Override
    public boolean add(Disposable disposable) {
        ObjectHelper.requireNonNull(disposable, "d is null");
        if (!disposed) {
            synchronized (this) {
                if (!disposed) {
                    List<Disposable> set = disposables;
                    if (set == null) {
                        // The list is created on the first add only.
                        set = new LinkedList<>();
                        disposables = set;
                    }
                    set.add(disposable);
                    return true;
                }
            }
        }
        // An add that arrives after disposal disposes the argument at once and returns false.
        disposable.dispose();
        return false;
    }

    /**
     * Every item is disposed even when earlier ones throw. A single error is rethrown on its own,
     * wrapped if it is checked, and several errors go into one CompositeException.
     */
    void disposeAll(List<Disposable> set) {
        if (set == null) {
            return;
        }
        List<Throwable> errors = null;
        for (Disposable o : set) {
            try {
                o.dispose();
            } catch (Throwable ex) {
                Exceptions.throwIfFatal(ex);
                if (errors == null) {
                    errors = new ArrayList<>();
                }
                errors.add(ex);
            }
        }
        if (errors != null) {
            if (errors.size() == 1) {
                throw ExceptionHelper.wrapOrThrow(errors.get(0));
            }
            throw new CompositeException(errors);
        }
    }

    /**
     * Disposes the Disposables in this container if the container has not been disposed yet.
     */
    @Override
    public void dispose() {
        if (disposed) {
            return;
        }
        List<Disposable> set;
        synchronized (this) {
            if (disposed) {
                return;
            }
            // The flag is set and the list detached under the lock, so only one caller gets the
            // list. The items are then disposed outside the lock.
            disposed = true;
            set = disposables;
            disposables = null;
        }

        disposeAll(set);
    }
}
