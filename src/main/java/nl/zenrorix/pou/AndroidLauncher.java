/*
 * Starts the game on Android inside a RelativeLayout, with the game view pinned to the top and an
 * ad banner aligned to the bottom centre on a black background. The activity passes itself to
 * PouGame as its AndroidIabInterface, so game code can call showFullScreenAd. That method shows
 * the interstitial once it has loaded and otherwise requests one.
 */
package nl.zenrorix.pou;

import android.graphics.Color;
import android.os.Bundle;
import android.view.View;
import android.widget.RelativeLayout;

import com.badlogic.gdx.backends.android.AndroidApplication;
import com.badlogic.gdx.backends.android.AndroidApplicationConfiguration;
import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.AdSize;
import com.google.android.gms.ads.AdView;
import com.google.android.gms.ads.InterstitialAd;

import nl.pelvonia.pou.AndroidIabInterface;
import nl.pelvonia.pou.PouGame;

public class AndroidLauncher extends AndroidApplication implements AndroidIabInterface {
	private static final String AD_UNIT_ID = "YOUR_BANNER_AD_UNIT_ID";
	private static final String AD_UNIT_ID_2 = "YOUR_INTERSTITIAL_AD_UNIT_ID";
	private InterstitialAd interstitial;
	@Override
	protected void onCreate (Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		AndroidApplicationConfiguration config = new AndroidApplicationConfiguration();
		config.useAccelerometer = false;
		config.useCompass = false;
		config.useImmersiveMode = false;
		RelativeLayout layout = new RelativeLayout(this);
		// initializeForView returns the libGDX view instead of setting it as content, so the view
		// can share the layout with the banner.
		View gameView=initializeForView(new PouGame(this),config);
		RelativeLayout.LayoutParams gameViewParams=new RelativeLayout.LayoutParams(RelativeLayout.LayoutParams.MATCH_PARENT,
				RelativeLayout.LayoutParams.WRAP_CONTENT);
		gameViewParams.addRule(RelativeLayout.ALIGN_PARENT_TOP, RelativeLayout.TRUE);
		gameViewParams.addRule(RelativeLayout.CENTER_HORIZONTAL, RelativeLayout.TRUE);
		gameView.setLayoutParams(gameViewParams);
		layout.addView(gameView);

		AdRequest adRequest = new AdRequest.Builder().addTestDevice("YOUR_TEST_DEVICE_ID").build();
		final AdView adView = new AdView(this);
		adView.setAdUnitId(AD_UNIT_ID);
		adView.setAdSize(AdSize.SMART_BANNER);
		adView.loadAd(adRequest);
		RelativeLayout.LayoutParams adViewParams = new RelativeLayout.LayoutParams(RelativeLayout.LayoutParams.WRAP_CONTENT,
				RelativeLayout.LayoutParams.WRAP_CONTENT);
		adViewParams.addRule(RelativeLayout.ALIGN_PARENT_BOTTOM);
		adViewParams.addRule(RelativeLayout.CENTER_HORIZONTAL);
		adView.setLayoutParams(adViewParams);
		adView.setBackgroundColor(Color.BLACK);
		layout.addView(adView);

		setContentView(layout);
		interstitial = new InterstitialAd(this);
		interstitial.setAdUnitId(AD_UNIT_ID_2);
		// Right after creation the interstitial has no ad loaded, so this first call only sends a
		// load request, and a later call can show the ad.
		showFullScreenAd();
	}

	@Override
	public void showFullScreenAd() {
		try {
		// runOnUiThread moves the work to the Android UI thread, which the ad calls need,
		// whichever thread called this method.
		runOnUiThread(new Runnable() {
			public void run() {
			if (interstitial.isLoaded()) {
				interstitial.show();
			} else {
				AdRequest interstitialRequest = new AdRequest.Builder().addTestDevice("YOUR_TEST_DEVICE_ID").build();
				// Load ads into Interstitial Ads
				interstitial.loadAd(interstitialRequest);
			}
			}
		});
	} catch (Exception ex) {
	}

}}
