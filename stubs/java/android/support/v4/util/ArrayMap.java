// Stand-in for the Android support library class android.support.v4.util.ArrayMap.
package android.support.v4.util;

import java.util.Collection;
import java.util.Map;
import java.util.Set;

/** A {@link SimpleArrayMap} that is also a full {@link Map}. */
public class ArrayMap<K, V> extends SimpleArrayMap<K, V> implements Map<K, V> {

    public ArrayMap() {
        super();
    }

    @Override
    public void putAll(Map<? extends K, ? extends V> map) {
        if (map != null && map != this) {
            // A null map is ignored here; ArrayMap throws.
            backing.putAll(map);
        }
    }

    @Override
    public Set<Entry<K, V>> entrySet() {
        return backing.entrySet();
    }

    @Override
    public Set<K> keySet() {
        return backing.keySet();
    }

    @Override
    public Collection<V> values() {
        return backing.values();
    }
}
