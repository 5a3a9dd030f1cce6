// Stand-in for Unity's UnityPlayer, which the game supplies: it holds the activity that Unity
// runs in, and prints each message sent to the game, keeping the last for the tests.
package com.unity3d.player;

import android.app.Activity;

public class UnityPlayer {
	public static Activity currentActivity;
	public static String lastMessage;

	/**
	 * Unlike Unity's, this calls no game object's method.
	 */
	public static void UnitySendMessage(String obj, String method, String text) {
		lastMessage = obj + " " + method + " " + text;
		System.out.println("Unity: " + lastMessage);
	}
}
