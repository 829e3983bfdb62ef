// Stand-in for the SDK's CharacterMode: how a character talks (sent lower-cased).
package live.videosdk.rtc.android.character;

public enum CharacterMode { TEXT, AUDIO, VIDEO }
