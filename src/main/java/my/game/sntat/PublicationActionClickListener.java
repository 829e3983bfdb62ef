/*
 * Handles the action buttons of one publication in RecyclePubAccAdapter, chosen by actionType. 0
 * opens the gift sheet, 1 to 5 set or toggle a reaction, 6 loads comments, and any other value
 * deletes the publication and returns to ListActualityActivity. The reaction cases work on the
 * views held in the adapter fields ival (icon), tval (counter) and llval (picker), not on views
 * looked up from the publication. publication.likeType is "false" when there is no reaction and
 * holds the matching Utils value otherwise.
 */
package my.game.sntat;

import android.content.Intent;
import android.graphics.drawable.Drawable;
import android.view.View;

import androidx.core.content.ContextCompat;

import my.game.sntat.Model.FileUploadServiceActuality;

public final class PublicationActionClickListener implements View.OnClickListener {
    public final int actionType;
    public final RecyclePubAccAdapter adapter;
    public final Publication publication;
    public PublicationActionClickListener(RecyclePubAccAdapter adapter, Publication publication, int actionType) {
        this.actionType = actionType;
        this.adapter = adapter;
        this.publication = publication;
    }
    @Override
    public void onClick(View v) {
        int actionType = this.actionType;
        Publication publication = this.publication;
        RecyclePubAccAdapter adapter = this.adapter;
        switch (actionType){
            case 0:{
                int sharedIndex = RecyclePubAccAdapter.DEFAULT_VALUE;
                adapter.PopupBottomGift(publication);
            }
            return;
            case 1:{
                // Tapping the reaction that is already shown removes it; 2131231622 is the neutral icon
                Drawable current = adapter.ival.getDrawable();
                // Compares constant states to tell whether ival already shows this case's icon.
                Drawable constat = ContextCompat.getDrawable(adapter.ival.getContext(), 2131231624);
                // When ival has no drawable or no constant state, neither the reaction nor the
                // counter changes, but the picker below is still hidden.
                if (current != null && current.getConstantState() != null) {
                    if (current.getConstantState().equals(constat.getConstantState())) {
                        adapter.removeReaction(publication.id);
                        publication.likeType = "false";
                        // Lowers the shown count by one, so "5" becomes "4".
                        UiHelper.incrementTextValue(adapter.tval,-1);
                        adapter.ival.setImageResource(2131231622);
                    } else {
                        adapter.updateFeedback(publication.id, Utils.getLike());
                        adapter.ival.setImageResource(2131231624);
                        // The count rises only when moving from no reaction; switching from one
                        // reaction type to another keeps it, so "5" stays "5".
                        if(publication.likeType.equals("false"))
                            UiHelper.incrementTextValue(adapter.tval,1);
                        publication.likeType = Utils.getLike();
                    }
                }
            }
            // Runs after every reaction case, whether or not the icon changed, and closes the
            // picker.
            adapter.llval.setVisibility(View.GONE);
            return;
            case 2:{
                Drawable current = adapter.ival.getDrawable();
                // Cases 2 to 5 repeat case 1 with a different icon and Utils value: angry, smile,
                // heart and sad.
                Drawable constat = ContextCompat.getDrawable(adapter.ival.getContext(), 2131230864);
                if (current != null && current.getConstantState() != null) {
                    if (current.getConstantState().equals(constat.getConstantState())) {
                        adapter.removeReaction(publication.id);
                        publication.likeType = "false";
                        UiHelper.incrementTextValue(adapter.tval,-1);
                        adapter.ival.setImageResource(2131231622);
                    } else {
                        adapter.updateFeedback(publication.id, Utils.getAngry());
                        adapter.ival.setImageResource(2131230864);
                        if(publication.likeType.equals("false"))
                            UiHelper.incrementTextValue(adapter.tval,1);
                        publication.likeType = Utils.getAngry();
                    }
                }
            }
            adapter.llval.setVisibility(View.GONE);
            return;
            case 3:{
                Drawable current = adapter.ival.getDrawable();
                Drawable constat = ContextCompat.getDrawable(adapter.ival.getContext(), 2131231240);
                if (current != null && current.getConstantState() != null) {
                    if (current.getConstantState().equals(constat.getConstantState())) {
                        adapter.removeReaction(publication.id);
                        publication.likeType = "false";
                        UiHelper.incrementTextValue(adapter.tval,-1);
                        adapter.ival.setImageResource(2131231622);
                    } else {
                        adapter.updateFeedback(publication.id, Utils.getSmile());
                        adapter.ival.setImageResource(2131231240);
                        if(publication.likeType.equals("false"))
                            UiHelper.incrementTextValue(adapter.tval,1);
                        publication.likeType = Utils.getSmile();
                    }
                }
            }
            adapter.llval.setVisibility(View.GONE);

            return;
            case 4:{
                Drawable current = adapter.ival.getDrawable();
                Drawable constat = ContextCompat.getDrawable(adapter.ival.getContext(), 2131231553);
                if (current != null && current.getConstantState() != null) {
                    if (current.getConstantState().equals(constat.getConstantState())) {
                        adapter.removeReaction(publication.id);
                        publication.likeType = "false";
                        UiHelper.incrementTextValue(adapter.tval,-1);
                        adapter.ival.setImageResource(2131231622);
                    } else {
                        adapter.updateFeedback(publication.id, Utils.getHeart());
                        adapter.ival.setImageResource(2131231553);
                        if(publication.likeType.equals("false"))
                            UiHelper.incrementTextValue(adapter.tval,1);
                        publication.likeType = Utils.getHeart();
                    }
                }
            }
            adapter.llval.setVisibility(View.GONE);
            return;
            case 5:{
                Drawable current = adapter.ival.getDrawable();
                Drawable constat = ContextCompat.getDrawable(adapter.ival.getContext(), 2131231235);
                if (current != null && current.getConstantState() != null) {
                    if (current.getConstantState().equals(constat.getConstantState())) {
                        adapter.removeReaction(publication.id);
                        publication.likeType = "false";
                        UiHelper.incrementTextValue(adapter.tval,-1);
                        adapter.ival.setImageResource(2131231622);
                    } else {
                        adapter.updateFeedback(publication.id, Utils.getSad());
                        adapter.ival.setImageResource(2131231235);
                        if(publication.likeType.equals("false"))
                            UiHelper.incrementTextValue(adapter.tval,1);
                        publication.likeType = Utils.getSad();
                    }
                }
            }
            adapter.llval.setVisibility(View.GONE);

            return;
            case 6:
                // INVISIBLE keeps the layout space but stops the control taking taps; comments are
                // loaded only when filterCmtr is not "false".
                adapter.showMore.setVisibility(View.INVISIBLE);
                if (!adapter.filterCmtr.equals("false"))
                    adapter.loadComments(publication.id);
            return;
            default: {
                // Expects adapter.dialog to have been shown by an earlier step.
                adapter.dialog.dismiss();
                // The item leaves the local list before the server call, without waiting for
                // deletePublication's result.
                adapter.publications.removeIf(new ItemMatchPredicate(publication,1));
                ApiResponseCallback8 callback = new ApiResponseCallback8(adapter,4);
                ((FileUploadServiceActuality)ServiceFactory.createActualityService(adapter.context)).deletePublication(publication.id).enqueue(callback);
                Intent history = new Intent(adapter.context, ListActualityActivity.class);
                v.getContext().startActivity(history);
                // Finishing after startActivity replaces this screen with the list instead of
                // stacking the list on top of it.
                adapter.activity.finish();
            }

        }
    }
}
