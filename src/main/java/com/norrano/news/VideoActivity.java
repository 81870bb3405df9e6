/*
 * Plays a video from the "videoUrl" intent extra in a FullVideoView, using the layout's own title
 * bar, bottom bar, seek bar, play checkbox and clock checkbox instead of the stock
 * MediaController. onCreate binds the views, shows the loading state and calls loadVideo. The
 * player's onPrepared and onError callbacks then move the screen to the prepared or error state. A
 * VideoHandler receives delayed messages 0 and 4, which are queued, cancelled and re-queued around
 * touches, seeks and play toggles. The playback position is read from SharedPreferences on resume
 * and reset to 0 on back.
 */
package com.norrano.news;

import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.media.MediaPlayer;
import android.os.Bundle;
import android.os.Handler;
import android.view.View;
import android.view.animation.TranslateAnimation;
import android.widget.CheckBox;
import android.widget.CompoundButton;
import android.widget.LinearLayout;
import android.widget.MediaController;
import android.widget.ProgressBar;
import android.widget.SeekBar;
import android.widget.TextView;

import com.norrano.news.base.BaseActivity;
import com.norrano.news.common.AppConstants;
import com.norrano.news.common.TimeUtils;
import com.norrano.news.utils.AnimationUtils2;
import com.norrano.news.view.FullVideoView;

public class VideoActivity extends BaseActivity implements
		MediaPlayer.OnErrorListener, MediaPlayer.OnPreparedListener, View.OnClickListener,
		CompoundButton.OnCheckedChangeListener, SeekBar.OnSeekBarChangeListener,
		FullVideoView.OnViewTouchListener {

    /**
     * State codes passed to setPlayState; only LOADING, PREPARED and ERROR change the views, and
     * the others fall through to the default branch.
     */
    private static final int STATE_IDLE = 0;
    private static final int STATE_LOADING = 1;
    private static final int STATE_PREPARED = 2;
    private static final int STATE_ERROR = 3;
    private static final int STATE_PLAYING = 4;
    private static final int STATE_PAUSED = 5;
	boolean retry;
	private String videoUrl="";
	private LinearLayout titleLayout;
	private ProgressBar loadProgress;
	private TextView loadingText;
	FullVideoView videoView;
	TextView currentTimeText ;
	TextView totalTimeText;
	CheckBox clockCheckBox;
    private boolean hasError;
    /**
     * Position taken from the seek bar when the user releases it; a nonzero value, together with a
     * nonzero AppConstants.textSizeLevel, makes onError reload instead of showing the error state.
     */
    int progress;
	SeekBar seekBar;
	private TextView urlText;
	private CheckBox playButton;
	private LinearLayout videoLayout;
	private TranslateAnimation bottomInAnim;
	private TranslateAnimation bottomOutAnim;
	/**
	 * VideoHandler built in initViews when the activity has an intent; message 0 is queued 500 to
	 * 1000 ms ahead and message 4 five to seven seconds ahead.
	 */
	Handler handler;
	private TranslateAnimation topInAnim;
	private TranslateAnimation topOutAnim;
	/**
	 * Private "useInfo" preferences holding the resume position under AppConstants.sessionToken.
	 */
	SharedPreferences prefs;

	@Override
	protected void onCreate(Bundle bundle) {
		super.onCreate(bundle);
		setContentView(R.layout.activity_videoview);
		
		// Must run first: it binds every view and creates the handler that setPlayState and
		// loadVideo use.
		initViews();
		setPlayState(STATE_LOADING);
		loadVideo();
	}
	
	@Override
	protected void onDestroy() {
	    super.onDestroy();
	}
	
    /**
     * 设置播放状态.
     */
    private void setPlayState(int state) {
        // PREPARED queues message 4 for five seconds later; ERROR hides the player and spinner and
        // turns the loading text into a retry button.
        switch (state) {
            case STATE_LOADING:
            	loadProgress.setVisibility(View.VISIBLE);
                updateControlsVisibility(true);
                videoView.setVisibility(View.VISIBLE);
                loadingText.setVisibility(View.VISIBLE);
                loadingText.setText(getString(R.string.detail_loading));
                loadingText.setOnClickListener(null);
                break;
                
            case STATE_PREPARED:
                updateControlsVisibility(true);
                handler.sendEmptyMessageDelayed(4, 5000);
                loadProgress.setVisibility(View.GONE);
                loadingText.setVisibility(View.GONE);
                videoView.setVisibility(View.VISIBLE);
                loadingText.setOnClickListener(null);
                break;
                
            case STATE_ERROR:
                updateControlsVisibility(false);
                videoView.setVisibility(View.INVISIBLE);
                loadProgress.setVisibility(View.INVISIBLE);
                loadingText.setVisibility(View.VISIBLE);
                // Only in the error state does the loading text take clicks; tapping it goes
                // through onClick to retryVideo and reloads the video.
                loadingText.setOnClickListener(this);
                loadingText.setText(getString(R.string.detail_refresh));
                
                break;
        default:
            break;
        }
    }

	/**
	 * Sets the retry flag and reruns loadVideo, which re-attaches every listener and sets the same
	 * path again.
	 */
	private void retryVideo() {
	    retry = true;
		loadVideo();
	}

	/**
	 * Static bridge so other classes in the package can reach the private
	 * updateControlsVisibility.
	 */
	static void setControlsVisible(VideoActivity activity, boolean on) {
		activity.updateControlsVisibility(on);
	}

	/**
	 * With on set and the clock box checked, only the clock box is made visible and the bars stay
	 * as they are; otherwise each bar is animated in or out only when its visibility actually
	 * changes, so a repeated call replays no animation.
	 */
	private void updateControlsVisibility(boolean on) {
		if (on) {
		    if(clockCheckBox.isChecked()){
		        clockCheckBox.setVisibility(View.VISIBLE);
		    }else{
		        if(titleLayout.getVisibility()!=View.VISIBLE){
		            titleLayout.setVisibility(View.VISIBLE);
		            titleLayout.startAnimation(topInAnim );
		            titleLayout.setAnimation(topInAnim);
		        }
		        if(videoLayout.getVisibility() != View.VISIBLE){
		            videoLayout.setVisibility(View.VISIBLE);
		            videoLayout.setAnimation(bottomInAnim);
		            videoLayout.startAnimation(bottomInAnim);
		        }
		        clockCheckBox.setVisibility(View.VISIBLE);
		    }
		}else{
            if(videoLayout.getVisibility()== View.VISIBLE){
                videoLayout.setVisibility(View.GONE);
                videoLayout.setAnimation(bottomOutAnim);
                videoLayout.startAnimation(bottomOutAnim);
            }
            if(titleLayout.getVisibility()==View.VISIBLE){
                titleLayout.setVisibility(View.GONE);
                titleLayout.setAnimation(topOutAnim);
                titleLayout.startAnimation(topOutAnim);
            }
	        clockCheckBox.setVisibility(View.GONE);
		}
	}
	
	@Override
	protected void onResume() {
	    // Seeks to the saved position, 0 when nothing is stored, then restarts both timed
	    // messages.
	    videoView.seekTo(prefs.getInt(AppConstants.sessionToken, 0));
		handler.sendEmptyMessageDelayed(0, 1000);
		handler.sendEmptyMessageDelayed(4, 5000);
		super.onResume();
	}
	
    @Override
    public void onBackPressed() {
        // Clearing the saved position here makes the next opening start from the beginning; commit
        // writes synchronously before the activity goes.
        prefs.edit().putInt(AppConstants.sessionToken, 0).commit();
        super.onBackPressed();
    }

	private void initViews() {
	    prefs = getSharedPreferences("useInfo", Context.MODE_PRIVATE);
		videoView = (FullVideoView) findViewById(R.id.videoView);
		currentTimeText = (TextView) findViewById(R.id.text_current_time);
		playButton = (CheckBox) findViewById(R.id.video_play_btn);
		loadProgress = (ProgressBar) findViewById(R.id.progressBar1);
		totalTimeText =  (TextView) findViewById(R.id.text_all_time);
		loadingText = (TextView) findViewById(R.id.text_loading);
		clockCheckBox = (CheckBox) findViewById(R.id.ch_video_clock);
		videoLayout = (LinearLayout) findViewById(R.id.re_video);
		titleLayout = (LinearLayout) findViewById(R.id.lin_title);
		urlText = (TextView) findViewById(R.id.text_url);
		seekBar = (SeekBar) findViewById(R.id.seekBar1);
        bottomOutAnim = AnimationUtils2.getOutScreenBottom();
        bottomInAnim = AnimationUtils2.getInScreenBottom();
        topOutAnim = AnimationUtils2.getOutScreenTop();
		topInAnim = AnimationUtils2.getInScreenTop();
		seekBar.setOnSeekBarChangeListener(this);
		playButton.setOnCheckedChangeListener(this);
		clockCheckBox.setOnCheckedChangeListener(new VideoControlsCheckListener(this));
		
		Intent intent = getIntent();
		if (intent != null) {
			videoUrl = intent.getStringExtra("videoUrl");
			urlText.setText(videoUrl);
		    handler = new VideoHandler(this);
		}
	}
	
	private void loadVideo() {
		// The MediaController is attached but kept invisible, so the layout's own bars serve as
		// the controls.
		MediaController mediaController = new MediaController(this);
		mediaController.setVisibility(View.INVISIBLE);
		videoView.setOnErrorListener(this);
		videoView.setOnPreparedListener(this);
		videoView.setOnViewTouch(this);
		videoView.setMediaController(mediaController);
		videoView.setCheckBox(playButton);
		videoView.setVideoPath(videoUrl);
		videoView.requestFocus();
		videoView.setEnabled(false);
	}
	
    @Override
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.text_loading:
            	retryVideo();
                break;
        default:
            break;
        }
    }


    @Override
    public void onProgressChanged(SeekBar seekbar, int progress, boolean fromUser) {
    	// Runs for user drags and programmatic updates alike, formatting the bar value with
    	// TimeUtils into the current-time label.
    	currentTimeText.setText(TimeUtils.getMinuteAndSS(progress));
    }

    @Override
    public void onStartTrackingTouch(SeekBar seekbar) {
    	// Pausing and cancelling messages 4 and 0 keeps playback and timed updates from fighting
    	// the drag.
    	if (videoView.isPlaying()) {
    		 videoView.pause();
		}
    	
    	handler.removeMessages(4);
        handler.removeMessages(0);
    }

    @Override
    public void onStopTrackingTouch(SeekBar seekbar) {
    	// The bar value is used directly as the seek position, then both timed messages are queued
    	// again and playback resumes.
    	progress = seekbar.getProgress();
    	videoView.seekTo(progress);
        handler.sendEmptyMessageDelayed(4, 5000);
        handler.sendEmptyMessageDelayed(0, 1000);
        videoView.start();
    }

	@Override
	public boolean onError(MediaPlayer mp, int what, int extra) {
	    // Example: an error after the user has seeked (progress 12000) with textSizeLevel 1
	    // reloads silently, while an error at progress 0 shows the tap-to-refresh text. Returning
	    // true marks the error as handled, so the MediaPlayer does not go on to call a completion
	    // listener.
	    if(progress!=0&&AppConstants.textSizeLevel!=0){
	        retryVideo();
	    }else{
	     
	        setPlayState(STATE_ERROR);
	    }
        return true;
	}

	@Override
	public void onPrepared(MediaPlayer mp) {
	    // Controls are shown and playback starts. Any pending message 0 is replaced by one 500 ms
	    // out, and message 4 is queued seven seconds out on top of the five-second one from
	    // setPlayState.
	    setPlayState(STATE_PREPARED);
		videoView.start();
		handler.removeMessages(0);
		//视频初始化进度
		handler.sendEmptyMessageDelayed(0, 500);
        handler.sendEmptyMessageDelayed(4, 7000);
        
	}

	@Override
	public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
		// Checked starts playback, drops any queued message 0 and sends one at once, and queues
		// message 4 only if none is pending; unchecked pauses and cancels message 4.
		if (isChecked) {
            videoView.start();
            handler.removeMessages(0);
            handler.sendEmptyMessage(0);
            if(!handler.hasMessages(4)){
                handler.sendEmptyMessageDelayed(4, 5000);
            }
		}else{
	        videoView.pause();
	        handler.removeMessages(4);
		}
	}
	
    @Override
    public void actionDown() {
        // Touch down and move cancel message 4 so it cannot fire during a gesture.
        if (handler.hasMessages(4)) {
            handler.removeMessages(4);
        }
    }

    @Override
    public void actionMove() {
        if (handler.hasMessages(4)) {
            handler.removeMessages(4);
        }
    }

    @Override
    public void actionUp() {
        // A tap hides the controls when the bottom bar shows. Otherwise it shows them and queues
        // message 4, plus message 0 while playing. The exception is playback with the clock box
        // checked and visible, where the tap hides instead.
        if(videoLayout.getVisibility()==View.VISIBLE){
            updateControlsVisibility(false);
        }else{
            if(videoView.isPlaying()){
                if(clockCheckBox.isChecked()&&clockCheckBox.getVisibility()==View.VISIBLE){
                    updateControlsVisibility(false);
                }else{
                    updateControlsVisibility(true);
                    handler.sendEmptyMessageDelayed(4, 5000);
                    handler.sendEmptyMessageDelayed(0, 1000);
                }
            }else{
                updateControlsVisibility(true);
                handler.sendEmptyMessageDelayed(4, 5000);
            }
        }
    }
	
}
