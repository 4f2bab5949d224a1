package shield.core;

import android.content.Context;
import android.util.Log;

import java.util.Arrays;

/**
 * The old shield service behind {@link ShieldManager}: its reports are only logged; the shield state itself is
 * requested by shield.state.ShieldController.
 */
public class ShieldServiceImpl implements ShieldService {

  public final Context context;

  public ShieldServiceImpl(Context context) {
    this.context = context.getApplicationContext();
  }

  @Override
  public void report(Object... args) {
    Log.d("ShieldService", "report " + Arrays.toString(args));
  }
}
