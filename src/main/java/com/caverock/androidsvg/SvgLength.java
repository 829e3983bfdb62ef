package com.caverock.androidsvg;

/**
 * One of the four values FourValueHolder's four-value constructor holds; nothing reads more of it here.
 */
public final class SvgLength {
    public final float value;

    public SvgLength(float value) {
        this.value = value;
    }
}
