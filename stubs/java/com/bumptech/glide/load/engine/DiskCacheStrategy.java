// Stand-in for the image loader's disk cache strategies (kept on the options; nothing is cached on
// disk here). a..e are the short names of ALL, NONE, DATA, RESOURCE and AUTOMATIC; the constants
// are of the short-named type n_2.
package com.bumptech.glide.load.engine;

public abstract class DiskCacheStrategy {
    public static final n_2 ALL = new n_2("ALL"), NONE = new n_2("NONE"), DATA = new n_2("DATA"),
            RESOURCE = new n_2("RESOURCE"), AUTOMATIC = new n_2("AUTOMATIC"), DEFAULT = AUTOMATIC;
    public static final n_2 a = ALL, b = NONE, c = DATA, d = RESOURCE, e = AUTOMATIC;
    private final String name;

    protected DiskCacheStrategy(String name) { this.name = name; }

    @Override
    public String toString() { return name; }
}
