/*
 * Tracks whether the app is in the foreground by counting started activities, and notifies
 * listeners on each transition. onActivityStopped marks background when the count reaches zero.
 * onActivityStarted, only while marked background, confirms the foreground state with the system
 * before flipping back and calling onForeground. inForeground starts true, so the first activity
 * start sends no notification.
 */
package ads;

import android.app.Activity;
import android.app.ActivityManager;
import android.app.Application;
import android.app.KeyguardManager;
import android.content.Context;
import android.os.Bundle;
import android.os.PowerManager;

import java.util.Iterator;
import java.util.List;
import java.util.concurrent.CopyOnWriteArrayList;

public class AppForegroundTracker implements Application.ActivityLifecycleCallbacks {
   public static AppForegroundTracker instance;
   /**
    * CopyOnWriteArrayList iterates over a snapshot, so a listener may register or unregister from
    * inside a callback without disturbing the loop.
    */
   public List<ForegroundListener> listeners = new CopyOnWriteArrayList<>();
   public int startedCount = 0;
   public boolean inForeground = true;


   @Override
   public void onActivityStarted(Activity activity) {
      startedCount++;
      if (!inForeground) {
         // The app counts as returned only if this process reports IMPORTANCE_FOREGROUND, the
         // keyguard is not restricting input and the screen is on. Any failure in these checks,
         // including a thrown error, leaves foreground false.
         boolean foreground = false;
         try {
            ActivityManager am = (ActivityManager) activity.getSystemService(Context.ACTIVITY_SERVICE);
            KeyguardManager km = (KeyguardManager) activity.getSystemService(Context.KEYGUARD_SERVICE);
            if (am != null && km != null) {
               List<ActivityManager.RunningAppProcessInfo> procList = am.getRunningAppProcesses();
               if (procList != null) {
                  Iterator it = procList.iterator();

                  while (it.hasNext()) {
                     ActivityManager.RunningAppProcessInfo proc = (ActivityManager.RunningAppProcessInfo) it.next();
                     if (android.os.Process.myPid() == proc.pid) {
                        if (proc.importance == ActivityManager.RunningAppProcessInfo.IMPORTANCE_FOREGROUND && !km.inKeyguardRestrictedInputMode()) {
                           PowerManager pm = (PowerManager) activity.getSystemService(Context.POWER_SERVICE);
                           if (pm != null && pm.isScreenOn()) {
                              foreground = true;
                           }
                        }
                        // Only this process's entry matters; the loop stops at it whatever its
                        // importance.
                        break;
                     }
                  }
               }
            }
         } catch (Throwable e) {
         }
         // When the check fails, inForeground stays false, so the next activity start runs the
         // check again.
         if (foreground) {
            inForeground = true;
            for (ForegroundListener listener : listeners) {
               listener.onForeground(activity);
            }
         }
      }
   }

   @Override
   public void onActivityCreated(Activity activity, Bundle bundle) {

   }

   @Override
   public void onActivityResumed(Activity activity) {

   }

   @Override
   public void onActivityPaused(Activity activity) {

   }

   @Override
   public void onActivityStopped(Activity activity) {
      // onBackground fires every time the count drops to zero or below, unless the activity is
      // being recreated for a configuration change.
      startedCount--;
      boolean anyStarted = startedCount > 0;
      if (!anyStarted && !activity.isChangingConfigurations()) {
         inForeground = false;
         for (ForegroundListener listener : listeners) {
            listener.onBackground();
         }
      }
   }

   @Override
   public void onActivitySaveInstanceState(Activity activity, Bundle bundle) {

   }

   @Override
   public void onActivityDestroyed(Activity activity) {

   }

   public interface ForegroundListener {
      void onForeground(Activity activity);
      void onBackground();
   }
}
