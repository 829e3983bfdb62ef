/*
 * Retrofit client for games: list games, list history, and join a game. Each is a form-encoded
 * POST at a root path without /api that returns an unsent Call of ResponseApiRetrofit.
 */
package my.game.sntat.Model;

import my.game.sntat.ResponseApiRetrofit;

import retrofit2.Call;
import retrofit2.http.Field;
import retrofit2.http.FormUrlEncoded;
import retrofit2.http.POST;

public interface FileUploadServiceTimeGame {
    @FormUrlEncoded
    @POST("/BGHJRFKEDCNVFJKDSXCNVFJKD")
    Call<ResponseApiRetrofit> getListGames(
            @Field("djfgsdjfgsd") String djfgsdjfgsd
    );

    @FormUrlEncoded
    @POST("/EDIJSXJFRSZ5887D4E54SA8Z7AZ")
    Call<ResponseApiRetrofit> getListHistorique(
           @Field("RHFEJDCVBFHREJD") String donnee,
            @Field("NHFJKDXNVFDCE") String identifiant
    );

    /**
     * Sends the same two fields as getListHistorique, filled from donnee and identifiant, plus a
     * third field from identifiant2.
     */
    @FormUrlEncoded
    @POST("/GHRUEIZKSXCNVFBHDJSXJFNVJRR")
    Call<ResponseApiRetrofit> joinGame(
            @Field("RHFEJDCVBFHREJD") String donnee,
            @Field("NHFJKDXNVFDCE") String identifiant,
            @Field("UYJD53VF4SRDEZ") String identifiant2
    );
}
