/*
 * Stand-in: Robolectric 4.18.1's WallpaperManager shadow names this Android 16 class, which the
 * SDK 35 android-all jar lacks, so MainActivity's getWallpaper() branch failed with
 * NoClassDefFoundError. This empty class only lets that branch run on the Robolectric host.
 */
package android.app.wallpaper;

public final class WallpaperDescription {
}
