// Stand-in for PlayerBase (com.kk.taurus.playerbase, jiajunhui/PlayerBase): a receiver bound to a group and to
// the player's state.
package com.kk.taurus.playerbase.receiver;

import android.content.Context;
import android.os.Bundle;

public abstract class BaseReceiver implements IReceiver {
    private final Context mContext;
    private ReceiverGroup mReceiverGroup;
    private StateGetter mStateGetter;
    private OnReceiverEventListener mOnReceiverEventListener;
    private String mKey;

    public BaseReceiver(Context context) {
        mContext = context;
    }

    protected final Context getContext() {
        return mContext;
    }

    @Override
    public final void bindGroup(ReceiverGroup receiverGroup) {
        mReceiverGroup = receiverGroup;
    }

    protected final GroupValue getGroupValue() {
        return mReceiverGroup == null ? null : mReceiverGroup.getGroupValue();
    }

    @Override
    public void onReceiverBind() {
    }

    @Override
    public void onReceiverUnBind() {
    }

    @Override
    public final void bindStateGetter(StateGetter stateGetter) {
        mStateGetter = stateGetter;
    }

    protected final PlayerStateGetter getPlayerStateGetter() {
        return mStateGetter == null ? null : mStateGetter.getPlayerStateGetter();
    }

    @Override
    public final void bindReceiverEventListener(OnReceiverEventListener listener) {
        mOnReceiverEventListener = listener;
    }

    protected final void notifyReceiverEvent(int eventCode, Bundle bundle) {
        if (mOnReceiverEventListener != null) mOnReceiverEventListener.onReceiverEvent(eventCode, bundle);
    }

    @Override
    public void onReceiverEvent(int eventCode, Bundle bundle) {
    }

    @Override
    public String getKey() {
        return mKey;
    }

    @Override
    public void setKey(String key) {
        mKey = key;
    }
}
