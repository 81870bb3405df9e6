/*
 * Runs a one-second countdown on a PhoneAttestation screen through its own handler. Message 0
 * shows the remaining seconds in timeText, decrements countdown and reposts itself after 1000 ms.
 * Once countdown reaches zero, it resets countdown to 60 and sends message 1, which re-enables
 * getCodeText and hides timeText.
 */
package com.norrano.news;

import android.view.View;
import android.os.Handler;
import android.os.Message;

import com.norrano.news.app.AppApplication;

class CountdownHandler extends Handler {
    final PhoneAttestation attestation;

    CountdownHandler(final PhoneAttestation attestation) {
        this.attestation = attestation;
    }

    @Override
    public void handleMessage(final Message message) {
        switch (message.what) {
            case 0:
                // Example: with countdown at 3, the ticks show 3, 2 and 1 one second apart, and
                // the fourth tick finds 0 and ends the countdown.
                if (this.attestation.countdown > 0) {
                    this.attestation.timeText.setText(AppApplication.getApp().getString(R.string.phoneattestation_also) + this.attestation.countdown + AppApplication.getApp().getString(R.string.phoneattestation_second));
                    final PhoneAttestation attestation = this.attestation;
                    --attestation.countdown;
                    this.attestation.handler.sendEmptyMessageDelayed(0, 1000L);
                    return;
                }
                // Reset before sending message 1 so that the next countdown starts again from 60
                // seconds.
                this.attestation.countdown = 60;
                this.attestation.handler.sendEmptyMessage(1);
                return;
            case 1:
                this.attestation.getCodeText.setPressed(true);
                this.attestation.getCodeText.setEnabled(true);
                this.attestation.timeText.setVisibility(View.INVISIBLE);
                return;
            default:
                return;
        }
    }
}
