/*
 * Persists the shared SystemConfig as JSON in a single cache file. Each public accessor first
 * calls readSystemConfig, which reads the file only when GlobalConfig holds no config yet; each
 * setter then changes that in-memory object and rewrites the whole file through saveSystemConfig.
 */
package learn.net.netlearn.system;

import android.content.Context;
import android.text.TextUtils;

import learn.net.netlearn.netBean.loginNetBean.LoginRes;
import learn.net.netlearn.utils.FileUtils;
import learn.net.netlearn.utils.GsonUtils;

public class SystemPrefs
{
    private static final String SYSTEM_CONFIG_FILE_NAME = "appSystemPrefs.x";

    /**
     * Once loaded, the file is not read again until the config is cleared. A missing or empty
     * file, or JSON that Gson maps to null, leaves a fresh SystemConfig, so the callers below use
     * getSystemConfig without a null check.
     */
    private static void readSystemConfig(Context context)
    {

        SystemConfig systemConfig = GlobalConfig.getSystemConfig();
        if (systemConfig == null)
        {
            // An empty string here also covers the file blanked by rest.
            String str = FileUtils.readCache(context, SYSTEM_CONFIG_FILE_NAME);
            if (!TextUtils.isEmpty(str))
            {
                systemConfig = GsonUtils.fromJson(str, SystemConfig.class);
            }

            if (systemConfig == null)
            {
                systemConfig = new SystemConfig();
            }
            GlobalConfig.setSystemConfig(systemConfig);
        }
    }

    private static void saveSystemConfig(Context context)
    {
        SystemConfig systemConfig = GlobalConfig.getSystemConfig();
        if (systemConfig != null)
        {
            FileUtils.writeCache(context, SYSTEM_CONFIG_FILE_NAME,
                    GsonUtils.toString(systemConfig));
        }
    }

    /**
     * Blanks the file and drops the in-memory config, then writes isFirstGuide as false, so the
     * file at once holds a fresh config differing from defaults only in that flag.
     */
    public static void rest(Context context)
    {
        FileUtils.writeCache(context, SYSTEM_CONFIG_FILE_NAME, "");
        GlobalConfig.setSystemConfig(null);

        setFirstStartGuide(context, false);
    }

    public static void setFirstStartGuide(Context context, boolean isFirst)
    {
        readSystemConfig(context);
        GlobalConfig.getSystemConfig().setFirstGuide(isFirst);
        saveSystemConfig(context);
    }

    public static boolean getIsFirstStartGuide(Context context)
    {
        readSystemConfig(context);
        return GlobalConfig.getSystemConfig().isFirstGuide();
    }

    public static void setid(Context context, String id)
    {
        readSystemConfig(context);
        GlobalConfig.getSystemConfig().setId(id);
        saveSystemConfig(context);
    }

    public static String getid(Context context)
    {
        readSystemConfig(context);
        return GlobalConfig.getSystemConfig().getid();
    }

    public static LoginRes readUserInfo(Context context)
    {
        readSystemConfig(context);
        return GlobalConfig.getSystemConfig().getUserInfo();
    }

    public static void setUserInfo(Context context, LoginRes data)
    {
        readSystemConfig(context);
        GlobalConfig.getSystemConfig().setUserInfo(data);
        saveSystemConfig(context);
    }
}
