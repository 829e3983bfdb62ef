/*
 * Matches one list element against a fixed string key, casting the element by matchType. Types 0
 * to 3 compare Publication.id, 4 compares UserConnected.getId(), 5 compares StoryInfo.code, and
 * any other value compares AdminRoom.idRoom.
 */
package my.game.sntat;

import java.util.function.Predicate;

import my.game.sntat.Entity.AdminRoom;

public final class IdMatchPredicate implements Predicate {
    public final int matchType;
    public final String value;

    public IdMatchPredicate(String value, int matchType) {
        this.matchType = matchType;
        this.value = value;
    }

    @Override
    public boolean test(Object obj) {
        switch (matchType) {
            // A null value simply never matches, because String.equals(null) is false. A null id
            // on the element throws instead.
            case 0:
                return ((Publication) obj).id.equals(value);
            case 1:
                return ((Publication) obj).id.equals(value);
            case 2:
                return ((Publication) obj).id.equals(value);
            case 3:
                return ((Publication) obj).id.equals(value);
            case 4:
                return ((UserConnected) obj).getId().equals(value);
            case 5:
                return ((StoryInfo) obj).code.equals(value);
            default:
                return ((AdminRoom) obj).idRoom.equals(value);
        }
    }
}
