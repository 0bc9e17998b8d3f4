// Stand-in for the Android support library class android.support.v4.util.Pools.
package android.support.v4.util;

/** Small object pools that keep released instances for later reuse. */
public final class Pools {

    private Pools() {
    }

    /** A pool of reusable objects. */
    public interface Pool<T> {

        /** Returns a pooled instance, or null when the pool is empty. */
        T acquire();

        /** Puts an instance back; returns false when the pool is already full. */
        boolean release(T instance);
    }

    /** A fixed-capacity pool; not thread safe. */
    public static class SimplePool<T> implements Pool<T> {
        private final Object[] items;
        private int count;

        public SimplePool(int maxPoolSize) {
            if (maxPoolSize <= 0) {
                throw new IllegalArgumentException("The max pool size must be > 0");
            }
            items = new Object[maxPoolSize];
        }

        @Override
        @SuppressWarnings("unchecked")
        public T acquire() {
            if (count == 0) {
                return null;
            }
            count--;
            T result = (T) items[count];
            items[count] = null;
            return result;
        }

        @Override
        public boolean release(T instance) {
            for (int i = 0; i < count; i++) {
                if (items[i] == instance) {
                    throw new IllegalStateException("Already in the pool!");
                }
            }
            if (count == items.length) {
                return false;
            }
            items[count++] = instance;
            return true;
        }
    }

    /** A fixed-capacity pool whose operations are synchronized. */
    public static class SynchronizedPool<T> extends SimplePool<T> {
        private final Object lock = new Object();

        public SynchronizedPool(int maxPoolSize) {
            super(maxPoolSize);
        }

        @Override
        public T acquire() {
            synchronized (lock) {
                return super.acquire();
            }
        }

        @Override
        public boolean release(T instance) {
            synchronized (lock) {
                return super.release(instance);
            }
        }
    }
}
