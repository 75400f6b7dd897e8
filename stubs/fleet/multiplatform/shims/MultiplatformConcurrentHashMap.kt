/*
 * Stand-in for the maker's own multiplatform concurrent map, which no registry serves: on the JVM it
 * is java.util.concurrent.ConcurrentHashMap.
 */
package fleet.multiplatform.shims

typealias MultiplatformConcurrentHashMap<K, V> = java.util.concurrent.ConcurrentHashMap<K, V>
