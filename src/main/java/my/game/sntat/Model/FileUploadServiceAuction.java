/*
 * Retrofit interface with two form-encoded POSTs about a room's auction: one joins the room and
 * one saves a price, and both send the room id under the same field key.
 */
package my.game.sntat.Model;

import my.game.sntat.ResponseApiRetrofit;

import retrofit2.Call;
import retrofit2.http.Field;
import retrofit2.http.FormUrlEncoded;
import retrofit2.http.POST;

public interface FileUploadServiceAuction {

    //POUR LE LANCEMENT DE L'ACTUALISATION EN DIRECT DES ENCHERES
    @FormUrlEncoded
    @POST("/JKDXBSJKEFHCBKUHDXSJZQS")
    Call<ResponseApiRetrofit> joinRoomAuction(@Field("JSNQJKXNHDEHEFR")String idRoom);


    @FormUrlEncoded
    @POST("/HJBCDHJGDEKSJHNKZHDUTFCFR")
    Call<ResponseApiRetrofit> sendRequetteSavePriceEnchere(@Field("UYJD53VF4SRDEZ")String id, @Field("SXVHVXEHJVDJE")String price, @Field("JSNQJKXNHDEHEFR") String room);


}
