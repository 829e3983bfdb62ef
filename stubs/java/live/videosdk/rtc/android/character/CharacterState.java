// Stand-in for the SDK's CharacterState: what a character is doing.
package live.videosdk.rtc.android.character;

public enum CharacterState { CHARACTER_LISTENING, CHARACTER_THINKING, CHARACTER_SPEAKING }
