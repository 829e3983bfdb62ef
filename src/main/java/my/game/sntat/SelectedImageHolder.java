/*
 * Holds one selected-image row. The constructor looks up the image view and its delete button
 * once, so binding code reuses them without further findViewById calls.
 */
package my.game.sntat;

import android.view.View;
import android.widget.ImageView;

import androidx.recyclerview.widget.RecyclerView;

public final class SelectedImageHolder extends RecyclerView.ViewHolder {
	public final ImageView deleteButton;
	public final ImageView selectedImage;

	public SelectedImageHolder(View view) {
		super(view);
		this.selectedImage = (ImageView) view.findViewById(R.id.imageSelected);
		this.deleteButton = (ImageView) view.findViewById(R.id.deleteButton);
	}
}
