/*
 * Retrofit interface for user information: saving, fetching and updating a user's details, and
 * listing missions, all as form-encoded POSTs. Save and both update variants use the same field
 * keys for the same values, so the server reads them alike. The two sendRequetteUpdate overloads
 * target one endpoint and differ only in the birthday field.
 */
package my.game.sntat.Model;

import my.game.sntat.ResponseApiRetrofit;

import retrofit2.Call;
import retrofit2.http.Field;
import retrofit2.http.FormUrlEncoded;
import retrofit2.http.POST;

public interface FileUploadServiceInfoUser {

    @FormUrlEncoded
    @POST("/api/70F1B9856E915BD6D676BE63")
    Call<ResponseApiRetrofit> sendRequetteSave(
            @Field("GXVHSEVDJHSD") String id,
            @Field("GVGdxdszFDCZs")  String roomId,
            @Field("HBDCHJBDCHJD") String name,
            @Field("DHBCHMDBCHED")String code,
            @Field("DCBJKFHBDKUFE") String phone,
            @Field("IKUJYHTGRFD") String address,
            @Field("JYHTGRFDXCDE") String city,
            @Field("HFBCDKEIQXVG") String postalcode,
            @Field("UOYHKDZNUEDR") String country,
            @Field("KXJNDKQLWXSKD") String email
    );

    @FormUrlEncoded
    @POST("/api/TGRFEIJKCNDJFED56S4DCSDE")
    Call<ResponseApiRetrofit> getListMission(
            @Field("GFDGYZHSJBDCHVF") String id
    );
    @FormUrlEncoded
    @POST("/api/ABC2D6524579851014719797")
    Call<ResponseApiRetrofit> getInfomationUser(
            @Field("GXVHSEVDJHSD") String id,
            @Field("DHBCHMDBCHED") String code
    );
    /**
     * Eleven-argument overload, and the only method here that sends birthday.
     */
    @FormUrlEncoded
    @POST("/api/87AF16D79008F2A1A7A6E408")
    Call<ResponseApiRetrofit> sendRequetteUpdate(
            @Field("GXVHSEVDJHSD") String id,
            @Field("GVGdxdszFDCZs")  String roomId,
            @Field("HBDCHJBDCHJD") String name,
            @Field("DHBCHMDBCHED")String code,
            @Field("DCBJKFHBDKUFE") String phone,
            @Field("IKUJYHTGRFD") String address,
            @Field("JYHTGRFDXCDE") String city,
            @Field("HFBCDKEIQXVG") String postalcode,
            @Field("UOYHKDZNUEDR") String country,
            @Field("KXJNDKQLWXSKD") String email,
            @Field("VHBXHSZBDHJSE") String birthday

    );
    /**
     * With this overload the birthday key is not sent at all, which is not the same as sending an
     * empty value.
     */
    @FormUrlEncoded
    @POST("/api/87AF16D79008F2A1A7A6E408")
    Call<ResponseApiRetrofit> sendRequetteUpdate(
            @Field("GXVHSEVDJHSD") String id,
            @Field("GVGdxdszFDCZs")  String roomId,
            @Field("HBDCHJBDCHJD") String name,
            @Field("DHBCHMDBCHED") String code,
            @Field("DCBJKFHBDKUFE") String phone,
            @Field("IKUJYHTGRFD") String address,
            @Field("JYHTGRFDXCDE") String city,
            @Field("HFBCDKEIQXVG") String postalcode,
            @Field("UOYHKDZNUEDR") String country,
            @Field("KXJNDKQLWXSKD") String email
    );

}
