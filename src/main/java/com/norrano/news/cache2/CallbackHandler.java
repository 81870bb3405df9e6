package com.norrano.news.cache2;

import android.os.Handler;
import android.os.Message;

import com.norrano.news.bean.SaveBean;

import java.util.List;

class CallbackHandler extends Handler{
	final  DatabaseManager manager;
	CallbackHandler(DatabaseManager manager){
		this.manager=manager;
	}
	@Override
	public void handleMessage(Message msg) {
		switch (msg.what) {
		case 0:
			if(manager.callback!=null)
				manager.callback.onSuccess((List<SaveBean>) msg.obj);
			break;
		case 1:
			if(manager.callback!=null)
				manager.callback.onFail((Exception) msg.obj);
			break;
		case 2:
			if(manager.callback!=null)
				manager.callback.onSuccess(msg.obj.toString());
			break;
		case 3:
			if(manager.boolCallback!=null)
				manager.boolCallback.onSuccess((Boolean) msg.obj);
			break;
		case 4:
			if(manager.boolCallback!=null)
				manager.boolCallback.onFail((Exception) msg.obj);
			break;

		default:
			break;
		}
	}
}
