package pool;

/**
 * The pool state an object carries; FactoryPools marks it on acquire and release.
 */
public abstract class PoolState {

    /**
     * Volatile, so a release made on one thread is seen by another.
     */
    public static class DefaultPoolState extends PoolState {
        // True while the object sits released in its pool.
        public volatile boolean isReleased;
    }
}
