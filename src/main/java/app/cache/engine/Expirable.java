package app.cache.engine;

/**
 * Something a TimeoutThread ends when its time runs out before it is released.
 */
public interface Expirable {
    void expire();
}
