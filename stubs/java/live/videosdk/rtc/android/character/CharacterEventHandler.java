// Stand-in for the SDK's CharacterEventHandler: the character events a room reports (all optional).
package live.videosdk.rtc.android.character;

import org.json.JSONObject;

public class CharacterEventHandler {
  public void onInitCharacter(Character character) {}

  public void onCharacterJoinedRes(String characterData) {}

  public void onCharacterJoined(Character character) {}

  public void onCharacterLeft() {}

  public void onCharacterStateChanged(String state) {}

  public void onCharacterMessage(JSONObject data) {}
}
