/*
 * Holds app settings as public static strings that are not final, so any code can reassign them at
 * run time. Most start as bracketed placeholder tokens or literal defaults, and none of them is
 * read or checked in this class.
 */
package com.evrinia.apps;

public class AppConstants {
    public static String APPLICATION = "null";
    public static String APP_ID = "YOUR_APP_ID";
    public static String APP_KEY = "YOUR_APP_KEY";
    public static String DEVICES = "AndroidID" /*设备号*/;
    public static String DNS_POOL = /*DNS池*/ "#NO#[#DNS#]";
    public static String DOMAINS = /*域名*/ "[#DOMAINS#]";
    public static String ISMMAINPROCESS = "6fd3b9875a30c499319e50346ac9b34d"/*主进程*/;
    public static String KEY = "YOUR_KEY";
    public static String LAUNCHER = /*启动页*/ "[#LAUNCHER#]";
    public static String NETWORK = /*网络*/ "[#NETWORK#]";
    public static String PACKAGE = /*包名*/ "[#PACKAGE#]";
    public static String SIGN = /*签名*/ "[#SIGN#]";
    public static String TV = "[#TV#]";
    /**
     * VERSION has package access, so only classes in com.evrinia.apps can read it.
     */
    static String VERSION = "160";
    public static String VPNCHECK = /*vpn检测*/ "[#VPNCHECK#]";
    public static String WAIT = "true";

    /**
     * Stored as a plain string: the fully qualified name of the platform's AppComponentFactory
     * class.
     */
    public static String originFactoryClassName = "android.app.AppComponentFactory";
}
