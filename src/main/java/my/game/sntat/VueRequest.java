/*
 * Declares VueRequest, an empty class with no fields or methods.
 */
package my.game.sntat;

public class VueRequest {
}
