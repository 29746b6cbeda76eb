/*
 * Robolectric tests that build a fresh TheOrionWar activity before each test and then call the
 * CTIAP and CommonUtil entry points directly. Billing results are set by statically mocking SMSMM,
 * so every checkFee call answers with the outcome a test picks. Effects are read back from toasts,
 * from log lines under the "game" tag and from the activity's started intents.
 */
package com.soltefen.TheOrionWar;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.os.PowerManager;

import com.soltefen.common.CTIAP;
import com.soltefen.common.CommonUtil;

import java.util.ArrayList;
import java.util.List;
import java.util.function.BiConsumer;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.mockito.MockedStatic;
import org.mockito.Mockito;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowLog;
import org.robolectric.shadows.ShadowPowerManager;
import org.robolectric.shadows.ShadowToast;

import cn.egame189.sms.SMSMM;
import cn.game189.sms.SMSListener;

/** Starts the app as a device would, then calls each job as the game's native side does. */
@RunWith(RobolectricTestRunner.class)
public class TheOrionWarTest {
	private ActivityController<TheOrionWar> app;

	@Before
	public void start() {
		// setup() runs create, start and resume, so the wake lock is already held when a test
		// begins.
		app = Robolectric.buildActivity(TheOrionWar.class).setup();
	}

	/** What the game's native side logged: one line a change of its coins or level. */
	private static List<String> game() {
		List<String> lines = new ArrayList<>();
		// Lines come back in logging order, so the indexes used in the tests match the order of
		// the calls.
		for (ShadowLog.LogItem item : ShadowLog.getLogsForTag("game")) {
			lines.add(item.msg);
		}
		return lines;
	}

	/** The billing SDK answers through the listener that CTIAP hands in, and checkFee returns alreadyPaid. */
	private static MockedStatic<SMSMM> billing(BiConsumer<SMSListener, String> answer, boolean alreadyPaid) {
		// The default answer covers every static method of SMSMM, and it reads arguments in
		// checkFee's order: argument 0 is feeName and argument 2 is the listener. The listener is
		// called before the mocked call returns, which is why the assertions can follow each call
		// directly. Closing the returned mock restores the unmocked checkFee.
		return Mockito.mockStatic(SMSMM.class, call -> {
			answer.accept(call.getArgument(2), call.getArgument(0));
			return alreadyPaid;
		});
	}

	@Test
	public void startSetsUpTheGameAndHoldsTheWakeLockWhileResumed() {
		TheOrionWar activity = app.get();
		assertSame(activity, TheOrionWar.ainstance);
		assertSame(activity, CommonUtil.mActivity);
		assertSame(activity, CommonUtil.mContext);
		// This is the lock taken during resume; pausing the activity must release it.
		PowerManager.WakeLock wakeLock = ShadowPowerManager.getLatestWakeLock();
		assertTrue(wakeLock.isHeld());
		app.pause();
		assertFalse(wakeLock.isHeld());
	}

	@Test
	public void startRegistersWithThePushService() {
		// The expected text is the line MessageManager.register logs, so it checks both the app
		// key and the mode the activity passes.
		assertEquals("registered app key YOUR_APP_KEY with mode 2", ShadowLog.getLogsForTag("MessageManager").get(0).msg);
	}

	@Test
	public void paidPurchaseGivesTheGameTheCoinsOfItsType() {
		// Indexed by product type, so type 1 must log a line starting "paid 4200:".
		int[] coins = {1000, 4200, 7500, 11200};
		try (MockedStatic<SMSMM> paid = billing((listener, feeName) -> listener.smsOK(feeName), false)) {
			for (int type = 0; type < coins.length; type++) {
				CTIAP.buyProduct(type);
				assertEquals("购买星际币成功", ShadowToast.getTextOfLatestToast());
				// Each paid purchase adds exactly one game line, so the line at index type belongs
				// to this purchase.
				assertTrue(game().get(type).startsWith("paid " + coins[type] + ":"));
			}
		}
	}

	@Test
	public void unpaidOrCancelledPurchaseGivesNoCoins() {
		// With no mock, checkFee calls smsFail and returns false, so this purchase takes the
		// failure path.
		CTIAP.buyProduct(CTIAP.PRODUCT_TYPE_4200);
		assertEquals("付费失败，星际币未购买成功！", ShadowToast.getTextOfLatestToast());
		try (MockedStatic<SMSMM> cancelled = billing((listener, feeName) -> listener.smsCancel(feeName, 0), false)) {
			CTIAP.buyProduct(CTIAP.PRODUCT_TYPE_4200);
		}
		assertEquals("取消购买星际币！", ShadowToast.getTextOfLatestToast());
		// Neither the failed nor the cancelled purchase may log a game line.
		assertTrue(game().isEmpty());
	}

	@Test
	public void paidActivationMovesTheGameOneLevelOn() {
		try (MockedStatic<SMSMM> paid = billing((listener, feeName) -> listener.smsOK(feeName), false)) {
			CTIAP.showActivationDialog();
		}
		assertEquals("激活剩余关卡成功！", ShadowToast.getTextOfLatestToast());
		assertEquals(1, game().size());
		assertTrue(game().get(0).startsWith("entered level"));
	}

	@Test
	public void alreadyPaidActivationMovesTheGameOneLevelOn() {
		// The listener is never called, so only checkFee returning true can move the level on.
		try (MockedStatic<SMSMM> alreadyPaid = billing((listener, feeName) -> {}, true)) {
			CTIAP.showActivationDialog();
		}
		assertEquals(1, game().size());
		assertTrue(game().get(0).startsWith("entered level"));
	}

	@Test
	public void unpaidOrCancelledActivationKeepsTheLevel() {
		// With no mock, checkFee reports failure and returns false.
		CTIAP.showActivationDialog();
		assertEquals("付费失败，剩余关卡未激活成功！", ShadowToast.getTextOfLatestToast());
		try (MockedStatic<SMSMM> cancelled = billing((listener, feeName) -> listener.smsCancel(feeName, 0), false)) {
			CTIAP.showActivationDialog();
		}
		assertEquals("取消激活剩余关卡！", ShadowToast.getTextOfLatestToast());
		assertTrue(game().isEmpty());
	}

	@Test
	public void moreGamesOpensTheCarriersGamePage() {
		CommonUtil.showMoreGame();
		// Pops the intent that showMoreGame started from the activity.
		Intent intent = shadowOf(app.get()).getNextStartedActivity();
		assertEquals(Intent.ACTION_VIEW, intent.getAction());
		assertEquals(CommonUtil.MORE_GAME_URI, intent.getDataString());
	}
}
