package statsdk;

/**
 * Stand-in for the statistics SDK's stored-record task: run by {@link DeviceInfo#execute(Runnable)},
 * it queues one record line (its protocol id is the line's first field) in the SDK's pending store
 * and then uploads everything pending.
 */
public class DatabaseTask implements Runnable {
    private final DeviceInfo deviceInfo;
    private final String data;
    private final int uploadType;
    private final UploadListener listener;

    public DatabaseTask(DeviceInfo deviceInfo, String data, int uploadType, UploadListener listener) {
        this.deviceInfo = deviceInfo;
        this.data = data;
        this.uploadType = uploadType;
        this.listener = listener;
    }

    @Override
    public void run() {
        StatRecord record = new StatRecord(data, uploadType, StatRecord.protocolOf(data), 0, System.currentTimeMillis());
        deviceInfo.store(record);
        deviceInfo.uploadPending(listener);
    }
}
