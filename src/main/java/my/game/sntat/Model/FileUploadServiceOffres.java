/*
 * Retrofit client for buying, selling and deleting compteur items, for requesting purchases, and
 * for listing commandes, compteurs and offers, all as form-encoded POSTs under /api. Each method
 * returns an unsent Call of ResponseApiRetrofit, and nothing here holds state, so this interface
 * enforces no order between buying, selling and listing. The field that buyCompteur fills from
 * userId is also sent by sellCompteur and by both sendRequestToBuyOffre overloads. deleteCompteur,
 * getListCommande and getListCompteur each send their user id under a different field name.
 */
package my.game.sntat.Model;

import my.game.sntat.ResponseApiRetrofit;

import retrofit2.Call;
import retrofit2.http.Field;
import retrofit2.http.FormUrlEncoded;
import retrofit2.http.POST;
import retrofit2.http.Path;

public interface FileUploadServiceOffres {

    /**
     * buyCompteur and sellCompteur share the GFYEDJZSXNDCHBFED and GVGdxdszFDCZs field names, but
     * deleteCompteur uses GFYEDDCHBFED instead.
     */
    @FormUrlEncoded
    @POST("/api/RGHEZDNSCJNDJDSJE87RF5R8")
    Call<ResponseApiRetrofit> buyCompteur(@Field("GFYEDJZSXNDCHBFED") String GFYEDJZSXNDCHBFED,
                                          @Field("FGRHEJDNCBV") String FGRHEJDNCBV,
                                          @Field("GVGdxdszFDCZs") String GVGdxdszFDCZs,
                                          @Field("SXHBBSHBDHSEJD") String userId);
    /**
     * sendRequestBuy and buyallPret send the same first and third field names and differ in the
     * middle field and the endpoint.
     */
    @FormUrlEncoded
    @POST("/api/IJHGFD1C58ZDX152ZD44RY2U")
    Call<ResponseApiRetrofit> sendRequestBuy(@Field("UYJ1DF1C52ER45") String UYJ1DF1C52ER45,
                                          @Field("DFCXSFVGVBT") String DFCXSFVGVBT,
                                             @Field("EE2R1FCSE5R45T") String EE2R1FCSE5R45T);
    @FormUrlEncoded
    @POST("/api/FDNCFKUJRCDNGR54YHY4JRFR")
    Call<ResponseApiRetrofit> buyallPret(@Field("UYJ1DF1C52ER45") String UYJ1DF1C52ER45,
                                             @Field("VHSBZDHFRA") String VHSBZDHFRA,
                                             @Field("EE2R1FCSE5R45T") String EE2R1FCSE5R45T);



    /**
     * Sends five fields, the widest form here, and a null argument drops its field from the body
     * instead of sending it empty.
     */
    @FormUrlEncoded
    @POST("/api/FBHRDJSXNCDJXKSKFRIGJVTG")
    Call<ResponseApiRetrofit> sellCompteur(@Field("GFYEDJZSXNDCHBFED") String GFYEDJZSXNDCHBFED,
                                              @Field("GFEYDHSJDCGEZHS") String GFEYDHSJDCGEZHS,
                                              @Field("GRFYEHZDDHBRF") String GRFYEHZDDHBRF,
                                           @Field("GVGdxdszFDCZs") String GVGdxdszFDCZs,
                                           @Field("SXHBBSHBDHSEJD") String SXHBBSHBDHSEJD);
    @FormUrlEncoded
    @POST("/api/UOYIGRKFKDNECFIHGTJNGEDN")
    Call<ResponseApiRetrofit> deleteCompteur(@Field("GFYEDDCHBFED") String GFYEDDCHBFED,
                                          @Field("VGHJDNGVDXH") String userId);


    @FormUrlEncoded
    @POST("/api/RYEDHSNXCBVFGHDJF4V1C54F")
    Call<ResponseApiRetrofit> getListCommande(@Field("HNBXSHBXHD") String userId);

    /**
     * getListCompteur and getListCompteurSearch send the same single field and differ only by
     * endpoint.
     */
    @FormUrlEncoded
    @POST("/api/GTYREUJIZKSCNBFHJFJFDJRG")
    Call<ResponseApiRetrofit> getListCompteur(@Field("GFDZSHBXDBED") String userId);

    @FormUrlEncoded
    @POST("/api/RFEGDHZSXNDFVBHDNSJFHRNR")
    Call<ResponseApiRetrofit> getListCompteurSearch(@Field("GFDZSHBXDBED") String userId);

    /**
     * Uses the same field name for the user id as getListCommande and adds one more field.
     */
    @FormUrlEncoded
    @POST("/api/GRFED8QX5CD4VFED5XS4FRFR")
    Call<ResponseApiRetrofit> getCommandeDetails(@Field("HNBXSHBXHD") String userId,@Field("GDVXBEDJDUE") String GDVXBEDJDUE);

    @FormUrlEncoded
    @POST("/api/4C655C841137AE4DD170E730")
    Call<ResponseApiRetrofit> getListOffreCompteur(@Field("cerfre52cfer521") String cerfre52cfer521);


    /**
     * Two overloads share this path, and Java picks one by argument count, three strings here or
     * four below. The id is put into the path, and a null id makes Retrofit throw before sending.
     */
    @FormUrlEncoded
    @POST("/api/1B4822E2EC2010FC19E0EFB6/{id}")
    Call<ResponseApiRetrofit> sendRequestToBuyOffre(@Path("id") String id,
                                                    @Field("TBV558S2DS552SD") String TBV558S2DS552SD,
                                                    @Field("SXHBBSHBDHSEJD") String userId
                                                   );
    /**
     * Sends the same request as above with one extra field between the first field and the user
     * id, and the fields go into the body in parameter order.
     */
    @FormUrlEncoded
    @POST("/api/1B4822E2EC2010FC19E0EFB6/{id}")
    Call<ResponseApiRetrofit> sendRequestToBuyOffre(@Path("id") String id,
                                                    @Field("TBV558S2DS552SD") String TBV558S2DS552SD,
                                                    @Field("SNBXSBCJDNEF") String SNBXSBCJDNEF,
                                                    @Field("SXHBBSHBDHSEJD") String userId

    );


}
