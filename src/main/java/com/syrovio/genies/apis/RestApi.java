/*
 * Declares the app's REST endpoints for Retrofit, and each method returns an RxJava Single that
 * emits one parsed body or an error, such as one GenericRetrofitErrorHandler handles. Paths
 * without a leading slash resolve against the base URL's path, while those starting with "/"
 * replace that path.
 */
package com.syrovio.genies.apis;

import retrofit2.http.Body;
import retrofit2.http.GET;
import retrofit2.http.Multipart;
import retrofit2.http.POST;
import retrofit2.http.PUT;
import retrofit2.http.Part;
import retrofit2.http.Path;
import retrofit2.http.Query;

import com.syrovio.genies.apis.request.FindMatch;
import com.syrovio.genies.apis.request.PrivacyStatusUpdateRequest;
import com.syrovio.genies.apis.request.RequestUser;
import com.syrovio.genies.apis.request.UploadFileRequest;
import com.syrovio.genies.apis.request.User;
import com.syrovio.genies.apis.response.GenericAPIResponse;
import com.syrovio.genies.apis.response.art_action.ArtCountRequest;
import com.syrovio.genies.apis.response.art_action.ArtDetailCount;
import com.syrovio.genies.apis.response.art_collection.ArtCollection;
import com.syrovio.genies.apis.response.artist.ArtistCollection;
import com.syrovio.genies.apis.response.artist.ArtistDetails;
import com.syrovio.genies.apis.response.arts.ArtListResponse;
import com.syrovio.genies.apis.response.expert_response.ExpertListResponse;
import com.syrovio.genies.apis.response.getHash.GetHash;
import com.syrovio.genies.apis.response.matchArt.MatchArtInfo;
import com.syrovio.genies.apis.response.privacy_response.PrivacyListResponse;
import com.syrovio.genies.apis.response.privacy_response.PrivacyStatusUpdateResponse;
import com.syrovio.genies.timing.model.exhibition.ExhibitionDetailResponse;
import com.syrovio.genies.timing.model.exhibition.ExhibitionListResponse;
import com.syrovio.genies.timing.model.NearbyExhibitionGalleryResponse;
import com.syrovio.genies.timing.model.gallery.GalleryListResponse;
import com.syrovio.genies.timing.model.gallery.GalleryResponse;
import com.syrovio.genies.ui.browse.model.SearchResponse;
import com.syrovio.genies.ui.validation.model.ResetKeyRequest;
import com.syrovio.genies.ui.validation.model.ValidationRequest;

import io.reactivex.Single;

import okhttp3.RequestBody;

public interface RestApi {


    // galleries api
    @GET("galleries")
    Single<GalleryListResponse> getGalleries();
    //galleries/{{galleryID}}
    @GET("galleries/{galleryID}")
    Single<GalleryResponse> getGallery(@Path("galleryID") String galleryID);
    // galleries/{{galleryID}}/arts
    @GET("galleries/{galleryID}/arts")
    Single<ArtistCollection> getGalleryArtistCollection(@Path("galleryID") String galleryID);


    // exhibition api
    @GET("exhibitions")
    Single<ExhibitionListResponse> getExhibitions();
    // exhibitions/{{exhibitionID}}
    @GET("exhibitions/{exhibitionsID}")
    Single<ExhibitionDetailResponse> getExhibition(@Path("exhibitionsID") String exhibitionID);


    // arts api
    @GET("/arts")
    Single<ArtListResponse> getArtList(@Query("page") int page, @Query("limit") int limit);

    //get art by id
    @GET("arts/{artID}")
    Single<MatchArtInfo> getArtDetails(@Path("artID") String artID);

    /*SIGN IN*/
    @POST("users/login")
    Single<GenericAPIResponse> signIn(@Body User user);

    /*SIGN UP*/
    @POST("users/")
    Single<GenericAPIResponse> signUp(@Body RequestUser requestUser);

    /*FORGOT PASSWORD*/
    @POST("users/forgot-password")
    Single<GenericAPIResponse> forgotPassword(@Body User user);

    /*UPLOAD FILE*/
    @POST("/file/upload")
    Single<GenericAPIResponse> uploadFile(@Body UploadFileRequest uploadFile);

    /**
     * The quotes inside the part name make the Content-Disposition header read name "images" with
     * filename "pp.png", so the server receives the RequestBody as an uploaded file.
     */
    @Multipart
    @POST("arts/scanImage")
    Single<GetHash> getScanImageHash(@Part("images\"; filename=\"pp.png") RequestBody file);

    /**
     * Sends a ResetKeyRequest to the reset-link validation endpoint and returns the generic
     * response.
     */
    @POST("users/reset-link/validate")
    Single<GenericAPIResponse> resetPassword(@Body ResetKeyRequest apiRequest);
    /*PUT Profile Data*/
    @PUT("users/{userID}")
    Single<GenericAPIResponse> putProfileData(@Path("userID") String userID,@Body RequestUser requestUser);

    /*POST EMAIL FOR VALIDATION*/
    @POST("users/email/validate")
    Single<GenericAPIResponse> validateEmail(@Body ValidationRequest apiRequest);

    /**
     * Same search endpoint as getSearchData, but with no term query.
     */
    @GET("search")
    Single<SearchResponse> getAllSearchData();

    /**
     * The collection_type segment is chosen by the caller, so one method serves several kinds of
     * user collection.
     */
    @GET("users/{userID}/arts/{collection_type}")
    Single<ArtCollection> getArtCollection(@Path("userID") String userId,
                                      @Path("collection_type") String type);

    /**
     * Returns an ArtCollection for one art under the user's favorites, which is the same type
     * getArtCollection returns.
     */
    @GET("users/{userID}/arts/favorites/{artID}")
    Single<ArtCollection> getArtFavStatus(@Path("userID") String userId,
                                     @Path("artID") String artId);

    /**
     * Reads a user's arts into ArtistCollection, the same type getGalleryArtistCollection returns
     * for a gallery.
     */
    @GET("users/{artistId}/arts")
    Single<ArtistCollection> getArtistCollection(@Path("artistId") String artistId);

    @GET("users/{artistID}")
    Single<ArtistDetails> getArtistDetail(@Path("artistID") String artistId);

    /**
     * The image hash goes in the path and the requesting user goes in the FindMatch body.
     */
    @POST("arts/matching/{imageHash}")
    Single<MatchArtInfo> findMatch(@Path("imageHash") String imageHash,
                              @Body FindMatch findMatch);

    /**
     * Coordinates are sent as double query values, with longitude under "long" and latitude under
     * "lat".
     */
    @GET("/search/exhibition/running")
    public Single<ExhibitionDetailResponse> checkCurrentExhibition(@Query("long") double longitude, @Query("lat") double latitude);

    /**
     * Retrofit adds term as a query parameter and leaves it out when the value is null.
     */
    @GET("search?")
    Single<SearchResponse> getSearchData(@Query("term") String key);

    /**
     * Longitude, latitude and radius are Strings, so they are sent exactly as the caller formats
     * them.
     */
    @GET("search/near?")
    Single<NearbyExhibitionGalleryResponse> getExhibitionGalleryNearBy(@Query("long") String longitude, @Query("lat") String latitude, @Query("radius") String radius);

    /**
     * Same path as getGalleries, but typed Object, so Gson returns untyped maps and lists instead
     * of a model class.
     */
    @GET("galleries")
    Single<Object> getSearchGalleries();

    /**
     * Same path as getExhibitions, likewise returned as an untyped Object.
     */
    @GET("exhibitions")
    Single<Object> getSearchExhibitions();

    /**
     * Sends a PUT with an ArtCountRequest body and reads back an ArtDetailCount.
     */
    @PUT("arts/update/count/{artId}")
    Single<ArtDetailCount> getCountArt(@Path("artId") String artId,
                                  @Body ArtCountRequest request);

    /**
     * All categories travel in one query string.
     */
    @GET("/users/find/expert")
    Single<ExpertListResponse> getExpertList(@Query("categories") String categories);

    /**
     * Lists the galleries on the user's whitelist.
     */
    @GET("/users/{userID}/whitelist/galleries")
    Single<PrivacyListResponse> getPrivacyList(@Path("userID") String userId);

    /**
     * Sets the status for one gallery on the user's whitelist from the boolean in the request
     * body.
     */
    @PUT("/users/{userID}/whitelist/galleries/{galleryId}")
    Single<PrivacyStatusUpdateResponse> updatePrivacyStatus(@Path("userID") String userId,
                                                       @Path("galleryId") String galleryId,
                                                       @Body PrivacyStatusUpdateRequest request);

    /**
     * The artID placeholder is filled from the parameter named imageHash.
     */
    @POST("/arts/scan/qr/{artID}")
    Single<MatchArtInfo> getQRArtData(@Path("artID") String imageHash,
                                 @Body FindMatch findMatch);

    /**
     * Posts a RequestUser to the temporary-user endpoint.
     */
    @POST("/users/create/temp")
    Single<GenericAPIResponse> sendDeviceID(@Body RequestUser requestUser);
}
