package com.welbelix.minesweeper;

import android.app.Activity;
import android.graphics.Color;
import android.os.Bundle;
import android.view.KeyEvent;
import android.view.ViewGroup;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;

import com.adsmogo.util.L;

/**
 * Black screen with a centred spinner at twice its size; MogoSplash opens StartActivity and
 * finishes this activity when the splash closes.
 */
public class SplashActivity extends Activity {

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
  
        RelativeLayout relativeLayout = new RelativeLayout(this);
        relativeLayout.setBackgroundColor(Color.BLACK);
          
        // progress bar
        ProgressBar pBar = new ProgressBar(this);
        pBar.setBackgroundColor(Color.BLACK);
        pBar.setScaleX(2f);
        pBar.setScaleY(2f);

        RelativeLayout.LayoutParams rlParams = new RelativeLayout.LayoutParams(
        		ViewGroup.LayoutParams.WRAP_CONTENT, 
        		ViewGroup.LayoutParams.WRAP_CONTENT);
        rlParams.addRule(RelativeLayout.CENTER_IN_PARENT);
        relativeLayout.addView(pBar, rlParams);
        setContentView(relativeLayout);
        
        // Turns off SDK debug logging before the splash is created.
        L.debug = false;

        // No reference is kept; the constructor registers the instance as the splash listener,
        // which handles everything after this point.
        new MogoSplash(this, "YOUR_MOGO_APP_KEY");
    }
    
    @Override
	public boolean onKeyDown(int keyCode, KeyEvent event) {
		// back key is ignored while the splash is shown
		if (keyCode == KeyEvent.KEYCODE_BACK)
			return true;
	
		return super.onKeyDown(keyCode, event);
	}
}
