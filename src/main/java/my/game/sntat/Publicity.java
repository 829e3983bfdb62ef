package my.game.sntat;

public class Publicity {
    public String id;
    public String vue;

    public Publicity(String idPub, String vuePub) {
        id = idPub;
        vue = vuePub;
    }

    public String getId() {
        return id;
    }

    public String getVue() {
        return vue;
    }

    public void setId(String id) {
        this.id = id;
    }

    public void setVue(String vue) {
        this.vue = vue;
    }

    // Méthode pour afficher l'objet sous forme de JSON ou de texte brut
    @Override
    public String toString() {
        // This is not strict JSON, since it uses bare keys and single quotes. For example, id "5"
        // and vue "12" give {id:'5', vue:'12'}.
        return "{id:'" + id + "', vue:'" + vue +"'}";
    }
}
