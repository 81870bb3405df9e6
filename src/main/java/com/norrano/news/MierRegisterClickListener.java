/*
 * Click handler for RegisterActivity. While the bottom panel is visible, a click hides it and
 * updates the panel state; only when no panel is open does it leave the screen.
 */
package com.norrano.news;

import android.view.View;

class MierRegisterClickListener implements View.OnClickListener {
    final RegisterActivity activity;

    MierRegisterClickListener(RegisterActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View v) {
        if (this.activity.isPanelVisible) {
            this.activity.bottomPanel.setVisibility(View.GONE);
            this.activity.updatePanelState();
            return;
        }
        this.activity.onBackPressed();
    }
}
