package my.game.sntat;

/** Loads a drawable resource through the given image request manager. */
public final class DrawableLoader {
    private DrawableLoader() {}

    public static Object load(int resId, com.bumptech.glide.t_2 manager) {
        return manager.load(Integer.valueOf(resId));
    }
}
