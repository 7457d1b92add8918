/*
 * Groups the app's fixed values into nested holder classes: payment, login and role settings at
 * the top level, then API request codes, key strings, stored-preference keys, notification type
 * strings and screen identifiers. Nothing here holds state or runs logic. Every member is a public
 * static final constant, read through the class path, as in Constants.API.LOGIN or
 * Constants.Preference.USER_ID. Int and String constants with literal initializers are
 * compile-time constants, so Java copies their values into each class that uses them, and changing
 * one means recompiling those callers too.
 */
package com.gallarex.utils;

public class Constants {
    public static final String PAYTM_MID = "YOUR_PAYTM_MID";
    public static final String PAYTM_WEBSITE = "DEFAULT";
    /**
     * The value ends with an ORDER_ID query parameter that has no value, so the string is complete
     * only after an order id is appended to it.
     */
    public static final String PAYTM_CALLBACK = "https://securegw.paytm.in/theia/paytmCallback?ORDER_ID=";
    public static final int AD_MINIMUM_DURATION = 120;
    /**
     * Login types are 1, 2 and 3, and the CUSTOMER and PROVIDER role codes below also use 1 and 2,
     * so a bare int does not show which set it came from.
     */
    public static final int LOGIN_TYPE_NORMAL=1,
            LOGIN_TYPE_FB=2,LOGIN_TYPE_GOOGLE=3;

    public static final String DEVICE_TYPE="Android";
    public static final int PROVIDER_UNLOCK_CHARGE=25;
    public static final int PROVIDER=2,CUSTOMER=1,MAX_PROVIDER_FORMORE=5;

    /**
     * PERMISSION and the other inner classes declared without static can still hold these fields
     * because they are compile-time constants, and they are read through the class name without
     * creating any instance.
     */
    public class PERMISSION{
        /**
         * The value 92 is also used by API.SUBSCRIPTION_LIST; only the enclosing class tells the
         * two apart.
         */
        public static final int PERMISSION_LOCATION=92;
    }

    /**
     * ACCEPT is 1, the same number as LOGIN_TYPE_NORMAL, CUSTOMER and API.SIGN_UP_CUSTOMER, so the
     * meaning comes from the holder class, not the value.
     */
    public class POST{
        public static final int ACCEPT=1;
    }

    /**
     * Every value in API is distinct. The values run from 1 to 117 with 60 unassigned, and the 61
     * to 66 group is declared out of numeric order, so scan the whole list before giving a new
     * request a number.
     */
    public class API{

        // request codes identifying each API call
        public static final int   SIGN_UP_CUSTOMER = 1,
                VERIFY_USER=2,  LOGIN = 3,  CATEGORY_LIST = 4,  POST_SERVICE = 5,
       POST_LIST = 6,CANCEL_POST_REQUEST = 7,  PROVIDER_DETAIL = 8,  ADD_PROVIDER = 9,  PROVIDER_JOB_LIST = 10,
       PROVIDER_MY_LIST = 11,  PROVIDER_BID_LIST = 12,  JOB_DETAIL = 13,  ADD_BID = 14,  EDIT_BID = 15,  GET_BID = 16,
       GET_USER_BID_LIST = 17,  GET_USER_BID = 18,  ACCEPT_BID = 19,  GET_POST_DETAIL = 20,  APPLY_PROMOCODE = 21,
       PAY_NOW = 22,  INVOICE_DETAIL = 23,  LOGOUT = 24,  SEND_FEEDBACK = 25,  UPDATE_PROFILE = 26,  GET_WALLET = 27,
       GET_CHAT_DETAIL = 28,  SEND_MSG = 29,  GET_USER_CHAT_LIST = 30,  GET_REVIEW_LIST = 31,  GET_PROVIDER_CHAT_LIST = 32,
       POST_SERVICE_EDIT = 33,  DELETE_UPLOADED_IMAGE = 34,  PROVIDER_HISTORY_LIST = 35,  SEND_FEEDBACK_PROVIDER = 36,
       GET_PROVIDER_DASHBOARD = 37,CONTACT_US = 38,  EDIT_PROVIDER = 39,  ADD_FAVOURITE = 40,  FAVOURITE_LIST = 41,
       GET_PROVIDER_DASHBOARD_MONTHLY = 42,  PROFILE_DETAILS = 43,  PROVIDER_SETTING = 44,  SEND_USER_STATUS = 45,
       UPDATE_ADDRESS = 46,  NOTIFICATION_LIST = 47,  GET_USER_REVIEW_LIST = 48,  EDIT_BID_REPLY = 49,  FORGOT_PASSWORD = 50,
       RESET_PASSWORD = 51,UPDATE_PASSWORD = 52,  GET_MY_REVIEW_LIST = 53,  GET_PROVIDER_LIST = 54,  UNLOCK_PROVIDER = 55,
       GETALLPROMOCODES = 56,RESENDOTP = 57,  GET_PREVIEW_LIST = 58,  PREVIEW_CATEGORY_LIST = 59,
        CHECK_PROVIDER_EXIST = 62,LOGOUTNDELETE = 64,SIGN_UP_PROVIDER=61,SUBSCRIBER_USER=63,
        CHECK_USER_EXIST = 65,RESENDOTP_USER_EXIST=66,VISIT_PROVIDER=67,MYAD_LIST=68,ADD_AD=69,GET_AD=70,VIEW_AD=71,
                DELETE_AD=72,AD_LIST=73,EDIT_AD=74,PAY_AD=75,WINNER_NOTIFICATIONS=76,
        ALL_NOTIFICATIONS=77,VERIFY_PROFILE=78,

        CREATE_ORDER_RAZOR=79,BUSINESS_CATEGORY_LIST=80,CATEGORY_SUBSCRIPTION=81,
        ADD_CATEGORY_SUBSCRIPTION=82,ADD_EVENT_OCCURED=83,REMOVE_EVENT_OCCURED=84,
        UPDATE_MOBILE_NUMBER=85,UPDATE_LAT_LON=86,ADD_LOGDELETED=87,NOTIFY_USERS=88,
        UPDATE_DUTYSTATUS=89,WITHDRAW_MONEY=90,UPDATE_WHATSAPPSTATUS=91,
            SUBSCRIPTION_LIST=92,SUBSCRIBE_API=93,ADD_FOLLOWER_API=94,REMOVE_FOLLOWER_API=95,CHECK_FOLLOWER_API=96,
                GET_FOLLOWERCOUNT_ALL_API=97,API_CANCELBID=98,API_NOTINTERESTED=99,

                API_BROADCAST_PLAN=100,API_SEND_BROADCAST=101,API_BROADCAST_LIST=102,API_UPDATE_BROADCAST=103,
                API_BROADCAST_PAYOUT=104,API_TREASURE_LIST=105,API_VIEW_TREASURE=106,API_BROADCAST_ALERT=107,
                API_PROVIDER_BY_BROADCAST=108;
        /**
         * These separate declarations continue the same sequence from 109 to 117 and share the
         * uniqueness rule of the codes above.
         */
        public static final int API_JOBPOSTDETAIL = 109,
                API_DRIVER_FEEDBACK = 110, API_PROVIDERPAYMENT = 111, API_DELIVERY_CHARGE = 112;
        public static final int API_PLACE_DELIVERY_ORDER = 113, API_WEIGHT_LIST = 114, API_HOT_OFFERS = 115;
        public static final int API_QUIRES = 116;
        public static final int API_LOCAL_JOBS = 117;
    }

    /**
     * All members are String keys except KEY_RESULT_ADDRESS, which is an int.
     */
    public class KEYS{

        public static final String KEY_BUNDLE_LOCATION="location";
        public static final String KEY_TRANSACTIONID = "keys_transID";
        public static final String KEY_AMOUNT = "keys_amount";
        public static final String KEY_BUNDLE_PAYTYPE = "payment_type";
        public static final String KEY_BUNDLE_ADDRESS ="bundleaddress";
        public static final String KEY_BUNDLE_POSTAL ="bundleaddresspostal";
        public static final String KEY_BUNDLE_LATITUDE ="key_latitude";
        public static final String KEY_BUNDLE_LONGITUDE ="key_longitude";
        public static final String KEY_BUNDLE_FLOOR ="bundleaddressfloor";
        public static final int KEY_RESULT_ADDRESS = 123;

        public static final String KEY_DESC="keys_description";
        /**
         * The stored text is "keys_phonoe", spelled as it stands, so code that retypes the literal
         * instead of using this constant will not match values written under it.
         */
        public static final String KEY_PHONE="keys_phonoe";
        public static final String KEY_PROVIDERID="keys_providerid";
        public static final String KEY_SUBSCRIPTIONID="keys_subscriptionid";
        public static final String KEY_PROVIDERNAME="keys_providername";

    }

    /**
     * The string values identify entries, not the field names, and several differ from their names
     * (IS_PROVIDER is "User_is_provider", USER_ADDRESS_JSON is "USER_ADDRESS"). If any of these
     * values is changed, entries written under the old string can no longer be found through the
     * constant.
     */
    public static class Preference {

        public static final String Name = "Name";
        public static final String Email = "Email";
        public static final String Phone = "Phone";
        public static final String IS_LOGIN = "IS_LOGIN";
        public static final String IS_VERIFIED = "IS_VERIFIED";
        public static final String USER_ID = "USER_ID";
        public static final String API_KEY = "API_KEY";
        public static final String IS_PROVIDER = "User_is_provider";
        public static final String REFER_CODE = "User_Refer_code";
        public static final String DOB = "User_Date_Of_birth";
        public static final String VISITORS = "Visitors";
        public static final String PROFILE_IMAGEPATH = "User_Profile_ImagePath";
        public static final String PREFERRED_LOGIN = "PREFERRED_LOGIN";
        public static final String PROFILE_IMAGE = "User_Profile_Image";
        public static final String PROFILE_PAYMENT_PIC = "User_Payment_Pic";
        public static final String IMEI = "IMEI";
        public static final String NOTIFICATION_COUNT = "notification_count";
        public static final String REFERENCE_REFER_CODE = "REFERENCE_REFER_CODE";
        public static final String SERVICE_CATEGORY_JSON = "SERVICE_CATEGORY_JSON";
        public static final String SELECTED_CATEGORY_JSON = "SELECTED_CATEGORY_JSON";
        public static final String PRICE = "price";
        public static final String PREFERRED_TIME = "PREFERRED_TIME";

        public static final String WINNERSHOWN = "winner_shown";
        public static final String TERMS_APPROVED = "isuseragreedterms";
        public static final String FCM_TOKEN = "FCM_TOKEN";
        public static final String IS_EMAIL_VERIFIED = "IS_EMAIL_VERIFIED";
        public static final String REFRESH_ORDER = "REFRESH_ORDER";
        public static final String SELECTED_PREFERRED_LOGIN = "SELECTED_PREFERRED_LOGIN";
        public static final String PROVIDER_SELECTED_CAT = "provider_selected_category";
        public static final String USER_ADDRESS_JSON = "USER_ADDRESS";
        public static final String CURRENT_LAT = "current_lat";
        public static final String CURRENT_LON = "current_lon";
        public static final String PROVIDER_CAT = "provider_category";
        public static final String ABOUT_BUSINESS = "about_business";
        public static final String LOGIN_OTP = "login_otp";
        public static final String IS_MUTE = "mute_notification";
        public static final String JAVA_SERVER_URL = "javaserverurl";
        public static final String UPI_ID = "UPI_ID";
        public static final String IS_PROVIDER_VERIFIED = "is_provider_verified";
        public static final String CHAT_COUNT="chat_count";
    }

    /**
     * Apart from TYPE, each member is a distinct type string in mixed casing, such as "Accepted",
     * "Accept_Bid" and "new_ad". Java String.equals is case-sensitive, so any comparison against
     * these must match the text exactly.
     */
    public class NOTIFICATION{
        public static final String TYPE="Notification_Type";
        public static final String PAYMENT="Payment";
        public static final String APPLY_BID_REJECT="Reject_Bid";
        public static final String ACCEPT_BID_USER="Accepted";
        public static final String REJECT_BID="Rejected";
        public static final String PROVIDER_EDIT_BID="Edit_Bid";
        public static final String PROVIDER_EDIT_BID_ACCEPT="Edit_Bid_Price";
        public static final String ACCEPT_BID="Accept_Bid";
        public static final String FEEDBACK="Feedback";
        public static final String AD_NEW="new_ad";
        public static final String AD_APPROVED="my_ad";
        public static final String DEACTIVE="Deactive";
        public static final String APPROVE="Approve";
        public static final String DISAPPROVE="Disapprove";
        public static final String ADD_BID="Add_Bid";
        public static final String NEW_POST="Post_Request";
        /**
         * The name keeps its lowercase l, so references must use CANCEl_REQUEST exactly as
         * declared.
         */
        public static final String CANCEl_REQUEST="Cancel_Request";
        public static final String CHATTING="Chatting";
        public static final String ADMIN="Admin";

    }

    /**
     * Screen identifiers run from 1 to 12 with no repeats, and CHNAGE_PASSWORD is referenced by
     * that exact spelling.
     */
    public static class Fragments {
        public static final int LOGIN = 1;
        public static final int REGISTER = 2;
        public static final int FORGOT_PASS = 3;
        public static final int PRO_ALL_JOBS = 4;
        public static final int PRO_DASHBOARD = 5;
        public  static final int PRO_CHAT=6;
        public static final int PRO_CHAT_DETAIL=7;
        public static final int RESET_PASSWORD=8;
        public static final int CHNAGE_PASSWORD=9;
        public static final int SELECT_CATEGORIES=10;
        public static final int PROVIDER_THANKS=11;

        /**
         * SIGNUP_OPTIONS follows PROVIDER_THANKS at 11, so the next free identifier is 13.
         */
        public static final int SIGNUP_OPTIONS = 12;
    }

}
