package learn.net.netlearn.app;

import android.app.Activity;

import java.util.ArrayList;
import java.util.List;

/**
 * The open activities: a MosActivity adds itself in onCreate and removes itself in onDestroy.
 */
public class AppManager {

    private final List<Activity> activities = new ArrayList<>();

    public void addActivity(Activity activity) {
        activities.add(activity);
    }

    public void removeActivity(Activity activity) {
        activities.remove(activity);
    }

    /**
     * Finishes every open activity whose class is not cls, so that screens of cls are the only
     * ones left.
     */
    public void popAllActivityExceptOne(Class cls) {
        // A copy, because a finished activity removes itself from the list when it is destroyed.
        for (Activity activity : new ArrayList<>(activities)) {
            if (!activity.getClass().equals(cls)) {
                activity.finish();
            }
        }
    }
}
