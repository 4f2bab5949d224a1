// Stand-in for PlayerBase (com.kk.taurus.playerbase, jiajunhui/PlayerBase): the play-record store (last position
// per data source), at most RecordConfig.maxRecordCount entries, the oldest dropped first.
package com.kk.taurus.playerbase.record;

import java.util.LinkedHashMap;
import java.util.Map;

public class PlayRecordManager {
    private static RecordConfig config = new RecordConfig.Builder().build();
    private static final LinkedHashMap<String, Integer> records = new LinkedHashMap<String, Integer>() {
        @Override
        protected boolean removeEldestEntry(Map.Entry<String, Integer> eldest) {
            return size() > config.getMaxRecordCount();
        }
    };

    public static void setRecordConfig(RecordConfig recordConfig) {
        config = recordConfig;
    }

    public static RecordConfig getRecordConfig() {
        return config;
    }

    public static synchronized void record(String key, int position) {
        records.put(key, position);
    }

    public static synchronized int getRecord(String key) {
        Integer position = records.get(key);
        return position == null ? 0 : position;
    }

    public static class RecordConfig {
        private final int maxRecordCount;

        private RecordConfig(int maxRecordCount) {
            this.maxRecordCount = maxRecordCount;
        }

        public int getMaxRecordCount() {
            return maxRecordCount;
        }

        public static class Builder {
            private int maxRecordCount = 200;

            public Builder setMaxRecordCount(int maxRecordCount) {
                this.maxRecordCount = maxRecordCount;
                return this;
            }

            public RecordConfig build() {
                return new RecordConfig(maxRecordCount);
            }
        }
    }
}
