/*
 * Opens one of two screens for a publication depending on position. With 0, it opens the list of
 * users who liked the publication if the adapter's like count is above zero, and otherwise shows a
 * toast. Any other value opens the comments screen and finishes the adapter's activity.
 */
package my.game.sntat;

import android.content.Intent;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.Toast;
import com.google.common.base.SharedHelpers;

public final class PublicationClickListener2 implements View.OnClickListener {
    public final int position;
    public final RecyclePubAccAdapter adapter;
    public final LinearLayout layout;
    public final Publication publication;

    public PublicationClickListener2(RecyclePubAccAdapter adapter, LinearLayout layout, Publication publication, int position) {
        this.position = position;
        this.adapter = adapter;
        this.layout = layout;
        this.publication = publication;
    }

    @Override
    public final void onClick(View view) {
        int position = this.position;
        Publication publication = this.publication;
        View layout = this.layout;
        RecyclePubAccAdapter adapter = this.adapter;
        switch (position) {
            case 0:
                // The count is parsed from the adapter's tval text on each click. Non-numeric text
                // makes parseInt throw NumberFormatException, and a count of 0 or less shows the
                // toast instead.
                if (Integer.parseInt(adapter.tval.getText().toString()) > 0) {
                    // The layout is disabled only for the duration of the helper call and is
                    // enabled again as soon as it returns.
                    layout.setEnabled(false);
                    Intent intent = new Intent(view.getContext().getApplicationContext(), UsersLikeActivity.class);
                    intent.putExtra("From", "Publication");
                    SharedHelpers.putExtraAndStart(intent, "idPublication", publication.id, view, intent);
                    layout.setEnabled(true);
                } else {
                    Toast.makeText(adapter.context, "لا توجد إعجابات", Toast.LENGTH_LONG).show();
                }
                break;
            default:
                int staticValue = RecyclePubAccAdapter.DEFAULT_VALUE;
                adapter.getClass();
                layout.setEnabled(false);
                Intent intent2 = new Intent(adapter.context, AllCommentActivity.class);
                intent2.putExtra("idPublication", publication.id);
                SharedHelpers.putExtraAndStart(intent2, "fromDetails", adapter.label, view, intent2);
                // Finished after the comments screen is launched, so going back from that screen
                // cannot land on this activity.
                adapter.activity.finish();
                layout.setEnabled(true);
                break;
        }
    }
}
