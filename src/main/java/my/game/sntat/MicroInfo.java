package my.game.sntat;

import java.util.Arrays;

/**
 * The twelve microphone seats of a room, from the room attributes: the code of the user on each
 * seat ("micro1".."micro12", "_" for a free seat), then the seats' user names, images, frames and
 * badges, twelve of each, in seat order.
 */
public class MicroInfo {
    public final String micro1, micro2, micro3, micro4, micro5, micro6, micro7, micro8, micro9, micro10,
            micro11, micro12;
    public final String[] names, images, borders, badges;

    /** Takes the 60 values in the order above. */
    public MicroInfo(String... v) {
        micro1 = v[0]; micro2 = v[1]; micro3 = v[2]; micro4 = v[3]; micro5 = v[4]; micro6 = v[5];
        micro7 = v[6]; micro8 = v[7]; micro9 = v[8]; micro10 = v[9]; micro11 = v[10]; micro12 = v[11];
        names = Arrays.copyOfRange(v, 12, 24);
        images = Arrays.copyOfRange(v, 24, 36);
        borders = Arrays.copyOfRange(v, 36, 48);
        badges = Arrays.copyOfRange(v, 48, 60);
    }

    public String getFirstMicro() { return micro1; }
    public String getSecondMicro() { return micro2; }
    public String getThirdMicro() { return micro3; }
    public String getFourthMicro() { return micro4; }
    public String getFifthMicro() { return micro5; }
    public String getSixthMicro() { return micro6; }
    public String getSeventhMicro() { return micro7; }
    public String getEighthMicro() { return micro8; }
    public String primaryCode() { return micro9; }
    public String secondaryCode() { return micro10; }
    public String tertiaryCode() { return micro11; }
}
