package support.pool;

/**
 * Pool status of a {@link FactoryPools.Poolable} object: whether it is back in its pool.
 */
public class PoolMetadata {
    private volatile boolean released;

    public void setReleased(boolean released) {
        this.released = released;
    }

    public boolean isReleased() {
        return released;
    }
}
