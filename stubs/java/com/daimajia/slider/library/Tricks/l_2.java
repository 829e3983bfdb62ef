// Stand-in for an easing step: c(fraction, offset) gives the eased fraction; this base leaves it
// unchanged, subclasses give their own curve.
package com.daimajia.slider.library.Tricks;

public class l_2 {
    public final Object owner;

    public l_2(Object owner) { this.owner = owner; }

    public float c(float fraction, float offset) { return fraction; }
}
