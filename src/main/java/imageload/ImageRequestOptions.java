package imageload;

/** The app's image request options under the name ImageRequestOptions. */
public class ImageRequestOptions extends ImageLoadOptions {
}
