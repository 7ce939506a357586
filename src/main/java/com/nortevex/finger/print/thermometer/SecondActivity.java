/*
 * Shows a random temperature reading. It draws a Fahrenheit value, picks one of five thermometer
 * images by the whole-degree band the value falls in, and displays the value in Fahrenheit and
 * converted to Celsius, with an AdMob banner. All work happens once in onCreate.
 */
package com.nortevex.finger.print.thermometer;

import android.app.Activity;
import android.os.Bundle;
import android.view.Window;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.AdSize;
import com.google.android.gms.ads.AdView;

import java.text.DecimalFormat;
import java.util.Random;

public class SecondActivity extends Activity{
	ImageView img;
	TextView farh;
	TextView cel;
	Float fahrenheit;
	Float celsius;
	int temp_int;
	private AdView adview;
	private LinearLayout adLayout;
	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		requestWindowFeature(Window.FEATURE_NO_TITLE);
		setContentView(R.layout.second_activity);
		adview = new AdView(this);
		adview.setAdSize(AdSize.BANNER);
		adview.setAdUnitId(getString(R.string.adMobId));
		adLayout = (LinearLayout) findViewById(R.id.adLayout);
		adLayout.addView(adview);
		AdRequest adRequest = new AdRequest.Builder().build();
		adview.loadAd(adRequest);
		
		farh=(TextView) findViewById(R.id.textView1);
		cel=(TextView) findViewById(R.id.TextView2);
		img=(ImageView) findViewById(R.id.imageView1);
		
		Random ran=new Random();
		
		// Random reading between 97 and 102 °F
		fahrenheit=ran.nextFloat();
		// nextInt(5) gives 97 to 101 and nextFloat adds a value in [0, 1), so the reading lies in
		// [97, 102).
		temp_int=ran.nextInt(5) + 97;
		fahrenheit=temp_int+fahrenheit;
		
		// Each band's upper bound is inclusive, so 99.4 passes the 99 test and picks ther100.
		if (fahrenheit<=98) {
			img.setImageResource(R.drawable.ther98);
		}
		else if (fahrenheit<=99) {
			img.setImageResource(R.drawable.ther99);
		}
		else if (fahrenheit<=100) {
			img.setImageResource(R.drawable.ther100);
		}
		else if (fahrenheit<=101) {
			img.setImageResource(R.drawable.ther101);
		}
		else if (fahrenheit<=102) {
			img.setImageResource(R.drawable.ther102);
		}
		else {
			img.setImageResource(R.drawable.ther98);
		}
		// The pattern "##.##" shows at most two decimals and drops trailing zeros, so 99.40 prints
		// as 99.4.
		farh.setText(new DecimalFormat("##.##").format(fahrenheit)+" \u00B0F");
				
		// Example: (99.4 − 32) × 5 / 9 ≈ 37.444, shown as 37.44 °C.
		celsius=(fahrenheit-32)*5/9;
		cel.setText(new DecimalFormat("##.##").format(celsius)+" \u00B0C");
		
		
	}
}
