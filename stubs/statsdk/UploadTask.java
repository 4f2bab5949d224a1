package statsdk;

/**
 * Stand-in for the statistics SDK's immediate upload task: run by {@link DeviceInfo#execute(Runnable)},
 * it uploads one record line for the given protocol and function id at once.
 */
public class UploadTask implements Runnable {
    private final DeviceInfo deviceInfo;
    private final String data;
    private final int uploadType;
    private final UploadListener listener;
    private final int protocol;
    private final int funId;

    public UploadTask(DeviceInfo deviceInfo, String data, int uploadType, UploadListener listener, int protocol, int funId) {
        this.deviceInfo = deviceInfo;
        this.data = data;
        this.uploadType = uploadType;
        this.listener = listener;
        this.protocol = protocol;
        this.funId = funId;
    }

    @Override
    public void run() {
        StatRecord record = new StatRecord(data, uploadType, protocol, funId, System.currentTimeMillis());
        boolean ok = deviceInfo.upload(record);
        if (listener != null) {
            listener.onUploaded(record, ok);
        }
    }
}
