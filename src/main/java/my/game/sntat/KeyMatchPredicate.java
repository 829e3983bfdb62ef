/*
 * Raw Predicate that finds the list entry whose key equals target.id; kind decides only how each
 * item is cast and which key is read.
 */
package my.game.sntat;

import java.util.function.Predicate;

import my.game.sntat.Entity.AdminRoom;

// Compare l'identifiant de l'élément à celui de la cible
public final class KeyMatchPredicate implements Predicate {
    public final int kind;
    public final FriendInfo2 target;

    public KeyMatchPredicate(FriendInfo2 target, int kind) {
        this.kind = kind;
        this.target = target;
    }

    @Override
    public final boolean test(Object item) {
        // Kinds 0 to 3, 5 and 6 treat items as FriendInfo2 and compare id. Kinds 4, 7, 8, 9 and
        // any other value treat them as AdminRoom and compare idRoom. An item of the other type
        // throws ClassCastException, and a null key on the item throws NullPointerException.
        switch (this.kind) {
            case 0:
                return ((FriendInfo2)item).id.equals(this.target.id);
            case 1:
                return ((FriendInfo2)item).id.equals(this.target.id);
            case 2:
                return ((FriendInfo2)item).id.equals(this.target.id);
            case 3:
                return ((FriendInfo2)item).id.equals(this.target.id);
            case 4:
                return ((AdminRoom)item).idRoom.equals(this.target.id);
            case 5:
                return ((FriendInfo2)item).id.equals(this.target.id);
            case 6:
                return ((FriendInfo2)item).id.equals(this.target.id);
            case 7:
                return ((AdminRoom)item).idRoom.equals(this.target.id);
            case 8:
                return ((AdminRoom)item).idRoom.equals(this.target.id);
            case 9:
                return ((AdminRoom)item).idRoom.equals(this.target.id);
            default:
                return ((AdminRoom)item).idRoom.equals(this.target.id);
        }
    }
}
