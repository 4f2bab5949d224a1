/*
 * Delivers events to AuditCallback observers and picks the callback method from the runtime type
 * of the first argument.
 */
package app.prinerel;

import com.cs.bd.prinerel.data.http.model.audit.AuditInfo;
import com.cs.bd.prinerel.data.http.model.vrf.UserInfo;

import app.device.info.ObserverList;

public class CallbackDispatcher extends ObserverList<AuditCallback> {
    public CallbackDispatcher(boolean ordered) {
        super(ordered);
    }

    @Override
    public void notifyListener(AuditCallback callback, Object[] args) {
        // args must hold at least one element; when the first argument is neither UserInfo nor
        // AuditInfo, the observer is not notified.
        if (args[0] instanceof UserInfo) {
            callback.onUserInfo((UserInfo)args[0]);
        } else if (args[0] instanceof AuditInfo) {
            callback.onAudit((AuditInfo)args[0]);
        }
    }
}
