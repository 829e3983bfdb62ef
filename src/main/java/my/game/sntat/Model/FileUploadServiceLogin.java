package my.game.sntat.Model;

import my.game.sntat.ResponseApiRetrofit;

import retrofit2.Call;
import retrofit2.http.Field;
import retrofit2.http.FormUrlEncoded;
import retrofit2.http.POST;

/**
 * Sign-in checks, built by ServiceFactory.createLoginService on Utils.baseURL. Its path and keys
 * are plain names of this project. The ints go as their decimal text.
 */
public interface FileUploadServiceLogin {
    @FormUrlEncoded
    @POST("/api/login/checkValidationCode")
    Call<ResponseApiRetrofit> checkValidationCode(
            @Field("codePere") int codePere,
            @Field("code") int code);
}
