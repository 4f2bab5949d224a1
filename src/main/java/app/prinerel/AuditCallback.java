/*
 * Receives either audit information or user information sent to registered observers.
 */
package app.prinerel;

import com.cs.bd.prinerel.data.http.model.audit.AuditInfo;
import com.cs.bd.prinerel.data.http.model.vrf.UserInfo;

public interface AuditCallback {
    void onAudit(AuditInfo auditInfo);

    void onUserInfo(UserInfo userInfo);
}
