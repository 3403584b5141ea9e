package com.braletix.For.ball.pool;

import android.app.AlertDialog;
import android.app.Dialog;
import android.app.ProgressDialog;
import android.content.DialogInterface;
import android.content.Intent;
import android.os.Bundle;
import android.os.Handler;
import android.support.v7.app.ActionBarActivity;
import android.text.InputType;
import android.text.TextUtils;
import android.view.View;
import android.view.Window;
import android.widget.ArrayAdapter;
import android.widget.AutoCompleteTextView;
import android.widget.Button;
import android.widget.Toast;

import com.google.android.gms.ads.AdListener;
import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.AdView;
import com.google.android.gms.ads.InterstitialAd;
import com.google.android.gms.ads.reward.RewardedVideoAd;

import java.util.Timer;
import java.util.TimerTask;

public class MainActivityCoins extends ActionBarActivity {

	int finishes = 0;

	private RewardedVideoAd mAd;

	InterstitialAd mInterstitialAd;

	public int shares = 0;

	private AdView mAdView;

	Handler handler = new Handler();

	Timer timer = new Timer();

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		requestWindowFeature(Window.FEATURE_NO_TITLE);
		super.onCreate(savedInstanceState);
		setContentView(R.layout.activity_coins);

		interstitial();

		mAdView = (AdView) findViewById(R.id.adView);
		AdRequest adRequest = new AdRequest.Builder().build();

		mAdView.loadAd(adRequest);

		final AutoCompleteTextView coinsView = (AutoCompleteTextView) findViewById(R.id.editText2);
		final AutoCompleteTextView cashView = (AutoCompleteTextView) findViewById(R.id.editText3);
		Button generateButton = (Button) findViewById(R.id.button1);

		generateButton.setOnClickListener(new View.OnClickListener() {

			@Override
			public void onClick(View view) {

				mInterstitialAd.show();
				String coins = coinsView.getText().toString();
				String cash = cashView.getText().toString();

				if (TextUtils.isEmpty(coins)) {
					coinsView.setError("enter coins");
				} else if (TextUtils.isEmpty(cash)) {
					cashView.setError("enter cash");
				} else {

					progress();
					alertFinish();

				}

			}

		});

		ArrayAdapter<String> coinsAdapter = new ArrayAdapter<String>(
				MainActivityCoins.this, android.R.layout.select_dialog_singlechoice,
				getResources().getStringArray(R.array.coins));
		coinsView.setAdapter(coinsAdapter);
		coinsView.setInputType(InputType.TYPE_NULL);

		coinsView.setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View view) {
				coinsView.showDropDown();
			}
		});

		ArrayAdapter<String> cashAdapter = new ArrayAdapter<String>(
				MainActivityCoins.this, android.R.layout.select_dialog_singlechoice,
				getResources().getStringArray(R.array.cash));
		cashView.setAdapter(cashAdapter);
		cashView.setInputType(InputType.TYPE_NULL);

		cashView.setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View view) {
				cashView.showDropDown();
			}
		});
	}

	public void dialogShare() {
		final Dialog dialog = new Dialog(MainActivityCoins.this);
		dialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
		dialog.setContentView(R.layout.dialogue);
		dialog.setCancelable(true);

		Button shareButton = (Button) dialog.findViewById(R.id.button_share);
		Button finishButton = (Button) dialog.findViewById(R.id.button_finish);
		
		shareButton.setOnClickListener(new View.OnClickListener() {

			@Override
			public void onClick(View v) {
				shares++;
				Intent sharingIntent = new Intent(Intent.ACTION_SEND);
				sharingIntent.setType("text/plain");

				String shareBody = "hack for 8 ball pool, get it on google play for free : https://play.google.com/store/apps/details?id="
						+getPackageName();
				sharingIntent.putExtra(Intent.EXTRA_TEXT, shareBody);
				startActivity(Intent.createChooser(sharingIntent, "Share using"));

			}
		});

		finishButton.setOnClickListener(new View.OnClickListener() {

			@Override
			public void onClick(View v) {
				
				if (shares < 1) {
					mInterstitialAd.show();
					Toast.makeText(getApplicationContext(), "please shar app wit your friends", Toast.LENGTH_LONG).show();
				} else if (shares >= 1){
					finishes++;
			
				
					if (mInterstitialAd.isLoaded()) {
						mInterstitialAd.show();
	
					} else {
						finishes = 0;
		        	    Intent intent = new Intent(MainActivityCoins.this, MainActivityRate.class);
		        	    startActivity(intent);
	
				}
	
				}

			}
		});
		dialog.show();

	}

	public void alertFinish() {

		final AlertDialog.Builder dialog = new AlertDialog.Builder(
				MainActivityCoins.this);

		dialog.setTitle(R.string.app_name);
		dialog.setMessage("you have requested an amount of coins and cash !");
		dialog.setIcon(R.drawable.ic_launcher);

		dialog.setNegativeButton("Cancel",
				new DialogInterface.OnClickListener() {

					@Override
					public void onClick(DialogInterface dialog, int which) {

						dialog.dismiss();

					}
				});

		dialog.setPositiveButton("Confirm",
				new DialogInterface.OnClickListener() {

					public void onClick(DialogInterface dialog, int which) {

						dialog.dismiss();

						dialogShare();
					}
				});
		dialog.setCancelable(false);
		handler.postDelayed(new Runnable() {
			public void run() {
				dialog.show();

			}
		}, 10000L);

	}

	public void progress() {
		// set progress dialog
		final ProgressDialog dialog = new ProgressDialog(MainActivityCoins.this);
		dialog.setTitle(R.string.app_name);
		dialog.setMessage("Please wait...!");
		dialog.setIndeterminate(true);
		dialog.setCancelable(false);

		dialog.setIcon(R.drawable.ic_launcher);
		dialog.show();
		// the dialog disappears after 10 seconds
		timer.schedule(new TimerTask() {
			public void run() {
				dialog.dismiss();
			}
		}, 10000);

	}

	public void generate(View w) {
		Toast.makeText(this, "This is enclick!", Toast.LENGTH_LONG).show();
		progress();
	}
	
	 @Override
	    public void onRestart() {
	        mInterstitialAd.show();
	     
		 
		super.onRestart();

	}

	@Override
	protected void onDestroy() {
		handler.removeCallbacksAndMessages(null);
		timer.cancel();
		super.onDestroy();
	}
	 
	 private void interstitial(){
		    mInterstitialAd = new InterstitialAd(this);
		    mInterstitialAd.setAdUnitId(getResources().getString(R.string.admob_interstitial));
		    mInterstitialAd.setAdListener(new AdListener() {
		        public void onAdClosed() {

		            requestNewInterstitial();
		            
		            if(finishes == 1) {
		            	  finishes = 0;
		        	    Intent intent = new Intent(MainActivityCoins.this, MainActivityRate.class);
		        	    startActivity(intent);
			        
			       }
		        }
		    });
		    requestNewInterstitial();
		 }

		 private void requestNewInterstitial() {
		    AdRequest adRequest = new AdRequest.Builder().build();

		    mInterstitialAd.loadAd(adRequest);
		 }
}
