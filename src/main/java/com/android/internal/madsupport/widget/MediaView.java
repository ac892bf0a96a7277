package com.android.internal.madsupport.widget;

import android.content.Context;
import android.graphics.Bitmap;
import android.net.Uri;
import android.util.AttributeSet;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;

import com.android.internal.madsupport.model.NativeMAdDetails;
import com.google.android.exoplayer2.DefaultLoadControl;
import com.google.android.exoplayer2.DefaultRenderersFactory;
import com.google.android.exoplayer2.ExoPlaybackException;
import com.google.android.exoplayer2.PlaybackParameters;
import com.google.android.exoplayer2.Player;
import com.google.android.exoplayer2.SimpleExoPlayer;
import com.google.android.exoplayer2.Timeline;
import com.google.android.exoplayer2.extractor.DefaultExtractorsFactory;
import com.google.android.exoplayer2.source.ExtractorMediaSource;
import com.google.android.exoplayer2.source.TrackGroupArray;
import com.google.android.exoplayer2.trackselection.DefaultTrackSelector;
import com.google.android.exoplayer2.trackselection.TrackSelectionArray;
import com.google.android.exoplayer2.ui.PlayerView;
import com.google.android.exoplayer2.upstream.DefaultDataSourceFactory;
import com.google.android.exoplayer2.util.Util;

import java.util.Random;

import unnamed.MadIds;
import unnamed.MadLayouts;
import unnamed.VolumeOffClickListener;
import unnamed.VolumeUpClickListener;

/**
 * <b>Overview</b><br/>
 * The MediaView class shows the ad image or plays the ad video. It will load the
 * <see> required view layout file for these elements.</see>
 * 
 * <p>
 * User may use this class in the activity xml to define the AdView elements and
 * describe how it will display in their activity.
 */
public class MediaView extends FrameLayout {

	public ImageView adImageView;
	
	public SimpleExoPlayer player;

	public View childPlayerView;

	public NativeMAdDetails details;

	public boolean adRecycler;

	public View.OnClickListener volumeUpListener = new VolumeUpClickListener(this);
	
	public View.OnClickListener volumeOffListener = new VolumeOffClickListener(this);
	
	public View volumeUpView, volumeOffView;
	
	public PlayerView playerView;

	/**
	 *
	 * @param context
	 *            The application context where the media view is sitting on.
	 */
	public MediaView(Context context) {
		this(context, null, 0);
	}

	/**
	 *
	 * @param context
	 *            The application context where the media view is sitting on.
	 * @param attrs
	 *            The attributes that will be apply when the view is created.
	 */
	public MediaView(Context context, AttributeSet attrs) {
		this(context, attrs, 0);
	}

	public boolean randomChoice;

	/**
	 *
	 * @param context
	 *            The application context where the media view is sitting on.
	 * @param attrs
	 *            The attributes that will be apply when the view is created.
	 * @param defStyle
	 *            The default style define in the theme.
	 */
	public MediaView(Context context, AttributeSet attrs, int defStyle) {
		super(context, attrs, defStyle);

		// Inflates the shared media layout into this view; bindAd looks up its child ids, so it
		// must run before any bind.
		inflate(context, MadLayouts.mad_media_view, this);
		Random random = new Random();
		// One coin flip per view instance decides image or video when both are available, so
		// rebinding the same view keeps the same choice.
		randomChoice = random.nextBoolean();
	}

	/**
	 *
	 * @param context
	 *            The application context where the media view is sitting on.
	 * @param attrs
	 *            The attributes that will be apply when the view is created.
	 * @param defStyleAttr
	 *            Theme information.
	 * @param defStyleRes
	 *            See {@link android.R.attr#theme}.
	 */
	public MediaView(Context context, AttributeSet attrs, int defStyleAttr, int defStyleRes) {
		super(context, attrs, defStyleAttr, defStyleRes);

		inflate(context, MadLayouts.mad_media_view, this);
		Random random = new Random();
		randomChoice = random.nextBoolean();
	}

	/**
	 * This method is used to bind the image and, when the ad details allow it,
	 * the video player to the layout of the view.
	 *
	 * @param adIcon
	 *            The bitmap that is placed on the ad image view.
	 */
	public void bindAd(Bitmap adIcon, NativeMAdDetails details) {
		this.details = details;
		adImageView = (ImageView) findViewById(MadIds.mad_ad_image);
		childPlayerView = findViewById(MadIds.mad_child_player_view);

		// Video is used when the ad has one and either no bitmap was given or the coin flip from
		// construction chose video; otherwise the bitmap is shown.
		if ((adIcon != null && details.hasVideo() && randomChoice) || adIcon == null && details.hasVideo()) {

			playerView = (PlayerView) findViewById(MadIds.mad_player_view);
			volumeUpView = findViewById(MadIds.mad_volume_up);
			volumeOffView = findViewById(MadIds.mad_volume_off);

			volumeUpView.setOnClickListener(volumeUpListener);
			volumeOffView.setOnClickListener(volumeOffListener);

			adImageView.setVisibility(View.GONE);
			
			childPlayerView .setVisibility(View.VISIBLE);
			
			try {
				Context context = getContext();
				DefaultTrackSelector trackSelector = new DefaultTrackSelector();
				// The player is created once per view and reused across binds until releasePlayer
				// clears it.
				if (player == null) {
					player = new SimpleExoPlayer(new DefaultRenderersFactory(context), trackSelector, new DefaultLoadControl(), null);
					player.addListener(new PlayerEventListener());
				}

				// Keeps the last frame on screen when the player resets instead of going blank.
				playerView.setKeepContentOnPlayerReset(true);
				playerView.setPlayer(player);

				DefaultDataSourceFactory dataSourceFactory = new DefaultDataSourceFactory(
						context,
						Util.getUserAgent(context, "exo-player"));

				Uri url = Uri.parse(details.getVideoUrl());

				ExtractorMediaSource mediaSource = new ExtractorMediaSource(
						url,
						dataSourceFactory,
						new DefaultExtractorsFactory(),
						-1, null,
						1024 * 1024,
						null,
						null);

				// Starts muted; the volume views switch sound on and off through their listeners.
				player.setVolume(0.0F);
				player.prepare(mediaSource);
				// Starts playback as soon as the source is prepared.
				player.setPlayWhenReady(true);
			} catch (Throwable ignore) {
				showAdImage(this);
			}
		} else {
			adImageView.setVisibility(View.VISIBLE);
			childPlayerView .setVisibility(View.GONE);
		}
		
		// Runs after either branch, so a null bitmap hides the image view even when video setup
		// failed and showed it.
		if (adIcon != null)
			adImageView.setImageBitmap(adIcon);
		else adImageView.setVisibility(View.GONE);
	}

	/**
	 * Safe to call more than once, because the field is cleared after release.
	 */
	public void releasePlayer() {
		try {
			if(player != null) {
				player.release();
				player = null;
			}
		} catch (Throwable ignore) {
		}
	}
	
	class PlayerEventListener implements Player.EventListener {

		@Override
		public void onTimelineChanged(Timeline timeline, Object manifest, int reason) {

		}

		@Override
		public void onTracksChanged(TrackGroupArray trackGroups, TrackSelectionArray trackSelections) {

		}

		@Override
		public void onLoadingChanged(boolean isLoading) {

		}

		@Override
		public void onPlayerStateChanged(boolean playWhenReady, int playbackState) {
			try {
				// 4: playback has ended, stop and rewind to the start
				if (Player.STATE_ENDED == playbackState) {
					getPlayer(MediaView.this).setPlayWhenReady(false);
					SimpleExoPlayer player = getPlayer(MediaView.this);
					player.getAnalyticsCollector().notifySeekStarted();
					player.seekTo(0L);
				}
			} catch (Throwable ignore){}
		}

		@Override
		public void onRepeatModeChanged(int repeatMode) {

		}

		@Override
		public void onShuffleModeEnabledChanged(boolean shuffleModeEnabled) {

		}

		/**
		 * Playback errors swap the player for the ad image.
		 */
		@Override
		public void onPlayerError(ExoPlaybackException error) {
			showAdImage(MediaView.this);
		}

		@Override
		public void onPositionDiscontinuity(int reason) {

		}

		@Override
		public void onPlaybackParametersChanged(PlaybackParameters playbackParameters) {

		}

		@Override
		public void onSeekProcessed() {

		}
	}

	public static SimpleExoPlayer getPlayer(MediaView view) {
		return view.player;
	}

	public static View getVolumeUpView(MediaView view) {
		return view.volumeUpView;
	}

	public static View getVolumeOffView(MediaView view) {
		return view.volumeOffView;
	}

	/**
	 * Does nothing until bindAd has looked up both views.
	 */
	public static void showAdImage(MediaView mediaView) {
		try {
			if (mediaView.adImageView != null && mediaView.childPlayerView != null) {
				mediaView.adImageView.setVisibility(VISIBLE);
				mediaView.childPlayerView.setVisibility(GONE);
			}
		} catch (Throwable ignore) {
		}
	}

	/**
	 * Returns 0 when there is no player or the position cannot be read.
	 */
	public long getPositionMs()
	{
		long positionTime = 0;
		try {
			if(player!=null)
				positionTime = player.getCurrentPosition();
		}
		catch (Throwable e)
		{

		}
		return positionTime;
	}

	public void pausePlayer() {
		try {
			if(player!=null && player.getPlayWhenReady())
				player.setPlayWhenReady(false);
		}
		catch (Throwable e)
		{

		}
	}

	@Override
	public void onDetachedFromWindow() {
		super.onDetachedFromWindow();
		// Views in a recycling list only pause, so the player survives reattachment; other views
		// free it.
		if(!adRecycler)
			releasePlayer();
		else pausePlayer();
	}

	public void setAdRecycler(boolean adRecycler) {
        this.adRecycler = adRecycler;
    }

	/**
	 * Clicks go to the ad image only, and a listener set before bindAd is dropped because
	 * adImageView is still null.
	 */
	@Override
	public void setOnClickListener(OnClickListener l) {
		if(adImageView!=null)
			adImageView.setOnClickListener(l);
	}
}
