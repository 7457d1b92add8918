/*
 * Declares the app's HTTP contract as a Retrofit interface. Each method maps one server endpoint
 * to a Call, building the request from the method's annotations and arguments and decoding the
 * response into the declared type. Nothing is sent until a caller runs the returned Call with
 * execute or enqueue, and each Call runs once, so a retry needs clone. JSON endpoints take one
 * request object through @Body, upload endpoints build multipart forms from named RequestBody
 * fields plus file parts, and lookups pass identifiers as URL path segments. Relative paths
 * resolve against the base URL of the Retrofit instance that creates the implementation.
 */
package com.gallarex.api;

import com.google.gson.JsonElement;
import com.gallarex.models.BaseRes;
import com.gallarex.models.BroadcastAlertModel;
import com.gallarex.models.BroadcastListModel;
import com.gallarex.models.BroadcastPayoutModel;
import com.gallarex.models.BroadcastPlanModel;
import com.gallarex.models.CreateOrderReq;
import com.gallarex.models.CreateOrderRes;
import com.gallarex.models.DeliveryChargeModel;
import com.gallarex.models.DriverFeedbackModel;
import com.gallarex.models.GetAppVersionReq;
import com.gallarex.models.GetAppVersionRes;
import com.gallarex.models.GetSubscriptionRes;
import com.gallarex.models.GetSubscriptionStatus;
import com.gallarex.models.InvoiceDetailReq;
import com.gallarex.models.PlaceDeliveryOrderModel;
import com.gallarex.models.PreviewNotificationRes;
import com.gallarex.models.SendBroadcastModel;
import com.gallarex.models.TreasureListModel;
import com.gallarex.models.UpdateBroadcastModel;
import com.gallarex.models.UpdateDutyStatusReq;
import com.gallarex.models.UpdateDutyStatusRes;
import com.gallarex.models.UpdateWhatsappStatusReq;
import com.gallarex.models.UpdateWhatsappStatusRes;
import com.gallarex.models.UserOnlineRes;
import com.gallarex.models.ViewTreasureModel;
import com.gallarex.models.WeightListModel;
import com.gallarex.models.bid.provider.AddBidReq;
import com.gallarex.models.bid.provider.AddBidRes;
import com.gallarex.models.bid.provider.BidDetailReq;
import com.gallarex.models.bid.provider.BidDetailRes;
import com.gallarex.models.bid.provider.DeleteBidReq;
import com.gallarex.models.bid.provider.EditBidReq;
import com.gallarex.models.bid.provider.JobPostDetailReq;
import com.gallarex.models.bid.provider.NotInterestedReq;
import com.gallarex.models.bid.user.AcceptBidReq;
import com.gallarex.models.bid.user.UserBidListReq;
import com.gallarex.models.bid.user.UserBidListRes;
import com.gallarex.models.categorysubscription.AddCategorySubscription;
import com.gallarex.models.categorysubscription.AddCategorySubscriptionRes;
import com.gallarex.models.categorysubscription.Subscription;
import com.gallarex.models.chat.ChatDetailReq;
import com.gallarex.models.chat.ChatDetailRes;
import com.gallarex.models.chat.ChatListReq;
import com.gallarex.models.chat.ChatListRes;
import com.gallarex.models.chat.SendMsgReq;
import com.gallarex.models.contact_us.ContactUsReq;
import com.gallarex.models.dashboard.MainDashboardReq;
import com.gallarex.models.dashboard.MainDashboardRes;
import com.gallarex.models.dashboard.MonthlyDataReq;
import com.gallarex.models.dashboard.MonthlyDataRes;
import com.gallarex.models.favourite.AddFavouriteReq;
import com.gallarex.models.favourite.FavouriteListRes;
import com.gallarex.models.favourite.FavouriteReq;
import com.gallarex.models.feedback.FeedbackReq;
import com.gallarex.models.feedback.ProviderFeedbackReq;
import com.gallarex.models.home.CategoryRes;
import com.gallarex.models.home.ProviderDetailRes;
import com.gallarex.models.invoice_detail.InvoiceDetailRes;
import com.gallarex.models.jobRequest.JobDetailReq;
import com.gallarex.models.jobRequest.JobDetailRes;
import com.gallarex.models.jobRequest.JobListReq;
import com.gallarex.models.jobRequest.JobListRes;
import com.gallarex.models.jobRequest.OrderDetailResponse;
import com.gallarex.models.login_register.User;
import com.gallarex.models.myads.AdListReq;
import com.gallarex.models.myads.AdListRes;
import com.gallarex.models.myads.AdPaymentReq;
import com.gallarex.models.myads.DeleteAdReq;
import com.gallarex.models.myads.GetAdReq;
import com.gallarex.models.myads.GetAdRes;
import com.gallarex.models.myads.MyAdListRes;
import com.gallarex.models.myads.MyAdsReq;
import com.gallarex.models.myads.ViewAdReq;
import com.gallarex.models.notification.NotificationListReq;
import com.gallarex.models.notification.NotificationListRes;
import com.gallarex.models.payment.payNow.PayNowReq;
import com.gallarex.models.payment.promocode.PromoCodeListReq;
import com.gallarex.models.payment.promocode.PromoCodeListRes;
import com.gallarex.models.payment.promocode.PromocodeReq;
import com.gallarex.models.payment.promocode.PromocodeRes;
import com.gallarex.models.post_service.PostServiceRes;
import com.gallarex.models.posts.CancelPostReq;
import com.gallarex.models.posts.ChangePostStatusReq;
import com.gallarex.models.posts.PostListReq;
import com.gallarex.models.posts.PostListRes;
import com.gallarex.models.profile.ProfileDetailReq;
import com.gallarex.models.profile.ProfileDetailRes;
import com.gallarex.models.profile.ProfileUpdateRes;
import com.gallarex.models.profile.VerifyProfileReq;
import com.gallarex.models.provider.PreviewListCategoryReq;
import com.gallarex.models.provider.PreviewListFilterReq;
import com.gallarex.models.provider.PreviewListReq;
import com.gallarex.models.provider.PreviewListRes;
import com.gallarex.models.provider.PreviewListSubCategoryReq;
import com.gallarex.models.provider.ProviderListReq;
import com.gallarex.models.provider.ProviderListRes;
import com.gallarex.models.provider.ProviderPaymentReq;
import com.gallarex.models.provider.UnlockProviderReq;
import com.gallarex.models.provider.VisitProviderReq;
import com.gallarex.models.providerRequest.AddProviderRes;
import com.gallarex.models.providerRequest.SubscribeUserReq;
import com.gallarex.models.review.MyReviewReq;
import com.gallarex.models.review.ReviewReq;
import com.gallarex.models.review.ReviewRes;
import com.gallarex.models.setting.ProviderSettingReq;
import com.gallarex.models.toolsOpt.ToolsOptModel;
import com.gallarex.models.wallet.SubscribeReq;
import com.gallarex.models.wallet.SubscriptionListRes;
import com.gallarex.models.wallet.WalletReq;
import com.gallarex.models.wallet.WalletRes;
import com.gallarex.models.wallet.WithdrawReq;

import java.util.ArrayList;
import java.util.List;

import okhttp3.MultipartBody;
import okhttp3.RequestBody;
import okhttp3.ResponseBody;

import retrofit2.Call;
import retrofit2.http.Body;
import retrofit2.http.GET;
import retrofit2.http.Headers;
import retrofit2.http.Multipart;
import retrofit2.http.POST;
import retrofit2.http.PUT;
import retrofit2.http.Part;
import retrofit2.http.Path;
import retrofit2.http.Query;

public interface ApiService {

    /**
     * The general and business category lists take no arguments and share CategoryRes, so one
     * parser handles all of them. The CS variants and getUserCategories further down return the
     * same type.
     */
    @GET("BusinessCategoryList")
    @Headers("Content-Type: application/json")
    Call<CategoryRes> getBusinessCategories();

    @GET("BusinessEssentialCategoryList")
    @Headers("Content-Type: application/json")
    Call<CategoryRes> getBusinessEssentialCategories();

    @GET("CategoryList")
    @Headers("Content-Type: application/json")
    Call<CategoryRes> getCategories();



    /**
     * lat and lon are placed as path segments, not query parameters, and the response is a bare
     * JSON array decoded straight into a List. Retrofit percent-encodes each value, so a "/"
     * inside one becomes %2F rather than a new segment. A null value throws an
     * IllegalArgumentException instead of sending a request.
     */
    @GET("trust/broadcast/jobs/{lat}/{lon}")
    @Headers("Content-Type: application/json")
    Call<List<ToolsOptModel>> getBroadcastJobs(@Path("lat") String lat, @Path("lon") String lon);

    /**
     * Same shape as the jobs feed; only the segment after broadcast differs. One adapter over
     * ToolsOptModel can therefore serve all four feeds.
     */
    @GET("trust/broadcast/offers/{lat}/{lon}")
    @Headers("Content-Type: application/json")
    Call<List<ToolsOptModel>> getBroadcastOffers(@Path("lat") String lat, @Path("lon") String lon);

    @GET("trust/broadcast/queries/{lat}/{lon}")
    @Headers("Content-Type: application/json")
    Call<List<ToolsOptModel>> getBroadcastQueries(@Path("lat") String lat, @Path("lon") String lon);

    /**
     * Coordinates arrive as strings, so their formatting, such as the number of decimal places, is
     * fixed by the caller and reaches the server unchanged.
     */
    @GET("trust/broadcast/sharedTrips/{lat}/{lon}")
    @Headers("Content-Type: application/json")
    Call<List<ToolsOptModel>> getBroadcastSharedTrips(@Path("lat") String lat, @Path("lon") String lon);
    /**
     * The leading slash makes this path resolve from the host root, dropping any path segments the
     * base URL carries, unlike relative paths such as BusinessCategoryList. The raw ResponseBody
     * is returned undecoded, so the caller must read or close it to release the connection.
     */
    @Headers("Content-Type: application/json")
    @POST("/serviceProviderCategory/addEvent")
    Call<ResponseBody> addCategoryEvent(@Body AddCategorySubscription addCategorySubscription);

    @GET("EssentialCategoryList")
    @Headers("Content-Type: application/json")
    Call<CategoryRes> getEssentialCategories();

    /**
     * The CS lists mirror getBusinessCategories and getCategories under separate endpoint names
     * and decode into the same CategoryRes.
     */
    @GET("BusinessCategoryListCS")
    @Headers("Content-Type: application/json")
    Call<CategoryRes> getBusinessCategoriesCS();

    @GET("CategoryListCS")
    @Headers("Content-Type: application/json")
    Call<CategoryRes> getCategoriesCS();

    /**
     * The mobile number is the lookup key here and in the other category subscription calls. A
     * number containing a space is sent with %20, because path values are encoded.
     */
    @GET("/categorySubscription/getSubscription/{mobile}")
    @Headers("Content-Type: application/json")
    Call<AddCategorySubscriptionRes> getCategorySubscription(@Path("mobile") String mobile);
    /**
     * Reuses the AddCategorySubscription body that addCategoryEvent sends, so the same object can
     * register and later remove an event; only the path segment differs.
     */
    @Headers("Content-Type: application/json")
    @POST("/serviceProviderCategory/removeEvent")
    Call<ResponseBody> removeCategoryEvent(@Body AddCategorySubscription addCategorySubscription);
    /**
     * Creates a subscription from a single AddCategorySubscription, while
     * updateCategorySubscription below replaces it with a list keyed by the mobile number in the
     * path.
     */
    @Headers("Content-Type: application/json")
    @POST("/categorySubscription/addSubscription")
    Call<ResponseBody> addCategorySubscription(@Body AddCategorySubscription addCategorySubscription);
    /**
     * The list is serialized as a JSON array body and sent with PUT. The placeholder mobilenumber
     * is matched to the annotation, not to the Java parameter name mobile, so renaming the
     * parameter is harmless but renaming the placeholder is not.
     */
    @Headers("Content-Type: application/json")
    @PUT("/categorySubscription/updateSubscription/{mobilenumber}")
    Call<ResponseBody> updateCategorySubscription(@Path("mobilenumber") String mobile,@Body ArrayList<Subscription> subscriptions);
    /**
     * A POST with no body: the mobile number in the path is the whole request.
     */
    @Headers("Content-Type: application/json")
    @POST("/serviceProviderCategory/events/notify/announcement/{userMobileNumber}")
    Call<ResponseBody> notifyAnnouncement(@Path("userMobileNumber") String mobile);
    /**
     * Both numbers are path segments in old-then-new order. Swapping the two arguments at a call
     * site would compile and be sent without error, since both are plain strings.
     */
    @Headers("Content-Type: application/json")
    @PUT("/userProfile/mobile/update/{oldMobileNumber}/{newMobileNumber}")
    Call<ResponseBody> updateUserMobile(@Path("oldMobileNumber") String oldNo,@Path("newMobileNumber") String newNo);
    /**
     * The location path follows the broadcast feeds' order: mobile number, then latitude, then
     * longitude, each as its own segment.
     */
    @Headers("Content-Type: application/json")
    @PUT("/userProfile/latlon/update/{userMobileNumber}/{lat}/{lon}")
    Call<ResponseBody> updateUserLocation(@Path("userMobileNumber") String mobile,@Path("lat") String lat, @Path("lon") String lon);
    /**
     * The followed number is sent twice: once as the {followToMobile} segment and again, from the
     * third argument s, as a followToMobile query parameter. Retrofit drops a query parameter
     * whose value is null. Passing null for s therefore sends /follower/add/111/222, while passing
     * "222" sends /follower/add/111/222?followToMobile=222.
     */
    @Headers("Content-Type: application/json")
    @POST("/follower/add/{followerMobile}/{followToMobile}")
    Call<ResponseBody> addFollower( @Path("followerMobile") String mobile,@Path("followToMobile") String followToMobile,@Query("followToMobile")String s);
    /**
     * Uses the same two-place encoding of the followed number as addFollower; keep both methods in
     * step when changing either.
     */
    @Headers("Content-Type: application/json")
    @POST("/follower/remove/{followerMobile}/{followToMobile}")
    Call<ResponseBody> removeFollower( @Path("followerMobile") String mobile,@Path("followToMobile") String followToMobile,@Query("followToMobile")String s);
    /**
     * Unlike add and remove, this call takes no query parameter, so only the two path segments
     * identify the pair.
     */
    @Headers("Content-Type: application/json")
    @POST("/follower/checkFollower/{followerMobile}/{followToMobile}")
    Call<ResponseBody> checkFollower( @Path("followerMobile") String mobile,@Path("followToMobile") String followToMobile);
    /**
     * The body is a free-form JsonElement rather than a model class, so the caller builds the
     * collection of mobile numbers itself. The counts come back as a raw ResponseBody for the
     * caller to parse and close.
     */
    @Headers("Content-Type: application/json")
    @POST("/follower/getFollowerCountForAllSP")
    Call<ResponseBody> getFollowerCounts(@Body JsonElement  mobiles);
    @Multipart
    @POST("updateProfile")
    Call<ProfileUpdateRes> updateProfile(
            @Part MultipartBody.Part[] images,
            @Part MultipartBody.Part pickedImageBg,
            @Part MultipartBody.Part pickedImagePhotoId,
            @Part("User_ID") RequestBody User_ID,
            @Part("Name") RequestBody Name,
            @Part("Email") RequestBody Email,
            @Part("Phone") RequestBody Phone,
            @Part("UPI_ID") RequestBody UPI_ID,
            @Part("Address") RequestBody Address,
            @Part("Date_Of_Birth") RequestBody Date_Of_Birth,
            @Part("Postal_Code") RequestBody Postal_Code,
            @Part("Floor_Number") RequestBody Floor_Number,
            @Part("Gender") RequestBody Gender,
            @Part("Price") RequestBody Price,
            @Part("About_Business") RequestBody About_Business,
            @Part("Lat") RequestBody Lat,
            @Part("Lng") RequestBody Lng,
            @Part("deleted_images") RequestBody deleted_image,
            @Part("Reference_Refer_Code") RequestBody Reference_Code
    );
    /**
     * Cancelling is a JSON POST of CancelPostReq, and the result is the generic BaseRes rather
     * than a dedicated response type.
     */
    @Headers("Content-Type: application/json")
    @POST("cancel_request")
    Call<BaseRes> cancelRequest(@Body CancelPostReq item);
    /**
     * pickedImage is an array of file parts sent ahead of the text fields. Fields such as
     * Img_Limit, distance and delivery are RequestBody values, so numbers and flags must be turned
     * into text bodies by the caller before the call.
     */
    @Multipart
    @POST("Requestpost")
    Call<PostServiceRes> createJob(
            @Part MultipartBody.Part[] pickedImage,
            @Part("User_ID") RequestBody User_ID,
            @Part("Category_ID") RequestBody Category_ID,
            @Part("Property_ID") RequestBody Property_ID,
            @Part("Preferred_ID") RequestBody Preferred_ID,
            @Part("Address_ID") RequestBody Address_ID,
            @Part("Request_Date") RequestBody Request_Date,
            @Part("Details") RequestBody Details,
            @Part("User_Name") RequestBody User_Name,
            @Part("Category_Name") RequestBody Category_Name,
            @Part("Property_Name") RequestBody Property_Name,
            @Part("Preferred_Name") RequestBody Preferred_Name,
            @Part("Address") RequestBody Address,
            @Part("Pincode") RequestBody Pincode,
            @Part("Is_Other") RequestBody Is_Other,
            @Part("Img_Limit") RequestBody Img_Limit,
            @Part("Title") RequestBody Title,
            @Part("Lat") RequestBody Lat,
            @Part("Lng") RequestBody Lng,
            @Part("distance") RequestBody distance,
            @Part("delivery") RequestBody delivery
    );
    /**
     * Identical to createJob except for the Provider_ID field, placed after Address_ID, and the
     * RequestpostToProvider endpoint. A change to one of these request forms usually belongs in
     * both.
     */
    @Multipart
    @POST("RequestpostToProvider")
    Call<PostServiceRes> createJobToProvider(
            @Part MultipartBody.Part[] pickedImage,
            @Part("User_ID") RequestBody User_ID,
            @Part("Category_ID") RequestBody Category_ID,
            @Part("Property_ID") RequestBody Property_ID,
            @Part("Preferred_ID") RequestBody Preferred_ID,
            @Part("Address_ID") RequestBody Address_ID,
            @Part("Provider_ID") RequestBody Provider_ID,
            @Part("Request_Date") RequestBody Request_Date,
            @Part("Details") RequestBody Details,
            @Part("User_Name") RequestBody User_Name,
            @Part("Category_Name") RequestBody Category_Name,
            @Part("Property_Name") RequestBody Property_Name,
            @Part("Preferred_Name") RequestBody Preferred_Name,
            @Part("Address") RequestBody Address,
            @Part("Pincode") RequestBody Pincode,
            @Part("Is_Other") RequestBody Is_Other,
            @Part("Img_Limit") RequestBody Img_Limit,
            @Part("Title") RequestBody Title,
            @Part("Lat") RequestBody Lat,
            @Part("Lng") RequestBody Lng,
            @Part("distance") RequestBody distance,
            @Part("delivery") RequestBody delivery
    );

    /**
     * Each text field, including Facebook, Google and Token, is a separate RequestBody. Retrofit
     * omits a field whose RequestBody is null, so the server sees that field missing rather than
     * empty. The response type User.LoginRes is the same one login returns.
     */
    @Multipart
    @POST("SignupCustomer")
    Call<User.LoginRes> signupCustomer(
            @Part MultipartBody.Part pickedImage,
            @Part("Signup_Type") RequestBody Signup_Type,
            @Part("Facebook") RequestBody Facebook,
            @Part("Google") RequestBody Google,
            @Part("Address") RequestBody Address,
            @Part("Device_Type") RequestBody Device_Type,
            @Part("Email") RequestBody Email,
            @Part("Floor_Number") RequestBody Floor_Number,
            @Part("Name") RequestBody Name,
            @Part("Password") RequestBody Password,
            @Part("Phone") RequestBody Phone,
            @Part("Postal_Code") RequestBody Postal_Code,
            @Part("Lat") RequestBody Lat,
            @Part("Lng") RequestBody Lng,
            @Part("Token") RequestBody Token,
            @Part("Refer_Code") RequestBody Refer_Code,
            @Part("Gender") RequestBody Gender,
            @Part("Preferred_Login") RequestBody Preferred_Login
    );

    /**
     * Adds Category_ID and SubCategory_ID to the signupCustomer fields, plus a second unnamed file
     * part, pickedImage2, at the end. Unnamed parts take their field name from the Part object
     * itself, so the two images are told apart by the names given when they are built, not by
     * their position.
     */
    @Multipart
    @POST("SignupProvider")
    Call<User.LoginRes> signupProvider(
            @Part MultipartBody.Part pickedImage,
            @Part("Signup_Type") RequestBody Signup_Type,
            @Part("Facebook") RequestBody Facebook,
            @Part("Google") RequestBody Google,
            @Part("Address") RequestBody Address,
            @Part("Device_Type") RequestBody Device_Type,
            @Part("Email") RequestBody Email,
            @Part("Floor_Number") RequestBody Floor_Number,
            @Part("Name") RequestBody Name,
            @Part("Password") RequestBody Password,
            @Part("Phone") RequestBody Phone,
            @Part("Postal_Code") RequestBody Postal_Code,
            @Part("Lat") RequestBody Lat,
            @Part("Lng") RequestBody Lng,
            @Part("Token") RequestBody Token,
            @Part("Refer_Code") RequestBody Refer_Code,
            @Part("Gender") RequestBody Gender,
            @Part("Preferred_Login") RequestBody Preferred_Login,
            @Part("Category_ID") RequestBody Category_ID,
            @Part("SubCategory_ID") RequestBody SubCategory_ID,
            @Part MultipartBody.Part pickedImage2
    );

    /**
     * Login sends a User.LoginReq JSON body and decodes the same User.LoginRes that both signup
     * forms return.
     */
    @Headers("Content-Type: application/json")
    @POST("Login")
    Call<User.LoginRes> login(@Body User.LoginReq item);

    /**
     * checkUserExists and checkProviderExists send the same User.UserExist body and decode the
     * same User.OTPRes. Only the endpoint decides which kind of account is checked.
     */
    @Headers("Content-Type: application/json")
    @POST("checkUserExist")
    Call<User.OTPRes> checkUserExists(@Body User.UserExist item);

    @Headers("Content-Type: application/json")
    @POST("checkProviderExist")
    Call<User.OTPRes> checkProviderExists(@Body User.UserExist item);

    /**
     * The address is a single path segment in a GET with no body, so Retrofit percent-encodes any
     * character that cannot appear in a segment.
     */
    @GET("resetpassword/Email/{Email}")
    @Headers("Content-Type: application/json")
    Call<BaseRes> resetPassword(@Path("Email") String email);

    /**
     * Like logout, this is a GET whose only input is the user id in the path.
     */
    @GET("deleteUser/User_ID/{id}")
    @Headers("Content-Type: application/json")
    Call<BaseRes> deleteUser(@Path("id") String id);

    @GET("logout/User_ID/{id}")
    @Headers("Content-Type: application/json")
    Call<BaseRes> logout(@Path("id") String id);

    /**
     * The int type is written as decimal text into the path, so updateOnlineStatus("42", 1)
     * requests updateOnlineStatus/User_ID/42/User_Type/1.
     */
    @GET("updateOnlineStatus/User_ID/{userId}/User_Type/{type}")
    @Headers("Content-Type: application/json")
    Call<UserOnlineRes> updateOnlineStatus(@Path("userId") String id, @Path("type") int type);

    /**
     * Placeholders bind by name. Here the parameter order happens to match the path order:
     * current, new, then id.
     */
    @GET("updatePassword/Current_Password/{current}/New_Password/{new}/User_ID/{id}")
    @Headers("Content-Type: application/json")
    Call<BaseRes> updatePassword(@Path("current") String currentPassword, @Path("new") String newPassword, @Path("id") String userId);

    /**
     * The path lists pwd, otp and email, but the method takes email, otp and newPassword. Binding
     * is by name, so changePassword(E, "1234", "x") builds
     * changepassword/Password/x/OTP/1234/Email/E. Reordering the parameters without updating every
     * call site would silently swap the email and the password.
     */
    @GET("changepassword/Password/{pwd}/OTP/{otp}/Email/{email}")
    @Headers("Content-Type: application/json")
    Call<BaseRes> changePassword(@Path("email") String email, @Path("otp") String otp, @Path("pwd") String newPassword);

    /**
     * Duty status is a JSON POST with its own request and response pair, unlike updateOnlineStatus
     * above, which is a GET built from path segments.
     */
    @Headers("Content-Type: application/json")
    @POST("updateOndutyStatus")
    Call<UpdateDutyStatusRes> updateDutyStatus(@Body UpdateDutyStatusReq item);


    @Headers("Content-Type: application/json")
    @POST("Paynow")
    Call<BaseRes> payNow(@Body PayNowReq item);

    /**
     * The JSON body for this call is a VerifyProfileReq, from the profile package, not a payment
     * model.
     */
    @Headers("Content-Type: application/json")
    @POST("verifyPayment")
    Call<BaseRes> verifyPayment(@Body VerifyProfileReq item);

    /**
     * The request and response are nested types of BroadcastAlertModel. The later broadcast,
     * treasure, weight, delivery charge and payout calls repeat this pattern, with the Req and Res
     * classes inside one model class.
     */
    @Headers("Content-Type: application/json")
    @POST("onOffBroadcastReceiver")
    Call<BroadcastAlertModel.BroadcastAlertRes> toggleBroadcastReceiver(@Body BroadcastAlertModel.BroadcastAlertReq item);

    @Headers("Content-Type: application/json")
    @POST("ProviderPayment")
    Call<BaseRes> payProvider(@Body ProviderPaymentReq item);

    /**
     * Sending a message returns only BaseRes; the conversation itself is read with getChatDetails.
     */
    @Headers("Content-Type: application/json")
    @POST("chatting")
    Call<BaseRes> sendChatMessage(@Body SendMsgReq item);

    /**
     * The photo part comes first, followed by four fields. The parameter subCategory fills the
     * SubCategory_ID field.
     */
    @Multipart
    @POST("provider/add_provider_details")
    Call<AddProviderRes> addProviderDetails(
            @Part MultipartBody.Part pickedImage,
            @Part("Category_ID") RequestBody Category_ID,
            @Part("SubCategory_ID") RequestBody subCategory,
            @Part("Filter_ID") RequestBody Filter_ID,
            @Part("User_ID") RequestBody User_ID
    );

    /**
     * Same form as addProviderDetails with IS_PhotoID_Update appended as a sixth part.
     */
    @Multipart
    @POST("provider/updateCategory")
    Call<AddProviderRes> updateProviderCategory(
            @Part MultipartBody.Part pickedImage,
            @Part("Category_ID") RequestBody Category_ID,
            @Part("SubCategory_ID") RequestBody subCategory,
            @Part("Filter_ID") RequestBody Filter_ID,
            @Part("User_ID") RequestBody User_ID,
            @Part("IS_PhotoID_Update") RequestBody IS_PhotoID_Update
    );

    /**
     * Reuses WalletReq, the same body getWallet sends, but decodes into SubscriptionListRes.
     */
    @Headers("Content-Type: application/json")
    @POST("subscriptionTypes")
    Call<SubscriptionListRes> listSubscriptionTypes(@Body WalletReq item);

    /**
     * There are two subscribe endpoints: SubscribeProvider takes SubscribeUserReq, and
     * SubscribeProvider_v1 takes SubscribeReq. Both answer with BaseRes, so success has to be
     * judged from its fields.
     */
    @Headers("Content-Type: application/json")
    @POST("SubscribeProvider")
    Call<BaseRes> subscribeProvider(@Body SubscribeUserReq item);

    @Headers("Content-Type: application/json")
    @POST("SubscribeProvider_v1")
    Call<BaseRes> subscribeProviderV1(@Body SubscribeReq item);

    @Headers("Content-Type: application/json")
    @POST("getUserSubscription")
    Call<GetSubscriptionRes> getUserSubscription(@Body GetSubscriptionStatus item);

    /**
     * All ads, the user's own ads and a single ad fetch each have their own request and response
     * types, so they cannot share a parser.
     */
    @Headers("Content-Type: application/json")
    @POST("ListAdvertisements")
    Call<AdListRes> listAdvertisements(@Body AdListReq item);

    @Headers("Content-Type: application/json")
    @POST("MyAdvertisements")
    Call<MyAdListRes> listMyAdvertisements(@Body MyAdsReq item);

    @Headers("Content-Type: application/json")
    @POST("GetAdvertisements")
    Call<GetAdRes> getAdvertisements(@Body GetAdReq item);

    @POST("MakeAdvertisementVisible")
    @Headers("Content-Type: application/json")
    Call<BaseRes> makeAdvertisementVisible(@Body AdPaymentReq jsonObject);

    /**
     * Uses the same base path as getCategories with User_ID and UID segments appended, and decodes
     * into the same CategoryRes.
     */
    @GET("CategoryList/User_ID/{userId}/UID/{uid}")
    @Headers("Content-Type: application/json")
    Call<CategoryRes> getUserCategories(@Path("userId") String userId, @Path("uid") String uid);
    @Headers("Content-Type: application/json")
    @POST("viewTreasure")
    Call<ViewTreasureModel.ViewTreasureRes> viewTreasure(@Body ViewTreasureModel.ViewTreasureReq item);


    /**
     * Recording a view and deleting an ad both return only BaseRes, each with its own request
     * model.
     */
    @Headers("Content-Type: application/json")
    @POST("ViewAdvertisement")
    Call<BaseRes> viewAdvertisement(@Body ViewAdReq item);

    @Headers("Content-Type: application/json")
    @POST("DeleteAdd")
    Call<BaseRes> deleteAdvertisement(@Body DeleteAdReq item);

    /**
     * Every text field is a RequestBody, including range, the dates, winprice and winprice_type,
     * so their text format is fixed by the caller. Field names are sent exactly as written, in
     * lower case here, unlike the capitalised names of the profile and job forms.
     */
    @Multipart
    @POST("AddAdvertisement")
    Call<BaseRes> addAdvertisement(
            @Part MultipartBody.Part[] pickedImage,
            @Part("user_id") RequestBody user_id,
            @Part("title") RequestBody title,
            @Part("description") RequestBody description,
            @Part("name") RequestBody name,
            @Part("phone_no") RequestBody phone_no,
            @Part("location") RequestBody location,
            @Part("range") RequestBody range,
            @Part("start_date") RequestBody start_date,
            @Part("end_date") RequestBody end_date,
            @Part("winprice") RequestBody winprice,
            @Part("winprice_type") RequestBody winprice_type,
            @Part("video_url") RequestBody video_url
    );

    /**
     * Adds add_id to pick the ad and deleted_images alongside the new pickedImage parts. As in
     * updateProfile, the parameter deleted_image fills the deleted_images field.
     */
    @Multipart
    @POST("EditAdvertisement")
    Call<BaseRes> editAdvertisement(
            @Part MultipartBody.Part[] pickedImage,
            @Part("user_id") RequestBody user_id,
            @Part("add_id") RequestBody add_id,
            @Part("title") RequestBody title,
            @Part("description") RequestBody description,
            @Part("name") RequestBody name,
            @Part("phone_no") RequestBody phone_no,
            @Part("location") RequestBody location,
            @Part("range") RequestBody range,
            @Part("start_date") RequestBody start_date,
            @Part("end_date") RequestBody end_date,
            @Part("deleted_images") RequestBody deleted_image,
            @Part("winprice") RequestBody winprice,
            @Part("winprice_type") RequestBody winprice_type,
            @Part("video_url") RequestBody video_url
    );

    @Headers("Content-Type: application/json")
    @POST("User_add_favourite")
    Call<BaseRes> addFavourite(@Body AddFavouriteReq item);

    /**
     * The four provider job lists share JobListReq and JobListRes and differ only by path, so a
     * screen can switch lists by choosing the method.
     */
    @Headers("Content-Type: application/json")
    @POST("provider/AllJobs")
    Call<JobListRes> listAllJobs(@Body JobListReq item);

    @Headers("Content-Type: application/json")
    @POST("provider/myJobList")
    Call<JobListRes> listMyJobs(@Body JobListReq item);

    @Headers("Content-Type: application/json")
    @POST("provider/my_history")
    Call<JobListRes> listProviderHistory(@Body JobListReq item);

    @Headers("Content-Type: application/json")
    @POST("request_details")
    Call<JobDetailRes> getRequestDetails(@Body JobDetailReq item);

    /**
     * Invoice details take an InvoiceDetailReq from the top-level models package and decode into
     * InvoiceDetailRes from invoice_detail.
     */
    @Headers("Content-Type: application/json")
    @POST("invoice_details")
    Call<InvoiceDetailRes> getInvoiceDetails(@Body InvoiceDetailReq item);

    /**
     * Provider bids decode into JobListRes, the job list shape, not a bid type.
     */
    @Headers("Content-Type: application/json")
    @POST("provider/myBidList")
    Call<JobListRes> listProviderBids(@Body JobListReq item);

    /**
     * addBid returns AddBidRes, while editBid and deleteBid return only BaseRes. The deleteBid
     * path has no provider/ prefix, although add and edit do.
     */
    @Headers("Content-Type: application/json")
    @POST("provider/add_bid")
    Call<AddBidRes> addBid(@Body AddBidReq item);

    @Headers("Content-Type: application/json")
    @POST("provider/edit_bid")
    Call<BaseRes> editBid(@Body EditBidReq item);

    @Headers("Content-Type: application/json")
    @POST("deleteBid")
    Call<BaseRes> deleteBid(@Body DeleteBidReq item);

    /**
     * Provider and user reviews share ReviewReq and ReviewRes. listMyReviews, which takes
     * MyReviewReq, also returns ReviewRes.
     */
    @Headers("Content-Type: application/json")
    @POST("provider_review_details")
    Call<ReviewRes> getProviderReviews(@Body ReviewReq item);

    @Headers("Content-Type: application/json")
    @POST("user_review_details")
    Call<ReviewRes> getUserReviews(@Body ReviewReq item);

    /**
     * Feedback in each direction uses its own request type: ProviderFeedbackReq under provider/,
     * and FeedbackReq for the user side.
     */
    @Headers("Content-Type: application/json")
    @POST("provider/provider_give_feedback")
    Call<BaseRes> giveProviderFeedback(@Body ProviderFeedbackReq item);

    @Headers("Content-Type: application/json")
    @POST("user_give_feedback")
    Call<BaseRes> giveUserFeedback(@Body FeedbackReq item);

    /**
     * getBidDetails and getUserBidDetails both POST a BidDetailReq to bid_details. The same
     * response is decoded into BidDetailRes here and into UserBidListRes.UserBid below, so any
     * change to the bid_details response shape affects both.
     */
    @Headers("Content-Type: application/json")
    @POST("bid_details")
    Call<BidDetailRes> getBidDetails(@Body BidDetailReq item);

    @Headers("Content-Type: application/json")
    @POST("accept_bid_price")
    Call<BaseRes> acceptBidPrice(@Body AcceptBidReq item);

    /**
     * The user's bid list decodes into UserBidListRes, whose nested UserBid type is also the
     * result of getUserBidDetails.
     */
    @Headers("Content-Type: application/json")
    @POST("listbid")
    Call<UserBidListRes> listUserBids(@Body UserBidListReq item);

    @Headers("Content-Type: application/json")
    @POST("bid_details")
    Call<UserBidListRes.UserBid> getUserBidDetails(@Body BidDetailReq item);

    @Headers("Content-Type: application/json")
    @POST("ProfileDetails")
    Call<ProfileDetailRes> getProfileDetails(@Body ProfileDetailReq item);

    /**
     * The main dashboard and the monthly breakdown are separate requests, each with its own
     * request and response models.
     */
    @Headers("Content-Type: application/json")
    @POST("provider/maindashboard")
    Call<MainDashboardRes> getMainDashboard(@Body MainDashboardReq item);

    @Headers("Content-Type: application/json")
    @POST("provider/monthly_dashboard_details")
    Call<MonthlyDataRes> getMonthlyDashboard(@Body MonthlyDataReq item);

    /**
     * listNotifications and listAllNotifications both send NotificationListReq but decode into
     * NotificationListRes and PreviewNotificationRes respectively.
     */
    @Headers("Content-Type: application/json")
    @POST("NotificationList")
    Call<NotificationListRes> listNotifications(@Body NotificationListReq item);

    @POST("withdrawBalance")
    @Headers("Content-Type: application/json")
    Call<BaseRes> withdrawBalance(@Body WithdrawReq jsonObject);

    /**
     * Configuring the user sends a ProviderSettingReq from the setting package and returns
     * BaseRes.
     */
    @Headers("Content-Type: application/json")
    @POST("userConfigure")
    Call<BaseRes> configureUser(@Body ProviderSettingReq item);

    @POST("listfavourite")
    @Headers("Content-Type: application/json")
    Call<FavouriteListRes> listFavourites(@Body FavouriteReq jsonObject);

    /**
     * Resends the job form with Request_ID to pick the job and Deleted_Image for removed images.
     * Unlike createJob, it carries no Pincode, Lat, Lng, distance or delivery field. Deleted_Image
     * is capitalised differently from deleted_images in the profile and ad forms.
     */
    @Multipart
    @POST("edit_request")
    Call<PostServiceRes> editRequest(
            @Part MultipartBody.Part[] pickedImage,
            @Part("Deleted_Image") RequestBody Deleted_Image,
            @Part("Request_ID") RequestBody Request_ID,
            @Part("User_ID") RequestBody User_ID,
            @Part("Category_ID") RequestBody Category_ID,
            @Part("Property_ID") RequestBody Property_ID,
            @Part("Preferred_ID") RequestBody Preferred_ID,
            @Part("Address_ID") RequestBody Address_ID,
            @Part("Request_Date") RequestBody Request_Date,
            @Part("Details") RequestBody Details,
            @Part("User_Name") RequestBody User_Name,
            @Part("Category_Name") RequestBody Category_Name,
            @Part("Property_Name") RequestBody Property_Name,
            @Part("Preferred_Name") RequestBody Preferred_Name,
            @Part("Address") RequestBody Address,
            @Part("Is_Other") RequestBody Is_Other,
            @Part("Img_Limit") RequestBody Img_Limit,
            @Part("Title") RequestBody Title
    );

    @Headers("Content-Type: application/json")
    @POST("mypost")
    Call<PostListRes> listMyPosts(@Body PostListReq item);

    /**
     * Takes JobPostDetailReq from the bid.provider package and returns OrderDetailResponse from
     * jobRequest.
     */
    @Headers("Content-Type: application/json")
    @POST("orderDetails")
    Call<OrderDetailResponse> getOrderDetails(@Body JobPostDetailReq item);

    @Headers("Content-Type: application/json")
    @POST("change_request_status")
    Call<BaseRes> changeRequestStatus(@Body ChangePostStatusReq item);

    @Headers("Content-Type: application/json")
    @POST("ChattingDetails")
    Call<ChatDetailRes> getChatDetails(@Body ChatDetailReq item);

    /**
     * User and provider chat lists share ChatListReq and ChatListRes. The provider list sits under
     * "Provider/" with a capital P, unlike the lower-case provider/ prefix used elsewhere.
     */
    @Headers("Content-Type: application/json")
    @POST("UserChattingList")
    Call<ChatListRes> listUserChats(@Body ChatListReq item);

    @Headers("Content-Type: application/json")
    @POST("Provider/ProviderChattingList")
    Call<ChatListRes> listProviderChats(@Body ChatListReq item);

    @Headers("Content-Type: application/json")
    @POST("ContactSupport")
    Call<BaseRes> contactSupport(@Body ContactUsReq item);

    /**
     * The wallet and the subscription types above send the same WalletReq body to different
     * endpoints.
     */
    @Headers("Content-Type: application/json")
    @POST("Mywallet")
    Call<WalletRes> getWallet(@Body WalletReq item);

    @Headers("Content-Type: application/json")
    @POST("myReviewList")
    Call<ReviewRes> listMyReviews(@Body MyReviewReq item);

    /**
     * topFiveEssentialProviders and listProvidersByBroadcast share PreviewListReq. The category,
     * subcategory and filter lookups each take their own request but return the same
     * PreviewListRes, so one list display can show any of them.
     */
    @POST("topFiveEssentialProviders")
    @Headers("Content-Type: application/json")
    Call<PreviewListRes> topFiveEssentialProviders(@Body PreviewListReq item);

    /**
     * Provider details are a GET keyed by the user id path segment, while the provider list below
     * is a POST with a ProviderListReq body.
     */
    @GET("provider/provider_details/User_ID/{user_id}")
    @Headers("Content-Type: application/json")
    Call<ProviderDetailRes> getProviderDetails(@Path("user_id") String userId);

    @Headers("Content-Type: application/json")
    @POST("providerList")
    Call<ProviderListRes> listProviders(@Body ProviderListReq item);

    @POST("providerByCategory")
    @Headers("Content-Type: application/json")
    Call<PreviewListRes> providerByCategory(@Body PreviewListCategoryReq item);

    @Headers("Content-Type: application/json")
    @POST("providerBySubCategory")
    Call<PreviewListRes> listProvidersBySubCategory(@Body PreviewListSubCategoryReq item);

    @Headers("Content-Type: application/json")
    @POST("providerByFilter")
    Call<PreviewListRes> listProvidersByFilter(@Body PreviewListFilterReq item);

    @Headers("Content-Type: application/json")
    @POST("providerBybroadcast")
    Call<PreviewListRes> listProvidersByBroadcast(@Body PreviewListReq item);

    @Headers("Content-Type: application/json")
    @POST("unlockProvider")
    Call<BaseRes> unlockProvider(@Body UnlockProviderReq item);

    /**
     * Applying a promo code returns PromocodeRes; couponCodeList further down returns the
     * available codes as PromoCodeListRes.
     */
    @Headers("Content-Type: application/json")
    @POST("apply_promocode")
    Call<PromocodeRes> applyPromocode(@Body PromocodeReq item);

    /**
     * An absolute URL replaces the base URL entirely, so this request goes to the Google Distance
     * Matrix service rather than the app server. Arguments bind by query name: jsHitval is sent as
     * origins, initialPrice as destinations and urlSignStatus as key. A null argument leaves that
     * parameter out, and the raw ResponseBody must be parsed and closed by the caller.
     */
    @GET("https://maps.googleapis.com/maps/api/distancematrix/json?")
    Call<ResponseBody> getDistanceMatrix(@Query("origins") String jsHitval, @Query("destinations") String initialPrice, @Query("key") String urlSignStatus);

    /**
     * Creating and updating a broadcast use the nested request and response types of
     * SendBroadcastModel and UpdateBroadcastModel. The update parameter is named jsonObject but is
     * a typed model.
     */
    @Headers("Content-Type: application/json")
    @POST("createBroadcast")
    Call<SendBroadcastModel.SendBroadcastRes> createBroadcast(@Body SendBroadcastModel.SendBroadcastReq item);

    @POST("updateBroadcast")
    @Headers("Content-Type: application/json")
    Call<UpdateBroadcastModel.UpdateBroadcastRes> updateBroadcast(@Body UpdateBroadcastModel.UpdateBroadcastReq jsonObject);

    /**
     * Broadcast plans, the user's broadcasts and the treasure list are each a GET with the user id
     * as the single segment after the endpoint name.
     */
    @GET("broadCastPlans/{userId}")
    @Headers("Content-Type: application/json")
    Call<BroadcastPlanModel.BroadcastRes> getBroadcastPlans(@Path("userId") String userId);

    @GET("myBroadcasts/{userId}")
    @Headers("Content-Type: application/json")
    Call<BroadcastListModel.BroadcastRes> getMyBroadcasts(@Path("userId") String userId);

    @Headers("Content-Type: application/json")
    @POST("couponCodeList")
    Call<PromoCodeListRes> couponCodeList(@Body PromoCodeListReq item);

    @GET("treasureList/{userId}")
    @Headers("Content-Type: application/json")
    Call<TreasureListModel.TreasureListRes> getTreasureList(@Path("userId") String userId);

    /**
     * Every field, including coordinates, distance, delivery_charge and weight, is a text part, so
     * this multipart form has no file parts. createAnyTrip below sends the same sixteen fields
     * plus need_suv, return_trip and return_trip_time.
     */
    @Multipart
    @POST("placeDeliveryOrder")
    Call<PlaceDeliveryOrderModel.PlaceDeliveryOrderRes> placeDeliveryOrder(
            @Part("user_id") RequestBody user_id,
            @Part("details") RequestBody details,
            @Part("pickup_lat") RequestBody pickup_lat,
            @Part("pickup_lng") RequestBody pickup_lng,
            @Part("pickup_address") RequestBody pickup_address,
            @Part("pickup_pincode") RequestBody pickup_pincode,
            @Part("drop_lat") RequestBody drop_lat,
            @Part("drop_lng") RequestBody drop_lng,
            @Part("drop_address") RequestBody drop_address,
            @Part("drop_pincode") RequestBody drop_pincode,
            @Part("distance") RequestBody distance,
            @Part("delivery_charge") RequestBody delivery_charge,
            @Part("weight") RequestBody weight,
            @Part("promo_code") RequestBody promo_code,
            @Part("schedule_time") RequestBody schedule_time,
            @Part("receiver_mobile") RequestBody receiver_mobile
    );

    /**
     * Decodes into the same PlaceDeliveryOrderModel.PlaceDeliveryOrderRes as placeDeliveryOrder,
     * so one result handler can serve both. A null value for any of the three extra fields is left
     * out of the body.
     */
    @Multipart
    @POST("any_trip")
    Call<PlaceDeliveryOrderModel.PlaceDeliveryOrderRes> createAnyTrip(
            @Part("user_id") RequestBody user_id,
            @Part("details") RequestBody details,
            @Part("pickup_lat") RequestBody pickup_lat,
            @Part("pickup_lng") RequestBody pickup_lng,
            @Part("pickup_address") RequestBody pickup_address,
            @Part("pickup_pincode") RequestBody pickup_pincode,
            @Part("drop_lat") RequestBody drop_lat,
            @Part("drop_lng") RequestBody drop_lng,
            @Part("drop_address") RequestBody drop_address,
            @Part("drop_pincode") RequestBody drop_pincode,
            @Part("distance") RequestBody distance,
            @Part("delivery_charge") RequestBody delivery_charge,
            @Part("weight") RequestBody weight,
            @Part("promo_code") RequestBody promo_code,
            @Part("schedule_time") RequestBody schedule_time,
            @Part("receiver_mobile") RequestBody receiver_mobile,
            @Part("need_suv") RequestBody need_suv,
            @Part("return_trip") RequestBody return_trip,
            @Part("return_trip_time") RequestBody return_trip_time
    );

    @POST("updateWhatsappHideStatus")
    @Headers("Content-Type: application/json")
    Call<UpdateWhatsappStatusRes> updateWhatsappHideStatus(@Body UpdateWhatsappStatusReq jsonObject);

    @Headers("Content-Type: application/json")
    @POST("visitProvider")
    Call<BaseRes> visitProvider(@Body VisitProviderReq item);

    /**
     * The body type NotInterestedReq comes from the bid.provider package.
     */
    @POST("notInterested")
    @Headers("Content-Type: application/json")
    Call<BaseRes> markNotInterested(@Body NotInterestedReq jsonObject);

    @POST("allNotificationList")
    @Headers("Content-Type: application/json")
    Call<PreviewNotificationRes> listAllNotifications(@Body NotificationListReq jsonObject);

    /**
     * Takes no arguments and decodes into the same PreviewNotificationRes as listAllNotifications.
     */
    @GET("winnerNotificationList")
    @Headers("Content-Type: application/json")
    Call<PreviewNotificationRes> getWinnerNotifications();

    /**
     * The weight list and delivery charge lookups are separate POSTs, each with its own nested Req
     * and Res pair.
     */
    @Headers("Content-Type: application/json")
    @POST("weightList")
    Call<WeightListModel.WeightListRes> getWeightList(@Body WeightListModel.WeightListReq item);

    @Headers("Content-Type: application/json")
    @POST("deliveryCharge")
    Call<DeliveryChargeModel.DeliveryChargeRes> getDeliveryCharge(@Body DeliveryChargeModel.DeliveryChargeReq item);

    @Headers("Content-Type: application/json")
    @POST("driverFeedback")
    Call<DriverFeedbackModel.DriverFeedbackRes> submitDriverFeedback(@Body DriverFeedbackModel.DriverFeedbackReq item);

    /**
     * The payout lookup posts BroadcastPayoutModel.BroadcastPayoutReq and reads the nested
     * BroadcastPayoutRes.
     */
    @Headers("Content-Type: application/json")
    @POST("broadcastPayout")
    Call<BroadcastPayoutModel.BroadcastPayoutRes> getBroadcastPayout(@Body BroadcastPayoutModel.BroadcastPayoutReq item);

    /**
     * The path is relative, so the order id comes from the app server in CreateOrderRes rather
     * than from Razorpay directly.
     */
    @Headers("Content-Type: application/json")
    @POST("generateRazorpayOrderId")
    Call<CreateOrderRes> generateRazorpayOrderId(@Body CreateOrderReq item);

    /**
     * The version check is a POST carrying GetAppVersionReq in the body, not a GET, so its fields
     * travel in the JSON body rather than the URL.
     */
    @Headers("Content-Type: application/json")
    @POST("getAppVersion")
    Call<GetAppVersionRes> getAppVersion(@Body GetAppVersionReq item);
}
