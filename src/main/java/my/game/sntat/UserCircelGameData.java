/*
 * Plain holder of one user's strings, namely a code, a name, an image, a state and a second code,
 * exposed both as public fields and through getters and setters.
 */
package my.game.sntat;

public class UserCircelGameData{

    public String codeParrinage;
    public String name;
    public String image;
    public String codeparrainageSpecial;
    public String state;


    /**
     * Leaves state null, so callers that need one must use the five-argument constructor or
     * setState.
     */
    public UserCircelGameData(String codeparrinage, String name, String img,String codeparrainageSpecial) {
        this.codeParrinage = codeparrinage;
        this.name = name;
        this.image = img;
        this.codeparrainageSpecial=codeparrainageSpecial;
    }
    /**
     * The argument order differs from the other constructor: state comes fourth and
     * codeparrainageSpecial fifth. Switching constructors without reordering the arguments would
     * put each value in the other field.
     */
    public UserCircelGameData(String codeParrinage, String name, String image, String state, String codeparrainageSpecial) {
        this.codeParrinage = codeParrinage;
        this.name = name;
        this.image = image;
        this.state = state;
        this.codeparrainageSpecial = codeparrainageSpecial;
    }

    public String getCodeParrinage() {
        return codeParrinage;
    }

    public void setCodeParrinage(String codeParrinage) {
        this.codeParrinage = codeParrinage;
    }

    public String getCodeparrainageSpecial() {
        return codeparrainageSpecial;
    }

    public void setCodeparrainageSpecial(String codeparrainageSpecial) {
        this.codeparrainageSpecial = codeparrainageSpecial;
    }

    public String getName() {
        return name;
    }

    public void setName(String name) {
        this.name = name;
    }

    public String getImage() {
        return image;
    }

    public void setImage(String image) {
        this.image = image;
    }

    public String getState() {
        return state;
    }

    public void setState(String state) {
        this.state = state;
    }
}
