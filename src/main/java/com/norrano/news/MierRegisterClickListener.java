package com.norrano.news;

import android.view.View;

/**
 * The back control first closes the bottom panel if it is open; otherwise it leaves the screen.
 */
class MierRegisterClickListener implements View.OnClickListener {
    final RegisterActivity activity;

    MierRegisterClickListener(RegisterActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View v) {
        if (this.activity.isPanelVisible) {
            // 8 is View.GONE.
            this.activity.bottomPanel.setVisibility(8);
            this.activity.updatePanelState();
            return;
        }
        this.activity.onBackPressed();
    }
}
