package io.opentelemetry.context;

import java.util.function.Predicate;

import my.game.sntat.ColorOption;

/**
 * Kinds 11 and 12 keep the selected ColorOption; every other kind (10 and 13 among them) keeps
 * the exact package name "my.game.sntat".
 */
public final class SelectedColorOrAppPackage implements Predicate {
    public final int kind;

    public SelectedColorOrAppPackage(int kind) {
        this.kind = kind;
    }

    @Override
    public boolean test(Object obj) {
        switch (kind) {
            case 11:
            case 12:
                return ((ColorOption) obj).selected;
            default:
                return "my.game.sntat".equals(obj);
        }
    }
}
