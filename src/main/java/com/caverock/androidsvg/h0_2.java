package com.caverock.androidsvg;

/**
 * One of the four values w_2's four-value constructor holds; nothing reads more of it here.
 */
public final class h0_2 {
    public final float value;

    public h0_2(float value) {
        this.value = value;
    }
}
