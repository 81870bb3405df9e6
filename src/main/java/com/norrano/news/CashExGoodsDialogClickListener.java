/*
 * Dialog click listener created with the goods-exchange activity, which it keeps in a final field
 * for the click handler to reach.
 */
package com.norrano.news;

import android.content.DialogInterface;

class CashExGoodsDialogClickListener implements DialogInterface.OnClickListener {
    final CashExGoodsActivity cashExGoodsActivity;

    CashExGoodsDialogClickListener(CashExGoodsActivity cashExGoodsactivity) {
        cashExGoodsActivity = cashExGoodsactivity;
    }

    public void onClick(DialogInterface dialoginterface, int i) {
    }
}
