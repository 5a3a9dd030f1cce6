/*
 * Connects a Unity game to Android: it finds the Unity activity by reflection, sends messages to
 * Unity GameObjects, vibrates the device and starts WeChat login through the WeChat open SDK. Init
 * must run before openWechatLogin, because Init creates and registers msgApi and sets the static
 * ins.
 */
package com.belrevel.yyacy;

import android.app.Activity;
import android.os.Vibrator;
import android.util.Log;

import com.tencent.mm.opensdk.modelmsg.SendAuth;
import com.tencent.mm.opensdk.modelpay.PayReq;
import com.tencent.mm.opensdk.openapi.IWXAPI;
import com.tencent.mm.opensdk.openapi.WXAPIFactory;
import com.unity3d.player.UnityPlayer;
import com.belrevel.yyacy.wxapi.WXEntryActivity;

import java.lang.reflect.Field;
import java.lang.reflect.InvocationTargetException;
import java.lang.reflect.Method;

public class Ashake {
	public static Ashake ins;
	private PayReq req=new PayReq();
	private IWXAPI msgApi=null;

	
	private Activity _unityActivity;
	private Vibrator mVibrator;	

	public Activity getActivity() 
	{
	    // The lookup runs only while the cache is null, so a failed attempt returns null and is
	    // retried on the next call.
	    if (_unityActivity == null) {
	        try {
	            Class classtype = Class.forName("com.unity3d.player.UnityPlayer");
	            Field activity = classtype.getDeclaredField("currentActivity");
	            _unityActivity = (Activity)activity.get(classtype);
	        } catch(ClassNotFoundException e) {
	        } catch (IllegalAccessException e) {
	        } catch (NoSuchFieldException e) {
	        }
	    }
	    return _unityActivity;
	} 
	
	/**
	 * Calls UnitySendMessage through reflection and returns true only when the call completes, or
	 * false if the class or method is missing or the call throws.
	 */
	public boolean callUnity(String obj,String objMethod,String data) {
	    try {
	        Class classtype = Class.forName("com.unity3d.player.UnityPlayer");
	        Method method = classtype.getMethod("UnitySendMessage",String.class, String.class,String.class );
	        method.invoke(classtype, obj, objMethod, data);
	        Log.v("weixin ",data);
	        return true;
	    } catch(ClassNotFoundException e) {
	    } catch(NoSuchMethodException e) {	
	    } catch (IllegalAccessException e) {
	    } catch (InvocationTargetException e) {
	    }		  
	    return false;
	} 
	
	
	public void ClickShake(String message) {
  	    mVibrator = (Vibrator) getActivity().getSystemService(Activity.VIBRATOR_SERVICE);
  	    // Pattern {0, 50} means no delay, then 50 ms of vibration, and repeat index -1 plays it
  	    // once.
  	    mVibrator.vibrate(new long[] { 0, 50 }, -1);
	}	
	public boolean showToast(String message) {
		// The message argument is unused and a fixed text goes to Canvas.FromAndroid.
		callUnity("Canvas","FromAndroid","hello unity i'm android");
	    return true;
	}	
	
    public boolean showToastShake(String message) {
    	ClickShake(message);
	    return true;
	}
    public void Init(){
    	ins=this;
    	
		msgApi = WXAPIFactory.createWXAPI(getActivity(), WXID.WX_APP_ID);
		msgApi.registerApp(WXID.WX_APP_ID);
		
		UnityPlayer.UnitySendMessage("Canvas","FromAndroid","微信初始化成功");
    }
    
    public void openWechatLogin(String callBackObjectName,String callBackFuncName){
    	Log.v("weixin","尝试拉起微信");
    	// These static fields hold one pair of callback names, so each login call replaces the
    	// previous pair.
    	WXEntryActivity.GameObjectName = callBackObjectName;
    	WXEntryActivity.CallBackFuncName = callBackFuncName;
		SendAuth.Req req = new SendAuth.Req();
		req.scope = "snsapi_userinfo";
		req.state = "wechat_sdk";
		msgApi.sendReq(req);
    }
	

}
