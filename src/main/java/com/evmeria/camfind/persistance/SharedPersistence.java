/*
 * Stores and reads a fixed set of app settings in the application's default SharedPreferences:
 * registration and first-run flags, a device token, location strings, language and locale, an IP
 * address, a mute flag and an image count. Each setter writes through one shared editor and
 * commits at once, and each getter returns a fixed default when nothing has been stored yet.
 */
package com.evmeria.camfind.persistance;

import android.content.Context;
import android.content.SharedPreferences;
import android.preference.PreferenceManager;

public class SharedPersistence {
	
	private SharedPreferences sharedPreferences;
	public Context 			  context;	
	/**
	 * Created once in the constructor and reused by every setter; since each setter commits right
	 * away, no edits are left pending between calls.
	 */
	private SharedPreferences.Editor mEditor;
	
	/**
	 * These strings are the keys on disk, so changing one leaves values saved under the old key
	 * unreadable.
	 */
	private String REGISTER 			= "register";
	private String DEVICETOKEN 			= "devicetoken";
	private String LATITUDE 			= "latitude";
	private String LONGITUDE 			= "longitude";
	private String ALTITUDE 			= "altitude";
	private String LANGUAGE 			= "language";
	private String LOCALE				= "locale";
	private String IPADDRESS			= "ipaddress";
	private String MUTE					= "mute";
	private String FIRSTTIME			= "firsttime";
	private String IMAGECOUNT			= "imageCount";

	public SharedPersistence (Context paramContext){
		this.context = paramContext;
		this.sharedPreferences = PreferenceManager.getDefaultSharedPreferences(paramContext);
		this.mEditor = this.sharedPreferences.edit();
	}

	public void setRegister(boolean login){
		this.mEditor.putBoolean(this.REGISTER, login);
        this.mEditor.commit();
	}

	/**
	 * Returns false until setRegister has been called.
	 */
	public boolean getRegister(){
		return this.sharedPreferences.getBoolean(this.REGISTER,false);
	}

	public String getDeviceToken(){
		return this.sharedPreferences.getString(this.DEVICETOKEN,"");
	}

	public void setDeviceToken(String id){
		this.mEditor.putString(this.DEVICETOKEN, id);
        this.mEditor.commit();
	}

	public String getCurrentLat(){
		// Coordinates are kept as text, and the default "0.0" must be parsed by callers.
		return this.sharedPreferences.getString(this.LATITUDE,"0.0");
	}

	public void setCurrentLat(String lat){
		this.mEditor.putString(this.LATITUDE, lat);
        this.mEditor.commit();
	}

	public String getCurrentLong(){
		return this.sharedPreferences.getString(this.LONGITUDE,"0.0");
	}

	public void setCurrentLong(String longi){
		this.mEditor.putString(this.LONGITUDE, longi);
		this.mEditor.commit();
	}

	public String getCurrentAltitude(){
		// Unlike latitude and longitude, the default here is an empty string, so a caller that
		// parses it must handle that case.
		return this.sharedPreferences.getString(this.ALTITUDE,"");
	}

	public void setAltitude(String altitude){
		this.mEditor.putString(this.ALTITUDE, altitude);
		this.mEditor.commit();
	}

	public String getLanguage(){
		return this.sharedPreferences.getString(this.LANGUAGE,"en");
	}
	
	public void setLanguage(String language){
		this.mEditor.putString(this.LANGUAGE, language);
		this.mEditor.commit();
	}
	
	public String getLocale(){
		return this.sharedPreferences.getString(this.LOCALE,"en_US");
	}
	
	public void setLocale(String locale){
		this.mEditor.putString(this.LOCALE, locale);
		this.mEditor.commit();
	}
	
	public String getIPAdress(){
		return this.sharedPreferences.getString(this.IPADDRESS,"127.0.0.1");
	}
	
	public void setIPAddress(String locale){
		this.mEditor.putString(this.IPADDRESS, locale);
		this.mEditor.commit();
	}
	
	public boolean getIsMute(){
		return this.sharedPreferences.getBoolean(this.MUTE,false);
	}
	
	public void setMute(boolean value){
		this.mEditor.putBoolean(this.MUTE, value);
		this.mEditor.commit();
	}
	
	public boolean getFirstTime(){
		// Defaults to true so a fresh install counts as a first run before anything is written.
		return this.sharedPreferences.getBoolean(this.FIRSTTIME,true);
	}
	
	public void setFirstTime(boolean value){
		this.mEditor.putBoolean(this.FIRSTTIME, value);
		this.mEditor.commit();
	}
	
	public int getImageCount(){
		return this.sharedPreferences.getInt(this.IMAGECOUNT,0);
	}
	
	/**
	 * Overwrites the stored value; to increment, callers must read with getImageCount and then
	 * write the new total.
	 */
	public void setImageCount(int count){
		this.mEditor.putInt(this.IMAGECOUNT, count);
		this.mEditor.commit();
	}
	
	
}
