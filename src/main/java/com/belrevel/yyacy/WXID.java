/*
 * Holds the WeChat app id that Ashake.Init registers with WeChat.
 */
package com.belrevel.yyacy;

public class WXID {

    public static String WX_APP_ID = "YOUR_WX_APP_ID";
}
