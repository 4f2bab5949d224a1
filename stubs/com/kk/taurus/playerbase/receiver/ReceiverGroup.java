// Stand-in for PlayerBase (com.kk.taurus.playerbase, jiajunhui/PlayerBase): the receivers of one player, by key.
package com.kk.taurus.playerbase.receiver;

import java.util.ArrayList;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

public class ReceiverGroup {
    private final Map<String, IReceiver> mReceivers = new LinkedHashMap<>();
    private final List<IReceiver> mReceiverArray = new ArrayList<>();
    private final List<OnReceiverGroupChangeListener> mOnReceiverGroupChangeListeners = new ArrayList<>();
    private final GroupValue mGroupValue;

    public ReceiverGroup() {
        this(null);
    }

    public ReceiverGroup(GroupValue groupValue) {
        mGroupValue = groupValue == null ? new GroupValue() : groupValue;
    }

    public GroupValue getGroupValue() {
        return mGroupValue;
    }

    public void addOnReceiverGroupChangeListener(OnReceiverGroupChangeListener listener) {
        if (!mOnReceiverGroupChangeListeners.contains(listener)) mOnReceiverGroupChangeListeners.add(listener);
    }

    public void removeOnReceiverGroupChangeListener(OnReceiverGroupChangeListener listener) {
        mOnReceiverGroupChangeListeners.remove(listener);
    }

    public void addReceiver(String key, IReceiver receiver) {
        removeReceiver(key);
        receiver.setKey(key);
        receiver.bindGroup(this);
        receiver.onReceiverBind();
        mReceivers.put(key, receiver);
        mReceiverArray.add(receiver);
        for (OnReceiverGroupChangeListener listener : new ArrayList<>(mOnReceiverGroupChangeListeners)) {
            listener.onReceiverAdd(key, receiver);
        }
    }

    public void removeReceiver(String key) {
        IReceiver receiver = mReceivers.remove(key);
        if (receiver == null) return;
        mReceiverArray.remove(receiver);
        for (OnReceiverGroupChangeListener listener : new ArrayList<>(mOnReceiverGroupChangeListeners)) {
            listener.onReceiverRemove(key, receiver);
        }
        receiver.onReceiverUnBind();
    }

    @SuppressWarnings("unchecked")
    public <T extends IReceiver> T getReceiver(String key) {
        return (T) mReceivers.get(key);
    }

    public List<IReceiver> getReceivers() {
        return new ArrayList<>(mReceiverArray);
    }

    public void clearReceivers() {
        for (String key : new ArrayList<>(mReceivers.keySet())) removeReceiver(key);
    }

    public interface OnReceiverGroupChangeListener {
        void onReceiverAdd(String key, IReceiver receiver);

        void onReceiverRemove(String key, IReceiver receiver);
    }
}
