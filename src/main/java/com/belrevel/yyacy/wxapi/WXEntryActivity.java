/*
 * Passes WeChat's reply to Unity: onCreate gives the launching intent to the WeChat API, which
 * calls onResp, and onResp sends the result to the object and method named in the static fields.
 */
package com.belrevel.yyacy.wxapi;

import android.app.Activity;
import android.os.Bundle;

import com.tencent.mm.opensdk.modelbase.BaseReq;
import com.tencent.mm.opensdk.modelbase.BaseResp;
import com.tencent.mm.opensdk.modelmsg.SendAuth;
import com.tencent.mm.opensdk.openapi.IWXAPIEventHandler;
import com.tencent.mm.opensdk.openapi.WXAPIFactory;
import com.unity3d.player.UnityPlayer;
import com.belrevel.yyacy.WXID;

public class WXEntryActivity extends Activity implements IWXAPIEventHandler {
	/**
	 * These are static because WeChat creates a new instance for each reply, so they must be set
	 * before the reply comes.
	 */
	public static String GameObjectName;
	public static String CallBackFuncName;

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		WXAPIFactory.createWXAPI(this, WXID.WX_APP_ID).handleIntent(getIntent(), this);
		finish();
	}

	@Override
	public void onReq(BaseReq req) {
	}

	@Override
	public void onResp(BaseResp resp) {
		// On success the response is cast to SendAuth.Resp and its code is sent; otherwise the
		// error number is sent as text, e.g. "-2".
		String data = resp.errCode == BaseResp.ErrCode.ERR_OK ? ((SendAuth.Resp) resp).code : String.valueOf(resp.errCode);
		UnityPlayer.UnitySendMessage(GameObjectName, CallBackFuncName, data);
	}
}
