/*
 * Serves as the application object and a shared holder of session state. onCreate records the
 * instance for getInstance, installs MultiDex and loads an asset certificate into OkHttpUtils. It
 * then builds the member, location, vibrator, lock-pattern, push and crash-handler objects. Most
 * getters and setters only hold values in memory for the life of the process. The token, three of
 * the scores and the loan id go through SPUtils, SPUtilsScore and SPUtilsCash storage instead, so
 * those survive a restart.
 */
package com.bribebex.turnright;

import SPUutil.SPUtils;
import SPUutil.SPUtilsCash;
import SPUutil.SPUtilsScore;

import android.app.Application;
import android.content.Context;
import android.os.Vibrator;
import android.support.multidex.MultiDex;

import cn.jpush.android.api.JPushInterface;

import com.bribebex.shoushijiesuo.LockPatternUtils;
import com.bribebex.turnright.SellerLoran.Controller.CrashHandler;
import com.bribebex.turnright.been.LoanApplicationBean;
import com.bribebex.turnright.been.MemberInfo;
import com.zhy.http.okhttp.OkHttpUtils;

import java.io.IOException;

public class Appcontext extends Application {
    /**
     * Only a cache of the last value getLoanId read; setLoanId writes storage, not this field, so
     * the field changes on the next getLoanId call.
     */
    private int loanId = 0;
    private int type;
    private String token;
    private String userName;
    private String kyMoney;
    private String availableBalan;
    private String photouri;
    private LoanApplicationBean lpb;
    private MemberInfo member;
    private boolean disanfang;
    private int dialog;
    private int mlzxfs;
    private int mmlfs;
    private int zlfs;
    private int rzfs;
    private int pScore;
    /**
     * Created in onCreate; being public, callers may read it directly or through
     * getLocationService, and both give the same object.
     */
    public LocationService locationService;
    public Vibrator mVibrator;
    //设置手势password
    private LockPatternUtils mLockPatternUtils;
    /**
     * Four plain flags held in memory only; this class never reads them itself, so their meaning
     * is decided by the callers that set them, and they reset to false on a process restart.
     */
    private boolean status;
    private boolean status2;
    private boolean status3;
    private boolean status4;

    public int getpScore() {
        return pScore;
    }

    public void setpScore(int pScore) {
        this.pScore = pScore;
    }

    public boolean isStatus4() {
        return status4;
    }

    public void setStatus4(boolean status4) {
        this.status4 = status4;
    }

    public boolean isStatus3() {
        return status3;
    }

    public void setStatus3(boolean status3) {
        this.status3 = status3;
    }

    public boolean isStatus2() {
        return status2;
    }

    public void setStatus2(boolean status2) {
        this.status2 = status2;
    }

    public boolean isStatus() {
        return status;
    }

    public void setStatus(boolean status) {
        this.status = status;
    }

    public LockPatternUtils getmLockPatternUtils() {
        return mLockPatternUtils;
    }

    public void setmLockPatternUtils(LockPatternUtils mLockPatternUtils) {
        this.mLockPatternUtils = mLockPatternUtils;
    }

    public int getType() {
        return type;
    }

    public void setType(int type) {
        this.type = type;
    }

    public LocationService getLocationService() {
        return locationService;
    }

    public void setLocationService(LocationService locationService) {
        this.locationService = locationService;
    }

    public Vibrator getmVibrator() {
        return mVibrator;
    }

    public void setmVibrator(Vibrator mVibrator) {
        this.mVibrator = mVibrator;
    }

    public boolean isDisanfang() {
        return disanfang;
    }

    public void setDisanfang(boolean disanfang) {
        this.disanfang = disanfang;
    }

    public int getDialog() {
        return dialog;
    }

    public void setDialog(int dialog) {
        this.dialog = dialog;
    }

    private static final String LOG_TAG = "TAKE_PHOTO";

    /**
     * Reads the "Token" key through SPUtils on every call; the token field that setToken assigns
     * is not consulted here.
     */
    public String getToken() {
        return (String) SPUtils.get(getApplicationContext(), "Token", "");
    }

    public void setToken(String token) {
        this.token = token;
    }

    public int getMlzxfs() {
        // Each stored score getter reloads its key (here "MLFS") from SPUtilsScore with default 0
        // and overwrites the field, so a value stored from elsewhere is seen on the next call.
        mlzxfs = (int) SPUtilsScore.get(getApplicationContext(), "MLFS", 0);
        return mlzxfs;
    }

    /**
     * Updates the field and the stored "MLFS" value together; setZlfs and setRzfs follow the same
     * pattern with "ZLFS" and "RZFS".
     */
    public void setMlzxfs(int mlzxfs) {
        this.mlzxfs = mlzxfs;
        SPUtilsScore.put(getApplicationContext(), "MLFS", mlzxfs);
    }

    /**
     * Unlike the other three scores, mmlfs lives only in memory and goes back to 0 when the
     * process restarts.
     */
    public int getMmlfs() {
        return mmlfs;
    }

    public void setMmlfs(int mmlfs) {
        this.mmlfs = mmlfs;
    }

    public int getZlfs() {
        zlfs = (int) SPUtilsScore.get(getApplicationContext(), "ZLFS", 0);
        return zlfs;
    }

    public void setZlfs(int zlfs) {
        this.zlfs = zlfs;
        SPUtilsScore.put(getApplicationContext(), "ZLFS", zlfs);
    }

    public int getRzfs() {
        rzfs = (int) SPUtilsScore.get(getApplicationContext(), "RZFS", 0);
        return rzfs;
    }

    public void setRzfs(int rzfs) {
        this.rzfs = rzfs;
        SPUtilsScore.put(getApplicationContext(), "RZFS", rzfs);
    }

    public int getLoanId() {
        // Loan id comes from SPUtilsCash under "loanId", giving 0 when nothing has been stored
        // yet.
        loanId = (int) SPUtilsCash.get(getApplicationContext(), "loanId", 0);
        return loanId;
    }

    public void setLoanId(int loanId) {
        SPUtilsCash.put(getApplicationContext(), "loanId", loanId);
    }


    public String getKyMoney() {
        return kyMoney;
    }

    public void setKyMoney(String kyMoney) {
        this.kyMoney = kyMoney;
    }


    public String getAvailableBalan() {
        return availableBalan;
    }

    public void setAvailableBalan(String availableBalan) {
        this.availableBalan = availableBalan;
    }


    public String getPhotouri() {
        return photouri;
    }

    public void setPhotouri(String photouri) {
        this.photouri = photouri;
    }


    public LoanApplicationBean getLpb() {
        return lpb;
    }

    public void setLpb(LoanApplicationBean lpb) {
        this.lpb = lpb;
    }


    /**
     * Builds a fresh MemberInfo from the application context on each call and replaces the field,
     * so an object passed to setMember is dropped the next time this runs.
     */
    public MemberInfo getMember() {
        member = new MemberInfo(getApplicationContext());
        return member;
    }

    public void setMember(MemberInfo member) {
        this.member = member;
    }

    @Override
    public void onCreate() {
        super.onCreate();
        // Set first, so getInstance returns this object to everything created below; before
        // onCreate runs, getInstance returns null.
        sInstance = this;
        MultiDex.install(this);
        try {
            // The asset certificate is handed to OkHttpUtils for its HTTPS client; if the asset
            // cannot be opened, the stack trace is printed and startup continues without it.
            OkHttpUtils.getInstance().setCertificates(getAssets().open("p2nr.cer"));
        } catch (IOException e) {
            e.printStackTrace();
        }


        member = new MemberInfo(getApplicationContext());

        locationService = new LocationService(getApplicationContext());
        mVibrator = (Vibrator) getApplicationContext().getSystemService(Context.VIBRATOR_SERVICE);
        // getLockPatternUtils and getmLockPatternUtils both return this same instance.
        mLockPatternUtils = new LockPatternUtils(this);
        JPushInterface.init(this);
        // The crash handler is registered last, after the other services exist.
        CrashHandler crashHandler = CrashHandler.getInstance();
        // 注册crashHandler
        crashHandler.init(this);
    }

    private static Appcontext sInstance;

    public static Appcontext getInstance() {
        return sInstance;
    }

    public LockPatternUtils getLockPatternUtils() {
        return mLockPatternUtils;
    }

    public String getUserName() {
        return userName;
    }

    public void setUserName(String userName) {
        this.userName = userName;
    }

}
