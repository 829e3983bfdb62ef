// Stand-in for the image loader's disk cache strategies (kept on the options; nothing is cached on
// disk here).
package com.bumptech.glide.load.engine;

public abstract class DiskCacheStrategy {
    public static final DiskCacheStrategy ALL = new DiskCacheStrategy("ALL") {}, NONE = new DiskCacheStrategy("NONE") {},
            DATA = new DiskCacheStrategy("DATA") {}, RESOURCE = new DiskCacheStrategy("RESOURCE") {},
            AUTOMATIC = new DiskCacheStrategy("AUTOMATIC") {}, DEFAULT = AUTOMATIC;
    private final String name;

    protected DiskCacheStrategy(String name) { this.name = name; }

    @Override
    public String toString() { return name; }
}
