// Stand-in for the image loader's data source: where a loaded resource came from.
package e.b.a.l;

public enum a {
    LOCAL, REMOTE, DATA_DISK_CACHE, RESOURCE_DISK_CACHE, MEMORY_CACHE
}
