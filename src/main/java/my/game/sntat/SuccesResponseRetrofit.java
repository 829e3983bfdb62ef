/*
 * Holds a reply with a success string and an isBlock number. Each constructor sets only one of
 * them, leaving success null or isBlock 0, and dfFRFVG5S78Tmdfkp8 has no accessor.
 */
package my.game.sntat;

public class SuccesResponseRetrofit {
    public String success,dfFRFVG5S78Tmdfkp8;
    public int isBlock;

    public SuccesResponseRetrofit(String success) {
        this.success = success;
    }

    public SuccesResponseRetrofit(int isBlock) {
        this.isBlock= isBlock;
    }

    public int getIsBlock() {
        return isBlock;
    }

    public String getSuccess() {
        return success;
    }

    public void setIsBlock(int isBlock) {
        this.isBlock= isBlock;
    }

    public void setSuccess(String success) {
        this.success = success;
    }
}
