/*
 * Serializable record of one connected user, holding id, image, nomPrenom, role, badge and cadre
 * strings, whose identity rests on the id alone.
 */
package my.game.sntat;

import java.io.Serializable;

public class UserConnected implements Serializable {

    public String id, image, role, nomPrenom, badge, cadre;

    /**
     * The parameter order is id, image, nomPrenom, role, badge, cadre, which differs from the
     * field declaration order where role comes before nomPrenom. Pass arguments in this
     * constructor's order.
     */
    public UserConnected(String id, String image, String nomPrenom, String role, String badge, String cadre) {
        this.id = id;
        this.image = image;
        this.role = role;
        this.nomPrenom = nomPrenom;
        this.badge = badge;
        this.cadre = cadre;
    }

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

    public String getId() {
        return id;
    }

    public void setId(String id) {
        this.id = id;
    }

    public String getImage() {
        return image;
    }

    public void setImage(String image) {
        this.image = image;
    }

    public String getNomPrenom() {
        return nomPrenom;
    }

    public void setNomPrenom(String nomPrenom) {
        this.nomPrenom = nomPrenom;
    }

    public String getRole() {
        return role;
    }

    public void setRole(String role) {
        this.role = role;
    }

    @Override
    public boolean equals(Object o) {
        if (this == o) return true;
        if (o == null || getClass() != o.getClass()) return false;

        UserConnected that = (UserConnected) o;
        return id.equals(that.id);
    }
}
