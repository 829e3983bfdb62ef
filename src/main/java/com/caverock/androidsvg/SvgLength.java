package com.caverock.androidsvg;

/**
 * A length of the vector image code: one of the four values FourValueHolder's four-value
 * constructor holds; nothing reads more of it here.
 */
public final class SvgLength {
    public final float value;

    public SvgLength(float value) {
        this.value = value;
    }
}
