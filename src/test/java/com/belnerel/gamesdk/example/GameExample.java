/*
 * Runs the whole game flow in one Robolectric test by driving the main looper by hand. Every wait
 * is a bounded loop that sleeps and then idles the main looper, so work the SDK has posted and its
 * callbacks get to run. The printer callback and the polling loops share the callbacks counter.
 * That is how the test knows login has answered, and whether pay answered before any cashier
 * screen started. Screens are captured by drawing each activity's decor view into a bitmap. The
 * three servers are started first and stopped at the end of play.
 */
package com.belnerel.gamesdk.example;

import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.os.Looper;
import android.telephony.TelephonyManager;
import android.view.View;

import com.belnerel.gamesdk.IBossCallback;
import com.belnerel.gamesdk.SDKQuDao;
import com.belnerel.gamesdk.server.AdStatisticsServer;
import com.belnerel.gamesdk.server.GameOrderServer;
import com.lenovo.lsf.gamesdk.ui.WelcomeActivity;
import com.lenovo.pay.server.PayServer;

import java.io.File;
import java.io.FileOutputStream;
import java.time.Duration;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;
import org.robolectric.annotation.GraphicsMode;

/**
 * The start: plays the game's part under Robolectric (README: mvn -B test -Dtest=GameExample).
 * It starts the stand-ins on the ports the game config names, shows the splash, then creates
 * SDKQuDao with a callback that prints each result and calls init, login and pay; each screen the
 * SDK opens is saved as a PNG under target/. The screen is landscape (800x480dp), as the manifest
 * declares the splash and the pay activity, so the cashier is the landscape one.
 */
@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
@Config(qualifiers = "w800dp-h480dp-land")
public class GameExample {

	/**
	 * Counts every callback the printer receives, whatever its kind or result code.
	 * waitForCallbacks(2) waits for it after login, and the cashier loop stops early once it
	 * reaches 3.
	 */
	private int callbacks = 0;

	/**
	 * Routes each of the eight callbacks to print under its own name. showExitWindow carries no
	 * code or message, so it prints empty strings.
	 */
	private final IBossCallback printer = new IBossCallback() {
		public void initCallback(String code, String msg) { print("initCallback", code, msg); }
		public void loginCallback(String code, String msg) { print("loginCallback", code, msg); }
		public void logoutCallback(String code, String msg) { print("logoutCallback", code, msg); }
		public void userSwitchCallback(String code, String msg) { print("userSwitchCallback", code, msg); }
		public void payCallback(String code, String msg) { print("payCallback", code, msg); }
		public void antiAddictionCallback(String code, String msg) { print("antiAddictionCallback", code, msg); }
		public void realNameRegisterCallback(String code, String msg) { print("realNameRegisterCallback", code, msg); }
		public void showExitWindow() { print("showExitWindow", "", ""); }
	};

	/**
	 * Logs one "[game]" line per callback and increments callbacks, so every answer counts toward
	 * the waits, success or not.
	 */
	private void print(String name, String code, String msg) {
		System.out.println("[game] " + name + " " + code + " " + msg);
		callbacks++;
	}

	@Test
	public void play() throws Exception {
		// GameOrderServer listens on 18760, AdStatisticsServer on 18761 and PayServer on 6488.
		// PayServer is constructed first and then started as a separate step.
		GameOrderServer orders = GameOrderServer.start(18760);
		AdStatisticsServer ads = AdStatisticsServer.start(18761);
		PayServer payServer = new PayServer(6488);
		payServer.start();
		// Grants READ_PHONE_STATE and gives the shadow TelephonyManager a fixed device id, so SDK
		// code that reads the device id under that permission sees this value.
		shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(
				Manifest.permission.READ_PHONE_STATE);
		shadowOf((TelephonyManager) RuntimeEnvironment.getApplication()
				.getSystemService(Context.TELEPHONY_SERVICE)).setDeviceId("866000000000001");

		// setup() takes the splash through create, start and resume, so its layout can be drawn at
		// once. Nothing it posts with a delay runs until the looper is idled.
		Activity welcome = Robolectric.buildActivity(WelcomeActivity.class).setup().get();
		save(welcome, "example-1-welcome.png");
		// Advancing the clock by 2 seconds lets the splash's delayed launch run. The intent it
		// started is then used to build GameActivity.
		shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(2));
		Intent main = shadowOf(welcome).getNextStartedActivity();
		Activity game = Robolectric.buildActivity(GameActivity.class, main).setup().get();
		save(game, "example-2-game.png");

		// The listener is set before init so that the init answer reaches printer. Login then runs
		// on the same activity.
		SDKQuDao sdk = new SDKQuDao();
		sdk.setListener(printer);
		sdk.init(game);
		// ads.reports() shows what the ad statistics server had received by the time init
		// returned.
		System.out.println("[game] init done; ad reports: " + ads.reports());
		sdk.login(game);
		// Waits at most 400 × 25 ms = 10 seconds for two answers in total before pay is called.
		waitForCallbacks(2);
		sdk.pay(game, "{\"money\":\"600\",\"roleId\":\"42\",\"userId\":\"7\",\"zoneId\":\"1\","
				+ "\"roleName\":\"Hero\",\"roleLevel\":\"10\",\"payName\":\"Gems\",\"payId\":\"101\","
				+ "\"payCount\":\"1\",\"ext\":\"\"}");
		// Polls for up to 10 seconds for the SDK to start its cashier activity. The loop also
		// stops if a third callback arrives first, such as a pay answer with no cashier; cashier
		// then stays null and no screenshot is taken.
		Intent cashier = null;
		for (int i = 0; i < 400 && cashier == null && callbacks < 3; i++) {
			Thread.sleep(25);
			shadowOf(Looper.getMainLooper()).idle();
			cashier = shadowOf(game).getNextStartedActivity();
		}
		if (cashier != null) {
			// The cashier's class is known only from the started intent, so it is loaded by name
			// and built with that same intent.
			Activity pay = Robolectric.buildActivity(
					Class.forName(cashier.getComponent().getClassName()).asSubclass(Activity.class),
					cashier).setup().get();
			// Waits up to 400 × 50 ms = 20 seconds for the pay server to log a pricing request
			// answered 0. It then idles ten more times so the screen can draw the reply before the
			// capture.
			for (int i = 0; i < 400 && !payServer.requests().contains("pricing -> 0"); i++) {
				Thread.sleep(50);
				shadowOf(Looper.getMainLooper()).idle();
			}
			for (int i = 0; i < 10; i++) {
				Thread.sleep(50);
				shadowOf(Looper.getMainLooper()).idle();
			}
			save(pay, "example-3-cashier.png");
		}
		orders.stop();
		ads.stop();
		payServer.stop();
	}

	/**
	 * Waits at most 400 × 25 ms for callbacks to reach n. On timeout it returns quietly, so a
	 * missing answer shows only in the printed log.
	 */
	private void waitForCallbacks(int n) throws InterruptedException {
		for (int i = 0; i < 400 && callbacks < n; i++) {
			Thread.sleep(25);
			shadowOf(Looper.getMainLooper()).idle();
		}
	}

	/**
	 * After setup() the decor view has its laid-out size, so the bitmap matches the window.
	 * FileOutputStream does not create directories, so target/ must already exist. PNG is
	 * lossless, so the quality value 100 has no effect.
	 */
	private static void save(Activity activity, String name) throws Exception {
		View root = activity.getWindow().getDecorView();
		Bitmap bitmap = Bitmap.createBitmap(root.getWidth(), root.getHeight(), Bitmap.Config.ARGB_8888);
		root.draw(new Canvas(bitmap));
		FileOutputStream out = new FileOutputStream(new File("target", name));
		bitmap.compress(Bitmap.CompressFormat.PNG, 100, out);
		out.close();
		System.out.println("[game] saved target/" + name);
	}
}
