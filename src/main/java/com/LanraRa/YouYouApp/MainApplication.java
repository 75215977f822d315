/*
 * Builds the React Native host from the autolinked package list plus several manually added native
 * packages. On process start it registers the orientation lifecycle tracker, loads native
 * libraries, creates the React instance manager, and sets up push and analytics. The face package
 * is kept as one static instance. That way getBaiduFacePackage hands other classes the same module
 * object React registered.
 */
package com.LanraRa.YouYouApp;

import android.app.Application;
import android.content.Context;

import com.LanraRa.YouYouApp.baiduface.module.BaiduFacePackage;
import com.LanraRa.YouYouApp.opensettings.OpenSettingsPackage;
import com.LanraRa.YouYouApp.orientation.OrientationActivityLifecycle;
import com.LanraRa.YouYouApp.orientation.OrientationPackage;
import com.LanraRa.YouYouApp.plvideo.module.PLVideoReactPackage;
import com.LanraRa.YouYouApp.shortcutbadger.ShortcutBadgerReactPackage;
import com.LanraRa.YouYouApp.txim.TXIMPackage;
import com.facebook.react.PackageList;
import com.facebook.react.ReactApplication;
import com.facebook.react.ReactInstanceManager;
import com.facebook.react.ReactNativeHost;
import com.facebook.react.ReactPackage;
import com.facebook.soloader.SoLoader;
import com.qiniu.pili.droid.rnpili.PiliPackage;
import com.umeng.UmPushHelper;
import com.umeng.analytics.MobclickAgent;
import com.umeng.common.DplusReactPackage;

import java.util.List;

public class MainApplication extends Application implements ReactApplication {

  /**
   * Static so that getBaiduFacePackage returns the very object passed into getPackages, not a
   * second copy.
   */
  private static final BaiduFacePackage baiduFacePackage = new BaiduFacePackage();
  private final ReactNativeHost mReactNativeHost = new ReactNativeHost(this) {
    @Override
    public boolean getUseDeveloperSupport() {
      // With developer support off, the JavaScript bundle is loaded from the app's assets rather
      // than a development server.
      return false;
    }

    @Override
    protected List<ReactPackage> getPackages() {
      // Starts from the autolinked list. The additions below are appended to it, so a package that
      // is also autolinked would be registered twice.
      List<ReactPackage> packages = new PackageList(this).getPackages();
      packages.add(new DplusReactPackage());
      packages.add(baiduFacePackage);
      packages.add(new PiliPackage());
      packages.add(new PLVideoReactPackage());
      packages.add(new ShortcutBadgerReactPackage());
      packages.add(new TXIMPackage());
      packages.add(new OpenSettingsPackage());
      packages.add(new OrientationPackage());
      return packages;
    }

    @Override
    protected String getJSMainModuleName() {
      // Name of the bundle's entry module, given without the file extension.
      return "index";
    }
  };

  @Override
  public ReactNativeHost getReactNativeHost() {
    return mReactNativeHost;
  }

  @Override
  public void onCreate() {
    super.onCreate();
    // Registered first so the orientation tracker sees every activity created from this point on.
    registerActivityLifecycleCallbacks(OrientationActivityLifecycle.getInstance());
    // Native libraries must be ready before the React instance manager is requested on the next
    // line.
    SoLoader.init(this, /* native exopackage */ false);
    // The helper does nothing, but getReactInstanceManager here still creates the manager at
    // startup.
    initializeFlipper(this, getReactNativeHost().getReactInstanceManager());
    UmPushHelper.getInstance().init(this);
    MobclickAgent.setDebugMode(true);
  }

  public static BaiduFacePackage getBaiduFacePackage() {
    return baiduFacePackage;
  }

  /**
   * Flipper is not initialized in this build; this is a no-op.
   */
  private static void initializeFlipper(Context context, ReactInstanceManager reactInstanceManager) {
  }
}
