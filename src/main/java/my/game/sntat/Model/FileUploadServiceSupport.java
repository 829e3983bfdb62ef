/*
 * Retrofit client for support messages: multipart image uploads, contact messages sent as form or
 * multipart, and lists and unread counts of contacts. Requests come in pairs that share an
 * endpoint: the FromBlock upload and message post to one path, the two header-carrying multipart
 * calls to a second, and both unread-count calls to a third. Every method named FromBlock sends no
 * headers, while uploadImageInSupport and sendContactInSupport each send an Authorization header
 * and two custom headers.
 */
package my.game.sntat.Model;

import my.game.sntat.ResponseApiRetrofit;
import my.game.sntat.SuccesResponseRetrofit;

import okhttp3.MultipartBody;
import okhttp3.RequestBody;

import retrofit2.Call;
import retrofit2.http.Field;
import retrofit2.http.FormUrlEncoded;
import retrofit2.http.Header;
import retrofit2.http.Multipart;
import retrofit2.http.POST;
import retrofit2.http.Part;
import retrofit2.http.Path;

public interface FileUploadServiceSupport {
    /**
     * Shares its path with the form-encoded call below, but this request is multipart/form-data
     * with a file part, which must get its own name and file name when it is built.
     */
    @POST("/api/C13E0FB3765FF618F7356F08")
    @Multipart
    Call<SuccesResponseRetrofit> uploadImageInSupportFromBlock(
            @Part("YH5SD4CF68R0") RequestBody YH5SD4CF68R0,
            @Part("HBVHJVBVDCSXX") RequestBody HBVHJVBVDCSXX,
            @Part MultipartBody.Part file
    );

    /**
     * Sends the same two ids as the upload above as form fields, and adds two text fields in place
     * of a file.
     */
    @POST("/api/C13E0FB3765FF618F7356F08")
    @FormUrlEncoded
    Call<ResponseApiRetrofit> sendContactRequestFromBlock(
           @Field("DQD5E486E05T4G") String DQD5E486E05T4G,
           @Field("YH5SD4CF68R0") String YH5SD4CF68R0,
           @Field("HBVHJVBVDCSXX") String HBVHJVBVDCSXX,
           @Field("E254GT2SXZ0Z") String E254GT2SXZ0Z
    );


    /**
     * A null header or part is left out of the request rather than sent empty.
     */
    @POST("/api/9F5CF3E196C0D7726BBB298A")
    @Multipart
    Call<SuccesResponseRetrofit> uploadImageInSupport(
            @Header("Authorization") String authToken,
            @Header("HyyWxcVALJrezp450Po") String headerValue1,
            @Header("GThdy84LojF0I0DkJUI30") String headerValue2,
            @Part("I52R41F2DS5Z") RequestBody I52R41F2DS5Z,
            @Part("YH5SD4CF68R0") RequestBody YH5SD4CF68R0,
            @Part MultipartBody.Part file
    );

    /**
     * Sends a multipart request with no file: the third part carries the message as a RequestBody
     * under the same name that sendContactRequestFromBlock uses as a form field.
     */
    @POST("/api/9F5CF3E196C0D7726BBB298A")
    @Multipart
    Call<ResponseApiRetrofit> sendContactInSupport(
            @Header("Authorization") String authToken,
            @Header("HyyWxcVALJrezp450Po") String headerValue1,
            @Header("GThdy84LojF0I0DkJUI30") String headerValue2,
            @Part("I52R41F2DS5Z") RequestBody I52R41F2DS5Z,
            @Part("YH5SD4CF68R0") RequestBody YH5SD4CF68R0,
            @Part("DQD5E486E05T4G") RequestBody DQD5E486E05T4G
    );

    /**
     * The single field has the same name as the field in getAllContact.
     */
    @FormUrlEncoded
    @POST("/api/51C76961DF2FE2A7652EEF26")
    Call<ResponseApiRetrofit>
    getListSupport(
            @Field("faefaef") String cle
    );

    @FormUrlEncoded
    @POST("/api/BDDF957C09E558893E8822EE")
    Call<ResponseApiRetrofit>
    getAllContactFromBlock(
            @Field("YH5SD4CF68R0") String YH5SD4CF68R0,
            @Field("HBVHJVBVDCSXX") String HBVHJVBVDCSXX
    );


    @FormUrlEncoded
    @POST("/api/84FF5740E79FC669BE6BD31C")
    Call<ResponseApiRetrofit>
    getListSupportAdmin(
            @Field("SXBHJBXDBDE") String SXBHJBXDBDE
    );

    /**
     * The id is put into the path, and a null id makes Retrofit throw before sending.
     */
    @FormUrlEncoded
    @POST("/api/28EEDEB38DC8D9BB7A58651C/{id}")
    Call<ResponseApiRetrofit>
    getAllContact(@Path("id") String id,
                  @Field("faefaef")
                                String faefaef);

    /**
     * Uses the same path and field as getCountContactNonLuToken below, without the token field.
     */
    @FormUrlEncoded
    @POST("/api/197A2CA08D14EAAC13DF2050/{id}")
    Call<ResponseApiRetrofit>
    getCountContactNonLu(@Path("id") String id ,
                         @Field("GXVHSEVDJHSD")
                         String  GXVHSEVDJHSD);

    /**
     * Adds the token as a third form field.
     */
    @FormUrlEncoded
    @POST("/api/197A2CA08D14EAAC13DF2050/{id}")
    Call<ResponseApiRetrofit>
    getCountContactNonLuToken(@Path("id") String id ,
                         @Field("GXVHSEVDJHSD")
                         String  GXVHSEVDJHSD,
                              @Field("CBDJJKFIEJDO") String token
    );

}
