package io.opentelemetry.api.internal;

import java.util.function.Predicate;

import my.game.sntat.Publication;

/**
 * Matches the Publication whose id equals the given value; the kind only tells the call sites
 * apart. A null value never matches.
 */
public final class c_2 implements Predicate {
    public final String value;
    public final int kind;

    public c_2(String value, int kind) {
        this.value = value;
        this.kind = kind;
    }

    @Override
    public boolean test(Object obj) {
        return ((Publication) obj).id.equals(value);
    }
}
