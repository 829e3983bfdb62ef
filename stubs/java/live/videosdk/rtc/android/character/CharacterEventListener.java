// Stand-in for the SDK's CharacterEventListener: what a Character reports (override what you need).
package live.videosdk.rtc.android.character;

import live.videosdk.rtc.android.Stream;

public abstract class CharacterEventListener {
  public void onCharacterJoined(Character character) {}

  public void onCharacterLeft() {}

  public void onCharacterStateChanged(CharacterState state) {}

  public void onCharacterMessage(CharacterMessage message) {}

  public void onStreamEnabled(Stream stream) {}

  public void onStreamDisabled(Stream stream) {}
}
