package imageload;

/** The app's image request options under the name RequestOptions. */
public class RequestOptions extends ImageLoadOptions {
}
