package learn.net.netlearn.app;

import android.app.Application;

import learn.net.netlearn.netBean.loginNetBean.LoginRes;
import learn.net.netlearn.system.FilePathConfig;
import learn.net.netlearn.system.GlobalConfig;
import learn.net.netlearn.system.SystemPrefs;

/**
 * The application: holds the app's one GlobalConfig and the list of open screens.
 */
public class MosApplication extends Application {

    private static MosApplication instance;

    private GlobalConfig globalConfig;
    private AppManager appManager;

    public static MosApplication getInstance() {
        return instance;
    }

    @Override
    public void onCreate() {
        super.onCreate();
        instance = this;
        globalConfig = new GlobalConfig();
        appManager = new AppManager();
        FilePathConfig.createDirectory();
    }

    public GlobalConfig getGlobalConfig() {
        return globalConfig;
    }

    public AppManager getAppManager() {
        return appManager;
    }

    /**
     * The logged-in user's unique code, or null when nobody is logged in.
     */
    public String getUserUC() {
        LoginRes userInfo = SystemPrefs.readUserInfo(this);
        return userInfo == null ? null : userInfo.getUniquecode();
    }
}
