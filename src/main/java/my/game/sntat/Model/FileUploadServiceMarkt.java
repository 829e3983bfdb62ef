/*
 * Retrofit interface for the shop side of the app: orders, payments, merchants, products, cart
 * contents, countries, categories, recharges and lookups by referral code. Most methods are
 * form-encoded POSTs whose arguments map to opaque field keys. Three send a body object serialised
 * by the Retrofit instance's converter instead, and several place an id in the URL path. Some keys
 * are shared across methods for the same role, such as SXHBBSHBDHSEJD for the payment method and
 * XSVSZDGVEDVDE for the command id.
 */
package my.game.sntat.Model;

import my.game.sntat.ResponseApiRetrofit;
import my.game.sntat.ProductListBody;
import my.game.sntat.OrderBody;

import retrofit2.Call;
import retrofit2.http.Body;
import retrofit2.http.Field;
import retrofit2.http.FormUrlEncoded;
import retrofit2.http.POST;
import retrofit2.http.Path;

public interface FileUploadServiceMarkt {
    @FormUrlEncoded
    @POST("/api/F6D52E95A1E0E3FE5D47F6D8")
    Call<ResponseApiRetrofit> getListCommande(
            @Field("HVHNVSXNHBH") String id
    );
    @FormUrlEncoded
    @POST("/api/F2108339328C91383BFFABD3")
    Call<ResponseApiRetrofit> paiement(
            @Field("VSXHGVHGDEDC") String userId,
            @Field("XSVSZDGVEDVDE") String commandId,
            @Field("AEZDS8965EZD658EZ5DF") String amount,
            @Field("GVSXHGBYEGYCHY") String mode,
            @Field("SXHBBSHBDHSEJD") String method
    );
    @FormUrlEncoded
    @POST("/api/F0FAF6A3E55C10742C15A944/{id}")
    Call<ResponseApiRetrofit> checkIsMarchand(
            @Path("id") String id,
            @Field("E254GT2SXZ0Z") String is_marchand
    );

    @FormUrlEncoded
    @POST("/api/B4BF99371D17EF52F7DC246C")
    Call<ResponseApiRetrofit> getListCountryMarchand(
            @Field("GfdgDSHXGE") String id
    );
    @FormUrlEncoded
    @POST("/api/8EC4AEED4DBD56BB325140FE")
    Call<ResponseApiRetrofit> getPretProduct(
            @Field("HBCXEFCDE") String id
    );
    @FormUrlEncoded
    @POST("/api/EE497B8ECF6819C040322C2B")
    Call<ResponseApiRetrofit> getSpecificProduct(
            @Field("GTZYGIKMNXAWZ") String id
    );
    @FormUrlEncoded
    @POST("/api/16EF3C2F4819FE5E9AC1D0FD")
    Call<ResponseApiRetrofit> sendRequestBuyCode(
            @Field("sajhnsajkzsz") String name,
            @Field("ADjhXxh22G")  String id,
            @Field("aSQAZCDERZF") String id2,
            @Field("GVGdxdszFDCZs") String id3,
            @Field("SXHBBSHBDHSEJD") String method
    );
    @FormUrlEncoded
    @POST("/api/D4B27D58E6511F9EB11E1292")
    Call<ResponseApiRetrofit> getCommandeDetails(
            @Field("HNBXSHBXHD") String id2,
            @Field("GDVXBEDJDUE") String id
    );
    @FormUrlEncoded
    @POST("/api/6C568F4CC1DB8E1127E23EDA")
    Call<ResponseApiRetrofit> getAllPubProduct(
            @Field("dfhbvdjfgbvn") String id
    );
    @FormUrlEncoded
    @POST("/api/AECEC9D1334EE5469AF5C9B0")
    Call<ResponseApiRetrofit> getcodeParrainageProduct(
            @Field("dfhbvdjfgbvn") String name
    );
    @FormUrlEncoded
    @POST("/api/08F3F48223FC2FDC1ECA1DC5")
    Call<ResponseApiRetrofit> getMobileProduct(
            @Field("GfdgDSHXGE") String id
    );
    @FormUrlEncoded
    @POST("/api/AF2063702EC9E5197D2BEB8F")
    Call<ResponseApiRetrofit> sendRequestAddToCart(
            @Field("color") String color,
            @Field("size")  String size,
            @Field("bvddheuiaz7d") String id,
            @Field("nxdjqencxklj54f") String quantity
    );
    @FormUrlEncoded
    @POST("/api/DD4A5DD1C3AEE51F5B8BD18B")
    Call<ResponseApiRetrofit> sendRequestBuyPret(
            @Field("HVSHXBEJF") String id,
            @Field("nxdjqencxklj54f") String quantity,
            @Field("JNXHKQLKDJEL") String pretId,
            @Field("SXHBBSHBDHSEJD") String method

    );
    @FormUrlEncoded
    @POST("/api/8953205A70D03E1996AC3641")
    Call<ResponseApiRetrofit> sendRequestBuy(
            @Field("UYJ1DF1C52ER45") String id,
            @Field("DFCXSFVGVBT") String idProduct,
            @Field("EE2R1FCSE5R45T") String amount
    );



    @FormUrlEncoded
    @POST("/api/E88149834D2304142D576E19")
    Call<ResponseApiRetrofit> buyallPret(
            @Field("UYJ1DF1C52ER45") String userId,
            @Field("VHSBZDHFRA") String productIds,
            @Field("EE2R1FCSE5R45T") String amount
    );
    @POST("/api/24CEC02372CAEDC7147F1E0B")
    Call<ResponseApiRetrofit> sendCommandProductInCart1(@Body OrderBody orderBody);

    @FormUrlEncoded
    @POST("/api/06B702CF0A270AA226C59FE2")
    Call<ResponseApiRetrofit> sendRequestToSavePosition(
            @Field("XSVSZDGVEDVDE") String commandId,
            @Field("JYHTGRFEDCD") String pos,
            @Field("GJUGTBSUDFR") String user
    );

    @FormUrlEncoded
    @POST("/api/CB26C69CBD00EECC45D33262")
    Call<ResponseApiRetrofit> getListMarchand(
            @Field("PBWQ82MGFD92A21") String marchand,
            @Field("QLXDVMPDFFR")  String categoryId
    );

    @FormUrlEncoded
    @POST("/api/2B1A62366F32F8CB8AFB4DB5")
    Call<ResponseApiRetrofit> GetUserByParrainScan(
            @Field("SBXVHCHXEGY") String codeParrainage
    );

    @FormUrlEncoded
    @POST("/api/B8789192DBDD506C30BC1586")
    Call<ResponseApiRetrofit> GetUserByParrain(
            @Field("SBXVHCHXEGY") String codeParrainage
    );

    @FormUrlEncoded
    @POST("/api/A675F42527AE1ABC086B0707")
    Call<ResponseApiRetrofit> getListMarchandPage(
            @Field("PBWQ82MGFD92A21") String marchand,
            @Field("QLXDVMPDFFR")  String page,
            @Field("GVDXJHEDSHXGE")  String country,
            @Field("HBXJHBEDXDEC")  String id
    );
    @FormUrlEncoded
    @POST("/api/DDDD80A699B0B4E06245511A/{id}")
    Call<ResponseApiRetrofit> getCountCart(
            @Path("id") String id,
            @Field("qerfvqevef") String user
    );

    /**
     * Posts to the same path with the same body type as sendCommandProductInCart1, so either
     * method builds the same request.
     */
    @POST("/api/24CEC02372CAEDC7147F1E0B")
    Call<ResponseApiRetrofit> sendCommandProductInCart(@Body OrderBody orderBody);
    /**
     * Despite the parameter name, the body is a ProductListBody.
     */
    @POST("/api/06CA98F446C72682E1D2AF70")
    Call<ResponseApiRetrofit> saveQuantityProductInCart(@Body ProductListBody orderBody);
    @FormUrlEncoded
    @POST("/api/88C62A2D103D3B7007506E5C/{id}")
    Call<ResponseApiRetrofit> getAllProductCart(
            @Path("id") String id,
            @Field("erjihnfejvf") String uid
    );
    @FormUrlEncoded
    @POST("/api/688C44586D6FB9A42753B288/{id}")
    Call<ResponseApiRetrofit> deleteProductFromCart(
            @Path("id") String id,
            @Field("DCHXBJHJXBER") String cartId
    );
    @FormUrlEncoded
    @POST("/api/5749906470E0C500AA5A5C19")
    Call<ResponseApiRetrofit> getListCountry(
            @Field("GfdgDSHXGE") String id
    );
    @FormUrlEncoded
    @POST("/api/67EB881E1CF89A576139F679")
    Call<ResponseApiRetrofit> getAllCategoryProduct(
            @Field("CJNHLIZJDR") String id
    );
    @FormUrlEncoded
    @POST("/api/8D7FDE21E3F7EB19F6FC63D4")
    Call<ResponseApiRetrofit> sendRequestRecharge(
            @Field("Y147E047FREDE") String userId,
            @Field("IG75JUDES021EZ")  String phone,
            @Field("OLJHUY2GTF1D36") String operator,
            @Field("KF5D4FR0S5ED") String amount,
            @Field("SXHBBSHBDHSEJD") String method
    );
    @FormUrlEncoded
    @POST("/api/2BCA597B2E4990B38C606FF8")
    Call<ResponseApiRetrofit> updateRemarque(
            @Field("XSVSZDGVEDVDE") String commandId,
            @Field("JYHTGRFEDCD") String pos
    );
    @FormUrlEncoded
    @POST("/api/7A2082BD3F5F7F8E5CF73ECF")
    Call<ResponseApiRetrofit> updatePourcentage(
            @Field("XSVSZDGVEDVDE") String commandId,
            @Field("JYHTGRFEDCD") String pos
    );

    @FormUrlEncoded
    @POST("/api/8EBF9686E09C4B3FECE2A537")
    Call<ResponseApiRetrofit> sendRequestMarchand(
            @Field("PM14V25D6D665D65") String userId,
            @Field("AE81SD568SD536SD")  String name,
            @Field("MP5DS654QD45Z2SD") String phone,
            @Field("NBVC87EDF85EDC85D") String address,
            @Field("NBGFD854ZED5VFDZ3") String city,
            @Field("ZEDSFCVCGF652ERDF") String postalcode,
            @Field("AEZDS8965EZD658EZ5DF") String amount,
            @Field("YJHTGRFEDZQX") String country,
            @Field("DCNDKJCFFNKDR") String categoryId,
            @Field("SXHBBSHBDHSEJD") String method
    );
}
