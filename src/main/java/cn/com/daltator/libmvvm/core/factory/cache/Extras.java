/*
 * Defines a key-value cache and a factory that builds one per purpose code. MapExtras keeps a
 * HashMap behind the instance's own lock, so each single call is atomic. A get followed by a put
 * is not atomic unless the caller holds a lock across both.
 */
package cn.com.daltator.libmvvm.core.factory.cache;

import java.util.HashMap;
import java.util.Map;

/**
 * 键值缓存；CacheFactory 按用途创建缓存实例
 */
public interface Extras<K, V> {

    /**
     * Returns null both for an absent key and for a key stored with a null value.
     */
    V get(K key);

    /**
     * Returns the value previously stored under the key, or null if there was none.
     */
    V put(K key, V value);

    V remove(K key);

    void clear();

    /** 缓存用途 */
    int TYPE_EXTRAS = 0;
    int TYPE_RETROFIT_SERVICE = 1;

    interface CacheFactory {
        <K, V> Extras<K, V> build(int type);
    }

    /** 基于 HashMap 的实现 */
    final class MapExtras<K, V> implements Extras<K, V> {
        private final Map<K, V> map = new HashMap<>();

        @Override
        public synchronized V get(K key) {
            return map.get(key);
        }

        @Override
        public synchronized V put(K key, V value) {
            return map.put(key, value);
        }

        @Override
        public synchronized V remove(K key) {
            return map.remove(key);
        }

        @Override
        public synchronized void clear() {
            map.clear();
        }
    }
}
