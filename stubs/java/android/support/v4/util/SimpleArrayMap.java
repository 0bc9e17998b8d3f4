// Stand-in for the Android support library class android.support.v4.util.SimpleArrayMap.
package android.support.v4.util;

import java.util.Iterator;
import java.util.LinkedHashMap;
import java.util.Map;

/**
 * A key/value map that keeps insertion order and allows access by index. Backed by a
 * {@link LinkedHashMap}; index access walks the entries.
 */
public class SimpleArrayMap<K, V> {
    final LinkedHashMap<K, V> backing;

    public SimpleArrayMap() {
        backing = new LinkedHashMap<>();
    }

    public SimpleArrayMap(int capacity) {
        backing = new LinkedHashMap<>(Math.max(capacity, 0));
    }

    public SimpleArrayMap(SimpleArrayMap<K, V> map) {
        this();
        if (map != null) {
            putAll(map);
        }
    }

    public void clear() {
        backing.clear();
    }

    public void ensureCapacity(int minimumCapacity) {
        // Nothing to do: the backing map grows by itself.
    }

    public boolean containsKey(Object key) {
        return backing.containsKey(key);
    }

    public boolean containsValue(Object value) {
        return backing.containsValue(value);
    }

    public int indexOfKey(Object key) {
        int index = 0;
        for (K k : backing.keySet()) {
            if (k == null ? key == null : k.equals(key)) {
                return index;
            }
            index++;
        }
        return -1;
    }

    public V get(Object key) {
        return backing.get(key);
    }

    public K keyAt(int index) {
        return entryAt(index).getKey();
    }

    public V valueAt(int index) {
        return entryAt(index).getValue();
    }

    public V setValueAt(int index, V value) {
        return entryAt(index).setValue(value);
    }

    public V removeAt(int index) {
        Iterator<Map.Entry<K, V>> it = iteratorAt(index);
        V old = it.next().getValue();
        it.remove();
        return old;
    }

    public boolean isEmpty() {
        return backing.isEmpty();
    }

    public V put(K key, V value) {
        return backing.put(key, value);
    }

    public void putAll(SimpleArrayMap<? extends K, ? extends V> array) {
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

    private Map.Entry<K, V> entryAt(int index) {
        return iteratorAt(index).next();
    }

    private Iterator<Map.Entry<K, V>> iteratorAt(int index) {
        if (index < 0 || index >= backing.size()) {
            throw new ArrayIndexOutOfBoundsException(index);
        }
        Iterator<Map.Entry<K, V>> it = backing.entrySet().iterator();
        for (int i = 0; i < index; i++) {
            it.next();
        }
        return it;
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
