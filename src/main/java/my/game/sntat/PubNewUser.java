/*
 * Data holder for a new-user entry: id, name, date and time, badge and a topTen value, all stored
 * as strings. The constructor sets every field at once, with no checks or conversions, and each
 * field has a plain getter and setter.
 */
package my.game.sntat;

public class PubNewUser {
    /**
     * The fields are public as well as having accessors, so they can be read or changed either
     * way.
     */
    public String id, nameNewUser, dateTime, badge, topTen;

    public PubNewUser(String id, String nameNewUser, String dateTime, String badge, String topTen){
        this.id = id;
        this.nameNewUser= nameNewUser;
        this.dateTime = dateTime;
        this.badge=badge;
        this.topTen = topTen;
    }

    public String getBadge() {
        return badge;
    }

    public String getDateTime() {
        return dateTime;
    }

    public String getId() {
        return id;
    }

    public String getNameNewUser() {
        return nameNewUser;
    }

    public String getTopTen() {
        return topTen;
    }

    public void setBadge(String badge) {
        this.badge = badge;
    }

    public void setDateTime(String dateTime) {
        this.dateTime = dateTime;
    }

    public void setId(String id) {
        this.id = id;
    }

    public void setNameNewUser(String nameNewUser) {
        this.nameNewUser = nameNewUser;
    }

    public void setTopTen(String topTen) {
        this.topTen = topTen;
    }
}
