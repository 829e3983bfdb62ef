/*
 * Holds a story id and a list of viewer strings, with plain getters and setters; the list is
 * stored as passed, not copied.
 */
package my.game.sntat;

import java.util.List;

public class StoryViews {
    public String id;
    public List<String> GVXJHEBVJFRR;
    public StoryViews(String id, List<String> viewers) {
        this.id = id;
        this.GVXJHEBVJFRR = viewers;
    }
    public List<String> getGVXJHEBVJFRR() {
        return GVXJHEBVJFRR;
    }
    public String getId() {
        return id;
    }
    public void setGVXJHEBVJFRR(List<String> viewers) {
        this.GVXJHEBVJFRR = viewers;
    }
    public void setId(String id) {
        this.id = id;
    }
}
