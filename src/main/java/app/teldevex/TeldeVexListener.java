/*
 * Callbacks that receive a check result flag and the stored teldeVex string.
 */
package app.teldevex;

/**
 * 购买渠道监听器
 */
@Deprecated
public interface TeldeVexListener {
    void onCheckResult(Boolean curUserType);

    void onTeldeVex(String teldeVex);
}
