// Stand-in for the Android support library class android.support.v4.util.SimpleArrayMap.
package android.support.v4.util;

import java.util.LinkedHashMap;
import java.util.Map;

/** A key/value map that keeps insertion order, backed by a {@link LinkedHashMap}. */
public class SimpleArrayMap<K, V> {
    /**
     * Insertion-ordered here. The support library keeps keys in arrays sorted by hash code, so its
     * iteration order differs.
     */
    final LinkedHashMap<K, V> backing;

    public SimpleArrayMap() {
        backing = new LinkedHashMap<>();
    }

    public void clear() {
        backing.clear();
    }

    public boolean containsKey(Object key) {
        return backing.containsKey(key);
    }

    public boolean containsValue(Object value) {
        return backing.containsValue(value);
    }

    public V get(Object key) {
        return backing.get(key);
    }

    public boolean isEmpty() {
        return backing.isEmpty();
    }

    public V put(K key, V value) {
        return backing.put(key, value);
    }

    public void putAll(SimpleArrayMap<? extends K, ? extends V> array) {
        // Null is ignored here; the support library reads the argument's size and would throw.
        if (array != null && array != this) {
            backing.putAll(array.backing);
        }
    }

    public V remove(Object key) {
        return backing.remove(key);
    }

    public int size() {
        return backing.size();
    }

    @Override
    public boolean equals(Object object) {
        if (this == object) {
            return true;
        }
        if (object instanceof SimpleArrayMap) {
            return backing.equals(((SimpleArrayMap<?, ?>) object).backing);
        }
        if (object instanceof Map) {
            return backing.equals(object);
        }
        return false;
    }

    @Override
    public int hashCode() {
        return backing.hashCode();
    }

    @Override
    public String toString() {
        return backing.toString();
    }
}
