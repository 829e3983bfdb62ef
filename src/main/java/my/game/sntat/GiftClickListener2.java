/*
 * Handles a tap on one gift pack: it clears specific mode, prices the gift from the count typed
 * into the adapter's input field, records the choice through static Utils setters and sets the
 * backgrounds of the holder's pack layouts. The constructor fixes a holder, a gift item and a
 * position. onClick switches on that position only to decide which layout gets
 * R.drawable.back_gift_active_room. Positions 0 to 5 pick giftLayout, giftLayout1 and giftLayout2
 * to giftLayout5, and any other value picks giftLayout6. Pricing reads state held by the holder's
 * GiftPagerAdapter: roomName, statusView and roomId choose the formula, label receives the total,
 * and messageInput supplies the count.
 */
package my.game.sntat;

import android.content.Context;
import android.view.View;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.TextView;
import android.widget.Toast;
import com.google.common.base.SharedHelpers;
import androidx.media3.datasource.cache.DialogViewHelpers;

/**
 * Each instance is bound to one holder, one gift and one position at construction. Nothing in it
 * changes afterwards, so repeated taps on the same view always run the same case, while the input
 * text and room state are read fresh on each tap.
 */
public final class GiftClickListener2 implements View.OnClickListener {
    /**
     * Chooses the layout to mark active: 0 picks giftLayout, 1 picks giftLayout1, and 2 to 5 pick
     * the layout with the same number. Every other value, negatives and 6 or more included,
     * reaches default and picks giftLayout6.
     */
    public final int position;
    /**
     * Gives access to the adapter, and through it to the activity, the count field, the price
     * label and the room fields. It also holds the eight pack layouts whose backgrounds each
     * successful click rewrites.
     */
    public final GiftViewHolder3 holder;
    /**
     * Read only on the success paths. montant is parsed and also stored raw in Utils, id is
     * stored, and category goes to UiHelper. The toast path never dereferences it.
     */
    public final GiftItem item;

    /**
     * Stores the arguments as given, with no checks. A null holder fails with a
     * NullPointerException at the start of any tap. A null item fails only when a non-empty count
     * reaches the pricing step.
     */
    public GiftClickListener2(GiftViewHolder3 holder, GiftItem item, int position) {
        this.position = position;
        this.holder = holder;
        this.item = item;
    }

    /**
     * Every branch runs in the same order. It first turns specific mode off on both the activity
     * and Utils. It then either shows the toast, when the count field is empty, or
     * parses, prices and selects. Parsing comes before any label or Utils update, so a
     * NumberFormatException leaves the old label and selection untouched. Specific mode has
     * already been cleared by then.
     */
    @Override
    public final void onClick(View view) {
        // The final fields are copied into locals before the switch. Only position steers the
        // switch, and it changes nothing but the drawable each layout receives. Toasts, pricing
        // and Utils writes are written out the same way in every case.
        int position = this.position;
        GiftItem item = this.item;
        GiftViewHolder3 holder = this.holder;
        switch (position) {
            // Position 0 is the only case that passes the active drawable for holder.giftLayout to
            // UiHelper, with the inactive one for giftLayout1. It then sets giftLayout2 to
            // giftLayout7 inactive explicitly.
            case 0: {
                GiftPagerAdapter adapter = holder.adapter;
                // Both flags get false on every tap, whatever the position, room or input. Nothing
                // in this class sets them to true or reads them back.
                adapter.activity.setSpecificMode(false);
                Utils.setIsSpecific(false);

                // Views of the adapter and of the gift packs
                String roomName = adapter.roomName;
                // context is used only to build the toast. The success paths never touch it.
                Context context = adapter.context;
                // label receives the computed total as text. On the toast path it keeps whatever
                // total an earlier click wrote, so it can show a figure for a different gift or
                // count.
                TextView prixPackGift = adapter.label;
                // messageInput supplies the count, and this class never writes to it.
                // Integer.parseInt accepts an optional sign and leading zeros, so "-2" gives a
                // negative total and "007" counts as 7. Spaces, decimals, or digits beyond
                // 2147483647 throw NumberFormatException.
                EditText etNbraForGift = adapter.messageInput;
                // All eight layouts are read before any check, even though only the success
                // branches use them.
                View background7 = holder.giftLayout7;
                View background6 = holder.giftLayout6;
                View background5 = holder.giftLayout5;
                View background4 = holder.giftLayout4;
                View background3 = holder.giftLayout3;
                View background2 = holder.giftLayout2;
                LinearLayout background1 = holder.giftLayout1;
                LinearLayout background = holder.giftLayout;
                // The match is exact and case-sensitive. "no" or "NO " takes the outer else and is
                // priced without roomId.
                String targetText = "NO";

                // A null roomName throws NullPointerException at this call, after both
                // specific-mode flags have already been cleared.
                if (roomName.equals(targetText)) {
                    // statusView matters only inside the "NO" room. For any other roomName its
                    // text has no effect on the price.
                    TextView textView1 = adapter.statusView;

                    // The plain total is used only when SharedHelpers.isTextEmpty returns false and the status text is
                    // not "الجميع". Otherwise the else-if chain below prices with adapter.roomId
                    // as an extra factor.
                    if (!SharedHelpers.isTextEmpty(textView1) && !UiHelper.isTextEqualTo(textView1, "الجميع")) {
                        // Each of the three pricing paths repeats this check before parsing. A
                        // count that DialogViewHelpers.isFieldEmpty reports as empty therefore
                        // never reaches Integer.parseInt on any path.
                        if (DialogViewHelpers.isFieldEmpty(etNbraForGift)) {
                            // After the toast, the case returns with the label, both Utils
                            // selection values and every background left as they were.
                            Toast.makeText(context, "يرجى إضافة عدد الهدايا", Toast.LENGTH_LONG).show();
                        } else {
                            // item.montant is parsed before the count text, so a non-numeric
                            // montant throws even when the typed count is valid.
                            int montant = Integer.parseInt(item.montant);
                            // Example: count "3" and montant "50" give 150. Both factors are int,
                            // so 100000 gifts at 30000 each wrap to -1294967296 instead of three
                            // billion.
                            int productCost = Integer.parseInt(etNbraForGift.getText().toString()) * montant;
                            // String.valueOf renders the int in plain decimal, with a leading
                            // minus when the product is negative.
                            prixPackGift.setText(String.valueOf(productCost));

                            // Utils receives the id and the raw montant string, not the total
                            // shown in the label. A montant of "050" is stored exactly as written
                            // even though the label was computed with 50.
                            Utils.setIdSelectedGift(item.id);
                            Utils.setMontantSelectedGift(item.montant);
                            // The explicit background writes that follow run after this call, so
                            // within this handler they are the last writes to giftLayout2 through
                            // giftLayout7.
                            UiHelper.selectGiftAndSetBackgrounds(item.category, holder, background, R.drawable.back_gift_active_room, background1, R.drawable.back_gift_inactive_room);

                            // Reset the backgrounds of the other packs
                            background2.setBackgroundResource(R.drawable.back_gift_inactive_room);
                            background3.setBackgroundResource(R.drawable.back_gift_inactive_room);
                            background4.setBackgroundResource(R.drawable.back_gift_inactive_room);
                            background5.setBackgroundResource(R.drawable.back_gift_inactive_room);
                            background6.setBackgroundResource(R.drawable.back_gift_inactive_room);
                            // giftLayout7 gets the inactive drawable in every branch of every
                            // case, so no position handled by this listener ever marks it active.
                            background7.setBackgroundResource(R.drawable.back_gift_inactive_room);
                        }
                    } else if (DialogViewHelpers.isFieldEmpty(etNbraForGift)) {
                        // This path uses the same message and the same early exit as the other two
                        // paths. The roomId product is never computed while the count field is
                        // empty.
                        Toast.makeText(context, "يرجى إضافة عدد الهدايا", Toast.LENGTH_LONG).show();
                    } else {
                        // montant is parsed first here too, so a bad montant throws before the
                        // count text or roomId is read.
                        int montant = Integer.parseInt(item.montant);
                        // Only this branch multiplies by adapter.roomId, and it is reached when
                        // roomName is "NO" and SharedHelpers.isTextEmpty returns true or the status text equals
                        // "الجميع". For example, count "3", montant "50" and roomId 4 give 600. A
                        // roomId of 0 gives 0 whatever the count. The three-factor product wraps
                        // on overflow just like the two-factor one.
                        int productCost = (int) (Integer.parseInt(etNbraForGift.getText().toString()) * montant * adapter.roomId);
                        // The label shows the roomId-scaled figure, but Utils below still receives
                        // only the unscaled per-unit montant string.
                        prixPackGift.setText(String.valueOf(productCost));

                        Utils.setIdSelectedGift(item.id);
                        Utils.setMontantSelectedGift(item.montant);
                        // Background handling does not depend on the pricing path. These drawable
                        // arguments and the writes below match the other two branches of case 0.
                        UiHelper.selectGiftAndSetBackgrounds(item.category, holder, background, R.drawable.back_gift_active_room, background1, R.drawable.back_gift_inactive_room);

                        // Reset the backgrounds of the other packs
                        background2.setBackgroundResource(R.drawable.back_gift_inactive_room);
                        background3.setBackgroundResource(R.drawable.back_gift_inactive_room);
                        background4.setBackgroundResource(R.drawable.back_gift_inactive_room);
                        background5.setBackgroundResource(R.drawable.back_gift_inactive_room);
                        background6.setBackgroundResource(R.drawable.back_gift_inactive_room);
                        background7.setBackgroundResource(R.drawable.back_gift_inactive_room);
                    }
                } else if (DialogViewHelpers.isFieldEmpty(etNbraForGift)) {
                    // Reached for every roomName other than "NO". statusView and roomId are not
                    // read on this path.
                    Toast.makeText(context, "يرجى إضافة عدد الهدايا", Toast.LENGTH_LONG).show();
                } else {
                    // The montant is parsed here exactly as in the "NO" room branches, so a bad
                    // gift amount fails the same way in every room.
                    int montant = Integer.parseInt(item.montant);
                    // Example: outside the "NO" room, count "2" and montant "75" show 150,
                    // whatever roomId holds.
                    int productCost = Integer.parseInt(etNbraForGift.getText().toString()) * montant;
                    prixPackGift.setText(String.valueOf(productCost));

                    Utils.setIdSelectedGift(item.id);
                    Utils.setMontantSelectedGift(item.montant);
                    // UiHelper gets the same arguments as in the two branches above, so the room
                    // changes only the price, not the styling calls.
                    UiHelper.selectGiftAndSetBackgrounds(item.category, holder, background, R.drawable.back_gift_active_room, background1, R.drawable.back_gift_inactive_room);

                    // Reset the backgrounds of the other packs
                    background2.setBackgroundResource(R.drawable.back_gift_inactive_room);
                    background3.setBackgroundResource(R.drawable.back_gift_inactive_room);
                    background4.setBackgroundResource(R.drawable.back_gift_inactive_room);
                    background5.setBackgroundResource(R.drawable.back_gift_inactive_room);
                    background6.setBackgroundResource(R.drawable.back_gift_inactive_room);
                    background7.setBackgroundResource(R.drawable.back_gift_inactive_room);
                }

                // Each case ends with its own return, so no case falls through into the next
                // label.
                return;
            }

            // Position 1 mirrors case 0 except for the drawable arguments passed to UiHelper.
            // giftLayout gets the inactive drawable and giftLayout1 gets the active one.
            case 1: {
                GiftPagerAdapter adapter = holder.adapter;
                adapter.activity.setSpecificMode(false);
                Utils.setIsSpecific(false);

                // Views of the adapter and of the gift packs
                String roomName = adapter.roomName;
                Context context = adapter.context;
                TextView prixPackGift = adapter.label;
                EditText etNbraForGift = adapter.messageInput;
                View background7 = holder.giftLayout7;
                View background6 = holder.giftLayout6;
                View background5 = holder.giftLayout5;
                View background4 = holder.giftLayout4;
                View background3 = holder.giftLayout3;
                View background2 = holder.giftLayout2;
                LinearLayout background1 = holder.giftLayout1;
                LinearLayout background = holder.giftLayout;
                String targetText = "NO";

                // The room and status tests are identical to case 0. Only the styling arguments
                // further down differ.
                if (roomName.equals(targetText)) {
                    TextView textView1 = adapter.statusView;

                    if (!SharedHelpers.isTextEmpty(textView1) && !UiHelper.isTextEqualTo(textView1, "الجميع")) {
                        if (DialogViewHelpers.isFieldEmpty(etNbraForGift)) {
                            Toast.makeText(context, "يرجى إضافة عدد الهدايا", Toast.LENGTH_LONG).show();
                        } else {
                            // A montant with spaces or a decimal point, such as "12.5", throws
                            // here and ends the click before any visible change.
                            int montant = Integer.parseInt(item.montant);
                            int productCost = Integer.parseInt(etNbraForGift.getText().toString()) * montant;
                            prixPackGift.setText(String.valueOf(productCost));

                            Utils.setIdSelectedGift(item.id);
                            Utils.setMontantSelectedGift(item.montant);
                            // The active drawable is now the last argument, so it goes with
                            // background1, which is holder.giftLayout1.
                            UiHelper.selectGiftAndSetBackgrounds(item.category, holder, background, R.drawable.back_gift_inactive_room, background1, R.drawable.back_gift_active_room);

                            // Reset the backgrounds of the other packs
                            background2.setBackgroundResource(R.drawable.back_gift_inactive_room);
                            background3.setBackgroundResource(R.drawable.back_gift_inactive_room);
                            background4.setBackgroundResource(R.drawable.back_gift_inactive_room);
                            background5.setBackgroundResource(R.drawable.back_gift_inactive_room);
                            background6.setBackgroundResource(R.drawable.back_gift_inactive_room);
                            background7.setBackgroundResource(R.drawable.back_gift_inactive_room);
                        }
                    } else if (DialogViewHelpers.isFieldEmpty(etNbraForGift)) {
                        Toast.makeText(context, "يرجى إضافة عدد الهدايا", Toast.LENGTH_LONG).show();
                    } else {
                        int montant = Integer.parseInt(item.montant);
                        // Example: count "2", montant "10" and roomId 3 show 60. The int cast
                        // applies to the whole product.
                        int productCost = (int) (Integer.parseInt(etNbraForGift.getText().toString()) * montant * adapter.roomId);
                        prixPackGift.setText(String.valueOf(productCost));

                        Utils.setIdSelectedGift(item.id);
                        Utils.setMontantSelectedGift(item.montant);
                        // Styling matches the plain-total branch above. Only the figure in the
                        // label changes when roomId is used.
                        UiHelper.selectGiftAndSetBackgrounds(item.category, holder, background, R.drawable.back_gift_inactive_room, background1, R.drawable.back_gift_active_room);

                        // Reset the backgrounds of the other packs
                        background2.setBackgroundResource(R.drawable.back_gift_inactive_room);
                        background3.setBackgroundResource(R.drawable.back_gift_inactive_room);
                        background4.setBackgroundResource(R.drawable.back_gift_inactive_room);
                        background5.setBackgroundResource(R.drawable.back_gift_inactive_room);
                        background6.setBackgroundResource(R.drawable.back_gift_inactive_room);
                        background7.setBackgroundResource(R.drawable.back_gift_inactive_room);
                    }
                } else if (DialogViewHelpers.isFieldEmpty(etNbraForGift)) {
                    Toast.makeText(context, "يرجى إضافة عدد الهدايا", Toast.LENGTH_LONG).show();
                } else {
                    int montant = Integer.parseInt(item.montant);
                    // Example: count "4" and montant "25" show 100 for any roomName other than
                    // "NO".
                    int productCost = Integer.parseInt(etNbraForGift.getText().toString()) * montant;
                    prixPackGift.setText(String.valueOf(productCost));

                    Utils.setIdSelectedGift(item.id);
                    Utils.setMontantSelectedGift(item.montant);
                    // Same UiHelper arguments as the other two branches of case 1, with
                    // giftLayout1 paired with the active drawable.
                    UiHelper.selectGiftAndSetBackgrounds(item.category, holder, background, R.drawable.back_gift_inactive_room, background1, R.drawable.back_gift_active_room);

                    // Reset the backgrounds of the other packs
                    background2.setBackgroundResource(R.drawable.back_gift_inactive_room);
                    background3.setBackgroundResource(R.drawable.back_gift_inactive_room);
                    background4.setBackgroundResource(R.drawable.back_gift_inactive_room);
                    background5.setBackgroundResource(R.drawable.back_gift_inactive_room);
                    background6.setBackgroundResource(R.drawable.back_gift_inactive_room);
                    background7.setBackgroundResource(R.drawable.back_gift_inactive_room);
                }
                // The next tap reads roomName, the status text, roomId and the count again, so
                // nothing computed here is cached for later clicks.
                return;
            }

            case 2: {
                // Selects the third pack (backPrixPack3)
                GiftPagerAdapter adapter = holder.adapter;
                // From this case on, both drawable arguments to UiHelper are the inactive one. The
                // single active drawable goes out through the explicit writes to giftLayout2
                // through giftLayout6.
                adapter.activity.setSpecificMode(false);
                Utils.setIsSpecific(false);

                // Views of the adapter and of the gift packs
                String roomName = adapter.roomName;
                Context context = adapter.context;
                TextView prixPackGift = adapter.label;
                EditText etNbraForGift = adapter.messageInput;
                View background7 = holder.giftLayout7;
                View background6 = holder.giftLayout6;
                View background5 = holder.giftLayout5;
                View background4 = holder.giftLayout4;
                View background3 = holder.giftLayout3;
                View background2 = holder.giftLayout2;
                LinearLayout background1 = holder.giftLayout1;
                LinearLayout background = holder.giftLayout;
                String targetText = "NO";

                if (roomName.equals(targetText)) {
                    TextView textView1 = adapter.statusView;

                    if (!SharedHelpers.isTextEmpty(textView1) && !UiHelper.isTextEqualTo(textView1, "الجميع")) {
                        if (DialogViewHelpers.isFieldEmpty(etNbraForGift)) {
                            Toast.makeText(context, "يرجى إضافة عدد الهدايا", Toast.LENGTH_LONG).show();
                        } else {
                            int montant = Integer.parseInt(item.montant);
                            // Example: count "6" and montant "15" give 90 on this path.
                            int productCost = Integer.parseInt(etNbraForGift.getText().toString()) * montant;
                            prixPackGift.setText(String.valueOf(productCost));

                            Utils.setIdSelectedGift(item.id);
                            Utils.setMontantSelectedGift(item.montant);
                            // Both drawable arguments passed here are back_gift_inactive_room. The
                            // active drawable goes to giftLayout2 right after.
                            UiHelper.selectGiftAndSetBackgrounds(item.category, holder, background, R.drawable.back_gift_inactive_room, background1, R.drawable.back_gift_inactive_room);

                            // Mark this pack active and reset the others
                            background2.setBackgroundResource(R.drawable.back_gift_active_room);
                            background3.setBackgroundResource(R.drawable.back_gift_inactive_room);
                            background4.setBackgroundResource(R.drawable.back_gift_inactive_room);
                            background5.setBackgroundResource(R.drawable.back_gift_inactive_room);
                            background6.setBackgroundResource(R.drawable.back_gift_inactive_room);
                            // giftLayout2 ends up with the active drawable, and giftLayout3 to
                            // giftLayout7 are set inactive in the same group of writes.
                            background7.setBackgroundResource(R.drawable.back_gift_inactive_room);
                        }
                    } else if (DialogViewHelpers.isFieldEmpty(etNbraForGift)) {
                        Toast.makeText(context, "يرجى إضافة عدد الهدايا", Toast.LENGTH_LONG).show();
                    } else {
                        int montant = Integer.parseInt(item.montant);
                        // Example: count "5", montant "20" and roomId 2 show 200. With roomId 1
                        // the result equals the plain total of 100.
                        int productCost = (int) (Integer.parseInt(etNbraForGift.getText().toString()) * montant * adapter.roomId);
                        prixPackGift.setText(String.valueOf(productCost));

                        Utils.setIdSelectedGift(item.id);
                        Utils.setMontantSelectedGift(item.montant);
                        // The styling calls do not depend on which pricing formula ran above.
                        UiHelper.selectGiftAndSetBackgrounds(item.category, holder, background, R.drawable.back_gift_inactive_room, background1, R.drawable.back_gift_inactive_room);

                        // Mark this pack active and reset the others
                        background2.setBackgroundResource(R.drawable.back_gift_active_room);
                        background3.setBackgroundResource(R.drawable.back_gift_inactive_room);
                        background4.setBackgroundResource(R.drawable.back_gift_inactive_room);
                        background5.setBackgroundResource(R.drawable.back_gift_inactive_room);
                        background6.setBackgroundResource(R.drawable.back_gift_inactive_room);
                        background7.setBackgroundResource(R.drawable.back_gift_inactive_room);
                    }
                } else if (DialogViewHelpers.isFieldEmpty(etNbraForGift)) {
                    Toast.makeText(context, "يرجى إضافة عدد الهدايا", Toast.LENGTH_LONG).show();
                } else {
                    int montant = Integer.parseInt(item.montant);
                    int productCost = Integer.parseInt(etNbraForGift.getText().toString()) * montant;
                    // Example: for a room other than "NO", a count of "1" shows exactly the
                    // montant.
                    prixPackGift.setText(String.valueOf(productCost));

                    Utils.setIdSelectedGift(item.id);
                    Utils.setMontantSelectedGift(item.montant);
                    UiHelper.selectGiftAndSetBackgrounds(item.category, holder, background, R.drawable.back_gift_inactive_room, background1, R.drawable.back_gift_inactive_room);

                    // Mark this pack active and reset the others
                    background2.setBackgroundResource(R.drawable.back_gift_active_room);
                    background3.setBackgroundResource(R.drawable.back_gift_inactive_room);
                    background4.setBackgroundResource(R.drawable.back_gift_inactive_room);
                    background5.setBackgroundResource(R.drawable.back_gift_inactive_room);
                    background6.setBackgroundResource(R.drawable.back_gift_inactive_room);
                    background7.setBackgroundResource(R.drawable.back_gift_inactive_room);
                }
                return;
            }

            // Position 3 differs from case 2 only in that giftLayout3, not giftLayout2, receives
            // the active drawable.
            case 3: {
                GiftPagerAdapter adapter = holder.adapter;
                adapter.activity.setSpecificMode(false);
                Utils.setIsSpecific(false);

                // Views of the adapter and of the gift packs
                String roomName = adapter.roomName;
                Context context = adapter.context;
                TextView prixPackGift = adapter.label;
                EditText etNbraForGift = adapter.messageInput;
                View background7 = holder.giftLayout7;
                View background6 = holder.giftLayout6;
                View background5 = holder.giftLayout5;
                View background4 = holder.giftLayout4;
                View background3 = holder.giftLayout3;
                View background2 = holder.giftLayout2;
                LinearLayout background1 = holder.giftLayout1;
                LinearLayout background = holder.giftLayout;
                String targetText = "NO";

                if (roomName.equals(targetText)) {
                    TextView textView1 = adapter.statusView;

                    if (!SharedHelpers.isTextEmpty(textView1) && !UiHelper.isTextEqualTo(textView1, "الجميع")) {
                        if (DialogViewHelpers.isFieldEmpty(etNbraForGift)) {
                            Toast.makeText(context, "يرجى إضافة عدد الهدايا", Toast.LENGTH_LONG).show();
                        } else {
                            // The parse order is the same as in every other case: montant first,
                            // then the count text.
                            int montant = Integer.parseInt(item.montant);
                            int productCost = Integer.parseInt(etNbraForGift.getText().toString()) * montant;
                            prixPackGift.setText(String.valueOf(productCost));

                            Utils.setIdSelectedGift(item.id);
                            Utils.setMontantSelectedGift(item.montant);
                            UiHelper.selectGiftAndSetBackgrounds(item.category, holder, background, R.drawable.back_gift_inactive_room, background1, R.drawable.back_gift_inactive_room);

                            // Mark this pack active and reset the others
                            background2.setBackgroundResource(R.drawable.back_gift_inactive_room);
                            // This is the single active write in case 3. Every other explicit
                            // write in this group uses the inactive drawable.
                            background3.setBackgroundResource(R.drawable.back_gift_active_room);
                            background4.setBackgroundResource(R.drawable.back_gift_inactive_room);
                            background5.setBackgroundResource(R.drawable.back_gift_inactive_room);
                            background6.setBackgroundResource(R.drawable.back_gift_inactive_room);
                            background7.setBackgroundResource(R.drawable.back_gift_inactive_room);
                        }
                    } else if (DialogViewHelpers.isFieldEmpty(etNbraForGift)) {
                        Toast.makeText(context, "يرجى إضافة عدد الهدايا", Toast.LENGTH_LONG).show();
                    } else {
                        int montant = Integer.parseInt(item.montant);
                        // Example: count "10", montant "3" and roomId 5 show 150.
                        int productCost = (int) (Integer.parseInt(etNbraForGift.getText().toString()) * montant * adapter.roomId);
                        prixPackGift.setText(String.valueOf(productCost));

                        Utils.setIdSelectedGift(item.id);
                        Utils.setMontantSelectedGift(item.montant);
                        UiHelper.selectGiftAndSetBackgrounds(item.category, holder, background, R.drawable.back_gift_inactive_room, background1, R.drawable.back_gift_inactive_room);

                        // Mark this pack active and reset the others
                        background2.setBackgroundResource(R.drawable.back_gift_inactive_room);
                        background3.setBackgroundResource(R.drawable.back_gift_active_room);
                        background4.setBackgroundResource(R.drawable.back_gift_inactive_room);
                        background5.setBackgroundResource(R.drawable.back_gift_inactive_room);
                        background6.setBackgroundResource(R.drawable.back_gift_inactive_room);
                        background7.setBackgroundResource(R.drawable.back_gift_inactive_room);
                    }
                } else if (DialogViewHelpers.isFieldEmpty(etNbraForGift)) {
                    Toast.makeText(context, "يرجى إضافة عدد الهدايا", Toast.LENGTH_LONG).show();
                } else {
                    int montant = Integer.parseInt(item.montant);
                    // A negative count such as "-1" parses and shows the montant with a minus
                    // sign.
                    int productCost = Integer.parseInt(etNbraForGift.getText().toString()) * montant;
                    prixPackGift.setText(String.valueOf(productCost));

                    Utils.setIdSelectedGift(item.id);
                    Utils.setMontantSelectedGift(item.montant);
                    UiHelper.selectGiftAndSetBackgrounds(item.category, holder, background, R.drawable.back_gift_inactive_room, background1, R.drawable.back_gift_inactive_room);

                    // Mark this pack active and reset the others
                    background2.setBackgroundResource(R.drawable.back_gift_inactive_room);
                    background3.setBackgroundResource(R.drawable.back_gift_active_room);
                    background4.setBackgroundResource(R.drawable.back_gift_inactive_room);
                    background5.setBackgroundResource(R.drawable.back_gift_inactive_room);
                    background6.setBackgroundResource(R.drawable.back_gift_inactive_room);
                    background7.setBackgroundResource(R.drawable.back_gift_inactive_room);
                }
                return;
            }

            // Position 4 follows the same pattern as case 3, with giftLayout4 as the active pack.
            case 4: {
                GiftPagerAdapter adapter = holder.adapter;
                adapter.activity.setSpecificMode(false);
                Utils.setIsSpecific(false);

                // Views of the adapter and of the gift packs
                String roomName = adapter.roomName;
                Context context = adapter.context;
                TextView prixPackGift = adapter.label;
                EditText etNbraForGift = adapter.messageInput;
                View background7 = holder.giftLayout7;
                View background6 = holder.giftLayout6;
                View background5 = holder.giftLayout5;
                View background4 = holder.giftLayout4;
                View background3 = holder.giftLayout3;
                View background2 = holder.giftLayout2;
                LinearLayout background1 = holder.giftLayout1;
                LinearLayout background = holder.giftLayout;
                String targetText = "NO";

                if (roomName.equals(targetText)) {
                    TextView textView1 = adapter.statusView;

                    if (!SharedHelpers.isTextEmpty(textView1) && !UiHelper.isTextEqualTo(textView1, "الجميع")) {
                        if (DialogViewHelpers.isFieldEmpty(etNbraForGift)) {
                            Toast.makeText(context, "يرجى إضافة عدد الهدايا", Toast.LENGTH_LONG).show();
                        } else {
                            int montant = Integer.parseInt(item.montant);
                            int productCost = Integer.parseInt(etNbraForGift.getText().toString()) * montant;
                            prixPackGift.setText(String.valueOf(productCost));

                            Utils.setIdSelectedGift(item.id);
                            Utils.setMontantSelectedGift(item.montant);
                            UiHelper.selectGiftAndSetBackgrounds(item.category, holder, background, R.drawable.back_gift_inactive_room, background1, R.drawable.back_gift_inactive_room);

                            // Mark this pack active and reset the others
                            background2.setBackgroundResource(R.drawable.back_gift_inactive_room);
                            background3.setBackgroundResource(R.drawable.back_gift_inactive_room);
                            // giftLayout4 is the only layout given the active drawable in case 4.
                            background4.setBackgroundResource(R.drawable.back_gift_active_room);
                            background5.setBackgroundResource(R.drawable.back_gift_inactive_room);
                            background6.setBackgroundResource(R.drawable.back_gift_inactive_room);
                            background7.setBackgroundResource(R.drawable.back_gift_inactive_room);
                        }
                    } else if (DialogViewHelpers.isFieldEmpty(etNbraForGift)) {
                        Toast.makeText(context, "يرجى إضافة عدد الهدايا", Toast.LENGTH_LONG).show();
                    } else {
                        int montant = Integer.parseInt(item.montant);
                        // Example: count "7", montant "2" and roomId 3 show 42.
                        int productCost = (int) (Integer.parseInt(etNbraForGift.getText().toString()) * montant * adapter.roomId);
                        prixPackGift.setText(String.valueOf(productCost));

                        Utils.setIdSelectedGift(item.id);
                        Utils.setMontantSelectedGift(item.montant);
                        UiHelper.selectGiftAndSetBackgrounds(item.category, holder, background, R.drawable.back_gift_inactive_room, background1, R.drawable.back_gift_inactive_room);

                        // Mark this pack active and reset the others
                        background2.setBackgroundResource(R.drawable.back_gift_inactive_room);
                        background3.setBackgroundResource(R.drawable.back_gift_inactive_room);
                        background4.setBackgroundResource(R.drawable.back_gift_active_room);
                        background5.setBackgroundResource(R.drawable.back_gift_inactive_room);
                        background6.setBackgroundResource(R.drawable.back_gift_inactive_room);
                        background7.setBackgroundResource(R.drawable.back_gift_inactive_room);
                    }
                } else if (DialogViewHelpers.isFieldEmpty(etNbraForGift)) {
                    Toast.makeText(context, "يرجى إضافة عدد الهدايا", Toast.LENGTH_LONG).show();
                } else {
                    int montant = Integer.parseInt(item.montant);
                    // Example: count "12" and montant "5" give 60.
                    int productCost = Integer.parseInt(etNbraForGift.getText().toString()) * montant;
                    prixPackGift.setText(String.valueOf(productCost));

                    Utils.setIdSelectedGift(item.id);
                    Utils.setMontantSelectedGift(item.montant);
                    UiHelper.selectGiftAndSetBackgrounds(item.category, holder, background, R.drawable.back_gift_inactive_room, background1, R.drawable.back_gift_inactive_room);

                    // Mark this pack active and reset the others
                    background2.setBackgroundResource(R.drawable.back_gift_inactive_room);
                    background3.setBackgroundResource(R.drawable.back_gift_inactive_room);
                    background4.setBackgroundResource(R.drawable.back_gift_active_room);
                    background5.setBackgroundResource(R.drawable.back_gift_inactive_room);
                    background6.setBackgroundResource(R.drawable.back_gift_inactive_room);
                    background7.setBackgroundResource(R.drawable.back_gift_inactive_room);
                }
                return;
            }

            // Position 5 activates giftLayout5 and otherwise repeats case 4 line for line.
            case 5: {
                GiftPagerAdapter adapter = holder.adapter;
                adapter.activity.setSpecificMode(false);
                Utils.setIsSpecific(false);

                // Views of the adapter and of the gift packs
                String roomName = adapter.roomName;
                Context context = adapter.context;
                TextView prixPackGift = adapter.label;
                EditText etNbraForGift = adapter.messageInput;
                View background7 = holder.giftLayout7;
                View background6 = holder.giftLayout6;
                View background5 = holder.giftLayout5;
                View background4 = holder.giftLayout4;
                View background3 = holder.giftLayout3;
                View background2 = holder.giftLayout2;
                LinearLayout background1 = holder.giftLayout1;
                LinearLayout background = holder.giftLayout;
                String targetText = "NO";

                if (roomName.equals(targetText)) {
                    TextView textView1 = adapter.statusView;

                    if (!SharedHelpers.isTextEmpty(textView1) && !UiHelper.isTextEqualTo(textView1, "الجميع")) {
                        if (DialogViewHelpers.isFieldEmpty(etNbraForGift)) {
                            Toast.makeText(context, "يرجى إضافة عدد الهدايا", Toast.LENGTH_LONG).show();
                        } else {
                            int montant = Integer.parseInt(item.montant);
                            // Example: count "8" and montant "25" show 200.
                            int productCost = Integer.parseInt(etNbraForGift.getText().toString()) * montant;
                            prixPackGift.setText(String.valueOf(productCost));

                            Utils.setIdSelectedGift(item.id);
                            Utils.setMontantSelectedGift(item.montant);
                            UiHelper.selectGiftAndSetBackgrounds(item.category, holder, background, R.drawable.back_gift_inactive_room, background1, R.drawable.back_gift_inactive_room);

                            // Mark this pack active and reset the others
                            background2.setBackgroundResource(R.drawable.back_gift_inactive_room);
                            background3.setBackgroundResource(R.drawable.back_gift_inactive_room);
                            background4.setBackgroundResource(R.drawable.back_gift_inactive_room);
                            // giftLayout5 gets the active drawable. The five other explicit writes
                            // use the inactive one.
                            background5.setBackgroundResource(R.drawable.back_gift_active_room);
                            background6.setBackgroundResource(R.drawable.back_gift_inactive_room);
                            background7.setBackgroundResource(R.drawable.back_gift_inactive_room);
                        }
                    } else if (DialogViewHelpers.isFieldEmpty(etNbraForGift)) {
                        Toast.makeText(context, "يرجى إضافة عدد الهدايا", Toast.LENGTH_LONG).show();
                    } else {
                        int montant = Integer.parseInt(item.montant);
                        // Example: count "1", montant "100" and roomId 9 show 900.
                        int productCost = (int) (Integer.parseInt(etNbraForGift.getText().toString()) * montant * adapter.roomId);
                        prixPackGift.setText(String.valueOf(productCost));

                        Utils.setIdSelectedGift(item.id);
                        Utils.setMontantSelectedGift(item.montant);
                        UiHelper.selectGiftAndSetBackgrounds(item.category, holder, background, R.drawable.back_gift_inactive_room, background1, R.drawable.back_gift_inactive_room);

                        // Mark this pack active and reset the others
                        background2.setBackgroundResource(R.drawable.back_gift_inactive_room);
                        background3.setBackgroundResource(R.drawable.back_gift_inactive_room);
                        background4.setBackgroundResource(R.drawable.back_gift_inactive_room);
                        background5.setBackgroundResource(R.drawable.back_gift_active_room);
                        background6.setBackgroundResource(R.drawable.back_gift_inactive_room);
                        background7.setBackgroundResource(R.drawable.back_gift_inactive_room);
                    }
                } else if (DialogViewHelpers.isFieldEmpty(etNbraForGift)) {
                    Toast.makeText(context, "يرجى إضافة عدد الهدايا", Toast.LENGTH_LONG).show();
                } else {
                    int montant = Integer.parseInt(item.montant);
                    // The plain product is used again, so outside the "NO" room the price never
                    // depends on statusView.
                    int productCost = Integer.parseInt(etNbraForGift.getText().toString()) * montant;
                    prixPackGift.setText(String.valueOf(productCost));

                    Utils.setIdSelectedGift(item.id);
                    Utils.setMontantSelectedGift(item.montant);
                    UiHelper.selectGiftAndSetBackgrounds(item.category, holder, background, R.drawable.back_gift_inactive_room, background1, R.drawable.back_gift_inactive_room);

                    // Mark this pack active and reset the others
                    background2.setBackgroundResource(R.drawable.back_gift_inactive_room);
                    background3.setBackgroundResource(R.drawable.back_gift_inactive_room);
                    background4.setBackgroundResource(R.drawable.back_gift_inactive_room);
                    background5.setBackgroundResource(R.drawable.back_gift_active_room);
                    background6.setBackgroundResource(R.drawable.back_gift_inactive_room);
                    background7.setBackgroundResource(R.drawable.back_gift_inactive_room);
                }
                return;
            }

            // Default catches every position outside 0 to 5, including negatives and values of 6
            // or higher, and highlights giftLayout6. Two different out-of-range positions behave
            // identically.
            default: {
                GiftPagerAdapter adapter = holder.adapter;
                adapter.activity.setSpecificMode(false);
                Utils.setIsSpecific(false);

                // Views of the adapter and of the gift packs
                String roomName = adapter.roomName;
                Context context = adapter.context;
                TextView prixPackGift = adapter.label;
                EditText etNbraForGift = adapter.messageInput;
                View background7 = holder.giftLayout7;
                View background6 = holder.giftLayout6;
                View background5 = holder.giftLayout5;
                View background4 = holder.giftLayout4;
                View background3 = holder.giftLayout3;
                View background2 = holder.giftLayout2;
                LinearLayout background1 = holder.giftLayout1;
                LinearLayout background = holder.giftLayout;
                String targetText = "NO";

                if (roomName.equals(targetText)) {
                    TextView textView1 = adapter.statusView;

                    if (!SharedHelpers.isTextEmpty(textView1) && !UiHelper.isTextEqualTo(textView1, "الجميع")) {
                        if (DialogViewHelpers.isFieldEmpty(etNbraForGift)) {
                            Toast.makeText(context, "يرجى إضافة عدد الهدايا", Toast.LENGTH_LONG).show();
                        } else {
                            int montant = Integer.parseInt(item.montant);
                            // Example: count "3" and montant "40" give 120.
                            int productCost = Integer.parseInt(etNbraForGift.getText().toString()) * montant;
                            prixPackGift.setText(String.valueOf(productCost));

                            Utils.setIdSelectedGift(item.id);
                            Utils.setMontantSelectedGift(item.montant);
                            UiHelper.selectGiftAndSetBackgrounds(item.category, holder, background, R.drawable.back_gift_inactive_room, background1, R.drawable.back_gift_inactive_room);

                            // Mark this pack active and reset the others
                            background2.setBackgroundResource(R.drawable.back_gift_inactive_room);
                            background3.setBackgroundResource(R.drawable.back_gift_inactive_room);
                            background4.setBackgroundResource(R.drawable.back_gift_inactive_room);
                            background5.setBackgroundResource(R.drawable.back_gift_inactive_room);
                            // giftLayout6 is activated only in this case, so it is the highlighted
                            // pack for every position outside 0 to 5.
                            background6.setBackgroundResource(R.drawable.back_gift_active_room);
                            background7.setBackgroundResource(R.drawable.back_gift_inactive_room);
                        }
                    } else if (DialogViewHelpers.isFieldEmpty(etNbraForGift)) {
                        Toast.makeText(context, "يرجى إضافة عدد الهدايا", Toast.LENGTH_LONG).show();
                    } else {
                        int montant = Integer.parseInt(item.montant);
                        // Example: count "2", montant "30" and roomId 4 show 240.
                        int productCost = (int) (Integer.parseInt(etNbraForGift.getText().toString()) * montant * adapter.roomId);
                        prixPackGift.setText(String.valueOf(productCost));

                        Utils.setIdSelectedGift(item.id);
                        Utils.setMontantSelectedGift(item.montant);
                        UiHelper.selectGiftAndSetBackgrounds(item.category, holder, background, R.drawable.back_gift_inactive_room, background1, R.drawable.back_gift_inactive_room);

                        // Mark this pack active and reset the others
                        background2.setBackgroundResource(R.drawable.back_gift_inactive_room);
                        background3.setBackgroundResource(R.drawable.back_gift_inactive_room);
                        background4.setBackgroundResource(R.drawable.back_gift_inactive_room);
                        background5.setBackgroundResource(R.drawable.back_gift_inactive_room);
                        background6.setBackgroundResource(R.drawable.back_gift_active_room);
                        background7.setBackgroundResource(R.drawable.back_gift_inactive_room);
                    }
                } else if (DialogViewHelpers.isFieldEmpty(etNbraForGift)) {
                    Toast.makeText(context, "يرجى إضافة عدد الهدايا", Toast.LENGTH_LONG).show();
                } else {
                    int montant = Integer.parseInt(item.montant);
                    // This is the plain product again. No case uses roomId outside the "NO" room.
                    int productCost = Integer.parseInt(etNbraForGift.getText().toString()) * montant;
                    prixPackGift.setText(String.valueOf(productCost));

                    Utils.setIdSelectedGift(item.id);
                    Utils.setMontantSelectedGift(item.montant);
                    UiHelper.selectGiftAndSetBackgrounds(item.category, holder, background, R.drawable.back_gift_inactive_room, background1, R.drawable.back_gift_inactive_room);

                    // Mark this pack active and reset the others
                    background2.setBackgroundResource(R.drawable.back_gift_inactive_room);
                    background3.setBackgroundResource(R.drawable.back_gift_inactive_room);
                    background4.setBackgroundResource(R.drawable.back_gift_inactive_room);
                    background5.setBackgroundResource(R.drawable.back_gift_inactive_room);
                    // This is the same single active write as in the two branches above, so
                    // default styles the layouts the same way in every room.
                    background6.setBackgroundResource(R.drawable.back_gift_active_room);
                    background7.setBackgroundResource(R.drawable.back_gift_inactive_room);
                }
                // Every path, toast or success, ends at one of these returns with specific mode
                // cleared and the count field left as typed.
                return;
            }
        }
    }
}
