/*
 * Retrofit interface for game calls: question lists, roulette prices, balance changes at game
 * start, answer checks and question help, most of them with an id substituted into the URL path.
 */
package my.game.sntat.Model;

import my.game.sntat.ResponseApiRetrofit;

import retrofit2.Call;
import retrofit2.http.Field;
import retrofit2.http.FormUrlEncoded;
import retrofit2.http.POST;
import retrofit2.http.PUT;
import retrofit2.http.Path;

public interface FileUploadServiceGame {
    @FormUrlEncoded
    @POST("/api/D2C998190C39B1B4D68E2C4A/{id}")
    Call<ResponseApiRetrofit> getAllQuestion(@Path("id") String id,@Field("faefaef") String userId);

    @FormUrlEncoded
    @POST("/api/4ACDC833A651ED3EA6B6E5A9")
    Call<ResponseApiRetrofit> getRoulettePrice(@Field("dfjkgtfdjghryg") String userId);

    @FormUrlEncoded
    @PUT("/api/YJHGKDV45E54D54E87RD47RG/{id}")
    Call<ResponseApiRetrofit> putSoldBeginGame(@Path("id") String id, @Field("E4GF54TGFXQ") String money, @Field("DCHSXNDGDHZIJKDJED") String method);

    @FormUrlEncoded
    @POST("/api/01461514BF7A99CF3798F08D/{id}")
    Call<ResponseApiRetrofit> putSoldBeginGameRoulette(@Path("id") String id, @Field("UYJD53VF4SRDEZ") String money);

    @FormUrlEncoded
    @POST("/api/BAFE5CFB76E97EBBC4D6CE3A/{id}")
    Call<ResponseApiRetrofit> sendResponseCheck(@Path("id") String id, @Field("FMP85EUYBNV741") String money, @Field("MP5QSD35S5D154S") String method);

    @FormUrlEncoded
    @POST("/api/E3BA61AB40229BA75CFF451E/{id}")
    Call<ResponseApiRetrofit> getAideQuestion(@Path("id") String id, @Field("numQ") int method);

}
