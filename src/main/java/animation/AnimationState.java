package animation;

import android.os.Parcel;
import android.os.Parcelable;
import android.view.View;

import app.maps.model.ModelParcelCreator;

/** The saved state of an animated view, read back from a parcel with the view's own state. */
public class AnimationState extends View.BaseSavedState {
    @SuppressWarnings("unchecked")
    public static final Parcelable.Creator<AnimationState> CREATOR = new ModelParcelCreator(26);

    public AnimationState(Parcel parcel) {
        super(parcel);
    }
}
