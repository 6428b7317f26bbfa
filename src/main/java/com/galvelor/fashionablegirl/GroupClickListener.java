/*
 * On click, opens QQ's join-group link built from the owning AboutActivity's appKey, and shows a
 * short toast instead when the launch throws.
 */
package com.galvelor.fashionablegirl;

import android.content.Intent;
import android.net.Uri;
import android.view.View;
import android.widget.Toast;

/**
 * 一键加群: asks QQ to join the group of the key appKey.
 */
class GroupClickListener implements View.OnClickListener {
	final AboutActivity activity;
	GroupClickListener(AboutActivity activity){
		this.activity = activity;
	}
	@Override
	public void onClick(View v) {
		Intent intent = new Intent(Intent.ACTION_VIEW, Uri.parse("mqqopensdkapi://bizAgent/qm/qr?url=http%3A%2F%2Fqm.qq.com%2Fcgi-bin%2Fqm%2Fqr%3Ffrom%3Dapp%26p%3Dandroid%26k%3D" + activity.appKey));
		try {
			activity.startActivity(intent);
		} catch (Exception e) {
			// Reached when no installed app handles the mqqopensdkapi scheme, because
			// startActivity then throws ActivityNotFoundException.
			Toast.makeText(activity, "未安装手机QQ或版本不支持", Toast.LENGTH_SHORT).show();
		}
	}
}
