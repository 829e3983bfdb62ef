package io.opentelemetry.api.common;

import java.util.function.Predicate;

import my.game.sntat.FallbackParcelable;
import my.game.sntat.RoomItem;
import my.game.sntat.RoomJoinCallback5;
import my.game.sntat.questionGameActivity;

/**
 * Kind 5 matches the RoomItem of the room the joining RoomJoinCallback5's activity shows; every
 * other kind (6 among them) matches the question whose code is the questionGameActivity's
 * current questionCode.
 */
public final class RoomOrQuestionMatch implements Predicate {
    public final Object owner;
    public final int kind;

    public RoomOrQuestionMatch(Object owner, int kind) {
        this.owner = owner;
        this.kind = kind;
    }

    @Override
    public boolean test(Object obj) {
        switch (kind) {
            case 5:
                return ((RoomItem) obj).roomId.equals(((RoomJoinCallback5) owner).activity.roomId);
            default:
                return ((FallbackParcelable) obj).code.equals(((questionGameActivity) owner).questionCode);
        }
    }
}
