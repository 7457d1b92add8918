/*
 * Wraps each server operation of the app in one method that records the caller's ApiCallback in a
 * shared field, builds a Retrofit ApiService over a freshly built OkHttpClient, turns the request
 * object into a body, path arguments or multipart parts, logs the resolved URL and enqueues the
 * call. Every result comes back through ApiCallback tagged with a fixed integer apiCode for the
 * operation. A callback shared by several calls tells them apart by that code, though a few codes
 * are shared by more than one method. Most handlers send HTTP 401 to onUnauthorized, a parsed body
 * to onSuccess and anything else to onErrorCode, while transport errors go to onFailure; some test
 * the status directly and pass back only a message string. buildAuthClient stamps the stored key
 * into the Authorization header and buildGuestClient a fixed guest value, and the methods that
 * serve guests choose between the two from the login flag or an id.
 */
package com.gallarex.api;

import android.content.Context;
import android.util.Log;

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
import com.gallarex.models.forgotPassword.ChangePasswordReq;
import com.gallarex.models.forgotPassword.ForgotPasswordReq;
import com.gallarex.models.forgotPassword.ResetPasswordReq;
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
import com.gallarex.models.myads.AddAdReq;
import com.gallarex.models.myads.DeleteAdReq;
import com.gallarex.models.myads.EditAdReq;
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
import com.gallarex.models.post_service.PostServiceEditReq;
import com.gallarex.models.post_service.PostServiceReq;
import com.gallarex.models.post_service.PostServiceRes;
import com.gallarex.models.posts.CancelPostReq;
import com.gallarex.models.posts.ChangePostStatusReq;
import com.gallarex.models.posts.PostListReq;
import com.gallarex.models.posts.PostListRes;
import com.gallarex.models.profile.ProfileDetailReq;
import com.gallarex.models.profile.ProfileDetailRes;
import com.gallarex.models.profile.ProfileUpdateReq;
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
import com.gallarex.models.providerRequest.AddProviderReq;
import com.gallarex.models.providerRequest.AddProviderRes;
import com.gallarex.models.providerRequest.SubscribeUserReq;
import com.gallarex.models.review.MyReviewReq;
import com.gallarex.models.review.ReviewReq;
import com.gallarex.models.review.ReviewRes;
import com.gallarex.models.setting.ProviderSettingReq;
import com.gallarex.models.wallet.SubscribeReq;
import com.gallarex.models.wallet.SubscriptionListRes;
import com.gallarex.models.wallet.WalletReq;
import com.gallarex.models.wallet.WalletRes;
import com.gallarex.models.wallet.WithdrawReq;
import com.gallarex.ui.MyApplication;
import com.gallarex.ui.notificationlist.NotificationListPresenter;
import com.gallarex.utils.AppLog;
import com.gallarex.utils.AppPreference;

import java.io.File;
import java.io.IOException;
import java.io.UnsupportedEncodingException;
import java.net.URLEncoder;
import java.util.ArrayList;
import java.util.concurrent.TimeUnit;

import okhttp3.Interceptor;
import okhttp3.MediaType;
import okhttp3.MultipartBody;
import okhttp3.OkHttpClient;
import okhttp3.Request;
import okhttp3.RequestBody;
import okhttp3.ResponseBody;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

/**
 * An instance holds no state but the last callback: each request method builds its own client and
 * service, so an instance can be created per screen or per request without setup or teardown.
 */
public class ApiManager {

    /**
     * Replaced at the start of every request method and read by the anonymous Retrofit callbacks
     * only when a response or failure arrives. Results therefore go to the callback set most
     * recently on this instance, not necessarily to the one passed with that request: if getWallet
     * and then getChatList are started on one instance before either returns, both replies reach
     * the getChatList callback. Use separate instances when different callbacks must each receive
     * their own result.
     */
    private ApiCallback callback;

    /**
     * Sends the login request with the keyed client and reports as apiCode 3. There is no 401
     * branch here: in Retrofit a non-2xx response has a null body, so a rejected login answered
     * with 401 reaches onErrorCode(3, 401) rather than onUnauthorized.
     */
    public void login(ApiCallback callback, User.LoginReq loginReq) {
        this.callback = callback;
        // A new OkHttpClient and ApiService are built for this one call and are not reused, so
        // changes to buildAuthClient apply to the very next request of any method.
        ApiService service = RetrofitServiceFactory.createService(buildAuthClient());
        Call<User.LoginRes> call = service.login(loginReq);

        // call.request() resolves the final URL from the ApiService annotation and the base URL
        // before anything is sent, so this log shows the endpoint even when the call later fails.
        AppLog.e("URL data: ", "Url: " + call.request().url().toString());

        AppLog.e("URL data: ", "Data : " + loginReq);

        // enqueue returns at once; the outcome arrives later through onResponse or onFailure
        // below, never as a return value, and the caller must not expect any result when login
        // returns.
        call.enqueue(new Callback<User.LoginRes>() {
            @Override
            public void onResponse(Call<User.LoginRes> call, Response<User.LoginRes> response) {
                // body() is non-null only for a 2xx reply whose body was parsed, so a 200 with a
                // login payload goes to onSuccess(3, body, 200) while a 500 goes to onErrorCode(3,
                // 500).
                if (response.body() != null)
                    ApiManager.this.callback.onSuccess(3, response.body(), response.code());
                else
                    ApiManager.this.callback.onErrorCode(3, response.code());
            }

            @Override
            public void onFailure(Call<User.LoginRes> call, Throwable t) {
                // onFailure here means no HTTP response was obtained at all, for example a timeout
                // after the 60-second limit set in buildAuthClient; t.toString() gives the
                // exception class followed by its message.
                ApiManager.this.callback.onFailure(3, t.toString());
            }
        });
    }

    /**
     * Posts the contact-support form with the keyed client and reports as apiCode 38. From this
     * method on, most handlers test for 401 before looking at the body.
     */
    public void submitContactUs(ApiCallback callback, ContactUsReq contactUsReq) {
        this.callback = callback;
        ApiService service = RetrofitServiceFactory.createService(buildAuthClient());
        Call<BaseRes> call = service.contactSupport(contactUsReq);

        AppLog.e("URL data: ", "Url: " + call.request().url().toString());

        AppLog.e("URL data: ", "Data : " + contactUsReq.toString());

        call.enqueue(new Callback<BaseRes>() {
            @Override
            public void onResponse(Call<BaseRes> call, Response<BaseRes> response) {
                // The 401 test has to come first: a 401 reply never has a parsed body, so without
                // this branch it would fall through to onErrorCode and the caller would not learn
                // that the stored key was rejected.
                if (response.code() == 401)
                    ApiManager.this.callback.onUnauthorized("");
                else if (response.body() != null)
                    ApiManager.this.callback.onSuccess(38, response.body(), response.code());
                else
                    ApiManager.this.callback.onErrorCode(38, response.code());
            }

            @Override
            public void onFailure(Call<BaseRes> call, Throwable t) {
                ApiManager.this.callback.onFailure(38, t.toString());
            }
        });
    }

    /**
     * Fetches reviews for a provider. All outcomes are reported as apiCode 31. getUserReviews
     * takes the same request type but reports as 48.
     */
    public void getProviderReviews(ApiCallback callback, ReviewReq reviewReq) {
        // The request goes out exactly as the caller built it; nothing in ReviewReq is filled in
        // or changed here, and the reply is passed to onSuccess typed as BaseRes, so the receiver
        // needs apiCode 31 to know it holds a ReviewRes.
        this.callback = callback;
        ApiService service = RetrofitServiceFactory.createService(buildAuthClient());
        Call<ReviewRes> call = service.getProviderReviews(reviewReq);

        AppLog.e("URL data: ", "Url: " + call.request().url().toString());

        AppLog.e("URL data: ", "Data : " + reviewReq.toString());

        call.enqueue(new Callback<ReviewRes>() {
            @Override
            public void onResponse(Call<ReviewRes> call, Response<ReviewRes> response) {

                if (response.code() == 401) {
                    ApiManager.this.callback.onUnauthorized("");
                } else if (response.body() != null)
                    ApiManager.this.callback.onSuccess(31, response.body(), response.code());
                else
                    ApiManager.this.callback.onErrorCode(31, response.code());
            }

            @Override
            public void onFailure(Call<ReviewRes> call, Throwable t) {
                ApiManager.this.callback.onFailure(31, t.toString());
            }
        });
    }

    /**
     * Sends one chat message through ApiService.sendChatMessage and reports as apiCode 29. The
     * reply is typed as plain BaseRes, so the message list is obtained through getChatDetail
     * rather than from this reply.
     */
    public void sendChatMessage(ApiCallback callback, SendMsgReq msgReq) {
        this.callback = callback;
        ApiService service = RetrofitServiceFactory.createService(buildAuthClient());
        Call<BaseRes> call = service.sendChatMessage(msgReq);

        AppLog.e("URL data: ", "Url: " + call.request().url().toString());

        AppLog.e("URL data: ", "Data : " + msgReq.toString());

        call.enqueue(new Callback<BaseRes>() {
            @Override
            public void onResponse(Call<BaseRes> call, Response<BaseRes> response) {

                if (response.code() == 401) {
                    ApiManager.this.callback.onUnauthorized("");
                } else if (response.body() != null)
                    ApiManager.this.callback.onSuccess(29, response.body(), response.code());
                else
                    ApiManager.this.callback.onErrorCode(29, response.code());
            }

            @Override
            public void onFailure(Call<BaseRes> call, Throwable t) {
                ApiManager.this.callback.onFailure(29, t.toString());
            }
        });
    }

    /**
     * Lists jobs through ApiService.listAllJobs, reported as apiCode 35. listMyJobs,
     * listProviderHistory and listProviderBids take the same JobListReq and return the same
     * JobListRes but reach other endpoints and report as 10, 11 and 12, so only the apiCode tells
     * a shared callback which list arrived.
     */
    public void getProviderJobs(ApiCallback callback, JobListReq jobReq) {
        this.callback = callback;
        ApiService service = RetrofitServiceFactory.createService(buildAuthClient());
        Call<JobListRes> call = service.listAllJobs(jobReq);

        AppLog.e("URL data: ", "Url: " + call.request().url().toString());

        AppLog.e("URL data: ", "Data : " + jobReq.toString());

        call.enqueue(new Callback<JobListRes>() {
            @Override
            public void onResponse(Call<JobListRes> call, Response<JobListRes> response) {

                if (response.code() == 401) {
                    ApiManager.this.callback.onUnauthorized("");
                } else if (response.body() != null)
                    ApiManager.this.callback.onSuccess(35, response.body(), response.code());
                else
                    ApiManager.this.callback.onErrorCode(35, response.code());
            }

            @Override
            public void onFailure(Call<JobListRes> call, Throwable t) {
                ApiManager.this.callback.onFailure(35, t.toString());
            }
        });
    }

    /**
     * Registers a customer as a multipart form and reports as apiCode 1. The profile picture is
     * optional: it is attached only when its path is non-empty, and any exception while preparing
     * it, including a null path failing on equalsIgnoreCase inside the try, is logged and the
     * signup continues without the Image part. Every other field becomes a text/plain part taken
     * directly from the request object.
     */
    public void signUpUser(ApiCallback callback, User.SignUpReq signUpReq) {
        this.callback = callback;
        ApiService service = RetrofitServiceFactory.createService(buildAuthClient());
        MultipartBody.Part image = null;

        try {
            // Any non-empty string counts as a path here; whether the file exists is not checked
            // before the part is built.
            if (!signUpReq.getImage().equalsIgnoreCase("")) {
                File file1 = new File(signUpReq.getImage());
                // The file part is named by the file itself, so a path ending in me.jpg is sent
                // under the form key Image with the filename me.jpg.
                RequestBody fileReqBody1 = RequestBody.create(MediaType.parse("multipart/form-data"), file1);
                image = MultipartBody.Part.createFormData("Image", file1.getName(), fileReqBody1);//"Image" is image key
                AppLog.e("File", "Update profile: " + signUpReq.getImage());
            }
        } catch (Exception e) {
            AppLog.e("Error Making File", "Update profile: " + signUpReq.getImage());
        }

        // Each text field is wrapped as its own text/plain part; these values are not read from
        // the request again after this point, so changing signUpReq later does not affect what is
        // sent.
        RequestBody address = RequestBody.create(MediaType.parse("text/plain"), signUpReq.getAddress());
        RequestBody deviceType = RequestBody.create(MediaType.parse("text/plain"), signUpReq.getDeviceType());
        RequestBody email = RequestBody.create(MediaType.parse("text/plain"), signUpReq.getEmail());
        RequestBody facebookId = RequestBody.create(MediaType.parse("text/plain"), signUpReq.getFacebookId());
        RequestBody floorNumber = RequestBody.create(MediaType.parse("text/plain"), signUpReq.getFloorNumber());
        RequestBody gender = RequestBody.create(MediaType.parse("text/plain"), signUpReq.getGender());
        RequestBody googleId = RequestBody.create(MediaType.parse("text/plain"), signUpReq.getGoogleId());
        RequestBody lat = RequestBody.create(MediaType.parse("text/plain"), signUpReq.getLat());
        RequestBody lng = RequestBody.create(MediaType.parse("text/plain"), signUpReq.getLng());
        RequestBody name = RequestBody.create(MediaType.parse("text/plain"), signUpReq.getName());
        RequestBody password = RequestBody.create(MediaType.parse("text/plain"), signUpReq.getPassword());
        RequestBody phone = RequestBody.create(MediaType.parse("text/plain"), signUpReq.getPhone());
        RequestBody postalCode = RequestBody.create(MediaType.parse("text/plain"), signUpReq.getPostalCode());
        RequestBody signupType = RequestBody.create(MediaType.parse("text/plain"), signUpReq.getSignupType());
        RequestBody tokem = RequestBody.create(MediaType.parse("text/plain"), signUpReq.getToken());
        RequestBody referCode = RequestBody.create(MediaType.parse("text/plain"), signUpReq.getReferCode());
        // Concatenating with an empty string turns the getter's value into text whatever its type,
        // so a numeric flag of 1 is sent as the text 1.
        RequestBody isPreferredLogin = RequestBody.create(MediaType.parse("text/plain"), "" + signUpReq.getPreferred_Login());

        // The arguments are positional and must follow the parameter order of
        // ApiService.signupCustomer. Most of them are RequestBody, so two swapped fields still
        // compile and are sent under each other's names.
        Call<User.LoginRes> call = service.signupCustomer(image, signupType, facebookId, googleId, address,
                deviceType, email, floorNumber, name, password, phone, postalCode, lat, lng, tokem, referCode, gender, isPreferredLogin);

        // The log runs after the Call is created so it shows the resolved signup URL even if the
        // enqueue fails.
        AppLog.e("URL: ", call.request().url().toString());
        AppLog.e("Data: ", signUpReq.toString());

        call.enqueue(new Callback<User.LoginRes>() {
            @Override
            public void onResponse(Call<User.LoginRes> call, Response<User.LoginRes> response) {
                // A 401 here reaches onUnauthorized with an empty message, the same route used by
                // the calls that need a stored key.
                if (response.code() == 401) {
                    ApiManager.this.callback.onUnauthorized("");
                } else if (response.body() != null)
                    ApiManager.this.callback.onSuccess(1, response.body(), response.code());
                else
                    ApiManager.this.callback.onErrorCode(1, response.code());
            }

            @Override
            public void onFailure(Call<User.LoginRes> call, Throwable t) {
                // Unlike most methods in this class this passes t.getMessage(), which is null for
                // an exception created without a message, so onFailure(1, null) is possible.
                ApiManager.this.callback.onFailure(1, t.getMessage());
            }
        });
    }

    /**
     * Provider registration, reported as apiCode 61. It sends the same fields as signUpUser plus
     * category and subcategory ids and an optional Photo_ID file. It reaches
     * ApiService.signupProvider rather than signupCustomer.
     */
    public void signUpWithCategories(ApiCallback callback, User.SignUpReq signUpReq) {
        // Prepares the same fields as signUpUser, but both optional files are built inside one
        // try. If preparing Image throws, the Photo_ID block is never reached, so both parts stay
        // null and the provider is registered without either file.
        this.callback = callback;
        ApiService service = RetrofitServiceFactory.createService(buildAuthClient());
        MultipartBody.Part image = null;
        MultipartBody.Part photo_id = null;
        try {
            // Image is optional exactly as in signUpUser: an empty path leaves the part null and
            // no error is logged.
            if (!signUpReq.getImage().equalsIgnoreCase("")) {
                File file1 = new File(signUpReq.getImage());
                RequestBody fileReqBody1 = RequestBody.create(MediaType.parse("multipart/form-data"), file1);
                image = MultipartBody.Part.createFormData("Image", file1.getName(), fileReqBody1);//"Image" is image key
                AppLog.e("File", "Update profile: " + signUpReq.getImage());
            }
            // Photo_ID is only considered after Image was prepared without error; an empty
            // Photo_ID path leaves its part null while Image is still sent.
            if (!signUpReq.getPhoto_ID().equalsIgnoreCase("")) {
                File file2 = new File(signUpReq.getPhoto_ID());
                RequestBody fileReqBody2 = RequestBody.create(MediaType.parse("multipart/form-data"), file2);
                // The identity document uses the form key Photo_ID, the same key used by
                // addProviderDocs, updateProviderDocs and updateUserProfile, so the server
                // receives it under one name from every path.
                photo_id = MultipartBody.Part.createFormData("Photo_ID", file2.getName(), fileReqBody2);
                AppLog.e("File", "Update photo id: " + signUpReq.getPhoto_ID());
            }
        } catch (Exception e) {
            // The log always names the Image path, even when the exception came from the Photo_ID
            // block.
            AppLog.e("Error Making File", "Update profile: " + signUpReq.getImage());
        }

        RequestBody address = RequestBody.create(MediaType.parse("text/plain"), signUpReq.getAddress());
        RequestBody deviceType = RequestBody.create(MediaType.parse("text/plain"), signUpReq.getDeviceType());
        RequestBody email = RequestBody.create(MediaType.parse("text/plain"), signUpReq.getEmail());
        RequestBody facebookId = RequestBody.create(MediaType.parse("text/plain"), signUpReq.getFacebookId());
        RequestBody floorNumber = RequestBody.create(MediaType.parse("text/plain"), signUpReq.getFloorNumber());
        RequestBody gender = RequestBody.create(MediaType.parse("text/plain"), signUpReq.getGender());
        RequestBody googleId = RequestBody.create(MediaType.parse("text/plain"), signUpReq.getGoogleId());
        RequestBody lat = RequestBody.create(MediaType.parse("text/plain"), signUpReq.getLat());
        RequestBody lng = RequestBody.create(MediaType.parse("text/plain"), signUpReq.getLng());
        RequestBody name = RequestBody.create(MediaType.parse("text/plain"), signUpReq.getName());
        RequestBody password = RequestBody.create(MediaType.parse("text/plain"), signUpReq.getPassword());
        RequestBody phone = RequestBody.create(MediaType.parse("text/plain"), signUpReq.getPhone());
        // A null postal code is replaced by the fixed text 111111 before RequestBody.create is
        // called; an empty string is not replaced and is sent as it is.
        RequestBody postalCode = signUpReq.getPostalCode() != null ? RequestBody.create(MediaType.parse("text/plain"), signUpReq.getPostalCode()) : RequestBody.create(MediaType.parse("text/plain"), "111111");
        RequestBody signupType = RequestBody.create(MediaType.parse("text/plain"), signUpReq.getSignupType());
        RequestBody tokem = RequestBody.create(MediaType.parse("text/plain"), signUpReq.getToken());
        RequestBody referCode = RequestBody.create(MediaType.parse("text/plain"), signUpReq.getReferCode());
        RequestBody isPreferredLogin = RequestBody.create(MediaType.parse("text/plain"), "" + signUpReq.getPreferred_Login());
        // Category and subcategory ids are turned into text by concatenation, so a null id would
        // be sent as the text null rather than being left out.
        RequestBody categoryId = RequestBody.create(MediaType.parse("text/plain"), "" + signUpReq.getCategoryID());
        RequestBody subcategoryId = RequestBody.create(MediaType.parse("text/plain"), "" + signUpReq.getSubcategoryID());

        // Positional, like signupCustomer, with categoryId, subcategoryId and photo_id added at the
        // end. The order must match ApiService.signupProvider.
        Call<User.LoginRes> call = service.signupProvider(image, signupType, facebookId, googleId, address,
                deviceType, email, floorNumber, name, password, phone, postalCode, lat, lng, tokem, referCode, gender, isPreferredLogin, categoryId, subcategoryId, photo_id);


        // The URL log is written before enqueue, so it appears even for a registration that never
        // reaches the server.
        AppLog.e("URL: ", call.request().url().toString());
        AppLog.e("Data: ", signUpReq.toString());

        call.enqueue(new Callback<User.LoginRes>() {
            @Override
            public void onResponse(Call<User.LoginRes> call, Response<User.LoginRes> response) {
                // Replies are routed in the same order as signUpUser but under apiCode 61, which
                // lets one callback serve both registration screens.
                if (response.code() == 401) {
                    ApiManager.this.callback.onUnauthorized("");
                } else if (response.body() != null)
                    ApiManager.this.callback.onSuccess(61, response.body(), response.code());
                else
                    ApiManager.this.callback.onErrorCode(61, response.code());
            }

            @Override
            public void onFailure(Call<User.LoginRes> call, Throwable t) {
                // getMessage() is passed, as in signUpUser, so the error text can be null.
                ApiManager.this.callback.onFailure(61, t.getMessage());
            }
        });
    }

    /**
     * Sends the profile verification request through ApiService.verifyPayment and reports as
     * apiCode 78. The service method carries a different name from this one, so look for
     * verifyPayment when the endpoint needs to change.
     */
    public void verifyProfile(ApiCallback callback, VerifyProfileReq verifyProfileReq) {
        this.callback = callback;
        ApiService service = RetrofitServiceFactory.createService(buildAuthClient());
        Call<BaseRes> call = service.verifyPayment(verifyProfileReq);

        AppLog.e("URL data: ", "Url: " + call.request().url().toString());

        AppLog.e("URL data: ", "Data : " + verifyProfileReq.toString());

        call.enqueue(new Callback<BaseRes>() {
            @Override
            public void onResponse(Call<BaseRes> call, Response<BaseRes> response) {

                if (response.code() == 401) {
                    ApiManager.this.callback.onUnauthorized("");
                } else if (response.body() != null)
                    ApiManager.this.callback.onSuccess(78, response.body(), response.code());
                else
                    ApiManager.this.callback.onErrorCode(78, response.code());
            }

            @Override
            public void onFailure(Call<BaseRes> call, Throwable t) {
                ApiManager.this.callback.onFailure(78, t.toString());
            }
        });
    }

    /**
     * Fetches the favourites list through ApiService.listFavourites and reports as apiCode 41;
     * addFavourite reports as 40, so a screen that both lists and adds can tell the two replies
     * apart.
     */
    public void getFavourites(ApiCallback callback, FavouriteReq favouriteReq) {
        this.callback = callback;
        ApiService service = RetrofitServiceFactory.createService(buildAuthClient());
        Call<FavouriteListRes> call = service.listFavourites(favouriteReq);

        AppLog.e("URL data: ", "Url: " + call.request().url().toString());

        AppLog.e("URL data: ", "Data : " + favouriteReq.toString());

        call.enqueue(new Callback<FavouriteListRes>() {
            @Override
            public void onResponse(Call<FavouriteListRes> call, Response<FavouriteListRes> response) {

                if (response.code() == 401) {
                    ApiManager.this.callback.onUnauthorized("");
                } else if (response.body() != null)
                    ApiManager.this.callback.onSuccess(41, response.body(), response.code());
                else
                    ApiManager.this.callback.onErrorCode(41, response.code());
            }

            @Override
            public void onFailure(Call<FavouriteListRes> call, Throwable t) {
                ApiManager.this.callback.onFailure(41, t.toString());
            }
        });
    }

    /**
     * Posts one AddFavouriteReq to ApiService.addFavourite, reported as apiCode 40 through the
     * usual order: 401 first, then a parsed body, then the HTTP status alone.
     */
    public void addFavourite(ApiCallback callback, AddFavouriteReq favouriteReq) {
        this.callback = callback;
        ApiService service = RetrofitServiceFactory.createService(buildAuthClient());
        Call<BaseRes> call = service.addFavourite(favouriteReq);

        AppLog.e("URL data: ", "Url: " + call.request().url().toString());

        AppLog.e("URL data: ", "Data : " + favouriteReq.toString());

        call.enqueue(new Callback<BaseRes>() {
            @Override
            public void onResponse(Call<BaseRes> call, Response<BaseRes> response) {

                if (response.code() == 401) {
                    ApiManager.this.callback.onUnauthorized("");
                } else if (response.body() != null)
                    ApiManager.this.callback.onSuccess(40, response.body(), response.code());
                else
                    ApiManager.this.callback.onErrorCode(40, response.code());
            }

            @Override
            public void onFailure(Call<BaseRes> call, Throwable t) {
                ApiManager.this.callback.onFailure(40, t.toString());
            }
        });
    }

    /**
     * Starts a password reset, reported as apiCode 50. Only the email is taken out of
     * ForgotPasswordReq and passed as a separate argument to ApiService.resetPassword, so other
     * fields on the request object are not sent, although the whole object is logged.
     */
    public void forgotPassword(ApiCallback callback, ForgotPasswordReq forgotPasswordReq) {
        this.callback = callback;
        ApiService service = RetrofitServiceFactory.createService(buildAuthClient());
        Call<BaseRes> call = service.resetPassword(forgotPasswordReq.getEmail());

        AppLog.e("URL data: ", "Url: " + call.request().url().toString());

        AppLog.e("URL data: ", "Data : " + forgotPasswordReq.toString());

        call.enqueue(new Callback<BaseRes>() {
            @Override
            public void onResponse(Call<BaseRes> call, Response<BaseRes> response) {

                if (response.code() == 401) {
                    ApiManager.this.callback.onUnauthorized("");
                } else if (response.body() != null)
                    ApiManager.this.callback.onSuccess(50, response.body(), response.code());
                else
                    ApiManager.this.callback.onErrorCode(50, response.code());
            }

            @Override
            public void onFailure(Call<BaseRes> call, Throwable t) {
                ApiManager.this.callback.onFailure(50, t.toString());
            }
        });
    }

    /**
     * Completes a reset, reported as apiCode 51, by passing email, OTP and new password as three
     * separate arguments to ApiService.changePassword; their order must match that method's
     * parameters. changePassword in this class is a different operation that goes to
     * ApiService.updatePassword.
     */
    public void resetPassword(ApiCallback callback, ResetPasswordReq resetPasswordReq) {
        this.callback = callback;
        ApiService service = RetrofitServiceFactory.createService(buildAuthClient());
        Call<BaseRes> call = service.changePassword(resetPasswordReq.getEmail(), resetPasswordReq.getOtp(), resetPasswordReq.getPassword());

        AppLog.e("URL data: ", "Url: " + call.request().url().toString());

        AppLog.e("URL data: ", "Data : " + resetPasswordReq.toString());

        call.enqueue(new Callback<BaseRes>() {
            @Override
            public void onResponse(Call<BaseRes> call, Response<BaseRes> response) {

                if (response.code() == 401) {
                    ApiManager.this.callback.onUnauthorized("");
                } else if (response.body() != null)
                    ApiManager.this.callback.onSuccess(51, response.body(), response.code());
                else
                    ApiManager.this.callback.onErrorCode(51, response.code());
            }

            @Override
            public void onFailure(Call<BaseRes> call, Throwable t) {
                ApiManager.this.callback.onFailure(51, t.toString());
            }
        });
    }

    /**
     * Loads advertisements for logged-in users and guests alike, reported as apiCode 70. The
     * IS_LOGIN flag and the stored USER_ID decide the client, and the user id is written into
     * getAdReq itself, so the caller's object is changed by this call.
     */
    public void getAd(ApiCallback callback, GetAdReq getAdReq, Context mContext) {
        this.callback = callback;
        ApiService service;

        AppPreference pref = AppPreference.getInstance(mContext);

        // guests go through the guest client with user id 1
        if (pref.getBoolean("IS_LOGIN")) {
            service = RetrofitServiceFactory.createService(buildAuthClient());
            // Any user id the caller put on getAdReq is overwritten with the stored USER_ID before
            // the body is built.
            getAdReq.setUserID(pref.getString("USER_ID"));
        } else {
            service = RetrofitServiceFactory.createService(buildGuestClient());
            getAdReq.setUserID("1");
        }
        // The request is built only after the user id has been set, so the id chosen above is the
        // one serialized and logged.
        Call<GetAdRes> call = service.getAdvertisements(getAdReq);

        AppLog.e("URL data: ", "Url: " + call.request().url().toString());

        AppLog.e("URL data: ", "Data : " + getAdReq.toString());

        call.enqueue(new Callback<GetAdRes>() {
            @Override
            public void onResponse(Call<GetAdRes> call, Response<GetAdRes> response) {

                // Even the guest path keeps the 401 branch, so a rejected guest value is also
                // reported through onUnauthorized.
                if (response.code() == 401) {
                    ApiManager.this.callback.onUnauthorized("");
                } else if (response.body() != null)
                    ApiManager.this.callback.onSuccess(70, response.body(), response.code());
                else
                    ApiManager.this.callback.onErrorCode(70, response.code());
            }

            @Override
            public void onFailure(Call<GetAdRes> call, Throwable t) {
                ApiManager.this.callback.onFailure(70, t.toString());
            }
        });
    }

    /**
     * Makes the same login-based choice as getAd for the ad list, reported as apiCode 73: logged
     * in means the keyed client and the stored USER_ID, otherwise the guest client and user id 1,
     * written into adListReq before the request is built and logged.
     */
    public void listAds(ApiCallback callback, AdListReq adListReq, Context mContext) {
        this.callback = callback;
        ApiService service;

        AppPreference pref = AppPreference.getInstance(mContext);

        if (pref.getBoolean("IS_LOGIN")) {
            service = RetrofitServiceFactory.createService(buildAuthClient());
            adListReq.setUserID(pref.getString("USER_ID"));
        } else {
            service = RetrofitServiceFactory.createService(buildGuestClient());
            adListReq.setUserID("1");
        }

        Call<AdListRes> call = service.listAdvertisements(adListReq);

        AppLog.e("URL data: ", "Url: " + call.request().url().toString());

        AppLog.e("URL data: ", "Data : " + adListReq.toString());

        call.enqueue(new Callback<AdListRes>() {
            @Override
            public void onResponse(Call<AdListRes> call, Response<AdListRes> response) {

                if (response.code() == 401) {
                    ApiManager.this.callback.onUnauthorized("");
                } else if (response.body() != null)
                    ApiManager.this.callback.onSuccess(73, response.body(), response.code());
                else
                    ApiManager.this.callback.onErrorCode(73, response.code());
            }

            @Override
            public void onFailure(Call<AdListRes> call, Throwable t) {
                ApiManager.this.callback.onFailure(73, t.toString());
            }
        });
    }

    /**
     * Lists the signed-in user's own ads through ApiService.listMyAdvertisements, reported as
     * apiCode 68. Unlike listAds it has no guest path, and the user id in MyAdsReq is sent as the
     * caller set it.
     */
    public void listMyAds(ApiCallback callback, MyAdsReq myAdsReq) {
        this.callback = callback;
        ApiService service = RetrofitServiceFactory.createService(buildAuthClient());
        Call<MyAdListRes> call = service.listMyAdvertisements(myAdsReq);

        AppLog.e("URL data: ", "Url: " + call.request().url().toString());

        AppLog.e("URL data: ", "Data : " + myAdsReq.toString());

        call.enqueue(new Callback<MyAdListRes>() {
            @Override
            public void onResponse(Call<MyAdListRes> call, Response<MyAdListRes> response) {

                if (response.code() == 401) {
                    ApiManager.this.callback.onUnauthorized("");
                } else if (response.body() != null)
                    ApiManager.this.callback.onSuccess(68, response.body(), response.code());
                else
                    ApiManager.this.callback.onErrorCode(68, response.code());
            }

            @Override
            public void onFailure(Call<MyAdListRes> call, Throwable t) {
                ApiManager.this.callback.onFailure(68, t.toString());
            }
        });
    }

    /**
     * Posts one ad view through ApiService.viewAdvertisement, reported as apiCode 71. It always
     * uses the keyed client, even though getAd and listAds also serve guests.
     */
    public void viewAd(ApiCallback callback, ViewAdReq viewReq) {
        this.callback = callback;
        ApiService service = RetrofitServiceFactory.createService(buildAuthClient());
        Call<BaseRes> call = service.viewAdvertisement(viewReq);

        AppLog.e("URL data: ", "Url: " + call.request().url().toString());

        AppLog.e("URL data: ", "Data : " + viewReq.toString());

        call.enqueue(new Callback<BaseRes>() {
            @Override
            public void onResponse(Call<BaseRes> call, Response<BaseRes> response) {

                if (response.code() == 401) {
                    ApiManager.this.callback.onUnauthorized("");
                } else if (response.body() != null)
                    ApiManager.this.callback.onSuccess(71, response.body(), response.code());
                else
                    ApiManager.this.callback.onErrorCode(71, response.code());
            }

            @Override
            public void onFailure(Call<BaseRes> call, Throwable t) {
                ApiManager.this.callback.onFailure(71, t.toString());
            }
        });
    }

    /**
     * Creates an ad as a multipart form, reported as apiCode 69. Each path in getImages() becomes
     * a part named images[n] in list order, so two paths give images[0] and images[1], and a null
     * list sends no image parts. Text fields go through String.valueOf, so a null field is sent as
     * the text null.
     */
    public void addAd(ApiCallback callback, AddAdReq addAdReq) {
        this.callback = callback;

        ApiService service = RetrofitServiceFactory.createService(buildAuthClient());

        MultipartBody.Part[] images = null;

        if (addAdReq.getImages() != null) {
            // The array is sized from the list up front and every slot is filled, because each
            // entry is treated as a local file path.
            images = new MultipartBody.Part[addAdReq.getImages().size()];

            for (int n = 0; n < addAdReq.getImages().size(); n++) {

                File file = new File(addAdReq.getImages().get(n));
                RequestBody fileReqBody = RequestBody.create(MediaType.parse("multipart/form-data"), file);
                // The bracketed index in the form key matches the list position, so the order of
                // getImages() is the order in which the server receives the pictures.
                images[n] = MultipartBody.Part.createFormData("images[" + n + "]", file.getName(), fileReqBody);

            }
        }

        RequestBody userId = RequestBody.create(
                MediaType.parse("text/plain"), String.valueOf(addAdReq.getUserId()));

        RequestBody startDate = RequestBody.create(
                MediaType.parse("text/plain"), String.valueOf(addAdReq.getStartDate()));

        RequestBody endDate = RequestBody.create(
                MediaType.parse("text/plain"), String.valueOf(addAdReq.getEndDate()));

        RequestBody title = RequestBody.create(
                MediaType.parse("text/plain"), String.valueOf(addAdReq.getTitle()));

        RequestBody description = RequestBody.create(
                MediaType.parse("text/plain"), String.valueOf(addAdReq.getDescription()));

        RequestBody name = RequestBody.create(
                MediaType.parse("text/plain"), String.valueOf(addAdReq.getName()));

        RequestBody phoneNo = RequestBody.create(
                MediaType.parse("text/plain"), String.valueOf(addAdReq.getPhoneNo()));

        RequestBody location = RequestBody.create(
                MediaType.parse("text/plain"), String.valueOf(addAdReq.getLocation()));

        RequestBody range = RequestBody.create(
                MediaType.parse("text/plain"), String.valueOf(addAdReq.getRange()));

        RequestBody winPrice = RequestBody.create(
                MediaType.parse("text/plain"), String.valueOf(addAdReq.getWin_price()));

        RequestBody priceType = RequestBody.create(
                MediaType.parse("text/plain"), String.valueOf(addAdReq.getWinprice_type()));

        RequestBody videoUrl = RequestBody.create(MediaType.parse("text/plain"), String.valueOf(addAdReq.getVideourl()));


        // Positional, and the order must follow ApiService.addAdvertisement. startDate and
        // endDate come after range here, not in the order they were built above.
        Call<BaseRes> call = service.addAdvertisement(images, userId, title, description, name,
                phoneNo, location, range, startDate, endDate, winPrice, priceType, videoUrl);

        // The log reports how many image parts were built: 0 when the list was null, otherwise its
        // size.
        AppLog.e("URL data: ", "Url: " + call.request().url().toString() + " , img : " + (images != null ? images.length : 0));

        AppLog.e("URL data: ", "Data : " + addAdReq);

        call.enqueue(new Callback<BaseRes>() {
            @Override
            public void onResponse(Call<BaseRes> call, Response<BaseRes> response) {
                // The HTTP code is written with android.util.Log as well as AppLog, before the
                // reply is routed.
                Log.e("AddAd", "OnResponse Code : " + response.code());
                if (response.code() == 401) {
                    ApiManager.this.callback.onUnauthorized("");
                } else if (response.body() != null)
                    ApiManager.this.callback.onSuccess(69, response.body(), response.code());
                else
                    ApiManager.this.callback.onErrorCode(69, response.code());
            }

            @Override
            public void onFailure(Call<BaseRes> call, Throwable t) {
                // The failure text is logged under the AddAd tag before being handed to onFailure
                // with apiCode 69.
                Log.e("AddAd", "OnFailure : " + t.toString());
                ApiManager.this.callback.onFailure(69, t.toString());
            }
        });
    }

    /**
     * Updates an existing ad, reported as apiCode 74, with the same images[n] naming as addAd.
     * Every path in getImages() is uploaded whatever it holds, unlike editPost, which skips
     * entries that look like URLs; pictures to drop are sent separately as the deletedImages text
     * part.
     */
    public void editAd(ApiCallback callback, EditAdReq editAdReq) {
        this.callback = callback;

        ApiService service = RetrofitServiceFactory.createService(buildAuthClient());

        MultipartBody.Part[] images = null;

        if (editAdReq.getImages() != null) {
            images = new MultipartBody.Part[editAdReq.getImages().size()];

            for (int n = 0; n < editAdReq.getImages().size(); n++) {

                File file = new File(editAdReq.getImages().get(n));
                RequestBody fileReqBody = RequestBody.create(MediaType.parse("multipart/form-data"), file);
                images[n] = MultipartBody.Part.createFormData("images[" + n + "]", file.getName(), fileReqBody);

            }
        }

        RequestBody userId = RequestBody.create(
                MediaType.parse("text/plain"), String.valueOf(editAdReq.getUserId()));

        // The id of the ad being edited travels as its own text part; addAd has no such part.
        RequestBody addId = RequestBody.create(
                MediaType.parse("text/plain"), String.valueOf(editAdReq.getAddId()));

        RequestBody startDate = RequestBody.create(
                MediaType.parse("text/plain"), String.valueOf(editAdReq.getStartDate()));

        RequestBody endDate = RequestBody.create(
                MediaType.parse("text/plain"), String.valueOf(editAdReq.getEndDate()));

        RequestBody title = RequestBody.create(
                MediaType.parse("text/plain"), String.valueOf(editAdReq.getTitle()));

        RequestBody description = RequestBody.create(
                MediaType.parse("text/plain"), String.valueOf(editAdReq.getDescription()));

        RequestBody name = RequestBody.create(
                MediaType.parse("text/plain"), String.valueOf(editAdReq.getName()));

        RequestBody phoneNo = RequestBody.create(
                MediaType.parse("text/plain"), String.valueOf(editAdReq.getPhoneNo()));

        RequestBody location = RequestBody.create(
                MediaType.parse("text/plain"), String.valueOf(editAdReq.getLocation()));

        RequestBody range = RequestBody.create(
                MediaType.parse("text/plain"), String.valueOf(editAdReq.getRange()));

        // deletedImages becomes one text part from String.valueOf of whatever getDeletedImages
        // returns, so its textual form is what the server receives.
        RequestBody deletedImages = RequestBody.create(
                MediaType.parse("text/plain"), String.valueOf(editAdReq.getDeletedImages()));

        RequestBody winnerPrice = RequestBody.create(
                MediaType.parse("text/plain"), String.valueOf(editAdReq.getWinningPrice()));

        RequestBody winpricetype = RequestBody.create(
                MediaType.parse("text/plain"), String.valueOf(editAdReq.getWinprice_type()));

        RequestBody videoUrl = RequestBody.create(
                MediaType.parse("text/plain"), String.valueOf(editAdReq.getVideourl()));


        // Positional like addAdvertisement, but addId follows userId and deletedImages,
        // winnerPrice and winpricetype follow endDate; the order must match
        // ApiService.editAdvertisement.
        Call<BaseRes> call = service.editAdvertisement(images, userId, addId, title, description, name,
                phoneNo, location, range, startDate, endDate, deletedImages, winnerPrice, winpricetype, videoUrl);


        AppLog.e("URL data: ", "Url: " + call.request().url().toString() + " , img : " + (images != null ? images.length : 0));

        AppLog.e("URL data: ", "Data : " + editAdReq);

        call.enqueue(new Callback<BaseRes>() {
            @Override
            public void onResponse(Call<BaseRes> call, Response<BaseRes> response) {
                // The HTTP code is logged with android.util.Log under the EditAd tag before
                // routing.
                Log.e("EditAd", "OnResponse Code : " + response.code());
                if (response.code() == 401) {
                    ApiManager.this.callback.onUnauthorized("");
                } else if (response.body() != null)
                    ApiManager.this.callback.onSuccess(74, response.body(), response.code());
                else
                    ApiManager.this.callback.onErrorCode(74, response.code());
            }

            @Override
            public void onFailure(Call<BaseRes> call, Throwable t) {
                Log.e("AddAd", "OnFailure : " + t.toString());
                ApiManager.this.callback.onFailure(74, t.toString());
            }
        });
    }

    /**
     * Deletes an ad identified by DeleteAdReq through ApiService.deleteAdvertisement, reported as
     * apiCode 72 with the keyed client.
     */
    public void deleteAd(ApiCallback callback, DeleteAdReq deleteAdReq) {
        this.callback = callback;
        ApiService service = RetrofitServiceFactory.createService(buildAuthClient());
        Call<BaseRes> call = service.deleteAdvertisement(deleteAdReq);

        AppLog.e("URL data: ", "Url: " + call.request().url().toString());

        AppLog.e("URL data: ", "Data : " + deleteAdReq.toString());

        call.enqueue(new Callback<BaseRes>() {
            @Override
            public void onResponse(Call<BaseRes> call, Response<BaseRes> response) {

                if (response.code() == 401) {
                    ApiManager.this.callback.onUnauthorized("");
                } else if (response.body() != null)
                    ApiManager.this.callback.onSuccess(72, response.body(), response.code());
                else
                    ApiManager.this.callback.onErrorCode(72, response.code());
            }

            @Override
            public void onFailure(Call<BaseRes> call, Throwable t) {
                ApiManager.this.callback.onFailure(72, t.toString());
            }
        });
    }

    /**
     * Reports an ad payment through ApiService.makeAdvertisementVisible, reported as apiCode 75.
     * The reply is a plain BaseRes, and this method changes no local ad state itself.
     */
    public void payForAd(ApiCallback callback, AdPaymentReq payAdRep) {
        this.callback = callback;
        ApiService service = RetrofitServiceFactory.createService(buildAuthClient());
        Call<BaseRes> call = service.makeAdvertisementVisible(payAdRep);

        AppLog.e("URL data: ", "Url: " + call.request().url().toString());

        AppLog.e("URL data: ", "Data : " + payAdRep.toString());

        call.enqueue(new Callback<BaseRes>() {
            @Override
            public void onResponse(Call<BaseRes> call, Response<BaseRes> response) {

                if (response.code() == 401) {
                    ApiManager.this.callback.onUnauthorized("");
                } else if (response.body() != null)
                    ApiManager.this.callback.onSuccess(75, response.body(), response.code());
                else
                    ApiManager.this.callback.onErrorCode(75, response.code());
            }

            @Override
            public void onFailure(Call<BaseRes> call, Throwable t) {
                ApiManager.this.callback.onFailure(75, t.toString());
            }
        });
    }

    /**
     * Updates a provider's categories, sub-categories and filters, reported as apiCode 39. The
     * Photo_ID file is attached only when getIsUpdate() equals 1, and the same flag is also sent
     * as a text part: flag 0 sends isUpdated 0 with no file, while flag 1 requires a photo path to
     * be present, since it is used without an empty check.
     */
    public void updateProviderDocs(ApiCallback callback, AddProviderReq addProviderReq) {
        this.callback = callback;
        ApiService service = RetrofitServiceFactory.createService(buildAuthClient());

        MultipartBody.Part image = null;
        if (addProviderReq.getIsUpdate() == 1) {
            File file = new File(addProviderReq.getPhotoId());
            RequestBody fileReqBody = RequestBody.create(MediaType.parse("multipart/form-data"), file);
            image = MultipartBody.Part.createFormData("Photo_ID", file.getName(), fileReqBody);
        }

        // Ids travel as text through String.valueOf, so they arrive in whatever string form their
        // getters produce.
        RequestBody userId = RequestBody.create(MediaType.parse("text/plain"), String.valueOf(addProviderReq.getUserId()));
        RequestBody categoryIds = RequestBody.create(MediaType.parse("text/plain"), String.valueOf(addProviderReq.getCategoryIds()));
        RequestBody subCategoryIds = RequestBody.create(MediaType.parse("text/plain"), String.valueOf(addProviderReq.getSubCategoryIds()));
        RequestBody filterIds = RequestBody.create(MediaType.parse("text/plain"), String.valueOf(addProviderReq.getFilterIds()));
        RequestBody isUpdated = RequestBody.create(MediaType.parse("text/plain"), String.valueOf(addProviderReq.getIsUpdate()));

        // Argument order is image, category ids, sub-category ids, filter ids, user id, flag, and
        // it must match ApiService.updateProviderCategory.
        Call<AddProviderRes> call = service.updateProviderCategory(image, categoryIds, subCategoryIds, filterIds, userId, isUpdated);
        AppLog.e("URL data: ", "Url: " + call.request().url().toString());
        AppLog.e("URL data: ", "Data : " + addProviderReq.toString());

        call.enqueue(new Callback<AddProviderRes>() {
            @Override
            public void onResponse(Call<AddProviderRes> call, Response<AddProviderRes> response) {

                if (response.code() == 401) {
                    ApiManager.this.callback.onUnauthorized("");
                } else if (response.body() != null)
                    ApiManager.this.callback.onSuccess(39, response.body(), response.code());
                else
                    ApiManager.this.callback.onErrorCode(39, response.code());
            }

            @Override
            public void onFailure(Call<AddProviderRes> call, Throwable t) {
                ApiManager.this.callback.onFailure(39, t.toString());
            }
        });
    }

    /**
     * Adds provider details, reported as apiCode 9. Unlike updateProviderDocs there is no flag:
     * the Photo_ID part is attached whenever the path is non-null and non-empty, and otherwise the
     * call goes out without it.
     */
    public void addProviderDocs(ApiCallback callback, AddProviderReq addProviderReq) {
        this.callback = callback;
        ApiService service = RetrofitServiceFactory.createService(buildAuthClient());

        MultipartBody.Part image = null;

        if (addProviderReq.getPhotoId() != null && !addProviderReq.getPhotoId().equalsIgnoreCase("")) {
            File file = new File(addProviderReq.getPhotoId());
            RequestBody fileReqBody = RequestBody.create(MediaType.parse("multipart/form-data"), file);
            image = MultipartBody.Part.createFormData("Photo_ID", file.getName(), fileReqBody);
        }

        RequestBody userId = RequestBody.create(MediaType.parse("text/plain"), String.valueOf(addProviderReq.getUserId()));
        RequestBody categoryIds = RequestBody.create(MediaType.parse("text/plain"), String.valueOf(addProviderReq.getCategoryIds()));
        RequestBody subCategoryIds = RequestBody.create(MediaType.parse("text/plain"), String.valueOf(addProviderReq.getSubCategoryIds()));
        RequestBody filterIds = RequestBody.create(MediaType.parse("text/plain"), String.valueOf(addProviderReq.getFilterIds()));

        // The user id comes last here, after the three id lists, matching
        // ApiService.addProviderDetails; it is built first above only for readability of the
        // block.
        Call<AddProviderRes> call = service.addProviderDetails(image, categoryIds, subCategoryIds, filterIds, userId);
        AppLog.e("URL data: ", "Url: " + call.request().url().toString());
        AppLog.e("URL data: ", "Data : " + addProviderReq);

        call.enqueue(new Callback<AddProviderRes>() {
            @Override
            public void onResponse(Call<AddProviderRes> call, Response<AddProviderRes> response) {

                if (response.code() == 401) {
                    ApiManager.this.callback.onUnauthorized("");
                } else if (response.body() != null)
                    ApiManager.this.callback.onSuccess(9, response.body(), response.code());
                else
                    ApiManager.this.callback.onErrorCode(9, response.code());
            }

            @Override
            public void onFailure(Call<AddProviderRes> call, Throwable t) {
                ApiManager.this.callback.onFailure(9, t.toString());
            }
        });
    }

    /**
     * Fetches essential categories, choosing the business or regular list by isForBusiness, and
     * reports both as apiCode 59, so the caller has to remember which one it asked for. There is
     * no 401 branch, so an unauthorized reply arrives as onErrorCode(59, 401).
     */
    public void getBusinessCategories(ApiCallback callback, boolean isForBusiness) {
        this.callback = callback;
        ApiService service = RetrofitServiceFactory.createService(buildAuthClient());

        Call<CategoryRes> call;

        if (isForBusiness)
            call = service.getBusinessEssentialCategories();
        else
            call = service.getEssentialCategories();

        AppLog.e("URL data: ", "Url: " + call.request().url().toString());

        call.enqueue(new Callback<CategoryRes>() {
            @Override
            public void onResponse(Call<CategoryRes> call, Response<CategoryRes> response) {
                if (response.body() != null)
                    ApiManager.this.callback.onSuccess(59, response.body(), response.code());
                else
                    ApiManager.this.callback.onErrorCode(59, response.code());
            }

            @Override
            public void onFailure(Call<CategoryRes> call, Throwable t) {
                ApiManager.this.callback.onFailure(59, t.toString());
            }
        });
    }

    /**
     * Fetches the full category list, business or regular. Unlike getBusinessCategories, the
     * apiCode follows the flag, 80 for business and 4 otherwise, in success, error and failure
     * alike. The anonymous callback can read isForBusiness because the parameter is never
     * reassigned.
     */
    public void getCategories(ApiCallback callback, boolean isForBusiness) {
        this.callback = callback;
        ApiService service = RetrofitServiceFactory.createService(buildAuthClient());

        Call<CategoryRes> call;

        if (isForBusiness)
            call = service.getBusinessCategoriesCS();
        else
            call = service.getCategoriesCS();

        // The flag is logged with the URL so the log shows which of the two lists was requested.
        AppLog.e("URL data: ", "Url: " + call.request().url().toString() + " ifBizz :" + isForBusiness);

        call.enqueue(new Callback<CategoryRes>() {
            @Override
            public void onResponse(Call<CategoryRes> call, Response<CategoryRes> response) {
                // No 401 branch here either: an unauthorized reply has a null body and becomes
                // onErrorCode(80, 401) or onErrorCode(4, 401).
                if (response.body() != null) {
                    AppLog.e("RetroManager", "response : " + isForBusiness);
                    if (isForBusiness)
                        ApiManager.this.callback.onSuccess(80, response.body(), response.code());
                    else
                        ApiManager.this.callback.onSuccess(4, response.body(), response.code());
                } else {
                    if (isForBusiness)
                        ApiManager.this.callback.onErrorCode(80, response.code());
                    else
                        ApiManager.this.callback.onErrorCode(4, response.code());
                }
            }

            @Override
            public void onFailure(Call<CategoryRes> call, Throwable t) {
                if (isForBusiness)
                    ApiManager.this.callback.onFailure(80, t.toString());
                else
                    ApiManager.this.callback.onFailure(4, t.toString());
            }
        });
    }

    /**
     * Shares apiCodes 80 and 4 with getCategories, so their replies look the same to a callback.
     * Three endpoints are possible: business always takes getBusinessCategories and ignores the
     * text; otherwise non-empty text goes to getUserCategories with the stored USER_ID; empty text
     * gets the plain list.
     */
    public void searchCategories(ApiCallback callback, boolean isForBusiness, String txtSearch, Context mContext) {
        this.callback = callback;
        ApiService service = RetrofitServiceFactory.createService(buildAuthClient());

        try {
            // The text is URL-encoded first, so car wash becomes car+wash and a&b becomes a%26b,
            // and the encoded form is what reaches ApiService.getUserCategories. An empty string
            // stays empty after encoding, so the empty check below still selects the plain list.
            txtSearch = URLEncoder.encode(txtSearch, "UTF-8");
        } catch (UnsupportedEncodingException e) {
            // Every Java platform must support UTF-8, so this branch is not expected to run; if it
            // did, the text would be used unencoded.
            e.printStackTrace();
        }

        Call<CategoryRes> call;
        if (isForBusiness)
            call = service.getBusinessCategories();
        else if (txtSearch != null && !txtSearch.equalsIgnoreCase("")) {
            // The user id is read from AppPreference at this moment rather than passed in, so
            // searches always run as the stored user.
            call = service.getUserCategories(AppPreference.getInstance(mContext).getString("USER_ID"), txtSearch);
        } else
            call = service.getCategories();

        AppLog.e("URL data: ", "Url: " + call.request().url().toString() + " ifBizz :" + isForBusiness);

        call.enqueue(new Callback<CategoryRes>() {
            @Override
            public void onResponse(Call<CategoryRes> call, Response<CategoryRes> response) {

                if (response.body() != null) {
                    AppLog.e("RetroManager", "response : " + isForBusiness);
                    if (isForBusiness)
                        ApiManager.this.callback.onSuccess(80, response.body(), response.code());
                    else
                        ApiManager.this.callback.onSuccess(4, response.body(), response.code());
                } else {
                    if (isForBusiness)
                        ApiManager.this.callback.onErrorCode(80, response.code());
                    else
                        ApiManager.this.callback.onErrorCode(4, response.code());
                }
            }

            @Override
            public void onFailure(Call<CategoryRes> call, Throwable t) {
                if (isForBusiness)
                    ApiManager.this.callback.onFailure(80, t.toString());
                else
                    ApiManager.this.callback.onFailure(4, t.toString());
            }
        });
    }


    /**
     * Lists the caller's own jobs through ApiService.listMyJobs, reported as apiCode 10, with the
     * same request and response types as getProviderJobs.
     */
    public void listMyJobs(ApiCallback callback, JobListReq jobListReq) {
        this.callback = callback;
        ApiService service = RetrofitServiceFactory.createService(buildAuthClient());

        Call<JobListRes> call = service.listMyJobs(jobListReq);

        AppLog.e("URL data: ", "Url: " + call.request().url().toString());

        AppLog.e("URL data: ", "Data : " + jobListReq.toString());

        call.enqueue(new Callback<JobListRes>() {
            @Override
            public void onResponse(Call<JobListRes> call, Response<JobListRes> response) {

                if (response.code() == 401) {
                    ApiManager.this.callback.onUnauthorized("");
                } else if (response.body() != null)
                    ApiManager.this.callback.onSuccess(10, response.body(), response.code());
                else
                    ApiManager.this.callback.onErrorCode(10, response.code());
            }

            @Override
            public void onFailure(Call<JobListRes> call, Throwable t) {
                ApiManager.this.callback.onFailure(10, t.toString());
            }
        });
    }

    /**
     * Lists provider history through ApiService.listProviderHistory, reported as apiCode 11; it
     * shares JobListReq and JobListRes with the other job lists.
     */
    public void listProviderHistory(ApiCallback callback, JobListReq jobListReq) {
        this.callback = callback;
        ApiService service = RetrofitServiceFactory.createService(buildAuthClient());

        Call<JobListRes> call = service.listProviderHistory(jobListReq);

        AppLog.e("URL data: ", "Url: " + call.request().url().toString());

        AppLog.e("URL data: ", "Data : " + jobListReq.toString());

        call.enqueue(new Callback<JobListRes>() {
            @Override
            public void onResponse(Call<JobListRes> call, Response<JobListRes> response) {

                if (response.code() == 401) {
                    ApiManager.this.callback.onUnauthorized("");
                } else if (response.body() != null)
                    ApiManager.this.callback.onSuccess(11, response.body(), response.code());
                else
                    ApiManager.this.callback.onErrorCode(11, response.code());
            }

            @Override
            public void onFailure(Call<JobListRes> call, Throwable t) {
                ApiManager.this.callback.onFailure(11, t.toString());
            }
        });
    }

    /**
     * Lists the provider's bids through ApiService.listProviderBids, reported as apiCode 12; the
     * reply is still a JobListRes, as with the other job lists.
     */
    public void listProviderBids(ApiCallback callback, JobListReq jobListReq) {
        this.callback = callback;
        ApiService service = RetrofitServiceFactory.createService(buildAuthClient());

        Call<JobListRes> call = service.listProviderBids(jobListReq);

        AppLog.e("URL data: ", "Url: " + call.request().url().toString());

        AppLog.e("URL data: ", "Data : " + jobListReq.toString());

        call.enqueue(new Callback<JobListRes>() {
            @Override
            public void onResponse(Call<JobListRes> call, Response<JobListRes> response) {

                if (response.code() == 401) {
                    ApiManager.this.callback.onUnauthorized("");
                } else if (response.body() != null)
                    ApiManager.this.callback.onSuccess(12, response.body(), response.code());
                else
                    ApiManager.this.callback.onErrorCode(12, response.code());
            }

            @Override
            public void onFailure(Call<JobListRes> call, Throwable t) {
                ApiManager.this.callback.onFailure(12, t.toString());
            }
        });
    }

    /**
     * Posts a service request with one file part per image, reported as apiCode 5. Images are
     * named Image_1, Image_2 and so on, one more than their list index, unlike the images[n]
     * naming of the ad calls. All text parts, providerId included, are built before the endpoint
     * is chosen.
     */
    public void makeRequest(ApiCallback callback, PostServiceReq postServiceReq) {
        this.callback = callback;

        ApiService service = RetrofitServiceFactory.createService(buildAuthClient());

        MultipartBody.Part[] images = null;

        if (postServiceReq.getImageList() != null) {
            images = new MultipartBody.Part[postServiceReq.getImageList().size()];

            for (int n = 0; n < postServiceReq.getImageList().size(); n++) {

                File file = new File(postServiceReq.getImageList().get(n));
                RequestBody fileReqBody = RequestBody.create(MediaType.parse("multipart/form-data"), file);
                // Index 0 becomes Image_1 and index 2 becomes Image_3; because every entry is
                // uploaded, the names run without gaps.
                images[n] = MultipartBody.Part.createFormData("Image_" + (n + 1), file.getName(), fileReqBody);

            }
        }

        RequestBody userId = RequestBody.create(MediaType.parse("text/plain"),
                String.valueOf(postServiceReq.getUserId()));

        RequestBody categoryId = RequestBody.create(MediaType.parse("text/plain"),
                String.valueOf(postServiceReq.getCategoryId()));

        RequestBody propertyId = RequestBody.create(MediaType.parse("text/plain"),
                String.valueOf(postServiceReq.getPropertyId()));

        RequestBody preferredId = RequestBody.create(MediaType.parse("text/plain"),
                String.valueOf(postServiceReq.getPreferredId()));

        RequestBody providerId = RequestBody.create(MediaType.parse("text/plain"),
                String.valueOf(postServiceReq.getProviderId()));

        RequestBody addressId = RequestBody.create(MediaType.parse("text/plain"),
                String.valueOf(postServiceReq.getAddressId()));

        RequestBody requestDate = RequestBody.create(MediaType.parse("text/plain"),
                String.valueOf(postServiceReq.getRequestDate()));

        RequestBody details = RequestBody.create(MediaType.parse("text/plain"),
                String.valueOf(postServiceReq.getDetails()));

        RequestBody userName = RequestBody.create(MediaType.parse("text/plain"),
                String.valueOf(postServiceReq.getUserName()));

        RequestBody catName = RequestBody.create(MediaType.parse("text/plain"),
                String.valueOf(postServiceReq.getCategoryName()));

        RequestBody propertyName = RequestBody.create(MediaType.parse("text/plain"),
                String.valueOf(postServiceReq.getPropertyName()));

        RequestBody preferredName = RequestBody.create(MediaType.parse("text/plain"),
                String.valueOf(postServiceReq.getPreferredName()));

        RequestBody address = RequestBody.create(MediaType.parse("text/plain"),
                String.valueOf(postServiceReq.getAddress()));
        // The pincode part exists only in this create path; editPost builds no pincode, lat, lng,
        // distance or delivery parts.
        RequestBody pincode = RequestBody.create(MediaType.parse("text/plain"),
                String.valueOf(postServiceReq.getPincode()));

        RequestBody isOther = RequestBody.create(MediaType.parse("text/plain"),
                String.valueOf(postServiceReq.getIsOther()));

        RequestBody imgLimit = RequestBody.create(MediaType.parse("text/plain"),
                String.valueOf(postServiceReq.getImgLimit()));

        RequestBody title = RequestBody.create(MediaType.parse("text/plain"), String.valueOf(postServiceReq.getTitle()));

        RequestBody lat = RequestBody.create(MediaType.parse("text/plain"), postServiceReq.getLat());

        RequestBody lng = RequestBody.create(MediaType.parse("text/plain"), postServiceReq.getLng());
        // isDelivery and distance are turned into text by concatenation, so even a primitive value
        // is sent in its string form, such as true or 4.5.
        RequestBody isDelivery = RequestBody.create(MediaType.parse("text/plain"), "" + postServiceReq.isDelivery());
        RequestBody distance = RequestBody.create(MediaType.parse("text/plain"), "" + postServiceReq.getDistance());
        Call<PostServiceRes> call;
        // A provider id of exactly 0 posts an open request through createJob, which has no
        // providerId part. Any other id, including a negative one, targets that provider and sends
        // providerId after addressId.
        if (postServiceReq.getProviderId() == 0)
            call = service.createJob(images, userId, categoryId, propertyId, preferredId, addressId,
                    requestDate, details, userName, catName, propertyName, preferredName, address, pincode, isOther, imgLimit, title, lat, lng, distance, isDelivery);
        else
            call = service.createJobToProvider(images, userId, categoryId, propertyId, preferredId, addressId, providerId,
                    requestDate, details, userName, catName, propertyName, preferredName, address, pincode, isOther, imgLimit, title, lat, lng, distance, isDelivery);

        // The URL logged here shows which of the two endpoints the provider id selected.
        AppLog.e("URL data: ", "Url: " + call.request().url().toString());

        AppLog.e("URL data: ", "Data : " + postServiceReq);

        call.enqueue(new Callback<PostServiceRes>() {
            @Override
            public void onResponse(Call<PostServiceRes> call, Response<PostServiceRes> response) {

                if (response.code() == 401) {
                    ApiManager.this.callback.onUnauthorized("");
                } else if (response.body() != null)
                    ApiManager.this.callback.onSuccess(5, response.body(), response.code());
                else
                    ApiManager.this.callback.onErrorCode(5, response.code());
            }

            @Override
            public void onFailure(Call<PostServiceRes> call, Throwable t) {
                ApiManager.this.callback.onFailure(5, t.toString());
            }
        });
    }


    /**
     * Edits a posted request, reported as apiCode 33. Only entries that are local paths are
     * uploaded; the rest stay on the server, and pictures to remove go as the deleted_Images text
     * part. Numbering follows the uploaded files only, so k new files are always sent as Image_1
     * to Image_k wherever they sat in the list.
     */
    public void editPost(ApiCallback callback, PostServiceEditReq postServiceReq) {
        this.callback = callback;

        ApiService service = RetrofitServiceFactory.createService(buildAuthClient());

        // Starts as an empty array rather than null, so editRequest still receives an array when
        // getImages() is null.
        MultipartBody.Part[] images = new MultipartBody.Part[0];

        if (postServiceReq.getImages() != null) {
            // Sized to the whole list, so when some entries are URLs the slots after the last
            // uploaded file stay null.
            images = new MultipartBody.Part[postServiceReq.getImages().size()];

            // images that are already uploaded (http/https URLs) are not sent again
            for (int n = 0, m = 0; n < postServiceReq.getImages().size(); n++) {
                if (postServiceReq.getImages().get(n).contains("http://") || postServiceReq.getImages().get(n).contains("https://")) {
                    AppLog.e("Not Added", postServiceReq.getImages().get(n));
                } else {
                    File file = new File(postServiceReq.getImages().get(n));
                    RequestBody fileReqBody = RequestBody.create(MediaType.parse("multipart/form-data"), file);
                    // m counts only uploaded files and drives both the array slot and the part
                    // name, while n walks the full list.
                    images[m] = MultipartBody.Part.createFormData("Image_" + (m + 1), file.getName(), fileReqBody);
                    m++;
                    AppLog.e("RetroManager", "" + n + " Edit Req Image_" + m);
                    AppLog.e(" Added", postServiceReq.getImages().get(n) + "  ScreenLimit: " + postServiceReq.getImgLimit());
                }
            }
        }

        RequestBody requestId = RequestBody.create(MediaType.parse("text/plain"),
                String.valueOf(postServiceReq.getRequestId()));

        RequestBody userId = RequestBody.create(MediaType.parse("text/plain"),
                String.valueOf(postServiceReq.getUserId()));

        RequestBody categoryId = RequestBody.create(MediaType.parse("text/plain"),
                String.valueOf(postServiceReq.getCategoryId()));

        RequestBody propertyId = RequestBody.create(MediaType.parse("text/plain"),
                String.valueOf(postServiceReq.getPropertyId()));

        RequestBody preferredId = RequestBody.create(MediaType.parse("text/plain"),
                String.valueOf(postServiceReq.getPreferredId()));

        RequestBody addressId = RequestBody.create(MediaType.parse("text/plain"),
                String.valueOf(postServiceReq.getAddressId()));

        RequestBody requestDate = RequestBody.create(MediaType.parse("text/plain"),
                String.valueOf(postServiceReq.getRequestDate()));

        RequestBody details = RequestBody.create(MediaType.parse("text/plain"),
                String.valueOf(postServiceReq.getDetails()));

        RequestBody userName = RequestBody.create(MediaType.parse("text/plain"),
                String.valueOf(postServiceReq.getUserName()));

        RequestBody catName = RequestBody.create(MediaType.parse("text/plain"),
                String.valueOf(postServiceReq.getCategoryName()));

        RequestBody propertyName = RequestBody.create(MediaType.parse("text/plain"),
                String.valueOf(postServiceReq.getPropertyName()));

        RequestBody preferredName = RequestBody.create(MediaType.parse("text/plain"),
                String.valueOf(postServiceReq.getPreferredName()));

        RequestBody address = RequestBody.create(MediaType.parse("text/plain"),
                String.valueOf(postServiceReq.getAddress()));

        RequestBody isOther = RequestBody.create(MediaType.parse("text/plain"),
                String.valueOf(postServiceReq.getIsOther()));

        RequestBody imgLimit = RequestBody.create(MediaType.parse("text/plain"),
                String.valueOf(postServiceReq.getImgLimit()));

        RequestBody title = RequestBody.create(MediaType.parse("text/plain"), String.valueOf(postServiceReq.getTitle()));

        RequestBody deleted_Images = RequestBody.create(MediaType.parse("text/plain"), String.valueOf(postServiceReq.getDeletedImages()));

        // Positional: images, deleted images, request id, user id and then the remaining text
        // parts; the order must match ApiService.editRequest.
        Call<PostServiceRes> call = service.editRequest(images, deleted_Images, requestId, userId, categoryId, propertyId,
                preferredId, addressId, requestDate, details, userName, catName, propertyName, preferredName, address, isOther, imgLimit, title);

        AppLog.e("URL data: ", "Url: " + call.request().url().toString());

        AppLog.e("URL data: ", "Data : " + postServiceReq);

        call.enqueue(new Callback<PostServiceRes>() {
            @Override
            public void onResponse(Call<PostServiceRes> call, Response<PostServiceRes> response) {

                if (response.code() == 401) {
                    ApiManager.this.callback.onUnauthorized("");
                } else if (response.body() != null)
                    ApiManager.this.callback.onSuccess(33, response.body(), response.code());
                else
                    ApiManager.this.callback.onErrorCode(33, response.code());
            }

            @Override
            public void onFailure(Call<PostServiceRes> call, Throwable t) {
                ApiManager.this.callback.onFailure(33, t.toString());
            }
        });
    }


    /**
     * Posts MainDashboardReq to ApiService.getMainDashboard, reported as apiCode 37; the monthly
     * figures come separately from getMonthlyDashboard under 42.
     */
    public void getDashboard(ApiCallback callback, MainDashboardReq mainDashboardReq) {
        this.callback = callback;

        ApiService service = RetrofitServiceFactory.createService(buildAuthClient());

        Call<MainDashboardRes> call = service.getMainDashboard(mainDashboardReq);

        AppLog.e("URL data: ", "Url: " + call.request().url().toString());

        AppLog.e("URL data: ", "Data : " + mainDashboardReq.toString());

        call.enqueue(new Callback<MainDashboardRes>() {
            @Override
            public void onResponse(Call<MainDashboardRes> call, Response<MainDashboardRes> response) {

                if (response.code() == 401) {
                    ApiManager.this.callback.onUnauthorized("");
                } else if (response.body() != null)
                    ApiManager.this.callback.onSuccess(37, response.body(), response.code());
                else
                    ApiManager.this.callback.onErrorCode(37, response.code());
            }

            @Override
            public void onFailure(Call<MainDashboardRes> call, Throwable t) {
                ApiManager.this.callback.onFailure(37, t.toString());
            }
        });
    }

    /**
     * Posts MonthlyDataReq to ApiService.getMonthlyDashboard, reported as apiCode 42 with the
     * keyed client.
     */
    public void getMonthlyDashboard(ApiCallback callback, MonthlyDataReq monthlyDataReq) {
        this.callback = callback;

        ApiService service = RetrofitServiceFactory.createService(buildAuthClient());

        Call<MonthlyDataRes> call = service.getMonthlyDashboard(monthlyDataReq);

        AppLog.e("URL data: ", "Url: " + call.request().url().toString());

        AppLog.e("URL data: ", "Data : " + monthlyDataReq.toString());

        call.enqueue(new Callback<MonthlyDataRes>() {
            @Override
            public void onResponse(Call<MonthlyDataRes> call, Response<MonthlyDataRes> response) {

                if (response.code() == 401) {
                    ApiManager.this.callback.onUnauthorized("");
                } else if (response.body() != null)
                    ApiManager.this.callback.onSuccess(42, response.body(), response.code());
                else
                    ApiManager.this.callback.onErrorCode(42, response.code());
            }

            @Override
            public void onFailure(Call<MonthlyDataRes> call, Throwable t) {
                ApiManager.this.callback.onFailure(42, t.toString());
            }
        });
    }


    /**
     * Marks a job as not interesting for the provider through ApiService.markNotInterested,
     * reported as apiCode 99.
     */
    public void markNotInterested(ApiCallback callback, NotInterestedReq notInterestedReq) {
        this.callback = callback;

        ApiService service = RetrofitServiceFactory.createService(buildAuthClient());

        Call<BaseRes> call = service.markNotInterested(notInterestedReq);

        AppLog.e("URL data: ", "Url: " + call.request().url().toString());

        AppLog.e("URL data: ", "Data : " + notInterestedReq);

        call.enqueue(new Callback<BaseRes>() {
            @Override
            public void onResponse(Call<BaseRes> call, Response<BaseRes> response) {

                if (response.code() == 401) {
                    ApiManager.this.callback.onUnauthorized("");
                } else if (response.body() != null)
                    ApiManager.this.callback.onSuccess(99, response.body(), response.code());
                else
                    ApiManager.this.callback.onErrorCode(99, response.code());
            }

            @Override
            public void onFailure(Call<BaseRes> call, Throwable t) {
                ApiManager.this.callback.onFailure(99, t.toString());
            }
        });
    }

    /**
     * Changes a posted request's status through ApiService.changeRequestStatus, reported as
     * apiCode 19.
     */
    public void changePostStatus(ApiCallback callback, ChangePostStatusReq statusReq) {
        this.callback = callback;

        ApiService service = RetrofitServiceFactory.createService(buildAuthClient());

        Call<BaseRes> call = service.changeRequestStatus(statusReq);

        AppLog.e("URL data: ", "Url: " + call.request().url().toString());

        AppLog.e("URL data: ", "Data : " + statusReq.toString());

        call.enqueue(new Callback<BaseRes>() {
            @Override
            public void onResponse(Call<BaseRes> call, Response<BaseRes> response) {

                if (response.code() == 401) {
                    ApiManager.this.callback.onUnauthorized("");
                } else if (response.body() != null)
                    ApiManager.this.callback.onSuccess(19, response.body(), response.code());
                else
                    ApiManager.this.callback.onErrorCode(19, response.code());
            }

            @Override
            public void onFailure(Call<BaseRes> call, Throwable t) {
                ApiManager.this.callback.onFailure(19, t.toString());
            }
        });
    }

    /**
     * Reaches ApiService.cancelRequest with a CancelPostReq, reported as apiCode 7; the method
     * name says delete but the endpoint used is the cancel one.
     */
    public void deletePostRequest(ApiCallback callback, CancelPostReq statusReq) {
        this.callback = callback;

        ApiService service = RetrofitServiceFactory.createService(buildAuthClient());

        Call<BaseRes> call = service.cancelRequest(statusReq);

        AppLog.e("URL data: ", "Url: " + call.request().url().toString());

        AppLog.e("URL data: ", "Data : " + statusReq);

        call.enqueue(new Callback<BaseRes>() {
            @Override
            public void onResponse(Call<BaseRes> call, Response<BaseRes> response) {

                if (response.code() == 401) {
                    ApiManager.this.callback.onUnauthorized("");
                } else if (response.body() != null)
                    ApiManager.this.callback.onSuccess(7, response.body(), response.code());
                else
                    ApiManager.this.callback.onErrorCode(7, response.code());
            }

            @Override
            public void onFailure(Call<BaseRes> call, Throwable t) {
                ApiManager.this.callback.onFailure(7, t.toString());
            }
        });
    }

    /**
     * Places a bid through ApiService.addBid, reported as apiCode 14; editBid uses 15 and
     * deleteBid 98, so the three bid changes stay distinct in one callback.
     */
    public void placeBid(ApiCallback callback, AddBidReq addBidReq) {
        this.callback = callback;

        ApiService service = RetrofitServiceFactory.createService(buildAuthClient());

        Call<AddBidRes> call = service.addBid(addBidReq);

        AppLog.e("URL data: ", "Url: " + call.request().url().toString());

        AppLog.e("URL data: ", "Data : " + addBidReq.toString());

        call.enqueue(new Callback<AddBidRes>() {
            @Override
            public void onResponse(Call<AddBidRes> call, Response<AddBidRes> response) {

                if (response.code() == 401) {
                    ApiManager.this.callback.onUnauthorized("");
                } else if (response.body() != null)
                    ApiManager.this.callback.onSuccess(14, response.body(), response.code());
                else
                    ApiManager.this.callback.onErrorCode(14, response.code());
            }

            @Override
            public void onFailure(Call<AddBidRes> call, Throwable t) {
                ApiManager.this.callback.onFailure(14, t.toString());
            }
        });
    }

    /**
     * Deletes a bid through ApiService.deleteBid, reported as apiCode 98.
     */
    public void deleteBid(ApiCallback callback, DeleteBidReq deleteBidReq) {
        this.callback = callback;

        ApiService service = RetrofitServiceFactory.createService(buildAuthClient());

        Call<BaseRes> call = service.deleteBid(deleteBidReq);

        AppLog.e("URL data: ", "Url: " + call.request().url().toString());

        AppLog.e("URL data: ", "Data : " + deleteBidReq);

        call.enqueue(new Callback<BaseRes>() {
            @Override
            public void onResponse(Call<BaseRes> call, Response<BaseRes> response) {

                if (response.code() == 401) {
                    ApiManager.this.callback.onUnauthorized("");
                } else if (response.body() != null)
                    ApiManager.this.callback.onSuccess(98, response.body(), response.code());
                else
                    ApiManager.this.callback.onErrorCode(98, response.code());
            }

            @Override
            public void onFailure(Call<BaseRes> call, Throwable t) {
                ApiManager.this.callback.onFailure(98, t.toString());
            }
        });
    }


    /**
     * Lists the bids on a user's requests through ApiService.listUserBids, reported as apiCode 17.
     */
    public void getUserBidList(ApiCallback callback, UserBidListReq userBidListReq) {
        this.callback = callback;

        ApiService service = RetrofitServiceFactory.createService(buildAuthClient());

        Call<UserBidListRes> call = service.listUserBids(userBidListReq);

        AppLog.e("URL data: ", "Url: " + call.request().url().toString());

        AppLog.e("URL data: ", "Data : " + userBidListReq.toString());

        call.enqueue(new Callback<UserBidListRes>() {
            @Override
            public void onResponse(Call<UserBidListRes> call, Response<UserBidListRes> response) {

                if (response.code() == 401) {
                    ApiManager.this.callback.onUnauthorized("");
                } else if (response.body() != null)
                    ApiManager.this.callback.onSuccess(17, response.body(), response.code());
                else
                    ApiManager.this.callback.onErrorCode(17, response.code());
            }

            @Override
            public void onFailure(Call<UserBidListRes> call, Throwable t) {
                ApiManager.this.callback.onFailure(17, t.toString());
            }
        });
    }

    /**
     * Fetches promo codes through ApiService.couponCodeList, reported as apiCode 56.
     */
    public void getPromoCodeList(ApiCallback callback, PromoCodeListReq promoCodeListReq) {
        this.callback = callback;

        ApiService service = RetrofitServiceFactory.createService(buildAuthClient());

        Call<PromoCodeListRes> call = service.couponCodeList(promoCodeListReq);

        AppLog.e("URL data: ", "Url: " + call.request().url().toString());

        AppLog.e("URL data: ", "Data : " + promoCodeListReq.toString());

        call.enqueue(new Callback<PromoCodeListRes>() {
            @Override
            public void onResponse(Call<PromoCodeListRes> call, Response<PromoCodeListRes> response) {

                if (response.code() == 401) {
                    ApiManager.this.callback.onUnauthorized("");
                } else if (response.body() != null)
                    ApiManager.this.callback.onSuccess(56, response.body(), response.code());
                else
                    ApiManager.this.callback.onErrorCode(56, response.code());
            }

            @Override
            public void onFailure(Call<PromoCodeListRes> call, Throwable t) {
                ApiManager.this.callback.onFailure(56, t.toString());
            }
        });
    }


    /**
     * Applies one promo code through ApiService.applyPromocode, reported as apiCode 21 with a
     * PromocodeRes body.
     */
    public void applyPromocode(ApiCallback callback, PromocodeReq promocodeReq) {
        this.callback = callback;

        ApiService service = RetrofitServiceFactory.createService(buildAuthClient());

        Call<PromocodeRes> call = service.applyPromocode(promocodeReq);

        AppLog.e("URL data: ", "Url: " + call.request().url().toString());

        AppLog.e("URL data: ", "Data : " + promocodeReq.toString());

        call.enqueue(new Callback<PromocodeRes>() {
            @Override
            public void onResponse(Call<PromocodeRes> call, Response<PromocodeRes> response) {

                if (response.code() == 401) {
                    ApiManager.this.callback.onUnauthorized("");
                } else if (response.body() != null)
                    ApiManager.this.callback.onSuccess(21, response.body(), response.code());
                else
                    ApiManager.this.callback.onErrorCode(21, response.code());
            }

            @Override
            public void onFailure(Call<PromocodeRes> call, Throwable t) {
                ApiManager.this.callback.onFailure(21, t.toString());
            }
        });
    }

    /**
     * Fetches one request's details through ApiService.getRequestDetails, reported as apiCode 13.
     */
    public void getJobDetail(ApiCallback callback, JobDetailReq jobDetailReq) {
        this.callback = callback;

        ApiService service = RetrofitServiceFactory.createService(buildAuthClient());

        Call<JobDetailRes> call = service.getRequestDetails(jobDetailReq);

        AppLog.e("URL data: ", "Url: " + call.request().url().toString());

        AppLog.e("URL data: ", "Data : " + jobDetailReq.toString());

        call.enqueue(new Callback<JobDetailRes>() {
            @Override
            public void onResponse(Call<JobDetailRes> call, Response<JobDetailRes> response) {

                if (response.code() == 401) {
                    ApiManager.this.callback.onUnauthorized("");
                } else if (response.body() != null)
                    ApiManager.this.callback.onSuccess(13, response.body(), response.code());
                else
                    ApiManager.this.callback.onErrorCode(13, response.code());
            }

            @Override
            public void onFailure(Call<JobDetailRes> call, Throwable t) {
                ApiManager.this.callback.onFailure(13, t.toString());
            }
        });
    }

    /**
     * Fetches bid details through ApiService.getBidDetails, reported as apiCode 16. getUserBid
     * takes the same BidDetailReq but reaches another endpoint, returns a UserBid and reports as
     * 18.
     */
    public void getBidDetail(ApiCallback callback, BidDetailReq bidDetailReq) {
        this.callback = callback;

        ApiService service = RetrofitServiceFactory.createService(buildAuthClient());

        Call<BidDetailRes> call = service.getBidDetails(bidDetailReq);

        AppLog.e("URL data: ", "Url: " + call.request().url().toString());

        AppLog.e("URL data: ", "Data : " + bidDetailReq.toString());

        call.enqueue(new Callback<BidDetailRes>() {
            @Override
            public void onResponse(Call<BidDetailRes> call, Response<BidDetailRes> response) {

                if (response.code() == 401) {
                    ApiManager.this.callback.onUnauthorized("");
                } else if (response.body() != null)
                    ApiManager.this.callback.onSuccess(16, response.body(), response.code());
                else
                    ApiManager.this.callback.onErrorCode(16, response.code());
            }

            @Override
            public void onFailure(Call<BidDetailRes> call, Throwable t) {
                ApiManager.this.callback.onFailure(16, t.toString());
            }
        });
    }

    /**
     * Pays a provider through ApiService.payProvider, reported as apiCode 111, for customers and
     * guests alike; the customer id alone decides which client is used.
     */
    public void getPayment(ApiCallback callback, ProviderPaymentReq providerPaymentReq) {
        this.callback = callback;

        ApiService service;

        // customer id 1 or lower is treated as a guest
        if (providerPaymentReq.getCustomerID() > 1) {
            service = RetrofitServiceFactory.createService(buildAuthClient());
        } else {
            service = RetrofitServiceFactory.createService(buildGuestClient());
            // The id is rewritten in place, so a customer id of 0 or -3 is sent as 1 with the
            // guest header, while an id of 2 keeps the keyed client and its own value.
            providerPaymentReq.setCustomerID(1);
        }

        Call<BaseRes> call = service.payProvider(providerPaymentReq);

        AppLog.e("URL data: ", "Url: " + call.request().url().toString());

        AppLog.e("URL data: ", "Data : " + providerPaymentReq.toString());

        call.enqueue(new Callback<BaseRes>() {
            @Override
            public void onResponse(Call<BaseRes> call, Response<BaseRes> response) {
                // The whole response and its body are logged before routing, which shows the
                // status even when the body is null.
                AppLog.e("URL data: ", "response: " + response);
                AppLog.e("URL data: ", "response.body(): " + String.valueOf(response.body()));
                if (response.code() == 401) {
                    ApiManager.this.callback.onUnauthorized("");
                } else if (response.body() != null)
                    ApiManager.this.callback.onSuccess(111, response.body(), response.code());
                else
                    ApiManager.this.callback.onErrorCode(111, response.code());
            }

            @Override
            public void onFailure(Call<BaseRes> call, Throwable t) {
                ApiManager.this.callback.onFailure(111, t.toString());
            }
        });
    }

    /**
     * Fetches invoice details through ApiService.getInvoiceDetails, reported as apiCode 23.
     */
    public void getInvoiceDetail(ApiCallback callback, InvoiceDetailReq invoiceDetailReq) {
        this.callback = callback;

        ApiService service = RetrofitServiceFactory.createService(buildAuthClient());

        Call<InvoiceDetailRes> call = service.getInvoiceDetails(invoiceDetailReq);

        AppLog.e("URL data: ", "Url: " + call.request().url().toString());

        AppLog.e("URL data: ", "Data : " + invoiceDetailReq.toString());

        call.enqueue(new Callback<InvoiceDetailRes>() {
            @Override
            public void onResponse(Call<InvoiceDetailRes> call, Response<InvoiceDetailRes> response) {

                if (response.code() == 401) {
                    ApiManager.this.callback.onUnauthorized("");
                } else if (response.body() != null)
                    ApiManager.this.callback.onSuccess(23, response.body(), response.code());
                else
                    ApiManager.this.callback.onErrorCode(23, response.code());
            }

            @Override
            public void onFailure(Call<InvoiceDetailRes> call, Throwable t) {
                ApiManager.this.callback.onFailure(23, t.toString());
            }
        });
    }

    /**
     * Fetches a single user bid through ApiService.getUserBidDetails, reported as apiCode 18.
     * UserBidListRes.UserBid is passed to onSuccess, so that nested type must itself be assignable
     * to BaseRes for this to compile.
     */
    public void getUserBid(ApiCallback callback, BidDetailReq bidDetailReq) {
        this.callback = callback;

        ApiService service = RetrofitServiceFactory.createService(buildAuthClient());

        Call<UserBidListRes.UserBid> call = service.getUserBidDetails(bidDetailReq);

        AppLog.e("URL data: ", "Url: " + call.request().url().toString());

        AppLog.e("URL data: ", "Data : " + bidDetailReq.toString());

        call.enqueue(new Callback<UserBidListRes.UserBid>() {
            @Override
            public void onResponse(Call<UserBidListRes.UserBid> call, Response<UserBidListRes.UserBid> response) {

                if (response.code() == 401) {
                    ApiManager.this.callback.onUnauthorized("");
                } else if (response.body() != null)
                    ApiManager.this.callback.onSuccess(18, response.body(), response.code());
                else
                    ApiManager.this.callback.onErrorCode(18, response.code());
            }

            @Override
            public void onFailure(Call<UserBidListRes.UserBid> call, Throwable t) {
                ApiManager.this.callback.onFailure(18, t.toString());
            }
        });
    }

    /**
     * Accepts a bid through ApiService.acceptBidPrice, reported as apiCode 49.
     */
    public void acceptBid(ApiCallback callback, AcceptBidReq acceptBidReq) {
        this.callback = callback;

        ApiService service = RetrofitServiceFactory.createService(buildAuthClient());

        Call<BaseRes> call = service.acceptBidPrice(acceptBidReq);

        AppLog.e("URL data: ", "Url: " + call.request().url().toString());

        AppLog.e("URL data: ", "Data : " + acceptBidReq.toString());

        call.enqueue(new Callback<BaseRes>() {
            @Override
            public void onResponse(Call<BaseRes> call, Response<BaseRes> response) {

                if (response.code() == 401) {
                    ApiManager.this.callback.onUnauthorized("");
                } else if (response.body() != null)
                    ApiManager.this.callback.onSuccess(49, response.body(), response.code());
                else
                    ApiManager.this.callback.onErrorCode(49, response.code());
            }

            @Override
            public void onFailure(Call<BaseRes> call, Throwable t) {
                ApiManager.this.callback.onFailure(49, t.toString());
            }
        });
    }

    /**
     * Reaches ApiService.getUserReviews rather than getProviderReviews; the reply type ReviewRes
     * is shared, so only the apiCode tells the receiver whose reviews arrived.
     */
    public void getUserReviews(ApiCallback callback, ReviewReq reviewReq) {
        this.callback = callback;
        ApiService service = RetrofitServiceFactory.createService(buildAuthClient());
        Call<ReviewRes> call = service.getUserReviews(reviewReq);

        AppLog.e("URL data: ", "Url: " + call.request().url().toString());

        AppLog.e("URL data: ", "Data : " + reviewReq.toString());

        call.enqueue(new Callback<ReviewRes>() {
            @Override
            public void onResponse(Call<ReviewRes> call, Response<ReviewRes> response) {

                if (response.code() == 401) {
                    ApiManager.this.callback.onUnauthorized("");
                } else if (response.body() != null)
                    ApiManager.this.callback.onSuccess(48, response.body(), response.code());
                else
                    ApiManager.this.callback.onErrorCode(48, response.code());
            }

            @Override
            public void onFailure(Call<ReviewRes> call, Throwable t) {
                ApiManager.this.callback.onFailure(48, t.toString());
            }
        });
    }

    /**
     * Lists the caller's own reviews through ApiService.listMyReviews with a MyReviewReq, reported
     * as apiCode 53, again as a ReviewRes.
     */
    public void getMyReviews(ApiCallback callback, MyReviewReq reviewReq) {
        this.callback = callback;
        ApiService service = RetrofitServiceFactory.createService(buildAuthClient());
        Call<ReviewRes> call = service.listMyReviews(reviewReq);

        AppLog.e("URL data: ", "Url: " + call.request().url().toString());

        AppLog.e("URL data: ", "Data : " + reviewReq.toString());

        call.enqueue(new Callback<ReviewRes>() {
            @Override
            public void onResponse(Call<ReviewRes> call, Response<ReviewRes> response) {

                if (response.code() == 401) {
                    ApiManager.this.callback.onUnauthorized("");
                } else if (response.body() != null)
                    ApiManager.this.callback.onSuccess(53, response.body(), response.code());
                else
                    ApiManager.this.callback.onErrorCode(53, response.code());
            }

            @Override
            public void onFailure(Call<ReviewRes> call, Throwable t) {
                ApiManager.this.callback.onFailure(53, t.toString());
            }
        });
    }

    /**
     * Sends feedback about a provider through ApiService.giveProviderFeedback, reported as apiCode
     * 36; sendFeedback sends user feedback through another endpoint under 25.
     */
    public void sendProviderFeedback(ApiCallback callback, ProviderFeedbackReq feedbackReq) {
        this.callback = callback;
        ApiService service = RetrofitServiceFactory.createService(buildAuthClient());
        Call<BaseRes> call = service.giveProviderFeedback(feedbackReq);

        AppLog.e("URL data: ", "Url: " + call.request().url().toString());

        AppLog.e("URL data: ", "Data : " + feedbackReq.toString());

        call.enqueue(new Callback<BaseRes>() {
            @Override
            public void onResponse(Call<BaseRes> call, Response<BaseRes> response) {

                if (response.code() == 401) {
                    ApiManager.this.callback.onUnauthorized("");
                } else if (response.body() != null)
                    ApiManager.this.callback.onSuccess(36, response.body(), response.code());
                else
                    ApiManager.this.callback.onErrorCode(36, response.code());
            }

            @Override
            public void onFailure(Call<BaseRes> call, Throwable t) {
                ApiManager.this.callback.onFailure(36, t.toString());
            }
        });
    }

    /**
     * Lists notifications through ApiService.listNotifications, reported as apiCode 47.
     * getNotificationPreview sends the same NotificationListReq to listAllNotifications and gets a
     * different response type under 77.
     */
    public void getNotifications(ApiCallback callback, NotificationListReq notificationListReq) {
        this.callback = callback;

        ApiService service = RetrofitServiceFactory.createService(buildAuthClient());

        Call<NotificationListRes> call = service.listNotifications(notificationListReq);

        AppLog.e("URL data: ", "Url: " + call.request().url().toString());

        AppLog.e("URL data: ", "Data : " + notificationListReq.toString());

        call.enqueue(new Callback<NotificationListRes>() {
            @Override
            public void onResponse(Call<NotificationListRes> call, Response<NotificationListRes> response) {

                if (response.code() == 401) {
                    ApiManager.this.callback.onUnauthorized("");
                } else if (response.body() != null)
                    ApiManager.this.callback.onSuccess(47, response.body(), response.code());
                else
                    ApiManager.this.callback.onErrorCode(47, response.code());
            }

            @Override
            public void onFailure(Call<NotificationListRes> call, Throwable t) {
                ApiManager.this.callback.onFailure(47, t.toString());
            }
        });
    }

    /**
     * Lists chats through ApiService.listProviderChats, reported as apiCode 32; getChatHistory
     * sends the same ChatListReq to listUserChats under 30.
     */
    public void getChatList(ApiCallback callback, ChatListReq chatListReq) {
        this.callback = callback;

        ApiService service = RetrofitServiceFactory.createService(buildAuthClient());

        Call<ChatListRes> call = service.listProviderChats(chatListReq);

        AppLog.e("URL data: ", "Url: " + call.request().url().toString());

        AppLog.e("URL data: ", "Data : " + chatListReq.toString());

        call.enqueue(new Callback<ChatListRes>() {
            @Override
            public void onResponse(Call<ChatListRes> call, Response<ChatListRes> response) {

                if (response.code() == 401) {
                    ApiManager.this.callback.onUnauthorized("");
                } else if (response.body() != null)
                    ApiManager.this.callback.onSuccess(32, response.body(), response.code());
                else
                    ApiManager.this.callback.onErrorCode(32, response.code());
            }

            @Override
            public void onFailure(Call<ChatListRes> call, Throwable t) {
                ApiManager.this.callback.onFailure(32, t.toString());
            }
        });
    }

    /**
     * Lists chats through ApiService.listUserChats, reported as apiCode 30, with the same request
     * and response types as getChatList.
     */
    public void getChatHistory(ApiCallback callback, ChatListReq chatListReq) {
        this.callback = callback;

        ApiService service = RetrofitServiceFactory.createService(buildAuthClient());

        Call<ChatListRes> call = service.listUserChats(chatListReq);

        AppLog.e("URL data: ", "Url: " + call.request().url().toString());

        AppLog.e("URL data: ", "Data : " + chatListReq.toString());

        call.enqueue(new Callback<ChatListRes>() {
            @Override
            public void onResponse(Call<ChatListRes> call, Response<ChatListRes> response) {

                if (response.code() == 401) {
                    ApiManager.this.callback.onUnauthorized("");
                } else if (response.body() != null)
                    ApiManager.this.callback.onSuccess(30, response.body(), response.code());
                else
                    ApiManager.this.callback.onErrorCode(30, response.code());
            }

            @Override
            public void onFailure(Call<ChatListRes> call, Throwable t) {
                ApiManager.this.callback.onFailure(30, t.toString());
            }
        });
    }

    /**
     * Fetches one conversation through ApiService.getChatDetails, reported as apiCode 28.
     */
    public void getChatDetail(ApiCallback callback, ChatDetailReq chatDetailReq) {
        this.callback = callback;

        ApiService service = RetrofitServiceFactory.createService(buildAuthClient());

        Call<ChatDetailRes> call = service.getChatDetails(chatDetailReq);

        AppLog.e("URL data: ", "Url: " + call.request().url().toString());

        AppLog.e("URL data: ", "Data : " + chatDetailReq.toString());

        call.enqueue(new Callback<ChatDetailRes>() {
            @Override
            public void onResponse(Call<ChatDetailRes> call, Response<ChatDetailRes> response) {

                if (response.code() == 401) {
                    ApiManager.this.callback.onUnauthorized("");
                } else if (response.body() != null)
                    ApiManager.this.callback.onSuccess(28, response.body(), response.code());
                else
                    ApiManager.this.callback.onErrorCode(28, response.code());
            }

            @Override
            public void onFailure(Call<ChatDetailRes> call, Throwable t) {
                ApiManager.this.callback.onFailure(28, t.toString());
            }
        });
    }

    /**
     * Fetches the wallet through ApiService.getWallet, reported as apiCode 27. getSubscriptionList
     * reuses the same WalletReq under 92.
     */
    public void getWallet(ApiCallback callback, WalletReq walletReq) {
        this.callback = callback;

        ApiService service = RetrofitServiceFactory.createService(buildAuthClient());

        Call<WalletRes> call = service.getWallet(walletReq);

        AppLog.e("URL data: ", "Url: " + call.request().url().toString());

        AppLog.e("URL data: ", "Data : " + walletReq.toString());

        call.enqueue(new Callback<WalletRes>() {
            @Override
            public void onResponse(Call<WalletRes> call, Response<WalletRes> response) {

                if (response.code() == 401) {
                    ApiManager.this.callback.onUnauthorized("");
                } else if (response.body() != null)
                    ApiManager.this.callback.onSuccess(27, response.body(), response.code());
                else
                    ApiManager.this.callback.onErrorCode(27, response.code());
            }

            @Override
            public void onFailure(Call<WalletRes> call, Throwable t) {
                ApiManager.this.callback.onFailure(27, t.toString());
            }
        });
    }

    /**
     * Subscribes through ApiService.subscribeProviderV1, reported as apiCode 93;
     * updateAppliedUserRequest reaches ApiService.subscribeProvider with another request type
     * under 63.
     */
    public void subscribe(ApiCallback callback, SubscribeReq subscribeReq) {
        this.callback = callback;

        ApiService service = RetrofitServiceFactory.createService(buildAuthClient());

        Call<BaseRes> call = service.subscribeProviderV1(subscribeReq);

        AppLog.e("URL data: ", "Url: " + call.request().url().toString());

        AppLog.e("URL data: ", "Data : " + subscribeReq.toString());

        call.enqueue(new Callback<BaseRes>() {
            @Override
            public void onResponse(Call<BaseRes> call, Response<BaseRes> response) {

                if (response.code() == 401) {
                    ApiManager.this.callback.onUnauthorized("");
                } else if (response.body() != null)
                    ApiManager.this.callback.onSuccess(93, response.body(), response.code());
                else
                    ApiManager.this.callback.onErrorCode(93, response.code());
            }

            @Override
            public void onFailure(Call<BaseRes> call, Throwable t) {
                ApiManager.this.callback.onFailure(93, t.toString());
            }
        });
    }

    /**
     * Lists subscription types through ApiService.listSubscriptionTypes, reported as apiCode 92,
     * sending a WalletReq as its body.
     */
    public void getSubscriptionList(ApiCallback callback, WalletReq walletReq) {
        this.callback = callback;

        ApiService service = RetrofitServiceFactory.createService(buildAuthClient());

        Call<SubscriptionListRes> call = service.listSubscriptionTypes(walletReq);

        AppLog.e("URL data: ", "Url: " + call.request().url().toString());

        AppLog.e("URL data: ", "Data : " + walletReq.toString());

        call.enqueue(new Callback<SubscriptionListRes>() {
            @Override
            public void onResponse(Call<SubscriptionListRes> call, Response<SubscriptionListRes> response) {

                if (response.code() == 401) {
                    ApiManager.this.callback.onUnauthorized("");
                } else if (response.body() != null)
                    ApiManager.this.callback.onSuccess(92, response.body(), response.code());
                else
                    ApiManager.this.callback.onErrorCode(92, response.code());
            }

            @Override
            public void onFailure(Call<SubscriptionListRes> call, Throwable t) {
                ApiManager.this.callback.onFailure(92, t.toString());
            }
        });
    }


    /**
     * Sends user feedback through ApiService.giveUserFeedback, reported as apiCode 25.
     */
    public void sendFeedback(ApiCallback callback, FeedbackReq feedbackReq) {
        this.callback = callback;
        ApiService service = RetrofitServiceFactory.createService(buildAuthClient());
        Call<BaseRes> call = service.giveUserFeedback(feedbackReq);

        AppLog.e("URL data: ", "Url: " + call.request().url().toString());

        AppLog.e("URL data: ", "Data : " + feedbackReq.toString());

        call.enqueue(new Callback<BaseRes>() {
            @Override
            public void onResponse(Call<BaseRes> call, Response<BaseRes> response) {

                if (response.code() == 401) {
                    ApiManager.this.callback.onUnauthorized("");
                } else if (response.body() != null)
                    ApiManager.this.callback.onSuccess(25, response.body(), response.code());
                else
                    ApiManager.this.callback.onErrorCode(25, response.code());
            }

            @Override
            public void onFailure(Call<BaseRes> call, Throwable t) {
                ApiManager.this.callback.onFailure(25, t.toString());
            }
        });
    }

    /**
     * Asks the server to create a payment order id, reported as apiCode 79. An empty user id
     * selects the guest client and is replaced by 1 on the request object; any non-empty id keeps
     * the keyed client and its own value.
     */
    public void generateRazorpayOrderId(ApiCallback callback, CreateOrderReq orderIdReq) {
        this.callback = callback;

        ApiService service;
        if (!orderIdReq.getUserID().equalsIgnoreCase("")) {
            service = RetrofitServiceFactory.createService(buildAuthClient());
        } else {
            service = RetrofitServiceFactory.createService(buildGuestClient());
            // The request object is changed in place, so the caller's orderIdReq holds 1 after
            // this call when it started empty.
            orderIdReq.setUserID("1");
        }



        Call<CreateOrderRes> call = service.generateRazorpayOrderId(orderIdReq);

        AppLog.e("URL data: ", "Url: " + call.request().url().toString());

        AppLog.e("URL data: ", "Data : " + orderIdReq.toString());

        call.enqueue(new Callback<CreateOrderRes>() {
            @Override
            public void onResponse(Call<CreateOrderRes> call, Response<CreateOrderRes> response) {

                // Response and body are logged before routing so the log shows what the order
                // endpoint returned.
                AppLog.e("URL data: ", "response: " + response);
                AppLog.e("URL data: ", "response.body(): " + response.body());
                if (response.code() == 401) {
                    ApiManager.this.callback.onUnauthorized("");
                } else if (response.body() != null)
                    ApiManager.this.callback.onSuccess(79, response.body(), response.code());
                else
                    ApiManager.this.callback.onErrorCode(79, response.code());
            }

            @Override
            public void onFailure(Call<CreateOrderRes> call, Throwable t) {
                ApiManager.this.callback.onFailure(79, t.toString());
            }
        });
    }

    /**
     * Changes the password of a signed-in user, reported as apiCode 52, by passing current
     * password, new password and user id as three arguments to ApiService.updatePassword; their
     * order must match that method. resetPassword covers the OTP-based path.
     */
    public void changePassword(ApiCallback callback, ChangePasswordReq changePasswordReq) {
        this.callback = callback;
        ApiService service = RetrofitServiceFactory.createService(buildAuthClient());
        Call<BaseRes> call = service.updatePassword(changePasswordReq.getCurrentPassword(),
                changePasswordReq.getNewPassword(), changePasswordReq.getUserID());

        AppLog.e("URL data: ", "Url: " + call.request().url().toString());

        AppLog.e("URL data: ", "Data : " + changePasswordReq.toString());

        call.enqueue(new Callback<BaseRes>() {
            @Override
            public void onResponse(Call<BaseRes> call, Response<BaseRes> response) {

                if (response.code() == 401) {
                    ApiManager.this.callback.onUnauthorized("");
                } else if (response.body() != null)
                    ApiManager.this.callback.onSuccess(52, response.body(), response.code());
                else
                    ApiManager.this.callback.onErrorCode(52, response.code());
            }

            @Override
            public void onFailure(Call<BaseRes> call, Throwable t) {
                ApiManager.this.callback.onFailure(52, t.toString());
            }
        });
    }

    /**
     * Lists providers through ApiService.listProviders, reported as apiCode 54.
     */
    public void getProviderList(ApiCallback callback, ProviderListReq providerListReq) {
        this.callback = callback;
        ApiService service = RetrofitServiceFactory.createService(buildAuthClient());
        Call<ProviderListRes> call = service.listProviders(providerListReq);

        AppLog.e("URL data: ", "Url: " + call.request().url().toString());

        AppLog.e("URL data: ", "Data : " + providerListReq.toString());

        call.enqueue(new Callback<ProviderListRes>() {
            @Override
            public void onResponse(Call<ProviderListRes> call, Response<ProviderListRes> response) {

                if (response.code() == 401) {
                    ApiManager.this.callback.onUnauthorized("");
                } else if (response.body() != null)
                    ApiManager.this.callback.onSuccess(54, response.body(), response.code());
                else
                    ApiManager.this.callback.onErrorCode(54, response.code());
            }

            @Override
            public void onFailure(Call<ProviderListRes> call, Throwable t) {
                ApiManager.this.callback.onFailure(54, t.toString());
            }
        });
    }

    /**
     * Records a provider visit through ApiService.visitProvider, reported as apiCode 67. It always
     * uses the guest client, even for signed-in users, yet still routes a 401 to onUnauthorized.
     */
    public void visitProvider(ApiCallback callback, VisitProviderReq visitProviderReq) {
        this.callback = callback;
        ApiService service = RetrofitServiceFactory.createService(buildGuestClient());
        Call<BaseRes> call = service.visitProvider(visitProviderReq);

        AppLog.e("URL data: ", "Url: " + call.request().url().toString());

        AppLog.e("URL data: ", "Data : " + visitProviderReq.toString());

        call.enqueue(new Callback<BaseRes>() {
            @Override
            public void onResponse(Call<BaseRes> call, Response<BaseRes> response) {

                if (response.code() == 401) {
                    ApiManager.this.callback.onUnauthorized("");
                } else if (response.body() != null)
                    ApiManager.this.callback.onSuccess(67, response.body(), response.code());
                else
                    ApiManager.this.callback.onErrorCode(67, response.code());
            }

            @Override
            public void onFailure(Call<BaseRes> call, Throwable t) {
                ApiManager.this.callback.onFailure(67, t.toString());
            }
        });
    }

    /**
     * Fetches one provider's details by a bare user id string through
     * ApiService.getProviderDetails, reported as apiCode 8.
     */
    public void getProviderDetail(ApiCallback callback, String userId) {
        this.callback = callback;
        ApiService service = RetrofitServiceFactory.createService(buildAuthClient());
        Call<ProviderDetailRes> call = service.getProviderDetails(userId);

        AppLog.e("URL data: ", "Url: " + call.request().url().toString());

        AppLog.e("URL data: ", "Data : " + userId);

        call.enqueue(new Callback<ProviderDetailRes>() {
            @Override
            public void onResponse(Call<ProviderDetailRes> call, Response<ProviderDetailRes> response) {

                if (response.code() == 401) {
                    ApiManager.this.callback.onUnauthorized("");
                } else if (response.body() != null)
                    ApiManager.this.callback.onSuccess(8, response.body(), response.code());
                else
                    ApiManager.this.callback.onErrorCode(8, response.code());
            }

            @Override
            public void onFailure(Call<ProviderDetailRes> call, Throwable t) {
                ApiManager.this.callback.onFailure(8, t.toString());
            }
        });
    }

    /**
     * Unlocks a provider through ApiService.unlockProvider, reported as apiCode 55.
     */
    public void unlockProviderIn(ApiCallback callback, UnlockProviderReq unlockProviderReq) {
        this.callback = callback;
        ApiService service = RetrofitServiceFactory.createService(buildAuthClient());
        Call<BaseRes> call = service.unlockProvider(unlockProviderReq);

        AppLog.e("URL data: ", "Url: " + call.request().url().toString());

        AppLog.e("URL data: ", "Data : " + unlockProviderReq.toString());

        call.enqueue(new Callback<BaseRes>() {
            @Override
            public void onResponse(Call<BaseRes> call, Response<BaseRes> response) {

                if (response.code() == 401) {
                    ApiManager.this.callback.onUnauthorized("");
                } else if (response.body() != null)
                    ApiManager.this.callback.onSuccess(55, response.body(), response.code());
                else
                    ApiManager.this.callback.onErrorCode(55, response.code());
            }

            @Override
            public void onFailure(Call<BaseRes> call, Throwable t) {
                ApiManager.this.callback.onFailure(55, t.toString());
            }
        });
    }

    /**
     * Sends a SubscribeUserReq through ApiService.subscribeProvider, reported as apiCode 63.
     */
    public void updateAppliedUserRequest(ApiCallback callback, SubscribeUserReq subscribeUserReq) {
        this.callback = callback;
        ApiService service = RetrofitServiceFactory.createService(buildAuthClient());
        Call<BaseRes> call = service.subscribeProvider(subscribeUserReq);
        AppLog.e("URL data: ", "Url: " + call.request().url().toString());

        AppLog.e("URL data: ", "Data : " + subscribeUserReq);

        call.enqueue(new Callback<BaseRes>() {
            @Override
            public void onResponse(Call<BaseRes> call, Response<BaseRes> response) {

                if (response.code() == 401) {
                    ApiManager.this.callback.onUnauthorized("");
                } else if (response.body() != null)
                    ApiManager.this.callback.onSuccess(63, response.body(), response.code());
                else
                    ApiManager.this.callback.onErrorCode(63, response.code());
            }

            @Override
            public void onFailure(Call<BaseRes> call, Throwable t) {
                ApiManager.this.callback.onFailure(63, t.toString());
            }
        });
    }

    /**
     * Requests a wallet withdrawal through ApiService.withdrawBalance, reported as apiCode 90.
     */
    public void withdrawBalance(ApiCallback callback, WithdrawReq withdrawReq) {
        this.callback = callback;
        ApiService service = RetrofitServiceFactory.createService(buildAuthClient());
        Call<BaseRes> call = service.withdrawBalance(withdrawReq);

        AppLog.e("URL data: ", "Url: " + call.request().url().toString());

        AppLog.e("URL data: ", "Data : " + withdrawReq.toString());

        call.enqueue(new Callback<BaseRes>() {
            @Override
            public void onResponse(Call<BaseRes> call, Response<BaseRes> response) {

                if (response.code() == 401) {
                    ApiManager.this.callback.onUnauthorized("");
                } else if (response.body() != null)
                    ApiManager.this.callback.onSuccess(90, response.body(), response.code());
                else
                    ApiManager.this.callback.onErrorCode(90, response.code());
            }

            @Override
            public void onFailure(Call<BaseRes> call, Throwable t) {
                ApiManager.this.callback.onFailure(90, t.toString());
            }
        });
    }


    /**
     * Deletes the user account through ApiService.deleteUser with a single string argument,
     * reported as apiCode 64.
     */
    public void deleteUser(ApiCallback callback, String params) {
        this.callback = callback;
        ApiService service = RetrofitServiceFactory.createService(buildAuthClient());

        Call<BaseRes> call = service.deleteUser(params);

        AppLog.e("URL data: ", "Url: " + call.request().url().toString());

        AppLog.e("URL data: ", "Data : " + params);

        call.enqueue(new Callback<BaseRes>() {
            @Override
            public void onResponse(Call<BaseRes> call, Response<BaseRes> response) {

                if (response.code() == 401) {
                    ApiManager.this.callback.onUnauthorized("");
                } else if (response.body() != null)
                    ApiManager.this.callback.onSuccess(64, response.body(), response.code());
                else
                    ApiManager.this.callback.onErrorCode(64, response.code());
            }

            @Override
            public void onFailure(Call<BaseRes> call, Throwable t) {
                ApiManager.this.callback.onFailure(64, t.toString());
            }
        });
    }

    /**
     * Logs out through ApiService.logout with a single string argument, reported as apiCode 24.
     * This method itself clears no stored key or login flag.
     */
    public void logout(ApiCallback callback, String params) {
        this.callback = callback;
        ApiService service = RetrofitServiceFactory.createService(buildAuthClient());

        Call<BaseRes> call = service.logout(params);

        AppLog.e("URL data: ", "Url: " + call.request().url().toString());

        AppLog.e("URL data: ", "Data : " + params);

        call.enqueue(new Callback<BaseRes>() {
            @Override
            public void onResponse(Call<BaseRes> call, Response<BaseRes> response) {

                if (response.code() == 401) {
                    ApiManager.this.callback.onUnauthorized("");
                } else if (response.body() != null)
                    ApiManager.this.callback.onSuccess(24, response.body(), response.code());
                else
                    ApiManager.this.callback.onErrorCode(24, response.code());
            }

            @Override
            public void onFailure(Call<BaseRes> call, Throwable t) {
                ApiManager.this.callback.onFailure(24, t.toString());
            }
        });
    }


    /**
     * Updates the profile as a multipart form, reported as apiCode 26. Three optional file groups,
     * gallery images, the payment picture and the identity photo, each sit in their own try, so a
     * failure in one still lets the others be sent. An empty postal code is replaced, and failures
     * pass getMessage().
     */
    public void updateUserProfile(ApiCallback callback, ProfileUpdateReq profileReq) {
        this.callback = callback;

        ApiService service = RetrofitServiceFactory.createService(buildAuthClient());

        MultipartBody.Part[] images = null;

        // If a path fails partway through the loop, the catch leaves images holding the parts
        // built so far with null slots after them.
        try {
            if (profileReq.getImages() != null) {
                images = new MultipartBody.Part[profileReq.getImages().size()];

                for (int n = 0; n < profileReq.getImages().size(); n++) {

                    File file = new File(profileReq.getImages().get(n));
                    RequestBody fileReqBody = RequestBody.create(MediaType.parse("multipart/form-data"), file);
                    // Gallery pictures use the images[n] keys also used by the ad calls.
                    images[n] = MultipartBody.Part.createFormData("images[" + n + "]", file.getName(), fileReqBody);

                }
            }
        } catch (Exception e) {
            AppLog.e("Error Making File", "Update profile: " + profileReq.getImages());
        }


        MultipartBody.Part paymentPic = null;

        try {
            // An empty payment-picture path leaves the part null; a null path throws inside the
            // try and has the same result after being logged.
            if (!profileReq.getPaymentPic().equalsIgnoreCase("")) {
                File file = new File(profileReq.getPaymentPic());
                RequestBody fileReqBody = RequestBody.create(MediaType.parse("multipart/form-data"), file);
                // The payment picture travels under Payment_Photo_ID, separate from the Photo_ID
                // identity document below.
                paymentPic = MultipartBody.Part.createFormData("Payment_Photo_ID", file.getName(), fileReqBody);
                AppLog.e("File", "Update profile: " + profileReq.getPaymentPic());
            }
        } catch (Exception e) {
            AppLog.e("Error Making File", "Update profile: " + profileReq.getPaymentPic());
        }

        MultipartBody.Part photo_id = null;

        try {
            // Handled like the payment picture: an empty or failing path simply leaves photo_id
            // null.
            if (!profileReq.getPhoto_ID().equalsIgnoreCase("")) {
                File file = new File(profileReq.getPhoto_ID());
                RequestBody fileReqBody = RequestBody.create(MediaType.parse("multipart/form-data"), file);
                photo_id = MultipartBody.Part.createFormData("Photo_ID", file.getName(), fileReqBody);
                AppLog.e("File", "Update profile: " + profileReq.getPaymentPic());
            }
        } catch (Exception e) {
            AppLog.e("Error Making File", "Update profile: " + profileReq.getPaymentPic());
        }

        // The user id is turned into text by concatenation, so a numeric id of 42 is sent as 42.
        RequestBody userId = RequestBody.create(
                MediaType.parse("text/plain"), "" + profileReq.getUser_ID());

        RequestBody name = RequestBody.create(
                MediaType.parse("text/plain"), profileReq.getName());

        RequestBody email = RequestBody.create(
                MediaType.parse("text/plain"), profileReq.getEmail());

        RequestBody phone = RequestBody.create(
                MediaType.parse("text/plain"), profileReq.getPhone());

        RequestBody upi_id = RequestBody.create(
                MediaType.parse("text/plain"), profileReq.getUPI_ID());

        RequestBody address = RequestBody.create(
                MediaType.parse("text/plain"), profileReq.getAddress());

        RequestBody dateOfBirth = RequestBody.create(
                MediaType.parse("text/plain"), profileReq.getDate_Of_Birth());

        // An empty postal code is sent as the fixed text 111111. signUpWithCategories makes the
        // same substitution for a null code instead, so the two differ on which missing value
        // triggers it.
        RequestBody postalCcode = !profileReq.getPostal_Code().equalsIgnoreCase("") ? RequestBody.create(
                MediaType.parse("text/plain"), profileReq.getPostal_Code()) : RequestBody.create(
                MediaType.parse("text/plain"), "111111");

        RequestBody floorNum = RequestBody.create(
                MediaType.parse("text/plain"), profileReq.getFloor_Number());

        RequestBody gender = RequestBody.create(
                MediaType.parse("text/plain"), profileReq.getGender());

        RequestBody about = RequestBody.create(
                MediaType.parse("text/plain"), profileReq.getAboutBusiness());

        RequestBody price = RequestBody.create(
                MediaType.parse("text/plain"), profileReq.getPrice());

        RequestBody lat = RequestBody.create(
                MediaType.parse("text/plain"), profileReq.getLat());

        RequestBody lng = RequestBody.create(
                MediaType.parse("text/plain"), profileReq.getLng());

        RequestBody deleted_Images = RequestBody.create(MediaType.parse("text/plain"), profileReq.getDeletedImages());

        RequestBody referCode = RequestBody.create(MediaType.parse("text/plain"), profileReq.getReference_Refer_Code());

        // Nineteen positional arguments, the three file groups first and then the text parts;
        // price is passed before about although about was built first, so the order must follow
        // ApiService.updateProfile.
        Call<ProfileUpdateRes> call = service.updateProfile(images, paymentPic, photo_id, userId, name, email, phone, upi_id, address, dateOfBirth, postalCcode,
                floorNum, gender, price, about, lat, lng, deleted_Images, referCode);

        AppLog.e("URL: ", call.request().url().toString());
        AppLog.e("Data: ", profileReq.toString());

        call.enqueue(new Callback<ProfileUpdateRes>() {
            @Override
            public void onResponse(Call<ProfileUpdateRes> call, Response<ProfileUpdateRes> response) {
                if (response.code() == 401) {
                    ApiManager.this.callback.onUnauthorized("");
                } else if (response.body() != null)
                    ApiManager.this.callback.onSuccess(26, response.body(), response.code());
                else
                    ApiManager.this.callback.onErrorCode(26, response.code());
            }

            @Override
            public void onFailure(Call<ProfileUpdateRes> call, Throwable t) {
                // As in the signup methods, getMessage() is passed, so onFailure(26, null) is
                // possible.
                ApiManager.this.callback.onFailure(26, t.getMessage());
            }
        });
    }

    /**
     * Sends a provider setting through ApiService.configureUser, reported as apiCode 44.
     */
    public void toggleAllowStatus(ApiCallback callback, ProviderSettingReq settingReq) {
        this.callback = callback;
        ApiService service = RetrofitServiceFactory.createService(buildAuthClient());
        Call<BaseRes> call = service.configureUser(settingReq);

        AppLog.e("URL data: ", "Url: " + call.request().url().toString());

        AppLog.e("URL data: ", "Data : " + settingReq.toString());

        call.enqueue(new Callback<BaseRes>() {
            @Override
            public void onResponse(Call<BaseRes> call, Response<BaseRes> response) {

                if (response.code() == 401) {
                    ApiManager.this.callback.onUnauthorized("");
                } else if (response.body() != null)
                    ApiManager.this.callback.onSuccess(44, response.body(), response.code());
                else
                    ApiManager.this.callback.onErrorCode(44, response.code());
            }

            @Override
            public void onFailure(Call<BaseRes> call, Throwable t) {
                ApiManager.this.callback.onFailure(44, t.toString());
            }
        });
    }



    /**
     * Builds a new OkHttpClient for every request with 60-second connect and read timeouts and an
     * interceptor that sets Authorization. The key is read from AppPreference through the
     * application context when each request is sent, not when the client is built, so a key stored
     * between building and sending is still the one used.
     */
    public OkHttpClient buildAuthClient() {

        OkHttpClient.Builder httpClient = new OkHttpClient().newBuilder();
        httpClient.connectTimeout(60, TimeUnit.SECONDS);
        httpClient.readTimeout(60, TimeUnit.SECONDS);
        httpClient.addInterceptor(new Interceptor() {
            @Override
            public okhttp3.Response intercept(Chain chain) throws IOException {
                // The original request already carries the method, URL and body produced by
                // Retrofit; only one header is changed on a copy of it.
                Request original = chain.request();

                // Request customization: add request headers
                Request.Builder requestBuilder = original.newBuilder()
                        .header("Authorization", AppPreference.getInstance(MyApplication.getAppContext()).getApiKey());
                // header() replaces any Authorization value set earlier, for example by an
                // ApiService annotation, so the interceptor's value is the one sent.
                Request request = requestBuilder.build();
                // The server's response is returned unchanged, so statuses such as 401 reach the
                // handlers above exactly as sent.
                return chain.proceed(request);
            }
        });

        return httpClient.build();
    }


    /**
     * Has the same timeouts and interceptor shape as buildAuthClient, but Authorization is a fixed
     * literal rather than the stored key, so these calls do not depend on any login having stored
     * a key. getAd, listAds, getPayment, generateRazorpayOrderId and getPreviewForUser choose it
     * conditionally; visitProvider and the four preview lists always use it.
     */
    public OkHttpClient buildGuestClient() {

        OkHttpClient.Builder httpClient = new OkHttpClient().newBuilder();
        httpClient.connectTimeout(60, TimeUnit.SECONDS);
        httpClient.readTimeout(60, TimeUnit.SECONDS);
        httpClient.addInterceptor(new Interceptor() {
            @Override
            public okhttp3.Response intercept(Chain chain) throws IOException {
                Request original = chain.request();

                // Request customization: add request headers
                Request.Builder requestBuilder = original.newBuilder()
                        .header("Authorization", "GUEST_API_KEY");

                // The copied request replaces the original for the rest of the chain; the original
                // is not sent.
                Request request = requestBuilder.build();
                return chain.proceed(request);
            }
        });

        return httpClient.build();
    }


    /**
     * Sends the status-hide setting, reported as apiCode 91, with the keyed client and the usual
     * 401, body, status order.
     */
    public void updateWhatsappStatus(ApiCallback callback, UpdateWhatsappStatusReq req) {
        this.callback = callback;
        ApiService service = RetrofitServiceFactory.createService(buildAuthClient());
        Call<UpdateWhatsappStatusRes> call = service.updateWhatsappHideStatus(req);

        AppLog.e("URL data: ", "Url: " + call.request().url().toString());

        AppLog.e("URL data: ", "Data : " + req.toString());

        call.enqueue(new Callback<UpdateWhatsappStatusRes>() {
            @Override
            public void onResponse(Call<UpdateWhatsappStatusRes> call, Response<UpdateWhatsappStatusRes> response) {

                if (response.code() == 401) {
                    ApiManager.this.callback.onUnauthorized("");
                } else if (response.body() != null)
                    ApiManager.this.callback.onSuccess(91, response.body(), response.code());
                else
                    ApiManager.this.callback.onErrorCode(91, response.code());
            }

            @Override
            public void onFailure(Call<UpdateWhatsappStatusRes> call, Throwable t) {
                ApiManager.this.callback.onFailure(91, t.toString());
            }
        });
    }


    /**
     * Wraps the category id in a new WeightListReq and fetches the weight list, reported as
     * apiCode 114. Only the URL is logged, not the category id.
     */
    public void getWeightList(ApiCallback callback, String cat_Id) {
        this.callback = callback;
        ApiService service = RetrofitServiceFactory.createService(buildAuthClient());
        Call<WeightListModel.WeightListRes> call = service.getWeightList(new WeightListModel.WeightListReq(cat_Id));

        AppLog.e("URL data: ", "Url: " + call.request().url().toString());

        call.enqueue(new Callback<WeightListModel.WeightListRes>() {
            @Override
            public void onResponse(Call<WeightListModel.WeightListRes> call, Response<WeightListModel.WeightListRes> response) {

                if (response.code() == 401) {
                    ApiManager.this.callback.onUnauthorized("");
                } else if (response.body() != null)
                    ApiManager.this.callback.onSuccess(114, response.body(), response.code());
                else
                    ApiManager.this.callback.onErrorCode(114, response.code());
            }

            @Override
            public void onFailure(Call<WeightListModel.WeightListRes> call, Throwable t) {
                ApiManager.this.callback.onFailure(114, t.toString());
            }
        });
    }

    /**
     * Takes a NotificationListPresenter instead of an ApiCallback; storing it in the callback
     * field compiles only because the presenter implements ApiCallback. The call carries no
     * request object and reports as apiCode 76.
     */
    public void getWinnerNotifications(NotificationListPresenter callback) {
        this.callback = callback;

        ApiService service = RetrofitServiceFactory.createService(buildAuthClient());

        Call<PreviewNotificationRes> call = service.getWinnerNotifications();

        AppLog.e("URL data: ", "Url: " + call.request().url().toString());

        call.enqueue(new Callback<PreviewNotificationRes>() {
            @Override
            public void onResponse(Call<PreviewNotificationRes> call, Response<PreviewNotificationRes> response) {

                if (response.code() == 401) {
                    ApiManager.this.callback.onUnauthorized("");
                } else if (response.body() != null)
                    ApiManager.this.callback.onSuccess(76, response.body(), response.code());
                else
                    ApiManager.this.callback.onErrorCode(76, response.code());
            }

            @Override
            public void onFailure(Call<PreviewNotificationRes> call, Throwable t) {
                ApiManager.this.callback.onFailure(76, t.toString());
            }
        });
    }

    /**
     * Sends a NotificationListReq to ApiService.listAllNotifications, reported as apiCode 77, and,
     * like getWinnerNotifications, accepts only the presenter type as its callback.
     */
    public void getNotificationPreview(NotificationListPresenter callback, NotificationListReq req) {
        this.callback = callback;

        ApiService service = RetrofitServiceFactory.createService(buildAuthClient());

        Call<PreviewNotificationRes> call = service.listAllNotifications(req);

        AppLog.e("URL data: ", "Url: " + call.request().url().toString());

        AppLog.e("URL data: ", "Data : ");

        call.enqueue(new Callback<PreviewNotificationRes>() {
            @Override
            public void onResponse(Call<PreviewNotificationRes> call, Response<PreviewNotificationRes> response) {

                if (response.code() == 401) {
                    ApiManager.this.callback.onUnauthorized("");
                } else if (response.body() != null)
                    ApiManager.this.callback.onSuccess(77, response.body(), response.code());
                else
                    ApiManager.this.callback.onErrorCode(77, response.code());
            }

            @Override
            public void onFailure(Call<PreviewNotificationRes> call, Throwable t) {
                ApiManager.this.callback.onFailure(77, t.toString());
            }
        });
    }

    /**
     * Checks whether a provider account exists through ApiService.checkProviderExists, reported as
     * apiCode 62 with an OTPRes body. There is no 401 branch, so every non-2xx reply goes to
     * onErrorCode.
     */
    public void checkProviderExists(ApiCallback callback, User.UserExist account) {
        this.callback = callback;
        ApiService service = RetrofitServiceFactory.createService(buildAuthClient());
        Call<User.OTPRes> call = service.checkProviderExists(account);

        AppLog.e("URL data: ", "Url: " + call.request().url().toString());
        // The account object is logged under the Url label, after the real URL on the line before.
        AppLog.e("URL data: ", "Url: " + account.toString());

        call.enqueue(new Callback<User.OTPRes>() {
            @Override
            public void onResponse(Call<User.OTPRes> call, Response<User.OTPRes> response) {
                if (response.body() != null)
                    ApiManager.this.callback.onSuccess(62, response.body(), response.code());
                else
                    ApiManager.this.callback.onErrorCode(62, response.code());
            }

            @Override
            public void onFailure(Call<User.OTPRes> call, Throwable t) {
                ApiManager.this.callback.onFailure(62, t.toString());
            }
        });
    }


    /**
     * Picks the provider or user existence check by isForBusiness but reports both as apiCode 66.
     * With the flag set it reaches the same endpoint as checkProviderExists, which answers as 62,
     * so the code identifies the screen that asked, not the endpoint.
     */
    public void checkPreviewUserExists(ApiCallback callback, User.UserExist userExist, boolean isForBusiness) {
        this.callback = callback;
        ApiService service = RetrofitServiceFactory.createService(buildAuthClient());

        Call<User.OTPRes> call;

        if (isForBusiness)
            call = service.checkProviderExists(userExist);
        else
            call = service.checkUserExists(userExist);

        AppLog.e("URL data: ", "Url: " + call.request().url().toString());

        call.enqueue(new Callback<User.OTPRes>() {
            @Override
            public void onResponse(Call<User.OTPRes> call, Response<User.OTPRes> response) {
                if (response.body() != null)
                    ApiManager.this.callback.onSuccess(66, response.body(), response.code());
                else
                    ApiManager.this.callback.onErrorCode(66, response.code());
            }

            @Override
            public void onFailure(Call<User.OTPRes> call, Throwable t) {
                ApiManager.this.callback.onFailure(66, t.toString());
            }
        });
    }

    /**
     * Checks whether a user account exists through ApiService.checkUserExists, reported as apiCode
     * 65; like the other existence checks it has no 401 branch.
     */
    public void checkUserExists(ApiCallback callback, User.UserExist userExist) {
        this.callback = callback;
        ApiService service = RetrofitServiceFactory.createService(buildAuthClient());

        Call<User.OTPRes> call = service.checkUserExists(userExist);

        AppLog.e("URL data: ", "Url: " + call.request().url().toString());

        call.enqueue(new Callback<User.OTPRes>() {
            @Override
            public void onResponse(Call<User.OTPRes> call, Response<User.OTPRes> response) {
                if (response.body() != null)
                    ApiManager.this.callback.onSuccess(65, response.body(), response.code());
                else
                    ApiManager.this.callback.onErrorCode(65, response.code());
            }

            @Override
            public void onFailure(Call<User.OTPRes> call, Throwable t) {
                ApiManager.this.callback.onFailure(65, t.toString());
            }
        });
    }

    /**
     * Creates a broadcast, reported as apiCode 101. Success is decided by status 200 rather than
     * by the body, and only the server's msg text is passed on, so a 201 reply goes to
     * onErrorCode(101, 201).
     */
    public void sendBroadcast(ApiCallback callback, SendBroadcastModel.SendBroadcastReq sendBroadcastReq) {
        this.callback = callback;
        ApiService service = RetrofitServiceFactory.createService(buildAuthClient());
        Call<SendBroadcastModel.SendBroadcastRes> call = service.createBroadcast(sendBroadcastReq);

        AppLog.e("URL data: ", "Url: " + call.request().url().toString());

        call.enqueue(new Callback<SendBroadcastModel.SendBroadcastRes>() {
            @Override
            public void onResponse(Call<SendBroadcastModel.SendBroadcastRes> call, Response<SendBroadcastModel.SendBroadcastRes> response) {

                if (response.code() == 401) {
                    ApiManager.this.callback.onUnauthorized("");
                } else if (response.code() == 200) {
                    if (response.body() != null)
                        ApiManager.this.callback.onSuccessWithMessage(101, response.body().getMsg(), response.code());
                } else
                    ApiManager.this.callback.onErrorCode(101, response.code());
            }

            @Override
            public void onFailure(Call<SendBroadcastModel.SendBroadcastRes> call, Throwable t) {
                ApiManager.this.callback.onFailure(101, t.toString());
            }
        });
    }

    /**
     * Updates a broadcast, reported as apiCode 103, with the same 200-only rule as sendBroadcast:
     * the body's msg reaches onSuccessWithMessage and any other status goes to onErrorCode.
     */
    public void updateBroadcast(ApiCallback callback, UpdateBroadcastModel.UpdateBroadcastReq updateBroadcastReq) {
        this.callback = callback;
        ApiService service = RetrofitServiceFactory.createService(buildAuthClient());
        Call<UpdateBroadcastModel.UpdateBroadcastRes> call = service.updateBroadcast(updateBroadcastReq);

        AppLog.e("URL data: ", "Url: " + call.request().url().toString());

        call.enqueue(new Callback<UpdateBroadcastModel.UpdateBroadcastRes>() {
            @Override
            public void onResponse(Call<UpdateBroadcastModel.UpdateBroadcastRes> call, Response<UpdateBroadcastModel.UpdateBroadcastRes> response) {

                if (response.code() == 401) {
                    ApiManager.this.callback.onUnauthorized("");
                } else if (response.code() == 200) {
                    if (response.body() != null)
                        ApiManager.this.callback.onSuccessWithMessage(103, response.body().getMsg(), response.code());
                } else
                    ApiManager.this.callback.onErrorCode(103, response.code());
            }

            @Override
            public void onFailure(Call<UpdateBroadcastModel.UpdateBroadcastRes> call, Throwable t) {
                ApiManager.this.callback.onFailure(103, t.toString());
            }
        });
    }

    // function for broadcast list
    public void getBroadcastList(ApiCallback callback, String userID) {
        // Lists the broadcasts of userID, reported as apiCode 102. Unlike sendBroadcast, it
        // passes the whole body to onSuccess.
        this.callback = callback;
        // userID is passed as a bare string to ApiService.getMyBroadcasts; the whole response and
        // its body are logged before routing.
        ApiService service = RetrofitServiceFactory.createService(buildAuthClient());
        Call<BroadcastListModel.BroadcastRes> call = service.getMyBroadcasts(userID);

        AppLog.e("URL data: ", "Url: " + call.request().url().toString());

        call.enqueue(new Callback<BroadcastListModel.BroadcastRes>() {
            @Override
            public void onResponse(Call<BroadcastListModel.BroadcastRes> call, Response<BroadcastListModel.BroadcastRes> response) {
                AppLog.e("RetroManager", "response: " + response);
                AppLog.e("RetroManager", "response.body(): " + String.valueOf(response.body()));
                if (response.code() == 401) {
                    ApiManager.this.callback.onUnauthorized("");
                } else if (response.body() != null)
                    ApiManager.this.callback.onSuccess(102, response.body(), response.code());
                else
                    ApiManager.this.callback.onErrorCode(102, response.code());
            }

            @Override
            public void onFailure(Call<BroadcastListModel.BroadcastRes> call, Throwable t) {
                ApiManager.this.callback.onFailure(102, t.toString());
            }
        });
    }

    /**
     * Lists providers for a broadcast, reported as apiCode 108. A user value of exactly 1 selects
     * the guest client and any other value the keyed client, and the request object is left
     * unchanged.
     */
    public void getPreviewForUser(ApiCallback callback, PreviewListReq listReq) {
        this.callback = callback;

        ApiService service;
        if (listReq.getUser() == 1) {
            service = RetrofitServiceFactory.createService(buildGuestClient());

        } else {
            service = RetrofitServiceFactory.createService(buildAuthClient());
        }
        Call<PreviewListRes> call = service.listProvidersByBroadcast(listReq);
        AppLog.e("URL data: ", "Url: " + call.request().url().toString());
        AppLog.e("URL data: ", "Data : " + listReq.toString());
        call.enqueue(new Callback<PreviewListRes>() {
            @Override
            public void onResponse(Call<PreviewListRes> call, Response<PreviewListRes> response) {
                if (response.code() == 401) {
                    ApiManager.this.callback.onUnauthorized("");
                } else if (response.body() != null)
                    ApiManager.this.callback.onSuccess(108, response.body(), response.code());
                else
                    ApiManager.this.callback.onErrorCode(108, response.code());
            }

            @Override
            public void onFailure(Call<PreviewListRes> call, Throwable t) {
                ApiManager.this.callback.onFailure(108, t.toString());
            }
        });
    }

    /**
     * Fetches broadcast payout information, reported as apiCode 104. Response and body are logged
     * once the 401 case is excluded, then status 200 passes the body's msg text to
     * onSuccessWithMessage and any other status goes to onErrorCode.
     */
    public void getBroadcastPayout(ApiCallback callback, BroadcastPayoutModel.BroadcastPayoutReq req) {
        this.callback = callback;
        ApiService service = RetrofitServiceFactory.createService(buildAuthClient());
        Call<BroadcastPayoutModel.BroadcastPayoutRes> call = service.getBroadcastPayout(req);
        AppLog.e("URL data: ", "Url: " + call.request().url().toString());

        call.enqueue(new Callback<BroadcastPayoutModel.BroadcastPayoutRes>() {
            @Override
            public void onResponse(Call<BroadcastPayoutModel.BroadcastPayoutRes> call, Response<BroadcastPayoutModel.BroadcastPayoutRes> response) {
                if (response.code() == 401) {
                    ApiManager.this.callback.onUnauthorized("");
                } else {
                    AppLog.e("RetroManager", "response: " + response);
                    AppLog.e("RetroManager", "response.body(): " + String.valueOf(response.body()));
                    if (response.code() == 200)
                        ApiManager.this.callback.onSuccessWithMessage(104, response.body().getMsg(), response.code());
                    else
                        ApiManager.this.callback.onErrorCode(104, response.code());
                }
            }

            @Override
            public void onFailure(Call<BroadcastPayoutModel.BroadcastPayoutRes> call, Throwable t) {
                ApiManager.this.callback.onFailure(104, t.toString());
            }
        });
    }

    /**
     * Switches the broadcast alert setting through ApiService.toggleBroadcastReceiver, reported as
     * apiCode 107, passing back only the server's msg on status 200.
     */
    public void sendBroadcastAlert(ApiCallback callback, BroadcastAlertModel.BroadcastAlertReq req) {
        this.callback = callback;
        ApiService service = RetrofitServiceFactory.createService(buildAuthClient());
        Call<BroadcastAlertModel.BroadcastAlertRes> call = service.toggleBroadcastReceiver(req);

        AppLog.e("URL data: ", "Url: " + call.request().url().toString());

        call.enqueue(new Callback<BroadcastAlertModel.BroadcastAlertRes>() {
            @Override
            public void onResponse(Call<BroadcastAlertModel.BroadcastAlertRes> call, Response<BroadcastAlertModel.BroadcastAlertRes> response) {

                if (response.code() == 401) {
                    ApiManager.this.callback.onUnauthorized("");
                } else if (response.code() == 200) {
                    if (response.body() != null)
                        ApiManager.this.callback.onSuccessWithMessage(107, response.body().getMsg(), response.code());
                } else
                    ApiManager.this.callback.onErrorCode(107, response.code());
            }

            @Override
            public void onFailure(Call<BroadcastAlertModel.BroadcastAlertRes> call, Throwable t) {
                ApiManager.this.callback.onFailure(107, t.toString());
            }
        });
    }

    /**
     * Posts a ViewTreasureReq through ApiService.viewTreasure, reported as apiCode 106; status 200
     * hands the msg text to onSuccessWithMessage.
     */
    public void viewTreasure(ApiCallback callback, ViewTreasureModel.ViewTreasureReq req) {
        this.callback = callback;
        ApiService service = RetrofitServiceFactory.createService(buildAuthClient());
        Call<ViewTreasureModel.ViewTreasureRes> call = service.viewTreasure(req);

        AppLog.e("URL data: ", "Url: " + call.request().url().toString());

        call.enqueue(new Callback<ViewTreasureModel.ViewTreasureRes>() {
            @Override
            public void onResponse(Call<ViewTreasureModel.ViewTreasureRes> call, Response<ViewTreasureModel.ViewTreasureRes> response) {

                if (response.code() == 401) {
                    ApiManager.this.callback.onUnauthorized("");
                } else if (response.code() == 200) {
                    ApiManager.this.callback.onSuccessWithMessage(106, response.body().getMsg(), response.code());
                } else
                    ApiManager.this.callback.onErrorCode(106, response.code());
            }

            @Override
            public void onFailure(Call<ViewTreasureModel.ViewTreasureRes> call, Throwable t) {
                ApiManager.this.callback.onFailure(106, t.toString());
            }
        });
    }

    /**
     * Fetches the treasure list for a bare user id string, reported as apiCode 105, through the
     * usual body-based routing rather than the status-based one of viewTreasure.
     */
    public void getTreasureList(ApiCallback callback, String user_id) {
        this.callback = callback;
        ApiService service = RetrofitServiceFactory.createService(buildAuthClient());
        Call<TreasureListModel.TreasureListRes> call = service.getTreasureList(user_id);

        AppLog.e("URL data: ", "Url: " + call.request().url().toString());

        call.enqueue(new Callback<TreasureListModel.TreasureListRes>() {
            @Override
            public void onResponse(Call<TreasureListModel.TreasureListRes> call, Response<TreasureListModel.TreasureListRes> response) {
                if (response.code() == 401) {
                    ApiManager.this.callback.onUnauthorized("");
                } else if (response.body() != null)
                    ApiManager.this.callback.onSuccess(105, response.body(), response.code());
                else
                    ApiManager.this.callback.onErrorCode(105, response.code());
            }

            @Override
            public void onFailure(Call<TreasureListModel.TreasureListRes> call, Throwable t) {
                ApiManager.this.callback.onFailure(105, t.toString());
            }
        });
    }

    //place delivery order
    public void createAnyTrip(ApiCallback callback, PlaceDeliveryOrderModel.PlaceDeliveryOrderReq placeDeliveryOrderReq) {
        // Reported as apiCode 113, the same code as placeDeliveryOrder. This variant posts
        // to createAnyTrip and adds the return-trip flag and time as the last two parts.
        this.callback = callback;
        // The request object is logged before any parts are built, so the log shows the values
        // even if building fails.
        ApiService service = RetrofitServiceFactory.createService(buildAuthClient());
        AppLog.e("RetroManager", "placeDeliveryOrderReq: " + placeDeliveryOrderReq);
        // Every field goes through String.valueOf, so a null is sent as the text null. The 19
        // parts are positional and must follow ApiService.createAnyTrip.
        Call<PlaceDeliveryOrderModel.PlaceDeliveryOrderRes> call =
                service.createAnyTrip(
                        RequestBody.create(MediaType.parse("text/plain"), String.valueOf(placeDeliveryOrderReq.getUser_id())),
                        RequestBody.create(MediaType.parse("text/plain"), String.valueOf(placeDeliveryOrderReq.getDetails())),
                        RequestBody.create(MediaType.parse("text/plain"), String.valueOf(placeDeliveryOrderReq.getPickup_lat())),
                        RequestBody.create(MediaType.parse("text/plain"), String.valueOf(placeDeliveryOrderReq.getPickup_lng())),
                        RequestBody.create(MediaType.parse("text/plain"), String.valueOf(placeDeliveryOrderReq.getPickup_address())),
                        RequestBody.create(MediaType.parse("text/plain"), String.valueOf(placeDeliveryOrderReq.getPickup_pincode())),
                        RequestBody.create(MediaType.parse("text/plain"), String.valueOf(placeDeliveryOrderReq.getDrop_lat())),
                        RequestBody.create(MediaType.parse("text/plain"), String.valueOf(placeDeliveryOrderReq.getDrop_lng())),
                        RequestBody.create(MediaType.parse("text/plain"), String.valueOf(placeDeliveryOrderReq.getDrop_address())),
                        RequestBody.create(MediaType.parse("text/plain"), String.valueOf(placeDeliveryOrderReq.getDrop_pincode())),
                        RequestBody.create(MediaType.parse("text/plain"), String.valueOf(placeDeliveryOrderReq.getDistance())),
                        RequestBody.create(MediaType.parse("text/plain"), String.valueOf(placeDeliveryOrderReq.getDelivery_charge())),
                        RequestBody.create(MediaType.parse("text/plain"), String.valueOf(placeDeliveryOrderReq.getWeight())),
                        RequestBody.create(MediaType.parse("text/plain"), String.valueOf(placeDeliveryOrderReq.getPromo_code())),
                        RequestBody.create(MediaType.parse("text/plain"), String.valueOf(placeDeliveryOrderReq.getScheduleTime())),
                        RequestBody.create(MediaType.parse("text/plain"), String.valueOf(placeDeliveryOrderReq.getReceiver_mobile())),
                        RequestBody.create(MediaType.parse("text/plain"), String.valueOf(placeDeliveryOrderReq.getNeedSUV())),
                        RequestBody.create(MediaType.parse("text/plain"), String.valueOf(placeDeliveryOrderReq.getReturnTrip())),
                        RequestBody.create(MediaType.parse("text/plain"), String.valueOf(placeDeliveryOrderReq.getReturnTripTime()))
                );

        AppLog.e("URL data: ", "Url: " + call.request().url().toString());
        call.enqueue(new Callback<PlaceDeliveryOrderModel.PlaceDeliveryOrderRes>() {
            @Override
            public void onResponse(Call<PlaceDeliveryOrderModel.PlaceDeliveryOrderRes> call, Response<PlaceDeliveryOrderModel.PlaceDeliveryOrderRes> response) {
                // Only status 200 with a body counts as success, and only its msg text is passed
                // on; any other status, 201 included, goes to onErrorCode(113, code).
                if (response.code() == 401) {
                    ApiManager.this.callback.onUnauthorized("");
                } else if (response.code() == 200) {
                    if (response.body() != null)
                        ApiManager.this.callback.onSuccessWithMessage(113, response.body().getMsg(), response.code());
                } else
                    ApiManager.this.callback.onErrorCode(113, response.code());
            }

            @Override
            public void onFailure(Call<PlaceDeliveryOrderModel.PlaceDeliveryOrderRes> call, Throwable t) {
                ApiManager.this.callback.onFailure(113, t.toString());
            }
        });
    }

    /**
     * Same as createAnyTrip, but it posts to ApiService.placeDeliveryOrder and omits the two
     * return-trip parts. It is also reported as apiCode 113.
     */
    public void placeDeliveryOrder(ApiCallback callback, PlaceDeliveryOrderModel.PlaceDeliveryOrderReq placeDeliveryOrderReq) {
        // The request object is logged before the parts are built, as in createAnyTrip.
        this.callback = callback;
        ApiService service = RetrofitServiceFactory.createService(buildAuthClient());
        AppLog.e("RetroManager", "placeDeliveryOrderReq: " + placeDeliveryOrderReq);
        // Sixteen positional parts, the same as the first sixteen in createAnyTrip.
        Call<PlaceDeliveryOrderModel.PlaceDeliveryOrderRes> call =
                service.placeDeliveryOrder(
                        RequestBody.create(MediaType.parse("text/plain"), String.valueOf(placeDeliveryOrderReq.getUser_id())),
                        RequestBody.create(MediaType.parse("text/plain"), String.valueOf(placeDeliveryOrderReq.getDetails())),
                        RequestBody.create(MediaType.parse("text/plain"), String.valueOf(placeDeliveryOrderReq.getPickup_lat())),
                        RequestBody.create(MediaType.parse("text/plain"), String.valueOf(placeDeliveryOrderReq.getPickup_lng())),
                        RequestBody.create(MediaType.parse("text/plain"), String.valueOf(placeDeliveryOrderReq.getPickup_address())),
                        RequestBody.create(MediaType.parse("text/plain"), String.valueOf(placeDeliveryOrderReq.getPickup_pincode())),
                        RequestBody.create(MediaType.parse("text/plain"), String.valueOf(placeDeliveryOrderReq.getDrop_lat())),
                        RequestBody.create(MediaType.parse("text/plain"), String.valueOf(placeDeliveryOrderReq.getDrop_lng())),
                        RequestBody.create(MediaType.parse("text/plain"), String.valueOf(placeDeliveryOrderReq.getDrop_address())),
                        RequestBody.create(MediaType.parse("text/plain"), String.valueOf(placeDeliveryOrderReq.getDrop_pincode())),
                        RequestBody.create(MediaType.parse("text/plain"), String.valueOf(placeDeliveryOrderReq.getDistance())),
                        RequestBody.create(MediaType.parse("text/plain"), String.valueOf(placeDeliveryOrderReq.getDelivery_charge())),
                        RequestBody.create(MediaType.parse("text/plain"), String.valueOf(placeDeliveryOrderReq.getWeight())),
                        RequestBody.create(MediaType.parse("text/plain"), String.valueOf(placeDeliveryOrderReq.getPromo_code())),
                        RequestBody.create(MediaType.parse("text/plain"), String.valueOf(placeDeliveryOrderReq.getScheduleTime())),
                        RequestBody.create(MediaType.parse("text/plain"), String.valueOf(placeDeliveryOrderReq.getReceiver_mobile()))
                );

        AppLog.e("URL data: ", "Url: " + call.request().url().toString());
        call.enqueue(new Callback<PlaceDeliveryOrderModel.PlaceDeliveryOrderRes>() {
            @Override
            public void onResponse(Call<PlaceDeliveryOrderModel.PlaceDeliveryOrderRes> call, Response<PlaceDeliveryOrderModel.PlaceDeliveryOrderRes> response) {
                // Routing is identical to createAnyTrip, so with the shared apiCode 113 a receiver
                // cannot tell from the callback which of the two endpoints answered.
                if (response.code() == 401) {
                    ApiManager.this.callback.onUnauthorized("");
                } else if (response.code() == 200) {
                    if (response.body() != null)
                        ApiManager.this.callback.onSuccessWithMessage(113, response.body().getMsg(), response.code());
                } else
                    ApiManager.this.callback.onErrorCode(113, response.code());
            }

            @Override
            public void onFailure(Call<PlaceDeliveryOrderModel.PlaceDeliveryOrderRes> call, Throwable t) {
                ApiManager.this.callback.onFailure(113, t.toString());
            }
        });
    }

    //calculate delivery charge
    public void getDeliveryCharge(ApiCallback callback, DeliveryChargeModel.DeliveryChargeReq deliveryChargeReq, Context context) {
        // Posts the DeliveryChargeReq body to ApiService.getDeliveryCharge, reported as apiCode
        // 112 on both success paths.
        this.callback = callback;
        ApiService service = RetrofitServiceFactory.createService(buildAuthClient());
        AppLog.e("RetroManager", "deliveryChargeReq: " + deliveryChargeReq);
        Call<DeliveryChargeModel.DeliveryChargeRes> call =
                service.getDeliveryCharge(deliveryChargeReq);

        AppLog.e("URL data: ", "Url: " + call.request().url().toString());
        call.enqueue(new Callback<DeliveryChargeModel.DeliveryChargeRes>() {
            @Override
            public void onResponse(Call<DeliveryChargeModel.DeliveryChargeRes> call, Response<DeliveryChargeModel.DeliveryChargeRes> response) {
                // Two statuses count as success: 200 passes the parsed body to onSuccess(112,
                // body, 200), while 203 passes only the msg text to onSuccessWithMessage(112, msg,
                // 203), so the receiver must handle both methods for this code. Any other status
                // goes to onErrorCode.
                if (response.code() == 401) {
                    ApiManager.this.callback.onUnauthorized("");
                } else if (response.code() == 200) {
                    if (response.body() != null)
                        ApiManager.this.callback.onSuccess(112, response.body(), response.code());
                } else if (response.code() == 203) {
                    ApiManager.this.callback.onSuccessWithMessage(112, response.body().getMsg(), response.code());
                } else
                    ApiManager.this.callback.onErrorCode(112, response.code());
            }

            @Override
            public void onFailure(Call<DeliveryChargeModel.DeliveryChargeRes> call, Throwable t) {
                ApiManager.this.callback.onFailure(112, t.toString());
            }
        });
    }

    //driver rating
    public void sendDriverFeedback(ApiCallback callback, DriverFeedbackModel.DriverFeedbackReq driverFeedbackReq) {
        // Sends a driver rating through ApiService.submitDriverFeedback, reported as apiCode 110;
        // status 200 passes the msg text on, and the request object is logged first.
        this.callback = callback;
        ApiService service = RetrofitServiceFactory.createService(buildAuthClient());
        AppLog.e("RetroManager", "driverFeedbackReq: " + driverFeedbackReq);
        Call<DriverFeedbackModel.DriverFeedbackRes> call =
                service.submitDriverFeedback(driverFeedbackReq);

        AppLog.e("URL data: ", "Url: " + call.request().url().toString());
        call.enqueue(new Callback<DriverFeedbackModel.DriverFeedbackRes>() {
            @Override
            public void onResponse(Call<DriverFeedbackModel.DriverFeedbackRes> call, Response<DriverFeedbackModel.DriverFeedbackRes> response) {
                if (response.code() == 401) {
                    ApiManager.this.callback.onUnauthorized("");
                } else if (response.code() == 200) {
                    if (response.body() != null)
                        ApiManager.this.callback.onSuccessWithMessage(110, response.body().getMsg(), response.code());
                } else
                    ApiManager.this.callback.onErrorCode(110, response.code());
            }

            @Override
            public void onFailure(Call<DriverFeedbackModel.DriverFeedbackRes> call, Throwable t) {
                ApiManager.this.callback.onFailure(110, t.toString());
            }
        });
    }

    /**
     * Sends a payment through ApiService.payNow, reported as apiCode 22 with the usual body-based
     * routing.
     */
    public void payNow(ApiCallback callback, PayNowReq payNowReq) {
        this.callback = callback;
        ApiService service = RetrofitServiceFactory.createService(buildAuthClient());
        Call<BaseRes> call = service.payNow(payNowReq);

        AppLog.e("URL data: ", "Url: " + call.request().url().toString());

        AppLog.e("URL data: ", "Data : " + payNowReq.toString());

        call.enqueue(new Callback<BaseRes>() {
            @Override
            public void onResponse(Call<BaseRes> call, Response<BaseRes> response) {

                if (response.code() == 401) {
                    ApiManager.this.callback.onUnauthorized("");
                } else if (response.body() != null)
                    ApiManager.this.callback.onSuccess(22, response.body(), response.code());
                else
                    ApiManager.this.callback.onErrorCode(22, response.code());
            }

            @Override
            public void onFailure(Call<BaseRes> call, Throwable t) {
                ApiManager.this.callback.onFailure(22, t.toString());
            }
        });
    }

    /**
     * Fetches order details with a JobPostDetailReq through ApiService.getOrderDetails, reported
     * as apiCode 109 with an OrderDetailResponse body.
     */
    public void getOrderDetails(ApiCallback callback, JobPostDetailReq jobPostDetailReq) {
        this.callback = callback;

        ApiService service = RetrofitServiceFactory.createService(buildAuthClient());

        Call<OrderDetailResponse> call = service.getOrderDetails(jobPostDetailReq);

        AppLog.e("URL data: ", "Url: " + call.request().url().toString());

        AppLog.e("URL data: ", "Data : " + jobPostDetailReq.toString());

        call.enqueue(new Callback<OrderDetailResponse>() {
            @Override
            public void onResponse(Call<OrderDetailResponse> call, Response<OrderDetailResponse> response) {

                if (response.code() == 401) {
                    ApiManager.this.callback.onUnauthorized("");
                } else if (response.body() != null)
                    ApiManager.this.callback.onSuccess(109, response.body(), response.code());
                else
                    ApiManager.this.callback.onErrorCode(109, response.code());
            }

            @Override
            public void onFailure(Call<OrderDetailResponse> call, Throwable t) {
                ApiManager.this.callback.onFailure(109, t.toString());
            }
        });
    }

    /**
     * Edits a bid through ApiService.editBid, reported as apiCode 15.
     */
    public void editBid(ApiCallback callback, EditBidReq editBidReq) {
        this.callback = callback;

        ApiService service = RetrofitServiceFactory.createService(buildAuthClient());

        Call<BaseRes> call = service.editBid(editBidReq);

        AppLog.e("URL data: ", "Url: " + call.request().url().toString());

        AppLog.e("URL data: ", "Data : " + editBidReq.toString());

        call.enqueue(new Callback<BaseRes>() {
            @Override
            public void onResponse(Call<BaseRes> call, Response<BaseRes> response) {

                if (response.code() == 401) {
                    ApiManager.this.callback.onUnauthorized("");
                } else if (response.body() != null)
                    ApiManager.this.callback.onSuccess(15, response.body(), response.code());
                else
                    ApiManager.this.callback.onErrorCode(15, response.code());
            }

            @Override
            public void onFailure(Call<BaseRes> call, Throwable t) {
                ApiManager.this.callback.onFailure(15, t.toString());
            }
        });
    }

    /**
     * Lists the caller's posts through ApiService.listMyPosts, reported as apiCode 6.
     */
    public void getPostList(ApiCallback callback, PostListReq postListReq) {
        this.callback = callback;

        ApiService service = RetrofitServiceFactory.createService(buildAuthClient());

        Call<PostListRes> call = service.listMyPosts(postListReq);

        AppLog.e("URL data: ", "Url: " + call.request().url().toString());

        AppLog.e("URL data: ", "Data : " + postListReq);

        call.enqueue(new Callback<PostListRes>() {
            @Override
            public void onResponse(Call<PostListRes> call, Response<PostListRes> response) {

                if (response.code() == 401) {
                    ApiManager.this.callback.onUnauthorized("");
                } else if (response.body() != null)
                    ApiManager.this.callback.onSuccess(6, response.body(), response.code());
                else
                    ApiManager.this.callback.onErrorCode(6, response.code());
            }

            @Override
            public void onFailure(Call<PostListRes> call, Throwable t) {
                ApiManager.this.callback.onFailure(6, t.toString());
            }
        });
    }

    /**
     * Sets the online status, reported as apiCode 45, by passing the user id and the status number
     * as separate arguments to ApiService.updateOnlineStatus; only the user id is logged.
     */
    public void updateUserOnlineStatus(ApiCallback callback, String userId, int status) {
        this.callback = callback;

        ApiService service = RetrofitServiceFactory.createService(buildAuthClient());

        Call<UserOnlineRes> call = service.updateOnlineStatus(userId, status);

        AppLog.e("URL data: ", "Url: " + call.request().url().toString());

        AppLog.e("URL data: ", "Data : " + userId);

        call.enqueue(new Callback<UserOnlineRes>() {
            @Override
            public void onResponse(Call<UserOnlineRes> call, Response<UserOnlineRes> response) {

                if (response.code() == 401) {
                    ApiManager.this.callback.onUnauthorized("");
                } else if (response.body() != null)
                    ApiManager.this.callback.onSuccess(45, response.body(), response.code());
                else
                    ApiManager.this.callback.onErrorCode(45, response.code());
            }

            @Override
            public void onFailure(Call<UserOnlineRes> call, Throwable t) {
                ApiManager.this.callback.onFailure(45, t.toString());
            }
        });
    }

    /**
     * Lists providers by category through ApiService.providerByCategory with the guest client,
     * reported as apiCode 58. The filter, top-list and sub-category methods below use the same
     * code and response type, so a callback cannot tell the four apart.
     */
    public void getPreviewByCategory(ApiCallback callback, PreviewListCategoryReq listReq) {
        this.callback = callback;

        ApiService service = RetrofitServiceFactory.createService(buildGuestClient());

        Call<PreviewListRes> call = service.providerByCategory(listReq);

        AppLog.e("URL data: ", "Url: " + call.request().url().toString());

        AppLog.e("URL data: ", "Data : " + listReq.toString());

        call.enqueue(new Callback<PreviewListRes>() {
            @Override
            public void onResponse(Call<PreviewListRes> call, Response<PreviewListRes> response) {

                if (response.code() == 401) {
                    ApiManager.this.callback.onUnauthorized("");
                } else if (response.body() != null)
                    ApiManager.this.callback.onSuccess(58, response.body(), response.code());
                else
                    ApiManager.this.callback.onErrorCode(58, response.code());
            }

            @Override
            public void onFailure(Call<PreviewListRes> call, Throwable t) {
                ApiManager.this.callback.onFailure(58, t.toString());
            }
        });
    }

    /**
     * Lists providers by filter through ApiService.listProvidersByFilter with the guest client,
     * also reported as apiCode 58.
     */
    public void getPreviewByFilter(ApiCallback callback, PreviewListFilterReq listReq) {
        this.callback = callback;

        ApiService service = RetrofitServiceFactory.createService(buildGuestClient());

        Call<PreviewListRes> call = service.listProvidersByFilter(listReq);

        AppLog.e("URL data: ", "Url: " + call.request().url().toString());

        AppLog.e("URL data: ", "Data : " + listReq.toString());

        call.enqueue(new Callback<PreviewListRes>() {
            @Override
            public void onResponse(Call<PreviewListRes> call, Response<PreviewListRes> response) {

                if (response.code() == 401) {
                    ApiManager.this.callback.onUnauthorized("");
                } else if (response.body() != null)
                    ApiManager.this.callback.onSuccess(58, response.body(), response.code());
                else
                    ApiManager.this.callback.onErrorCode(58, response.code());
            }

            @Override
            public void onFailure(Call<PreviewListRes> call, Throwable t) {
                ApiManager.this.callback.onFailure(58, t.toString());
            }
        });
    }

    /**
     * Fetches the leading essential providers through ApiService.topFiveEssentialProviders with
     * the guest client, also reported as apiCode 58.
     */
    public void getPreviewList(ApiCallback callback, PreviewListReq listReq) {
        this.callback = callback;

        ApiService service = RetrofitServiceFactory.createService(buildGuestClient());

        Call<PreviewListRes> call = service.topFiveEssentialProviders(listReq);

        AppLog.e("URL data: ", "Url: " + call.request().url().toString());

        AppLog.e("URL data: ", "Data : " + listReq.toString());

        call.enqueue(new Callback<PreviewListRes>() {
            @Override
            public void onResponse(Call<PreviewListRes> call, Response<PreviewListRes> response) {

                if (response.code() == 401) {
                    ApiManager.this.callback.onUnauthorized("");
                } else if (response.body() != null)
                    ApiManager.this.callback.onSuccess(58, response.body(), response.code());
                else
                    ApiManager.this.callback.onErrorCode(58, response.code());
            }

            @Override
            public void onFailure(Call<PreviewListRes> call, Throwable t) {
                ApiManager.this.callback.onFailure(58, t.toString());
            }
        });
    }

    /**
     * Lists providers by sub-category through ApiService.listProvidersBySubCategory with the guest
     * client, also reported as apiCode 58.
     */
    public void getPreviewBySubCategory(ApiCallback callback, PreviewListSubCategoryReq listReq) {
        this.callback = callback;

        ApiService service = RetrofitServiceFactory.createService(buildGuestClient());

        Call<PreviewListRes> call = service.listProvidersBySubCategory(listReq);

        AppLog.e("URL data: ", "Url: " + call.request().url().toString());

        AppLog.e("URL data: ", "Data : " + listReq.toString());

        call.enqueue(new Callback<PreviewListRes>() {
            @Override
            public void onResponse(Call<PreviewListRes> call, Response<PreviewListRes> response) {

                if (response.code() == 401) {
                    ApiManager.this.callback.onUnauthorized("");
                } else if (response.body() != null)
                    ApiManager.this.callback.onSuccess(58, response.body(), response.code());
                else
                    ApiManager.this.callback.onErrorCode(58, response.code());
            }

            @Override
            public void onFailure(Call<PreviewListRes> call, Throwable t) {
                ApiManager.this.callback.onFailure(58, t.toString());
            }
        });
    }

    /**
     * Changes the duty status through ApiService.updateDutyStatus, reported as apiCode 89.
     */
    public void updateDutyStatus(ApiCallback callback, UpdateDutyStatusReq req) {
        this.callback = callback;

        ApiService service = RetrofitServiceFactory.createService(buildAuthClient());

        Call<UpdateDutyStatusRes> call = service.updateDutyStatus(req);

        AppLog.e("URL data: ", "Url: " + call.request().url().toString());

        AppLog.e("URL data: ", "Data : " + req.toString());

        call.enqueue(new Callback<UpdateDutyStatusRes>() {
            @Override
            public void onResponse(Call<UpdateDutyStatusRes> call, Response<UpdateDutyStatusRes> response) {

                if (response.code() == 401) {
                    ApiManager.this.callback.onUnauthorized("");
                } else if (response.body() != null)
                    ApiManager.this.callback.onSuccess(89, response.body(), response.code());
                else
                    ApiManager.this.callback.onErrorCode(89, response.code());
            }

            @Override
            public void onFailure(Call<UpdateDutyStatusRes> call, Throwable t) {
                ApiManager.this.callback.onFailure(89, t.toString());
            }
        });
    }

    /**
     * Fetches profile details through ApiService.getProfileDetails, reported as apiCode 43.
     */
    public void getProfileDetail(ApiCallback callback, ProfileDetailReq profileDetailReq) {
        this.callback = callback;

        ApiService service = RetrofitServiceFactory.createService(buildAuthClient());

        Call<ProfileDetailRes> call = service.getProfileDetails(profileDetailReq);

        AppLog.e("URL data: ", "Url: " + call.request().url().toString());

        AppLog.e("URL data: ", "Data : " + profileDetailReq.toString());

        call.enqueue(new Callback<ProfileDetailRes>() {
            @Override
            public void onResponse(Call<ProfileDetailRes> call, Response<ProfileDetailRes> response) {

                if (response.code() == 401) {
                    ApiManager.this.callback.onUnauthorized("");
                } else if (response.body() != null)
                    ApiManager.this.callback.onSuccess(43, response.body(), response.code());
                else
                    ApiManager.this.callback.onErrorCode(43, response.code());
            }

            @Override
            public void onFailure(Call<ProfileDetailRes> call, Throwable t) {
                ApiManager.this.callback.onFailure(43, t.toString());
            }
        });
    }

    /**
     * Fetches broadcast plans for a bare user id string, reported as apiCode 100. Success is
     * decided by status 200 alone and the body is passed to onSuccess as it is, so a 201 reply
     * goes to onErrorCode(100, 201).
     */
    public void getBroadcastPlans(ApiCallback callback, String userId) {
        this.callback = callback;

        ApiService service = RetrofitServiceFactory.createService(buildAuthClient());

        Call<BroadcastPlanModel.BroadcastRes> call = service.getBroadcastPlans(userId);

        AppLog.e("URL data: ", "Url: " + call.request().url().toString());

        call.enqueue(new Callback<BroadcastPlanModel.BroadcastRes>() {
            @Override
            public void onResponse(Call<BroadcastPlanModel.BroadcastRes> call, Response<BroadcastPlanModel.BroadcastRes> response) {

                if (response.code() == 401) {
                    ApiManager.this.callback.onUnauthorized("");
                } else if (response.code() == 200)
                    ApiManager.this.callback.onSuccess(100, response.body(), response.code());
                else
                    ApiManager.this.callback.onErrorCode(100, response.code());
            }

            @Override
            public void onFailure(Call<BroadcastPlanModel.BroadcastRes> call, Throwable t) {
                ApiManager.this.callback.onFailure(100, t.toString());
            }
        });
    }

    // the calls below go to the service at the given base URL
    public void getCategorySubscriptions(ApiCallback callback, String userId, String baseUrl) {
        // Fetches category subscriptions from the service at baseUrl, reported as apiCode 81.
        // There is no 401 branch, so every non-2xx reply goes to onErrorCode.
        this.callback = callback;

        // createServiceWithUrl points the ApiService at the caller's base URL while keeping the
        // keyed client, so the stored key is sent to that host too.
        ApiService service = RetrofitServiceFactory.createServiceWithUrl(buildAuthClient(), baseUrl);

        Call<AddCategorySubscriptionRes> call = service.getCategorySubscription(userId);

        AppLog.e("URL data: ", "Url: " + call.request().url().toString());

        call.enqueue(new Callback<AddCategorySubscriptionRes>() {
            @Override
            public void onResponse(Call<AddCategorySubscriptionRes> call, Response<AddCategorySubscriptionRes> response) {

                if (response.body() != null) {
                    AppLog.e("RetroManager", "response");
                    ApiManager.this.callback.onSuccess(81, response.body(), response.code());
                } else
                    ApiManager.this.callback.onErrorCode(81, response.code());
            }

            @Override
            public void onFailure(Call<AddCategorySubscriptionRes> call, Throwable t) {
                ApiManager.this.callback.onFailure(81, t.toString());
            }
        });
    }

    /**
     * Adds a category subscription at baseUrl, reported as apiCode 82. The reply is read as a raw
     * ResponseBody and never parsed; a non-null body counts as success, and a fixed text is
     * reported in place of any server message.
     */
    public void addCategorySubscription(ApiCallback callback, AddCategorySubscription subscription, String baseUrl) {
        this.callback = callback;

        ApiService service = RetrofitServiceFactory.createServiceWithUrl(buildAuthClient(), baseUrl);

        Call<ResponseBody> call = service.addCategorySubscription(subscription);

        AppLog.e("URL data: ", "Url: " + call.request().url().toString());

        AppLog.e("URL data: ", "Data : " + subscription.toString());

        call.enqueue(new Callback<ResponseBody>() {
            @Override
            public void onResponse(Call<ResponseBody> call, Response<ResponseBody> response) {

                if (response.code() == 401) {
                    ApiManager.this.callback.onUnauthorized("");
                } else if (response.body() != null)
                    ApiManager.this.callback.onSuccessWithMessage(82, "Subscription Added", response.code());
                else
                    ApiManager.this.callback.onErrorCode(82, response.code());
            }

            @Override
            public void onFailure(Call<ResponseBody> call, Throwable t) {
                ApiManager.this.callback.onFailure(82, t.toString());
            }
        });
    }

    /**
     * Records a category subscription event at baseUrl, reported as apiCode 83. Only status 200
     * counts as success and the body is not read at all, so a 201 reply goes to onErrorCode(83,
     * 201).
     */
    public void addCategorySubscriptionEvent(ApiCallback callback, AddCategorySubscription subscription, String baseUrl) {
        this.callback = callback;

        ApiService service = RetrofitServiceFactory.createServiceWithUrl(buildAuthClient(), baseUrl);

        Call<ResponseBody> call = service.addCategoryEvent(subscription);

        AppLog.e("URL data: ", "Url: " + call.request().url().toString());

        AppLog.e("URL data: ", "Data : " + subscription.toString());

        call.enqueue(new Callback<ResponseBody>() {
            @Override
            public void onResponse(Call<ResponseBody> call, Response<ResponseBody> response) {

                if (response.code() == 401) {
                    ApiManager.this.callback.onUnauthorized("");
                } else if (response.code() == 200)
                    ApiManager.this.callback.onSuccessWithMessage(83, "add event occured", response.code());
                else
                    ApiManager.this.callback.onErrorCode(83, response.code());
            }

            @Override
            public void onFailure(Call<ResponseBody> call, Throwable t) {
                ApiManager.this.callback.onFailure(83, t.toString());
            }
        });
    }

    /**
     * Records the removal event at baseUrl, reported as apiCode 84, with the same 200-only rule
     * and a fixed message text.
     */
    public void removeCategorySubscriptionEvent(ApiCallback callback, AddCategorySubscription subscription, String baseUrl) {
        this.callback = callback;

        ApiService service = RetrofitServiceFactory.createServiceWithUrl(buildAuthClient(), baseUrl);

        Call<ResponseBody> call = service.removeCategoryEvent(subscription);

        AppLog.e("URL data: ", "Url: " + call.request().url().toString());

        AppLog.e("URL data: ", "Data : " + subscription.toString());

        call.enqueue(new Callback<ResponseBody>() {
            @Override
            public void onResponse(Call<ResponseBody> call, Response<ResponseBody> response) {

                if (response.code() == 401) {
                    ApiManager.this.callback.onUnauthorized("");
                } else if (response.code() == 200)
                    ApiManager.this.callback.onSuccessWithMessage(84, "remove event occured", response.code());
                else
                    ApiManager.this.callback.onErrorCode(84, response.code());
            }

            @Override
            public void onFailure(Call<ResponseBody> call, Throwable t) {
                ApiManager.this.callback.onFailure(84, t.toString());
            }
        });
    }

    /**
     * Replaces a user's subscription list at baseUrl, sending the user id and the whole list to
     * ApiService.updateCategorySubscription, reported as apiCode 82 with the fixed text
     * Subscription Updated.
     */
    public void updateCategorySubscriptions(ApiCallback callback, String userId, ArrayList<Subscription> subscriptions, String baseUrl) {
        this.callback = callback;

        ApiService service = RetrofitServiceFactory.createServiceWithUrl(buildAuthClient(), baseUrl);

        Call<ResponseBody> call = service.updateCategorySubscription(userId, subscriptions);

        AppLog.e("URL data: ", "Url: " + call.request().url().toString());

        AppLog.e("URL data: ", "Data : " + subscriptions.toString());

        call.enqueue(new Callback<ResponseBody>() {
            @Override
            public void onResponse(Call<ResponseBody> call, Response<ResponseBody> response) {

                if (response.code() == 401) {
                    ApiManager.this.callback.onUnauthorized("");
                } else if (response.body() != null)
                    ApiManager.this.callback.onSuccessWithMessage(82, "Subscription Updated", response.code());
                else
                    ApiManager.this.callback.onErrorCode(82, response.code());
            }

            @Override
            public void onFailure(Call<ResponseBody> call, Throwable t) {
                ApiManager.this.callback.onFailure(82, t.toString());
            }
        });
    }

    /**
     * Sends a new mobile number for an id to the service at baseUrl, reported as apiCode 85;
     * status 200 alone counts as success.
     */
    public void updateMobileNumber(ApiCallback callback, String id, String mobileNumber, String baseUrl) {
        this.callback = callback;

        ApiService service = RetrofitServiceFactory.createServiceWithUrl(buildAuthClient(), baseUrl);

        Call<ResponseBody> call = service.updateUserMobile(id, mobileNumber);

        AppLog.e("URL data: ", "Url: " + call.request().url().toString());

        call.enqueue(new Callback<ResponseBody>() {
            @Override
            public void onResponse(Call<ResponseBody> call, Response<ResponseBody> response) {

                if (response.code() == 401) {
                    ApiManager.this.callback.onUnauthorized("");
                } else if (response.code() == 200)
                    ApiManager.this.callback.onSuccessWithMessage(85, "mobile number updated", response.code());
                else
                    ApiManager.this.callback.onErrorCode(85, response.code());
            }

            @Override
            public void onFailure(Call<ResponseBody> call, Throwable t) {
                ApiManager.this.callback.onFailure(85, t.toString());
            }
        });
    }

    /**
     * Sends latitude and longitude strings for an id to the service at baseUrl, reported as
     * apiCode 86; status 200 alone counts as success.
     */
    public void updateLocation(ApiCallback callback, String id, String latitude, String longitude, String baseUrl) {
        this.callback = callback;

        ApiService service = RetrofitServiceFactory.createServiceWithUrl(buildAuthClient(), baseUrl);

        Call<ResponseBody> call = service.updateUserLocation(id, latitude, longitude);

        AppLog.e("URL data: ", "Url: " + call.request().url().toString());

        call.enqueue(new Callback<ResponseBody>() {
            @Override
            public void onResponse(Call<ResponseBody> call, Response<ResponseBody> response) {

                if (response.code() == 401) {
                    ApiManager.this.callback.onUnauthorized("");
                } else if (response.code() == 200)
                    ApiManager.this.callback.onSuccessWithMessage(86, "location updated", response.code());
                else
                    ApiManager.this.callback.onErrorCode(86, response.code());
            }

            @Override
            public void onFailure(Call<ResponseBody> call, Throwable t) {
                ApiManager.this.callback.onFailure(86, t.toString());
            }
        });
    }

    /**
     * Sends an announcement notice for an id through ApiService.notifyAnnouncement at baseUrl,
     * reported as apiCode 88 with a fixed success text.
     */
    public void sendBroadcastNotice(ApiCallback callback, String id, String baseUrl) {
        this.callback = callback;

        ApiService service = RetrofitServiceFactory.createServiceWithUrl(buildAuthClient(), baseUrl);

        Call<ResponseBody> call = service.notifyAnnouncement(id);

        AppLog.e("URL data: ", "Url: " + call.request().url().toString());

        call.enqueue(new Callback<ResponseBody>() {
            @Override
            public void onResponse(Call<ResponseBody> call, Response<ResponseBody> response) {

                if (response.code() == 401) {
                    ApiManager.this.callback.onUnauthorized("");
                } else if (response.code() == 200)
                    ApiManager.this.callback.onSuccessWithMessage(88, "Broadcast Sent Successfully", response.code());
                else
                    ApiManager.this.callback.onErrorCode(88, response.code());
            }

            @Override
            public void onFailure(Call<ResponseBody> call, Throwable t) {
                ApiManager.this.callback.onFailure(88, t.toString());
            }
        });
    }

    /**
     * Sends an add-follower request to the service at baseUrl, reported as apiCode 94, and passes
     * back the raw reply text.
     */
    public void createItem(ApiCallback callback, String id, String value, String baseUrl) {
        this.callback = callback;
        // With a null or empty baseUrl or an empty id nothing is sent and no callback method is
        // called, although the callback field has already been replaced.
        if (baseUrl != null && !baseUrl.equalsIgnoreCase("") && !id.equalsIgnoreCase("")) {
            ApiService service = RetrofitServiceFactory.createServiceWithUrl(buildAuthClient(), baseUrl);

            // value is passed twice, filling two parameters of ApiService.addFollower with the same
            // string.
            Call<ResponseBody> call = service.addFollower(id, value, value);

            AppLog.e("URL data: ", "Url: " + call.request().url().toString());

            AppLog.e("URL data: ", "Data : " + call.toString());

            call.enqueue(new Callback<ResponseBody>() {
                @Override
                public void onResponse(Call<ResponseBody> call, Response<ResponseBody> response) {

                    if (response.code() == 401) {
                        ApiManager.this.callback.onUnauthorized("");
                    } else if (response.code() == 201) {
                        try {
                            // string() reads the whole raw body as text and hands it on unparsed.
                            // A response body can be read only once, so nothing may consume it
                            // before this line, and an IOException while reading is reported as
                            // onFailure(94, ...) instead.
                            ApiManager.this.callback.onSuccessWithMessage(94, response.body().string(), response.code());
                        } catch (IOException e) {
                            e.printStackTrace();
                            ApiManager.this.callback.onFailure(94, e.toString());
                        }
                    } else
                        ApiManager.this.callback.onErrorCode(94, response.code());
                }

                @Override
                public void onFailure(Call<ResponseBody> call, Throwable t) {
                    ApiManager.this.callback.onFailure(94, t.toString());
                }
            });
        }
    }

    /**
     * Sends a remove-follower request through ApiService.removeFollower at baseUrl, reported as
     * apiCode 95, with value passed twice as in createItem and the same guard: nothing happens
     * unless baseUrl and id are both non-empty.
     */
    public void updateItem(ApiCallback callback, String id, String value, String baseUrl) {
        this.callback = callback;
        if (baseUrl != null && !baseUrl.equalsIgnoreCase("") && !id.equalsIgnoreCase("")) {
            ApiService service = RetrofitServiceFactory.createServiceWithUrl(buildAuthClient(), baseUrl);

            Call<ResponseBody> call = service.removeFollower(id, value, value);

            AppLog.e("URL data: ", "Url: " + call.request().url().toString());

            AppLog.e("URL data: ", "Data : " + call.toString());

            call.enqueue(new Callback<ResponseBody>() {
                @Override
                public void onResponse(Call<ResponseBody> call, Response<ResponseBody> response) {

                    if (response.code() == 401) {
                        ApiManager.this.callback.onUnauthorized("");
                    } else if (response.code() == 200) {
                        try {
                            // On status 200 the raw body text is passed on; a read error becomes
                            // onFailure(95, ...).
                            ApiManager.this.callback.onSuccessWithMessage(95, response.body().string(), response.code());
                        } catch (IOException e) {
                            e.printStackTrace();
                            ApiManager.this.callback.onFailure(95, e.toString());
                        }
                    } else
                        ApiManager.this.callback.onErrorCode(95, response.code());
                }

                @Override
                public void onFailure(Call<ResponseBody> call, Throwable t) {
                    ApiManager.this.callback.onFailure(95, t.toString());
                }
            });
        }
    }

    /**
     * Checks a follower relation through ApiService.checkFollower at baseUrl, reported as apiCode
     * 96. Unlike createItem and updateItem, value is passed once, and the same non-empty guard
     * applies.
     */
    public void queryItem(ApiCallback callback, String id, String value, String baseUrl) {
        this.callback = callback;
        if (baseUrl != null && !baseUrl.equalsIgnoreCase("") && !id.equalsIgnoreCase("")) {
            ApiService service = RetrofitServiceFactory.createServiceWithUrl(buildAuthClient(), baseUrl);

            Call<ResponseBody> call = service.checkFollower(id, value);

            AppLog.e("URL data: ", "Url: " + call.request().url().toString());

            AppLog.e("URL data: ", "Data : " + call.toString());

            call.enqueue(new Callback<ResponseBody>() {
                @Override
                public void onResponse(Call<ResponseBody> call, Response<ResponseBody> response) {

                    if (response.code() == 401) {
                        ApiManager.this.callback.onUnauthorized("");
                    } else if (response.code() == 200) {
                        try {
                            // On status 200 the raw body text is passed on; a read error becomes
                            // onFailure(96, ...).
                            ApiManager.this.callback.onSuccessWithMessage(96, response.body().string(), response.code());
                        } catch (IOException e) {
                            e.printStackTrace();
                            ApiManager.this.callback.onFailure(96, e.toString());
                        }
                    } else
                        ApiManager.this.callback.onErrorCode(96, response.code());
                }

                @Override
                public void onFailure(Call<ResponseBody> call, Throwable t) {
                    ApiManager.this.callback.onFailure(96, t.toString());
                }
            });
        }
    }

    /**
     * Posts an arbitrary JsonElement to ApiService.getFollowerCounts at baseUrl, reported as
     * apiCode 97. Only baseUrl is checked; a null or empty base URL means nothing is sent and no
     * callback is called.
     */
    public void postJson(ApiCallback callback, JsonElement body, String baseUrl) {
        this.callback = callback;
        if (baseUrl != null && !baseUrl.equalsIgnoreCase("")) {
            ApiService service = RetrofitServiceFactory.createServiceWithUrl(buildAuthClient(), baseUrl);

            Call<ResponseBody> call = service.getFollowerCounts(body);

            AppLog.e("URL data: ", "Url: " + call.request().url().toString());

            AppLog.e("URL data: ", "Data : " + call.toString());

            call.enqueue(new Callback<ResponseBody>() {
                @Override
                public void onResponse(Call<ResponseBody> call, Response<ResponseBody> response) {

                    if (response.code() == 401) {
                        ApiManager.this.callback.onUnauthorized("");
                    } else if (response.code() == 200) {
                        try {
                            // On status 200 the raw body text is passed on unparsed, for the
                            // caller to read as JSON; a read error becomes onFailure(97, ...).
                            ApiManager.this.callback.onSuccessWithMessage(97, response.body().string(), response.code());
                        } catch (IOException e) {
                            e.printStackTrace();
                            ApiManager.this.callback.onFailure(97, e.toString());
                        }
                    } else
                        ApiManager.this.callback.onErrorCode(97, response.code());
                }

                @Override
                public void onFailure(Call<ResponseBody> call, Throwable t) {
                    ApiManager.this.callback.onFailure(97, t.toString());
                }
            });
        }
    }

    /**
     * Receives every result produced in this class. apiCode names the ApiManager operation, as
     * given for each method above, and responseCode is the HTTP status; a single implementation
     * usually switches on apiCode because several operations can share one instance.
     */
    public interface ApiCallback {
        /**
         * Used where only text is handed back: the server's msg field in the broadcast, treasure,
         * trip, charge and driver-feedback calls, a fixed text chosen in this class for the calls
         * at a caller-supplied base URL, or the raw body string in createItem, updateItem,
         * queryItem and postJson.
         */
        void onSuccessWithMessage(int apiCode, String message, int responseCode);

        /**
         * Called with the HTTP status when the server answered but there was no parsed body or the
         * status was not the one the method accepts, for example onErrorCode(35, 500) from
         * getProviderJobs.
         */
        void onErrorCode(int apiCode, int responseCode);

        /**
         * Receives the parsed body typed as BaseRes, so every response type passed here must
         * extend BaseRes for this class to compile, and the receiver needs apiCode to know which
         * subtype it holds, for example ReviewRes for 31, 48 and 53.
         */
        void onSuccess(int apiCode, BaseRes response, int responseCode);

        /**
         * Every call in this class passes an empty string, so the message carries nothing; the
         * call itself is the signal that the server answered 401.
         */
        void onUnauthorized(String message);

        /**
         * Called when no HTTP response was obtained, or in the raw-body calls when reading the
         * body failed. error is t.toString() in most methods but t.getMessage() in signUpUser,
         * signUpWithCategories and updateUserProfile, where it can be null.
         */
        void onFailure(int apiCode, String error);
    }
}
