package com.soltefen.TheOrionWar;

import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;

import android.os.PowerManager;

import com.soltefen.common.CommonUtil;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowPowerManager;

/** Starts the app as a device would. */
@RunWith(RobolectricTestRunner.class)
public class TheOrionWarTest {
	private ActivityController<TheOrionWar> app;

	@Before
	public void start() {
		app = Robolectric.buildActivity(TheOrionWar.class).setup();
	}

	@Test
	public void startSetsUpTheGameAndHoldsTheWakeLockWhileResumed() {
		TheOrionWar activity = app.get();
		assertSame(activity, TheOrionWar.ainstance);
		assertSame(activity, CommonUtil.mActivity);
		assertSame(activity, CommonUtil.mContext);
		PowerManager.WakeLock wakeLock = ShadowPowerManager.getLatestWakeLock();
		assertTrue(wakeLock.isHeld());
		app.pause();
		assertFalse(wakeLock.isHeld());
	}
}
