package io.opentelemetry.api.internal;

import java.util.function.Predicate;

import my.game.sntat.Publication;

/**
 * Matches the Publication whose id equals the given value; the kind only tells the call sites
 * apart. A null value never matches.
 */
public final class PublicationIdMatch implements Predicate {
    public final String value;
    public final int kind;

    public PublicationIdMatch(String value, int kind) {
        this.value = value;
        this.kind = kind;
    }

    @Override
    public boolean test(Object obj) {
        return ((Publication) obj).id.equals(value);
    }
}
