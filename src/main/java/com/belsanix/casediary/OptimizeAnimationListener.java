/*
 * Animation listener that toasts "optimized successfully" when the animation it is attached to
 * ends. Its start and repeat callbacks do nothing.
 */
package com.belsanix.casediary;

import android.view.animation.Animation;
import android.widget.Toast;

class OptimizeAnimationListener implements Animation.AnimationListener {

	final Settings settings;
	
	OptimizeAnimationListener(Settings settings) {
		this.settings = settings;
	}

	@Override
    public void onAnimationEnd(Animation animation) {
           Toast.makeText(settings.getApplicationContext(), "optimized successfully", Toast.LENGTH_LONG).show();
    }

	 @Override
	 public void onAnimationRepeat(Animation animation) {	 }

	 @Override
	 public void onAnimationStart(Animation animation) {	 }
	

}
