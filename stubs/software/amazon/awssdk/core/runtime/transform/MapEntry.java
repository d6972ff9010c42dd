// Stand-in runtime (stubs/): written for this library from what its readers call.
package software.amazon.awssdk.core.runtime.transform;

import java.util.Map;

/**
 * A map entry filled in as its key and value are read; either side stays null until set.
 */
public class MapEntry<K, V> implements Map.Entry<K, V> {

    private K key;
    private V value;

    @Override
    public K getKey() {
        return key;
    }

    public K setKey(K key) {
        K previous = this.key;
        this.key = key;
        return previous;
    }

    @Override
    public V getValue() {
        return value;
    }

    @Override
    public V setValue(V value) {
        V previous = this.value;
        this.value = value;
        return previous;
    }
}
