/*
 * Runs a simulated fingerprint scan. Pressing the scanner image starts a scan-line animation, and
 * a 100 ms polling loop started once in onCreate steps a thermometer image through its fill
 * frames. The touch listener, the animation listener and the polling loop all run on the main
 * thread and share the flags check, checkStatus and stepping and the counters count, ms and
 * fillLevel. If the animation ends while the finger is still down, the device vibrates and
 * SecondActivity opens; lifting first shows a failure message and empties the thermometer.
 * StartApp and AdMob ads are set up in onCreate, and the StartApp object receives the resume,
 * pause and back events.
 */
package com.nortevex.finger.print.thermometer;

import android.annotation.SuppressLint;
import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.os.Handler;
import android.os.Vibrator;
import android.util.Log;
import android.view.MotionEvent;
import android.view.View;
import android.view.View.OnTouchListener;
import android.view.Window;
import android.view.animation.Animation;
import android.view.animation.Animation.AnimationListener;
import android.view.animation.AnimationUtils;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.SeekBar;
import android.widget.TextView;
import android.widget.Toast;

import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.AdSize;
import com.google.android.gms.ads.AdView;
import com.startapp.android.publish.StartAppAd;
import com.startapp.android.publish.StartAppSDK;

public class MainActivity extends Activity {
ImageView scanner;

/**
 * Becomes true only when the scan animation ends without a lift, and it gates the vibration and
 * the move to SecondActivity.
 */
Boolean checkStatus=true;
TextView scaning;
ImageView ScanLine;
ImageView PrintIcon;
ImageView thermometer;

/**
 * Set true by a lift during a scan, so that onAnimationEnd leaves checkStatus false.
 */
Boolean check=false;
TextView errorTextView;

double counter;

/**
 * count and ms form a countdown: ms runs from 9 down to 0 every ten ticks while count drops by one
 * each time, which ends stepping about 4.2 s after a scan starts.
 */
int count=0,ms=0,fillLevel=0;
SeekBar seek;
double checker;
/**
 * While true, the polling loop advances fillLevel; a lift clears it, and so does count going below
 * zero.
 */
Boolean stepping =true;

private AdView adview;
private LinearLayout adLayout;

private StartAppAd startAppAd;


	@SuppressLint({ "ClickableViewAccessibility", "NewApi" }) @Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		requestWindowFeature(Window.FEATURE_NO_TITLE);
		// initAds creates startAppAd here, because onPause, onResume and onBackPressed later call
		// it and would fail if it were still null.
		StartAppAd.showSplash(this, savedInstanceState);
		StartAppSDK.init(this, "YOUR_STARTAPP_DEVELOPER_ID", "YOUR_STARTAPP_APP_ID");
		initAds();
		setContentView(R.layout.activity_main);
		
		// The banner is built in code and added to the adLayout container, which activity_main
		// must provide.
		adview = new AdView(this);
		adview.setAdSize(AdSize.BANNER);
		adview.setAdUnitId(getString(R.string.adMobId));
		adLayout = (LinearLayout) findViewById(R.id.adLayout);
		adLayout.addView(adview);
		AdRequest adRequest = new AdRequest.Builder().build();
		adview.loadAd(adRequest);
		
		ScanLine=(ImageView) findViewById(R.id.scan_line);
		PrintIcon=(ImageView)findViewById(R.id.print_icon);
		 scaning=(TextView)findViewById(R.id.scaning);
		 errorTextView=(TextView)findViewById(R.id.error);
		scanner=(ImageView) findViewById(R.id.scanner);
		
		 thermometer=(ImageView) findViewById(R.id.seekbarImg1);
	
		 // Starts the polling loop once; since it keeps rescheduling itself, a second call would
		 // run two loops and double the fill speed.
		 animate();
		
		final Animation anim1 = AnimationUtils.loadAnimation(this, R.drawable.move_anim);
		anim1.setAnimationListener(new AnimationListener() {

			@SuppressWarnings("static-access")
			@Override
			public void onAnimationStart(Animation animation) {
				// Resets the countdown and fill at each scan start, so a new press begins from an
				// empty thermometer even after a finished scan.
				count=4;
				ms=0;
				fillLevel=0;
				stepping=true;
			}

			@Override
			public void onAnimationRepeat(Animation animation) {
				Toast.makeText(getApplicationContext(), "Repeat Method", Toast.LENGTH_SHORT).show();
				Log.e("Repeat Method","Repeat Method");
			}

			// check is false unless the finger was lifted during this scan, so a full run sets
			// checkStatus true and opens the result; after a lift, checkStatus stays false as
			// ACTION_DOWN set it.
			@Override
			public void onAnimationEnd(Animation animation) {
				Log.e("Animation End","Animation End");
				if (check==false) {
					
					checkStatus=true;
				}
				
				// Scan finished without the finger being lifted: show the result screen
				if (checkStatus==true) {
					
				
				scanner.setImageResource(R.drawable.scanner);
				errorTextView.setText("This is FingerPrint Thermometer");
				Vibrator v=(Vibrator) getSystemService(VIBRATOR_SERVICE);
				v.vibrate(100);

				Intent i = new Intent(getApplicationContext(), SecondActivity.class);
				startActivity(i);

				}
				counter=0;
			}
		});
		
		scanner.setOnTouchListener(new OnTouchListener() {

			@SuppressWarnings("deprecation")
			@Override
			public boolean onTouch(View v, MotionEvent event) {
				// These lines run for every touch event, moves included, before the action is
				// examined.
				scanner.setImageResource(R.drawable.scanner);
				PrintIcon.setVisibility(View.VISIBLE);
				scaning.setText("Keep Your Thumb Till Vibration");
				ScanLine.bringToFront();
				// Only ACTION_DOWN and ACTION_UP are handled; any other action changes nothing
				// beyond the lines above.
				switch (event.getAction()) {

				case MotionEvent.ACTION_DOWN:
								
					errorTextView.setText("This is Prank Thermometer");
				
					ScanLine.startAnimation(anim1);
					// Both flags are cleared so that the end of this animation decides the outcome
					// afresh.
					check=false;
					checkStatus=false;
					break;


				case MotionEvent.ACTION_UP: 
					
					Log.e("Action up", "Action up");

					scaning.setText("Failed Try Again ");
					stepping=false;
					// Lifting resets fillLevel and empties the thermometer image, so the next scan
					// fills it again from t_1.
					fillLevel=0;
					thermometer.setImageResource(R.drawable.ther0);
					// check is set only while checkStatus is false, so a lift after a successful
					// scan leaves check untouched.
					if (checkStatus==false) {
					check=true;
				
						}
					scanner.setImageResource(R.drawable.scanner1);
					ScanLine.clearAnimation();
					PrintIcon.setVisibility(View.GONE);
						
					break;
				}

				// Returning true consumes the event, which lets this view receive the later
				// ACTION_UP.
				return true;
			}
		});

	}
	
	
	// Re-schedules itself every 100 ms until destroyed; while scanning, steps the thermometer image forward
	private void animate(){
		
		
		final Handler handler1 = new Handler();
		handler1.postDelayed(new Runnable() {

			public void run() {
				// The handler keeps posting whether or not stepping is set. This flag only gates
				// the stepping.
				if (stepping == true) {
					
					

					// Worked example: starting from count=4 and ms=0, the first tick makes ms -1,
					// so ms becomes 9 and count 3; count reaches -1 on tick 41, tick 42 clears
					// stepping, and fillLevel stops at 164.
					ms--;
					
				
					if (count < 0) {
						
						stepping = false;
						
					}
					else {
						
						
						if (ms < 0) {
							ms = 9;
							count--;
	
							
						}
	
					
					// fillLevel grows by 4 per tick, so the image changes every second tick: t_1 at
					// tick 2 and t_14 at tick 28 (about 2.8 s). Past 112 it stays on t_14.
					fillLevel+=4;
				
					
					if (fillLevel==8) {
						thermometer.setImageResource(R.drawable.t_1);
					
					}
					else if (fillLevel==16) {
						thermometer.setImageResource(R.drawable.t_2);
					}
					else if (fillLevel==24) {
						thermometer.setImageResource(R.drawable.t_3);
					}
					else if (fillLevel==32) {
						thermometer.setImageResource(R.drawable.t_4);
					}
					else if (fillLevel==40) {
						thermometer.setImageResource(R.drawable.t_5);
					}
					else if (fillLevel==48) {
						thermometer.setImageResource(R.drawable.t_6);
					}
					else if (fillLevel==56) {
						thermometer.setImageResource(R.drawable.t_7);
					}
					else if (fillLevel==64) {
						thermometer.setImageResource(R.drawable.t_8);
					}
					else if (fillLevel==72) {
						thermometer.setImageResource(R.drawable.t_9);
					}
					else if (fillLevel==80) {
						thermometer.setImageResource(R.drawable.t_10);
					}
					else if (fillLevel==88) {
						thermometer.setImageResource(R.drawable.t_11);
					}
					else if (fillLevel==96) {
						thermometer.setImageResource(R.drawable.t_12);
					}
					else if (fillLevel==104) {
						thermometer.setImageResource(R.drawable.t_13);
					}
					else if (fillLevel==112) {
						thermometer.setImageResource(R.drawable.t_14);
					}
				
				}
						
				}
				
				// The chain ends only once the activity is destroyed; while it is paused or
				// stopped it keeps ticking.
				if (!isDestroyed()) {
					animate();
				}
			}
		}, 100L); 
		
	}


	/**
	 * Restores the idle scanner image on each return to this screen, for example from
	 * SecondActivity.
	 */
	@Override
	protected void onStart() {
		super.onStart();
		scanner.setImageResource(R.drawable.scanner);
	}


	private void initAds() {
		startAppAd = new StartAppAd(this);
		startAppAd.onResume();
		
	}


	@Override
	public void onBackPressed() {
		super.onBackPressed();
		startAppAd.onBackPressed();
	}

	@Override
	protected void onPause() {
		super.onPause();
		startAppAd.onPause();

	}

	@Override
	protected void onResume() {
		super.onResume();
		startAppAd.onResume();
	}

}
