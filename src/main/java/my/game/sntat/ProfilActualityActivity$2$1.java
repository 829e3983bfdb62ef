/*
 * Gson type token that describes a List of String for deserialization.
 */
package my.game.sntat;

import com.google.gson.reflect.TypeToken;

import java.util.List;

class ProfilActualityActivity$2$1 extends TypeToken<List<String>> {}
