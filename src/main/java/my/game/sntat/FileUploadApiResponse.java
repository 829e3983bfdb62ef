package my.game.sntat;

/**
 * The same {"status", "message", "data"} envelope as ResponseApiRetrofit, under the name the
 * delegate screens declare their calls with. Their callbacks read it as a ResponseApiRetrofit.
 */
public class FileUploadApiResponse extends ResponseApiRetrofit {
}
