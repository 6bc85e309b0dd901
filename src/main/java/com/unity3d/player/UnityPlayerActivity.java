/*
 * Hosts the Unity player as the Android activity and connects it to Huawei Mobile Services for
 * game sign-in, update checks and banner, native and rewarded ads. onCreate builds the UnityPlayer
 * view and then starts a chain of asynchronous tasks. Init initializes the game client; on success
 * it runs a silent signIn, and a signed-in account leads to getGamePlayer. Failures go to retries,
 * to the interactive sign-in screen under request code 8888, or to blocking dialogs that re-run
 * Init or exit the process. Public methods such as loadVideo or WatchVideoGetCash post ad work to
 * the UI thread, and reward results return to Unity through UnitySendMessage. Several ad paths are
 * gated by isNative, a clock check, and by isTrueAddress, which addressNative sets from a location
 * lookup on a background thread.
 */
package com.unity3d.player;

import android.app.Activity;
import android.app.AlertDialog;
import android.content.DialogInterface;
import android.content.Intent;
import android.content.res.Configuration;
import android.graphics.Color;
import android.os.Bundle;
import android.util.Log;
import android.view.Gravity;
import android.view.KeyEvent;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.widget.Button;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.TextView;
import android.widget.Toast;

import com.huawei.hmf.tasks.OnFailureListener;
import com.huawei.hmf.tasks.OnSuccessListener;
import com.huawei.hmf.tasks.Task;
import com.huawei.hms.ads.AdListener;
import com.huawei.hms.ads.AdParam;
import com.huawei.hms.ads.BannerAdSize;
import com.huawei.hms.ads.banner.BannerView;
import com.huawei.hms.ads.nativead.DislikeAdListener;
import com.huawei.hms.ads.nativead.NativeAd;
import com.huawei.hms.ads.nativead.NativeAdLoader;
import com.huawei.hms.ads.nativead.NativeView;
import com.huawei.hms.ads.reward.Reward;
import com.huawei.hms.ads.reward.RewardAd;
import com.huawei.hms.ads.reward.RewardAdLoadListener;
import com.huawei.hms.ads.reward.RewardAdStatusListener;
import com.huawei.hms.api.HuaweiMobileServicesUtil;
import com.huawei.hms.common.ApiException;
import com.huawei.hms.jos.AntiAddictionCallback;
import com.huawei.hms.jos.AppParams;
import com.huawei.hms.jos.JosApps;
import com.huawei.hms.jos.JosAppsClient;
import com.huawei.hms.jos.games.Games;
import com.huawei.hms.jos.games.player.Player;
import com.huawei.hms.support.account.AccountAuthManager;
import com.huawei.hms.support.account.request.AccountAuthParams;
import com.huawei.hms.support.account.request.AccountAuthParamsHelper;
import com.huawei.hms.support.account.result.AuthAccount;
import com.huawei.hms.support.account.service.AccountAuthService;
import com.huawei.hms.utils.ResourceLoaderUtil;
import com.huawei.updatesdk.service.appmgr.bean.ApkUpgradeInfo;
import com.huawei.updatesdk.service.otaupdate.CheckUpdateCallBack;
import com.unity3d.player.privacyview.PrivacyPolicyActivity;

import java.io.BufferedReader;
import java.io.File;
import java.io.IOException;
import java.io.InputStream;
import java.io.InputStreamReader;
import java.io.Serializable;
import java.net.HttpURLConnection;
import java.net.URL;
import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * Besides hosting the player, the activity keeps static state (mActivity, nativeView, bannerView,
 * isok) that is shared by every callback and every instance. Lifecycle, memory, configuration,
 * focus, key and motion events are forwarded to mUnityPlayer.
 */
public class UnityPlayerActivity extends Activity implements IUnityPlayerLifecycleEvents
{

    /**
     * Read only by SetZhuxiao; when false, Unity receives "-1" for the callback it names.
     */
    public static boolean ShowZhuxiao = true; // 是否显示注销账号按钮
    /**
     * Read only by SetPolicy, which replies "-1" only when this is false and otherwise sends
     * nothing.
     */
    public static boolean ShowPolicy = true; // 是否显示隐私政策
    /**
     * Selects what SetEmail replies: EmailNum when true, "-1" when false.
     */
    public static boolean ShowEmail = false; // 是否显示邮箱
    /**
     * The value sent to Unity by SetEmail when ShowEmail is true.
     */
    public static final String EmailNum = "123456789"; // 邮箱账号
    /**
     * Read only by SetMoreGame, which replies "-1" only when this is false.
     */
    public static boolean ShowMoreGame = false; // 是否显示更多游戏

    /**
     * Log tag for most messages in this class; the banner listener logs under its own tag.
     */
    public String TAG = "zzzzzzzzzzz";
    /**
     * Set in onCreate before Init runs, because the SDK calls, dialogs and runOnUiThread posts in
     * the callbacks all use this static reference rather than this.
     */
    public static Activity mActivity;
    /**
     * Root inflated from activity_native_interstitial by LoadNativeAD and added to the content
     * view; the native ad close button, a dislike or a failed load removes it from its parent.
     */
    public FrameLayout frameLayout;

    /**
     * Slot inside frameLayout that holds the native ad. It stays null until an ad loads, and it is
     * reset to null on dislike or close; LoadNativeAD only starts a new load while it is null and
     * frameLayout is off screen.
     */
    public FrameLayout adFrameLayout;

    /**
     * The inflated ad_native view currently placed in adFrameLayout; the dislike listener removes
     * it.
     */
    public static NativeView nativeView;

    String VideoIndex;

    protected UnityPlayer mUnityPlayer; // don't change the name of this variable; referenced from native code


    /**
     * Always returns the constant channel name; nothing in this class reads it.
     */
    public String curPlatform(){
        return "huawei";
    }

    /**
     * Empty body; calling it has no effect.
     */
    public void exitGame(){}
        /**
         * Setup order matters. The title feature is requested before super.onCreate and
         * setContentView, because window features must be set before content is added. The player
         * view is installed before the SDK work begins, and the banner is built last, once the
         * content view exists.
         */
        @Override
        protected void onCreate(Bundle savedInstanceState)
        {
            // Removes the title bar; this has to run before any content is attached to the window.
            requestWindowFeature(Window.FEATURE_NO_TITLE);
            super.onCreate(savedInstanceState);

            Intent intent = getIntent();
            // Passes the "unity" extra through updateUnityCommandLineArguments, which returns it
            // unchanged here, and writes it back so the player reads the same value from the
            // intent.
            String commandLine = updateUnityCommandLineArguments(intent.getStringExtra("unity"));
            intent.putExtra("unity", commandLine);
            // Must be assigned before Init and the banner code, which reach the activity through
            // this static field.
            mActivity=this;

           // The player is created with this activity as both context and lifecycle-event
           // listener, so onUnityPlayerUnloaded and onUnityPlayerQuitted are delivered here.
           mUnityPlayer = new UnityPlayer(this, this);
           setContentView(mUnityPlayer);
            mUnityPlayer.requestFocus();


            // The application must be registered with the HMS utility before the JOS client is
            // initialized in Init.
            HuaweiMobileServicesUtil.setApplication(getApplication());
            Init();

            // Starts an independent asynchronous update check, which runs alongside the Init and
            // sign-in chain.
            huaweiCheckUpd();

            // onCreate already runs on the UI thread, so runOnUiThread executes ShowBanner
            // immediately rather than queuing it.
            runOnUiThread(() -> {
              ShowBanner();
            });

        }




    // 华为游戏SDK登录
    private void Init() {
        // Entry point of the login chain. On success it shows the floating buoy and then calls
        // signIn. On failure it branches on the ApiException status code. A rejected protocol
        // (7401) shows a toast and calls Init again, repeating until the user accepts. A network
        // error (7002) shows the No_INTERL dialog, whose button re-enters here. Status 907135003
        // retries Init directly. Any other code falls through to getGamePlayer. A failure that is
        // not an ApiException is ignored.
        Log.e(TAG, "Init:进行初始化");
        // Uses the shared game default parameters; signIn builds its own copy from the same
        // default.
        AccountAuthParams authParams = AccountAuthParams.DEFAULT_AUTH_REQUEST_PARAM_GAME;
        JosAppsClient appsClient = JosApps.getJosAppsClient(mActivity);
        ResourceLoaderUtil.setmContext(mActivity);

        // The anti-addiction callback ends the process with finish followed by System.exit(0);
        // Init, SDKIgin and Huawei all install the same behaviour.
        final Task<Void> task = appsClient.init(new AppParams(authParams, new AntiAddictionCallback() {
            @Override
            public void onExit() {
                finish();
                System.exit(0);
            }
        }));
        task.addOnSuccessListener(new OnSuccessListener<Void>() {
            @Override
            public void onSuccess(Void aVoid) {
                Log.e(TAG, "onSuccess: 初始化成功，调用登录接口");
                // The floating buoy is shown only after initialization succeeds, before the silent
                // sign-in starts.
                Games.getBuoyClient(mActivity).showFloatWindow();
                signIn();
            }
        }).addOnFailureListener(new OnFailureListener() {
            @Override
            public void onFailure(Exception e) {
                // Each retry branch calls Init again on the same activity, so a code that keeps
                // failing keeps re-running initialization.
                if (e instanceof ApiException) {
                    ApiException apiException = (ApiException)e;
                    int code = apiException.getStatusCode();
                    if (code == 7401) {
                        Log.i(TAG, "has reject the protocol");
                        Toast.makeText(mActivity, "未同意华为联运隐私协议,请同意或退出游戏", Toast.LENGTH_LONG).show();
                        Init();
                    } else if (code == 7002) {
                        Log.i(TAG, "Network error");
                        // Control stops here until the user chooses in the dialog: "重新登录" calls
                        // Init again, and "退出" ends the process.
                        No_INTERL();
                    }else if (code == 907135003){
                        Init();
                    }else {
                        // Every other ApiException code still tries to fetch the player; that path
                        // has its own retries and its own failure dialog.
                        getGamePlayer();
                    }
                }
            }
        });

    }
    /**
     * Tries sign-in without any UI. Success moves on to getGamePlayer. Failure uses the yemian
     * counter: the first failure opens the interactive sign-in page (loginYeMian), and later
     * failures show the Endit_ligit dialog. onActivityResult calls back into signIn when the
     * interactive attempt fails, so this sequence produces one sign-in page and then the dialog.
     */
    private void signIn() {
        AccountAuthParams authParams = new AccountAuthParamsHelper(AccountAuthParams.DEFAULT_AUTH_REQUEST_PARAM_GAME).createParams();
        AccountAuthService client = AccountAuthManager.getService(this,authParams);
        // Asynchronous; the method returns at once and the result arrives in the listeners below.
        Task<AuthAccount> task = client.silentSignIn();
        task.addOnSuccessListener(new OnSuccessListener<AuthAccount>() {
            @Override
            public void onSuccess(AuthAccount authAccount) {
                Log.e(TAG, "odisplay:"+authAccount.getDisplayName());
                //获取游戏玩家参数（玩家ID等）
                getGamePlayer();

            }
        }).addOnFailureListener(new OnFailureListener() {
            @Override
            public void onFailure(Exception e) {
                if(e instanceof ApiException){
                    ApiException apiException = (ApiException)e;
                    Log.e(TAG, "signIn failed:"+apiException.getStatusCode());
                    // yemian is raised only after the sign-in page has been launched, so a second
                    // silent failure always reaches the dialog branch.
                    if (yemian ==0){
                        loginYeMian();
                        yemian++;
                    }else {
                        Endit_ligit();
                    }
                }
            }
        });
    }
    /**
     * Counts interactive sign-in launches made from signIn; it is never reset, so the sign-in page
     * opens from this path at most once per activity instance.
     */
    private int yemian = 0;
    //获取游戏玩家信息
    public void getGamePlayer() {
        // End of the login chain. Success only logs the player data; the values read into locals
        // are not stored or sent anywhere. Failure code 7400 or 7018 re-runs Init. Any other
        // ApiException code shows GetPlayeridFailed, whose retry button also calls Init.
        Log.e(TAG, "getGamePlayer: 获取玩家信息！");
        Task<Player> task = Games.getPlayersClient(this).getGamePlayer();
        task.addOnSuccessListener(new OnSuccessListener<Player>() {
            @Override
            public void onSuccess(Player player) {
                String accessToken = player.getAccessToken();
                String displayName = player.getDisplayName();
                String UnionId = player.getUnionId();
                String OpenId = player.getOpenId();
                Log.e(TAG, "onSuccess: 获取玩家信息成功！1："+displayName  );
            }
        }).addOnFailureListener(new OnFailureListener() {
            @Override
            public void onFailure(Exception e) {
                if (e instanceof ApiException){
                    ApiException apiException = (ApiException)e;
                    Log.e(TAG, "获取玩家信息失败！！"+apiException.getStatusCode());
                    if(7400 == apiException.getStatusCode()){
                        Init();
                    } else if (7018 == apiException.getStatusCode()){
                        Init();
                    }else {
                        GetPlayeridFailed();
                    }
                }
            }
        });
    }

    /**
     * Replaced by createRewardAd on each call; the load and show callbacks act on the ad that
     * their own call created.
     */
    private RewardAd rewardAd;
    // true=可以进行广告
    static boolean isok = true;

    /**
     * Builds a fresh parameter object from the game default on each call.
     */
    public AccountAuthParams getHuaweiIdParams() {
        return  new AccountAuthParamsHelper(AccountAuthParams.DEFAULT_AUTH_REQUEST_PARAM_GAME).createParams();
    }

    /**
     * False until addressNative finishes, so every path gated on isNative() && isTrueAddress shows
     * nothing before then. A lookup I/O failure sets it to true.
     */
    private boolean isTrueAddress = false;
    /**
     * A single background thread runs the network lookup in addressNative, keeping the blocking
     * HTTP read off the UI thread, where Android does not allow network calls.
     */
    private ExecutorService executor = Executors.newSingleThreadExecutor();
    /**
     * Place names that addressNative compares, by exact string equality, against the province and
     * city returned by the lookup.
     */
    public String[] Dree = {"重庆","厦门市","广州市","深圳市","北京","上海","南京市","东莞市","杭州市","西安市","武汉市","合肥市","成都市","广东省","江苏省"};

    /**
     * Only obtains a JOS client and logs; nothing in the class calls it.
     */
    private void huaweiInit() {
        JosApps.getJosAppsClient(mActivity,null);
        Log.e("Log", "huaweiInit: 开始初始化");
    }
    /**
     * Holds the last upgrade info received, which is then passed straight to showUpdateDialog.
     */
    public ApkUpgradeInfo apkUpgradeInfo;
    /**
     * Fallback returned by getIntExtra when the "status" or "failcause" extra is absent, so a
     * missing value is logged as -10000.
     */
    public final int UPD_DEFAULT_VALUE = -10000;
    // 检测更新接口

    private void huaweiCheckUpd() {
        // The callback arrives asynchronously. Only onUpdateInfo acts, and only when the intent
        // carries an ApkUpgradeInfo under "updatesdk_update_info". The market and store error
        // callbacks only log their codes.
        JosApps.getAppUpdateClient(mActivity).checkAppUpdate(mActivity, new CheckUpdateCallBack() {
            @Override
            public void onUpdateInfo(Intent intent) {
                if (intent != null) {
                    // When the extras are missing, both values default to UPD_DEFAULT_VALUE, and
                    // rtnMessage becomes null.
                    int status =intent.getIntExtra("status", UPD_DEFAULT_VALUE);
                    int rtnCode = intent.getIntExtra("failcause", UPD_DEFAULT_VALUE);
                    String rtnMessage = intent.getStringExtra("failreason");
                    Serializable info = intent.getSerializableExtra("updatesdk_update_info");
                    // instanceof is also false for a null extra, so an intent without update info
                    // only reaches the log line below.
                    if (info instanceof ApkUpgradeInfo) {
                        // 更新弹窗
                        Log.i(TAG, "There is a new update");
                        apkUpgradeInfo = (ApkUpgradeInfo)info;
                        // Called with the activity and the received info; the final flag is passed
                        // exactly as shown.
                        JosApps.getAppUpdateClient(mActivity).showUpdateDialog(mActivity, apkUpgradeInfo, true);
                        Log.i(TAG, "checkUpdatePop success");
                    }
                    Log.i(TAG, "onUpdateInfo status: " + status + ", rtnCode: " + rtnCode + ", rtnMessage: " + rtnMessage );
                }
            }

            @Override
            public void onMarketInstallInfo(Intent intent) {
                Log.i(TAG, "onMarketInstallInfo");
            }

            @Override
            public void onMarketStoreError(int i) {
                Log.i(TAG, "onMarketStoreError, errCode = " + i);
            }

            @Override
            public void onUpdateStoreError(int i) {
                Log.i(TAG, "onUpdateStoreError, errCode = " + i);
            }
        });
        // This runs right after the check is started, before any callback has returned, so it does
        // not report the check's outcome.
        Log.i(TAG, "初始化成功 | init success");
    }


    /**
     * Empty body; calling it does nothing.
     */
    public void UnityExit() {

    }

    /**
     * Requests a native ad without the time or location gates that OpenGameUI and HomePage apply.
     */
    public void OpenPlayScene(){
        Log.e(TAG, "OpenPlayScene: ");
        ChaPing();
    }
    /**
     * Same as OpenPlayScene: an ungated native ad request.
     */
    public void OpenPaus(){
        Log.e(TAG, "OpenPaus: ");
        ChaPing();
    }
    /**
     * On reward, Unity receives UnitySendMessage("SelectionWorldCell(Clone)",
     * "ReWatchVideoUnLock", ""). This path does not check the isok gate.
     */
    public void WatchVideoUnLock(){
        Log.e(TAG, "WatchVideoUnLock: ");
        mActivity.runOnUiThread(new Runnable() {
            @Override
            public void run() {
                // Messages holds three elements, the target object, the method name and the
                // argument, and createRewardAd indexes them at 0, 1 and 2.
                createRewardAd(new String[]{"SelectionWorldCell(Clone)","ReWatchVideoUnLock",""});
            }
        });
    }

    public AccountAuthParams authParams;
    public AccountAuthService service;

    /**
     * Does two independent things. It launches the interactive sign-in page, which is handled by
     * onActivityResult under request code 8888. At the same moment it initializes the JOS client
     * again, whose rejected-protocol failure (7401) is passed to Huawei for retrying.
     */
    public void SDKIgin(){
        authParams = new AccountAuthParamsHelper(AccountAuthParams.DEFAULT_AUTH_REQUEST_PARAM)
                .setAuthorizationCode()
                .createParams();
        service = AccountAuthManager.getService(this,authParams);
        // Request code 8888 is what onActivityResult checks; loginYeMian and Endit_ligit use the
        // same code, so all three share one result path.
        startActivityForResult(service.getSignInIntent(),8888);

        // This local shadows the authParams field assigned just above, so the init call uses the
        // game default parameters, not the authorization-code ones.
        AccountAuthParams authParams = AccountAuthParams.DEFAULT_AUTH_REQUEST_PARAM_GAME;
        JosAppsClient appsClient = JosApps.getJosAppsClient(this);
        ResourceLoaderUtil.setmContext(mActivity);

        // Runs in parallel with the sign-in activity that was just started.
        Task<Void> task = appsClient.init(new AppParams(authParams, new AntiAddictionCallback() {
            @Override
            public void onExit() {
                Log.e(TAG,  "在此处实现游戏防沉迷功能，如保存游戏、调用帐号退出接口: ");
                finish();
                System.exit(0);
            }
        }));
        task.addOnSuccessListener(new OnSuccessListener<Void>() {
            @Override
            public void onSuccess(Void aVoid) {
                Log.e(TAG, "onSuccess: ");
            }
        }).addOnFailureListener(new OnFailureListener() {
            @Override
            public void onFailure(Exception e) {
                Log.e(TAG, "onFailure: "+e);
                if (e instanceof ApiException) {
                    ApiException apiException = (ApiException) e;
                    int code = apiException.getStatusCode();
                    // Only a 7401 failure is retried, through Huawei; every other failure is only
                    // logged.
                    if (code == 7401) {
                        Log.e(TAG, "onFailure: " );
                        Huawei();
                    }
                }
            }
        });

    }
    /**
     * Re-initializes the JOS client and calls itself again on each 7401 failure, so it repeats
     * until initialization succeeds or a different error is returned.
     */
    public void Huawei (){
        AccountAuthParams authParams = AccountAuthParams.DEFAULT_AUTH_REQUEST_PARAM_GAME;
        JosAppsClient appsClient = JosApps.getJosAppsClient(this);
        ResourceLoaderUtil.setmContext(this);

        Task<Void> task = appsClient.init(new AppParams(authParams, new AntiAddictionCallback() {
            @Override
            public void onExit() {
                Log.e(TAG, "onExit: ");
                finish();
                System.exit(0);
            }
        }));
        task.addOnSuccessListener(new OnSuccessListener<Void>() {
            @Override
            public void onSuccess(Void aVoid) {
                Log.e(TAG, "onSuccess: ");
            }
        }).addOnFailureListener(new OnFailureListener() {
            @Override
            public void onFailure(Exception e) {
                Log.e(TAG, "onFailure: "+e);
                if (e instanceof ApiException) {
                    ApiException apiException = (ApiException) e;
                    int code = apiException.getStatusCode();
                    // Each retry builds a new AppParams and task; nothing limits how many times
                    // this recurses.
                    if (code == 7401) {
                        Log.e(TAG, "onFailure: " );
                        Huawei();
                    }
                }
            }
        });

    }
    /**
     * Opens the interactive sign-in with an authorization-code request and stores the params and
     * service in the shared fields; the result comes back to onActivityResult.
     */
    public void loginYeMian(){
        authParams = new AccountAuthParamsHelper(AccountAuthParams.DEFAULT_AUTH_REQUEST_PARAM)
                .setAuthorizationCode()
                .createParams();
        service = AccountAuthManager.getService(mActivity,authParams);
        startActivityForResult(service.getSignInIntent(),8888);
    }
    /**
     * A dialog that cannot be cancelled, shown when getGamePlayer fails with an unhandled code.
     * The user must pick retry, which runs the whole Init chain again, or exit.
     */
    public void GetPlayeridFailed(){
        AlertDialog.Builder builder = new AlertDialog.Builder(mActivity);
        AlertDialog dialog = builder.setTitle("获取玩家信息失败")
                .setMessage("请检查您的网络,网络正常后请点击重新登录进入游戏")
                .setCancelable(false)
                .setPositiveButton("重新登录", new DialogInterface.OnClickListener() {
                    @Override
                    public void onClick(DialogInterface dialog, int which) {
                        // Restarts from initialization, not just the player fetch, so sign-in runs
                        // again as well.
                        Init();
                    }
                }).setNegativeButton("退出", new DialogInterface.OnClickListener() {
                    @Override
                    public void onClick(DialogInterface dialog, int which) {
                        // The click listener already runs on the UI thread, so this post executes
                        // finish and System.exit(0) straight away.
                        mActivity.runOnUiThread(new Runnable() {
                            @Override
                            public void run() {
                                finish();
                                System.exit(0);
                            }
                        });
                    }
                }).create();
        dialog.show();
    }
    /**
     * Shown by signIn after the one-time sign-in page has already been used. Its login button
     * opens the same sign-in page, and its result is handled again by onActivityResult.
     */
    public void Endit_ligit(){
        AlertDialog.Builder builder = new AlertDialog.Builder(mActivity);
        AlertDialog dialog = builder.setTitle("登录")
                .setMessage("检测到您未登录到华为账号，请登录华为账号或点击退出按钮，谢谢！")
                .setCancelable(false)
                .setPositiveButton("登录", new DialogInterface.OnClickListener() {
                    @Override
                    public void onClick(DialogInterface dialog, int which) {
                        authParams = new AccountAuthParamsHelper(AccountAuthParams.DEFAULT_AUTH_REQUEST_PARAM)
                                .setAuthorizationCode()
                                .createParams();
                        service = AccountAuthManager.getService(mActivity,authParams);
                        startActivityForResult(service.getSignInIntent(),8888);
                    }
                }).setNegativeButton("退出", new DialogInterface.OnClickListener() {
                    @Override
                    public void onClick(DialogInterface dialog, int which) {
                        mActivity.runOnUiThread(new Runnable() {
                            @Override
                            public void run() {
                                finish();
                                System.exit(0);
                            }
                        });
                    }
                }).create();
        dialog.show();
    }
    /**
     * Network error dialog shown by Init for status 7002. It cannot be cancelled; retry calls Init
     * again and exit ends the process.
     */
    public void No_INTERL(){
        AlertDialog.Builder builder = new AlertDialog.Builder(mActivity);
        AlertDialog dialog = builder.setTitle("网络异常")
                .setMessage("请检查您的网络,网络正常后请点击重新登录进入游戏")
                .setCancelable(false)
                .setPositiveButton("重新登录", new DialogInterface.OnClickListener() {
                    @Override
                    public void onClick(DialogInterface dialog, int which) {
                        Init();
                    }
                }).setNegativeButton("退出", new DialogInterface.OnClickListener() {
                    @Override
                    public void onClick(DialogInterface dialog, int which) {
                        mActivity.runOnUiThread(new Runnable() {
                            @Override
                            public void run() {
                                finish();
                                System.exit(0);
                            }
                        });
                    }
                }).create();
        dialog.show();
    }
    /**
     * Handles only request code 8888, the sign-in page. Success shows a toast and fetches the
     * player. Failure logs the status and returns to signIn, where yemian decides whether to open
     * the page again or show the Endit_ligit dialog.
     */
    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Any other request code only reaches the super call above.
        if (requestCode == 8888){
            // Parses the returned intent into a completed task, so isSuccessful can be read at
            // once without adding listeners.
            Task<AuthAccount> task = AccountAuthManager.parseAuthResultFromIntent(data);
            Log.e(TAG, "onActivityResult11: "+task.isSuccessful() );
            if (task.isSuccessful()) {
                Log.e(TAG, "DengLuChenggong: ");
                Toast.makeText(mActivity,"登陆成功!",Toast.LENGTH_SHORT).show();
                getGamePlayer();
            } else {
                Exception exception = task.getException();
                Log.e(TAG, "sign in failed:" + ((ApiException) exception).getStatusCode());
                // Uses a silent sign-in as the next step; since yemian is already 1 by the time
                // the page has been shown from signIn, a further failure shows the dialog.
                signIn();
            }
        }
    }
    /**
     * Deletes depth first: a file is removed directly, and a directory has each child deleted
     * recursively before the directory itself. The boolean results of delete are ignored, so
     * anything that cannot be removed stays in place without notice.
     */
    public void DeleteFile(File file){
        if(!file.exists()){
            return;
        }

        if(file.isFile()){
            file.delete();
            return;
        }

        if(file.isDirectory()){
            // listFiles returns null when the directory cannot be read; that case is treated like
            // an empty directory, with a single delete attempt.
            File[] childFiles = file.listFiles();
            if(childFiles == null || childFiles.length == 0){
                file.delete();
                return;
            }
            // Children must go first because File.delete does not remove a directory that still
            // has entries.
            for (File f:childFiles) {
                DeleteFile(f);
            }
            // Deletes the directory after its children, so it is removed only if every child was
            // removed.
            file.delete();
        }
    }
    /**
     * Hook for changing the "unity" command-line extra before the player reads it; it returns its
     * input unchanged, including null.
     */
    protected String updateUnityCommandLineArguments(String cmdLine)
    {
        return cmdLine;
    }

    /**
     * The new intent is stored with setIntent so later getIntent calls see it, and then handed to
     * the player.
     */
    @Override protected void onNewIntent(Intent intent)
    {
        setIntent(intent);
        mUnityPlayer.newIntent(intent);
    }

    /**
     * The player is destroyed before the activity's own teardown.
     */
    @Override protected void onDestroy ()
    {
        mUnityPlayer.destroy();
        super.onDestroy();
    }

    /**
     * Together with onPause, this makes sure the player is paused exactly once. When the app
     * allows a resizable window it stays running while visible in multi-window mode and is paused
     * here at onStop; otherwise onPause handles it.
     */
    @Override protected void onStop()
    {

        super.onStop();

        // Without a resizable window this returns early, since onPause has already paused the
        // player.
        if (!MultiWindowSupport.getAllowResizableWindow(this))
            return;

        mUnityPlayer.pause();
    }

    /**
     * Mirror of onStop: the player is resumed here only when resizable windows are allowed.
     */
    @Override protected void onStart()
    {

        super.onStart();

        // Without a resizable window the resume is left to onResume.
        if (!MultiWindowSupport.getAllowResizableWindow(this))
            return;

        mUnityPlayer.resume();
    }

    // 如果可以重新调整大小，则此活动不会停止，如果窗口失去焦点，则暂停；
    // 如果窗口为焦点窗口，则恢复
    @Override protected void onPause()
    {
        // The multi-window mode is saved before the check, so that onResume can later tell whether
        // the mode changed to true.
        super.onPause();

        MultiWindowSupport.saveMultiWindowMode(this);
        // With a resizable window the player keeps running through onPause and is paused later, in
        // onStop.
        if (MultiWindowSupport.getAllowResizableWindow(this))
            return;

        mUnityPlayer.pause();
    }

    /**
     * Resumes the player in the normal case. With a resizable window it resumes here only when the
     * saved multi-window mode has changed to true; otherwise onStart has already done it.
     */
    @Override protected void onResume()
    {
        super.onResume();

        // Example: resizable window and no switch into multi-window mode, so this returns early;
        // resizable window and a switch into multi-window mode, so execution falls through and the
        // player resumes.
        if (MultiWindowSupport.getAllowResizableWindow(this) && !MultiWindowSupport.isMultiWindowModeChangedToTrue(this))
            return;

        mUnityPlayer.resume();
    }

    /**
     * Forwards the system low-memory signal so the player can release memory.
     */
    @Override public void onLowMemory()
    {
        super.onLowMemory();
        mUnityPlayer.lowMemory();
    }

    /**
     * Only the critical running level is forwarded, and it is treated the same as onLowMemory;
     * every other trim level reaches only the super call.
     */
    @Override public void onTrimMemory(int level)
    {
        super.onTrimMemory(level);

        if (level == TRIM_MEMORY_RUNNING_CRITICAL)
            mUnityPlayer.lowMemory();
    }

    /**
     * Passed through so the player can react to orientation, size and other configuration changes.
     */
    @Override public void onConfigurationChanged(Configuration newConfig)
    {
        super.onConfigurationChanged(newConfig);
        mUnityPlayer.configurationChanged(newConfig);
    }

    /**
     * The player gets focus changes on top of the activity's normal handling.
     */
    @Override public void onWindowFocusChanged(boolean hasFocus)
    {
        super.onWindowFocusChanged(hasFocus);
        mUnityPlayer.windowFocusChanged(hasFocus);
    }
    /**
     * When the player unloads, the task is moved to the background instead of the activity being
     * finished.
     */
    @Override
    public void onUnityPlayerUnloaded()
    {
        // true allows this to happen for any activity in the task, not only the root.
        moveTaskToBack(true);
    }
    @Override
    public void onUnityPlayerQuitted()
    {
    }
    /**
     * Only ACTION_MULTIPLE key events are sent straight to the player here; all others take the
     * normal dispatch path and reach onKeyDown or onKeyUp.
     */
    @Override public boolean dispatchKeyEvent(KeyEvent event)
    {
        if (event.getAction() == KeyEvent.ACTION_MULTIPLE)
            return mUnityPlayer.injectEvent(event);
        return super.dispatchKeyEvent(event);
    }

    /**
     * Every key-up is passed to the player, and its return value decides whether the event counts
     * as handled.
     */
    @Override public boolean onKeyUp(int keyCode, KeyEvent event)
    {
        return mUnityPlayer.injectEvent(event);
    }

    /**
     * Every key-down is given to the player, including Back, so the activity's default Back
     * handling happens only if the player reports the event as not handled.
     */
    @Override public boolean onKeyDown(int keyCode, KeyEvent event)
    {
        return mUnityPlayer.injectEvent(event);
    }

    /**
     * Touches the player view does not consume reach the activity and are passed to the player
     * here.
     */
    @Override public boolean onTouchEvent(MotionEvent event)
    {
        return mUnityPlayer.injectEvent(event);
    }

    /*API12*/ public boolean onGenericMotionEvent(MotionEvent event)
    {
        // Handles generic motion such as joystick or mouse input, again through the player.
        return mUnityPlayer.injectEvent(event);
    }

/**
 * Shows a native ad only when both gates pass: the clock check isNative and a positive location
 * result in isTrueAddress.
 */
public void OpenGameUI(){
    Log.e(TAG, "OpenGameUI: ");
    if (isNative()&& isTrueAddress ){
        ChaPing();
    }
}
/**
 * Checks only the time gate, not isTrueAddress, before requesting a native ad.
 */
public void OpenWin(){
    Log.e(TAG, "OpenWin: ");
    if (isNative()){
        ChaPing();
    }
}
/**
 * On reward, Unity receives UnitySendMessage("Canvas", "AddCash", ""). The isok gate is not
 * checked.
 */
public void WatchVideoGetCash(){
    Log.e(TAG, "WatchVideoGetCash: ");
    mActivity.runOnUiThread(new Runnable() {
        @Override
        public void run() {
            createRewardAd(new String[]{"Canvas","AddCash",""});
        }
    });
}
/**
 * Identical in flow to WatchVideoGetCash; only the target ("Manger") and the method
 * ("AddCashPanel") differ.
 */
public void WatchVideoGetCashPanel(){
    Log.e(TAG, "WatchVideoGetCash: ");
    mActivity.runOnUiThread(new Runnable() {
        @Override
        public void run() {
            createRewardAd(new String[]{"Manger","AddCashPanel",""});
        }
    });
}
/**
 * The caller's name becomes the target object, and the method is fixed to "GetProperty". For
 * example, name "Shop" results in UnitySendMessage("Shop", "GetProperty", "") after the reward.
 */
public void WatchVideoGetProps(String name){
    Log.e(TAG, "WatchVideoGetProps: ");
    mActivity.runOnUiThread(new Runnable() {
        @Override
        public void run() {
            createRewardAd(new String[]{name,"GetProperty",""});
        }
    });
}
    /**
     * Same as WatchVideoGetProps, but the reward calls "GetOtherProps" on the named object.
     */
    public void WatchVideoGetOtherProps(String name){
        Log.e(TAG, "WatchVideoGetOtherProps: ");
        mActivity.runOnUiThread(new Runnable() {
            @Override
            public void run() {
                createRewardAd(new String[]{name,"GetOtherProps",""});
            }
        });
    }
/**
 * Builds a banner ad inside a new horizontal container added over the content view and starts
 * loading it. No gate is applied; the log line only reports the gate states. The previous static
 * bannerView, if there is one, is destroyed before the replacement is created.
 */
public void ShowBanner(){
    Log.e(TAG, "ShowBanner: ");
    // Only reports both gate values; it does not affect whether the banner is shown.
    Log.e(TAG, "isTrueAddressAndTime: "+(isTrueAddress? "Address_Yes":"Address_No")+" "+(isNative()?"Time_Yes":"Time_No"));

    LinearLayout adContainer = new LinearLayout(mActivity);
    // Set the layout of the ad-displaying space.
   {
        adContainer.setOrientation(LinearLayout.HORIZONTAL);
        // The sizes are raw pixel values, so the container's size on screen changes with display
        // density.
        FrameLayout.LayoutParams params = new FrameLayout.LayoutParams(580,160);
        params.gravity = Gravity.CENTER_HORIZONTAL | Gravity.TOP;
        // addContentView layers the container over the player view without replacing it.
        mActivity.addContentView(adContainer, params);
    }

    // Destroy the bannerView.
    if (bannerView != null) {
        // The container was created just above, so the old banner is not one of its children; the
        // destroy call on the next line is what releases it.
        adContainer.removeView(bannerView);
        bannerView.destroy();
    }

    // Create a Banner ad.
    bannerView = new BannerView(mActivity);
    // Identifier of the ad slot.
    String adId1 = "YOUR_BANNER_AD_ID";
    // The ad slot id has to be set before loadAd is called.
    bannerView.setAdId(adId1);
    // Add the preset ad slot size or customize the ad slot size.
    bannerView.setBannerAdSize(BannerAdSize.BANNER_SIZE_360_57);
    // A transparent background keeps the game visible around the ad inside the 580x160 container.
    bannerView.setBackgroundColor(Color.TRANSPARENT);
    // The view is attached before the first load.
    adContainer.addView(bannerView);

    // Set the refresh interval to 30 seconds.
    bannerView.setBannerRefresh(30);
    // Set an ad listener.
    bannerView.setAdListener(new AdListener() {
        @Override
        public void onAdLoaded() {
            // Called when an ad is loaded successfully.
            Log.e("zzz", "onAdLoaded" );
        }

        @Override
        public void onAdFailed(int errorCode) {
            // Called when an ad fails to be loaded.
            Log.e("zzz", "当广告加载失败时调用。: "+errorCode );
        }

        @Override
        public void onAdOpened() {
            // Called when an ad is opened.
            Log.e("zzz", "onAdOpened" );
        }

        @Override
        public void onAdClicked() {
            // Called when an ad is clicked.
            Log.e("zzz", "onAdClicked" );
        }

        @Override
        public void onAdLeave() {
            // Called when an ad leaves an app.
            Log.e("zzz", "onAdLeave" );
        }

        @Override
        public void onAdClosed() {
            // Called when an ad is closed.
            Log.e("zzz", "onAdClosed" );
        }
    });
    // Set an AdParam object.
    AdParam adParam = new AdParam.Builder().build();
    // Load a banner ad.
    bannerView.loadAd(adParam);
}
// 加载原生模板广告

    public void LoadNativeAD(){
        // The native ad flow has two steps. The interstitial frame is inflated and added at once.
        // When the ad arrives, the loaded callback inflates ad_native into the frame's ad slot and
        // fills it through initNativeAdView. While adFrameLayout is non-null, or its frame is on
        // screen, further calls do nothing.
        Log.e(TAG, "LoadNativeAD: 进入了原生");
        Log.e(TAG, "frameLayout: "+frameLayout );
        Log.e(TAG, "LoadNativeAD: "+nativeView );
        // adFrameLayout becomes non-null only in onNativeAdLoaded and returns to null on dislike
        // or close, so a native ad that is currently displayed blocks new loads; so does a frame
        // still on screen while its ad is loading.
        if(adFrameLayout == null && (frameLayout == null || frameLayout.getParent() == null)){
            Log.e(TAG, "LoadNativeAD: 进入了里原生");
            // Inflated with no parent; it is attached by the addContentView call at the end of
            // this block.
            frameLayout = (FrameLayout) getLayoutInflater().inflate(R.layout.activity_native_interstitial, null);
            FrameLayout.LayoutParams params = new FrameLayout.LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT);

            params.gravity = Gravity.CENTER;
            // Loader bound to the native ad slot id; AdListener handles clicks and failures, which
            // are only logged.
            NativeAdLoader.Builder builder = new NativeAdLoader.Builder(this,"YOUR_NATIVE_AD_ID");
            builder.setNativeAdLoadedListener(new NativeAd.NativeAdLoadedListener() {
                @Override
                public void onNativeAdLoaded(NativeAd nativeAd) {
                    // 销毁上一个原生广告
                    if (globalNativeAd != null) {
                        // The previous ad is released before its reference is replaced, so only
                        // one NativeAd object is kept alive.
                        globalNativeAd.destroy();
                    }
                    // Remembered so the next successful load can destroy it.
                    globalNativeAd = nativeAd;
                    // Assigning this slot is what causes later LoadNativeAD calls to be skipped.
                    adFrameLayout = frameLayout.findViewById(R.id.frame_layout_ad);
                    nativeView = (NativeView) getLayoutInflater().inflate(R.layout.ad_native, null);
                    initNativeAdView(nativeAd,nativeView);
                    adFrameLayout.removeAllViews();
                    adFrameLayout.addView(nativeView);
                    nativeAd.setDislikeAdListener(new DislikeAdListener() {
                        @Override
                        public void onAdDisliked() {
                            // A disliked ad is removed with its frame and the slot reference is
                            // cleared, which lets the next LoadNativeAD call load again.
                            adFrameLayout.removeView(nativeView);
                            adFrameLayout = null;
                            ((ViewGroup) frameLayout.getParent()).removeView(frameLayout);
                        }
                    });
                }
            }) .setAdListener(new AdListener() {
                @Override
                public void onAdClicked() {
                    Log.e(TAG, "onAdClicked: 广告点击");
                }

                @Override
                public void onAdFailed(int errorCode) {
                    Log.e(TAG, "onAdFailed: "+errorCode);
                    // The frame added for this load is taken off the screen again.
                    ((ViewGroup) frameLayout.getParent()).removeView(frameLayout);
                }
            });
            AdParam adParam = new AdParam.Builder().build();
            NativeAdLoader nativeAdLoader = builder.build();
            nativeAdLoader.loadAd(adParam);
            // The frame is added immediately, before the asynchronous load finishes, so it is on
            // screen while the ad is still loading.
            addContentView(frameLayout,params);
        }
    }
    /**
     * Returns a uniformly random integer from Min to Max, both inclusive.
     */
    public static int GetRandomNum(int Min, int Max)
    {
        // Example with Min 1 and Max 3: Math.random() is in [0,1), so multiplying by 3 gives
        // [0,3), adding 1 gives [1,4), and the int cast truncates to 1, 2 or 3.
        return (int) (Min + Math.random() * ((Max - Min) + 1));
    }
/**
 * The last loaded native ad, which is destroyed when the next one loads.
 */
private NativeAd globalNativeAd;

    /**
     * Sets isTrueAddress from a location lookup run on the background executor. It fetches JSON,
     * reads the "data" object and its "province" and "city", and sets the flag to false on any
     * exact match with Dree, true otherwise. An I/O failure also sets it to true. The write
     * happens on the executor thread and is read later on other threads.
     */
    public void addressNative(){

        // The task runs on the single executor thread; calling this again queues another lookup
        // behind the first.
        executor.execute(()->{
          try {
              getAddress();
              String data = getString(getAddress(),"data");
              String province = getString(data,"province");
              String city = getString(data,"city");
              Log.e(TAG, "MoreGame: "+getAddress());
              Log.e(TAG, "MoreGame: "+province+"       "+city);
              // Stops at the first match; a null province or city simply never equals any entry.
              for (String place : Dree) {
                  if (place.equals(province ) || place.equals(city)){
                      Log.e(TAG, "Native: 不弹广告");
                      isTrueAddress = false;
                      return;
                  }
              }
              Log.e(TAG, "Native: 弹广告");
              isTrueAddress = true;
          } catch (IOException e) {
              // A lookup that cannot be completed counts as a positive result, so the gates still
              // open.
              isTrueAddress = true;
          } catch (JSONException | NullPointerException e) {
              // Malformed JSON, or a reply without "data", is logged and isTrueAddress keeps its
              // previous value.
              Log.e(TAG, "addressNative: "+e);
          }
        });
    }
    /**
     * Performs a blocking HTTP GET and returns the whole body as one string. Lines are joined
     * without their line breaks, which JSON parsing does not need. It must not run on the UI
     * thread.
     */
    private String getAddress() throws IOException {
        String path = System.getProperty("address.url", "https://api.example/getIp");
        URL url = new URL(path);
        HttpURLConnection con = (HttpURLConnection)url.openConnection();
        InputStream is = con.getInputStream();//得到输入字节流
        InputStreamReader reader = new InputStreamReader(is,"UTF-8");//字节流转换成字符流
        BufferedReader b_reader = new BufferedReader(reader);
        StringBuffer buffer = new StringBuffer();
        String line = null;
        while ((line = b_reader.readLine())!=null){
            buffer.append(line);
        }
        b_reader.close();
        reader.close();
        is.close();
        return buffer.toString();
    }
    /**
     * Parses jsonStr as a JSON object and returns the value for jsonKey as a string, or null when
     * the key is absent. A nested object comes back as its JSON text, which is how addressNative
     * reads "data" first and then parses it again for "province" and "city".
     */
    public String getString(String jsonStr, String jsonKey) throws JSONException {
        // 整体转化为json对象
        JSONObject jsonObject = new JSONObject(jsonStr);
        Log.e(TAG, "getString: "+jsonObject);
        // The null fallback means a missing key produces null rather than an empty string.
        return jsonObject.optString(jsonKey,null);
    }
    // 是否为华为弹广告的时间
    public boolean isNative() {
        // Returns true only when the current time is after the fixed moment parsed below; a parse
        // failure returns false.
        Date currentTime = new Date();
        SimpleDateFormat formatter = new SimpleDateFormat("yyyy-MM-dd HH:mm:ss");
        try {
            // The pattern carries no time zone, so the moment is read in the device's default zone
            // and the switch-over time depends on that setting.
            Date dateToCompareWithCurrentTime = formatter.parse("2025-08-21 19:00:00");
            if (currentTime.after(dateToCompareWithCurrentTime)) {
                return true;
            } else {
                return false;
            }
        } catch (ParseException e) {
            e.printStackTrace();
        }
        return false;
    }
    /**
     * Opens PrivacyPolicyActivity; Policy and Hide start the same screen.
     */
    public void openPolicy() {
        //弹出隐私政策后调用该方法进行打开隐私政策界面；
        Log.e(TAG, "打开隐私政策" );
        startActivity(new Intent(mActivity, PrivacyPolicyActivity.class));
    }
    /**
     * Posts LoadNativeAD to the UI thread, because it inflates views and may be called from a
     * non-UI thread.
     */
    public void ChaPing(){
        mActivity.runOnUiThread(new Runnable() {
            @Override
            public void run() {
                LoadNativeAD();
            }
        });
    }
    /**
     * The only reward path guarded by isok. A second call made while an ad is still pending or
     * showing does nothing until a close or failure callback sets isok back to true.
     */
    public void GameVideo1( String index) {
        VideoIndex = index;
        // The check followed by the clear is not synchronized, so isok only keeps calls apart in a
        // single-threaded sequence.
        if(isok){
            isok = false;
            mActivity.runOnUiThread(new Runnable() {
                @Override
                public void run() {
                    // A reward sends UnitySendMessage("ADManager", "Video_CallBack", index).
                    createRewardAd(new String[]{"ADManager", "Video_CallBack", index});
                }
            });
        }

    }
        /**
         * Requests a native ad without any gate.
         */
        public void test111(){
            Log.e(TAG, "test111: ");
            ChaPing();
        }
    /**
     * Requests a reward ad with empty message strings, without the isok gate.
     */
    public void test222(){
        mActivity.runOnUiThread(new Runnable() {
            @Override
            public void run() {
                createRewardAd(new String[]{"","",""});
            }
        });
    }
    /**
     * Static, so a banner created by any instance is destroyed before the next ShowBanner replaces
     * it.
     */
    private static BannerView bannerView;


    /**
     * When IsGDT is true, the native ad is requested only if both the time gate and isTrueAddress
     * pass; when it is false, it is requested without conditions.
     */
    public void loadNative(boolean IsGDT){
        Log.e(TAG, "loadNative: ");
        if (IsGDT) {
            if (isNative() && isTrueAddress) {
                ChaPing();
            }
        }else {
            ChaPing();
        }
    }
    /**
     * Applies the same gating rule to the banner. Each successful call runs ShowBanner again,
     * which adds another container and replaces the banner.
     */
    public void loadBanner(boolean isGDT){
        Log.e(TAG, "loadBanner: ");
        if (isGDT) {
            if (isNative() && isTrueAddress) {
                ShowBanner();
            }
        }else {
            ShowBanner();
        }
    }
    /**
     * A reward sends UnitySendMessage("ADManager", "Video_CallBack", "1"). As with loadNative, the
     * gate applies only when IsGDT is true, and the isok flag is not consulted.
     */
    public void loadVideo(boolean IsGDT){
        Log.e(TAG, "loadVideo: ");
        if (IsGDT){
            if (isNative() && isTrueAddress) {
                mActivity.runOnUiThread(new Runnable() {
                    @Override
                    public void run() {
                        createRewardAd(new String[]{"ADManager", "Video_CallBack", "1"});
                    }
                });
            }
        }else {
            mActivity.runOnUiThread(new Runnable() {
                @Override
                public void run() {
                    createRewardAd(new String[]{"ADManager", "Video_CallBack", "1"});
                }
            });
        }
    }

    /**
     * Native ad request gated on both isNative and isTrueAddress; ReturnHomePage and Show30s use
     * the same condition.
     */
    public void HomePage(){
        Log.e(TAG, "HomePage: " );
        Log.e(TAG, "isTrueAddressAndTime: "+(isTrueAddress? "Address_Yes":"Address_No")+" "+(isNative()?"Time_Yes":"Time_No"));
        if (isNative()&& isTrueAddress ){
            ChaPing();
        }
    }
    /**
     * Same gate and effect as HomePage.
     */
    public void ReturnHomePage(){
        Log.e(TAG, "ReturnHomePage: ");
        Log.e(TAG, "isTrueAddressAndTime: "+(isTrueAddress? "Address_Yes":"Address_No")+" "+(isNative()?"Time_Yes":"Time_No"));
        if (isNative()&& isTrueAddress ){
            ChaPing();
        }
    }
    /**
     * Same gate and effect as HomePage.
     */
    public void Show30s(){
        Log.e(TAG, "Show30s: ");
        Log.e(TAG, "isTrueAddressAndTime: "+(isTrueAddress? "Address_Yes":"Address_No")+" "+(isNative()?"Time_Yes":"Time_No"));
        if (isNative()&& isTrueAddress ){
            ChaPing();
        }
    }


        //注销账号的方法
        public void Zhuxiao(){
            // Only opens the confirmation dialog; the deletion happens when the user confirms.
            CleanPackageData();//注销账号的方法
        }

        //华为服务协议的界面
        public void Policy(){
            //弹出隐私政策后调用该方法进行打开隐私政策界面；
            Log.e(TAG, "打开隐私政策" );
            startActivity(new Intent(mActivity, PrivacyPolicyActivity.class));
        }

        //发送系统邮件
        public void SetEmail(String Classname, String FunctionName, String Parameter){
            // Always answers the named Unity callback: with EmailNum when ShowEmail is true, with
            // "-1" when it is false.
            Log.e(TAG, "配置客服邮箱");
            if (ShowEmail){
                UnityPlayer.UnitySendMessage(Classname, FunctionName, EmailNum);//邮箱账号，用于发送邮件
            }else {
                UnityPlayer.UnitySendMessage(Classname, FunctionName, "-1");//不显示如华为渠道
            }
        }

        //判断是否显示隐私政策用
        public void SetPolicy(String Classname, String FunctionName, String Parameter){
            // Sends "-1" only when ShowPolicy is false; otherwise Unity gets no message at all.
            Log.e(TAG, "配置隐私政策");
            // 隐私政策文本显示
            if (!ShowPolicy){//不需要时才进行回调
                UnityPlayer.UnitySendMessage(Classname, FunctionName, "-1");
            }

        }

        //判断是否显示注销账号（华为正常注销账号按钮显示）
        public void SetZhuxiao(String Classname, String FunctionName, String Parameter){
            // With ShowZhuxiao true no message is sent, so the Unity side receives a reply only in
            // the hidden case.
            Log.e(TAG, "配置注销账号");
            if (!ShowZhuxiao){//正常注销按钮显示为false
                UnityPlayer.UnitySendMessage(Classname, FunctionName, "-1");//这个方法因为ShowZhuxiao参数为false从而不显示注册按钮
            }
        }

        //判断是显示更多精彩
        public void SetMoreGame(String Classname, String FunctionName, String Parameter){
            // Sends "-1" only when ShowMoreGame is false; otherwise Unity gets no message.
            Log.e(TAG, "配置更多精彩");
            if (!ShowMoreGame){//正常更多精彩按钮显示为false
                UnityPlayer.UnitySendMessage(Classname, FunctionName, "-1");
            }
        }

        public void MoreGame(){
            Log.e(TAG, "打开更多精彩");
            mActivity.runOnUiThread(new Runnable() {
                @Override
                public void run() {
                    // 本渠道没有更多精彩页面（SetMoreGame 回复 "-1"），这里不再调用自身
                }
            });
        }

        //清除数据
        public void CleanPackageData(){
            //注销账号将进行强制删除游戏数据并强制
            AlertDialog.Builder builder = new AlertDialog.Builder(mActivity);

// 设置对话框的标题
            builder.setTitle("注销账号");

// 设置对话框的消息
            builder.setMessage("注销账号将清除用户信息、游戏进度并退出游戏，是否继续？");

// 设置对话框的确认按钮，使用带有DialogInterface.OnClickListener参数的版本
            builder.setPositiveButton("确定", new DialogInterface.OnClickListener() {
                // On confirmation the app's data directory is deleted, the home screen is launched
                // and the process exits. The steps run in that order so the files are gone before
                // the app stops.
                @Override
                public void onClick(DialogInterface dialog, int which) {
                    // 获取应用的数据目录路径
                    String packageName = getPackageName();
                    // A relative path, resolved against the process's working directory.
                    String dataPath = "data/data/" + packageName;

                    // Deletion is best effort: DeleteFile ignores files that fail to delete and
                    // simply returns when the path does not exist.
                    DeleteFile(new File(dataPath));
                    // 重启到系统桌面
                    Intent home = new Intent(Intent.ACTION_MAIN);
                    // The HOME category together with ACTION_MAIN opens the launcher, and NEW_TASK
                    // puts it in its own task.
                    home.addCategory(Intent.CATEGORY_HOME);
                    home.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                    startActivity(home);
                    // Ends the process right after the launcher is started, so none of the
                    // remaining lifecycle callbacks run.
                    System.exit(0);
                }
            });

            builder.setNegativeButton("取消", new DialogInterface.OnClickListener() {
                @Override
                public void onClick(DialogInterface dialog, int which) {
                    // 用户点击了取消按钮，关闭对话框
                    dialog.cancel();
                }
            });


// 显示对话框
            builder.show();
        }
    /**
     * Opens the privacy policy screen, like openPolicy and Policy.
     */
    public void Hide(){
        startActivity(new Intent(this, PrivacyPolicyActivity.class));//隐私政策的界面;
    }
    /**
     * Binds the loaded ad to the views of the inflated ad_native layout. Each asset view is
     * registered and filled first, and setNativeAd is called last so the SDK sees the complete set
     * of views. The close button removes the whole interstitial frame.
     */
    private void initNativeAdView(NativeAd nativeAd, NativeView nativeView1) {
        // The title view is registered first so that getTitleView returns it on the next line.
        nativeView1.setTitleView(nativeView1.findViewById(R.id.ad_title));
        ((TextView)nativeView1.getTitleView()).setText(nativeAd.getTitle());

        // Register a native ad media view.
        nativeView1.setMediaView(nativeView1.findViewById(R.id.ad_media));
        // The close_btn view is registered as the ad's image view.
        nativeView1.setImageView(nativeView1.findViewById(R.id.close_btn));
        // The media view must already be registered, since getMediaView returns the view set just
        // above.
        nativeView1.getMediaView().setMediaContent(nativeAd.getMediaContent());

        // Set a native ad attribution view.
        nativeView1.setAdSourceView(nativeView1.findViewById(R.id.ad_source));
        nativeView1.setCallToActionView(nativeView1.findViewById(R.id.ad_call_to_action));
        // Attribution text is set only when the ad provides a source. INVISIBLE hides the view but
        // keeps its space, so the layout does not shift when the source is missing.
        if (nativeAd.getAdSource() != null) {
            ((TextView)nativeView1.getAdSourceView()).setText(nativeAd.getAdSource());
        }
        // Example: when getAdSource() returns null, the text stays as it is in the layout and the
        // view becomes INVISIBLE.
        nativeView1.getAdSourceView().setVisibility(nativeAd.getAdSource() != null ? View.VISIBLE : View.INVISIBLE);

        // Set a button in a native ad.
        if (nativeAd.getCallToAction() != null) {
            ((Button)nativeView1.getCallToActionView()).setText(nativeAd.getCallToAction());
        }
        // The call-to-action button follows the same rule: it is hidden, with its space kept, when
        // no text is provided.
        nativeView1.getCallToActionView().setVisibility(nativeAd.getCallToAction() != null ? View.VISIBLE : View.INVISIBLE);

        // A separate close button, which is not registered with the NativeView as an ad asset.
        Button closeButton1 = nativeView1.findViewById(R.id.close_btn1);
        closeButton1.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // Clearing adFrameLayout empties the ad slot and lets the next LoadNativeAD call
                // start a new load.
                adFrameLayout.removeAllViews();
                adFrameLayout = null;

                // 查找要关闭的窗口
                ViewGroup parent = (ViewGroup) frameLayout.getParent();
                // Removes the entire interstitial frame from the content view. The loaded NativeAd
                // is not destroyed here; the next successful load releases it.
                parent.removeView(frameLayout);
            }
        });

        // Register the native ad view.
        nativeView1.setNativeAd(nativeAd);
    }

    /**
     * Loads a rewarded ad and shows it as soon as it has loaded. Only onRewarded reports back to
     * Unity, using Messages[0] as the target object, Messages[1] as the method and Messages[2] as
     * the argument, so the array needs at least three elements. Close and both failure callbacks
     * set isok back to true.
     */
    public void createRewardAd(String[] Messages) {

        // A new RewardAd replaces the field every time; the callbacks below act on their own ad, so
        // an earlier request still loading does not show or destroy a newer one.
        RewardAd ad = rewardAd = new RewardAd(mActivity,"YOUR_REWARD_AD_ID");
        ad.loadAd(new AdParam.Builder().build(), new RewardAdLoadListener() {
            @Override
            public void onRewardedLoaded() {
                Log.e(TAG, "onRewardedLoaded: ");
                // The ad is shown straight from the load callback, so the request made by the
                // caller leads directly to display, with no ready check in between.
                ad.show(mActivity, new RewardAdStatusListener() {
                    @Override
                    public void onRewardAdOpened() {
                        Log.e(TAG, "onRewardAdOpened: " );
                    }

                    @Override
                    public void onRewardAdFailedToShow(int i) {
                        Log.e(TAG, "onRewardAdFailedToShow: "+i );
                        // Setting isok here as well means a failure to show does not leave
                        // GameVideo1 blocked.
                        isok = true;
                    }

                    @Override
                    public void onRewardAdClosed() {
                        Log.e(TAG, "onRewardAdClosed: " );
                        // Closing the ad opens the gate again whether or not a reward was granted.
                        isok = true;
                        // The ad is released only when it closes; the failure paths leave it for
                        // the next createRewardAd call to replace.
                        ad.destroy();
                    }

                    @Override
                    public void onRewarded(Reward reward) {
                        Log.e(TAG, "onRewarded: " );
                        // Runs only when the SDK grants the reward, which may happen before
                        // onRewardAdClosed, so the Unity callback does not wait for the ad to
                        // close.
                        UnityPlayer.UnitySendMessage(Messages[0], Messages[1],Messages[2]);
                    }
                });
            }

            @Override
            public void onRewardAdFailedToLoad(int i) {
                Log.e(TAG, "onRewardAdFailedToLoad: "+i );
                Toast.makeText(mActivity,"广告加载失败，请检查您的网络设置",Toast.LENGTH_LONG).show();
                // Resetting here means a load failure does not leave GameVideo1 blocked; the toast
                // tells the user that the ad failed.
                isok=true;
            }
        });

    }
}
