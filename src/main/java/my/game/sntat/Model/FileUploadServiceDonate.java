/*
 * Retrofit interface with two form-encoded POSTs: one sends a donation with user, room, amount,
 * message and order fields, and the other fetches a donation list for one id.
 */
package my.game.sntat.Model;

import my.game.sntat.ResponseApiRetrofit;

import retrofit2.Call;
import retrofit2.http.Field;
import retrofit2.http.FormUrlEncoded;
import retrofit2.http.POST;

public interface FileUploadServiceDonate {

    @FormUrlEncoded
    @POST("/api/92D2BDC8AA857846971B99D3")
    Call<ResponseApiRetrofit> sendDonate(@Field("GFCVHBSXZDED")String uid,
                                         @Field("GVGdxdszFDCZs")  String roomId,
                                         @Field("NGBFVDCXEC") String amount,
                                         @Field("HVHCDBCDEHJ")String message,
                                         @Field("HBJHBDCKJBEC") String order
    );

    @FormUrlEncoded
    @POST("/api/A8B9311C5E0DBFE04581621C")
    Call<ResponseApiRetrofit> getListDonates(@Field("faefaef") String id);

}
