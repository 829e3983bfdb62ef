package my.game.sntat;

/** Loads a drawable resource through the given image request manager. */
public final class DrawableLoader {
    private DrawableLoader() {}

    public static com.bumptech.glide.RequestBuilder load(int resId, com.bumptech.glide.RequestManager manager) {
        return manager.load(Integer.valueOf(resId));
    }
}
