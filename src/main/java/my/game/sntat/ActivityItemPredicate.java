/*
 * Tests one element against the entry at a fixed position of a list, for use with stream matching
 * or removeIf. Actions 0 to 2 compare a StoryGroup's key with the key of the StoryGroup at that
 * position in the activity's pendingList. Action 3 does the same against userStories. Any other
 * action compares a StoryItem's id with the id of the StoryGroup at that position in the List
 * passed as target. The position is read on every call, so the list must still hold an element
 * there or get throws IndexOutOfBoundsException.
 */
package my.game.sntat;

import java.util.List;
import java.util.function.Predicate;

public final class ActivityItemPredicate implements Predicate {
    public final int action;
    public final Object target;
    /**
     * Index into the list picked by action; it is fixed when the predicate is built, not when test
     * runs.
     */
    public final int position;

    public ActivityItemPredicate(int position, int action, Object target) {
        this.action = action;
        this.target = target;
        this.position = position;
    }

    @Override
    public boolean test(Object o) {
        final int position = this.position;
        final Object target = this.target;
        // How target and o are cast depends on action, so an action paired with the wrong kind of
        // target throws ClassCastException.
        switch (action){

            case 0:
                AcceuilActivity activity = (AcceuilActivity) target;
                StoryGroup userStory = (StoryGroup) o;
                int REQUEST_PERMISSION2 = AcceuilActivity.DEFAULT_FLAG;
                // equals is called on the tested element's key, so a StoryGroup whose key is null
                // throws NullPointerException rather than returning false.
                return userStory.key.equals(((StoryGroup) activity.pendingList.get(position)).key);

            case 1:
                AcceuilActivity activity1 = (AcceuilActivity) target;
                StoryGroup story = (StoryGroup) o;
                int REQUEST_PERMISSION1 = AcceuilActivity.DEFAULT_FLAG;
                return story.key.equals(((StoryGroup) activity1.pendingList.get(position)).key);

            case 2:
                AcceuilActivity activity2 = (AcceuilActivity) target;
                StoryGroup item2 = (StoryGroup) o;
                int def = AcceuilActivity.DEFAULT_FLAG;
                return item2.key.equals(((StoryGroup) activity2.pendingList.get(position)).key);

            case 3:
                AcceuilActivity activity3 = (AcceuilActivity) target;
                StoryGroup story3 = (StoryGroup) o;
                int REQUEST_PERMISSION = AcceuilActivity.DEFAULT_FLAG;
                // Same key comparison as cases 0 to 2, but the position indexes userStories, not
                // pendingList.
                return story3.key.equals(((StoryGroup) activity3.userStories.get(position)).key);

            default:
                // Here target must be a List whose elements are StoryGroup, while o is a
                // StoryItem. Any other element type throws ClassCastException.
                List postList2 = (List) target;
                StoryItem message = (StoryItem) o;
                // Ids are compared with equals, so a StoryItem with a null id throws instead of
                // failing the match.
                return message.id.equals(((StoryGroup) postList2.get(position)).id);

        }

    }

}
