/*
 * A raw Predicate whose kind is fixed at construction and picks one of four equality tests. The
 * item must have the runtime type that kind expects, or the cast throws ClassCastException.
 */
package my.game.sntat;

import com.google.common.base.SharedHelpers;
import java.util.function.Predicate;

import my.game.sntat.Entity.AdminRoom;

public final class FilterPredicate implements Predicate {
    public final int kind;
    public FilterPredicate(int kind)
    {
        this.kind=kind;
    }
    @Override
    public final boolean test(Object item) {

        switch (kind) {
            case 1: {
                return SharedHelpers.isOwnReferralCode(((UserCircelGameData) item).getCodeParrinage());
            }
            case 2: {
                return ((AdminRoom) item).idRoom.equals(Utils.friendClickCodeParrainage);
            }
            default: {
                return item.equals("my.game.sntat");
            }
            case 0:{
                // Kind 0 reads index 3 of Utils.listGameurs, so that list needs at least four
                // entries.
                return item.equals(Utils.listGameurs.get(3).getCodeParrinage());
            }
        }
    }
}
