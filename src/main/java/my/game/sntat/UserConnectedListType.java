/*
 * Gson TypeToken that keeps the generic type ArrayList<UserConnected> available at runtime.
 */
package my.game.sntat;

import com.google.gson.reflect.TypeToken;

import java.util.ArrayList;

class UserConnectedListType extends TypeToken<ArrayList<UserConnected>> {}
