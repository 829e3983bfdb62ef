package com.google.common.collect;

import androidx.media3.extractor.text.CuesWithTiming;

import java.util.ArrayList;
import java.util.List;

/**
 * The app's own subtitle output, kept under this short name by its caller (not part of the library
 * whose package it shares): it keeps the cues a subtitle parser hands out, in order.
 */
public final class w0_2 {
    public final List<CuesWithTiming> cues = new ArrayList<>();

    public void e0(CuesWithTiming cuesWithTiming) {
        cues.add(cuesWithTiming);
    }
}
