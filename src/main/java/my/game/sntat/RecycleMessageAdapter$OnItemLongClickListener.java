/*
 * Callback that receives an int id when an item is long-pressed.
 */
package my.game.sntat;

public interface RecycleMessageAdapter$OnItemLongClickListener {

    void onItemLongClick(int id);
}
