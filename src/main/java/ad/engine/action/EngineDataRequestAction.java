/*
 * Gson TypeToken subclass that captures SAAllianceEngineData as a generic type at runtime.
 */
package ad.engine.action;

import com.alliance.ssp.ad.bean.SAAllianceEngineData;

import com.google.gson.reflect.TypeToken;

public final class EngineDataRequestAction
    extends TypeToken<SAAllianceEngineData>
{

  public EngineDataRequestAction(AllianceEngineAction allianceEngineAction)
  {
    super();
  }
}
