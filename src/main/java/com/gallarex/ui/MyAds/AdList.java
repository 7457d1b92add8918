/*
 * Hosts the ad list fragment and shows a full-screen dialog for a chosen ad. The dialog has
 * images, an optional video, contact actions and a phone-entry form. showAd fills the shared
 * dialog fields, resets viewedFlags and waitingOver, and starts a 120-second countdown. The
 * dialog's submit area is gated on two things: the countdown finishing and the user tapping every
 * thumbnail. Both of these events call checkIfWaitingOver, which hides the waiting views and shows
 * the submit area once both hold. A valid phone number is then handed to the fragment through
 * submitEntry.
 */
package com.gallarex.ui.MyAds;

import android.app.Dialog;
import android.content.Intent;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.net.Uri;
import android.os.Build;
import android.os.Bundle;
import android.os.CountDownTimer;
import android.text.TextUtils;
import android.util.Log;
import android.util.Patterns;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.widget.Button;
import android.widget.EditText;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;
import android.widget.Toast;

import androidx.fragment.app.FragmentTransaction;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.devbrackets.android.exomedia.listener.OnCompletionListener;
import com.devbrackets.android.exomedia.ui.widget.VideoView;
import com.squareup.picasso.Picasso;
import com.gallarex.R;
import com.gallarex.models.myads.AdListRes;
import com.gallarex.ui.BaseActivity;
import com.gallarex.ui.preview.PreviewImageAdapter;

import douglasspgyn.com.github.circularcountdown.CircularCountdown;

import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Date;

public class AdList extends BaseActivity {

    /**
     * Holds the dialog currently shown, or the last one shown. showAd and closeDialog cancel it,
     * and checkIfWaitingOver looks up views inside it.
     */
    Dialog adDialog;
    AdListFragment adListFragment;
    /**
     * Set to true by the countdown's finish callback and reset to false on each showAd; it is one
     * of the two conditions for showing the submit area.
     */
    boolean waitingOver;
    CountDownTimer countDownTimer;
    /**
     * Holds one flag per ad image, in image order; index 0 starts true and the rest start false,
     * and a thumbnail tap sets its index.
     */
    ArrayList<Boolean> viewedFlags;
    FrameLayout videoViewContainer;
    
    private ImageView adImage;
    private ImageView payPauseImage;
    private ImageView payImage;
    private RecyclerView imagesList;
    private TextView adDescription;
    private TextView nameText;
    private TextView winningPriceText;
    VideoView videoView;
    /**
     * Full image URLs for the ad in the dialog, rebuilt on each showAd; the first entry is the
     * initial main image.
     */
    ArrayList<String>imageUrls=new ArrayList<>();

    

    @Override
    
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_myads);
        setToolbarTitle(getResources().getString(R.string.title_adlist));
        // Builds the fragment after the layout is set, because the transaction targets
        // R.id.fragment inside that layout.
        setupFragment();
    }

    /**
     * Passes the entry to the fragment; if the fragment has not been created yet, the entry is
     * dropped.
     */
    private void submitEntry(String phone,int adId){
        if(this.adListFragment!=null){
            this.adListFragment.viewAd(adId,phone);
        }
    }

    private void setupFragment() {
        this.adListFragment = new AdListFragment ();
        // Hands the activity's intent extras to the fragment unchanged, so it sees whatever the
        // caller of this activity supplied.
        this.adListFragment.setArguments(getIntent().getExtras());
        FragmentTransaction transaction = getSupportFragmentManager().beginTransaction();
        transaction.replace(R.id.fragment, this.adListFragment);
        transaction.commit();
    }


    // The submit area is shown once the countdown has finished and every image has been viewed
    private void checkIfWaitingOver(){
        Log.e("AdList","CheckIfwaitingOver : "+this.waitingOver);
        for(Boolean b:this.viewedFlags){
            Log.e("AdList","boolean : "+b);
        }
        // With the timer done, the waiting label is hidden at once, whether or not images remain
        // unviewed.
        if(this.waitingOver){

            if(this.adDialog!=null) {
                View v=this.adDialog.findViewById(R.id.tv_lblwaiting);
                if(v!=null){
                    v.setVisibility(View.INVISIBLE);
                }

            }
            // noLeft stays true only if every flag is true; an empty list also counts as all
            // viewed.
            boolean noLeft=true;
            for(Boolean item:this.viewedFlags){
                if(!item){
                    noLeft=false;
                    break;
                }
            }
            Log.e("AdList","after loop : "+noLeft);
            if(noLeft){
                Log.e("AdList","In If loop : "+noLeft);
                if(this.adDialog!=null){
                    View waitingView=this.adDialog.findViewById(R.id.ll_waiting);
                    View viewAll =this.adDialog.findViewById(R.id.tv_visitallimage);
                    View submitView=this.adDialog.findViewById(R.id.ll_submit);
                    // The three views are switched together, and only when the waiting container
                    // exists in the current dialog layout.
                    if(waitingView!=null){
                        waitingView.setVisibility(View.INVISIBLE);
                        submitView.setVisibility(View.VISIBLE);
                        viewAll.setVisibility(View.INVISIBLE);
                    }
                }
            }
        }else{
            // Before the timer ends, viewing all images only hides the "visit all" hint; submit
            // stays hidden until the timer finishes and calls back here.
            boolean noLeft=true;
            for(Boolean item:this.viewedFlags){
                if(!item){
                    noLeft=false;
                    break;
                }
            }
            if(noLeft){
                Log.e("AdList","In If loop  2 : "+noLeft);
                if(this.adDialog!=null){
                    View viewAll =this.adDialog.findViewById(R.id.tv_visitallimage);
                    if(viewAll!=null){
                        viewAll.setVisibility(View.INVISIBLE);
                    }
                }
            }
        }

    }



    public void dialPhone(Bundle args){
        final String phone = args.getString("keys_phonoe");
        // The phone in args already starts with the country code string from showAd, and "+" is
        // put before it; for code C and number P the URI is "tel:+CP".
        Uri number = Uri.parse("tel:"+  "+"+phone);
        Intent callIntent = new Intent (Intent.ACTION_DIAL,number);
        // ACTION_DIAL opens the dialer with the number filled in and does not place the call.
        startActivity(callIntent);
    }
    public void shareWhatsApp(Bundle args){
        String phone = args.getString("keys_phonoe");
        // The identifier is the current epoch time in milliseconds, turned into text.
        long currentTime = new Date().getTime();
        String identifier = currentTime + "";

        // hh gives 12-hour hours with no AM/PM field, so a morning time and an evening time can
        // format alike.
        String date=new SimpleDateFormat("dd/MM/yyyy hh:mm:ss.SSS").format(new Date ());
        String text = "Trust order: " + date + " :: " + identifier;

        // The phone and text are appended to the query as they are, without URL encoding.
        Uri number = Uri.parse("https://api.whatsapp.com/send?phone="+  phone + "&text="+text);
        Intent callIntent = new Intent (Intent.ACTION_VIEW,number);
        startActivity(callIntent);
    }

    public void openDirections(Bundle args){
        Log.e("AdList","GetDirection Called");
        // The URI has the form "geo:lat,lng?q=lat,lng" followed by the "name" extra in
        // parentheses, each value read from args.
        Uri gmmIntentUri = Uri.parse("geo:"+ args.getString("key_latitude")+","+ args.getString("key_longitude") +"?q="+ args.getString("key_latitude")+ "," + args.getString("key_longitude")+ "(" + args.getString("name") + ")");
        Intent mapIntent = new Intent(Intent.ACTION_VIEW, gmmIntentUri);
        // Limiting the intent to the maps app package means resolveActivity finds nothing when
        // that app is absent, and then no activity starts.
        mapIntent.setPackage("com.google.android.apps.maps");
        if (mapIntent.resolveActivity(getPackageManager()) != null) {
            startActivity(mapIntent);
        }
    }

    /**
     * Returns true when the trimmed text matches Patterns.PHONE; otherwise it moves focus to the
     * field and returns false, and the caller shows the toast.
     */
    public boolean validatePhone(EditText edtPhone){
        String strNumber = edtPhone.getText().toString().trim();
        if (android.util.Patterns.PHONE.matcher(strNumber).matches()){
            return  true;
        }else{
            if (android.util.Patterns.PHONE.matcher(strNumber).matches()){
                return  true;
            }
        }
        edtPhone.requestFocus();
        return false;
    }

    /**
     * Opens a separate non-cancelable dialog that plays videoURI; only the close control dismisses
     * it, and it pauses playback first.
     */
    private void showVideoDialog(String videoURI){
        final  Dialog videoDialog=new Dialog(this, android.R.style.Theme_Holo_Light_Dialog_NoActionBar_MinWidth);
        videoDialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
        videoDialog.setContentView(R.layout.dialog_videoview);
        videoDialog.setCancelable(false);
        videoDialog.getWindow().setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
        TextView iv_close;
        VideoView videoView;
        final ImageView imgPauseImage;
        iv_close=videoDialog.findViewById(R.id.iv_close);
        videoView=videoDialog.findViewById(R.id.videoView);
        imgPauseImage=videoDialog.findViewById(R.id.imgPayPause);
        // The play/pause toggle below is wired but starts hidden.
        imgPauseImage.setVisibility(View.GONE);
        videoView.requestFocus();
        // When playback ends, the toggle's icon goes back to the play drawable.
        videoView.setOnCompletionListener(new OnCompletionListener() {
            @Override
            public void onCompletion() {
                imgPauseImage.setImageDrawable(getResources().getDrawable(R.drawable.play_button));
            }

        });
        // An empty or null URI leaves the player unstarted instead of parsing a bad URI.
        if(!TextUtils.isEmpty(videoURI)) {
            videoView.setVideoURI(Uri.parse(videoURI));
            videoView.start();
        }
        // The icon shows the action the next tap will take: pause while playing, play while
        // paused.
        imgPauseImage.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (videoView.isPlaying()) {
                    videoView.pause();
                    imgPauseImage.setImageDrawable(getResources().getDrawable(R.drawable.play_button));

                } else {
                    videoView.start();
                    imgPauseImage.setImageDrawable(getResources().getDrawable(R.drawable.pause));
                }
            }
        });
        iv_close.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                videoView.pause();
                imgPauseImage.setImageDrawable(getResources().getDrawable(R.drawable.play_button));
                videoDialog.dismiss();
            }
        });
        videoDialog.show();
    }



    /**
     * Fills a fresh dialog for ad. Image file names are prefixed with baseUrl, and the ad's ID is
     * used when the entry is submitted.
     */
    public void showAd(final AdListRes.MyAd ad, String baseUrl, boolean fromAdList) {
        Log.e("AdList","ShowAD Called "+ad.getAdID());
        // Cleans up before the fields are reassigned: videoView and payPauseImage still point into
        // the old dialog, so pausing here stops its video.
        if(adDialog != null){

            videoView.pause();
            payPauseImage.setImageDrawable(getResources().getDrawable(R.drawable.play_button));
            adDialog.cancel ();
        }
        adDialog = new Dialog(this);
        // API 23 and up uses a layout with a CircularCountdown; older versions use a layout with a
        // text countdown, matched by the two timer branches below.
        if (Build.VERSION.SDK_INT>=23){
            adDialog.setContentView(R.layout.dialog_ad);
        }else {
            adDialog.setContentView(R.layout.dialog_ad_below6);
        }
        this.adImage=adDialog.findViewById(R.id.iv_adImage);
        this.imagesList=adDialog.findViewById(R.id.rv_adImages);
        this.adDescription=adDialog.findViewById(R.id.tvAdDescription);
        this.nameText=adDialog.findViewById(R.id.tvName);
        this.payImage=adDialog.findViewById(R.id.imgPay);
        this.videoViewContainer = adDialog.findViewById(R.id.fl_videoview);
        this.videoView = adDialog.findViewById(R.id.videoView);
        this.payPauseImage =adDialog.findViewById(R.id.imgPayPause);
        this.winningPriceText=adDialog.findViewById(R.id.tv_adwinning);

        // One bundle is shared by the three contact buttons and carries the same keys that
        // dialPhone, shareWhatsApp and openDirections read.
        Bundle args = new Bundle();
        args.putString("keys_phonoe", getString(R.string.country_code)+ad.getPhone());
        args.putString("key_latitude", ad.getLat());
        args.putString("key_longitude", ad.getLng());
        args.putString("name", ad.getName());
        adDialog.findViewById(R.id.iv_direction).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
               openDirections(args);
            }
        });
        adDialog.findViewById(R.id.iv_whatsapp).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                shareWhatsApp(args);
            }
        });
        adDialog.findViewById(R.id.iv_call).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                dialPhone(args);
            }
        });
        // Each name is joined directly to baseUrl; for base B and name x.jpg the URL is Bx.jpg, so
        // baseUrl must end with any needed separator.
        this.imageUrls=new ArrayList<>();
        if(ad.getImageList().length!=0){
            for(String item : ad.getImageList()){
                this.imageUrls.add(baseUrl+item);
            }
        }

        final PreviewImageAdapter adapter=new PreviewImageAdapter(this.imageUrls);
        this.imagesList.setLayoutManager(new LinearLayoutManager(this,LinearLayoutManager.HORIZONTAL, false));
        this.imagesList.setAdapter(adapter);
        this.imagesList.setNestedScrollingEnabled(false);

        this.adImage.setVisibility(View.VISIBLE);
        // With a video URL, the video container replaces the main image and the player is loaded
        // but paused; without one, the first image URL, if any, is loaded.
        if(!TextUtils.isEmpty(ad.getVideourl())){
            this.payImage.setVisibility(View.VISIBLE);
            this.videoView.setVideoURI(Uri.parse(ad.getVideourl()));
            this.videoView.pause();
            payPauseImage.setImageDrawable(getResources().getDrawable(R.drawable.play_button));
            this.videoViewContainer.setVisibility(View.VISIBLE);
            this.adImage.setVisibility(View.GONE);
        }else{
            this.payImage.setVisibility(View.GONE);
            if(!this.imageUrls.isEmpty()){
                Picasso.get().load(this.imageUrls.get(0)).into(this.adImage);
            }
            this.videoViewContainer.setVisibility(View.GONE);
            this.adImage.setVisibility(View.VISIBLE);
        }
        // The play overlay only swaps the main image for the inline video container; it does not
        // start playback.
        this.payImage.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                videoViewContainer.setVisibility(View.VISIBLE);
                adImage.setVisibility(View.GONE);
            }
        });
        // Tapping the play/pause control opens the full video dialog instead of toggling the
        // inline player.
        this.payPauseImage.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                showVideoDialog(ad.getVideourl());
            }
        });


        this.adDescription.setText(ad.getDesc());
        this.nameText.setText(ad.getName());
        this.winningPriceText.setText(ad.getWinningPriceText());

        // The listener reads the viewedFlags field when a thumbnail is tapped, so it sees the list
        // rebuilt below, not one from an earlier ad.
        adapter.setOnImageClickListener(new PreviewImageAdapter.OnImageClickListener() {
            @Override
            public void onImageClicked(String absoluteUrl, int Pos) {
                // Positions of -1 or past the end of the flags are ignored for tracking, but the
                // tapped image is still shown as the main image.
                if(Pos!=-1){
                    if(viewedFlags.size()>Pos){
                        viewedFlags.set(Pos, true);
                        checkIfWaitingOver();
                    }
                }
                Picasso.get().load(absoluteUrl).into(adImage);
                videoViewContainer.setVisibility(View.GONE);
                adImage.setVisibility(View.VISIBLE);
            }
        });

        Window window = adDialog.getWindow();
        window.setLayout(WindowManager.LayoutParams.MATCH_PARENT,
                WindowManager.LayoutParams.MATCH_PARENT);
        window.setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
        // Not cancelable, so back and outside taps do nothing and the dialog closes only through
        // tv_close or closeDialog.
        adDialog.setCancelable(false);
        TextView tvTitle = adDialog.findViewById(R.id.tv_adtitle);
        tvTitle.setText(ad.getTitle());
        final EditText edtPhone =adDialog.findViewById(R.id.edt_number);
        Button btnSubmit = adDialog.findViewById(R.id.btn_submit_entry);
        // Submits the untrimmed text, even though validation trims it.
        btnSubmit.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if(validatePhone(edtPhone)){
                    submitEntry(edtPhone.getText().toString(), ad.getAdID());
                }else {
                    Toast.makeText(AdList.this, "Enter Valid Phone Number", Toast.LENGTH_SHORT).show();
                }
            }
        });

        // Both branches set waitingOver and call checkIfWaitingOver when their 120 seconds run
        // out.
        if (Build.VERSION.SDK_INT>=23) {
            final CircularCountdown customHideCountdown = (CircularCountdown) adDialog.findViewById(R.id.circularCountdown);
            customHideCountdown.create(0, 120, 0);
            customHideCountdown.listener(new douglasspgyn.com.github.circularcountdown.listener.CircularListener() {
                @Override
                public void onFinish(boolean isComplete, int progress) {
                    customHideCountdown.setVisibility(View.INVISIBLE);
                    customHideCountdown.stop();
                    waitingOver=true;
                    checkIfWaitingOver();
                }

                @Override
                public void onTick(int i) {

                }
            });
            customHideCountdown.start();
        }else {

            final TextView tv_count=(TextView)adDialog.findViewById(R.id.tv_countdown);
            // The previous dialog's text timer is cancelled so it cannot finish later and mark
            // this ad's wait as over.
            if(countDownTimer!=null){
                countDownTimer.cancel();
            }
            countDownTimer = new CountDownTimer(120 * 1000, 1000) {


                // 1000 means, onTick function will be called at every 1000
                // milliseconds

                @Override
                public void onTick(long leftTimeInMilliseconds) {
                    // Integer division drops the remainder: 119600 ms left shows 119.
                    long seconds = leftTimeInMilliseconds / 1000;

                    tv_count.setText( seconds + "");

                }

                @Override
                public void onFinish() {
                    tv_count.setVisibility(View.INVISIBLE);
                    waitingOver=true;
                    checkIfWaitingOver();


                }
            };
            countDownTimer.start();
        }
        // Pauses the inline video before cancelling, so its audio does not keep playing behind the
        // closed dialog.
        adDialog.findViewById(R.id.tv_close).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if(adDialog != null){
                    videoView.pause();
                    payPauseImage.setImageDrawable(getResources().getDrawable(R.drawable.play_button));
                    adDialog.cancel ();
                }
            }
        });


        // The first image is shown right away, so it counts as viewed
        this.viewedFlags=new ArrayList<>();
        // For three images the flags start as [true, false, false], so tapping thumbnails 1 and 2
        // completes the set.
        for(int i=0;i<ad.getImageList().length;i++){
            if(i==0){
                this.viewedFlags.add(true);
            }else{
                this.viewedFlags.add(false);
            }
        }
        // Reset after the timers start; their first callbacks come asynchronously, after this
        // line, so the reset cannot override a finished countdown.
        waitingOver=false;

        adDialog.show();

    }

    /**
     * Cancels the dialog only if it is showing, pausing the inline video first; a hidden or absent
     * dialog is left alone.
     */
    public void closeDialog(){
        Log.e("AdList","CloseDialog Called "+(this.adDialog!=null));
        if(adDialog != null){
            Log.e("AdList","addialog not null : "+adDialog.isShowing());
            if(adDialog.isShowing()){
                this.videoView.pause();
                payPauseImage.setImageDrawable(getResources().getDrawable(R.drawable.play_button));
                adDialog.cancel ();
            }

        }
    }
}
