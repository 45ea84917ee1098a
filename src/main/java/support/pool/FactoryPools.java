package support.pool;

import android.util.Log;

import androidx.core.util.Pools;

import java.util.ArrayList;
import java.util.List;

/**
 * Factory methods for constructing commonly used {@link Pools.Pool}s.
 * For all call sites, the reset method that returns the object to the default state is called on
 * an instance before it is returned to the pool.
 *
 */
public final class FactoryPools {

    /**
     * One shared instance serves every type. The unchecked cast in getNoOpResetter holds because
     * reset never uses its argument.
     */
    private static final Resetter<Object> NO_OP_RESETTER =
            new Resetter<Object>() {
                @Override
                public void reset(Object object) {
                    // Do nothing.
                }
            };

    public interface Poolable {
        /**
         * Returns the {@link PoolMetadata} associated with this class. The {@link
         * PoolMetadata} will store the status for resettable pool object.
         */
        PoolMetadata getPoolMetadata();
    }

    /**
     * Poolable objects need no field reset here. ManagedPool still flips their released flag on
     * acquire and release.
     */
    private static <T extends Poolable> Pools.Pool<T> createPoolWithDefaultReset(
            Pools.Pool<T> pool, Factory<T> factory) {
        return createManagedPool(pool, factory, getNoOpResetter());
    }

    private static <T> Pools.Pool<T> createManagedPool(
            Pools.Pool<T> pool, Factory<T> factory, Resetter<T> resetter) {
        return new ManagedPool<>(pool, factory, resetter);
    }

    @SuppressWarnings("unchecked")
    private static <T> Resetter<T> getNoOpResetter() {
        return (Resetter<T>)NO_OP_RESETTER;
    }

    /**
     * Returns a non thread safe {@link Pools.Pool} of the given size for {@link Poolable}s.
     *
     * @param size The number of objects to keep in the pool.
     * @param factory The factory to use to create new objects when the cache is empty.
     * @param <T> The type of object that will be stored in the pool.
     */
    public static <T extends Poolable> Pools.Pool<T> createSimplePool(int size, Factory<T> factory) {
        // Objects beyond size on release are not kept. The pool only caches instances; it never
        // limits how many the factory creates.
        return createPoolWithDefaultReset(
                new Pools.SimplePool<T>(size), factory);
    }

    /**
     * Returns a non thread safe {@link Pools.Pool} of lists that holds up to 20 lists.
     */

    public static <T> Pools.Pool<List<T>> createListPool() {
        return createListPool(20);
    }

    public static <T> Pools.Pool<List<T>> createListPool(int size) {
        // Lists are cleared when released, so an acquired list is always empty.
        return createManagedPool(
                new Pools.SimplePool<List<T>>(size),
                new Factory<List<T>>() {
                    @Override
                    public List<T> create() {
                        return new ArrayList<T>();
                    }
                },
                new Resetter<List<T>>() {
                    @Override
                    public void reset(List<T> object) {
                        object.clear();
                    }
                });
    }

    /**
     * A factory used to create new objects as necessary.
     *
     * @param <T> The type of object that will be created.
     */
    public interface Factory<T> {
        T create();
    }

    /**
     * An interface that can be used to reset objects before they are re-added to a pool.
     *
     * @param <T> The type of object that will be reset.
     */
    public interface Resetter<T> {

        void reset(T object);
    }

    private static final class ManagedPool<T> implements Pools.Pool<T> {

        private final Pools.Pool<T> pool;
        private final Factory<T> factory;
        private final Resetter<T> resetter;

        ManagedPool(Pools.Pool<T> pool, Factory<T> factory, Resetter<T> resetter) {
            this.pool = pool;
            this.factory = factory;
            this.resetter = resetter;
        }

        @Override
        public T acquire() {
            // A null from the backing pool means it is empty, and a new object is built instead.
            T result = pool.acquire();
            if (result == null) {
                result = factory.create();
                // Level 2 is verbose logging.
                if (Log.isLoggable("FactoryPools", 2)) {
                    Log.v("FactoryPools", "Created new " + result.getClass());
                }
            }
            // The released flag is cleared on every acquire, whether the object was reused or
            // newly created.
            if (result instanceof Poolable) {
                ((Poolable)result).getPoolMetadata().setReleased(false /*isReleased*/);
            }
            return result;
        }

        @Override
        public boolean release(T instance) {
            // The flag is set and the object reset before it is offered back to the pool. The
            // reset happens even when the pool is full and refuses it.
            if (instance instanceof Poolable) {
                ((Poolable)instance).getPoolMetadata().setReleased(true /*isReleased*/);
            }
            resetter.reset(instance);
            // Returns false when the backing pool has no room left.
            return pool.release(instance);
        }
    }
}
