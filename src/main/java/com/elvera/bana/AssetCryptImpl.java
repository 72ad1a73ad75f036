/*
 * Serves app scripts and the app properties file to the Titanium runtime from one static byte
 * buffer, with each file held as an offset and length slice of it. readAsset looks the relative
 * path up in a fixed table and hands the matching slice to a decoding routine found by reflection,
 * then turns the result into a String. Both static fields are built once at class load and are
 * only read afterwards. In a production deploy, a call made while a debugger is attached ends the
 * process before any lookup.
 */
package com.elvera.bana;

import android.os.Debug;
import java.lang.reflect.Method;
import java.nio.charset.Charset;
import java.util.Collections;
import java.util.HashMap;
import java.util.Map;

import org.appcelerator.kroll.common.Log;
import org.appcelerator.kroll.util.KrollAssetHelper;
import org.appcelerator.titanium.TiApplication;

public class AssetCryptImpl implements KrollAssetHelper.AssetCrypt
{
   /**
    * Slice [offset, offset + length) of assetsBytes; both values are set once and passed unchanged
    * to the decoder.
    */
   private static class Range {
      int offset;
      int length;
      public Range(int offset, int length) {
         this.offset = offset;
         this.length = length;
      }
   }
   
   /**
    * ISO-8859-1 encodes each char as a single byte, so char position n of the initAssetsBytes
    * string is byte n of this buffer, which keeps the table offsets valid as byte positions.
    */
   private static final byte[] assetsBytes = Charset.forName("ISO-8859-1").encode(initAssetsBytes()).array();
   private static final Map<String, Range> assets = initAssets();

   /**
    * Ranges are laid end to end, with each offset equal to the previous offset plus its length.
    * For example, app.js starts at 35344 = 48 + 35296, and the last entry ends at 604400 + 128 =
    * 604528, the length of the initAssetsBytes string. An added or resized entry has to keep this
    * chain and that total in step, or slices will overlap or run past the buffer.
    */
   private static Map<String, Range> initAssets() {
      Map<String, Range> map = new HashMap<String, Range>();
      map.put("alloy/CFG.js", new Range(0, 48));
      map.put("alloy/moment.js", new Range(48, 35296));
      map.put("app.js", new Range(35344, 1072));
      map.put("NavigationController_old.js", new Range(36416, 2320));
      map.put("alloy/backbone.js", new Range(38736, 16416));
      map.put("alloy/constants.js", new Range(55152, 6048));
      map.put("alloy/controllers/BaseController.js", new Range(61200, 2400));
      map.put("alloy/controllers/UserCards_w.js", new Range(63600, 3232));
      map.put("alloy/controllers/about_w.js", new Range(66832, 5552));
      map.put("alloy/controllers/causeCard_v.js", new Range(72384, 6784));
      map.put("alloy/controllers/causeDetails_w.js", new Range(79168, 23136));
      map.put("alloy/controllers/causeMod_v.js", new Range(102304, 880));
      map.put("alloy/controllers/classifiedCard_v.js", new Range(103184, 6848));
      map.put("alloy/controllers/classifiedDetails_w.js", new Range(110032, 13744));
      map.put("alloy/controllers/classifiedMod_v.js", new Range(123776, 912));
      map.put("alloy/controllers/contactUs.js", new Range(124688, 6336));
      map.put("alloy/controllers/createCause_w.js", new Range(131024, 22304));
      map.put("alloy/controllers/createClassified_w.js", new Range(153328, 20672));
      map.put("alloy/controllers/footerAd_v.js", new Range(174000, 1312));
      map.put("alloy/controllers/homePage_w.js", new Range(175312, 16832));
      map.put("alloy/controllers/index.js", new Range(192144, 2448));
      map.put("alloy/controllers/login_v.js", new Range(194592, 5008));
      map.put("alloy/controllers/map_v.js", new Range(199600, 3936));
      map.put("alloy/controllers/menu_v.js", new Range(203536, 6368));
      map.put("alloy/controllers/moderate_w.js", new Range(209904, 7568));
      map.put("alloy/controllers/myCards_w.js", new Range(217472, 2208));
      map.put("alloy/controllers/otp_v.js", new Range(219680, 4336));
      map.put("alloy/controllers/profile_w.js", new Range(224016, 7552));
      map.put("alloy/controllers/profile_w1.js", new Range(231568, 3600));
      map.put("alloy/controllers/registration_v.js", new Range(235168, 8176));
      map.put("alloy/controllers/userMod_v.js", new Range(243344, 5680));
      map.put("alloy/models/Ads.js", new Range(249024, 672));
      map.put("alloy/models/Cause.js", new Range(249696, 1696));
      map.put("alloy/models/CauseJoins.js", new Range(251392, 576));
      map.put("alloy/models/Class.js", new Range(251968, 1360));
      map.put("alloy/models/ModCause.js", new Range(253328, 1248));
      map.put("alloy/models/ModClass.js", new Range(254576, 1104));
      map.put("alloy/models/ModUser.js", new Range(255680, 704));
      map.put("alloy/models/MyCause.js", new Range(256384, 1664));
      map.put("alloy/models/MyClass.js", new Range(258048, 1424));
      map.put("alloy/models/New.js", new Range(259472, 2016));
      map.put("alloy/styles/UserCards_w.js", new Range(261488, 10784));
      map.put("alloy/styles/about_w.js", new Range(272272, 14912));
      map.put("alloy/styles/causeCard_v.js", new Range(287184, 10880));
      map.put("alloy/styles/causeDetails_w.js", new Range(298064, 13968));
      map.put("alloy/styles/causeMod_v.js", new Range(312032, 10208));
      map.put("alloy/styles/classifiedCard_v.js", new Range(322240, 11040));
      map.put("alloy/styles/classifiedDetails_w.js", new Range(333280, 12448));
      map.put("alloy/styles/classifiedMod_v.js", new Range(345728, 10208));
      map.put("alloy/styles/contactUs.js", new Range(355936, 13120));
      map.put("alloy/styles/createCause_w.js", new Range(369056, 14864));
      map.put("alloy/styles/createClassified_w.js", new Range(383920, 15088));
      map.put("alloy/styles/footerAd_v.js", new Range(399008, 10288));
      map.put("alloy/styles/homePage_w.js", new Range(409296, 12736));
      map.put("alloy/styles/index.js", new Range(422032, 10496));
      map.put("alloy/styles/login_v.js", new Range(432528, 11120));
      map.put("alloy/styles/map_v.js", new Range(443648, 10256));
      map.put("alloy/styles/menu_v.js", new Range(453904, 12448));
      map.put("alloy/styles/moderate_w.js", new Range(466352, 11168));
      map.put("alloy/styles/myCards_w.js", new Range(477520, 10288));
      map.put("alloy/styles/otp_v.js", new Range(487808, 11056));
      map.put("alloy/styles/profile_w.js", new Range(498864, 11968));
      map.put("alloy/styles/profile_w1.js", new Range(510832, 10480));
      map.put("alloy/styles/registration_v.js", new Range(521312, 11696));
      map.put("alloy/styles/userMod_v.js", new Range(533008, 10800));
      map.put("alloy/sync/localStorage.js", new Range(543808, 1104));
      map.put("alloy/sync/properties.js", new Range(544912, 1136));
      map.put("alloy/sync/sql.js", new Range(546048, 7312));
      map.put("alloy/underscore.js", new Range(553360, 14432));
      map.put("alloy/widget.js", new Range(567792, 800));
      map.put("alloy.js", new Range(568592, 6752));
      map.put("imageUploader.js", new Range(575344, 5232));
      map.put("imageUploader_1.js", new Range(580576, 5184));
      map.put("navigationController.js", new Range(585760, 256));
      map.put("network.js", new Range(586016, 2320));
      map.put("repo/ActionRepository.js", new Range(588336, 1200));
      map.put("repo/CreateRepository.js", new Range(589536, 912));
      map.put("repo/DataRepository.js", new Range(590448, 5712));
      map.put("repo/LoginRepository.js", new Range(596160, 2192));
      map.put("timap.js", new Range(598352, 3504));
      map.put("utils.js", new Range(601856, 2544));
      map.put("_app_props_.json", new Range(604400, 128));
      // Unmodifiable, so no code can add, drop or move a range after class load; a put on it
      // throws UnsupportedOperationException.
      return Collections.unmodifiableMap(map);
   }

   /**
    * The encrypted asset data is not in these sources: this is a zero-filled placeholder of the
    * same length, so that every range above reads back at its own length.
    */
   private static String initAssetsBytes() {
      return new String(new char[604528]);
   }

   /**
    * Returns null for any path not in the table, including null, which HashMap.get finds no entry
    * for. The match is exact and case-sensitive, so "./app.js" or "App.js" misses.
    */
   @Override
   public String readAsset(String path)
   {
      // When getInstance gives null, the debugger check is skipped and the lookup runs as usual.
      TiApplication app = TiApplication.getInstance();
      // A production build refuses to run with a debugger attached
      if ((app != null && "production".equals(app.getAppInfo().getDeployType()))
            && Debug.isDebuggerConnected()) {
         Log.e("AssetCryptImpl", "Illegal State. Exit.");
         // Status 1 ends the whole process, so the caller gets no return value at all.
         System.exit(1);
      }
      Range r = assets.get(path);
      // The decoded bytes become a String in the platform default charset. A decode failure yields
      // an empty array and so "" rather than null, which lets callers tell an unknown path from a
      // failed read.
      return r == null ? null : new String(filterDataInRange(assetsBytes, r.offset, r.length));
   }

   // Decoding is delegated to TiVerify, looked up by reflection
   private static byte[] filterDataInRange(byte[] data, int offset, int len) {
      try {
         Class<?> clazz = Class.forName("org.appcelerator.titanium.TiVerify");
         // data.getClass() is byte[].class, so this finds a public method taking (byte[], int,
         // int); a missing class or method throws into the catch below.
         Method m = clazz.getMethod("filterDataInRange", data.getClass(), int.class,
               int.class);
         // The whole shared buffer is passed with the range's offset and length rather than a
         // copied slice. A result of another type fails the cast with ClassCastException, which
         // the catch handles.
         return (byte[]) m.invoke(clazz, data, offset, len);
      }
      catch (Exception ex) {
         // Any Exception from the lookup, the invoked method or the cast is logged with its stack
         // trace and becomes an empty array, so none escapes to readAsset.
         Log.e("AssetCryptImpl", "Unable to load asset data.", ex);
         return new byte[0];
      }
   }

}
