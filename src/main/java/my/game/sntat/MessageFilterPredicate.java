/*
 * Predicate that matches items against one MessageRm, with mode choosing the item type.
 */
package my.game.sntat;

import java.util.function.Predicate;

import my.game.sntat.Entity.MessageRm;

public final class MessageFilterPredicate implements Predicate {

    public final MessageRm messageRm;
    public final int mode;

    public MessageFilterPredicate(MessageRm messageRm,int mode) {
        this.mode = mode;
        this.messageRm = messageRm;
    }
    
    @Override
    public boolean test(Object obj) {
        // Mode 0 expects MessageRm items and defers to LiveVar.isSameKey; any other mode expects
        // StoryInfo items and matches when their code equals idMessage.
        switch(mode){
            case 0:
                return LiveVar.isSameKey(messageRm, (MessageRm) obj);

            default:
                StoryInfo storyInfo = (StoryInfo) obj;
                return  storyInfo.code.equals(messageRm.idMessage);
        }
    }
}
