package ad.engine.action;

import com.alliance.ssp.ad.bean.SAAllianceEngineData;

import d.s.c.c.a_2;

public final class EngineDataRequestAction
    extends a_2<SAAllianceEngineData>
{

  public EngineDataRequestAction(AllianceEngineAction allianceEngineAction)
  {
    super();
  }
}
