package imageload;

/** The app's image request options under the name ImageOptions. */
public class ImageOptions extends ImageLoadOptions {
}
