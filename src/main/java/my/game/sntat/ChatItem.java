/*
 * Holds one chat option's name, value, type and key, plus a mutable selected flag that starts
 * false.
 */
package my.game.sntat;

public final class ChatItem {

   public final String name;
   public final String value;
   public final String type;
   public boolean selected;
   public final String key;

   public ChatItem(String name,String value,String type,String key){
       this.name=name;
       this.value=value;
       this.type=type;
       this.selected=false;
       this.key=key;
   }

}
