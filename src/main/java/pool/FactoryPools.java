package pool;

import android.util.Log;

import androidx.core.util.Pools;

public final class FactoryPools {
    /**
     * Shared resetter that leaves released objects as they are. Its reset never uses its argument,
     * so it can be cast to a Resetter of any type.
     */
    public static final Resetter<Object> NO_OP_RESETTER = new Resetter<Object>() {
        @Override
        public void reset(Object object) {
            // Do nothing.
        }
    };

    /**
     * Implemented by objects whose pool state is updated when they are acquired from
     * or released to a pool created by {@link FactoryPools#create(int, Factory)}.
     */
    public interface Poolable {
        /**
         * FactoryPool casts the returned state to PoolState.DefaultPoolState, so any other
         * PoolState type makes acquire and release throw ClassCastException.
         */
        PoolState getPoolState();
    }

    /**
     * Public API for a factory class that creates new instances of the managed objects.
     *
     * @param <T> The type of object that will be managed by the returned pool.
     */
    public interface Factory<T> {
        /**
         * Returns a new instance of the managed objects.
         */
        T newInstance();
    }

    /**
     * Public API for a class that resets managed objects when they are released to the pool.
     *
     * @param <T> The type of object that will be managed by the returned pool.
     */
    public interface Resetter<T> {
        /**
         * Called when an object is released, before it is re-used.
         *
         * @param object The object to reset.
         */
        void reset(T object);
    }

    /**
     * The unchecked cast of NO_OP_RESETTER cannot fail at use, because reset ignores its argument.
     */
    @SuppressWarnings("unchecked")
    public static <T extends Poolable> Pools.Pool<T> create(
            int maxPoolSize, Factory<T> factory) {
        // Backed by a synchronized pool, so acquire and release may be called from several
        // threads. At most maxPoolSize idle instances are kept.
        return new FactoryPool<T>(new Pools.SynchronizedPool<T>(maxPoolSize), factory,
                (Resetter<T>) (Resetter<?>) NO_OP_RESETTER);
    }

    /**
     * Pool that makes a new instance with the factory whenever the wrapped pool has no idle one,
     * so acquire does not return null unless the factory does.
     */
    public static final class FactoryPool<T> implements Pools.Pool<T> {
        public final Factory<T> factory;
        public final Resetter<T> resetter;
        public final Pools.Pool<T> pool;

        public FactoryPool(
                Pools.Pool<T> pool, Factory<T> factory, Resetter<T> resetter) {
            this.pool = pool;
            this.factory = factory;
            this.resetter = resetter;
        }

        @Override
        public T acquire() {
            // Null here only means no idle instance is available.
            T result = pool.acquire();
            if (result == null) {
                result = factory.newInstance();
                if (Log.isLoggable("FactoryPools", Log.VERBOSE)) {
                    Log.v("FactoryPools", "Created new " + result.getClass());
                }
            }
            // Marks the instance as in use. Only Poolable objects carry this flag.
            if (result instanceof Poolable) {
                ((PoolState.DefaultPoolState) ((Poolable) result).getPoolState()).isReleased = false;
            }
            return result;
        }

        @Override
        public boolean release(T instance) {
            if (instance instanceof Poolable) {
                ((PoolState.DefaultPoolState) ((Poolable) instance).getPoolState()).isReleased = true;
            }
            // The instance is reset before it goes back to the inner pool. If that pool is full,
            // release returns false and the instance is dropped, already flagged and reset.
            resetter.reset(instance);
            return pool.release(instance);
        }
    }
}
