/*
 * Holds one user's profile and settings as a plain object in which every value is a String,
 * including the numeric-looking ones, so callers parse them where needed. One constructor fills
 * every field except userIcon, and the no-argument constructor leaves all fields null so they can
 * be set one at a time. All fields are public, so they can be read or written without the
 * accessors. Some setters are synchronized on the instance and others are not, and no getter takes
 * a lock.
 */
package my.game.sntat;

/**
 * Instances are usually reached through Utils.getCurrentUser, which other screens read for the
 * user id before sending requests.
 */
public class CurrentUser {

    /**
     * Every field is public and mutable, so writes here bypass the synchronized setters.
     */
    public String userToken;
    public String userId;
    public String userMontant;
    public String userDateLogin;
    public String userNom;
    public String userMobile;
    public String userCodeParrainage;
    public String userStateCount;
    public String userConfirmCondition;
    public String userImage;
    public String currencyDollar;
    public String currencyMin;
    public String filsContent;
    public String userEmail;
    public String userIdfacebook;
    public String userMontantPoint;
    public String pointToDiamond;
    /**
     * userIcon is the one field the full constructor does not set; it keeps its default null until
     * setUserIcon is called.
     */
    public String userIcon;

    public String badge;

    public String userCodeParrainageSpecial;

    public String currencyDinars;
    public String cadre;

    /**
     * Takes 21 values by position, all Strings, so two arguments swapped by mistake compile
     * silently; the order of the parameters, not their names at the call site, decides which field
     * each value lands in.
     */
    public CurrentUser(String userToken, String userId, String userMontant,
                       String userDateLogin, String userNom, String userMobile,
                       String userCodeParrainage, String userStateCount,
                       String userConfirmCondition, String userImage,
                       String currencyDollar,String currencyMin,String filsContent,
                       String userEmail,String userIdfacebook,String userMontantPoint,
                       String pointToDiamond,String badge
            , String userCodeParrainageSpecial,String currencyDinars,String cadre) {

        this.userToken = userToken;
        this.userId = userId;
        this.userMontant = userMontant;
        this.userDateLogin = userDateLogin;
        this.userNom =userNom;
        this.userMobile =userMobile;
        this.userCodeParrainage =userCodeParrainage;
        this.userStateCount =userStateCount;
        this.userConfirmCondition =userConfirmCondition;
        this.userImage =userImage;
        this.currencyDollar = currencyDollar;
        this.currencyMin = currencyMin;
        this.filsContent = filsContent;
        this.userEmail =userEmail;
        this.userIdfacebook =userIdfacebook;
        this.userMontantPoint =userMontantPoint;
        this.pointToDiamond =pointToDiamond;
        this.badge =badge;
        this.userCodeParrainageSpecial =userCodeParrainageSpecial;
        this.currencyDinars =currencyDinars;
        this.cadre =cadre;

    }

    /**
     * Every field, userIcon included, starts as null; callers that test getUserId() == null depend
     * on this empty state.
     */
    public CurrentUser() {
        this.userToken = null;
        this.userId = null;
        this.userMontant = null;
        this.userDateLogin = null;
        this.userNom =null;
        this.userMobile =null;
        this.userCodeParrainage =null;
        this.userStateCount =null;
        this.userConfirmCondition =null;
        this.userImage =null;
        this.currencyDollar =null;
        this.currencyMin =null;
        this.filsContent = null;
        this.userEmail = null;
        this.userIdfacebook =null;
        this.userMontantPoint =null;
        this.pointToDiamond =null;
        this.userIcon =null;
        this.badge =null;
        this.userCodeParrainageSpecial =null;
        this.currencyDinars =null;
        this.cadre =null;

    }

    /**
     * This setter and the others in this first group are not synchronized, unlike the block of
     * setters that follows.
     */
    public String getBadge() {
        return badge;
    }

    public void setBadge(String badge) {
        this.badge = badge;
    }

    public String getCadre() {
        return cadre;
    }

    public void setCadre(String cadre) {
        this.cadre = cadre;
    }

    public String getCurrencyDinars() {
        return currencyDinars;
    }

    public void setCurrencyDinars(String currencyDinars) {
        this.currencyDinars = currencyDinars;
    }

    public String getUserCodeParrainageSpecial() {
        return userCodeParrainageSpecial;
    }

    public void setUserCodeParrainageSpecial(String userCodeParrainageSpecial) {
        this.userCodeParrainageSpecial = userCodeParrainageSpecial;
    }

    public String getUserIcon() {
        return userIcon;
    }

    public void setUserIcon(String userIcon) {
        this.userIcon = userIcon;
    }

    public String getPointToDiamond() {
        return pointToDiamond;
    }

    public void setPointToDiamond(String pointToDiamond) {
        this.pointToDiamond = pointToDiamond;
    }

    public String getUserMontantPoint() {
        return userMontantPoint;
    }

    public void setUserMontantPoint(String userMontantPoint) {
        this.userMontantPoint = userMontantPoint;
    }

    public String getUserIdfacebook() {
        return userIdfacebook;
    }

    public void setUserIdfacebook(String userIdfacebook) {
        this.userIdfacebook = userIdfacebook;
    }

    /**
     * Synchronized on this instance, so only one synchronized setter runs at a time; there is no
     * matching getter, so readers use the public field directly.
     */
    public synchronized void setUserMontant(String userMontant) {
        this.userMontant=userMontant;
    }

    public String getUserToken() {
        return userToken;
    }

    /**
     * Locks the same instance monitor as the other synchronized setters; unsynchronized readers do
     * not wait for it.
     */
    public synchronized void setUserToken(String userToken) {
        this.userToken=userToken;
    }

    public String getUserId() {
        return userId;
    }

    public synchronized void setUserId(String userId) {
        this.userId=userId;
    }
    public String getUserDateLogin() {
        return userDateLogin;
    }

    public synchronized void setUserDateLogin(String userDateLogin) {
        this.userDateLogin=userDateLogin;
    }
    public String getUserNom() {
        return userNom;
    }

    public synchronized void setUserNom(String userNom) {
        this.userNom=userNom;
    }

    public String getUserMobile() {
        return userMobile;
    }

    public synchronized void setUserMobile(String userMobile) {
        this.userMobile=userMobile;
    }

    public String getUserCodeParrainage() {
        return userCodeParrainage;
    }

    /**
     * The parameter name differs from the field, but the value is stored unchanged in
     * userCodeParrainage.
     */
    public synchronized void setUserCodeParrainage(String sponsorCode) {
        this.userCodeParrainage=sponsorCode;
    }
    public String getUserStateCount() {
        return userStateCount;
    }

    public synchronized void setUserStateCount(String userStateCount) {
        this.userStateCount=userStateCount;
    }

    public String getUserConfirmCondition() {
        return userConfirmCondition;
    }

    public synchronized void setUserConfirmCondition(String userConfirmCondition) {
        this.userConfirmCondition=userConfirmCondition;
    }

    public String getUserImage() {
        return userImage;
    }

    public synchronized void setUserImage(String userImage) {
        this.userImage=userImage;
    }

    public String getCurrencyMin() {
        return currencyMin;
    }

    public synchronized void setCurrencyMin(String currencyMin) {
        this.currencyMin=currencyMin;
    }

    public String getCurrencyDollar() {
        return currencyDollar;
    }

    public synchronized void setCurrencyDollar(String currencyDollar) {
        this.currencyDollar=currencyDollar;
    }

    public String getFilsContent() {
        return filsContent;
    }

    public synchronized void setFilsContent(String filsContent) {
        this.filsContent=filsContent;
    }

    public String getUserEmail() {
        return userEmail;
    }

    /**
     * Not synchronized, unlike most of the setters above.
     */
    public void setUserEmail(String userEmail) {
        this.userEmail=userEmail;
    }
}
