/*
 * Holds the settings for joining or resuming a character interaction and turns them into JSON for
 * the room client. The three factories set characterId, interactionId or both, the setters add
 * optional fields, and toJson writes them out.
 */
package live.videosdk.rtc.android.character;

import org.json.JSONException;
import org.json.JSONObject;

public class CharacterConfig {
  protected String interactionId;
  protected String characterId;
  protected JSONObject metaData;
  protected String[] knowledgeBases;
  protected CharacterMode characterMode;
  protected String displayName;
  String role;

  /**
   * Leaves interactionId null, so the serialised form carries only the character id plus any
   * fields set later.
   */
  public static CharacterConfig newInteraction(String characterId){
    CharacterConfig characterConfig = new CharacterConfig();
    characterConfig.characterId = characterId;
    return characterConfig;
  }

  public static CharacterConfig newInteraction(String characterId, String toJoinInteractionId){
    CharacterConfig characterConfig = new CharacterConfig();
    characterConfig.characterId = characterId;
    characterConfig.interactionId = toJoinInteractionId;
    return characterConfig;
  }

  /**
   * Leaves characterId null, so only the interaction id identifies what to resume.
   */
  public static CharacterConfig resumeInteraction(String interactionId){
    CharacterConfig characterConfig = new CharacterConfig();
    characterConfig.interactionId = interactionId;
    return characterConfig;
  }
  public void setDisplayName(String displayName) {
    this.displayName = displayName;
  }
  public void setKnowledgeBases(String[] knowledgeBases) {
    this.knowledgeBases = knowledgeBases;
  }
  public void setMetaData(JSONObject metaData) {
    this.metaData = metaData;
  }
  public void setCharacterMode(CharacterMode characterMode) {
    this.characterMode = characterMode;
  }

  /**
   * With org.json, put with a null value removes the key, so unset fields are left out rather than
   * written as null. characterMode goes out in lower case, the reverse of the upper-casing
   * Character applies when reading. knowledgeBases and role are not written.
   */
  public JSONObject toJson() {
    JSONObject json = new JSONObject();
    // A JSONException from put is swallowed, so the method returns whichever keys were added
    // before it.
    try {
      json.put("characterId", this.characterId);
      json.put("displayName", this.displayName);
      json.put("characterMode", this.characterMode != null ? this.characterMode.toString().toLowerCase() : null);
      json.put("interactionId", this.interactionId);
      json.put("metaData", this.metaData);
    } catch (JSONException e) {
    }
    return json;
  }

}
