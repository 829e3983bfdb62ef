/*
 * Closes one of two panels owned by a VideoAdapter. Mode 0 clears nameText and hides detailPanel;
 * any other value clears subtitleText and hides replyPanel. Clearing the text before hiding means
 * a panel opened again doesn't show old content.
 */
package my.game.sntat;

import android.view.View;

public final class VideoAdapterClickListener implements View.OnClickListener {
    // selects which panel this listener closes
    public final int ZERO;

    public final VideoAdapter adapter;

    public VideoAdapterClickListener(VideoAdapter adapter, int ZERO) {
        this.adapter = adapter;
        this.ZERO = ZERO;
    }

    @Override
    public final void onClick(View view) {
        switch (this.ZERO) {
            case 0:
                adapter.nameText.setText("");
                adapter.detailPanel.setVisibility(View.GONE);
                break;
            default:
                adapter.subtitleText.setText("");
                adapter.replyPanel.setVisibility(View.GONE);
                break;

        }
    }
}
