/*
 * Retrofit client for notifications of the user whose id fills both paths, which carry no /api
 * prefix: a list read from a cursor, and an unread count.
 */
package my.game.sntat.Model;

import my.game.sntat.ResponseApiRetrofit;

import retrofit2.Call;
import retrofit2.http.Field;
import retrofit2.http.FormUrlEncoded;
import retrofit2.http.GET;
import retrofit2.http.POST;
import retrofit2.http.Path;

public interface FileUploadServiceNotification {

    /**
     * The int cursor is sent as decimal text, so 20 becomes cursor=20, and a null id makes
     * Retrofit throw before sending.
     */
    @FormUrlEncoded
    @POST("/HFVBJKDSNKUHEDUKHNFVSXZDNR/{id}")
    Call<ResponseApiRetrofit> getListNotification(
            @Path("id") String id, @Field("cursor") int cursor);

    @GET("/BVRFHDBDUZKQSJIJSIRKCSDRGV/{id}")
    Call<ResponseApiRetrofit>  getCountNotifNonLu(@Path("id") String id);

}
