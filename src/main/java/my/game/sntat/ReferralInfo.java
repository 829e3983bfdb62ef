/*
 * Gson model holding a referral code and a list of Publicity entries; the JSON keys follow the
 * SerializedName values, so renaming the fields does not change the wire format.
 */
package my.game.sntat;

import com.google.gson.annotations.SerializedName;

import java.util.ArrayList;
import java.util.List;

public final class ReferralInfo { // container for publicities + parrain code

    @SerializedName("GVZSXZVDXGHSVG")
    public String codeParrinage;

    @SerializedName("publicities")
    public List<Publicity> publicities;

    public ReferralInfo(String codeParrinage, ArrayList<Publicity> publicities) {
        this.codeParrinage = codeParrinage;
        this.publicities = publicities;
    }
}
