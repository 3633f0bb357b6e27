/*
 * Builds the main screen around a UDP receiver and an image view. The constructor prepares the
 * window, ad and layout, and creates the no-signal watchdog unless it is disabled. It then posts a
 * task that restarts the receiver once the image view is attached. refreshUi fills in the device
 * addresses, the port and the menu. release stops the receive thread, closes its socket and
 * interrupts the watchdog. Full screen is tracked in inFullscreen and switched by enterFullscreen
 * and exitFullscreen.
 */
package com.callelin.udpdisplay.cv;

import android.content.pm.ActivityInfo;
import android.view.View;
import android.view.WindowManager;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import app.startup.DelayedStarter;
import app.startup.UdpReceiver;

import app.ui.ActionRunner;
import app.ui.AppState;

import app.ui2.MainNoSignalWatchdog;
import app.ui2.MenuActionTask;

import billing.PurchaseChecker;

import com.google.android.gms.internal.play_billing.HandlerHolder;
import com.callelin.appbase.R;
import com.callelin.udpdisplay.Settings;

import app.settings.SettingsBase;

import java.net.DatagramSocket;
import java.net.Inet4Address;
import java.net.InetAddress;
import java.net.NetworkInterface;
import java.net.SocketException;
import java.util.Enumeration;
import java.util.Locale;
import java.util.Vector;

import app.menu.MenuOption;

import app.concurrent.NoSignalWatchdog;
import app.views.ActivityHost;
import app.views.MainClickListener;
import app.views.MainCvBase;

import app.interstitial.InterstitialAd;
import app.interstitial.InterstitialAdOptions;
import app.interstitial.AdIds;


public class CvMain extends MainCvBase {

	public final LinearLayout connectionDetailsView;
	public final TextView noSignalView;
	public final ImageView imageView;
	public final LinearLayout titleParent;

	/**
	 * refreshUi reads this to re-apply full screen and to pick the exit or start menu entry; the
	 * constructor sets it only when startInFullscreen is on.
	 */
	public boolean inFullscreen;

	public final UdpReceiver udpReceiver;
	public final MainNoSignalWatchdog noSignalWatchdog;
	public final HandlerHolder uiHandler;
	public final Settings settings;
	
	public static final int NO_FLAGS = 0;

	public CvMain() {
		super();
		
		ActivityHost.getActivity().getWindow().addFlags(WindowManager.LayoutParams.FLAG_KEEP_SCREEN_ON);
		ActivityHost.getActivity().setRequestedOrientation(ActivityInfo.SCREEN_ORIENTATION_FULL_SENSOR);

		AppState.interstitialAd = new InterstitialAd(new InterstitialAdOptions());
		AppState.interstitialAd.setAdId(AdIds.DEFAULT);
		AppState.interstitialAd.onFailure = new ActionRunner(4);
		AppState.interstitialAd.preload(ActivityHost.getActivity());
		
		// Runs the POST_UI_TASK through a DelayedStarter on its own thread, so the constructor
		// does not wait for it.
		new Thread(new DelayedStarter(NO_FLAGS, new MenuActionTask(this, MenuActionTask.POST_UI_TASK))).start();

		// The cast holds because MainActivity registers Settings as the settings class.
		this.settings = (Settings) SettingsBase.get();

		LinearLayout contentLayout = (LinearLayout) findViewById(R.id.appbase_ll_content);
		View.inflate(ActivityHost.getActivity(), R.layout.layout_cv_main, contentLayout);
		
		this.imageView = (ImageView) findViewById(R.id.iv_image);
		this.noSignalView = (TextView) findViewById(R.id.tv_no_signal);
		this.connectionDetailsView = (LinearLayout) findViewById(R.id.ll_connection_details);
		
		// The title's parent, not the title itself, is hidden in full screen, so the whole row
		// goes with it.
		this.titleParent = (LinearLayout) findViewById(R.id.appbase_ll_title).getParent();
		
		this.noSignalView.setVisibility(View.GONE);
		this.connectionDetailsView.setVisibility(View.GONE);

		final long timeoutMillis = this.settings.displaySettings.noSignalTimeoutMillis;
		// A timeout of -1 disables the watchdog and leaves the field null, which release checks
		// for; with the default, the watchdog gets 250 ms.
		if (timeoutMillis == -1) {
			this.noSignalWatchdog = null;
		} else {
			this.noSignalWatchdog = new MainNoSignalWatchdog(this, timeoutMillis);
		}
		// exitFullscreen cancels this holder's pending runnable under the holder's lock.
		uiHandler = new HandlerHolder(new MenuActionTask(this, MenuActionTask.HIDE_TITLE));
		
		if (settings.displaySettings.startInFullscreen) {
			enterFullscreen();
			inFullscreen = true;
		}

		this.udpReceiver = new UdpReceiver();

		// Posted, so the receiver starts after the image view is attached.
		imageView.post(new MenuActionTask(this, MenuActionTask.RESTART_RECEIVER));
	}

	@Override
	public final boolean release() {
		// stop the receive thread and close the UDP socket
		Thread receiveThread = udpReceiver.handler;
		if (receiveThread != null) {
			receiveThread.interrupt();
			udpReceiver.handler = null;
			try {
				Thread.sleep(100);
			} catch (Exception e) {}
		}
		// Closing the socket also makes a receive that is still blocked on it throw a
		// SocketException.
		DatagramSocket socket = udpReceiver.socket;
		if (socket != null) {
			socket.close();
			udpReceiver.socket = null;
		}
		NoSignalWatchdog watchdog = this.noSignalWatchdog;
		if (watchdog != null) {
			// Locks the watchdog before reading its thread; a null thread means nothing is
			// interrupted.
			synchronized (watchdog) {
				Thread watchdogThread = watchdog.thread;
				if (watchdogThread != null) {
					watchdogThread.interrupt();
				}
			}
		}

		return super.release();
	}

	@Override
	public final void refreshUi() {
		super.refreshUi();

		setTitle(R.string.app_name);
		this.noSignalView.setText(R.string.no_signal);

		String addressText = "";
		String[] addresses;
		Vector<String> addressesVector = new Vector<String>();
		try {
			Enumeration<NetworkInterface> interfaces = NetworkInterface.getNetworkInterfaces();
			// A null enumeration or a SocketException both leave the address text empty.
			if (interfaces == null) {
				addresses = new String[]{};
			} else {
				while (interfaces.hasMoreElements()) {
					NetworkInterface networkInterface = interfaces.nextElement();
					if (!networkInterface.isUp()) {
						continue;
					}
					final String interfaceName = networkInterface.getName().toLowerCase(Locale.US);
					if ((!interfaceName.startsWith("wlan")) && (!interfaceName.startsWith("eth"))) {
						continue;
					}
					Enumeration<InetAddress> addressesEnum = networkInterface.getInetAddresses();
					while (addressesEnum.hasMoreElements()) {
						InetAddress address = addressesEnum.nextElement();
						if (address.isLoopbackAddress()) {
							continue;
						}
						if (address instanceof Inet4Address) {
							addressesVector.add(address.getHostAddress());
						}
					}
				}
				addresses = addressesVector.toArray(new String[]{});
			}
		} catch (SocketException e) {
			addresses = new String[]{};
		}
		if (addresses.length > 0) {
			StringBuilder sb = new StringBuilder();
			sb.append(addresses[0]);
			for (int i=1; i<addresses.length; i++) {
				sb.append(" | ").append(addresses[i]);
			}
			addressText = sb.toString();
		}
		final String portText = settings.udpSettings.port + "";
		
		TextView addressView = (TextView) findViewById(R.id.tv_address);
		TextView portView = (TextView) findViewById(R.id.tv_port);
		addressView.setText(addressText);
		portView.setText(portText);

		// Rebuilt on every refresh, so the full-screen entry follows inFullscreen, and option 2 is
		// added only while no premium purchase is found.
		Vector<MenuOption> menuOptions = new Vector<MenuOption>();
		menuOptions.add(new MenuOption(0, new MenuActionTask(this, MenuActionTask.ABOUT)));
		menuOptions.add(new MenuOption(5, new MenuActionTask(this, MenuActionTask.SETTINGS)));
		menuOptions.add(inFullscreen
				? new MenuOption(3, new MenuActionTask(this, MenuActionTask.EXIT_FULLSCREEN))
				: new MenuOption(1, new MenuActionTask(this, MenuActionTask.START_FULLSCREEN))
				);
		menuOptions.add(new MenuOption(4, new MenuActionTask(this, MenuActionTask.PREMIUM_SCREEN)));
		if (!PurchaseChecker.hasPremiumPurchase()) {
			menuOptions.add(new MenuOption(2, new MenuActionTask(this, 8)));
		}
		setMenuOptions(menuOptions);

		// Re-applied after a refresh, so the title row stays hidden and the image keeps its click
		// listener.
		if (inFullscreen) {
			enterFullscreen();
		}
		
	}

	/**
	 * Undoes enterFullscreen and also cancels any pending runnable in uiHandler. Callers update
	 * inFullscreen themselves.
	 */
	public final void exitFullscreen() {
		ActivityHost.setFullscreen(false);
		this.titleParent.setVisibility(View.VISIBLE);
		this.imageView.setOnClickListener(null);
		synchronized(uiHandler) {
			uiHandler.handler.removeCallbacks(uiHandler.runnable);
		}
	}
	
	/**
	 * Taps on the image then run MainClickListener's SHOW_TITLE action; inFullscreen is left to
	 * the caller.
	 */
	public final void enterFullscreen() {
		ActivityHost.setFullscreen(true);
		this.titleParent.setVisibility(View.GONE);
		MainClickListener clickListener = new MainClickListener(this, MainClickListener.SHOW_TITLE);
		this.imageView.setOnClickListener(clickListener);
	}
	
}
