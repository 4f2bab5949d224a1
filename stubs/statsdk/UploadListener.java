package statsdk;

/**
 * Stand-in for the statistics SDK's upload result callback: told once a record has been handed to
 * {@link DeviceInfo#upload(StatRecord)}.
 */
public interface UploadListener {
    void onUploaded(StatRecord record, boolean success);
}
