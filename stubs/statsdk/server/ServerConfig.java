package statsdk.server;

/**
 * Stand-in for the statistics SDK's server settings (statsdk.server.ServerConfig): the upload
 * domains the app configures. The stand-in keeps them for its upload method
 * (statsdk.DeviceInfo#upload) and does not reach them over the network.
 */
public final class ServerConfig {
    public static volatile String[] domains;
    public static volatile String[] backupDomains;

    private ServerConfig() {
    }
}
