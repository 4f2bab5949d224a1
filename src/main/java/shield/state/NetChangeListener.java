/*
 * Passes network-state events and the hourly alarm on to ShieldController.requestShield through
 * the controller field, which init sets before registration.
 */
package shield.state;

import com.cs.bd.utils.NetStateMonitor;
import lib.commerce.sdk.base.utils.CustomAlarm;

public class NetChangeListener implements NetStateMonitor.NetStateListener, CustomAlarm.OnAlarmListener {

  public interface NetChangeCallback {


  }

  public NetChangeCallback controller;

  @Override
  public void onNetStateChanged(boolean isConAc) {
    // 接网啦请求！
    if (controller != null) {
      ((ShieldController) controller).requestShield();
    }
  }

  @Override
  public void onAlarm(int alarmId) {
    // 定时检查，ID与注册定时器时一致
    if (3 == alarmId) {
      if (controller != null) {
        ((ShieldController) controller).requestShield();
      }
    }
  }

  @Override
  public void onConnectionChanged(boolean state) {

  }

}
