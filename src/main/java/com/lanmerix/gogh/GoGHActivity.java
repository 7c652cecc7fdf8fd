/*
 * Main activity hosting the game. onCreate passes the device ID, a string built from the MAC
 * address, and the file paths to the native library, then builds the GL view, sound players and
 * progress dialog, and starts the purchase SDK before posting DelayedTask. Static fields and
 * methods give other classes shared access to music, effects, purchase state and the screen-state
 * strings. Pause, resume and the Back key reach the engine as tasks queued on the GL thread, and a
 * resume behind the lock screen opens BackinActivity instead of resuming the game.
 */
package com.lanmerix.gogh;

import android.app.Activity;
import android.app.ActivityManager;
import android.app.KeyguardManager;
import android.app.ProgressDialog;
import android.content.Context;
import android.content.Intent;
import android.content.pm.ApplicationInfo;
import android.content.pm.PackageManager;
import android.content.res.Configuration;
import android.net.Uri;
import android.net.wifi.WifiInfo;
import android.net.wifi.WifiManager;
import android.os.Bundle;
import android.os.Handler;
import android.provider.Settings;
import android.util.Log;
import android.view.Display;
import android.view.KeyEvent;
import android.view.Surface;

import mm.purchasesdk.Purchase;

public class GoGHActivity extends Activity {

    /**
     * These initializers call native methods during construction, which works because the static
     * block below loads the library when the class is initialised, before any instance exists.
     */
    private final String appId = APPIDFromJNI();
    private final String appKey = APPKEYFromJNI();

	public static Purchase purchase;
	static Context activityContext;
	DemoGLSurfaceView glView;
	Handler handler = new Handler();
	Runnable delayedTask = new DelayedTask(this);  
	
	final String iapKeyA = IAPaFromJNI();
	final String iapKeyB = IAPbFromJNI();
	final String iapKeyC = IAPcFromJNI();
	final String iapKeyD = IAPdFromJNI();
	final String iapKeyE = IAPeFromJNI();
	
	/**
	 * Screen-state strings that start as "Hide". onResume sets backinState to "Show", and
	 * BackinActivity sets it back to "Hide".
	 */
	public static String backinState = "Hide";
	public static String sceneState = "Hide"; 
	public static String gameState = "Hide"; 
	public static String Exit_Msg_State = "Hide";
	
	String localeDir = "";
	public String androidId;
	public String packageName;

	
	native public String APPIDFromJNI();
	native public String APPKEYFromJNI();
	native public String IAPaFromJNI();
	native public String IAPbFromJNI();
	native public String IAPcFromJNI();
	native public String IAPdFromJNI();
	native public String IAPeFromJNI();
	 
	static native void nativeResume();
	static native void nativePause();
	static native void nativeDone();

	static native void CallNativeExit();
	static native void PurchaseSuccess(int pendingPurchase);
	private static native void nativeSetPaths(String apkPath, String homePath, String gamePath);
	private static native void SetDeviceInfo(String androidId);
	private static native void SetMacAddress(String macAddress);
	static {
		System.loadLibrary("lanmerix");
	}

	/**
	 * Calls end on both players, so onCreate must have created them first; until then the static
	 * fields are null.
	 */
	public static void end() {
		
		bgMusicPlayer.end();
		effectsPlayer.end();
		
	}
	
	/**
	 * -1 means no item chosen yet. InAppPurchase overwrites it with whatever item number it is
	 * given.
	 */
	static int pendingPurchase = -1;           //内购商品
	static int purchaseState = 0;           //内购状态
	
	/**
	 * The GlEventTask runs later on the GL thread, not during this call.
	 */
	public final void queueGlEvent() {
		glView.queueEvent(new GlEventTask(this));
	}
	
	/**
	 * Records the item and maps it to purchaseState. Items 100, 102 and 103 keep their own number,
	 * items 0 to 4 become 1 to 5, and items 5 and 6 also give 5. Any other item leaves
	 * purchaseState unchanged; for example, item 2 sets it to 3, and item 101 changes nothing.
	 */
	public static void InAppPurchase(int item) {
		GoGHActivity.pendingPurchase = item;
		
		if(item == 100) {
			purchaseState = 100;
		}
		
		if(GoGHActivity.pendingPurchase == 102) {
			purchaseState = 102;
		}
		
		if(GoGHActivity.pendingPurchase == 103) {
			purchaseState = 103;
		}
		
		switch(GoGHActivity.pendingPurchase)
		{
			case 0:
				purchaseState = 1;
				break;
			case 1:
				purchaseState = 2;
				break;
			case 2:
				purchaseState = 3;
				break;
			case 3:
				purchaseState = 4;
				break;
			case 4:
				purchaseState = 5;
				break;
			case 5:
				purchaseState = 5;
				break;
			case 6:
				purchaseState = 5;
				break;
		}
	}
	
	 public final void showDpiMessage() {
			Intent intent = new Intent(this, DpiMsgActivity.class);    
			startActivity(intent);  
	 }
	 
	 public final void showErrorDoc() {
			Intent intent = new Intent(this, ErrorDocActivity.class);    
			startActivity(intent);  
	 }
	 
	 /**
	  * Starts the error screen and resumes the engine and music straight away;
	  * ErrorGeneralActivity.onCreate then does the same again.
	  */
	 public final void showErrorGeneral() {
			Intent intent = new Intent(this, ErrorGeneralActivity.class);    
			startActivity(intent);  
			nativeResume();
	    	resumeBackgroundMusic();
	     }
	 
	 static PurchaseListenerImpl purchaseListener; 
	 static Context sdkContext; 
	 
	 
	 /**
	  * Does nothing if the dialog was never created or is not showing.
	  */
	 public final void dismissProgress() {
			if(progressDialog != null && progressDialog.isShowing()){   
				     progressDialog.dismiss();  
				}
		}
	
	/**
	 * Tells native code it is done, then ends the process with status 0.
	 */
	public static void JavaExit() {
		
		nativeDone();
		System.exit(0);	
	}
	
	@Override
    public void onConfigurationChanged(Configuration newConfig) {
        super.onConfigurationChanged(newConfig);        
        if (this.getResources().getConfiguration().orientation == Configuration.ORIENTATION_LANDSCAPE) {             
            
        } 
        else if (this.getResources().getConfiguration().orientation == Configuration.ORIENTATION_PORTRAIT) {                        
        	
        }  
    }
	
	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		
		//Get and Set AndroidID of Device
		androidId = Settings.Secure.getString(this.getContentResolver(), Settings.Secure.ANDROID_ID);
		Log.i("Android_ID",androidId);
		// Hands the ID to native code before the MAC address and paths are set.
		SetDeviceInfo(androidId);
		
		//Get and Set MacAddress of Device
		WifiManager wifiManager = (WifiManager)getSystemService(Context.WIFI_SERVICE);
		// Both branches request Wi-Fi on, so it is switched on either way before the connection
		// info is read.
		if(wifiManager.isWifiEnabled()){
			wifiManager.setWifiEnabled(true);
		}
		else{
			wifiManager.setWifiEnabled(true);
		}
		WifiInfo wifiInfo = wifiManager.getConnectionInfo();
		String macAddress = null;

		// With no Wi-Fi info or no hardware address yet, the Android ID is sent in place of the MAC address.
		if(wifiInfo == null || wifiInfo.getMacAddress() == null){
			Log.i("WIFI_State","Wifi_None");
			macAddress = androidId;
		} else {
		macAddress = wifiInfo.getMacAddress();
		Log.i("WIFI_State", macAddress);
		//Remove colons from the Mac Address 
		String octets[] = macAddress.split(":");
		// Joins the first six colon-separated parts and appends a fixed suffix, so
		// "aa:bb:cc:dd:ee:ff" becomes "aabbccddeeffeasy". The address needs at least six parts, or
		// the indexing throws ArrayIndexOutOfBoundsException.
		macAddress = octets[0] + octets[1] + octets[2] + octets[3] + octets[4] + octets[5] + "easy";
		Log.i("Mac_Address_Removed", macAddress);
		}
		// Native code receives either this joined string or, when there is no Wi-Fi info, the
		// Android ID.
		SetMacAddress(macAddress);
		
		//Get and Set Paths for Native Platform of Device
		final String packageName = this.packageName = getApplication().getPackageName();
		PackageManager pm = getApplication().getPackageManager();
		ApplicationInfo ai = null;
		// Without the package info the APK and data paths cannot be found, so the failure is
		// rethrown as a RuntimeException and onCreate stops here.
		try {
			ai = pm.getApplicationInfo(packageName, 0);
		} catch (PackageManager.NameNotFoundException e) {
			e.printStackTrace();
			throw new RuntimeException("Unable to locate assets, aborting...");
		}
	
		String apkFilePath = ai.sourceDir;
		String homePath = ai.dataDir;
		
		String country = this.getResources().getConfiguration().locale.getCountry();
		// Only the country "TW" picks "zh_TW.lproj"; "CN" and every other country get
		// "zh_CN.lproj". This folder is passed as the game path.
		if (country.equals("CN")) {
			this.localeDir = "zh_CN.lproj";
		} else if (country.equals("TW")) {
			this.localeDir = "zh_TW.lproj";
		} else {
			this.localeDir = "zh_CN.lproj";
		}
		nativeSetPaths(apkFilePath, homePath, this.localeDir);
		

		Display display = getWindowManager().getDefaultDisplay();   
		int rotation = getWindowManager().getDefaultDisplay().getRotation();
		
		int width, height;
		// Both branches read the size in the same way, so the width and height passed on are the
		// display's current ones for its present rotation.
		if((rotation == Surface.ROTATION_0) || (rotation == Surface.ROTATION_180)){
			width = display.getWidth();
		    height = display.getHeight();
		}else{
			width = display.getWidth();
		    height = display.getHeight();
		}
		
		// The players are stored in static fields that the static music and effect methods below
		// rely on, so those methods fail until this line has run.
		bgMusicPlayer = new  BgMusicPlayer(this);
		effectsPlayer = new EffectsPlayer(this);
		// Kept for showWebsite, which has to start an activity from a static method.
		activityContext = this; 
		
		ActivityManager activityManager = (ActivityManager) getSystemService(Context.ACTIVITY_SERVICE);   
	    ActivityManager.MemoryInfo memoryInfo = new ActivityManager.MemoryInfo();   
		activityManager.getMemoryInfo(memoryInfo);
		long memSize = memoryInfo.availMem;
		
		// The width, height and optimize mode 0 go to the renderer and from there to nativeInit.
		glView = new DemoGLSurfaceView(this, width, height, 0);  
		setContentView(glView);
		
		progressDialog = new ProgressDialog(this);
		progressDialog.setIndeterminate(true);
		progressDialog.setMessage("请稍候..."); 
		
		sdkContext = this;
		// The callback is wrapped by the listener that is passed to the SDK's init, so purchase
		// results come back through these two objects.
		PurchaseCallback purchaseResult = new PurchaseCallback(this);
		purchaseListener = new PurchaseListenerImpl(this,purchaseResult);
		
		purchase = Purchase.getInstance();
		// setAppInfo and init are each wrapped separately, so if one throws, the exception is only
		// printed and neither the other call nor the rest of onCreate is stopped.
		try{
		purchase.setAppInfo(appId, appKey);
		}catch(Exception e){
		e.printStackTrace();
		}
		try{
		purchase.init(sdkContext, purchaseListener);
		}catch(Exception e){
		e.printStackTrace();
		}
		// DelayedTask runs on the main thread on a later pass of its message loop, after onCreate
		// has returned.
		handler.post(delayedTask);
	}

	@Override
	protected void onPause() {
		super.onPause();
		// Music pauses at once on the UI thread, while the engine is paused later on the GL thread
		// by a PauseTask.
		bgMusicPlayer.pauseBackgroundMusic();
		glView.queueEvent(new PauseTask(this));
	}

	@Override
	protected void onResume() {   
		super.onResume();
		
		// While the keyguard is showing, music stays paused, no ResumeTask is queued, and
		// BackinActivity is started. backinState then stays "Show" until that screen's Back key
		// resets it, so repeated locked resumes do not open it again.
		KeyguardManager keyguardManager = (KeyguardManager)getSystemService(KEYGUARD_SERVICE);
		boolean screenLocked = keyguardManager.inKeyguardRestrictedInputMode();
		if(screenLocked == false){
			bgMusicPlayer.resumeBackgroundMusic();
			glView.queueEvent(new ResumeTask(this));
		}
		else{
			bgMusicPlayer.pauseBackgroundMusic();
			Log.i("Back_Msg_State", backinState);
			if(backinState != "Show" && backinState == "Hide"){
				Log.i("Show Backin", backinState);
				Intent intent = new Intent(this, BackinActivity.class);    
				startActivity(intent);
			} 
			backinState = "Show";
		}
	}  

	@Override
	protected void onStart() {
		super.onStart();
		Log.i("OnStart", "OnStart");
	}

	@Override
	protected void onStop() {
		super.onStop();
		Log.i("onStop", "onstop");
	}

	@Override
	protected void onDestroy() {
		super.onDestroy();
		Log.i("onDestroy", "onDestroy");
		// Ends the whole process whenever this activity is destroyed, so no static state carries
		// over to a new instance.
		System.exit(0);
	}

	@Override
	public boolean onKeyDown(int keyCode, KeyEvent event){
		boolean keyDown = true;	 
		if (keyCode == KeyEvent.KEYCODE_BACK) {
			// Back is not passed to the system. The engine handles it on the GL thread, and true
			// is returned.
			glView.queueEvent(new BackKeyTask(this));
		}else {
			keyDown = super.onKeyDown(keyCode, event);   
		}
		
		return keyDown;
		
	}
	
	/**
	 * Assigned only in onCreate; they are static so the static wrapper methods below can reach
	 * them.
	 */
	private static BgMusicPlayer bgMusicPlayer;
	private static EffectsPlayer effectsPlayer;
	ProgressDialog progressDialog;
	
	public static void playBackgroundMusic(boolean loop) {
		bgMusicPlayer.playBackgroundMusic(loop);
	}
	
	public static void preloadBackgroundMusic(String path) { 
		bgMusicPlayer.preloadBackgroundMusic(path);
	}

	public static void stopBackgroundMusic(boolean isReleaseData) {
		bgMusicPlayer.stopBackgroundMusic();
	}
	
	public static void pauseBackgroundMusic() {
		bgMusicPlayer.pauseBackgroundMusic();
	}
	
	public static void resumeBackgroundMusic() {
		bgMusicPlayer.resumeBackgroundMusic();
	}
	
	public static float getBackgroundMusicVolume() {
		return bgMusicPlayer.getBackgroundVolume();
	}
	
	public static void setBackgroundMusicVolume(float volume) {
		bgMusicPlayer.setBackgroundVolume(volume);
	}

	
	/**
	 * Returns whatever id the effects player gives for the sound it starts.
	 */
	public static int playEffect(String pszFilePath){
		return effectsPlayer.playEffect(pszFilePath);
	}
	
	public static float getEffectsVolume(){
		return effectsPlayer.getEffectsVolume();
	}

	public static void setEffectsVolume(float volume) {
		effectsPlayer.setEffectsVolume(volume);
	}

	public static void stopAllEffects() {
		effectsPlayer.stopAllEffects();
	}

	public static void preloadEffect(String path) {
		effectsPlayer.preloadEffect(path);
	}
	
	public static void unloadEffect(String path) {  
		effectsPlayer.unloadEffect(path);
	}
	
	/**
	 * Opens the URL with ACTION_VIEW through the stored activity context, so onCreate must have
	 * run first.
	 */
	public static void showWebsite(String website) { 
		 Intent intent = new Intent();
		 intent.setAction(Intent.ACTION_VIEW);  
	     Uri content_url = Uri.parse(website);   
	     intent.setData(content_url);   
	     activityContext.startActivity(intent);  
	    }  
}
