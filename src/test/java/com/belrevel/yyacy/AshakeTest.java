/*
 * Runs Ashake under Robolectric and checks either the message UnityPlayer recorded or the
 * vibration pattern. The login test fakes WeChat's reply: it packs a SendAuth response into a
 * bundle, sends it through the SDK's sender, then starts the activity the sender aimed at, so
 * onResp runs as on a device.
 */
package com.belrevel.yyacy;

import static org.junit.Assert.*;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.os.Bundle;
import android.os.Vibrator;

import com.belrevel.yyacy.wxapi.WXEntryActivity;
import com.tencent.mm.opensdk.channel.MMessageActV2;
import com.tencent.mm.opensdk.modelmsg.SendAuth;
import com.unity3d.player.UnityPlayer;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

// Does Unity's part: the activity that Unity runs in, and the game's calls.
@RunWith(RobolectricTestRunner.class)
public class AshakeTest {
	private Activity activity;
	private Ashake ashake = new Ashake();

	@Before
	public void setUp() {
		activity = Robolectric.setupActivity(Activity.class);
		// Code under test gets its activity from this static field, so it is set before every
		// test.
		UnityPlayer.currentActivity = activity;
	}

	@Test
	public void showToast() {
		assertTrue(ashake.showToast(""));
		assertEquals("Canvas FromAndroid hello unity i'm android", UnityPlayer.lastMessage);
	}

	@Test
	public void showToastShake() {
		assertTrue(ashake.showToastShake(""));
		Vibrator vibrator = (Vibrator) activity.getSystemService(Activity.VIBRATOR_SERVICE);
		// The pattern means no delay, then 50 ms of vibration; a repeat of -1 means it plays once.
		assertArrayEquals(new long[] { 0, 50 }, shadowOf(vibrator).getPattern());
		assertEquals(-1, shadowOf(vibrator).getRepeat());
	}

	@Test
	public void init() {
		ashake.Init();
		assertEquals("Canvas FromAndroid 微信初始化成功", UnityPlayer.lastMessage);
	}

	@Test
	public void wechatLogin() {
		ashake.Init();
		ashake.openWechatLogin("Login", "OnCode");
		answer(0);
		assertEquals("Login OnCode the-code", UnityPlayer.lastMessage);
		// -2 is not ERR_OK, so the error number is sent instead of the code.
		answer(-2);
		assertEquals("Login OnCode -2", UnityPlayer.lastMessage);
	}

	// WeChat's answer, sent as WeChat sends it.
	private void answer(int errCode) {
		SendAuth.Resp resp = new SendAuth.Resp();
		resp.errCode = errCode;
		resp.code = "the-code";
		MMessageActV2.Args args = new MMessageActV2.Args();
		args.bundle = new Bundle();
		resp.toBundle(args.bundle);
		args.bundle.putString("wx_token_key", "com.tencent.mm.openapi.token");
		args.targetPkgName = activity.getPackageName();
		args.launchMode = 1;
		MMessageActV2.send(activity, args);
		// Robolectric only records started activities, so the recorded intent is launched here;
		// setup runs onCreate, which reaches onResp.
		Robolectric.buildActivity(WXEntryActivity.class, shadowOf(activity.getApplication()).getNextStartedActivity()).setup();
	}
}
