package com.facebook.react;

import java.util.ArrayList;
import java.util.List;

/**
 * The list of autolinked packages that a React Native build generates. This app has none; its
 * packages are linked by hand in MainApplication.
 */
public class PackageList {
    public PackageList(ReactNativeHost reactNativeHost) {
    }

    public List<ReactPackage> getPackages() {
        return new ArrayList<>();
    }
}
