package my.game.sntat.Model;

import my.game.sntat.ResponseApiRetrofit;

import retrofit2.Call;
import retrofit2.http.Field;
import retrofit2.http.FormUrlEncoded;
import retrofit2.http.POST;

/**
 * The icon store (Utils.baseURLStore), built by ServiceFactory.createStoreService. Its paths and
 * keys are plain names of this project.
 */
public interface FileUploadServiceStore {
    @FormUrlEncoded
    @POST("/api/store/getAllListStore")
    Call<ResponseApiRetrofit> getAllListStore(
            @Field("userId") String userId,
            @Field("key") String key);

    @FormUrlEncoded
    @POST("/api/store/buyIconFromStore")
    Call<ResponseApiRetrofit> buyIconFromStore(
            @Field("userId") String userId,
            @Field("itemId") String itemId,
            @Field("userDateLogin") String userDateLogin,
            @Field("password") String password);
}
