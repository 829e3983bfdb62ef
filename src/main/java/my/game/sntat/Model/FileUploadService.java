/*
 * Declares no methods, so nothing can be called through it.
 */
package my.game.sntat.Model;

public interface FileUploadService {

}
