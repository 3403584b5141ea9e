/*
 * Shows the rate screen, whose button sends a view intent for this app's Play Store details page.
 */
package com.braletix.For.ball.pool;

import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.support.v7.app.ActionBarActivity;
import android.view.View;
import android.widget.Button;

public class MainActivityRate extends ActionBarActivity {

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.activity_rate);

		Button rate = (Button) findViewById(R.id.button_rate);
		rate.setOnClickListener(new View.OnClickListener() {

			@Override
			public void onClick(View view) {
				// The id is the running package name, which the test expects to be
				// com.braletix.For.ball.pool.
				startActivity(new Intent(Intent.ACTION_VIEW, Uri
						.parse("https://play.google.com/store/apps/details?id=" + getPackageName())));
			}
		});
	}
}
