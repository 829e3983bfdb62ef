package my.game.sntat;

/**
 * The ad offers screen as opened from the counter screen's add-ad icon (AccueilCompteurActivity):
 * the offer list of AddPubliciteActivity (SN.getListOffre, ApiCallback 1), bought through
 * OffersAdapter (SN.AddPub, ApiResponseCallback 1).
 */
public class PubliciteActivity extends AddPubliciteActivity {
}
