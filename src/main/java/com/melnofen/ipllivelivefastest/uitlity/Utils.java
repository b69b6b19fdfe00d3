/*
 * Public static fields hold configuration strings and lists that any class can read or replace
 * without an instance. isNetworkAvailable asks the system connectivity service whether a network
 * is currently connected.
 */
package com.melnofen.ipllivelivefastest.uitlity;

import android.content.Context;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;

import java.util.ArrayList;

public class Utils {
    public static String AppId = "19";
    public static String strURL = "http://appservice.example/dj/service";
    public static String strURLSplashHalf = "/app_link/prankmaniya_apps_splash";
    public static String strURLExitHalf = "/app_link/prankmaniya_apps_exit";


    public static final String TOKEN = "token";

    public static String privacyPolicy = "";//Privacy Policy
    public static String accountLink = "";//Create Account
    /**
     * The query value after id= is empty, so a package name must be appended to form a usable
     * store link.
     */
    public static String appLink = "https://play.google.com/store/apps/details?id=";
    public static final String SENT_TOKEN_TO_SERVER = "sentTokenToServer";
    /**
     * These lists are static, so their contents last as long as the class stays loaded unless a
     * caller clears them.
     */
    public static ArrayList<String> listIcon = new ArrayList<>();
    public static ArrayList<String> listName = new ArrayList<>();
    public static ArrayList<String> listUrl = new ArrayList<>();
    public static ArrayList<String> listStatus = new ArrayList<>();


    public static ArrayList<String> IMAGEALLARY = new ArrayList<String>();

    public static boolean isNetworkAvailable(Context context) {
        ConnectivityManager connectivityManager
                = (ConnectivityManager) context.getSystemService(Context.CONNECTIVITY_SERVICE);
        NetworkInfo activeNetworkInfo = connectivityManager.getActiveNetworkInfo();
        // getActiveNetworkInfo returns null when there is no default network, so the null check
        // avoids a crash; a network still connecting reports false.
        return activeNetworkInfo != null && activeNetworkInfo.isConnected();
    }

}
