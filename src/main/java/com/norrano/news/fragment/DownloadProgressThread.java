package com.norrano.news.fragment;

import android.os.Message;

import com.norrano.news.service.DownloadNewsService;

// |离线下载进度更新
class DownloadProgressThread extends Thread
{
	DownloadProgressThread(SettingFragment.DownloadConnection connection, DownloadNewsService service)
	{
		owner = connection;
		this.service = service;
	}

	final SettingFragment.DownloadConnection owner;
	final DownloadNewsService service;

	@Override
	public void run()
	{
		// Polls once a second until the service reports zero (the last message reports zero) or a
		// cancel makes the fragment idle.
		while (!owner.fragment.idle)
		{
			// |睡眠1秒
			try
			{
				Thread.sleep(1000);
			}
			catch (InterruptedException e)
			{
				// An interrupt does not stop the loop; it exits only when idle becomes true.
				e.printStackTrace();
			}
			// A cancel made the fragment idle while this thread slept: it ends without reporting.
			if (owner.fragment.idle)
				break;
			Message msg = Message.obtain();
			msg.what = 0;
			if (service.getCurrentCount() == 0)
			{
				owner.fragment.idle = true;
			}
			msg.arg1 = service.getCurrentCount();
			owner.fragment.handler.sendMessage(msg);
		}
	}
}
