// Stand-in for the Firebase component Provider.
package com.google.firebase.inject;

public interface Provider<T> {
    T get();
}
