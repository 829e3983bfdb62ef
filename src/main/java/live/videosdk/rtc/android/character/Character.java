/*
 * Represents an AI character in a meeting, built either from a CharacterConfig or from a server
 * JSON snapshot. The config constructor registers an anonymous CharacterEventHandler with
 * Singleton; its join reply overwrites the identity fields, and later events are fanned out to
 * this object's CharacterEventListeners. join, interrupt, leave and sendMessage delegate to
 * Singleton.roomClient, the last three keyed by interactionId, which holds the server's id only
 * after the join reply unless the config already carried one. Streams are kept in a map by id, and
 * each addition or removal is posted to the main handler as a CharacterStreamTask.
 */
package live.videosdk.rtc.android.character;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import live.videosdk.rtc.android.Singleton;
import live.videosdk.rtc.android.Stream;

import org.json.JSONException;
import org.json.JSONObject;

public class Character {

  /**
   * A plain ArrayList walked by the notify loops, so a listener that adds or removes listeners
   * from inside a callback makes the loop throw ConcurrentModificationException.
   */
  private final List<CharacterEventListener> eventListeners = new ArrayList<>();
  private final Map<String, Stream> streams = new HashMap<>();
  String characterId;
  String displayName;
  CharacterMode characterMode;
  String interactionId;
  JSONObject metaData;
  CharacterConfig config;
  CharacterState state;
  String[] knowledgeBases;

  public Character(CharacterConfig characterConfig) {

    this.characterId = characterConfig.characterId;
    this.displayName = characterConfig.displayName;
    this.characterMode = characterConfig.characterMode;
    this.interactionId = characterConfig.interactionId;
    this.metaData = characterConfig.metaData;
    this.config = characterConfig;
    addCharacterEventHandler();
  }

  /**
   * Unlike the config constructor, this one registers no event handler and leaves config null.
   */
  public Character(JSONObject json) {
    this.characterId = json.optString("characterId");
    this.displayName = json.optString("displayName");
    this.interactionId = json.optString("interactionId");
    // characterMode is upper-cased before lookup but state is matched as given; a missing or
    // unmatched name makes valueOf throw IllegalArgumentException.
    this.characterMode =
        CharacterMode.valueOf(json.optString("characterMode").toUpperCase());
    this.state = CharacterState.valueOf(json.optString("state"));
    this.metaData = json.optJSONObject("metaData");

  }

  /**
   * Sends the config given at construction, which is null for an object built from JSON.
   */
  public void join() {
    Singleton.roomClient.joinCharacter(this.config);
  }

  public void interrupt(){
    Singleton.roomClient.interruptCharacter(this.interactionId);
  }

  public void leave() {
    Singleton.roomClient.removeCharacter(this.interactionId);
  }

  public void sendMessage(String message) {
    Singleton.roomClient.sendCharacterMessage(this.interactionId, message);
  }

  public String getDisplayName() {
    return displayName;
  }

  public String[] getKnowledgeBases() {
    return knowledgeBases;
  }

  public CharacterMode getCharacterMode() {
    return characterMode;
  }

  public String getCharacterId() {
    return characterId;
  }

  public String getInteractionId() {
    return interactionId;
  }

  public JSONObject getMetaData() {
    return metaData;
  }

  /**
   * Static entry points used by CharacterStreamTask; they forward to the private listener loops.
   */
  public static void notifyStreamEnabled(Character character, Stream stream) {
    // Main Thread
    character.notifyListenersStreamEnabled(stream);
  }

  public static void notifyStreamDisabled(Character character, Stream stream) {
    // Main Thread
    character.notifyListenersStreamDisabled(stream);
  }

  private void notifyListenersStreamEnabled(Stream stream) {
    for (CharacterEventListener listener : eventListeners) {
      listener.onStreamEnabled(stream);
    }
  }

  private void notifyListenersStreamDisabled(Stream stream) {
    for (CharacterEventListener listener : eventListeners) {
      listener.onStreamDisabled(stream);
    }
  }

  public void addEventListener(CharacterEventListener characterEventListener) {
    eventListeners.add(characterEventListener);
  }

  public void removeEventListener(CharacterEventListener characterEventListener) {
    eventListeners.remove(characterEventListener);
  }

  public void removeAllListeners() {
    eventListeners.clear();
  }

  private void addCharacterEventHandler() {
    // Each config-built Character adds one handler to the shared Singleton list, and the callbacks
    // capture this instance, so events delivered through that list update and notify it.
    Singleton.addCharacterEventHandler(new CharacterEventHandler() {
      @Override
      public void onCharacterJoinedRes(String characterData) {

        // Overwrites identity fields from the server reply once every value has been read. A
        // missing key raises JSONException, which is rethrown unchecked with no field changed and
        // onInitCharacter not called. A non-string state or an unknown enum name throws out of
        // this method.
        try {
          JSONObject json = new JSONObject(characterData);

          String newInteractionId = json.getString("interactionId");
          String newCharacterId = json.getString("characterId");
          String characterMode = json.getString("characterMode");
          CharacterMode newCharacterMode = CharacterMode.valueOf(characterMode.toUpperCase());
          String newDisplayName = json.getString("displayName");
          String state = (String) json.get("state");
          CharacterState newState = CharacterState.valueOf(state);

          interactionId = newInteractionId;
          characterId = newCharacterId;
          Character.this.characterMode = newCharacterMode;
          displayName = newDisplayName;
          Character.this.state = newState;

          // Every registered handler, not only this one, receives onInitCharacter with this
          // instance.
          for (CharacterEventHandler characterEventHandler : Singleton.getCharacterEventHandlers()){
            characterEventHandler.onInitCharacter(Character.this);
          }

        } catch (JSONException e) {
          throw new IllegalStateException("Character join reply could not be read", e);
        }
      }

      @Override
      public void onCharacterJoined(Character character) {
        for (CharacterEventListener characterEventListener : eventListeners) {
          characterEventListener.onCharacterJoined(character);
        }
      }

      @Override
      public void onCharacterLeft() {
        for (CharacterEventListener characterEventListener : eventListeners) {
          characterEventListener.onCharacterLeft();
        }
      }

      @Override
      public void onCharacterStateChanged(String state) {
        for (CharacterEventListener characterEventListener : eventListeners) {
          // The state is parsed once per listener inside the loop, so with no listeners nothing is
          // parsed and an unknown name throws only when at least one listener is registered.
          CharacterState characterState = CharacterState.valueOf(state);
          characterEventListener.onCharacterStateChanged(characterState);
        }
      }

      @Override
      public void onCharacterMessage(JSONObject data) {
        for (CharacterEventListener characterEventListener : eventListeners) {
          // A fresh CharacterMessage is built per listener, so each listener gets its own instance
          // read from the same JSON.
          CharacterMessage characterMessage = CharacterMessage.fromJSONObject(data);
          characterEventListener.onCharacterMessage(characterMessage);
        }
      }

    });
  }

  public void addStream(Stream stream) {
    // put replaces any stream already stored under the same id, and the enable dispatch is still
    // posted for the new one.
    streams.put(stream.getId(), stream);
    // Posted rather than called, so listeners run on the main thread after this method returns.
    Singleton.getMainHandler().post(new CharacterStreamTask(this, stream, 0));
  }

  public Stream deleteStream(String streamId) {
    Stream stream = streams.get(streamId);
    // An unknown id returns null and posts no disable dispatch.
    if (stream == null) {
      return null;
    }
    streams.remove(streamId);
    Singleton.getMainHandler().post(new CharacterStreamTask(this, stream, 1));
    return stream;
  }

  /**
   * Returns the live map itself; changes made through it bypass the enable and disable dispatches.
   */
  public Map<String, Stream> getStreams() {
    return streams;
  }
}
