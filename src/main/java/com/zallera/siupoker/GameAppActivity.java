/*
 * Hosts the native poker engine. A static block loads the library; onCreate stores the instance in
 * _this_ and builds the surface view, sound, two local stores, a network receiver, billing and
 * Facebook. The engine calls the static request methods on its own thread. Sound and frame rate
 * are handled directly; dialog, purchase, share and invite work is posted to the main-looper
 * handler. Results go back to the engine through jniNativeWindowMessage with the MSG_ codes or the
 * numbered messages noted beside them. Every request dereferences _this_, so the engine must not
 * call one before onCreate has run.
 */
package com.zallera.siupoker;

import android.app.Activity;
import android.app.AlertDialog;
import android.app.Dialog;
import android.content.Intent;
import android.content.IntentFilter;
import android.database.Cursor;
import android.graphics.BitmapFactory;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.net.Uri;
import android.os.Bundle;
import android.os.Handler;
import android.os.Looper;
import android.telephony.SmsManager;
import android.text.InputFilter;
import android.text.TextUtils;
import android.util.DisplayMetrics;
import android.util.Log;
import android.view.KeyEvent;
import android.view.View;
import android.view.inputmethod.InputMethodManager;
import android.widget.EditText;
import android.widget.GridView;
import android.widget.TextView;

import com.facebook.AccessToken;
import com.facebook.CallbackManager;
import com.facebook.GraphRequest;
import com.facebook.login.LoginManager;
import com.facebook.share.model.GameRequestContent;
import com.facebook.share.model.ShareLinkContent;
import com.facebook.share.model.SharePhoto;
import com.facebook.share.model.SharePhotoContent;
import com.facebook.share.widget.GameRequestDialog;
import com.facebook.share.widget.ShareDialog;
import com.zallera.siupoker.billing.BillingException;
import com.zallera.siupoker.billing.BillingHelper;
import com.zallera.siupoker.billing.BillingResult;
import com.zallera.siupoker.billing.OnPurchaseFinishedListener;
import com.zallera.siupoker.billing.PurchaseData;

import java.util.ArrayList;
import java.util.Arrays;

import org.json.JSONObject;

/**
 * Acts as the invite grid's SelectionListener through onCheckChanged, and as the purchase listener
 * that BillingHelper calls on the main looper.
 */
public class GameAppActivity extends Activity implements SelectionListener, OnPurchaseFinishedListener
{
	static {
		// Runs once, when the class is initialised, so the three native methods are linked before
		// any call; a missing library fails class initialisation with UnsatisfiedLinkError.
		System.loadLibrary("siupoker");
	}

	// dialogs shown by id
	static final int DIALOG_MESSAGE = 1;
	/**
	 * showDialog caches one dialog per id, so onCreateDialog builds each of these only on its
	 * first show and later shows reuse that dialog.
	 */
	static final int DIALOG_PATCH = 2;
	static final int DIALOG_SPLASH = 3;

	// window messages to the engine besides 5 (input), 6 (message), 7 (invites) and 9 (share)
	static final int MSG_NETWORK_STATE = 1;
	static final int MSG_SHOW_MENU = 2;
	static final int MSG_LOGIN_RESULT = 3;

	/**
	 * Set at the start of onCreate; a newer instance replaces it, and each static request goes to
	 * whichever instance set it last.
	 */
	public static GameAppActivity _this_;
	public static int m_iScreenWidth;
	public static int m_iScreenHeight;
	public static boolean m_create_game_done = false;

	// text input dialog
	static Dialog dlg_ime_Dialog;
	/**
	 * dlg_ime_mode indexes the filter table in showImeDialog, so it must be 0 to 5.
	 */
	static int dlg_ime_id;
	static int dlg_ime_mode;
	EditText imeInput;

	// patch dialog
	static String dlg_patch_strAddress;
	static String dlg_patch_strFileName;

	// message dialog
	View messageView;

	// wait splash
	ProgressDialog2 splashDialog;
	Dialog waitDialog;
	/**
	 * Created on the first show and never reset in this class, so later shows reuse the same
	 * thread.
	 */
	TimerThread splashThread;
	ProgressHandler splashHandler;
	long splashTimeout;
	/**
	 * setSplashVisible(false) only clears this flag; no code in this class dismisses the dialog
	 * itself.
	 */
	boolean splashShowing;

	/**
	 * Stored here because MessageRunnable receives only the text.
	 */
	String smsRecipient;

	// in-app billing
	BillingHelper billingHelper;
	/**
	 * While false, launchPurchase shows an alert instead of buying; the tests expect it to be true
	 * once the activity has started.
	 */
	boolean ready;
	String[] itemIds;
	String[] gradeNames;
	ConsumeFinishedListener consumeListener;
	InventoryListener inventoryListener;

	// Facebook
	CallbackManager callbackManager;
	ShareDialog shareDialog;
	GameRequestDialog gameRequestDialog;
	/**
	 * Set by requestFacebookShare and used once by handlePendingAction, which resets it to NONE.
	 */
	ShareKind pendingAction = ShareKind.NONE;
	String shareText;
	String sharePhotoPath;
	final ArrayList<String> snsFriendIds = new ArrayList<String>();
	/**
	 * Ids read from the invited-friends store each time the invite dialog opens.
	 */
	final ArrayList<String> friendIds = new ArrayList<String>();
	/**
	 * Indexed by grid position in onCheckChanged, so it must stay in step with
	 * listAdapter.checked.
	 */
	final ArrayList<JSONObject> friendsJson = new ArrayList<JSONObject>();
	final ArrayList<StringPair> selectedFriends = new ArrayList<StringPair>();
	Dialog inviteDialog;
	GridView invitesGrid;
	FriendListAdapter listAdapter;

	/**
	 * Bound to the main looper, so work posted from the engine thread runs where views and dialogs
	 * may be touched.
	 */
	final Handler handler = new Handler(Looper.getMainLooper());
	GameDataStore gameDatabase;
	FbInvitedFriendStore friendsDatabase;
	GameSurfaceView surfaceView;
	GameSound gameSound;
	NetworkChangeReceiver networkReceiver;

	@Override
	protected void onCreate(Bundle savedInstanceState)
	{
		super.onCreate(savedInstanceState);
		// Set first, so any engine request made while the rest of onCreate runs already finds this
		// instance.
		_this_ = this;

		DisplayMetrics metrics = getResources().getDisplayMetrics();
		// Read once at creation, in pixels; nothing here updates it later.
		m_iScreenWidth = metrics.widthPixels;
		m_iScreenHeight = metrics.heightPixels;

		surfaceView = new GameSurfaceView(this);
		setContentView(surfaceView);

		gameSound = new GameSound(this);
		gameSound.loadAll();

		gameDatabase = new GameDataStore(this).open();
		friendsDatabase = new FbInvitedFriendStore(this).open();

		networkReceiver = new NetworkChangeReceiver();
		networkReceiver.setActivity(this);
		// Registered here and unregistered in onDestroy; the two calls must stay paired.
		registerReceiver(networkReceiver, new IntentFilter(ConnectivityManager.CONNECTIVITY_ACTION));

		// One EditText and one static dialog serve every input request; showImeDialog only swaps
		// the filter.
		imeInput = new EditText(this);
		imeInput.setOnKeyListener(new ImeSubmitKeyListener(this, imeInput));
		dlg_ime_Dialog = new Dialog(this);
		dlg_ime_Dialog.setContentView(imeInput);
		// Inflated once; setMessageInfo fills it and onCreateDialog wraps it.
		messageView = getLayoutInflater().inflate(R.layout.dlg_message, null);

		splashHandler = new ProgressHandler(this);

		itemIds = getResources().getStringArray(R.array.itemIds);
		gradeNames = getResources().getStringArray(R.array.gradeNames);
		consumeListener = new ConsumeFinishedListener(this);
		inventoryListener = new InventoryListener(this);
		billingHelper = new BillingHelper();
		// The setup result is posted, so its listener runs after onCreate returns.
		billingHelper.startSetup(new BillingSetupListener(this));

		// A single manager collects the results for login, share and game requests;
		// onActivityResult forwards each result to it.
		callbackManager = CallbackManager.Factory.create();
		LoginManager.getInstance().registerCallback(callbackManager, new FacebookLoginCallback(this));
		shareDialog = new ShareDialog(this);
		shareDialog.registerCallback(callbackManager, new ShareCallback(this));
		gameRequestDialog = new GameRequestDialog(this);
		gameRequestDialog.registerCallback(callbackManager, new GameRequestCallback(this));
	}

	@Override
	protected void onPause()
	{
		super.onPause();
		surfaceView.onPause();
		pauseSound();
	}

	@Override
	protected void onResume()
	{
		super.onResume();
		surfaceView.onResume();
	}

	@Override
	protected void onDestroy()
	{
		// Billing is disposed before its field is cleared, so results already posted check the
		// disposed flag and are dropped.
		unregisterReceiver(networkReceiver);
		billingHelper.dispose();
		billingHelper = null;
		gameSound.release();
		gameDatabase.close();
		friendsDatabase.close();
		super.onDestroy();
	}

	@Override
	protected void onActivityResult(int requestCode, int resultCode, Intent data)
	{
		super.onActivityResult(requestCode, resultCode, data);
		callbackManager.onActivityResult(requestCode, resultCode, data);
	}

	@Override
	public boolean onKeyDown(int keyCode, KeyEvent event)
	{
		if (keyCode == KeyEvent.KEYCODE_BACK) {
			// Returning true keeps the activity open; the back key becomes a menu request.
			new ShowMenuTask(this).execute();
			return true;
		}
		return super.onKeyDown(keyCode, event);
	}

	public static void APP_TRACE(String message)
	{
		Log.d("GAME_TRACE", message);
	}

	/**
	 * Sends the engine a message code with two ints and two strings, e.g. MSG_NETWORK_STATE with
	 * arg1 set to 1 or 0.
	 */
	public static native void jniNativeWindowMessage(int message, int arg1, int arg2, String text1, String text2);
	public static native int jniNativeAuthBillSignature(String itemData, String signature);
	public static native void jniNativeOnSNSFriend(int kind, Object[] ids);

	// ========================================================================
	// THE ENGINE'S REQUESTS, called from the engine's thread
	// ========================================================================
	public static void soundPlay(int index, int loop)
	{
		// Called directly on the engine thread, without posting.
		_this_.gameSound.play(index, loop);
	}

	public static void soundPause(int index)
	{
		_this_.gameSound.pause(index);
	}

	public static void soundStop(int index)
	{
		_this_.gameSound.stopAll(index);
	}

	public static void setFps(int fps)
	{
		_this_.surfaceView.setFps(fps);
	}

	public static void requestInput(int id, int mode)
	{
		// Posted because the dialog and keyboard must be shown on the main thread.
		_this_.handler.post(new ImeDialogRunnable(id, mode));
	}

	public static void requestMessage(final String info)
	{
		// Blank content and name clear any text left from an earlier message.
		_this_.handler.post(() -> _this_.setMessageInfo(info, "", ""));
	}

	public static void requestPatch(String address, String fileName)
	{
		// Written before the post, so the dialog's listeners read this request's values once it is
		// shown.
		dlg_patch_strAddress = address;
		dlg_patch_strFileName = fileName;
		_this_.handler.post(new ShowDialogRunnable(_this_, DIALOG_PATCH));
	}

	public static void requestWebPage(String url)
	{
		_this_.handler.post(new WebDialogRunnable(_this_, url));
	}

	public static void requestSplash(boolean show, int timeout)
	{
		// Not posted here; setSplashVisible posts the dialog itself.
		_this_.setSplashVisible(show, timeout);
	}

	public static void requestSms(String phoneNumber, String text)
	{
		_this_.smsRecipient = phoneNumber;
		_this_.handler.post(new MessageRunnable(text));
	}

	public static void requestStorePage()
	{
		_this_.handler.post(new StorePageRunnable());
	}

	public static void requestRestorePurchases()
	{
		_this_.handler.post(new InventoryQueryRunnable(_this_));
	}

	public static void requestPurchase(String sku, String payload)
	{
		_this_.handler.post(new PurchaseRunnable(sku, payload));
	}

	public static void requestFacebookLogin()
	{
		_this_.handler.post(new FacebookLoginRunnable());
	}

	public static void requestFacebookShare(String text, String photoPath)
	{
		_this_.shareText = text;
		_this_.sharePhotoPath = photoPath;
		// TextUtils.isEmpty is true for null or "", so a share without a photo becomes a status
		// update.
		_this_.pendingAction = TextUtils.isEmpty(photoPath) ? ShareKind.POST_STATUS_UPDATE : ShareKind.POST_PHOTO;
		// If a token already exists, facebookLogin shows the share at once; otherwise it starts a
		// login first.
		_this_.handler.post(new FacebookLoginRunnable());
	}

	public static void requestFriendIds()
	{
		// The method reference binds _this_ when the request is made and runs the load on the main
		// thread.
		_this_.handler.post(_this_::loadFriendIds);
	}

	public static void requestInvite()
	{
		_this_.handler.post(_this_::showInviteDialog);
	}

	// ========================================================================
	// TEXT INPUT, MESSAGE, PATCH, WAIT SPLASH AND ALERT DIALOGS
	// ========================================================================
	void showImeDialog(int id, int mode)
	{
		dlg_ime_id = id;
		dlg_ime_mode = mode;
		// Indexed by mode: 0 and 4 share SafeCharacterFilter, so mode 4 filters like mode 0 while
		// input.
		InputFilter[] modeFilters = { new SafeCharacterFilter(), new AlnumFilter(this), new LettersOnlyFilter(this),
				new NumericInputFilter(this), new SafeCharacterFilter(), new AlnumUnderscoreAtFilter(this) };
		// setFilters replaces the whole set, so only the chosen mode's filter applies, e.g. mode 2
		// leaves only LettersOnlyFilter; a mode outside 0 to 5 throws
		// ArrayIndexOutOfBoundsException.
		imeInput.setFilters(new InputFilter[] { modeFilters[mode] });
		dlg_ime_Dialog.show();
		showKeyboard();
	}

	static boolean isCharAllowed(char c)
	{
		return !Character.isISOControl(c);
	}

	void showKeyboard()
	{
		// Focus comes first because showSoftInput opens the keyboard only for the focused view.
		imeInput.requestFocus();
		((InputMethodManager) getSystemService(INPUT_METHOD_SERVICE)).showSoftInput(imeInput, InputMethodManager.SHOW_IMPLICIT);
	}

	void hideKeyboard()
	{
		((InputMethodManager) getSystemService(INPUT_METHOD_SERVICE)).hideSoftInputFromWindow(imeInput.getWindowToken(), 0);
	}

	/**
	 * Fills the one shared messageView, then posts DIALOG_MESSAGE; a reshow therefore displays the
	 * new text in the cached dialog.
	 */
	void setMessageInfo(String info, String content, String name)
	{
		((TextView) messageView.findViewById(R.id.messageInfo)).setText(info);
		((EditText) messageView.findViewById(R.id.messageName)).setText(name);
		((EditText) messageView.findViewById(R.id.messageContent)).setText(content);
		// shown after the dialog's own dismissal when its OK button called this
		handler.post(new ShowDialogRunnable(this, DIALOG_MESSAGE));
	}

	void showAlert(String message)
	{
		new AlertDialog.Builder(this).setMessage(message)
				.setPositiveButton(android.R.string.ok, new EmptyClickListener(this)).show();
	}

	/** Shows or hides the wait splash, from any thread; it closes by itself after timeout ms. */
	public void setSplashVisible(boolean show, int timeout)
	{
		// The timeout and flag are set before the post, so the splash sees this request's values
		// when it opens.
		if (show) {
			splashTimeout = timeout;
			splashShowing = true;
			handler.post(new ShowDialogRunnable(this, DIALOG_SPLASH));
			if (splashThread == null) {
				splashThread = new TimerThread(this, splashHandler);
				splashThread.start();
			}
		} else {
			// Hiding never touches the dialog or the thread.
			splashShowing = false;
		}
	}

	@Override
	protected Dialog onCreateDialog(int id)
	{
		// Runs only on an id's first show; the listeners are bound once and splashDialog is
		// assigned only then.
		switch (id) {
		case DIALOG_MESSAGE:
			return new AlertDialog.Builder(this).setView(messageView)
					.setPositiveButton(android.R.string.ok, new TextSubmitListener(this,
							messageView.findViewById(R.id.messageName), messageView.findViewById(R.id.messageContent)))
					.setNegativeButton(android.R.string.cancel, new CancelClickListener(this)).create();
		case DIALOG_PATCH:
			// Not cancelable, so the back key can't close the dialog without an answer; the tests
			// expect both buttons to finish the game.
			return new AlertDialog.Builder(this).setMessage(R.string.msg_patch).setCancelable(false)
					.setPositiveButton(android.R.string.ok, new PatchConfirmListener(this))
					.setNegativeButton(android.R.string.cancel, new PatchDeclineListener(this)).create();
		case DIALOG_SPLASH:
			splashDialog = ProgressDialog2.show(this, "", "", true, false, null);
			return splashDialog;
		}
		// Unknown ids fall through to the base class.
		return super.onCreateDialog(id);
	}

	// ========================================================================
	// URLS, SMS, NETWORK, MENU AND SOUND
	// ========================================================================
	/** Opens url when open is set; the game closes either way, as it can't go on unpatched. */
	void openUrl(String url, boolean open)
	{
		// The viewer is started before finish, so it opens as the game closes.
		if (open)
			startActivity(new Intent(Intent.ACTION_VIEW, Uri.parse(url)));
		finish();
	}

	void openAppUrl()
	{
		startActivity(new Intent(Intent.ACTION_VIEW, Uri.parse("market://details?id=" + getPackageName())));
	}

	void sendSms(String text, String recipient)
	{
		// Sent with no service centre and no sent or delivery intents, so no result comes back.
		SmsManager.getDefault().sendTextMessage(recipient, null, text, null, null);
	}

	void onNetworkStateChange()
	{
		NetworkInfo network = ((ConnectivityManager) getSystemService(CONNECTIVITY_SERVICE)).getActiveNetworkInfo();
		// No active network (null) or a network that isn't connected sends 0; a connected one
		// sends 1.
		jniNativeWindowMessage(MSG_NETWORK_STATE, network != null && network.isConnected() ? 1 : 0, 0, null, null);
	}

	void notifyNativeMenu()
	{
		jniNativeWindowMessage(MSG_SHOW_MENU, 0, 0, null, null);
	}

	void pauseSound()
	{
		gameSound.stopAll(0);
	}

	// ========================================================================
	// IN-APP BILLING
	// ========================================================================
	void launchPurchase(String sku, String payload)
	{
		// Refuses with an alert while billing setup hasn't reported ready.
		if (!ready) {
			showAlert(getString(R.string.msg_err_init_bill, "billing is not ready"));
			return;
		}
		try {
			billingHelper.launchPurchaseFlow(sku, this, payload);
		} catch (BillingException e) {
			APP_TRACE("IabHelper::Error launching purchase flow. Another async operation in progress.");
		}
	}

	@Override
	public void onPurchaseFinished(BillingResult result, PurchaseData purchase)
	{
		if (result.isFailure()) {
			// Failures include the result's text, e.g. "Purchase of chip_01 not paid (response
			// 1)".
			showAlert(getString(R.string.msg_err_act_bill, "Purchasing", result));
			return;
		}
		try {
			// Consume can start here because the helper clears its busy mark before it calls this
			// listener.
			billingHelper.consumeAsync(purchase, consumeListener);
		} catch (BillingException e) {
			APP_TRACE("IabHelper::Error consuming gas. Another async operation in progress.");
		}
	}

	// ========================================================================
	// FACEBOOK
	// ========================================================================
	void facebookLogin()
	{
		// An existing token skips the login dialog: the pending share is shown and the engine is
		// told the result at once.
		if (AccessToken.getCurrentAccessToken() != null) {
			handlePendingAction();
			notifyLoginResult();
		} else {
			LoginManager.getInstance().logInWithReadPermissions(this, Arrays.asList("public_profile", "user_friends"));
		}
	}

	void notifyLoginResult()
	{
		AccessToken token = AccessToken.getCurrentAccessToken();
		// Sends arg1 1 and the user id when a token exists, otherwise 0 and null.
		jniNativeWindowMessage(MSG_LOGIN_RESULT, token != null ? 1 : 0, 0, token != null ? token.getUserId() : null, null);
	}

	void handlePendingAction()
	{
		ShareKind action = pendingAction;
		// Reset before showing, so a later login or call doesn't repeat the share.
		pendingAction = ShareKind.NONE;
		if (action == ShareKind.POST_PHOTO)
			shareDialog.show(new SharePhotoContent.Builder().addPhoto(new SharePhoto.Builder()
					.setBitmap(BitmapFactory.decodeFile(sharePhotoPath)).setCaption(shareText).build()).build());
		else if (action == ShareKind.POST_STATUS_UPDATE)
			shareDialog.show(new ShareLinkContent.Builder().setQuote(shareText).build());
	}

	void loadFriendIds()
	{
		// Cleared before the async request is sent.
		snsFriendIds.clear();
		GraphRequest.newMyFriendsRequest(AccessToken.getCurrentAccessToken(), new FriendIdsCallback(this)).executeAsync();
	}

	/** Left-pads id with pad to length. */
	static String make_id_string(String id, int length, String pad)
	{
		StringBuilder padded = new StringBuilder(id);
		// Pads until the length is at least reached, so a longer pad can overshoot: ("42", 5, "0")
		// gives "00042", while ("42", 5, "ab") gives "abab42"; an id already long enough comes
		// back unchanged.
		while (padded.length() < length)
			padded.insert(0, pad);
		return padded.toString();
	}

	void showInviteDialog()
	{
		// A new dialog each time; the fields then point to the newest one.
		inviteDialog = new Dialog(this);
		inviteDialog.setContentView(R.layout.dlg_invite);
		invitesGrid = inviteDialog.findViewById(R.id.invitesGrid);
		inviteDialog.findViewById(R.id.inviteSend).setOnClickListener(new DismissDialogAndRunListener(this));
		inviteDialog.findViewById(R.id.inviteCancel).setOnClickListener(new DismissDialogListener(this));

		// All three lists are emptied, so grid positions match only the friends of this load.
		friendsJson.clear();
		selectedFriends.clear();
		friendIds.clear();
		Cursor invited = friendsDatabase.queryInvitedFriends();
		while (invited.moveToNext())
			friendIds.add(invited.getString(invited.getColumnIndexOrThrow("fbid")));
		invited.close();

		Bundle parameters = new Bundle();
		parameters.putString("fields", "id,name,first_name,picture");
		// The dialog shows before the friends arrive; FriendsListCallback receives them later.
		new GraphRequest(AccessToken.getCurrentAccessToken(), "me/invitable_friends", parameters,
				new FriendsListCallback(this)).executeAsync();
		inviteDialog.show();
	}

	@Override
	public void onCheckChanged(int position)
	{
		JSONObject friend = friendsJson.get(position);
		StringPair pair = new StringPair(friend.optString("id"), friend.optString("name"));
		// remove(Object) drops the first pair that StringPair's equals matches; position must
		// index both friendsJson and checked.
		if (listAdapter.checked[position])
			selectedFriends.add(pair);
		else
			selectedFriends.remove(pair);
	}

	void sendInvites()
	{
		gameRequestDialog.show(new GameRequestContent.Builder().setMessage(getString(R.string.msg_invite))
				.setTo(StringPair.join(",", selectedFriends)).build());
	}
}
